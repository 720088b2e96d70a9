/*
 * Shows a paged, pull-to-refresh list of recommended circles for the label id passed as an
 * argument. initView reads the label id, creates the adapter, requests page 1 and then wires the
 * listeners. Each request passes the page and label id to the presenter, whose callbacks append
 * rows to the adapter and switch between the list, empty and error views through
 * HotCircleRecomdHelper. Requests here are not gated by isConnect; the callbacks and onDestroyView
 * only reset it.
 */
package com.obtetix.mindcherish.activity.my.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.activity.my.adapter.HotCircleRecomdAdapter;
import com.obtetix.mindcherish.activity.my.contract.HotCircleRecomdContract;
import com.obtetix.mindcherish.activity.my.helper.HotCircleRecomdHelper;
import com.obtetix.mindcherish.activity.my.presenter.HotCircleRecomdPresenter;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.custom.recycler.FullyLinearLayoutManager;
import com.obtetix.mindcherish.util.custom.refresh.FooterView;
import com.obtetix.mindcherish.util.custom.refresh.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 推荐关注---热门圈子推荐列表
 */

public class HotCircleRecomdListFragment extends BaseFragmentV4<HotCircleRecomdPresenter> implements HotCircleRecomdContract.View {

    /**
     * Bundle key for the label id, written by newInstance and read in initData.
     */
    public static final String LABEL_ID = "label_id";
    @BindView(R.id.fl_hot_circle_recomd)
    LinearLayout fl_hot_circle_recomd;

    @BindView(R.id.view_empty)
    LinearLayout view_empty;
    @BindView(R.id.ll_view_error)
    LinearLayout view_error;
    @BindView(R.id.recycler_view_hot_circle_recomd)
    RecyclerView recyclerView;
    @BindView(R.id.xrefresh_view_hot_circle_recomd)
    XRefreshView mXRefreshView;

    private HotCircleRecomdAdapter mAdapter;
    /**
     * One-based page to request next; refresh, retry and resume set it back to 1, and load-more
     * advances it.
     */
    private int page = 1;
    /**
     * Total from the latest callback; a value of 0 makes load-more mark loading complete and show
     * the no-more toast.
     */
    private int total = 0;
    private boolean isConnect = false;
    private String labelId="";
    /**
     * Holds only the rows of the latest response, while the adapter accumulates pages.
     */
    private List<FindCircleListsBean.DataBean.RowsBean> circleList=new ArrayList<>();

    /**
     * Passing the id through arguments lets the framework restore it when it recreates the
     * fragment.
     */
    public static HotCircleRecomdListFragment newInstance(String label_id) {
        HotCircleRecomdListFragment instance = new HotCircleRecomdListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LABEL_ID, label_id);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hot_circle_recomd;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void initView() {
        initData();//初始化数据
        initCircleAdapter();//初始化适配器
        initCircleListsRequest(page);//初始化请求数据
        initListener();//初始化监听器
    }

    private void initCircleAdapter() {
        // Created only once, so a recreated view keeps the rows already loaded.
        if (mAdapter == null) {
            mAdapter = new HotCircleRecomdAdapter(getActivity());
        }
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
    }


    /**
     * The offline toast tests the page field rather than pager; every caller here passes the
     * current page, so the two agree. Offline, the first page shows nothing and the views are left
     * as they are.
     */
    private void initCircleListsRequest(int pager) {
        if (NetworkUtils.isConnected()) {
            if (getPresenter() != null) {
                getPresenter().requestHotCircleRecomdListsData(pager,labelId);
            }
        } else {
            if (page > 1) {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.no_available_network), Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void initData() {
        // Without arguments, labelId stays empty.
        if (getArguments() != null) {
            labelId = getArguments().getString(LABEL_ID);
        }
    }

    private void initListener() {
        mXRefreshView.setCustomHeaderView(new HeaderView(getActivity()));
        mXRefreshView.setCustomFooterView(new FooterView(getActivity()));
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setAutoLoadMore(true);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more always advances the page, even while an earlier request is still
                // pending.
                page++;
                // total is read right after the request is sent, so it holds the value from the
                // previous callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        initCircleListsRequest(page);
                        mXRefreshView.stopLoadMore();
                        if (total == 0) {
                            mXRefreshView.setLoadComplete(true);
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                page = 1;
                // Clears a load-complete state left by an earlier empty load-more.
                mXRefreshView.setLoadComplete(false);
                // The reload is delayed by 1000 ms, and the refresh indicator stops once the
                // request is sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initCircleListsRequest(page);
                        mXRefreshView.stopRefresh();
                    }
                }, 1000);
            }
        });
        view_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying restarts from page 1.
                page = 1;
                initCircleListsRequest(page);
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isConnect = false;
        // Detaches the fragment hosted under the fl_hot_circle_recomd id; commitAllowingStateLoss
        // avoids the exception a plain commit throws after state is saved.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fl_hot_circle_recomd);
        if (fragment != null) {
            getActivity().getSupportFragmentManager().beginTransaction().detach(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 only when the adapter has no rows, so a list that already has rows is not
        // refetched on resume.
        if(mAdapter != null && mAdapter.getAllData().size() == 0){
            page=1;
            initCircleListsRequest(1);
        }
    }

    @Override
    public void setHotCircleRecomdListsData(List<FindCircleListsBean.DataBean.RowsBean> data, int total) {
        isConnect = false;
        this.total=total;
        // Page 1 replaces the adapter content, and later pages append to it; page 1 with 10 rows
        // and page 2 with 4 leaves 14 rows shown, while circleList holds 4.
        if (page == 1 && mAdapter != null) {
            mAdapter.clear();
        }
        if(circleList!=null){
            circleList.clear();
        }else{
            circleList = new ArrayList<>();
        }
        circleList.addAll(data);
        if(mAdapter != null){
            mAdapter.addAll(circleList);
        }
        // The visible state is chosen from circleList, which holds only the latest page.
        HotCircleRecomdHelper.setVisibleView2(circleList, getActivity(), view_empty, mXRefreshView, view_error);

    }

    @Override
    public void setNoMoreData(int total) {
        isConnect = false;
        this.total=total;
        // circleList is unchanged; only total and the visible state are refreshed.
        HotCircleRecomdHelper.setVisibleView2(circleList, getActivity(), view_empty, mXRefreshView, view_error);
    }

    @Override
    public void setError() {
        // No message is shown, and the rows and views remain as they were.
        isConnect = false;
    }

}
