/*
 * Shows the topic tab of the history screen as a list with pull-to-refresh and load-more. initView
 * reads the titles and tag arguments, attaches the adapter, asks the presenter for page 1, and
 * then registers itself as the refresh and load-more listener. The presenter calls back into
 * setData, setError or setNoMore. Each of these uses the shared page counter and the adapter's
 * refresh flag to decide whether to replace rows, append rows, or show an empty, error or end
 * state.
 */
package com.obtetix.mindcherish.ui.my.history.tab.topic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.animation.ScaleInAnimation;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.ui.adapter.HistoryArticleAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryTopicTabFragment extends BaseFragmentV4<HistoryTopicTabPresenter> implements HistoryTopicTabContract.View, OnRefreshListener, OnLoadMoreListener {

    private String titles = "";
    @BindView(R.id.ll_container) LinearLayout ll_container;
    @BindView(R.id.irc) IRecyclerView irc;
    /**
     * 1-based page number sent with every request. onRefresh resets it to 1 and onLoadMore raises
     * it. setData, setError and setNoMore read it to tell a first page from a later one.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String tag = "";
    /**
     * Backing list handed to the adapter when it is created; setNoMore clears it on an empty first
     * page.
     */
    private List<HistoryResultBean> mList = new ArrayList<>();
    private HistoryArticleAdapter adapter;

    /**
     * The adapter is built only once, so a second call keeps its rows and reattaches it to a new
     * layout manager.
     */
    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            adapter = new HistoryArticleAdapter(getActivity(), mList, tag);
        }
        adapter.setFromWhere("history_special");
        adapter.openLoadAnimation(new ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        // The keys match those written by newInstance; with no arguments, titles and tag keep
        // their empty-string defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            titles = arguments.getString("titles");
            tag = arguments.getString("tag");
        }
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        // With no presenter attached, no request is sent and the list is left unchanged.
        if (getPresenter() != null)
            getPresenter().requestPresenterData(titles, tag, page);
    }

    @Override
    protected void initView() {
        // initIntent must run first, because the adapter takes the tag and the request uses
        // titles. Listeners are attached only after the first page has been requested.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    /**
     * Creates the fragment with titles and tag stored as arguments, which initIntent reads back
     * when the view is built.
     */
    public static HistoryTopicTabFragment newInstance(String titles, String tag) {
        HistoryTopicTabFragment mHistoryTabFragmentV4 = new HistoryTopicTabFragment();

        Bundle mBundle = new Bundle();
        mBundle.putString("titles", titles);
        mBundle.putString("tag", tag);
        mHistoryTabFragmentV4.setArguments(mBundle);
        return mHistoryTabFragmentV4;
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
            // Clearing the refresh flag makes setData append the next result instead of replacing
            // the list.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // page is raised before the request and lowered again by setError if it fails.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // Setting the refresh flag makes setData replace the adapter's rows with the new first
            // page.
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }

    @Override
    public void setData(List<HistoryResultBean> datas) {
        // A non-empty result either replaces or appends rows. An empty result is handled by the
        // page check below.
        if (datas != null && datas.size() > 0) {
            limit += 10;
            // The refresh flag set by onRefresh or onLoadMore decides the mode. For example, page
            // 2 with 10 rows after a first page of 10 appends, giving 20 rows.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(datas);
            } else {
                if (datas.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(datas);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);// 没有数据了
                }
            }
        } else {
            // An empty first page empties the adapter's list; a later empty page keeps the rows
            // and shows the end.
            if (page == 1) {
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            } else {
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
        // The empty or content layout depends on the adapter's total row count, not on this page
        // alone. So an empty later page still shows the earlier rows.
        if (adapter.getSize() <= 0) {
            //加载空布局
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "question", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "question", "", irc);
        }

    }

    @Override
    public void setError(String error) {
        // A failed later page keeps the rows already shown; otherwise the error layout is shown.
        irc.setRefreshing(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        if (page > 1) {
            page--;
            return;
        }
        // On a failed first page the adapter is emptied before the error layout is shown with the
        // message.
        if (adapter != null)
            adapter.clear();
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), error, "error_request", "question", "", irc);
    }

    @Override
    public void setNoMore(String message) {
        // On a later page the rows already shown stay, and load-more is turned off until the
        // next refresh.
        if (page > 1) {
            //没有新数据的时候
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            // The message only decides whether the toast appears; the toast always shows the
            // no_more string resource.
            if (!TextUtils.isEmpty(message)) {
                StringUtil.showCenterToast(getResources().getString(R.string.no_more));
            }
        } else {
            //暂无数据界面
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }
            // Both the fragment's backing list and the adapter's list are cleared before the
            // no-data layout is shown.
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
}
