/*
 * Runs a nine-page tabbed search screen: a ViewPager of SearchFragment pages under a scrollable
 * TabLayout, plus a search field whose trimmed text is kept in keyword. Edits only update keyword
 * and the hint. Pressing Enter calls getList to reload the selected page, and selecting a page
 * passes keyword to it through setStr. Pages 0 and 8 share the field seaForUserFragment, so both
 * positions reach whichever of those two fragments the adapter handled last.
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
import android.widget.TextView;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.search.fragment.SearchFragment;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.custom.SearchEdittext;
import com.umeng.analytics.MobclickAgent;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * x.view().inject in onCreate applies this layout and fills the ViewInject fields. Implementing
 * OnEditTextChange lets searchEdittext report edits to onValueChange.
 */
@ContentView(R.layout.activity_search)
public class SearchActivityOld extends NormalActivity implements SearchEdittext.OnEditTextChange  {

    /**
     * Holds the tab position read by the last getList call.
     */
    private int page;
    @ViewInject(R.id.zd_my_answer_viewpager)
    public ViewPager mViewPager;
    /**
     * Set from the "searchKey" extra, then from each trimmed edit. It stays null if neither has
     * supplied a value.
     */
    private String keyword;
    @ViewInject(R.id.edit_seafor)
    private SearchEdittext searchEdittext;
    @ViewInject(R.id.tab_seafor)
    private TabLayout tabLayout;

    /**
     * One fragment per page, assigned in getItem and instantiateItem; positions 0 and 8 both write
     * seaForUserFragment. A field stays null until the pager has created its page.
     */
    private SearchFragment seaForUserFragment;
    private SearchFragment seaForArticleFragment;
    private SearchFragment seaforquizFragment;
    private SearchFragment seaForCircleFragment;
    private SearchFragment seaForColummnLiveFragment;
    private SearchFragment seaForColummnClassFragment;
    private SearchFragment seaForColummnCollecFragment;
    private SearchFragment seaForActivityFragment;

    /*退出软键盘*/
    @ViewInject(R.id.tv_choose_search)
    private TextView tvSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initData and initListener, which use the injected views.
        x.view().inject(this);
        setStatusTransparent(false);
        initData();
        initAdapter();
        initListener();
    }

    /**
     * Reloads only the selected tab's fragment with keyword, 1 and 102.
     */
    private void getList(String keyword) {
        // The tab strip's selection is used as the page. For example, with tab 4 selected,
        // seaForColummnLiveFragment reloads.
        page = tabLayout.getSelectedTabPosition();//当前为第几个选项卡
        switch (page) {
            case 0:
                seaForUserFragment.loadNews(keyword,1,102);
                break;
            case 1:
                seaforquizFragment.loadNews(keyword,1,102);
                break;
            case 2:
                seaForArticleFragment.loadNews(keyword,1,102);
                break;
            case 3:
                seaForCircleFragment.loadNews(keyword,1,102);
                break;
            case 4:
                seaForColummnLiveFragment.loadNews(keyword,1,102);
                break;
            case 5:
                seaForColummnCollecFragment.loadNews(keyword,1,102);
                break;
            case 6:
                seaForColummnClassFragment.loadNews(keyword,1,102);
                break;
            case 7:
                seaForActivityFragment.loadNews(keyword,1,102);
                break;
            case 8:
                seaForUserFragment.loadNews(keyword,1,102);
                break;
        }
    }

    //适配器加载
    private void initAdapter() {
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // No offscreen limit is set, so the pager's default of one page on each side decides which
        // pages get created.
        if (mViewPager != null){
            mViewPager.setAdapter(mSectionsPagerAdapter);
        }
        if (tabLayout != null) {
            // Tabs take their labels from getPageTitle. Scrollable mode lets nine labels run past
            // the screen width.
            tabLayout.setupWithViewPager(mViewPager);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        }
    }

    private class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Builds each page and stores it in the matching field. Position 0 uses "param9" and
         * position 8 uses "param3", yet both land in seaForUserFragment.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return seaForUserFragment = SearchFragment.newInstance("param9");
                case 1:
                    return seaforquizFragment = SearchFragment.newInstance("param1");
                case 2:
                    return seaForArticleFragment = SearchFragment.newInstance("param2");
                case 3:
                    return seaForCircleFragment = SearchFragment.newInstance("param4");
                case 4:
                    return seaForColummnLiveFragment = SearchFragment.newInstance("param7");
                case 5:
                    return seaForColummnCollecFragment = SearchFragment.newInstance("param5");
                case 6:
                    return seaForColummnClassFragment = SearchFragment.newInstance("param6");
                case 7:
                    return seaForActivityFragment = SearchFragment.newInstance("param8");
                case 8:
                    return seaForUserFragment = SearchFragment.newInstance("param3");
                // Not reached while getCount returns 9.
                default:
                    return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // Pages restored from saved state skip getItem, so the fields are set here as well.
            SearchFragment fragment = (SearchFragment) item;
            switch (position) {
                case 0:
                // Positions 0 and 8 fall through to the same field, mirroring getItem.
                case 8:
                    seaForUserFragment = fragment;
                    break;
                case 1:
                    seaforquizFragment = fragment;
                    break;
                case 2:
                    seaForArticleFragment = fragment;
                    break;
                case 3:
                    seaForCircleFragment = fragment;
                    break;
                case 4:
                    seaForColummnLiveFragment = fragment;
                    break;
                case 5:
                    seaForColummnCollecFragment = fragment;
                    break;
                case 6:
                    seaForColummnClassFragment = fragment;
                    break;
                case 7:
                    seaForActivityFragment = fragment;
                    break;
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return SearchActivityOld.this.getString(R.string.talent);
                case 1:
                    return SearchActivityOld.this.getString(R.string.zhida);
                case 2:
                    return SearchActivityOld.this.getString(R.string.myarticle);
                case 3:
                    return SearchActivityOld.this.getString(R.string.circle);
                case 4:
                    return SearchActivityOld.this.getString(R.string.live);
                case 5:
                    return SearchActivityOld.this.getString(R.string.coursecolumn);
                case 6:
                    return SearchActivityOld.this.getString(R.string.goodclass);
                case 7:
                    return SearchActivityOld.this.getString(R.string.activity);
                case 8:
                    return SearchActivityOld.this.getString(R.string.user);
                default:
                    return null;
            }

        }

        @Override
        public int getCount() {
            // Must match the nine cases of getItem and getPageTitle.
            return 9;
        }
    }
    /**
     * Passes keyword to each newly selected page. No position is stored here; getList reads the
     * tab strip instead.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // Only a non-empty keyword is passed on. There are no null checks here, so every field
            // used must already be set by getItem.
            if (!TextUtils.isEmpty(keyword)) {
                // For example, once keyword is non-empty, swiping to page 2 calls
                // seaForArticleFragment.setStr(keyword).
                switch (position) {
                    case 0:
                        seaForUserFragment.setStr(keyword);
                        break;
                    case 1:
                        seaforquizFragment.setStr(keyword);
                        break;
                    case 2:
                        seaForArticleFragment.setStr(keyword);
                        break;
                    case 3:
                        seaForCircleFragment.setStr(keyword);
                        break;
                    case 4:
                        seaForColummnLiveFragment.setStr(keyword);
                        break;
                    case 5:
                        seaForColummnCollecFragment.setStr(keyword);
                        break;
                    case 6:
                        seaForColummnClassFragment.setStr(keyword);
                        break;
                    case 7:
                        seaForActivityFragment.setStr(keyword);
                        break;
                    case 8:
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
        // Shows a non-empty keyword in the inner text field. An empty one leaves room for the
        // hint.
        if (!TextUtils.isEmpty(keyword))
            ((EditText) searchEdittext.findViewById(R.id.et_search_input)).setText(keyword);
        setSearchRightTextState();
    }

    //初始化点击事件
    private void initListener() {
        searchEdittext.setOnEditTextChange(this);
        // Acts on key release only, so Enter triggers one reload rather than two. Returning false
        // lets the text field still handle the key.
        searchEdittext.findViewById(R.id.et_search_input).setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {//当直接按下enter的时候，事件会响应两次，一次直接按下（ACTION_DOWN）,一次松开（ACTION_UP）
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {//判断按下的是否是enter
                        NormalUtils.HideKeyboard(v);//隐藏软键盘
                        // Uses keyword as last reported by onValueChange, not the field's text
                        // read at this moment.
                        if (!TextUtils.isEmpty(keyword))//判断输入内容是否为空
                            getList(keyword);
                    }
                }
                return false;
            }
        });

        // Leaves the screen without searching.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalUtils.HideKeyboard(v);
                finish();
            }
        });

        // Added after initAdapter has set the adapter.
        mViewPager.addOnPageChangeListener(pageChangeListener);
    }

    /*当前搜索词为空, 设置graySearch*/
    private void setSearchRightTextState() {

        // Only an empty keyword gets the everyone_search hint plus the application's hint text.
        // Nothing is set below API 26 or when the application text is empty.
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
        // Trimmed, so input made only of spaces counts as empty.
        keyword = result.trim();
        setSearchRightTextState();
    }

    /**
     * Public getter for keyword; it may return null.
     */
    public String getStr(){return keyword;}

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page tracking for "search"; onPause ends it, which keeps the calls paired.
        MobclickAgent.onPageStart("search");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("search");
    }
}
