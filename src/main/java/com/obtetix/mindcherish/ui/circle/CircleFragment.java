/*
 * Hosts the circle screen: three child tabs in a ViewPager with a scaling tab strip, a search bar
 * seeded from the hot-search request, a message badge and a create-circle button. initView builds
 * the child fragments, wires tabs to the pager through CommonHelper, shows the stored notification
 * count, asks the presenter for the hot search term and then attaches listeners. tabPos is kept in
 * step by tab taps, page swipes and changeTab. Presenter results arrive through the
 * CircleContract.View methods and either update views or store the hot-search hint on
 * MindApplication.
 */
package com.obtetix.mindcherish.ui.circle;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.adapter.MainTabPagerAdapter;
import com.obtetix.mindcherish.activity.main.bean.CircleAmountBean;
import com.obtetix.mindcherish.activity.search.SearchHotActivity;
import com.obtetix.mindcherish.activity.search.bean.PosterHeaderBean;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.ui.circle.tab.find.CircleFindFragment;
import com.obtetix.mindcherish.ui.circle.tab.mine.CircleMineFragment;
import com.obtetix.mindcherish.ui.circle.tab.topic.CircleTopicFragment;
import com.obtetix.mindcherish.ui.helper.CircleHelper;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.DoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends BaseFragmentV4<CirclePresenter> implements CircleContract.View, ViewPager.OnPageChangeListener, OnTabSelectListener {

    @BindView(R.id.ll_tops)
    LinearLayout llSearchContainer;

    @BindView(R.id.iv_search_main_info)
    ImageView ivSearchIcon;

    @BindView(R.id.explore_search)
    TextView tv_search_content;

    @BindView(R.id.rl_message_right)
    RelativeLayout rl_message_right;

    @BindView(R.id.tv_message_count)
    TextView tv_message_count;

    @BindView(R.id.tab_layout)
    SlidingScaleTabLayout tabLayout;

    @BindView(R.id.viewpager_circle)
    ViewPager viewPager;

    @BindView(R.id.tv_create_circle)
    TextView tvCreateCircle;//创建圈子

    private MainTabPagerAdapter mAdapter;

    /**
     * Titles in page order; index 2 must stay the topic page because changeTab casts that page to
     * CircleTopicFragment.
     */
    private static final String[] mTitles = {
            "我的", "发现", "主题"
    };

    /**
     * Index of the current tab, passed to the tab setup in initTabLayout; it starts at the first
     * page.
     */
    private int tabPos = 0;//tab位置
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static CircleFragment newInstance() {
        return new CircleFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_circle;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    /**
     * Clears and refills the list rather than appending, so running initView again still gives
     * three pages; the add order must match mTitles.
     */
    private void initFragment() {
        if (mFragments != null) {
            mFragments.clear();
        } else {
            mFragments = new ArrayList<>();
        }
        mFragments.add(CircleMineFragment.newInstance());
        mFragments.add(CircleFindFragment.newInstance());
        mFragments.add(CircleTopicFragment.newInstance());
    }

    private void initTabLayout() {
        // Must run after initFragment because it reads the filled mFragments list.
        CommonHelper.initScaleTabLayout(viewPager, mAdapter, getChildFragmentManager(), getActivity(), mFragments, mTitles, tabLayout, tabPos, 3);
    }

    private void initListener() {
        if (tabLayout != null) {
            tabLayout.setOnTabSelectListener(this);
        }

        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }

    }

    /**
     * 切换tab，切到主题tab时同时切换其内部的子tab
     */
    public void changeTab(int pos, int posItem) {
        // posItem is only used when pos is 2. For example, changeTab(2, 1) moves to the topic page
        // and forwards 1 to its initChangeTab, while changeTab(0, 1) ignores the 1.
        tabPos = pos;
        SkipHelper.skipTab(viewPager, pos);
        // The size and null checks stop the get and the cast from running before initFragment has
        // filled the list.
        if (pos == 2 && mFragments != null && mFragments.size() > pos && mFragments.get(pos) != null) {
            ((CircleTopicFragment) mFragments.get(pos)).initChangeTab(posItem);
        }

    }

    @Override
    protected void initView() {
        initFragment();
        initTabLayout();
        // Uses the count already held by MindApplication instead of waiting for a request; a count
        // of 0 or less hides the badge.
        setMessageRightCount(MindApplication.getInstance().getNotifyAmount());
        initPresenterHotSearch();
        initListener();
    }

    /**
     * Handles taps on the tab strip; swipes reach tabPos through onPageSelected instead.
     */
    @Override
    public void onTabSelect(int position) {
        tabPos = position;
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        tabPos = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick({R.id.ll_tops, R.id.iv_search_main_info, R.id.explore_search, R.id.rl_message_right, R.id.tv_create_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only starts the request; the result arrives later in setCreateCircleData or
            // setCreateCircleFailure.
            case R.id.tv_create_circle://创建圈子
                initPresenterCreateCircle();
                break;
            case R.id.ll_tops:
            case R.id.iv_search_main_info:
            case R.id.explore_search:
                // Returns early on a rapid repeat tap, so a quick double tap opens the search
                // screen only once.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intSearch = new Intent(getActivity(), SearchHotActivity.class);
                startActivity(intSearch);
                break;
            case R.id.rl_message_right:
                SkipHelper.skipMessageActivityByZl(getActivity(), 0);
                break;
        }
    }

    /**
     * With no presenter the click does nothing.
     */
    private void initPresenterCreateCircle() {
        if (getPresenter() != null) {
            getPresenter().requestCreateCircleData();
        }
    }

    private void initPresenterHotSearch() {
        if (getPresenter() != null) {
            getPresenter().requestHotSearchData();
        }
    }

    @Override
    public void setCreateCircleData(CircleAmountBean.DataBean dataBean) {
        // A null dataBean is passed on as an amount of 0.
        int amount = 0;
        if (dataBean != null) {
            amount = dataBean.getOwner_circle_amount();
        }
        CircleHelper.setCreateCircleAmountByZl(getActivity(), amount);
    }

    @Override
    public void setCreateCircleFailure(String msg) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setHotSearchData(List<PosterHeaderBean.DataBean.RowsBean> mList) {
        // Only the first row is used. With a null or empty list, the bar shows the prefix string
        // alone and empty title and url strings are stored on MindApplication.
        String hotContent = "";
        String hotUrl = "";
        if (mList != null && mList.size() > 0) {
            hotContent = mList.get(0).getTitle() != null ? mList.get(0).getTitle() : "";
            hotUrl = mList.get(0).getUrl() != null ? mList.get(0).getUrl() : "";
        }
        tv_search_content.setText(getActivity().getResources().getString(R.string.everyone_search) + hotContent);
        MindApplication.getInstance().setSearchHintText(hotContent);
        MindApplication.getInstance().setSearchHintUrl(hotUrl);
    }

    @Override
    public void setHotSearchFailure(String msg) {
        // Shows a generic prompt and leaves the hint and url stored on MindApplication as they
        // were.
        tv_search_content.setText(getActivity().getResources().getString(R.string.search_more_content));
    }


    //设置消息数目
    public void setMessageRightCount(int count) {
        // A positive count is shown as text. Zero or a negative count hides the badge with
        // INVISIBLE, which keeps its layout space.
        if (count > 0) {
            tv_message_count.setText(String.valueOf(count));
            tv_message_count.setVisibility(View.VISIBLE);
        } else {
            tv_message_count.setVisibility(View.INVISIBLE);
        }
    }
}
