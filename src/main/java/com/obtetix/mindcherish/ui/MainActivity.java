/*
 * Hosts the app's five bottom tabs as fragments in one container: switching hides every fragment
 * created so far, then shows the chosen one or adds it on first use, and the chosen index is kept
 * in tag for back presses and saved state. On each resume with a network connection it fetches the
 * user profile, a status summary and launch-poster data. The status reply sets the unread badges
 * on every fragment and opens coupon, ad, notice and course dialogs. Deep links, the adv_url extra
 * and local push broadcasts become URLs for the web and URL helpers. Sticky EventBus events and
 * onActivityResult request codes 0–4 drive the same tab switches.
 */
package com.obtetix.mindcherish.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.MySingleDB;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.BindTelActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.helper.EventBusConstants;
import com.obtetix.mindcherish.activity.main.contract.MainContract;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.bean.ADSplashBean;
import com.obtetix.mindcherish.bean.CouponBean;
import com.obtetix.mindcherish.bean.MyInfoBean;
import com.obtetix.mindcherish.bean.StatusBean;
import com.obtetix.mindcherish.bean.data.MyInfoData;
import com.obtetix.mindcherish.bean.data.StatusData;
import com.obtetix.mindcherish.bean.entity.CouponEntity;
import com.obtetix.mindcherish.bean.rows.AdRow;
import com.obtetix.mindcherish.bean.rows.NoticeRow;
import com.obtetix.mindcherish.constant.DataConstants;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.jpush.ExampleUtil;
import com.obtetix.mindcherish.ui.circle.CircleFragment;
import com.obtetix.mindcherish.ui.classroom.ClassRoomFragment;
import com.obtetix.mindcherish.ui.helper.BaiduStatServiceEventHelper;
import com.obtetix.mindcherish.ui.home.HomeFragment;
import com.obtetix.mindcherish.ui.my.MyFragment;
import com.obtetix.mindcherish.ui.qa.QAFragment;
import com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.ClassRoomFragmentV1;
import com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.TabSwitchEvent;
import com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.circle.CircleFragmentV1;
import com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.question.QAFragmentV1;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.TimeUtils;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.eventbus.RefreshMSG;
import com.obtetix.mindcherish.util.eventbus.TabSwitchMSG;
import com.obtetix.mindcherish.util.update.AutoUpdate;
import com.obtetix.mindcherish.widget.AdDialog;
import com.obtetix.mindcherish.widget.CouponDialog;
import com.obtetix.mindcherish.widget.CourseGetDialog;
import com.obtetix.mindcherish.widget.NoticeDialog;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.DbManager;
import org.xutils.x;

/**
 * 主框架
 */

public class MainActivity extends MVPBaseActivity<MainContract.Presenter> implements MainContract.View, View.OnClickListener {
    /**
     * Every tab fragment is added to this container by setTabSelection and stays in it; only one
     * is visible at a time.
     */
    @BindView(R.id.container_view)
    FrameLayout flContainer;
    @BindView(R.id.rg)
    LinearLayout rg;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.tv_home)
    TextView tv_home;
    /**
     * Each rb_* row gets this activity as click listener in initListener, and changedCheckedTab
     * taps these rows through performClick.
     */
    @BindView(R.id.rb_home)
    LinearLayout rb_home;
    @BindView(R.id.iv_qa)
    ImageView iv_qa;
    @BindView(R.id.tv_qa)
    TextView tv_qa;
    @BindView(R.id.rb_qa)
    LinearLayout rb_qa;
    @BindView(R.id.iv_circle)
    ImageView iv_circle;
    @BindView(R.id.tv_circle)
    TextView tv_circle;
    @BindView(R.id.rb_circle)
    LinearLayout rb_circle;
    @BindView(R.id.iv_classroom)
    ImageView iv_classroom;
    @BindView(R.id.tv_classroom)
    TextView tv_classroom;
    @BindView(R.id.rb_classroom)
    LinearLayout rb_classroom;
    @BindView(R.id.iv_my)
    ImageView iv_my;
    @BindView(R.id.tv_my)
    TextView tv_my;
    @BindView(R.id.rb_my)
    LinearLayout rb_my;

    /**
     * homeFragment and myFragment are used by the tab switch together with the V1 fragments
     * declared below.
     */
    private HomeFragment homeFragment;
    private QAFragment qaFragment;
    private CircleFragment circleFragment;
    private ClassRoomFragment classRoomFragment;
    private MyFragment myFragment;

    /**
     * These V1 fragments fill tabs 1–3 in the container. Each stays null until its tab is first
     * shown, or until initData finds it by tag after recreation.
     */
    private QAFragmentV1 qaFragmentV1;
    private CircleFragmentV1 circleFragmentV1;
    private ClassRoomFragmentV1 classRoomFragmentV1;

    /**
     * Tab index read back from the saved "data_tag" entry; "0" when there is no saved state or the
     * key is absent.
     */
    private String lastTag = "0";
    /**
     * Local database, used by downLoadInfo to replace the cached profile rows.
     */
    private DbManager db = MySingleDB.getDb();
    /**
     * Filled from the "adv_url" extra. initSchemeSkip opens it only for an ACTION_VIEW intent that
     * carries no data URI.
     */
    String content_url = "";

    /**
     * Created lazily in initView, so a repeated initView reuses the same instance.
     */
    private AutoUpdate autoUpdate;

    /**
     * for push
     */
    public static final String KEY_MESSAGE = "message";
    /**
     * The broadcast's extras string is parsed as a JSON object, and only its "url" key is used.
     */
    public static final String KEY_EXTRAS = "extras";
    private MessageReceiver mMessageReceiver;
    /**
     * MessageReceiver acts only on this action, sent through LocalBroadcastManager.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.obtetix.mindcherish.MESSAGE_RECEIVED_ACTION";
    /**
     * Static flag, true between onResume and onPause, so code outside this activity can check
     * whether it is in front.
     */
    public static boolean isForeground = false;
    /**
     * Current bottom tab as a string "0"–"4". onClick and onBackPressed set it,
     * onSaveInstanceState saves it, and onBackPressed compares it with "0".
     */
    private String tag = "0";

    /**
     * Inner tab indices taken from the last TabSwitchMSG and passed to the fragment's changeTab.
     */
    private int tabTag = 1;
    private int itemTabTag = 0;
    /**
     * Pending deep-link URL. It is cleared once handed to WebDetailActivity, so each link opens
     * only once.
     */
    String mCurrentUrl = "";
    /**
     * Data block of the last successful userstat reply. It is null until loadStatus succeeds, and
     * the public getter lets other code read it.
     */
    public StatusData statusData;

    public StatusData getStatusData() {
        return statusData;
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        // Subscribers are sticky, so any sticky events already posted are delivered during this
        // register call, before initData and the first setTabSelection run.
        EventBus.getDefault().register(this);
        initData(savedInstanceState);
        // Starts on home for a fresh launch, or on the saved tab after recreation. A non-numeric
        // tag would make parseInt throw.
        setTabSelection(Integer.parseInt(tag));

        if (autoUpdate == null) {
            autoUpdate = new AutoUpdate(this);
        }
        // A version check is requested every time the view is initialised.
        autoUpdate.requestVersionData();

        initListener();

        // Registered after the other setup; onDestroy unregisters it.
        registerMessageReceiver();
    }

    /**
     * False until the home tab has been shown once, so the automatic first display of home is not
     * reported as a tab tap.
     */
    private boolean isClickTabBaidu = false;

    private void initListener() {
        rb_home.setOnClickListener(this);
        rb_qa.setOnClickListener(this);
        rb_circle.setOnClickListener(this);
        rb_classroom.setOnClickListener(this);
        rb_my.setOnClickListener(this);
    }

    /**
     * After recreation the FragmentManager has already restored the fragments. Looking them up by
     * the same tags used in setTabSelection stops a second copy of each being added on top.
     */
    private void initData(Bundle bundle) {
        if (bundle != null) {
            // Bundle.getString returns null for a missing key, hence the fallback below.
            lastTag = bundle.getString("data_tag");
            if (lastTag == null) {
                lastTag = "0";
            }
            tag = lastTag;
            FragmentManager fm = getSupportFragmentManager();
            homeFragment = (HomeFragment) fm.findFragmentByTag("home");
            qaFragmentV1 = (QAFragmentV1) fm.findFragmentByTag("qa");
            circleFragmentV1 = (CircleFragmentV1) fm.findFragmentByTag("circle");
            classRoomFragmentV1 = (ClassRoomFragmentV1) fm.findFragmentByTag("classroom");
            myFragment = (MyFragment) fm.findFragmentByTag("my");
        }
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("adv_url");
            if (url != null && !url.isEmpty()) {
                content_url = url;

            }
        }

        // Runs after content_url is set, so an ACTION_VIEW intent without data can fall back to
        // the adv_url value.
        initSchemeSkip(intent);

        // Resets the stored "CIRCLE_OWER_AMONT" to 0 every time initData runs.
        SpUtils.put("CIRCLE_OWER_AMONT", 0);

        // The My tab label shows the login state. downLoadInfo sets it again on each resume.
        if (MindApplication.getInstance().isLogin()) {
            tv_my.setText("我的");
        } else {
            tv_my.setText("未登录");
        }
    }

    /**
     * 重设底部导航按钮选择
     * pos 0 首页 ，1 问答 ，2 圈子,3 课堂 ，4我的
     */
    private void setTabSelection(int pos) {
        // 更新按钮图片
        setRadioButtonChecked(pos);
        // All five icons are updated first. The fragment changes are then queued in one
        // transaction, so the hides and the show take effect together on commit.
        FragmentManager fm = getSupportFragmentManager();
        // 开启一个Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        // 隐藏之前放置的Fragment
        hideFragments(transaction);
        // Cases 0–3 match those tabs; any other value, 4 included, falls to default and shows My.
        switch (pos) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance();
                    // This tag string must match the lookup in initData, or the fragment is not
                    // found after recreation.
                    transaction.add(R.id.container_view, homeFragment, "home");
                } else {
                    transaction.show(homeFragment);
                }
                // 第一次显示首页时不统计
                if (!isClickTabBaidu) {
                    isClickTabBaidu = true;
                } else {
                    // Every later display of home, including taps on an already selected home tab,
                    // is logged as an analytics event.
                    BaiduStatServiceEventHelper.statService(this, "PK_Event_TabBarHome");
                }
                break;
            case 1:
                if (qaFragmentV1 == null) {
                    qaFragmentV1 = QAFragmentV1.newInstance();
                    transaction.add(R.id.container_view, qaFragmentV1, "qa");
                } else {
                    transaction.show(qaFragmentV1);
                }
                BaiduStatServiceEventHelper.statService(this, "PK_Event_TabBarWenDa");
                break;
            case 2:
                if (circleFragmentV1 == null) {
                    circleFragmentV1 = CircleFragmentV1.newInstance();
                    transaction.add(R.id.container_view, circleFragmentV1, "circle");
                } else {
                    transaction.show(circleFragmentV1);
                }
                BaiduStatServiceEventHelper.statService(this, "PK_Event_TabBarCircle");
                break;
            case 3:
                if (classRoomFragmentV1 == null) {
                    classRoomFragmentV1 = ClassRoomFragmentV1.newInstance();
                    transaction.add(R.id.container_view, classRoomFragmentV1, "classroom");
                } else {
                    transaction.show(classRoomFragmentV1);
                }
                BaiduStatServiceEventHelper.statService(this, "PK_Event_TabBarCollege");
                break;
            default:
                if (myFragment == null) {
                    myFragment = MyFragment.newInstance();
                    transaction.add(R.id.container_view, myFragment, "my");
                } else {
                    transaction.show(myFragment);
                }
                BaiduStatServiceEventHelper.statService(this, "PK_Event_TabBarMine");
                break;
        }
        // Unlike commit, this call goes through even after onSaveInstanceState, for example from
        // an event or result that arrives while the activity is stopping. A change made then can
        // be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有 Fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Hides every fragment created so far, including the one about to be shown; the show() in
        // the same transaction makes that one visible again.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (qaFragmentV1 != null) {
            transaction.hide(qaFragmentV1);
        }
        if (circleFragmentV1 != null) {
            transaction.hide(circleFragmentV1);
        }
        if (classRoomFragmentV1 != null) {
            transaction.hide(classRoomFragmentV1);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    /**
     * 设置 底部导航按钮 图标切换
     */
    private void setRadioButtonChecked(int pos) {
        // Each case sets all five icons and text states, so nothing from the previous tab stays
        // highlighted. A value outside 0–4 changes nothing.
        switch (pos) {
            case 0:
                iv_home.setImageResource(R.drawable.home_selected);
                iv_qa.setImageResource(R.drawable.explore_default);
                iv_circle.setImageResource(R.drawable.circle_default);
                iv_classroom.setImageResource(R.drawable.study_default);// 课堂
                iv_my.setImageResource(R.drawable.usercenter_default);
                tv_home.setSelected(true);
                tv_qa.setSelected(false);
                tv_circle.setSelected(false);
                tv_classroom.setSelected(false);
                tv_my.setSelected(false);
                break;
            case 1:
                iv_home.setImageResource(R.drawable.home_default);
                iv_qa.setImageResource(R.drawable.explore_selected);
                iv_circle.setImageResource(R.drawable.circle_default);
                iv_classroom.setImageResource(R.drawable.study_default);
                iv_my.setImageResource(R.drawable.usercenter_default);
                tv_home.setSelected(false);
                tv_qa.setSelected(true);
                tv_circle.setSelected(false);
                tv_classroom.setSelected(false);
                tv_my.setSelected(false);
                break;
            case 2:
                iv_home.setImageResource(R.drawable.home_default);
                iv_qa.setImageResource(R.drawable.explore_default);
                iv_circle.setImageResource(R.drawable.circle_selected);
                iv_classroom.setImageResource(R.drawable.study_default);
                iv_my.setImageResource(R.drawable.usercenter_default);
                tv_home.setSelected(false);
                tv_qa.setSelected(false);
                tv_circle.setSelected(true);
                tv_classroom.setSelected(false);
                tv_my.setSelected(false);
                break;
            case 3:
                iv_home.setImageResource(R.drawable.home_default);
                iv_qa.setImageResource(R.drawable.explore_default);
                iv_circle.setImageResource(R.drawable.circle_default);
                iv_classroom.setImageResource(R.drawable.study_selected);
                iv_my.setImageResource(R.drawable.usercenter_default);
                tv_home.setSelected(false);
                tv_qa.setSelected(false);
                tv_circle.setSelected(false);
                tv_classroom.setSelected(true);
                tv_my.setSelected(false);
                break;
            case 4:
                iv_home.setImageResource(R.drawable.home_default);
                iv_qa.setImageResource(R.drawable.explore_default);
                iv_circle.setImageResource(R.drawable.circle_default);
                iv_classroom.setImageResource(R.drawable.study_default);
                iv_my.setImageResource(R.drawable.usercenter_selected);
                tv_home.setSelected(false);
                tv_qa.setSelected(false);
                tv_circle.setSelected(false);
                tv_classroom.setSelected(false);
                tv_my.setSelected(true);
                break;

        }
    }

    /**
     * 切换到指定 tab
     */
    public void showTab(String pos) {
        // Unlike onClick, this does not update tag, so onBackPressed and saved state still see the
        // previous tab. pos must parse as an integer.
        setTabSelection(Integer.parseInt(pos));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // getIntent() still returns the launching intent, so the new intent is passed in directly.
        super.onNewIntent(intent);

        // 深层链接参数传递的 Intent
        initSchemeSkip(intent);
    }

    // 根据 Intent 中的参数，跳转到指定位置
    private void initSchemeSkip(Intent intent) {
        // Handles both the launch intent and intents from onNewIntent.
        if (intent == null) {
            return;
        }

        // 深层链接参数
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // Only ACTION_VIEW intents set mCurrentUrl; for other actions it stays empty, because
            // it is cleared after each use.
            Uri uri = intent.getData();
            if (uri != null) {
                // The "url" query parameter wins. For a URI carrying url=abc, abc is opened;
                // without that parameter the whole URI string is opened.
                mCurrentUrl = uri.getQueryParameter("url");
                if (TextUtils.isEmpty(mCurrentUrl)) {
                    mCurrentUrl = uri.toString();
                    Log.i("dota", "url.toString ===" + uri.toString());
                }
            } else {
                // A VIEW intent with no data URI opens the adv_url extra read in initData, which
                // is still empty when this runs from onNewIntent before any adv_url was seen.
                mCurrentUrl = content_url;
            }
        }

        if (!TextUtils.isEmpty(mCurrentUrl)) {
            WebDetailActivity.initSkipUrl(mCurrentUrl, this);
            // Cleared so that a later call that finds no new URL opens nothing.
            mCurrentUrl = "";
        }

    }

    private boolean isBack = false;

    @Override
    public void onBackPressed() {
        // From any tab other than home, back returns to home instead of leaving.
        if (!tag.equals("0")) {
            setTabSelection(0);
            tag = "0";
        } else {
            // Exiting takes two presses within 2000 ms: the first shows a toast and arms isBack,
            // and the delayed runnable disarms it.
            if (!isBack) {
                StringUtil.showCenterToast(getString(R.string.exit_puoke));
                isBack = true;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isBack = false;
                    }
                }, 2000);
            } else if (isBack) {
                // Second press inside the window: AppManager closes the app.
                AppManager.getAppManager().AppExit();
            }
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Undoes the receiver and EventBus registrations made in initView.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }

    }

    /**
     * 设置可刷新首页的 Icon
     */
    public void setHomeIcon(boolean isStartClick) {
        // true swaps the home icon for the refresh icon and spins it with a linear interpolator,
        // so the speed stays constant. false always sets the selected home image and stops the
        // spin, whatever tab is active.
        if (isStartClick) {
            iv_home.setImageResource(R.drawable.home_refresh_icon);
            Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_home_icon);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            iv_home.startAnimation(operatingAnim);
            // 开启旋转，停止旋转
        } else {
            iv_home.setImageResource(R.drawable.home_selected);
            iv_home.clearAnimation();
        }
    }

    /**
     * @param notifyAmount 消息总量，用于多个小红点的显示
     */
    public void initSetMsgCountRedPoint(int notifyAmount) {
        // Stored in the application so it can be read later. Only fragments that already exist get
        // the count now.
        MindApplication.getInstance().setNotifyAmount(notifyAmount);
        if (homeFragment != null) {
            homeFragment.setMessageRightCount(notifyAmount);
        }
        if (qaFragmentV1 != null) {
            qaFragmentV1.setMessageRightCount(notifyAmount);
        }
        if (circleFragmentV1 != null) {
            circleFragmentV1.setMessageRightCount(notifyAmount);
        }
        if (classRoomFragmentV1 != null) {
            classRoomFragmentV1.setMessageRightCount(notifyAmount);
        }
        if (myFragment != null) {
            myFragment.setMessageRightCount(notifyAmount);
        }
    }

    @Override
    protected void onResume() {
        // Set before super.onResume so the flag is already true during the rest of the resume.
        isForeground = true;
        super.onResume();
        // Offline, a toast is shown and all three requests are skipped, so badges and dialogs wait
        // for a later resume with a connection.
        if (!NetworkUtils.isConnected()) {
            StringUtil.showCenterToast(getResources().getString(R.string.please_connect_net_work));
        } else {
            initRequest();
        }
    }

    private void initRequest() {
        // 下载 自己的信息
        downLoadInfo("");

        // The three requests are asynchronous and independent, so their callbacks can complete in
        // any order.
        loadStatus();

        loadSplashAd();
    }

    private void loadSplashAd() {
        String url = Url.logURL + "/v1/poster/launch" + Url.getLoginUrl();

        new Myxhttp().Get(url, null, new MyCallBack<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                ex.printStackTrace();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Parsed with the app's MyGson wrapper; a null result counts as failure.
                final ADSplashBean bean = new MyGson().Gson(result, ADSplashBean.class);

                // Code 0 stores the still-valid posters. Any other reply removes the stored list
                // so no stale poster remains. onError leaves the stored value untouched.
                if (bean != null && bean.getCode() == 0) {
                    loadSplashAdImage(bean);
                } else {
                    SpUtils.remove(MindApplication.mContext, "SPLASH_AD_INFOMATION2");
                }

            }
        });
    }

    Gson gson = new Gson();
    /**
     * The anonymous TypeToken subclass keeps the element type List<RowsBean>, which a plain
     * List.class would lose.
     */
    Type listType = new TypeToken<List<ADSplashBean.DataBean.RowsBean>>() {
    }.getType();

    private void loadSplashAdImage(ADSplashBean bean) {

        List<ADSplashBean.DataBean.RowsBean> list = new ArrayList<>();

        // Keeps only rows whose expire_at, converted to a timestamp, is later than now.
        if (bean != null && bean.getData() != null && bean.getData().getRows() != null && bean.getData().getRows().size() > 0) {
            for (int i = 0; i < bean.getData().getRows().size(); i++) {
                if (NormalUtils.getTimestamp(bean.getData().getRows().get(i).getExpire_at()) > System.currentTimeMillis()) {
                    list.add(bean.getData().getRows().get(i));
                }
            }
        }

        // Always written, so a reply whose rows are all expired or absent stores an empty JSON
        // list.
        SpUtils.put("SPLASH_AD_INFOMATION2", gson.toJson(list, listType));
    }

    public void loadStatus() {

        String url = Url.logURL + "/v1/user/userstat" + Url.getLoginUrl();
        HashMap<String, String> param = new HashMap<>();
        // Sent as a fixed parameter with every status request.
        param.put("coupon_version", "3.0");

        new Myxhttp().Get(url, param, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
            }


            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                // Also stored in a field, so onClick can tell whether status has ever loaded
                // before opening My.
                statusBean = new MyGson().Gson(result, StatusBean.class);

                if (statusBean != null && statusBean.getCode() == 0) {
                    statusData = statusBean.getData();
                    CouponEntity couponEntity = null;
                    if (statusData != null && statusData.getCoupon() != null) {
                        couponEntity = statusData.getCoupon();
                    }

                    // The coupon dialog opens only when the coupon list has entries.
                    if (couponEntity != null && !couponEntity.getData().isEmpty()) {
                        if (couponEntity.getData().size() > 0) {
                            setCouponDialog(couponEntity.getData());
                        }
                    }

                    // The badge count is the sum of six counters. For example, 2 messages, 3
                    // comment notices and 1 at-mention, with the rest 0, give 6.
                    int messageAmount = statusData.getMessage_amount() + statusData.getComment_notification_amount()
                            + statusData.getScore_notification_amount() + statusData.getIndex_notification_amount() + statusData.getAward_notification_amount() + statusData.getAtuser_notification_amount();

                    initSetMsgCountRedPoint(messageAmount);
                    // Dialogs open in order: coupon, then ads once their images load, then
                    // notices, then course. Several can be stacked on one resume.
                    adPop(statusBean);
                    notice(statusBean);
                    // The course dialog opens only when the amount is positive.
                    int transferExchangeAmount = statusData.getTransfer_exchange_amount();
                    if (transferExchangeAmount > 0) {
                        popcourse(transferExchangeAmount);
                    }
                }
            }
        });
    }

    private void adPop(StatusBean mStatusBean) {
        // Rows whose platform string contains "android" are kept, so "ios,android" also matches.
        // So are rows for which TimeUtils.compareDate(expire_at, now) returns anything other than
        // 1.
        List<AdRow> rows = mStatusBean.getData().getAd();
        if (rows != null && rows.size() > 0) {
            ArrayList<AdRow> nodes = new ArrayList<>();

            for (AdRow node : rows) {
                if (node.getPlatform().contains("android")) {
                    // Formats the current time in the same pattern as expire_at before comparing
                    // them.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    int compare = TimeUtils.compareDate(node.getExpire_at(), sdf.format(System.currentTimeMillis()));
                    if (compare != 1) {
                        nodes.add(node);
                    }
                }
            }

            // Called even when no row passed the filter; the loop in handleAd then does nothing.
            handleAd(nodes);
        }
    }

    private void notice(StatusBean mStatusBean) {
        // Same platform and expiry filter as adPop, applied to notice rows.
        List<NoticeRow> rows = mStatusBean.getData().getNotice();
        if (rows != null && rows.size() > 0) {
            ArrayList<NoticeRow> nodes = new ArrayList<>();
            for (NoticeRow node : rows) {
                if (node.getPlatform().contains("android")) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    int compare = TimeUtils.compareDate(node.getExpire_at(), sdf.format(System.currentTimeMillis()));
                    if (compare != 1) {
                        nodes.add(node);
                    }
                }
            }
            handleNotice(nodes);
        }
    }

    private void handleNotice(ArrayList<NoticeRow> nodes) {
        // Day-only format, so the record of shown notices is tied to a calendar day.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Space-separated IDs of notices already shown, plus the date that list was written.
        final String showNoticeID = (String) SpUtils.get("NOTICE_SHOED_ID_STRING", "");
        final String showNoticeIDTime = (String) SpUtils.get("NOTICE_SHOED_ID_STRING_TIME", "");

        String nowTime = sdf.format(System.currentTimeMillis());
        ArrayList<NoticeRow> noticeRows = new ArrayList<>();
        noticeRows.addAll(nodes);
        String[] showNoticeIDS = (showNoticeID).split(" ");

        // Only when the stored date is today (compareDate returns 0) are already-shown IDs
        // removed, and the old list kept for appending. On a new day str stays empty, so the
        // record starts over and every notice shows again.
        int compare = TimeUtils.compareDate(showNoticeIDTime, nowTime);
        String str = "";
        // 当天已显示过的通知不再显示
        if (0 == compare) {
            for (String id : showNoticeIDS) {
                Iterator<NoticeRow> iterator = noticeRows.iterator();
                while (iterator.hasNext()) {
                    // Example: stored "12 15 " dated today, with notices 12, 15 and 20: only 20
                    // remains, and "12 15 20 " is saved below.
                    if (String.valueOf(iterator.next().getId()).equals(id.trim())) {
                        iterator.remove();
                    }
                }
            }
            str = showNoticeID;
        }
        // Nothing new to show: prefs are left unchanged.
        if (noticeRows.size() == 0) {
            return;
        }
        StringBuilder builder = new StringBuilder();

        for (final NoticeRow node : noticeRows) {
            // Each ID is followed by a space, matching the split(" ") above.
            builder.append(String.valueOf(node.getId() + " "));
            final String url = node.getUrl();
            // One dialog per notice, all opened at once. The confirm action does nothing. The find
            // action runs an update check for type "app_update" and otherwise routes node.getUrl()
            // through UrlUtils.
            NoticeDialog noticeDialog = new NoticeDialog(this, node.getTitle(), node.getContent(), url, new NoticeDialog.OnSureClick() {

                @Override
                public void OnSure() {

                }

                @Override
                public void OnFind() {
                    if (node.getType() != null && node.getType().equals("app_update")) {
                        new NormalUtils().checkUpdateByZl(MainActivity.this, true);
                    } else {
                        UrlUtils.parseUrl(MainActivity.this, node.getUrl());
                    }
                }
            });
            noticeDialog.show();
        }

        // Written right after the dialogs are shown, not when they are dismissed, so a notice
        // counts as shown even if it is never read.
        SpUtils.put("NOTICE_SHOED_ID_STRING_TIME", nowTime);
        SpUtils.put("NOTICE_SHOED_ID_STRING", str + builder.toString());
    }

    private void handleAd(ArrayList<AdRow> nodes) {
        for (final AdRow node : nodes) {
            // A relative image path is resolved against Url.logURL.
            final String url = getUrl(node.getImage());

            // The bitmap loads asynchronously, and the dialog opens only from onResourceReady. A
            // failed load shows no dialog, and the request is tied to this activity's lifecycle.
            Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    AdDialog adDialog = new AdDialog(MainActivity.this, node, resource);
                    adDialog.show();

                }
            });

        }
    }

    public String getUrl(String icon) {

        // A leading slash gets Url.logURL prefixed: "/img/a.png" becomes logURL + "/img/a.png".
        // Any other non-empty value is returned unchanged, and null or empty gives null.
        String url = "";
        if (icon != null && !icon.isEmpty()) {
            if (icon.charAt(0) == '/') {
                url = Url.logURL + icon;
            } else {
                url = icon;
            }
        } else {
            url = null;
        }
        return url;
    }

    // 课程领取 Dialog
    private void popcourse(int transfer_exchange_amount) {
        // The amount from the status reply is passed straight to the dialog.
        CourseGetDialog dialog = new CourseGetDialog(this, transfer_exchange_amount);
        dialog.show();
    }

    private void setCouponDialog(List<CouponBean.CouponData.CouponRow> couponRows) {
        CouponDialog couponDialog = new CouponDialog(this, couponRows);
        couponDialog.show();
    }

    private boolean isTime = false;
    private boolean isLoadInfo = false;

    /**
     * 下载 个人信息
     */
    public void downLoadInfo(final String tag) {
        // After this block both flags are true in every case. isLoadInfo marks a request in
        // progress and is cleared in onFinished.
        if (!isLoadInfo || !isTime) {
            isLoadInfo = true;
            isTime = true;
        }

        // When logged out, both flags are reset, the label changes and no request is sent.
        if (!MindApplication.getInstance().isLogin()) {
            isLoadInfo = false;
            isTime = false;
            tv_my.setText("未登录");
            return;
        } else {
            tv_my.setText("我的");
        }

        String urlStr = Url.logURL + "/v1/user/get" + Url.getLoginUrl();
        Map<String, String> param = new HashMap<>();
        // Asks for the profile in "index" mode.
        param.put("mode", "index");

        new Myxhttp().Get(urlStr, param, new MyCallBack<String>() {

            @Override
            public void onFinished() {
                super.onFinished();

                isLoadInfo = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    MyInfoBean myInfoBean = new MyGson().Gson(result, MyInfoBean.class);
                    // The cached profile is deleted for any parsed reply before the code is
                    // checked, so a reply with a non-zero code leaves the table empty.
                    boolean hasInfo = db.findFirst(MyInfoData.class) != null;
                    if (hasInfo) {
                        db.delete(MyInfoData.class);
                    }
                    if (myInfoBean.getCode() == 0) {
                        MindApplication.setExpertName(myInfoBean.getData().getExpert_level_name());
                        MyInfoData mydata = myInfoBean.getData();
                        MyInfoData.UserStatusBean userStatusBean = myInfoBean.getData().getUserstat();
                        // Both the profile row and its nested userstat row are stored.
                        db.saveOrUpdate(mydata);
                        db.saveOrUpdate(userStatusBean);
                        // parseInt throws on a non-numeric id. The catch below then skips the name
                        // and phone steps.
                        MindApplication.getInstance().setUserid(Integer.parseInt(mydata.getId()));
                        MindApplication.getInstance().setUserName(mydata.getUsername());
                        if (TextUtils.isEmpty(mydata.getTel())) {

                            // Opens the phone-binding screen only if it is not already on the
                            // activity stack, so repeated resumes do not push it again.
                            if (!AppManager.getAppManager().hasActivity(BindTelActivity.class)) {
                                bindTel();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure in parsing, database or missing data is only printed; the UI is
                    // left as it was.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 更新 联系方式
     */
    private void bindTel() {
        Intent intent = new Intent(this, BindTelActivity.class);
        // Passes the current login mode to the binding screen.
        intent.putExtra("login_mode", MindApplication.getLogin_mode());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rb_home) {
            // tag is updated before switching, so back handling and saved state see the new tab.
            tag = String.valueOf(0);
            setTabSelection(0);
            if (homeFragment != null) {
                // Tapping home, even when it is already selected, asks the home fragment to
                // refresh.
                homeFragment.setHomeRefresh();
            }
        } else if (v.getId() == R.id.rb_qa) {
            tag = String.valueOf(1);
            setTabSelection(1);
        } else if (v.getId() == R.id.rb_circle) {
            tag = String.valueOf(2);
            setTabSelection(2);
        } else if (v.getId() == R.id.rb_classroom) {
            tag = String.valueOf(3);
            setTabSelection(3);
        } else if (v.getId() == R.id.rb_my) {
            tag = String.valueOf(4);
            // Opening My triggers a status load only if no status reply has ever been parsed.
            if (statusBean == null) {
                loadStatus();
            }
            setTabSelection(4);
        }
    }

    /**
     * Null until the first userstat reply parses; loadStatus then replaces it on every success.
     */
    StatusBean statusBean;


    public void registerMessageReceiver() {
        // A new receiver instance is created on each call and stored in mMessageReceiver, which
        // onDestroy unregisters.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Turns a local push broadcast into navigation: it reads the "url" value from the JSON extras
     * and routes it through UrlUtils.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    if (!ExampleUtil.isEmpty(extras)) {
                        String url = "";
                        // Extras must be a JSON object. Malformed text throws, and the empty catch
                        // below ignores it.
                        JSONObject extraJson = new JSONObject(extras);
                        Iterator<String> it = extraJson.keys();
                        if (null != it)
                            while (it.hasNext()) {
                                String key = it.next();
                                // Only the "url" key is used: extras {"url":"x"} route x, and all
                                // other keys are ignored.
                                if (key.equals("url")) {
                                    url = extraJson.getString(key);
                                }
                            }
                        if (!TextUtils.isEmpty(url)) {
                            UrlUtils.parseUrl(context, url);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so the flag is already false during the rest of the pause.
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key initData reads back after recreation.
        outState.putString("data_tag", tag);
    }


    /**
     * 首页切换
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabSwitchEvent msg) {
        // Sticky event on the main thread. It is not removed here, so EventBus keeps it and
        // delivers it again to any later registration, such as a new MainActivity.
        String homeTab;
        String bottomTab;
        String type;
        int pos = msg.getPos();
        String id = msg.getId();
        // Null fields become empty strings, so the equals checks below cannot throw.
        if (msg.getHomeTab() != null) {
            homeTab = msg.getHomeTab();
        } else {
            homeTab = "";
        }
        if (msg.getBottomTab() != null) {
            bottomTab = msg.getBottomTab();
        } else {
            bottomTab = "";
        }
        if (msg.getType() != null) {
            type = msg.getType();
        } else {
            type = "";
        }

        // Only homeTab "mainTab" acts. bottomTab maps QA, circle and classroom to tabs 1, 2 and 3.
        // An empty id goes to checkBottomTab with pos; otherwise checkBottomTabWithId gets the id.
        if (!TextUtils.isEmpty(homeTab) && homeTab.equals("mainTab")) {
            if (bottomTab.equals(EventBusConstants.QA_TAB)) {//问答
                if (TextUtils.isEmpty(id))
                    checkBottomTab(1, type, pos);
                else
                    checkBottomTabWithId(1, type, id);
            } else if (bottomTab.equals(EventBusConstants.CIRCLE_TAB)) {//圈子
                if (TextUtils.isEmpty(id))
                    checkBottomTab(2, type, pos);
                else
                    checkBottomTabWithId(2, type, id);
            } else if (bottomTab.equals(EventBusConstants.CLASSROOM_TAB)) {//课堂
                if (TextUtils.isEmpty(id))
                    checkBottomTab(3, type, pos);
                else
                    checkBottomTabWithId(3, type, id);
            }
        }
    }


    /**
     * 主页刷新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMSG msg) {
        // Sticky like the others, so a refresh posted before registration is still received.
        String str = "";
        if (msg.getStr() != null) {
            str = msg.getStr();
        }
        // Only the exact string "onRefresh" sets the static refresh flags; nothing in this class
        // clears them.
        if (!TextUtils.isEmpty(str) && str.equals("onRefresh")) {
            DataConstants.ONREFRESH_HOME_ATTENTION = true;
            DataConstants.ONREFRESH_HOME_RECOMMEND = true;
            DataConstants.ONREFRESH_HOME_ARTICLE = true;
            DataConstants.ONREFRESH_HOME_FASTNEWS = true;
            DataConstants.ONREFRESH_HOME_CLASSIFY = true;
            DataConstants.ONREFRESH_QA_QUESTION = true;
            DataConstants.ONREFRESH_QA_EXPERT = true;
            DataConstants.ONREFRESH_CIRCLE_MINE = true;
            DataConstants.ONREFRESH_CIRCLE_FIND = true;
            DataConstants.ONREFRESH_CIRCLE_TOPIC = true;
            DataConstants.ONREFRESH_CLASSROOM_LIVE = true;
            DataConstants.ONREFRESH_CLASSROOM_COURSE = true;
            DataConstants.ONREFRESH_CLASSROOM_ACTIVITY = true;
            DataConstants.ONREFRESH_MY = true;
        }
    }

    /**
     * 首页切换
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabSwitchMSG msg) {
        // These defaults are overwritten by the message values just below.
        tabTag = 1;
        itemTabTag = 0;
        String str;
        String skipType;
        if (msg.getStr() != null) {
            str = msg.getStr();
        } else {
            str = "";
        }
        if (msg.getSkipType() != null) {
            skipType = msg.getSkipType();
        } else {
            skipType = "";
        }
        tabTag = msg.getTabTag();
        itemTabTag = msg.getItemTabTag();

        // Only skipType "mainTab" acts; str picks the bottom tab 0–4 and the message's indices
        // pick the inner tab.
        if (!TextUtils.isEmpty(skipType) && skipType.equals("mainTab")) {
            if (str.equals(EventBusConstants.HOME_TAB)) {//首页
                changedCheckedTab2(0, tabTag, itemTabTag);
            } else if (str.equals(EventBusConstants.QA_TAB)) {//问答
                changedCheckedTab2(1, tabTag, itemTabTag);
            } else if (str.equals(EventBusConstants.CIRCLE_TAB)) {//圈子
                changedCheckedTab2(2, tabTag, itemTabTag);
            } else if (str.equals(EventBusConstants.CLASSROOM_TAB)) {//课堂
                changedCheckedTab2(3, tabTag, itemTabTag);
            } else if (str.equals(EventBusConstants.MY_TAB)) {//我的
                changedCheckedTab2(4, tabTag, itemTabTag);
            }
        }
    }

    /**
     * 底部tab选中点击效果
     */
    public void changedCheckedTab(int tag) {
        // performClick runs onClick, so tag, analytics, the home refresh and the My status load
        // all happen as for a real tap. Values outside 0–4 do nothing.
        switch (tag) {
            case 0:
                rb_home.performClick();
                break;
            case 1:
                rb_qa.performClick();
                break;
            case 2:
                rb_circle.performClick();
                break;
            case 3:
                rb_classroom.performClick();
                break;
            case 4:
                rb_my.performClick();
                break;
        }
    }

    public void changedCheckedTab2(int tag, int tabTag, int itemTabTag) {
        // Switching first assigns the fragment field even on a first visit, so changeTab has a
        // target. The commit is asynchronous, though, so that fragment's view may not exist yet.
        changedCheckedTab(tag);
        // Only home, circle and classroom get inner-tab indices; QA and My only switch.
        switch (tag) {
            case 0:
                if (homeFragment != null) {
                    homeFragment.changeTab(tabTag, itemTabTag);
                }
                break;
            case 2:
                if (circleFragmentV1 != null) {
                    circleFragmentV1.changeTab(tabTag, itemTabTag);
                }
                break;
            case 3:
                if (classRoomFragmentV1 != null) {
                    classRoomFragmentV1.changeTab(tabTag, itemTabTag);
                }
                break;
        }
        AppManager.getAppManager().finishOtherActivity2();
    }

    /**
     * 底部tab切换
     */
    public void checkBottomTab(int tag, String isRefresh, int id) {
        // isRefresh carries the event's type string and id carries its pos; only tabs 1–3 forward
        // them.
        changedCheckedTab(tag);
        switch (tag) {
            case 1:
                if (qaFragmentV1 != null) {
                    qaFragmentV1.changeTab(isRefresh, id);
                }
                break;
            case 2:
                if (circleFragmentV1 != null) {
                    circleFragmentV1.changeTab(isRefresh, id);
                }
                break;
            case 3:
                if (classRoomFragmentV1 != null) {
                    classRoomFragmentV1.changeTab(isRefresh, id);
                }
                break;
        }
        AppManager.getAppManager().finishOtherActivity2();
    }

    public void checkBottomTabWithId(int tag, String isRefresh, String id) {
        // Only the classroom tab takes an id; for other tabs the bottom tab switches and the id is
        // dropped.
        changedCheckedTab(tag);
        switch (tag) {
            case 3:
                if (classRoomFragmentV1 != null) {
                    classRoomFragmentV1.changeTabWithId(isRefresh, id);
                }
                break;
        }
        AppManager.getAppManager().finishOtherActivity2();
    }

    /**
     * These MainContract.View callbacks do nothing here.
     */
    @Override
    public void setDataCount(List<Integer> dataCount) {

    }

    @Override
    public void setData() {

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected boolean isShowToolbar() {
        // The layout has no toolbar, so the base class is told not to show one.
        return false;
    }

    @Override
    protected int getLayoutResource() {
        // Must contain every view bound by @BindView above.
        return R.layout.activity_main;
    }

    @Override
    protected BaseView getView() {
        // This activity is the view the base class gives to the presenter.
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 0–4 name the tab to return to after the started screen finishes.
        switch (requestCode) {
            case 0:
                // Home is reselected with inner tab 1 and item 0, but only if the user is now
                // logged in.
                if (MindApplication.getInstance().isLogin()) {
                    changedCheckedTab2(0, 1, 0);
                }
                break;
            case 1:
                changedCheckedTab(1);
                if (qaFragment != null) {
                    qaFragment.onActivityResult(1, 0, data);
                }
                break;
            case 2:
                // The result goes to the circle fragment with resultCode 0, not the code actually
                // received.
                changedCheckedTab(2);
                if (circleFragmentV1 != null) {
                    circleFragmentV1.onActivityResult(2, 0, data);
                }
                break;
            case 3:
                changedCheckedTab(3);
                if (classRoomFragment != null) {
                    classRoomFragment.onActivityResult(3, 0, data);
                }
                break;
            case 4:
                Log.d("tag", "v2.2.4的版本");
                // My is reselected only when logged in, but myFragment, if it exists, gets the
                // result either way, with resultCode 0.
                if (MindApplication.getInstance().isLogin()) {
                    changedCheckedTab2(4, 0, 0);
                }
                if (myFragment != null) {
                    myFragment.onActivityResult(4, 0, data);
                }
                break;
        }
    }

}
