/*
 * Shows a paged, pull-to-refresh list of rows fetched from a url passed in as a fragment argument.
 * initView reads the url, builds the adapter, requests page 1 through the presenter and then
 * attaches the refresh and load-more listeners. The page counter and the adapter's refresh flag
 * are shared state between the listeners and the presenter callbacks. onRefresh and onLoadMore set
 * them before a request is sent. setData, setError and setNoMore read them when the answer comes
 * back, to choose between replacing rows, appending rows, rolling back the page or showing an
 * empty state.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab5;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.obtetix.mindcherish.bean.bean2.create.CreateAskClosedBean;
import com.obtetix.mindcherish.ui.adapter.CreateAskCloseAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CreateAskCloseFragment extends BaseFragmentV4<CreateAskClosePresenter> implements CreateAskCloseContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Page sent with the next request: reset to 1 by onRefresh, raised by onLoadMore, lowered
     * again by setError after a failed later page.
     */
    private int page = 1;
    /**
     * Grows by 10 for each non-empty result, so after three non-empty pages it is 40.
     */
    private int limit = 10;
    @BindView(R.id.irc)
    IRecyclerView irc;
    private CreateAskCloseAdapter adapter;
    /**
     * Handed to the adapter when it is built; setNoMore also clears it on an empty first page.
     */
    private List<CreateAskClosedBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();

    /**
     * Stays empty until initIntent reads the argument; Bundle.getString yields null if no url was
     * stored.
     */
    private String url = "";


    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built only once, so a second call keeps the rows already loaded.
        if (adapter == null)
            adapter = new CreateAskCloseAdapter(getActivity(), rowsBeanList, "1");
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }


    private void initIntent() {
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    /**
     * Sends whatever page currently holds; nothing is requested while no presenter is attached.
     */
    private void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(url, page);
        }
    }

    /**
     * The url goes into the arguments rather than a field, so initIntent can read it back when
     * initView runs.
     */
    public static CreateAskCloseFragment newInstance(String url) {
        CreateAskCloseFragment createAskCloseFragment = new CreateAskCloseFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        createAskCloseFragment.setArguments(args);
        return createAskCloseFragment;
    }

    @Override
    protected void initView() {
        // The url must be read before initPresenter sends it, and the adapter must exist before
        // any response reaches setData.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Clearing the refresh flag makes setData append the next page instead of replacing the
        // list.
        if (adapter != null)
            adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Page advances before the request; setError rolls it back if the request fails.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (irc != null) {
            // Setting the refresh flag makes setData replace all rows with the new first page.
            if (adapter != null)
                adapter.getPageBean().setRefresh(true);
            irc.scrollToPosition(0);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            page = 1;
            initPresenter();
        }

    }


    @Override
    public void onResume() {
        super.onResume();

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
    public void setData(List<CreateAskClosedBean.DataBean.RowsBean> data) {
        // Only a non-empty page changes the rows: it replaces them after a refresh and is appended
        // after a load more.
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
            // An empty result on the first page empties the list; an empty later page leaves the
            // shown rows alone.
            if (page == 1) {
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }
        // Switches between the empty-state view and the list, depending on whether the adapter now
        // holds any rows.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "ask", "", irc);

        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "ask", "", irc);
        }
    }

    @Override
    public void setError(String msg) {
        // The spinner is stopped first, so it also stops for a failed refresh.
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
        if (adapter != null) {
            // A failed first page or refresh drops all loaded rows.
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "ask", "", irc);


    }

    @Override
    public void setNoMore(String msg) {
        // On a later page, for example page 3, loading more is switched off while the loaded rows
        // and pull-to-refresh stay available.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg))
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
        } else {
            // On the first page, both the backing list and the adapter rows are cleared before the
            // no-more empty state is shown.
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
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "ask", "", irc);
            irc.setRefreshEnabled(true);
        }
    }
}
