/*
 * Supplies a text-only header for a SmartRefresh pull-to-refresh layout: a centered TextView
 * showing one of three labels, chosen by the layout's refresh state. The labels are static fields,
 * so a setter changes them for every header. An existing header, however, shows the new text only
 * on its next state change. All pull, release and animation callbacks are empty, and only
 * onStateChanged drives the view.
 */
package com.obtetix.mindcherish.ui.custom;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.DPUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 网页的下拉刷新头：下拉、松开、刷新中三种文字可由服务端配置（静态，所有实例共用）
 */
public class CustomPullRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Default labels, used until the setters replace them; they are shared by all instances.
     */
    private static String pulling_text = "下拉刷新";
    private static String loosing_text = "释放立即刷新";
    private static String loading_text = "正在刷新";

    private TextView mHeaderText;

    public CustomPullRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomPullRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mHeaderText = new TextView(context);
        mHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mHeaderText.setTextColor(getResources().getColor(R.color._a6a9b6));
        // Starts on the pulling label so the header reads correctly before any state change
        // arrives.
        mHeaderText.setText(pulling_text);
        addView(mHeaderText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A 60 dp minimum height gives the layout room to reveal the header while pulling.
        setMinimumHeight(DPUtils.dip2px(context, 60));
    }

    public static void setPulling_text(String pulling_text) {
        CustomPullRefreshHeader.pulling_text = pulling_text;
    }

    public static void setLoosing_text(String loosing_text) {
        CustomPullRefreshHeader.loosing_text = loosing_text;
    }

    public static void setLoading_text(String loading_text) {
        CustomPullRefreshHeader.loading_text = loading_text;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content rather than staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onRefreshReleased(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Returning 0 asks for no extra delay before the header closes after a refresh.
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None resets to the pulling label so the next pull starts from it; states not listed keep
        // whatever text was last set.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText(pulling_text);
                break;
            case ReleaseToRefresh:
                mHeaderText.setText(loosing_text);
                break;
            case Refreshing:
                mHeaderText.setText(loading_text);
                break;
        }
    }
}
