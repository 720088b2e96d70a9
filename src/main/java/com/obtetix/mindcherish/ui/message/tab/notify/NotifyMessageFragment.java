/*
 * Shows a paged, pull-to-refresh list of notifications whose rows can be deleted. Refresh resets
 * the page to 1 and load-more advances it, and each then requests that page through the presenter.
 * setData, setNoMore and setError update the adapter, the footer and the empty or error state. The
 * adapter's refresh flag is set before each request and tells setData whether to replace or append
 * rows. The page field is read by the failure handlers to tell a first page from a later one.
 */
package com.obtetix.mindcherish.ui.message.tab.notify;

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
import com.obtetix.mindcherish.bean.bean2.message.NotifyMessageBean;
import com.obtetix.mindcherish.ui.adapter.NotifyMessageAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class NotifyMessageFragment extends BaseFragmentV4<NotifyMessagePresenter> implements NotifyMessageContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    private NotifyMessageAdapter adapter;
    /**
     * Next page to request, starting at 1; onRefresh resets it and onLoadMore increments it.
     */
    private int page=1;
    private int limit=10;
    private int count=0;
    private List<NotifyMessageBean.DataBeanX.RowsBean> mList=new ArrayList<>();
    @Override
    protected void initView() {
        // The adapter is built before the first request because setData uses it without a null
        // check.
        initAdapter();
        initPresenter();
        initListener();
    }

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Creating the adapter only once keeps its rows if the view is rebuilt on the same
        // fragment instance.
        if (adapter==null){
            adapter = new NotifyMessageAdapter(getActivity(), mList);
        }
        adapter.openLoadAnimation(new ScaleInAnimation());
        irc.setAdapter(adapter);
    }
    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        if (adapter!=null) {
            // A row's delete click sends that row's id to the presenter; the visible list changes
            // only after the server confirms, through setDeleteData.
            adapter.setListener(new NotifyMessageAdapter.BottomGoodClickListener() {
                @Override
                public void setDeleteClick(String id) {
                    initPresenterDelete(id);
                }
            });
        }
    }
    private void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(page);
        }
    }
    private void initPresenterDelete(String id) {
        if (getPresenter() != null) {
            getPresenter().requestNotifyDeleteData(id);
        }
    }
    public static NotifyMessageFragment newInstance(){
        NotifyMessageFragment messagePraiseNotifyFragment=new NotifyMessageFragment();
        return messagePraiseNotifyFragment;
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
     * Clearing the refresh flag makes the next setData append rows instead of replacing them.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter!=null) {
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Page is advanced before the request; a failed load-more rolls it back.
        page++;
        initPresenter();
    }

    /**
     * Setting the refresh flag makes setData replace the rows, and load-more is turned back on in
     * case setNoMore disabled it on an earlier last page.
     */
    @Override
    public void onRefresh() {
        if (adapter!=null) {
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        irc.setLoadMoreEnabled(true);
        page = 1;
        initPresenter();
    }

    /**
     * Example: a refresh returning 10 rows replaces the list and stops the spinner; a load-more
     * for page 2 returning 10 rows appends them and hides the footer. An empty or null result on
     * page 1 clears the adapter's rows, so the empty state below shows.
     */
    @Override
    public void setData(List<NotifyMessageBean.DataBeanX.RowsBean> data) {
        if (data!=null && data.size()>0){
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
        }else {
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            } else {
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
            if (page == 1){
                adapter.getAll().clear();
            }
        }
        // The placeholder follows the adapter's size after the update, not the size of this batch.
        if (adapter.getSize()<=0) {
            RecyclerHelper.setSuccessOrFailure(
                    false,
                    getActivity(),
                    "",
                    "success_request",
                    "notify_message",
                    "",
                    irc
            );
        }else {
            RecyclerHelper.setSuccessOrFailure(
                    true,
                    getActivity(),
                    "",
                    "success_request",
                    "notify_message",
                    "",
                    irc
            );
        }
    }
    /**
     * Called once the server confirms a delete; updating the visible rows is left to the adapter.
     */
    @Override
    public void setDeleteData() {
        adapter.setRefreshDeleteData();
    }
    /**
     * A failed delete only shows a toast, so the list stays as it was.
     */
    @Override
    public void setDeleteError(String msg) {
        if (!TextUtils.isEmpty(msg))
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setError(String msg) {
        // A failed load-more keeps the rows already shown; any other failure clears the whole list
        // before the error state shows.
        if (page > 1 && adapter != null && adapter.getSize() > 0) {
            // Example: a load-more to page 3 that fails leaves page at 2, so the next scroll asks
            // for page 3 again.
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            return;
        }
        if (adapter!=null){
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(
                false,
                getActivity(),
                msg,
                "error_request",
                "notify_message",
                "",
                irc
        );
    }

    /**
     * For a later page, load-more stays off until the next refresh, and the fixed no-more toast
     * shows only when the server sent a message; on page 1 the empty state shows instead.
     */
    @Override
    public void setNoMore(String msg) {
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg))
                Toast.makeText(
                        getActivity(),
                        getResources().getString(R.string.no_more),
                        Toast.LENGTH_SHORT
                ).show();
        } else {
            RecyclerHelper.setSuccessOrFailure(
                    false,
                    getActivity(),
                    "",
                    "no_more_request",
                    "notify_message",
                    "",
                    irc
            );
        }
    }
}
