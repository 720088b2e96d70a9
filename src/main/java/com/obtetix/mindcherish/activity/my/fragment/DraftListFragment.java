/*
 * Shows one user's drafts of a single kind (answers, questions, circle tweets or circle articles)
 * in a paged, pull-to-refresh list and lets each row be deleted. initView reads the fragment
 * arguments, builds the adapter, requests page 1 and then wires the listeners, in that order
 * because the adapter type depends on the arguments and the delete listener needs the adapter.
 * Requests go through the presenter, whose callbacks below fill or trim the adapter and switch
 * between the list, empty and error views. The isConnect flag allows only one list or delete
 * request to be outstanding at a time, and every callback clears it.
 */
package com.obtetix.mindcherish.activity.my.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.helper.RecyclerViewDecorationHelper;
import com.obtetix.mindcherish.activity.my.contract.DraftListContract;
import com.obtetix.mindcherish.activity.my.helper.DraftHelper;
import com.obtetix.mindcherish.activity.my.presenter.DraftListPresenter;
import com.obtetix.mindcherish.adapter.DraftAdapter;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.rows.DraftListRow;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.custom.recycler.FullyLinearLayoutManager;
import com.obtetix.mindcherish.util.custom.refresh.FooterView;
import com.obtetix.mindcherish.util.custom.refresh.HeaderView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * Description: 草稿列表
 */

public class DraftListFragment extends BaseFragmentV4<DraftListPresenter> implements DraftListContract.View, DraftAdapter.ItemDeleteListen{

    /**
     * Accepted values of the selectType argument; initAdapter maps them to adapter types 1 to 4.
     */
    public static final String ANSWER = "answer";
    public static final String QUESTION = "question";
    public static final String CIRCLE_TWEET = "circle_tweet";
    public static final String CIRCLE_ARTICLE = "circle_article";
    @BindView(R.id.view_empty)
    LinearLayout view_empty;
    @BindView(R.id.ll_view_error)
    LinearLayout view_error;
    @BindView(R.id.recycler_view_notify)
    RecyclerView recyclerView;
    @BindView(R.id.xrefresh_view_notify)
    XRefreshView mXRefreshView;
    /**
     * True while a list or delete request is outstanding; it is set just before the presenter is
     * called and reset in each presenter callback.
     */
    private boolean isConnect = false;
    /**
     * One-based page to request next; refresh, retry and resume set it back to 1, and load-more
     * advances it.
     */
    private int page = 1;
    /**
     * Total reported by the latest callback; a value of 0 makes load-more mark loading complete
     * and show the no-more toast.
     */
    private int total = 0;
    /**
     * Holds only the rows from the most recent response, not the whole list the adapter shows.
     */
    private List<DraftListRow> list = new ArrayList<>();
    private DraftAdapter adapter;
    /**
     * Bundle keys written by newInstance and read back by initData.
     */
    private static final String USER_ID = "userId";
    private static final String CIRCLE_ID = "circleId";
    private static final String SELECT_TYPE = "selectType";
    private String userId="";
    private String circleId="";
    /**
     * Adapter position of the row whose delete was last requested; setDraftDeleteData reads it
     * back because the delete callback carries no position.
     */
    private int adapterPosition;
    private String selectType;//选择的类型：回答、提问、圈子动态、圈子文章。

    private SpaceDecoration itemDecoration;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_notify;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void initView() {
        initData();//初始化数据
        initAdapter();//初始化适配器
        initRequest(page);//初始化请求数据
        initListener();//初始化监听器
    }

    /**
     * The adapter is created only once, and only while attached to an activity, so a recreated
     * view reuses the rows already loaded.
     */
    private void initAdapter() {
        if (adapter == null && getActivity() != null) {
            adapter = new DraftAdapter(getActivity(),circleId);
        }
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // selectType must be non-null here; an empty or unknown value leaves the adapter type
        // unchanged, while for example QUESTION gives type 2.
        if(selectType.equals(ANSWER)){//回答
            adapter.setType(1);
        }else if(selectType.equals(QUESTION)){//提问
            adapter.setType(2);
        }else if(selectType.equals(CIRCLE_TWEET)){//圈子动态
            adapter.setType(3);
        }else if(selectType.equals(CIRCLE_ARTICLE)){//圈子文章
            adapter.setType(4);
        }
        RecyclerViewDecorationHelper.addRecyclerDecoration(itemDecoration, recyclerView, 2);
    }

    /**
     * Without arguments, selectType becomes empty so no adapter type is set, userId falls back to
     * the application's user id as text, and circleId stays empty.
     */
    private void initData() {
        if (getArguments() != null) {
            selectType = getArguments().getString(SELECT_TYPE);
            userId = getArguments().getString(USER_ID);
            circleId = getArguments().getString(CIRCLE_ID);
        }else{
            selectType = "";
            userId = ""+ MindApplication.getInstance().getUserid();//默认用户id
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
                // The page advances before the request is made, so a load-more while one is
                // already in flight is dropped without advancing it.
                if (isConnect) {
                    mXRefreshView.stopLoadMore();
                    return;
                }
                page++;
                // The request is posted rather than run inline, and stopLoadMore follows at once;
                // the total check reads whatever the latest callback stored, which can come from
                // before this page's response.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        initRequest(page);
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
                // Clears a load-complete state left by an earlier empty load-more, so loading
                // further pages works again after a refresh.
                mXRefreshView.setLoadComplete(false);
                // The reload is delayed by 1000 ms, and the refresh indicator stops once the
                // request has been sent, not when its data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initRequest(page);
                        mXRefreshView.stopRefresh();
                    }
                }, 1000);
            }
        });
        // Tapping the error view retries from the first page.
        view_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                initRequest(page);
            }
        });

        // Needs a non-null adapter, so initAdapter must have run first.
        adapter.setOnItemDeleteClickListener(this);
    }

    /**
     * On page 1 the list is emptied before the isConnect check, so it is cleared even when a
     * request is already pending and this one is skipped.
     */
    private void initRequest(int pager) {
        if (NetworkUtils.isConnected()) {
            if (pager == 1) {
                if (list == null) {
                    list = new ArrayList<>();
                } else {
                    list.clear();
                }
            }
            if (getPresenter() != null && !isConnect) {
                isConnect = true;
                getPresenter().requestDraftData(pager,selectType);
            }
        } else {
            // Offline, only later pages get a toast, and for any page the state views are updated
            // from the current list through DraftHelper.
            if (pager > 1) {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.no_available_network), Toast.LENGTH_SHORT).show();
            }
            DraftHelper.setVisibleView(list, getActivity(), view_empty, mXRefreshView, view_error);
        }

    }

    /**
     * 获取实例
     * @param selectType 选择的类型：回答、提问、圈子动态、圈子文章。
     * @param userId 用户id
     * @param circleId 圈子id
     */
    public static DraftListFragment newInstance(String selectType, String userId, String circleId) {
        // The values go into the arguments Bundle so that the framework can restore them when it
        // recreates the fragment.
        DraftListFragment instance = new DraftListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SELECT_TYPE,selectType);
        bundle.putString(USER_ID, userId);
        bundle.putString(CIRCLE_ID, circleId);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Uses the same isConnect flag as list loading, so a delete tapped while a page is loading is
     * ignored, and a list request made while a delete is pending is also skipped.
     */
    private void requestDelete(String id) {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestDraftDeleteData(id);
        }
    }

    /**
     * Inflates and injects this fragment's views through xUtils and returns the root view.
     */
    private View setView(LayoutInflater inflater, ViewGroup container) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches whatever fragment sits in the activity's notify container;
        // commitAllowingStateLoss lets this run after the activity has saved its state, where a
        // plain commit would throw.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.ll_fragment_notify_container);
        if (fragment != null) {
            getActivity().getSupportFragmentManager().beginTransaction().detach(fragment).commitAllowingStateLoss();
        }
        RecyclerViewDecorationHelper.removeRecyclerDecoration(itemDecoration, recyclerView);
    }
    /**
     * 列表删除点击监听器
     */
    @Override
    public void onItemDeleteListener(DraftListRow data, int pos) {
        // The position is stored before the request, even when the row has no id and nothing is
        // deleted.
        adapterPosition = pos;
        if (data != null && data.getId() != null) {//删除草稿
            requestDelete(data.getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after initView, so a resume before that does nothing, and later
        // resumes reload page 1.
        if(adapter != null){
            page = 1;
            initRequest(1);//刷新数据
        }
    }

    @Override
    public void setDraftData(List<DraftListRow> data,int total) {
        isConnect = false;
        this.total=total;
        // Page 1 replaces the adapter content, and later pages append to it; page 1 with 10 rows
        // followed by page 2 with 5 leaves 15 in the adapter but only 5 in list.
        if (page == 1 && adapter != null) {
            adapter.clear();
        }
        if(list!=null){
            list.clear();
        }else{
            list = new ArrayList<>();
        }

        list.addAll(data);
        if(adapter != null){
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // The visible state is chosen from list, so it reflects only the latest page.
        DraftHelper.setVisibleView(list, getActivity(), view_empty, mXRefreshView, view_error);

    }

    @Override
    public void setDraftDeleteData() {
        isConnect = false;
        if(adapter != null){
            // Converts the stored adapter position into a data index; with one header, a tap at
            // position 3 removes item 2.
            adapter.remove(adapterPosition - adapter.getHeaderCount());
            adapter.notifyDataSetChanged();
        }
        //当只有一条草稿的时候，进行空提示判断
        if(adapter.getAllData().size()==0&&adapterPosition==0){
            if(list!=null){
                list.clear();
                DraftHelper.setVisibleView(list, getActivity(), view_empty, mXRefreshView, view_error);
            }
        }
    }

    @Override
    public void setNoMoreData(int total) {
        // The list is unchanged; only total and the view state are updated.
        isConnect = false;
        this.total=total;
        DraftHelper.setVisibleView(list, getActivity(), view_empty, mXRefreshView, view_error);
    }

    @Override
    public void setError(String msg) {
        // Clears the flag so that a retry can proceed; the loaded rows and visible views stay as
        // they were.
        isConnect = false;
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

}
