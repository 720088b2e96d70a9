/*
 * Shows the browsing history as eight swipeable tabs, one list fragment per content type. On
 * creation it reads the starting tab from the intent and builds the fragments and the adapter. It
 * then attaches the adapter to the pager, links the tab layout to the pager, styles the tabs and
 * registers the activity as tab listener. Selecting a tab moves the pager and recolours the newly
 * chosen tab and the one left through BuyHelper.
 */
package com.obtetix.mindcherish.ui.my.history;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.ui.adapter.TabAdapter;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPager;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.my.history.tab.activity.HistoryActivityTabFragment;
import com.obtetix.mindcherish.ui.my.history.tab.article.HistoryArticleTabFragment;
import com.obtetix.mindcherish.ui.my.history.tab.circleDynamic.HistoryCircleDynamicTabFragment;
import com.obtetix.mindcherish.ui.my.history.tab.course.HistoryCourseTabFragment;
import com.obtetix.mindcherish.ui.my.history.tab.fastnews.HistoryFastNewsTabFragment;
import com.obtetix.mindcherish.ui.my.history.tab.live.HistoryLiveTabFragment;
import com.obtetix.mindcherish.ui.my.history.tab.question.HistoryQuestionTabFragment;
import com.obtetix.mindcherish.ui.my.history.tab.topic.HistoryTopicTabFragment;

import java.util.ArrayList;

/**
 * 历史记录
 */
public class HistoryActivity extends MVPBaseActivity<BasePresenter> implements BaseView, TabLayout.BaseOnTabSelectedListener {

    @BindView(R.id.container_view)
    LinearLayout container_view;
    @BindView(R.id.viewpager)
    CanScrollViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private TabAdapter mAdapter;

    /**
     * Index of the tab shown first; taken from the intent extra pos, and 0 when it is absent.
     */
    private int tabPos = 0;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Keys passed to each tab fragment. Entry i here, in mTitles2 and in mFragments must all
     * describe the same tab.
     */
    private String[] mTitles = {"expert_question", "article", "zone", "news"
            , "circle_dynamic", "collection", "live", "activity"};

    /**
     * Tab labels shown to the user, in the same order as mTitles.
     */
    private String[] mTitles2 = {"问答", "文章", "专题", "快讯", "圈子动态", "课程", "直播", "活动"};

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_tab_list;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void initToolbar() {
        mToolBarHelper.setBackImageIcon(R.drawable.ic_black_left);
        mToolBarHelper.setCustomTitle(R.string.my_browsing_history, R.color.color_black_323232);
        mToolBarHelper.setCustomBackground(R.color.white);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters: tabPos must be read before the tabs are styled and selected, and the
        // adapter must exist before the pager receives it.
        initIntent();
        initFragment();
        initTabLayout();
        initListener();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            tabPos = intent.getIntExtra("pos", 0);
        }
    }

    private void initFragment() {
        // Every tab gets from_history as its second argument, and the order of these adds sets the
        // order of the tabs.
        mFragments.add(HistoryQuestionTabFragment.newInstance(mTitles[0], "from_history"));
        mFragments.add(HistoryArticleTabFragment.newInstance(mTitles[1], "from_history"));
        mFragments.add(HistoryTopicTabFragment.newInstance(mTitles[2], "from_history"));
        mFragments.add(HistoryFastNewsTabFragment.newInstance(mTitles[3], "from_history"));
        mFragments.add(HistoryCircleDynamicTabFragment.newInstance(mTitles[4], "from_history"));
        mFragments.add(HistoryCourseTabFragment.newInstance(mTitles[5], "from_history"));
        mFragments.add(HistoryLiveTabFragment.newInstance(mTitles[6], "from_history"));
        mFragments.add(HistoryActivityTabFragment.newInstance(mTitles[7], "from_history"));

        if (mAdapter == null) {
            // Built from the fragment list and the display labels; it is only created when none
            // exists yet.
            mAdapter = new TabAdapter(getSupportFragmentManager(), mFragments, mTitles2);
        }

    }

    private void initTabLayout() {
        // Scrollable mode lets all eight labels keep their width and scroll sideways instead of
        // being squeezed.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        viewPager.setAdapter(mAdapter);
        // 为TabLayout设置ViewPager
        tabLayout.setupWithViewPager(viewPager);

        // Styling runs after setupWithViewPager, because linking the pager is what creates the
        // tabs being styled.
        BuyHelper.setTabStyle2(this, tabPos, tabLayout, mTitles2);

        // Keeps up to two pages on each side of the current one alive, so nearby tabs are not
        // rebuilt on each swipe.
        viewPager.setOffscreenPageLimit(2);
        // ViewPager clamps a pos outside the tab range to the nearest valid tab.
        viewPager.setCurrentItem(tabPos);
    }

    private void initListener() {
        tabLayout.setOnTabSelectedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step when a tab is tapped.
        viewPager.setCurrentItem(tab.getPosition());
        BuyHelper.setTabColor2(this, tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        BuyHelper.setTabColor2(this, tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}
