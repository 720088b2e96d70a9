/*
 * Drives a two-step password reset inside SignActivity. In the phone step it requests an SMS code
 * from sms/verify, falling back to a picture captcha when the server answers 401. It then posts
 * phone, area code and SMS code to account/login; on success the user is logged in and the phone
 * block is swapped for the new-password block. In the password step the same login is repeated,
 * and once it succeeds MD5 digests of both password fields are posted to user/changepwd. The area
 * code is reread from SignActivity at creation and whenever the fragment is shown again, and
 * onResume always resets the view to the phone step.
 */
package com.obtetix.mindcherish.fragment.sign;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.SignActivity;
import com.obtetix.mindcherish.activity.login.LoginHelper;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.LoginBean;
import com.obtetix.mindcherish.bean.data.LoginUserData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.widget.PicCodeDialog;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.MD5;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_forgot_psw)
public class ForgotPSWFragment extends NormalFragment {


    @ViewInject(R.id.sign_forgot_edit_get_code)
    private TextView btnCode;

    @ViewInject(R.id.sign_forgot_next)
    private TextView tvSign;

    @ViewInject(R.id.sign_forgot_ensure)
    private TextView tvSure;

    @ViewInject(R.id.sign_forgot_account)
    private RelativeLayout llPhone;

    @ViewInject(R.id.ll_mobile_input)
    private LinearLayout  llmobileinput;
    @ViewInject(R.id.ll_new_psw_inpupt)
    private LinearLayout   llpswinput;
    @ViewInject(R.id.sign_forgot_edit_code)
    private EditText editCode;
    /**
     * Not injected: onCreateView sets it by searching inside llPhone, so it is null until that
     * method has run.
     */
    private EditText editPhone;
    @ViewInject(R.id.et_logpass_close)
    private ImageView ivPswClear;
    /**
     * Sent with every request; refreshed from SignActivity in onCreateView and each time the
     * fragment becomes visible again.
     */
    private String areaCode;
    /**
     * Also looked up inside llPhone in onCreateView rather than injected.
     */
    private TextView tvArea;
    @ViewInject(R.id.et_new_psw)
    private EditText editPsw;
    @ViewInject(R.id.et_new_psw_again)
    private EditText editPsw2;


    @ViewInject(R.id.view_downline)
    private View downline_phone ;
    @ViewInject(R.id.view_downline_code)
    private View downline_code ;
    @ViewInject(R.id.view_downline_psw)
    private View downline_psw ;
    @ViewInject(R.id.view_downline_psw2)
    private View downline_psw2 ;


    /**
     * Called only from logIn after a login of type chagepsw succeeds, so the session stored by
     * MindApplication.login is already in place. Both fields are sent as MD5 digests with is_hash
     * set to 1.
     */
    protected void changerPSW(String password,String password2){
        final String url = Url.logURL + "/v1/user/changepwd" + Url.getLoginUrl();
        Map<String, Object> params = new HashMap<>();
        params.put("is_hash",1);
        params.put("password",MD5.md5(password));
        params.put("password2", MD5.md5(password2));
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.Post(url, params, new MyCallBack<String>() {

            @Override
            public void onFinished() {
                super.onFinished();

            }

            @Override
            public void onSuccess (String result) {
                super.onSuccess(result);
                try {
                    LoginBean da = new MyGson().Gson(result, LoginBean.class);
                    // Codes 0 and 2 both count as success: AppManager closes the other activities
                    // and the back action leaves this screen.
                    if (da.getCode() == 0||da.getCode() == 2) {
                        Toast.makeText(getContext(), "密码已修改", Toast.LENGTH_SHORT).show();
                        AppManager.getAppManager().finishOtherActivity2();
                        getActivity().onBackPressed();
                    } else {
                        // Any other code clears the login that logIn just stored, then shows the
                        // server message.
                        MindApplication.getInstance().initLoginOutClearData();
                        Toast.makeText(getActivity(), da.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e){
                    Log.i("error",e.getMessage());
                }
            }
        });
    }

    /**
     * Shared by editPhone and editCode. After each edit it shows the clear icon only while the
     * phone field has text. It also lets LoginHelper restyle the next and get-code buttons from
     * both fields.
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

            LoginHelper.isClearAccount(editPhone.getText().length() > 0, ivPswClear);
            LoginHelper.setVerifyLoginEditTextChange(editPhone, editCode, tvSign,btnCode, getActivity());

        }
    };


    /**
     * Styles the confirm button as active only when both password fields are non-empty. Only
     * editPsw2 carries this watcher, so the style is recomputed on edits to that field and not to
     * editPsw.
     */
    private TextWatcher pswWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if(editPsw.getText().length()>0&&editPsw2.getText().length()>0){
                tvSure.setBackgroundResource(R.drawable.shape_login_btn);
                tvSure.setTextColor(getActivity().getResources().getColor(R.color.White));
            } else {
                tvSure.setBackgroundResource(R.drawable.shape_btn__4_f7);
                tvSure.setTextColor(getActivity().getResources().getColor(R.color._999999));
            }

        }
    };


    /**
     * Handles every clickable view in the layout. The help, eye and password-close ids reach no
     * case and only hide the keyboard. Phone and code text are read once, before the switch.
     */
    @Event({R.id.sign_forgot_edit_get_code, R.id.sign_forgot_next, R.id.sign_forgot_close, R.id.et_logpass_close, R.id.sign_forgot_help, R.id.sign_forgot_edit_psw_close, R.id.sign_forgot_edit_psw_eye, R.id.sign_forgot_edit_psw2_close, R.id.sign_forgot_ensure})
    private void onEvent(View view) {
        String phone = editPhone.getText().toString();
        String code = editCode.getText().toString();
        switch (view.getId()) {
            case R.id.et_logpass_close:
                editPhone.setText("");
                break;

            case R.id.sign_forgot_close:
                ((SignActivity) getActivity()).setFra("login");
                break;

            case R.id.sign_forgot_edit_get_code:
              // With a phone entered, a fast repeat tap skips the request but still moves focus to
              // the code field. An empty phone only shows a prompt.
              if (!phone.isEmpty()) {
                  if (DoubleClickUtils.isFastDoubleClick()) {
                  } else {
                      sendCode(phone);
                  }
                      editCode.requestFocus();
              }else {
                  Toast.makeText(getContext(),"请输入手机号",Toast.LENGTH_SHORT).show();
              }
                break;
            case R.id.sign_forgot_ensure:

                // With an empty SMS code nothing is sent. The checks run in order: second field
                // empty while the first is filled, fields differ, then length below six. For
                // example, abc12 in both fields passes the match check and stops at the length
                // check.
                if (!TextUtils.isEmpty(code)) {
                    String pwnew = editPsw.getText().toString();
                    String pwnew2 = editPsw2.getText().toString();

                    //密码为空
                    if (!pwnew.isEmpty() && pwnew2.isEmpty()){
                        Toast.makeText(getContext(),"请输入密码",Toast.LENGTH_LONG).show();
                        return;
                    }else if (!pwnew2 .equals(pwnew)){
                        Toast.makeText(getContext(),"两次输入密码不同！",Toast.LENGTH_SHORT).show();
                        return;
                    }else if (pwnew.length() <6){
                        Toast.makeText(getContext(),"密码最少六位！",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Re-verifies the SMS code through logIn with type chagepsw; the password
                    // change itself is sent from logIn's success callback.
                    if (pwnew.equals(pwnew2)){
                        Map<String, Object> map = new HashMap<>();
                        map.put("account", phone);
                        map.put("area_code", areaCode);
                        map.put("code",code);
                        logIn(map,"chagepsw");
                    }else {
                        Toast.makeText(getContext(),"两次密码输入不一致",Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.sign_forgot_next:
                // Fast double taps are ignored. When online and both fields are filled, the code
                // is checked through logIn, whose success switches to the password step.
                if (DoubleClickUtils.isFastDoubleClick()) {
                } else {
                    if (NetworkUtils.isConnected()) {
                        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(phone)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("account", phone);
                            map.put("area_code", areaCode);
                            map.put("code", code);

                            logIn(map, "code");
                        }
                    } else {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.no_available_network), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

        // Runs after every case except the early returns in the confirm branch.
        NormalUtils.HideKeyboard(view);
    }

    /**
     * Posts the map to account/login only when connected. On code 0 the returned user data is
     * stored through MindApplication.login, and then type picks the next step: chagepsw sends the
     * password change, while code swaps the phone block for the password block. Any other code
     * shows the server message.
     */
    private void logIn(Map<String, Object> map, final String type) {

        if (NetworkUtils.isConnected()) {
            String url = Url.logURL + "/v1/account/login" + Url.getLoginUrl();

            Myxhttp myxhttp = new Myxhttp();
            myxhttp.Post(url, map, new MyCallBack<String>() {

                @Override
                public void onFinished() {
                    super.onFinished();

                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    try {
                        LoginBean da = new MyGson().Gson(result, LoginBean.class);
                        if (da.getCode() == 0) {
                            LoginUserData data = da.getData();

                            MindApplication.getInstance().login(data);
                            if(type.equals("chagepsw")){
                                changerPSW(editPsw.getText().toString(),editPsw2.getText().toString());
                            }else if(type.equals("code")) {
                                llmobileinput.setVisibility(View.GONE);
                                llpswinput.setVisibility(View.VISIBLE);
                            }

                        } else {

                            Toast.makeText(getActivity(), da.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        Log.i("output", da.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.no_available_network), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * When shown again, for example after the area picker opened from tvArea, the area code is
     * reread from SignActivity.
     */
    @Override
    public void onHiddenChanged( boolean hidden ) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            areaCode = ((SignActivity) getActivity()).getSelectAreaCode();
            setAreaCode(areaCode);
        }
    }

    /**
     * Picture captcha text. It is sent with the next SMS request only when non-empty and is
     * cleared after every successful response.
     */
    private String mPicCode = "";


    // Asks for a picture captcha, then requests the SMS code again with it
    private void popPicDialog() {
        PicCodeDialog picCodeDialog = new PicCodeDialog(getContext(), new PicCodeDialog.onPicCodeClick() {
            @Override
            public void OnSure (String code) {
                mPicCode = code;
                String phone = editPhone.getText().toString();
                sendCode(phone);
            }

            @Override
            public void OnFail () {

            }
        });
        picCodeDialog.show();
    }

    /**
     * The argument is sent as account. A 401 opens the captcha dialog, whose OnSure stores the
     * captcha and calls sendCode again; codes 0 or 2 start the resend countdown on btnCode.
     * mPicCode is cleared right after popPicDialog returns, before the user types, so only
     * OnSure's later assignment reaches the retry.
     */
    private void sendCode(String code) {
        String url = Url.logURL + "/v1/sms/verify" + Url.getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("account", code);
        map.put("area_code", areaCode);
        if(!mPicCode.isEmpty()){
         map.put("verifycode",mPicCode);
        }

        Myxhttp myxhttp = new Myxhttp();
        myxhttp.Get(url, map, new MyCallBack<String>() {
            @Override
            public void onFinished () {
                // Focus returns to the code field whatever the outcome.
                super.onFinished();
                if (editCode != null) {
                    editCode.requestFocus();
                }
            }

            @Override
            public void onSuccess (String result) {
                super.onSuccess(result);

                Code da = new MyGson().Gson(result, Code.class);

                // 401: a picture captcha is required first
                if (da.getCode() == 401){
                    popPicDialog();
                }else if (da.getCode() == 0 || da.getCode() == 2) {

                    LoginHelper.initTimer(btnCode, editPhone, getActivity());
                } else {
                    Toast.makeText(getActivity(), da.getMsg(), Toast.LENGTH_SHORT).show();
                }
                mPicCode="";
            }
        });
    }


    /**
     * Builds the label from SignActivity's current selection with a plus sign, so 44 shows as +44.
     */
    private void setAreaCode(String area_code) {
        String selectAreaCode = ((SignActivity) getActivity()).getSelectAreaCode();
        tvArea.setText("+" + selectAreaCode);
    }

    /**
     * Injection must run first: it inflates the layout and fills the annotated fields that the
     * lookups and listeners below depend on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        editPhone = (EditText) llPhone.findViewById(R.id.area_code_edit_phone);
        editPhone.addTextChangedListener(textWatcher);
        editCode.addTextChangedListener(textWatcher);
        editPsw2.addTextChangedListener(pswWatcher);
        tvArea = (TextView) llPhone.findViewById(R.id.area_code_edit_code);
        // Tapping the area label tells SignActivity that the picker was opened from the forgot
        // flow, then switches to the area fragment.
        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                ((SignActivity) getActivity()).setAreaCodeType("forgot");
                ((SignActivity) getActivity()).setFra("area");
            }
        });

        areaCode = ((SignActivity) getActivity()).getSelectAreaCode();
        setAreaCode(areaCode);

        // Each field darkens its own underline while focused and turns it gray again on blur.
        editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange ( View v, boolean hasFocus ) {
                if (hasFocus){
                    downline_phone.setBackgroundColor(getResources().getColor(R.color._323232));
                }else{
                    downline_phone.setBackgroundColor(getResources().getColor(R.color.line_gray));
                }
            }
        });
        editCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange ( View v, boolean hasFocus ) {
                if (hasFocus){
                    downline_code.setBackgroundColor(getResources().getColor(R.color._323232));
                }else{
                    downline_code.setBackgroundColor(getResources().getColor(R.color.line_gray));
                }
            }
        });
        editPsw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange ( View v, boolean hasFocus ) {
                if (hasFocus){
                    downline_psw.setBackgroundColor(getResources().getColor(R.color._323232));
                }else{
                    downline_psw.setBackgroundColor(getResources().getColor(R.color.line_gray));
                }
            }
        });
        editPsw2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange ( View v, boolean hasFocus ) {
                if (hasFocus){
                    downline_psw2.setBackgroundColor(getResources().getColor(R.color._323232));
                }else{
                    downline_psw2.setBackgroundColor(getResources().getColor(R.color.line_gray));
                }
            }
        });
        return view;

    }

    /**
     * Every resume restarts at the phone step with an empty code field, discarding progress made
     * in the password step.
     */
    @Override
    public void onResume() {
        super.onResume();

        llmobileinput.setVisibility(View.VISIBLE);
        llpswinput.setVisibility(View.GONE);
        if (editCode!=null){
            editCode.setText(null);

        }
    }

}
