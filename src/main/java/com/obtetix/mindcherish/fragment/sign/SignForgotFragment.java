/*
 * Drives the reset-password screen inside SignActivity: the user picks an area code, requests an
 * SMS code, signs in with that code, and then sets a new password. For area code 86 a code request
 * first checks the account (isExit) and only then calls getcode. Other area codes need the image
 * captcha loaded by setAccountVerify2 and go straight to getcode. Pressing next posts the SMS code
 * to the login endpoint; on success the user is stored in MindApplication and changerPSW posts MD5
 * hashes of both password fields. The isConnect flag, shared by logIn and changerPSW, blocks a
 * second login until that chain ends, and the area code is re-read from SignActivity on create and
 * whenever the fragment is shown again.
 */
package com.obtetix.mindcherish.fragment.sign;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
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

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.SignActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.adapter.helper.ShareHelper;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.LoginBean;
import com.obtetix.mindcherish.bean.bean2.SMSImageBean;
import com.obtetix.mindcherish.bean.data.LoginUserData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.Base64Object;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.TimeCount;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.widget.SimplyDialog;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.MD5;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_sign_forgot)
public class SignForgotFragment extends NormalFragment {
    private static final String TAG = "SignForgotFragment";
    /**
     * Clicking runs the code request; setBtnCode switches its clickability, and after a code is
     * sent a TimeCount keeps it disabled for 60 seconds.
     */
    @ViewInject(R.id.sign_forgot_edit_get_code)
    private Button btnCode;
    @ViewInject(R.id.sign_forgot_account)
    private LinearLayout llPhone;
    /**
     * Holds the image captcha views. It is hidden for area code 86 and shown for others, and it is
     * also shown when the SMS endpoint answers 401.
     */
    @ViewInject(R.id.sign_forgot_image_rl)
    private RelativeLayout rlImage;
    @ViewInject(R.id.sign_forgot_edit_code)
    private EditText editCode;
    @ViewInject(R.id.sign_forgot_edit_psw)
    private EditText editPsw;
    @ViewInject(R.id.sign_forgot_edit_psw2)
    private EditText editPsw2;
    @ViewInject(R.id.sign_forgot_edit_psw_close)
    private ImageView ivPsw1Clear;
    @ViewInject(R.id.sign_forgot_edit_psw_eye)
    private ImageView ivPsw1Eye;
    @ViewInject(R.id.sign_forgot_edit_psw2_close)
    private ImageView ivPsw2Clear;
    @ViewInject(R.id.sign_forgot_edit_psw2_eye)
    private ImageView ivPsw2Eye;
    @ViewInject(R.id.sign_forgot_next)
    private TextView tvSign;
    @ViewInject(R.id.sign_forgot_help)
    private TextView tvHelp;

    //验证码部分
    private ImageView ivImage;
    /**
     * These and the two below are looked up inside rlImage and llPhone in onCreateView rather than
     * injected, so they are null until that method runs.
     */
    private EditText editImage;
    //手机号与区号
    private EditText editPhone;
    private TextView tvArea;
    /**
     * Re-enables the code button when the 60-second TimeCount started in getcode finishes.
     */
    private TimeCount.OnFinishListener onFinishListener = new TimeCount.OnFinishListener() {
        @Override
        public void OnFinished() {
            setBtnCode(true);
        }
    };
    /**
     * Read from SignActivity in onCreateView and onHiddenChanged, sent with every account request,
     * and compared with "86" to choose between the registration check and the captcha flow.
     */
    private String areaCode;
    /**
     * Attached to the first password field only, to show its clear and eye icons while it has
     * text.
     */
    private TextWatcher textWatcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i(TAG, "afterTextChanged: " + s.length());
            showPsw1(s.length() > 0);
        }
    };
    /**
     * Attached to the confirm field. It shows that field's icons and styles next as active only
     * when both fields are non-empty. Because only the confirm field is watched, the style is
     * recomputed only when that field changes. The next handler never reads this style; it only
     * checks the SMS code.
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
            showPsw(s.length() > 0);
            if (s.length() > 0 && editPsw.getText().length() > 0) {
                tvSign.setBackgroundResource(R.drawable.shape_login_btn);
                tvSign.setTextColor(getResources().getColor(R.color.loginCan));
            } else {
                tvSign.setBackgroundResource(R.drawable.shape_90_gray);
                tvSign.setTextColor(getResources().getColor(R.color.loginCant));
            }
        }
    };
    private boolean psw2IsShow = false;
    private boolean psw1IsShow = false;
    /**
     * Set when logIn sends its request. Cleared on a login failure or error, on a local
     * password-check failure, or when the password-change request finishes.
     */
    private boolean isConnect = false;

    /**
     * Requests an SMS code for phone and areaCode, adding the typed captcha as verifycode only
     * when it is non-empty. Code 0 disables the button and starts the countdown. Code 401 reveals
     * the captcha row so the user can fill it in and tap again. Any other code shows the server
     * message, and a network error re-enables the button.
     */
    private void getcode(final String phone) {
        String url = Url.logURL + "/v1/sms/verify";
        url = url + Url.getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("area_code", areaCode);
        if (editImage.getText().length() > 0)
            map.put("verifycode", editImage.getText().toString());
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                if (code.getCode() == 0) {
                    setBtnCode(false);
                    // 60000 ms total with a 1000 ms interval gives 60 ticks on the button before
                    // onFinishListener fires.
                    TimeCount timeCount = new TimeCount(60000, 1000, btnCode.getId(), btnCode, getActivity());
                    timeCount.setOnFinishListener(onFinishListener);
                    timeCount.start();
                } else if (code.getCode() == 401) {
                    rlImage.setVisibility(View.VISIBLE);
                } else Toast.makeText(getActivity(), code.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                setBtnCode(true);
            }
        });
    }

    //检查手机号是否已注册
    private void isExit(final String phone) {

        String url = Url.logURL + "/v1/account/check";
        url = url + Url.getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("area_code", areaCode);
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                if (code.getCode() == 0) {
                    popDialog();
                } else if (code.getCode() == 2) {
                    getcode(phone);
                } else Toast.makeText(getActivity(), code.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The map carries account, area_code and the SMS code. On code 0 the returned user is stored
     * and changerPSW runs with both password fields, leaving isConnect true for that step to
     * clear. A non-zero code shows the message and clears the flag.
     */
    private void logIn(Map<String, Object> map) {
        if (isConnect) {
            Toast.makeText(getContext(), "请求正在处理中，请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        isConnect = true;
        String url = Url.logURL + "/v1/account/login";
        url = url + Url.getLoginUrl();
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    LoginBean data = new MyGson().Gson(result, LoginBean.class);
                    if (data.getCode() == 0) {
                        LoginUserData userData = data.getData();
                        MindApplication.getInstance().login(userData);
                        changerPSW(editPsw.getText().toString(), editPsw2.getText().toString());
                    } else {
                        Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                        isConnect = false;
                    }
                    Log.i("output", data.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                isConnect = false;
            }
        });

    }

    /**
     * Hides the keyboard after every handled click, whichever branch ran.
     */
    @Event({R.id.sign_forgot_close, R.id.sign_forgot_edit_get_code, R.id.sign_forgot_next,
            R.id.sign_forgot_edit_psw_close, R.id.sign_forgot_edit_psw_eye,
            R.id.sign_forgot_edit_psw2_close, R.id.sign_forgot_edit_psw2_eye,
            R.id.sign_forgot_help})
    private void onEvent(View v) {
        switch (v.getId()) {
            case R.id.sign_forgot_close:
                ((SignActivity) getActivity()).setFra("login");
                break;
            case R.id.sign_forgot_edit_get_code:
                // For 86 no captcha is required up front, although getcode still sends one if
                // typed and shows the row on a 401. Other area codes must have captcha text before
                // a code is requested.
                if (areaCode.equals("86"))                  //区号是国内才进行判断
                    isExit(editPhone.getText().toString());
                else if (editImage.getText().length() > 0) {
                    getcode(editPhone.getText().toString());
                } else {
                    Toast.makeText(getContext(), R.string.please_input_image_code, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.sign_forgot_edit_psw_eye:
                psw1IsShow = !psw1IsShow;
                restorePasswordIconVisibility(psw1IsShow, editPsw, ivPsw1Eye);
                break;
            case R.id.sign_forgot_edit_psw2_close:
                editPsw2.setText("");
                break;
            case R.id.sign_forgot_edit_psw2_eye:
                psw2IsShow = !psw2IsShow;
                restorePasswordIconVisibility(psw2IsShow, editPsw2, ivPsw2Eye);
                break;
            case R.id.sign_forgot_edit_psw_close:
                editPsw.setText("");
                break;
            case R.id.sign_forgot_help:
                WebDetailActivity.startActivity(getActivity(), "/message/chat?id=", getString(R.string.mc_help_id), getString(R.string.mc_help));
                break;
            // Only a non-empty SMS code is required here. Password match and length are checked in
            // changerPSW after login succeeds, so a bad password is reported only after a
            // successful login.
            case R.id.sign_forgot_next:
                String phone = editPhone.getText().toString();
                String code = editCode.getText().toString();
                if (!TextUtils.isEmpty(code)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("account", phone);
                    map.put("area_code", areaCode);
                    map.put("code", code);
                    logIn(map);
                }
                break;
        }
        NormalUtils.HideKeyboard(v);
    }

    /**
     * Confirming switches SignActivity to the "sign" fragment; cancelling only closes the dialog.
     */
    private void popDialog() {
        new SimplyDialog(getContext(), "", "该手机号码未注册", "取消", "立即注册", new SimplyDialog.onSimplyClick() {
            @Override
            public void OnSure(String str) {
                ((SignActivity) getActivity()).setFra("sign");

            }

            @Override
            public void OnFail() {

            }
        }).show();
    }

    /**
     * Switches the field between plain and masked text according to the flag and swaps the eye
     * icon to match. The same method serves both password fields, so the caller passes in its own
     * flag, field and icon.
     */
    private void restorePasswordIconVisibility(boolean pswIsShow, EditText editPsw, ImageView ivPswEye) {
        if (pswIsShow) {
            editPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);// 显示密码
        } else {
            editPsw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        ivPswEye.setImageResource(pswIsShow ? R.mipmap.eye_blue_icon : R.mipmap.eye_icon);
        //每次改变编辑框中内容的显示形式后，编辑中的光标位置会向字符串头部靠拢．需要将光标拉到字符串尾
        editPsw.setSelection(editPsw.getText().length());
    }

    /**
     * The argument decides the captcha row, but the label is read again from SignActivity. For
     * example, a selection of 86 hides the row and shows "+86".
     */
    private void setAreaCode(String areaCode) {
        if (areaCode.equals("86")) {
            rlImage.setVisibility(View.GONE);
        } else {
            rlImage.setVisibility(View.VISIBLE);
        }
        String selectAreaCode = ((SignActivity) getActivity()).getSelectAreaCode();
        tvArea.setText("+" + selectAreaCode);
    }


    /**
     * true makes the button clickable with the Primary color; false makes it unclickable with
     * codecolor.
     */
    private void setBtnCode(boolean is) {
        btnCode.setClickable(is);
        if (is) {
            btnCode.setTextColor(getResources().getColor(R.color.Primary));
        } else {
            btnCode.setTextColor(getResources().getColor(R.color.codecolor));
        }
    }

    /**
     * Shows or hides the confirm field's clear and eye icons together.
     */
    private void showPsw(boolean isshow) {
        if (isshow) {
            ivPsw2Clear.setVisibility(View.VISIBLE);
            ivPsw2Eye.setVisibility(View.VISIBLE);
        } else {
            ivPsw2Clear.setVisibility(View.GONE);
            ivPsw2Eye.setVisibility(View.GONE);
        }
    }

    /**
     * Same as showPsw, but for the first password field's icons.
     */
    private void showPsw1(boolean isshow) {
        if (isshow) {

            ivPsw1Clear.setVisibility(View.VISIBLE);
            ivPsw1Eye.setVisibility(View.VISIBLE);
        } else {
            ivPsw1Clear.setVisibility(View.GONE);
            ivPsw1Eye.setVisibility(View.GONE);
        }
    }

    /**
     * 修改密码
     */
    protected void changerPSW(String password, String password2) {
        // Local checks run first; each failure shows a message and clears isConnect so next can be
        // pressed again.
        if (!password.equals(password2)) {
            Toast.makeText(getContext(), "两次输入密码不同！", Toast.LENGTH_SHORT).show();
            isConnect = false;
            return;
        }
        // For example, "abc12" has five characters and stops here.
        if (password.length() < 6) {
            Toast.makeText(getContext(), "密码最少六位！", Toast.LENGTH_SHORT).show();
            isConnect = false;
            return;
        }
        // The request carries no account field, only the two hashed passwords and is_hash 1, so it
        // follows the login stored just before by logIn.
        String url = Url.logURL + "/v1/user/changepwd";
        url = url + Url.getLoginUrl();
        Map<String, Object> map = new HashMap<>();
        int is_hash = 1;
        map.put("is_hash", is_hash);
        map.put("password", MD5.md5(password));
        map.put("password2", MD5.md5(password2));

        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    LoginBean data = new MyGson().Gson(result, LoginBean.class);
                    // Codes 0 and 2 are both treated as success: other activities are finished
                    // through AppManager, then a back press leaves this screen. Any other code
                    // clears the login data stored by logIn and shows the message.
                    if (data.getCode() == 0 || data.getCode() == 2) {
                        Toast.makeText(getContext(), "密码已修改", Toast.LENGTH_SHORT).show();
                        AppManager.getAppManager().finishOtherActivity2();
                        getActivity().onBackPressed();
                    } else {
                        MindApplication.getInstance().initLoginOutClearData();
                        Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.i("error", e.getMessage());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or failure, so the guard is always released once this request
                // ends.
                isConnect = false;
            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Injection must come first, since every line below reads injected fields such as rlImage
        // and llPhone.
        View view = x.view().inject(this, inflater, container);
        editImage = (EditText) rlImage.findViewById(R.id.login_edit_image_code);
        ivImage = (ImageView) rlImage.findViewById(R.id.login_edit_image_image);

        editPhone = (EditText) llPhone.findViewById(R.id.area_code_edit_phone);
        tvArea = (TextView) llPhone.findViewById(R.id.area_code_edit_code);
        // Loads a captcha at once so it is ready whenever the row becomes visible; tapping the
        // image loads a new one.
        setAccountVerify2();
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAccountVerify2();
            }
        });
        editPsw2.addTextChangedListener(textWatcher);
        editPsw.addTextChangedListener(textWatcher1);

        // Tells SignActivity the picker was opened from "forgot" and switches to the "area"
        // fragment; onHiddenChanged picks up the new choice when this fragment is shown again.
        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SignActivity) getActivity()).setAreaCodeType("forgot");
                ((SignActivity) getActivity()).setFra("area");
            }
        });
        String text = getString(R.string.connect_wx_help);
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.PrimaryLogin));
        // The color and underline both cover the help string from character index 10 to its end.
        spannableString.setSpan(colorSpan, 10, text.length(), 0);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 10, text.length(), 0);
        SpannableStringBuilder spb = new SpannableStringBuilder();
        spb.append(spannableString);
        tvHelp.setText(spannableString);
        // Read before setAreaCode because getcode, isExit and logIn all send this field.
        areaCode = ((SignActivity) getActivity()).getSelectAreaCode();
        setAreaCode(areaCode);
        setBtnCode(true);
        return view;
    }

    private void getImageCode() {

    }


    /**
     * Runs when the fragment is shown again, for example after returning from the area picker, so
     * a new selection updates areaCode and the captcha row.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            areaCode = ((SignActivity) getActivity()).getSelectAreaCode();
            setAreaCode(areaCode);
        }
    }

    /**
     * 获取图片验证码
     */
    public void setAccountVerify2() {

        Map<String, String> map = new HashMap<>();
        map.put("t", String.valueOf(System.currentTimeMillis()));
        String url = Url.logURL + "/v1/account/verify2";
        url = url + Url.getLoginUrl();
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                SMSImageBean smsImageBean = new MyGson().Gson(result, SMSImageBean.class);
                if (smsImageBean != null) {
                    if (smsImageBean.getCode() == 0) {
                        if (smsImageBean.getData() != null && smsImageBean.getData().getCode_base64() != null) {
                            String base64 = smsImageBean.getData().getCode_base64();
                            Bitmap bitmap;
                            if (base64.contains("data:") && base64.contains("base64,")) {
                                // For example, "data:image/png;base64,AAAA" splits into
                                // "data:image/png;" and "AAAA", and index 1 is the payload passed
                                // to the decoder.
                                bitmap = Base64Object.base64ToBitmap(base64.split("base64,")[1]);
                            } else {
                                bitmap = ShareHelper.returnBitMap(base64);
                            }
                            if (bitmap != null)
                                ivImage.setImageBitmap(bitmap);
                        }
                    } else {
                        if (smsImageBean.getMsg() != null) {
                            Toast.makeText(getActivity(), smsImageBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }
}
