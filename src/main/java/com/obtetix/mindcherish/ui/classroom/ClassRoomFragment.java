package com.obtetix.mindcherish.ui.classroom;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.adapter.MainTabPagerAdapter;
import com.obtetix.mindcherish.activity.search.SearchHotActivity;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.ui.classroom.tab.activity.ClassRoomActivityFragment;
import com.obtetix.mindcherish.ui.classroom.tab.course.ClassRoomCourseFragment;
import com.obtetix.mindcherish.ui.classroom.tab.live.ClassRoomLiveFragment;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.DoubleClickUtils;

import java.util.ArrayList;

/**
 * Classroom screen with three pages (live, course, activity) driven by a scaling tab strip and a
 * ViewPager; tabPos and the pager are kept in step through both listener interfaces.
 */
public class ClassRoomFragment extends BaseFragmentV4<BasePresenter> implements BaseView, ViewPager.OnPageChangeListener, OnTabSelectListener {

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
    @BindView(R.id.viewpager_classroom)
    ViewPager viewPager;

    /**
     * Order matters: index 0, 1 and 2 must match the fragment order in initFragment and the casts
     * in changeTab.
     */
    private static final String[] mTitles = {"直播", "课程", "活动"};

    private int tabPos = 0;
    /**
     * Passed to each child fragment as its initial second-level tab; only changeTab updates it.
     */
    private int itemTabTag = 0;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MainTabPagerAdapter mAdapter;

    /**
     * Rebuilds the list in place so repeated calls never add duplicate pages; the children get the
     * itemTabTag current at call time.
     */
    private void initFragment() {
        if (mFragments != null) {
            mFragments.clear();
        } else {
            mFragments = new ArrayList<>();
        }
        mFragments.add(ClassRoomLiveFragment.newInstance(itemTabTag));
        mFragments.add(ClassRoomCourseFragment.newInstance(itemTabTag));
        mFragments.add(ClassRoomActivityFragment.newInstance(itemTabTag));
    }

    public static ClassRoomFragment newInstance() {
        return new ClassRoomFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classroom;
    }

    @Override
    protected void initView() {
        initHotSearch();
        // Fragments must exist before initTabLayout hands the list to the adapter.
        initFragment();
        initTabLayout();
        // Badge starts from the application-wide count; later updates come through
        // setMessageRightCount.
        setMessageRightCount(MindApplication.getInstance().getNotifyAmount());
        // Listeners are attached last so setup of the tab strip does not fire onTabSelect back
        // into this fragment.
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListener() {
        if (tabLayout != null) {
            tabLayout.setOnTabSelectListener(this);
        }
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
    }

    private void initTabLayout() {
        // tabPos is the page shown first, so a changeTab before initView decides the starting
        // page.
        CommonHelper.initScaleTabLayout(viewPager, mAdapter, getChildFragmentManager(), getActivity(), mFragments, mTitles,
                tabLayout, tabPos, 1);
    }

    private void initHotSearch(){
        String searchHint = MindApplication.getInstance().getSearchHintText();
        if (!TextUtils.isEmpty(searchHint)) {
            // With a hint such as "abc", the text becomes the everyone_search string followed by
            // "abc"; an empty or null hint falls back to search_more_content.
            tv_search_content.setText(getActivity().getResources().getString(R.string.everyone_search)+searchHint);
        }else{
            tv_search_content.setText(getActivity().getResources().getString(R.string.search_more_content));
        }
    }
    /**
     * 切换tab
     * @param skip_flag 切换到哪个tab
     * @param search_type 二级tab
     */
    public void changeTab(int skip_flag, int search_type) {
        tabPos = skip_flag;
        itemTabTag = search_type;
        SkipHelper.skipTab(viewPager, skip_flag);
        // Guards against calls before initFragment or with an index past the three pages; any
        // other skip_flag only moves the pager.
        if (mFragments!=null&&mFragments.size()>skip_flag&&mFragments.get(skip_flag)!=null) {
            // Each cast depends on the fixed page order; reordering mTitles or initFragment
            // without changing these branches throws ClassCastException.
            if (skip_flag == 0) {
                ((ClassRoomLiveFragment)mFragments.get(skip_flag)).initChangeTab(itemTabTag);
            }else if (skip_flag == 1) {
                ((ClassRoomCourseFragment)mFragments.get(skip_flag)).initChangeTab(itemTabTag);
            } else if (skip_flag == 2) {
                ((ClassRoomActivityFragment)mFragments.get(skip_flag)).initChangeTab(itemTabTag);
            }
        }
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }


    @OnClick({R.id.explore_search, R.id.iv_search_main_info, R.id.ll_tops, R.id.rl_message_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.explore_search:
            case R.id.iv_search_main_info:
            case R.id.ll_tops:
                // Ignores a second quick tap so the search screen is not opened twice.
                if (DoubleClickUtils.isFastDoubleClick()) return;
                startActivity(new Intent(getActivity(), SearchHotActivity.class));
                break;
            case R.id.rl_message_right:
                SkipHelper.skipMessageActivityByZl(getActivity(), 0);
                break;
        }
    }

    /**
     * 右上角的消息数量
     */
    public void setMessageRightCount(int msgCount) {
        if (msgCount > 0) {
            tv_message_count.setText(String.valueOf(msgCount));
            tv_message_count.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the icon does not shift when
            // the count reaches zero; zero and negative counts both hide it.
            tv_message_count.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTabSelect(int mPosition) {
        tabPos = mPosition;
        viewPager.setCurrentItem(mPosition);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps tabPos right when the user swipes instead of tapping a tab.
        tabPos = position;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
