/*
 * Shows the screen before sign-in, which offers phone login, sign-up, Weibo login and WeChat
 * login. The social buttons first check the Wi-Fi state permission. bindSDK then clears any stored
 * Umeng authorization and requests the platform's user info, and umAuthListener routes that result
 * to bindSina or bindWechat. Those store a JSON profile in sdkData and post the platform uid to
 * the login endpoint. A response code of 0 hands the user data to SignActivity, while 403 passes
 * sdkData on and switches to the "login" screen. Every path casts getActivity() to SignActivity,
 * so the fragment must be hosted there.
 */
package com.obtetix.mindcherish.fragment.sign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.SignActivity;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.LoginBean;
import com.obtetix.mindcherish.bean.SinaUserBean;
import com.obtetix.mindcherish.bean.WechatUserBean;
import com.obtetix.mindcherish.bean.data.LoginUserData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.permission.PermissionActivity;
import com.obtetix.mindcherish.util.permission.PermissionsChecker;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Desc:注册/登录前的界面
 */
@ContentView(R.layout.fragment_prelogin)
public class PreLoginFragment extends NormalFragment {

    @ViewInject(R.id.ll__toLogin_mobile)
    LinearLayout ll__toLogin_mobile;
    @ViewInject(R.id.ll__toLogin_WX)
    LinearLayout ll__toLogin_WX;
    @ViewInject(R.id.iv_login_close)
    ImageView iv_login_close;
    @ViewInject(R.id.tv_logsign)
    TextView tv_logsign;
    /**
     * Screen key last passed to SignActivity.setFra, either "login" or "sign".
     */
    String tag;
    @ViewInject(R.id.login_weibo)
    TextView login_weibo;
    @ViewInject(R.id.rl_prelogin)
    RelativeLayout rl_prelogin;
    @ViewInject(R.id.iv_icon)
    ImageView iv_icon;

    private Gson gson;
    private UMShareAPI umShareAPI;
    /**
     * Permission checked before either social login can start.
     */
    private static final String wifiStatePermission = "android.permission.ACCESS_WIFI_STATE";
    /**
     * Request code handed to PermissionActivity whenever the Wi-Fi state permission is missing.
     */
    private static final int REQUEST_CODE = 101;
    private PermissionsChecker checker;

    /**
     * Profile JSON from the latest getSinaJson or getWechatJson call. It is read only in logIn's
     * 403 branch, so bindSina and bindWechat fill it before posting.
     */
    private String sdkData;
    /**
     * Rebuilt for each login attempt, so values from an earlier platform never carry over.
     */
    private Map<String,Object> postMap;
    private Url URL = new Url();


    /**
     * 授权监听 的取消 确认监听
     */
    private UMAuthListener deletAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            // Deletion errors are only printed, and bindSDK requests platform info whether or not
            // deletion succeeded.
            throwable.printStackTrace();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
        }
    };

    /**
     * WeChat retry counter. Errors seen at counts 0, 1 and 2 each add one and retry, so three
     * retries run. The fourth error sees 3, resets the counter to 0 and shows the toast.
     */
    int mbindWXTime = 0;


    /**
     * 首先删除 在 授权
     * 授权监听
     *
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        //当授权
        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
            // Only Weibo and WeChat results are acted on; any other platform's data is ignored.
            if (share_media == SHARE_MEDIA.SINA){
                //新浪微博
                 bindSina(data);
            }else if (share_media == SHARE_MEDIA.WEIXIN){
                bindWechat(data);

            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            throwable.printStackTrace();
            // Weibo errors skip the retry entirely and go straight to the try-again toast.
            if (share_media==SHARE_MEDIA.WEIXIN&&mbindWXTime<=2){
                mbindWXTime++;

                bindSDK(SHARE_MEDIA.WEIXIN);
            }else {
                //获取失败

                if (mbindWXTime>2){
                    mbindWXTime = 0;
                }

                String string = getString(R.string.try_again);
                Toast.makeText(getContext(),string,Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Bind data is set only when "uid" is present, and registration data only when both "name" and
     * "iconurl" are. Name and icon are still pushed to SignActivity one by one, so the activity
     * may get a name even when registration data is absent.
     */
    private String getSinaJson(Map<String, String> info) {

        SinaUserBean sinaUserBean = new SinaUserBean();
        if (info.get("uid") != null) {
            sinaUserBean.setBinddata(new SinaUserBean.SinaBindData(info.get("uid")));
        }
        if (info.get("name")!=null&&info.get("iconurl")!=null){
            sinaUserBean.setRegdata(new SinaUserBean.SinaRegData(info.get("name"),info.get("iconurl")));
        }

        // The Gson instance is created lazily and shared with getWechatJson.
        if (gson==null){
            gson = new Gson();
        }

        if (info.get("name")!=null){
            ((SignActivity)getActivity()).setSdkName(info.get("name"));
        }

        if (info.get("iconurl")!=null){
            ((SignActivity)getActivity()).setSdkIcon(info.get("iconurl"));
        }

        return gson.toJson(sinaUserBean);
    }

    private String getWechatJson(Map<String, String> info) {

        WechatUserBean userBean = new WechatUserBean();

        // WeChat bind data needs both "openid" and "uid"; with either missing, the bean is
        // serialized without it.
        if (info.get("openid") != null&&info.get("uid") != null) {
            userBean.setBinddata(new WechatUserBean.WechatBindData(info.get("openid"),info.get("uid")));
        }

        if (info.get("name") != null&&info.get("iconurl")!=null) {
            userBean.setRegdata(new WechatUserBean.WechatRegData(info.get("name"), info.get("iconurl")));
        }

        if (gson==null){
            gson = new Gson();
        }

        if (info.get("name")!=null){
            ((SignActivity)getActivity()).setSdkName(info.get("name"));
        }

        if (info.get("iconurl")!=null){
            ((SignActivity)getActivity()).setSdkIcon(info.get("iconurl"));
        }

        return gson.toJson(userBean);
    }

    /**
     * The Umeng API is fetched once and reused. Any existing authorization is deleted first so
     * that getPlatformInfo runs a fresh authorization. Both calls are issued back to back without
     * waiting for deletAuthListener.
     */
    public void bindSDK(SHARE_MEDIA share_media) {

        if (umShareAPI == null) {
            umShareAPI = UMShareAPI.get(getActivity());
        }

        if (umShareAPI.isAuthorize(getActivity(), share_media)) {
            umShareAPI.deleteOauth(getActivity(), share_media, deletAuthListener);
        }

        //获取平台信息

        umShareAPI.getPlatformInfo(getActivity(), share_media, umAuthListener);
    }


    public void bindSina(Map<String, String> map){

        sdkData = getSinaJson(map);

        postMap = new HashMap<>();
        // Both platforms send the map's "uid" as sdkuid. Only sdkkey tells the server which kind
        // of id it is: wb_openid here, wx_unionid for WeChat.
        postMap.put("sdkuid",map.get("uid"));
        postMap.put("sdkkey","wb_openid");

        logIn(postMap);
    }


    public void bindWechat(Map<String, String> map){

        sdkData = getWechatJson(map);

        postMap = new HashMap<>();

        postMap.put("sdkuid",map.get("uid"));
        postMap.put("sdkkey","wx_unionid");

        logIn(postMap);


    }

    /**
     * Posts the platform id to Url.logURL plus "/v1/account/login" plus the suffix from
     * Url.getLoginUrl(). The response code decides whether the user is logged in, sent to the
     * login screen with sdkData, or shown the server message.
     */
    private void logIn(Map<String, Object> params) {

        // v1/account/login
        String url = Url.logURL + "/v1/account/login" + Url.getLoginUrl();

        Myxhttp myxhttp = new Myxhttp();
        myxhttp.Post(url, params, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

                // Transport failures show only the generic error string; the response is not
                // inspected.
                Toast.makeText(getActivity(),R.string.error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {

                super.onSuccess(result);

                try {

                    MyGson myGson = new MyGson();
                    // A malformed body or a null bean throws inside the try block. It is printed
                    // only, so the user sees no message.
                    LoginBean loginBean = myGson.Gson(result, LoginBean.class);

                    // Code 0 means an existing account. Code 403 means no account is linked yet,
                    // so the profile JSON travels to the login screen for binding.
                    if (loginBean.getCode() == 0) {

                        //登录成功

                        LoginUserData data = loginBean.getData();

                        ((SignActivity)getActivity()).setLogin(data);
                    } else if (loginBean.getCode() == 403) {

                        ((SignActivity) getActivity()).setSdkdata(sdkData);
                        ((SignActivity)getActivity()).setFra("login");

                    } else {

                        Toast.makeText(getActivity(), loginBean.getMsg(), Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the layout named by @ContentView, fills the @ViewInject fields and binds
        // the @Event handler.
        return x.view().inject(this,inflater,container);
    }


    @Event(value = {R.id.iv_login_close,R.id.ll__toLogin_mobile,R.id.tv_logsign,R.id.login_weibo,R.id.ll__toLogin_WX})
    private void onEvent(View view){

        // Routes taps from the five views listed in @Event.
        switch (view.getId()){

            case R.id.iv_login_close:
                getActivity().onBackPressed();
                break;
            case R.id.ll__toLogin_WX:

                //微信登录注册
                if (checker==null){
                    checker = new PermissionsChecker(getActivity());
                }

                // When the permission is missing, only the permission screen opens and no login
                // starts, so the user must tap again after granting it.
                if (checker.lacksPermissions(wifiStatePermission)) {
                    startPermissionsActivity(wifiStatePermission);
                }else {

                    bindSDK(SHARE_MEDIA.WEIXIN);

                }

                break;
            case R.id.ll__toLogin_mobile:

                tag = "login";
                ((SignActivity)getActivity()).setFra(tag);
                break;

            case R.id.login_weibo:

                //新浪微博登录注册
                Toast.makeText(getContext(),"加载中,请稍等",Toast.LENGTH_SHORT).show();

                if (checker==null){
                    checker = new PermissionsChecker(getActivity());
                }

                if (checker.lacksPermissions(wifiStatePermission)) {
                    startPermissionsActivity(wifiStatePermission);
                }else {

                    bindSDK(SHARE_MEDIA.SINA);

                }


                break;


            case R.id.tv_logsign:
                tag = "sign";
                ((SignActivity)getActivity()).setFra(tag);
                break;

            default:
                break;
        }
    }
    /**
     * The parameter shadows the constant of the same name. It is passed on with REQUEST_CODE, and
     * the host activity starts PermissionActivity.
     */
    private void startPermissionsActivity(String wifiStatePermission) {
        PermissionActivity.startActivityForResult(getActivity(), REQUEST_CODE, wifiStatePermission);
    }

}
