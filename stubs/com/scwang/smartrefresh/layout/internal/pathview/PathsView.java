// Stand-in for com.scwang.smartrefresh.layout.internal.pathview.PathsView (SmartRefreshLayout
// 1.0.x, not served): draws SVG path data, scaled to fit the view.
package com.scwang.smartrefresh.layout.internal.pathview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.graphics.PathParser;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PathsView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Path> mPaths = new ArrayList<>();
    private final RectF mBounds = new RectF();

    public PathsView(Context context) {
        this(context, null);
    }

    public PathsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
        // The fill keeps this fixed grey. This stub has no parserColors, which the library's
        // PathsView offers for coloring its paths.
        mPaint.setColor(0xff666666);
    }

    public void parserPaths(String... paths) {
        mPaths.clear();
        mBounds.setEmpty();
        RectF bounds = new RectF();
        for (String data : paths) {
            Path path = PathParser.createPathFromPathData(data);
            if (path != null) {
                path.computeBounds(bounds, true);
                mBounds.union(bounds);
                mPaths.add(path);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (mPaths.isEmpty() || mBounds.width() <= 0 || mBounds.height() <= 0 || width <= 0 || height <= 0) {
            return;
        }
        float scale = Math.min(width / mBounds.width(), height / mBounds.height());
        canvas.save();
        canvas.translate(getPaddingLeft() + (width - mBounds.width() * scale) / 2,
                getPaddingTop() + (height - mBounds.height() * scale) / 2);
        canvas.scale(scale, scale);
        canvas.translate(-mBounds.left, -mBounds.top);
        for (Path path : mPaths) {
            canvas.drawPath(path, mPaint);
        }
        canvas.restore();
    }
}
