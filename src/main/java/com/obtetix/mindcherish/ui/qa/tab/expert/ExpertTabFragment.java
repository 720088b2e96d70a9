/*
 * Builds a scrollable tab strip over a ViewPager, where each page is an ExpertAllListFragment. The
 * tab list comes from a JSON list of classify rows cached through SpUtils. On a first run with
 * nothing cached, it comes instead from a GET request whose reply is then cached. Both paths end
 * by calling initFragmentByZl, initTabLayout and initListener in that order, because tabs need the
 * fragments and the listeners need the finished tabs. Tab clicks and page swipes both write tabPos
 * and refresh, through QAHelper, whether the classify grid and the choose button show. A result
 * from the settings screen refills classifyAdapterList and is passed on to the first page.
 */
package com.obtetix.mindcherish.ui.qa.tab.expert;

import android.content.Intent;
import android.content.res.ColorStateList;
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
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.constant.DataConstants;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.adapter.QAChooseClassifyAdapter;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPager;
import com.obtetix.mindcherish.ui.helper.QAHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.qa.tab.expert.list1.ExpertAllListFragment;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.custom.recycler.FullyGridLayoutManager;
import com.obtetix.mindcherish.util.loading.LoadingTip;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment listens to both the TabLayout and the ViewPager itself, so a tab click or a swipe
 * lands in the same state and visibility updates.
 */
public class ExpertTabFragment extends BaseFragmentV4<BasePresenter> implements BaseView, TabLayout.BaseOnTabSelectedListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.irc_choose_classify)
    IRecyclerView ircClassify;//顶部切换
    @BindView(R.id.viewpager)
    CanScrollViewPager viewPager;
    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;
    /**
     * Tab labels built by QAHelper from mList; the length decides how many fragments and tabs are
     * created.
     */
    private String[] mTitles;
    /**
     * Index of the current page; starts from the "pos" argument (default 0) and follows every tab
     * or page change.
     */
    private int tabPos = 0;

    private MainTabPagerAdapter mAdapter;
    /**
     * Entry i is the page for mTitles[i]; onResume and onActivityResult cast entries to
     * ExpertAllListFragment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private QAChooseClassifyAdapter classifyAdapter;
    /**
     * Filled only from the settings result in onActivityResult, so it stays empty until then.
     */
    private List<HomeClassifyListBean.DataBean.RowsBean> classifyAdapterList = new ArrayList<>();
    private String tabString = "";
    /**
     * Read from SpUtils as true by default; set to false once a network reply has been cached.
     */
    private boolean isFirstR;



    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_expert_tab;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    /**************************************************************************************************************/
    private void initClassifyAdapter() {
        // With an empty list no layout manager or adapter is attached; otherwise rows go into a
        // three-column grid.
        if (classifyAdapterList != null && classifyAdapterList.size() > 0) {
            FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(getActivity(), 3, FullyGridLayoutManager.VERTICAL, false);
            ircClassify.setLayoutManager(gridLayoutManager);
            classifyAdapter = new QAChooseClassifyAdapter(getActivity(), classifyAdapterList, "qa_expert_tab");
            ircClassify.setAdapter(classifyAdapter);
        }
    }

    private void initIntent() {

        // Without arguments, which happens when the fragment is built other than by newInstance,
        // tabPos stays 0.
        if (getArguments() != null) {
            tabPos = getArguments().getInt("pos", 0);
        }
    }


    private void initListener() {
        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(this);
        }
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
        if (tvChoose != null) {
            tvChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the label setting screen through SkipHelper, passing the tag "dazhu".
                    SkipHelper.skipLabelSettingActivity(getActivity(), "dazhu");
                }
            });
        }

    }

    /**************************************************************************************************************/
    ArrayList<HomeClassifyListBean.DataBean.RowsBean> mList = new ArrayList<>();

    private void initData() {
        // The network is used only when nothing is cached and the first-run flag is still true;
        // after one successful fetch, later calls read the cache.
        tabString = (String) SpUtils.get("INFORMATIONG_LIST_TABS_DAZhu", "");
        isFirstR = (boolean) SpUtils.get("INFORMATIONG_LIST_TABS_DAZhu_FIRST", true);
        if (TextUtils.isEmpty(tabString) && isFirstR) {
            initPresenter();
        } else {
            Gson gson = new Gson();
            // A TypeToken keeps the generic List element type so Gson can build RowsBean objects
            // rather than maps.
            Type type = new TypeToken<List<HomeClassifyListBean.DataBean.RowsBean>>() {}.getType();
            mList = gson.fromJson(tabString, type);
            // The cached path builds titles with setTabTitlesDaZhu, while the network path uses
            // setTabTitles.
            mTitles = QAHelper.setTabTitlesDaZhu(getActivity(), mList);
            initFragmentByZl();
            initTabLayout();
            initListener();
        }

    }

    /**
     * 开始请求数据
     */
    private void initPresenter() {
        // The GET request passes flag=i and orderby=sort, with the login query appended to the
        // URL.
        String urlTXL = Url.logURL + "/v1/expertclassify/lists" + Url.getLoginUrl();
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("flag", "i");
        stringMap.put("orderby", "sort");
        new Myxhttp().Get(urlTXL, stringMap, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished is where the tabs get built; the isAdded check skips this once the
                // fragment is detached and getActivity would no longer give a usable context.
                if (!isAdded()) {
                    return;
                }


                // Relies on onSuccess having already refilled mList; after an error, mList keeps
                // whatever it held before.
                mTitles = QAHelper.setTabTitles(getActivity(), mList);
                initFragmentByZl();
                initTabLayout();
                initListener();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HomeClassifyListBean homeClassifyListBean = new MyGson().Gson(result, HomeClassifyListBean.class);
                ArrayList<HomeClassifyListBean.DataBean.RowsBean> homeClassifyList = new ArrayList<>();
                // A null reply, null data or null rows leaves homeClassifyList empty, so mList
                // ends up cleared.
                if (homeClassifyListBean != null && homeClassifyListBean.getData() != null) {
                    if (homeClassifyListBean.getData().getRows() != null) {
                        homeClassifyList = (ArrayList<HomeClassifyListBean.DataBean.RowsBean>) homeClassifyListBean.getData().getRows();
                    }
                }
                if (mList != null) {
                    mList.clear();
                } else {
                    mList = new ArrayList<>();
                }
                if (homeClassifyList != null && homeClassifyList.size() > 0) {
                    // Copies only the name and id into new beans, with choosed set to true,
                    // replacing the old contents of mList.
                    for (int i = 0; i < homeClassifyList.size(); i++) {
                        HomeClassifyListBean.DataBean.RowsBean rowsBean = new HomeClassifyListBean.DataBean.RowsBean();
                        rowsBean.setName(homeClassifyList.get(i).getName());
                        rowsBean.setChoosed(true);
                        rowsBean.setId(homeClassifyList.get(i).getId());
                        mList.add(rowsBean);
                    }

                }
                // Caches only when nothing is stored yet, and clears the first-run flag so that
                // initData takes the cache path next time.
                if (TextUtils.isEmpty((String) SpUtils.get("INFORMATIONG_LIST_TABS_DAZhu", ""))) {
                    SpUtils.put("INFORMATIONG_LIST_TABS_DAZhu", new Gson().toJson(mList));
                    SpUtils.put("INFORMATIONG_LIST_TABS_DAZhu_FIRST", false);
                }

            }
        });
    }

    private void initFragmentByZl() {
        if (mFragments != null) {
            mFragments.clear();
        } else {
            mFragments = new ArrayList<>();
        }
        // One page per title: indexes 0 to 2 get an empty type, and index i from 3 on takes the id
        // of mList.get(i - 3). For example, with five titles, pages 3 and 4 get the ids of
        // mList[0] and mList[1].
        if (mTitles != null && mTitles.length > 0) {
            for (int i = 0; i < mTitles.length; i++) {
                // 前三个固定标签不带分类id，其后按分类列表取id
                String type = "";
                if (i >= 3) {
                    if (mList != null && mList.size() > 0) {
                        if (mList.get(i - 3).getId() != null) {
                            type = mList.get(i - 3).getId();
                        }
                    }

                }
                mFragments.add(ExpertAllListFragment.newInstance(i, type));
            }
        }

    }

    /**
     * 配置tab
     */
    private void initTabLayout() {
        // Scrollable mode lets a long list of classify tabs run past the screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        tabLayout.setTabRippleColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.white)));
        // Pages are hosted by the child fragment manager, so their lifecycle follows this
        // fragment.
        mAdapter = new MainTabPagerAdapter(getChildFragmentManager(), getActivity(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);//viewPager的预加载
        // Jumps to the requested start tab before the tab views are restyled.
        viewPager.setCurrentItem(tabPos);
        QAHelper.setTvChooseVisible(getActivity(), "1", tvChoose, tabPos, classifyAdapterList);
        //添加tabLayout自定义布局---注意！要在TabLayout和ViewPager做关联之后，添加自定义布局
        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item_zl);

            TextView mTabTxtView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            mTabTxtView.setText(mTitles[i]);
            mTabTxtView.setTextSize(16);
            mTabTxtView.setTextColor(getResources().getColor(R.color._a6a9b6));

            // Only tab 0 gets the selected style here; after that, onTabSelected and
            // onTabUnselected restyle tabs as the selection moves.
            if (i == 0) {
                setCheck(tab, true);
            }

        }
    }



    /**************************************************************************************************************/

    public static ExpertTabFragment newInstance(int position) {
        ExpertTabFragment newFragment = new ExpertTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Selected tabs get color black_33 in bold, other tabs get _a6a9b6 in normal weight, and both
     * keep size 16. A tab without a custom view is left as it is.
     */
    private void setCheck(TabLayout.Tab tab, boolean ischeck) {
        if (ischeck) {
            if (tab.getCustomView() != null) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(getResources().getColor(R.color.black_33));
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextSize(16);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

        } else {
            if (tab.getCustomView() != null) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(false);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(getResources().getColor(R.color._a6a9b6));
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextSize(16);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipe path: records the new page and re-evaluates whether the classify grid and the
        // choose button show for it.
        tabPos = position;
        QAHelper.setExpertChooseClassifyVisible(getActivity(), ircClassify, classifyAdapterList, tabPos);
        QAHelper.setTvChooseVisible(getActivity(), "1", tvChoose, tabPos, classifyAdapterList);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Click path: styles the tab, then moves the pager so the page matches the tab.
        setCheck(tab, true);

        tabPos = tab.getPosition();
        viewPager.setCurrentItem(tabPos);

        QAHelper.setExpertChooseClassifyVisible(getActivity(), ircClassify, classifyAdapterList, tabPos);
        QAHelper.setTvChooseVisible(getActivity(), "1", tvChoose, tabPos, classifyAdapterList);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Restores the normal style on the tab that lost selection.
        setCheck(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Lets an outside caller switch pages; the page and tab listeners then update the visibility
     * state.
     */
    public void initChangeTab(final int j) {
        tabPos = j;
        SkipHelper.skipTab(viewPager, tabPos);
    }

    @Override
    protected void initView() {

        // initIntent runs first so that tabPos is known when initTabLayout calls setCurrentItem.
        initIntent();
        initData();
        QAHelper.setExpertChooseClassifyVisible(getActivity(), ircClassify, classifyAdapterList, tabPos);
    }

    /**
     * Rebuilds the titles, pages and tabs from the cache, or from the network if nothing is cached
     * yet.
     */
    public void initRefresh() {
        initData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return with request code 1 and result code 0 is handled; the classify list is
        // replaced by the "CHOOSE_CLASSIFY_LIST" extra, or left empty when that extra is absent.
        if (requestCode == 1 && resultCode == 0) {  //从设置页面
            if (classifyAdapterList != null) {
                classifyAdapterList.clear();
            } else {
                classifyAdapterList = new ArrayList<>();
            }
            ArrayList<HomeClassifyListBean.DataBean.RowsBean> list = null;
            if (data != null && data.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST") != null) {
                list = data.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST");
            }
            if (list != null && list.size() > 0) {
                classifyAdapterList.addAll(list);
            }

            initClassifyAdapter();
            QAHelper.setExpertChooseClassifyVisible(getActivity(), ircClassify, classifyAdapterList, tabPos);
            QAHelper.setTvChooseVisible(getActivity(), "1", tvChoose, tabPos, classifyAdapterList);
            // Passes the same intent on to the first page as request 1 with result 0.
            if (mFragments != null && mFragments.size() > 0) {
                if (mFragments.get(0) != null) {
                    ((ExpertAllListFragment) mFragments.get(0)).onActivityResult(1, 0, data);
                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // DataConstants.ONREFRESH_QA_QUESTION is a shared flag: when set, every page refreshes
        // once and the flag is reset, so later resumes do not refresh again.
        if (mTitles != null && mTitles.length > 0 && DataConstants.ONREFRESH_QA_QUESTION) {
            for (int i = 0; i < mTitles.length; i++) {
                ((ExpertAllListFragment) mFragments.get(i)).onRefresh();
            }
            DataConstants.ONREFRESH_QA_QUESTION = false;
        }

    }
}
