/*
 * Shows a paged, pull-to-refresh list of the current user's questions waiting for an answer, and
 * lets the user send a reminder for one row. initView reads the endpoint URL from the arguments,
 * builds the adapter, asks the presenter for page 1 and then wires the listeners. Refresh and
 * load-more update the page counter and the adapter's page bean refresh flag before requesting
 * again. setData, setNoMore and setError read both back to decide whether to replace, append or
 * clear rows, and which empty state to show.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab1;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.create.CreateAskWaitBean;
import com.obtetix.mindcherish.ui.adapter.CreateAskWaitAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CreateAskWaitFragment extends BaseFragmentV4<CreateAskWaitPresenter> implements CreateAskWaitContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.irc)
    IRecyclerView irc;
    private CreateAskWaitAdapter adapter;
    /**
     * Next page to request, counting from 1. It is reset to 1 on refresh and incremented before
     * each load-more, and setData and setNoMore read it to tell a first page from a later one.
     */
    private int page = 1;

    private int limit = 10;

    private String url = "";

    /**
     * Handed to the adapter when it is built, and cleared when the adapter is rebuilt and when the
     * first page comes back with no more data.
     */
    private List<CreateAskWaitBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();

    private void initAdapter() {
        if (rowsBeanList != null) {
            rowsBeanList.clear();
        }

        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CreateAskWaitAdapter(getActivity(), rowsBeanList, "1");
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    /**
     * When no arguments were set, for example if the fragment was not created through newInstance,
     * url stays the empty string.
     */
    private void initIntent() {
        if (getArguments() != null) {
            this.url = getArguments().getString("url");
        }

    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        // Each row's alarm button opens a confirmation dialog; only the id is used, and the title
        // and position are ignored.
        adapter.setListener(new CreateAskWaitAdapter.CreateClickListener() {
            @Override
            public void setSendAlarmClick(String id, String title, int position) {
                showSendAlarmDialog(id);
            }
        });
    }

    private void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(url, page);
        }

    }

    private void initPresenterRemindAdd(String id) {
        if (getPresenter() != null) {
            getPresenter().requestPresenterRemindAddData(id);
        }

    }

    /**
     * Stores the URL in the arguments bundle under "url", which initIntent reads back when the
     * view is set up.
     */
    public static CreateAskWaitFragment newInstance(String url) {
        CreateAskWaitFragment createAskWaitFragment = new CreateAskWaitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        createAskWaitFragment.setArguments(bundle);
        return createAskWaitFragment;
    }

    /**
     * The reminder request is sent only from the positive button; cancelling just closes the
     * dialog.
     */
    private void showSendAlarmDialog(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("");
        builder.setMessage(getResources().getString(R.string.send_msg_alarm_only_day_one));
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.send_msg_alarm_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                initPresenterRemindAdd(id);
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Order matters: the URL must be read before the first request is sent, and the adapter must
     * exist before initListener attaches its click listener to it.
     */
    @Override
    protected void initView() {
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
        if (adapter != null) {
            // Passing false to the page bean marks the next result as an append rather than a
            // replace; setData reads it back through isRefresh().
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page number grows before the request is sent, so the first load-more asks for page
        // 2.
        page = page + 1;
        initPresenter();
    }

    /**
     * Returns early if the list view is not bound yet. It sets the refresh flag so that setData
     * replaces the rows, hides the footer and restarts from page 1.
     */
    @Override
    public void onRefresh() {
        if (irc == null) {
            return;
        }
        if (adapter != null) {
            adapter.getPageBean().setRefresh(true);
        }
        irc.scrollToPosition(0);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A non-empty list replaces the rows after a refresh, or is appended after a load-more. An
     * empty or null list clears the rows on page 1 and leaves them as they are on a later page.
     * Either way, the adapter size after the update decides the flag passed to RecyclerHelper.
     */
    @Override
    public void setData(List<CreateAskWaitBean.DataBean.RowsBean> list) {
        if (list != null && list.size() > 0) {
            limit = limit + 10;
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(list);
            } else {
                if (list.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(list);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            if (page == 1) {
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "ask", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "ask", "", irc);
        }
    }

    /**
     * Every failure reaches this method, including a failed reminder request. It stops the refresh
     * spinner, empties the list and shows the error state with the message.
     */
    @Override
    public void setError(String msg) {
        irc.setRefreshing(false);
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "ask", "", irc);
    }

    /**
     * On a later page the end of the list has been reached, so load-more is disabled and a fixed
     * no-more toast is shown if the server sent any message. On page 1 there are no rows at all,
     * so the backing list and the adapter are both cleared and the no-more empty state is shown.
     */
    @Override
    public void setNoMore(String msg) {
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                StringUtil.showCenterToast(getResources().getString(R.string.no_more));
            }
        } else {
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

    @Override
    public void setRemindAddData(String msg) {
        // Runs after the server accepted a reminder. It calls the adapter's setRefreshData, then
        // toasts the server message unless it is empty.
        adapter.setRefreshData();
        if (!TextUtils.isEmpty(msg)) {
            StringUtil.showCenterToast(msg);
        }
    }
}
