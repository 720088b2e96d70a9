/*
 * Builds a course screen with a banner, a horizontal strip of up to ten collection items, and a
 * row of tabs with one pager page per label that the presenter loads. It also has sort and
 * subscription-status filters. In initView the banner request goes first, and its success or
 * failure callback then starts the label request; the isConnect flag stops a second presenter
 * request from starting while one is pending. Label results fill mTitles and labelIdList in the
 * same order, and the child fragments, pager adapter and tag-picker popup are built from them.
 * tabPos is the shared current-page index, set by arguments, tab taps, swipes and outside calls,
 * and filter choices are posted together as a CourseTagEvent.
 */
package com.obtetix.mindcherish.classroom_course;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.adapter.MainTabPagerAdapter;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeArticleLabelListBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.classroom_course.adapter.SpacesItemDecoration;
import com.obtetix.mindcherish.classroom_course.adapter.ZhuanLanHorizationAdapter;
import com.obtetix.mindcherish.classroom_course.list.ClassRoomCourseListFragmentV1;
import com.obtetix.mindcherish.classroom_course.list_collection.ZhuanlanListFragment;
import com.obtetix.mindcherish.constant.DataConstants;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;
import com.obtetix.mindcherish.ui.classroom.tab.course.ClassRoomCourseContract;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPagerV2;
import com.obtetix.mindcherish.ui.helper.BaiduStatServiceEventHelper;
import com.obtetix.mindcherish.ui.helper.BannerHelper;
import com.obtetix.mindcherish.ui.helper.ClassRoomHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.custom.BannerIndicator;
import com.obtetix.mindcherish.util.loading.LoadingTip;
import com.youth.banner.Banner;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and listens to both tab and page changes, so tabPos follows the
 * pager whether the user taps a tab or swipes.
 */
public class ClassRoomCourseFragmentV1 extends BaseFragmentV4<ClassRoomCoursePresenter> implements ClassRoomCourseContract.View, TabLayout.BaseOnTabSelectedListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.column_trends_column_recommend)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_choose_live)
    FrameLayout tvChoose;

    private ZhuanLanHorizationAdapter mZhuanLanHorizationAdapter;


    @BindView(R.id.tv_more_zhuanlan_ll)
    LinearLayout tv_more_zhuanlan_ll;


    @BindView(R.id.dingyue_status_img)
    ImageView dingyue_status_img;

    @BindView(R.id.dingyue_status_ll)
    LinearLayout dingyue_status_ll;

    @BindView(R.id.dingyue_status_tv)
    TextView dingyue_status_tv;

    @BindView(R.id.moren)
    TextView moren;
    @BindView(R.id.last_new)
    TextView last_new;
    @BindView(R.id.last_hot)
    TextView last_hot;


    @BindView(R.id.tab_layout_course)
    TabLayout tabLayout;

    @BindView(R.id.viewpager_course)
    CanScrollViewPagerV2 viewPager;

    private MainTabPagerAdapter mAdapter;
    private String[] mTitles;

    /**
     * Backing list given to ZhuanLanHorizationAdapter when it is built; rows from requestData
     * reach it through the adapter's addAll.
     */
    List<BuyCollectionBean.DataBean.RowsBean> feedVisitsBeanList = new ArrayList<>();

    /**
     * Label ids kept in the same order as mTitles, so index i of both lists describes tab i and
     * child fragment i.
     */
    private List<String> labelIdList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.item_notice_num_course)
    BannerIndicator mItemNoticeNum;

    @BindView(R.id.ll_zhuanlan_container)
    LinearLayout ll_zhuanlan_container;

    @BindView(R.id.part_jinpinke)
    LinearLayout part_jinpinke;

    @BindView(R.id.tv_jinpinke_ll)
    LinearLayout tv_jinpinke_ll;

    @BindView(R.id.ll_container_banner_column_course)
    LinearLayout llBannerContainer;

    @BindView(R.id.roll_pager_course)
    Banner mVPager;
    private List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList = new ArrayList<>();
    /**
     * True while a presenter request started here is pending. Every presenter callback resets it,
     * so initBannerPresenter and initPresenter skip starting another request until the current one
     * answers.
     */
    private boolean isConnect = false;
    /**
     * Page number sent by requestData; when a result is empty, the strip's list is cleared only if
     * this equals 1.
     */
    private int page_horization = 1;

    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;

    /**
     * Upper limit on items shown in the strip. For example, 14 returned rows are cut to the first
     * 10.
     */
    private int mShowCount = 10;


    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.myNestedScrollView)
    MyNestedScrollView myNestedScrollView;


    /**
     * Tag last picked in the popup. initPop marks the tag with the same id as selected, and while
     * this is null the first tag is marked instead.
     */
    private HomeArticleLabelListBean.DataBean.RowsBean mFilterBean = null;
    private RinkAdapter mRinkAdapter;
    private PopupWindow pop;
    private List<HomeArticleLabelListBean.DataBean.RowsBean> mTagList = new ArrayList<>();

    /**
     * TAG1 to TAG3 are the sort keys sent in CourseTagEvent, and the DINGYUE values are both the
     * subscription keys and the texts shown for them.
     */
    public static final String TAG1 = "默认";
    public static final String TAG2 = "最新";
    public static final String TAG3 = "最热";
    public static final String DINGYUE_1 = "不限";
    public static final String DINGYUE_2 = "已订阅";
    public static final String DINGYUE_3 = "未订阅";
    /**
     * Sort key posted with every event. It starts as "moren", which none of TAG1 to TAG3 equals,
     * and a sort button replaces it with one of them.
     */
    private String tag = "moren";
    /**
     * Subscription key posted with every event; showPopupWindowReport highlights the row that
     * matches it.
     */
    private String tag_dingyue = "不限";


    private TextView buxian;
    private TextView yidingyue;
    private TextView weidingyue;
    /**
     * Index of the current page, used by refresh, tab styling and the initial pager position.
     */
    private int tabPos = 0;
    /**
     * Label id from the arguments; setData converts it to an index into tabPos once the labels
     * arrive.
     */
    private String tabId = "";


    /**
     * Set when the arguments ask for a tab other than the default. The next onTabSelected then
     * styles the tab at tabPos instead of the tab it receives, and clears this flag, so only that
     * one selection is redirected.
     */
    private boolean isSkipOutSide = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classroom_course_v1;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }


    /**
     * Stores the index first so the tab callbacks and later refreshes see it, then moves the pager
     * through SkipHelper.
     */
    public void initChangeTab(int itemTabTag) {
        tabPos = itemTabTag;
        SkipHelper.skipTab(viewPager, itemTabTag);
    }

    /**
     * Searches the loaded labels for a matching id. With ids [a, b, c], "c" gives index 2; if no
     * id matches, tabPos keeps its earlier value and the pager goes there.
     */
    public void initChangeTabWithId(String itemTabId) {
        for (int i = 0; i < mTagList.size(); i++) {
            if (itemTabId.equals(mTagList.get(i).getId())) {
                tabPos = i;
                break;
            }
        }
        SkipHelper.skipTab(viewPager, tabPos);
    }

    /**
     * Reads the keys written by the two newInstance overloads. For example, newInstance("x")
     * leaves pos at 0 but sets tabId to "x", which still marks an outside jump.
     */
    private void initIntent() {
        if (getArguments() != null) {
            tabPos = getArguments().getInt("pos", 0);
            tabId = getArguments().getString("posV1", "");
            if (tabPos != 0 || !TextUtils.isEmpty(tabId)) {
                isSkipOutSide = true;
            }
        }
    }

    /**
     * Arguments are read first so tabPos and tabId are ready before any callback arrives.
     * requestData runs before initHorizationData creates the adapter, so setHorizationData needs
     * mZhuanLanHorizationAdapter to be set by the time the response is handled.
     */
    @Override
    protected void initView() {
        initIntent();
        initBannerPresenter();
        initRefreshData();
        requestData(page_horization);
        initHorizationData();
        initEvent();
    }


    /**
     * Starts the banner request only when a presenter exists and nothing is pending; the banner
     * callbacks then chain into initPresenter.
     */
    private void initBannerPresenter() {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestBannerData();
        }
    }

    /**
     * Adds one child fragment per title, at the same index as its label id. A title equal to the
     * buy_collection string gets a ZhuanlanListFragment, and every other title gets a
     * ClassRoomCourseListFragmentV1. The casts in the refresh code and in onResume use this same
     * title test.
     */
    private void initFragment() {
        if (mTitles != null && mTitles.length > 0 && labelIdList != null && labelIdList.size() > 0) {
            for (int position = 0; position < mTitles.length; position++) {
                if (mTitles[position].equals(getActivity().getResources().getString(R.string.buy_collection))) {
                    mFragments.add(ZhuanlanListFragment.newInstance(labelIdList.get(position)));
                } else {
                    mFragments.add(ClassRoomCourseListFragmentV1.newInstance(labelIdList.get(position)));
                }

            }
        }


    }

    /**
     * Tied to the looper of the thread that created the fragment. Message 1, sent by the refresh
     * thread, stops the refresh spinner on that thread.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    swipeLayout.setRefreshing(false);
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Enables pull-to-refresh only while the app bar is fully expanded (offset 0). Any negative
     * offset means the bar is partly collapsed, and in that state a downward drag scrolls the bar
     * instead of starting a refresh.
     */
    private void initRefreshData() {
        if (appbar != null) {
            appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (null != swipeLayout) {
                        if (verticalOffset >= 0) {
                            swipeLayout.setEnabled(true);
                        } else {
                            swipeLayout.setEnabled(false);
                        }
                    }
                }
            });
        }
        if (swipeLayout != null) {
            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refreshes only the current tab's fragment, picked by the same title test as
                    // initFragment. It then waits a fixed 3 seconds before sending message 1, so
                    // the spinner is hidden after that delay however long the load actually takes.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if(mFragments!=null&&mFragments.size()>tabPos&&mFragments.get(tabPos)!=null){
                                if (mTitles[tabPos].equals(getActivity().getResources().getString(R.string.buy_collection))) {
                                    ((ZhuanlanListFragment)mFragments.get(tabPos)).onRefresh();
                                } else {
                                    ((ClassRoomCourseListFragmentV1)mFragments.get(tabPos)).onRefresh();
                                }
                            }

                            try {
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            mHandler.sendEmptyMessage(1);
                        }
                    }).start();
                }
            });
        }
    }


    /**
     * Sets up the strip as a horizontal list with 12dp spacing between items. Nested scrolling is
     * turned off, so the list does not take part in the parent's nested scrolling.
     */
    private void initHorizationData() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置 recyclerview 布局方式为横向布局
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mZhuanLanHorizationAdapter = new ZhuanLanHorizationAdapter(getActivity(), feedVisitsBeanList);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(12.0F)));
        mRecyclerView.setAdapter(mZhuanLanHorizationAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }


    /**
     * Requests one page of 10 course collections in the "t" order. In onSuccess, a code of 0 with
     * non-null rows goes to setHorizationData; any other result is only logged. The error and
     * network callbacks are empty, so a failed request leaves the strip as it was.
     */
    public void requestData(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(10));
        map.put("contype", "course");
        map.put("flag_order", "t");
        OkGoUtils.GET(0, Url.logURL + "/v1/collection/lists", map, "", new OkGoUtilsInterFace() {

            @Override
            public void Error(Response<String> response) {

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                // Gson returns null for an empty body, which leads to the "数据为空" log branch below.
                BuyCollectionBean MyShareBeanList = new Gson().fromJson(response.body(), new TypeToken<BuyCollectionBean>() {
                }.getType());
                if (MyShareBeanList != null) {
                    if (MyShareBeanList.getCode() == 0 && MyShareBeanList.getData() != null && MyShareBeanList.getData().getRows() != null) {
                        setHorizationData(MyShareBeanList.getData().getRows());
                    } else {
                        LogUtils.log("tag", MyShareBeanList.getMsg());
                    }
                } else {
                    LogUtils.log("tag", "数据为空");
                }
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {

            }
        });

    }


    /**
     * With more than one row, the choose view is enabled; with exactly one row it is not.
     * Non-empty rows are capped at mShowCount, added to the strip, and the container is shown. An
     * empty or null list hides the container.
     */
    private void setHorizationData(List<BuyCollectionBean.DataBean.RowsBean> rows) {
        if (rows != null && rows.size() > 0) {
            if (rows.size() > 1) {
                ClassRoomHelper.initChooseView(true, tvChoose);
            } else {
                ClassRoomHelper.initChooseView(false, tvChoose);
            }
            // For example, 14 rows give subList(0, 10), while 7 rows are passed through unchanged.
            List<BuyCollectionBean.DataBean.RowsBean> rowsBeanList = rows.size() > mShowCount ? rows.subList(0, mShowCount) : rows;
            mZhuanLanHorizationAdapter.addAll(rowsBeanList);
            ll_zhuanlan_container.setVisibility(View.VISIBLE);
        } else {
            ll_zhuanlan_container.setVisibility(View.GONE);
            if (page_horization == 1) {
                mZhuanLanHorizationAdapter.getAll().clear();
            }
        }
    }


    /**
     * Wires the strip's "more" link, the tag picker, the three sort buttons and the subscription
     * filter.
     */
    private void initEvent() {
        tv_more_zhuanlan_ll.setOnClickListener(view -> {
            ZhuanlanListActivity.startZhuanlanListActivity(getActivity());
        });


        // Rebuilds the popup from mTagList before each show, so its marks reflect mFilterBean. pop
        // is set only after a label callback runs initPop, so taps before that do nothing. The
        // -48dp offset makes the popup overlap the tab bar.
        tvChoose.setOnClickListener((view) -> {
            if (pop != null) {
                initPop(mTagList);
                pop.showAsDropDown(tabLayout, 0, -SizeUtils.dp2px(48.0F));
            }
        });

        // Each sort button reads the current page, stores its key, resets all three buttons,
        // highlights itself and posts the event. The other two handlers differ only in their view
        // and key.
        moren.setOnClickListener((view) -> {
            tabPos = viewPager.getCurrentItem();
            tag = TAG1;
            hideAll();
            moren.setBackground(getResources().getDrawable(R.drawable.shape_14_ffffff));
            moren.setTextColor(getResources().getColor(R.color.black_33));
            sendEvent();
        });

        last_new.setOnClickListener((view) -> {
            tabPos = viewPager.getCurrentItem();
            tag = TAG2;
            hideAll();
            last_new.setBackground(getResources().getDrawable(R.drawable.shape_14_ffffff));
            last_new.setTextColor(getResources().getColor(R.color.black_33));
            sendEvent();
        });


        last_hot.setOnClickListener((view) -> {
            tabPos = viewPager.getCurrentItem();
            tag = TAG3;
            hideAll();
            last_hot.setBackground(getResources().getDrawable(R.drawable.shape_14_ffffff));
            last_hot.setTextColor(getResources().getColor(R.color.black_33));
            sendEvent();
        });


        // The subscription filter needs a logged-in user; otherwise it opens login and shows no
        // popup. The arrow points up while the popup is open, and its dismiss listener turns it
        // back down.
        dingyue_status_ll.setOnClickListener((view) -> {
            if (!MindApplication.getInstance().isLogin()) {
                SkipHelper.login2ByZl(getActivity());
                return;
            }
            showPopupWindowReport(dingyue_status_ll, tag_dingyue);
            dingyue_status_img.setImageResource(R.mipmap.screen_up);
        });

    }


    /**
     * Builds a new popup on every call, with a three-column grid of tags. Tapping the dim area or
     * the close image dismisses it. Does nothing when the fragment has no activity.
     */
    private void initPop(List<HomeArticleLabelListBean.DataBean.RowsBean> tagList) {

        if (getActivity() == null) {
            return;
        }
        pop = new PopupWindow(getActivity());
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pop_course, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_tag);
        View viewHide = view.findViewById(R.id.view);

        viewHide.setOnClickListener(view1 -> {
            if (pop.isShowing()) {
                pop.dismiss();
            }
        });

        ImageView imgClose = (ImageView) view.findViewById(R.id.img_choose_tag);
        imgClose.setOnClickListener(view1 -> {
            if (pop.isShowing()) {
                pop.dismiss();
            }
        });


        // Marks the tag whose id equals mFilterBean's and unmarks all others. With no filter
        // chosen yet, only the first tag is marked.
        if (mFilterBean != null) {
            for (int i = 0; i < tagList.size(); i++) {
                if (mFilterBean.getId().equals(tagList.get(i).getId())) {
                    tagList.get(i).setSelect(true);
                } else {
                    tagList.get(i).setSelect(false);
                }
            }
        } else {
            tagList.get(0).setSelect(true);
        }


        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRinkAdapter = new RinkAdapter(tagList);
        recyclerView.setAdapter(mRinkAdapter);

        pop.setContentView(view);// 设置popView
        // A background drawable is set so that touches outside the window dismiss it; colour 0
        // keeps that background transparent.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);// 设置点击屏幕其它地方弹出框消失
        pop.setFocusable(true);// 设置弹出窗口可获得焦点
    }


    /**
     * Shows each label as a chip. Because the popup list and the tabs come from the same label
     * list, a chip's adapter position is also its tab index.
     */
    class RinkAdapter extends BaseQuickAdapter<HomeArticleLabelListBean.DataBean.RowsBean, BaseViewHolder> {


        public RinkAdapter(@Nullable List<HomeArticleLabelListBean.DataBean.RowsBean> data) {
            super(R.layout.course_tag_item_view, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeArticleLabelListBean.DataBean.RowsBean item) {
            TextView textView = helper.getView(R.id.text);
            textView.setText(item.getName());

            // Selected chips get white text on the orange shape, and the others get grey text on
            // the light shape.
            if (item.isSelect()) {
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_14_ffa42f));
            } else {
                textView.setTextColor(getResources().getColor(R.color._a6a9b6));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_14_f5f6f8));
            }

            // Remembers the tapped label for the next initPop, moves the pager to the matching
            // page, and closes the popup.
            helper.itemView.setOnClickListener(view -> {
                mFilterBean = item;
                scrollToLocation(helper.getAdapterPosition());
                if (pop.isShowing()) {
                    pop.dismiss();
                }
            });
        }
    }


    /**
     * 跳转到对应的item
     */
    private void scrollToLocation(int pos) {
        viewPager.setCurrentItem(pos);
    }


    /**
     * Clears the backgrounds and greys the text of all three sort buttons, so the caller can then
     * highlight just one.
     */
    private void hideAll() {
        moren.setBackground(null);
        last_hot.setBackground(null);
        last_new.setBackground(null);

        moren.setTextColor(getResources().getColor(R.color._a6a9b6));
        last_hot.setTextColor(getResources().getColor(R.color._a6a9b6));
        last_new.setTextColor(getResources().getColor(R.color._a6a9b6));
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Keeps tabPos in step with swipes, so refresh and sort taps act on the visible page.
     */
    @Override
    public void onPageSelected(int i) {
        tabPos = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    /**
     * initTabData runs first to rebuild titles and ids. tabId is then converted to an index before
     * initFragment and initTabLayout, so the first setCurrentItem lands on the requested label. If
     * no titles result, the empty-content view is shown.
     */
    @Override
    public void setData(List<HomeArticleLabelListBean.DataBean.RowsBean> rowsBeanList) {
        isConnect = false;
        initTabData(rowsBeanList);
        mTagList = rowsBeanList;
        if (!TextUtils.isEmpty(tabId)) {
            for (int i = 0; i < mTagList.size(); i++) {
                if (tabId.equals(mTagList.get(i).getId())) {
                    tabPos = i;
                    break;
                }
            }
        }
        if (rowsBeanList != null && !rowsBeanList.isEmpty()) {
            initPop(rowsBeanList);
        }
        // mTitles is checked rather than the list, because a null list leaves the earlier titles
        // in place.
        if (mTitles != null && mTitles.length > 0) {
            initFragment();
            initTabLayout();
            initListener();
        } else {
            RecyclerHelper.initFailure(getResources().getString(com.obtetix.mindcherish.R.string.empty_content), tabLayout, viewPager, loadedTip);
        }
    }

    /**
     * Clears the pending flag so a later request can start, then shows the empty-content view in
     * place of the tabs and pager.
     */
    @Override
    public void setDataFailure(String errorMsg) {
        isConnect = false;
        RecyclerHelper.initFailure(getResources().getString(com.obtetix.mindcherish.R.string.empty_content), tabLayout, viewPager, loadedTip);

    }

    /**
     * Builds tabs like setData but does not convert tabId. It turns nested scrolling on when there
     * are titles; with no titles it turns nested scrolling off, hides both jinpinke sections and
     * shows the empty-content view.
     */
    @Override
    public void setNoMoreData(List<HomeArticleLabelListBean.DataBean.RowsBean> rowsBeanList) {
        isConnect = false;
        initTabData(rowsBeanList);
        mTagList = rowsBeanList;

        if (!rowsBeanList.isEmpty()) {
            initPop(rowsBeanList);
        }

        if (mTitles != null && mTitles.length > 0) {
            initFragment();
            initTabLayout();
            myNestedScrollView.setNestedScrollingEnabled(true);
        } else {
            myNestedScrollView.setNestedScrollingEnabled(false);
            tv_jinpinke_ll.setVisibility(View.GONE);
            part_jinpinke.setVisibility(View.GONE);
            RecyclerHelper.initFailure(getResources().getString(com.obtetix.mindcherish.R.string.empty_content), tabLayout, viewPager, loadedTip);
        }
    }


    /**
     * Registers this fragment for both tab and page events; initTabLayout also calls it after
     * setting the adapter.
     */
    private void initListener() {
        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(this);
        }
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
    }

    /**
     * Normally adopts the tapped tab and shows it in bold, dark 16sp text. After an outside jump
     * it styles the tab at tabPos instead. In both cases it moves the pager to tabPos and clears
     * the jump flag. A statistics event is sent when index 1 is selected.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (!isSkipOutSide) {
            tabPos = tab.getPosition();
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.custom_tab_layout_text);
            }
            TextView tabSelect = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
            tabSelect.setTextColor(getResources().getColor(R.color.black_33));
            tabSelect.setTextSize(16);
            tabSelect.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            TabLayout.Tab tabSelect = tabLayout.getTabAt(tabPos);
            if (tabSelect.getCustomView() == null) {
                tabSelect.setCustomView(R.layout.custom_tab_layout_text);
            }
            TextView tabSelectText = (TextView) tabSelect.getCustomView().findViewById(android.R.id.text1);
            tabSelectText.setTextColor(getResources().getColor(R.color.black_33));
            tabSelectText.setTextSize(16);
            tabSelectText.setTypeface(Typeface.DEFAULT_BOLD);
        }


        viewPager.setCurrentItem(tabPos);

        isSkipOutSide = false;


        if (1 == tabPos) {
            BaiduStatServiceEventHelper.statService(getActivity(), "PK_Event_CollegeCourseCollect");
        }
    }

    /**
     * Creates the custom text view if it is missing, so the select and unselect callbacks both
     * style the same text1 view; unselected tabs get grey, normal-weight text.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.custom_tab_layout_text);
        }
        TextView tabUnSelect = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
        tabUnSelect.setTextColor(getResources().getColor(R.color._a6a9b6));
        tabUnSelect.setTextSize(16);
        tabUnSelect.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        LogUtils.log("tag", "为啥点击 下方的指示器会闪一下 TODO ");
    }


    /**
     * The pager adapter is created once and reused. setupWithViewPager builds the tabs from the
     * adapter's titles. The offscreen limit equals the tab count, so created pages stay loaded,
     * and the pager then jumps to tabPos.
     */
    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getActivity().getResources()
                .getColor(com.obtetix.mindcherish.R.color.white)));
        if (mAdapter == null) {
            mAdapter = new MainTabPagerAdapter(getChildFragmentManager(), getActivity(), mFragments, mTitles);
        }
        viewPager.setAdapter(mAdapter);
        initListener();
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(mTitles.length);
        viewPager.setCurrentItem(tabPos);
    }


    /**
     * Clears the ids and, for a non-empty list, replaces mTitles with an array of the same size.
     * An entry whose name is null leaves a null title, but its id is still added, so the indices
     * stay aligned; for example, 3 rows give 3 titles and 3 ids. A null or empty list empties the
     * ids and keeps the old titles.
     */
    private void initTabData(List<HomeArticleLabelListBean.DataBean.RowsBean> rowsBeanList) {
        if (labelIdList != null) {
            labelIdList.clear();
        }
        if (rowsBeanList != null && rowsBeanList.size() > 0) {
            mTitles = new String[rowsBeanList.size()];
            for (int i = 0; i < rowsBeanList.size(); i++) {
                if (rowsBeanList.get(i) != null && rowsBeanList.get(i).getName() != null)
                    mTitles[i] = rowsBeanList.get(i).getName();
                if (labelIdList != null)
                    labelIdList.add(rowsBeanList.get(i).getId());
            }
        }
    }

    /**
     * Clears the old list, keeps the given list, shows the banner container only when it has
     * items, builds the banner, and then starts the label request.
     */
    @Override
    public void setBannerData(List<HomeRecomdBannerBean.DataBean.RowsBean> rowsBeanList) {
        isConnect = false;
        if (bannerList != null) {
            bannerList.clear();
        }
        bannerList = rowsBeanList;
        if (bannerList != null && bannerList.size() > 0) {
            llBannerContainer.setVisibility(View.VISIBLE);
        } else {
            llBannerContainer.setVisibility(View.GONE);
        }
        BannerHelper.initBannerView(getActivity(), bannerList, mVPager, mItemNoticeNum);
        initPresenter();
    }

    /**
     * Hides the banner but still starts the label request, so the tabs load whether or not the
     * banner succeeds.
     */
    @Override
    public void setBannerFailure(String errorMsg) {
        isConnect = false;
        llBannerContainer.setVisibility(View.GONE);
        initPresenter();
    }

    /**
     * Same guard as initBannerPresenter, used to start the label request after the banner answers.
     */
    private void initPresenter() {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestPresenterData();
        }
    }


    /**
     * Posts the sort and subscription keys together, so each subscriber gets the full filter state
     * on every change.
     */
    private void sendEvent() {
        EventBus.getDefault().post(new CourseTagEvent(tag, tag_dingyue));
    }


    /**
     * When the global refresh flag is set and tabs exist, every child fragment refreshes once,
     * using the same title test, and then the flag is reset so later resumes skip this. Logged-out
     * users see the neutral "订阅状态" label.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mTitles != null && mTitles.length > 0 && labelIdList != null && labelIdList.size() > 0) {
            if (DataConstants.ONREFRESH_CLASSROOM_COURSE) {
                for (int i = 0; i < mTitles.length; i++) {
                    if(mFragments!=null&&mFragments.get(i)!=null){
                        if (mTitles[i].equals(getActivity().getResources().getString(R.string.buy_collection))) {
                            ((ZhuanlanListFragment)mFragments.get(i)).onRefresh();
                        } else {
                            ((ClassRoomCourseListFragmentV1)mFragments.get(i)).onRefresh();
                        }
                    }

                }
                DataConstants.ONREFRESH_CLASSROOM_COURSE = false;
            }
        }


        if (!MindApplication.getInstance().isLogin()) {
            dingyue_status_tv.setText("订阅状态");
            dingyue_status_tv.setTextColor(getResources().getColor(R.color.black_33));
        }

    }


    // 显示订阅状态筛选的pop
    private void showPopupWindowReport(View v, String mode) {
        // Builds a 90×158dp popup and, on API 19 and above, shows it 16dp to the left of and 4dp
        // below the anchor. The row matching mode gets orange text and a check icon. Tapping a row
        // dismisses the popup, stores its key, posts the event and updates the label.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pw_dingyue, null);
        PopupWindow popupWindow = new PopupWindow(contentView);
        buxian = contentView.findViewById(R.id.buxian);
        yidingyue = contentView.findViewById(R.id.yidingyue);
        weidingyue = contentView.findViewById(R.id.weidingyue);
        popupWindow.setWidth(SizeUtils.dp2px(90.0F));
        popupWindow.setHeight(SizeUtils.dp2px(158.0F));
        popupWindow.setFocusable(true);

        if (Build.VERSION.SDK_INT >= 19) {
            popupWindow.showAsDropDown(v, -SizeUtils.dp2px(16.0F), SizeUtils.dp2px(4.0F));
        }
        popupWindow.update();

        popupWindow.setOnDismissListener(() -> {
            dingyue_status_img.setImageResource(R.mipmap.search_down);
        });

        // The three row views are reset first so that only the matching row is highlighted
        // afterwards.
        hideStatus();
        Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.course_dingyue_right);
        // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its own
        // size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        if (DINGYUE_1.equals(mode)) {
            buxian.setTextColor(getActivity().getResources().getColor(R.color._ffa42f));
            buxian.setCompoundDrawables(null, null, drawable, null);
        } else if (DINGYUE_2.equals(mode)) {
            yidingyue.setTextColor(getActivity().getResources().getColor(R.color._ffa42f));
            yidingyue.setCompoundDrawables(null, null, drawable, null);
        } else if (DINGYUE_3.equals(mode)) {
            weidingyue.setTextColor(getActivity().getResources().getColor(R.color._ffa42f));
            weidingyue.setCompoundDrawables(null, null, drawable, null);
        }

        buxian.setOnClickListener(view -> {
            //发送状态
            popupWindow.dismiss();
            tag_dingyue = DINGYUE_1;
            sendEvent();
            setStatusText();
        });

        yidingyue.setOnClickListener(view -> {
            //发送状态
            popupWindow.dismiss();
            tag_dingyue = DINGYUE_2;
            sendEvent();
            setStatusText();
        });

        weidingyue.setOnClickListener(view -> {
            //发送状态
            popupWindow.dismiss();
            tag_dingyue = DINGYUE_3;
            sendEvent();
            setStatusText();
        });
    }

    /**
     * Shows the chosen subscription key in orange on the filter label; no other value matches any
     * branch, which leaves the label unchanged.
     */
    private void setStatusText() {
        if (tag_dingyue.equals(DINGYUE_1)) {
            dingyue_status_tv.setText("不限");
            dingyue_status_tv.setTextColor(getResources().getColor(R.color._ffa42f));
        } else if (tag_dingyue.equals(DINGYUE_2)) {
            dingyue_status_tv.setText("已订阅");
            dingyue_status_tv.setTextColor(getResources().getColor(R.color._ffa42f));
        } else if (tag_dingyue.equals(DINGYUE_3)) {
            dingyue_status_tv.setText("未订阅");
            dingyue_status_tv.setTextColor(getResources().getColor(R.color._ffa42f));
        }
    }


    /**
     * Greys all three popup rows and removes their check icons.
     */
    private void hideStatus() {
        buxian.setTextColor(getActivity().getResources().getColor(R.color._a6a9b6));
        buxian.setCompoundDrawables(null, null, null, null);

        yidingyue.setTextColor(getActivity().getResources().getColor(R.color._a6a9b6));
        yidingyue.setCompoundDrawables(null, null, null, null);

        weidingyue.setTextColor(getActivity().getResources().getColor(R.color._a6a9b6));
        weidingyue.setCompoundDrawables(null, null, null, null);
    }



    /**
     * Stores the tab index under "pos", which initIntent reads back as tabPos.
     */
    public static ClassRoomCourseFragmentV1 newInstance(int itemTabTag) {
        ClassRoomCourseFragmentV1 fragment = new ClassRoomCourseFragmentV1();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", itemTabTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the label id under "posV1", which initIntent reads back as tabId and setData converts
     * to an index.
     */
    public static ClassRoomCourseFragmentV1 newInstance(String itemTabId) {
        ClassRoomCourseFragmentV1 fragment = new ClassRoomCourseFragmentV1();
        Bundle bundle = new Bundle();
        bundle.putString("posV1", itemTabId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
