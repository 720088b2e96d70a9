/*
 * Hosts a three-tab pager of topic lists, one CircleTopicListFragment per entry in mTitles, each
 * created with its index as its position. initView builds the children, wires them through
 * MainTabPagerAdapter into the NoScrollViewPager, links the TabLayout to the pager, then registers
 * this fragment as listener on both. Tab taps move the pager, and page changes update tabPos and
 * send one statistics event name per page. onResume asks every child to reload when the shared
 * refresh flag in DataConstants is set.
 */
package com.obtetix.mindcherish.ui.circle.tab.topic;

import android.content.res.ColorStateList;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.adapter.MainTabPagerAdapter;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.constant.DataConstants;
import com.obtetix.mindcherish.ui.circle.tab.topic.list.CircleTopicListFragment;
import com.obtetix.mindcherish.ui.helper.BaiduStatServiceEventHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.custom.NoScrollViewPager;
import com.obtetix.mindcherish.util.loading.LoadingTip;

import java.util.ArrayList;

public class CircleTopicFragment extends BaseFragmentV4<BasePresenter> implements BaseView, TabLayout.BaseOnTabSelectedListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;
    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;
    private MainTabPagerAdapter mAdapter;
    /**
     * Index of the current page; initTabLayout reads it as the first page to show, so a value
     * stored by initChangeTab before the view is built decides the opening tab.
     */
    private int tabPos = 0;
    private String[] mTitles = {"我加入的", "精华", "最新"};
    /**
     * Filled in title order by initFragment, so entry i matches title i and the pos argument i
     * given to that child.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private void initFragment() {
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(CircleTopicListFragment.newInstance(i));
        }
    }

    //设置监听
    private void initListener() {
        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(this);
        }

        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
    }

    // 设置tablayout
    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.white)));
        if (mAdapter == null) {
            // Created only once; later calls reuse the same adapter over the same fragment list.
            mAdapter = new MainTabPagerAdapter(getChildFragmentManager(), getActivity(), mFragments, mTitles);
        }
        viewPager.setAdapter(mAdapter);
        // Called after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 2 on either side keeps all three pages alive whichever is current, e.g. from
        // page 0 pages 1 and 2 stay loaded, so switching tabs does not rebuild the lists.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(tabPos);
    }

    public CircleTopicFragment() {
    }

    public static CircleTopicFragment newInstance() {
        CircleTopicFragment fragment = new CircleTopicFragment();
        return fragment;
    }

    //切换到指定标签
    public void initChangeTab(int itemTabTag) {
        tabPos = itemTabTag;
        SkipHelper.skipTab(viewPager, itemTabTag);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_circle_topic;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }


    @Override
    protected void initView() {
        // Fragments must exist before initTabLayout hands the list to the adapter, and listeners
        // are added last, once the pager has its adapter and first page.
        initFragment();
        initTabLayout();
        initListener();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each of the three positions sends its own event name; any other position only updates
        // tabPos.
        tabPos = position;
        if (position == 0) {//我加入的
            BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_CircleThemeJoined");
        } else if (1 == position) {//精华
            BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_CircleThemeJingHua");
        } else if (2 == position) {//最新
            BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_CircleThemeZuiXin");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is static and shared; clearing it after one pass means each request for a
        // refresh reloads the children once.
        if (mTitles != null && mTitles.length > 0 && DataConstants.ONREFRESH_CIRCLE_TOPIC) {
            for (int i = 0; i < mTitles.length; i++) {
                // A child whose list view is not bound yet ignores onRefresh, since it checks its
                // view first.
                if (mFragments != null && mFragments.get(i) != null) {
                    ((CircleTopicListFragment) mFragments.get(i)).onRefresh();
                }
            }
            DataConstants.ONREFRESH_CIRCLE_TOPIC = false;
        }
    }
}
