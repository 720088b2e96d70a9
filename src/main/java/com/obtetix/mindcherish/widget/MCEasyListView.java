/*
 * An EasyRecyclerView whose own touch handling is replaced by a GestureDetector. onTouchEvent
 * returns whatever the detector reports, so the view claims a gesture only when the listener below
 * returns true. Only the single-context constructor exists, and it creates the detector.
 */
package com.obtetix.mindcherish.widget;

import android.content.Context;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jude.easyrecyclerview.EasyRecyclerView;

public class MCEasyListView extends EasyRecyclerView {
    GestureDetector gestureDetector;

    public MCEasyListView(Context context) {
        super(context);
        // onListener is already set here, because field initializers run right after the super
        // constructor call and before this line.
        gestureDetector = new GestureDetector(context, onListener);
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        // On a drag event the parent is asked not to intercept touch events; returning false
        // declines the drag itself.
        getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    private final GestureDetector.OnGestureListener onListener = new GestureDetector.OnGestureListener() {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // distanceX is the previous x minus the current x, so a step of more than 50 pixels
            // toward the left returns false and leaves the scroll unclaimed. Any other step
            // returns true: for example distanceX 60 gives false, while 10 or -80 gives true.
            if (distanceX > 50) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

    };

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return gestureDetector.onTouchEvent(e);
    }
}
