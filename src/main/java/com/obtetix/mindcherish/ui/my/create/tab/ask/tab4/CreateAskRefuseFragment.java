/*
 * Shows a paged, pull-to-refresh list of refused invitations. initView reads the URL, builds the
 * adapter over rowsBeanList, asks the presenter for page 1, then registers the refresh and
 * load-more listeners. A refresh resets page to 1 and marks the adapter's page bean as a refresh.
 * A load-more clears that mark and advances page. The presenter answers with setData, setError or
 * setNoMore, which use page and that mark to decide whether rows are replaced, appended or cleared
 * and which RecyclerHelper state is shown.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab4;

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
import com.obtetix.mindcherish.bean.bean2.create.CreateAskRefuseBean;
import com.obtetix.mindcherish.ui.adapter.CreateAskRefuseAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *        拒绝邀请页面－－View
 */
@SuppressLint("ValidFragment")
public class CreateAskRefuseFragment extends BaseFragmentV4<CreateAskRefusePresenter> implements  CreateAskRefuseContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Filled in by CreateAskRefuseFragment_ViewBinding. Every init helper dereferences it, so it
     * must be bound before initView runs.
     */
    @BindView(R.id.irc)
    IRecyclerView irc;

    private CreateAskRefuseAdapter adapter;
    /**
     * 1-based number of the page last requested. Only onRefresh, onLoadMore and setError change
     * it, and the callbacks compare it with 1 to tell a first page from a later one.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Taken from the "url" argument written by newInstance. It stays empty if the fragment has no
     * arguments.
     */
    private String url = "";

    /**
     * Handed to the adapter when the adapter is built. setNoMore clears this list as well as the
     * adapter's own list.
     */
    private List<CreateAskRefuseBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();

    private void initAdapter() {
        this.irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Reuses an adapter that already exists, so running initView again keeps the loaded rows
        // and page state.
        if(adapter == null) {
            adapter = new CreateAskRefuseAdapter(getActivity(), rowsBeanList,"1");
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        this.irc.setAdapter(adapter);
    }

    private void initIntent() {
        if(getArguments() != null) url = getArguments().getString("url");
    }


    private void initListener() {
        this.irc.setOnRefreshListener(this);
        this.irc.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        // Without an attached presenter no request is made, and the list keeps whatever it holds.
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(url,page);
        }
    }

    /**
     * Puts the URL in the arguments Bundle, so it is available to initIntent even after the
     * fragment is recreated by the system.
     */
    public static CreateAskRefuseFragment newInstance(String url) {
        CreateAskRefuseFragment createAskRefuseFragment = new CreateAskRefuseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        createAskRefuseFragment.setArguments(bundle);
        return createAskRefuseFragment;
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
        initIntent();
        initAdapter();
        // First request uses page 1, and getPageBean().isRefresh() decides whether the result replaces or
        // appends.
        initPresenter();
        initListener();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Clearing the refresh mark makes setData append the next page instead of replacing the
        // list.
        if(adapter != null) adapter.getPageBean().setRefresh(false);
        this.irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        this.irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // page advances before the request and is rolled back in setError if the request fails.
        page = page + 1;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if(this.irc != null) {
            if(adapter != null) adapter.getPageBean().setRefresh(true);
            this.irc.scrollToPosition(0);
            this.irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            // Going back to page 1 makes setError and setNoMore treat the answer as a first page,
            // which clears the list instead of only adjusting the footer.
            page = 1;
            initPresenter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setData(List<CreateAskRefuseBean.DataBean.RowsBean> data) {
        // A null or empty result clears the list only on page 1. On a later page it leaves the
        // shown rows unchanged.
        if(data != null && data.size() > 0) {
            limit = limit + 10;
            // isRefresh() is true only after a refresh, so this replaces the list and stops the spinner;
            // otherwise rows are appended.
            if (adapter.getPageBean().isRefresh()) {
                this.irc.setRefreshing(false);
                adapter.replaceAll(data);
            } else if (data.size() > 0) {
                this.irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                adapter.addAll(data);
            } else {
                this.irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }else if(page == 1) {
            this.irc.setRefreshing(false);
            adapter.getAll().clear();
            adapter.notifyDataSetChanged();
        }
        // The adapter's final size picks the screen state. For example, a first page of 3 rows
        // gives size 3 and the success state, while an empty first page gives the failure state.
        if(adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false,getActivity(),"","success_request","ask","",irc);
        }else {
            RecyclerHelper.setSuccessOrFailure(true,getActivity(),"","success_request","ask","",irc);
        }

    }

    @Override
    public void setError(String msg) {
        this.irc.setRefreshing(false);
        // A failure on a later page keeps the rows already shown; a first-page failure discards them.
        if(page > 1) {
            // Example: a load-more from page 2 to 3 fails, page returns to 2, and the next
            // load-more asks for page 3 again.
            page = page - 1;
            this.irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        if(adapter != null) adapter.clear();
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "ask","", irc);
    }

    @Override
    public void setNoMore(String msg) {
        // On a later page, load-more is switched off and refresh stays on. The toast shows the
        // fixed no_more string rather than msg, and only when msg is non-empty.
        if(page > 1) {
            this.irc.setRefreshEnabled(true);
            this.irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg))Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
        }else {
            // With no rows on the first page, the spinner is stopped only for a refresh. Both
            // lists are emptied and the no_more_request state is shown.
            if (adapter.getPageBean().isRefresh()) {
                this.irc.setRefreshing(false);
            }
            if(rowsBeanList != null) {
                rowsBeanList.clear();
            }
            if(adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }

            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "ask", "", irc);
            this.irc.setRefreshEnabled(true);
        }
    }
}
