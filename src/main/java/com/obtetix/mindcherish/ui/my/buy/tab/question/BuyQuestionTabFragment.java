/*
 * Shows a pull-to-refresh, load-more list of question rows and lets the user toggle a score on a
 * row. initView reads the tab position and title from the arguments, derives the request URL,
 * builds the adapter and asks the presenter for page 1. Refresh resets page to 1 and load-more
 * increments it. Results come back through the View methods, which use the adapter's page bean
 * refresh flag to choose between replacing and appending rows, and use page to tell a first page
 * from later ones. Score taps go through the presenter, and isConnect blocks overlapping score
 * requests.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.question;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.animation.ScaleInAnimation;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyQuestionBean;
import com.obtetix.mindcherish.ui.adapter.BuyQuestionAdapter;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我 -- 购买 -- 问答
 */
public class BuyQuestionTabFragment extends BaseFragmentV4<BuyQuestionTabPresenter>
        implements BuyQuestionTabContract.View, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.irc)
    IRecyclerView irc;
    private BuyQuestionAdapter adapter;
    private String titles = "";
    private int tabPos = 0;
    /**
     * Page number sent with each list request: it starts at 1, onRefresh resets it, onLoadMore
     * raises it, and setError lowers it again when a later page fails.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String url = "";
    private List<BuyQuestionBean.DataBean.RowsBean> questionList = new ArrayList<>();
    // true while a score request is in flight, to ignore repeated taps
    private boolean isConnect = false;

    /**
     * The values are stored in the arguments Bundle so they survive fragment re-creation;
     * initIntent reads them back under the same keys.
     */
    public static BuyQuestionTabFragment newInstance(int pos, String titles) {
        BuyQuestionTabFragment fragment = new BuyQuestionTabFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putString("titles", titles);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters: the URL must be known before the first request, and the adapter must exist
     * before initListener can attach the score listener.
     */
    @Override
    protected void initView() {
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabPos = bundle.getInt("pos");
            titles = bundle.getString("titles");
        }
        // Runs even when there are no arguments, in which case the default title is used.
        url = BuyHelper.getRequestUrl(getActivity(), titles);
    }

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Reused if already built, so a second initView keeps the existing adapter and its rows.
        if (adapter == null)
            adapter = new BuyQuestionAdapter(getActivity(), questionList);
        adapter.openLoadAnimation(new ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        if (adapter != null) {
            adapter.setListener(new BuyQuestionAdapter.BottomGoodClickListener() {
                @Override
                public void setGoodClick(String myScore, String archiveId) {
                    initPresenterScore(myScore, archiveId);
                }
            });
        }
    }

    private void initPresenterScore(String myScore, String archiveId) {
        if (getPresenter() == null)
            return;
        // The flag is reset only in setScoreData and setScoreErrorData, when the presenter reports
        // back.
        if (!isConnect) {
            isConnect = true;
            getPresenter().requestPresenterScoreData(myScore, archiveId);
        }
    }

    private void initPresenter() {
        if (getPresenter() == null)
            return;
        getPresenter().requestPresenterData(tabPos, titles, url, page);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null) {
            // Marks the next result as an append, so setData adds the rows instead of replacing
            // them.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Page is raised before the request is sent; setError undoes this if that page fails.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // Marks the next result as a replace, and resetting page to 1 makes setData and
            // setNoMore treat it as the first page.
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        this.page = 1;
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setData(List<BuyQuestionBean.DataBean.RowsBean> data) {
        if (data != null && data.size() > 0) {
            limit += 10;
            // Refresh results replace the list and load-more results extend it. For example, after
            // onRefresh returns 10 rows the adapter holds just those 10, while a following
            // load-more with 10 rows grows it from 10 to 20.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            } else {
                if (data.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(data);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // An empty first page clears the list; an empty later page leaves the rows already
            // shown alone.
            if (page == 1) {
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }
        // The adapter's total size, not this response, decides which state RecyclerHelper is told
        // to show.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "question", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "question", "", irc);
        }
    }

    @Override
    public void setError(String msg) {
        irc.setRefreshing(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // A failed later page can be loaded again; rows already shown are kept.
        if (adapter != null && !adapter.getPageBean().isRefresh() && page > 1) {
            page--;
        }
        if (adapter == null || adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "question", "", irc);
        } else if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void setNoMore(String msg) {
        // On a later page, load-more is turned off and a fixed no-more message is shown if the
        // server sent any text.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            // An empty first page clears both the backing list and the adapter rows before the
            // no-more state is shown.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }
            if (questionList != null)
                questionList.clear();
            if (adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "question", "", irc);

        }
    }

    @Override
    public void setScoreData(String finalGoodTag) {
        isConnect = false;
        // finalGoodTag is the value the model chose for the request: 1 after an add and 0 after a
        // delete.
        adapter.setRefreshScoreData(finalGoodTag);

    }

    @Override
    public void setScoreErrorData(String msg) {
        isConnect = false;
        if (!TextUtils.isEmpty(msg))
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
