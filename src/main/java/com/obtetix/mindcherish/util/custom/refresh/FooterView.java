/*
 * Provides the load-more footer for an XRefreshView. The view changes its prompt text as the
 * library reports state changes, from ready to loading to finished. When loading finishes without
 * a network connection, it shows a toast. Several of the callbacks have empty bodies.
 */
package com.obtetix.mindcherish.util.custom.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.NetworkUtils;

public class FooterView extends LinearLayout implements IFooterCallBack {
    private ProgressBar pb;
    private TextView tvRefresh;
    private ValueAnimator valueAnimator;

    public FooterView(Context context) {
        super(context);
        init();
    }

    public FooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Because attachToRoot is true, the call returns this view itself, so the lookups search
        // the children just added to it.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.header_layout, this, true);
        pb = layout.findViewById(R.id.pb_refresh);
        tvRefresh = layout.findViewById(R.id.tvRefresh);
        setBackgroundColor(getResources().getColor(R.color.gray_light));
    }

    @Override
    public void onStateReady() {
        if (valueAnimator != null) {
            valueAnimator.end();
        }

        // Set on entering the ready state, so the prompt returns to its idle wording after a
        // previous load.
        tvRefresh.setText("上拉加载更多");
    }

    @Override
    public void onStateRefreshing() {
        tvRefresh.setText("正在加载...");

        if (valueAnimator != null) {
            valueAnimator.start();
        }

    }

    @Override
    public void onStateFinish(boolean hidefooter) {
        if (valueAnimator != null) {
            valueAnimator.end();
        }

        // Runs after each finished load, so a load attempted while offline ends with a short
        // notice instead of failing silently.
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.no_available_network), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStateComplete() {

    }

    @Override
    public void callWhenNotAutoLoadMore(XRefreshView xRefreshView) {

    }

    @Override
    public void onReleaseToLoadMore() {

    }

    @Override
    public boolean isShowing() {
        return false;
    }

    @Override
    public int getFooterHeight() {
        // Returns zero until the view has been measured by a layout pass.
        return getMeasuredHeight();
    }

    @Override
    public void show(boolean show) {
        setVisibility(VISIBLE);
    }
}
