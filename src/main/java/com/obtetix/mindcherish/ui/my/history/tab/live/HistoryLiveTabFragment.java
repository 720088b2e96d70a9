/*
 * Shows a paged list of live visit history in an IRecyclerView. initView reads the arguments,
 * builds the adapter over rowsBeanList, asks the presenter for page 1 and only then attaches the
 * refresh and load-more listeners. Refresh resets page to 1 and load-more increments it. The
 * adapter's page bean refresh flag records which one is pending, so setData either replaces or
 * appends rows. setError and setNoMore use page to tell the first page from later ones.
 */
package com.obtetix.mindcherish.ui.my.history.tab.live;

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
import com.obtetix.mindcherish.ui.adapter.HistoryLiveAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh (OnRefreshListener) and load-more (OnLoadMoreListener) listener for irc.
 */
public class HistoryLiveTabFragment extends BaseFragmentV4<HistoryLiveTabPresenter> implements HistoryLiveTabContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    private HistoryLiveAdapter adapter;

    /**
     * titles is sent as the presenter's arc_type argument and tag as its title argument, and tag
     * also goes to the adapter.
     */
    private String titles = "";
    private String tag = "";
    /**
     * 1-based page of the next or current request; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;

    /**
     * Backing list handed to the adapter when it is first built.
     */
    private List<HistoryResultBean> rowsBeanList = new ArrayList<>();


    /**
     * Putting the values in the arguments Bundle lets them survive the fragment being re-created;
     * initIntent reads them back.
     */
    public static HistoryLiveTabFragment newInstance(String titles, String tag) {
        HistoryLiveTabFragment fragment = new HistoryLiveTabFragment();
        Bundle args = new Bundle();
        args.putString("titles", titles);
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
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
        // initIntent must come first because initAdapter passes tag to the adapter.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    private void initIntent() {
        Bundle mBundle = getArguments();
        // Without arguments, the empty-string defaults stay in place.
        if (mBundle != null) {
            this.titles = mBundle.getString("titles");
            this.tag = mBundle.getString("tag");
        }
    }

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // An existing adapter is reused when the view is rebuilt, so its rows are kept.
        if (null == adapter) {
            adapter = new HistoryLiveAdapter(getActivity(), rowsBeanList,tag);
        }
        irc.setAdapter(adapter);
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        // If there is no presenter, nothing is requested and the list stays as it is.
        if (null != getPresenter()) {
            getPresenter().requestPresenterData(titles, tag, page);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Marks the pending result as a page to append rather than a replacement.
        if (null != adapter)
            adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Raised before the request; setError lowers it again on failure.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (null != adapter)
            adapter.getPageBean().setRefresh(true);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }

    @Override
    public void setData(List<HistoryResultBean> dataBeen) {
        // The path taken depends on the refresh flag set by onRefresh or onLoadMore.
        if (null != dataBeen && dataBeen.size() > 0) {
            limit += 10;
            if (adapter.getPageBean().isRefresh()) {// 刷新内容
                irc.setRefreshing(false);
                adapter.replaceAll(dataBeen);
            } else {// 加载更多
                if (null != dataBeen && dataBeen.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(dataBeen);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // An empty first page clears any rows shown before, for example after a refresh that
            // finds nothing.
            if (page == 1){
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            } else {
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
        // The empty or list state is chosen from the adapter's size after the merge, not from the
        // size of this page.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "live", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "live", "", irc);
        }
    }

    @Override
    public void setError(String msg) {
        // A failed load more keeps the rows already shown; any other failure clears them.
        if (page > 1) {
            // Stepping back lets the next load-more ask for the same page again: a failure on page
            // 3 leaves page at 2, and the next onLoadMore requests 3.
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A first-page failure clears the list and shows the error state with msg.
        if (null != adapter) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "live", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        // On a later page, load-more is switched off while refresh stays on. The toast shows the
        // no_more string; msg only decides whether it appears.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg))
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
        } else {
            // A first page with no more data shows the empty state.
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "live", "", irc);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
