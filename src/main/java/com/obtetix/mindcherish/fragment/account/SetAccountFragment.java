/*
 * Shows the account's bound phone and WeChat state inside SetAccountActivity and passes taps on to
 * it. setData reads the phone from the activity and masks it. setBindSdk stores the WeChat name
 * and sets the row's labels. onEvent turns a tap into an action code for the activity's sendCode,
 * using the stored WeChat name to choose between bind and unbind. Data is loaded when the view is
 * built and again each time the fragment is shown.
 */
package com.obtetix.mindcherish.fragment.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.SetAccountActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.util.NormalUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 设置账号
 */

@ContentView(R.layout.fragment_set_account)
public class SetAccountFragment extends NormalFragment {

    @ViewInject(R.id.set_account_changephone)
    private TextView tvBindPhone;

    @ViewInject(R.id.set_account_changeweixin)
    private TextView tvBindWechat;

    @ViewInject(R.id.set_account_phone)
    private TextView tvPhone;

    @ViewInject(R.id.set_account_weixin)
    private TextView tvWechat;

    /**
     * Set once the views are injected; onHiddenChanged checks it so setData never touches the
     * TextViews before they exist.
     */
    private boolean isCreate = false;

    /**
     * wechat is only set through setBindSdk and stays null until then, which onEvent treats as not
     * bound.
     */
    private String phone,wechat;

    @Event(value = {R.id.set_account_changephone, R.id.set_account_changecode, R.id.set_account_back, R.id.rl_set_account_weixin,
            R.id.set_account_changeweixin, R.id.set_account_help, R.id.set_account_help_wechat})
    private void onEvent(View v){
        // Stays -1 for back, help and any id without a case, so no code is sent for them.
        int action = -1;
        NormalUtils.HideKeyboard(v);
        switch (v.getId()){
            case R.id.set_account_back: //返回
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.set_account_changeweixin:
            case R.id.rl_set_account_weixin: //微信
                // A null or empty stored name picks the bind code; any other value picks the
                // unbind code.
                if (TextUtils.isEmpty(wechat))
                    // 绑定
                    action = 10004;
                else
                    // 解绑
                    action = 10005;
                break;
            case R.id.set_account_changephone: //更换绑定手机
                action = 10003;
                break;
            case R.id.set_account_changecode: //修改密码
                action = 10008;
                break;
            case R.id.set_account_help:    // 帮助客服
                WebDetailActivity.startActivity(getActivity(), "/message/chat?id=", getString(R.string.mc_help_id), getString(R.string.mc_help));
                break;
        }
        NormalUtils.HideKeyboard(v);
        // The cast requires the host activity to be SetAccountActivity; the code is handed over
        // unchanged.
        if (action > 0)
            ((SetAccountActivity)getActivity()).sendCode(action);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection fills the @ViewInject fields, so setData must run after it.
        View v = x.view().inject(this, inflater, container);
        setData();
        isCreate = true;
        return v;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isCreate){
            setData();
        }
    }

    /**
     * Stores the name so the next WeChat tap chooses bind or unbind, and sets both labels to
     * match.
     */
    public void setBindSdk(String name){
        this.wechat = name;
        if (!TextUtils.isEmpty(name)) {
            tvWechat.setText(R.string.has_been_bound);
            tvBindWechat.setText(R.string.unbind);
        }else {
            tvWechat.setText(R.string.no_bind_wechat);
            tvBindWechat.setText(R.string.bind);
        }

    }

    public void setData(){
        phone = ((SetAccountActivity)getActivity()).getPhone();

        // Without a phone the method returns early, showing the bind-now labels instead of a
        // number.
        if (TextUtils.isEmpty(phone)){
            tvBindPhone.setText(R.string.bind_now);
            tvPhone.setText(R.string.no_bind_account);
            return;
        }else{
            String show = "";
            // Masks indices 3 to 6: "12345678901" becomes "123****8901", and a short "12345"
            // becomes "123**".
            for (int i = 0; i < phone.length(); i++) {
                if (i > 2 && i < 7)
                    show += "*";
                else
                    show += phone.charAt(i);
            }
            tvPhone.setText(show);
            tvBindPhone.setText(R.string.change);
        }
    }
}
