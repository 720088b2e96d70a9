/*
 * Lays out tag TextViews left to right and wraps to a new row when the next tag would pass the
 * content width. One shared spacing separates tags and rows. onMeasure and onLayout apply the same
 * wrap rule, so the measured height matches the placement. setData only appends tags, so call
 * cleanTag first to replace them.
 */
package com.obtetix.mindcherish.util.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.DPUtils;

/**
 * 标签流式布局：一行放不下时换行，点击标签回调其文字
 */
public class FlowLayout extends ViewGroup {

    /**
     * Ten dp in pixels, used both as the gap between tags and the gap between rows.
     */
    private final int spacing;
    private OnTagClickListener onTagClickListener;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = DPUtils.dip2px(context, 10);
    }

    public void setData(String[] data) {
        for (final String text : data) {
            TextView tag = new TextView(getContext());
            tag.setText(text);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setTextColor(getResources().getColor(R.color._323232));
            tag.setBackgroundResource(R.drawable.shape_14_f5f6f8);
            int h = DPUtils.dip2px(getContext(), 12);
            int v = DPUtils.dip2px(getContext(), 5);
            tag.setPadding(h, v, h, v);
            tag.setSingleLine(true);
            // The final loop variable is captured, so each tag reports its own text.
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.TagClick(text);
                    }
                }
            });
            addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void cleanTag() {
        removeAllViews();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width there is no limit to wrap against, so all tags stay on one
        // row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // The lineWidth > 0 check keeps a tag wider than the whole row from leaving an empty
            // row before it. Example: maxWidth 300, spacing 30 and widths 120, 120, 100 give one
            // row of 270, then a row of 100.
            if (lineWidth > 0 && !unbounded && lineWidth + spacing + cw > maxWidth) {
                height += lineHeight + spacing;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += (lineWidth > 0 ? spacing : 0) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
            width = Math.max(width, lineWidth);
        }
        // The last row's height is added after the loop; earlier rows were added, with their
        // spacing, at each wrap.
        height += lineHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // x already includes the previous tag's trailing spacing, so this matches the measure
            // test lineWidth + spacing + cw > maxWidth.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + spacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    public interface OnTagClickListener {
        void TagClick(String text);
    }
}
