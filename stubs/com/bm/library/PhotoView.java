// Stand-in for com.bm.library.PhotoView (bm PhotoView, not served), built on the served senab
// PhotoView: enable() turns pinch and double-tap zoom on, disenable() turns it off and puts the
// image back to its unzoomed size.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void enable() {
        setZoomable(true);
    }

    public void disenable() {
        setZoomable(false);
    }
}
