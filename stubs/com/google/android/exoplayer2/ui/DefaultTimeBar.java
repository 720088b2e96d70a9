// Stand-in for com.google.android.exoplayer2.ui.DefaultTimeBar (exoplayer-ui, not served): draws
// the played and buffered parts of a horizontal bar with a scrubber, and turns touch drags on it
// into scrub callbacks.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.CopyOnWriteArraySet;

public class DefaultTimeBar extends View implements TimeBar {
    private final CopyOnWriteArraySet<OnScrubListener> listeners = new CopyOnWriteArraySet<>();
    private final Paint unplayedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bufferedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scrubberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int barHeight;
    private final int scrubberRadius;
    private long position;
    private long bufferedPosition;
    private long duration;
    private boolean scrubbing;
    private long scrubPosition;

    /**
     * The attribute set is only handed to View; the library reads bar height, colors and scrubber
     * size from XML attributes, while this stub fixes them to the values below.
     */
    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = (int) (4 * density);
        scrubberRadius = (int) (6 * density);
        unplayedPaint.setColor(0x33FFFFFF);
        bufferedPaint.setColor(0xCCFFFFFF);
        playedPaint.setColor(0xFFFFFFFF);
        scrubberPaint.setColor(0xFFFFFFFF);
    }

    @Override
    public void addListener(OnScrubListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(OnScrubListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setPosition(long position) {
        this.position = position;
        invalidate();
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        invalidate();
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        if (scrubbing && duration <= 0) {
            stopScrubbing(true);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : 2 * scrubberRadius + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + scrubberRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - scrubberRadius;
    }

    private float xFor(long time) {
        if (duration <= 0) {
            return left();
        }
        float fraction = Math.max(0, Math.min(1, time / (float) duration));
        return left() + fraction * (right() - left());
    }

    private long timeFor(float x) {
        float width = right() - left();
        if (width <= 0 || duration <= 0) {
            return 0;
        }
        float fraction = Math.max(0, Math.min(1, (x - left()) / width));
        return (long) (fraction * duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float top = centerY - barHeight / 2f;
        float bottom = top + barHeight;
        canvas.drawRect(left(), top, right(), bottom, unplayedPaint);
        if (duration <= 0) {
            return;
        }
        long shownPosition = scrubbing ? scrubPosition : position;
        canvas.drawRect(left(), top, xFor(Math.max(bufferedPosition, shownPosition)), bottom, bufferedPaint);
        float playedX = xFor(shownPosition);
        canvas.drawRect(left(), top, playedX, bottom, playedPaint);
        canvas.drawCircle(playedX, centerY, scrubberRadius, scrubberPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || duration <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            // A press anywhere in the view starts a scrub here, whereas the library starts one
            // only when the touch falls inside its seek bar bounds.
            case MotionEvent.ACTION_DOWN:
                scrubbing = true;
                scrubPosition = timeFor(event.getX());
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                for (OnScrubListener listener : listeners) {
                    listener.onScrubStart(this, scrubPosition);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrubbing) {
                    scrubPosition = timeFor(event.getX());
                    for (OnScrubListener listener : listeners) {
                        listener.onScrubMove(this, scrubPosition);
                    }
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrubbing) {
                    stopScrubbing(event.getActionMasked() == MotionEvent.ACTION_CANCEL);
                    return true;
                }
                break;
        }
        return false;
    }

    private void stopScrubbing(boolean canceled) {
        scrubbing = false;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        if (!canceled) {
            position = scrubPosition;
        }
        for (OnScrubListener listener : listeners) {
            listener.onScrubStop(this, scrubPosition, canceled);
        }
        invalidate();
    }
}
