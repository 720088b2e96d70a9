/*
 * Shows the classroom course screen: a banner strip above a scrollable tab bar whose pages are
 * course lists, one per label. Loading is chained: initView asks the presenter for banners, and
 * only when setBannerData or setBannerFailure runs does initPresenter request the label list. The
 * label reply, in setData or setNoMoreData, rebuilds the titles, ids, child fragments and pager
 * adapter. Both requests share the isConnect flag, so only one is pending at a time. The selected
 * index tabPos is kept in step by the tab and page listeners, and pull-to-refresh reads it to
 * refresh only the visible child.
 */
package com.obtetix.mindcherish.ui.classroom.tab.course;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.adapter.MainTabPagerAdapter;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeArticleLabelListBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.constant.DataConstants;
import com.obtetix.mindcherish.ui.classroom.tab.course.list.ClassRoomCourseListFragment;
import com.obtetix.mindcherish.ui.classroom.tab.course.list_collection.ClassRoomCourseCollectionListFragment;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPagerV2;
import com.obtetix.mindcherish.ui.helper.BaiduStatServiceEventHelper;
import com.obtetix.mindcherish.ui.helper.BannerHelper;
import com.obtetix.mindcherish.ui.helper.ClassRoomHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.custom.BannerIndicator;
import com.obtetix.mindcherish.util.loading.LoadingTip;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 课堂课程
 */
public class ClassRoomCourseFragment extends BaseFragmentV4<ClassRoomCoursePresenter> implements ClassRoomCourseContract.View, TabLayout.BaseOnTabSelectedListener, ViewPager.OnPageChangeListener{

    /**
     * Index of the selected tab. It is set from the "pos" argument, initChangeTab, onTabSelected
     * and onPageSelected, and used as the starting page and as the child refreshed by a pull
     * gesture.
     */
    private int tabPos = 0;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ll_container_banner_column_course)
    LinearLayout llBannerContainer;
    //轮播条
    @BindView(R.id.roll_pager_course)
    Banner mVPager;
    @BindView(R.id.item_notice_num_course)
    BannerIndicator mItemNoticeNum;
    @BindView(R.id.tab_layout_course)
    TabLayout tabLayout;
    @BindView(R.id.tv_choose_live)
    TextView tvChoose;
    @BindView(R.id.viewpager_course)
    CanScrollViewPagerV2 viewPager;

    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;

    private MainTabPagerAdapter mAdapter;
    //标题
    private String[] mTitles;
    /**
     * Label ids in the same order as mTitles, so index i of both describes the same tab and is
     * passed to the child fragment at index i.
     */
    private List<String> labelIdList = new ArrayList<>();
    /**
     * Child pages, one per title and in the same order. When refreshed, each is cast back to its
     * concrete type by testing its title.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    //轮播条数据
    private List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList = new ArrayList<>();

    /**
     * True while a banner or label request is waiting for its reply. The init methods skip a
     * request while it is set, and every view callback clears it.
     */
    private boolean isConnect = false;

    /**
     * Stores the starting tab index under "pos", which initIntent reads back when the view is set
     * up.
     */
    public static ClassRoomCourseFragment newInstance(int itemTabTag) {
        ClassRoomCourseFragment fragment = new ClassRoomCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", itemTabTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    //跳转到指定的切换tab
    public void initChangeTab(int chosePos) {
        tabPos = chosePos;
        // Storing tabPos as well means the next initTabLayout also opens on this tab.
        SkipHelper.skipTab(viewPager, chosePos);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classroom_course;
    }

    @Override
    protected void initView() {
        initIntent();
        //初始化“选择”
        ClassRoomHelper.initChooseView(false,tvChoose);
        // Only banners are requested here. The label list follows from the banner callbacks, so
        // the tabs are built after the banner reply whether it succeeds or fails.
        initBannerPresenter();
        //下拉刷新数据
        initRefreshData();
    }

    private void initIntent() {
        Bundle bundle =   getArguments();
        if(bundle!=null) {
            // A missing argument leaves tabPos at 0, the first tab.
            tabPos = bundle.getInt("pos", 0);
        }
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    private void initBannerPresenter(){
        // With a request pending, a second call does nothing; initPresenter uses the same guard.
        if(getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestBannerData();
        }
    }

    private void initPresenter() {
        if(getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestPresenterData();
        }
    }

    private void initListener() {
        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(this);
        }
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
    }

    private void initFragment() {
        mFragments.clear();
        // Titles and ids must both be non-empty; otherwise mFragments stays empty after the clear.
        if (mTitles != null && mTitles.length > 0 && labelIdList != null && labelIdList.size() > 0) {
            for (int i = 0; i < mTitles.length; i++) {
                // A tab whose title matches the buy_collection string gets the collection list,
                // and every other title gets the ordinary course list. The refresh paths repeat
                // the same title test to choose the cast.
                if(mTitles[i].equals(getActivity().getResources().getString(R.string.buy_collection))){
                    //我的收藏
                    mFragments.add(ClassRoomCourseCollectionListFragment.newInstance(labelIdList.get(i)));
                }else {
                    mFragments.add(ClassRoomCourseListFragment.newInstance(labelIdList.get(i)));
                }
            }
        }
    }

    /**
     * 初始化tab
     */
    private void initTabData(List<HomeArticleLabelListBean.DataBean.RowsBean> datas) {
        if(labelIdList!=null){
            // Ids are cleared before rebuilding, so a repeated reply does not append a second set.
            // When datas is null or empty, mTitles is not reassigned.
            labelIdList.clear();
        }
        if (datas != null && datas.size() > 0) {
            mTitles = new String[datas.size()];
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i) != null) {
                    if (datas.get(i).getName() != null) {
                        // A null entry or a null name leaves this slot of mTitles null.
                        mTitles[i] = datas.get(i).getName();
                    }
                }
                if (labelIdList != null) {
                    labelIdList.add(datas.get(i).getId());
                }
            }
        }
    }

    /**
     * 设置tab
     */
    private void initTabLayout() {
        // 设为可滚动模式
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.white)));

        // The adapter is created on each call so it holds the current mFragments and mTitles.
        mAdapter = new MainTabPagerAdapter(getChildFragmentManager(), getActivity(), mFragments, mTitles);
        //viewPager加载adapter
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The limit equals the tab count, so no page is ever far enough from the current one to be
        // torn down; with five tabs the limit is 5.
        viewPager.setOffscreenPageLimit(mTitles.length);

        //移动到指定位置
        viewPager.setCurrentItem(tabPos);
    }


    /**
     * 刷新监听
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is posted by the refresh thread after its wait. The handler was created
            // without a Looper, so it runs on the thread that built the fragment, where the
            // spinner can be changed.
            switch (msg.what) {
                case 1:
                    swipeLayout.setRefreshing(false);
                    break;
            }
        }
    };

    private void initRefreshData() {
        if (appbar != null) {
            appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (swipeLayout != null) {
                        // Pull-to-refresh is enabled only while the app bar is fully expanded at
                        // offset 0. Once the bar scrolls up the offset is negative, and a downward
                        // drag scrolls content instead of refreshing.
                        if (verticalOffset >= 0) {
                            swipeLayout.setEnabled(true);
                        } else {
                            swipeLayout.setEnabled(false);
                        }
                    }
                }
            });
        }
        if (swipeLayout != null) {
            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the visible tab is refreshed, and only if a fragment exists at
                            // tabPos.
                            if (mFragments != null && mFragments.size() > tabPos && mFragments.get(tabPos) != null) {
                                if(mTitles[tabPos].equals(getActivity().getResources().getString(R.string.buy_collection))){
                                    //我的收藏
                                    ((ClassRoomCourseCollectionListFragment) mFragments.get(tabPos)).onRefresh();
                                }else {
                                    ((ClassRoomCourseListFragment) mFragments.get(tabPos)).onRefresh();
                                }
                            }

                            try {
                                // The spinner is hidden after a fixed three seconds, not when the
                                // child's load finishes.
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            mHandler.sendEmptyMessage(1);
                        }
                    }).start();
                }
            });
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps tabPos in line when the user swipes between pages.
        tabPos = position;
    }

    @Override
    public void onResume() {
        super.onResume();
        //当前fragment刷新操作
        if (mTitles != null && mTitles.length > 0 && labelIdList != null && labelIdList.size() > 0) {
            // The static flag asks for a one-off reload of every tab. It is cleared after the loop
            // so the next resume skips the reload.
            if (DataConstants.ONREFRESH_CLASSROOM_COURSE) {
                for (int i = 0; i < mTitles.length; i++) {
                    if(mFragments!=null&&mFragments.get(i)!=null){
                        if(mTitles[i].equals(getActivity().getResources().getString(R.string.buy_collection))){
                            //我的收藏
                            ((ClassRoomCourseCollectionListFragment) mFragments.get(i)).onRefresh();
                        }else {
                            ((ClassRoomCourseListFragment) mFragments.get(i)).onRefresh();
                        }
                    }
                }
                DataConstants.ONREFRESH_CLASSROOM_COURSE = false;
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tabPos = tab.getPosition();
        // Selecting a tab moves the pager to the same index.
        viewPager.setCurrentItem(tabPos);

        //打点
        if (1 == tabPos) {
            // Sent only for the tab at index 1, which in the presenter's list is the second fixed
            // tab.
            BaiduStatServiceEventHelper.statService(getActivity(),"PK_Event_CollegeCourseCollect");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 自定义的接口方法
     **/
    @Override
    public void setData(List<HomeArticleLabelListBean.DataBean.RowsBean> sourceList) {
        // Cleared first so a later request is not blocked. Tabs are built only when the label
        // reply produced titles; otherwise the tab bar and pager give way to the empty-content
        // tip.
        isConnect = false;
        initTabData(sourceList);
        if (mTitles != null && mTitles.length > 0) {
            initFragment();
            initTabLayout();
            //设置监听
            initListener();
        }else {
            RecyclerHelper.initFailure(getResources().getString(R.string.empty_content),tabLayout, viewPager, loadedTip);
        }
    }

    @Override
    public void setNoMoreData(List<HomeArticleLabelListBean.DataBean.RowsBean> sourceList) {
        // Handled the same way as setData; the presenter calls this with only its two fixed tabs.
        isConnect = false;
        initTabData(sourceList);
        if (mTitles != null && mTitles.length > 0) {
            initFragment();
            initTabLayout();
            //设置监听
            initListener();
        }else {
            RecyclerHelper.initFailure(getResources().getString(R.string.empty_content),tabLayout, viewPager, loadedTip);
        }
    }

    @Override
    public void setDataFailure(String failureMsg) {
        isConnect = false;
        // The given message is not shown; the empty-content text is used for every failure.
        RecyclerHelper.initFailure(getResources().getString(R.string.empty_content),tabLayout, viewPager, loadedTip);
    }

    @Override
    public void setBannerData(List<HomeRecomdBannerBean.DataBean.RowsBean> sourceList) {
        // This must be cleared before initPresenter below, or its guard would skip the label
        // request.
        isConnect = false;
        if (bannerList != null) {
            // Empties the previous list before it is replaced by sourceList, which may be null.
            bannerList.clear();
        }
        bannerList = sourceList;

        if (bannerList != null && bannerList.size() > 0) {
            // The banner area is shown only when there is at least one banner. initBannerView
            // still runs for a null or empty list.
            llBannerContainer.setVisibility(View.VISIBLE);
        } else {
            llBannerContainer.setVisibility(View.GONE);
        }
        //初始化轮播条
        BannerHelper.initBannerView(getActivity(), bannerList, mVPager, mItemNoticeNum);

        //初始化presenter
        initPresenter();
    }

    @Override
    public void setBannerFailure(String failureMsg) {
        isConnect = false;
        // A banner failure only hides the banner area; the label request still follows, so the
        // tabs load.
        llBannerContainer.setVisibility(View.GONE);

        //初始化presenter
        initPresenter();
    }
}
