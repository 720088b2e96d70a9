/*
 * Shows a paged list of collected courses in a recycler view and drives paging through the
 * presenter. Setup reads the label argument, builds the adapter, issues the page-1 request and
 * then wires the listeners. Refresh resets to page 1 and load-more advances the page. The
 * adapter's refresh flag, set before each request, tells setData whether to replace or append the
 * results. The failure and no-more callbacks adjust the page counter and the footer or empty
 * state.
 */
package com.obtetix.mindcherish.classroom_course.list_collection;

import android.os.Bundle;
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
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;
import com.obtetix.mindcherish.ui.adapter.BuyCollectionAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ZhuanlanListFragment extends BaseFragmentV4<ClassRoomCourseCollectionListPresenter> implements ClassRoomCourseCollectionListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irc)
    IRecyclerView irc;
    private BuyCollectionAdapter adapter;
    /**
     * Empty until initIntent copies the label argument; it becomes null if the argument bundle has
     * no entry for it.
     */
    private String labelId="";
    /**
     * One-based number of the page most recently requested.
     */
    private int page=1;
    private int limit=10;
    private int count=0;

    /**
     * Backing list handed to the adapter when the adapter is first created.
     */
    private List<BuyCollectionBean.DataBean.RowsBean> mList=new ArrayList<BuyCollectionBean.DataBean.RowsBean>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView() {
        // Order matters: the label must be read and the adapter attached before the first request,
        // whose results go into the adapter.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    //实例化
    public static ZhuanlanListFragment newInstance(String labelId) {
        ZhuanlanListFragment newFragment=new ZhuanlanListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("id",labelId);
        newFragment.setArguments(bundle);
        return  newFragment;
    }

    /**获取上下文传递的参数*/
    private void initIntent() {
        Bundle bundle=getArguments();
        if(bundle!=null){
            labelId=bundle.getString("id");
        }
    }
    private void initAdapter() {
        irc.setRefreshEnabled(false);
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created once and reused when the view is rebuilt.
        if (adapter==null){
            adapter=new BuyCollectionAdapter(getActivity(),mList,"from_classroom_course");
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }
    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }
    private void initPresenter() {
        if(getPresenter()!=null){
            getPresenter().requestPresenterData(page,labelId);
        }
    }

    @Override
    public void onRefresh() {
        if(irc!=null){

            if(adapter!=null){
                // Marks the coming response as a refresh, so setData replaces the rows instead of
                // appending them.
                adapter.getPageBean().setRefresh(true);
            }

            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            page=1;
            initPresenter();
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if(adapter!=null){
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page goes up before the request and is rolled back when the request fails.
        page++;
        initPresenter();

    }

    @Override
    public void setData(List<BuyCollectionBean.DataBean.RowsBean> list) {
        if(list!=null && list.size() > 0){
            // Grows by ten for every non-empty page received.
            limit=limit + 10;

            if(adapter.getPageBean().isRefresh()){
                irc.setRefreshing(false);
                adapter.replaceAll(list);
            }else{
                if(list.size()>0){
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(list);
                }else{
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }else{
            // An empty page 1 clears the rows shown; an empty later page leaves them as they are.
            if(page == 1) {
                adapter.getAll().clear();
            }
        }

        // The empty or success state follows the adapter's total size, not the size of this page.
        if(adapter.getSize() <= 0){
            RecyclerHelper.setSuccessOrFailure(false,getActivity(),"","success_request","","from_classroom",irc);
        }else{
            RecyclerHelper.setSuccessOrFailure(true,getActivity(),"","success_request","","from_classroom",irc);
        }

    }
    @Override
    public void setDataFailure(String failureMsg) {
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // For example, a failed request for page 3 drops the counter to 2, so the next load-more
        // asks for page 3 again. Page 1 is never decremented.
        if(page>1){
            page--;
        }
        if(!TextUtils.isEmpty(failureMsg)){
            StringUtil.showCenterToast(failureMsg);
        }
    }


    @Override
    public void setNoMoreData(String failureMsg) {
        // On a later page, both refresh and load-more are disabled, and a fixed no-more text is
        // shown whenever the server sent a non-empty message. On page 1 the list shows its no-more
        // state instead.
        if (page>1){
            irc.setRefreshEnabled(false);
            irc.setLoadMoreEnabled(false);

            if(!TextUtils.isEmpty(failureMsg)){
                StringUtil.showCenterToast(getResources().getString(R.string.no_more));
            }
        }else {
            RecyclerHelper.setSuccessOrFailure(false,getActivity(),"","no_more_request","","from_classroom",irc);
        }

    }



    @Override
    protected BaseView getViewImp() {
        return this;
    }

}
