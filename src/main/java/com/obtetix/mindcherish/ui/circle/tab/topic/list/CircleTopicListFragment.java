/*
 * Shows one paged list of circle topic items for the tab index passed in its arguments, and
 * handles liking items. initView reads the index, sets up the adapter, requests page 1 through the
 * presenter and registers the refresh, load-more and like listeners. Pull-to-refresh resets page
 * to 1 and marks the adapter's page bean as refresh, so setData replaces the list; load-more
 * increments page and clears that mark, so setData appends. Failure and no-more callbacks from the
 * presenter adjust the page counter and the footer state.
 */
package com.obtetix.mindcherish.ui.circle.tab.topic.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;
import com.obtetix.mindcherish.ui.adapter.BuyCircleDynamicAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 加入。最新。精选 各一个页
 */

public class CircleTopicListFragment extends BaseFragmentV4<CircleTopicListPresenter> implements CircleTopicListContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.irc)
    IRecyclerView irc;
    private BuyCircleDynamicAdapter adapter;
    private int tabPos = 0;//0--我加入的，1--精华，2--最新
    /**
     * 1-based page number sent to the server; onLoadMore increments it and setDataFailure steps it
     * back when a later page fails.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private List<BuyCircleDynamicBean.DataBean.RowsBean> mList = new ArrayList<>();
    /**
     * True while a like request is in flight; further taps are ignored until setScoreData or
     * setScoreErrorData clears it.
     */
    private boolean isConnect = false;


    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            adapter = new BuyCircleDynamicAdapter(getActivity(), mList, "from_circle_topic");
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabPos = bundle.getInt("pos");
        }
    }

    private void initListener() {
        if (irc != null) {
            irc.setOnRefreshListener(this);
            irc.setOnLoadMoreListener(this);
        }
        if (adapter != null) {
            adapter.setListener(new BuyCircleDynamicAdapter.BottomGoodClickListener() {
                @Override
                public void setGoodClick(String myScore, String archiveId) {
                    if (MindApplication.getInstance().isLogin()) {
                        initPresenterScore(myScore, archiveId);
                    } else {
                        SkipHelper.login3(getActivity(), 0);
                    }

                }
            });
        }

    }

    private void initPresenter() {
        // The joined tab needs a logged-in user; without one no request is made and the list is
        // emptied, ending a pull-to-refresh spinner if one is showing.
        if (tabPos == 0) {//我加入的
            if (MindApplication.getInstance().isLogin()) {
                if (getPresenter() != null) {
                    getPresenter().requestPresenterData(page, tabPos);
                }
            } else {
                if (adapter != null) {
                    if (adapter.getPageBean().isRefresh()) {
                        irc.setRefreshing(false);
                    }
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
            }

        } else {
            if (getPresenter() != null) {
                getPresenter().requestPresenterData(page, tabPos);
            }
        }
    }

    private void initPresenterScore(String myScore, String archiveId) {
        // e.g. two quick taps: the first sets isConnect and sends, the second finds it true and is
        // dropped.
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestPresenterScoreData(myScore, archiveId);
        }
    }

    public CircleTopicListFragment() {
    }

    public static CircleTopicListFragment newInstance(int pos) {
        CircleTopicListFragment fragment = new CircleTopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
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
        // initIntent runs before initPresenter so the first request uses the tab from the
        // arguments, and initAdapter before initListener so the like listener has an adapter to
        // attach to.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null) {
            // Clearing the refresh mark makes setData append the next page instead of replacing
            // the list.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // e.g. after page 1 has loaded the next scroll requests page 2; if that request fails,
        // setDataFailure puts page back to 1.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (irc != null) {
            if (adapter != null) {
                adapter.getPageBean().setRefresh(true);
            }
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            // Back to 1, so an empty answer takes the page-1 paths in setData and setNoMoreData.
            page = 1;
            initPresenter();
        }
    }

    //设置数据
    @Override
    public void setData(List<BuyCircleDynamicBean.DataBean.RowsBean> data) {
        // Non-empty data is replaced or appended according to the refresh mark; empty data clears
        // the list only on page 1, so an empty later page leaves loaded items in place.
        if (data != null && data.size() > 0) {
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
            if (page == 1) {//如果没有数据，而且还一页 那么 清空list
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }
        // The empty view is chosen from the adapter's size after the update, not from the size of
        // this page.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "", "", irc);
        }
    }

    //请求失败,网络异常
    @Override
    public void setDataFailure(String failureMsg) {
        irc.setRefreshing(false);
        // Only a later page is stepped back, so the next load-more asks for the same page again;
        // page 1 stays 1.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
        if (!TextUtils.isEmpty(failureMsg)) {
            StringUtil.showCenterToast(failureMsg);
        }
    }

    //无数据
    @Override
    public void setNoMoreData(String failureMsg) {
        // On a later page load-more is switched off while refresh stays on, so only a refresh
        // reaches the server again; the toast shows the fixed no_more text, and only when the
        // server sent a message.
        if (page > 1) {//允许加载更多的情况 -- 但是没有更多数据了
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(failureMsg)) {
                StringUtil.showCenterToast(getResources().getString(R.string.no_more));
            }
        } else {//第一页的时候无数据
            // With nothing on page 1 the spinner stops and the empty view is shown with the
            // no_more_request type.
            irc.setRefreshing(false);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "", "", irc);
        }
    }

    //网络请求点赞的回调
    @Override
    public void setScoreData(String finalGoodTag) {
        // finalGoodTag is "1" after an added like and "0" after a removed one, and is handed to
        // the adapter.
        isConnect = false;
        adapter.setRefreshScoreData(finalGoodTag);
    }

    @Override
    public void setScoreErrorData(String msg) {
        isConnect = false;
        if (!TextUtils.isEmpty(msg)) {
            StringUtil.showCenterToast(msg);
        }
    }
}
