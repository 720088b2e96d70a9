/*
 * Shows one tab of visit history as a paged list with pull-to-refresh and load-more. initView
 * reads the arguments, builds the adapter, requests the first page through the presenter and only
 * then attaches the listeners. Refresh resets page to 1 and load-more raises it before each
 * request. The presenter answers with setData, setError or setNoMore, which update the adapter,
 * the footer and the empty state. The refresh flag on the adapter's page bean is set by each
 * gesture and decides whether new data replaces the list or extends it.
 */
package com.obtetix.mindcherish.ui.my.history.tab.article;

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
import com.obtetix.mindcherish.ui.adapter.HistoryArticleAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class HistoryArticleTabFragment extends BaseFragmentV4<HistoryArticleTabPresenter> implements HistoryArticleTabContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    /**
     * Sent as the first argument of every request, which the model puts in the query as the
     * article type; it stays empty if no arguments were given.
     */
    private String titles = "";
    private HistoryArticleAdapter adapter;
    /**
     * One-based number of the page most recently requested; setError and setNoMore compare it with
     * 1 to tell a first load from a later one.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    /**
     * Handed to the adapter and passed as the second argument of every request.
     */
    private String tag = "";
    private List<HistoryResultBean> mList = new ArrayList<>();


    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            // The adapter is built only once and is reused when the view is rebuilt; it is given
            // this fragment's own mList.
            adapter = new HistoryArticleAdapter(getActivity(), mList, tag);
        }
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        if (getArguments() != null) {
            titles = getArguments().getString("titles");
            tag = getArguments().getString("tag");
        }
    }

    private void initListener() {
        irc.setOnRefreshListener(HistoryArticleTabFragment.this);
        irc.setOnLoadMoreListener(HistoryArticleTabFragment.this);
    }

    private void initPresenter() {
        if (getPresenter() != null) {
            // Each call requests whatever page currently holds, so callers must change page first.
            getPresenter().requestPresenterData(titles, tag, page);
        }
    }

    public static HistoryArticleTabFragment newInstance(String titles, String tag) {
        HistoryArticleTabFragment fragment = new HistoryArticleTabFragment();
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
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // page moves forward before the request, and setError steps it back if the request fails.
        // For example, if page 3 fails, page returns to 2 and the next scroll asks for 3 again.
        page += 1;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // Restarting at page 1 also makes the presenter reset its date-header grouping.
        page = 1;
        initPresenter();
    }


    @Override
    public void setData(List<HistoryResultBean> mList) {
        // This parameter hides the field of the same name; it holds only the newly delivered
        // headers and rows.
        if (mList != null) {
            limit = limit + 10;
            // A refresh replaces the whole list with the new page. Otherwise an empty page marks
            // the footer as the end, and a non-empty page is appended.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(mList);
            } else {
                if (mList.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(mList);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else if (page == 1) {
            // A null list on the first page empties the adapter's backing list.
            adapter.getAll().clear();
        }
        // The empty or filled state depends on the adapter's total size after the update, not on
        // this page alone.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "question", "",irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "question", "",irc);
        }

    }


    @Override
    public void setError(String msg) {
        irc.setRefreshing(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // A failed later page keeps the rows already shown and only shows the message as a toast.
        if (page > 1) {
            page -= 1;
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A failed first page clears the list and shows the error state with the server's message.
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "question", "",irc);

    }

    @Override
    public void setNoMore(String msg) {
        // After the first page, no-more turns off further loading but leaves refresh on. The toast
        // shows a fixed string resource rather than msg, and page is not stepped back.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }
            // On the first page, no data empties both the fragment's list and the adapter's list
            // before the no-more state is shown.
            if (mList != null) {
                mList.clear();
            }
            if (adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "question", "",irc);
        }
    }


}
