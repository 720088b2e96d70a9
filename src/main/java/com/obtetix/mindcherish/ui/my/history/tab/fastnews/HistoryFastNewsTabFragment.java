/*
 * Shows one tab of visit history as a list that can be refreshed and paged. initView reads the
 * arguments, builds the adapter, requests page 1 and then attaches the refresh and load-more
 * listeners. Refresh resets page to 1 and load-more advances it. The adapter's page bean records
 * which of the two is running, so setData knows whether to replace or append. setData, setError
 * and setNoMore are the presenter's replies, and each also selects the empty, error or filled
 * state through RecyclerHelper.
 */
package com.obtetix.mindcherish.ui.my.history.tab.fastnews;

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
import com.obtetix.mindcherish.ui.adapter.HistoryFastNewsAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class HistoryFastNewsTabFragment extends BaseFragmentV4<HistoryFastNewsTabPresenter> implements HistoryFastNewsTabContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.irc)
    IRecyclerView irc;
    private HistoryFastNewsAdapter adapter;
    private String titles = "";
    /**
     * Last page requested, starting at 1; setError steps it back when a later page fails.
     */
    private int page = 1;
    /**
     * Grows by 10 on every result but is never sent to the server; the model always
     * requests 10 rows.
     */
    private int limit = 10;
    private int count = 0;
    private String tag = "";
    private List<HistoryResultBean> mList = new ArrayList<>();

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            adapter = new HistoryFastNewsAdapter(getActivity(), mList, tag);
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
            getPresenter().requestPresenterData(titles, tag, page);
        }
    }


    public static HistoryFastNewsTabFragment newInstance(String titles, String tag) {
        HistoryFastNewsTabFragment mContent = new HistoryFastNewsTabFragment();
        Bundle bd = new Bundle();
        bd.putString("titles", titles);
        bd.putString("tag", tag);
        mContent.setArguments(bd);
        return mContent;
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
        // Order matters: the arguments must be read before the adapter takes tag and the request
        // sends titles, and irc must hold the adapter before any reply arrives.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null)
            adapter.getPageBean().setRefresh(false);

        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Advanced before the request; if this page fails, setError undoes it, so the next
        // load-more asks for the same page again.
        page += 1;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (adapter != null)
            adapter.getPageBean().setRefresh(true);

        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }

    @Override
    public void setData(List<HistoryResultBean> data) {
        if (data!= null) {
            limit += 10;
            // The refresh flag decides between replacing rows and appending them; an empty append,
            // such as page 3 returning no items, shows THE_END.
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

            if(page == 1)
                adapter.getAll().clear();
        }
        // The empty or filled state follows the adapter's total size, not this batch, so an empty
        // later page leaves existing rows showing.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "question", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "question", "", irc);
        }
    }

    @Override
    public void setError(String msg) {
        irc.setRefreshing(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // A failed later page keeps the rows already shown and only toasts the message; a failed
        // first page clears the list and shows the error state.
        if (page > 1) {
            page -= 1;
            if (!TextUtils.isEmpty(msg))
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        if(adapter != null)
            adapter.clear();
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "question", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        // For a later page, load-more is switched off so no more pages are asked for, while
        // refresh stays on to start over.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            // The toast shows the fixed no_more text, and only when the server's message is
            // non-empty.
            if (!TextUtils.isEmpty(msg))
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
        } else {
            // An empty first page clears both the fragment's list and the adapter's rows before
            // the no-more state is shown.
            if (adapter.getPageBean().isRefresh())
                irc.setRefreshing(false);
            if (mList != null)
                mList.clear();
            if (adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "question", "", irc);
        }
    }
}
