/*
 * Shows the user's favorited live items as a list that supports pull-to-refresh and load-more.
 * initView reads the arguments, builds the adapter, requests page 1 through the presenter and then
 * attaches the listeners. The presenter routes model results back into setData, setError or
 * setNoMore. The page field is shared state: refresh resets it to 1, load-more increments it and a
 * later failure rolls it back. The adapter's page-bean refresh flag is set before each request,
 * and setData uses it to decide between replacing and appending rows.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.live;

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
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.ui.adapter.FavoriteLiveAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @{todo} :收藏 直播
 */

public class FavoriteLiveTabFragment extends BaseFragmentV4<FavoriteLiveTabPresenter> implements FavoriteLiveTabContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    private FavoriteLiveAdapter adapter;

    /**
     * Filled from the "titles" and "tag" arguments. They stay empty strings only when there is no
     * argument bundle at all.
     */
    private String id = "";
    private String channel_id = "";
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    /**
     * This is the list handed to the adapter when it is constructed.
     */
    private List<FavoriteListBean2.DataBean.RowsBean> rowsBeanList = new ArrayList<>();

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created once, so a repeated initView keeps its rows while the layout
        // manager and adapter are reattached.
        if (adapter == null) {
            // Takes channel_id as initIntent left it, which is why initIntent runs first.
            adapter = new FavoriteLiveAdapter(getActivity(), rowsBeanList,channel_id);
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("titles");
            channel_id = bundle.getString("tag");
        }
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        // With no presenter, the request is silently skipped and the list keeps its current state.
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(id, channel_id, page);
        }
    }

    /**
     * Stores the two values that initIntent later reads back under the same keys.
     */
    public static FavoriteLiveTabFragment newInstance(String titles,String tag) {
        FavoriteLiveTabFragment fragment = new FavoriteLiveTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titles",titles);
        bundle.putString("tag",tag);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView() {
        // The order matters: the adapter needs channel_id from the arguments, and responses to the
        // request touch the adapter in setData.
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
    public void onLoadMore(View loadMoreView) {
        // Clearing the refresh flag makes the next setData append rows instead of replacing them.
        if (adapter != null)
            adapter.getPageBean().setRefresh(false);
        // 底部 显示加载档案
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);

        // The page is advanced before the request; setError rolls it back if the load fails, so
        // the next scroll asks for the same page again.
        page = page + 1;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // Setting the refresh flag makes the next setData replace every row, which also clears
            // old rows when the result is empty.
            adapter.getPageBean().setRefresh(true);
        }

        // Hides the footer so it is not shown during a pull-to-refresh.
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

        page = 1;
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setData(List<FavoriteListBean2.DataBean.RowsBean> rowsBeanList) {
        if (rowsBeanList != null) {
            limit = limit + 10;
            // In the refresh case, a non-null list always replaces the content and stops the
            // spinner, even when the list is empty.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(rowsBeanList);

            } else {
                // On load-more, a non-empty page is appended and the footer hidden. An empty page
                // leaves the rows as they are and marks the footer THE_END.
                if (rowsBeanList.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(rowsBeanList);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // A null list on the first page empties the list returned by getAll, so the check
            // below falls through to the empty state.
            if (page == 1) {
                adapter.getAll().clear();
            }
        }
        // The empty or filled state is chosen from the adapter's size after the update, not from
        // this response alone.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "live",  "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "live", "", irc);
        }
    }

    @Override
    public void setError(String msg) {
        // Past page 1 a failed load only stops the footer; the rows already shown stay.
        if (page > 1) {
            page = page - 1;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            return;
        }
        // A first-page failure drops all rows and shows the error state with the model's message.
        if (adapter != null)
            adapter.clear();
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "live",  "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        // Past page 1, the end of data turns off load-more but keeps refresh enabled. The toast
        // uses the no_more string resource and appears only when the server message is non-empty.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            // On page 1, "no more" means the user has no favorites here, so the empty state is
            // shown.
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "live", "", irc);
        }
    }
}
