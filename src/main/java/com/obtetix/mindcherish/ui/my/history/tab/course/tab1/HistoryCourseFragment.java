/*
 * Shows a paged, date-grouped history list with pull-to-refresh and load-more. Each request goes
 * through the presenter and ends in exactly one of setData, setError or setNoMore. isConnect
 * allows only one request at a time. page is the 1-based page counter: load-more increments it
 * before the request, refresh resets it to 1, and a failed later page rolls it back. The adapter's
 * page bean records whether the pending request was a refresh, which decides whether setData
 * replaces the rows or appends them.
 */
package com.obtetix.mindcherish.ui.my.history.tab.course.tab1;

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
import com.obtetix.mindcherish.ui.adapter.HistoryCourseAdapter;
import com.obtetix.mindcherish.ui.helper.FragmentHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class HistoryCourseFragment extends BaseFragmentV4<HistoryCoursePresenter> implements HistoryCourseContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.view_bottom)
    View view_bottom;

    /**
     * 控制列表加载
     */
    private HistoryCourseAdapter adapter;
    private String titles = "";
    private int tabPos = 0;
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String tag = "";
    private List<HistoryResultBean> rowsBeanList = new ArrayList<>();
    /**
     * True from the moment a request is sent until one of the three result methods clears it.
     * While it is true, refresh and load-more do nothing. If there is no presenter, no request is
     * sent and the flag stays false.
     */
    private boolean isConnect = false;
    private FragmentHelper fh;

    public HistoryCourseFragment() {
    }

    /**
     * These values hold only when no arguments are set, because initIntent overwrites all three
     * from any bundle present. A bundle without "pos" gives 0.
     */
    public HistoryCourseFragment(FragmentHelper ctf, int tabPos, String titles, String tag) {
        fh = ctf;
        this.tabPos = tabPos;
        this.titles = titles;
        this.tag = tag;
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
    protected void initView() {
        // The arguments are read before the adapter is built so it gets the final tag. The adapter
        // is attached before the first request so the results have a list to fill.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter and its list are kept if the view is rebuilt, so rows already loaded are not
        // lost.
        if (adapter == null) {
            adapter = new HistoryCourseAdapter(getActivity(), rowsBeanList, tag);
        }
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabPos = bundle.getInt("pos");
            titles = bundle.getString("titles");
            tag = bundle.getString("tag");
        }
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            // The tag is passed in the url slot. The model sends titles as the list type, together
            // with this page number.
            getPresenter().requestPresenterData(tabPos, titles, tag, page);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        initLoadMore();
    }

    @Override
    public void onRefresh() {
        // Ignored while a request is pending, so its result is not taken for a refresh.
        if (isConnect) {
            irc.setRefreshing(false);
            return;
        }
        // The refresh flag tells setData to replace the list instead of appending to it.
        if (adapter != null) adapter.getPageBean().setRefresh(true);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }

    public void initLoadMore() {
        if (!isConnect) {
            if (adapter != null) adapter.getPageBean().setRefresh(false);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // Page is incremented before the request; setError rolls it back if the request fails.
            page++;
            initPresenter();
        }
    }

    @Override
    public void setData(List<HistoryResultBean> rowsBeanList) {
        // Cleared first, so the next refresh or load-more can send a request whatever happens
        // below.
        isConnect = false;
        if (rowsBeanList != null) {
            limit = limit + 10;
            if (adapter.getPageBean().isRefresh()) {//刷新
                irc.setRefreshing(false);
                adapter.replaceAll(rowsBeanList);
            } else {//加载更多
                // During load-more, a non-null but empty page means there is nothing more, so the
                // footer shows the end state.
                if (rowsBeanList.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(rowsBeanList);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // A null result on the first page empties the list. On later pages a null result
            // leaves the list as it was.
            if (page == 1) {//刷新
                adapter.getAll().clear();
            }
        }
        // The empty or content state is chosen from the adapter's size after this update, not from
        // the size of the incoming list.
        if (adapter.getSize() <= 0) {//null
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request","course","",irc);
        } else {//有数据
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request","course","",irc);
        }
    }

    @Override
    public void setError(String msg) {
        isConnect = false;
        // Example: page 3 fails. page goes back to 2, the footer is hidden and the rows from pages
        // 1 and 2 stay on screen.
        if (page > 1) {
            // A later page failed: keep the loaded rows and retry the same page next time.
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            return;
        }
        if (adapter != null) {
            // A failure on the first page drops every loaded row.
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request","course","",irc);
    }

    @Override
    public void setNoMore(String msg) {
        isConnect = false;
        // When a later page reports no more, load-more is turned off and a toast is shown only if
        // the server sent a non-empty message. On the first page, the empty-list state is shown
        // instead.
        if (page > 1) {
            RecyclerHelper.setUcenterNoRefresh(tag, irc, view_bottom);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            RecyclerHelper.setSuccessOrFailure(false,getActivity(), "", "no_more_request","course","",irc);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
