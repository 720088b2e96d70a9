/*
 * Acts as the process-wide application object. On start it sets up xUtils and AppManager and
 * restores the chosen server environment into the static Url fields. It initialises the
 * third-party SDKs only once the user has accepted the privacy terms. It holds the login state,
 * with the user id and token mirrored into SpUtils under LOGIN_INFO_* keys, a pending destination
 * to open after login, and in-memory values that screens share through getInstance(). Lazily built
 * clients (the WeChat API and the Qiniu UploadManager) are cached here, and changeEven drops the
 * upload manager so the next call rebuilds it for the new server.
 */
package com.obtetix.mindcherish;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.easefun.polyv.businesssdk.PolyvCommonSDKClient;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.bean.data.ConfigData;
import com.obtetix.mindcherish.bean.data.LoginUserData;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;
import com.obtetix.mindcherish.constant.Constants;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.Installation;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.StringUtil;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;

import org.xutils.x;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用入口：登录状态、全局数据、服务器环境与 SDK 初始化
 */
public class MindApplication extends Application {

    private static final String TAG = "MindApplication";

    /**
     * Set in onCreate, so getInstance() returns null until the application object has been
     * created.
     */
    public static MindApplication singleton;
    /**
     * Holds the application context rather than an activity, so static users of it do not keep a
     * screen alive.
     */
    public static Context mContext;
    /**
     * WebView 是否第一次加载
     */
    public static Boolean WEBVIEW_ISFIRST_START = true;

    /**
     * These three are static, unlike the other login fields, so they are reached through static
     * accessors; clearLoginData still resets login_mode and expertName.
     */
    private static String login_mode = "";
    private static String expertName = "";
    /**
     * Filled by setUUID from Installation.id when initSdk runs; it stays empty until then, so
     * getUUID can return "" early in a session.
     */
    private static String uuid = "";

    /**
     * 保利威点播加密串（占位）
     */
    public String config = "YOUR_POLYV_CONFIG";
    /**
     * Passed together with config and iv to the Polyv VOD client in initSdk.
     */
    public String aeskey = "YOUR_POLYV_AESKEY";
    public String iv = "YOUR_POLYV_IV";

    /**
     * Only ever set to true by setNeedRestart; nothing in this class reads it or resets it.
     */
    public boolean needRestart = false;

    // 登录状态
    private int userid = 0;
    private String usertoken = "";
    /**
     * Kept in memory only: unlike userid and usertoken it is not written to SpUtils, so login()
     * does not restore it after a restart.
     */
    private String userName = "";
    private boolean loginOutClickable = false;
    private boolean getPhoneCode = false;

    // 登录前要打开的页面，登录后由 restartBeforeLogin 打开
    private Class<?> activityBeforeLogin;
    private String idBeforeLogin;
    private String typeBeforeLogin;
    private String titleBeforeLogin;

    // 全局数据
    private ConfigData configData;
    /**
     * Shared values passed between screens; they live only in memory, are lost when the process
     * dies, and clearLoginData leaves them untouched.
     */
    private int notifyAmount = 0;
    private String searchHintText = "";
    private String searchHintUrl = "";
    private String createTag = "";
    private String[] mTitles;
    private HashMap<String, String> resotedMap;
    private Map<String, List<ClassifyRows>> map;
    private String rewardTitle = "";
    private float overage;
    private int findDynamicCirclePage = 1;
    private String jsonStrLiveRecomd;

    private IWXAPI mWeixinApi;
    private UploadManager uploadManager;
    /**
     * Guards initCrashSave so the crash handler is installed at most once per process and never
     * chains to itself.
     */
    private boolean crashSaveInited = false;

    public static MindApplication getInstance() {
        return singleton;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        singleton = this;
        mContext = getApplicationContext();
        // xUtils is initialised first so that activities using x.view() injection and the xUtils
        // HTTP helpers find it ready.
        x.Ext.init(this);
        AppManager.init(this);
        // Restores the environment chosen earlier; with nothing stored the state is "" and
        // changeEven falls through to the release URLs, and the dev address is stored under the
        // dev-state key plus "_URL".
        String state = (String) SpUtils.get(Constants.MINDCHERISH_VERTION_STATE, "");
        changeEven(state, (String) SpUtils.get(Constants.MINDCHERISH_VERTION_STATE_DEV + "_URL", ""));
        // 之前已在 SplashActivity 同意过隐私条款，启动时直接初始化各 SDK
        if (!(boolean) SpUtils.get("ISFIRST_SHOW_SECURITY", true)) {
            // The flag defaults to true, so on a first install the SDKs are not initialised here
            // and wait for the consent path in the splash screen.
            initSdk();
        }
    }

    /**
     * 与 SplashActivity 同意条款后的初始化相同
     */
    private void initSdk() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", StringUtil.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        Tencent.setIsPermissionGranted(true);
        Config.isJumptoAppStore = true;
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_ID", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.obtetix.mindcherish.fileprovider");
        PlatformConfig.setWXFileProvider("com.obtetix.mindcherish.fileprovider");
        PlatformConfig.setSinaFileProvider("com.obtetix.mindcherish.fileprovider");
        // Runs before the Polyv and push SDKs start, so getUUID already returns the installation
        // id when they or later screens ask for it.
        setUUID();
        PolyvCommonSDKClient commonSDk = PolyvLiveSDKClient.getInstance();
        commonSDk.initContext(this);
        commonSDk.enableHttpDns(false);
        PolyvVodSDKClient.getInstance().setConfig(config, aeskey, iv);
        JPushInterface.init(this);
        JCollectionAuth.setAuth(this, true);
        // The callback only logs the result code and message; a failed init does not stop the rest
        // of start-up.
        JVerificationInterface.init(this, (i, s) -> Log.d(TAG, "code = " + i + " msg = " + s));
    }

    /**
     * 切换服务器环境：release 正式、pre 预发布、debug 测试、dev 开发（地址为 devUrl）；其他值按正式处理
     */
    public void changeEven(String state, String devUrl) {
        // Dev is chosen only when devUrl is non-empty; a dev state with an empty URL matches none
        // of the later branches and lands on release. shareUrl keeps just the authority of devUrl,
        // the host and an optional port, with no scheme or path.
        if (Constants.MINDCHERISH_VERTION_STATE_DEV.equals(state) && !TextUtils.isEmpty(devUrl)) {
            Url.logURL = devUrl;
            Url.webViewUrl = devUrl;
            Url.shareUrl = Uri.parse(devUrl).getAuthority();
            Url.userAgentString = " APP_NAME/mindcherish; APP_ENV/dev";
        } else if (Constants.MINDCHERISH_VERTION_STATE_DEBUG.equals(state)) {
            Url.logURL = "https://test-api.mindcherish.com";
            Url.webViewUrl = "https://test-h5.mindcherish.com";
            Url.shareUrl = "test-h5.mindcherish.com";
            Url.userAgentString = " APP_NAME/mindcherish; APP_ENV/test";
        } else if (Constants.MINDCHERISH_VERTION_STATE_PRE.equals(state)) {
            Url.logURL = "https://pre-api.mindcherish.com";
            Url.webViewUrl = "https://pre-h5.mindcherish.com";
            Url.shareUrl = "pre-h5.mindcherish.com";
            Url.userAgentString = " APP_NAME/mindcherish; APP_ENV/pre";
        } else {
            Url.logURL = "https://api.mindcherish.com";
            Url.webViewUrl = "https://h5.mindcherish.com";
            Url.shareUrl = "h5.mindcherish.com";
            Url.userAgentString = " APP_NAME/mindcherish";
        }
        // Dropped so that the next getUploadManager call rebuilds it, because the upload zone
        // depends on the current logURL.
        uploadManager = null;
    }

    /**
     * 登录成功：保存用户与令牌，并写入本地（LOGIN_INFO_*）供下次启动恢复
     */
    public void login(LoginUserData data) {
        // Both setters also write to SpUtils, which is what lets login() restore the session on a
        // later start.
        setUserid(data.getUser_id());
        setUsertoken(data.getUser_token());
        SpUtils.put("LOGIN_INFO_EXPIRTTIME", data.getExpire_time());
    }

    /**
     * 从本地缓存的 LOGIN_INFO_* 恢复登录状态
     */
    public void login() {
        // After clearLoginData the defaults 0 and "" come back, so isLogin() then reports logged
        // out.
        userid = (int) SpUtils.get("LOGIN_INFO_USERACCOUNT", 0);
        usertoken = (String) SpUtils.get("LOGIN_INFO_USERTOCKEN", "");
    }

    /**
     * outLogin, initLoginOutClearData and initLoginOutClearDataByZl all perform the same clearing.
     */
    public void outLogin() {
        clearLoginData();
    }

    public void initLoginOutClearData() {
        clearLoginData();
    }

    public void initLoginOutClearDataByZl() {
        clearLoginData();
    }

    /**
     * Resets the in-memory login fields and removes the three LOGIN_INFO_* keys; the UUID, the
     * pending destination and the shared global data are kept.
     */
    private void clearLoginData() {
        userid = 0;
        usertoken = "";
        userName = "";
        expertName = "";
        login_mode = "";
        SpUtils.remove(this, "LOGIN_INFO_USERACCOUNT");
        SpUtils.remove(this, "LOGIN_INFO_USERTOCKEN");
        SpUtils.remove(this, "LOGIN_INFO_EXPIRTTIME");
    }

    public boolean isLogin() {
        // Both parts are required: a stored id with an empty token, for example 5 and "", counts
        // as logged out.
        return userid != 0 && !TextUtils.isEmpty(usertoken);
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
        SpUtils.put("LOGIN_INFO_USERACCOUNT", userid);
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
        SpUtils.put("LOGIN_INFO_USERTOCKEN", usertoken);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public static String getLogin_mode() {
        return login_mode;
    }

    public static void setLogin_mode(String login_mode) {
        MindApplication.login_mode = login_mode;
    }

    public static String getExpertName() {
        return expertName;
    }

    public static void setExpertName(String expertName) {
        MindApplication.expertName = expertName;
    }

    public static String getUUID() {
        return uuid;
    }

    public void setUUID() {
        uuid = Installation.id(this);
    }

    public void setLoginOutClickable(boolean loginOutClickable) {
        this.loginOutClickable = loginOutClickable;
    }

    public void setNeedRestart() {
        needRestart = true;
    }

    public boolean isGetPhoneCode() {
        return getPhoneCode;
    }

    public void setGetPhoneCode(boolean getPhoneCode) {
        this.getPhoneCode = getPhoneCode;
    }

    public void setActivityBeforeLogin(Class<?> activity, String id, String type) {
        // The title defaults to null, which only matters for destinations that read a "title" or
        // "name" extra.
        setActivityBeforeLogin(activity, id, type, null);
    }

    /**
     * 记下登录前要去的页面，登录成功后由 restartBeforeLogin 打开
     */
    public void setActivityBeforeLogin(Class<?> activity, String id, String type, String title) {
        activityBeforeLogin = activity;
        idBeforeLogin = id;
        typeBeforeLogin = type;
        titleBeforeLogin = title;
    }

    /**
     * 打开登录前记下的页面（每个页面按自己读取的键带上参数），然后清除
     */
    public void restartBeforeLogin() {
        // With nothing pending, for example on a second call after a successful one, this returns
        // without starting anything.
        if (activityBeforeLogin == null) {
            return;
        }
        Intent intent = new Intent(this, activityBeforeLogin);
        // Needed because the start comes from the application context, not from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Matched by simple class name, so renaming one of these activities silently moves it to
        // the default "id" and "type" extras.
        switch (activityBeforeLogin.getSimpleName()) {
            case "SpecialDetailActivity":
                intent.putExtra("specialId", idBeforeLogin);
                break;
            case "ZDClassifyActivity":
                intent.putExtra("id", idBeforeLogin);
                intent.putExtra("name", titleBeforeLogin);
                break;
            case "ZDAnswerTextActivity":
                intent.putExtra("qid", idBeforeLogin);
                intent.putExtra("selectType", typeBeforeLogin);
                intent.putExtra("title", titleBeforeLogin);
                break;
            default:
                intent.putExtra("id", idBeforeLogin);
                intent.putExtra("type", typeBeforeLogin);
                break;
        }
        // Cleared before startActivity, so the stored destination is used at most once even if the
        // start throws.
        activityBeforeLogin = null;
        idBeforeLogin = null;
        typeBeforeLogin = null;
        titleBeforeLogin = null;
        startActivity(intent);
    }

    public ConfigData getConfigData() {
        return configData;
    }

    public void setConfigData(ConfigData configData) {
        this.configData = configData;
    }

    public int getNotifyAmount() {
        return notifyAmount;
    }

    public void setNotifyAmount(int notifyAmount) {
        this.notifyAmount = notifyAmount;
    }

    public String getSearchHintText() {
        return searchHintText;
    }

    public void setSearchHintText(String searchHintText) {
        this.searchHintText = searchHintText;
    }

    public String getSearchHintUrl() {
        return searchHintUrl;
    }

    public void setSearchHintUrl(String searchHintUrl) {
        this.searchHintUrl = searchHintUrl;
    }

    public String getCreateTag() {
        return createTag;
    }

    public void setCreateTag(String createTag) {
        this.createTag = createTag;
    }

    public String[] getmTitles() {
        return mTitles;
    }

    public void setmTitles(String[] mTitles) {
        this.mTitles = mTitles;
    }

    public HashMap<String, String> getResotedMap() {
        return resotedMap;
    }

    public void setResotedMap(HashMap<String, String> resotedMap) {
        this.resotedMap = resotedMap;
    }

    public Map<String, List<ClassifyRows>> getMap() {
        return map;
    }

    public void setMap(Map<String, List<ClassifyRows>> map) {
        this.map = map;
    }

    public String getRewardTitle() {
        return rewardTitle;
    }

    public void setRewardTitle(String rewardTitle) {
        this.rewardTitle = rewardTitle;
    }

    public void setOverage(float overage) {
        this.overage = overage;
    }

    public int getFindDynamicCirclePage() {
        return findDynamicCirclePage;
    }

    public void setFindDynamicCirclePage(int findDynamicCirclePage) {
        this.findDynamicCirclePage = findDynamicCirclePage;
    }

    public String getJsonStrLiveRecomd() {
        return jsonStrLiveRecomd;
    }

    public IWXAPI getmWeixinApi() {
        // Created and registered with Constants.APP_ID on first use, then reused for the life of
        // the process.
        if (mWeixinApi == null) {
            mWeixinApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true);
            mWeixinApi.registerApp(Constants.APP_ID);
        }
        return mWeixinApi;
    }

    /**
     * 七牛上传；开发环境上传到开发服务器
     */
    public UploadManager getUploadManager() {
        if (uploadManager == null) {
            Configuration.Builder builder = new Configuration.Builder();
            // Checks the environment stored in SpUtils, not the state last passed to changeEven.
            // In dev the upload host becomes the authority of Url.logURL over plain HTTP; every
            // other environment uses the builder defaults.
            if (Constants.MINDCHERISH_VERTION_STATE_DEV.equals(SpUtils.get(Constants.MINDCHERISH_VERTION_STATE, ""))) {
                builder.zone(new FixedZone(new String[]{Uri.parse(Url.logURL).getAuthority()})).useHttps(false);
                com.qiniu.android.collect.Config.isUpload = false;
            }
            uploadManager = new UploadManager(builder.build());
        }
        return uploadManager;
    }

    public NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public String getVersionName(Context context) {
        try {
            // Returns "" when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 崩溃时把异常写入 files/crash 目录，再交给原来的处理器
     */
    public void initCrashSave() {
        if (crashSaveInited) {
            return;
        }
        crashSaveInited = true;
        // Captured before replacing it, so every crash is still passed on to the handler that was
        // installed before.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
            try {
                File dir = new File(getFilesDir(), "crash");
                dir.mkdirs();
                // Writes one file per crash, named by the current time in milliseconds, for
                // example crash-<millis>.log under files/crash.
                PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".log")));
                ex.printStackTrace(writer);
                writer.close();
            } catch (Exception e) {
                // A failure to write is only logged; the exception is still forwarded below.
                Log.e(TAG, "save crash failed", e);
            }
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            }
        });
    }
}
