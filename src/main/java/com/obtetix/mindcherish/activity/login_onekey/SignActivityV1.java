/*
 * Runs a one-tap phone-number login through the JVerification SDK, with a WeChat login offered on
 * the same page. onCreate checks that the environment supports verification, then fetches a token
 * and runs pre-login before toYiJian opens the SDK's authorization page, styled by
 * getFullScreenPortraitConfig. A successful login posts the operator token to the login endpoint
 * and enters the main screen. A failure at any step finishes this activity and opens
 * SignActivity's phone-number page instead. The page's WeChat icon works only after the privacy
 * checkbox is ticked, which the page event listener records in isChecked. It then runs Umeng OAuth
 * and the profile fetch, posts the openid and token to the same endpoint, and downloads the user's
 * profile into the local database before choosing between phone binding and the main screen.
 */
package com.obtetix.mindcherish.activity.login_onekey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.CtLoginActivity;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.MySingleDB;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.BindTelActivityV1;
import com.obtetix.mindcherish.activity.SignActivity;
import com.obtetix.mindcherish.activity.user.activity.UserSettingActivity;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.bean.LoginBean;
import com.obtetix.mindcherish.bean.MyInfoBean;
import com.obtetix.mindcherish.bean.WechatUserBean;
import com.obtetix.mindcherish.bean.data.LoginUserData;
import com.obtetix.mindcherish.bean.data.MyInfoData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.helper.BaiduStatServiceEventHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.ScreenUtils;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.DbManager;
import org.xutils.x;

/**
 * 一键登陆
 */
public class SignActivityV1 extends NormalActivity {

    /**
     * Intent extra key under which startLogin stores the caller's login type; nothing in this
     * class reads it back.
     */
    public static final String SELECTTYPE = "selectType";

    /**
     * Result codes compared against the SDK callbacks: 2000 is checked for getToken and 6000 to
     * 6002 for loginAuth, while pre-login success is tested against the literal 7000 in
     * toGetYuYueCode.
     */
    public static final int FETCH_TOKEN_SUCCESS = 2000;//获取token成功
    public static final int CODE_LOGIN_SUCCESS = 6000;//登录成功 回调
    public static final int CODE_LOGIN_FAILED = 6001;//登录失败 回调
    public static final int CODE_LOGIN_CANCELD = 6002;//手动关闭授权页

    /**
     * Request body for the WeChat login, rebuilt by each bindWechat call and handed to logIn.
     */
    private Map<String, Object> postMap;
    /**
     * Database handle taken when the activity is constructed; downLoadInfo replaces the cached
     * MyInfoData record through it.
     */
    private DbManager db = MySingleDB.getDb();
    /**
     * Static, so one instance is created lazily by getWechatJson and shared by every instance of
     * this activity.
     */
    private static Gson gson;
    /**
     * Static handle reassigned by bindSDK and by umAuthListener.onComplete to the UMShareAPI of
     * the current activity.
     */
    private static UMShareAPI umShareAPI;
    private String sdkData;
    private boolean isShowPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception from the orientation request is swallowed so the login flow still starts.
        try {
            //设置为竖屏模式
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e){}

        // Registered before the early exits; each exit calls finish, and onDestroy unregisters.
        EventBus.getDefault().register(this);

        // 判断当前环境是否支持认证，不支持则回到手机号登录页
        if (!checkYiJianLogin()) {
            // Unsupported environment: close this page and hand the user to the phone-number login
            // with type "login".
            finish();
            SignActivity.startLogin(this, "login");
            return;
        }

        // 防止连续点击
        if(DoubleClickUtils.isFastDoubleClick()){
            finish();
            return;
        }

        // The dialog is hidden either in the getToken failure branch or in the preLogin callback,
        // whichever ends this chain.
        showProgressDialogByZL();
        // The page style is installed here, before the token and pre-login steps, so it is in
        // place by the time toYiJian opens the page.
        setUIConfig(this);
        Log.e("tag"," JVerificationInterface.getToken ");
        // 5000 ms timeout; only code 2000 moves on to pre-login, and every other code hides the
        // dialog and falls back to the phone-number page.
        JVerificationInterface.getToken(this, 5000, (code, token , operator) -> {
            Log.e("tag", "code= " + code + ", operator=" + operator);
            if (code == FETCH_TOKEN_SUCCESS) {
                // 预登录
                toGetYuYueCode(this);
            } else {
                hideProgressDialogByZL();
                finish();
                SignActivity.startLogin(this, "login");
            }
        });
    }

    /**
     * Static launcher; NEW_TASK lets a non-Activity context start it, and if startActivity throws
     * AndroidRuntimeException the flags are reset to NEW_TASK alone and the launch is retried
     * once.
     */
    public static void startLogin(Context context, String type) {
        Intent intent = new Intent(context, SignActivityV1.class);
        intent.putExtra(SELECTTYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (AndroidRuntimeException e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * 获取预登陆码
     */
    private void toGetYuYueCode(NormalActivity activity) {
        // 3000 ms timeout; the progress dialog is hidden before the result is checked, so it
        // closes on both paths, and a failed pre-login clears the SDK cache before falling back.
        JVerificationInterface.preLogin(activity, 3000, (code, content) -> {
            hideProgressDialogByZL();
            Log.e("tag", "[" + code + "] message=" + content);
            if (code == 7000) {
                // 预登录码获取成功
                toYiJian(activity);
            } else {
                // 清除预登录码
                JVerificationInterface.clearPreLoginCache();
                finish();
                SignActivity.startLogin(activity, "login");
            }
        });
    }

    /**
     * 一键登录
     */
    private void toYiJian(NormalActivity activity) {
        // The result is handled on the UI thread because its branches start activities and finish
        // this one; codes other than 6000, 6001 and 6002 are ignored and leave this activity open.
        JVerificationInterface.loginAuth(activity, false, (code, token, operator) -> {
            Log.e("tag", "onResult: code=" + code + ",operator=" + operator);
            activity.runOnUiThread(() -> {
                if (code == CODE_LOGIN_SUCCESS) {
                    // TOKEN 获取成功
                    BaiduStatServiceEventHelper.statService(SignActivityV1.this, "PK_Event_OneClickSignInButton");
                    yijianLogin(activity, token);
                    Log.e("tag", "onResult: loginSuccess 请求成功后 并把承载的Activity销毁掉");
                } else if (code == CODE_LOGIN_CANCELD) {
                    Log.e("tag", "onResult: loginError 取消 并把承载的Activity销毁掉，同时清除一些常量");
                    // A manual close clears the application's needRestart flag and only finishes,
                    // without opening the phone-number page.
                    MindApplication.getInstance().needRestart = false;
                    finish();
                } else if (code == CODE_LOGIN_FAILED) {
                    Log.e("tag", "onResult: loginError 失败 并把承载的Activity销毁掉");
                    finish();
                    SignActivity.startLogin(activity, "login");
                }
            });
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Log.e("tag", "[onEvent]. [" + cmd + "]message=" + msg);
                if (1 == cmd) {
                    /**
                     * cmd = 1 为点击返回事件
                     */
                    finish();
                } else if (2 == cmd) {
                    /**
                     * cmd = 2 为 点击Checkbox事件
                     */
                    isChecked = false;
                } else if (6 == cmd) {
                    /**
                     * cmd = 6, 点击checkbox选中事件
                     */
                    isChecked = true;
                } else if (7 == cmd) {
                    /**
                     * cmd = 7, 点击checkbox未选中事件
                     */
                    isChecked = false;
                }
            }
        });
    }


    /**
     * 一键登陆
     */
    private void yijianLogin(Activity activity, String token) {

        // Form body for the one-tap login; remember is sent as the string "1", and registration_id
        // is the JPush registration ID of this device.
        Map<String, Object> map = new HashMap<>();
        String url = Url.logURL + "/v1/account/login2" + new Url().getLoginUrl();
        map.put("phone_token", token); //一键登陆的token，
        map.put("remember", "1");
        map.put("registration_id", JPushInterface.getRegistrationID(activity));
        // onError and onFinished only call super, so a network failure shows nothing here; the
        // progress dialog was already hidden in toGetYuYueCode.
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    LoginBean loginBean = new MyGson().Gson(result, LoginBean.class);
                    // Code 0 means success: the login mode is stored, setLogin enters the main
                    // screen, and the mode is stored again, or set to "" when absent; with mode
                    // "register", UserSettingActivity is also started on top of MainActivity. Any
                    // other code shows the server's msg in a dialog.
                    if (loginBean.getCode() == 0) {
                        if (null != loginBean.getData() && loginBean.getData().getLogin_mode() != null)
                            MindApplication.setLogin_mode(loginBean.getData().getLogin_mode());

                        LoginUserData loginUserData = loginBean.getData();
                        setLogin(loginUserData);
                        if (loginBean.getData() != null && null != loginBean.getData().getLogin_mode())
                            MindApplication.setLogin_mode(loginBean.getData().getLogin_mode());
                        else MindApplication.setLogin_mode("");

                        if (loginBean.getData() != null && null != loginBean.getData().getLogin_mode() && loginBean.getData().getLogin_mode().equals("register")) {
                            Intent intent = new Intent(activity, UserSettingActivity.class);
                            activity.startActivity(intent);
                        }
                    } else {
                        setErrorMSG(loginBean.getMsg(), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 本机号码一键登录授权页面设置,在调用loginAuth前调用
     */
    private void setUIConfig(Activity activity) {

        JVerifyUIConfig uiConfig = getFullScreenPortraitConfig(activity);

        // 参数1：配置界面的config； 参数2可以传null
        JVerificationInterface.setCustomUIWithConfig(uiConfig, null);
    }

    /**
     * 错误提示弹窗
     */
    private void setErrorMSG(String code, View editText) {
        NormalUtils.HideKeyboard(editText);
        Log.e("tag", "当前线程 是 " + Thread.currentThread().getName());
        // The dialog is attached to the SDK's CtLoginActivity instance, found through AppManager,
        // so it appears over the authorization page rather than this activity; both buttons do
        // nothing beyond closing it.
        Activity activity = AppManager.getActivity(CtLoginActivity.class);
        NormalDialog normalDialog = new NormalDialog(activity, null, code, "", "确定", new NormalDialog.onSimplyClick() {
            @Override
            public void OnFail() {

            }

            @Override
            public void OnSure(String val) {

            }
        });
        normalDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to Umeng so the WeChat OAuth started by bindSDK can deliver
        // its result to umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 微信登陆
     */
    private void bindSDkByZl() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        MindApplication.getInstance().getmWeixinApi().sendReq(req);
    }

    /**
     * 第三方授权回调
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            umShareAPI = UMShareAPI.get(SignActivityV1.this);
            umShareAPI.getPlatformInfo(SignActivityV1.this, share_media, umAuthListener1);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            throwable.printStackTrace();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * 获取平台用户信息回调
     */
    private UMAuthListener umAuthListener1 = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (share_media == SHARE_MEDIA.WEIXIN) {
                bindWechat(map);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            throwable.printStackTrace();
            String msg = getResources().getString(R.string.get_weixin_login_msg_failure);
            Toast.makeText(SignActivityV1.this, msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            String msg = getResources().getString(R.string.get_weixin_login_msg_cancel);
            Toast.makeText(SignActivityV1.this, msg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 删除授权回调
     */
    private UMAuthListener deletAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        }


        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            throwable.printStackTrace();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * 绑定第三方平台
     */
    public void bindSDK(SHARE_MEDIA share_media) {

        // The OAuth request always targets WeChat and starts only when the WeChat app is
        // installed, otherwise nothing happens and no message is shown; any stored authorization
        // for share_media is deleted right after the request is issued.
        umShareAPI = UMShareAPI.get(SignActivityV1.this);

        if (umShareAPI.isInstall((Activity) SignActivityV1.this, SHARE_MEDIA.WEIXIN)) {
            umShareAPI.doOauthVerify(SignActivityV1.this, SHARE_MEDIA.WEIXIN, umAuthListener);
        }
        if (umShareAPI.isAuthorize((Activity) SignActivityV1.this, share_media)) {
            umShareAPI.deleteOauth((Activity) SignActivityV1.this, share_media, deletAuthListener);
        }


    }

    /**
     * 微信绑定
     */
    public void bindWechat(Map<String, String> map) {
        // Reads openid and accessToken from the Umeng profile map; unlike yijianLogin, remember is
        // sent here as the Integer 1.
        sdkData = getWechatJson(map);
        postMap = new HashMap<>();
        postMap.put("oauth2_sdk", "wxApp");
        postMap.put("oauth2_openid", map.get("openid"));
        postMap.put("oauth2_token", map.get("accessToken"));
        postMap.put("remember", 1);
        postMap.put("registration_id", JPushInterface.getRegistrationID(SignActivityV1.this));
        logIn(postMap);
    }

    /**
     * 微信用户信息转json
     */
    private static String getWechatJson(Map<String, String> map) {
        // Each part is set only when both of its keys are non-null; for example, a map with openid
        // and uid but no name produces JSON carrying binddata alone.
        WechatUserBean enity = new WechatUserBean();
        if (map.get("openid") != null && map.get("uid") != null) {
            enity.setBinddata(new WechatUserBean.WechatBindData(map.get("openid"), map.get("uid")));
        }
        if (map.get("name") != null && map.get("iconurl") != null) {
            enity.setRegdata(new WechatUserBean.WechatRegData(map.get("name"), map.get("iconurl")));
        }
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(enity);

    }

    /**
     * 登录
     */
    private void logIn(final Map<String, Object> map) {
        // onFinished hides the progress dialog through hideProgressDialogByZL after both success
        // and error, and a network error also shows a retry toast.
        showProgressDialog();
        String url = Url.logURL + "/v1/account/login2" + Url.getLoginUrl();
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                Toast.makeText(SignActivityV1.this, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideProgressDialogByZL();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    LoginBean loginBean = new MyGson().Gson(result, LoginBean.class);
                    // On code 0 setLoginByZl records the session without navigating, and
                    // downLoadInfo then picks the next screen. Code 403 is ignored silently, code
                    // 6 shows a "user does not exist" toast, and any other code shows the server's
                    // msg in a dialog.
                    if (loginBean.getCode() == 0) {
                        if (null != loginBean.getData() && loginBean.getData().getLogin_mode() != null)
                            MindApplication.setLogin_mode(loginBean.getData().getLogin_mode());

                        LoginUserData loginUserData = loginBean.getData();
                        setLoginByZl(loginUserData);
                        if (loginBean.getData() != null && null != loginBean.getData().getLogin_mode())
                            MindApplication.setLogin_mode(loginBean.getData().getLogin_mode());
                        else MindApplication.setLogin_mode("");

                        downLoadInfo(loginUserData);
                    } else if (loginBean.getCode() != 403) {
                        if (loginBean.getCode() == 6) {
                            Toast.makeText(SignActivityV1.this, "不存在的用户", Toast.LENGTH_SHORT).show();
                        } else {
                            setErrorMSG(loginBean.getMsg(), null);
                        }
                    }
                } catch (Exception e) {
                    Log.e("tag", "e 是 " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void downLoadInfo(LoginUserData userdata) {
        // GET with mode=index; onFinished only calls super, and errors are left to MyCallBack's
        // defaults.
        String url = Url.logURL + "/v1/user/get" + Url.getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("mode", "index");
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    MyInfoBean data = new MyGson().Gson(result, MyInfoBean.class);
                    // The cached profile row is deleted before the response code is checked, so a
                    // non-zero code leaves the database with no MyInfoData.
                    MyInfoData myinfdata = db.findFirst(MyInfoData.class);
                    if (myinfdata != null) {
                        db.delete(MyInfoData.class);
                    }
                    if (data.getCode() == 0) {
                        MindApplication.setExpertName(data.getData().getExpert_level_name());
                        MyInfoData myInfoData = data.getData();
                        MyInfoData.UserStatusBean myInfoUserstat = myInfoData.getUserstat();
                        db.saveOrUpdate(myInfoData);
                        db.saveOrUpdate(myInfoUserstat);
                        // Integer.parseInt throws on a non-numeric id; the catch then swallows it
                        // and no screen is opened.
                        MindApplication.getInstance().setUserid(Integer.parseInt(myInfoData.getId()));
                        MindApplication.getInstance().setUserName(myInfoData.getUsername());

                        // An empty phone number with no bind page already open leads to bindTelV1;
                        // for example, an empty tel while BindTelActivityV1 is already open falls
                        // through to setLogin.
                        if (TextUtils.isEmpty(myInfoData.getTel()) && !AppManager.getAppManager().hasActivity(BindTelActivityV1.class)) {
                            bindTelV1();
                        } else setLogin(userdata);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定手机号
     */
    private void bindTelV1() {
        // The bind page receives the current login mode; the SDK's authorization page is dismissed
        // with an ignored callback, and this activity finishes.
        Intent intent = new Intent(this, BindTelActivityV1.class);
        String login_mode = MindApplication.getLogin_mode();
        intent.putExtra("login_mode", login_mode);
        startActivity(intent);
        // 关闭一键登录授权页
        JVerificationInterface.dismissLoginAuthActivity(false, new RequestCallback<String>() {
            @Override
            public void onResult(int i, String s) {

            }
        });

        finish();
    }

    /**
     * 进入主页
     */
    public void setLogin(LoginUserData loginUserData) {
        // Records the session, opens MainActivity, runs the application's restartBeforeLogin and
        // refreshes the main tab data; this activity is not finished here.
        MindApplication.getInstance().login(loginUserData);
        startActivity(new Intent(this, MainActivity.class));
        MindApplication.getInstance().restartBeforeLogin();
        SkipHelper.refreshMainTabDataList("onRefresh", "main");
    }

    /**
     * Only records the session; the WeChat path uses it so downLoadInfo can decide whether to go
     * to phone binding or to the main screen.
     */
    public void setLoginByZl(LoginUserData loginUserData) {
        MindApplication.getInstance().login(loginUserData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseProgressDialogEvent(CloseProgressDialogEvent msg_) {
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on both paths; when logged in, MainActivity is started only if it is
        // not already open, and the other activities are closed through AppManager.
        // super.onBackPressed is never called.
        setResult(Activity.RESULT_OK);
        if (MindApplication.getInstance().isLogin()) {
            if (!AppManager.getAppManager().hasActivity(MainActivity.class)) {
                Intent intent = new Intent(this, MainActivity.class);
                this.startActivity(intent);
            }
            MindApplication.getInstance().setNeedRestart();
            AppManager.getAppManager().finishOtherActivity2();
        } else {
            finish();
        }
    }

    /**
     * 判断 是否支持认证
     */
    private static boolean checkYiJianLogin() {
        // 判断当前环境是否支持认证
        if (!JVerificationInterface.checkVerifyEnable(MindApplication.getInstance())) {
            // Checked against the application context; on failure this only logs, and the caller
            // handles the fallback.
            Log.e("tag", "[2016],msg = 当前网络环境不支持认证");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除预登陆码
        JVerificationInterface.clearPreLoginCache();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rounds half up; for example, 45 dp at density 2.75 gives 123.75 + 0.5 = 124.25, which
     * becomes 124 px. If the resources cannot be read, dp is returned unscaled.
     */
    private int dp2Pix(Context context, float dp) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        return (int) (dp * density + 0.5f);
    }

    /**
     * Starts false, so the WeChat icon stays blocked until the page reports event 6.
     */
    private boolean isChecked = false; //当前勾选框的状态

    /**
     * Lays the page out top-down: logo at offset 60, number at 168, slogan at 208, hint text at a
     * 264 dp margin, button at 288, the other-number link at a 352 dp margin, and the WeChat row
     * 92 dp above the bottom. Builder offsets are passed raw, while custom views are converted
     * with dp2Pix.
     */
    private JVerifyUIConfig getFullScreenPortraitConfig(Activity activity) {

        // Both agreement pages are built from Url.webViewUrl and differ only in the type
        // parameter.
        String yonghu = Url.webViewUrl + "/doc/index?type=m_xieyi";
        String yinsi = Url.webViewUrl + "/doc/index?type=m_xieyi_yinsizhengce";
        JVerifyUIConfig.Builder portraitBuilder = new JVerifyUIConfig.Builder();

        // 状态栏
        portraitBuilder.setStatusBarColorWithNav(true);
        portraitBuilder.setStatusBarDarkMode(true);

        portraitBuilder.setStatusBarTransparent(true);
        //设置授权页面slogan的textview属性
        int sloganTextColor = 0xffA6A9B6;
        int sloganOffsetY = 208;
        portraitBuilder.setSloganTextColor(sloganTextColor);
        portraitBuilder.setSloganTextSize(12);
        portraitBuilder.setSloganOffsetY(sloganOffsetY);

        // logoofset Y 图标位置
        int logoOffsetY = 60;
        portraitBuilder.setLogoOffsetY(logoOffsetY);

        // Number位置距离顶部高度
        int numberOffsetY = 168;
        portraitBuilder.setNumFieldOffsetY(numberOffsetY);

        //是否设置号码的显示粗细，true为粗体，false为细体 ,默认false
        portraitBuilder.setNumberTextBold(true);

        // 获取手机号 字体大小
        portraitBuilder.setNumberSize(28);

        // 设置logo图片
        portraitBuilder.setLogoImgPath("icon_login_1");

        portraitBuilder.setNavTransparent(true);

        portraitBuilder.setNavReturnImgPath("btn_back1");

        portraitBuilder.setCheckedImgPath(null);

        portraitBuilder.setNumberColor(0xff222328);

        //  登录按钮图片
        portraitBuilder.setLogBtnImgPath("selector_btn_normal");
        portraitBuilder.setLogBtnTextColor(Color.WHITE);
        portraitBuilder.setLogBtnTextSize(16);

        portraitBuilder.setLogBtnText("本机号码一键登录");
        int logBtnOffsetY = 288;
        portraitBuilder.setLogBtnOffsetY(logBtnOffsetY);

        //登录按钮宽高
        portraitBuilder.setLogBtnWidth(320);
        portraitBuilder.setLogBtnHeight(45);

        // Plain privacy text is grey and the two linked documents are orange; the four text pieces
        // surround the two links.
        portraitBuilder.setAppPrivacyColor(0xffA6A9B6, 0xffFFA42F);
        portraitBuilder.setPrivacyText("我已阅读并同意 ", " 和QUILLON ", " 与 ", " ");
        portraitBuilder.setAppPrivacyOne("用户协议", yonghu);
        portraitBuilder.setAppPrivacyTwo("隐私政策", yinsi);
        portraitBuilder.setPrivacyOffsetY(40);

        // 自定义toast弹窗
        String msg = getResources().getString(R.string.agree_hint);
        Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, SizeUtils.dp2px(40f));
        View inflate = LayoutInflater.from(MindApplication.getInstance()).inflate(R.layout.toast_nomal_dark_layout, null);
        TextView tv = inflate.findViewById(R.id.title);
        tv.setText(msg);
        toast.setView(inflate);
        portraitBuilder.enableHintToast(true, toast);

        // 未选中图片
        portraitBuilder.setUncheckedImgPath("agree_1");
        portraitBuilder.setCheckedImgPath("agreed_ok");

        int PrivacyOffsetX = 65;
        portraitBuilder.setPrivacyOffsetX(PrivacyOffsetX);

        int privacyTextSize = 12;
        portraitBuilder.setPrivacyTextSize(privacyTextSize);
        portraitBuilder.setPrivacyTextWidth(228);

        int checkboxSize = 16;
        portraitBuilder.setPrivacyCheckboxSize(checkboxSize);

        //是否隐藏隐私栏的checkbox
        if (isShowPrivacy) {
            // The checkbox starts visible and unticked, matching isChecked's initial false.
            portraitBuilder.setPrivacyState(false);
            portraitBuilder.setPrivacyCheckboxHidden(false);
        } else {
            portraitBuilder.setPrivacyState(false);
            portraitBuilder.setPrivacyCheckboxHidden(false);
        }

        //自定义view
        RelativeLayout.LayoutParams tvOtherLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Hint line centred 264 dp from the top, between the number and the login button.
        tvOtherLp.setMargins(0, dp2Pix(activity, 264), 0, 0);
        tvOtherLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        tvOtherLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView tvCustomView = new TextView(activity);
        tvCustomView.setText("未注册的手机号验证后自动注册并登录");
        tvCustomView.setTextSize(12);
        tvCustomView.setTextColor(activity.getResources().getColor(R.color._a6a9b6));
        tvCustomView.setLayoutParams(tvOtherLp);
        portraitBuilder.addCustomView(tvCustomView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });

        RelativeLayout.LayoutParams tvOtherLoginLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvOtherLoginLp.setMargins(0, dp2Pix(activity, 352), 0, 0);
        tvOtherLoginLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        tvOtherLoginLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView tvOtherLoginView = new TextView(activity);
        tvOtherLoginView.setText("其他号码登录");
        tvOtherLoginView.setTextSize(14);
        tvOtherLoginView.setTextColor(activity.getResources().getColor(R.color.black_33));
        tvOtherLoginView.setLayoutParams(tvOtherLoginLp);
        portraitBuilder.addCustomView(tvOtherLoginView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                // Debounced; the SDK page is dismissed and this activity finishes before the
                // phone-number page opens.
                if (DoubleClickUtils.isFastDoubleClick())
                    return;
                JVerificationInterface.dismissLoginAuthActivity();
                finish();
                SignActivity.startLogin(activity, "login");
            }
        });

        ScreenUtils.getScreenHeight();
        LinearLayout wechatLayout = new LinearLayout(activity);
        RelativeLayout.LayoutParams wechatLayoutLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The WeChat row is centred, anchored 92 dp above the bottom and forced left-to-right.
        int wechatBottomMargin = dp2Pix(activity, 92);
        wechatLayoutLayoutParams.setMargins(0, 0, 0, wechatBottomMargin);
        wechatLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        wechatLayoutLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        wechatLayoutLayoutParams.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        wechatLayout.setLayoutParams(wechatLayoutLayoutParams);
        ImageView wechatIcon = new ImageView(activity);

        wechatIcon.setOnClickListener((View view) -> {
            // Debounced and gated on isChecked; an unticked box only shows the agree hint,
            // otherwise the click is recorded in Baidu stats and WeChat OAuth starts.
            if (DoubleClickUtils.isFastDoubleClick())
                return;
            if (!isChecked) {
                StringUtil.showBottomToast(getResources().getString(R.string.agree_hint));
                return;
            }
            BaiduStatServiceEventHelper.statService(this, "PK_Event_OneClickSignInWeixin");
            bindSDK(SHARE_MEDIA.WEIXIN);
        });

        wechatIcon.setImageResource(R.drawable.icon_login_wx);
        LinearLayout.LayoutParams wechatIconParams = new LinearLayout.LayoutParams(dp2Pix(activity,45), dp2Pix(activity,45));
        // These 25 side margins are raw pixels, unlike the 45 dp icon size.
        wechatIconParams.setMargins(25, 0, 25, 0);
        wechatLayout.addView(wechatIcon, wechatIconParams);

        portraitBuilder.addCustomView(wechatLayout, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View v) {

                    }
                }
        );

        // The built config is installed by setUIConfig through setCustomUIWithConfig.
        JVerifyUIConfig config = portraitBuilder.build();
        return config;
    }
}
