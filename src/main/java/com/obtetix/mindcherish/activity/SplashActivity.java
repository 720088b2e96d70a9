/*
 * Launch screen that gates startup on a consent dialog, checks connectivity and forwards to
 * WelcomeActivity. onCreate keeps any deep-link URI, restores a cached login and binds the push
 * alias. onResume shows the consent dialog while ISFIRST_SHOW_SECURITY is true and otherwise calls
 * startConnection. Confirming consent initialises the third-party SDKs and then starts the
 * connection check. A reachable network leads through initRequest to loadConfig and redirect; no
 * network shows a dialog offering system settings or a jump straight to MainActivity. The
 * deep-link URI travels with whichever screen opens next, and leaving by back sets the consent
 * flag to true again.
 */
package com.obtetix.mindcherish.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.easefun.polyv.businesssdk.PolyvCommonSDKClient;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.google.gson.Gson;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.helper.ForwardUtils;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.bean.ConfigBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.helper.SplashHelper;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.custom.dialog.CommonSecurityDialog;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_splash)
public class SplashActivity extends NormalActivity {
    private static final String TAG = "SplashActivitty";
    @ViewInject(R.id.progress_splash)
    private ProgressBar mProgressBar;
    private boolean needGuide = false;
    private boolean mHome = true;

    /**
     * Handles no messages; it exists to post and remove mProgressRun and outTimeRunnable.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Deep-link data from the launching intent, passed on later as a VIEW intent with NEW_TASK.
     */
    private Uri uri = null;

    /**
     * Acts only when is is false; the dialog is not cancelable, so the user must choose a button,
     * and it is skipped if the activity is already finishing.
     */
    private void checkNetwork(boolean is) {
        if (!is) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(false)
                        .setTitle("网络不可用").setMessage("网络连接不可用,请到系统设置中打开网络连接!");
                DialogInterface.OnClickListener o = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // -1 is DialogInterface.BUTTON_POSITIVE: the timeout is cancelled and
                        // system settings open if some activity resolves the intent, otherwise a
                        // toast is shown.
                        if (which == -1) {
                            shutdown();
                            Intent intent = new Intent("android.settings.SETTINGS");
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                ForwardUtils.systemForward(SplashActivity.this, intent);
                            } else {
                                Toast.makeText(SplashActivity.this, "无法进入设置界面", Toast.LENGTH_SHORT).show();
                            }
                        } else if (which == -2) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            if (uri != null) {
                                intent.setAction("android.intent.action.VIEW");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(uri);
                            }

                            ForwardUtils.toSkipActivity(SplashActivity.this, MainActivity.class, intent, false, -1);
                            finish();
                        }

                    }
                };
                builder.setPositiveButton("设置", o);
                builder.setNegativeButton(android.R.string.cancel, o);
                if (!isFinishing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            builder.show();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Called only from the consent listener on confirm; it configures share and login platforms,
     * the device UUID, the video SDK, the VM policy and the push and verification SDKs.
     */
    private void commonRequest() {
        Tencent.setIsPermissionGranted(true);
        Config.isJumptoAppStore = true;
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_ID", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");
        //微信 appid appsecret
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.obtetix.mindcherish.fileprovider");
        PlatformConfig.setWXFileProvider("com.obtetix.mindcherish.fileprovider");
        PlatformConfig.setSinaFileProvider("com.obtetix.mindcherish.fileprovider");
        MindApplication.getInstance().setUUID();

        initTorlevoLive();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        JPushInterface.setDebugMode(true);
        JPushInterface.init(MindApplication.singleton);
        JCollectionAuth.setAuth(MindApplication.singleton, true);
        JVerificationInterface.setDebugMode(true);
        JVerificationInterface.init(MindApplication.getInstance(), (i, s) -> Log.d("tag", "code = " + i + " msg = " + s));
    }

    private void initBindJpushAlias() {
        // Falls back to the application's user id when no account is cached.
        int account = (int) SpUtils.get("LOGIN_INFO_USERACCOUNT", 0);
        if (account == 0) {
            account = MindApplication.getInstance().getUserid();
        }
        boolean isFirst = (boolean) SpUtils.get("ISFIRST_SHOW_SECURITY", true);
        // The alias is bound only once consent was given on an earlier run, the account is
        // non-zero and the push registration id is non-empty.
        if (!isFirst) {

            String jRegistrationID = JPushInterface.getRegistrationID(this);
            Log.i("dota", "jpush registrationId =====" + jRegistrationID);
            if (account != 0 && !TextUtils.isEmpty(jRegistrationID)) {

                JPushInterface.setAlias(this, 0, "" + account);
            }
        }

    }

    private CommonSecurityDialog dialog;
    private boolean isShowDialog;

    /**
     * Confirming stores false so the dialog stays hidden on later resumes; declining stores true,
     * shows a toast and leaves the dialog open.
     */
    CommonSecurityDialog.OnCloseListener listener = new CommonSecurityDialog.OnCloseListener() {
        @Override
        public void onClick(Dialog dialog, boolean confirm) {
            SpUtils.put("ISFIRST_SHOW_SECURITY", !confirm);
            //设置业务推送重启开关
            JCollectionAuth.setAuth(MindApplication.singleton, false);
            if (confirm) {
                startConnection();
                UMConfigure.init(SplashActivity.this, "YOUR_UMENG_APP_KEY", StringUtil.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
                commonRequest();
                dialog.dismiss();
            } else {
                StringUtil.showCenterToast("同意条款后可正常使用PUOKE!");
            }
        }
    };

    /**
     * Runs on every onResume; the dialog is created once and reused. With consent already given it
     * goes straight to startConnection.
     */
    private void initCommonDialog() {
        boolean isShow = (boolean) SpUtils.get("ISFIRST_SHOW_SECURITY", true);
        isShowDialog = isShow;
        if (isShow) {
            if (dialog == null) {
                dialog = new CommonSecurityDialog(this, R.style.dialog, listener);
            }
            dialog.show();
            return;
        } else {
            startConnection();
        }
    }

    private void initData() {
        mApplication = (MindApplication) this.getApplication();
        mApplication.initCrashSave();
        initBindJpushAlias();
        // First launch is detected here before initRequest clears the first-start flag.
        if (SplashHelper.startFirst()) {
            needGuide = true;
        }
    }

    private void initIntent() {
        if (!(getIntent() == null || getIntent().getData() == null)) {
            uri = getIntent().getData();
        }
    }

    private void initLogin() {
        int account = (int) SpUtils.get("LOGIN_INFO_USERACCOUNT", 0);
        String tocken = (String) SpUtils.get("LOGIN_INFO_USERTOCKEN", "");
        Long expireTime = (Long) SpUtils.get("LOGIN_INFO_EXPIRTTIME", Long.parseLong("0"));
        // The stored expiry is in seconds and is scaled to milliseconds before comparing, e.g.
        // 2000000000 becomes 2000000000000 ms; any zero or empty field leaves the user logged out.
        if (account != 0 && !tocken.isEmpty() && expireTime != 0 && (expireTime * 1000 > System.currentTimeMillis())) {
            MindApplication.getInstance().login(); //从本地缓存中处理成登录状态
        }
    }

    /**
     * Enables debug logging, binds the live SDK to the application context, turns HTTP DNS off and
     * passes the application's config, key and iv to the VOD client.
     */
    private void initTorlevoLive() {
        PolyvCommonLog.setDebug(true); // 设置日志输出开关，正式上线时，注释掉本行，不向控制台输出日志
        PolyvCommonSDKClient commonSDk = PolyvLiveSDKClient.getInstance();
        commonSDk.initContext(MindApplication.getInstance());
        commonSDk.enableHttpDns(false); //关闭httpdns
        //加载保利威live点播进入签名
        PolyvVodSDKClient.getInstance().setConfig(MindApplication.getInstance().config, MindApplication.getInstance().aeskey, MindApplication.getInstance().iv);
    }

    private void initRequest() {
        // The config request is asynchronous, so redirect below proceeds without waiting for it.
        loadConfig();
        SplashHelper.initRubishData();
        if (SplashHelper.startFirst()) {
            SplashHelper.setStartFirst();
        }
        /**
         * 判断需要跳转哪个启动界面
         */
         redirect();
    }

    /**
     * A response with code 0 replaces the application's config. Each non-empty forum or circle tab
     * list is written to preferences as JSON, and since the key is cleared just before the empty
     * check, every such response overwrites the stored list.
     */
    private void loadConfig() {
        String url = Url.logURL + "/v1/sysconfig/get" + Url.getLoginUrl();
        Log.e("tag", "loadConfig: url = " + url);
        new Myxhttp().Get(url, null, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ConfigBean configBean = new MyGson().Gson(result, ConfigBean.class);
                if (configBean.getCode() == 0) {
                    MindApplication.getInstance().setConfigData(configBean.getData());
                    if (!(configBean.getData() == null || configBean.getData().getForum_tabs().isEmpty())) {
                        SpUtils.put("FORUM_LIST_TABS3", "");
                        String tabs = (String) SpUtils.get("FORUM_LIST_TABS3", "");
                        if (TextUtils.isEmpty(tabs)) {
                            SpUtils.put("FORUM_LIST_TABS3", new Gson().toJson(configBean.getData().getForum_tabs()));
                        }
                    }
                    if (!(configBean.getData() == null || configBean.getData().getCircle_tabs().isEmpty())) {
                        SpUtils.put("CIRCLE_LIST_TABS3", "");
                        String tabs = (String) SpUtils.get("CIRCLE_LIST_TABS3", "");
                        if (TextUtils.isEmpty(tabs)) {
                            SpUtils.put("CIRCLE_LIST_TABS3", new Gson().toJson(configBean.getData().getCircle_tabs()));
                        }
                    }
                }
            }
        });
    }

    private void redirect() {

        // Stops the timeout and the looping progress animation, and sets the bar to full before
        // navigating.
        mHandler.removeCallbacks(outTimeRunnable);
        mProgressBar.setProgress(100);
        mHandler.removeCallbacks(mProgressRun);
        // Navigation runs on a later turn of the main looper, then the splash finishes so it is
        // not kept in the back stack.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                if (uri != null) {
                    intent.setAction("android.intent.action.VIEW");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(uri);
                }
                ForwardUtils.toSkipActivity(SplashActivity.this, WelcomeActivity.class, intent, false, -1);
                finish();
            }
        });
    }
    private void startConnection() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(mProgressRun, 100);
            }
        });
        // An unconnected device gets the network dialog at once; otherwise the online probe runs
        // on a worker thread and its result is handled back on the UI thread.
        if (!NetworkUtils.isConnected()) {
            checkNetwork(false);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean is = NetworkUtils.isOnline();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (is) {
                                initRequest();
                            } else {
                                checkNetwork(false);
                            }

                        }
                    });
                }
            }).start();

        }
    }

    private MindApplication mApplication;

    @Override
    public void onBackPressed() {
        // Resets consent to true so the dialog appears again on the next launch.
        SpUtils.put("ISFIRST_SHOW_SECURITY", true);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initIntent();
        initLogin();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing mHome stops mProgressRun from rescheduling itself.
        mHome = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press resets the consent flag; back also dismisses the dialog and finishes,
        // while other keys fall through to the default handling.
        SpUtils.put("ISFIRST_SHOW_SECURITY", true);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                finish();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 控制进度条时间
     */
    Runnable mProgressRun = new Runnable() {
        @Override
        public void run() {
            if (mProgressBar.getProgress() >= 99) {
                mProgressBar.setProgress(1);
            }
            mProgressBar.incrementProgressBy(1);
            if (mHome) {
                mHandler.postDelayed(mProgressRun, 100);
            }
        }
    };

    /**
     * 自定义一个runnable
     */
    private Runnable outTimeRunnable = new Runnable() {
        @Override
        public void run() {
            redirect();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The consent check sits in onResume, so it runs again each time the screen returns to the
        // foreground.
        initCommonDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 取消超时跳转
     */
    public void shutdown() {
        // Used before leaving for system settings, so a pending timeout cannot redirect in the
        // meantime.
        mHandler.removeCallbacks(outTimeRunnable);
    }
}
