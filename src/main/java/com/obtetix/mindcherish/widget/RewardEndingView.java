/*
 * Shows the time left until a reward ends as days, hours, minutes and seconds, counting down once
 * a second. setEndTime restarts the display: it cancels any earlier CountDownTimer, restores the
 * running colours and label, and starts a new timer for the gap between the given end time and
 * now. Each tick turns the remaining milliseconds into whole seconds, and setEndingView splits
 * them into the text fields. At zero, setStop switches every field to the grey ended look.
 */
package com.obtetix.mindcherish.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.NormalUtils;

/**
 * 悬赏剩余时间
 */

public class RewardEndingView extends LinearLayout {
    private TextView tvText, tvDay, tvHour, tvMinutePoint, tvMinute, tvSecondPoint, tvSecond;
    private CountDownTimer timer;

    public RewardEndingView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and binds the text views that every other method
     * writes to.
     */
    public RewardEndingView(Context context,AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_reward_ending, this);
        tvText = (TextView) findViewById(R.id.ending_text);
        tvDay = (TextView) findViewById(R.id.ending_day);
        tvHour = (TextView) findViewById(R.id.ending_hour);
        tvMinutePoint = (TextView) findViewById(R.id.ending_minute_point);
        tvMinute = (TextView) findViewById(R.id.ending_minute);
        tvSecondPoint = (TextView) findViewById(R.id.ending_second_point);
        tvSecond = (TextView) findViewById(R.id.ending_second);
    }


    /**
     * Splits a second count into fields. For example, 90061 s gives hour 25 and day 1 (shown with
     * the 天 suffix). Then hour 25 % 24 = 1 shows as 01, minute 1501 % 60 = 1 shows as 01, and
     * second 90061 % 60 = 1 shows as 01. Values under 10 get a leading zero, zero shows as 00, and
     * the day field is hidden when less than a day is left.
     */
    private void setEndingView(long second) {
        // A count of zero or less does no splitting and switches straight to the ended look.
        if (second <= 0) {
            setStop();
        }else{
            //先获取小时
            long hour = second / 3600;
            //天数
            long day = hour / 24;
            if (day > 0) {
                tvDay.setText(day + "天");
                tvDay.setVisibility(VISIBLE);
            } else {
                tvDay.setVisibility(GONE);
            }
            //一天的小时数
            hour %= 24;
            if (hour>0) {
                if (hour>9){
                    tvHour.setText(hour+"");
                }else{
                    tvHour.setText("0"+hour);
                }

            } else {
                tvHour.setText("00");
            }
            //分钟
            long minute = second / 60;
            //一个小时的分钟数,不到一小时就是没有
            minute %= 60;
            if (minute > 0) {
                if (minute>9) {
                    tvMinute.setText(minute + "");

                }else {
                    tvMinute.setText("0"+minute);
                }
            } else {
                tvMinute.setText("00");
            }
            //秒钟数
            long second1 = second % 60;
            if (second1>0) {
                if (second1>9) {
                    tvSecond.setText(second1+"");
                }else{
                    tvSecond.setText("0"+second1);
                }
            } else {
                tvSecond.setText("00");
            }

        }
    }

    /**
     * Greys the text and background of all seven parts, sets the label to the ended text, zeroes
     * the clock fields and hides the day. setEndTime undoes the colours and label when a new
     * countdown starts.
     */
    private void setStop(){
        tvText.setTextColor(getResources().getColor(R.color.black37));
        tvText.setBackgroundColor(getResources().getColor(R.color.BackgroundGray));
        tvDay.setTextColor(getResources().getColor(R.color.black37));
        tvDay.setBackgroundColor(getResources().getColor(R.color.BackgroundGray));
        tvHour.setTextColor(getResources().getColor(R.color.black37));
        tvHour.setBackgroundColor(getResources().getColor(R.color.BackgroundGray));
        tvMinute.setTextColor(getResources().getColor(R.color.black37));
        tvMinute.setBackgroundColor(getResources().getColor(R.color.BackgroundGray));
        tvMinutePoint.setTextColor(getResources().getColor(R.color.black37));
        tvMinutePoint.setBackgroundColor(getResources().getColor(R.color.BackgroundGray));
        tvSecond.setTextColor(getResources().getColor(R.color.black37));
        tvSecond.setBackgroundColor(getResources().getColor(R.color.BackgroundGray));
        tvSecondPoint.setTextColor(getResources().getColor(R.color.black37));
        tvSecondPoint.setBackgroundColor(getResources().getColor(R.color.BackgroundGray));
        tvText.setText("已结束");
        tvHour.setText("00");
        tvMinute.setText("00");
        tvSecond.setText("00");
        tvDay.setVisibility(GONE);
    }

    /**
     * Cancels any running timer so only one countdown updates the view, and takes back the running
     * look that setStop may have left. An end time in the past clamps to 0, which finishes at once.
     */
    public void setEndTime(String endTime) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        for (TextView part : new TextView[]{tvText, tvDay, tvHour, tvMinutePoint, tvMinute, tvSecondPoint, tvSecond}) {
            part.setTextColor(getResources().getColor(R.color.Primary));
            part.setBackgroundColor(Color.TRANSPARENT);
        }
        tvText.setText(R.string.reward_ending_label);
        long millisInFuture = NormalUtils.getTimestamp(endTime) - System.currentTimeMillis();
        if (millisInFuture < 0) {
            millisInFuture = 0;
        }
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the partial second, so 59999 ms left shows as 59 s.
                setEndingView(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Passing 0 routes to setStop, which gives the ended look whatever the last tick
                // showed.
                setEndingView(0);
            }
        };
        timer.start();
    }

    /**
     * Cancels the countdown and leaves the last shown values and colours as they are; it does not
     * apply the ended look.
     */
    public void stopEnding(){
        timer.cancel();
    }
}
