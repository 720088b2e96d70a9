/*
 * Shows the expired asks in a pull-to-refresh, load-more list and drives paging through the
 * presenter. The url comes from the fragment arguments, and page tracks which page to request:
 * refresh resets it to 1, load-more raises it, and a failure on a later page lowers it again. The
 * adapter's page bean records whether the current request is a refresh, so setData replaces rows
 * on refresh and appends them otherwise. Empty, error and no-more results go to RecyclerHelper,
 * which switches the list between its filled and empty or failure display.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab3;

import android.annotation.SuppressLint;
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
import com.obtetix.mindcherish.bean.bean2.create.CreateAskExpireBean;
import com.obtetix.mindcherish.ui.adapter.CreateAskExpireAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CreateAskExpireFragment extends BaseFragmentV4<CreateAskExpirePresenter> implements CreateAskExpireContract.View,OnRefreshListener,OnLoadMoreListener{

    @BindView(R.id.irc)
    IRecyclerView irc;
    private CreateAskExpireAdapter adapter;
    /**
     * 1-based page number sent with each request; it holds the page of the latest request.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Stays empty until initIntent reads it from the arguments set by newInstance.
     */
    private String url="";
    /**
     * Handed to the adapter when the adapter is first created; setNoMore clears it when the first
     * page has no rows.
     */
    private List<CreateAskExpireBean.DataBean.RowsBean> rowsBeanList=new ArrayList<>();



    private void initAdapter(){
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));

        // An existing adapter and its rows are kept if the view is built again; only the layout
        // manager and the adapter binding are redone.
        if (adapter == null) {
            adapter = new CreateAskExpireAdapter(getActivity(), rowsBeanList, "1");
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);

    }

    private void initIntent(){
        if(getArguments()!=null){
            url=getArguments().getString("url");
        }
    }

    private void initListener(){
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    private void initPresenter(){
        if(getPresenter()!=null){
            getPresenter().requestPresenterData(url,page);
        }
    }

    /**
     * Puts the url in the arguments bundle, where initIntent reads it back, so it is kept when the
     * fragment is recreated.
     */
    public static CreateAskExpireFragment newInstance(String url) {
        CreateAskExpireFragment fragment = new CreateAskExpireFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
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

    /**
     * initIntent runs before initPresenter so the first request uses the real url rather than the
     * empty default, and initAdapter runs before it so the adapter exists when a result arrives.
     */
    @Override
    protected void initView() {
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    /**
     * Clearing the refresh flag makes the next setData append the page instead of replacing the
     * list.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null) {
            adapter.getPageBean().setRefresh(false);
        }

        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Example: with page 1 shown, this requests page 2.
        page++;
        initPresenter();

    }

    /**
     * Marks the request as a refresh so setData replaces the rows, then reloads from page 1 with
     * the load-more footer hidden.
     */
    @Override
    public void onRefresh() {
        if (irc != null) {
            if (adapter != null) {
                adapter.getPageBean().setRefresh(true);
            }
            irc.scrollToPosition(0);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            page = 1;
            initPresenter();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Non-empty data is either swapped in whole after a refresh or appended after a load-more. An
     * empty list on page 1 clears what was shown, while an empty later page leaves the rows as
     * they are. In every case the final adapter size picks the empty or filled display.
     */
    @Override
    public void setData(List<CreateAskExpireBean.DataBean.RowsBean> data) {
        if(data!=null&&data.size()>0){
            limit=limit+10;
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            } else {
                if (data.size()>0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(data);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }

            }
        }else{
            if(page==1){
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }

        if(adapter.getSize()<=0){
            RecyclerHelper.setSuccessOrFailure(false,getActivity(),"", "success_request","ask","", irc);
        }else{
            RecyclerHelper.setSuccessOrFailure(true,getActivity(),"", "success_request","ask","", irc);
        }
    }

    @Override
    public void setError(String errorMsg) {
        // The refresh spinner is stopped for failures on any page.
        irc.setRefreshing(false);
        if (page > 1) {
            // A failed later page keeps the rows already shown and allows that page to be retried.
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(errorMsg)) {
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A failed first page drops all rows and shows the error display with the message.
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false,getActivity(),errorMsg,"error_request","ask","", irc);

    }

    /**
     * On a later page, load-more is switched off so no further pages are asked for, and the fixed
     * no_more text is toasted only when the model sent a non-empty message. On page 1, the backing
     * list and the adapter are both emptied and the no-more display is shown.
     */
    @Override
    public void setNoMore(String msg) {

        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }

        } else {
            // Only a pull-to-refresh has a spinner to stop.
            if (adapter.getPageBean().isRefresh())
                irc.setRefreshing(false);
            if (rowsBeanList != null) {
                rowsBeanList.clear();
            }
            if (adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false,getActivity(),"","no_more_request","ask","", irc);
            irc.setRefreshEnabled(true);
        }
    }
}
