/*
 * Shows a paged list of articles in a recycler with pull-to-refresh and load-more. initView reads
 * the arguments, builds the adapter and sends the first request through the presenter. The
 * presenter later calls back setData, setError or setNoMore. The page field and the isConnect flag
 * are shared by all these paths: page is the 1-based page sent to the server, and isConnect marks
 * a request in flight. Each of the three callbacks clears the flag, so a new request can only
 * start once the previous one has answered.
 */
package com.obtetix.mindcherish.ui.my.create.tab.article;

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
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.create.CreateArticleBean;
import com.obtetix.mindcherish.ui.adapter.CreateArticleAdapter;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class CreateArticleTabFragment extends BaseFragmentV4<CreateArticleTabPresenter> implements CreateArticleTabContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.view_bottom)
    View view_bottom;
    private String titles = "";
    private String userId = "";
    private int tabPos = 0;
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String url = "";
    private String tag = "";
    private CreateArticleAdapter adapter;
    private List<CreateArticleBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();
    /**
     * Set in initPresenter and cleared in each view callback; while true, refresh and load-more do
     * nothing.
     */
    private boolean isConnect = false;

    /**
     * The adapter is created only once, so a later initView reuses the existing adapter and its
     * rows instead of starting a new one.
     */
    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            adapter = new CreateArticleAdapter(getActivity(), rowsBeanList, tag);
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    /**
     * Must run before initAdapter and initPresenter, because tag goes to the adapter and url,
     * userId and titles go into the request.
     */
    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabPos = bundle.getInt("pos");
            titles = bundle.getString("titles");
            tag = getArguments().getString("tag");
            userId = bundle.getString("userId");

        }
        // An absent or empty userId falls back to the application's user id, turned into a string.
        if (TextUtils.isEmpty(userId)) {
            userId = MindApplication.getInstance().getUserid() + "";
        }

        // The request url is derived from the tab title, so each title maps to its own endpoint.
        url = CreateHelper.getCreateRequestUrl(getActivity(), titles);
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    /**
     * Sends a request for the current page only when none is outstanding; the flag stays set until
     * the model answers.
     */
    private void initPresenter() {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestPresenterData(tabPos, titles, url, page, userId, tag);
        }
    }

    /**
     * The bundle keys must match the ones read back in initIntent.
     */
    public static CreateArticleTabFragment newInstance(int pos, String titles, String tag, String userId) {
        CreateArticleTabFragment fragment = new CreateArticleTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putString("titles", titles);
        bundle.putString("tag", tag);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Marks the adapter state as not a refresh so that setData appends rows. It also advances the
     * page before requesting, for example from 1 to 2. While a request is running it does nothing,
     * so the page is not advanced twice.
     */
    public void initLoadMore() {
        if (!isConnect) {
            if (adapter != null) {
                adapter.getPageBean().setRefresh(false);
            }
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            page++;
            initPresenter();
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }


    /**
     * Order matters: arguments first, then adapter, then the first request; listeners are attached
     * last.
     */
    @Override
    protected void initView() {
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        initLoadMore();
    }

    /**
     * Flags the adapter state as a refresh so that setData replaces every row instead of
     * appending.
     */
    @Override
    public void onRefresh() {
        if (isConnect) {
            irc.setRefreshing(false);
            return;
        }
        if (adapter != null) {
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // Refresh restarts from page 1; it is skipped above while a request is still in flight.
        page = 1;
        initPresenter();
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Rows from a refresh replace the list; otherwise they are appended. For example, a refresh
     * returns 10 rows, then page 2 returns 10 more, which leaves 20 rows.
     */
    @Override
    public void setData(List<CreateArticleBean.DataBean.RowsBean> rowsBeans) {
        isConnect = false;
        // An empty result clears the list only on page 1; on a later page the rows shown and the
        // page number are left as they are.
        if (rowsBeans == null || rowsBeans.size() <= 0) {
            if (page == 1) {
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        } else {
            limit += 10;
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(rowsBeans);
            } else {
                if (rowsBeans.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(rowsBeans);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
        // The adapter's final size, not the size of this batch, decides between the empty state
        // and the list.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "article", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "article", "", irc);
        }
    }


    @Override
    public void setError(String str) {
        isConnect = false;
        irc.setRefreshing(false);
        // A failed later page keeps the rows already shown and can be loaded again.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(str)) {
                Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A failed first page or refresh clears the rows already shown before showing the error
        // state.
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), str, "error_request", "article", "", irc);
    }

    /**
     * On a later page, further load-more is switched off and the bottom view is handed to
     * RecyclerHelper. The toast shows the app's own no_more text and only appears when the server
     * sent a message. On page 1 the no-more empty state is shown instead.
     */
    @Override
    public void setNoMore(String message) {
        isConnect = false;
        if (page > 1) {
            RecyclerHelper.setUcenterNoRefresh(tag, irc, view_bottom);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "article", "", irc);
        }
    }
}
