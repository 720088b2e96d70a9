// Stand-in for com.jude.easyrecyclerview.decoration.StickyHeaderDecoration (EasyRecyclerView 4.4.x): draws a group
// header above the first row of each group of a vertical list (rows with the same header id form a group); the header of
// the top group sticks to the top until the next group's header pushes it away.
package com.jude.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;
import java.util.Map;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface IStickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
        long getHeaderId(int position);

        T onCreateHeaderViewHolder(ViewGroup parent);

        void onBindHeaderViewHolder(T viewholder, int position);
    }

    public static final long NO_HEADER_ID = -1L;

    private final Map<Long, RecyclerView.ViewHolder> mHeaderCache = new HashMap<>();
    private final IStickyHeaderAdapter mAdapter;
    private boolean mIncludeHeader = false;

    public StickyHeaderDecoration(IStickyHeaderAdapter adapter) {
        mAdapter = adapter;
    }

    public void setIncludeHeader(boolean includeHeader) {
        mIncludeHeader = includeHeader;
    }

    /**
     * Position in the sticky adapter's terms, or NO_POSITION for header and footer rows of a RecyclerArrayAdapter.
     */
    private int getPosition(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || mIncludeHeader || !(adapter instanceof RecyclerArrayAdapter)) {
            return position;
        }
        RecyclerArrayAdapter arrayAdapter = (RecyclerArrayAdapter) adapter;
        position -= arrayAdapter.getHeaderCount();
        return position >= 0 && position < arrayAdapter.getCount() ? position : RecyclerView.NO_POSITION;
    }

    private boolean hasHeader(int position) {
        if (mAdapter.getHeaderId(position) == NO_HEADER_ID) {
            return false;
        }
        return position == 0 || mAdapter.getHeaderId(position - 1) != mAdapter.getHeaderId(position);
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long key = mAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = mHeaderCache.get(key);
        if (holder == null) {
            holder = mAdapter.onCreateHeaderViewHolder(parent);
            mAdapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
            header.measure(childWidth, childHeight);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            mHeaderCache.put(key, holder);
        }
        return holder.itemView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = getPosition(parent, view);
        if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
            outRect.set(0, getHeader(parent, position).getHeight(), 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        long previousHeaderId = NO_HEADER_ID;
        boolean first = true;
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int position = getPosition(parent, child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long headerId = mAdapter.getHeaderId(position);
            if (headerId == NO_HEADER_ID || headerId == previousHeaderId) {
                continue;
            }
            previousHeaderId = headerId;
            View header = getHeader(parent, position);
            int top = child.getTop() - header.getHeight();
            if (first) {
                // the top group's header sticks to the top until the next group's header pushes it up
                top = Math.max(0, top);
                for (int i = layoutPos + 1; i < count; i++) {
                    View next = parent.getChildAt(i);
                    int nextPosition = getPosition(parent, next);
                    if (nextPosition != RecyclerView.NO_POSITION && hasHeader(nextPosition)
                            && mAdapter.getHeaderId(nextPosition) != headerId) {
                        int nextHeaderTop = next.getTop() - getHeader(parent, nextPosition).getHeight();
                        top = Math.min(top, nextHeaderTop - header.getHeight());
                        break;
                    }
                }
                first = false;
            }
            canvas.save();
            canvas.translate(child.getLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
