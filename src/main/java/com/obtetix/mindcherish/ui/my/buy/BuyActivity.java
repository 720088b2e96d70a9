/*
 * Shows the user's purchase history as tabs whose set is chosen at runtime from per-category
 * counts. initView reads the start tab and, when online, asks the presenter for counts. The answer
 * comes back in setCountData: initTab turns it into titles and totals, then fragments, the tab
 * layout and the listener are set up. Empty data or a failure shows a "no purchase history" state
 * through RecyclerHelper. mTitles and mGetCount stay null until initTab gets a non-empty list,
 * which is why setCountData checks mTitles before building anything.
 */
package com.obtetix.mindcherish.ui.my.buy;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import butterknife.BindView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.bean.bean2.CreateCountBean;
import com.obtetix.mindcherish.ui.adapter.TabAdapter;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPager;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.my.buy.tab.activity.BuyActivityTabFragment;
import com.obtetix.mindcherish.ui.my.buy.tab.circle.BuyCircleTabFragment;
import com.obtetix.mindcherish.ui.my.buy.tab.circleDynamic.BuyCircleDynamicTabFragment;
import com.obtetix.mindcherish.ui.my.buy.tab.collection.BuyCollectionTabFragment;
import com.obtetix.mindcherish.ui.my.buy.tab.course.BuyCourseTabFragment;
import com.obtetix.mindcherish.ui.my.buy.tab.gift.BuyGiftTabFragment;
import com.obtetix.mindcherish.ui.my.buy.tab.live.BuyLiveTabFragment;
import com.obtetix.mindcherish.ui.my.buy.tab.question.BuyQuestionTabFragment;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.loading.LoadingTip;

import java.util.ArrayList;
import java.util.List;

public class BuyActivity extends MVPBaseActivity<BuyPresenter> implements BuyContract.View, TabLayout.BaseOnTabSelectedListener {

    private TabAdapter mAdapter;

    /**
     * Holds the last category list; initTab replaces it with the reference it receives.
     */
    private List<CreateCountBean.DataBean> labelList = new ArrayList<>();
    /**
     * Total per tab, at the same index as mTitles, e.g. mGetCount[2] is the count shown on tab 2.
     */
    private Integer[] mGetCount;
    /**
     * Display names for the tabs; null until the first non-empty result arrives.
     */
    private String[] mTitles;
    //标签列表
    @BindView(R.id.tab_layout_buy)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_buy)
    CanScrollViewPager viewPager;
    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int tabPos = 0;

    /**
     * 初始化Fragment
     */
    private void initFragment() {

        // Each title is compared to a string resource to choose the fragment class. The loop index
        // is passed on as the tab position, so a title at index 2 gets newInstance(2, title).
        for (int i = 0; i < mTitles.length; i++) {
            if (getResources().getString(R.string.buy_question).equals(mTitles[i])) {//问答
                mFragments.add(BuyQuestionTabFragment.newInstance(i, mTitles[i]));

            } else if (getResources().getString(R.string.buy_circle).equals(mTitles[i])) {//圈子
                mFragments.add(BuyCircleTabFragment.newInstance(i, mTitles[i]));

            } else if (getResources().getString(R.string.buy_circle_dynamic).equals(mTitles[i])) {//圈子动态
                mFragments.add(BuyCircleDynamicTabFragment.newInstance(i, mTitles[i]));

            } else if (getResources().getString(R.string.buy_course).equals(mTitles[i])) {//课程
                mFragments.add(BuyCourseTabFragment.newInstance(i, mTitles[i]));

            } else if (getResources().getString(R.string.buy_collection).equals(mTitles[i])) {//精选课程
                mFragments.add(BuyCollectionTabFragment.newInstance(i, mTitles[i]));

            } else if (getResources().getString(R.string.buy_activity).equals(mTitles[i])) {//活动
                mFragments.add(BuyActivityTabFragment.newInstance(i, mTitles[i]));

            } else if (getResources().getString(R.string.buy_live).equals(mTitles[i])) {//直播
                mFragments.add(BuyLiveTabFragment.newInstance(i, mTitles[i]));

            } else if (getResources().getString(R.string.buy_gift).equals(mTitles[i])) {//礼包
                mFragments.add(BuyGiftTabFragment.newInstance(i, mTitles[i]));

            }
        }

        // The adapter is built once and shares mFragments and mTitles with the pager.
        if (mAdapter == null) {
            mAdapter = new TabAdapter(getSupportFragmentManager(), mFragments, mTitles);
        }
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // "pos" is the starting tab index, 0 when absent.
            tabPos = intent.getIntExtra("pos", 0);
        }

    }

    private void initListener() {

        tabLayout.setOnTabSelectedListener(this);
    }

    private void initPresenterData() {
        // When offline only a toast appears and no request is sent, so setCountData is never
        // called for this launch.
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(this, getResources().getString(R.string.please_connect_net_work), Toast.LENGTH_SHORT).show();
        } else {
            // With no presenter nothing is requested and no tabs are built.
            if (mPresenter != null) {
                mPresenter.requestPresenterCountData();
            }
        }
    }

    private void initTab(List<CreateCountBean.DataBean> data) {
        //防止重复添加
        if (labelList != null) {
            // With null or empty data nothing else changes, so on a first call mTitles stays null
            // and setCountData shows the empty state.
            labelList.clear();
        }

        if (data != null && data.size() > 0) {
            labelList = data;

            // Both arrays are sized to the data, so index i in either refers to the same category.
            mTitles = new String[data.size()];
            mGetCount = new Integer[labelList.size()];

            for (int i = 0; i < labelList.size(); i++) {
                mTitles[i] = BuyHelper.getLabelName(this,labelList.get(i).getName());
                // If getTotal throws NumberFormatException, that tab's count falls back to 0
                // instead of aborting the loop.
                try{
                    mGetCount[i] = labelList.get(i).getTotal();
                }catch (NumberFormatException e){
                    mGetCount[i] = 0;
                }
            }
        }
    }

    /**
     * 标签列表
     */
    private void initTabLayout() {

        //Tab样式
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));

        //设置适配器
        viewPager.setAdapter(mAdapter);
        // Tabs are created from the adapter here, so BuyHelper styling and the count labels must
        // follow this call.
        tabLayout.setupWithViewPager(viewPager);
        //设置下划线宽度
        BuyHelper.setTabStyle(this, tabPos, tabLayout, mTitles, mGetCount);
        //预加载两个fragment, 防止销毁
        viewPager.setOffscreenPageLimit(2);
        //设置默认选中
        viewPager.setCurrentItem(tabPos);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_buy;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initToolbar() {
        mToolBarHelper.setBackImageIcon(R.drawable.ic_black_left);
        mToolBarHelper.setCustomTitle(R.string.buy, R.color.color_black_323232);
        mToolBarHelper.setCustomBackground(R.color.white);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        initIntent();
        // Only starts the request; tabs are built later, when setCountData receives the result.
        initPresenterData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only recolours the tab; unlike AttentionActivity it does not call setCurrentItem itself.
        BuyHelper.setTabColor(BuyActivity.this, tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        BuyHelper.setTabColor(BuyActivity.this, tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void setCountData(List<CreateCountBean.DataBean> data) {
        // Entry point from the presenter with the filtered, ordered category list.
        initTab(data);

        // Tabs are built only when initTab produced at least one title; otherwise the empty state
        // is shown.
        if (mTitles != null && mTitles.length > 0) {
            initFragment();
            initTabLayout();
            initListener();
        } else {
            RecyclerHelper.initFailure(getResources().getString(R.string.no_buy_history), tabLayout,viewPager,loadedTip);
        }
    }

    @Override
    public void setCountDataFailure(String failureMsg) {
        // Every failure shows the same "no purchase history" text; failureMsg is not displayed.
        RecyclerHelper.initFailure(getResources().getString(R.string.no_buy_history), tabLayout,viewPager,loadedTip);
    }
}
