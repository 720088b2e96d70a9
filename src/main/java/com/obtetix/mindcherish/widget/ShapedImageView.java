/*
 * Clips the normal image drawing to a rounded rectangle the size of the view, rebuilding the clip
 * path on every draw.
 */
package com.obtetix.mindcherish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.obtetix.mindcherish.util.DPUtils;

/**
 * 圆角图片（圆角 4dp）
 */
public class ShapedImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public ShapedImageView(Context context) {
        this(context, null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = DPUtils.dip2px(context, 4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reset and rebuilt each frame, so size changes are followed without storing
        // old bounds.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore keep the clip limited to the image's own drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
