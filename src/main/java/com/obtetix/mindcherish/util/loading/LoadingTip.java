/*
 * Builds, in code, a centered vertical layout holding a tip label above a button, and keeps the
 * whole view hidden until setLoadingTip is called. That call makes the view visible and decides
 * whether the button appears. The label text comes either from setTips or from the
 * ucenter_add_circle case. Button taps are forwarded to the registered listener's addCircle.
 */
package com.obtetix.mindcherish.util.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.DPUtils;

/**
 * 页面无数据时的提示：平时隐藏，setLoadingTip 后按状态显示提示文字（和按钮）
 */
public class LoadingTip extends LinearLayout {

    private TextView tvTips;
    private TextView btnAddCircle;
    /**
     * The field shares its name with the interface type. It may stay null, and then button taps do
     * nothing.
     */
    private onReloadListener onReloadListener;

    public LoadingTip(Context context) {
        this(context, null);
    }

    public LoadingTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = DPUtils.dip2px(context, 40);
        // Vertical padding only, equal above and below; the sides get none.
        setPadding(0, padding, 0, padding);

        tvTips = new TextView(context);
        tvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTips.setTextColor(getResources().getColor(R.color._999999));
        tvTips.setGravity(Gravity.CENTER);
        // The label is added first, so in the vertical layout it sits above the button.
        addView(tvTips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        btnAddCircle = new TextView(context);
        btnAddCircle.setText(R.string.enter_circle);
        btnAddCircle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        btnAddCircle.setTextColor(getResources().getColor(R.color.White));
        btnAddCircle.setBackgroundResource(R.drawable.shape_btn_22_primary);
        btnAddCircle.setGravity(Gravity.CENTER);
        int h = DPUtils.dip2px(context, 24);
        int v = DPUtils.dip2px(context, 8);
        btnAddCircle.setPadding(h, v, h, v);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DPUtils.dip2px(context, 16);
        addView(btnAddCircle, params);
        // The field is read at click time, so a listener set after construction still receives
        // taps.
        btnAddCircle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.addCircle();
                }
            }
        });

        // Starts hidden. Only setLoadingTip makes it visible, and nothing here hides it again.
        setVisibility(GONE);
    }

    public void setLoadingTip(LoadStatus loadStatus) {
        // Shown for every status, before the switch picks the details.
        setVisibility(VISIBLE);
        switch (loadStatus) {
            // Leaves the label as it was, so it keeps whatever setTips or an earlier
            // ucenter_add_circle call put there; only the button is hidden.
            case empty_buy:
                btnAddCircle.setVisibility(GONE);
                break;
            case ucenter_add_circle:
                // Overwrites any text from setTips with the fixed empty-circle string.
                tvTips.setText(R.string.empty_circle);
                btnAddCircle.setVisibility(VISIBLE);
                break;
        }
    }

    public void setTips(String tips) {
        tvTips.setText(tips);
    }

    public void setOnReloadListener(onReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    public enum LoadStatus {
        /**
         * 空列表，文字由 setTips 给出
         */
        empty_buy,
        /**
         * 没有圈子，显示“进入圈子”按钮
         */
        ucenter_add_circle
    }

    public interface onReloadListener {
        void reload();

        void addCircle();
    }
}
