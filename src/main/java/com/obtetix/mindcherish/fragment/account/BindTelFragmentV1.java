/*
 * Binds a phone number to the current account through an SMS code, for a screen hosted by
 * BindTelActivityV1. Sending a code goes through setCode, which may first ask for a picture code
 * and then starts a 60-second countdown on the send button. Submitting goes through
 * accountIdentity, which sends the request on to bindTel or mergeAccount, or returns the phone and
 * identity back to the host activity. The isConnect flag, areaCode and mPicCode are shared by
 * these request methods and their callbacks.
 */
package com.obtetix.mindcherish.fragment.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.BindTelActivityV1;
import com.obtetix.mindcherish.activity.user.activity.UserSettingActivity;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.AccountIdentityBean;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.MergeAccountBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.widget.PicCodeDialog;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_bind_tel_new_vertion)
public class BindTelFragmentV1 extends NormalFragment implements View.OnClickListener {

    /**
     * Taken from the "login_mode" argument in onCreate; bindTel compares it with "wegister" to
     * choose where to go after binding.
     */
    private String loginMode;
    //网络请求标志
    private boolean isConnect = false;
    /**
     * Copied from the host activity each time the fragment is shown. setCode and accountIdentity
     * send whatever value it last held.
     */
    private String areaCode;
    /**
     * Countdown length in milliseconds; with the 1000 ms tick in initTimer it gives 60 one-second
     * steps.
     */
    private static final int time = 60000;
    private CountDownTimer mCountDownTimer;
    @ViewInject(R.id.bind_tel_edit_tel)
    private EditText editTel;
    @ViewInject(R.id.bind_tel_edit_code)
    private EditText editCode;
    @ViewInject(R.id.bind_tel_edit_image_rl)
    private RelativeLayout rlImageCode;
    @ViewInject(R.id.bind_tel_sendcode)
    private TextView btnCode;
    @ViewInject(R.id.bind_tel_toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.view_downline_code)
    private View downline_code;
    @ViewInject(R.id.view_downline)
    private View downline_phone;
    @ViewInject((R.id.et_logphone))
    private RelativeLayout llPhone;
    @ViewInject(R.id.login_close)
    private ImageView ivBack;
    @ViewInject((R.id.tv_loglog))
    private TextView tvSign;
    private ImageView ivClearTel;
    private EditText etPhone;
    private TextView tvAreaCode;
    /**
     * Picture code typed into PicCodeDialog. setCode sends it only when it is non-empty and clears
     * it after every successful response, so each picture code is used for a single request.
     */
    private String mPicCode = "";

    /**
     * Keeps the mode in the fragment arguments, so it is still there when the platform recreates
     * the fragment.
     */
    public static BindTelFragmentV1 newInstance(String loginMode) {
        Bundle args = new Bundle();
        args.putString("login_mode", loginMode);
        BindTelFragmentV1 fragment = new BindTelFragmentV1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        if (getArguments() != null) {
            loginMode = getArguments().getString("login_mode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the @ContentView layout and fills the @ViewInject fields, so llPhone has a
        // value before the lookups below. initListener must run after these lookups, because it
        // uses all three views.
        View rootView = x.view().inject(this, inflater, container);
        tvAreaCode = (TextView) llPhone.findViewById(R.id.area_code_edit_code);
        etPhone = (EditText) llPhone.findViewById(R.id.area_code_edit_phone);
        ivClearTel = (ImageView) llPhone.findViewById(R.id.et_logpass_close);
        initListener();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Requires the host to be a BindTelActivityV1. The label shows the code with a "+ "
            // prefix, for example "+ 86".
            areaCode = ((BindTelActivityV1) getActivity()).getAreaCode();
            tvAreaCode.setText("+ " + areaCode);
        }
    }

    private void initListener() {
        // The same watcher goes on both fields, and it recomputes the button states from both
        // fields whichever one changed.
        etPhone.addTextChangedListener(textWatcher);
        etPhone.clearFocus();
        editCode.addTextChangedListener(textWatcher);
        editCode.clearFocus();

        tvAreaCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BindTelActivityV1) getActivity()).setTag("areaCode",
                        etPhone.getText().toString(),
                        "",
                        "",
                        "0");
                NormalUtils.HideKeyboard(v);
            }
        });

        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {  //输入框绑定焦点
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The underline stays dark while the field has text, even after it loses focus.
                // The isAdded checks are there because getResources needs the fragment to be
                // attached.
                if (hasFocus || etPhone.length() > 0) {
                    if (isAdded())
                        downline_phone.setBackgroundColor(getResources().getColor(R.color._323232));
                } else {
                    if (isAdded())
                        downline_phone.setBackgroundColor(getResources().getColor(R.color.line_gray));
                }
            }
        });
        editCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {  //输入框绑定焦点
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus || editCode.length() > 0) {
                    if (isAdded())
                        downline_code.setBackgroundColor(getResources().getColor(R.color._323232));
                } else {
                    if (isAdded())
                        downline_code.setBackgroundColor(getResources().getColor(R.color.line_gray));
                }
            }
        });
        ivClearTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPhone.getText().clear();
            }
        });

        btnCode.setOnClickListener(this);
        tvSign.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The send button only changes colour here; its click is handled in onClick, which
            // checks for an empty phone on its own.
            if (etPhone.getText().length() > 0) {
                if (isAdded()) {
                    btnCode.setTextColor(getResources().getColor(R.color.PrimaryLogin));
                }
                ivClearTel.setVisibility(View.VISIBLE);
            } else {
                if (isAdded()) {
                    btnCode.setTextColor(getResources().getColor(R.color._cccccc));
                }
                ivClearTel.setVisibility(View.GONE);
            }
            // The submit button gets its active look only when there is a phone number and the
            // code has at least 6 characters. This is appearance only: onClick still accepts a
            // shorter, non-empty code.
            if (etPhone.getText().length() > 0 && editCode.getText().length() >= 6) {
                tvSign.setBackgroundResource(R.drawable.shape_login_btn);
                tvSign.setTextColor(getResources().getColor(R.color.White));
            } else {
                tvSign.setBackgroundResource(R.drawable.shape_btn__4_f7);
                tvSign.setTextColor(getResources().getColor(R.color._999999));
            }
        }
    };

    private void accountIdentity(final String phone, final String code) {
        // The flag is cleared in onFinished, so a second tap is ignored only while this identity
        // request is in flight.
        if (isConnect) {      //如果重复点击，拦截
            return;
        }
        isConnect = true;
        Map<String, Object> map = new HashMap<>();
        map.put("account", phone);
        map.put("code", code);
        map.put("area_code", areaCode);
        String url = Url.logURL + "/v1/account/identity" + Url.getLoginUrl();
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
                isConnect = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                AccountIdentityBean accountIdentityBean = new MyGson().Gson(result, AccountIdentityBean.class);
                if (accountIdentityBean != null && accountIdentityBean.getCode() == 0) {   //如果该手机号已经注册过帐号，
                    if (accountIdentityBean.getData() != null) {
                        String userid = "";
                        String userToken = "";
                        if (accountIdentityBean.getData().getIdentity_userid() != null) {
                            userid = accountIdentityBean.getData().getIdentity_userid();
                        }
                        if (accountIdentityBean.getData().getIdentity_token() != null) {
                            userToken = accountIdentityBean.getData().getIdentity_token();
                        }
                        // Reads the mode from MindApplication, not from loginMode. The "" +
                        // concatenation turns a null mode into the text "null", so the isEmpty
                        // check never sees null.
                        String login_mode = "" + MindApplication.getLogin_mode();
                        if (!TextUtils.isEmpty(login_mode) && login_mode.equals("wegister")) {
                            // Only the "wegister" mode merges the accounts directly. Any other
                            // mode hands the phone, user id and token to the host activity with
                            // the "merge" tag.
                            mergeAccount(phone, userid, userToken);
                        } else {
                            ((BindTelActivityV1) getActivity()).setTag("merge", phone, userid, userToken, "0");
                        }
                    } else {
                        // Both a success response with no data and code 110 go on to a plain
                        // binding.
                        bindTel(phone, code);
                    }
                } else if (accountIdentityBean != null && accountIdentityBean.getCode() == 110) {
                    bindTel(phone, code);
                } else {
                    if (accountIdentityBean != null && accountIdentityBean.getMsg() != null) {
                        Toast.makeText(getActivity(), accountIdentityBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void bindTel(final String phone, final String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("account", phone);
        map.put("code", code);
        // Unlike the identity and SMS requests, this one sends no area_code.
        String url = Url.logURL + "/v1/user/binding" + Url.getLoginUrl();
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
                isConnect = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code bindTel = new MyGson().Gson(result, Code.class);
                if (bindTel.getCode() == 0) {
                    // On success the phone is saved locally and finishOtherActivity2 is called
                    // before navigating. The "wegister" mode opens the settings screen; any other
                    // mode opens MainActivity only when it is not already in AppManager.
                    SpUtils.put("USER_TEL_PHONE", phone);
                    AppManager.getAppManager().finishOtherActivity2();
                    if (!TextUtils.isEmpty(loginMode) && loginMode.equals("wegister")) {
                        startActivity(new Intent(getActivity(), UserSettingActivity.class));
                    } else {
                        if (!AppManager.getAppManager().hasActivity(MainActivity.class)) {
                            startActivity(new Intent(getActivity(), MainActivity.class));
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), bindTel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //计时器
    private void initTimer() {
        //初始设置Text文字为 X s
        btnCode.setText(String.format("%ss", 60));
        mCountDownTimer = new CountDownTimer(time, 1000) {

            @Override
            public void onFinish() {
                setBtnCode(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                //设置Text文字计时为 X s
                btnCode.setText(String.format("%ss", millisUntilFinished / 1000));
                // Keeps the button unclickable on every tick. onFinish calls setBtnCode(true) to
                // enable it again.
                setBtnCode(false);
            }
        }.start();  //开始计时
    }

    /**
     * The button becomes clickable again whenever enable is true. It only gets the primary colour
     * and the "send again" text when there is also a phone number; otherwise it stays grey.
     */
    private void setBtnCode(boolean enable) {
        if (btnCode == null) {
            return;
        }
        try {
            btnCode.setClickable(enable);
            if (enable && etPhone.getText().length() > 0) {
                btnCode.setTextColor(getResources().getColor(R.color.Primary));
                btnCode.setText(getActivity().getResources().getString(R.string.send_code_again));
            } else {
                btnCode.setTextColor(getResources().getColor(R.color._cccccc));
            }
        } catch (Exception e) {
        }
    }

    /**
     * 合并帐号
     */
    private void mergeAccount(final String phone, String identity_userid, String identity_token) {
        isConnect = false;
        Map<String, Object> map = new HashMap<>();
        map.put("identity_userid", identity_userid);
        map.put("identity_token", identity_token);
        // The existing identity user id is sent both as the account to merge and as the account to
        // keep.
        map.put("retain_userid", identity_userid);   //保留的帐号
        String url = Url.logURL + "/v1/user/merge" + Url.getLoginUrl();
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
                isConnect = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MergeAccountBean mergeAccountBean = new MyGson().Gson(result, MergeAccountBean.class);
                if (mergeAccountBean.getCode() == 0) {
                    if (mergeAccountBean.getData() != null) {
                        // The app-wide user id and token are replaced only when the response has
                        // data. The phone is stored and navigation happens either way.
                        MindApplication.getInstance().setUserid(mergeAccountBean.getData().getUser_id());
                        MindApplication.getInstance().setUsertoken(mergeAccountBean.getData().getUser_token());
                    }
                    SpUtils.put("USER_TEL_PHONE", phone);
                    AppManager.getAppManager().finishOtherActivity2();
                    if (!AppManager.getAppManager().hasActivity(MainActivity.class))
                        startActivity(new Intent(getActivity(), MainActivity.class));
                } else {
                    Toast.makeText(getActivity(), mergeAccountBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both fields are read before the switch, for every click, including the back button.
        String phone = etPhone.getText().toString();
        String code = editCode.getText().toString();
        switch (v.getId()) {
            case R.id.bind_tel_sendcode:   //获取验证码
                if (!phone.isEmpty()) {
                    setCode(phone);
                } else {
                    Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_loglog:
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    accountIdentity(phone, code);
                }
                break;
            case R.id.login_close:
                ((BindTelActivityV1) getActivity()).onBackPressed();
                break;
        }
        // Runs after every click, including the ones that only show a validation toast.
        NormalUtils.HideKeyboard(v);
    }

    private void setCode(String phone) {
        String url = Url.logURL + "/v1/sms/verify" + Url.getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        // The picture code is added only after a 401 response has led the user through
        // PicCodeDialog.
        map.put("area_code", areaCode);

        if (!mPicCode.isEmpty()) {
            map.put("verifycode", mPicCode);
        }
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                isConnect = false;
            }

            @Override
            public void onFinished() {
                super.onFinished();
                isConnect = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                // Code 401 opens the picture-code dialog, and the dialog's confirm button calls
                // this method again. Codes 0 and 2 start the countdown; any other code does
                // nothing visible.
                if (code.getCode() == 401) {
                    popPicDialog();
                } else if (code.getCode() == 0 || code.getCode() == 2) {
                    initTimer();
                }

                mPicCode = "";
            }
        });
    }

    /**
     * OnSure re-reads the phone field, so the retry uses the current text rather than the number
     * from the first attempt. If that retry returns 401 again, another dialog opens.
     */
    private void popPicDialog() {
        new PicCodeDialog(getContext(), new PicCodeDialog.onPicCodeClick() {
            @Override
            public void OnSure(String mStrCode) {
                mPicCode = mStrCode;
                String phone = etPhone.getText().toString();
                setCode(phone);
            }

            @Override
            public void OnFail() {

            }
        }).show();
    }
}
