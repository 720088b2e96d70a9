/*
 * Builds the screen for writing a text article for a circle: a title field, a rich content field
 * that can take picked images, and owner-only switches for a paid article and free access for
 * insiders. xUtils injects the views in onCreateView, and only after that are the listeners
 * attached. Those listeners recount the title and content and report a send-enabled flag for slot
 * 1, the fee and the free-inner value to the host. Most paths cast getActivity() to
 * SendCircleActivity, so the fragment must be hosted there. Adding an image runs a
 * storage-permission check, then the system picker, then onActivityResult.
 */
package com.obtetix.mindcherish.fragment.circle;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.circle.SendCircleActivity;
import com.obtetix.mindcherish.activity.helper.TxtUploadHelper;
import com.obtetix.mindcherish.bean.data.ConfigData;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.permission.PermissionActivity;
import com.obtetix.mindcherish.util.permission.PermissionsChecker;
import com.obtetix.mindcherish.widget.PDFInfoPopupWindow;
import com.obtetix.mindcherish.widget.ritchedit.ImageEditText;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_circle_article)
public class CircleArticleFragment extends Fragment {
    /**
     * Request code for the image picker, kept apart from REQUEST_CODE so onActivityResult can tell
     * the two results apart.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0x3ff;
    /**
     * Request code passed to PermissionActivity; its result codes 0 and 1 are read in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 0;
    private static final String TAG = "CircleArticleFragment";


    @ViewInject(R.id.ll_parent)
    private LinearLayout llParent;

    @ViewInject(R.id.pk_circle_article_edit)
    private ImageEditText editText;

    @ViewInject(R.id.pk_circle_article_pdf)
    private ImageView pdfInfo;

    @ViewInject(R.id.pk_circle_article_keyboard)
    private ImageView hidekeyborad;

    @ViewInject(R.id.pk_circle_article_title)
    private EditText editTitle;

    @ViewInject(R.id.pk_circle_article_scroll)
    private ScrollView scrollView;

    @ViewInject(R.id.tv_send_circle_article_num)
    private TextView tvNum;

    @ViewInject(R.id.switch_topay)
    private Switch switch_topay;

    @ViewInject(R.id.switch_free_innner)
    private Switch switch_free_innner;

    @ViewInject(R.id.rl_setmoney)
    private RelativeLayout rl_setmoney;

    @ViewInject(R.id.et_setmoney)
    private EditText et_setmoney;

    @ViewInject(R.id.ll_switch)
    private LinearLayout ll_switch;

    @ViewInject(R.id.ll_disp)
    private LinearLayout ll_disp;

    @ViewInject(R.id.tv_ask_help)
    private TextView tv_ask_help;

    @ViewInject(R.id.tv_inner_free_descrip)
    private TextView tv_inner_free_descrip;

    /**
     * Length limits stay 0 unless onCreate finds them in the application config; setSendIcon
     * compares against them.
     */
    public int TITLE_LENGTH_MAX=0;
    public int TITLE_LENGTH_MIN=0;
    public int CONTENT_LENGTH_MAX=0;
    public int CONTENT_LENGTH_MIN=0;
    /**
     * Set from outside through setOwner, before onResume reads it to show or hide the pay
     * switches.
     */
    public boolean isOwner = false;
    /**
     * Mirrors the pay switch so onResume can restore the fee views' visibility.
     */
    public boolean is_to_pay = false;

    private PermissionsChecker checker;

    /**
     * Limits the article fee typed into et_setmoney to the range 1 to 200 and passes valid values
     * to the host activity.
     */
    private TextWatcher textWatcher_fee=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int fee;
            if (s != null && s.toString().trim().length() > 0) {
                // The input is parsed as a plain integer after a non-blank check.
                fee = Integer.valueOf(s.toString());
                // Writing a clamped value back makes this watcher run again. For example, typing
                // 350 shows the toast and sets "200". The second pass then reaches the else branch
                // and reports a fee of 200.
                if (fee > 200) {
                    Toast.makeText(getActivity(), "所输金额不得高于200元", Toast.LENGTH_SHORT).show();
                    et_setmoney.setText("200");
                }else if (fee==0){
                    Toast.makeText(getActivity(), "所输金额不得低于1元", Toast.LENGTH_SHORT).show();
                    et_setmoney.setText("1");
                } else {
                    if (getActivity() instanceof SendCircleActivity) {
                        ((SendCircleActivity) getActivity()).setArticlChargeFee(fee);
                    }
                }
            }
        }
    };

    private void hideImage() {
        if (hidekeyborad.getVisibility() == View.VISIBLE) {
            hidekeyborad.setVisibility(View.GONE);
        }
    }

    /**
     * The keyboard button is hidden only when the keyboard was actually showing.
     */
    private void hideKeyborad() {
        if (NormalUtils.isKeyBoardShowing(editText)) {
            NormalUtils.HideKeyboard(editText);
            hideImage();
        }
    }

    /**
     * Both buttons first close the keyboard. Only the photo button has further work: it starts the
     * picker when permission is already held, and otherwise asks for it.
     */
    @Event({R.id.pk_circle_article_photo, R.id.pk_circle_article_keyboard})
    private void onEvent(View view) {
        hideKeyborad();
        switch (view.getId()) {
            case R.id.pk_circle_article_photo:
                if (checker.lacksPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    startPermissionsActivity();
                } else {
                    startImage();
                }
                break;
        }
    }

    /**
     * Wires the listeners that keep send availability in step with the title and content.
     */
    private void setImageClick() {
        // Clicks and focus changes are both passed on to the rich editor's image-span handling.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.onImageSpanClick();
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editText.onImageSpanClick();
            }
        });
        editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count comes from TxtUploadHelper, not from the raw string length, and is
                // kept in titleLength so the content watcher can use it too.
                titleLength = TxtUploadHelper.uploadChangeTxtSizeAndDeleteImageSize(s.toString());
                if (titleLength > 0) {
                    // The counter shows a fixed limit of 60, not TITLE_LENGTH_MAX.
                    tvNum.setText(titleLength + "/60");
                    tvNum.setVisibility(View.VISIBLE);
                    if (titleLength > 60) {
                        Toast.makeText(getActivity(), "字数过多，请重新编辑",
                                Toast.LENGTH_SHORT).show();
                    }
                    // Send stays enabled only when the content is non-empty and the title is at
                    // most 60. For example, a title count of 61 shows the toast and disables
                    // sending.
                    if (editText == null || editText.getText().toString().length() <= 0 || titleLength > 60) {
                        ((SendCircleActivity) getActivity()).setSendAble(1, false);
                    }else {
                        ((SendCircleActivity) getActivity()).setSendAble(1, true);
                    }
                } else {
                    // An empty title hides the counter and always disables sending.
                    tvNum.setVisibility(View.GONE);
                    ((SendCircleActivity) getActivity()).setSendAble(1, false);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counting rule as the title. Send slot 1 is enabled only when both counts
                // are positive and the title is at most 60.
                contentLength = TxtUploadHelper.uploadChangeTxtSizeAndDeleteImageSize(s.toString());

                if (editTitle == null || titleLength <= 0 || contentLength <= 0 || titleLength > 60) {
                    ((SendCircleActivity) getActivity()).setSendAble(1, false);
                }else {
                    ((SendCircleActivity) getActivity()).setSendAble(1, true);
                }
            }
        });
    }

    /**
     * Running counts shared by the two watchers and by sendArticleCircle.
     */
    private int titleLength = 0;
    private int contentLength = 0;

    /**
     * Checks the raw lengths against the configured limits. With every limit left at 0, only an
     * empty title and empty content would pass.
     */
    private void setSendIcon() {
        if (editText != null && editTitle != null) {
            ((SendCircleActivity) getActivity()).setSendAble(1, (editTitle.getText().length() >= TITLE_LENGTH_MIN && editText.getTextLength() >= CONTENT_LENGTH_MIN && editTitle.getText().length() <= TITLE_LENGTH_MAX && editText.getTextLength() <= CONTENT_LENGTH_MAX));
        }
    }

    private void showImage() {
        if (hidekeyborad.getVisibility() != View.VISIBLE) {
            hidekeyborad.setVisibility(View.VISIBLE);
        }
    }

    private void startImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    private void startPermissionsActivity() {
        // The request is started through the host activity with REQUEST_CODE.
        PermissionActivity.startActivityForResult(getActivity(), REQUEST_CODE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 from the permission flow means storage access was refused. Code 0 means it
        // was granted, so the picker opens straight away.
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            Toast.makeText(getActivity(), R.string.no_permission, Toast.LENGTH_SHORT).show();
        } else if (requestCode == REQUEST_CODE && resultCode == 0) {
            startImage();
        } else if (requestCode == REQUEST_CODE_PICK_IMAGE && data != null) {
            Uri uri = data.getData();
            Log.i(TAG, "onActivityResult: uri = " + uri.getPath());
            try {
                // Failures while inserting the image are only printed, so the editor stays as it
                // was.
                editText.setImage(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each level of the config rules is null-checked. A missing title or content rule leaves
        // that pair of limits at 0.
        ConfigData configData = MindApplication.getInstance().getConfigData();
        if (configData!=null && configData.getRules()!=null && configData.getRules().getCircle_dynamic()!=null){
            if (configData.getRules().getCircle_dynamic().getText_title()!=null){
                TITLE_LENGTH_MAX = configData.getRules().getCircle_dynamic().getText_title().getMaxLength();
                TITLE_LENGTH_MIN = configData.getRules().getCircle_dynamic().getText_title().getMinLength();
            }
            if (configData.getRules().getCircle_dynamic().getText_content()!=null){
                CONTENT_LENGTH_MAX = configData.getRules().getCircle_dynamic().getText_content().getMaxLength();
                CONTENT_LENGTH_MIN = configData.getRules().getCircle_dynamic().getText_content().getMinLength();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first, because every @ViewInject field is null until this call
        // returns.
        View view = x.view().inject(this, inflater, container);

        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Height change of the scroll view between layouts. For example, shrinking from
                // 1200 to 800 gives -400, which shows the keyboard button. A layout with no height
                // change (offset 0) also shows it.
                int offset = (bottom - top) - (oldBottom - oldTop);
                if (offset > 0){
                    // the view grew, so the soft keyboard was closed
                    hideImage();
                }else {
                    showImage();
                }
            }
        });

        // The checker is needed before any photo click, so it is created here along with the other
        // listeners.
        checker = new PermissionsChecker(getActivity());
        setImageClick();

        switch_topay.setChecked(false);
        switch_topay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning pay on shows the fee, free-inner and description views. Turning it off
                // makes them INVISIBLE and resets the host's fee to 0.
                is_to_pay = b;
                if (b){
                    switch_topay.setChecked(true);
                    rl_setmoney.setVisibility(View.VISIBLE);
                    switch_free_innner.setVisibility(View.VISIBLE);
                    tv_inner_free_descrip.setVisibility(View.VISIBLE);
                    ll_disp.setVisibility(View.VISIBLE);
                }else{
                    switch_topay.setChecked(false);
                    rl_setmoney.setVisibility(View.INVISIBLE);
                    switch_free_innner.setVisibility(View.INVISIBLE);
                    tv_inner_free_descrip.setVisibility(View.INVISIBLE);
                    ll_disp.setVisibility(View.INVISIBLE);
                    ((SendCircleActivity) getActivity()).setArticlChargeFee(0);
                }
            }
        });

        switch_free_innner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A checked switch is sent to the host as 1, and unchecked as 0.
                int is_free = 1;
                if (b){
                    switch_free_innner.setChecked(true);
                    is_free = 1;
                }else{
                    switch_free_innner.setChecked(false);
                    is_free = 0;
                }
                ((SendCircleActivity) getActivity()).setFreeInner(is_free);
            }
        });

        tv_ask_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a web chat page, with the help id and title taken from string resources.
                WebDetailActivity.startActivity(getActivity(), "/message/chat?id=", getString(R.string.mc_help_id), getString(R.string.mc_help));
            }
        });

        // The fee watcher is attached only here, after injection has set et_setmoney.
        et_setmoney.addTextChangedListener(textWatcher_fee);

        pdfInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The PDF info popup is anchored to the bottom centre of the parent layout and
                // resizes when the keyboard shows.
                PDFInfoPopupWindow pdfInfoPopupWindow = new PDFInfoPopupWindow(getActivity(), null);
                pdfInfoPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                pdfInfoPopupWindow.showAtLocation(llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // If the host already knows the circle's pay setting, it is applied now. Otherwise the
        // host is asked to fetch the circle data, presumably calling setSwitch later.
        if (((SendCircleActivity)getActivity()).isNeedPayset()){
            setSwitch(((SendCircleActivity)getActivity()).getIsNeedPay());
        }else{
            ((SendCircleActivity)getActivity()).getCircleData();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Non-owners never see the pay switches. For owners, the fee views follow the last state
        // of the pay switch.
        if (isOwner){
            ll_switch.setVisibility(View.VISIBLE);
            if (is_to_pay){
                rl_setmoney.setVisibility(View.VISIBLE);
                ll_disp.setVisibility(View.VISIBLE);
            }else{
                rl_setmoney.setVisibility(View.INVISIBLE);
                ll_disp.setVisibility(View.INVISIBLE);
            }
        }else{
            ll_switch.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the host when sending. It needs a positive title count and either a positive
     * content count or non-empty HTML, so content with a zero count can still be sent. The body is
     * sent as HTML with line breaks kept.
     */
    public void sendArticleCircle() {
        if (titleLength > 0 && (contentLength > 0 || editText.getHtmlText().length() > 0)) {
            String htmlText = editText.getHtmlTextWithNewLine();
            String title = editTitle.getText().toString();

            ((SendCircleActivity) getActivity()).sendCircle("text", title, htmlText);
        }
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    /**
     * Reverses the incoming flag. For example, is_free 0 checks the free-inner switch and reports
     * 1 to the host. Any other value unchecks it and reports 0. Changing the check state can also
     * fire the switch listener, which reports the same value.
     */
    public void setSwitch(int is_free){
        int is_free_inner=1;
        if (is_free==0){
            switch_free_innner.setChecked(true);
            is_free_inner=1;
        }else{
            switch_free_innner.setChecked(false);
            is_free_inner=0;
        }
        ((SendCircleActivity) getActivity()).setFreeInner(is_free_inner);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
