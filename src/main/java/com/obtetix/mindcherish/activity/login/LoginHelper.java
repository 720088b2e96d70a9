/*
 * Static helpers for the login screens; they hold no state and read the passed views at call time.
 * initTimer drives a 60-second countdown on the send-code button and uses setBtnCode to lock it on
 * each tick and release it at the end. The text-change helpers recolour the login and send-code
 * buttons from the current field lengths, for callers to invoke from their own listeners. The
 * remaining methods swap underline colours on focus and toggle the clear and eye icons.
 */
package com.obtetix.mindcherish.activity.login;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetix.mindcherish.R;

public class LoginHelper {
    /**
     * Countdown length in milliseconds: 60,000 ms is the 60 seconds shown on the first label.
     */
    public static final int time = 60000;

    /***
     * @param btnCode 获取验证码按钮
     * @param etPhone 手机号输入框
     * @param context 上下文
     */
    public static void initTimer(final TextView btnCode, final EditText etPhone, final Context context) {
        // Shows "60s" at once so the label is set before the first tick is delivered.
        btnCode.setText(String.format("%ss", 60));
        // Ticks every 1,000 ms. The timer is not returned or stored, so callers cannot cancel it
        // and it runs to the end.
        CountDownTimer countDownTimer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 42,700 ms left shows "42s".
                btnCode.setText(String.format("%ss", millisUntilFinished / 1000));
                // Calling setBtnCode(false) on every tick keeps the button unclickable and grey
                // for the whole countdown.
                setBtnCode(false, etPhone, btnCode, context);
            }

            public void onFinish() {
                // Clickability always comes back. The resend text and primary colour appear only
                // if the phone field has text; otherwise the button keeps the last countdown label
                // in grey.
                setBtnCode(true, etPhone, btnCode, context);
            }
        };
        countDownTimer.start();
    }

    /**
     * 设置获取验证码按钮
     *
     * @param clickable 是否可点击
     * @param etPhone
     * @param button
     * @param context
     */
    public static void setBtnCode(boolean clickable, EditText etPhone, TextView button, Context context) {
        //按钮为空时不处理
        if (button == null) {
            // Only the button is null-checked; etPhone must be non-null whenever button is.
            return;
        }
        button.setClickable(clickable);
        if (clickable && etPhone.getText().length() > 0) {
            button.setTextColor(context.getResources().getColor(R.color.Primary));
            button.setText(context.getApplicationContext().getResources().getString(R.string.send_code_again));
        } else {
            // The grey branch changes colour only and leaves the current label in place.
            button.setTextColor(context.getResources().getColor(R.color._cccccc));
        }
    }

    /**
     * 账号密码登录界面 账号输入框的内容改变监听事件
     *
     * @param editPhone 账号
     * @param editPsw   密码
     * @param tvLogin   登录按钮
     * @param context   上下文
     */
    public static void setAccountLoginEditTextChange(EditText editPhone, EditText editPsw, TextView tvLogin, Context context) {
        //要求密码长度在6到16位之间且账号不为空
        if (editPsw.getText().length() >= 6 && editPsw.getText().length() < 17 && editPhone.getText().length() > 0) {
            tvLogin.setBackgroundResource(R.drawable.shape_login_btn);
            tvLogin.setTextColor(context.getResources().getColor(R.color.White));
        } else {
            tvLogin.setBackgroundResource(R.drawable.shape_btn__4_f7);
            tvLogin.setTextColor(context.getResources().getColor(R.color._999999));
        }
    }

    /**
     * 验证码登录界面 输入框的内容改变监听事件
     *
     * @param editPhone 电话号码输入框
     * @param editCode  验证码输入框
     * @param tvSign    登录按钮
     * @param btnCode   获取验证码按钮
     * @param context   上下文
     */
    public static void setVerifyLoginEditTextChange(EditText editPhone, EditText editCode, TextView tvSign, TextView btnCode, Context context) {
        // The send-code colour depends only on whether the phone field has text.
        if (editPhone.getText().length() > 0) {
            btnCode.setTextColor(context.getResources().getColor(R.color.Primary));
        } else {
            btnCode.setTextColor(context.getResources().getColor(R.color.codecolor));
        }
        //要求验证码不少于6位且手机号不为空
        if (editCode.getText().length() >= 6 && editPhone.getText().length() > 0) {
            tvSign.setBackgroundResource(R.drawable.shape_login_btn);
            tvSign.setTextColor(context.getResources().getColor(R.color.White));
        } else {
            tvSign.setBackgroundResource(R.drawable.shape_btn__4_f7);
            tvSign.setTextColor(context.getResources().getColor(R.color._999999));
        }

    }

    /**
     * 登录页面  编辑框获取焦点
     */
    public static void setEditTextFocusChange(final Context context, final View viewLine, EditText editText) {
        // Replaces any focus listener already on the field: dark underline while focused, grey
        // otherwise.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewLine.setBackgroundColor(context.getResources().getColor(R.color._323232));
                } else {
                    viewLine.setBackgroundColor(context.getResources().getColor(R.color.line_gray));
                }
            }
        });
    }

    /**
     * 账号框
     *
     * @param isAccountShow ：是否显示清除图标
     * @param ivPswClear    ：清除图标
     */
    public static void isClearAccount(boolean isAccountShow, ImageView ivPswClear) {
        if (isAccountShow) {
            ivPswClear.setVisibility(View.VISIBLE);
        } else {
            ivPswClear.setVisibility(View.GONE);
        }
    }

    /**
     * 账号框和密码输入框 的小叉叉隐藏和设置小眼睛右边图标的变化
     *
     * @param isAccountShow  账号框
     * @param isPasswordShow 密码框
     * @param tvPswEye       ：密码看不看
     * @param ivPswClear     ：小叉叉
     */
    public static void isLoginAndPswShow(boolean isAccountShow, boolean isPasswordShow, TextView tvPswEye, ImageView ivPswClear) {
        // The two visibilities are set independently; isClearAccount performs only the second.
        if (isPasswordShow) {
            tvPswEye.setVisibility(View.VISIBLE);
        } else {
            tvPswEye.setVisibility(View.GONE);
        }

        if (isAccountShow) {
            ivPswClear.setVisibility(View.VISIBLE);
        } else {
            ivPswClear.setVisibility(View.GONE);
        }
    }
}
