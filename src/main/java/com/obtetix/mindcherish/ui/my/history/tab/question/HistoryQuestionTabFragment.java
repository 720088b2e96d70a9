/*
 * Shows one tab of a paged history list with pull-to-refresh, load-more and a score toggle on each
 * row. initView reads the arguments, builds the adapter, requests page 1 and then wires the
 * listeners, in that order. Refresh and load-more set the adapter's refresh flag and the page
 * counter before they ask the presenter. The presenter's replies come back through setData,
 * setError, setNoMore and the two score setters, which read that same flag and counter to choose
 * between replacing the list, appending to it or rolling back.
 */
package com.obtetix.mindcherish.ui.my.history.tab.question;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.ui.adapter.HistoryQuestionAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class HistoryQuestionTabFragment extends BaseFragmentV4<HistoryQuestionTabPresenter> implements HistoryQuestionTabContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    @BindView(R.id.irc)
    IRecyclerView irc;
    private HistoryQuestionAdapter adapter;
    /**
     * Filled from the arguments bundle in initIntent; both stay empty strings when no bundle was
     * set.
     */
    private String titles = "";
    /**
     * The 1-based page sent with each list request: refresh resets it to 1, load-more increments
     * it, and setError steps it back when a later page fails.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String tag = "";
    private List<HistoryResultBean> mList = new ArrayList<>();
    /**
     * While true, further score taps are dropped; it is set just before a score request and
     * cleared by setScoreData or setScoreErrorData.
     */
    private boolean isConnect = false;


    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built once and reused, so a second initView keeps the same mList and tag.
        if (adapter == null) {
            adapter = new HistoryQuestionAdapter(getActivity(), mList, tag);
        }
        irc.setAdapter(adapter);

    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            titles = bundle.getString("titles");
            tag = bundle.getString("tag");
        }


    }

    /**
     * Must run after initAdapter, because the score listener is attached only when an adapter
     * exists.
     */
    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        if (adapter != null) {
            adapter.setListener(new HistoryQuestionAdapter.BottomGoodClickListener() {
                @Override
                public void setGoodClick(String myScore, String archiveId) {
                    initPresenterScore(myScore, archiveId);
                }
            });
        }
    }

    private void initPresenter() {
        if (getPresenter() != null) {
            HistoryQuestionTabPresenter presenter = getPresenter();
            presenter.requestPresenterData(titles, tag, page);
        }

    }

    private void initPresenterScore(String score, String archiveId) {
        if (getPresenter() != null) {
            if (!isConnect) {
                isConnect = true;
                HistoryQuestionTabPresenter presenter = getPresenter();
                presenter.requestPresenterScoreData(score, archiveId);
            }
        }

    }

    /**
     * Stores both strings under the keys that initIntent reads back, so those keys must stay in
     * step.
     */
    public static HistoryQuestionTabFragment newInstance(String tips, String tag) {
        HistoryQuestionTabFragment fragment = new HistoryQuestionTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titles", tips);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView() {
        // The tag must be read before the adapter is built with it, and the adapter must exist
        // before initListener attaches to it.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    public void onRefresh() {
        // Marking the next reply as a refresh makes setData replace the list instead of appending;
        // the footer is hidden and paging restarts at 1.
        if (adapter != null) {
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }

    @Override
    public void setScoreData(String data) {
        isConnect = false;
        adapter.setRefreshScoreData(data);
    }

    @Override
    public void setScoreErrorData(String data) {
        isConnect = false;
        if (!TextUtils.isEmpty(data)) {
            Toast.makeText(getActivity(), data, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A refresh replaces the list and a load-more appends, or shows the end when the page is
     * empty. The empty or filled placeholder is then chosen from the adapter's size.
     */
    @Override
    public void setData(List<HistoryResultBean> data) {
        if (data != null) {
            limit = limit + 10;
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
            // A null list on page 1 empties the adapter's data, so the size check below picks the
            // empty placeholder.
            if (page == 1) {
                adapter.getAll().clear();
            }
        }
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "question", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "question", "", irc);
        }
    }

    @Override
    public void setError(String msg) {
        // A failed later page is undone by stepping page back, e.g. from 3 to 2, so the next
        // load-more asks for page 3 again; the rows already shown stay and only a toast appears.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A failure on the first page clears the list and shows the error placeholder with the
        // message.
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "question", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        // Past page 1, no-more only stops load-more and keeps refresh on. On page 1 it means there
        // are no rows at all, so both lists are cleared before the empty placeholder is shown.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            // The server message only decides whether to toast; the text shown is the no_more
            // string resource.
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }

        } else {
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }
            if (mList != null) {
                mList.clear();
            }
            if (adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "question", "", irc);
        }
    }

    @Override
    public void onLoadMore(android.view.View loadMoreView) {
        // Clearing the refresh flag makes setData append the next page; the footer is set to
        // THE_END and then to LOADING before the page is advanced and requested.
        if (adapter != null) {
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        page++;
        initPresenter();
    }
}
