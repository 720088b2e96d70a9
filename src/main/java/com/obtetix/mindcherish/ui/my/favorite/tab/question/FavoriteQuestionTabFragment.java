/*
 * Shows one tab of the user's favorited questions as a paged list with pull-to-refresh and
 * load-more, and lets each row toggle a like score. initView reads the titles and tag arguments,
 * builds the adapter, asks the presenter for page 1 and wires the listeners, and results come back
 * through the View methods. The adapter's page bean records whether the pending request is a
 * refresh or a load-more, and setData reads that flag to replace or append rows. page holds the
 * last page requested and is rolled back when a load-more fails.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.question;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.animation.ScaleInAnimation;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.ui.adapter.FavoriteQuestionAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoriteQuestionTabFragment extends BaseFragmentV4<FavoriteQuestionTabPresenter> implements
        FavoriteQuestionTabContract.View, OnRefreshListener, OnLoadMoreListener {



    private FavoriteQuestionAdapter adapter;
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    private String titles = "";
    /**
     * 1-based page number sent to the server; onRefresh resets it to 1 and onLoadMore raises it.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String tag = "";
    private List<FavoriteListBean2.DataBean.RowsBean> mList = new ArrayList<>();
    /**
     * True while a score request is in flight, so repeated taps send at most one; only
     * setScoreData and setScoreErrorData clear it.
     */
    private boolean isConnect = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    /**
     * The values are passed in the Bundle so they survive re-creation of the fragment; initIntent
     * reads them back under the same keys.
     */
    public static FavoriteQuestionTabFragment newInstance(String titles, String tag) {
        FavoriteQuestionTabFragment fragment = new FavoriteQuestionTabFragment();
        Bundle b = new Bundle();
        b.putString("titles", titles);
        b.putString("tag", tag);

        fragment.setArguments(b);
        return fragment;
    }

    /***
     * 初始化
     */
    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created only once and holds mList; later calls just attach it to the
        // recycler again.
        if (adapter == null) {
            adapter = new FavoriteQuestionAdapter(getActivity(), mList, tag);
        }
        adapter.openLoadAnimation(new ScaleInAnimation());
        irc.setAdapter(adapter);
    }


    /***
     * 请求数据
     */
    private void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(titles, tag, page);
        }
    }

    private void initPresenterScore(String myScore, String archiveId) {
        if (getPresenter() != null) {
            if (!isConnect) {
                isConnect = true;
                getPresenter().requestPresenterScoreData(myScore, archiveId);
            }
        }
    }

    /***
     * 初始化参数
     */
    private void initIntent() {
        if (getArguments() != null) {
            titles = getArguments().getString("titles");
            tag = getArguments().getString("tag");
        }
    }

    @Override
    protected void initView() {
        // Arguments must be read before the adapter is built, since the adapter receives tag, and
        // before the first request, which sends titles and tag.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        if (adapter != null) {
            adapter.setListener(new FavoriteQuestionAdapter.BottomGoodClickListener() {
                @Override
                public void setGoodClick(String myScore, String archiveId) {
                    initPresenterScore(myScore, archiveId);
                }
            });
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null) {
            // Marks the coming response as a load-more, so setData appends instead of replacing.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // page only goes up here; setError takes it back if the request fails.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // Marks the coming response as a refresh, so setData replaces the whole list.
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();

    }

    @Override
    public void setData(List<FavoriteListBean2.DataBean.RowsBean> data) {

        // The branch follows the flag set by onRefresh or onLoadMore. For example, after
        // onLoadMore, 10 returned rows are appended and the footer is hidden, while 0 rows shows
        // the end footer.
        if (data != null) {
            limit += 10;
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
            // The model shown calls onSuccess only with a non-null list; a null list on the first
            // page empties the adapter's list.
            if (page == 1){
                adapter.getAll().clear();
            }
        }
        // Picks the empty state or the content view from the adapter's size after this update.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "question", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "question", "", irc);
        }
    }

    @Override
    public void setError(String error) {
        // A failed load-more keeps the rows already shown; only a failure on page 1 clears the
        // list and shows the error state.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(error)) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), error, "error_request", "question", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        // On a later page the list stays, load-more is switched off and refresh stays on. The
        // toast text comes from R.string.no_more, and msg only decides whether the toast appears.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "question", "", irc);
        }
    }

    @Override
    public void setScoreData(String finalGoodTag) {
        isConnect = false;
        // finalGoodTag is "1" after a score was added and "0" after it was removed, as set in
        // FavoriteQuestionTabModel.requestScoreData.
        adapter.setRefreshScoreData(finalGoodTag);
    }

    @Override
    public void setScoreErrorData(String failureMsg) {
        isConnect = false;
        if (!TextUtils.isEmpty(failureMsg)) {
            Toast.makeText(getActivity(), failureMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
