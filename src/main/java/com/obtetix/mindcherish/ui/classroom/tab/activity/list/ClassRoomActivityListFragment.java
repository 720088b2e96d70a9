/*
 * Shows a paged list of activities for the label id passed in through newInstance. initView reads
 * the arguments, builds the adapter, requests page 1 and then attaches the refresh and load-more
 * listeners. The field page is shared between the request paths and the result handlers. Load-more
 * advances it and refresh resets it. Results come back through the presenter. setData replaces or
 * appends rows according to the adapter's refresh flag, setDataFailure steps the page back, and
 * setNoMoreData disables further loading or shows an empty state.
 */
package com.obtetix.mindcherish.ui.classroom.tab.activity.list;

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
import com.obtetix.mindcherish.bean.bean2.buy.BuyActivityBean;
import com.obtetix.mindcherish.ui.adapter.BuyActivityAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomActivityListFragment extends BaseFragmentV4<ClassRoomActivityListPresenter> implements ClassRoomActivityListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irc)
    IRecyclerView irc;

    /**
     * One-based page index sent with each request; setNoMoreData does not roll it back.
     */
    private int page = 1;
    private int limit = 10;
    private BuyActivityAdapter adapter;
    /**
     * Overwritten in initIntent from the "id" argument. If that argument is missing the value
     * becomes null, and the model then sends "0".
     */
    private String labelId = "0";
    private int count = 0;
    private List<BuyActivityBean.DataBean.RowsBean> mList = new ArrayList<>();


    private void initAdapter() {
        // Pull-to-refresh is switched off here, so the list grows through load-more.
        irc.setRefreshEnabled(false);
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created only once; later calls reuse it along with the rows it already
        // holds.
        if (adapter == null) {
            adapter = new BuyActivityAdapter(getActivity(), mList, "from_classroom_activity");
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.labelId = bundle.getString("id");
        }
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(page, labelId);
        }
    }

    public static ClassRoomActivityListFragment newInstance(String labelId) {
        ClassRoomActivityListFragment fragment = new ClassRoomActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", labelId);
        fragment.setArguments(bundle);
        return fragment;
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
        // Arguments are read before the first request so that labelId is set. Listeners are
        // attached only after page 1 has been requested.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null) {
            // Marks the next result as an append rather than a replace; setData reads this flag
            // through isRefresh().
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is advanced before the request and is rolled back in setDataFailure if it fails.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (irc != null) {
            if (adapter != null) {
                adapter.getPageBean().setRefresh(true);
            }
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            // Resetting to 1 means an empty result will clear the list in setData.
            page = 1;
            initPresenter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setData(List<BuyActivityBean.DataBean.RowsBean> dataList) {
        // A non-empty result either replaces or appends rows, depending on the flag set by
        // onRefresh or onLoadMore. For example, after a load-more to page 3, up to ten rows are
        // appended below the rows already shown.
        if (dataList != null && dataList.size() > 0) {
            limit = limit + 10;
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(dataList);
            } else {
                if (dataList.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(dataList);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // An empty result empties the list only on page 1. On a later page the rows already
            // shown stay as they are.
            if (page == 1) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }
        // Shows the empty state when the adapter holds no rows, and the list otherwise. For
        // example, if page 1 returns zero rows, the adapter is cleared and this first branch is
        // taken.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "", "from_classroom", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "", "from_classroom", irc);
        }
    }

    @Override
    public void setDataFailure(String error) {
        // Only load-more pages are rolled back, so a retry asks for the same page again. A failed
        // first page leaves page at 1.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void setNoMoreData(String msg) {
        // On a later page, loading is disabled for the rest of this view's life. The toast text
        // comes from the no_more resource, and msg only decides whether the toast appears at all.
        // On page 1 the empty state is shown instead.
        if (page > 1) {
            irc.setRefreshEnabled(false);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "", "from_classroom", irc);
        }
    }
}
