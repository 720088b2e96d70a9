package com.obtetix.mindcherish.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * NestedScrollView with no fading edge that leaves mostly horizontal drags to its children.
 */
public class VerticalScrollView extends NestedScrollView {

	float mDownPosX;
	float mDownPosY;

	public VerticalScrollView(Context context) {
		super(context);
		setFadingEdgeLength(0);
	}

	public VerticalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFadingEdgeLength(0);
	}

	public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFadingEdgeLength(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final float x = ev.getX();
		final float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			mDownPosX = x;
			mDownPosY = y;
			// Records the start point and passes the down to the default handling, so it can
			// track the drag later.
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			// horizontal drags are left to the children
			float dx = Math.abs(x - mDownPosX);
			float dy = Math.abs(y - mDownPosY);
			// When dx equals dy, default scroll handling decides.
			if (dx > dy) {
				return false;
			}
		}
		}
		return super.onInterceptTouchEvent(ev);
	}
}
