/*
 * Shows a paged, pull-to-refresh list of favorite history rows and drives its presenter. initView
 * reads the arguments, attaches the adapter, sends the request for page 1 and only then registers
 * the refresh and load-more listeners. isConnect marks a request in flight so only one is sent at
 * a time, and each of the three presenter callbacks clears it first. A refresh made during a
 * request is only recorded in refreshPending; the next callback then drops its own result and
 * sends a fresh request instead. The refresh flag on the adapter's page bean tells setData whether
 * to replace the list or append to it.
 */
package com.obtetix.mindcherish.ui.my.history.tab.course.tab2;

import android.annotation.SuppressLint;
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
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.ui.adapter.HistoryCollectionAdapter;
import com.obtetix.mindcherish.ui.helper.FragmentHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Recreation uses the no-argument constructor, so this fragment is only restored correctly if the
 * arguments bundle carries "pos", "titles" and "tag".
 */
@SuppressLint("ValidFragment")
public class HistoryCollectionFragment extends BaseFragmentV4<HistoryCollectionPresenter> implements HistoryCollectionContract.View,
        OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    @BindView(R.id.irc)
    IRecyclerView irc;
    private HistoryCollectionAdapter adapter;
    @BindView(R.id.view_bottom)
    View view_bottom;
    private String titles = "";
    private int tabPos = 0;
    /**
     * Page number of the latest request, starting at 1. Load more raises it before requesting, and
     * a failed later page lowers it again.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String tag = "";
    private List<HistoryResultBean> rowsBeanList = new ArrayList<>();
    /**
     * True from sending a request until setData, setError or setNoMore is called back.
     */
    private boolean isConnect = false;
    /**
     * Set when the user refreshes while a request is in flight; consumed by resendPendingRefresh.
     */
    private boolean refreshPending = false;
    private FragmentHelper fh;

    public HistoryCollectionFragment() {
    }

    /**
     * initIntent overwrites these values whenever an arguments bundle is present. A missing
     * "titles" or "tag" key then yields null, and a missing "pos" yields 0.
     */
    public HistoryCollectionFragment(FragmentHelper fh,int tabPos, String titles,String tag) {
        this.fh = fh;
        this.tabPos = tabPos;
        this.titles = titles;
        this.tag = tag;
    }

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            adapter = new HistoryCollectionAdapter(getActivity(), rowsBeanList,tag);
        }
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if(bundle != null){
            tabPos = bundle.getInt("pos");
            titles = bundle.getString("titles");
            tag = bundle.getString("tag");
        }
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    /**
     * Returns true when a refresh was queued. The caller must then drop its response, which
     * belongs to the older request, because the page-1 request sent here replaces it. Example:
     * page 2 is loading and the user pulls to refresh, so page becomes 1; when the page-2 rows
     * arrive they are discarded and page 1 is requested.
     */
    private boolean resendPendingRefresh() {
        isConnect = false;
        if (!refreshPending) {
            return false;
        }
        refreshPending = false;
        initPresenter();
        return true;
    }

    /**
     * Sends nothing while a request is in flight or before the presenter exists, so callers cannot
     * double-send.
     */
    private void initPresenter() {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestPresenterData(tabPos, titles, tag, page);
        }
    }

    /**
     * Ignored while a request is in flight. Clearing the refresh flag makes setData append the
     * next rows, and page is raised before the request so that it names the new page.
     */
    public void initLoadMore() {
        if (!isConnect) {
            if (adapter != null)
                adapter.getPageBean().setRefresh(false);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            page++;
            initPresenter();
        }
    }

    @Override
    protected void initView() {
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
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
        initLoadMore();
    }

    @Override
    public void onRefresh() {
        if (adapter != null)
            adapter.getPageBean().setRefresh(true);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // page is reset before the in-flight check, so a queued refresh also asks for page 1.
        page = 1;
        if (isConnect) {
            refreshPending = true;
            return;
        }
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setData(List<HistoryResultBean> data) {
        if (resendPendingRefresh()) return;
        if (data != null) {
            limit = limit + 10;
            // A refresh replaces the whole list; otherwise rows are appended, and an empty later
            // page marks the end.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            } else if (data.size() > 0) {
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                adapter.addAll(data);
            } else {
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        } else if (page == 1) {
            adapter.getAll().clear();
        }
        // The empty or filled state follows the adapter's total size, not this page's, so an empty
        // later page still shows the rows already loaded.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "course", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "course", "", irc);
        }
    }

    @Override
    public void setError(String msg) {
        // A failed later page keeps the rows already shown; a failure on page 1 empties the list.
        if (resendPendingRefresh()) return;
        // Stepping page back lets the next load more ask for the same page again: a failure on
        // page 3 returns page to 2, and the retry raises it to 3.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (adapter != null)
            adapter.clear();
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "course", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        if (resendPendingRefresh()) return;
        // On a later page, load more is switched off. The toast shows the fixed no_more string
        // whenever the server sent any message.
        if (page > 1) {
            RecyclerHelper.setUcenterNoRefresh(tag, irc, view_bottom);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            // On the first page, both the fragment's list and the adapter's list are emptied
            // before the empty state is shown.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }
            if (rowsBeanList != null) {
                rowsBeanList.clear();
            }
            if (adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "course", "", irc);
        }
    }

}
