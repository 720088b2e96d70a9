/*
 * Hosts the live classroom tab, made of a banner carousel, scrollable label tabs, a pager of
 * per-label list fragments and a sort chooser. Requests run in a chain. initView asks for banner
 * rows. Either banner callback then asks for label rows through initPresenter. setData or
 * setNoMoreData build the titles, ids, child fragments, adapter and listeners. isConnect lets only
 * one request be outstanding at a time. tabPos is the shared current-tab index. Pull-to-refresh,
 * resume and the sort popup are passed on to the child fragments, whose type is chosen by
 * comparing each tab title with the buy_collection string.
 */
package com.obtetix.mindcherish.ui.classroom.tab.live;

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
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.adapter.MainTabPagerAdapter;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeArticleLabelListBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.constant.DataConstants;
import com.obtetix.mindcherish.ui.classroom.tab.live.list.ClassRoomLiveListFragment;
import com.obtetix.mindcherish.ui.classroom.tab.live.list_collection.ClassRoomLiveCollectionListFragment;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPagerV2;
import com.obtetix.mindcherish.ui.helper.BaiduStatServiceEventHelper;
import com.obtetix.mindcherish.ui.helper.BannerHelper;
import com.obtetix.mindcherish.ui.helper.ClassRoomHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.custom.BannerIndicator;
import com.obtetix.mindcherish.util.loading.LoadingTip;
import com.obtetix.mindcherish.util.popup.CustomBottomPopupWindow;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomLiveFragment extends BaseFragmentV4<ClassRoomLivePresenter> implements ClassRoomLiveContract.View, TabLayout.BaseOnTabSelectedListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Current tab index. It is set from the "pos" argument, from a "posV1" id match in setData,
     * and from tab or page selection, and it is the start page in initTabLayout.
     */
    private int tabPos = 0;
    /**
     * Label id from the "posV1" argument. When it is non-empty, setData moves tabPos to the label
     * with that id.
     */
    private String tabId = "";
    /**
     * Label ids in the same order as mTitles; entry i goes to the child fragment built for tab i.
     */
    private List<String> labelIdList = new ArrayList<>();

    /**
     * One child per title, index-aligned with mTitles and labelIdList.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /*banner*/
    @BindView(R.id.ll_container_banner_column)
    LinearLayout llBannerContainer;
    @BindView(R.id.roll_pager)
    Banner mVPager; // banner轮播
    @BindView(R.id.item_notice_num)
    BannerIndicator mItemNoticeNum; // 轮播布局图片标识
    private List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList = new ArrayList<>();

    @BindView(R.id.tab_layout_live)
    TabLayout tabLayout;
    @BindView(R.id.tv_choose_live)
    TextView tvChoose;
    @BindView(R.id.viewpager_live)
    CanScrollViewPagerV2 viewPager;
    private MainTabPagerAdapter mAdapter;
    private String[] mTitles;
    private CustomBottomPopupWindow popupWindow;
    /**
     * Sort key handed to every child. It starts at "top_at", and the popup switches it to
     * "begin_at" or "payer_amount".
     */
    private String chooseType = "top_at";
    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;
    /**
     * True while a banner or label request is outstanding. initBannerPresenter and initPresenter
     * send only when it is false, and each view callback resets it.
     */
    private boolean isConnect = false;

    /**
     * Gets message 1 from the refresh thread about three seconds after a pull and stops the
     * spinner. The Handler uses the looper of the thread that builds the fragment, so
     * setRefreshing runs there rather than on the worker thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (swipeLayout != null && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }
        }
    };

    /**
     * Starts the request chain with the banner; label data is requested only after a banner
     * callback arrives.
     */
    private void initBannerPresenter() {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestBannerData();
        }
    }

    private void initRefreshData() {
        if (appbar != null) {
            // An offset of 0 means the app bar is fully expanded. Any negative offset disables
            // pull-to-refresh, so the swipe works only at the very top.
            appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                    if (swipeLayout != null) {
                        if (i >= 0) {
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
                    // The refresh tells the current tab's child to reload, waits 3000 ms, then
                    // posts message 1. The spinner therefore stops after a fixed delay, however
                    // long the child's load takes.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Before labels arrive, mFragments is empty and this test fails, so
                            // nothing is refreshed but the spinner still stops.
                            if (mFragments != null && mFragments.size() > tabPos && mFragments.get(tabPos) != null) {
                                // The title decides the cast. The tab titled with the
                                // buy_collection string holds a
                                // ClassRoomLiveCollectionListFragment and every other tab a
                                // ClassRoomLiveListFragment, the same rule initFragment used to
                                // build them.
                                if (mTitles[tabPos].equals(getActivity().getResources().getString(R.string.buy_collection))) {
                                    ( (ClassRoomLiveCollectionListFragment) (mFragments.get(tabPos))).onRefresh();
                                } else {
                                    ( (ClassRoomLiveListFragment) (mFragments.get(tabPos))).onRefresh();
                                }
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

    /**
     * Fills mTitles and labelIdList from the rows in order. A null name leaves that title slot
     * null, but the id is still added, so indexes stay aligned. On null or empty data, labelIdList
     * ends empty while mTitles keeps its previous array.
     */
    private void initTabData(List<HomeArticleLabelListBean.DataBean.RowsBean> data) {
        if (labelIdList != null) {
            labelIdList.clear();
        }
        if (data != null && data.size() > 0) {
            mTitles = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) != null && data.get(i).getName() != null) {
                    mTitles[i] = data.get(i).getName();
                }
                if (labelIdList != null) {
                    labelIdList.add(data.get(i).getId());
                }
            }
        }
    }

    private void initFragment() {
        // Fragments and the adapter are rebuilt on each label delivery, so a second delivery
        // replaces the first set instead of adding to it.
        mFragments.clear();
        mAdapter = null;
        // Example: titles ["A", buy_collection] with ids ["1","2"] give
        // [ClassRoomLiveListFragment("1", chooseType), ClassRoomLiveCollectionListFragment("2",
        // chooseType)].
        if (mTitles != null && mTitles.length > 0 && labelIdList != null && labelIdList.size() > 0) {
            for (int i = 0; i < mTitles.length; i++) {
                if (mTitles[i].equals(getActivity().getResources().getString(R.string.buy_collection))) {
                    mFragments.add(ClassRoomLiveCollectionListFragment.newInstance(labelIdList.get(i), chooseType));
                } else {
                    mFragments.add(ClassRoomLiveListFragment.newInstance(labelIdList.get(i), chooseType));
                }
            }
        }
    }


    /**
     * Puts the children into the pager and mirrors its pages as tabs, opening on tabPos.
     */
    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.white)));
        //添加适配器
        if (mAdapter == null) {
            // The adapter keeps the list and titles it was given when it was created.
            mAdapter = new MainTabPagerAdapter(getChildFragmentManager(), getActivity(), mFragments, mTitles);
        }
        viewPager.setAdapter(mAdapter);
        // Runs after setAdapter so TabLayout builds its tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        // An offscreen limit equal to the tab count keeps every child page alive, so
        // initRefreshList and onResume can reach each one by index.
        viewPager.setOffscreenPageLimit(mTitles.length);
        //设置默认选中项
        viewPager.setCurrentItem(tabPos);
    }


    /**
     * Routes tab clicks and page swipes back into this fragment, which keeps tabPos in step with
     * both.
     */
    private void initListener() {
        //设置tab滑动监听事件
        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(this);
        }
        //设置viewPager联动
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
    }

    /**
     * Opens on tab index itemTabTag, which initIntent reads back into tabPos.
     */
    public static ClassRoomLiveFragment newInstance(int itemTabTag) {
        ClassRoomLiveFragment fragment = new ClassRoomLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", itemTabTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens on the tab whose label id equals itemTabId. The match is made in setData once labels
     * arrive, and tabPos stays 0 if nothing matches.
     */
    public static ClassRoomLiveFragment newInstance(String itemTabId) {
        ClassRoomLiveFragment fragment = new ClassRoomLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("posV1", itemTabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Switches tab from outside after the pager is built, recording the index first so refreshes
     * target it.
     */
    public void initChangeTab(int itemTabTag) {
        tabPos = itemTabTag;
        SkipHelper.skipTab(viewPager, itemTabTag);
    }

    /**
     * Looks up the id in the label list delivered last. With no match, tabPos keeps its value and
     * the pager stays on its current tab.
     */
    public void initChangeTabWithId(String itemTabId) {
        for (int i = 0; i < mTagList.size(); i++) {
            if (itemTabId.equals(mTagList.get(i).getId())) {
                tabPos = i;
                break;
            }
        }
        SkipHelper.skipTab(viewPager, tabPos);
    }

    /**
     * Shows the sort chooser at the bottom with the current chooseType. Each of the three options
     * sets the label text, stores its sort key and pushes that key to all children.
     */
    private void initBottomPopup(String type) {
        //初始化PopupWindow
        popupWindow = new CustomBottomPopupWindow(getActivity(), type, chooseType);
        //adjustResize 将输入法与弹窗显示在一起
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(swipeLayout, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        //点击事件
        popupWindow.setOnPopupClickListener(new CustomBottomPopupWindow.OnPopupClickListener() {
            @Override
            public void setTv1ClickListener(String text1) {
                tvChoose.setText(getActivity().getResources().getString(R.string.live_default));
                chooseType = "top_at";
                initRefreshList();
            }

            @Override
            public void setTv2ClickListener(String text2) {
                tvChoose.setText(getActivity().getResources().getString(R.string.live_new));
                chooseType = "begin_at";
                initRefreshList();
            }

            @Override
            public void setTv3ClickListener(String text3) {
                tvChoose.setText(getActivity().getResources().getString(R.string.live_hot));
                chooseType = "payer_amount";
                initRefreshList();
            }
        });

    }

    /**
     * Pushes chooseType to each child by index, using the title test from initFragment to pick the
     * cast. The loop runs over labelIdList, which matches mTitles and mFragments index for index.
     */
    private void initRefreshList() {
        if (labelIdList != null && labelIdList.size() > 0) {
            for (int i = 0; i < labelIdList.size(); i++) {
                if (mTitles[i].equals(getActivity().getResources().getString(R.string.buy_collection))) {
                    ( (ClassRoomLiveCollectionListFragment) (mFragments.get(i))).setChooseType(chooseType);
                } else {
                    ( (ClassRoomLiveListFragment) (mFragments.get(i))).setChooseType(chooseType);
                }
            }
        }
    }

    /**
     * Each factory sets only one of the two keys, so the other falls back to 0 or "".
     */
    private void initIntent() {
        if (getArguments() != null) {
            tabPos = getArguments().getInt("pos", 0);
            tabId = getArguments().getString("posV1", "");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classroom_live;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    /**
     * Arguments are read first, so tabPos and tabId are ready before any data callback. The banner
     * request then starts the chain.
     */
    @Override
    protected void initView() {
        initIntent();
        ClassRoomHelper.initChooseView(true, tvChoose);
        initBannerPresenter();
        initRefreshData();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps tabPos on the visible page after a swipe, so pull-to-refresh targets it.
     */
    @Override
    public void onPageSelected(int position) {
        //tab联动
        tabPos = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // DataConstants.ONREFRESH_CLASSROOM_LIVE is a shared static flag. When it is set, every
        // child reloads once, and clearing it afterwards makes later resumes skip the reload.
        if (mTitles != null && mTitles.length > 0 && labelIdList != null && labelIdList.size() > 0 && DataConstants.ONREFRESH_CLASSROOM_LIVE) {
            for (int i = 0; i < mTitles.length; i++) {
                if (mFragments != null && mFragments.get(i) != null) {
                    if (mTitles[i].equals(getActivity().getResources().getString(R.string.buy_collection))) {
                        ( (ClassRoomLiveCollectionListFragment) (mFragments.get(i))).onRefresh();
                    } else {
                        ( (ClassRoomLiveListFragment) (mFragments.get(i))).onRefresh();
                    }
                }
            }
            DataConstants.ONREFRESH_CLASSROOM_LIVE = false;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tabPos = tab.getPosition();
        viewPager.setCurrentItem(tabPos);
        // Position 1 logs the live-collection statistics event; the test goes by position, not by
        // title.
        if (1 == tabPos) {
            BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_CollegeLiveCollect");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick({R.id.tv_choose_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the sort chooser in its "live_list" form.
            case R.id.tv_choose_live:
                initBottomPopup("live_list");
                break;
        }
    }

    @Override
    public void setData(List<HomeArticleLabelListBean.DataBean.RowsBean> data) {
        // Reset first so later requests can go out once this one has answered.
        isConnect = false;
        initTabData(data);
        // Kept so initChangeTabWithId can look up ids after creation.
        mTagList = data;

        // Example: tabId "7" with row ids ["3","7"] sets tabPos to 1 before the pager is built, so
        // initTabLayout opens on the second tab.
        if (!TextUtils.isEmpty(tabId)) {
            for (int i = 0; i < mTagList.size(); i++) {
                if (tabId.equals(mTagList.get(i).getId())) {
                    tabPos = i;
                    break;
                }
            }
        }

        if (mTitles != null && mTitles.length > 0) {
            initFragment();
            initTabLayout();
            initListener();
        } else {
            // With no titles, the tabs and pager give way to the empty-content tip.
            RecyclerHelper.initFailure(getResources().getString(R.string.empty_content), tabLayout, viewPager, loadedTip);
        }
    }

    /**
     * A failed label load shows the same empty-content tip and does not retry.
     */
    @Override
    public void setDataFailure(String failureMsg) {
        isConnect = false;
        RecyclerHelper.initFailure(getResources().getString(R.string.empty_content), tabLayout, viewPager, loadedTip);
    }

    private List<HomeArticleLabelListBean.DataBean.RowsBean> mTagList = new ArrayList<>();

    /**
     * Same build as setData but without the tabId lookup, so a "posV1" argument has no effect on
     * this path.
     */
    @Override
    public void setNoMoreData(List<HomeArticleLabelListBean.DataBean.RowsBean> data) {
        isConnect = false;
        initTabData(data);
        mTagList = data;

        if (mTitles != null && mTitles.length > 0) {
            initFragment();
            initTabLayout();
            initListener();
        } else {
            RecyclerHelper.initFailure(getResources().getString(R.string.empty_content), tabLayout, viewPager, loadedTip);
        }
    }

    @Override
    public void setBannerData(List<HomeRecomdBannerBean.DataBean.RowsBean> rowsBeanList) {
        isConnect = false;
        if (bannerList != null) {
            bannerList.clear();
        }
        // The callback's list replaces the field; clearing first empties the previous list object.
        bannerList = rowsBeanList;
        // The banner area is shown only when there is at least one row.
        if (bannerList != null && bannerList.size() > 0) {
            llBannerContainer.setVisibility(View.VISIBLE);
        } else {
            llBannerContainer.setVisibility(View.GONE);
        }
        BannerHelper.initBannerView(getActivity(), bannerList, mVPager, mItemNoticeNum);
        // Label rows are requested next; isConnect was reset above, so initPresenter sends the
        // request.
        initPresenter();
    }

    @Override
    public void setBannerFailure(String errorMsg) {
        isConnect = false;
        // The banner area is hidden but labels are still requested, so a banner failure does not
        // block the tabs.
        llBannerContainer.setVisibility(View.GONE);
        initPresenter();
    }

    /**
     * Second link of the chain, gated by isConnect like initBannerPresenter.
     */
    private void initPresenter() {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestPresenterData();
        }
    }
}
