/*
 * Shows a confirm dialog with an optional title, a message and a confirm button, plus a cancel
 * button and divider that appear only when requested. Constructors and the chained setters only
 * store values. The layout is inflated in onCreate, and initView copies the stored values into the
 * views there, so every setter call has to come before the dialog is first shown. Clicks go to an
 * OnCloseListener with true for confirm and false for cancel. Only cancel dismisses the dialog
 * itself.
 */
package com.obtetix.mindcherish.util.custom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.MyWalletActivity;

/**
 * 描述:自定义带内容的dialog
 */
public class CommomDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * May be null; then confirm does nothing and cancel only dismisses.
     */
    private OnCloseListener listener;
    private TextView submitTxt;
    private TextView cancelTxt;
    private TextView contentTxt;
    private TextView titleTxt;
    private String content2;
    private String positiveName;
    private String negativeName;
    private String title;

    /**
     * 是否显示取消按钮
     */
    private boolean cancelable = false;

    /**
     * Applied to the message view in initView; only the six-argument constructor changes it from
     * centred.
     */
    private int gravity = Gravity.CENTER;
    private View viewLine;
    private String content;
    private Context mContext;

    public CommomDialog(Context context) {
        super(context);
        mContext = context;
    }

    protected CommomDialog(Context context, boolean cancelable,
                           DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public CommomDialog(Context context, String content) {
        super(context, R.style.dialog);
        mContext = context;
        this.content = content;
    }

    public CommomDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        mContext = context;
        this.content = content;
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog(Context context, int themeResId, String content,
                        String content2, int gravity, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.content = content;
        this.content2 = content2;
        this.gravity = gravity;
        this.listener = listener;
    }

    public CommomDialog(Context context, int themeResId, String content,
                        boolean cancelable, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.content = content;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    /**
     * Runs once from onCreate, so values stored after the first show never reach the views. Empty
     * names keep the layout's default button labels, and an empty title hides the title view.
     */
    private void initView() {
        contentTxt = (TextView) findViewById(R.id.content);
        titleTxt = (TextView) findViewById(R.id.title);

        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        viewLine = findViewById(R.id.view_line_dialog);
        cancelTxt.setOnClickListener(this);
        // A non-empty second part switches to two-colour rendering; on this path the message
        // view's visibility is left as the layout defines it.
        if (!TextUtils.isEmpty(content2)) {
            setSpan(content, content2, contentTxt);
        } else {
            // When the owning context is a MyWalletActivity, the message is parsed as HTML markup;
            // in every other case it is set as plain text.
            if ((Activity) mContext instanceof MyWalletActivity) {
                contentTxt.setText(Html.fromHtml("" + content));
            } else {
                contentTxt.setText(content);
            }
            if (!TextUtils.isEmpty(content)) {
                contentTxt.setVisibility(View.VISIBLE);
            } else {
                contentTxt.setVisibility(View.GONE);
            }
        }
        contentTxt.setGravity(gravity);
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setVisibility(View.VISIBLE);
            titleTxt.setText(title);
        } else {
            titleTxt.setVisibility(View.GONE);
        }
        // The divider follows the cancel button so that a lone confirm button has no stray
        // separator.
        if (cancelable) {
            cancelTxt.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            cancelTxt.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Appends content in the dark text colour and then content2 in red, each span covering its
     * whole string. For example, "Pay " plus "¥10" shows "Pay ¥10" with only "¥10" in red.
     */
    private void setSpan(String content, String content2, TextView tv) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spanString = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(getContext().getResources().getColor(R.color._323232));
        spanString.setSpan(span, 0, content.length(), 0);
        builder.append(spanString);

        SpannableString spanString2 = new SpannableString(content2);
        ForegroundColorSpan span2 = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_red_DE4F45));
        spanString2.setSpan(span2, 0, content2.length(), 0);
        builder.append(spanString2);
        tv.setText(builder);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.submit) {
            if (listener != null) {
                listener.onClick(this, true);
            }

        } else if (i == R.id.cancel) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            this.dismiss();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Touching outside is ignored, so the dialog closes only through the buttons or the back
        // key.
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * Each setter stores a value and returns this for chaining before show().
     */
    public CommomDialog setNegativeButton(String negativeName) {
        this.negativeName = negativeName;
        return this;
    }

    public CommomDialog setPositiveButton(String positiveName) {
        this.positiveName = positiveName;
        return this;
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }
}
