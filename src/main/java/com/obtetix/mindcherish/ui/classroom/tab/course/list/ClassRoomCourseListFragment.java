/*
 * Shows the courses for one label id and pages through them in batches of ten. The fragment keeps
 * the current page number and asks its presenter for that page on start and on each load-more.
 * Results come back through setData, setDataFailure or setNoMoreData. A refresh flag on the
 * adapter's page bean is set before each request, and it decides whether the next rows replace the
 * list or are appended to it.
 */
package com.obtetix.mindcherish.ui.classroom.tab.course.list;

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
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;
import com.obtetix.mindcherish.ui.adapter.BuyCourseAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomCourseListFragment extends BaseFragmentV4<ClassRoomCourseListPresenter>
        implements ClassRoomCourseListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irc)
    IRecyclerView irc;
    private BuyCourseAdapter adapter;
    /**
     * An empty or null id means the model sends no label filter.
     */
    private String labelId = "";

    /**
     * The 1-based page sent to the server. Load-more raises it, a failed load-more lowers it
     * again, and refresh sets it back to 1.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private List<BuyCourseBean.DataBean.RowsBean> mList = new ArrayList<>();

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void initView() {
        // initIntent must run before initPresenter so that the first request for page 1 already
        // carries the label id.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            labelId = bundle.getString("id");
        }
    }

    private void initAdapter() {
        irc.setRefreshEnabled(false);
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created only when absent, so a later call reuses the same adapter around
        // mList.
        if (adapter == null)
            adapter = new BuyCourseAdapter(getActivity(), mList, "from_classroom_course");
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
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

    public static ClassRoomCourseListFragment newInstance(String id) {
        ClassRoomCourseListFragment fragment = new ClassRoomCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadMore(View view) {
        // Clearing the refresh flag makes setData append the next rows instead of replacing them.
        if (adapter != null)
            adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Page is bumped before the request; a failed load steps it back in setDataFailure.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (irc != null) {
            // Setting the flag makes setData replace the whole list, and page goes back to 1 so
            // the first batch is fetched again.
            if (adapter != null)
                adapter.getPageBean().setRefresh(true);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            page = 1;
            initPresenter();
        }
    }

    @Override
    public void setData(List<BuyCourseBean.DataBean.RowsBean> list) {
        // A null or empty batch leaves the list alone except on page 1, where it empties the list.
        // For example, a refresh that returns no rows clears what was shown.
        if (null != list && list.size() > 0) {
            limit += 10;
            // When the flag is true the rows replace the list and the spinner stops. When it is
            // false they are appended and the load-more footer is hidden.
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
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }
        // The empty-state helper gets false when the adapter holds no rows after this batch and
        // true otherwise. For example, 10 rows on page 1 give true.
        if (adapter.getSize() <= 0) {
            //请求成功
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "", "from_classroom", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "", "from_classroom", irc);
        }
    }

    @Override
    public void setDataFailure(String failureMsg) {
        // Example: load-more raises page to 3 and the request fails. Page drops back to 2, so the
        // next load-more asks for page 3 again. A failure on page 1 leaves page at 1.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
        if (!TextUtils.isEmpty(failureMsg)) {
            Toast.makeText(getActivity(), failureMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setNoMoreData(String msg) {
        // After page 1 this ends paging: refresh and load-more are switched off. If the server
        // sent a message, a fixed "no more" string is shown in its place.
        if (page > 1) {
            irc.setRefreshEnabled(false);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg))
            Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
        } else {
            // On page 1 there are no courses at all, so the backing list and the adapter are both
            // emptied and the no-more empty state is shown.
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
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "", "from_classroom", irc);
        }
    }
}
