/*
 * Presents a dialog for one circle with a pin-or-unpin row, a leave row and an optional title. The
 * full constructor stores the circle id, the pin flag, the title and the listener. onCreate
 * inflates the layout, finds the views, fills them from those fields and then attaches the click
 * handlers. A tap on either row reports the stored id to the OnChooseListener and then dismisses
 * the dialog.
 */
package com.obtetix.mindcherish.util.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;

public class TopOrOutCircleDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitle;
    private View viewLineTitle;
    private LinearLayout llTop;
    private TextView tvTop;
    private LinearLayout llOut;
    private TextView tvOut;
    private Context mContext;
    /**
     * The pin flag is compared as text. "0" shows the pin option and "1" shows the unpin option;
     * any other value leaves the row as the layout defines it.
     */
    private String isTopCircle = "0";
    private String id = "";
    private String title = "";

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        viewLineTitle = findViewById(R.id.view_line_title);
        llTop = (LinearLayout) findViewById(R.id.ll_top);
        tvTop = (TextView) findViewById(R.id.tv_top);
        llOut = (LinearLayout) findViewById(R.id.ll_out);
        tvOut = (TextView) findViewById(R.id.tv_out);
    }

    /**
     * Reads only the fields set by the constructor, so it must run after initView has found the
     * views it writes to.
     */
    private void initData() {
        // A null or empty flag skips the styling of the pin row entirely.
        if (!TextUtils.isEmpty(isTopCircle)) {
            if (isTopCircle.equals("0")) {
                tvTop.setText(mContext.getResources().getString(R.string.top_circle));
                tvTop.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.set_top);
                // setCompoundDrawables draws a drawable using its own bounds, so without this step
                // the icon would have no size and would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTop.setCompoundDrawables(drawable, null, null, null);
            } else if (isTopCircle.equals("1")) {
                tvTop.setText(mContext.getResources().getString(R.string.cancel_top_circle));
                tvTop.setTextColor(mContext.getResources().getColor(R.color._ffa42f));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.set_top_cancel);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTop.setCompoundDrawables(drawable, null, null, null);
            }
        }
        // A null or empty title hides both the title text and its divider line, so no empty header
        // band is shown.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            viewLineTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
            viewLineTitle.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        llTop.setOnClickListener(this);
        llOut.setOnClickListener(this);
    }


    public abstract interface OnChooseListener {
        public abstract void onTopClick(Dialog dialog, String circleId, String isTopCircle);

        public abstract void onOutClick(Dialog dialog, String circleId);
    }

    /**
     * Leaves the id empty, the flag "0" and the title empty, so the dialog shows the pin option
     * without a title; a listener can only be attached through setListener.
     */
    public TopOrOutCircleDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public TopOrOutCircleDialog(Context context, int themeResId, String circleId, String
            isTopCircle, String title, OnChooseListener onChooseListener) {
        super(context, themeResId);
        this.mContext = context;
        this.id = circleId;
        this.isTopCircle = isTopCircle;
        this.title = title;
        this.listener = onChooseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before initView, because findViewById searches that
        // content.
        setContentView(R.layout.dialog_top_or_out_circle);
        // A tap outside the dialog cancels it without calling the listener.
        setCanceledOnTouchOutside(true);
        initView();
        initData();
        initListener();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top:
                if (listener != null) {
                    // The flag is passed on exactly as stored and is not toggled here, so the
                    // listener decides what a tap means for the current state.
                    listener.onTopClick(this, id, isTopCircle);
                }
                // Dismissal happens whether or not a listener is attached.
                dismiss();
                break;

            case R.id.ll_out:
                if (listener != null) {
                    listener.onOutClick(this, id);
                }
                dismiss();
                break;
        }
    }

    private OnChooseListener listener;

    public void setListener(OnChooseListener listener) {
        this.listener = listener;
    }
}
