/*
 * Shows a paged list of activity history entries in a pull-to-refresh, load-more recycler and acts
 * as the presenter's view. initView reads the titles and tag arguments, builds the adapter,
 * requests page 1, then attaches the refresh and load-more listeners. Refresh resets page to 1 and
 * flags the adapter's page state so the next result replaces the list; load-more clears that flag
 * so results are appended. The presenter answers through setData, setError or setNoMore, which
 * update the spinner and footer and, on a first page, switch between the list and the empty or
 * error view.
 */
package com.obtetix.mindcherish.ui.my.history.tab.activity;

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
import com.obtetix.mindcherish.ui.adapter.HistoryActivityAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivityTabFragment extends BaseFragmentV4<HistoryActivityTabPresenter> implements HistoryActivityTabContract.View,
        OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    private HistoryActivityAdapter adapter;

    /**
     * Both default to empty, but initIntent overwrites them with whatever the arguments hold,
     * which is null when a key is absent; titles becomes the arctype request parameter.
     */
    private String titles = "";
    private String tag = "";
    /**
     * The 1-based page sent with each request; setError and setNoMore test it against 1 to tell a
     * first load from a load-more.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;

    private List<HistoryResultBean> rowsBeanList = new ArrayList<>();

    /**
     * The adapter is created only once and reused, taking tag as it is at that moment.
     */
    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            adapter = new HistoryActivityAdapter(getActivity(), rowsBeanList, tag);
        }
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            titles = bundle.getString("titles");
            tag = bundle.getString("tag");
        }

    }


    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }


    private void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(titles,tag, page);
        }
    }

    /**
     * These keys must match the ones initIntent reads back.
     */
    public static HistoryActivityTabFragment newInstance(String titles, String tag) {
        HistoryActivityTabFragment fragment = new HistoryActivityTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titles", titles);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {

        // The arguments must be read first, because the adapter captures tag and the request uses
        // titles.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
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
    public void onLoadMore(View loadMoreView) {
        if (adapter != null)
            adapter.getPageBean().setRefresh(false);
        //点击load more 变成加载状态
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is advanced before the request; setError rolls it back if the request fails.
        page += 1;
        initPresenter();

    }

    @Override
    public void onRefresh() {
        if (adapter != null)
            adapter.getPageBean().setRefresh(true);
        //下拉刷新状态
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // Resetting to 1 makes setError, setNoMore and the model all treat the next result as a
        // first page.
        page = 1;
        initPresenter();

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setData(List<HistoryResultBean> resultBeenList) {
        if (resultBeenList != null) {
            // limit grows by 10 on every result, but no request reads it; the server
            // page size is fixed by the model.
            limit += 10;
            //解决第一次加载数据
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(resultBeenList);
            } else {
                if (resultBeenList.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(resultBeenList);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // A missing list on the first page empties the adapter's list without calling
            // notifyDataSetChanged; the empty-state view below hides it anyway.
            if (page == 1)
                adapter.getAll().clear();
        }
        // The list or empty view is chosen from the adapter's size after the update, so a
        // load-more page that adds nothing keeps the existing list showing.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "activity", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "activity", "", irc);
        }


    }

    @Override
    public void setError(String msg) {
        irc.setRefreshing(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // A failure past page 1 leaves the rows already shown in place; only a first-page failure
        // clears the adapter and shows the error view with the message.
        if (page > 1) {
            page -= 1;
            return;
        }
        if (adapter != null)
            adapter.clear();
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "activity", "", irc);

    }

    @Override
    public void setNoMore(String msg) {
        // Past page 1 the end has been reached: load-more is switched off while refresh stays on,
        // and page keeps its value until a refresh resets it. The toast shows the fixed no_more
        // string, and msg only decides whether it appears.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);

            //没有数据了只需要提示一次就可以了
            if (!TextUtils.isEmpty(msg))
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
        } else {
            // On page 1 there are no rows at all, so both lists are cleared, the adapter is
            // redrawn and the empty view is shown.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }
            if (rowsBeanList != null)
                rowsBeanList.clear();
            if (adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "activity", "", irc);
        }
    }

}
