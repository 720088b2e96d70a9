/*
 * Shows a pull-to-refresh, load-more list of articles, with a banner header only when no label id
 * was passed in the arguments. On start and on refresh, the banner variant first requests banners
 * and requests page 1 only once the banner success or failure callback returns, while the labelled
 * variant requests the page at once. The page counter and the adapter's refresh flag decide
 * whether incoming rows replace the list or are appended. Every page-1 outcome, whether rows,
 * failure or no data, tells the parent HomeArticleFragment to end its refresh animation.
 */
package com.obtetix.mindcherish.ui.home.tab.article.list2;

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
import com.aspsine.irecyclerview.animation.ScaleInAnimation;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.BannerBean2;
import com.obtetix.mindcherish.ui.helper.MyHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.home.tab.article.HomeArticleFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeArticleListFragmentV2 extends BaseFragmentV4<HomeArticleListPresenterV2> implements HomeArticleListContractV2.View, OnLoadMoreListener, OnRefreshListener {
    //分页参数
    private String labelId = "";
    /**
     * Raised before each load-more request, reset to 1 on refresh and lowered again when a later
     * page fails.
     */
    private int page = 1;//页数
    private int limit = 10;
    private int count = 0;

    @BindView(R.id.irc)
    IRecyclerView irc;

    private LinearLayout ll_container_banner;
    private ViewPager bannerViewPager;
    private RecyclerView bannerRecycleView;

    private List<BannerBean2.BannerData.BannerRows> bannerRowsList = new ArrayList<>();
    private List<String> bannerTitles = new ArrayList<>();

    //Adapter
    private CreateArticleAdapterV2 adapter;
    private List<CreateArticleBeanV2.DataBean.RowsBean> mList = new ArrayList<>();

    /**
     * TAG 初始化适配器，初始化Header视图
     */
    private void initAdapter() {
        // The header and its banner views exist only in the banner variant, so the banner fields
        // stay null when a label id is set.
        if (TextUtils.isEmpty(labelId)){
            View headerView = getLayoutInflater().inflate(R.layout.view_banner_home_article, null);
            irc.addHeaderView(headerView);
            initBindBannerHeaderView(headerView);
        }

        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Keeps an existing adapter, and the rows it already holds, if initView runs again.
        if (adapter == null) {
            adapter = new CreateArticleAdapterV2(getActivity(), mList, "from_home_article");
        }
        adapter.openLoadAnimation(new ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    /**
     * TAG Header的参数
     *
     * @param headerView
     */
    private void initBindBannerHeaderView(View headerView) {
        bannerViewPager = headerView.findViewById(R.id.bannerViewPager);
        bannerRecycleView = headerView.findViewById(R.id.bannerRecycleView);
        ll_container_banner = headerView.findViewById(R.id.ll_container_banner);
    }

    /**
     * TAG 初始化参数
     */
    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString returns null when the key is missing, which the isEmpty checks treat like
            // an empty id.
            labelId = bundle.getString("id");
        }
    }

    /**
     * TAG 初始化刷新加载更多
     */
    private void initListener() {
        if (irc != null) {
            irc.setOnRefreshListener(this);
            irc.setOnLoadMoreListener(this);
        }
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    /**
     * Stores the id under the "id" key that initIntent reads back.
     */
    public static HomeArticleListFragmentV2 newInstance(String id) {
        HomeArticleListFragmentV2 fragment = new HomeArticleListFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * TAG 请求分页
     */
    private void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(page,labelId);
        }
    }

    @Override
    protected void initView() {
        initIntent();
        initAdapter();
        // The banner request comes first and its callbacks start the page request, so the two
        // requests never run at the same time.
        if (TextUtils.isEmpty(labelId)){
            initPresenterBanner();
        }else{
            initPresenter();
        }
        initListener();
    }

    /**
     * TAG 请求轮播图数据
     */
    private void initPresenterBanner() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterBannerData();
        }
    }


    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null) {
            // Clearing the refresh flag makes setData append the next page instead of replacing
            // the list.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The counter moves before the request, so if page 3 is showing, page 4 is requested; a
        // failure puts the counter back to 3 so the next load-more asks for page 4 again.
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
        // Re-enables load-more, which setNoMoreData turns off once paging has passed the end.
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        irc.setLoadMoreEnabled(true);
        page = 1;
        if (TextUtils.isEmpty(labelId)){
            initPresenterBanner();
        }else{
            initPresenter();
        }
    }

    @Override
    public void setBannerData(List<BannerBean2.BannerData.BannerRows> data) {
        // A null list keeps the banner rows from the previous call.
        if (data!=null){
            bannerRowsList = data;
        }

        if (bannerRowsList!=null && bannerRowsList.size()>0){
            // Builds titles in the same order as the rows, using "" where a row has no title.
            for (int i=0;i<bannerRowsList.size();i++){
                if (bannerRowsList.get(i).getTitle()!=null){
                    bannerTitles.add(bannerRowsList.get(i).getTitle());
                }else{
                    bannerTitles.add("");
                }
            }
        }

        // Hands the rows and the three header views to the shared helper that fills in the banner.
        MyHelper.initBannerView(bannerRowsList,
                ll_container_banner,
                bannerViewPager,
                bannerRecycleView,
                getActivity());

        //请求分页数据
        initPresenter();
    }

    @Override
    public void setBannerDataFailure(String failureMsg) {
        // Reached only in the banner variant, so the container exists; the header is hidden and
        // the article list still loads.
        ll_container_banner.setVisibility(View.GONE);
        //请求轮播图失败，也请求分页数据
        initPresenter();
    }


    @Override
    public void setData(List<CreateArticleBeanV2.DataBean.RowsBean> data) {
        if (data != null && data.size() > 0) {
            limit += 10;
            // A refresh, or the refresh flag set on the page bean, replaces all rows and stops the
            // spinner; otherwise the rows are appended and the load-more footer is hidden.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            } else {
                if (data.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(data);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }else{
            // An empty first page clears the adapter's rows, so the empty state below is shown
            // instead of stale rows.
            if (page==1){
                adapter.getAll().clear();
            }
        }
        // Chooses between the list and the empty state from the adapter's row count after the
        // update.
        if (adapter.getSize() <= 0)
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "", "", irc);
        else
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "", "", irc);



        // The parent must be a HomeArticleFragment, or this cast throws.
        if (page==1){
            //结束刷新动画
            ((HomeArticleFragment)getParentFragment()).onFinishRefreshArticleList();
        }
    }

    @Override
    public void setDataFailure(String failureMsg) {
        irc.setRefreshing(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // A failed first page only ends the parent's animation; a failed later page rolls the
        // counter back so that page is asked for again.
        if (page==1){
            //结束刷新动画
            ((HomeArticleFragment)getParentFragment()).onFinishRefreshArticleList();
        } else {
            page--;
        }
    }

    @Override
    public void setNoMoreData(String failureMsg) {
        irc.setRefreshing(false);
        // Past page 1, an empty result means the end of the list: load-more is turned off until
        // the next refresh, and the toast appears only when the server sent a message. On page 1
        // the empty state is shown instead.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(failureMsg)) {
                //暂无更多数据
                Toast.makeText(getActivity(),getResources().getString(R.string.no_more),Toast.LENGTH_SHORT).show();
            }
        } else {
            //没有请求到数据
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "", "", irc);
            //结束刷新动画
            ((HomeArticleFragment)getParentFragment()).onFinishRefreshArticleList();
        }
    }
}
