/*
 * Checks the phone number or email already on the account before it is changed. onVisibility
 * copies isPhone, selectType, the phone number, the area code and the email from
 * SetAccountActivity. The send button calls sendCode, which requests a code from /v1/sms/verify
 * and starts a countdown. The next button calls done, which posts the typed code to
 * /v1/account/identity and on success marks the application and passes selectType to the
 * activity's sendCode. Only the code field is used here; the phone row and the image-code row stay
 * hidden.
 */
package com.obtetix.mindcherish.fragment.account;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.SetAccountActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.LoginBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.TimeCount;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_bind_tel)
public class SendCodeFragment extends NormalFragment implements View.OnClickListener {

    @ViewInject(R.id.bind_tel_edit_help)
    private TextView tvHelp;

    @ViewInject(R.id.bind_tel_btn_next)
    private TextView tvNext;

    @ViewInject(R.id.bind_tel_edit_code)
    private EditText editCode;

    @ViewInject(R.id.bind_tel_toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.bind_tel_rl_input)
    private LinearLayout rlInput;

    @ViewInject(R.id.bind_tel_edit_image_rl)
    private RelativeLayout rlImage;

    @ViewInject(R.id.bind_tel_sendcode)
    private Button btnCode;

    /**
     * Holds the parameters of the most recent sendCode request; it is rebuilt on every call.
     */
    private Map<String, String> map;

    private String areaCode;


    private String email;
    private String tel;
    private int selectType;
    /**
     * Read from the activity's isPhone field. In both requests it chooses between tel with
     * areaCode and email on its own.
     */
    private boolean isPhone;

    /**
     * Only the next button's background reacts, turning active at 6 characters, so "12345" still
     * shows the inactive drawable. onClick submits any non-empty code whatever its length.
     */
    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(s.length() > 5){
                tvNext.setBackgroundResource(R.drawable.shape_btn_primary);
            }else{
                tvNext.setBackgroundResource(R.drawable.shape_btn_primary_cant);
            }
        }
    };
    /**
     * Set by sendCode and cleared in its onFinished, so taps on the send button are ignored while
     * a code request is pending; done does not check it.
     */
    private boolean isConnect = false;

    /**
     * Posts setBtnCode(true) to the UI thread through the activity, and skips this when the
     * fragment has no activity.
     */
    private TimeCount.OnFinishListener onFinishListener = new TimeCount.OnFinishListener() {
        @Override
        public void OnFinished() {
            if(getActivity() != null){
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setBtnCode(true);
                    }
                });
            }
        }
    };

    /**
     * Verifies identity with the stored phone and area code, or the email when isPhone is false,
     * and the entered code. On code 0 it sets the
     * application flag and tells the activity to proceed with selectType. Non-zero codes toast the
     * server message if there is one.
     */
    private void done(final String code){
        Map map = new HashMap<>();
        if(isPhone){
            map.put("account", tel);
            map.put("area_code", areaCode);
        }else{
            map.put("account", email);
        }
        map.put("code", code);
        OkGoUtils.POST(0, Url.logURL + "/v1/account/identity", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void Error(Response<String> response) {
                // Error responses are toasted only when their message is non-empty.
                if(!TextUtils.isEmpty(response.message())){
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                // The body is parsed as a LoginBean; a null result is dropped without any message.
                LoginBean loginBean = new Gson().fromJson(response.body().toString(), new TypeToken<LoginBean>(){}.getType());
                if(loginBean != null){
                    if(loginBean.getCode() == 0){
                        MindApplication.getInstance().setGetPhoneCode(true);
                        ((SetAccountActivity)getActivity()).sendCode(selectType);
                    }else{
                        if(!TextUtils.isEmpty(loginBean.getMsg())){
                            Toast.makeText(getActivity(), loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onNetWorkError() {
                Toast.makeText(getActivity(),"网络异常",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinsh() {

            }
        });
    }


    /**
     * Routes the three buttons to onClick. It is called at the end of onCreateView, after
     * injection has filled the fields.
     */
    private void initListener(){
        btnCode.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvHelp.setOnClickListener(this);
    }

    /**
     * Sends no image code. On server code 0 it starts a TimeCount over the button with 60000 and
     * 1000 and disables the button until onFinishListener re-enables it. The server message is
     * toasted for every response that arrives.
     */
    private void sendCode(){
        if(isConnect){
            return;
        }

        isConnect = true;

        String url = Url.logURL + "/v1/sms/verify" + new Url().getLoginUrl();

        map = new HashMap<>();
        if(isPhone){
            map.put("account", tel);
            map.put("area_code", areaCode);
        }else{
            map.put("account", email);
        }

        new Myxhttp().Get(url, map, new MyCallBack<String>(){
            @Override
            public void onFinished() {
                super.onFinished();

                isConnect = false;
                if(editCode != null){
                    editCode.requestFocus();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                if(code.getCode() == 0){
                    TimeCount timeCount = new TimeCount(60000, 1000, btnCode.getId(), btnCode, getActivity());
                    timeCount.setOnFinishListener(onFinishListener);
                    timeCount.start();
                    setBtnCode(false);
                }
                Toast.makeText(getActivity(), code.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns early before injection and swallows any exception from the colour lookup, so a late
     * countdown callback cannot crash here.
     */
    private void setBtnCode(boolean isClick){
        if(btnCode == null){
            return;
        }
        try{
            btnCode.setClickable(isClick);
            if(isClick){
                btnCode.setTextColor(getResources().getColor(R.color.Primary));
            }else{
                btnCode.setTextColor(getResources().getColor(R.color.black25));
            }
        }catch (Exception e){
        }
    }

    /**
     * The code is read before the switch. Next submits it only when it is non-empty, and the
     * keyboard is hidden after every click.
     */
    @Override
    public void onClick(View v) {
        String code = "";
        if(editCode != null){
            code = editCode.getText().toString();
        }
        switch (v.getId()){
            case R.id.bind_tel_sendcode:
                sendCode();
                break;
            case R.id.bind_tel_btn_next:
                if(!TextUtils.isEmpty(code)){
                    done(code);
                }
                break;
            case R.id.bind_tel_edit_help:
                String url = "/message/chat?id=";
                WebDetailActivity.startActivity(getActivity(), url, getString(R.string.mc_help_id),
                        getString(R.string.mc_help));
                break;
        }
        NormalUtils.HideKeyboard(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        ((SetAccountActivity)getActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.verify_phone);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
                NormalUtils.HideKeyboard(v);
            }
        });
        setHasOptionsMenu(true);

        // This screen takes only the code, so both input rows are hidden and the send button
        // starts enabled without an image code.
        rlInput.setVisibility(View.GONE);
        rlImage.setVisibility(View.GONE);

        btnCode.setTextColor(getResources().getColor(R.color.Primary));
        btnCode.setClickable(true);

        editCode.addTextChangedListener(codeWatcher);
        String start = getString(R.string.connect_wx_help);
        SpannableString spanableInfo = new SpannableString(start);
        // The Primary colour and underline span from character 10 to the end, which needs a help
        // string of at least 10 characters.
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.Primary)), 10, start.length(), 0);
        spanableInfo.setSpan(new UnderlineSpan(), 10, start.length(), 0);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(spanableInfo);
        tvHelp.setText(spanableInfo);

        // Must run before any click, since sendCode and done read the fields it fills.
        onVisibility();

        initListener();

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The account details are reloaded each time the fragment is shown; any exception is
        // printed and ignored.
        if(!hidden){
            try{
                onVisibility();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the activity's current account state into this fragment's fields and changes nothing
     * on screen.
     */
    public void onVisibility(){
        isPhone = ((SetAccountActivity)getActivity()).isPhone;
        selectType = ((SetAccountActivity)getActivity()).getSelect();
        tel = ((SetAccountActivity)getActivity()).getPhone();
        areaCode = ((SetAccountActivity)getActivity()).getAreaCode();
        email = ((SetAccountActivity)getActivity()).getEmail();
    }
}
