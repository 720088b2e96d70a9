/*
 * Dialog for entering a link title and address, optionally prefilled from an EditorLinkBean.
 * onCreate inflates the layout, and initView finds the fields and attaches watchers that turn the
 * submit text blue only while both fields hold a usable value. initData then fills in any existing
 * values. On submit, the input is checked again and passed to the OnCloseListener. Neither button
 * dismisses the dialog; the listener must do that.
 */
package com.obtetix.mindcherish.util.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.webview.editor.EditorLinkBean;

/**
 * 编辑链接弹窗
 */
public class CustomEditUrlDialog extends Dialog implements View.OnClickListener {

    private OnCloseListener listener;
    /**
     * Optional existing link used to prefill the fields; null leaves both fields empty.
     */
    private EditorLinkBean linkBean;

    private EditText etTitle;
    private EditText etLink;
    private TextView submitTxt, cancelTxt;
    private Context mContext;

    public CustomEditUrlDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public CustomEditUrlDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public CustomEditUrlDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public CustomEditUrlDialog(Context context, EditorLinkBean linkBean, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.linkBean = linkBean;
        this.listener = listener;
    }

    /**
     * Must run after initView, because setText fires the watchers and so sets the submit colour
     * for prefilled data.
     */
    private void initData() {
        if (linkBean != null) {
            if (linkBean.getTitle() != null) {
                etTitle.setText(linkBean.getTitle());
            }
            if (linkBean.getLink() != null) {
                etLink.setText(linkBean.getLink());
            }
        }
    }

    private void initView() {
        etTitle = findViewById(R.id.et_title);
        etLink = findViewById(R.id.et_link);
        submitTxt = (TextView) findViewById(R.id.submit);
        cancelTxt = (TextView) findViewById(R.id.cancel);

        // The two watchers compute the same rule, so editing either field re-evaluates the button
        // colour.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean isUrl = etLink.getText().toString().length() > 0
                        && (etLink.getText().toString().startsWith("http://")
                        || etLink.getText().toString().startsWith("https://"))
                        && s.toString().length() > 0;
                setChangeSubmitBg(isUrl);
            }
        });

        etLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean isUrl = etTitle.getText().toString().length() > 0
                        && s.toString().length() > 0
                        && (s.toString().startsWith("http://") || s.toString().startsWith("https://"));

                setChangeSubmitBg(isUrl);
            }
        });

        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
    }

    /**
     * Only the text colour changes; the button stays clickable, and onClick does the real
     * validation.
     */
    private void setChangeSubmitBg(boolean isChange) {
        if (isChange) {
            submitTxt.setTextColor(mContext.getResources().getColor(R.color._4A90E2));
        } else {
            submitTxt.setTextColor(mContext.getResources().getColor(R.color._999999));
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.submit) {
            String title = etTitle.getText().toString();
            // The link is trimmed before checking, but the title is not, so a title of spaces is
            // accepted.
            String link = etLink.getText().toString().trim();
            if (title.length() <= 0) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.link_title_toast), Toast.LENGTH_SHORT).show();
                return;
            }
            if (link.length() <= 0) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.link_address_toast), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!link.startsWith("http://")
                    && !link.startsWith("https://")) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.link_address_error_toast), Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) {
                listener.onEditClick(this, true, title, link);
            }

        } else if (i == R.id.cancel) {
            // Cancel reports null for both title and link.
            if (listener != null) {
                listener.onEditClick(this, false, null, null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_url);
        setCanceledOnTouchOutside(false);
        initView();
        // Views must be bound before initData writes to them.
        initData();
    }

    public interface OnCloseListener {
        void onEditClick(Dialog dialog, boolean isSubmit, String title, String link);
    }
}
