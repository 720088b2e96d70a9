/*
 * Shows received gifts in a pull-to-refresh, load-more list, paging through the presenter with a
 * 1-based page counter. initView builds the adapter, requests the current page and attaches
 * listeners. Refresh resets the page to 1 and load-more advances it, each flagging the adapter's
 * page bean so results are replaced or appended. The presenter answers through setData, setError
 * or setNoMore, which update the list and switch the recycler between content and status states
 * through RecyclerHelper.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.gift.tab2;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyGiftBean;
import com.obtetix.mindcherish.ui.adapter.BuyGiftAdapter;
import com.obtetix.mindcherish.ui.helper.FragmentHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：购买的礼物-》收到的礼物-》 fragment
 */


@SuppressLint("ValidFragment")
public class BuyMyReceiveGiftFragment extends BaseFragmentV4<BuyMyReceiveGiftPresenter> implements BuyMyReceiveGiftContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Filled by the generated binding after the layout is inflated, so it must stay non-private
     * and is only usable from initView onward.
     */
    @BindView(R.id.irc)
    IRecyclerView irc;

    private FragmentHelper fragmentHelper;
    private BuyGiftAdapter adapter;
    private String url = "";
    /**
     * Backing list given to the adapter when it is first created; setNoMore also empties it on
     * page 1.
     */
    private List<BuyGiftBean.DataBean.RowsBean> rowsBeanList = new ArrayList();
    /**
     * Page sent with every request: raised in onLoadMore, reset to 1 in onRefresh, lowered again
     * in setError when a later page fails.
     */
    private int page = 1;
    private int limit = 10;

    public BuyMyReceiveGiftFragment(FragmentHelper fragmentHelper ,String url) {
        this.fragmentHelper = fragmentHelper;
        this.url = url;
    }

    /**
     * The adapter is created only once and reused if the view is rebuilt, so rows loaded earlier
     * survive.
     */
    private void initAdapter(){
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            adapter = new BuyGiftAdapter(getActivity(), rowsBeanList,"2");
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    /**
     * With no presenter attached, no request is made and the list keeps its current state.
     */
    private void initPresenter(){
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(url,page);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    /**
     * The adapter must exist before the first request, since every response callback dereferences
     * it.
     */
    @Override
    protected void initView() {
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    public void setData(List<BuyGiftBean.DataBean.RowsBean> data) {
        // Non-empty rows replace the list when the page bean is flagged refresh by onRefresh, and
        // are appended after onLoadMore clears the flag.
        if (data != null && data.size() > 0) {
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
            // An empty result on page 1 empties the list; on a later page it leaves the shown rows
            // untouched.
            if (page == 1) {
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }
        // After either branch, the adapter's size decides between the empty state and the list,
        // e.g. zero rows after a page-1 refresh shows the empty state.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "gift", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "gift", "", irc);
        }
    }

    @Override
    public void setError(String msg) {
        irc.setRefreshing(false);
        // A failed later page keeps the rows already shown and can be loaded again.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A failure on page 1 drops all rows and shows the error state with the server or network
        // message.
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "gift", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        // Past the end on a later page: load-more is disabled and refresh stays available. A
        // non-empty server message triggers a toast, but it shows the fixed no_more text instead
        // of that message.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Page 1 with no data clears both the backing list and the adapter's list before
            // showing the no-more state.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }
            if (rowsBeanList != null) rowsBeanList.clear();
            if (adapter != null){
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "gift", "", irc);
        }
    }

    @Override
    public void onLoadMore(View view) {
        if (adapter != null) {
            // Clearing the refresh flag makes setData append the next page instead of replacing.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page advances before the request; setError rolls it back if the request fails.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // Setting the refresh flag makes setData replace the list and stop the refresh
            // spinner.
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

}
