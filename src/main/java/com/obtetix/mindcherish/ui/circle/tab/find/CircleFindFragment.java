/*
 * Shows the circle find screen: a vertical tab list of labels on the left and, in a child frame,
 * one right-hand fragment for the selected label. On start it requests banners first, and only
 * after that result, success or failure, does it request the labels, so the banner list is ready
 * when the first right fragment is built. isConnect stops a second request from starting while one
 * is pending. Label rows fill the parallel title, id and icon holders that tab clicks,
 * next/previous events and onResume refreshes all read from.
 */
package com.obtetix.mindcherish.ui.circle.tab.find;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleLabelBean;
import com.obtetix.mindcherish.activity.main.adapter.MainTabPagerAdapter;
import com.obtetix.mindcherish.activity.search.fragment.NoScrollViewPager;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.constant.DataConstants;
import com.obtetix.mindcherish.ui.adapter.HomeClassifyLeftTabAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.circle.CircleFindRightFragmentV1;
import com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.circle.NextLeftEvent;
import com.obtetix.mindcherish.util.loading.LoadingTip;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

public class CircleFindFragment extends BaseFragmentV4<CircleFindPresenter> implements CircleFindContract.View,
        VerticalTabLayout.OnTabSelectedListener {


    @BindView(R.id.tab_layout)
    VerticalTabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;
    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;

    private MainTabPagerAdapter mAdapter;
    /**
     * Index of the tab being shown; set by tab clicks and by NextLeftEvent moves.
     */
    private int tabPos = 0;
    private String[] mTitles;
    /**
     * Maps the tab index, as a string key, to that row's icon; only rows with an icon get an
     * entry.
     */
    private HashMap<String, String> mHashMap = new HashMap<>();
    /**
     * Holds one label id per row, in the same order as mTitles, and each id is passed to the right
     * fragment at that index.
     */
    private List<String> labelPidList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private CircleFindRightFragmentV1 currentFragment;
    private List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList = new ArrayList<>();
    /**
     * True from the moment a banner or label request starts until its callback resets it; while
     * true, initBannerPresenter and initPresenter do nothing.
     */
    private boolean isConnect = false;

    /**
     * Adds the index 0 fragment only when none is shown yet; later calls keep the current fragment
     * and commit an empty transaction.
     */
    private void defaultFragment() {
        FragmentTransaction transactionV4 = getChildFragmentManager().beginTransaction();
        if (currentFragment == null) {
            // Index 0 is the only position that receives the banner list.
            CircleFindRightFragmentV1 fragment = CircleFindRightFragmentV1.newInstance(0, labelPidList.get(0));
            fragment.setBannerList(bannerList);
            if (tabPos + 1 < mTitles.length) {
                fragment.setUpName(mTitles[tabPos + 1]);
            }
            currentFragment = fragment;
            transactionV4.replace(R.id.frameLayout, fragment);
        }
        transactionV4.commitNowAllowingStateLoss();
    }

    /**
     * Builds a new fragment on every call, so switchFragment always replaces the one shown. With
     * three titles, position 0 gets up name mTitles[1]; position 1 gets up mTitles[2] and down
     * mTitles[0]; position 2 gets down mTitles[1] and is marked as the last item.
     */
    private CircleFindRightFragmentV1 getFragment(int position) {
        CircleFindRightFragmentV1 fragment = CircleFindRightFragmentV1.newInstance(position, labelPidList.get(position));
        if (mTitles != null && mTitles.length > 0) {
            if (position == 0) {
                fragment.setBannerList(bannerList);
            } else {
                fragment.setBannerList(null);
            }
            if (position == 0) {
                fragment.setUpName(mTitles[position + 1]);
            } else if (position == mTitles.length - 1) {
                fragment.setDownName(mTitles[position - 1]);
            } else {
                fragment.setUpName(mTitles[position + 1]);
                fragment.setDownName(mTitles[position - 1]);
            }

            if (position == mTitles.length - 1) {
                fragment.setLastItemPos(true);
            }
        }
        return fragment;
    }

    private void initBannerPresenter() {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestBannerData();
        }
    }

    private void initLeftData() {
        tabLayout.setTabAdapter(new HomeClassifyLeftTabAdapter(getActivity(), mTitles, mHashMap));
    }

    private void initListener() {
        //设置侧边栏监听
        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(this);
        }
    }

    private void initPresenter() {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestPresenterData();
        }
    }

    /**
     * For rows A with an icon and B without one, the result is mTitles ["A","B"], labelPidList
     * [idA, idB] and mHashMap {"0": iconA}. A row without a name leaves a null title at its index.
     */
    private void initTabData(List<FindCircleLabelBean.DataBean.RowsBean> data) {
        mHashMap.clear();
        if (labelPidList != null) {
            labelPidList.clear();
        }

        if (data != null && data.size() > 0) {
            mTitles = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) != null && data.get(i).getName() != null) {
                    mTitles[i] = data.get(i).getName();
                }

                if (labelPidList != null) {
                    labelPidList.add(data.get(i).getId());
                }

                if (data.get(i) != null && data.get(i).getIcon() != null) {
                    mHashMap.put("" + i, data.get(i).getIcon());
                }
            }
        }
    }

    public static CircleFindFragment newInstance() {
        return new CircleFindFragment();
    }

    /**
     * The identity check skips null and the fragment already shown. commitNowAllowingStateLoss
     * applies the replacement at once, even after the fragment state has been saved.
     */
    private void switchFragment(CircleFindRightFragmentV1 fragment) {
        if (fragment != null && currentFragment != fragment) {
            FragmentTransaction transactionV4 = getChildFragmentManager().beginTransaction();
            transactionV4.replace(R.id.frameLayout, fragment);
            currentFragment = fragment;
            transactionV4.commitNowAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_circle_find;
    }

    @Override
    protected void initView() {
        // Registers for NextLeftEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);

        initBannerPresenter();
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextLeftEvent(NextLeftEvent nextLeftEvent) {
        int currentPos = nextLeftEvent.currentPos;
        if (mTitles != null) {
            if (nextLeftEvent.isDown) {
                if (currentPos < (mTitles.length - 1)) {
                    switchFragment(getFragment(++currentPos));
                    tabPos = currentPos;
                    tabLayout.setTabSelected(currentPos);
                }
            } else {
                if (currentPos > 0) {
                    switchFragment(getFragment(--currentPos));
                    tabPos = currentPos;
                    tabLayout.setTabSelected(currentPos);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentFragment != null) {
            // Refreshes only while the shared flag is set, then clears it so later resumes do not
            // refresh again.
            if (mTitles != null && mTitles.length > 0 && DataConstants.ONREFRESH_CIRCLE_FIND) {
                LogUtils.log("tag", "登录状态改变时，当前呈现界面需刷新");
                currentFragment.onRefresh();
                DataConstants.ONREFRESH_CIRCLE_FIND = false;
            }
        }
    }

    @Override
    public void onTabReselected(TabView tab, int position) {

    }

    @Override
    public void onTabSelected(TabView tab, int position) {
        LogUtils.log("tag", "左边的tab点击 " + position);
        this.tabPos = position;
        switchFragment(getFragment(position));
    }

    @Override
    public void setBannerData(List<HomeRecomdBannerBean.DataBean.RowsBean> rowsBeanList) {
        isConnect = false;
        if (bannerList != null) {
            bannerList.clear();
        }
        bannerList = rowsBeanList;
        initPresenter();
    }

    @Override
    public void setBannerFailure(String failureMsg) {
        isConnect = false;
        initPresenter();
    }

    @Override
    public void setData(List<FindCircleLabelBean.DataBean.RowsBean> data) {
        isConnect = false;

        initTabData(data);

        if (mTitles != null && mTitles.length > 0 && !labelPidList.isEmpty()) {
            defaultFragment();
            // 初始化左边数据
            initLeftData();
            // 设置监听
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

}
