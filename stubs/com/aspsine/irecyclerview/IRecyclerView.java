// Stand-in for com.aspsine.irecyclerview.IRecyclerView (IRecyclerView library, modified version with setLoadMoreStatus):
// a RecyclerView that wraps its adapter with a refresh header, a header container, a footer container and a load-more
// footer. Pulling down at the top calls OnRefreshListener.onRefresh(); scrolling to the end calls
// OnLoadMoreListener.onLoadMore(footer) while the footer status is GONE. The header and footer views are built in code.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.irecyclerview.widget.LoadMoreFooterView;

import java.util.List;

public class IRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 3;

    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    private final FrameLayout mRefreshHeaderView;
    private final LinearLayout mHeaderViewContainer;
    private final LinearLayout mFooterViewContainer;
    private final LoadMoreFooterView mLoadMoreFooterView;
    private final int mRefreshHeight;

    private float mLastY;
    private boolean mPulling;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mRefreshHeaderView = new FrameLayout(context);
        // The refresh header is a built-in ProgressBar in this stub, while the IRecyclerView
        // library shows the view the app supplies through setRefreshHeaderView or the
        // refreshHeaderLayout attribute.
        mRefreshHeaderView.addView(new ProgressBar(context),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mRefreshHeaderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mHeaderViewContainer = new LinearLayout(context);
        mHeaderViewContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderViewContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterViewContainer = new LinearLayout(context);
        mFooterViewContainer.setOrientation(LinearLayout.VERTICAL);
        mFooterViewContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLoadMoreFooterView = new LoadMoreFooterView(context);
        mLoadMoreFooterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        mLoadMoreFooterView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setLoadMoreStatus(LoadMoreFooterView.Status status) {
        mLoadMoreFooterView.setStatus(status);
    }

    /**
     * true shows the refresh header and calls onRefresh() once; a call while already refreshing does nothing.
     * false hides the header.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (mRefreshing) {
                return;
            }
            startRefresh();
        } else {
            mRefreshing = false;
            // The header collapses at once in this stub, where the library scrolls it back to its
            // default height with an animation.
            setRefreshHeaderHeight(0);
        }
    }

    public void addHeaderView(View headerView) {
        mHeaderViewContainer.addView(headerView);
    }

    public void addFooterView(View footerView) {
        mFooterViewContainer.addView(footerView);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapperAdapter(adapter));
    }

    private void startRefresh() {
        mRefreshing = true;
        // The header jumps straight to its full height and onRefresh() runs at once in this stub,
        // while the library first animates the header into its refreshing position.
        setRefreshHeaderHeight(mRefreshHeight);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    private void setRefreshHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeaderView.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            mRefreshHeaderView.setLayoutParams(lp);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = e.getY();
            mPulling = false;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mRefreshEnabled && mOnRefreshListener != null && !mRefreshing) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    float dy = e.getY() - mLastY;
                    mLastY = e.getY();
                    if (mPulling || (dy > 0 && isAtTop())) {
                        int height = mRefreshHeaderView.getLayoutParams().height + (int) (dy / 2);
                        if (height > 0) {
                            mPulling = true;
                            setRefreshHeaderHeight(height);
                            return true;
                        }
                        mPulling = false;
                        setRefreshHeaderHeight(0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mPulling) {
                        mPulling = false;
                        // ends RecyclerView's own drag without a fling
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                        if (e.getActionMasked() == MotionEvent.ACTION_UP
                                && mRefreshHeaderView.getLayoutParams().height >= mRefreshHeight) {
                            startRefresh();
                        } else {
                            setRefreshHeaderHeight(0);
                        }
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    /**
     * The refresh header row is laid out at the top (canScrollVertically(-1) misjudges a 0 high first row).
     */
    private boolean isAtTop() {
        View first = getChildAt(0);
        return first != null && getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy <= 0 || !mLoadMoreEnabled || mOnLoadMoreListener == null
                || mLoadMoreFooterView.getStatus() != LoadMoreFooterView.Status.GONE || getAdapter() == null) {
            return;
        }
        int lastPosition = NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            lastPosition = Math.max(lastPosition, getChildAdapterPosition(getChildAt(i)));
        }
        // the last rows are the footer container and the load-more footer
        if (lastPosition >= getAdapter().getItemCount() - 3) {
            mOnLoadMoreListener.onLoadMore(mLoadMoreFooterView);
        }
    }

    private class WrapperAdapter extends Adapter<ViewHolder> {

        private final Adapter mAdapter;
        private final AdapterDataObserver mObserver;

        WrapperAdapter(Adapter adapter) {
            mAdapter = adapter;
            mObserver = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 2, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + 2, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 2, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 2, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + 2 + i, toPosition + 2 + i);
                    }
                }
            };
        }

        private boolean isFixed(int viewType) {
            return viewType >= TYPE_REFRESH_HEADER && viewType <= TYPE_LOAD_MORE_FOOTER;
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount() + 4;
        }

        @Override
        public int getItemViewType(int position) {
            int count = mAdapter.getItemCount();
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            } else if (position == 1) {
                return TYPE_HEADER;
            } else if (position == count + 2) {
                return TYPE_FOOTER;
            } else if (position == count + 3) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return mAdapter.getItemViewType(position - 2);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            switch (viewType) {
                case TYPE_REFRESH_HEADER:
                    view = mRefreshHeaderView;
                    break;
                case TYPE_HEADER:
                    view = mHeaderViewContainer;
                    break;
                case TYPE_FOOTER:
                    view = mFooterViewContainer;
                    break;
                case TYPE_LOAD_MORE_FOOTER:
                    view = mLoadMoreFooterView;
                    break;
                default:
                    return mAdapter.onCreateViewHolder(parent, viewType);
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewHolder holder = new ViewHolder(view) {
            };
            holder.setIsRecyclable(false);
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isFixed(getItemViewType(position))) {
                mAdapter.onBindViewHolder(holder, position - 2);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isFixed(getItemViewType(position))) {
                mAdapter.onBindViewHolder(holder, position - 2, payloads);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!isFixed(holder.getItemViewType())) {
                mAdapter.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!isFixed(holder.getItemViewType())) {
                mAdapter.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!isFixed(holder.getItemViewType())) {
                mAdapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mAdapter.registerAdapterDataObserver(mObserver);
            mAdapter.onAttachedToRecyclerView(recyclerView);
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                final GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (isFixed(getItemViewType(position))) {
                            return gridLayoutManager.getSpanCount();
                        }
                        return lookup.getSpanSize(position - 2);
                    }
                });
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
