/*
 * Builds the question-and-answer tab screen. It fetches a server config and merges its question
 * tabs with domain tabs, which come either from a classify list request or from the list stored
 * under the shared-preference key WENDA_LIST_TABS3. The result is shown in a scrollable TabLayout
 * bound to a pager of per-type list fragments. loadConfigV1 picks the path, and every path ends by
 * calling setTabTitles, initFragment and initTabLayout in that order, because fragments are built
 * per title and the tab bar needs both. mList, mTitles and mFragments are shared by index, and
 * is_default_pos carries the tab to select across rebuilds, including the rebuild after the label
 * settings screen returns.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.question;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.helper.ForwardUtils;
import com.obtetix.mindcherish.activity.main.adapter.MainTabPagerAdapter;
import com.obtetix.mindcherish.activity.search.SearchHotActivity;
import com.obtetix.mindcherish.activity.search.bean.PosterHeaderBean;
import com.obtetix.mindcherish.activity.special.SpecialFragment;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.ConfigBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.bean.data.ConfigData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPager;
import com.obtetix.mindcherish.ui.helper.BaiduStatServiceEventHelper;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.live.app.watch.chat.TorlevoJoinGroupFragment;
import com.obtetix.mindcherish.ui.qa.gridMenuV1.GridDragMenuActivityV1;
import com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.expert.ExpertAllListFragmentV1;
import com.obtetix.mindcherish.ui.qa.tab.recommend.QuestionRecommendListFragment;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/*
* 提问tab
* 改变tab样式
* */
@ContentView(R.layout.fragment_qa_v1)
public class QAFragmentV1 extends BasePagerFragment implements ViewPager.OnPageChangeListener {
    @ViewInject(R.id.tab_layout)
    private TabLayout tabLayout;
    @ViewInject(R.id.viewpager)
    private CanScrollViewPager viewPager;
    private MainTabPagerAdapter mAdapter;
    /**
     * Index of the selected tab. Tab selection and page swipes update it, initTabLayout resets it
     * from is_default_pos, and getTabView compares against it to style the selected tab.
     */
    private int tabPos = 1;  //当前切换的position
    /**
     * The merged tab rows, fixed tabs first and then domain tabs. Index i of this list is meant to
     * match tab i, fragment i and title i, so each builder reads it by position.
     */
    private ArrayList<HomeClassifyListBean.DataBean.RowsBean> mList = new ArrayList<>();//请求到的数据
    /**
     * Only a starting value: setTabTitles replaces it before any tab or fragment is built.
     */
    private String[] mTitles = new String[]{"最新", "推荐", "精选", "答主", "免费"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @ViewInject(R.id.iv_float)
    ImageView iv_float;
    @ViewInject(R.id.explore_search)
    TextView tv_search_content;
    @ViewInject(R.id.ll_tops)
    LinearLayout llSearchContainer;   //搜索训话
    @ViewInject(R.id.rl_message_right)
    RelativeLayout rl_message_right;  //消息
    @ViewInject(R.id.tv_message_count)
    TextView tv_message_count;
    @ViewInject(R.id.tv_choose)
    TextView tv_choose;
    /**
     * Tab type asked for through changeTab(String, int) while tabs were not loaded yet. The load
     * paths look it up to choose the start tab, and the loadConfigV1 branches clear it afterwards.
     */
    private String homeType = "";
    /**
     * Every question tab from the config, including entries of type classify, which only mark that
     * domain tabs exist.
     */
    private List<HomeClassifyListBean.DataBean.RowsBean> rowsList = new ArrayList<>();
    /**
     * Config tabs other than classify. These are the fixed tabs, placed first in mList, so an
     * index found here is also a tab index. They are also what the label settings screen receives.
     */
    private List<HomeClassifyListBean.DataBean.RowsBean> noNeedModifyList = new ArrayList<>();

    /**
     * Set when any config tab has type classify. It decides whether domain tabs are requested and
     * whether the tv_choose entry is shown.
     */
    private boolean isHasLingYu;  //是否存在领域
    /**
     * Scratch values for scaling an image tab to myHeight while keeping its aspect ratio.
     */
    private int bitmapW, bitmapH, lastWidth;//位图
    //TAB 切换 监听
    TabLayout.OnTabSelectedListener myLister = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            tabPos = tab.getPosition();
            // Copying the position into is_default_pos lets a later rebuild, such as initLocalData
            // after label settings, reselect the tab the user was on.
            is_default_pos = tabPos;
            viewPager.setCurrentItem(tabPos);
            LogUtils.log("tag", "onTabSelected " + tabPos);
            // Updates the floating ask button and sends the statistics event for the newly
            // selected tab.
            setFloatVisibleByZl(tabPos, iv_float);

            //改变 Tab 字体大小
            if (tab.getCustomView() != null) {
                setMySelectedTextSizeByZl(true, tabPos, (TextView) tab.getCustomView().findViewById(R.id.tv_tab_name),
                        (ImageView) tab.getCustomView().findViewById(R.id.iv_tab_img), mList);
            }

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Returns the previous tab to the unselected look: smaller grey text and the normal
            // image.
            if (tab.getCustomView() != null) {
                setMySelectedTextSizeByZl(false, tab.getPosition(),
                        (TextView) tab.getCustomView().findViewById(R.id.tv_tab_name),
                        (ImageView) tab.getCustomView().findViewById(R.id.iv_tab_img), mList);
            }

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    View view;
    /**
     * Height in dp of an image tab; its width is derived from the image's aspect ratio against
     * this value.
     */
    private int myHeight = 15;

    public static QAFragmentV1 newInstance() {

        return new QAFragmentV1();
    }

    private void initData() {
        loadConfigV1();   //新方法
    }

    /*
     * 请求配置中的问答tabs，与本地保存的tabs合并后展示
     * */
    private void loadConfigV1() {
        // Config request; the question_tabs of the response drive the whole tab set.
        String configUrl = Url.logURL + "/v1/sysconfig/get" + Url.getLoginUrl();
        new Myxhttp()
                .Get(configUrl,
                        null,
                        new MyCallBack<String>() {
                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                super.onError(ex, isOnCallback);
                                // On network failure the tabs are rebuilt only from the stored
                                // list. If nothing is stored, no tabs are shown.
                                localNomalLogic();  //请求失败时使用本地保存的tabs
                            }

                            @Override
                            public void onFinished() {
                                super.onFinished();
                            }

                            @Override
                            public void onSuccess(String result) {
                                super.onSuccess(result);
                                ConfigBean configBean = new MyGson().Gson(result, ConfigBean.class);
                                // A non-zero code or missing data returns here, leaving the tab
                                // bar unbuilt.
                                if (configBean.getCode() != 0 || configBean.getData() == null) {
                                    return;
                                }
                                // Stores the config application-wide; setTabTitles reads its
                                // version field later in this same flow.
                                MindApplication.getInstance().setConfigData(configBean.getData());
                                rowsList = configBean.getData().getQuestion_tabs();
                                if (rowsList == null || rowsList.size() <= 0) {
                                    return;
                                }
                                noNeedModifyList.clear();
                                // Splits the config rows: classify entries only set isHasLingYu,
                                // and all other entries become fixed tabs, in config order.
                                for (HomeClassifyListBean.DataBean.RowsBean item : rowsList) {
                                    if ("classify".equals(item.getType())) {
                                        isHasLingYu = true;
                                        continue;
                                    }
                                    noNeedModifyList.add(item);  //常驻显示的tab
                                }
                                // Without a classify entry there are no domain tabs. The stored
                                // list is cleared so the branch below rebuilds from the fixed
                                // tabs, and the label settings entry is hidden.
                                if (!isHasLingYu) {
                                    SpUtils.put("WENDA_LIST_TABS3", "");
                                    tv_choose.setVisibility(View.GONE);
                                } else {
                                    tv_choose.setVisibility(View.VISIBLE);
                                }
                                String listStr = (String) SpUtils.get("WENDA_LIST_TABS3", "");
                                if (TextUtils.isEmpty(listStr)) {
                                    // With domain tabs and nothing stored, the domain list must be
                                    // fetched first; setCommonData then builds the tabs.
                                    if (isHasLingYu) {
                                        initNextPresenter();  //请求领域列表
                                        return;
                                    }
                                    // Fixed tabs only. Since mList equals noNeedModifyList here,
                                    // the indices found below are tab indices.
                                    mList.clear();
                                    mList.addAll(noNeedModifyList);
                                    // A pending homeType wins over the config default. If no type
                                    // matches, is_default_pos keeps its earlier value, which
                                    // starts at 1.
                                    if (!TextUtils.isEmpty(homeType)) {
                                        if (noNeedModifyList != null && !noNeedModifyList.isEmpty()) {
                                            for (int i = 0; i < noNeedModifyList.size(); i++) {
                                                if (homeType.equals(noNeedModifyList.get(i).getType())) {
                                                    is_default_pos = i;
                                                    break;
                                                }
                                            }
                                            homeType = "";
                                        }
                                    } else if (noNeedModifyList != null && !noNeedModifyList.isEmpty()) {
                                        for (int i = 0; i < noNeedModifyList.size(); i++) {
                                            if (1 == noNeedModifyList.get(i).getIs_default()) {
                                                is_default_pos = i;
                                                break;
                                            }
                                        }
                                    }
                                    LogUtils.log("tag", "问答 初始位置是 " + is_default_pos);
                                    // Titles, then fragments, then tabs: initFragment walks
                                    // mTitles, and initTabLayout needs both arrays.
                                    mTitles = setTabTitles(mList);
                                    initFragment();
                                    initTabLayout();
                                    setMessageRightCount(MindApplication.getInstance().getNotifyAmount());
                                    initPresenterHotSearch();
                                    initListener();
                                } else {
                                    // A stored list exists, so the fresh fixed tabs come first and
                                    // the domain tabs are restored from storage.
                                    Gson gson = new Gson();
                                    ArrayList<HomeClassifyListBean.DataBean.RowsBean> localList = gson.fromJson(listStr, new TypeToken<List<HomeClassifyListBean.DataBean.RowsBean>>() {
                                    }.getType());
                                    mList.clear();
                                    mList.addAll(noNeedModifyList);
                                    // Stored rows with a non-empty type are fixed tabs and are
                                    // skipped, since the fresh config copies were added above.
                                    // Only rows with a null or empty type, the domain tabs, are
                                    // appended.
                                    for (HomeClassifyListBean.DataBean.RowsBean item : localList) {
                                        if (item.getType() != null && !"".equals(item.getType())) {
                                            continue;
                                        }
                                        mList.add(item);  //本地保存的领域tab
                                    }
                                    // The fixed tabs are the first entries of mList, so an index
                                    // found in noNeedModifyList selects the same tab.
                                    if (!TextUtils.isEmpty(homeType)) {
                                        if (noNeedModifyList != null && !noNeedModifyList.isEmpty()) {
                                            for (int i = 0; i < noNeedModifyList.size(); i++) {
                                                if (homeType.equals(noNeedModifyList.get(i).getType())) {
                                                    is_default_pos = i;
                                                    break;
                                                }
                                            }
                                            homeType = "";
                                        }
                                    } else if (noNeedModifyList != null && !noNeedModifyList.isEmpty()) {
                                        for (int i = 0; i < noNeedModifyList.size(); i++) {
                                            if (1 == noNeedModifyList.get(i).getIs_default()) {
                                                is_default_pos = i;
                                                break;
                                            }
                                        }
                                    }
                                    LogUtils.log("tag", "问答 初始位置是 " + is_default_pos);
                                    mTitles = setTabTitles(mList);
                                    initFragment();
                                    initTabLayout();
                                    setMessageRightCount(MindApplication.getInstance().getNotifyAmount());
                                    initPresenterHotSearch();
                                    initListener();
                                    // The stored list is cleared and then rewritten, so storage
                                    // always ends up holding this merged list with the fresh fixed
                                    // tabs.
                                    SpUtils.put("WENDA_LIST_TABS3", "");
                                    if (TextUtils.isEmpty((String) SpUtils.get("WENDA_LIST_TABS3", ""))) {
                                        SpUtils.put("WENDA_LIST_TABS3", gson.toJson(mList));
                                    }
                                }
                            }
                        }
                );
    }

    /**
     * Creates one fragment per title, choosing the fragment class from the row's type at the same
     * index. Rows that are missing or past the end of mList get no fragment.
     */
    private void initFragment() {
        mFragments.clear();
        if (mTitles != null && mTitles.length > 0) {
            for (int i = 0; i < mTitles.length; i++) {
                if (mList == null || mList.size() <= i || mList.get(i) == null) {
                    continue;
                }
                String type = mList.get(i).getType();
                // "latest" and "free" both use QuestionListFragmentV1 with the type and an empty
                // id; a domain row passes its own type and id instead.
                if ("latest".equals(type)) {
                    mFragments.add(QuestionListFragmentV1.newInstance(type, ""));
                } else if ("recommend".equals(type)) {
                    mFragments.add(QuestionRecommendListFragment.newInstance(0, ""));
                } else if ("fine".equals(type)) {
                    mFragments.add(SpecialFragment.newInstance());
                } else if ("expert".equals(type)) {
                    mFragments.add(ExpertAllListFragmentV1.newInstance(0, ""));
                } else if ("free".equals(type)) {
                    //免费
                    mFragments.add(QuestionListFragmentV1.newInstance(type, ""));
                } else if ("iframe".equals(type)) {
                    //自定义
                    mFragments.add(TorlevoJoinGroupFragment.newInstance((mList != null && mList.get(i) != null && mList.get(i).getContent() != null ? mList.get(i).getContent() : "")));
                } else {
                    //领域
                    String id = mList.get(i).getId();
                    // Any type not matched above, including a null or empty one, is treated as a
                    // domain and opens its list by id.
                    mFragments.add(QuestionListFragmentV1.newInstance(type, id));
                }

            }
        }
    }

    /**
     * Registers the tab, page and click listeners. Every build path calls it again;
     * setOnClickListener replaces the earlier click handlers each time.
     */
    private void initListener() {
        tabLayout.addOnTabSelectedListener(myLister);
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
        // The double-click guard stops a fast second tap from opening the search screen twice.
        llSearchContainer.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick()) {
                Intent intent = new Intent(getActivity(), SearchHotActivity.class);
                startActivity(intent);
            }
        });
        rl_message_right.setOnClickListener(view -> {
            SkipHelper.skipMessageActivityByZl(getActivity(), 0);
        });
        // Floating ask button: logs a statistics event, then opens the question screen.
        iv_float.setOnClickListener(view -> {
            BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_WenDaAskQuestion");
            SkipHelper.skipQuestionAnswerInfo(getActivity());
        });
        // Opens label settings with only the fixed tabs; the result comes back in
        // onActivityResult.
        tv_choose.setOnClickListener(view -> {
            BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_WenDaColumn");
            skipLabelSettingActivityByZl(getActivity(), "wenda", noNeedModifyList);
        });
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps tabPos in step when the user swipes pages instead of tapping tabs.
        tabPos = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /*
     * 从本地共享数据获取数据
     * */
    private void initLocalData() {
        // Rebuilds every tab from storage alone, which the label settings screen is expected to
        // have updated. mList is replaced by a new list object rather than refilled.
        String listStr = (String) SpUtils.get("WENDA_LIST_TABS3", "");
        mList = new Gson().fromJson(listStr, new TypeToken<List<HomeClassifyListBean.DataBean.RowsBean>>() {
        }.getType());
        mTitles = setTabTitles(mList);

        initFragment();
        if (tabLayout != null) {
            // Removed first because initListener below adds myLister again; otherwise the listener
            // would fire twice per selection.
            tabLayout.removeOnTabSelectedListener(myLister);  //解除listener绑定，重新设置mFragments，重新绑定 addOnPageChangeListener  动态改变fragments集合时，不先acceptView和mLister的关联，无法正常切换
        }
        initTabLayout();

        initListener();
    }

    private void initNextPresenter() {

        // Domain list request; the rows it returns become the domain tabs after the fixed tabs.
        String logUrl = Url.logURL + "/v1/expertclassify/lists" + Url.getLoginUrl();
        Map<String, String> params = new HashMap<>();
        // Sort order follows the server's sort field, so domain tabs appear in that order.
        params.put("flag", "i");
        params.put("orderby", "sort");  //排序方式 sort=顺序

        new Myxhttp()
                .Get(logUrl,
                        params,
                        new MyCallBack<String>() {
                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                super.onError(ex, isOnCallback);
                                // On failure tempRowsList stays as it was, so only the fixed tabs,
                                // plus any earlier rows, are built.
                                setCommonData();
                            }

                            @Override
                            public void onFinished() {
                                super.onFinished();
                            }

                            @Override
                            public void onSuccess(String result) {
                                super.onSuccess(result);
                                HomeClassifyListBean homeClassifyListBean = new MyGson().Gson(result, HomeClassifyListBean.class);
                                // The rows are kept only when every level of the response is
                                // present; in every case setCommonData builds the tabs afterwards.
                                if (homeClassifyListBean != null && homeClassifyListBean.getData() != null && homeClassifyListBean.getData().getRows() != null) {
                                    tempRowsList = (ArrayList<HomeClassifyListBean.DataBean.RowsBean>) homeClassifyListBean.getData().getRows();
                                }

                                setCommonData();
                            }
                        }
                );
    }

    /**
     * Domain rows from initNextPresenter, appended after the fixed tabs in setCommonData.
     */
    private ArrayList<HomeClassifyListBean.DataBean.RowsBean> tempRowsList = new ArrayList<>();

    //获取热门搜索关键词
    private void initPresenterHotSearch() {
        requestHotSearchData();
    }

    /*
     * 显示TAB、以及TabLayout的一些设置
     * */
    private void initTabLayout() {
        // Starts from the remembered position so a rebuild reopens the same tab, or the default or
        // requested one on first load.
        tabPos = is_default_pos;
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);  //tab可滚动
        // Sets the ripple color to white.
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.white)));//溢出水波色彩
        if (mTitles != null && mTitles.length > 0) {
            // Hands the pager, adapter, child fragment manager, fragments, titles and start
            // position to the shared helper. It is skipped when there are no titles.
            CommonHelper.initScaleTabLayout(viewPager,
                    mAdapter,
                    getChildFragmentManager(),
                    getActivity(),
                    mFragments,
                    mTitles,
                    tabLayout,
                    tabPos,
                    mTitles.length);
        }
        // Custom views are created after the helper call, since they are attached to the tabs it
        // sets up.
        createTabCustomView();

    }

    /**
     * Attaches a custom view to each tab and then selects tabPos, which fires myLister and the
     * float and statistics update for that tab.
     */
    private void createTabCustomView() {
        if (mTitles != null && mTitles.length > 0) {
            for (int i = 0; i < mTitles.length; i++) {
                tabLayout.getTabAt(i).setCustomView(getTabView(i));
            }
        }
        if (tabLayout.getTabAt(tabPos) != null) {
            tabLayout.getTabAt(tabPos).select();
        }
    }

    //获取TAB样式，并传如相关参数
    private View getTabView(final int position) {
        // Builds one tab view, showing either text or a remote image, and then applies the
        // selected or unselected style.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_item_qa, null);
        final TextView tvTabName = (TextView) view.findViewById(R.id.tv_tab_name);
        final ImageView ivTabImg = (ImageView) view.findViewById(R.id.iv_tab_img);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
        if (mList != null && mList.size() > position
                && mList.get(position) != null) {
            // A custom tab shows an image when it has an image URL, or when it has no name to
            // show. Otherwise the tab shows text.
            if ("iframe".equals(mList.get(position).getType()) && (!TextUtils.isEmpty(mList.get(position).getImage()) || TextUtils.isEmpty(mList.get(position).getName()))) {
                tvTabName.setVisibility(View.GONE);
                ivTabImg.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mList.get(position).getImage())) {
                    com.bumptech.glide.Glide.with(getActivity()).load(mList.get(position).getImage()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The width follows the aspect ratio at myHeight. For example, a 60x30
                            // image gives 15 / 30 * 60 = 30, so the view is 30 dp by 15 dp.
                            bitmapW = resource.getIntrinsicWidth();
                            bitmapH = resource.getIntrinsicHeight();
                            lastWidth = (int) ((myHeight * 1.f / bitmapH) * bitmapW);
                            // The width is stored as the view's tag. setSelectedTextSize only
                            // resizes or reloads an icon once this tag exists, and it reads the
                            // width back from it.
                            ivTabImg.setTag(lastWidth);
                            Log.e("tag", "tag 设置  = " + lastWidth);
                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(SizeUtils.dp2px(lastWidth), SizeUtils.dp2px(myHeight));
                            ivTabImg.setLayoutParams(layoutParams1);
                            ivTabImg.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            LogUtils.log("tag", "onLoadFailed  图片加载错误，显示文本");
                            // If the image fails, the tab falls back to its title text.
                            tvTabName.setText(mTitles[position]);
                            tvTabName.setVisibility(View.VISIBLE);
                            ivTabImg.setVisibility(View.GONE);
                        }
                    });
                }

            } else {
                tvTabName.setText(mTitles[position]);
                tvTabName.setVisibility(View.VISIBLE);
                ivTabImg.setVisibility(View.GONE);
            }

            // Tags the container with its title so the tab can be found by title text.
            ll.setTag(mTitles[position]);
        }
        // The selected tab gets the large bold style and every other tab gets the small grey one.
        if (position == tabPos)
            setSelectedTextSize(true, position, tvTabName, ivTabImg);
        else
            setSelectedTextSize(false, position, tvTabName, ivTabImg);
        // Only the first tab gets a 4 dp left padding.
        if (position == 0) {
            tvTabName.setPadding(SizeUtils.dp2px(4), 0, 0, 0);
        }
        return view;
    }

    /**
     * Tab to select on the next build. It starts at 1 and is set by config defaults, by homeType
     * matches, by changeTab, by tab selection and by label settings clicks.
     */
    private int is_default_pos = 1;//初始值位置
    //关联TabLayout和ViewPager
    private void setCommonData() {
        // Builds mList from scratch: fixed tabs from the config first, then the fetched domain
        // rows.
        mList.clear();
        if (rowsList != null && rowsList.size() > 0) {
            for (HomeClassifyListBean.DataBean.RowsBean item : rowsList) {//rowsList 为所有领域的集合。这里分别分为常驻tab已经 其他领域tab。用rowsBean 及mList 来装
                // Same filter as noNeedModifyList: classify rows only signal that domain tabs
                // exist and are not tabs themselves.
                if (!"classify".equals(item.getType())) {  //非全部领域。
                    mList.add(item);  //不是全部领域  说明是常驻显示的tab
                }
            }
            if (!TextUtils.isEmpty(homeType)) {
                // This index is searched in mList, which holds only the fixed tabs at this point,
                // so it matches the tab index.
                for (int i = 0; i < mList.size(); i++) {
                    if (homeType.equals(mList.get(i).getType())) {
                        is_default_pos = i;
                        break;
                    }
                }
            } else {
                // With no pending type, the first row with is_default 1 is the start tab; if none
                // has it, is_default_pos is unchanged.
                for (int i = 0; i < mList.size(); i++) {
                    if (1 == mList.get(i).getIs_default()) {
                        is_default_pos = i;
                        break;
                    }
                }
            }
            LogUtils.log("tag", "问答 初始位置是 " + is_default_pos);
        }
        // Domain rows go after the fixed tabs, so the start index found above still points at the
        // right tab.
        if (tempRowsList != null && tempRowsList.size() > 0) {
            mList.addAll(tempRowsList);  //领域单独存在另一个集合中，这里需要进行集合合并
        }

        // With no rows at all nothing is built, and no listeners or search data are set up.
        if (mList == null || mList.isEmpty()) {
            return;
        }

        mTitles = setTabTitles(mList);

        initFragment();
        initTabLayout();
        //消息对应的数据
        setMessageRightCount(MindApplication.getInstance().getNotifyAmount());
        //搜索热点数据
        initPresenterHotSearch();
        initListener();
        // The merged list is saved only when storage is empty, so later loads take the stored
        // branch of loadConfigV1.
        String listStr = (String) SpUtils.get("WENDA_LIST_TABS3", "");
        if (TextUtils.isEmpty(listStr)) {
            listStr = new Gson().toJson(mList);
            SpUtils.put("WENDA_LIST_TABS3", listStr);
        }
    }


    @Override
    public void fetchData() {

    }


    /**
     * Fallback after a failed config request: builds tabs only from the stored list and skips the
     * hot search request.
     */
    private void localNomalLogic() {
        String localString = (String) SpUtils.get("WENDA_LIST_TABS3", "");   //本地共享保存的tabs数据
        if (!TextUtils.isEmpty(localString)) {
            Gson gson = new Gson();
            // mList is replaced by the parsed list, so its indices match the stored order.
            mList = gson.fromJson(localString, new TypeToken<List<HomeClassifyListBean.DataBean.RowsBean>>() {
            }.getType());
            mTitles = setTabTitles(mList);

            initFragment();
            initTabLayout();
            initListener();
            //消息对应的数据
            setMessageRightCount(MindApplication.getInstance().getNotifyAmount());
        }
    }

    private void requestHotSearchData() {
        // Fetches the hot search keyword shown in the search bar; every failure path shows the
        // generic hint instead.
        OkGoUtils.GET(0, Url.logURL + "/v1/poster/header", null, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                setHotSearchFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                setHotSearchFailure("网络异常");
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                //热门搜索结果
                PosterHeaderBean posterHeaderBean = new Gson().fromJson(response.body(), new TypeToken<PosterHeaderBean>() {
                }.getType());
                // A null parse result, an error code with a message, or a transport error all lead
                // to the fallback hint. An error code without a message leaves the text unchanged.
                if (posterHeaderBean != null) {
                    if (posterHeaderBean.getCode() == 0) {
                        if (posterHeaderBean.getData() != null && posterHeaderBean.getData() != null) {
                            setHotSearchData(posterHeaderBean.getData().getRows());
                        }
                        //数据正确
                    } else {
                        //返回错误
                        if (posterHeaderBean.getMsg() != null) {
                            setHotSearchFailure(posterHeaderBean.getMsg());
                        }
                    }
                } else {
                    setHotSearchFailure("数据为空");

                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onFinsh() {

            }
        });
    }

    //*设置热门搜索数据
    public void setHotSearchData(List<PosterHeaderBean.DataBean.RowsBean> posterHeaderBean) {
        //热门搜索的数据
        String content = "";
        String url = "";
        // Only the first row is used; with no rows the content and URL stay empty and the bar
        // shows just the prefix string.
        if (posterHeaderBean != null && posterHeaderBean.size() > 0) {
            //执行
            if (posterHeaderBean.get(0).getTitle() != null) {
                content = posterHeaderBean.get(0).getTitle();
            }
            if (posterHeaderBean.get(0).getUrl() != null) {
                url = posterHeaderBean.get(0).getUrl();
            }

        }
        tv_search_content.setText(getActivity().getResources().getString(R.string.everyone_search) + content);
        // The keyword and URL are stored application-wide for use outside this fragment.
        MindApplication.getInstance().setSearchHintText(content);  //共享数据存取热门词汇内容
        MindApplication.getInstance().setSearchHintUrl(url);
    }

    /**
     * The message argument is not shown; the bar always gets the generic search hint.
     */
    public void setHotSearchFailure(String msg) {
        //热门搜索的数据
        tv_search_content.setText(getActivity().getResources().getString(R.string.search_more_content));
    }

    /**
     * Shows the unread count badge only for positive numbers.
     */
    public void setMessageRightCount(int num) {
        // 消息个数
        if (num > 0) {
            tv_message_count.setText(String.valueOf(num));
            tv_message_count.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the badge keeps its space in the layout.
            tv_message_count.setVisibility(View.INVISIBLE);
        }
    }

    /*
     * 根据tab类型设置提问按钮的显示，并统计tab切换事件
     * */
    public void setFloatVisibleByZl(int tabPos, ImageView iv_float) {
        // Returns early for a missing view or a position outside mList, which can happen before
        // tabs are loaded.
        if (iv_float == null || mList.isEmpty() || tabPos >= mList.size()) return;

        HomeClassifyListBean.DataBean.RowsBean rowsBean = mList.get(tabPos);
        // The ask button shows on question-list tabs: latest, recommend, fine, free, and domain
        // tabs with a null or empty type. The expert, custom and any other types hide it.
        if ("latest".equals(rowsBean.getType())
                || "recommend".equals(rowsBean.getType())
                || "fine".equals(rowsBean.getType())
                || "free".equals(rowsBean.getType())
                || rowsBean.getType() == null || "".equals(rowsBean.getType())
                ) {
            iv_float.setVisibility(View.VISIBLE);
        } else {
            iv_float.setVisibility(View.GONE);
        }
        // One statistics event per tab type; custom and domain tabs also send the tab name.
        if ("latest".equals(rowsBean.getType())) {
            BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_WenDaZuiXin");
        } else if ("recommend".equals(rowsBean.getType())) {
            BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_WenDaTuiJian");

        } else if ("fine".equals(rowsBean.getType())) {
            BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_WenDaJingXuan");
        } else if ("expert".equals(rowsBean.getType())) {
            BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_WenDaDaZhu");
        } else if ("free".equals(rowsBean.getType())) {
            BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_WenDaMianFei");
        } else if ("free".equals(rowsBean.getType())) {
            BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_WenDaMianFei");
        } else if ("iframe".equals(rowsBean.getType())) {
            BaiduStatServiceEventHelper.statServiceWithName(getActivity(), "PK_Event_WenDaCustomize", rowsBean.getName());
        } else {
            BaiduStatServiceEventHelper.statServiceWithName(getActivity(), "PK_Event_WenDaLinyu", rowsBean.getName());
        }
    }

    /*
     * 特殊处理 选中 未选中TAB
     * */
    private void setSelectedTextSize(boolean isSelected, int position, TextView mTabTitle, ImageView mTabIcon) {

        // Selected style: bold 24 sp dark text moved down 2 px. Unselected: normal 16 sp grey text
        // at offset 0.
        if (isSelected) {
            mTabTitle.setSelected(true);
            mTabTitle.getPaint().setFakeBoldText(true);//加粗
            mTabTitle.setTextSize(24);
            mTabTitle.setTextColor(getResources().getColor(R.color.color_black_333333));

            // Icon changes apply only once the tag holds a width, which means the normal image has
            // loaded at least once.
            if (mTabIcon != null && mTabIcon.getTag() != null) {
                Log.e("tag", "tag = " + mTabIcon.getTag());
                // A separate activation image replaces the icon at its natural size.
                if (!TextUtils.isEmpty(mList.get(position).getActivation())) {//选中态的图片
                    mTabIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    com.bumptech.glide.Glide.with(getActivity()).load(mList.get(position).getActivation()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);

                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mTabIcon.setImageDrawable(resource);

                        }
                    });
                } else {
                    // Without an activation image the icon is enlarged 1.5 times. For example, a
                    // width of 30 becomes 45 dp and the height becomes (int) 22.5 = 22 dp.
                    int width = (int) mTabIcon.getTag();
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(SizeUtils.dp2px((int) (width * 1.5)), SizeUtils.dp2px((int) (myHeight * 1.5)));
                    mTabIcon.setLayoutParams(layoutParams1);
                    //正常态的图片不需要在重新加载一次
                }
            }
            ViewCompat.animate(mTabTitle).translationY(2).start();
        } else {
            mTabTitle.setSelected(false);
            mTabTitle.getPaint().setFakeBoldText(false);//去除加粗
            mTabTitle.setTextSize(16);
            mTabTitle.setTextColor(getResources().getColor(R.color._a6a9b6));

            // Unselected icons reload the normal image and recompute the width, which also resets
            // the tag for the next selection.
            if (mTabIcon != null && mTabIcon.getTag() != null) {
                com.bumptech.glide.Glide.with(getActivity()).load(mList.get(position).getImage()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        bitmapW = resource.getIntrinsicWidth();
                        bitmapH = resource.getIntrinsicHeight();
                        lastWidth = (int) ((myHeight * 1.f / bitmapH) * bitmapW);
                        mTabIcon.setTag(lastWidth);
                        Log.e("tag", "tag 设置  = " + lastWidth);

                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(SizeUtils.dp2px(lastWidth), SizeUtils.dp2px(myHeight));
                        mTabIcon.setLayoutParams(layoutParams1);
                        mTabIcon.setImageDrawable(resource);
                    }
                });
            }
            // Resets the 2 px offset added when the tab was selected.
            ViewCompat.animate(mTabTitle).translationY(0).start();
        }
    }

    /*
     * 设置 tab 对应的文字
     * */
    private String[] setTabTitles(ArrayList<HomeClassifyListBean.DataBean.RowsBean> mList) {

        // Collects names in order, skipping rows whose name is null.
        List<String> list = new ArrayList<>();

        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getName() != null) {
                    list.add(mList.get(i).getName());
                }
            }
        }
        // When the app version equals the config's hs value, the five fixed titles are returned
        // whatever mList holds. Otherwise the row names are used.
        ConfigData configData = MindApplication.getInstance().getConfigData();
        if (configData != null) {
            String localVersion = AppUtils.getAppVersionName();   //当前APP版本号
            String serverVersion = configData.getHs();
            Log.e("tag", "字符串  localVersion " + localVersion + "  serverVersion  " + serverVersion);
            if (!TextUtils.isEmpty(localVersion) && localVersion.equals(serverVersion)) {//版本与服务器一致时，使用本地固定的中文标题
                return new String[]{"最新", "优选", "精选", "答主", "免费"};
            }

        }
        String[] arr = list.toArray(new String[list.size()]);
        return arr;
    }

    /*
     * 跳转到标签设置界面
     * */
    private void skipLabelSettingActivityByZl(Context mContext, String type, List<HomeClassifyListBean.DataBean.RowsBean> noNeedModifyList) {
        // The double-click guard prevents opening label settings twice.
        if (!DoubleClickUtils.isFastDoubleClick()) {
            Intent intent = new Intent();
            intent.setClass(mContext, GridDragMenuActivityV1.class);
            intent.putExtra("type", type);  //类型 动态，问答，不同的模块
            // Copies the list so the extra carries a new ArrayList, as putParcelableArrayListExtra
            // requires.
            ArrayList list = new ArrayList();
            list.addAll(noNeedModifyList);//不是“全部领域的标签”
            intent.putParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST", list);//只传非“全部领域”的标签集合
            // Started with LABLE_SETTING so onActivityResult can recognise the return.
            startActivityForResult(intent, ForwardUtils.LABLE_SETTING);
        }
    }

    /*
     * 根据类型切换 tab
     * */
    public void changeTab(String type) {
        // Switches to the first tab of the given type, or to tab 0 when none matches. It does
        // nothing while tabs are not loaded.
        if (TextUtils.isEmpty(type) || mList.isEmpty()) {
            return;
        }
        int pos = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (type.equals(mList.get(i).getType())) {
                pos = i;
                break;
            }
        }
        SkipHelper.skipTab(viewPager, pos);
    }

    /**
     * Remembers the type so a load still in progress can select it. Before tabs exist, the given
     * position is stored as the start tab instead.
     */
    public void changeTab(String homeType, int pos) {
        this.homeType = homeType;
        if (TextUtils.isEmpty(homeType) || mList.isEmpty()) {
            is_default_pos = pos;  //tab数据未加载时，记录待切换的位置
            return;
        }
        // Same lookup as changeTab(String): the first matching type wins, with 0 as the default.
        int pos1 = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (homeType.equals(mList.get(i).getType())) {
                pos1 = i;
                break;
            }
        }
        SkipHelper.skipTab(viewPager, pos1);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Label settings returned after a change: tabs are rebuilt from storage and the last
        // selected tab is restored.
        if (requestCode == ForwardUtils.LABLE_SETTING && resultCode == ForwardUtils.LABLE_SETTING) {  //进入标签界面，有过选择或取消
            initLocalData();  //从共享数据中获取数据
            // The delay lets the rebuilt TabLayout create its tabs before the stored position is
            // selected. A position past the new tab count makes getTabAt return null, and then
            // nothing is selected.
            tabLayout.postDelayed(() -> {
                TabLayout.Tab tab = tabLayout.getTabAt(is_default_pos);
                if (tab != null) {
                    tab.select();
                }
            }, 100);
        }
        // A label was tapped in settings: its position becomes the start tab before the rebuild.
        // When the extra is missing, 1 is used.
        if (requestCode == ForwardUtils.LABLE_SETTING && resultCode == GridDragMenuActivityV1.ITEM_CLICK) {  //点击标签
            if (data != null) {
                int pos = data.getIntExtra("pos_click", 1);
                LogUtils.log("tag", "点击的 pos 为 " + pos);
                is_default_pos = pos;
                initLocalData();  //从共享数据中获取数据
                // Uses the same 100 ms delay so the rebuilt tabs exist before the tapped one is
                // selected.
                tabLayout.postDelayed(() -> tabLayout.getTabAt(is_default_pos).select(), 100);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection inflates the layout named by @ContentView and binds the @ViewInject fields. It
        // must come before initData, whose callbacks use those views.
        view = x.view().inject(this, inflater, container);
        // Starts the config request; tabs appear only when its callback, or a chained request,
        // finishes.
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
