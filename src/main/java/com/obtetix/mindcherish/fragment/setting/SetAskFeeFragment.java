/*
 * Lets the user set the fee charged for asking them a question, either from nine preset buttons or
 * by typing an amount, and sends it to the server. onCreateView injects the views through xUtils,
 * shrinks the last two characters of each preset label, and makes the toolbar's back arrow switch
 * SettingActivity to its "permission" screen. Every click goes through onEvent, which turns the
 * view id into an amount for changeAskValue or opens setValueDialog for a typed amount. When the
 * server accepts, the fee is kept in askValue and in the first local MyInfoData row, and the
 * screen is left.
 */
package com.obtetix.mindcherish.fragment.setting;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.MySingleDB;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.SettingActivity;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.data.MyInfoData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.DPUtils;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.widget.CustomDialog;

import java.util.HashMap;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_set_ask_fee)
public class SetAskFeeFragment extends NormalFragment {

    @ViewInject(R.id.set_fee_0)
    private TextView textView0;
    @ViewInject(R.id.set_fee_toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.set_fee_10)
    private TextView textView10;
    @ViewInject(R.id.set_fee_20)
    private TextView textView20;
    @ViewInject(R.id.set_fee_50)
    private TextView textView50;
    @ViewInject(R.id.set_fee_100)
    private TextView textView100;
    @ViewInject(R.id.set_fee_200)
    private TextView textView200;
    @ViewInject(R.id.set_fee_500)
    private TextView textView500;
    @ViewInject(R.id.set_fee_800)
    private TextView textView800;
    @ViewInject(R.id.set_fee_1000)
    private TextView textView1000;
    @ViewInject(R.id.set_fee_customize)
    private TextView textViewCustomize;

    /**
     * Current fee as this fragment knows it: set after a server success, loaded from the database
     * when the custom dialog opens, or parsed from the dialog's input, and shown in that dialog as
     * the present value.
     */
    private float askValue;

    /**
     * Taken once, when the fragment object is constructed, and shared by the request callback and
     * the custom dialog.
     */
    private DbManager db = MySingleDB.getDb();
    /**
     * Built lazily on the first fee change and reused afterwards, so it needs a live context at
     * that moment.
     */
    protected ProgressDialog m_pDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);

        // Each preset label must have at least two characters, because setSizeSpan spans the last
        // two; the custom label is left unstyled.
        setSizeSpan(textView0);
        setSizeSpan(textView10);
        setSizeSpan(textView20);
        setSizeSpan(textView50);
        setSizeSpan(textView100);
        setSizeSpan(textView200);
        setSizeSpan(textView500);
        setSizeSpan(textView800);
        setSizeSpan(textView1000);

        ((SettingActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(onBackClick);

        return view;
    }

    private View.OnClickListener onBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((SettingActivity) getActivity()).setFra("permission");
        }
    };


    private void changeAskValue(final float question_fee) {
        // Creating the spinner here rather than in onCreateView defers it until a request is
        // actually sent.
        if(m_pDialog == null){
            setProgressbar();
        }
        m_pDialog.show();
        // The endpoint is the base URL plus the price path plus the login query string from
        // Url.getLoginUrl().
        String url = Url.logURL + "/v1/user/price" + Url.getLoginUrl();
        Map<String, Object> map = new HashMap<>();
        map.put("question_fee", question_fee);
        new Myxhttp().Post(url, map, new MyCallBack<String>() {

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or failure alike, so the non-cancelable spinner is always
                // closed.
                m_pDialog.dismiss();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Code code = new MyGson().Gson(s, Code.class);
                // Only result code 0 is a success; the server's message is toasted in every case
                // where the reply is parsed.
                if (code.getCode() == 0) {
                    askValue = question_fee;
                    try {
                        MyInfoData data = db.findFirst(MyInfoData.class);
                        // With no cached MyInfoData row the new fee is only held in askValue, not
                        // stored locally.
                        if (data != null) {
                            data.setQuestion_fee(askValue);
                            db.saveOrUpdate(data);
                        }
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    // The reply may arrive after the fragment has left its activity, in which case
                    // getActivity() is null and navigation is skipped.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
                if (getContext() != null) {
                    Toast.makeText(getContext(), code.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Event({R.id.set_fee_0, R.id.set_fee_10, R.id.set_fee_20, R.id.set_fee_50, R.id.set_fee_100, R.id.set_fee_200, R.id.set_fee_500, R.id.set_fee_800, R.id.set_fee_1000, R.id.set_fee_customize})
    private void onEvent(View view) {
        // -1 marks "no preset chosen"; this local shadows the field, so the custom button leaves
        // it at -1 and sends nothing until the dialog confirms.
        float askValue = -1;
        switch (view.getId()) {
            case R.id.set_fee_0:
                askValue = 0;
                break;
            case R.id.set_fee_10:
                askValue = 10;
                break;
            case R.id.set_fee_20:
                askValue = 20;
                break;
            case R.id.set_fee_50:
                askValue = 50;
                break;
            case R.id.set_fee_100:
                askValue = 100;
                break;
            case R.id.set_fee_200:
                askValue = 200;
                break;
            case R.id.set_fee_500:
                askValue = 500;
                break;
            case R.id.set_fee_800:
                askValue = 800;
                break;
            case R.id.set_fee_1000:
                askValue = 1000;
                break;
            case R.id.set_fee_customize:
                setValueDialog();
                break;
        }

        // For example, tapping set_fee_50 sets 50, which passes the check and is sent as
        // question_fee 50.0.
        if (askValue >= 0) {
            changeAskValue(askValue);
        }
    }

    private void setProgressbar(){
        m_pDialog = new ProgressDialog(getContext(), R.style.MyProgressDialogTheme);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage(" ");
        m_pDialog.setIndeterminate(false);//是否模糊
        m_pDialog.setCancelable(false);//是否可退出
    }

    private void setSizeSpan(TextView textView) {
        String info = textView.getText().toString();
        SpannableStringBuilder style = new SpannableStringBuilder();
        SpannableString builder = new SpannableString(info);
        // 16 sp is converted to pixels for the current screen density before being applied.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(DPUtils.sp2px(getContext(), 16));
        // For a five-character label the span covers indices 3 to 5, the last two characters; flag
        // 0 applies no extra span behaviour.
        builder.setSpan(span, info.length() - 2, info.length(), 0);
        style.append(builder);
        textView.setText(style);
    }

    private void setValueDialog() {

        MyInfoData data = null;
        try {
            data = db.findFirst(MyInfoData.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Only a stored fee above zero replaces askValue; a zero or missing row leaves whatever
        // the field already held.
        if (data != null && data.getQuestion_fee() > 0) {
            askValue = data.getQuestion_fee();
        }

        final CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setTitle(getString(R.string.change_ask_value));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_change_value, null);
        final EditText editText = (EditText) view.findViewById(R.id.change_value_edit);
        TextView textView = (TextView) view.findViewById(R.id.change_value_text);
        String info = getString(R.string.your_ask_value) + askValue;
        textView.setText(info);
        TextView textViewSure = (TextView) view.findViewById(R.id.change_value_sure);
        builder.setMessageView(view);
        builder.setNoButton(true);
        textViewSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input is ignored and the dialog stays open.
                if (editText.getText().toString().trim().isEmpty()) {
                    return;
                }
                try {
                    // Unparseable text returns silently with the dialog still open and askValue
                    // unchanged.
                    askValue = Float.parseFloat(editText.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }

                // At this point the field already holds the parsed number, whichever branch runs;
                // amounts over 1000 get a toast and the dialog stays open.
                if (askValue > 1000) {
                    Toast.makeText(getContext(), getString(R.string.ask_value_max), Toast.LENGTH_SHORT).show();
                } else {
                    changeAskValue(askValue);
                    // The dialog closes as soon as the request starts, without waiting for the
                    // server's reply.
                    builder.dismiss();
                }
            }
        });
        builder.show();

    }

}
