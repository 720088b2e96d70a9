/*
 * Shows a tabbed message center: two fragment pages in a ViewPager linked to a TabLayout. initView
 * runs three steps in a fixed order. initIntent reads and clamps the starting tab, initFragment
 * builds the pages and the TabAdapter, and initTabLayout binds pager, tabs and styling, then jumps
 * to the starting tab. Afterwards, tab selection moves the pager and recolors the selected and
 * unselected tabs through BuyHelper.
 */
package com.obtetix.mindcherish.ui.message;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.ui.adapter.TabAdapter;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPager;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.message.tab.msg.MsgMessageFragment;
import com.obtetix.mindcherish.ui.message.tab.notify.NotifyMessageFragment;

import java.util.ArrayList;

/**
 *   类说明：消息中心，消息与通知两个标签，extra "pos" 选中标签
 */
public class MessageActivity extends MVPBaseActivity<BasePresenter> implements BaseView, TabLayout.BaseOnTabSelectedListener {

    /**
     * Tab labels; their count bounds the valid tab index and must equal the number of fragments.
     */
    private String[] mTitles = {"消息", "通知"};
    private TabAdapter mAdapter;

    TabLayout tabLayout;
    CanScrollViewPager viewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int tabPos = 0;

    private void initFragment() {
        // The fragment order must match mTitles.
        mFragments.add(MsgMessageFragment.newInstance());
        mFragments.add(NotifyMessageFragment.newInstance());
        mAdapter = new TabAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            tabPos = intent.getIntExtra("pos", 0);
        }
        // An out-of-range extra falls back to the first tab, e.g. pos 5 or -1 gives 0, so
        // setCurrentItem never gets an invalid page.
        if (tabPos < 0 || tabPos >= mTitles.length) {
            tabPos = 0;
        }
    }

    private void initTabLayout() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (CanScrollViewPager) findViewById(R.id.viewpager);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's pages and titles.
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        BuyHelper.setTabStyle2(this, tabPos, tabLayout, mTitles);
        // With two pages, a limit of 1 keeps the other page alive while either one is shown.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(tabPos);
        tabLayout.setOnTabSelectedListener(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_tab_list;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initToolbar() {
        mToolBarHelper.setBackImageIcon(R.drawable.ic_black_left);
        mToolBarHelper.setCustomTitle("消息");
        mToolBarHelper.setCustomBackground(R.color.white);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initIntent();
        initFragment();
        initTabLayout();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moving the pager here as well keeps it in step when a tab is picked.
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
