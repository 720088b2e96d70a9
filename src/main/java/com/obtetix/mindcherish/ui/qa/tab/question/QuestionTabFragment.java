/*
 * Builds the question tab screen: a scrollable TabLayout tied to a ViewPager with one page per
 * category title. initView reads the starting tab, then initData either parses the category list
 * cached in preferences or, on first run with an empty cache, fetches it over HTTP and caches it.
 * Both paths then run initFragment, initTabLayout and initListener in that order, because the
 * pages need the titles and the adapter needs both. tabPos is shared by the tab and page listeners
 * to track the current page and show or hide the choose button. onResume refreshes every page once
 * a global flag has been raised.
 */
package com.obtetix.mindcherish.ui.qa.tab.question;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.adapter.MainTabPagerAdapter;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionClassifyLabelListBean;
import com.obtetix.mindcherish.constant.DataConstants;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPager;
import com.obtetix.mindcherish.ui.helper.QAHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.qa.tab.question.list1.QuestionListFragment;
import com.obtetix.mindcherish.ui.qa.tab.recommend.QuestionRecommendListFragment;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.loading.LoadingTip;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionTabFragment extends BaseFragmentV4<QuestionTabPresenter> implements QuestionTabContract.View, TabLayout.BaseOnTabSelectedListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.irc_choose_classify)
    IRecyclerView ircClassify;
    @BindView(R.id.viewpager)
    CanScrollViewPager viewPager;
    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;

    private String[] mTitles;

    private MainTabPagerAdapter mAdapter;

    /**
     * Starts at 1 (the recommend page) when no arguments are passed, but becomes 0 when arguments
     * exist without a pos key.
     */
    private int tabPos = 1;

    /**
     * Category rows from the cache or the network; row j supplies the type ID of tab myPos + j, so
     * with myPos 3 row 0 feeds tab 3.
     */
    ArrayList<HomeClassifyListBean.DataBean.RowsBean> mList = new ArrayList<>();

    /**
     * One page per title, in title order; index 1 always holds a QuestionRecommendListFragment,
     * and onResume casts by that rule.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_question_tab;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    private String tabString = "";

    /**
     * Defaults to true and is set to false once the first fetched list has been cached.
     */
    private boolean isFirstR;

    private void initData(){
        // 获取分类titles
        tabString = (String) SpUtils.get("INFORMATIONG_LIST_TABS3","");
        isFirstR = (boolean) SpUtils.get("INFORMATIONG_LIST_TABS3_FIRST",true);
        // The network is used only when nothing is cached and the first-run flag is still set;
        // every other case parses the cached string.
        if (TextUtils.isEmpty(tabString) && isFirstR){
            initPresenter();
        }else{
            Gson gson = new Gson();
            Type type = new TypeToken<List<HomeClassifyListBean.DataBean.RowsBean>>() {}.getType();
            // The TypeToken keeps the generic row type for Gson, whose default List implementation
            // is ArrayList, which the cast relies on.
            mList = (ArrayList<HomeClassifyListBean.DataBean.RowsBean>) gson.fromJson(tabString,type);
            mTitles = QAHelper.setTabTitles(getActivity(),mList);
            initFragment();
            initTabLayout();
            initListener();
        }
    }

    /**
     * Must run after mTitles is set, since it builds exactly one page per title.
     */
    private void initFragment() {
        if (mFragments != null){
            mFragments.clear();
        }else{
            mFragments = new ArrayList<>();
        }
        if (mTitles != null && mTitles.length > 0){
            for (int i = 0; i < mTitles.length; i++) {
                String typeID = "";
                // Tabs below myPos get an empty type ID; tab i at or above it uses row i - myPos,
                // e.g. i = 4 reads mList.get(1). The index stays in range only while mTitles has
                // at most myPos + mList.size() entries.
                if (i >= myPos && mList != null && mList.size() > 0 && mList.get(i - myPos).getId() != null){
                    typeID = mList.get(i - myPos).getId();
                }

               // Page 1 is the recommend list and every other index is a plain question list;
               // onResume repeats this rule when casting.
               if (i == 1){
                   // 推荐
                   mFragments.add(QuestionRecommendListFragment.newInstance(i,typeID));
               } else {
                   // 列表
                   mFragments.add(QuestionListFragment.newInstance(i,typeID));
               }
            }
        }
    }

    private void initIntent() {
        if (getArguments() != null) {
            tabPos = getArguments().getInt("pos", 0);
        }
    }

    /**
     * Removing each listener before adding it keeps a single registration when initData runs again
     * through initRefresh.
     */
    private void initListener() {
        if (tabLayout != null) {
            tabLayout.removeOnTabSelectedListener(this);
            tabLayout.addOnTabSelectedListener(this);
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager.addOnPageChangeListener(this);
        }
        if (tvChoose != null){
            tvChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SkipHelper.skipLabelSettingActivity(getActivity(),"wenda");
                }
            });
        }
    }

    /**
     * Fetches the categories directly over HTTP, sorted by the sort field, instead of going
     * through the presenter.
     */
    private void initPresenter() {
        String logFirstURL = Url.logURL + "/v1/expertclassify/lists" + Url.getLoginUrl();
        Map<String, String> mMap = new HashMap<>();
        mMap.put("flag","i");
        mMap.put("orderby","sort");

        new Myxhttp().Get(logFirstURL, mMap, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops once the fragment is detached, because the steps below use getActivity,
                // child fragments and bound views.
                if (!isAdded()) {
                    return;
                }
                // Builds the tabs from mList as onSuccess left it, with the same chain that
                // initData runs for cached data.
                mTitles = QAHelper.setTabTitles(getActivity(),mList);
                initFragment();
                initTabLayout();
                initListener();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                HomeClassifyListBean classifyListBean = new MyGson().Gson(result, HomeClassifyListBean.class);
                ArrayList<HomeClassifyListBean.DataBean.RowsBean> list = new ArrayList<>();
                if (classifyListBean != null && classifyListBean.getData() != null && classifyListBean.getData().getRows() != null) {
                    list = (ArrayList<HomeClassifyListBean.DataBean.RowsBean>) classifyListBean.getData().getRows();
                }
                // mList is rebuilt in place; each row is copied with only its name and id and
                // marked as chosen, so every fetched category starts selected.
                if (mList != null){
                    mList.clear();
                }else{
                    mList = new ArrayList<>();
                }

                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        HomeClassifyListBean.DataBean.RowsBean rowsBean = new HomeClassifyListBean.DataBean.RowsBean();
                        rowsBean.setName(list.get(i).getName());
                        rowsBean.setChoosed(true);
                        rowsBean.setId(list.get(i).getId());
                        mList.add(rowsBean);
                    }
                }
                // An existing cached list is never overwritten; clearing the first-run flag means
                // later starts read the cache and skip this request.
                if ( TextUtils.isEmpty((String)SpUtils.get("INFORMATIONG_LIST_TABS3",""))){
                    SpUtils.put("INFORMATIONG_LIST_TABS3",new Gson().toJson(mList));
                    SpUtils.put("INFORMATIONG_LIST_TABS3_FIRST",false);
                }
            }
        });
    }

    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        mAdapter = new MainTabPagerAdapter(getChildFragmentManager(),
                getActivity(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        // setupWithViewPager recreates the tabs from the adapter, so the custom tab views below
        // must be applied after it.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(tabPos);

        LogUtils.log("tag","tabPos " + tabPos);

        // 是否显示tvChoose
        QAHelper.setTvChooseVisible(getActivity(),"0",tvChoose,tabPos,null);

        // Each tab gets the custom layout with grey 16sp text. The starting tab is styled here
        // because any selection made during setupWithViewPager came before the custom views
        // existed, and setCheck skips tabs that lack one.
        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            // getTabAt is not null-checked, so the adapter must report one tab per title.
            tabAt.setCustomView(R.layout.tab_item_zl);
            TextView textView = (TextView) tabAt.getCustomView().findViewById(R.id.tab_text);
            textView.setText(mTitles[i]);
            textView.setTextSize(16);
            textView.setTextColor(getResources().getColor(R.color._a6a9b6));
            if (i == tabPos){
                setCheck(tabAt,true);
            }
        }
    }

    @Override
    protected void initView() {
        initIntent();
        initData();
    }

    public static QuestionTabFragment newInstance(int position) {
        QuestionTabFragment fragment = new QuestionTabFragment();
        Bundle args = new Bundle();
        args.putInt("pos", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Selected tabs get bold black text and the others normal grey text, both 16sp; a tab without
     * a custom view is left alone.
     */
    private void setCheck(TabLayout.Tab tab, boolean check) {
        if (check) {
            if (tab.getCustomView() != null) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text))
                        .setTextColor(getResources().getColor(R.color.black_33));
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text))
                        .setTextSize(16);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text))
                        .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        } else {
            if (tab.getCustomView() != null) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(false);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text))
                        .setTextColor(getResources().getColor(R.color._a6a9b6));
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text))
                        .setTextSize(16);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text))
                        .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tabPos = tab.getPosition();
        setCheck(tab,true);
        viewPager.setCurrentItem(tabPos);

        QAHelper.setTvChooseVisible(getActivity(),"0",tvChoose,tabPos,null);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        setCheck(tab,false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps tabPos in step when the user swipes, and updates the choose button for the new
        // page.
        tabPos = position;
        QAHelper.setTvChooseVisible(getActivity(),"0",tvChoose,tabPos,null);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //修改tab
    public void initChangeTab(int pagerPos){
        // tabPos is set here as well as by the listeners, so it holds the requested index right
        // after the call.
        tabPos = pagerPos;
        SkipHelper.skipTab(viewPager,pagerPos);
    }

    /**
     * Offset between tab index and mList index, used by initFragment.
     */
    private int myPos = 3;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes every page when the global ONREFRESH_QA_QUESTION flag is raised, then clears
        // the flag so the refresh runs once per raise; the casts follow initFragment's rule that
        // index 1 is the recommend page.
        if (mTitles != null && mTitles.length > 0 && DataConstants.ONREFRESH_QA_QUESTION) {
            for (int i = 0; i < mTitles.length; i++) {
                if (i == 1) {
                    // 推荐
                    ((QuestionRecommendListFragment) mFragments.get(i)).onRefresh();
                } else {
                    // 列表
                    ((QuestionListFragment) mFragments.get(i)).onRefresh();
                }
            }
            DataConstants.ONREFRESH_QA_QUESTION = false;
        }
    }

    /**
     * Repeats the whole load, so the fragments, adapter and tabs are rebuilt from the cache, or
     * from the network in the first-run case.
     */
    public void initRefresh(){
        initData();
    }



    // 网络请求 分类头部
    @Override
    public void setClassifyData(List<QuestionClassifyLabelListBean.DataBean.RowsBean> rowsBeen) {

    }

    @Override
    public void setClassifyFailure(String msg) {

    }
}
