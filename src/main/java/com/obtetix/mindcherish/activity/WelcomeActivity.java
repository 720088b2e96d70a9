/*
 * Shows the launch screen: it may show a splash ad, counts down, then hands off to the next
 * screen. onCreate reads the launch Uri, picks an ad from the list cached in SpUtils, and sets the
 * countdown length in time. onStart then starts a CountDownTimer for that length, or redirects at
 * once when time is 0. The timer finishing, the skip button and a failed image load all end in
 * redirect. The isTimerDone flag lets only the first of these start the next screen.
 */
package com.obtetix.mindcherish.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.helper.WelcomeHelper;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.bean.ADSplashBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.helper.BaiduStatServiceEventHelper;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.ScreenUtils;
import com.obtetix.mindcherish.util.SpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 描述:启动页面
 */

public class WelcomeActivity extends NormalActivity {
    @ViewInject(R.id.welcome_image)
    private ImageView imageView;//欢迎页banner
    @ViewInject(R.id.webview_welcome)
    private WebView webView;//展示自定义html
    @ViewInject(R.id.skip)
    private LinearLayout skip;//跳过按钮
    @ViewInject(R.id.time_count)
    private TextView mTimeCount;
    private String splashad;
    /**
     * Holds every ad parsed from the cached JSON, before filtering by date.
     */
    ArrayList<ADSplashBean.DataBean.RowsBean> imageADList = new ArrayList<>();
    /**
     * Holds only the ads whose time window contains the current moment; index points into this
     * list.
     */
    ArrayList<ADSplashBean.DataBean.RowsBean> imageADLists = new ArrayList<>();
    private boolean isTimerDone = false;//定时器是否完成
    /**
     * Default countdown in milliseconds, used when the chosen ad gives no timing.
     */
    private static final int COUNT_DOWN_TIME = 5 * 1000;
    /**
     * Countdown length in milliseconds; onTick overwrites it with the time left, so a timer
     * rebuilt in a later onStart resumes from the remaining time rather than the full length.
     */
    private long time = 0;
    //定时器
    private CountDownTimer mCountDownTimer;
    /*当在从别的activity跳转进来的时候，需要保存跳转后，需要传递的数据*/
    private Uri uri = null;
    /*------------------------------------点击事件start-------------------------------*/
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.skip://跳过按钮的点击，则取消时间任务，然后跳转到首页
                    // Cancelling first stops onFinish from calling redirect a second time;
                    // isTimerDone would also block that.
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    redirect();
                    break;
                case R.id.welcome_image:
                        // Logs the ad click, then gives WelcomeHelper the filtered list, the
                        // chosen index and the running timer.
                        BaiduStatServiceEventHelper.statService(WelcomeActivity.this, "PK_Event_StartUpAD");
                        WelcomeHelper.dealWithOnclickEvent(WelcomeActivity.this, imageADLists, index, mCountDownTimer);
                        break;
                default:
            }
        }
    };



    /*------------------------------------初始化数据start-------------------------------*/
    Gson gson = new Gson();
    /**
     * A TypeToken is needed so Gson keeps the element type of the generic list when parsing the
     * cached JSON.
     */
    Type listType = new TypeToken<List<ADSplashBean.DataBean.RowsBean>>() {
    }.getType();
    private int index = 0;
    boolean isCheckAD = false;//是否有可用广告

    /**
     * Returns true only when the cache holds at least one ad that is active now. An empty cache
     * string skips all parsing and returns false. Any exception, such as malformed JSON or a date
     * NormalUtils cannot parse, is caught and also gives false.
     */
    private boolean checkAD() {
        boolean isSure = false;
        try {
            splashad = (String) SpUtils.get("SPLASH_AD_INFOMATION2", "");
            if (!TextUtils.isEmpty(splashad)) {
                imageADList.clear();
                imageADLists.clear();//把所有显示的广告全部添加到数组

                imageADList = gson.fromJson(splashad, listType);
                //判断广告的开始和过期时间
                if (imageADList != null && imageADList.size() > 0) {
                    for (int i = 0; i < imageADList.size(); i++) {
                        // An ad is kept only while begin_at < now < expire_at; both bounds are
                        // strict.
                        if (NormalUtils.getTimestamp(imageADList.get(i).getExpire_at()) > System.currentTimeMillis() &&
                                NormalUtils.getTimestamp(imageADList.get(i).getBegin_at()) < System.currentTimeMillis()) {
                            imageADLists.add(imageADList.get(i));
                        }
                    }
                }
                // Math.random() is in [0, 1), so the cast truncates to 0..size-1. For example,
                // size 3 and 0.72 gives 2.16, so index is 2. An empty list gives index 0, which
                // the size check below then rejects.
                index = (int) (Math.random() * imageADLists.size());
                if (imageADLists.size() > 0 && imageADLists.get(index) != null) {
                    isCheckAD = true;
                }
                isSure = isCheckAD;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            isSure = false;
        }
        return isSure;
    }

    /**
     * Sets time from the chosen ad and starts loading its image. With no usable ad, time is 0 and
     * initTimer will redirect straight away.
     */
    private void initData() {
        if (checkAD()) {
            if (imageADLists != null && imageADLists.size() > 0) {
                if (imageADLists.get(index) != null && imageADLists.get(index).getTiming() != 0) {
                    // getTiming is in seconds. For example, a timing of 3 gives a 3000 ms
                    // countdown; a timing of 0 falls back to 5000 ms.
                    time = 1000 * imageADLists.get(index).getTiming();
                } else {
                    time = COUNT_DOWN_TIME;
                }

                if (time > 0) {
                    // Stays empty if the ad has no image, and Glide is still asked to load it.
                    String imgUrl = "";
                    if (imageADLists != null && imageADLists.size() > 0) {
                        if (imageADLists.get(index) != null) {
                            if (imageADLists.get(index).getImage() != null) {
                                imgUrl = imageADLists.get(index).getImage();
                            }
                        }
                    }
                    Glide.with(WelcomeActivity.this).load(imgUrl).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            super.onLoadFailed(errorDrawable);
                            // A failed ad image goes on to the next screen, as the skip button does.
                            redirect();
                        }

                        /**
                         *
                         * @param resource 要加载的图片
                         */
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The ad image is shown only once Glide delivers it; until then the
                            // ImageView keeps its layout content.
                            imageView.setImageDrawable(resource);
                            int w = ScreenUtils.getScreenWidth();
                            int h = ScreenUtils.getScreenHeight();
                            int rw = resource.getIntrinsicWidth();
                            int rh = resource.getIntrinsicHeight();
                        }
                    });

                }

            } else {//当没有广告的时候，时间为0.立即跳转
                time = 0;
            }
        } else {
            time = 0;
        }

    }
    
    /*------------------------------------初始化数据end-------------------------------*/

    /**
     * 暂停定时器
     * 在onStart中调用
     */
    private void initPauseTimer(boolean isPause) {
        // 暂停计时器
        if (isPause) {
            if (this.mCountDownTimer != null)
                this.mCountDownTimer.cancel();
        } else {
            // 重启计时器
            initTimer();
        }
    }

    /**
     * 初始化事件
     */
    private void initListener() {
        skip.setOnClickListener(clickListener);
        imageView.setOnClickListener(clickListener);
    }

    private void initTimer() {
        // The Handler posts redirect to the current thread's queue, so it runs after onStart
        // returns rather than in the middle of the lifecycle call.
        if (time == 0) {
            skip.setVisibility(View.GONE);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    redirect();
                }
            });
        } else {
            skip.setVisibility(View.VISIBLE);
            initCountDownTimer(time);
        }
    }

    private void initCountDownTimer(long time) {
        // Ticks every second and calls redirect when the time runs out.
        this.mCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                WelcomeActivity.this.time = millisUntilFinished;
                // Integer division truncates. For example, 4999 ms left shows "4s".
                mTimeCount.setText(String.format("%ss", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                redirect();
            }
        };
        this.mCountDownTimer.start();
    }

    /**
     * 跳转到正式页面
     */
    public void redirect() {
        // Skipped once the activity is finishing, so a late timer or Glide callback does nothing.
        if (isFinishing()) {
            return;
        }
        // Does nothing when AppManager's current activity is already a MainActivity.
        if (!(AppManager.getAppManager().currentActivity() instanceof MainActivity)) {
            //首次进入才进行跳转，或者定时器没有完成跳转
            if (!isTimerDone) {
                isTimerDone = true;
                WelcomeHelper.start(WelcomeActivity.this, null, uri);
            }
        }

    }

    /**
     * 初始化intent
     */
    private void initIntent() {
        if (getIntent() != null && getIntent().getData() != null) {
            uri = getIntent().getData();
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebRes() {
        webView.setVisibility(View.VISIBLE);
        skip.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        webView.loadUrl(Url.logURL + "/index/index");
        webView.addJavascriptInterface(this, "mindcherish");
        WelcomeHelper.setWebView(getApplicationContext(), webView);
    }

    /**
     * 查看当前是否有虚拟按键
     * @param windowManager
     * @return
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public boolean isNavigationBarShow(WindowManager windowManager) {
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        return (realHeight - height) > 0 || (realWidth - width) > 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_by_zl);
        // Injection must come before initData and initListener, because both use the injected
        // views. initData must set time before onStart builds the timer.
        x.view().inject(this);
        initIntent();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending onFinish from calling redirect on a destroyed activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart follows onCreate, so time already holds the value initData chose.
        initPauseTimer(false);
    }

}
