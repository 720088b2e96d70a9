/*
 * Hosts the account-binding screens in one fragment container and drives binding or unbinding of
 * email, phone, WeChat and Weibo against the user_binding endpoints. onCreate reads the "type" and
 * "select" extras and builds a tag-to-fragment map. It then either shows the SETTING fragment or
 * goes straight into sendCode, and it also loads the single MyInfoData row and fetches the current
 * openids. Third-party binding runs bindSDK, then umAuthListener, then bindWechat or bindSina,
 * then sendSDK; unbinding runs unBind. Their callbacks update the cached fields, save the row, and
 * then either return to SETTING or, when thisType is non-empty, finish the activity; fragments
 * share this state through the public getters, setters and sendCode.
 */
package com.obtetix.mindcherish.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.MySingleDB;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.bean.BindSDKBean;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.SinaUserBean;
import com.obtetix.mindcherish.bean.WechatUserBean;
import com.obtetix.mindcherish.bean.data.MyInfoData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.fragment.account.ChangePSWFragment;
import com.obtetix.mindcherish.fragment.account.NewTelFragment;
import com.obtetix.mindcherish.fragment.account.SendCodeFragment;
import com.obtetix.mindcherish.fragment.account.SetAccountFragment;
import com.obtetix.mindcherish.fragment.sign.AreaCodeFragment2;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * Description 绑定账号
 */

public class SetAccountActivity extends NormalActivity {
    private static final String TAG = "SetAccountActivity";
    /**
     * Tag of the fragment currently shown. It is null until the first setFra, which lets setFra
     * skip hide/show on the first add, and onBackPressed reads it to decide where back goes.
     */
    private String lasttag = null;
    private SetAccountFragment accountFragment;
    protected ProgressDialog m_pDialog;
    /**
     * Fragment tags, used both as framap keys and as FragmentManager tags in setFra.
     */
    public static final String AREA_CODE = "areaCode";
    public static final String SETTING = "setting";
    public static final String GET_CODE = "telcode";
    public static final String BIND_ACCOUNT = "newtel";//绑定手机的时候也是这个跳转过去的
    public static final String CHANGE_PSW = "change";


    /**
     * Action codes, passed in the "select" extra or from fragments to sendCode and kept in
     * selectMethod.
     */
    public static final int EMAIL = 10001;
    public static final int UNBINDEMAIL = 10002;
    public static final int PHONE = 10003;
    public static final int WECHAT = 10004;
    public static final int UNBINDWECHAT = 10005;
    public static final int WEIBO = 10006;
    public static final int UNBINDWEIBO = 10007;
    public static final int CHANGEPSW = 10008;

    private Map<String, Fragment> framap;
    private FragmentManager fm;
    private String selectAccount;
    private int selectMethod;

    /**
     * Request parameters shared by unBind and sendSDK; each call replaces it with a fresh map
     * before posting.
     */
    private Map<String, Object> map;
    private String email;
    private String phone;
    private String weibo;
    private String wechat;
    private String areaCode;

    /**
     * Locally stored profile row; the setters and request callbacks write into it and save it back
     * with saveOrUpdate.
     */
    private MyInfoData data;
    private DbManager db = MySingleDB.getDb();

    public boolean isPhone = true;

    /**
     * Holds the "type" extra, which startWeChatBind sets to "takeout". Non-empty means the
     * activity was opened for a single action, so completion finishes it instead of returning to
     * SETTING. It is null when the extra is absent, and TextUtils.isEmpty treats that as empty.
     */
    private String thisType=""; //是否是外卖调用

    private UMShareAPI umShareAPI;
    private Gson gson;

    private Myxhttp myxhttp = new Myxhttp();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setStatusTransparent(false);
        thisType="";
        if(getIntent()!=null){
            //外卖选择平台 进入的
            thisType = getIntent().getStringExtra("type");
            // Defaults to 0 when the extra is absent, and 0 matches no case in sendCode's switch.
            selectMethod = getIntent().getIntExtra("select",0);
        }else {
            thisType="";
        }
        Log.i(TAG, "onCreate: thisType = "+thisType);
        framap = new HashMap<>();
        accountFragment = new SetAccountFragment();
        framap.put(SETTING, accountFragment);
        framap.put(GET_CODE, new SendCodeFragment());
        framap.put(BIND_ACCOUNT, new NewTelFragment());
        framap.put(CHANGE_PSW, new ChangePSWFragment());
        // All fragments are created up front; setFra adds each one to the container only the first
        // time its tag is shown.
        framap.put(AREA_CODE, AreaCodeFragment2.newInstance(SETTING,this));

        fm = getSupportFragmentManager();
        // With no type, the settings list is shown. With a type, the requested action starts at
        // once: select WECHAT (10004) leads to bindSDK(WEIXIN) if a phone code was already
        // obtained, and to the GET_CODE fragment otherwise.
        if(TextUtils.isEmpty(thisType)){
            setFra(SETTING);
        }else {
            sendCode(selectMethod);
        }
        // Any exception while reading the row is caught, leaving email, phone and areaCode null.
        try {
            data = db.findFirst(MyInfoData.class);
            email = data.getEmail();
            phone = data.getTel();
            areaCode = data.getArea_code();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs asynchronously, so the openids arrive after the first fragment has been committed.
        getBindID();
    }

    @Override
    public void onBackPressed() {
        // Before any fragment has been shown, back falls through to the default behaviour.
        if(TextUtils.isEmpty(lasttag)){
            super.onBackPressed();
            return;
        }

        // From code entry, a single-action launch (thisType set) leaves the activity, while the
        // settings flow returns to SETTING. The bind and password screens always return to
        // SETTING; any other tag, such as SETTING or AREA_CODE, uses the default.
        if(lasttag.equals(GET_CODE)){
            if(!TextUtils.isEmpty(thisType))
                super.onBackPressed();
            else
                setFra(SETTING);
        }
        else if(lasttag.equals(BIND_ACCOUNT)){
            setFra(SETTING);
        }
        else if(lasttag.equals(CHANGE_PSW)){
            setFra(SETTING);
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * Fetches the current binding ids. On server code 0 it stores the Weibo and WeChat openids,
     * and only in the settings flow does it pass the WeChat id to accountFragment.
     */
    private void getBindID() {
        String url = Url.logURL + "/v1/user_binding/get" + Url.getLoginUrl();

        new Myxhttp().Get(url, null, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.i(TAG, "onSuccess: "+result);
                BindSDKBean bindSDKBean = new MyGson().Gson(result,BindSDKBean.class);
                // Any other code leaves weibo and wechat unchanged.
                if(bindSDKBean.getCode()==0){
                    weibo = bindSDKBean.getData().getWb_openid();
                    wechat = bindSDKBean.getData().getWx_openid();
                    if(TextUtils.isEmpty(thisType))
                        accountFragment.setBindSdk(wechat);
                }
            }

        });
    }

    /**
     * Shows the fragment for a tag, adding it to fra_set_account on first use. If the
     * FragmentManager already holds a fragment with that tag, that instance replaces the map entry
     * so hide/show act on the attached one. Example: from SETTING, setFra(GET_CODE) adds GET_CODE,
     * hides SETTING, shows GET_CODE, commits and sets lasttag to GET_CODE. Exceptions are caught
     * and ignored.
     */
    public void setFra(String string) {
        try {
            FragmentTransaction ft = fm.beginTransaction();
            Fragment clickFragment = fm.findFragmentByTag(string);
            if (clickFragment == null) {
                ft.add(R.id.fra_set_account, framap.get(string), string);
            } else {
                framap.put(string, clickFragment);
            }
            // On the very first call nothing is hidden, since a newly added fragment is visible by
            // default.
            if (lasttag != null) {
                ft.hide(framap.get(lasttag));
                ft.show(framap.get(string));
            }

            ft.commit();
            // Assigned only after commit returns, so a transaction that throws keeps the previous
            // tag.
            lasttag = string;
        }catch (Exception e){

        }


    }

    /**
     * Posts mode "email" to the delete endpoint. On code 0 it returns to SETTING and clears the
     * cached and stored email. The server message is toasted whatever the code.
     */
    public void unBindEmail() {

        String url = Url.logURL + "/v1/user_binding/delete" + Url.getLoginUrl();

        Map<String, Object> unBind = new HashMap<>();
        unBind.put("mode", "email");

        new Myxhttp().Post(url, unBind, new MyCallBack<String>() {

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Code code = new MyGson().Gson(result, Code.class);
                if (code.getCode() == 0) {
                    setFra(SETTING);
                    // setEmail(null) already saves the row with a null email; the next lines
                    // overwrite it with "" and save again.
                    setEmail(null);
                    data.setEmail("");
                    try {
                        db.saveOrUpdate(data);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(SetAccountActivity.this, code.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Removes a third-party binding by first deleting any local platform authorization and then
     * posting the delete request. onFinished runs once the request ends and either returns to
     * SETTING or, in single-action mode, finishes the activity.
     */
    public void unBind(final SHARE_MEDIA share_media){


        String url = Url.logURL + "/v1/user_binding/delete" + Url.getLoginUrl();
        map = new HashMap<>();

        if(umShareAPI==null){
            umShareAPI = UMShareAPI.get(this);
        }
        if(umShareAPI.isAuthorize(this,share_media)){
            umShareAPI.deleteOauth(this,share_media,deletAuthListener);
        }

        Log.i(TAG, "unBind: "+this.thisType);
        // A takeout launch always sends "wxo", whatever platform is passed; otherwise SINA sends
        // "wb" and WEIXIN sends "wxu". Any other platform posts with no mode.
        if(this.thisType!=null && this.thisType.equals("takeout")){
            map.put("mode","wxo");
        }else if(share_media==SHARE_MEDIA.SINA){
            map.put("mode", "wb");
        }else if(share_media==SHARE_MEDIA.WEIXIN){
            map.put("mode","wxu");
        }

        myxhttp.Post(url, map, new MyCallBack<String>() {

            @Override
            public void onFinished() {
                super.onFinished();
                if(TextUtils.isEmpty(thisType)){
                    setFra(SETTING);
                }else {
                    AppManager.getAppManager().finishActivity(SetAccountActivity.this);
                }



            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Code code = new MyGson().Gson(result, Code.class);
                if (code.getCode() == 0) {
                    // Only SINA clears weibo; every other platform clears wechat.
                    if (share_media == SHARE_MEDIA.SINA) {
                        weibo = null;
                    } else {
                        wechat = null;
                    }
                    if(TextUtils.isEmpty(thisType))
                        accountFragment.setBindSdk(wechat);
                    // For WeChat, both tel and wx_openid are cleared in the stored row before
                    // saving.
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        data.setTel("");
                        data.setWx_openid("");
                        try {
                            db.saveOrUpdate(data);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                }
                Toast.makeText(SetAccountActivity.this, code.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Listener for deleteOauth; every outcome only dismisses the progress dialog, if one exists.
     */
    private UMAuthListener deletAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (m_pDialog != null) m_pDialog.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            throwable.printStackTrace();
            if (m_pDialog != null) m_pDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            if (m_pDialog != null) m_pDialog.dismiss();
        }
    };

    /**
     * Receives the profile from getPlatformInfo. On completion it dismisses the dialog and hands
     * the profile map to bindWechat or bindSina. Error and cancel only dismiss the dialog, so
     * nothing is posted.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (m_pDialog != null) m_pDialog.dismiss();
            if (share_media == SHARE_MEDIA.WEIXIN) {
                bindWechat(map);
            } else if (share_media == SHARE_MEDIA.SINA) {
                bindSina(map);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            throwable.printStackTrace();
            if (m_pDialog != null) m_pDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            if (m_pDialog != null) m_pDialog.dismiss();
        }
    };

    /**
     * Starts binding: shows a new progress dialog, deletes any existing authorization for the
     * platform, then requests the platform profile with umAuthListener, which continues the flow.
     */
    public void bindSDK(SHARE_MEDIA share_media) {
        setPrograssBar();
        m_pDialog.show();
        if(umShareAPI==null){
            umShareAPI = UMShareAPI.get(this);
        }
        if(umShareAPI.isAuthorize(this,share_media)){
            umShareAPI.deleteOauth(this,share_media,deletAuthListener);
        }
        umShareAPI.getPlatformInfo(this, share_media, umAuthListener);
    }

    /**
     * Creates a fresh dialog on each call, replacing m_pDialog; it is cancelable, so the user can
     * dismiss it while authorization is pending.
     */
    private void setPrograssBar() {
        m_pDialog = new ProgressDialog(this, R.style.MyProgressDialogTheme);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage("记载中");
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(true);
    }

    /**
     * Packs openid and uid as bind data and name and iconurl as registration data into JSON. It
     * passes that to sendSDK along with the openid, which becomes the id recorded locally.
     */
    public void bindWechat(Map<String, String> map) {

        //此接口需要提交uid
        WechatUserBean wechatUserBean = new WechatUserBean();
        wechatUserBean.setBinddata(new WechatUserBean.WechatBindData(map.get("openid"), map.get("uid")));
        wechatUserBean.setRegdata(new WechatUserBean.WechatRegData(map.get("name"), map.get("iconurl")));
        if (gson == null)
            gson = new Gson();
        String jsonData = gson.toJson(wechatUserBean);
        sendSDK(jsonData,SHARE_MEDIA.WEIXIN,map.get("openid"));

    }

    public void bindSina(Map<String, String> map) {
        SinaUserBean sinaUserBean = new SinaUserBean();
        // The uid serves both as the bind data and as the id that sendSDK records.
        sinaUserBean.setBinddata(new SinaUserBean.SinaBindData(map.get("uid")));
        sinaUserBean.setRegdata(new SinaUserBean.SinaRegData(map.get("name"), map.get("iconurl")));
        if (gson == null)
            gson = new Gson();
        String jsonData = gson.toJson(sinaUserBean);
        sendSDK(jsonData,SHARE_MEDIA.SINA,map.get("uid"));
    }

    /**
     * Posts the Base64 of the JSON as "sdkdata" to the add endpoint; Base64.DEFAULT wraps long
     * output with line breaks.
     */
    private void sendSDK(String json, final SHARE_MEDIA share_media, final String openid) {
        String base64Str = Base64.encodeToString(json.getBytes(), Base64.DEFAULT);
        map = new HashMap<>();
        map.put("sdkdata", base64Str);
        String url = Url.logURL + "/v1/user_binding/add" + Url.getLoginUrl();

        myxhttp.Post(url, map, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
                Log.i(TAG, "onFinished: type = " +thisType);
                if(TextUtils.isEmpty(thisType))
                    setFra(SETTING);
                else{
                    AppManager.getAppManager().finishActivity(SetAccountActivity.this);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                // Codes 0 and 113 are both treated as bound; any other code only shows the
                // message.
                if (code.getCode() == 0 || code.getCode()==113) {
                    if (share_media == SHARE_MEDIA.SINA) {
                        weibo = openid;
                    } else if (share_media == SHARE_MEDIA.WEIXIN) {
                        wechat = openid;
                    }
                    // Only the WeChat id is written to the stored row; a Weibo id is kept only in
                    // the weibo field.
                    if(share_media == SHARE_MEDIA.WEIXIN){
                        data.setWx_openid(openid);
                        try {
                            db.saveOrUpdate(data);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                    // Called in both flows here, unlike getBindID and unBind, which call it only
                    // when thisType is empty.
                    accountFragment.setBindSdk(wechat);
                }
                Toast.makeText(SetAccountActivity.this, code.getMsg(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getWeibo() {
        return weibo;
    }

    public String getWechat() {
        return wechat;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getSelect() {
        return selectMethod;
    }

    public void setSelect(int selectMethod) {
        this.selectMethod = selectMethod;
    }


    /**
     * Updates the cached value and immediately persists it in the stored row; save failures are
     * only printed. data must already have been loaded in onCreate.
     */
    public void setEmail(String email) {
        this.email = email;
        data.setEmail(email);
        try {
            db.saveOrUpdate(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPhone(String phone) {
        this.phone = phone;
        data.setTel(phone);
        try {
            db.saveOrUpdate(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike setEmail and setPhone, this and setWechat change only the in-memory value and save
     * nothing.
     */
    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }


    /**
     * Entry point for an action code. If MindApplication reports that a phone code was already
     * obtained, the action runs directly: EMAIL and PHONE open BIND_ACCOUNT, the unbind codes call
     * unBindEmail or unBind, WECHAT and WEIBO call bindSDK, CHANGEPSW opens CHANGE_PSW, and other
     * values do nothing. Otherwise the code is stored and GET_CODE is shown first.
     */
    public void sendCode(int selectMethod) {
        //已经获取过手机验证码的，不用再验证了
       if( MindApplication.getInstance().isGetPhoneCode()){
           switch (selectMethod) {
               case EMAIL:
               case PHONE:
                   setFra(BIND_ACCOUNT);
                   break;
               case UNBINDEMAIL:
                   unBindEmail();
                   break;
               case WECHAT:
                   bindSDK(SHARE_MEDIA.WEIXIN);
                   break;
               case UNBINDWECHAT:
                   unBind(SHARE_MEDIA.WEIXIN);
                   break;
               case WEIBO:
                   bindSDK(SHARE_MEDIA.SINA);
                   break;
               case UNBINDWEIBO:
                   unBind(SHARE_MEDIA.SINA);
                   break;
               case CHANGEPSW:
                   setFra(CHANGE_PSW);
                   break;
           }
           // Both branches store the code, so fragments can read the pending action through
           // getSelect.
           setSelect(selectMethod);
       }else {
           setSelect(selectMethod);
           setFra(GET_CODE);
       }

    }

    public String getSelectAccount() {
        return selectAccount;
    }

    public void setSelectAccount(String selectAccount) {
        this.selectAccount = selectAccount;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the platform authorization started by bindSDK and
        // unBind can report to its listeners.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void setThisType(String thisType){
        this.thisType = thisType;
    }

    public String getThisType(){
        Log.i(TAG, "getThisType: "+thisType);
        return thisType;
    }

    /**
     * Opens this activity in takeout mode with the given action code. Starting from a non-Activity
     * context throws AndroidRuntimeException unless FLAG_ACTIVITY_NEW_TASK is set, so the start is
     * retried with that flag.
     */
    public static void startWeChatBind(Context context,int selectMethod){
        Intent intent = new Intent(context,SetAccountActivity.class);
        intent.putExtra("type","takeout");
        intent.putExtra("select",selectMethod);
        try{
            context.startActivity(intent);
        }catch (AndroidRuntimeException e){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
