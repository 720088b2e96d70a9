/*
 * Lets the user bind a new phone number or email to the account inside SetAccountActivity.
 * onVisibility reads the activity's selection and area code. It then shows either the email field
 * or the phone row, and for phone numbers it may load an image code that must be typed before the
 * SMS button works. The send button calls setCode, which requests a code from /v1/sms/verify and
 * starts a countdown. The next button calls bindTel, which posts the account and code to
 * /v1/user/binding and on success hands the account back to the activity. Both requests share
 * isConnect, so only one runs at a time.
 */
package com.obtetix.mindcherish.fragment.account;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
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
import com.obtetix.mindcherish.activity.SetAccountActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.adapter.helper.ShareHelper;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.bean2.SMSImageBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.Base64Object;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.TimeCount;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_bind_tel)
public class NewTelFragment extends NormalFragment {

    @ViewInject(R.id.bind_tel_toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.bind_tel_edit_area_code)
    private TextView tvAreaCode;

    @ViewInject(R.id.bind_tel_edit_help)
    private TextView tvHelp;

    @ViewInject(R.id.bind_tel_edit_tel)
    private EditText editPhone;

    @ViewInject(R.id.bind_tel_sendcode)
    private Button btnCode;

    @ViewInject(R.id.bind_tel_edit_email)
    private EditText editEmail;

    @ViewInject(R.id.bind_tel_btn_next)
    private TextView tvNext;

    @ViewInject(R.id.bind_tel_edit_code)
    private EditText editCode;

    @ViewInject(R.id.bind_tel_edit_image_rl)
    private RelativeLayout rlImageCode;

    @ViewInject(R.id.bind_tel_rl_input)
    private LinearLayout llPhone;

    private EditText editImage;
    private ImageView ivImageCode;


    //0：无需图形验证码
    private int verify = 1;
    /**
     * Copied from the activity in each onVisibility call. onVisibility shows the email form for
     * 10001 and the phone form otherwise, while the click and request code take the phone path
     * only for 10003.
     */
    private int selectType;
    private String areaCode;

    private View.OnClickListener backOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().onBackPressed();
            NormalUtils.HideKeyboard(v);
        }
    };

    private TimeCount timeCount;



    /**
     * Attached to the email field or the image-code field: any non-empty text enables the
     * send-code button, and clearing the text disables it again.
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

            if(s.length() > 0){
                setBtnCode(true);
            }else{
                setBtnCode(false);
            }
        }
    };

    /**
     * Runs when the countdown started in setCode ends, and re-enables the send-code button.
     */
    private TimeCount.OnFinishListener listener = new TimeCount.OnFinishListener() {
        @Override
        public void OnFinished() {
            setBtnCode(true);
        }
    };

    /**
     * Set before a bind or SMS request is sent and cleared in its onFinished, so taps on either
     * button are ignored while either request is pending.
     */
    private boolean isConnect = false;


    /**
     * On server code 0, the activity stores the account as the phone number for 10003 or as the
     * email otherwise, then switches to its "setting" screen. The server message is toasted for
     * every successful response, including ones carrying a non-zero code.
     */
    private void bindTel(final String account, String code){
        if(isConnect){
            return;
        }
        isConnect = true;
        Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        if(selectType == 10003){
            map.put("area_code", areaCode);
        }
        map.put("code", code);
        String url = Url.logURL + "/v1/user/binding" + new Url().getLoginUrl();
        new Myxhttp().Post(url, map, new MyCallBack<String>(){

            @Override
            public void onFinished() {
                super.onFinished();
                isConnect = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code codeBean = new MyGson().Gson(result, Code.class);
                if(codeBean.getCode() == 0){
                    if(selectType == 10003){
                        ((SetAccountActivity)getActivity()).setPhone(account);
                    }else{
                        ((SetAccountActivity)getActivity()).setEmail(account);
                    }
                    ((SetAccountActivity)getActivity()).setFra("setting");

                }
                Toast.makeText(getActivity(), codeBean.getMsg(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * xUtils routes clicks on the listed ids here. bind_tel_edit_tel has no case of its own, so a
     * click on it only hides the keyboard.
     */
    @Event({R.id.bind_tel_btn_next, R.id.bind_tel_edit_area_code, R.id.bind_tel_edit_help,
            R.id.bind_tel_edit_image_image, R.id.bind_tel_sendcode, R.id.bind_tel_edit_tel
    })
    private void onEvent(View v){

        NormalUtils.HideKeyboard(v);
        switch (v.getId()){
            
            // Sends whichever account field matches the type, together with the typed code;
            // bindTel does not check for empty values.
            case R.id.bind_tel_btn_next:
                if(selectType == 10003){
                    bindTel(editPhone.getText().toString(), editCode.getText().toString());
                }else{
                    bindTel(editEmail.getText().toString(), editCode.getText().toString());
                }
                break;
            // The activity shows its area-code picker; onVisibility reads getAreaCode again each
            // time this fragment is shown.
            case R.id.bind_tel_edit_area_code:
                ((SetAccountActivity)getActivity()).setFra("areaCode");
                break;
            case R.id.bind_tel_edit_help:
                String url = "/message/chat?id=";
                WebDetailActivity.startActivity(getActivity(), url, getString(R.string.mc_help_id),
                        getString(R.string.mc_help));
                break;
            case R.id.bind_tel_edit_image_image:
                setAccountVerify2();
                break;
            // On the phone path the image code must be non-empty before an SMS is requested. The
            // email path sends null as the image code.
            case R.id.bind_tel_sendcode:
                String imageCode = editImage.getText().toString();
                if(selectType == 10003 && TextUtils.isEmpty(imageCode)){
                    Toast.makeText(getActivity(), R.string.please_input_image_code, Toast.LENGTH_SHORT).show();
                    break;
                }
                if(selectType == 10003){
                    setCode(editPhone.getText().toString(), imageCode);
                }else{
                    setCode(editEmail.getText().toString(), null);
                }
                break;
            default:
                break;
        }

        NormalUtils.HideKeyboard(v);
    }

    /**
     * Rebuilds the form from the activity's current state, from onCreateView and whenever the
     * fragment is shown again. The inputs are cleared each time, so the form starts empty after
     * switching between email and phone.
     */
    private void onVisibility(){
        selectType = ((SetAccountActivity)getActivity()).getSelect();
        if(selectType == 10001){
            toolbar.setTitle(R.string.bind_email);
            editEmail.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.GONE);
            editEmail.addTextChangedListener(textWatcher);
            rlImageCode.setVisibility(View.GONE);
            editEmail.setText("");

        }else{
            toolbar.setTitle(R.string.bind_phone);
            llPhone.setVisibility(View.VISIBLE);
            editEmail.setVisibility(View.GONE);

            areaCode = ((SetAccountActivity)getActivity()).getAreaCode();
            tvAreaCode.setText("+ " + areaCode);

            // Example: area code "86" with verify 0 hides the image row and enables the SMS button
            // at once. Area code "1", or "86" with verify 1, shows the row, loads a fresh image
            // and keeps the button disabled until textWatcher sees image-code text.
            if(areaCode.equals("86") && verify == 0){
                setBtnCode(true);
                rlImageCode.setVisibility(View.GONE);
            }else{
                rlImageCode.setVisibility(View.VISIBLE);
                setAccountVerify2();
                setBtnCode(false);
                editImage.addTextChangedListener(textWatcher);
            }

            editPhone.setText("");
            editImage.setText("");
        }

        // The next button's background switches to the active drawable once any code is typed.
        // Only its look changes; onEvent handles clicks either way.
        editCode.setText("");
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() > 0){
                    tvNext.setBackgroundResource(R.drawable.shape_btn_primary);
                }else{
                    tvNext.setBackgroundResource(R.drawable.shape_btn_primary_cant);
                }
            }
        });
        editPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    private void setBtnCode(boolean canClick){
        btnCode.setClickable(canClick);
        int color = canClick ? getResources().getColor(R.color.Primary) :getResources().getColor(R.color.black25);
        btnCode.setTextColor(color);
    }

    /**
     * Requests a verification code for the phone number or email. imageCode goes under
     * "verifycode" and is null on the email path, and "require" is always "not_exist" here.
     */
    private void setCode(String tel, String imageCode){
        if(isConnect){
            return;
        }
        isConnect = true;
        String url = Url.logURL + "/v1/sms/verify" + new Url().getLoginUrl();

        Map<String, String> map = new HashMap<>();
        map.put("account", tel);
        if(selectType == 10003){
            map.put("area_code", areaCode);
        }
        map.put("require", "not_exist");
        map.put("verifycode", imageCode);
        new Myxhttp().Get(url, map, new MyCallBack<String>(){
            @Override
            public void onFinished() {
                super.onFinished();

                // Runs after both success and failure: it frees isConnect and moves focus to the
                // code field.
                isConnect = false;
                if(editCode != null){
                    editCode.requestFocus();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try{
                    Code code = new MyGson().Gson(result, Code.class);
                    // On code 0 the button is disabled and a TimeCount is started over it with
                    // 60000 and 1000. The instance is kept in timeCount so onHiddenChanged can
                    // stop it, and listener re-enables the button when it finishes. Other codes
                    // toast the server message, and parse exceptions are only printed.
                    if(code.getCode() == 0){
                        setBtnCode(false);
                        timeCount = new TimeCount(60000, 1000, btnCode.getId(), btnCode, getActivity());
                        timeCount.setOnFinishListener(listener);
                        timeCount.start();

                        Toast.makeText(getActivity(), R.string.code_is_send, Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(getActivity(), code.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void setImageCode(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        editImage = (EditText)rlImageCode.findViewById(R.id.bind_tel_edit_image_code);
        ivImageCode = (ImageView)rlImageCode.findViewById(R.id.bind_tel_edit_image_rl).findViewById(R.id.bind_tel_edit_image_image);

        onVisibility();
        ((SetAccountActivity)getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(backOnClick);

        String start = getString(R.string.connect_wx_help);
        SpannableString spanableInfo = new SpannableString(start);
        // The colour and underline span from character 10 to the end of the help string, so that
        // string needs at least 10 characters or setSpan throws.
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logcolor)), 10, start.length(), 0);
        spanableInfo.setSpan(new UnderlineSpan(), 10, start.length(), 0);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(spanableInfo);
        tvHelp.setText(spanableInfo);

        verify = MindApplication.getInstance().getConfigData().getSms().getVerify();

        return view;
    }


    /**
     * When shown, the form is rebuilt from the activity. When hidden, the countdown kept in
     * timeCount, if one was started, is stopped.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            onVisibility();
        }else{
            if(timeCount != null){
                timeCount.stop();
            }
        }
    }

    /**
     * 获取图片验证码
     */
    public void setAccountVerify2() {
        // Putting the current time in "t" makes each image-code request distinct.
        Map<String, String> map = new HashMap<>();
        long currentTimeMillis = System.currentTimeMillis();
        map.put("t", String.valueOf(currentTimeMillis));
        String url = Url.logURL + "/v1/account/verify2" + new Url().getLoginUrl();

        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                SMSImageBean smsImageBean = new MyGson().Gson(result, SMSImageBean.class);
                if (smsImageBean != null) {
                    if (smsImageBean.getCode() == 0) {
                        if (smsImageBean.getData() != null && smsImageBean.getData().getCode_base64() != null) {
                            Bitmap bitmap = null;
                            String headsr = smsImageBean.getData().getCode_base64();
                            // A data URI such as "data:image/png;base64,AAAA" is cut after
                            // "base64," and the rest is decoded. Any other string goes to
                            // ShareHelper.returnBitMap. A null bitmap leaves the previous image in
                            // place.
                            if (headsr.contains("data:") && headsr.contains("base64,")) {
                                String base64String = headsr.split("base64,")[1];
                                bitmap = Base64Object.base64ToBitmap(base64String);
                            } else {
                                bitmap = ShareHelper.returnBitMap(headsr);
                            }
                            if (bitmap != null) {
                                ivImageCode.setImageBitmap(bitmap);
                            }
                        }
                    } else if (smsImageBean.getMsg() != null) {
                        Toast.makeText(getActivity(), smsImageBean.getMsg(), Toast.LENGTH_SHORT).show();

                    }
                }

            }
        });
    }

}
