/*
 * Shows a user's recommendation feed in a pull-to-refresh, load-more list, requesting pages
 * through the presenter and rendering them with HomeAttentionAdapter. The isConnect flag lets one
 * request run at a time: feed, follow and score requests set it, and their result callbacks clear
 * it. While it is set, refresh and load-more are ignored. Paging state is page, the last item's id
 * and size. Refresh resets page and id, load-more advances page, and a failed load-more rolls page
 * back. The banner, live-preview and batch setters only store their lists, which the next feed
 * request then sends along.
 */
package com.obtetix.mindcherish.ui.my.ucenter.circleDynamic;

import android.app.Activity;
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
import com.aspsine.irecyclerview.animation.ScaleInAnimation;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionResultBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBatchADBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdLiveAdvanceBean;
import com.obtetix.mindcherish.ui.adapter.HomeAttentionAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class UcenterHomeRecomdFragment extends BaseFragmentV4<UcenterHomeRecomdPresenter> implements UcenterHomeRecomdContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.view_bottom)
    View view_bottom;
    /**
     * Created once in initAdapter over mList and reused if the view is set up again.
     */
    private HomeAttentionAdapter adapter;
    /**
     * One-based page number; 1 means a fresh load or refresh.
     */
    private int page=1;
    private int limit=10;
    private int count=0;
    private List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList=new ArrayList<>();
    private List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> liveAdvanceList=new ArrayList<>();
    private List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList=new ArrayList<>();
    private List<HomeRecomdBatchADBean.DataBean.RowsBean> batchRecomdADList=new ArrayList<>();
    /**
     * Initial backing list given to the adapter.
     */
    private List<HomeAttentionResultBean> mList=new ArrayList<>();
    /**
     * Set by dealAddData to the last row's id of each page and reset to empty on refresh.
     */
    private String id="";//查询的条件 最后一条数据的id
    /**
     * Before a request, 0 on page 1, else the adapter's item count; after a result, the number of
     * rows received.
     */
    private int size=0;
    private String userId="";
    private String tag="";
    /**
     * Row kind reported by the adapter's follow click; setAddAttentionData reads it to pick which
     * row kind to update.
     */
    private String attentionType;
    /**
     * Shared guard for feed, follow and score requests; while true, new requests of any of these
     * kinds are dropped.
     */
    private boolean isConnect=false;//判断是否已经连接数据

    public UcenterHomeRecomdFragment() {
    }

    /**
     * Staging list of wrapped rows for the current page, cleared before each result is converted.
     */
    private List<HomeAttentionResultBean> list=new ArrayList<>();
    /**
     * Points at the row list most recently delivered by the presenter.
     */
    private List<HomeAttentionBean.DataBean.RowsBean> dataList=new ArrayList<>();
    /**
     * userId and tag travel as arguments under the keys "userId" and "tag", which initIntent reads
     * back.
     */
    public static UcenterHomeRecomdFragment newInstance(Activity act, String userId, String tag) {
        UcenterHomeRecomdFragment fragment=new UcenterHomeRecomdFragment();
        Bundle bundle=new Bundle();
        bundle.putString("userId",userId);
        bundle.putString("tag",tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView() {
        // Order matters: arguments must be read before the first request, which sends userId and
        // tag, and the adapter must exist before the request and the listeners use it.
        initIntent();
        initAdapter();
        //初始化数据
        initPresenter();

        initListener();
    }

    //读取传入的参数
    private void initIntent() {
        // Without arguments userId and tag stay empty strings.
        if (getArguments()!=null){
            userId = getArguments().getString("userId");
            tag=getArguments().getString("tag");
        }
    }

    //数据处理，并且刷新数据
    private void dealAddData() {
        // Converts only when the staging list is empty (setFeedListsData clears it) and rows
        // exist; e.g. rows with ids a, b, c become three wrapped beans and id becomes "c", while a
        // null last id keeps the previous cursor.
        if (list!=null&&list.size()==0&&dataList!=null&&dataList.size()>0){
            for (int i = 0; i <dataList.size() ; i++) {
                String type = dataList.get(i).getType();
                HomeAttentionResultBean bean=new HomeAttentionResultBean();
                bean.setType(type);
                bean.setFeedListRows(dataList.get(i));
                list.add(bean);
                if ((dataList.size()-1)==i){
                    if (dataList.get(i).getId()!=null){
                        id=dataList.get(i).getId();//取最后一条数据的id
                    }
                }
            }
        }
        // Runs even when nothing was converted, so an empty page still reaches the list and,
        // during load-more, shows the end footer.
        dealResultListData(list);
    }

    //数据处理，并且刷新数据
    private void dealResultListData(List<HomeAttentionResultBean> list) {
        if (list!=null){
            limit=limit+10;
            // onRefresh sets the refresh flag and onLoadMore clears it, so a refresh replaces the
            // shown items while a load-more appends.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(list);
            } else if (list.size()>0){
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                adapter.addAll(list);
            } else {
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }else {
            if (page==1){
                adapter.getAll().clear();
            }
        }
        // The adapter's count after the update chooses between the empty-state view and the normal
        // list.
        if(adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(),"","success_request","home_recomd","",irc);
        }else{
            RecyclerHelper.setSuccessOrFailure(true, getActivity(),"","success_request","home_recomd","",irc);
        }
    }

    /**
     *控件监听
     */
    private void initListener() {
        if (irc!=null){
            irc.setOnRefreshListener(this);
            irc.setOnLoadMoreListener(this);
        }
        if (adapter!=null){
            // The adapter reports which button was clicked; the type is kept so the follow result
            // updates the right row kind.
            adapter.setListener(new HomeAttentionAdapter.BottomGoodClickListener() {
                @Override
                public void addAttentionClick(int hasAttention, String authorId, String type) {
                    //在adapter中判断是点击哪个attention按钮
                    attentionType=type;
                    initPresenterAddAttention(hasAttention,authorId);

                }
                @Override
                public void setGoodClick(String myScore, String archiveId) {
                    initPresenterScore(myScore,archiveId);
                }
            });
        }
    }

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            adapter = new HomeAttentionAdapter(getActivity(), mList,"home_recomd");
        }
        adapter.openLoadAnimation(new ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    /**
     *轮播图数据
     */
    private void initBannerPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestBannerData();
        }
    }

    /**
     * 直播动态数据
     */
    private void initLiveAdvancePresenter() {
        if (getPresenter() != null) {
            getPresenter().requestLiveAdvanceData();
        }
    }

    /**
     *   批量推荐数据
     */
    private void initBatchRecomdListsPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestBatchRecomdListsData(page);
        }
    }

    /**
     * 批量推荐广告
     */
    private void initBatchRecomdADListsPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestBatchRecomdADData();
        }
    }

    /**
     * 动态列表
     */
    private void initPresenter() {
        // Tells the server how many items are already shown, e.g. 20 after two pages of 10; a
        // refresh always starts from 0.
        if (page==1){
            size=0;
        }else {
            size=adapter.getAll().size();
        }
        // The flag is set before calling so a second trigger cannot issue a duplicate request
        // while this one runs.
        if (getPresenter() != null && !isConnect) {
            isConnect=true;
            getPresenter().requestFeedListsData(page,id,batchRecomdList,bannerList,liveAdvanceList,batchRecomdADList,size,userId,tag);
        }
    }

    /**
     * 关注
     */
    private void initPresenterAddAttention(int hasAttention, String authorId) {
        // A follow click while any request is running is dropped without feedback.
        if (getPresenter()!=null && !isConnect){
            isConnect=true;
            getPresenter().requestPresenterAddAttentionData(hasAttention,authorId);
        }
    }

    /**
     * 评分
     */
    private void initPresenterScore(String myScore, String archiveId) {
        // Same single-request guard as follow; the score click is lost if another request is
        // running.
        if (getPresenter()!=null && !isConnect){
            isConnect=true;
            getPresenter().requestPresenterScoreData(myScore,archiveId);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (isConnect){
            return;
        }
        if (adapter!=null){
            adapter.getPageBean().setRefresh(false);
        }

        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // page is advanced before the request; a load-more while another request is busy is
        // dropped above.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        // When busy, the spinner is stopped so it does not hang, and no request is sent.
        if (isConnect){
            irc.setRefreshing(false);
            return;
        }
        size=0;
        if (adapter!=null){
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page=1;//刷新初始化page是第一页
        id="";//刷新初始化id为空
        initPresenter();
    }

    @Override
    public void setFeedListsData(List<HomeAttentionBean.DataBean.RowsBean> rowsBeanList) {
        // Cleared first so later requests are allowed once this result is handled.
        isConnect=false;
        if (dataList!=null){
            dataList.clear();
        }
        dataList=rowsBeanList;
        if (list!=null){
            list.clear();
        }
        // rowsBeanList must be non-null; a null list would fail here.
        size=rowsBeanList.size();
        dealAddData();
    }

    @Override
    public void setError(String errorMessage) {
        isConnect=false;
        // A failed load-more rolls page back so the next load-more asks for the same page again,
        // e.g. page 3 fails, page becomes 2, the retry requests 3; shown items are kept.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(errorMessage)) {
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A first-page failure empties the list and shows the error state instead.
        if (adapter!=null){
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(),errorMessage,"error_request","home_recomd","",irc);
    }

    @Override
    public void setBannerData(List<HomeRecomdBannerBean.DataBean.RowsBean> rowsBeanList) {
        // The old list is emptied and the new reference kept; it is sent with the next feed
        // request.
        if (bannerList!=null){
            bannerList.clear();
        }
       bannerList=rowsBeanList;
    }

    /**
     * Failure leaves the previously stored banner list in place; the same holds for the other
     * empty failure setters below.
     */
    @Override
    public void setBannerFailure(String errorMessage) {

    }

    @Override
    public void setLiveAdvanceData(List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> dataBeanList) {
        if (liveAdvanceList!=null){
            liveAdvanceList.clear();
        }
        liveAdvanceList=dataBeanList;
    }

    @Override
    public void setLiveAdvanceFailure(String errorMessage) {

    }

    @Override
    public void setBatchRecomdListsData(List<BatchRecomdListsBean.DataBean.RowsBean> rowsBeanList) {

        if (batchRecomdList!=null){
            batchRecomdList.clear();
        }
        batchRecomdList=rowsBeanList;
    }

    @Override
    public void setBatchRecomdListsFailure(String errorMessage) {

    }

    @Override
    public void setBatchRecomdADData(List<HomeRecomdBatchADBean.DataBean.RowsBean> dataBeanList) {
        if (batchRecomdADList!=null){
            batchRecomdADList.clear();
        }
        batchRecomdADList=dataBeanList;
    }

    @Override
    public void setBatchRecomdADFailure(String errorMessage) {

    }

    @Override
    public void setNoMore(String string) {
        isConnect=false;
        RecyclerHelper.setUcenterNoRefresh(tag,irc,view_bottom);
        // On later pages load-more is switched off but refresh stays on; the toast shows a fixed
        // resource text, and only when a non-empty message arrives.
        if (page>1){
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(string)){
                Toast.makeText(getActivity(),getResources().getString(R.string.no_more),Toast.LENGTH_SHORT).show();
            }
        }else{
            // On the first page an empty no-more state is shown instead.
            RecyclerHelper.setSuccessOrFailure(false, getActivity(),"","no_more_request","home_recomd","",irc);
        }
    }

    @Override
    public void setAddAttentionData(int hasAttention) {
        isConnect=false;
        // attentionType was set by the click that started this request; "user" updates the
        // batch-recommendation user row, anything else updates the feed row.
        if (attentionType.equals("user")){
            adapter.setRefreshBatchRecomdUserAttentionData(hasAttention);
        }else{
            adapter.setRefreshAddAttentionData(hasAttention);
        }
    }

    @Override
    public void setAddAttentionErrorData(String errorMessage) {
        isConnect=false;
        if (!TextUtils.isEmpty(errorMessage)){
            Toast.makeText(getActivity(),errorMessage,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setScoreData(String string) {
        isConnect=false;
        // The server's returned string is passed to the adapter to update the score display.
        adapter.setRefreshScoreData(string);
    }

    @Override
    public void setScoreErrorData(String errorMessage) {
        isConnect=false;
        if (!TextUtils.isEmpty(errorMessage)){
            Toast.makeText(getActivity(),errorMessage,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
