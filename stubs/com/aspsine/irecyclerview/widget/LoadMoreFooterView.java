// Stand-in for com.aspsine.irecyclerview.widget.LoadMoreFooterView (IRecyclerView library): the load-more row at the end of
// the list; shows nothing (GONE), a spinner (LOADING) or an end text (THE_END). Its views are built in code.
package com.aspsine.irecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadMoreFooterView extends FrameLayout {

    /**
     * This stub has no ERROR status or retry listener, unlike IRecyclerView's LoadMoreFooterView,
     * which can also show an error row that retries when tapped.
     */
    public enum Status {
        GONE, LOADING, THE_END
    }

    private Status mStatus = Status.GONE;
    private final ProgressBar mLoadingView;
    private final TextView mTheEndView;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mLoadingView = new ProgressBar(context);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mTheEndView = new TextView(context);
        mTheEndView.setText("没有更多了");
        mTheEndView.setGravity(Gravity.CENTER);
        mTheEndView.setPadding(padding, padding, padding, padding);
        addView(mTheEndView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        change();
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(Status status) {
        mStatus = status;
        change();
    }

    private void change() {
        mLoadingView.setVisibility(mStatus == Status.LOADING ? View.VISIBLE : View.GONE);
        mTheEndView.setVisibility(mStatus == Status.THE_END ? View.VISIBLE : View.GONE);
    }
}
