/*
 * Runs a tabbed search screen: an eleven-page ViewPager of search fragments under a scrollable
 * TabLayout, plus a search field whose trimmed text is kept in keyword. Typing only updates
 * keyword and the hint. Pressing Enter reloads the selected tab through getList, and switching
 * pages hands keyword to the newly selected fragment through setStr. A category button opens
 * tabChooseView over the part_view overlay, and a choice made there moves the pager. Fragments
 * post EventBus events to jump to a tab or to show and hide the overlay; every adapter method and
 * page switch uses one fixed position order, 0 to 10.
 */
package com.obtetix.mindcherish.activity.search.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.search.fragment.CloseViewEvent;
import com.obtetix.mindcherish.activity.search.fragment.LookMoreEvent;
import com.obtetix.mindcherish.activity.search.fragment.SearchFragmentAll;
import com.obtetix.mindcherish.activity.search.fragment.SearchFragmentV1;
import com.obtetix.mindcherish.activity.search.fragment.ShowFuGaiViewEvent;
import com.obtetix.mindcherish.activity.search.fragment.TabChooseView;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.custom.SearchEdittext;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * x.view().inject in onCreate applies this layout and fills the ViewInject fields. Implementing
 * OnEditTextChange lets searchEdittext report each edit to onValueChange.
 */
@ContentView(R.layout.activity_search)
public class SearchActivity extends NormalActivity implements SearchEdittext.OnEditTextChange  {

    /**
     * Holds the tab position read by the last getList call; nothing else reads it.
     */
    private int page;
    @ViewInject(R.id.zd_my_answer_viewpager)
    public ViewPager mViewPager;
    /**
     * Set from the "searchKey" intent extra in initData, then replaced by each trimmed edit in
     * onValueChange. It stays null when the extra is absent and nothing has been typed, and
     * TextUtils.isEmpty treats that null as empty.
     */
    private String keyword;
    @ViewInject(R.id.edit_seafor)
    private SearchEdittext searchEdittext;
    @ViewInject(R.id.tab_seafor)
    private TabLayout tabLayout;

    /**
     * Tab picker panel, toggled by the category button and closed through its dismiss listener; it
     * is shown together with part_view.
     */
    @ViewInject(R.id.tabChooseView)
    public TabChooseView tabChooseView;
    @ViewInject(R.id.category)
    public ImageView category;
    /**
     * Overlay shown behind open panels. A tap on it closes either a fragment's panel, through
     * CloseViewEvent, or tabChooseView.
     */
    @ViewInject(R.id.part_view)
    public View part_view;


    /**
     * One field per pager page, set in both getItem and instantiateItem. Each field stays null
     * until the pager has created its page.
     */
    private SearchFragmentV1 seaForUserFragment;
    private SearchFragmentV1 seaForArticleFragment;
    private SearchFragmentV1 seaforquizFragment;
    private SearchFragmentV1  seaForCircleFragment;
    private SearchFragmentV1  seaForColummnLiveFragment;
    private SearchFragmentV1  seaForColummnClassFragment;
    private SearchFragmentV1  seaForColummnCollecFragment;
    private SearchFragmentV1  seaForActivityFragment;
    private SearchFragmentV1  seaForDaZhuFragment;
    private SearchFragmentV1  seaForZhuTiFragment;
    private SearchFragmentAll  seaforAllFragment;

    /*退出软键盘*/
    @ViewInject(R.id.tv_choose_search)
    private TextView tvSearch;
    /**
     * Selection last handed to tabChooseView. It is created on the first category tap and replaced
     * when the chooser returns a different position.
     */
    private TabChooseView.RinkBean sort_bean;
    /**
     * Last page reported by onPageSelected, starting at 0; the category button opens the chooser
     * on this page.
     */
    private int mPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData and initListener, because both dereference the injected views.
        x.view().inject(this);
        setStatusTransparent(false);
        initData();
        initAdapter();
        initListener();
        // Registered after the views and listeners are set up, so events reach the Subscribe
        // methods only once the screen is built. It is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from holding and calling this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads only the selected tab through fetchData, which reads the keyword from getStr and
     * starts again from page 1. Positions match getItem. A position with no case does nothing.
     * The fields are only set once the pager has created that page.
     */
    private void getList(String keyword) {
        // The tab strip's selection stands in for the pager page here, since setupWithViewPager
        // keeps the two in step.
        page = tabLayout.getSelectedTabPosition();//当前为第几个选项卡
        switch (page) {
            case 0:
                seaforAllFragment.fetchData();
                break;
            case 1:
                seaForDaZhuFragment.fetchData();
                break;
            case 2:
                seaforquizFragment.fetchData();
                break;
            case 3:
                seaForArticleFragment.fetchData();
                break;
            case 4:
                seaForZhuTiFragment.fetchData();
                break;
            case 5:
                seaForCircleFragment.fetchData();
                break;
            case 6:
                seaForColummnLiveFragment.fetchData();
                break;
            case 7:
                seaForColummnClassFragment.fetchData();
                break;
            case 8:
                seaForColummnCollecFragment.fetchData();
                break;
            case 9:
                seaForActivityFragment.fetchData();
                break;
            case 10:
                seaForUserFragment.fetchData();
                break;
        }
    }

    //适配器加载
    private void initAdapter() {
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        if (mViewPager != null){
            mViewPager.setAdapter(mSectionsPagerAdapter);
        }

        // With 11 pages, a limit of 11 reaches every other page from any position, so the pager
        // builds all pages and keeps them. This is what lets getList call fetchData without null
        // checks on a tab that has never been shown.
        mViewPager.setOffscreenPageLimit(11);
        if (tabLayout != null) {
            // Tabs are built from getPageTitle, and selecting a tab moves the pager. Scrollable
            // mode lets eleven labels run past the screen width.
            tabLayout.setupWithViewPager(mViewPager);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        }
    }

    /**
     * FragmentStatePagerAdapter creates pages through getItem. After the activity is recreated, it
     * restores them from saved state through instantiateItem without calling getItem.
     */
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Each case builds the page and stores it in its field. The param strings are not in
         * position order; for example, position 4 gets a new SearchFragmentV1 for "param10", which
         * is stored in seaForZhuTiFragment.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return seaforAllFragment = SearchFragmentAll.newInstance("param0");
                case 1:
                    return seaForDaZhuFragment = SearchFragmentV1.newInstance("param9");
                case 2:
                    return seaforquizFragment = SearchFragmentV1.newInstance("param1");
                case 3:
                    return seaForArticleFragment = SearchFragmentV1.newInstance("param2");
                case 4:
                    return seaForZhuTiFragment = SearchFragmentV1.newInstance("param10");
                case 5:
                    return seaForCircleFragment = SearchFragmentV1.newInstance("param4");
                case 6:
                    return seaForColummnLiveFragment = SearchFragmentV1.newInstance("param7");
                case 7:
                    return seaForColummnClassFragment = SearchFragmentV1.newInstance("param6");
                case 8:
                    return seaForColummnCollecFragment = SearchFragmentV1.newInstance("param5");
                case 9:
                    return seaForActivityFragment = SearchFragmentV1.newInstance("param8");
                case 10:
                    return seaForUserFragment = SearchFragmentV1.newInstance("param3");

                // Never reached while getCount returns 11.
                default:
                    return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Whether the fragment is new or restored, its field is refreshed here, so later calls
            // reach the fragment the pager actually holds.
            Object item = super.instantiateItem(container, position);
            switch (position) {
                // Position 0 is the only SearchFragmentAll; every other position casts to
                // SearchFragmentV1, matching getItem.
                case 0: seaforAllFragment = (SearchFragmentAll) item; break;
                case 1: seaForDaZhuFragment = (SearchFragmentV1) item; break;
                case 2: seaforquizFragment = (SearchFragmentV1) item; break;
                case 3: seaForArticleFragment = (SearchFragmentV1) item; break;
                case 4: seaForZhuTiFragment = (SearchFragmentV1) item; break;
                case 5: seaForCircleFragment = (SearchFragmentV1) item; break;
                case 6: seaForColummnLiveFragment = (SearchFragmentV1) item; break;
                case 7: seaForColummnClassFragment = (SearchFragmentV1) item; break;
                case 8: seaForColummnCollecFragment = (SearchFragmentV1) item; break;
                case 9: seaForActivityFragment = (SearchFragmentV1) item; break;
                case 10: seaForUserFragment = (SearchFragmentV1) item; break;
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return SearchActivity.this.getString(R.string.zonghe);
                case 1:
                    return SearchActivity.this.getString(R.string.talent);
                case 2:
                    return SearchActivity.this.getString(R.string.zhida);
                case 3:
                    return SearchActivity.this.getString(R.string.myarticle);
                case 4:
                    return SearchActivity.this.getString(R.string.zhuti);
                case 5:
                    return SearchActivity.this.getString(R.string.circle);
                case 6:
                    return SearchActivity.this.getString(R.string.live);
                case 7:
                    return SearchActivity.this.getString(R.string.goodclassV1);
                case 8:
                    return SearchActivity.this.getString(R.string.coursecolumn);
                case 9:
                    return SearchActivity.this.getString(R.string.activity);
                case 10:
                    return SearchActivity.this.getString(R.string.user);
                default:
                    return null;
            }

        }

        @Override
        public int getCount() {
            // Must equal the case count of getItem and getPageTitle; the offscreen limit in
            // initAdapter is sized to match.
            return 11;
        }
    }
    /**
     * Hands keyword to the page that becomes selected, so that page picks up text entered while
     * another page was shown.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Recorded even when keyword is empty, so the category button always opens the chooser
            // on the page being shown.
            mPosition = position;
            // An empty or null keyword makes no setStr call at all.
            if (!TextUtils.isEmpty(keyword)) {
                switch (position) {
                    case 0:
                        // The null checks cover pages the pager has not created yet. For example,
                        // after the dismiss listener moves to page 3, mPosition becomes 3 and
                        // seaForArticleFragment receives keyword.
                        if (seaforAllFragment != null)
                        seaforAllFragment.setStr(keyword);
                        break;
                    case 1:
                        if (seaForDaZhuFragment != null)
                        seaForDaZhuFragment.setStr(keyword);
                        break;
                    case 2:
                        if (seaforquizFragment != null)
                        seaforquizFragment.setStr(keyword);
                        break;
                    case 3:
                        if (seaForArticleFragment != null)
                        seaForArticleFragment.setStr(keyword);
                        break;
                    case 4:
                        if (seaForZhuTiFragment != null)
                            seaForZhuTiFragment.setStr(keyword);
                        break;
                    case 5:
                        if (seaForCircleFragment != null)
                        seaForCircleFragment.setStr(keyword);
                        break;
                    case 6:
                        if (seaForColummnLiveFragment != null)
                        seaForColummnLiveFragment.setStr(keyword);
                        break;
                    case 7:
                        if (seaForColummnClassFragment != null)
                        seaForColummnClassFragment.setStr(keyword);
                        break;
                    case 8:
                        if (seaForColummnCollecFragment != null)
                        seaForColummnCollecFragment.setStr(keyword);
                        break;
                    case 9:
                        if (seaForActivityFragment != null)
                        seaForActivityFragment.setStr(keyword);
                        break;
                    case 10:
                        if (seaForUserFragment != null)
                        seaForUserFragment.setStr(keyword);
                        break;
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    //初始化数据
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Read straight from the intent, because onValueChange is not connected until
            // initListener runs.
            keyword = intent.getStringExtra("searchKey");
        }
        // Copies a non-empty keyword into the inner text field. An empty one leaves the field
        // alone so that setSearchRightTextState can show the hint.
        if (!TextUtils.isEmpty(keyword))
            ((EditText) searchEdittext.findViewById(R.id.et_search_input)).setText(keyword);
        setSearchRightTextState();
    }

    //初始化点击事件
    private void initListener() {
        // A tap hides the overlay first. It then posts CloseViewEvent if SearchFragmentV1 reports
        // its panel open; otherwise it hides a visible tab chooser.
        part_view.setOnClickListener(v ->{
             part_view.setVisibility(View.GONE);
            if(SearchFragmentV1.isShowView)EventBus.getDefault().post(new CloseViewEvent());
            else {if(null != tabChooseView && tabChooseView.getVisibility() == View.VISIBLE){ tabChooseView.setVisibility(View.GONE);}}
        });
        // When opening, sort_bean is created once and then moved to mPosition, so the chooser
        // starts on the current page; part_view is shown behind it.
        category.setOnClickListener(v->{
            if(tabChooseView.getVisibility() == View.VISIBLE)tabChooseView.setVisibility(View.GONE);
            else {
                if (sort_bean == null) {
                    sort_bean = new TabChooseView.RinkBean(true,mPosition);
                }
                sort_bean.setPosition(mPosition);
                tabChooseView.setVisibility(View.VISIBLE,sort_bean);
                part_view.setVisibility(View.VISIBLE);
            }
        });
        // Receives the chosen entry when the chooser closes and reads sort_bean, which the
        // category tap that opened the chooser has set. The pager moves only when the choice
        // differs, and the overlay is hidden either way.
        tabChooseView.setDissMissListener(p ->{
            if (sort_bean.getPosition() != p.getPosition()) {
                sort_bean = p;
                if (mViewPager != null) {
                    int currentPosition = p.getPosition();
                    mViewPager.setCurrentItem(currentPosition);
                }
            }
            part_view.setVisibility(View.GONE);
        });
        searchEdittext.setOnEditTextChange(this);
        // Acts on key release only. Enter hides the keyboard and reloads the selected tab with
        // keyword as last reported by onValueChange. Returning false lets the text field still
        // handle the key.
        searchEdittext.findViewById(R.id.et_search_input).setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {//当直接按下enter的时候，事件会响应两次，一次直接按下（ACTION_DOWN）,一次松开（ACTION_UP）
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {//判断按下的是否是enter
                        NormalUtils.HideKeyboard(v);//隐藏软键盘
                        if (!TextUtils.isEmpty(keyword))//判断输入内容是否为空
                            getList(keyword);
                    }
                }
                return false;
            }
        });

        // Hides the keyboard and finishes the activity without searching.
        tvSearch.setOnClickListener(v -> {
            NormalUtils.HideKeyboard(v);
            finish();
        });

        // Added after initAdapter has set the adapter; onPageSelected is called from then on.
        mViewPager.addOnPageChangeListener(pageChangeListener);
    }

    /*当前搜索词为空, 设置graySearch*/
    private void setSearchRightTextState() {

        // Only an empty keyword gets a hint, made of everyone_search plus the application's hint
        // text. Below API 26 no hint is set, and a non-empty keyword leaves the current hint in
        // place.
        if (TextUtils.isEmpty(keyword)) {
            String searchHintText = MindApplication.getInstance().getSearchHintText();
            // 设置灰色搜索
            if (!TextUtils.isEmpty(searchHintText)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ((EditText) searchEdittext.findViewById(R.id.et_search_input)).setHint(getResources().getString(R.string.everyone_search) + searchHintText);
                }
            }
        }
    }

    //edittext监听
    @Override
    public void onValueChange(String result) {
        // Trimmed, so text made only of spaces counts as empty for the Enter handler and for the
        // hint.
        keyword = result.trim();
        setSearchRightTextState();
    }

    /**
     * Public getter for the current keyword; it is null until an intent extra or an edit provides
     * one.
     */
    public String getStr(){return keyword;}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLookMoreEvent(LookMoreEvent event){
        // Jumps to the page carried by the event. When the page changes, setCurrentItem fires
        // onPageSelected, which updates mPosition and passes keyword to that page.
        if (mViewPager != null) {
            int currentPosition = event.getCurrentPosition();
            mViewPager.setCurrentItem(currentPosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFuGaiViewEvent(ShowFuGaiViewEvent event){
        // Type 1 shows the overlay and type 2 hides it. Any other type changes nothing, and a view
        // already in the target state is left as it is.
        if(1 == event.getType()){
            if (null != part_view && part_view.getVisibility() == View.GONE) {
                part_view.setVisibility(View.VISIBLE);
            }
        }
        if(2 == event.getType()){
            if (null != part_view && part_view.getVisibility() == View.VISIBLE) {
                part_view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking for "search" starts on each resume and ends in onPause, which keeps the
        // two calls paired.
        MobclickAgent.onPageStart("search");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("search");
    }
}
