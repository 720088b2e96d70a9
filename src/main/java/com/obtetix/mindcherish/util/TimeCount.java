/*
 * Drives a verification-code button from a CountDownTimer. Each tick disables the button and shows
 * the whole seconds left. Finishing restores the resend text, re-enables the button and then
 * notifies the optional listener.
 */
package com.obtetix.mindcherish.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

import com.obtetix.mindcherish.R;

/**
 * 获取验证码按钮的倒计时：计时中按钮显示剩余秒数且不可点击，结束后恢复为“重新发送”
 */
public class TimeCount extends CountDownTimer {

    private Button button;
    private OnFinishListener onFinishListener;

    public TimeCount(long millisInFuture, long countDownInterval, int viewId, Button button, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Integer division truncates, so 59500 ms left shows "59s".
        button.setText(String.format("%ss", millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        button.setText(button.getContext().getString(R.string.send_code_again));
        button.setClickable(true);
        if (onFinishListener != null) {
            onFinishListener.OnFinished();
        }
    }

    /**
     * 停止计时，不回调 OnFinished
     */
    public void stop() {
        // cancel skips onFinish, so the button keeps its disabled state and its last countdown
        // text.
        cancel();
    }

    public interface OnFinishListener {
        void OnFinished();
    }
}
