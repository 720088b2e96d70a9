/*
 * Shows favorites as eight scrollable tabs, each backed by its own list fragment, with a pager
 * that follows the tabs. initView reads the intent, builds the fragments and adapter, wires the
 * tab layout to the pager and then registers this class as tab listener, in that order because
 * each step uses fields set by the one before. The intent's position picks the tab that opens
 * first, and its user id picks the toolbar title. Selecting a tab moves the pager and hands the
 * tab to BuyHelper for styling.
 */
package com.obtetix.mindcherish.ui.my.favorite;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.ui.adapter.TabAdapter;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPager;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.my.favorite.tab.activity.FavoriteActivityTabFragment;
import com.obtetix.mindcherish.ui.my.favorite.tab.article.FavoriteArticleTabFragment;
import com.obtetix.mindcherish.ui.my.favorite.tab.circleDynamic.FavoriteCircleDynamicTabFragment;
import com.obtetix.mindcherish.ui.my.favorite.tab.course.FavoriteCourseTabFragment;
import com.obtetix.mindcherish.ui.my.favorite.tab.fastnews.FavoriteFastNewsTabFragment;
import com.obtetix.mindcherish.ui.my.favorite.tab.live.FavoriteLiveTabFragment;
import com.obtetix.mindcherish.ui.my.favorite.tab.question.FavoriteQuestionTabFragment;
import com.obtetix.mindcherish.ui.my.favorite.tab.topic.FavoriteTopicTabFragment;

import java.util.ArrayList;

public class FavoriteActivity extends MVPBaseActivity<BasePresenter> implements BaseView, TabLayout.BaseOnTabSelectedListener {


    @BindView(R.id.container_view)
    LinearLayout container_view;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    CanScrollViewPager viewPager;

    /**
     * Keys passed to each fragment as its titles argument; index i must match the fragment added
     * at index i in initFragment and the display title at the same index in mTitles2.
     */
    private String[] mTitles = {"expert_question", "article", "zone", "news", "circle_dynamic", "collection","live","activity"};
    /**
     * Display titles given to the adapter and to BuyHelper, eight entries in the same order as
     * mTitles and the fragment list.
     */
    private String[] mTitles2 = {"问答", "文章", "专题", "快讯","圈子动态","课程","直播","活动"};

    /**
     * Index of the tab to open, taken from the pos extra; 0 is the first tab of mTitles2 and 7 the
     * last.
     */
    private int tabPos = 0;
    private String userId = "";

    private TabAdapter mAdapter;


    //添加fragment
    private ArrayList<Fragment> mFragments = new ArrayList<>();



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
        mToolBarHelper.setCustomTitle(R.string.my_favorite_bookmark, R.color.color_black_323232);
        mToolBarHelper.setCustomBackground(R.color.white);
    }

    //添加fragment
    private void initFragment() {
        // Fragments are added in title order, so list index, tab index and pager page all agree.
        mFragments.add(FavoriteQuestionTabFragment.newInstance(mTitles[0], "from_favorite"));
        mFragments.add(FavoriteArticleTabFragment.newInstance(mTitles[1], "from_favorite"));
        mFragments.add(FavoriteTopicTabFragment.newInstance(mTitles[2], "from_favorite"));
        mFragments.add(FavoriteFastNewsTabFragment.newInstance(mTitles[3], "from_favorite"));
        mFragments.add(FavoriteCircleDynamicTabFragment.newInstance(mTitles[4], "from_favorite"));
        mFragments.add(FavoriteCourseTabFragment.newInstance(mTitles[5], "from_favorite"));
        mFragments.add(FavoriteLiveTabFragment.newInstance(mTitles[6], "from_favorite"));
        mFragments.add(FavoriteActivityTabFragment.newInstance(mTitles[7], "from_favorite"));

        if (mAdapter == null) {
            mAdapter = new TabAdapter(getSupportFragmentManager(), mFragments, mTitles2);
        }
    }

    private void initIntent() {
        Intent intent = getIntent();

        if (intent != null) {
            // With no pos extra the first tab is used; with no userId extra getStringExtra yields
            // null, which the next check treats as empty.
            tabPos = intent.getIntExtra("pos", 0);
            userId = intent.getStringExtra("userId");
        }

        // Null or empty falls back to the app's own user id as text, so the comparison below never
        // sees null.
        if(TextUtils.isEmpty(userId)){
            userId = "" + MindApplication.getInstance().getUserid();
        }


        // A matching id titles the toolbar as the viewer's own favorites; any other id uses the
        // title for another user's favorites.
        if(userId.equals("" + MindApplication.getInstance().getUserid())){
            mToolBarHelper.setCustomTitle(R.string.my_favorite_bookmark, R.color.color_black_323232);
        }else{
            mToolBarHelper.setCustomTitle(R.string.his_favorite_bookmark, R.color.color_black_323232);
        }
    }

    private void initListener() {
        tabLayout.setOnTabSelectedListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The intent is read first so tabPos is known before the pager is set up, and the
        // fragments and adapter exist before initTabLayout attaches them.
        initIntent();
        initFragment();
        initTabLayout();
        initListener();
    }

    private void initTabLayout() {
        // Scrollable mode lets the eight tabs run past the screen width instead of being squeezed
        // into it.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));

        // The adapter goes on the pager before setupWithViewPager builds the tabs from its pages;
        // BuyHelper then styles those tabs.
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        BuyHelper.setTabStyle2(this, tabPos, tabLayout, mTitles2);
        // Asks the pager to keep two pages on each side of the current one alive, so nearby tabs
        // keep their loaded lists when revisited.
        viewPager.setOffscreenPageLimit(2);
        // Opens the tab named by the intent; for example pos 7 shows the activity tab.
        viewPager.setCurrentItem(tabPos);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

    }




    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager on the tapped tab and marks it selected; onTabUnselected clears the mark
        // on the tab that was left.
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
