/*
 * Shows the classroom screen: a search bar, a message badge, and a scrollable tab strip over a
 * ViewPager of child pages. initView sets the search hint text, then calls initData. initData
 * reads cached tab rows from SpUtils, or falls back to three default pages when none are cached.
 * It also picks the start page and builds the fragments and tabs. mList, mTitles and mFragments
 * are indexed by the same page position. Tab selection, page selection and both changeTab variants
 * read or set tabPos through that shared index. changeTab and changeTabWithId move the pager and
 * pass a child tab position or id to the page fragment there.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.design.widget.TabLayout;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.adapter.MainTabPagerAdapter;
import com.obtetix.mindcherish.activity.search.SearchHotActivity;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.classroom_course.ClassRoomCourseFragmentV1;
import com.obtetix.mindcherish.ui.classroom.tab.activity.ClassRoomActivityFragment;
import com.obtetix.mindcherish.ui.classroom.tab.live.ClassRoomLiveFragment;
import com.obtetix.mindcherish.ui.helper.BaiduStatServiceEventHelper;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.live.app.watch.chat.TorlevoJoinGroupFragment;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as both the pager's page listener and the tab strip's selection listener in
 * initListener, so the two stay in step.
 */
public class ClassRoomFragmentV1 extends BaseFragmentV4<BasePresenter> implements BaseView, ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_classroom)
    ViewPager viewPager;
    /**
     * Index of the page currently shown. Set by initTabLayout, both tab and page callbacks, and
     * changeTab.
     */
    private int tabPos = 0;
    //子页面的初始标签位置
    private int itemTabTag = 0;
    //子页面的初始标签 id，不为空时优先使用
    private String itemTabId = "";
    private MainTabPagerAdapter mAdapter;
    /**
     * Default titles, used unchanged when no cached rows exist. Their order matches the pages
     * built by initFragmentNoData.
     */
    private String[] mTitles = {"直播", "课程", "活动"};
    /**
     * Page fragments. The page at index i is shown under mTitles[i].
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.iv_search_main_info)
    ImageView ivSearchIcon;
    @BindView(R.id.explore_search)
    TextView tv_search_content;
    @BindView(R.id.ll_tops)
    LinearLayout llSearchContainer;
    @SuppressLint("RestrictedApi")

    @BindView(R.id.rl_message_right)
    RelativeLayout rl_message_right;

    @BindView(R.id.tv_message_count)
    TextView tv_message_count;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classroom_v1;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    public static ClassRoomFragmentV1 newInstance() {
        ClassRoomFragmentV1 classRoomFragmentV1 = new ClassRoomFragmentV1();
        return classRoomFragmentV1;
    }


    /**
     * Tab rows. Index i describes page i. On the default path it holds three empty beans, so its
     * size still matches mTitles.
     */
    private ArrayList<HomeClassifyListBean.DataBean.RowsBean> mList = new ArrayList<>();

    /**
     * Row type requested by a changeTab call. initData reads it once to choose the start page,
     * then clears it.
     */
    private String homeType = "";

    /**
     * Start page index for initTabLayout. It keeps its earlier value, 1 at first, when no row is
     * chosen.
     */
    private int is_default_pos = 1;

    private void initData() {
        mList.clear();
        // An empty value means nothing is cached, so the fixed three-page layout is used.
        String json = (String) SpUtils.get("FORUM_LIST_TABS3", "");
        if (TextUtils.isEmpty(json)) {
            // One empty bean per default title, so code that indexes mList by tab position stays
            // within range.
            for (int i = 0; i < mTitles.length; i++) {
                HomeClassifyListBean.DataBean.RowsBean bean = new HomeClassifyListBean.DataBean.RowsBean();
                mList.add(bean);
            }
            initFragmentNoData();
            initTabLayoutNoData();
        } else {
            Gson gson = new Gson();
            mList = gson.fromJson(json, new TypeToken<List<HomeClassifyListBean.DataBean.RowsBean>>() {
            }.getType());
            // Rows with a null name or an unknown type are removed first, so mTitles, mList and
            // the fragments line up by position.
            for (int i = mList.size() - 1; i >= 0; i--) {
                // The loop runs backwards so removing row i does not shift rows not yet checked.
                // Example: [live, unnamed, course] → i=2 kept, i=1 removed, i=0 kept → [live,
                // course].
                HomeClassifyListBean.DataBean.RowsBean row = mList.get(i);
                String t = row == null ? null : row.getType();
                if (row == null || row.getName() == null || !("live".equals(t) || "course".equals(t) || "activity".equals(t) || "iframe".equals(t))) {
                    mList.remove(i);
                }
            }
            // All remaining rows have a name, so there is exactly one title per row.
            mTitles = setTabTitles(mList);

            if (TextUtils.isEmpty(homeType)) {
                // With no requested type, the first row whose is_default is 1 becomes the start
                // page. Example: [live, course(is_default=1), activity] → 1.
                for (int i = 0; i < mList.size(); i++) {
                    if (1 == mList.get(i).getIs_default()) {
                        is_default_pos = i;
                        break;
                    }
                }
            }else if (!TextUtils.isEmpty(homeType)){
                // A requested type takes precedence: its first matching row becomes the start
                // page. Clearing homeType afterwards means a later initData falls back to
                // is_default.
                for (int i = 0; i < mList.size(); i++) {
                    if (homeType.equals(mList.get(i).getType())) {
                        is_default_pos = i;
                        break;
                    }
                }
                homeType = "";
            }

            // Fragments must exist before initTabLayout, which passes mFragments to the tab
            // helper.
            initFragment();
            initTabLayout();
        }

        // Shows the unread count held by the application object.
        setMessageRightCount(MindApplication.getInstance().getNotifyAmount());

        initListener();
    }

    /**
     * Builds one fragment per title, in row order. initData removes rows of unknown type first,
     * so mFragments matches mTitles.
     */
    private void initFragment() {
        // Clearing first means a repeated build replaces the pages instead of appending to them.
        mFragments.clear();
        if (mTitles != null && mTitles.length > 0) {
            for (int i = 0; i < mTitles.length; i++) {
                if (mList != null && mList.size() > i && mList.get(i) != null) {
                    String type = mList.get(i).getType();
                    if ("live".equals(type)) {
                        // With no id, the child page opens at the integer position itemTabTag.
                        // Otherwise it opens by id. The course and activity branches follow the
                        // same rule.
                        if (TextUtils.isEmpty(itemTabId)) {
                            mFragments.add(ClassRoomLiveFragment.newInstance(itemTabTag));
                        } else {
                            mFragments.add(ClassRoomLiveFragment.newInstance(itemTabId));
                        }
                    } else if ("course".equals(type)) {
                        if (TextUtils.isEmpty(itemTabId)) {
                            mFragments.add(ClassRoomCourseFragmentV1.newInstance(itemTabTag));
                        } else {
                            mFragments.add(ClassRoomCourseFragmentV1.newInstance(itemTabId));
                        }
                    } else if ("activity".equals(type)) {
                            if (TextUtils.isEmpty(itemTabId)) {
                                mFragments.add(ClassRoomActivityFragment.newInstance(itemTabTag));
                            } else {
                                mFragments.add(ClassRoomActivityFragment.newInstance(itemTabId));
                            }
                    } else if ("iframe".equals(type)) {
                        // An iframe page gets the row's content as its URL, or "" when content is
                        // null.
                        String url = "";
                        if (mList != null && mList.get(i) != null && mList.get(i).getContent() != null) {
                            url = mList.get(i).getContent();
                        }
                        TorlevoJoinGroupFragment torlevoJoinGroupFragment = TorlevoJoinGroupFragment.newInstance(url);
                        mFragments.add(torlevoJoinGroupFragment);
                    }
                }
            }
        }
    }

    /**
     * This fallback order is live, course, activity.
     */
    private void initFragmentNoData() {
        // Pages are built without ids, only from itemTabTag.
        mFragments.clear();
        mFragments.add(ClassRoomLiveFragment.newInstance(itemTabTag));
        mFragments.add(ClassRoomCourseFragmentV1.newInstance(itemTabTag));
        mFragments.add(ClassRoomActivityFragment.newInstance(itemTabTag));
    }


    /**
     * Builds the search hint from the shared prefix string plus the application's hint, or shows
     * the generic text when there is no hint. Needs an attached activity for resources.
     */
    private void initHotSearch() {
        String searchHintText = MindApplication.getInstance().getSearchHintText();
        if (!TextUtils.isEmpty(searchHintText)) {
            String search = getActivity().getResources().getString(R.string.everyone_search);
            tv_search_content.setText(search + searchHintText);
        } else {
            tv_search_content.setText(getActivity().getResources().getString(R.string.search_more_content));
        }
    }


    @SuppressLint("RestrictedApi")
    private void initListener() {
        // Guards against views that were not bound.
        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(this);
        }
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
    }
    private void initTabLayout() {
        // Starts on the page chosen by initData.
        tabPos = is_default_pos;
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.white)));
        if (mTitles != null && mTitles.length > 0) {
            // Skipped when there are no titles, for example when every cached row was filtered
            // out. The custom tab views below are still created.
            CommonHelper.initScaleTabLayout(viewPager, mAdapter, getChildFragmentManager(), getActivity(), mFragments, mTitles, tabLayout, tabPos, mTitles.length);
        }

        createMyTabCustomView(mTitles, tabLayout, tabPos, mList);
    }

    private void initTabLayoutNoData() {
        // The default start page is index 1, the second of the three default pages (the course
        // page).
        tabPos = 1;
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.white)));
        if (mTitles != null && mTitles.length > 0) {
            CommonHelper.initScaleTabLayout(viewPager, mAdapter, getChildFragmentManager(), getActivity(), mFragments, mTitles, tabLayout, tabPos, mTitles.length);
        }

        createMyTabCustomView(mTitles, tabLayout, tabPos, mList);
    }



    /**
     * Picks the fragment class by checking the page at tabTag, so any tab order works.
     */
    public void changeTab(int tabTag, int itemTabTag) {
        // tabPos and itemTabTag are stored before the bounds check. An out-of-range tabTag still
        // moves the pager but updates no child page.
        tabPos = tabTag;
        this.itemTabTag = itemTabTag;
        SkipHelper.skipTab(viewPager, tabTag);
        if (mFragments != null && mFragments.size() > tabTag && mFragments.get(tabTag) != null) {
            if (mFragments.get(tabTag) instanceof ClassRoomLiveFragment) {
                ClassRoomLiveFragment classRoomLiveFragment = (ClassRoomLiveFragment) mFragments.get(tabTag);
                classRoomLiveFragment.initChangeTab(itemTabTag);

            } else if (mFragments.get(tabTag) instanceof ClassRoomCourseFragmentV1) {
                ClassRoomCourseFragmentV1 classRoomCourseFragment = (ClassRoomCourseFragmentV1) mFragments.get(tabTag);
                classRoomCourseFragment.initChangeTab(itemTabTag);

            } else if (mFragments.get(tabTag) instanceof ClassRoomActivityFragment) {
                ClassRoomActivityFragment classRoomActivityFragment = (ClassRoomActivityFragment) mFragments.get(tabTag);
                classRoomActivityFragment.initChangeTab(itemTabTag);
            }
        }
    }

    public void changeTabWithId(String type, String itemId) {
        // Both values are stored before the early return. If this runs before initData has filled
        // mList, initData later uses them to pick the start page and the child tab.
        this.itemTabId = itemId;
        this.homeType = type;

        if(TextUtils.isEmpty(type) || mList.isEmpty())return;

        // Stays 0 when no row has the requested type.
        int viewId = 0;
        for (int i = 0;i<mList.size();i++) {
            if(type.equals(mList.get(i).getType())){
                viewId = i;
                break;
            }
        }

        SkipHelper.skipTab(viewPager, viewId);
        if ("live".equals(type) && mFragments.get(viewId) instanceof ClassRoomLiveFragment) {
            // The call is skipped if the fragment at viewId is not of the expected class,
            // for example when no row matched and page 0 is a different type.
            ClassRoomLiveFragment classRoomLiveFragment = (ClassRoomLiveFragment) mFragments.get(viewId);
            classRoomLiveFragment.initChangeTabWithId(itemId);

        } else if ("course".equals(type) && mFragments.get(viewId) instanceof ClassRoomCourseFragmentV1) {
            ClassRoomCourseFragmentV1 classRoomCourseFragment = (ClassRoomCourseFragmentV1) mFragments.get(viewId);
            classRoomCourseFragment.initChangeTabWithId(itemId);

        } else if ("activity".equals(type) && mFragments.get(viewId) instanceof ClassRoomActivityFragment) {
            ClassRoomActivityFragment classRoomActivityFragment = (ClassRoomActivityFragment) mFragments.get(viewId);
            classRoomActivityFragment.initChangeTabWithId(itemId);

        }
    }

    @Override
    protected void initView() {
        initHotSearch();
        initData();
    }

    @Override
    public void onPageSelected(int position) {
        // Only records the position. Styling and statistics happen in onTabSelected.
        tabPos = position;
        if(mList.isEmpty() || position >= mList.size()) return;
        String type = mList.get(position).getType();

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // tabPos comes from the tab index, which is used to read mList. initData keeps titles and
        // rows aligned by position.
        tabPos = tab.getPosition();
        // Keeps the pager on the page of the tapped tab.
        viewPager.setCurrentItem(tabPos);
        if (tab.getCustomView() != null) {
            final TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_name);
            ImageView icon = tab.getCustomView().findViewById(R.id.iv_tab_img);
            // Applies the selected styling to the tab's custom name and icon views.
            setMySelectedTextSizeByZl(true, tabPos, textView, icon, mList);
        }

        // Sends one statistics event per page type. The iframe event also carries the row name.
        // Rows of other types send nothing.
        if (!mList.isEmpty()){
            HomeClassifyListBean.DataBean.RowsBean rowsBean = mList.get(tabPos);
            if ("live".equals(rowsBean.getType())) {
                BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_CollegeLive");
            } else if ("course".equals(rowsBean.getType())) {
                BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_CollegeCourse");
            } else if ("activity".equals(rowsBean.getType())) {
                BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_CollegeActivity");
            } else if ("iframe".equals(rowsBean.getType())) {
                BaiduStatServiceEventHelper.statServiceWithName(getActivity(), "PK_Event_CollegeCustomize", rowsBean.getName());
            }
        }
    }



    @Override
    @SuppressLint("RestrictedApi")
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            final TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_name);
            ImageView icon = tab.getCustomView().findViewById(R.id.iv_tab_img);
            // Reverts the styling of the tab that lost selection, using that tab's own position.
            setMySelectedTextSizeByZl(false, tab.getPosition(), textView, icon, mList);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }




    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * All three search views open SearchHotActivity, and a fast second tap is ignored. The message
     * area opens the message screen with argument 0.
     */
    @OnClick({R.id.ll_tops, R.id.iv_search_main_info, R.id.explore_search, R.id.rl_message_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tops:
            case R.id.iv_search_main_info:
            case R.id.explore_search:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), SearchHotActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_message_right:
                SkipHelper.skipMessageActivityByZl(getActivity(), 0);
                break;
        }
    }
    public void setMessageRightCount(int count) {
        // A count of zero or below hides the badge with INVISIBLE, so it keeps its layout space.
        if (count > 0) {
            tv_message_count.setText(String.valueOf(count));
            tv_message_count.setVisibility(View.VISIBLE);
        } else {
            tv_message_count.setVisibility(View.INVISIBLE);
        }
    }

    public void changeTab(String type, int viewId) {
        // Works like changeTabWithId, but passes an integer child position. itemTabTag and
        // homeType are stored even when it returns early.
        this.itemTabTag = viewId;
        this.homeType = type;

        if(TextUtils.isEmpty(type) || mList.isEmpty())return;
    
        // If no row matches type, the first page is shown, and the child tab changes only if
        // that page has the expected class, as in changeTabWithId.
        int itemType = 0;
        for (int i = 0;i<mList.size();i++) {
            if(type.equals(mList.get(i).getType())){
                itemType = i;
                break;
            }
        }

        SkipHelper.skipTab(viewPager, itemType);
        if ("live".equals(type) && mFragments.get(itemType) instanceof ClassRoomLiveFragment) {
            ClassRoomLiveFragment classRoomLiveFragment = (ClassRoomLiveFragment) mFragments.get(itemType);
            classRoomLiveFragment.initChangeTab(viewId);

        } else if ("course".equals(type) && mFragments.get(itemType) instanceof ClassRoomCourseFragmentV1) {
            ClassRoomCourseFragmentV1 classRoomCourseFragment = (ClassRoomCourseFragmentV1) mFragments.get(itemType);
            classRoomCourseFragment.initChangeTab(viewId);

        } else if ("activity".equals(type) && mFragments.get(itemType) instanceof ClassRoomActivityFragment) {
            ClassRoomActivityFragment classRoomActivityFragment = (ClassRoomActivityFragment) mFragments.get(itemType);
            classRoomActivityFragment.initChangeTab(viewId);

        }
    }


    /**
     * Collects the non-null names in row order. A null or empty list gives an empty array.
     */
    private String[] setTabTitles(List<HomeClassifyListBean.DataBean.RowsBean> rowsBeans) {
        List<String> temp = new ArrayList<>();
        if(rowsBeans != null && rowsBeans.size() > 0){
            for (int i = 0;i<rowsBeans.size();i++) {
                if(rowsBeans.get(i).getName() != null){
                    temp.add(rowsBeans.get(i).getName());
                }
            }
        }

        String[] arr = new String[temp.size()];
        return temp.toArray(arr);
    }
}
