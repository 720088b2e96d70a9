/*
 * Shows one topic's detail screen, identified by an id passed in the launch intent. onCreate sets
 * up the status bar, the collapsing header and the list, then fetches the topic over HTTP.
 * loadResult parses the reply into mSpecialDetailItemBean, which later drives the header, the
 * favourite and share buttons and the collapsed title. initType turns each plate into one
 * MultSearchBean row appended to the adapter, and intTabLayout adds one tab per plate; tab index
 * and adapter position are used interchangeably to link the two. The app bar offset listener fades
 * the toolbar and retints its icons as the header collapses.
 */
package com.obtetix.mindcherish.activity.special;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.activity.questionanswer.bean.ExpertQuestionListsBean;
import com.obtetix.mindcherish.activity.search.fragment.MultSearchBean;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.bean2.buy.BuyActivityBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyLiveBean;
import com.obtetix.mindcherish.bean.bean2.create.CreateArticleBean;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionExpertAllBean;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionListResultBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 描述：专题详情
 */
@ContentView(R.layout.activity_special_detail)
public class SpecialDetailActivity extends NormalActivity {

    /**
     * Intent extra key for the topic id; both start helpers write it and initData reads it back.
     */
    public static final String SPECIALID = "specialId";

    @ViewInject(R.id.icon_back)
    ImageView icon_back;
    @ViewInject(R.id.collapsing_tool_bar_test_ctl)
    CollapsingToolbarLayout main_collapsing;
    @ViewInject(R.id.appBar)
    AppBarLayout appBar;
    @ViewInject(R.id.easy_seafor)
    private RecyclerView recyclerView;
    @ViewInject(R.id.tab_seafor)
    private TabLayout tabLayout;
    @ViewInject(R.id.iv_right_share)
    ImageView iv_right_share;
    @ViewInject(R.id.iv_right_love)
    ImageView iv_right_love;
    @ViewInject(R.id.toolbar)
    Toolbar toolbar;

    @ViewInject(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;
    @ViewInject(R.id.title)
    TextView title;
    @ViewInject(R.id.summary)
    TextView summary;
    @ViewInject(R.id.tv_time)
    TextView tvTime;
    @ViewInject(R.id.tv_access_amount)
    TextView tv_access_amount;
    @ViewInject(R.id.bg_img)
    ImageView bg_img;
    @ViewInject(R.id.title_text)
    TextView title_text;
    @ViewInject(R.id.ll_part1)
    LinearLayout ll_part1;

    /**
     * Created in onCreate after the toolbar layout listener is registered; every setData* method
     * appends rows to it.
     */
    private SpecialDetailAdapter mSpecialDetailAdapter;
    /**
     * The id used to request the topic. It differs from archiveId, which the favourite calls send.
     */
    private String specialId;
    /**
     * Pixel heights captured by one-shot layout listeners; each stays 0 until its view has been
     * laid out. appbar_ll_height is read when a tab click collapses the header.
     */
    private int toolbar_ll_height, appbar_ll_height, ll_part1_height;
    /**
     * Copied from the loaded data in loadResult and sent as archive_id to the favourite add and
     * delete requests.
     */
    private String archiveId;
    /**
     * Loaded topic data; null until loadResult gets a code 0 reply with a non-null bean.
     */
    private SpecialDetailBean.SpecialDetailItemBean mSpecialDetailItemBean;
    /**
     * Backing list handed to the adapter's constructor. Rows arrive later through addData.
     */
    List<MultSearchBean> mAllList = new ArrayList<>();
    private List<SpecialDetailBean.SpecialDetailItemPlateListBean> mPlateList;
    /**
     * Each typed plate field holds the most recent plate of its type seen by initType, and is read
     * only by the matching setData* method for the plate name. The setData* call comes straight
     * after the assignment, so a repeated type still gets its own name.
     */
    private SpecialDetailBean.SpecialDetailItemPlateListBean<BuyCollectionBean.DataBean.RowsBean> zhuanLanBean;
    private SpecialDetailBean.SpecialDetailItemPlateListBean<BuyActivityBean.DataBean.RowsBean> activityBean;
    private SpecialDetailBean.SpecialDetailItemPlateListBean<FindCircleListsBean.DataBean.RowsBean> circleBean;
    private SpecialDetailBean.SpecialDetailItemPlateListBean<BuyCircleDynamicBean.DataBean.RowsBean> zhutiDaBean;
    private SpecialDetailBean.SpecialDetailItemPlateListBean<BuyLiveBean.DataBean.RowsBean> zhiboBean;
    private SpecialDetailBean.SpecialDetailItemPlateListBean<ExpertQuestionListsBean.DataBean.RowsBean> wenDaBean;
    private SpecialDetailBean.SpecialDetailItemPlateListBean<QuestionExpertAllBean.DataBean.RowsBean> userBean;
    private SpecialDetailBean.SpecialDetailItemPlateListBean<CreateArticleBean.DataBean.RowsBean> acticleBean;
    private SpecialDetailBean.SpecialDetailItemPlateListBean<BuyCourseBean.DataBean.RowsBean> kechengBean;
    /**
     * Scratch Type reused by every case in initType. Each case overwrites it before it is used.
     */
    private Type listType;


    /*---------分享参数----------*/
    private String circleInfoName = "";
    /**
     * Share parameters, rewritten from the loaded data on every share tap. nickName is never
     * assigned, so it is always sent as an empty string.
     */
    private String contentTitle = "";
    private String nickName = "";
    private String contentId = "";
    private String faceUrl = "";

    /**
     * Read from the launch intent in initData; false when the extra is absent.
     */
    private boolean isShowZTBeforeShareTitle = false;

    /**
     * myGson parses the response envelope, and gson converts each plate's item list into typed
     * rows.
     */
    private MyGson myGson = new MyGson();
    private Gson gson = new Gson();

    /**
     * Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws
     * AndroidRuntimeException, so the launch is retried once with that flag set.
     */
    public static void startSpecialDetailActivity(Context context, String id) {
        Intent intent = new Intent(context, SpecialDetailActivity.class);
        intent.putExtra(SPECIALID, id);
        try {
            context.startActivity(intent);
        } catch (AndroidRuntimeException e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Same launch as the one-argument helper, also passing the share-title flag under the key
     * initData reads.
     */
    public static void startSpecialDetailActivity(Context context, String id, boolean isShowZTBeforeShareTitle) {
        Intent intent = new Intent(context, SpecialDetailActivity.class);
        intent.putExtra(SPECIALID, id);
        intent.putExtra("isShowZTBeforeShareTitle", isShowZTBeforeShareTitle);
        try {
            context.startActivity(intent);
        } catch (AndroidRuntimeException e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: it fills every @ViewInject field, and all the later setup dereferences
        // those views.
        x.view().inject(this);


        setStatusTransparent(false);
        swipe_layout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        swipe_layout.setColorSchemeResources(R.color.YellowGray, R.color.YellowGray, R.color.YellowGray, R.color.YellowGray);
        // The spinner shows until the first request finishes. Both outcomes of loadSpecials stop
        // it and disable the layout, so pull-to-refresh cannot start another load.
        swipe_layout.setRefreshing(true);

        //设置状态栏
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            // setStatusTopTextLightColor always returns true, so this branch always runs:
            // LIGHT_STATUS_BAR asks for dark status icons, and setStatusBarDarkMode applies the
            // same request through the vendor-specific route.
            if (setStatusTopTextLightColor()) {
                int flggLight = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.getDecorView().setSystemUiVisibility(flggLight);
                setStatusBarDarkMode(true, this);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // getStatusTopColor returns 0, a fully transparent ARGB value, so the header shows
            // through the status bar.
            window.setStatusBarColor(getStatusTopColor());
        }

        setToolBar();
        initEvent();
        // Fires on the first layout pass after onCreate returns. By then mSpecialDetailAdapter,
        // assigned a few statements below, is non-null. The listener removes itself, so the
        // adapter gets the toolbar height only once.
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = toolbar.getHeight();
                toolbar_ll_height = height;
                toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mSpecialDetailAdapter.setTopHeight(toolbar_ll_height);
                Log.e("tag", "获取数据前的高度是 " + toolbar_ll_height);
            }
        });
        //初始化adapter
        mSpecialDetailAdapter = new SpecialDetailAdapter(mAllList);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this.mSpecialDetailAdapter);

        this.mSpecialDetailAdapter.bindToRecyclerView(this.recyclerView);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setNestedScrollingEnabled(true);
        mSpecialDetailAdapter.setEmptyView(R.layout.layout_empty_view2);

        // Called last so the views, listeners and adapter all exist before any response can
        // arrive.
        initData();
    }

    /**
     * Always 0, which as a color int is fully transparent.
     */
    private int getStatusTopColor() {
        int colorInt = 0;
        return colorInt;
    }


    private void initEvent() {
        icon_back.setOnClickListener(view -> finish());
        // Favourite toggle. A logged-out user is sent to login after this class and specialId are
        // passed to setActivityBeforeLogin. A logged-in user needs loaded data and must pass the
        // fast-double-click guard.
        iv_right_love.setOnClickListener(v -> {
            if (!MindApplication.getInstance().isLogin()){
                MindApplication.getInstance().setActivityBeforeLogin(SpecialDetailActivity.class, specialId, "");
                SkipHelper.login2ByZl(this);
            } else if (mSpecialDetailItemBean != null && !DoubleClickUtils.isFastDoubleClick()) {
                // mSpecialDetailItemBean is null until the first successful load, so a tap before
                // then does nothing; a favourite state other than 0 or 1 does nothing.
                if (mSpecialDetailItemBean.getHasFavorite() == 0) {
                    // Sends archiveId from the loaded data, not specialId from the intent.
                    loveSpecial(archiveId);
                } else if (mSpecialDetailItemBean.getHasFavorite() == 1) {
                    unloveSpecial(archiveId);
                }
            }

        });
        // Share tap rebuilds every share parameter from the loaded data; it does nothing before
        // the load. Example: sign_text "Hot" and name "Sleep" give the title "【Hot】Sleep", and an
        // empty sign_text leaves the name alone.
        iv_right_share.setOnClickListener(v -> {
            if (mSpecialDetailItemBean == null) return;
            contentTitle = mSpecialDetailItemBean.getName();
            circleInfoName = mSpecialDetailItemBean.getSummary();
            faceUrl = mSpecialDetailItemBean.getThumb();
            contentId = mSpecialDetailItemBean.getId();
            if (!TextUtils.isEmpty(mSpecialDetailItemBean.getSign_text())) {
                contentTitle = "【" + mSpecialDetailItemBean.getSign_text() + "】" + contentTitle;
            }

            // The content type is "special", and the topic summary goes in the circleInfoName
            // position.
            SkipHelper.skipShareByZl(this,"special",circleInfoName,"",contentTitle,nickName,contentId,faceUrl, null,
                    "", "", "");
        });

    }

    /**
     * Reads the launch extras. If the id extra is missing, specialId stays null and fetchData
     * closes the screen.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            specialId = intent.getStringExtra(SPECIALID);
            isShowZTBeforeShareTitle = intent.getBooleanExtra("isShowZTBeforeShareTitle", false);
        }
        fetchData();

    }

    /**
     * A null or empty id finishes the activity without a request. Otherwise the single load
     * starts.
     */
    public void fetchData() {
        if (TextUtils.isEmpty(specialId)) {
            finish();
        } else {
            loadSpecials(specialId);
        }
    }


    /**
     * 加载专题数据
     */
    public void loadSpecials(String strId) {
        // GET request whose URL is Url.logURL, then the zone path, then the suffix from
        // Url.getLoginUrl(), with the topic id as the only query parameter.
        Map<String, String> map = new HashMap<>();
        String url = Url.logURL + "/v1/zone/get" + new Url().getLoginUrl();
        map.put("id", strId);
        Log.e("tag", "请求的过滤参数  " + strId);
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.Get(url, map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String strMessage) {
                super.onSuccess(strMessage);
                // Stops the spinner and disables pull-to-refresh on success, before parsing. The
                // reply is handled once and cannot be re-requested by pulling.
                if (swipe_layout != null) {
                    swipe_layout.setRefreshing(false);
                    swipe_layout.setEnabled(false);
                }
                loadResult(strMessage);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure only the spinner is stopped. No data is set, so the list keeps its
                // empty view and the buttons stay inert.
                if (swipe_layout != null) {
                    swipe_layout.setRefreshing(false);
                    swipe_layout.setEnabled(false);
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * 喜欢
     */
    public void loveSpecial(String archiveId) {
        // POST to the favourite-add endpoint with archive_id. This is called only when the local
        // flag is 0.
        Map<String, Object> map = new HashMap<>();
        String url = Url.logURL + "/v1/favorite/add" + new Url().getLoginUrl();
        map.put("archive_id", archiveId);
        Log.e("tag", "请求的过滤参数  " + archiveId);
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.Post(url, map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String strMessage) {
                super.onSuccess(strMessage);


                StringUtil.showCenterToast();

                // Flips the local flag to 1 and shows the filled icon, so the next tap routes to
                // unloveSpecial. On error the flag stays 0 and the next tap tries the add again.
                mSpecialDetailItemBean.setHasFavorite(1);
                iv_right_love.setImageResource(R.mipmap.special_love);


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * 取消喜欢
     */
    public void unloveSpecial(String archiveId) {
        // Mirror of loveSpecial: POST to the delete endpoint, called only when the local flag is
        // 1.
        Map<String, Object> map = new HashMap<>();
        String url = Url.logURL + "/v1/favorite/delete" + new Url().getLoginUrl();
        map.put("archive_id", archiveId);
        Log.e("tag", "请求的过滤参数  " + archiveId);
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.Post(url, map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String strMessage) {
                super.onSuccess(strMessage);
                // Resets the flag to 0 and the outline icon, so the next tap routes back to
                // loveSpecial.
                mSpecialDetailItemBean.setHasFavorite(0);
                iv_right_love.setImageResource(R.mipmap.special_un_love);


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * 解析数据
     * @param strResult
     */
    private void loadResult(String strResult) {
        // The reply is parsed twice: first into Code to read the status, then, only for code 0,
        // into the full SpecialDetailBean. Code 2 shows a short toast, and any other code is
        // ignored.
        Code code = myGson.Gson(strResult, Code.class);
        if (code.getCode() == 0) {
            SpecialDetailBean bean = new MyGson().Gson(strResult, SpecialDetailBean.class);
            if (bean != null) {
                mSpecialDetailItemBean = bean.getData();
                // archiveId is set before initItemData, so the favourite button has its id as soon
                // as the data exists.
                archiveId = mSpecialDetailItemBean.getArchive_id();
                initItemData();
            }
        } else if (code.getCode() == 2) {
            ToastUtils.showShort("没有更多数据");
        }
    }

    /**
     * Order matters: initType fills mPlateList and appends the rows, the toolbar becomes visible,
     * tabs are built only if a plate list came back, and then the header is filled.
     */
    private void initItemData() {
        if (mSpecialDetailItemBean == null) return;

        initType();
        toolbar.setVisibility(View.VISIBLE);

        if (mPlateList != null) intTabLayout();
        initHeadData();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initHeadData() {
        // Passes the topic id to the adapter before any header content is set.
        mSpecialDetailAdapter.setSpecial_Id(mSpecialDetailItemBean.getId());
        //头部数据

        Glide.with(this).load(mSpecialDetailItemBean.getCover()).into(bg_img);
        title.setText(mSpecialDetailItemBean.getName());
        summary.setText(mSpecialDetailItemBean.getSummary());


        String latest_at = mSpecialDetailItemBean.getLatest_at();
        if (!TextUtils.isEmpty(latest_at)) {


            // Picks the date pattern by year. A latest_at in the current calendar year uses the
            // month-and-day pattern; a timestamp from any other year uses the coupon pattern,
            // which covers the year case.
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            String year = NormalUtils.getFormatDateTime("yyyy", NormalUtils.getTimestamp(latest_at));
            if ((currentYear + "").equals(year)) {
                tvTime.setText(NormalUtils.getFormatDateTime(getString(R.string.trends_time_pattern_month_and_day), latest_at));
            } else {
                tvTime.setText(NormalUtils.getFormatDateTime(getString(R.string.coupon_time_pattern_v1), latest_at));
            }

        }

        mSpecialDetailItemBean.getAccess_amount();

        // Sets the text only when positive_items has entries; otherwise the view keeps its layout
        // text.
        if (mSpecialDetailItemBean != null && mSpecialDetailItemBean.getPositive_items() != null && !mSpecialDetailItemBean.getPositive_items().isEmpty()) {
            String s = NormalUtils.jiheToString(mSpecialDetailItemBean.getPositive_items());
            tv_access_amount.setText(s);
        }


        // Measures the toolbar again after the header content changes layout. This value goes only
        // into the field, and the adapter keeps the height it got in onCreate.
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = toolbar.getHeight();
                toolbar_ll_height = height;
                toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Log.e("tag", "获取数据后的高度是 " + toolbar_ll_height);
            }
        });
        // Captures the expanded app bar height. onTabSelected uses it to compute the collapse
        // offset.
        appBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = appBar.getHeight();
                appbar_ll_height = height;
                appBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Stores the first header part's height once it has been laid out.
        ll_part1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = ll_part1.getHeight();
                ll_part1_height = height;
                ll_part1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 设置头部
     */
    private void checkStatus(String p) {
        if ("1".equals(p)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                icon_back.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
                iv_right_share.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
                if (mSpecialDetailItemBean != null && mSpecialDetailItemBean.getHasFavorite() == 0) {
                    iv_right_love.setImageResource(R.mipmap.special_un_love);
                } else if (mSpecialDetailItemBean != null && mSpecialDetailItemBean.getHasFavorite() == 1) {
                    iv_right_love.setImageResource(R.mipmap.special_love);
                }

            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                icon_back.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                iv_right_share.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                if (mSpecialDetailItemBean != null && mSpecialDetailItemBean.getHasFavorite() == 0) {
                    iv_right_love.setImageResource(R.mipmap.special_un_love);
                } else if (mSpecialDetailItemBean != null && mSpecialDetailItemBean.getHasFavorite() == 1) {
                    iv_right_love.setImageResource(R.mipmap.special_love);
                }
            }
        }
    }

    /**
     * 初始化各板块数据
     */
    private void initType() {
        // Returns without touching tab visibility if there are no plates. A single plate hides the
        // tab strip because there is nothing to switch between.
        mPlateList = mSpecialDetailItemBean.getPlate_list();
        if (mPlateList == null || mPlateList.isEmpty())
            return;
        if (mPlateList.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);

        }
        // Plates are handled in list order, so rows are appended in the same order the tabs are
        // later created. A plate_type not listed here adds no row.
        for (int i = 0; i < mPlateList.size(); i++) {
            switch (mPlateList.get(i).getPlate_type()) {
                case "course":
                    kechengBean = mPlateList.get(i);
                    // Each case serializes item_list back to JSON and re-parses it with a
                    // TypeToken for the concrete row class. This round trip yields elements of
                    // that class whatever form the generic list was parsed into.
                    String s6 = gson.toJson(kechengBean.getItem_list());
                    listType = new TypeToken<ArrayList<BuyCourseBean.DataBean.RowsBean>>() {
                    }.getType();
                    List<BuyCourseBean.DataBean.RowsBean> list6 = gson.fromJson(s6, listType);
                    setDataKeCheng(list6);
                    break;
                case "article":
                    acticleBean = mPlateList.get(i);
                    String s7 = gson.toJson(acticleBean.getItem_list());
                    listType = new TypeToken<ArrayList<CreateArticleBean.DataBean.RowsBean>>() {
                    }.getType();
                    List<CreateArticleBean.DataBean.RowsBean> list7 = gson.fromJson(s7, listType);
                    setDataActicle(list7);
                    break;
                case "live":
                    zhiboBean = mPlateList.get(i);
                    String s5 = gson.toJson(zhiboBean.getItem_list());
                    listType = new TypeToken<ArrayList<BuyLiveBean.DataBean.RowsBean>>() {
                    }.getType();
                    List<BuyLiveBean.DataBean.RowsBean> list5 = gson.fromJson(s5, listType);
                    setDataZhiBo(list5);
                    break;
                case "question":
                    wenDaBean = mPlateList.get(i);
                    String s4 = gson.toJson(wenDaBean.getItem_list());
                    listType = new TypeToken<ArrayList<ExpertQuestionListsBean.DataBean.RowsBean>>() {
                    }.getType();
                    List<ExpertQuestionListsBean.DataBean.RowsBean> list4 = gson.fromJson(s4, listType);
                    setDataWenDa(list4);
                    break;
                case "user":
                    userBean = mPlateList.get(i);
                    String s3 = gson.toJson(userBean.getItem_list());
                    // User plates parse into ExpertUserBean; setDataDaZhu then wraps each one in
                    // the row type the adapter expects.
                    listType = new TypeToken<ArrayList<QuestionExpertAllBean.DataBean.RowsBean.ExpertUserBean>>() {
                    }.getType();
                    List<QuestionExpertAllBean.DataBean.RowsBean.ExpertUserBean> list3 = gson.fromJson(s3, listType);
                    setDataDaZhu(list3);
                    break;
                case "topic":
                    zhutiDaBean = mPlateList.get(i);
                    String s2 = gson.toJson(zhutiDaBean.getItem_list());
                    listType = new TypeToken<ArrayList<BuyCircleDynamicBean.DataBean.RowsBean>>() {
                    }.getType();
                    List<BuyCircleDynamicBean.DataBean.RowsBean> list2 = gson.fromJson(s2, listType);
                    setDataZhuTi(list2);
                    break;
                case "circle":
                    circleBean = mPlateList.get(i);
                    String s1 = gson.toJson(circleBean.getItem_list());
                    listType = new TypeToken<ArrayList<FindCircleListsBean.DataBean.RowsBean>>() {
                    }.getType();
                    List<FindCircleListsBean.DataBean.RowsBean> list1 = gson.fromJson(s1, listType);
                    setDataCircle(list1);
                    break;
                case "activity":
                    activityBean = mPlateList.get(i);
                    String s = gson.toJson(activityBean.getItem_list());
                    listType = new TypeToken<ArrayList<BuyActivityBean.DataBean.RowsBean>>() {
                    }.getType();
                    List<BuyActivityBean.DataBean.RowsBean> list = gson.fromJson(s, listType);
                    setDataActivity(list);
                    break;
                case "collection":
                    zhuanLanBean = mPlateList.get(i);
                    String gpaQuestion = gson.toJson(zhuanLanBean.getItem_list());
                    listType = new TypeToken<ArrayList<BuyCollectionBean.DataBean.RowsBean>>() {
                    }.getType();
                    List<BuyCollectionBean.DataBean.RowsBean> gpa = gson.fromJson(gpaQuestion, listType);
                    setDataZhuanLan(gpa);
                    break;
            }
        }


    }

    private LinearLayoutManager linearLayoutManager;
    /**
     * Filled with the identity mapping, where tab i gives position i.
     */
    private int[] headerPosition;
    /**
     * Set by any touch on the list and cleared when scrolling goes idle or when onTabSelected
     * absorbs one selection. It keeps a scroll-driven tab change from scrolling the list again.
     */
    private boolean isRecyclerViewClick;   //是否RecyclerView点击切换
    /**
     * Set when a tab tap scrolls the list and cleared by the next touch on the list. While true,
     * onScrolled leaves the tabs alone, so the tab tap's own scroll cannot reselect another tab.
     */
    private boolean isTabClick;   //是否Tab点击切换

    /**
     * Builds one tab per plate, named by plate_name, then links scrolling both ways through the
     * two flags above.
     */
    private void intTabLayout() {

        //tablayout的小标题
        headerPosition = new int[mPlateList.size()];
        for (int i = 0; i < mPlateList.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(mPlateList.get(i).getPlate_name());
            tabLayout.addTab(tab);
            headerPosition[i] = i;
        }
        // Scrollable mode lets any number of plates fit; fixed mode would squeeze every tab into
        // the strip's width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        //滑动的监听 recyclerview 滑动联动tablayout
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isRecyclerViewClick = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!isTabClick) {
                    // Uses the first visible adapter position as the tab index. Example: with row
                    // 2 at the top, tab 2 is selected. getTabAt returns null when the index is out
                    // of range, such as -1 for an empty list, so nothing is selected then.
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                    tabLayout.setScrollPosition(firstVisibleItemPosition, 0f, true);
                    TabLayout.Tab tab = tabLayout.getTabAt(firstVisibleItemPosition);
                    if (tab != null) tab.select();
                }
            }
        });

        // Returning false leaves the touch for the RecyclerView to scroll; the listener only
        // records that the user, not a tab, is moving the list.
        recyclerView.setOnTouchListener((View view, MotionEvent event) -> {
            isRecyclerViewClick = true;
            isTabClick = false;
            return false;
        });


        //点击Tablayout联动RecyclerView
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selection made while the user is scrolling the list only clears the flag, so
                // the list is not yanked to that tab's row.
                if (isRecyclerViewClick) {
                    isRecyclerViewClick = false;
                } else {
                    isTabClick = true;
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
                    CoordinatorLayout.Behavior layoutBehavior = layoutParams.getBehavior();
                    if (layoutBehavior instanceof AppBarLayout.Behavior) {
                        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutBehavior;
                        // Collapses the header so only the bottom 42dp of the app bar stays on
                        // screen. Example: a 600px app bar at density 3 gives an offset of -(600 -
                        // 126) = -474.
                        if (behavior.getTopAndBottomOffset() <= 0) {
                            behavior.setTopAndBottomOffset(-(appbar_ll_height - SizeUtils.dp2px(42)));
                        }
                    }
                    int tabPosition = tab.getPosition();
                    // An offset of 0 puts the tab's row at the top of the list, relying on tab
                    // index equal to adapter position.
                    linearLayoutManager.scrollToPositionWithOffset(tabPosition, 0);
                    if (tabPosition == tabLayout.getTabCount() - 1) {
                        // The last row may be too short to reach the top, so the adapter is told
                        // separately when the last tab is chosen.
                        mSpecialDetailAdapter.setToBottomByTabClick();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * 描述：文章列表
     */
    private void setDataActicle(List<CreateArticleBean.DataBean.RowsBean> mDaTiList) {
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {
            MultSearchBean multSearchBean = new MultSearchBean();
            multSearchBean.setmActicle(mDaTiList);
            if (mDaTiList.size() > 3) {
                multSearchBean.setNeedShowMore(true);
            }
            multSearchBean.setKeyWord(acticleBean.getPlate_name());
            multSearchBean.setItemType(3);
            tempMul.add(multSearchBean);

            mSpecialDetailAdapter.addData(tempMul);
        }
    }

    /**
     * 描述：活动列表
     */
    private void setDataActivity(List<BuyActivityBean.DataBean.RowsBean> mDaTiList) {
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {
            MultSearchBean multSearchBean = new MultSearchBean();
            multSearchBean.setmActivity(mDaTiList);
            if (mDaTiList.size() > 3) {
                multSearchBean.setNeedShowMore(true);
            }

            multSearchBean.setKeyWord(activityBean.getPlate_name());
            multSearchBean.setItemType(9);
            tempMul.add(multSearchBean);

            mSpecialDetailAdapter.addData(tempMul);
        }
    }

    /**
     * 描述：圈子列表
     */
    private void setDataCircle(List<FindCircleListsBean.DataBean.RowsBean> mDaTiList) {
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {
            MultSearchBean multSearchBean = new MultSearchBean();
            multSearchBean.setmCircle(mDaTiList);
            if (mDaTiList.size() > 3) {
                multSearchBean.setNeedShowMore(true);
            }
            multSearchBean.setKeyWord(circleBean.getPlate_name());

            multSearchBean.setItemType(5);
            tempMul.add(multSearchBean);
            mSpecialDetailAdapter.addData(tempMul);
        }
    }

    /**
     * 描述：大咖列表
     */
    private void setDataDaZhu(List<QuestionExpertAllBean.DataBean.RowsBean.ExpertUserBean> mDaTiList) {
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {
            List<QuestionExpertAllBean.DataBean.RowsBean> mDaZhuList = new ArrayList<>();
            mDaZhuList.clear();
            for (QuestionExpertAllBean.DataBean.RowsBean.ExpertUserBean bean : mDaTiList) {
                QuestionExpertAllBean.DataBean.RowsBean daZhuBean = new QuestionExpertAllBean.DataBean.RowsBean();
                daZhuBean.setId(bean.getId());
                daZhuBean.setUserid(bean.getId());
                daZhuBean.setExpert_user(bean);
                mDaZhuList.add(daZhuBean);
            }
            MultSearchBean multSearchBean = new MultSearchBean();

            multSearchBean.setmDaZhu(mDaZhuList);
            // The count is taken from the input list, which has the same size as the wrapped list.
            if (mDaTiList.size() > 3) {
                multSearchBean.setNeedShowMore(true);
            }
            multSearchBean.setKeyWord(userBean.getPlate_name());
            multSearchBean.setItemType(1);
            tempMul.add(multSearchBean);
            mSpecialDetailAdapter.addData(tempMul);
        }
    }

    /**
     * 描述：课程列表
     */
    private void setDataKeCheng(List<BuyCourseBean.DataBean.RowsBean> mDaTiList) {
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {
            MultSearchBean multSearchBean = new MultSearchBean();
            multSearchBean.setmKeCheng(mDaTiList);
            if (mDaTiList.size() > 3) {
                multSearchBean.setNeedShowMore(true);
            }
            multSearchBean.setKeyWord(kechengBean.getPlate_name());

            multSearchBean.setItemType(7);
            tempMul.add(multSearchBean);

            mSpecialDetailAdapter.addData(tempMul);
        }
    }

    /**
     * 描述：问答列表
     */
    private void setDataWenDa(List<ExpertQuestionListsBean.DataBean.RowsBean> mDaTiList) {
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {
            List<QuestionListResultBean> mDaWenDaList = new ArrayList<>();
            mDaWenDaList.clear();
            for (int i = 0; i < mDaTiList.size(); i++) {
                QuestionListResultBean questionListResultBean = new QuestionListResultBean();
                questionListResultBean.setType("expert_question_answer");
                questionListResultBean.setFeedListRows(mDaTiList.get(i));
                mDaWenDaList.add(questionListResultBean);
            }
            MultSearchBean multSearchBean = new MultSearchBean();
            multSearchBean.setmWenDa(mDaWenDaList);
            if (mDaTiList.size() > 3) {
                multSearchBean.setNeedShowMore(true);
            }
            multSearchBean.setKeyWord(wenDaBean.getPlate_name());

            multSearchBean.setItemType(2);
            tempMul.add(multSearchBean);

            mSpecialDetailAdapter.addData(tempMul);
        }
    }

    /**
     * 描述：直播列表
     */
    private void setDataZhiBo(List<BuyLiveBean.DataBean.RowsBean> mDaTiList) {
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {
            MultSearchBean multSearchBean = new MultSearchBean();
            multSearchBean.setmZhiBo(mDaTiList);
            if (mDaTiList.size() > 3) {
                multSearchBean.setNeedShowMore(true);
            }
            multSearchBean.setKeyWord(zhiboBean.getPlate_name());

            multSearchBean.setItemType(6);
            tempMul.add(multSearchBean);

            mSpecialDetailAdapter.addData(tempMul);
        }
    }


    /**
     * 描述：主题列表
     */
    private void setDataZhuTi(List<BuyCircleDynamicBean.DataBean.RowsBean> mDaTiList) {
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {
            MultSearchBean multSearchBean = new MultSearchBean();
            multSearchBean.setWikis(mDaTiList);
            if (mDaTiList.size() > 3) {
                multSearchBean.setNeedShowMore(true);
            }
            multSearchBean.setKeyWord(zhutiDaBean.getPlate_name());

            multSearchBean.setItemType(4);
            tempMul.add(multSearchBean);

            mSpecialDetailAdapter.addData(tempMul);
        }
    }

    /**
     * 描述：专栏列表
     */
    private void setDataZhuanLan(List<BuyCollectionBean.DataBean.RowsBean> mDaTiList) {
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {
            MultSearchBean multSearchBean = new MultSearchBean();
            multSearchBean.setmZhuanTi(mDaTiList);
            if (mDaTiList.size() > 3) {
                multSearchBean.setNeedShowMore(true);
            }
            multSearchBean.setKeyWord(zhuanLanBean.getPlate_name());

            multSearchBean.setItemType(8);
            tempMul.add(multSearchBean);
            mSpecialDetailAdapter.addData(tempMul);
        }
    }

    /**
     * Shared scratch list. Every setData* method clears it first, so it holds at most one bean at
     * a time; its content is handed to addData.
     */
    private List<MultSearchBean> tempMul = new ArrayList<>();

    private void setToolBar() {
        setSupportActionBar(toolbar);

        //设置title文字颜色
        toolbar.setTitleTextColor(Color.WHITE);
        // The collapsing layout's own title is disabled; title_text shows the name once the bar is
        // fully collapsed.
        main_collapsing.setTitleEnabled(false);
        //设置收缩展开上下左右居中模式
        main_collapsing.setExpandedTitleGravity(Gravity.CENTER);
        //设置收缩后上下左右居中模式
        main_collapsing.setCollapsedTitleGravity(Gravity.CENTER);
        //设置收缩展开字体颜色
        main_collapsing.setExpandedTitleColor(Color.WHITE);
        //设置收缩后字体颜色
        main_collapsing.setCollapsedTitleTextColor(Color.WHITE);


        //随AppBar滑动改变标题栏背景、透明度和图标颜色
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (AppBarLayout appBarLayout, int verticalOffset) ->
        {
            // With R = totalScrollRange, the background alpha is |offset|/R. Example with R = 400:
            // at offset -100 the background is at 0.25, the icons are white and the toolbar alpha
            // is (200-100)/200 = 0.5. At offset -300 the icons are black and the alpha is
            // (300-200)/200 = 0.5.
            int absOffset = Math.abs(verticalOffset);
            toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), Math.abs(1.0f * verticalOffset) / appBarLayout.getTotalScrollRange()));

            // R/2 uses integer division. At exactly R/2 neither branch runs, so the icon tint and
            // toolbar alpha keep their previous values.
            if (absOffset < appBarLayout.getTotalScrollRange() / 2) {
                toolbar.setTitle("");
                title_text.setText("");
                checkStatus("0");
                float v = (appBarLayout.getTotalScrollRange() / 2 - absOffset * 1.0f) / (appBarLayout.getTotalScrollRange() / 2);
                toolbar.setAlpha(v);

            } else if (absOffset > appBarLayout.getTotalScrollRange() / 2) {
                float v = (absOffset - appBarLayout.getTotalScrollRange() / 2) * 1.0f / (appBarLayout.getTotalScrollRange() / 2);

                toolbar.setTitle("");

                checkStatus("1");
                toolbar.setTitleTextColor(getResources().getColor(R.color.black_33));

                toolbar.setAlpha(v);
            }
            // The offset equals toolbar height minus collapsing height only when the bar is fully
            // collapsed. Example: a 150px toolbar and a 550px collapsing layout match at -400.
            if (verticalOffset == toolbar.getHeight() - main_collapsing.getHeight()) {
                // The visibility check runs the title setup once per collapse instead of on every
                // offset callback. A name longer than 10 characters is cut; for example, 12
                // characters become the first 10 plus "...".
                if (title_text.getVisibility() != View.VISIBLE) {
                    title_text.setVisibility(View.VISIBLE);
                    if (mSpecialDetailItemBean != null && !TextUtils.isEmpty(mSpecialDetailItemBean.getName())) {
                        if (mSpecialDetailItemBean.getName().length() > 10) {
                            title_text.setText(mSpecialDetailItemBean.getName().substring(0, 10) + "...");
                        } else {
                            title_text.setText(mSpecialDetailItemBean.getName());
                        }
                    }
                }
            } else {
                if (title_text.getVisibility() != View.GONE)
                    title_text.setVisibility(View.GONE);
            }


        });
    }


    /**
     * Constant true; onCreate uses it to choose the dark-status-icon branch.
     */
    private boolean setStatusTopTextLightColor() {
        return true;
    }

    /**
     * Keeps only the input color's alpha, scaled by fraction and truncated, and always returns
     * white. Example: alpha 255 at fraction 0.25 gives 63.
     */
    public int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, 255, 255, 255);

    }

    /**
     * Uses reflection to read a vendor-specific static flag from a LayoutParams class and pass it
     * to the window's setExtraFlags(value, mask). The mask is the flag itself, so only that bit
     * changes: darkmode sets it and false clears it. On devices without the class, the exception
     * is caught and printed, and the call has no effect.
     */
    public void setStatusBarDarkMode(boolean darkmode, Activity activity) {
        //设置状态栏黑色字体

        Class<? extends Window> clazz = activity.getWindow().getClass();


        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            //只需要状态栏黑色字体
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
