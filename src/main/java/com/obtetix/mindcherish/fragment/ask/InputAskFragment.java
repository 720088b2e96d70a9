/*
 * Lets the user type a question and, once its length fits the configured bounds, hands it to the
 * hosting AskQuestionActivity. onCreateView injects the views, installs the toolbar as the action
 * bar, attaches the text watcher and clear listener, then reads the minimum and maximum title
 * length from the application's config (10 and 150 when no config is loaded). While typing, the
 * watcher switches the next button between its enabled and disabled look and shows or hides the
 * clear icon. Tapping next runs setNext, which either shows a too-long or too-short toast or
 * passes the text to the activity.
 */
package com.obtetix.mindcherish.fragment.ask;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.AskQuestionActivity;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.data.ConfigData;
import com.obtetix.mindcherish.util.NormalUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 输入问题界面
 */
@ContentView(R.layout.fragment_input_ask)
public class InputAskFragment extends NormalFragment {

    @ViewInject(R.id.input_ask_edit)
    private EditText edit;
    @ViewInject(R.id.input_ask_clear)
    private ImageView ivClose;
    @ViewInject(R.id.input_ask_next)
    private TextView tvNext;
    @ViewInject(R.id.input_ask_toolbar)
    private Toolbar toolbar;

    /**
     * Both bounds are filled in onCreateView and only read by setNext, so they hold zero until the
     * view has been created.
     */
    private int maxLength;//问题可输入的最大字数
    private int minLength;//问题最小字数

    private View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The toolbar's back arrow behaves exactly like the system back key of the host
            // activity.
            getActivity().onBackPressed();
        }
    };
    //下一步
    @Event(value = {R.id.input_ask_next})
    private void OnEvent(View v) {
        // The keyboard is hidden whether or not the length check passes.
        setNext();
        NormalUtils.HideKeyboard(v);
    }
    private View.OnClickListener clearClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Setting empty text fires afterTextChanged with length 0, which hides this clear icon
            // again and greys out the next button.
            edit.setText("");
        }
    };
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The threshold is a fixed 10 characters, independent of minLength: 11 characters
            // enable next and show the clear icon, while exactly 10 keep them off.
            if (s.length() > 10){
                tvNext.setTextColor(getResources().getColor(R.color.Primary));
                tvNext.setClickable(true);
                ivClose.setVisibility(View.VISIBLE);
            }else{
                tvNext.setClickable(false);
                tvNext.setTextColor(getResources().getColor(R.color.PrimaryCant));
                ivClose.setVisibility(View.GONE);
            }
        }
    };

    private void initListener(){
        // The next button's click is bound by the @Event annotation during injection, so only the
        // watcher and the clear icon are wired here.
        edit.addTextChangedListener(textWatcher);
        ivClose.setOnClickListener(clearClick);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first; edit, toolbar and the other fields stay null until it
        // returns.
        View v = x.view().inject(this, inflater, container);
        ((AskQuestionActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(backClick);
        setHasOptionsMenu(true);

        initListener();

        // A non-null config is assumed to carry the full rules, expert_question and title chain
        // down to the length limits.
        ConfigData data = MindApplication.getInstance().getConfigData();
        if (data != null){
            minLength = data.getRules().getExpert_question().getTitle().getMinLength();
            maxLength =  data.getRules().getExpert_question().getTitle().getMaxLength();
        }else{
            minLength = 10;
            maxLength = 150;
        }

        return v;
    }
    private void setNext(){
        // With the defaults, 151 characters toast "too long", 9 toast "too short", and any length
        // from 10 to 150 passes, sets the activity tag to "tag" and stores the question.
        if (edit.getText().toString().length() > maxLength) {
            Toast.makeText(getContext(),R.string.question_length_long,Toast.LENGTH_SHORT).show();
        }else if (edit.getText().toString().length() < minLength){
            Toast.makeText(getContext(),R.string.question_length_short,Toast.LENGTH_SHORT).show();
        }else{
            ((AskQuestionActivity)getActivity()).setTag("tag");
            ((AskQuestionActivity)getActivity()).setQuestion(edit.getText().toString());
            NormalUtils.HideKeyboard(edit);
        }
    }


}
