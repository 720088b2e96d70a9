/*
 * Lets the user bind a phone number to the account with an SMS code, and if the number already
 * belongs to another account, merges the two or hands that case to the host BindTelActivity. The
 * send-code button calls setCode, which may first require a picture code and then starts a
 * 60-second countdown. The confirm button calls accountIdentity, whose response routes to bindTel,
 * mergeAccount or the activity's "merge" tag. The area code comes from BindTelActivity each time
 * the fragment is shown, and the isConnect flag stops a second identity check from being sent
 * while one is pending.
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
import com.obtetix.mindcherish.activity.BindTelActivity;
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
public class BindTelFragment extends NormalFragment implements View.OnClickListener {


    /**
     * Countdown length in milliseconds (60 seconds), matching the "60s" text set before the first
     * tick.
     */
    private static final int time = 60000;
    @ViewInject(R.id.login_close)
    private ImageView ivBack;
    @ViewInject(R.id.tv_loglog)
    private TextView tvSign;
    /**
     * This field, ivClearTel and tvAreaCode live inside the included phone row llPhone, so they
     * are looked up by hand in onCreateView instead of being injected.
     */
    private EditText etPhone;
    @ViewInject(R.id.bind_tel_edit_code)
    private EditText editCode;
    @ViewInject(R.id.bind_tel_edit_tel)
    private EditText editTel;
    @ViewInject(R.id.bind_tel_sendcode)
    private TextView btnCode;
    @ViewInject(R.id.view_downline_code)
    private View downline_code;
    @ViewInject(R.id.view_downline)
    private View downline_phone;
    @ViewInject(R.id.bind_tel_toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.bind_tel_edit_image_rl)
    private RelativeLayout rlImageCode;
    @ViewInject(R.id.et_logphone)
    private RelativeLayout llPhone;
    private ImageView ivClearTel;
    private TextView tvAreaCode;
    private CountDownTimer mCountDownTimer;
    /**
     * Set only by accountIdentity, which returns early while it is true; the onFinished callback
     * of every request in this class clears it.
     */
    private boolean isConnect = false;
    /**
     * Mode passed to newInstance; bindTel compares it with "wegister" to choose the next screen.
     */
    private String loginMode;
    /**
     * Filled from BindTelActivity in onHiddenChanged and sent with both the SMS request and the
     * identity request.
     */
    private String areaCode;


    /**
     * The mode travels in the arguments bundle and is read back in onCreate through initData.
     */
    public static BindTelFragment newInstance(String loginMode) {
        Bundle args = new Bundle();
        args.putString("login_mode", loginMode);
        BindTelFragment fragment = new BindTelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Injection must run before the lookups below, because llPhone is one of the injected
        // views.
        View view = x.view().inject(this, inflater, container);
        tvAreaCode = (TextView) llPhone.findViewById(R.id.area_code_edit_code);
        etPhone = (EditText) llPhone.findViewById(R.id.area_code_edit_phone);
        ivClearTel = (ImageView) llPhone.findViewById(R.id.et_logpass_close);
        // Listeners are attached after the manual lookups, since they use etPhone, tvAreaCode and
        // ivClearTel.
        this.initListener();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the host shows this fragment, the area code is re-read from BindTelActivity
        // and displayed as "+ code"; the cast requires the host to be that activity.
        if(!hidden) {
            areaCode = ((BindTelActivity) getActivity()).getAreaCode();
            tvAreaCode.setText("+ " + areaCode);
        }
    }

    private void initData() {
        if(getArguments() != null) {
            loginMode = getArguments().getString("login_mode");
        }
    }

    private void initListener() {
        etPhone.addTextChangedListener(textWatcher);
        etPhone.clearFocus();
        editCode.addTextChangedListener(textWatcher);
        editCode.clearFocus();

        // Tapping the area code passes the typed number to the host under the "areaCode" tag and
        // hides the keyboard.
        tvAreaCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BindTelActivity) getActivity()).setTag("areaCode", etPhone.getText().toString(), "", "", "0");
                NormalUtils.HideKeyboard(v);
            }
        });

        // The underline turns grey only when the field loses focus while empty; focus or any
        // content keeps it dark. isAdded guards getResources, which needs an attached fragment.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && etPhone.length() <= 0) {
                    if (isAdded()) {
                        downline_phone.setBackgroundColor(getResources().getColor(R.color.line_gray));
                    }
                } else {
                    if (isAdded()) {
                        downline_phone.setBackgroundColor(getResources().getColor(R.color._323232));
                    }
                }
            }
        });
        // Same underline rule as the phone field, applied to the code field.
        editCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && editCode.length() <= 0) {
                    if (isAdded()) {
                        downline_code.setBackgroundColor(getResources().getColor(R.color.line_gray));
                    }
                } else {
                    if (isAdded()) {
                        downline_code.setBackgroundColor(getResources().getColor(R.color._323232));
                    }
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

    /**
     * 倒计时
     */
    private void initTimer() {
        btnCode.setText(String.format("%ss", 60));
        // Ticks every second; integer division turns 45,300 ms left into "45s". Each tick keeps
        // the button unclickable, and onFinish makes it clickable again.
        mCountDownTimer = new CountDownTimer(time, 1000) {

            @Override
            public void onFinish() {
                setBtnCode(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                btnCode.setText(String.format("%ss", millisUntilFinished / 1000));
                setBtnCode(false);
            }
        }.start();
    }
    /**
     * The resend text and the primary colour appear only when the button is enabled and a phone is
     * typed; otherwise the button is greyed.
     */
    private void setBtnCode(boolean isClick) {
        // Skips work before injection, and exceptions raised while updating the button are caught
        // so a timer callback cannot throw.
        if (btnCode == null) {
            return;
        }
        try {
            btnCode.setClickable(isClick);
            if (isClick && etPhone.getText().length() > 0) {
                btnCode.setTextColor(getResources().getColor(R.color.Primary));
                btnCode.setText(getActivity().getResources().getString(R.string.send_code_again));
            } else {
                btnCode.setTextColor(getResources().getColor(R.color._cccccc));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shared by both input fields, so an edit in either one re-evaluates the whole form.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A non-empty phone colours the send button and shows the clear icon.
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
            // The confirm button only looks active with a phone and a code of at least 6
            // characters; onClick itself checks only that both are non-empty.
            if (etPhone.getText().length() > 0
                    && editCode.getText().length() >= 6) {
                tvSign.setBackgroundResource(R.drawable.shape_login_btn);
                tvSign.setTextColor(getResources().getColor(R.color.White));
            } else {
                tvSign.setBackgroundResource(R.drawable.shape_btn__4_f7);
                tvSign.setTextColor(getResources().getColor(R.color._999999));
            }
        }
    };

    /**
     * Reads both fields once, then dispatches on the clicked view id; the keyboard is hidden after
     * every click handled here.
     */
    @Override
    public void onClick(View v) {
        String phone = etPhone.getText().toString();
        final String yzCode = editCode.getText().toString();
        switch (v.getId()) {
            case R.id.bind_tel_sendcode:
                if (!phone.isEmpty()) {
                    setCode(phone);
                } else {
                    Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.login_close:
                ((BindTelActivity)getActivity()).onBackPressed();
                break;

            // Confirm checks only that both fields are present, then starts the identity check.
            case R.id.tv_loglog://确定按钮
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(yzCode)) {
                    Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    accountIdentity(phone, yzCode);
                }
                break;
        }
        NormalUtils.HideKeyboard(v);
    }
    /**
     * Picture code typed into the dialog; it is sent once as verifycode with the next SMS request
     * and cleared in setCode's success callback.
     */
    private String mPicCode = "";

    /**
     * 弹出图形验证码
     */
    private void popPicDialog() {
        // Shown when the SMS endpoint answers 401; confirming stores the code and resends the SMS
        // request for the current phone text.
        new PicCodeDialog(getContext(), new PicCodeDialog.onPicCodeClick() {
            @Override
            public void OnSure(String code) {
                mPicCode = code;
                String phone = etPhone.getText().toString();
                setCode(phone);
            }

            @Override
            public void OnFail() {

            }

        }).show();
    }

    /**
     * 发送验证码
     */
    private void setCode(String phone) {
        String baseUrl = Url.logURL + "/v1/sms/verify" + Url.getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        // areaCode is set in onHiddenChanged, each time BindTelActivity shows the fragment.
        map.put("area_code", areaCode);
        // An empty picture code is left out of the request entirely.
        if (!mPicCode.isEmpty()) {
            map.put("verifycode", mPicCode);
        }
        new Myxhttp().Get(baseUrl, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                // 401 asks for a picture code, 0 and 2 start the countdown, and other codes change
                // nothing visible. The picture code is cleared after every answer, so a retry
                // needs a fresh one.
                if (code.getCode() == 401) {
                    popPicDialog();
                } else if (code.getCode() == 0 || code.getCode() == 2) {
                    initTimer();
                }
                mPicCode = "";
            }

            @Override
            public void onFinished() {
                super.onFinished();
                isConnect = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                isConnect = false;
            }
        });
    }
    /**
     * 绑定手机号码
     */
    private void bindTel(final String account,String code) {
        // Binds the number with the SMS code; on success the phone is saved under USER_TEL_PHONE
        // before navigating.
        Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        map.put("code", code);
        String baseUrl = Url.logURL + "/v1/user/binding" + Url.getLoginUrl();
        new Myxhttp().Post(baseUrl, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                if (code.getCode() == 0) {
                    SpUtils.put("USER_TEL_PHONE",account);
                    // Other activities are closed first. The "wegister" mode then continues to
                    // user settings, while any other mode opens MainActivity only if it is not
                    // already running.
                    AppManager.getAppManager().finishOtherActivity2();
                    if (!TextUtils.isEmpty(loginMode) && loginMode.equals("wegister")) {
                        startActivity(new Intent(getActivity(), UserSettingActivity.class));
                    } else if (! AppManager.getAppManager().hasActivity(MainActivity.class)) {
                            startActivity(new Intent(getActivity(), MainActivity.class));
                    }
                } else {
                    Toast.makeText(getActivity(), code.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                isConnect = false;
            }
        });
    }

    /**
     * 校验账号身份，决定合并账号还是直接绑定
     */
    private void accountIdentity(final String account, final String code) {
        // Drops a second tap while an identity check is pending. This request's onFinished clears
        // the flag, so the bind or merge request it starts is not covered.
        if(isConnect) {
            return;
        }
        isConnect = true;
        Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        map.put("code", code);
        // areaCode here is whatever onHiddenChanged last read from the host.
        map.put("area_code", areaCode);
        String baseUrl = Url.logURL + "/v1/account/identity" + Url.getLoginUrl();
        new Myxhttp().Post(baseUrl, map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                AccountIdentityBean identityBean = new MyGson().Gson(result, AccountIdentityBean.class);
                // Code 0 with data means the number belongs to an existing account, identified by
                // a user id and token. Code 0 without data and code 110 both lead to a plain bind.
                // Any other code that carries a message is shown as a toast.
                if (identityBean != null && identityBean.getCode() == 0) {
                    if(identityBean.getData() != null) {
                        // A missing id or token becomes an empty string before being passed on.
                        String userid = "", accountToken = "";
                        if(identityBean.getData().getIdentity_userid() != null) {
                            userid = identityBean.getData().getIdentity_userid();
                        }
                        if(identityBean.getData().getIdentity_token() != null) {
                            accountToken = identityBean.getData().getIdentity_token();
                        }
                            // The mode here comes from MindApplication, not from the fragment's
                            // loginMode argument. In "wegister" mode the accounts are merged at
                            // once; otherwise the host activity receives the identity under the
                            // "merge" tag.
                            String stringMode = MindApplication.getLogin_mode() + "";
                            if(!TextUtils.isEmpty(stringMode) && stringMode.equals("wegister")) {
                                mergeAccount(account, userid, accountToken);
                            } else {
                                ((BindTelActivity)getActivity()).setTag("merge", account, userid, accountToken, "0");
                            }

                    } else {
                        //没绑定过
                        bindTel(account, code);
                    }

                } else if (identityBean != null && identityBean.getCode() == 110) {
                    //当前手机没有绑定用户
                    bindTel(account, code);
                } else if (identityBean != null && identityBean.getMsg() != null) {
                    Toast.makeText(getActivity(), identityBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFinished() {
                super.onFinished();
                isConnect = false;
            }
        });
    }

    /**
     * 合并账号
     */
    private void mergeAccount(final String account, String userid, String token) {
        // The flag is cleared at once, so a new identity check may start while the merge is still
        // pending.
        isConnect = false;
        Map<String, Object> map = new HashMap<>();
        map.put("identity_userid", userid);
        map.put("identity_token", token);
        // The identity account's id is sent as both the identity user id and the retained user id.
        map.put("retain_userid", userid);
        String url = Url.logURL + "/v1/user/merge" + Url.getLoginUrl();
        new Myxhttp().Post(url, map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                MergeAccountBean bean = new MyGson().Gson(result, MergeAccountBean.class);
                // On success the application takes the user id and token returned by the merge,
                // when present, then saves the phone and navigates like bindTel, but without the
                // user-settings step.
                if (bean.getCode() == 0) {
                    if(bean.getData() != null) {
                        MindApplication.getInstance().setUserid(bean.getData().getUser_id());
                        MindApplication.getInstance().setUsertoken(bean.getData().getUser_token());
                    }
                    SpUtils.put("USER_TEL_PHONE",account);
                    AppManager.getAppManager().finishOtherActivity2();
                    if(! AppManager.getAppManager().hasActivity(MainActivity.class)) {
                            startActivity(new Intent(getActivity(), MainActivity.class));
                    }
                } else {
                    Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                isConnect = false;
            }
        });
    }
}
