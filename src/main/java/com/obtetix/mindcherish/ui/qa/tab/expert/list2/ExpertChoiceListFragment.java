/*
 * Shows question choice rows in a list with pull-to-refresh and load-more, and acts as the view
 * side of the contract. Refresh and load-more set the page number and a refresh flag on the
 * adapter's page bean, then ask the presenter for that page. The callbacks that come back later
 * use the flag to replace or append rows, step the page back after a failed later page, or switch
 * the list to an empty, error or end state.
 */
package com.obtetix.mindcherish.ui.qa.tab.expert.list2;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.obtetix.mindcherish.bean.bean2.qa.QuestionChoiceBean;
import com.obtetix.mindcherish.ui.adapter.ExpertChoiceAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class ExpertChoiceListFragment extends BaseFragmentV4<ExpertChoiceListPresenter> implements ExpertChoiceListContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * One-based page sent to the model: refresh resets it to 1, load-more raises it, and a failed
     * later page lowers it again.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private ExpertChoiceAdapter adapter;
    /**
     * Initial backing list given to the adapter; later changes go through the adapter.
     */
    private List<QuestionChoiceBean.DataBean.RowsBean> mList = new ArrayList<>();
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    public static ExpertChoiceListFragment newInstance() {
        ExpertChoiceListFragment fragment = new ExpertChoiceListFragment();
        return fragment;
    }
    @Override
    protected void initView() {
        // The adapter must exist before the first request, because setFeedListsData uses it
        // without a null check.
        initAdapter();
        initPresenter();
        initListener();
    }

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // An adapter kept from an earlier view is reused, so its rows survive when the view is
        // recreated.
        if(adapter == null){
            adapter = new ExpertChoiceAdapter(getActivity(),mList,"qa_question_choice");
        }
        //开启动画
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initListener() {
        if(irc != null){
            irc.setOnRefreshListener(this);
            irc.setOnLoadMoreListener(this);
        }
    }

    /**
     * Requests whatever page is current; nothing is requested while no presenter is attached.
     */
    private void initPresenter() {
        if(getPresenter() != null){
            getPresenter().requestFeedListsData(page);
        }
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
        if(adapter != null){
            // Clearing the flag makes setFeedListsData append the next result instead of replacing
            // the list.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        // The footer is left in LOADING while the next page is fetched.
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Example: after page 1 has loaded, a scroll to the bottom requests page 2.
        page ++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if(irc != null){
            if(adapter != null){
                adapter.getPageBean().setRefresh(true);
            }
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            // Load-more is turned back on here because setNoMore turns it off at the end of the
            // list.
            irc.setLoadMoreEnabled(true);
            page = 1;
            initPresenter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setFeedListsData(List<QuestionChoiceBean.DataBean.RowsBean> beans) {
        // A non-empty result either replaces all rows, after a refresh, or is appended after the
        // rows already shown.
        if(beans != null && beans.size() > 0){
            limit += 10;
            if(adapter.getPageBean().isRefresh()){
                irc.setRefreshing(false);
                adapter.replaceAll(beans);
            }else{
                if(beans.size() > 0){
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(beans);
                }else{
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);//没有更多数据
                }
            }
        }else{
            // An empty first page empties the adapter's list; an empty later page leaves the shown
            // rows as they are.
            if(page == 1){
                //删除原始mList里面的数据
                adapter.getAll().clear();
            }
        }
        // The adapter's size after the update decides whether the empty state or the list is
        // shown.
        if(adapter.getSize() <= 0){
            RecyclerHelper.setSuccessOrFailure(false,getActivity(),"","success_request","qa_question_choice","",irc);
        }else{
            RecyclerHelper.setSuccessOrFailure(true,getActivity(),"","success_request","qa_question_choice","",irc);
        }
    }

    @Override
    public void setError(String msg) {
        //设置无数据无网络加载时的样式
        //网络异常重新加载
        // A failed later page keeps the rows already shown and is asked for again on the next
        // scroll.
        if(page > 1){
            // Example: if page 3 fails, page goes back to 2, so the next load-more increments it
            // to 3 again.
            page --;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if(!TextUtils.isEmpty(msg)){
                Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if(adapter != null){
            // A failed first page clears all rows before showing the error view.
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false,getActivity(),msg,"error_request","qa_question_choice","",irc);
    }

    @Override
    public void setNoMore(String msg) {
        //没有更多数据
        if(page > 1){
            // After the last page, load-more stays off until onRefresh enables it again; refresh
            // stays available.
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            // The message only decides whether a toast appears; the toast text comes from the
            // no_more string resource.
            if(!TextUtils.isEmpty(msg)){
                //没有更多数据
                Toast.makeText(getActivity(),getResources().getString(R.string.no_more),Toast.LENGTH_SHORT).show();
            }
        }else{
            //刷新时返回无数据
            RecyclerHelper.setSuccessOrFailure(false,getActivity(),"","no_more_request","qa_question_choice","",irc);
        }
    }
}
