/*
 * Lets the user write a question inside AskQuestionActivity, which holds the shared state: the
 * mode string thisType, the chosen expert, the draft text, the selected tags and the anonymous
 * flag. onVisible copies that state into the views and takes length limits from the app config
 * each time the fragment is built or shown again. numListener and setLength keep the counter and
 * the pay button in step with the text. A tap on the pay button checks the length, and also
 * requires tags outside the "circle" and "askAgain" modes, before startAsk hands the text to the
 * activity's sendQuiz. A tap on the tag row saves the draft back to the activity first.
 */
package com.obtetix.mindcherish.fragment.ask;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.AskQuestionActivity;
import com.obtetix.mindcherish.activity.helper.TxtUploadHelper;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.data.ConfigData;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_zdask)
public class AskQuestionFragment extends NormalFragment {
    private static final String TAG = "AskQuestionFragment";
    private static final String CHANNEL_WECHAT = "wx";
    /**
     * Passed unchanged to sendQuiz on every submit; nothing here changes it.
     */
    private int IsOpen = 1;

    @ViewInject(R.id.zdask_toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.zdask_lltag)
    private LinearLayout lltag;

    @ViewInject(R.id.zdask_texttag)
    private TextView tvTag;

    @ViewInject(R.id.ll_container_circle_ask_question)
    private LinearLayout llContainerCircle;

    @ViewInject(R.id.zdask_quiz_title)
    private TextView tvTitle;

    @ViewInject(R.id.zdask_quizname)
    private EditText quizname;

    @ViewInject(R.id.zdask_quizname_num)
    private TextView tvquiznum;

    @ViewInject(R.id.zdask_pay)
    private TextView tvPay;

    @ViewInject(R.id.left_text_switch)
    private SwitchCompat switchLeftText;

    @ViewInject(R.id.tv_toolbar_name)
    private TextView tvToolbarName;

    private int value;

    /**
     * Replaced with the activity's selected list in onVisible; setTag, setLength and the pay check
     * all read it.
     */
    private List<ClassifyRows> choicelist = new ArrayList<>();

    private int contentLength = 0;

    private String expertId; // 专家id
    private String expertName;

    /**
     * Set in onVisible from the config rules, or from fallback values, before any length check
     * uses them; both are 0 until then.
     */
    private int  minLength, maxLength;

    private String classify_ids = "";
    private String classify_names = "";
    private boolean isAnonymous = false;    // 是否匿名

    private View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().onBackPressed();
        }
    };

    /**
     * xUtils event injection attaches these click handlers during inject.
     */
    @Event(value = {R.id.zdask_lltag, R.id.zdask_pay})
    private void onEvent(View v) {
        NormalUtils.HideKeyboard(v);
        switch (v.getId()) {
            case R.id.zdask_lltag: //标签
                ((AskQuestionActivity) getActivity()).setTag("tag");
                // Saves the typed text in the activity so onVisible can restore it when this
                // fragment is shown again.
                if (!((AskQuestionActivity) getActivity()).getThisType().equals("askAgain") || !((AskQuestionActivity) getActivity()).getThisType().equals("circle"))
                    ((AskQuestionActivity) getActivity()).setQuestion(quizname.getText().toString());
                break;

            case R.id.zdask_pay: //确认付款

                // Follow-up and circle questions only need a valid length; other modes also need
                // at least one tag. With minLength 10, an 8-character text gets the too-short
                // toast and nothing is sent.
                if (((AskQuestionActivity) getActivity()).thisType.equals("circle") || ((AskQuestionActivity) getActivity()).thisType.equals("askAgain")) {
                    String newTxt = quizname.getText().toString();
                    if (newTxt.length() < minLength) {
                        Toast.makeText(getContext(), R.string.question_length_short, Toast.LENGTH_SHORT).show();
                    } else if (newTxt.length() > maxLength) {
                        Toast.makeText(getContext(), R.string.question_length_long, Toast.LENGTH_SHORT).show();
                    } else {
                        startAsk();
                    }
                } else {
                    String newTxt = quizname.getText().toString();
                    if (newTxt.length() < minLength) {
                        Toast.makeText(getContext(), R.string.question_length_short, Toast.LENGTH_SHORT).show();
                    } else if (newTxt.length() > maxLength) {
                        Toast.makeText(getContext(), R.string.question_length_long, Toast.LENGTH_SHORT).show();
                    } else if (choicelist == null || choicelist.isEmpty()) {
                        Toast.makeText(getContext(), R.string.tag_min_1, Toast.LENGTH_SHORT).show();

                    } else {
                        startAsk();
                    }
                }
                break;
        }
        NormalUtils.HideKeyboard(v);
    }

    /**
     * 界面可见
     */
    private void onVisible() {
        // Builds the follow-up title from the "to" string, the expert name and the "ask" string,
        // then passes it through replaceEm.
        expertName = getString(R.string.to);
        expertName = expertName + ((AskQuestionActivity) getActivity()).getExpertName() + getString(R.string.ask);
        expertName = NormalUtils.replaceEm(expertName);

        if (((AskQuestionActivity) getActivity()).thisType.equals("askAgain")) {
            tvToolbarName.setText(expertName);
            tvPay.setText("免费追问");
        } else {
            tvToolbarName.setText("我要提问");
            tvPay.setText("确定");
        }

        /*是否匿名*/
        isAnonymous = ((AskQuestionActivity) getActivity()).isAnonymous();
        // On first build this runs before onCreateView attaches the switch listener, so restoring
        // the state does not write it back to the activity.
        switchLeftText.setChecked(isAnonymous);

        String question = ((AskQuestionActivity) getActivity()).getQuestion();
        quizname.addTextChangedListener(numListener);
        choicelist = ((AskQuestionActivity) getActivity()).getSelectList();
        setTag();
        // Follow-up mode shows the original question as a title and uses the subtitle limits, with
        // a fallback of 10 to 70. Other modes use the title limits, with a fallback of 10 to 150.
        if (((AskQuestionActivity) getActivity()).thisType.equals("askAgain")) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(question);
            ConfigData configData = MindApplication.getInstance().getConfigData();
            if(configData!=null){
                minLength = configData.getRules().getExpert_question().getSubtitle().getMinLength();
                maxLength = configData.getRules().getExpert_question().getSubtitle().getMaxLength();
            }else{
                minLength = 10;
                maxLength = 70;
            }


        } else {
            ConfigData configData = MindApplication.getInstance().getConfigData();
            if(configData!=null){
                minLength = configData.getRules().getExpert_question().getTitle().getMinLength();
                maxLength = configData.getRules().getExpert_question().getTitle().getMaxLength();
            }else{
                minLength = 10;
                maxLength = 150;
            }

            expertId = ((AskQuestionActivity) getActivity()).getExpertId();
            value = (int) ((AskQuestionActivity) getActivity()).getValue();
            // oneExpert mode leaves the box as it is; other modes refill it with the draft kept in
            // the activity.
            if (!((AskQuestionActivity) getActivity()).thisType.equals("oneExpert"))
                quizname.setText(question);
            // The counter is set directly here because the watcher only updates it while the box
            // has focus.
            contentLength = TxtUploadHelper.uploadChangeTxtSizeAndDeleteImageSize(quizname.getText().toString());
            setLength(contentLength);
        }
    }

    private TextWatcher numListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The length is measured with TxtUploadHelper. The focus check stops text set from
            // code while the box is unfocused, as in onVisible, from updating the counter here.
            contentLength = TxtUploadHelper.uploadChangeTxtSizeAndDeleteImageSize(s.toString());
            if (quizname.hasFocus()) {
                setLength(contentLength);
            }
        }
    };

    /**
     * Turning clickability off stops taps on the pay button from reaching onEvent; the colour
     * shows the state.
     */
    private void setChangeTxtColor(boolean isChoose){
        tvPay.setClickable(isChoose);
        if (isChoose)
            tvPay.setTextColor(getResources().getColor(R.color.Primary));
        else
            tvPay.setTextColor(getResources().getColor(R.color.grayblack));
    }

    private void setLength(int length) {
        // With maxLength 150 and a length of 12, this reads "12/150".
        tvquiznum.setText(length + "/" + maxLength);

        // A length of 0 hides the counter and disables the button. Below 10 the button stays off
        // in every mode.
        if (length > 0) {
            tvquiznum.setVisibility(View.VISIBLE);
            if (length >= 10) {
                // Circle and askAgain enable without tags here. Other types need a non-empty
                // choicelist to turn the button on.
                if (((AskQuestionActivity) getActivity()).thisType.equals("circle") || ((AskQuestionActivity) getActivity()).thisType.equals("askAgain")) {
                    setChangeTxtColor(true);

                } else if (choicelist != null && choicelist.size() > 0) {
                    setChangeTxtColor(true);

                } else {
                    setChangeTxtColor(false);

                }
            } else {
                setChangeTxtColor(false);
            }
        } else {
            tvquiznum.setVisibility(View.GONE);
            setChangeTxtColor(false);
        }
    }

    private void setTag() {
        // Clears the old chips and rebuilds the tag row from choicelist, so repeated calls do not
        // duplicate chips. The placeholder text is hidden while tags exist.
        if (choicelist != null && choicelist.size() > 0) {
            if (tvTag != null) {
                tvTag.setVisibility(View.GONE);
            }
            if (lltag != null) {
                lltag.removeAllViews();
                for (ClassifyRows tagListBean : choicelist) {
                    TextView tv = (TextView) View.inflate(getContext(), R.layout.view_tag_90, null);
                    tv.setText(tagListBean.getName());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // 30px right margin between chips.
                    layoutParams.setMargins(0, 0, 30, 0);
                    tv.setLayoutParams(layoutParams);
                    lltag.addView(tv);
                }
            }
        } else {
            if (tvTag != null) {
                tvTag.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onVisible must run after injection because it writes to the injected views.
        View v = x.view().inject(this, inflater, container);
        ((AskQuestionActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(backClick);
        onVisible();
        // Switch changes are copied into the activity so the flag survives the fragment being
        // hidden and shown.
        switchLeftText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAnonymous = isChecked;
                ((AskQuestionActivity) getActivity()).setAnonymous(isChecked);
            }
        });
        Log.i("dota", "type ===========" + ((AskQuestionActivity) getActivity()).thisType);
        // The circle container is hidden in circle and askAgain modes and shown in all others.
        if (((AskQuestionActivity) getActivity()).thisType.equals("circle") || ((AskQuestionActivity) getActivity()).thisType.equals("askAgain")) {
            llContainerCircle.setVisibility(View.GONE);
        } else {
            llContainerCircle.setVisibility(View.VISIBLE);
        }
        return v;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads the activity state each time the fragment is shown, picking up any expert, draft
        // or tag change made while it was hidden.
        if (!hidden) {
            onVisible();
        }
        super.onHiddenChanged(hidden);
    }

    private void startAsk() {
        ((AskQuestionActivity) getActivity()).sendQuiz(quizname.getText().toString(), IsOpen);
    }

}
