// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView 4.1.x, not served):
// a bottom dialog holding the caller's custom layout above a row of NumberPickers (year, month,
// day, hours, minutes, seconds as chosen), each kept inside the range date. returnData() hands
// the picked date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickerView {
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final Dialog dialog;
    private final View rootView;
    private final OnTimeSelectListener timeSelectListener;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final int[] values;
    private final int[] start;
    private final int[] end;

    public TimePickerView(Context context, OnTimeSelectListener timeSelectListener, Calendar date, Calendar startDate,
                          Calendar endDate, int layoutRes, CustomListener customListener, boolean[] type,
                          boolean isCenterLabel, int dividerColor) {
        this.timeSelectListener = timeSelectListener;
        start = startDate != null ? fields(startDate) : MIN.clone();
        end = endDate != null ? fields(endDate) : new int[]{MAX[0], 12, 31, 23, 59, 59};
        values = fields(date != null ? date : Calendar.getInstance());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (layoutRes != 0) {
            View customView = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(customView);
            if (customListener != null) {
                customListener.customLayout(customView);
            }
        }
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            final int index = i;
            final String label = LABELS[i];
            NumberPicker picker = new NumberPicker(context);
            picker.setWrapSelectorWheel(false);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setSelectionDividerHeight(0);
            }
            if (!isCenterLabel) {
                picker.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + label;
                    }
                });
            }
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    values[index] = newVal;
                    updateRanges();
                }
            });
            pickers[i] = picker;
            boolean shown = type == null || (i < type.length && type[i]);
            if (shown) {
                wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                if (isCenterLabel) {
                    TextView labelView = new TextView(context);
                    labelView.setText(label);
                    wheels.addView(labelView);
                }
            }
        }
        // The wheels show three rows; the two lines mark the middle one in the divider colour.
        final Paint dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
        View dividers = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawRect(0, getHeight() / 3f, getWidth(), getHeight() / 3f + 1, dividerPaint);
                canvas.drawRect(0, getHeight() * 2 / 3f, getWidth(), getHeight() * 2 / 3f + 1, dividerPaint);
            }
        };
        FrameLayout wheelsFrame = new FrameLayout(context);
        wheelsFrame.addView(wheels, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        wheelsFrame.addView(dividers, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(wheelsFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        updateRanges();
        rootView = root;

        // The stub always shows the picker in a Dialog pinned to the bottom; the library's
        // TimePickerView does that only when built as a dialog, and otherwise adds its view to the
        // activity's decor view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static int[] fields(Calendar calendar) {
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)};
    }

    /**
     * Limits each wheel to the range: a wheel is bounded by the start (end) date only while every
     * wheel before it shows the start (end) date's value.
     */
    private void updateRanges() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int fieldMax = i == 2 ? new GregorianCalendar(values[0], values[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH) : MAX[i];
            int min = atStart ? Math.max(start[i], MIN[i]) : MIN[i];
            int max = atEnd ? Math.min(end[i], fieldMax) : fieldMax;
            if (max < min) {
                max = min;
            }
            values[i] = Math.max(min, Math.min(max, values[i]));
            pickers[i].setMinValue(0);
            pickers[i].setMaxValue(max);
            pickers[i].setMinValue(min);
            pickers[i].setValue(values[i]);
            atStart = atStart && values[i] == start[i];
            atEnd = atEnd && values[i] == end[i];
        }
    }

    public Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return calendar.getTime();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        if (timeSelectListener != null) {
            // Hands the picker's root view to the listener as v; the library passes the view given
            // to show(View), which is null when show() was called without one.
            timeSelectListener.onTimeSelect(getTime(), rootView);
        }
    }
}
