/*
 * Centred two-button dialog built from view_normal_dialog. The full constructor stores the title,
 * content, button labels and callback; show() then inflates the layout, applies them and opens the
 * dialog. A null or empty title or label hides that view, and content "1" swaps the text for a
 * phone input. Either button calls the listener, then dismisses. setCancelable and
 * setCanceledOnTouchOutside act on the dialog made by builder(), so builder() or show() must run
 * first.
 */
package com.obtetix.mindcherish.activity.login_onekey;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obtetix.mindcherish.R;

public class NormalDialog {
    private Context context;
    /**
     * Replaced by a new Dialog on every builder() call; null before then, which only dismiss()
     * tolerates.
     */
    private Dialog dialog;
    private TextView tv_title, tv_fail_button, tv_sure_button, tv_content;
    private EditText et_phone;
    private Display display;
    /**
     * Set by both constructors and used for inflation and the Dialog; context is set only by the
     * full constructor.
     */
    private Context mContext;
    //标题、内容、按钮文字
    private String title, content, negString, posString;
    private onSimplyClick onClickListener;
    private String thisType;

    public interface onSimplyClick {
        void OnFail();

        /**
         * Receives the phone field's text, also when that field stayed hidden.
         */
        void OnSure(String cid);
    }

    public NormalDialog(Context context, String title, String content, String negString, String posString, onSimplyClick onClickListener) {
        mContext = context;
        // 获取屏幕Display
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.context = context;
        this.content = content;
        this.title = title;
        this.negString = negString;
        this.posString = posString;
        this.onClickListener = onClickListener;
    }

    /**
     * Leaves texts and listener null, so builder() hides the title and both buttons and clears the
     * content.
     */
    public NormalDialog(Context context) {
        mContext = context;
        // 获取屏幕Display
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    private void setLayuot() {
        setData();
        setEvent();
    }

    private void setData() {


    }

    private void setEvent() {


    }

    public NormalDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_normal_dialog, null);

        // 主要ui
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_fail_button = (TextView) view.findViewById(R.id.tv_fail_button);
        tv_sure_button = (TextView) view.findViewById(R.id.tv_sure_button);
        et_phone=view.findViewById(R.id.et_phone);

        //title
        if (title==null || (title!=null && title.isEmpty())) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }

        //content
        if (content==null || (content!=null&&content.isEmpty())) {
            tv_content.setText("");
        } else {
            // Only the exact string "1" hides the content text and shows the phone field instead.
            if (content.equals("1")){
                tv_content.setVisibility(View.GONE);
                et_phone.setVisibility(View.VISIBLE);
            }else {
                tv_content.setText(content);
            }

        }

        if (negString==null || (negString!=null&&negString.isEmpty())) {
            tv_fail_button.setVisibility(View.GONE);
        } else {
            tv_fail_button.setText(negString);
        }
        if (posString==null || (posString!=null&&posString.isEmpty())) {
            tv_sure_button.setVisibility(View.GONE);
        } else {
            tv_sure_button.setText(posString);
        }

        //取消
        tv_fail_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be non-null whenever a button is visible; with the short
                // constructor both buttons are hidden.
                onClickListener.OnFail();
                dismiss();
            }
        });

        tv_sure_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.OnSure(et_phone.getText().toString());
                dismiss();
            }
        });

        //// 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public NormalDialog setCancelable(boolean cancel) {
        // Uses the dialog directly, so it needs builder() to have run already.
        dialog.setCancelable(cancel);
        return this;
    }

    public NormalDialog setCanceledOnTouchOutside(boolean b) {
        dialog.setCanceledOnTouchOutside(b);
        return this;
    }

    public void show() {
        // Rebuilds the views and the Dialog on each call, so settings applied to a previously
        // built dialog do not carry over.
        setLayuot();
        builder();
        dialog.show();
    }
}
