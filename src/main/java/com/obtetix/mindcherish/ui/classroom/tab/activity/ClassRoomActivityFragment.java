/*
 * Shows the activity section of the classroom screen: a banner strip above a scrollable tab bar,
 * with one list page per activity label. Loading runs as a chain. initView asks the presenter for
 * banners, and either banner callback then requests the labels; the shared isConnect flag keeps a
 * second request from starting while one is pending. When labels arrive, titles and ids are built,
 * one ClassRoomActivityListFragment is made per label, and the tabs are wired to the pager. tabPos
 * is the shared current-page index: it is set from arguments, a matched label id, or tab and page
 * selection, and is read by pull-to-refresh.
 */
package com.obtetix.mindcherish.ui.classroom.tab.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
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
import com.obtetix.mindcherish.ui.classroom.tab.activity.list.ClassRoomActivityListFragment;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPagerV2;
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
 * 课堂-活动
 */

public class ClassRoomActivityFragment extends BaseFragmentV4<ClassRoomActivityPresenter> implements ClassRoomActivityContract.View,
        TabLayout.BaseOnTabSelectedListener,
        ViewPager.OnPageChangeListener {

    /**
     * The generated binding class assigns these views and sets them back to null on unbind, which
     * is the state the null checks on them below cover.
     */
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ll_container_banner_column_activity)
    LinearLayout llBannerContainer;
    @BindView(R.id.roll_pager_activity)
    Banner mVPager;
    @BindView(R.id.item_notice_num_activity)
    BannerIndicator mItemNoticeNum;

    @BindView(R.id.tab_layout_activity)
    TabLayout tabLayout;//标签栏
    @BindView(R.id.tv_choose_live)
    TextView tvChoose;//筛选
    @BindView(R.id.viewpager_activity)
    CanScrollViewPagerV2 viewPager;
    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;//加载刷新的控件

    /**
     * One title per label, in server order after the prepended entry. A slot stays null when its
     * label has no name, and the array is null until labels first arrive.
     */
    private String[] mTitles;

    private MainTabPagerAdapter mAdapter;

    /**
     * Index of the page to show and to refresh. It defaults to 0 when no argument gives one.
     */
    private int tabPos = 0;
    /**
     * Label id from the String factory. When it is empty, as after the int factory, setData does
     * no id matching.
     */
    private String tabId = "";
    /**
     * Parallel to mTitles: index i holds the id of the label titled mTitles[i], and initFragment
     * reads it by that index.
     */
    private List<String> labelIdList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();//所有的Fragment集合

    private List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList = new ArrayList<>();

    /**
     * Set true just before a request and false in every response callback, so initPresenter and
     * initBannerPresenter do nothing while a request is outstanding.
     */
    private boolean isConnect = false;//请求标识

    /**
     * A Handler built without a looper uses the looper of the thread that constructs the fragment.
     * The refresh worker posts what=1 here so that setRefreshing runs on that thread rather than
     * on the worker.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                swipeLayout.setRefreshing(false);
            }
        }
    };

    /**
     * 使用newInstance创建实例
     */
    public static ClassRoomActivityFragment newInstance(int itemTabTag) {

        ClassRoomActivityFragment fragment = new ClassRoomActivityFragment();
        Bundle args = new Bundle();
        args.putInt("pos", itemTabTag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The id is resolved to a tab index only after the labels load, in setData.
     */
    public static ClassRoomActivityFragment newInstance(String itemTabId) {

        ClassRoomActivityFragment fragment = new ClassRoomActivityFragment();
        Bundle args = new Bundle();
        args.putString("posV1", itemTabId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Records the index so that a later pull-to-refresh targets it, then hands the pager and the
     * index to SkipHelper.
     */
    public void initChangeTab(int itemTabTag) {
        tabPos = itemTabTag;
        SkipHelper.skipTab(viewPager, itemTabTag);
    }

    public void initChangeTabWithId(String itemTabId) {
        // Linear search over the loaded labels, where the first equal id wins. For example, ids
        // ["", "7", "9"] and "9" give tabPos 2. If nothing matches, or the labels have not loaded
        // yet, tabPos keeps its previous value.
        for (int i = 0; i < mTagList.size(); i++) {
            if (itemTabId.equals(mTagList.get(i).getId())) {
                tabPos = i;
                break;
            }
        }
        SkipHelper.skipTab(viewPager, tabPos);
    }

    @Override
    protected void initView() {
        // Arguments are read first so that tabPos and tabId are set before any response arrives;
        // the banner request then starts the chain that leads to the label request.
        initIntent();
        ClassRoomHelper.initChooseView(false, tvChoose);
        initBannerPresenter();
        initRefreshData();
    }

    /**
     * Called after setupWithViewPager, so these listeners are added on top of the ones TabLayout
     * installs for itself.
     */
    private void initListener() {
        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(this);
        }
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
    }

    //下拉刷新
    private void initRefreshData() {
        if (appbar != null) {
            //添加监听
            appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (swipeLayout != null) {
                        // An offset of 0 means the app bar is fully expanded. A value such as -40,
                        // after scrolling up, disables the swipe so that a downward drag expands
                        // the bar instead of starting a refresh.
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
                    // The worker asks the page at tabPos to refresh, sleeps, and then posts to
                    // mHandler. The spinner therefore stays for a fixed three seconds, independent
                    // of when the page's data returns.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            // The size check covers a pull before the tabs are built, when
                            // mFragments is still empty.
                            if (null != mFragments && mFragments.size() > tabPos && null != mFragments.get(tabPos)) {
                                ((ClassRoomActivityListFragment) mFragments.get(tabPos)).onRefresh();
                            }
                            try {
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

    //构建活动分类标签
    private void initTabData(List<HomeArticleLabelListBean.DataBean.RowsBean> data) {
        if (null != labelIdList) {
            labelIdList.clear();
        }

        // On null or empty data, mTitles keeps its previous value and only the id list is cleared.
        if (null != data && data.size() > 0) {
            mTitles = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                if (null != data.get(i) && null != data.get(i).getName()) {
                    // A nameless label leaves null at index i, but its id is still added so the
                    // two lists stay aligned by index.
                    mTitles[i] = data.get(i).getName();
                }
                if (null != labelIdList) {
                    labelIdList.add(data.get(i).getId());
                }
            }
        }
    }

    /**
     * The label rows from the last setData, used to map an id to a tab index. It is empty until
     * the first load.
     */
    private List<HomeArticleLabelListBean.DataBean.RowsBean> mTagList = new ArrayList<>();

    private void initIntent() {
        if (getArguments() != null) {
            // The defaults of 0 and "" make a missing key behave as the first tab with no id.
            tabPos = getArguments().getInt("pos", 0);
            tabId = getArguments().getString("posV1", "");

        }
    }

    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.white)));
        // The adapter is created only on the first build; later builds reuse the same instance.
        if (null == mAdapter) {
            mAdapter = new MainTabPagerAdapter(getChildFragmentManager(), getActivity(), mFragments, mTitles);
        }
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // An offscreen limit equal to the page count keeps every label page alive once created;
        // with 5 labels the limit is 5. Tab switches then do not rebuild lists, and onResume can
        // refresh each page.
        viewPager.setOffscreenPageLimit(mTitles.length);

        // Applies the index taken from the arguments or from the id match in setData.
        viewPager.setCurrentItem(tabPos);


    }

    private void initPresenter() {
        if (null != getPresenter() && !isConnect) {
            isConnect = true;
            getPresenter().requestPresenterData();
        }
    }

    private void initBannerPresenter() {
        if (null != getPresenter() && !isConnect) {
            isConnect = true;
            getPresenter().requestBannerData();
        }
    }

    private void initFragment() {
        // Pages are rebuilt from scratch on each build, one per title, each given
        // labelIdList.get(i). This relies on both lists being filled in the same loop of
        // initTabData, so their sizes match.
        if (null != mFragments) {
            mFragments.clear();
        } else {
            mFragments = new ArrayList<Fragment>();
        }
        if (null != mTitles && mTitles.length > 0 && null != labelIdList && labelIdList.size() > 0) {
            for (int i = 0; i < mTitles.length; i++) {
                mFragments.add(ClassRoomActivityListFragment.newInstance(labelIdList.get(i)));
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classroom_activity;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps tabPos in step with the tab the user picks, so a refresh targets the visible page.
        tabPos = tab.getPosition();
        viewPager.setCurrentItem(tabPos);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void setBannerData(List<HomeRecomdBannerBean.DataBean.RowsBean> rowsBeanList) {
        // The flag must be cleared before initPresenter, or the label request would be skipped.
        isConnect = false;
        if (null != bannerList) {
            bannerList.clear();
        }
        // The field now holds the delivered list itself. A null or empty list hides the banner
        // area, and the helper is still called with it.
        bannerList = rowsBeanList;
        if (null != bannerList && bannerList.size() > 0) {
            llBannerContainer.setVisibility(View.VISIBLE);
        } else {
            llBannerContainer.setVisibility(View.GONE);
        }
        BannerHelper.initBannerView(getActivity(), bannerList, mVPager, mItemNoticeNum);
        // Banner success and banner failure both continue to the label request, so the tabs load
        // even without banners.
        initPresenter();
    }

    @Override
    public void setBannerFailure(String errorMsg) {
        isConnect = false;
        llBannerContainer.setVisibility(View.GONE);
        initPresenter();
    }

    @Override
    public void setData(List<HomeArticleLabelListBean.DataBean.RowsBean> data) {
        isConnect = false;
        initTabData(data);
        // Kept so that initChangeTabWithId can map an id to an index later.
        mTagList = data;
        // For example, with tabId "7" and row ids ["", "3", "7"], tabPos becomes 2. An id that is
        // not found leaves the argument index in place.
        if (!TextUtils.isEmpty(tabId)) {
            for (int i = 0; i < mTagList.size(); i++) {
                if (tabId.equals(mTagList.get(i).getId())) {
                    tabPos = i;
                    break;
                }
            }
        }
        // Pages are built only when titles exist; otherwise the empty-content tip replaces the
        // tabs and the pager.
        if (null != mTitles && mTitles.length > 0) {
            initFragment();
            initTabLayout();
            initListener();
        } else {
            RecyclerHelper.initFailure(getResources().getString(R.string.empty_content), tabLayout, viewPager, loadedTip);
        }
    }

    @Override
    public void setDataFailure(String failureMsg) {
        isConnect = false;
        RecyclerHelper.initFailure(getResources().getString(R.string.empty_content), tabLayout, viewPager, loadedTip);
    }

    @Override
    public void setNoMoreData() {
        // Rebuilds from whatever titles are already present. On a first load mTitles is still
        // null, so the empty-content tip shows.
        isConnect = false;
        if (null != mTitles && mTitles.length > 0) {
            initFragment();
            initTabLayout();
            initListener();
        } else {
            RecyclerHelper.initFailure(getResources().getString(R.string.empty_content), tabLayout, viewPager, loadedTip);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swiping the pager updates tabPos as well, keeping refresh on the visible page.
        tabPos = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mTitles && mTitles.length > 0 && null != labelIdList && labelIdList.size() > 0) {
            // The code shown here only reads this static flag and clears it after refreshing every
            // page, so each time the flag is set it yields one round of refreshes.
            if (DataConstants.ONREFRESH_CLASSROOM_ACTIVITY) {//处理是否刷新状态
                for (int i = 0; i < mTitles.length; i++) {
                    if (null != mFragments && null != mFragments.get(i)) {
                        ((ClassRoomActivityListFragment) mFragments.get(i)).onRefresh();
                    }
                }
                DataConstants.ONREFRESH_CLASSROOM_ACTIVITY = false;
            }
        }
    }
}
