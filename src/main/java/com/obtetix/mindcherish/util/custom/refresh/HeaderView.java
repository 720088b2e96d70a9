/*
 * Provides the pull-to-refresh header for an XRefreshView. The library calls the state methods in
 * turn: normal, ready, refreshing and finish. Each of these swaps the prompt text, and a refresh
 * that finishes while offline shows a toast. show and hide change visibility between visible and
 * gone.
 */
package com.obtetix.mindcherish.util.custom.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andview.refreshview.callback.IHeaderCallBack;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.NetworkUtils;

public class HeaderView extends RelativeLayout implements IHeaderCallBack {
    private ProgressBar pb;
    private TextView tvRefresh;
    private ValueAnimator valueAnimator;

    public HeaderView(Context context) {
        super(context);
        init();
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With attachToRoot true, the inflated children become children of this view, and the
        // returned group is this view itself.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.header_layout, this, true);
        pb = layout.findViewById(R.id.pb_refresh);
        tvRefresh = layout.findViewById(R.id.tvRefresh);
        setBackgroundColor(getResources().getColor(R.color.gray_light));
    }

    @Override
    public void onHeaderMove(double percent, int offset, int fingerY) {

    }

    @Override
    public void onStateNormal() {
        if (valueAnimator != null) {
            valueAnimator.end();
        }

        // The normal and ready states set the same prompt, so passing the release threshold does
        // not change the text.
        tvRefresh.setText("下拉刷新");
    }

    @Override
    public void onStateReady() {
        if (valueAnimator != null) {
            valueAnimator.end();
        }

        tvRefresh.setText("下拉刷新");
    }

    @Override
    public void onStateRefreshing() {
        tvRefresh.setText("正在刷新...");

        if (valueAnimator != null) {
            valueAnimator.start();
        }

    }

    @Override
    public void onStateFinish(boolean hideHeader) {
        if (valueAnimator != null) {
            valueAnimator.end();
        }

        // Checked on every finish, so each refresh attempted while offline ends with its own short
        // notice.
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.no_available_network), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getHeaderHeight() {
        // Returns zero before the first measure pass, which the library receives as the header
        // height.
        return getMeasuredHeight();
    }

    @Override
    public void setRefreshTime(long lastRefreshTime) {
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        // GONE removes the header from layout entirely, not just from sight.
        setVisibility(GONE);
    }
}
