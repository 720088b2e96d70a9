/*
 * Shows one tab of the expert list as a paged list with pull-to-refresh and load-more. The
 * fragment keeps the current page number. On start, refresh, load-more or a new category choice,
 * it asks the presenter for that page with its tab position and classify ids. The answers come
 * back through setFeedListsData, setError or setNoMore. The adapter's refresh flag, set by
 * onRefresh and cleared by onLoadMore, decides whether rows replace the list or extend it. The
 * error and no-more handlers branch on page, so it has to match the request in flight.
 */
package com.obtetix.mindcherish.ui.qa.tab.expert.list1;

import android.content.Intent;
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
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionExpertAllBean;
import com.obtetix.mindcherish.ui.adapter.ExpertAllListAdapter;
import com.obtetix.mindcherish.ui.helper.QAHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class ExpertAllListFragment extends BaseFragmentV4<ExpertAllListPresenter> implements ExpertAllListContract.View,OnRefreshListener,OnLoadMoreListener {

    @BindView(R.id.irc)
    IRecyclerView irc;

    private ExpertAllListAdapter adapter;

    //当前页码
    private int page=1;
    //分页note
    private int limit=10;
    //数据总条数
    private int count=0;
    private List<QuestionExpertAllBean.DataBean.RowsBean> mList=new ArrayList<>();


    /**
     * Sets the order sent to the server: 0, 1 and 2 each pick a fixed ordering, and any other
     * value filters by classifyIds instead.
     */
    private int tabPos=0;
    /**
     * Categories picked in the chooser screen; onActivityResult refills this list, and setNoMore
     * clears it when the first page is empty.
     */
    private List<HomeClassifyListBean.DataBean.RowsBean> classifyAdapterList=new ArrayList<>();
    /**
     * Comes from the "id" argument at start and is rebuilt after each category choice; the model
     * sends it only when tabPos is not 0, 1 or 2 and the string is not empty.
     */
    private String classifyIds="";
    @BindView(R.id.ll_container)
    LinearLayout ll_container;



    /**
     * 初始化adapter
     */
    private void initAdapter(){
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is made only once, so a later call to initAdapter reuses it and its rows.
        if(adapter==null){
            adapter=new ExpertAllListAdapter(getActivity(),mList);
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initIntent(){
        // Without arguments the defaults stay: tab 0 and an empty classify id string.
        if(getArguments()!=null){
            tabPos = getArguments().getInt("pos");
            classifyIds=getArguments().getString("id");
        }
    }

    /**
     * 初始化监听
     */
    private void initListener(){
        if(irc!=null) {
            irc.setOnRefreshListener(this);
            irc.setOnLoadMoreListener(this);
        }
    }

    private void initPresenter(){
        // Sends whatever page holds, so callers set it first: 1 on refresh, one higher on
        // load-more. With no presenter nothing is requested.
        if(getPresenter()!=null){
            getPresenter().requestFeedListsData(page,tabPos,classifyIds);
        }
    }


    /**
     * initIntent reads back the "pos" and "id" keys stored here when the view is built.
     */
    public static ExpertAllListFragment newInstance(int pos,String id) {
        ExpertAllListFragment fragment=new ExpertAllListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("pos",pos);
        bundle.putString("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView() {
        // Order matters: the arguments are read before the first request so it uses the right tab
        // and ids, and the adapter exists before any result handler uses it.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the category chooser's return (request code 1, result code 0). The chosen list
        // replaces the old one, the ids string is rebuilt from it, and the list reloads from page
        // 1. A null intent or a missing extra leaves no categories chosen.
        if(requestCode==1&&resultCode==0){
            if(classifyAdapterList!=null){
                classifyAdapterList.clear();
            }else{
                classifyAdapterList=new ArrayList<>();
            }

            ArrayList<HomeClassifyListBean.DataBean.RowsBean> choose_classify_list=new ArrayList<>();
            if(data==null||data.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST")==null){
            }else{
                choose_classify_list = data.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST");
            }
            if(choose_classify_list!=null&&choose_classify_list.size()>0){
                classifyAdapterList.addAll(choose_classify_list);
            }

            classifyIds= QAHelper.setClassifyIds(classifyAdapterList);

            onRefresh();
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if(adapter!=null) {
            // Clearing the refresh flag makes setFeedListsData append the next page instead of
            // replacing the list.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // page is raised before the request; if this page fails, setError lowers it again so the
        // next scroll asks for the same page.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (irc!=null) {
            if (adapter != null) {
                // With the refresh flag set, the answer replaces all rows.
                adapter.getPageBean().setRefresh(true);
            }
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            // Turns load-more back on, since setNoMore switches it off after the last page.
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
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    public void setError(String msg) {
        // A failed later page keeps the rows already shown and is asked for again on the next
        // scroll.
        if(page>1){
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if(!TextUtils.isEmpty(msg)){
                Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // On the first page the old rows are dropped and the helper shows the error state with
        // msg.
        if(adapter!=null){
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false,getActivity(),msg,"error_request", "qa_question","",irc);
    }

    @Override
    public void setFeedListsData(List<QuestionExpertAllBean.DataBean.RowsBean> data) {
        //数据返回，如果是第一页，则清除之前的数据
        if(data!=null&&data.size()>0){
            limit+=10;
            // The last onRefresh or onLoadMore decides between replace and append; a refresh also
            // stops the pull spinner.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            }else{
                if(data.size()>0){
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(data);
                }else{
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }else{
            // An empty answer for page 1 clears the adapter's rows; on a later page the rows
            // already shown stay.
            if(page==1) {
                adapter.getAll().clear();
            }
        }

        // The helper then shows either the empty state or the list, depending on whether the
        // adapter still holds rows.
        if (adapter.getSize()<=0){
            RecyclerHelper.setSuccessOrFailure(false,getActivity(),"","success_request", "qa_question","",irc);
        }else{
            RecyclerHelper.setSuccessOrFailure(true,getActivity(),"","success_request", "qa_question","",irc);
        }
    }

    @Override
    public void setNoMore(String msg) {
        // On a later page, no-more ends paging: load-more stays off until the next refresh, and a
        // generic no-more toast appears only when the server sent a message. page is not lowered
        // here.
        if(page>1){
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if(!TextUtils.isEmpty(msg)){
                Toast.makeText(getActivity(),getResources().getString(R.string.no_more),Toast.LENGTH_SHORT).show();
            }
        }else{
            // On the first page it means there are no experts: the spinner stops, the chosen
            // categories and rows are cleared, and the helper shows the no-more state.
            if(adapter.getPageBean().isRefresh()){
                irc.setRefreshing(false);
            }
            if(classifyAdapterList!=null){
                classifyAdapterList.clear();
            }
            if(adapter!=null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false,getActivity(),"","no_more_request", "qa_question","",irc);
        }
    }

}
