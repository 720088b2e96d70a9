/*
 * Shows one tab of paged activity rows in a pull-to-refresh list, requesting pages from its
 * presenter and rendering each outcome. initView reads the tab arguments, derives the request URL,
 * builds the adapter, fires the first request and then wires the refresh and load-more listeners.
 * The field page is the shared cursor: refresh resets it to 1, load-more increments it before
 * requesting, and setError steps it back after a failed later page. The adapter's page bean
 * records whether the pending request was a refresh, which setData uses to choose between
 * replacing and appending.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.activity;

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
import com.obtetix.mindcherish.bean.bean2.buy.BuyActivityBean;
import com.obtetix.mindcherish.ui.adapter.BuyActivityAdapter;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class BuyActivityTabFragment extends BaseFragmentV4<BuyActivityTabPresenter> implements BuyActivityTabContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.irc)
    IRecyclerView irc;
    private String titles = "";
    private int tabPos = 0;
    private BuyActivityAdapter adapter;
    /**
     * 1-based page cursor sent with every request; for example, two load-mores after the first
     * page make it 3.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String url = "";
    //获取数据
    private List<BuyActivityBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            adapter = new BuyActivityAdapter(getActivity(), rowsBeanList, "from_buy_activity");
        }
        adapter.openLoadAnimation(new ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        if (getArguments() != null) {
            tabPos = getArguments().getInt("pos");
            titles = getArguments().getString("titles");
        }
        // Runs after the arguments are read, so the URL depends on this tab's titles; with no
        // arguments, titles stays empty.
        url = BuyHelper.getRequestUrl(getActivity(), titles);

    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        // With no presenter, no request is sent and nothing is reported.
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(tabPos, titles, url, page);
        }
    }

    /**
     * Stores pos and titles in the argument bundle so they survive fragment recreation and are
     * read back in initIntent.
     */
    public static BuyActivityTabFragment newInstance(int pos, String titles) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putString("titles", titles);
        BuyActivityTabFragment fragment = new BuyActivityTabFragment();
        fragment.setArguments(bundle);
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
        // Order matters: the URL must exist before the first request, and the adapter before any
        // result can arrive.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null) {
            // Marks the next result as an append, so setData adds rows rather than replacing them.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Incremented before the request, so the presenter receives the next page number.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setData(List<BuyActivityBean.DataBean.RowsBean> rowsBeanList) {

        if (rowsBeanList != null && rowsBeanList.size() > 0) {

            limit = limit + 10;

            // Replaces the rows on refresh and appends them otherwise; the flag is set by
            // onRefresh or onLoadMore.
            if (adapter.getPageBean().isRefresh()) {//如果是刷新
                irc.setRefreshing(false);
                adapter.replaceAll(rowsBeanList);
            } else if (rowsBeanList.size() > 0) {
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                adapter.addAll(rowsBeanList);
            } else {
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        } else {//没有值的情况下
            // An empty first page empties the list; an empty later page leaves the existing rows
            // untouched.
            if (page == 1) {//第一次加载失败
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }

        // Switches between the list and the empty placeholder according to the adapter's row count
        // after the update.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "activity", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "activity", "", irc);
        }


    }

    @Override
    public void setError(String failureMsg) {

        //要刷新和加载 都status_error
        irc.setRefreshing(false);
        // A failed later page keeps the rows already shown and can be loaded again.
        if (page > 1) {
            // Stepping back makes the next load-more ask for the same page again; for example, a
            // failed page 3 returns page to 2.
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(failureMsg)) {
                Toast.makeText(getActivity(), failureMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (adapter != null) {
            // A failed first page or refresh clears the list and shows the error state.
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), failureMsg, "error_request", "activity", "", irc);
    }


    @Override
    public void setNoMore(String msgs) {

        // On a later page, load-more is turned off so no further pages are requested, while
        // pull-to-refresh stays available.
        if (page > 1) {//没有更多
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msgs)) {
                // Shows the app's own no-more string; the server message only decides whether a
                // toast appears.
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }
            //清除所有后提示no more
            if (rowsBeanList != null) {
                rowsBeanList.clear();
            }

            if (adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }

            // A first page with nothing to show clears the list and shows the no-more placeholder.
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "activity", "", irc);
        }
    }
}
