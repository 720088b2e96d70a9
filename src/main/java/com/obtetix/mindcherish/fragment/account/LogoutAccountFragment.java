/*
 * Shows an account-merge confirmation screen hosted inside BindTelActivity. On create and on every
 * resume, initData copies the phone, the identity credentials and a login-type tag from that
 * activity and fills the description text. Tapping the logout button opens a confirmation dialog,
 * and confirming it posts a merge request whose retain_userid depends on the tag. A successful
 * reply replaces the app's user id and token, saves the phone and returns to MainActivity. The
 * isConnect flag, shared by mergeAccount and its callback, lets only one request run at a time.
 */
package com.obtetix.mindcherish.fragment.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.BindTelActivity;
import com.obtetix.mindcherish.activity.my.helper.MyInfoHelper;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.MergeAccountBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.custom.dialog.CommomDialog;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**新的登录系统，退出账号
 */
@ContentView(R.layout.fragment_logout_account)
public class LogoutAccountFragment extends NormalFragment implements View.OnClickListener {

    @ViewInject(R.id.iv_back_logout)private ImageView iv_back_logout;//回退
    @ViewInject(R.id.tv_zhushou)private TextView tv_zhushou;
    @ViewInject(R.id.tv_des)private TextView tv_des;
    @ViewInject(R.id.tv_now_logout)private TextView tv_now_logout;//立即注销

    /**
     * Filled by initData from the host activity; the phone is put in place of the placeholder in
     * both the description and the dialog text.
     */
    private String phone = "";
    private String identityUserId = "";
    private String identityToken = "";
    /**
     * Tag from the host: "1" picks the WeChat texts and keeps identityUserId, "2" picks the phone
     * texts; any other value leaves desc as it was and the dialog message empty.
     */
    private String tagStr = "";
    private String desc = "";
    /**
     * True while a merge request is in flight; set in mergeAccount and cleared in the callback's
     * onFinished.
     */
    private boolean isConnect = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injects the @ContentView layout and the @ViewInject fields, so the views exist before
        // initData writes to tv_des.
        View view = x.view().inject(this, inflater, container);
        initData();
        initListener();
        return view;
    }


    private void initData(){
        // The cast requires the fragment to be attached to a BindTelActivity; any other host
        // throws ClassCastException.
        phone = ((BindTelActivity)getActivity()).getPhone();
        identityUserId = ((BindTelActivity)getActivity()).getIdentityUserId();
        identityToken = ((BindTelActivity)getActivity()).getIdentityToken();
        //获取是微信账号登录的还是电话号码登录的的
        tagStr = ((BindTelActivity)getActivity()).getTagStr();
        if(tagStr.equals("1")){//如果是微信账号登录
            desc = getActivity().getResources().getString(R.string.logout_wechat_description);
        }else if(tagStr.equals("2")){//如果是电话号码登录
            desc = getActivity().getResources().getString(R.string.logout_phone_description);
        }
        // Puts the phone in place of the eleven-x placeholder; a string without the placeholder is
        // shown unchanged.
        if(!TextUtils.isEmpty(desc) && desc.contains("xxxxxxxxxxx")){
            desc = desc.replace("xxxxxxxxxxx",phone);
        }
        tv_des.setText(desc);//显示提示信息

        MyInfoHelper.setSpannableString2(getActivity(),tv_zhushou);
    }

    private void initListener(){
        iv_back_logout.setOnClickListener(this);
        tv_now_logout.setOnClickListener(this);
    }

    private void mergeAccount(){
        // Ignores confirms while a request is pending, so a double confirm sends only one merge.
        if(isConnect){
            return;
        }
        isConnect =true;
        Map<String,String> params = new HashMap<>();
        params.put("identity_userid",identityUserId);
        params.put("identity_token",identityToken);
        //如果是微信账号登录状态就是保留微信状态，如果是电话号码登录状态就是保留电话号码登录的账号
        if(tagStr.equals("1")){
            params.put("retain_userid",identityUserId);
        }else{
            // For any tag other than "1" the current app user id is kept; for example, user id 42
            // sends retain_userid "42".
            params.put("retain_userid",MindApplication.getInstance().getUserid()+"");
        }
        String url = Url.logURL + "/v1/user/merge" +Url.getLoginUrl();
        new Myxhttp().Post(url, params, new MyCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MergeAccountBean bean = new MyGson().Gson(result,MergeAccountBean.class);
                // Code 0 means success; any other code shows the server message in a toast and
                // leaves the session untouched.
                if(bean.getCode() == 0){
                    if(bean.getData() != null){
                        // Credentials are swapped only when the reply carries data; a success
                        // without data keeps the old ones but still navigates.
                        MindApplication.getInstance().setUserid(bean.getData().getUser_id());
                        MindApplication.getInstance().setUsertoken(bean.getData().getUser_token());
                    }
                    SpUtils.put("USER_TEL_PHONE",phone);
                    // Other activities are finished first, then MainActivity is started only if it
                    // is not already in the stack, so no second instance is created.
                    AppManager.getAppManager().finishOtherActivity2();
                    if(!AppManager.getAppManager().hasActivity(MainActivity.class)){
                        startActivity(new Intent(getActivity(), MainActivity.class));
                    }
                }else{
                    Toast.makeText(getActivity(),bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Cleared here, not in onSuccess, so failed or cancelled requests also release the
                // guard.
                isConnect = false;
            }
        });
    }

    private void showSureDialog(){
        String showMsg = "";
        if(tagStr.equals("1")){//如果是微信账号登录表示保留微信账号，删除当前账号
            showMsg = getResources().getString(R.string.is_sure_logout_wechat_account);
        }else if(tagStr.equals("2")){
            showMsg = getResources().getString(R.string.is_sure_logout_phone_account);
            // Unlike initData, the dialog puts in the phone only for tag "2" and only when phone
            // is non-empty.
            if(!TextUtils.isEmpty(phone)){
                showMsg = showMsg.replace("xxxxxxxxxxx",phone);
            }
        }

        CommomDialog dialog = new CommomDialog(getActivity(), R.style.dialog, showMsg ,
                true, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Only the confirm path dismisses and merges; a non-confirm callback does nothing
                // here.
                if (confirm) {
                    dialog.dismiss();
                    mergeAccount();
                }
            }
        }).setTitle("").setPositiveButton(getResources().getString(R.string.sure));
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the host's values on every resume, so changes made in the activity while this
        // fragment was paused show up; on first display this runs right after onCreateView's own
        // call.
        initData();
    }

    @Override
    public void onClick(View v) {
        // Both listeners set in initListener arrive here and are told apart by view id.
        switch (v.getId()){
            case R.id.iv_back_logout://返回按钮
                getActivity().onBackPressed();
                break;
            case R.id.tv_now_logout://立即注销
                showSureDialog();
                break;
        }
    }
}
