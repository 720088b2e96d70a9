/*
 * Drives the phone-number registration screen in two modes: ordinary sign-up, and an SDK mode that
 * also sends data supplied by the hosting activity. One text watcher and four focus listeners keep
 * the submit button, code button, password icons and field underlines in step with what the user
 * types. Getting a verification code is a chain: isExit checks the account, and only an
 * unregistered answer leads to sendCode, which can loop through a picture-code dialog; the shared
 * isConnect flag stops these requests from overlapping. Submitting calls signIn, which posts the
 * registration, stores the returned login in MindApplication and opens MainActivity. Area code,
 * SDK data and fragment switching all go through SignActivity, so the fragment only works inside
 * that activity.
 */
package com.obtetix.mindcherish.fragment.sign;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AndroidRuntimeException;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.SignActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.ConfigBean;
import com.obtetix.mindcherish.bean.SignBean;
import com.obtetix.mindcherish.bean.data.ConfigData;
import com.obtetix.mindcherish.bean.data.LoginUserData;
import com.obtetix.mindcherish.bean.data.SignData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.TimeCount;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.widget.PicCodeDialog;
import com.obtetix.mindcherish.widget.SimplyDialog;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.MD5;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 注册 & SDK 注册
 */
@ContentView(R.layout.fragment_sign_in)
public class SignUpFragment extends NormalFragment {

    /**
     * Values for the "type" argument of newInstance; any type other than NORMAL takes the SDK
     * layout branch in onVisible, but only SDK loads and sends sdkData.
     */
    public static final String NORMAL = "normal";
    public static final String SDK = "sdk";

    /**
     * Read once in onCreate from the "type" argument and compared with NORMAL or SDK by onVisible,
     * the click handlers and signIn, so the fragment should be created through newInstance.
     */
    private String thisType;
    /**
     * Copied from SignActivity's current selection each time onVisible runs, and sent as
     * "area_code" with the check, SMS and register requests.
     */
    private String areaCode;
    @ViewInject(R.id.sign_in_title)
    private TextView tvTitle;
    @ViewInject(R.id.signin_close)
    private ImageView ivClose;
    @ViewInject(R.id.singin_textview_code)
    private Button btnCode;
    @ViewInject(R.id.singin_edit_code)
    private EditText etCode;
    @ViewInject(R.id.singin_edit_psw)
    private EditText etPSW;
    /**
     * These two views sit inside the included llPhone layout, so onCreateView finds them by id
     * instead of relying on injection.
     */
    private EditText etPhone;
    private TextView tvArea;
    @ViewInject(R.id.signin_invitation)
    private EditText editInvitation;
    @ViewInject(R.id.singin_tv_next)
    private TextView tvSign;
    @ViewInject(R.id.signin_hint_agree)
    private TextView tvAgree;
    @ViewInject(R.id.singin_edit_psw_close)
    private ImageView ivCodeClear;
    @ViewInject(R.id.singin_edit_psw_eye)
    private ImageView ivCodeEye;
    @ViewInject(R.id.singin_edit_phone)
    private RelativeLayout llPhone;
    @ViewInject(R.id.ll_ivite)
    private LinearLayout llInvite;

    @ViewInject(R.id.ll_sdk_register)
    private LinearLayout ll_sdk_register;
    // 下划线
    @ViewInject(R.id.view_downline)
    private View downline_phone;
    @ViewInject(R.id.view_downline_psw)
    private View downline_psw;
    @ViewInject(R.id.view_downline_code)
    private View downline_code;
    @ViewInject(R.id.view_downline_invite)
    private View downline_invite;
    @ViewInject(R.id.iv_invite)
    private ImageView ivInvite;
    /**
     * SDK 提供数据
     */
    private String sdkData;

    private Url URL = new Url();
    private MyGson myGson;
    private Myxhttp myxhttp;
    private int verify = 1;
    /**
     * Last input field that gained focus; onHiddenChanged hides the keyboard for it and then
     * clears it.
     */
    View focusView = null;

    /**
     * Runs when the 60-second code countdown ends; it re-enables the code button through
     * runOnUiThread and does nothing once the fragment has no activity.
     */
    private TimeCount.OnFinishListener onFinishListener = new TimeCount.OnFinishListener() {

        @Override
        public void OnFinished() {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        setBtnCode(true);
                    }
                });
            }
        }
    };

    /**
     * 注册所需控件的监听
     */
    private TextWatcher loginWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // One watcher serves the phone, password and code fields, so any edit re-checks the whole
        // form. The submit background turns active only when the code has at least 6 characters,
        // the phone is not empty and the password is 6 to 16 characters long; a 17-character
        // password keeps it gray. Only the look changes, so onEvent repeats the checks before
        // sending.
        @Override
        public void afterTextChanged(Editable s) {
            if (etCode.getText().length() >= 6 && etPhone.getText().length() > 0 && etPSW.getText().length() > 0
                    && etPSW.getText().length() >= 6 && etPSW.getText().length() < 17) {
                tvSign.setBackgroundResource(R.drawable.shape_login_btn);
            } else {
                tvSign.setBackgroundResource(R.drawable.shape_90_gray);
            }

            // Because the clickable test is part of the condition, typing during a countdown, when
            // the button is not clickable, keeps the waiting colour.
            if (etPhone.getText().length() > 0 && btnCode.isClickable()) {
                btnCode.setTextColor(getResources().getColor(R.color.Primary));
            } else {
                btnCode.setTextColor(getResources().getColor(R.color.codecolor));
            }

            // The clear and eye icons appear only while the password field holds text.
            if (etPSW.getText().length() > 0) {
                codeImageShow(true);
            } else {
                codeImageShow(false);
            }
        }
    };

    /**
     * Shows or hides the clear and eye icons together, so they never get out of step.
     */
    private void codeImageShow(boolean isShow) {
        if (isShow) {
            ivCodeClear.setVisibility(View.VISIBLE);
            ivCodeEye.setVisibility(View.VISIBLE);
        } else {
            ivCodeClear.setVisibility(View.GONE);
            ivCodeEye.setVisibility(View.GONE);
        }
    }

    /**
     * 已有账号提示
     */
    private void hasSign() {
        // Shown when the check or register request answers code 2; confirming switches
        // SignActivity to the "login" fragment, and cancelling just closes the dialog.
        new SimplyDialog(getContext(), "", "该手机号码已注册", "取消", "立即登录", new SimplyDialog.onSimplyClick() {
            @Override
            public void OnSure(String val) {
                ((SignActivity) getActivity()).setFra("login");

            }

            @Override
            public void OnFail() {

            }
        }).show();
    }

    /**
     * 页面加载后执行的方法
     */
    private void onVisible() {

        // Rebuilds the visible state each time the fragment is shown, so changes made in
        // SignActivity in the meantime, such as a new area code or new SDK data, are picked up.
        String strTemp = getString(R.string.sign_and_agree);
        // The agreement colour runs from character index 6 to the end, so the agreement string
        // must be at least 6 characters long or setSpan throws.
        SpannableString spanTemp = new SpannableString(strTemp);
        /* 用户协议变色 */
        spanTemp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.PrimaryLogin)), 6, strTemp.length(),
                0);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(spanTemp);
        tvAgree.setText(spanTemp);
        tvAgree.setVisibility(View.VISIBLE);
        // NORMAL shows the title and hides the SDK block; every other type hides the title and
        // shows ll_sdk_register.
        if (thisType.equals(NORMAL)) {
            tvTitle.setText(R.string.signnow);
            tvSign.setText(R.string.sure);
            tvTitle.setVisibility(View.VISIBLE);
            ll_sdk_register.setVisibility(View.GONE);
        } else {
            tvSign.setText(R.string.sure);
            if (thisType.equals(SDK)) {
                sdkData = ((SignActivity) getActivity()).getSdkdata();
            }
            tvTitle.setVisibility(View.GONE);
            ll_sdk_register.setVisibility(View.VISIBLE);
        }
        // Re-reading the selection here means that returning from the "area" fragment updates the
        // shown prefix.
        setAreaCode();
        // Resets the invite arrow to point right each time the screen is shown.
        ivInvite.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.arrow_right));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments thisType stays null.
        if (getArguments() != null) {
            thisType = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the @ContentView layout and fills every @ViewInject field; none of the injected
        // views can be used before this line.
        View view = x.view().inject(this, inflater, container);
        myGson = new MyGson();
        myxhttp = new Myxhttp();

        // 开关控制
        if (MindApplication.getInstance().getConfigData() == null) {
            String url = Url.logURL + "/v1/sysconfig/get" + Url.getLoginUrl();
            new Myxhttp().Get(url, null, new MyCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    ConfigBean configBean = new MyGson().Gson(result, ConfigBean.class);
                    if (configBean.getCode() == 0) {
                        MindApplication.getInstance().setConfigData(configBean.getData());ConfigData config = MindApplication.getInstance().getConfigData();
                        if (config != null) {
                            verify = config.getSms().getVerify();
                        }else {
                            // Reached when the server answers code 0 but the stored config is
                            // still null, and asks the user to try again.
                            Toast.makeText(getContext(), "验证码出错，请重试", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }

        etPhone = llPhone.findViewById(R.id.area_code_edit_phone);
        tvArea = llPhone.findViewById(R.id.area_code_edit_code);

        // Tells SignActivity which mode is asking, "sign" for NORMAL and "sdk" otherwise, before
        // switching to the "area" fragment.
        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thisType.equals(NORMAL)) {
                    ((SignActivity) getActivity()).setAreaCodeType("sign");
                } else {
                    ((SignActivity) getActivity()).setAreaCodeType("sdk");
                }
                ((SignActivity) getActivity()).setFra("area");
            }
        });

        // The same watcher instance is added to all three fields, so each edit runs the full form
        // check in afterTextChanged.
        etPhone.addTextChangedListener(loginWatch);
        etPSW.addTextChangedListener(loginWatch);
        etCode.addTextChangedListener(loginWatch);

        // Each focus listener turns its own underline to the primary colour while focused and back
        // to gray when focus leaves, and records the field in focusView.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusView = etPhone;
                    downline_phone.setBackgroundColor(getResources().getColor(R.color.Primary));
                } else {
                    downline_phone.setBackgroundColor(getResources().getColor(R.color.line_gray));
                }
            }
        });
        etPSW.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusView = etPSW;
                    downline_psw.setBackgroundColor(getResources().getColor(R.color.Primary));
                } else {
                    downline_psw.setBackgroundColor(getResources().getColor(R.color.line_gray));
                }
            }
        });
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusView = etCode;
                    downline_code.setBackgroundColor(getResources().getColor(R.color.Primary));
                } else {
                    downline_code.setBackgroundColor(getResources().getColor(R.color.line_gray));
                }
            }
        });
        editInvitation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusView = editInvitation;
                    downline_invite.setBackgroundColor(getResources().getColor(R.color.Primary));
                } else {
                    downline_invite.setBackgroundColor(getResources().getColor(R.color.line_gray));
                }
            }
        });

        // Runs last because setAreaCode inside it writes to tvArea, which is only found a few
        // lines above.
        onVisible();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again and has a type, SDK mode reloads sdkData from
        // SignActivity before onVisible refreshes the screen; the keyboard is hidden whether the
        // fragment is being shown or hidden.
        if (!hidden) {
            if (!TextUtils.isEmpty(thisType)) {
                if (thisType.equals(SDK)) {
                    sdkData = ((SignActivity) getActivity()).getSdkdata();
                }
                onVisible();
            }
        }
        if (focusView != null) {
            NormalUtils.HideKeyboard(focusView);
            focusView = null;
        }
    }

    /**
     * Stores the mode in the arguments Bundle, where onCreate reads it back into thisType.
     */
    public static SignUpFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        SignUpFragment SignUpFragment = new SignUpFragment();
        SignUpFragment.setArguments(args);
        return SignUpFragment;
    }

    /**
     * Picture code typed in the dialog; it is sent as "verifycode" and reset to empty after every
     * successful sendCode response, so one picture code serves a single request.
     */
    private String mPicCode = "";

    @Event({R.id.signin_close, R.id.singin_tv_next, R.id.singin_edit_psw_close,
            R.id.singin_textview_code, R.id.singin_edit_psw_eye, R.id.signin_hint_agree, R.id.ll_ivite})
    private void onEvent(View v) {
        // Code and password are trimmed, but the phone number is used as typed.
        String code = etCode.getText().toString().trim();
        String psw = etPSW.getText().toString().trim();
        String phone = etPhone.getText().toString();

        switch (v.getId()) {

            case R.id.ll_ivite:
                // The invite row uses editInvitation's clickable flag as its open state: the first
                // tap shows the field and its underline with a down arrow, and the next tap hides
                // them again. Collapsing does not clear the text, and signIn still sends whatever
                // the field holds.
                if (!editInvitation.isClickable()) {
                    editInvitation.setVisibility(View.VISIBLE);
                    downline_invite.setVisibility(View.VISIBLE);
                    editInvitation.setClickable(true);
                    // The arrow swap runs only on API level 16 and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ivInvite.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.arrow_down));
                    }
                } else {
                    editInvitation.setVisibility(View.GONE);
                    downline_invite.setVisibility(View.GONE);
                    editInvitation.setClickable(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ivInvite.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.arrow_right));
                    }
                }
                break;
            // Both modes return to the "login" fragment; in SDK mode the early return also skips
            // the keyboard hiding at the end.
            case R.id.signin_close:
                if (thisType.equals(SDK)) {
                    ((SignActivity) getActivity()).setFra("login");
                    return;
                }
                ((SignActivity) getActivity()).setFra("login");
                break;
            case R.id.singin_tv_next: // 下一步

                // Checks run in order: any empty field, then phone format through
                // NormalUtils.isPhone, then password length. Each failure shows a toast and
                // breaks, so the keyboard is still hidden afterwards.
                if (code.isEmpty() || psw.isEmpty() || phone.isEmpty()) {
                    Toast.makeText(getActivity(), R.string.please_enter_you_information, Toast.LENGTH_SHORT).show();
                    break;
                }

                if (!NormalUtils.isPhone(phone)) {
                    Toast.makeText(getActivity(), R.string.please_enter_you_phone_number, Toast.LENGTH_SHORT).show();
                    break;
                }

                // Measures the untrimmed password, so spaces count toward the 6 to 16 range, while
                // signIn receives the trimmed psw.
                if (etPSW.getText().toString().length() < 6 || etPSW.getText().toString().length() >= 17) {
                    Toast.makeText(getActivity(), R.string.please_enter_true_psw, Toast.LENGTH_SHORT).show();
                    break;
                }
                // 发送注册信息
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    // Fast double taps are ignored, and the network is checked before anything is
                    // sent; without a connection only a toast appears.
                    if (NetworkUtils.isConnected()) {
                        signIn(code, psw, phone);
                        tvSign.setClickable(false);
                        // The submit view is blocked for only 100 ms after the request starts; it
                        // does not wait for the response.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tvSign.setClickable(true);
                            }
                        }, 100);
                    } else {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.no_available_network), Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.singin_textview_code: // 获取验证码
                // Taps are ignored while a check or SMS request is still running; otherwise isExit
                // starts the code chain with the phone number as typed.
                if (!isConnect) {
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        isExit(phone);
                    }
                }

                break;
            case R.id.singin_edit_psw_eye: // 密码显示和隐藏

                // isShowPsw starts false, so the first tap on the eye shows the password.
                isShowPsw = !isShowPsw;
                restorePasswordIconVisibility(isShowPsw);
                break;
            case R.id.singin_edit_psw_close: // 密码清除
                etPSW.setText("");
                break;

            case R.id.signin_hint_agree: // 点击协议跳转
                // NORMAL opens the agreement web page through UrlUtils; other modes open the help
                // chat in WebDetailActivity using the help id string resource.
                if (thisType.equals(SignUpFragment.NORMAL)) {
                    String url = Url.webViewUrl + "/doc/index?type=m_xieyi";
                    UrlUtils.parseUrl(getActivity(), url);

                } else {
                    WebDetailActivity.startActivity(getActivity(), "/message/chat?id=",
                            getString(R.string.mc_help_id), getString(R.string.mc_help));
                }
                break;
        }
        // Runs after every case except the SDK close, which returns early.
        NormalUtils.HideKeyboard(v);
    }

    private boolean isShowPsw = false;
    /**
     * 是否有请求正在进行
     */
    private boolean isConnect = false;

    /**
     * 弹出输入图形验证码对话框
     */
    private void popPicDialog() {
        // On confirm, builds the same account and area_code parameters plus the picture code and
        // calls sendCode again; cancelling does nothing, so the code button can start a new
        // attempt.
        new PicCodeDialog(getContext(), new PicCodeDialog.onPicCodeClick() {
            @Override
            public void OnSure(String code) {

                mPicCode = code;

                String phone = etPhone.getText().toString();

                Map<String, String> Params = new HashMap<>();
                Params.put("account", phone);
                Params.put("area_code", areaCode);
                if (!mPicCode.isEmpty()) {
                    Params.put("verifycode", mPicCode);
                }
                sendCode(Params);
            }

            @Override
            public void OnFail() {

            }
        }).show();
    }

    /**
     * Keeps TYPE_CLASS_TEXT and switches between the visible and hidden password variations. The
     * eye shows eye_blue_icon while the password is hidden and eye_icon while it is shown, and the
     * caret is moved back to the end of the text after the type change.
     */
    private void restorePasswordIconVisibility(boolean isShownPwd) {
        if (isShownPwd) {
            etPSW.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            etPSW.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        ivCodeEye.setImageResource(!isShownPwd ? R.mipmap.eye_blue_icon : R.mipmap.eye_icon);
        etPSW.setSelection(etPSW.getText().length());
    }

    /**
     * Returns at once while another request holds isConnect. isExit clears the flag before calling
     * here, so this guard passes in the normal chain.
     */
    private void sendCode(Map<String, String> params) {
        if (isConnect) {
            return;
        }
        isConnect = true;
        String PostUrl = Url.logURL + "/v1/sms/verify" + new Url().getLoginUrl();
        new Myxhttp().Get(PostUrl, params, new MyCallBack<String>() {

            // Clears the busy flag and moves focus to the code field after every outcome; the null
            // check covers a view that has already been torn down.
            @Override
            public void onFinished() {
                super.onFinished();
                isConnect = false;
                if (etCode != null)
                    etCode.requestFocus();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                isConnect = false;
                Code code = new MyGson().Gson(result, Code.class);
                // Code 401 opens the picture-code dialog and starts no countdown. Codes 0 and 2
                // start the countdown and disable the button. Any other code only shows the server
                // message. In every case mPicCode is then cleared.
                if (code.getCode() == 401) {
                    popPicDialog();
                } else {
                    if (code.getCode() == 0 || code.getCode() == 2) {
                        // Counts down 60 × 1000 = 60000 ms in 1000 ms ticks, which is 60 steps,
                        // updating btnCode along the way.
                        TimeCount timeCount = new TimeCount(60 * 1000, 1000, btnCode.getId(), btnCode, getActivity());
                        timeCount.setOnFinishListener(onFinishListener);
                        timeCount.start();
                        setBtnCode(false);
                    }
                    Toast.makeText(getActivity(), code.getMsg(), Toast.LENGTH_SHORT).show();
                }
                mPicCode = "";
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                isConnect = false;
                // After a network failure the code button is enabled again so the user can retry
                // at once.
                setBtnCode(true);
            }
        });
    }

    /**
     * Puts a plus sign before the selected code, so a selection of 44 shows as +44.
     */
    private void setAreaCode() {
        areaCode = ((SignActivity) getActivity()).getSelectAreaCode();
        tvArea.setText("+" + areaCode);
    }

    /**
     * Can be reached from countdown and request callbacks after the view is gone; the null check
     * and the empty catch absorb that, since getResources throws once the fragment is detached.
     */
    private void setBtnCode(boolean enabled) {
        if (btnCode == null)
            return;
        try {
            btnCode.setClickable(enabled);
            if (enabled) {
                btnCode.setTextColor(getResources().getColor(R.color.Primary));
            } else {
                btnCode.setTextColor(getResources().getColor(R.color.codecolor));
            }
        } catch (Exception e) {
        }
    }

    /**
     * 发送注册请求
     */
    private void signIn(String code, String psw, String phone) {
        // Builds the register request from the already validated fields and the current areaCode.
        String postUrl = Url.logURL + "/v1/account/register" + Url.getLoginUrl();

        Map<String, Object> params = new HashMap<>();
        params.put("account", phone);
        params.put("area_code", areaCode);
        params.put("code", code);
        // Only SDK mode adds sdkData, Base64-encoded from its default-charset bytes.
        if (thisType.equals(SDK)) {
            params.put("sdkdata", Base64.encodeToString(sdkData.getBytes(), Base64.DEFAULT));
        }
        // The invite code is optional: it is trimmed and left out when empty.
        String strInviteCode = editInvitation.getText().toString().trim();
        if(!TextUtils.isEmpty(strInviteCode)){
            params.put("invitecode", strInviteCode);
        }
        // is_hash 1 goes with the MD5 hex digest of the trimmed password, so the request carries
        // the digest rather than the typed text.
        params.put("is_hash", 1);
        params.put("password", MD5.md5(psw));
        // Sends this device's push registration ID along with the new account.
        params.put("registration_id", JPushInterface.getRegistrationID(getActivity()));
        myxhttp.Post(postUrl, params, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                SignBean signBean = myGson.Gson(result, SignBean.class);

                // On code 0 the user id, token and expiry are saved through MindApplication.login
                // before MainActivity is opened, so the new screen starts logged in.
                if (signBean.getCode() == 0) {

                    SignData signData = signBean.getData();
                    // 记录登录信息
                    LoginUserData mLoginUserData = new LoginUserData();
                    int id = signData.getUser_id();
                    String user_token = signData.getUser_token();
                    mLoginUserData.setUser_id(id);
                    mLoginUserData.setUser_token(user_token);
                    mLoginUserData.setExpire_time(signData.getExpire_time());
                    MindApplication.getInstance().login(mLoginUserData);
                    NormalUtils.HideKeyboard(tvAgree);
                    // If AppManager already tracks a MainActivity, it is finished and started
                    // again with FLAG_ACTIVITY_NEW_TASK. If starting throws
                    // AndroidRuntimeException, the flags are replaced and the start is tried once
                    // more.
                    boolean MainThere = AppManager.getAppManager().hasActivity(MainActivity.class);
                    if (!MainThere) {
                        startActivity(new Intent(getActivity(), MainActivity.class));
                    } else {

                        AppManager.getAppManager().finishActivity(MainActivity.class);
                        Intent i = new Intent();
                        i.setClass(getActivity(), MainActivity.class);
                        try {
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getActivity().startActivity(i);
                        } catch (AndroidRuntimeException e) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getActivity().startActivity(i);
                        }
                    }

                    // The success message is shown only when the server sends one.
                    if (signBean.getMsg() != null) {
                        Toast.makeText(getActivity(), signBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Code 2 leads to the already-registered prompt; any other failure code just
                    // shows the server message.
                    if (signBean.getCode() == 2){
                        hasSign();
                    } else {
                        Toast.makeText(getActivity(), signBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Checks whether the phone number is already registered before any SMS is sent. It sets
     * isConnect, then clears it on success before calling sendCode, so sendCode's own guard lets
     * the call through. Code 0 sends the SMS with any pending picture code, code 2 shows the login
     * prompt, and any other code shows the server message.
     */
    private void isExit(final String phone) {
        if (isConnect) {
            return;
        }
        isConnect = true;
        String url = Url.logURL + "/v1/account/check" + Url.getLoginUrl();
        Map<String, String> parem = new HashMap<>();
        parem.put("account", phone);
        parem.put("area_code", areaCode);
        myxhttp.Get(url, parem, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code _code = myGson.Gson(result, Code.class);
                isConnect = false;
                if (_code.getCode() == 0) {
                    Map<String, String> Params = new HashMap<>();
                    Params.put("account", phone);
                    Params.put("area_code", areaCode);
                    if (!mPicCode.isEmpty()) {
                        Params.put("verifycode", mPicCode);
                    }
                    sendCode(Params);

                } else if (_code.getCode() == 2) {
                    hasSign();
                } else {
                    Toast.makeText(getActivity(), _code.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // 请求失败后允许重新获取验证码
                isConnect = false;
            }
        });
    }

}
