// Stand-in for com.andview.refreshview.XRefreshView (xrefreshview, not served): wraps one
// scrolling child. Pulling down at its top past the header's height refreshes; reaching its
// bottom (or pulling up there) loads more. The header sits above the top edge and the footer
// below the bottom edge until they are pulled or loading.
package com.andview.refreshview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.callback.IHeaderCallBack;

public class XRefreshView extends FrameLayout {
    private View mContentView;
    private View mHeaderView;
    private View mFooterView;
    private IHeaderCallBack mHeaderCallBack;
    private IFooterCallBack mFooterCallBack;
    private XRefreshViewListener mListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = false;
    private boolean mAutoLoadMore = true;
    private boolean mMoveForHorizontal = false;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mReady;
    private boolean mDragging;
    private boolean mLoadTriggered;
    private int mOffset;
    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            setContentView(getChildAt(0));
        }
    }

    private void setContentView(View content) {
        mContentView = content;
        View target = findScrollTarget(content);
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        onReachBottom();
                    }
                }
            });
        }
    }

    public void setCustomHeaderView(View headerView) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        mHeaderCallBack = headerView instanceof IHeaderCallBack ? (IHeaderCallBack) headerView : null;
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mHeaderCallBack != null) {
            mHeaderCallBack.onStateNormal();
        }
    }

    public void setCustomFooterView(View footerView) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footerView;
        mFooterCallBack = footerView instanceof IFooterCallBack ? (IFooterCallBack) footerView : null;
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    /**
     * With true, a mostly horizontal drag is left to the children and never starts a pull.
     */
    public void setMoveForHorizontal(boolean isForHorizontalMove) {
        mMoveForHorizontal = isForHorizontalMove;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        mListener = listener;
    }

    public void stopRefresh() {
        stopRefresh(true);
    }

    public void stopRefresh(boolean success) {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        mOffset = 0;
        if (mHeaderCallBack != null) {
            mHeaderCallBack.onStateFinish(success);
            mHeaderCallBack.onStateNormal();
        }
        requestLayout();
    }

    public void stopLoadMore() {
        if (!mLoading) {
            return;
        }
        mLoading = false;
        if (mFooterCallBack != null) {
            mFooterCallBack.onStateFinish(true);
        }
        requestLayout();
    }

    /**
     * Tells the footer that the load is complete; later loads are still allowed.
     */
    public void setLoadComplete(boolean hasComplete) {
        // In the XRefreshView library, true also blocks any further load-more until it is reset;
        // this stub only tells the footer and keeps loading allowed.
        if (hasComplete && mFooterCallBack != null) {
            mFooterCallBack.onStateComplete();
        }
    }

    private int getHeaderHeight() {
        int height = mHeaderCallBack != null ? mHeaderCallBack.getHeaderHeight() : 0;
        return height > 0 ? height : mHeaderView.getMeasuredHeight();
    }

    private boolean canPullDown() {
        // Without setCustomHeaderView no pull ever starts in this stub, unlike the XRefreshView
        // library, which adds its own default header when none is set.
        return mPullRefreshEnable && !mRefreshing && !mLoading && mHeaderView != null && mContentView != null
                && !findScrollTarget(mContentView).canScrollVertically(-1);
    }

    private boolean canLoadMore() {
        return mPullLoadEnable && !mLoading && !mRefreshing && mContentView != null;
    }

    private void onReachBottom() {
        if (!canLoadMore()) {
            return;
        }
        if (mAutoLoadMore) {
            startLoadMore();
        } else if (mFooterCallBack != null) {
            mFooterCallBack.callWhenNotAutoLoadMore(this);
        }
    }

    private void startLoadMore() {
        mLoading = true;
        if (mFooterCallBack != null) {
            mFooterCallBack.show(true);
            mFooterCallBack.onStateRefreshing();
        }
        requestLayout();
        if (mListener != null) {
            mListener.onLoadMore(false);
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        mReady = false;
        mOffset = getHeaderHeight();
        if (mHeaderCallBack != null) {
            mHeaderCallBack.onStateRefreshing();
        }
        requestLayout();
        if (mListener != null) {
            mListener.onRefresh(true);
        }
    }

    private void moveHeader(int offset, int deltaY) {
        int headerHeight = getHeaderHeight();
        boolean ready = headerHeight > 0 && offset >= headerHeight;
        if (ready != mReady && mHeaderCallBack != null) {
            if (ready) {
                mHeaderCallBack.onStateReady();
            } else {
                mHeaderCallBack.onStateNormal();
            }
        }
        mReady = ready;
        mOffset = offset;
        if (mHeaderCallBack != null) {
            mHeaderCallBack.onHeaderMove(headerHeight > 0 ? (double) offset / headerHeight : 0, offset, deltaY);
        }
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                mLoadTriggered = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (mMoveForHorizontal && Math.abs(dx) > Math.abs(dy)) {
                    break;
                }
                if (dy > mTouchSlop && canPullDown()) {
                    mDragging = true;
                    return true;
                }
                if (dy < -mTouchSlop && !mLoadTriggered && canLoadMore()
                        && !findScrollTarget(mContentView).canScrollVertically(1)) {
                    mLoadTriggered = true;
                    startLoadMore();
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && ev.getY() - mDownY > mTouchSlop && canPullDown()) {
                    mDragging = true;
                }
                if (mDragging) {
                    int offset = (int) Math.max(0, (ev.getY() - mDownY - mTouchSlop) / 2);
                    moveHeader(offset, offset - mOffset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mReady) {
                        startRefresh();
                    } else {
                        moveHeader(0, -mOffset);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        int footerShift = mLoading && mFooterView != null ? mFooterView.getMeasuredHeight() : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == mHeaderView) {
                child.layout(0, mOffset - h, w, mOffset);
            } else if (child == mFooterView) {
                child.layout(0, height - footerShift, w, height - footerShift + h);
            } else {
                child.layout(0, mOffset - footerShift, w, mOffset - footerShift + h);
            }
        }
    }

    private static View findScrollTarget(View view) {
        View target = findScrollable(view);
        return target != null ? target : view;
    }

    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View target = findScrollable(group.getChildAt(i));
                if (target != null) {
                    return target;
                }
            }
        }
        return null;
    }

    public interface XRefreshViewListener {

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {

        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }
}
