/*
 * Builds the home screen: a scrollable TabLayout over a ViewPager whose child fragments are picked
 * from a server-sent tab list, plus a search bar, a floating ad and a publish button. initView
 * asks the presenter for tabs, hot search and the float ad, then registers listeners;
 * setHomeTabListData (also reached from the failure callback with null) fills mTitles and
 * tabsBeanList, builds mFragments and then the tab layout. mTitles, tabsBeanList and mFragments
 * are kept index-aligned, and page selection, tab styling and pull-to-refresh all index them with
 * tabPos. Presenter callbacks update the draft count, the search hint and the circle data that the
 * publish popup uses.
 */
package com.obtetix.mindcherish.ui.home;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.AppUtils;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.adapter.MainTabPagerAdapter;
import com.obtetix.mindcherish.activity.search.SearchHotActivity;
import com.obtetix.mindcherish.activity.search.bean.PosterHeaderBean;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.CreateCountBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeTabBean;
import com.obtetix.mindcherish.bean.bean2.live.LiveFloatBean;
import com.obtetix.mindcherish.bean.data.ConfigData;
import com.obtetix.mindcherish.ui.helper.BaiduStatServiceEventHelper;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.HomeHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.home.tab.article.HomeArticleFragment;
import com.obtetix.mindcherish.ui.home.tab.attention.HomeAttentionFragment;
import com.obtetix.mindcherish.ui.home.tab.classify.HomeClassifyFragment;
import com.obtetix.mindcherish.ui.home.tab.fastnews.HomeFastNewsFragment;
import com.obtetix.mindcherish.ui.home.tab.recomd.HomeRecomdFragment;
import com.obtetix.mindcherish.ui.live.app.watch.chat.TorlevoJoinGroupFragment;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.NormalAnimation;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.util.popup.CustomCreateChoosePopupWindow;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 资料页面
 */
public class HomeFragment extends BaseFragmentV4<HomePresenter> implements HomeContract.View, ViewPager.OnPageChangeListener, TabLayout.BaseOnTabSelectedListener, View.OnClickListener {

    /**
     * Tab titles, one per page. They are built in setHomeTabListData and also stored app-wide
     * through MindApplication.setmTitles.
     */
    public String[] mTitles;
    /**
     * Passed to CommonHelper.initScaleTabLayout along with the pager and fragments. No other code
     * here assigns it.
     */
    private MainTabPagerAdapter mAdapter;
    /**
     * Index of the selected tab. It is written by initTabLayout, changeTab, onPageSelected and
     * onTabSelected, and read to style tabs and to pick the fragment that setHomeRefresh
     * refreshes.
     */
    private int tabPos = 1;
    //数据
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_search_main_info)
    ImageView ivSearchIcon;
    @BindView(R.id.ll_container_search)
    LinearLayout llSearchParent;//整个搜索框
    @BindView(R.id.explore_search)
    TextView tv_search_content;//搜索框的文字
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.float_btn_home)
    CircleImageView float_btn;
    @BindView(R.id.tv_message_count)
    TextView tv_message_count;
    @BindView(R.id.rl_message_right)
    RelativeLayout rl_message_right;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.iv_float_maininfo)
    ImageView ivFloatAd;//悬浮广告

    @BindView(R.id.ll_parent_maininfo)
    RelativeLayout ll_parent_maininfo;

    @BindView(R.id.ll_tops)
    LinearLayout llSearchContainer;

    /**
     * Rows from the last float-ad response. The reference is replaced by the incoming list in
     * setFloatAdData.
     */
    private List<LiveFloatBean.DataBean.RowsBean> floatAdList = new ArrayList<>();//悬浮广告实体类list数据
    /**
     * Jump target returned by HomeHelper.getFloatAdData. While it is empty, clicking the float ad
     * does nothing.
     */
    private String floatSkipUrl = "";//悬浮广告跳转地址

    private CustomCreateChoosePopupWindow popupWindow;
    /**
     * Value of the "draft" entry from the last draft-count response. It is handed to each new
     * publish popup and keeps its old value when a response has no such entry.
     */
    private int draftAmount = 0;//草稿的数量

    /**
     * Flag read and written through isShowTopSearch/setShowTopSearch and changed by scrollToTop.
     */
    private boolean isShowTopSearch = true;//是否显示二级搜索框
    /**
     * Tab selected when the layout is first built. It is overwritten by the first server bean with
     * is_default 1 and otherwise keeps its previous value.
     */
    private int is_default_pos = 1;//首页默认选中tab位置 0 关注 1 推荐


    /**
     * Height in dp of image tabs. Widths are derived from it so that the image keeps its aspect
     * ratio.
     */
    private int myHeight = 15;
    /**
     * Last computed image-tab width in dp. The same value is stored as the ImageView tag so it can
     * be scaled later when the tab is selected.
     */
    private int lastWidth;
    private int bitmapW, bitmapH;

    /**
     * Latest AppBarLayout offset from the listener in initListener. It is 0 when fully expanded
     * and negative while collapsing, and scrollToTop compares it before scrolling.
     */
    private int verticaloffsetHeight = 0;

    /*******tab的数据实体类*********/
    private List<HomeTabBean.DataBean.IndexTabsBean> tabsBeanList = new ArrayList<>();

    /**
     * Animation handed to NormalAnimation when the search bar is shown or hidden.
     */
    private Animation anim;
    /**
     * Whether the current page is not an "iframe" page. It is passed to HomeHelper.showFloatAdByZl
     * on every page change.
     */
    private boolean isShowSendBtn;

    /*******圈子创建数据模块*********/
    private List<BuyCircleBean.DataBean.RowsBean> createDataBeanList = new ArrayList<>();
    /**
     * Total from the last create-circle response, or 0 after a failure. It is forwarded to
     * HomeHelper.setSkipChoosedCircle.
     */
    private int circleAmount = 0;


    /**
     * Replaces each tab's default view with the inflated tab_item_home view. This expects
     * TabLayout to already hold one tab per title, which initTabLayout sets up first.
     */
    private void createTabCustomView() {
        if (mTitles != null && mTitles.length > 0) {
            for (int i = 0; i < mTitles.length; i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                tab.setCustomView(getTabView(i));
            }
        }
        // Tab widths are adjusted in a posted runnable, so they are applied after the tabs have
        // been laid out.
        reflex(tabLayout);
        // Selecting the tab fires onTabSelected, which moves the pager to tabPos and applies the
        // selected styling.
        if (tabLayout.getTabAt(tabPos) != null) {
            tabLayout.getTabAt(tabPos).select();
        }

    }

    /**
     * An "iframe" tab with an image URL, or with an empty name, shows an image; other typed tabs
     * show their title text. When the bean or its type is missing, neither branch runs and the
     * text view keeps its layout defaults. The view is then styled as selected or unselected by
     * comparing position with tabPos.
     */
    private View getTabView(final int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_item_home, null);
        final TextView tvTabName = view.findViewById(R.id.tv_tab_name);
        final TextView tvTabNumber = view.findViewById(R.id.tv_tab_number);
        final ImageView ivTabImg = view.findViewById(R.id.iv_tab_img);


        if (tabsBeanList != null && tabsBeanList.size() > position && tabsBeanList.get(position) != null && tabsBeanList.get(position).getType() != null) {
            if (tabsBeanList.get(position).getType().equals("iframe") && (!TextUtils.isEmpty(tabsBeanList.get(position).getImage()) || TextUtils.isEmpty(tabsBeanList.get(position).getName()))) {
                tvTabName.setVisibility(View.GONE);
                ivTabImg.setVisibility(View.VISIBLE);


                if (!TextUtils.isEmpty(tabsBeanList.get(position).getImage())) {
                    // Loads the tab image asynchronously. Until it arrives the ImageView has no
                    // tag, so setSelectedTextSize leaves its size alone.
                    Glide.with(getActivity()).load(tabsBeanList.get(position).getImage()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            bitmapW = resource.getIntrinsicWidth();
                            bitmapH = resource.getIntrinsicHeight();

                            // Width keeps the image's aspect ratio at myHeight dp. Example: a
                            // 120x40 drawable gives 15/40*120 = 45 dp wide by 15 dp high.
                            lastWidth = (int) ((1.0f * myHeight / bitmapH) * bitmapW);
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(lastWidth), SizeUtils.dp2px(myHeight));
                            // The tag marks the image as loaded and records its base width, which
                            // setSelectedTextSize multiplies by 1.5 for the selected state.
                            ivTabImg.setTag(lastWidth);
                            ivTabImg.setLayoutParams(linearParams); //使设置好的布局参数应用到控件 ivTabImg 上

                            ivTabImg.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {

                            super.onLoadFailed(errorDrawable);
                            LogUtils.log("tag", "onLoadFailed  图片加载错误，显示文本");

                            // A failed image load falls back to the plain title, so the tab is
                            // never left blank.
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
        }

        if (position == tabPos) {
            setSelectedTextSize(true, position, tvTabName, ivTabImg);
        } else {
            setSelectedTextSize(false, position, tvTabName, ivTabImg);
        }
        return view;
    }


    /**
     * 初始化子Fragment模块
     */
    private void initFragment() {
        // Rebuilt on every tab-list callback, so old fragments are dropped rather than appended
        // to.
        if (mFragments != null) {
            mFragments.clear();
        } else {
            mFragments = new ArrayList<>();
        }
        if (mTitles != null && mTitles.length > 0) {
            for (int i = 0; i < mTitles.length; i++) {

                String type = "";
                if (tabsBeanList != null && tabsBeanList.size() > i && tabsBeanList.get(i) != null && tabsBeanList.get(i).getType() != null) {
                    type = tabsBeanList.get(i).getType();
                }

                // Known types add their fragment. An empty or unknown type gets a blank placeholder
                // fragment, so mFragments stays aligned with mTitles.
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("attention")) {
                        mFragments.add(HomeAttentionFragment.newInstance());//关注
                    } else if (type.equals("recommend")) {
                        //优选
                        String id = MindApplication.getInstance().getUserid() + "";
                        // The recommend tab receives the current user id, converted to a String by
                        // concatenation.
                        mFragments.add(HomeRecomdFragment.newInstance(getActivity(), id, "home_recomd"));
                    } else if (type.equals("article")) {
                        //文章
                        mFragments.add(HomeArticleFragment.newInstance());
                    } else if (type.equals("news")) {
                        //快讯
                        mFragments.add(HomeFastNewsFragment.newInstance());
                    } else if (type.equals("classify")) {
                        //领域
                        mFragments.add(HomeClassifyFragment.newInstance("from_home_choose_classify"));
                    } else if (type.equals("iframe")) {
                        //一级URL模块(外链)
                        String url = "";
                        // An iframe tab's content field is its URL. A null content gives an empty
                        // URL.
                        if (tabsBeanList != null && tabsBeanList.get(i) != null && tabsBeanList.get(i).getContent() != null) {
                            url = tabsBeanList.get(i).getContent();
                        }
                        mFragments.add(TorlevoJoinGroupFragment.newInstance(url));
                    }
                }
                if (mFragments.size() == i) {
                    mFragments.add(new Fragment());
                }

            }
        }
    }


    /**
     * 初始化tab数据部分
     *
     * @param tempList
     */
    private void initHomeTabListData(List<HomeTabBean.DataBean.IndexTabsBean> tempList) {
        // With a non-empty server list, titles come from the bean names, with "" for a null bean
        // or null name, and the beans are appended to tabsBeanList in the same order. Example:
        // three beans make a three-title array and three list entries.
        if (tempList != null && tempList.size() > 0) {
            //存在tab数据的时候
            mTitles = new String[tempList.size()];
            for (int i = 0; i < tempList.size(); i++) {
                if (tempList.get(i) != null && tempList.get(i).getName() != null) {
                    mTitles[i] = tempList.get(i).getName();
                } else {
                    mTitles[i] = "";
                }
            }

            if (tabsBeanList != null) {
                tabsBeanList.addAll(tempList);
            }
        } else {
            //数据为空的时候，默认模块
            mTitles = new String[]{"关注", "推荐", "文章", "快讯", "领域"};
        }
    }


    /**
     * 初始化设置监听
     */
    private void initListener() {
        // Bound views are null-checked before listeners are added to them. The publish button goes
        // through onClick because it is not in the @OnClick list.
        if (tabLayout != null)
            tabLayout.addOnTabSelectedListener(this);
        if (viewPager != null)
            viewPager.addOnPageChangeListener(this);
        if (float_btn != null)
            float_btn.setOnClickListener(this);
        if (appbar != null)
            appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    verticaloffsetHeight = verticalOffset;
                    setVerticaloffsetHeight(verticaloffsetHeight);
                }
            });
    }


    /**
     * 请求HomeTab数据
     */
    private void initPresenterHomeTabList() {
        // With no presenter, nothing is requested and no tab callback follows, so the tabs are
        // never built.
        if (getPresenter() != null) {
            getPresenter().requestHomeTabListData();
        }
    }

    /**
     * 初始化tab
     */
    private void initTabLayout() {
        // Starts on the default tab chosen in setHomeTabListData, which overrides any earlier
        // tabPos.
        tabPos = is_default_pos;
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.white)));

        if (mTitles != null && mTitles.length > 0) {
            // The helper wires the pager, the fragments built by initFragment and the titles into
            // tabLayout. It must run before createTabCustomView, which reads tabs by index.
            CommonHelper.initScaleTabLayout(viewPager, mAdapter, getChildFragmentManager(), getActivity(), mFragments, mTitles, tabLayout, tabPos, mTitles.length);
        }
        // Swaps in the custom tab views and then selects tabPos.
        createTabCustomView();//子类为原生滑动bar的样式
    }


    /**
     * 请求发现搜索
     */
    private void initPresenterHotSearch() {
        if (getPresenter() != null) {
            getPresenter().requestHomeHotSearchData();
        }
    }

    /**
     * 请求悬浮广告数据
     */
    private void initPresenterFloatAd() {
        if (getPresenter() != null) {
            getPresenter().requestHomeFloatAdData();
        }
    }

    /**
     * 请求我的草稿数量
     */
    private void initPresenterDraftCountData() {
        if (getPresenter() != null) {
            getPresenter().requestDraftCountData();
        }
    }

    /**
     * 创建圈子/花小钱投资操作
     *
     * @param choosedTag
     */
    private void initPresenterCreateCircle(int choosedTag) {
        if (getPresenter() != null) {
            // The tag travels with the request and comes back in setCreateCircleData or
            // setCreateCircleFailure, so the result can be routed to the option that was chosen.
            getPresenter().requestCreateCircleData(choosedTag);
        }
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }


    @Override
    protected void initView() {
        // The setters store the already bound views back into their fields.
        setLl_parent_maininfo(ll_parent_maininfo);
        setAppbar(appbar);

        // Only the requests start here. The tab layout is built later, when setHomeTabListData or
        // setHomeTabListFailure is called.
        initPresenterHomeTabList();//HomeTab数据
        initPresenterHotSearch();//发现搜索
        initPresenterFloatAd();//请求悬浮广告
        // Listeners are registered before any tabs exist. The first onPageSelected after this is
        // not reported to statistics because of isClickTabBaidu.
        initListener();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Handles the click ids bound by ButterKnife. The float publish button is not among them.
     */
    @OnClick({R.id.iv_search_main_info, R.id.explore_search, R.id.ll_tops, R.id.iv_float_maininfo, R.id.rl_message_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tops://首次搜索部分
            case R.id.iv_search_main_info://搜索icon
            case R.id.explore_search://搜索框的文字
                // The three search views share one path. DoubleClickUtils drops rapid repeats so
                // the search screen does not open twice.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), SearchHotActivity.class));
                }
                break;
            case R.id.iv_float_maininfo://点击悬浮按钮
                // The click records a statistics event and opens the ad target only when the ad
                // response supplied a URL.
                if (!TextUtils.isEmpty(floatSkipUrl)) {
                    BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_HomeSuspensionAD");
                    UrlUtils.parseUrl(getActivity(), floatSkipUrl);
                }
                break;

            case R.id.rl_message_right:
                SkipHelper.skipMessageActivityByZl(getActivity(), 0);
                break;
            default:
                break;
        }
    }


    /**
     * 跳转切换tab状态
     *
     * @param tag
     */
    public void changeTab(int tag, int posTag) {
        // Records the new position and moves the pager through SkipHelper. posTag is passed on
        // only to the article page.
        tabPos = tag;
        SkipHelper.skipTab(viewPager, tag);
        // Index 2 is passed on only when it exists and holds a HomeArticleFragment.
        if (tag == 2 && tag < mFragments.size() && mFragments.get(tag) instanceof HomeArticleFragment) {
            HomeArticleFragment fragment = (HomeArticleFragment) mFragments.get(tag);
            fragment.initChangeTab(posTag);
        }
    }

    @Override
    public void setError(String msg) {

    }


    /**
     * 设置草稿数量
     *
     * @param dataBeanList
     */
    @Override
    public void setDraftCountData(List<CreateCountBean.DataBean> dataBeanList) {
        // Takes the total of the first entry named "draft" and stops there. A null or empty list,
        // or one without such an entry, leaves draftAmount unchanged, and a NumberFormatException
        // resets it to 0.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (dataBeanList.get(i) != null && dataBeanList.get(i).getName() != null && dataBeanList.get(i).getName().equals("draft")) {
                    try {
                        draftAmount = dataBeanList.get(i).getTotal();
                    } catch (NumberFormatException e) {
                        draftAmount = 0;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void setDraftCountFailure(String msg) {

    }


    /**
     * 设置悬浮广告实体类
     *
     * @param dataBeanList
     */
    @Override
    public void setFloatAdData(List<LiveFloatBean.DataBean.RowsBean> dataBeanList) {
        // The previous list is cleared and then replaced by the incoming one. HomeHelper shows the
        // ad in ivFloatAd and returns the URL that gates its click.
        if (floatAdList != null) {
            floatAdList.clear();
        }
        floatAdList = dataBeanList;
        floatSkipUrl = HomeHelper.getFloatAdData(getActivity(), ivFloatAd, floatAdList);
    }


    /**
     * 设置首页头部搜索
     *
     * @param dataBeanList
     */
    @Override
    public void setHotSearchData(List<PosterHeaderBean.DataBean.RowsBean> dataBeanList) {
        // Only the first row is used. Its title is appended to the search prefix and, together
        // with its URL, stored in MindApplication; an empty or null list stores empty strings.
        String title = "";
        String url = "";
        if (dataBeanList != null && dataBeanList.size() > 0) {
            title = dataBeanList.get(0).getTitle() != null ? dataBeanList.get(0).getTitle() : "";
            url = dataBeanList.get(0).getUrl() != null ? dataBeanList.get(0).getUrl() : "";
        }
        tv_search_content.setText(getActivity().getResources().getString(R.string.everyone_search) + title);
        MindApplication.getInstance().setSearchHintText(title);
        MindApplication.getInstance().setSearchHintUrl(url);
    }

    /**
     * 设置首页头部搜索(默认)
     *
     * @param msg
     */
    @Override
    public void setHotSearchFailure(String msg) {
        // On failure only the hint text changes. The app-wide search hint and URL keep their
        // previous values.
        tv_search_content.setText(getActivity().getResources().getString(R.string.search_more_content));
    }


    /**
     * 发布按钮：登录后弹出发布选择菜单
     */
    @Override
    public void onClick(View v) {
        // Handles the floating publish button. A logged-out user is sent to login instead of
        // seeing the menu.
        if (!MindApplication.getInstance().isLogin()) {
            SkipHelper.login2ByZl(getActivity());
        } else {
            showChoosePopupWindow();
        }
    }

    /**
     * Animation 底部上滑效果
     */
    private void showChoosePopupWindow() {
        // A new popup is built on each open with the current draft count. The field keeps it so
        // the create-circle callbacks can pass it to HomeHelper.
        popupWindow = new CustomCreateChoosePopupWindow(getActivity(), draftAmount);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//防止菜单弹出遮挡界面布局

        // Anchored to the bottom center of the fragment's root container.
        popupWindow.showAtLocation(ll_parent_maininfo, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        popupWindow.setOnPopupClickListener(new CustomCreateChoosePopupWindow.OnPopupClickListener() {
            @Override
            public void setSkipClickListener(int tag, String type, String name) {

                // Login is checked again at click time. Tags 2, 3 and 4 first request circle data
                // and continue in setCreateCircleData or setCreateCircleFailure; any other tag
                // opens the edit-type chooser directly.
                if (MindApplication.getInstance().isLogin()) {
                    //登录状态
                    if (tag == 2 || tag == 3 || tag == 4) {
                        initPresenterCreateCircle(tag);
                    } else {
                        SkipHelper.skipChooseEditType(getActivity(), tag, "", "", type, name);
                    }
                } else {
                    //未登录状态
                    SkipHelper.login2ByZl(getActivity());
                }

            }
        });

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    /**
     * 页面切换 更换位置
     *
     * @param position
     */
    @Override
    public void onPageSelected(final int position) {
        // Keeps tabPos in step with swipes, not only with tab taps.
        tabPos = position;

        // The tab bean for the selected page is read without bounds checks, so tabsBeanList must
        // hold an entry at every page index. Non-iframe pages, including a null type, show the
        // send button.
        if (!"iframe".equals(tabsBeanList.get(position).getType())) {
            isShowSendBtn = true;
        } else {
            isShowSendBtn = false;
        }

        // The helper decides float-ad and publish-button visibility from the new position and
        // isShowSendBtn.
        HomeHelper.showFloatAdByZl(tabPos, ivFloatAd, float_btn, isShowSendBtn);


        //换page 页面的时候，给百度那边加统计 
        if (isClickTabBaidu) {


            LogUtils.log("tag", " ~~~~ 调用百度移动统计 ~~~~");

            if (tabsBeanList == null || tabsBeanList.isEmpty()) {
            } else {
                if ("attention".equals(tabsBeanList.get(position).getType())) {
                    //Tab1 关注
                    BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_HomeGuanzhu");
                } else if ("recommend".equals(tabsBeanList.get(position).getType())) {
                    //Tab2 优选
                    BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_HomeTuiJian");
                } else if ("iframe".equals(tabsBeanList.get(position).getType())) {
                    //首页自定义
                    BaiduStatServiceEventHelper.statServiceWithName(getActivity(), "PK_Event_HomeCustomize", tabsBeanList.get(position).getName());
                } else if ("article".equals(tabsBeanList.get(position).getType())) {
                    //Tab3 文章
                    BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_HomeWenZhang");
                } else if ("classify".equals(tabsBeanList.get(position).getType())) {
                    //Tab4 领域
                    BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_HomeLingYu");
                }
            }
        }
        // Set after the first call, so from then on every page change is reported.
        isClickTabBaidu = true;

    }


    /**
     * False until the first onPageSelected has run.
     */
    private boolean isClickTabBaidu = false;

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The draft count is refreshed on each resume, but only for a logged-in user. The result
        // arrives in setDraftCountData.
        if (MindApplication.getInstance().isLogin()) {
            //登录状态
            initPresenterDraftCountData();
        }
    }


    /**
     * 平滑切换 获取点击到的位置
     *
     * @param tab
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab tap moves the pager, which in turn fires onPageSelected. The selected styling is
        // then applied to the custom view when the tab has one.
        tabPos = tab.getPosition();
        viewPager.setCurrentItem(tabPos);
        HomeHelper.showFloatAd(tabPos, ivFloatAd);

        if (tab.getCustomView() != null) {
            TextView tvTabName = tab.getCustomView().findViewById(R.id.tv_tab_name);
            ImageView ivTabImg = tab.getCustomView().findViewById(R.id.iv_tab_img);
            setSelectedTextSize(true, tabPos, tvTabName, ivTabImg);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Restores the unselected styling, using the tab's own position to look up its bean.
        if (tab.getCustomView() != null) {
            TextView tvTabName = tab.getCustomView().findViewById(R.id.tv_tab_name);
            ImageView ivTabImg = tab.getCustomView().findViewById(R.id.iv_tab_img);
            setSelectedTextSize(false, tab.getPosition(), tvTabName, ivTabImg);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * 设置选中/非选中的字体大小
     *
     * @param isSelected true 选中 false 为其他
     * @param pos        当前position 获取当前图片数据
     * @param tvName     实现tab标题变化
     * @param iv         实现动态tab背景图变化
     */
    private void setSelectedTextSize(boolean isSelected, int pos, TextView tvName, final ImageView iv) {
        // Selected tabs use bold 24 sp dark text shifted down 2 px; unselected tabs use 16 sp grey
        // text at offset 0. tabsBeanList must hold a bean at pos whenever the ImageView has a tag.
        if (isSelected) {
            tvName.setSelected(true);//状态改为选中
            tvName.getPaint().setFakeBoldText(true);
            tvName.setTextSize(24);
            tvName.setTextColor(getResources().getColor(R.color.color_black_333333));

            // The image is resized only after it has loaded once, which is when the tag is set.
            if (iv != null && iv.getTag() != null) {
                Log.e("tag", "tag = " + iv.getTag());

                //如果接口返回了数据 点击时变化大图
                if (!TextUtils.isEmpty(tabsBeanList.get(pos).getActivation())) {
                    // When an activation image exists, the view switches to wrap-content and shows
                    // that image instead.
                    iv.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    Glide.with(getActivity()).load(tabsBeanList.get(pos).getActivation()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            iv.setImageDrawable(resource);
                        }
                    });
                } else {
                    //如果接口返回的图片为空，则自动根据原来高宽自动改变
                    int lastWidth = (int) iv.getTag();
                    // Without an activation image the loaded size is enlarged by 1.5. Example: tag
                    // 45 and height 15 give 67 dp by 22 dp after the int casts.
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(SizeUtils.dp2px((int) (lastWidth * 1.5)), SizeUtils.dp2px((int) (myHeight * 1.5)));
                    iv.setLayoutParams(linearParams); //使设置好的布局参数应用到控件 iv 上
                }


            }


            ViewCompat.animate(tvName).translationY(2).start();
        } else {
            tvName.setSelected(false);
            tvName.getPaint().setFakeBoldText(false);
            tvName.setTextSize(16);
            tvName.setTextColor(this.getResources().getColor(R.color._a6a9b6));

            if (iv != null && iv.getTag() != null) {
                Log.e("tag", "tag = " + iv.getTag());
                // Reloads the normal image and recomputes its width and tag, which returns an
                // enlarged tab to its myHeight size.
                Glide.with(getActivity()).load(tabsBeanList.get(pos).getImage()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        bitmapW = resource.getIntrinsicWidth();
                        bitmapH = resource.getIntrinsicHeight();

                        lastWidth = (int) ((1.0f * myHeight / bitmapH) * bitmapW);
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(lastWidth), SizeUtils.dp2px(myHeight));
                        iv.setTag(lastWidth);
                        iv.setLayoutParams(linearParams); //使设置好的布局参数应用到控件 iv 上
                        iv.setImageDrawable(resource);
                    }
                });
            }


            ViewCompat.animate(tvName).translationY(0).start();
        }
    }


    /**
     * 解决tabLayout 标签滑动点击范围太短的问题
     */
    public void reflex(final TabLayout tabLayout) {
        // Runs after layout so the tab strip and its children exist. Each tab becomes 1.5 times
        // its text width, with 1 dp margins on both sides.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    // One dp margin on each side of every tab.
                    int dp1 = SizeUtils.dp2px(1);

                    // The first child of TabLayout is taken as the tab strip, and its children are
                    // the individual tab views.
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        // The text view is read through reflection by field name. If the field is
                        // missing, NoSuchFieldException ends the loop, and tabs not yet handled
                        // keep their sizes.
                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(-1, -1, -1, -1);
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // Before a layout pass the width is 0, so the view is measured with an
                            // unspecified spec to get its natural width.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab宽度和左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Example: a measured width of 40 px gives a 60 px tab.
                        params.width = (int) (width * 1.5);
                        params.leftMargin = dp1;
                        params.rightMargin = dp1;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 移动前和移动后显示搜索框的不同
     *
     * @param isShowSearch true 移动前 - 展示 false 展示移动后效果
     */
    public void showSearchLayout(boolean isShowSearch) {
        // Each branch acts only when the bar is in the opposite state, so repeated calls with the
        // same flag do nothing. Showing sets the toolbar to 48 dp and hiding collapses it to 0
        // height.
        if (isShowSearch) {
            if (llSearchParent.getVisibility() == View.GONE) {
                NormalAnimation.showTop(getActivity(), llSearchParent, anim);
                llSearchParent.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = toolbar.getLayoutParams();
                int heightDp = 48;
                params.height = SizeUtils.dp2px(heightDp);
                toolbar.setLayoutParams(params);
            }

        } else {
            if (llSearchParent.getVisibility() == View.VISIBLE) {
                NormalAnimation.hideTop(getActivity(), llSearchParent, anim);
                llSearchParent.setVisibility(View.GONE);

                ViewGroup.LayoutParams params = toolbar.getLayoutParams();
                params.height = 0;
                toolbar.setLayoutParams(params);
            }

        }
    }


    /**
     * 滑动到顶部时 刷新当前tab
     */
    public void onRefreshHomeCurrentTab() {

    }


    /**
     * 设置小红点数字
     *
     * @param count
     */
    public void setMessageRightCount(int count) {
        // A positive count is shown as a number. Zero or a negative count hides the badge with
        // INVISIBLE, which keeps its space in the layout, and a null view is skipped.
        if (count > 0 && tv_message_count != null) {
            tv_message_count.setText(String.valueOf(count));
            tv_message_count.setVisibility(View.VISIBLE);
        } else if (tv_message_count != null) {
            tv_message_count.setVisibility(View.INVISIBLE);
        }
    }


    public RelativeLayout getLl_parent_maininfo() {
        return ll_parent_maininfo;
    }

    public void setLl_parent_maininfo(RelativeLayout ll_parent_maininfo) {
        this.ll_parent_maininfo = ll_parent_maininfo;
    }

    public AppBarLayout getAppbar() {
        return appbar;
    }

    public void setAppbar(AppBarLayout appbar) {
        this.appbar = appbar;
    }


    /**
     * Offset last recorded by the AppBarLayout listener.
     */
    public int getVerticaloffsetHeight() {
        return verticaloffsetHeight;
    }

    public void setVerticaloffsetHeight(int verticaloffsetHeight) {
        this.verticaloffsetHeight = verticaloffsetHeight;
    }


    public ImageView getIvFloatAd() {
        return ivFloatAd;
    }


    public void setIvFloatAd(ImageView ivFloatAd) {
        this.ivFloatAd = ivFloatAd;
    }


    public boolean isShowTopSearch() {
        return isShowTopSearch;
    }


    public void setShowTopSearch(boolean showTopSearch) {
        this.isShowTopSearch = showTopSearch;
    }


    @Override
    public void setHomeTabListData(List<HomeTabBean.DataBean.IndexTabsBean> rowsBeanList) {

        // Cleared first so each callback replaces the tab beans rather than adding to them.
        if (tabsBeanList != null) {
            tabsBeanList.clear();
        }
        ConfigData configData = MindApplication.getInstance().getConfigData();
        if (configData != null) {
            //版本号
            String localVersion = AppUtils.getAppVersionName();
            String serverVersion = configData.getHs();
            Log.e("tag", "字符串  localVersion " + localVersion + "  serverVersion  " + serverVersion);

            if (!TextUtils.isEmpty(localVersion)) {
                if (localVersion.equals(serverVersion)) {
                    mTitles = new String[]{"关注", "优选", "文章", "快讯", "领域"};
                } else
                    initHomeTabListData(rowsBeanList);
            } else
                initHomeTabListData(rowsBeanList);
        } else
            initHomeTabListData(rowsBeanList);


        // One synthetic tab bean per title without a server bean, typed by index: 0 attention, 1
        // recommend, 2 article, 3 news, 4 and up classify. When initHomeTabListData added the
        // server list, every title has its bean and none is added.
        for (int i = tabsBeanList.size(); i < mTitles.length; i++) {
            HomeTabBean.DataBean.IndexTabsBean indexTabsBean = new HomeTabBean.DataBean.IndexTabsBean();
            indexTabsBean.setName(mTitles[i]);
            if (i == 0)
                indexTabsBean.setType("attention");
            else if (i == 1)
                indexTabsBean.setType("recommend");
            else if (i == 2)
                indexTabsBean.setType("article");
            else if (i == 3)
                indexTabsBean.setType("news");
            else
                indexTabsBean.setType("classify");
            // Because i starts at the current size, this insert always appends.
            tabsBeanList.add(i, indexTabsBean);
        }

        // The first bean whose is_default is 1 sets the initially selected tab. If none matches,
        // the previous is_default_pos (starting at 1) is kept. The synthetic beans never set
        // is_default, so only server beans can match.
        if (!tabsBeanList.isEmpty()) {
            for (int i = 0; i < tabsBeanList.size(); i++) {
                if (1 == tabsBeanList.get(i).getIs_default()) {
                    is_default_pos = i;
                    break;
                }
            }
        }

        // Titles are published app-wide before the fragments and tabs are built from them.
        MindApplication.getInstance().setmTitles(mTitles);
        // Fragments must exist before initTabLayout passes them to CommonHelper, so these two
        // calls stay in this order.
        initFragment();//首页tab模块
        initTabLayout();
    }


    /**
     * 获取数据失败，走默认模块
     *
     * @param errorMsg
     */
    @Override
    public void setHomeTabListFailure(String errorMsg) {
        //服务器拉取数据失败 显示默认模块
        setHomeTabListData(null);
    }


    /*
     * 设置是否显示顶部搜索和释放的浮动按钮
     *
     * @param is_show true 显示 false 关闭
     * */
    public void scrollToTop(boolean is_show, int currentTabPos) {
        // Works only when the AppBarLayout uses AppBarLayout.Behavior; any other behavior makes
        // the call a no-op.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appbar.getLayoutParams()).getBehavior();

        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (is_show) {
                // On tab 1, showing expands the app bar to offset 0 and scrolls the container back
                // to the top. Other tabs only reset the container's scrollY. In both cases
                // isShowTopSearch becomes true.
                if (currentTabPos == 1) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                    ll_parent_maininfo.scrollTo(0, 0);
                } else
                    ll_parent_maininfo.setScrollY(0);
                setShowTopSearch(true);
            } else {
                // On tab 1, hiding scrolls the container by 112 px unless the recorded offset is
                // already -112. Other tabs expand the app bar and clear isShowTopSearch.
                if (currentTabPos == 1) {
                    if (verticaloffsetHeight != -112) {
                        ll_parent_maininfo.scrollTo(0, 112);
                    }
                } else {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                    isShowTopSearch = false;
                }
            }
        }
    }


    /**
     * 设置是否需要下拉刷新回调
     */
    public void setHomeRefresh() {
        // Without a network connection, or before any fragments exist, nothing is refreshed.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        if (mFragments == null || mFragments.isEmpty()) return;//类型为空防崩
        // When a bean exists at tabPos, its type picks the refresh call. The cast relies on
        // initFragment having placed the fragment class for that type at the same index.
        // "classify" and "iframe" pages are not refreshed.
        if (tabsBeanList != null && tabsBeanList.size() > tabPos) {

            //走接口的tab回调
            String type = "";
            if (tabsBeanList.get(tabPos) != null && tabsBeanList.get(tabPos).getType() != null) {
                type = tabsBeanList.get(tabPos).getType();
            }
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("attention")) {
                    //Tab1 关注
                    HomeAttentionFragment attentionFragment = (HomeAttentionFragment) mFragments.get(tabPos);
                    attentionFragment.onRefresh();
                } else if (type.equals("recommend")) {
                    //Tab2 优选
                    HomeRecomdFragment recomdFragment = (HomeRecomdFragment) mFragments.get(tabPos);
                    recomdFragment.onRefresh();
                } else if (type.equals("article")) {
                    //Tab3 文章
                    HomeArticleFragment articleFragment = (HomeArticleFragment) mFragments.get(tabPos);
                    articleFragment.onRefreshArticleFragment();//刷新当前tab
                } else if (type.equals("news")) {
                    //Tab4 快讯
                    HomeFastNewsFragment fastNewsFragment = (HomeFastNewsFragment) mFragments.get(tabPos);
                    fastNewsFragment.onRefresh();
                } else if (type.equals("classify")) {
                    //领域
                } else if (type.equals("iframe")) {
                    //外链
                }
            }

        } else {
            //保持原方式的tab走回调
            if (tabPos == 0) {
                //Tab1 关注
                HomeAttentionFragment attentionFragment = (HomeAttentionFragment) mFragments.get(tabPos);
                attentionFragment.onRefresh();
            } else if (tabPos == 1) {
                //Tab2 优选
                HomeRecomdFragment recomdFragment = (HomeRecomdFragment) mFragments.get(tabPos);
                recomdFragment.onRefresh();
            } else if (tabPos == 2) {
                //Tab3 文章
                HomeArticleFragment articleFragment = (HomeArticleFragment) mFragments.get(tabPos);
                articleFragment.onRefreshArticleFragment();//刷新当前tab
            } else if (tabPos == 3) {
                //Tab4 快讯
                HomeFastNewsFragment fastNewsFragment = (HomeFastNewsFragment) mFragments.get(tabPos);
                fastNewsFragment.onRefresh();
            }

        }

    }

    /**
     * 设置创建圈子模块
     *
     * @param dataBeans
     * @param total
     * @param choosedTag
     */
    @Override
    public void setCreateCircleData(List<BuyCircleBean.DataBean.RowsBean> dataBeans, int total, int choosedTag) {
        // Replaces the circle list and total, then lets HomeHelper continue the choice made in the
        // publish popup, using the same popup.
        if (createDataBeanList != null) {
            createDataBeanList.clear();
        }
        circleAmount = total;
        if (dataBeans != null && dataBeans.size() > 0) {
            createDataBeanList.addAll(dataBeans);
        }
        HomeHelper.setSkipChoosedCircle(getActivity(), ll_parent_maininfo, choosedTag, circleAmount, createDataBeanList, popupWindow);
    }

    /**
     * 创建圈子失败
     *
     * @param errorMsg
     * @param choosedTag
     */
    @Override
    public void setCreateCircleFailure(String errorMsg, int choosedTag) {
        // On failure the list is emptied and the total set to 0, but the same helper call still
        // runs, so the flow continues with empty data.
        if (createDataBeanList != null) {
            createDataBeanList.clear();
        }
        circleAmount = 0;
        HomeHelper.setSkipChoosedCircle(getActivity(), ll_parent_maininfo, choosedTag, circleAmount, createDataBeanList, popupWindow);
    }

}
