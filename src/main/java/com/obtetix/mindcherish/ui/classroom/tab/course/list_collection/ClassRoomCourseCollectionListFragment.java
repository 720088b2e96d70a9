/*
 * Shows collected courses in a paged list and drives the presenter with a page counter. initView
 * reads the label id, builds the adapter, requests page 1 and only then attaches the listeners.
 * Load-more and refresh change page before each request. Results return through setData,
 * setNoMoreData and setDataFailure. These choose between append and replace from the adapter's
 * refresh flag, roll page back on failure and pick an empty or filled placeholder through
 * RecyclerHelper.
 */
package com.obtetix.mindcherish.ui.classroom.tab.course.list_collection;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;
import com.obtetix.mindcherish.ui.adapter.BuyCollectionAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomCourseCollectionListFragment extends BaseFragmentV4<ClassRoomCourseCollectionListPresenter> implements ClassRoomCourseCollectionListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irc)
    IRecyclerView irc;
    private BuyCollectionAdapter adapter;
    private String labelId = "";
    /**
     * The page last requested, starting at 1; setDataFailure lowers it again after a failed later
     * page.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    /**
     * This list is handed to the adapter only when the adapter is first created.
     */
    private List<BuyCollectionBean.DataBean.RowsBean> mList=new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    private void initAdapter() {
        irc.setRefreshEnabled(false);
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is reused when initAdapter runs again, so rows already loaded are kept.
        if (adapter == null) {
            adapter = new BuyCollectionAdapter(getActivity(),mList,"from_classroom_course");
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            labelId = arguments.getString("id");
        }

    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        if (getPresenter()!=null) {
            getPresenter().requestPresenterData(page, labelId);
        }
    }

    public static ClassRoomCourseCollectionListFragment newInstance(String id) {
        ClassRoomCourseCollectionListFragment fragment = new ClassRoomCourseCollectionListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // The label id must be read before initPresenter sends it with the first request.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }


    @Override
    public void onLoadMore(android.view.View loadMoreView) {
        // Clearing the refresh flag makes setData append the coming rows with addAll instead of
        // replacing them.
        if (adapter != null)
            adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is advanced before the request; a failure response undoes this.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (irc != null) {
            if (adapter != null)
                adapter.getPageBean().setRefresh(true);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            page = 1;
            initPresenter();
        }
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    public void setData(List<BuyCollectionBean.DataBean.RowsBean> data) {
        // For example, if the adapter holds 10 rows and page 2 returns 10 more, the refresh flag
        // is false, so addAll runs and the size becomes 20.
        if (data != null&&data.size()>0) {
            limit += 10;
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            } else {
                if (data.size() > 0) {
                    //添加
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(data);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // An empty or null result on a later page leaves the existing rows untouched; on page
            // 1 it empties the list.
            if (page == 1) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }

        }
        // The placeholder is chosen by the adapter's total row count after this update, not by the
        // size of this response.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "",
                    "from_classroom", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "",
                    "from_classroom", irc);
        }

    }

    @Override
    public void setDataFailure(String failureMsg) {
        // For example, if load-more raised page to 3 and the request fails, page returns to 2 so
        // the next load-more asks for 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
        if (!TextUtils.isEmpty(failureMsg)) {
            Toast.makeText(getActivity(), failureMsg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void setNoMoreData(String failureMsg) {
        // Past the first page, further loading is switched off and the local no_more text is shown
        // whenever the server sent a non-empty message. On page 1, the no-more placeholder is
        // shown instead.
        if (page > 1) {
            irc.setRefreshEnabled(false);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(failureMsg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }

        } else {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "",
                    "from_classroom", irc);
        }

    }
}
