/*
 * Shows one tab of the home article list: a pull-to-refresh, load-more list filtered by a label
 * id. When the label id is empty or null, the tab also has a banner header. Without a label, each
 * start or refresh loads the banner first, and the first page is requested only after the banner
 * succeeds or fails. With a label, the page is requested directly. Paging state is held in page
 * and in the adapter's refresh flag. The View callbacks update the rows and the empty state, and
 * tell the parent fragment when a first page has settled.
 */
package com.obtetix.mindcherish.ui.home.tab.article.list;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.obtetix.mindcherish.bean.bean2.BannerBean2;
import com.obtetix.mindcherish.bean.bean2.create.CreateArticleBean;
import com.obtetix.mindcherish.ui.adapter.CreateArticleAdapter;
import com.obtetix.mindcherish.ui.helper.MyHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.home.tab.article.HomeArticleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页文章列表
 */
public class HomeArticleListFragment extends BaseFragmentV4<HomeArticleListPresenter> implements HomeArticleListContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.irc)
    IRecyclerView irc;
    /**
     * Empty or null means all labels. That turns on the banner header and leaves label_id out of
     * the request.
     */
    private String labelId = "";//文章标签id
    /**
     * The 1-based page number sent with each list request. Refresh resets it to 1 and load-more
     * raises it.
     */
    private int page=1;
    private int limit=10;

    private int count = 0;
    private LinearLayout ll_container_banner;
    private ViewPager bannerViewPager;
    private RecyclerView bannerRecycleView;
    private List<BannerBean2.BannerData.BannerRows> bannerRowsList = new ArrayList<>();
    private List<String> bannerTitles = new ArrayList<>();
    private List<CreateArticleBean.DataBean.RowsBean> mList =new ArrayList<>();
    private CreateArticleAdapter adapter;



    /**
     * The label id is stored under the "id" key, which initIntent reads back. Pass empty or null
     * to get the all-labels tab with the banner.
     */
    public static HomeArticleListFragment newInstance(String labelId) {
        HomeArticleListFragment fragment = new HomeArticleListFragment();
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
    protected void initView() {
        // The arguments must be read first, because both the header setup and the choice of first
        // request depend on labelId.
        initIntent();
        //设置adapter
        initAdapter();
        // Without a label, the list request waits for the banner reply. setBannerData or
        // setBannerDataFailure then triggers it.
        if (TextUtils.isEmpty(labelId)) {
            //全部 (获取banner)
            initPresenterBanner();

        } else {
            //获取列表
            initPresenter();
        }

        initListener();
    }



    @Override
    protected BaseView getViewImp() {
        return this;
    }

    //请求列表
    private void initPresenter() {
        // If no presenter is attached, the request is skipped without any error.
        if (getPresenter() != null) {
            // The current page is sent, so callers must set page before calling this.
            getPresenter().requestPresenterData(page,labelId);
        }
    }

    //获取banner
    private void initPresenterBanner() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterBannerData();
        }
    }

    private void initAdapter() {
        // The banner views are bound only here. On labelled tabs they stay null, and the banner
        // callbacks are not reached because no banner request is made.
        if (TextUtils.isEmpty(labelId)) {
            //全部标签(添加banner数据)
            View headerView = getLayoutInflater().inflate(R.layout.view_banner_home_article, null);
            irc.addHeaderView(headerView);
            initBindBannerHeaderView(headerView);
        }
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));

        // If initView runs again on the same fragment instance, the existing adapter and its rows
        // are reused.
        if(adapter == null) {
            adapter = new CreateArticleAdapter(getActivity(), mList,"from_home_article");
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initBindBannerHeaderView(View headerView) {
        bannerViewPager = (ViewPager) headerView.findViewById(R.id.bannerViewPager);
        bannerRecycleView = (RecyclerView) headerView.findViewById(R.id.bannerRecycleView);
        ll_container_banner = (LinearLayout) headerView.findViewById(R.id.ll_container_banner);
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            labelId = bundle.getString("id");
        }
    }

    private void initListener() {
        if(irc!=null){
            irc.setOnRefreshListener(this);
            irc.setOnLoadMoreListener(this);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Clearing the refresh flag makes setData append the next page instead of replacing the
        // list.
        if(adapter!=null){
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Page advances before the request is sent; a failed load-more rolls it back.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        irc.setRefreshing(true);
        irc.scrollToPosition(0);
        if (adapter != null) {
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // Load-more is switched back on here because setNoMoreData turns it off after the last
        // page.
        irc.setLoadMoreEnabled(true);
        // Refresh always restarts from the first page. On the all-labels tab the list request
        // follows the banner reply.
        page=1;
        if (TextUtils.isEmpty(labelId)) {
            //全部标签(刷新banner数据)
            initPresenterBanner();
        } else {
            initPresenter();
        }
    }

    @Override
    public void setBannerData(List<BannerBean2.BannerData.BannerRows> data) {
        // A null reply keeps the earlier banner rows.
        if (data != null) {
            bannerRowsList = data;
        }
        if(bannerRowsList != null && bannerRowsList.size() > 0){
            for(int i = 0; i < bannerRowsList.size(); i++){
                if(bannerRowsList.get(i).getTitle() != null) {
                    bannerTitles.add(bannerRowsList.get(i).getTitle());
                }else{
                    bannerTitles.add("");
                }
            }
        }
        // Draws the banner into the header views bound in initBindBannerHeaderView.
        MyHelper.initBannerView(bannerRowsList, ll_container_banner, bannerViewPager, bannerRecycleView, getActivity());
        //banner 加载完后，请求列表数据
        initPresenter();
    }

    @Override
    public void setBannerDataFailure(String failureMsg) {
        //隐藏banner
        ll_container_banner.setVisibility(View.GONE);
        //请求列表数据
        initPresenter();
    }

    @Override
    public void setData(List<CreateArticleBean.DataBean.RowsBean> data) {
        // Rows replace the list while the refresh flag set by onRefresh is on, and are appended
        // after onLoadMore clears it. For example, a refresh with 10 rows shows 10, and a
        // following load-more with 10 rows grows the list to 20.
        if(data!=null&&data.size()>0){
            limit+=10;
            if(adapter.getPageBean().isRefresh()){//是刷新
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            }else{
                if(data.size()>0){//说明还有下一页
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(data);
                }else{//最后一页
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }else{
            // An empty or null reply clears the shown rows only on page 1. On later pages the rows
            // stay.
            if(page==1){
                adapter.getAll().clear();
            }
        }
        // The empty or success state is chosen by the adapter's size after the update, not by the
        // size of this reply.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "", "", irc);
        }
        // Only the first page reports to the parent. The parent must be a HomeArticleFragment or
        // the cast throws.
        if(page == 1){
            ((HomeArticleFragment)getParentFragment()).onFinishRefreshArticleList();
        }

    }

    @Override
    public void setDataFailure(String failureMsg) {
        irc.setRefreshing(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // On page 3, for example, a failure sets page back to 2, so the next load-more asks for
        // page 3 again. A failed first page only reports to the parent.
        if(page == 1){
            ((HomeArticleFragment)getParentFragment()).onFinishRefreshArticleList();
        } else {
            page--;
        }
    }

    @Override
    public void setNoMoreData(String failureMsg) {
        irc.setRefreshing(false);
        // After a load-more, load-more stays off until the next refresh, and a toast appears only
        // if the server sent a message. On page 1 the list shows its no-more state instead.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if(!TextUtils.isEmpty(failureMsg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            RecyclerHelper.setSuccessOrFailure(false,getActivity(),"","no_more_request","","",irc);
            ((HomeArticleFragment)getParentFragment()).onFinishRefreshArticleList();
        }
    }
}
