/*
 * Shows a paged, pull-to-refresh list of history entries and lets the user toggle a "good" score
 * on one of them. initView reads the arguments, builds the adapter, requests page 1 and wires the
 * listeners; refresh and load-more change page and call the presenter, which answers through
 * setData, setNoMore or setError. The adapter's page bean refresh flag tells setData whether to
 * replace or append rows. isConnect allows one score request at a time and is cleared by
 * setScoreData and setScoreErrorData.
 */
package com.obtetix.mindcherish.ui.my.history.tab.circleDynamic;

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
import com.obtetix.mindcherish.ui.adapter.HistoryCircleDynamicAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the refresh listener (OnRefreshListener) and load-more listener (OnLoadMoreListener) for the IRecyclerView it hosts.
 */
public class HistoryCircleDynamicTabFragment extends BaseFragmentV4<HistoryCircleDynamicTabPresenter> implements HistoryCircleDynamicTabContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    private HistoryCircleDynamicAdapter adapter;
    private String titles = "";
    /**
     * Page number sent with each request: starts at 1, is reset to 1 on refresh and is raised by
     * load-more.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String tag = "";
    private List<HistoryResultBean> mList = new ArrayList<>();
    /**
     * True while a score request is in flight; initPresenterScore ignores clicks while it is set.
     */
    private boolean isConnect = false;

    /**
     * Creates the adapter only once, so a repeated initView keeps the existing adapter and its
     * rows; tag must already have been read from the arguments.
     */
    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            adapter = new HistoryCircleDynamicAdapter(getActivity(),mList,tag);
        }
        irc.setAdapter(adapter);
    }

    /**
     * Without arguments, titles and tag stay empty strings.
     */
    private void initIntent() {
        Bundle intent = getArguments();
        if (intent != null) {
            titles = intent.getString("titles");
            tag = intent.getString("tag");
        }
    }

    /**
     * The score click listener is only attached when the adapter exists, so this must run after
     * initAdapter.
     */
    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        if (adapter != null) {
            adapter.setListener(new HistoryCircleDynamicAdapter.BottomGoodClickListener() {
                @Override
                public void setGoodClick(String myScore, String articleId) {
                    initPresenterScore(myScore,articleId);
                }
            });
        }
    }

    private void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(titles, tag, page);
        }
    }

    private void initPresenterScore(String myScore,String articleId) {
        if (getPresenter() != null && isConnect == false) {
            isConnect = true;
            getPresenter().requestPresenterScoreData(myScore,articleId);
        }
    }

    /**
     * The values go into the arguments Bundle so they survive fragment recreation; initIntent
     * reads them back.
     */
    public static HistoryCircleDynamicTabFragment newInstance(String titles, String tag) {
        HistoryCircleDynamicTabFragment fragment = new HistoryCircleDynamicTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titles", titles);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView() {
        // Order matters: the arguments are read before the adapter is built because it takes tag,
        // and the adapter exists before initListener attaches the score click.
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
        if (adapter != null) {
            // Clearing the refresh flag makes setData append the next page instead of replacing
            // the list.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is advanced before the request; setError rolls it back if the request fails.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // Setting the refresh flag makes setData replace all rows with page 1.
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

    /*****************************************回调/运算******************************************************/


    @Override
    public void setData(List<HistoryResultBean> mList) {
        if (mList != null) {
            limit += 10;
            if (adapter.getPageBean().isRefresh()) {
                //刷新完成
                irc.setRefreshing(false);
                adapter.replaceAll(mList);
            } else {
                //加载完成
                if (mList.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(mList);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // A null list on the first page empties the adapter's rows directly; on later pages
            // the rows already shown are kept.
            if (page == 1) {
                adapter.getAll().clear();
            }
        }
        // The empty or filled state follows the adapter's total size, not the size of the page
        // just received.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "dynamic", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "dynamic", "", irc);
        }
    }

    @Override
    public void setError(String failureMsg) {
        irc.setRefreshing(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // A failed load-more keeps the rows already shown and only toasts; a failed first page
        // clears the adapter and shows the error state.
        if (page > 1) {
            page--;
            if (!TextUtils.isEmpty(failureMsg)) {
                Toast.makeText(getActivity(), failureMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), failureMsg, "error_request", "dynamic", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        // On a later page, the end of data disables load-more while refresh stays on; on page 1
        // both lists are emptied and the no-data state is shown.
        if (page > 1) {//上拉
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                // The toast shows the no_more string resource, not msg; msg only decides whether
                // the toast appears.
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {//下拉
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }
            if (mList != null) {
                mList.clear();
            }
            if (adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "dynamic", "", irc);
        }

    }

    @Override
    public void setScoreData(String finalGoodTag) {
        // Clearing isConnect lets the next score click send a request; the adapter gets the new
        // tag, "1" after an add and "0" after a delete.
        isConnect = false;
        adapter.setRefreshScoreData(finalGoodTag);
    }

    @Override
    public void setScoreErrorData(String failureMsg) {
        isConnect = false;
        if (!TextUtils.isEmpty(failureMsg)) {
            Toast.makeText(getActivity(), failureMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
