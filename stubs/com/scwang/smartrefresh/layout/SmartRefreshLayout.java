// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (1.0.x API, not served). Its
// children are a RefreshHeader (kept above the top edge), the content, and a RefreshFooter (kept
// below the bottom edge). Pulling down at the top past the header's height refreshes; pulling up
// at the bottom past the footer's height, or (with auto load-more) scrolling to the bottom,
// loads more. Without a header or footer child a 60dp pull stands in for its height.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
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

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * No nested scrolling here, unlike SmartRefreshLayout, which is a NestedScrollingParent; pulls
 * come only from intercepted touches.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mContentView;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mEnableAutoLoadmore = true;
    private boolean mEnableOverScrollBounce = true;
    private boolean mEnableOverScrollDrag = false;
    private boolean mLoadmoreFinished = false;
    private boolean mInitialized;
    /** Distance the content is moved: positive shows the header, negative the footer. */
    private int mSpinner;
    private ValueAnimator mAnimator;
    private int mDragDirection;
    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;
    private final int mDefaultHeight;

    /**
     * This kernel offers only the layout; SmartRefreshLayout's kernel also lets a header or footer
     * move the spinner and set states.
     */
    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With no header or footer child, none is added, unlike SmartRefreshLayout, which supplies
        // its default header and footer views.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
        View target = mContentView != null ? findScrollable(mContentView) : null;
        // Auto load-more is hooked only on a RecyclerView here, unlike SmartRefreshLayout, which
        // also watches AbsListView scrolling.
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && mEnableAutoLoadmore && canLoadmore() && !recyclerView.canScrollVertically(1)) {
                        setStateLoading();
                    }
                }
            });
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadmore(boolean enable) {
        mEnableAutoLoadmore = enable;
        return this;
    }

    /**
     * With bounce the content springs back after a pull with an animation; without it, at once.
     */
    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enable) {
        mEnableOverScrollBounce = enable;
        return this;
    }

    /**
     * Lets the content be dragged past its edges even where refresh or load-more is off.
     */
    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enable) {
        mEnableOverScrollDrag = enable;
        return this;
    }

    @Override
    public RefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        if (mRefreshFooter != null) {
            mRefreshFooter.setLoadmoreFinished(finished);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) {
            int delay = mRefreshHeader != null ? mRefreshHeader.onFinish(this, success) : 0;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mState == RefreshState.Refreshing) {
                        notifyState(RefreshState.None);
                        animSpinner(0);
                    }
                }
            }, Math.max(0, delay));
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        return finishLoadmore(true);
    }

    @Override
    public RefreshLayout finishLoadmore(boolean success) {
        if (mState == RefreshState.Loading) {
            int delay = mRefreshFooter != null ? mRefreshFooter.onFinish(this, success) : 0;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mState == RefreshState.Loading) {
                        notifyState(RefreshState.None);
                        animSpinner(0);
                    }
                }
            }, Math.max(0, delay));
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        // Refreshes at once; SmartRefreshLayout's autoRefresh waits a short delay and animates the
        // header down first.
        setStateRefreshing();
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    @Override
    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return mRefreshFooter;
    }

    private boolean canLoadmore() {
        return mState == RefreshState.None && mEnableLoadmore && !mLoadmoreFinished;
    }

    private int getHeaderHeight() {
        int height = mRefreshHeader != null ? mRefreshHeader.getView().getMeasuredHeight() : 0;
        return height > 0 ? height : mDefaultHeight;
    }

    private int getFooterHeight() {
        int height = mRefreshFooter != null ? mRefreshFooter.getView().getMeasuredHeight() : 0;
        return height > 0 ? height : mDefaultHeight;
    }

    private void notifyState(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, oldState, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, oldState, state);
        }
    }

    private void setStateRefreshing() {
        int height = getHeaderHeight();
        if (mRefreshHeader != null) {
            mRefreshHeader.onRefreshReleased(this, height, height);
        }
        notifyState(RefreshState.Refreshing);
        animSpinner(height);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, height, height);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void setStateLoading() {
        int height = getFooterHeight();
        if (mRefreshFooter != null) {
            mRefreshFooter.onLoadmoreReleased(this, height, height);
        }
        notifyState(RefreshState.Loading);
        animSpinner(-height);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, height, height);
        }
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
    }

    private void moveSpinner(int spinner) {
        if (spinner > 0 && mEnableRefresh) {
            int height = getHeaderHeight();
            notifyState(spinner >= height ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            if (mRefreshHeader != null) {
                mRefreshHeader.onPullingDown(spinner / (float) height, spinner, height, height);
            }
        } else if (spinner < 0 && mEnableLoadmore && !mLoadmoreFinished) {
            int height = getFooterHeight();
            notifyState(-spinner >= height ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
            if (mRefreshFooter != null) {
                mRefreshFooter.onPullingUp(-spinner / (float) height, -spinner, height, height);
            }
        } else {
            notifyState(RefreshState.None);
        }
        mSpinner = spinner;
        requestLayout();
    }

    private void releaseSpinner() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setStateRefreshing();
            return;
        }
        if (mState == RefreshState.ReleaseToLoad) {
            setStateLoading();
            return;
        }
        if (mState == RefreshState.PullDownToRefresh && mRefreshHeader != null) {
            int height = getHeaderHeight();
            mRefreshHeader.onReleasing(mSpinner / (float) height, mSpinner, height, height);
        } else if (mState == RefreshState.PullToUpLoad && mRefreshFooter != null) {
            int height = getFooterHeight();
            mRefreshFooter.onPullReleasing(-mSpinner / (float) height, -mSpinner, height, height);
        }
        notifyState(RefreshState.None);
        animSpinner(0);
    }

    private void animSpinner(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // Without bounce every spinner move here jumps, resets after a refresh included; in
        // SmartRefreshLayout the flag governs only the bounce after a fling, and resets still
        // animate.
        if (!mEnableOverScrollBounce || mSpinner == target) {
            mSpinner = target;
            requestLayout();
            return;
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSpinner = (Integer) animation.getAnimatedValue();
                requestLayout();
            }
        });
        mAnimator.start();
    }

    private View getScrollTarget() {
        View target = mContentView != null ? findScrollable(mContentView) : null;
        return target != null ? target : mContentView;
    }

    private boolean canPullDown() {
        return mState == RefreshState.None && mContentView != null && (mEnableRefresh || mEnableOverScrollDrag)
                && !getScrollTarget().canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mState == RefreshState.None && mContentView != null
                && ((mEnableLoadmore && !mLoadmoreFinished) || mEnableOverScrollDrag)
                && !getScrollTarget().canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (Math.abs(ev.getX() - mDownX) > Math.abs(dy)) {
                    break;
                }
                if (dy > mTouchSlop && canPullDown()) {
                    mDragDirection = 1;
                    return true;
                }
                if (dy < -mTouchSlop && canPullUp()) {
                    mDragDirection = -1;
                    return true;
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
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 0) {
                    if (dy > mTouchSlop && canPullDown()) {
                        mDragDirection = 1;
                    } else if (dy < -mTouchSlop && canPullUp()) {
                        mDragDirection = -1;
                    }
                }
                if (mDragDirection != 0) {
                    int max = 2 * (mDragDirection > 0 ? getHeaderHeight() : getFooterHeight());
                    // Linear pull: the finger travel past the slop is halved and capped at twice
                    // the header or footer height, so with slop 8 and dy 100 the spinner is 46.
                    // SmartRefreshLayout damps the pull along a curve instead.
                    int spinner = (int) ((dy - mDragDirection * mTouchSlop) / 2);
                    spinner = mDragDirection > 0 ? Math.min(Math.max(spinner, 0), max) : Math.max(Math.min(spinner, 0), -max);
                    moveSpinner(spinner);
                    if (mDragDirection > 0 && mRefreshHeader != null && mRefreshHeader.isSupportHorizontalDrag()) {
                        mRefreshHeader.onHorizontalDrag(ev.getX() / getWidth(), (int) ev.getX(), getWidth());
                    } else if (mDragDirection < 0 && mRefreshFooter != null && mRefreshFooter.isSupportHorizontalDrag()) {
                        mRefreshFooter.onHorizontalDrag(ev.getX() / getWidth(), (int) ev.getX(), getWidth());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    mDragDirection = 0;
                    releaseSpinner();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        View header = mRefreshHeader != null ? mRefreshHeader.getView() : null;
        View footer = mRefreshFooter != null ? mRefreshFooter.getView() : null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == header) {
                // The header always slides with the content, and getSpinnerStyle is never read,
                // unlike SmartRefreshLayout, which places it behind, scaled or translated as that
                // style says.
                child.layout(0, mSpinner - h, w, mSpinner);
            } else if (child == footer) {
                child.layout(0, height + mSpinner, w, height + mSpinner + h);
            } else {
                child.layout(0, mSpinner, w, mSpinner + h);
            }
        }
        if (!mInitialized) {
            mInitialized = true;
            if (mRefreshHeader != null) {
                // setPrimaryColors is never called here, unlike SmartRefreshLayout, which passes
                // its primary colours to header and footer.
                mRefreshHeader.onInitialized(mKernel, getHeaderHeight(), getHeaderHeight());
            }
            if (mRefreshFooter != null) {
                mRefreshFooter.onInitialized(mKernel, getFooterHeight(), getFooterHeight());
            }
        }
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
}
