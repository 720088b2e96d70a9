/*
 * ImageSpan that places its drawable within a line using one of four vertical alignments:
 * baseline, top, center, or bottom as the default. getSize widens the font metrics it is given so
 * the line reserves room for the image in the chosen alignment. draw then translates the canvas to
 * the matching y before drawing. The reported width is the drawable's bounds.right, so bounds must
 * be set before the span is measured.
 */
package com.obtetix.mindcherish.widget.ritchedit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class AlignImageSpan extends ImageSpan {
    /**
     * Cache used by getSize; if the drawable has been collected, it is fetched again through
     * getDrawable.
     */
    private WeakReference<Drawable> mDrawableRef;
    /**
     * Values kept apart from the framework's bottom (0) and baseline (1) so both switches can tell
     * them apart.
     */
    public static final int ALIGN_TOP = 3;
    public static final int ALIGN_CENTER = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Alignment {
    }

    /**
     * Defaults to centering the image on the line.
     */
    public AlignImageSpan(Drawable d) {
        this(d, ALIGN_CENTER);
    }

    public AlignImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Rect rect = b.getBounds();
        float transY;
        // Center example: top 0, bottom 60 and an image 40 high give transY 10. Baseline puts the
        // image's bottom on y.
        switch (mVerticalAlignment) {
            case DynamicDrawableSpan.ALIGN_BASELINE:
                transY = y - rect.height();
                break;
            case ALIGN_TOP:
                transY = top;
                break;
            case ALIGN_CENTER:
                transY = top + (bottom - top - rect.height()) / 2;
                break;
            default:
                transY = bottom - rect.height();
                break;
        }
        // save/restore keeps the translation from carrying into later drawing on the same canvas.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;
        if (wr != null)
            d = wr.get();
        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }
        return d;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();//获取图片的边界
        // fm is null when only the width is wanted, so the metrics are left alone.
        if (fm != null) {
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // top lies at or above ascent, so this gap is zero or negative and is added back to
            // keep the extra leading.
            float topLeading = metrics.top - metrics.ascent;//top/ascent之间的距离
            float bottomLeading = metrics.bottom - metrics.descent;
            int imgHeight = rect.height();//图片高度
            float ascent = 0,descent = 0;

            switch (mVerticalAlignment) {
                case DynamicDrawableSpan.ALIGN_BASELINE:
                    ascent = -imgHeight;
                    fm.ascent = (int) ascent;
                    fm.top = (int) (ascent + topLeading);
                    break;
                case ALIGN_TOP:
                    // The image hangs from the text ascent: ascent -30 and an image 80 high give
                    // descent 50.
                    descent = imgHeight + metrics.ascent;
                    fm.descent = (int) descent;
                    fm.bottom = (int) (descent + bottomLeading);
                    break;
                case ALIGN_CENTER:
                    descent = metrics.descent;
                    // Midpoint between ascent and descent: ascent -30 and descent 10 give -10; an
                    // 80-high image then spans -50 to 30.
                    ascent = descent - (descent - metrics.ascent) / 2;
                    float topY = ascent - imgHeight / 2;
                    float bottomY = ascent + imgHeight / 2;
                    fm.ascent = (int) topY;
                    fm.top = (int) (topY + topLeading);
                    fm.descent = (int) bottomY;
                    fm.bottom = (int) (bottomY + bottomLeading);
                    break;
                default:
                    // Bottom alignment keeps the text descent and raises the ascent so the image's
                    // bottom rests on the descent.
                    ascent = metrics.descent - imgHeight;
                    fm.ascent = (int) ascent;
                    fm.top = (int) (ascent + topLeading);
                    break;
            }

        }
        // The span's width is the drawable's right edge, zero when bounds were never set.
        return rect.right;
    }


}
