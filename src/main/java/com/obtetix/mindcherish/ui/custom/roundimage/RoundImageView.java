/*
 * ShapedImageView subclass with code and XML constructors and no added behavior, available under
 * this package.
 */
package com.obtetix.mindcherish.ui.custom.roundimage;

import android.content.Context;
import android.util.AttributeSet;

import com.obtetix.mindcherish.widget.ShapedImageView;

/**
 * 圆角图片（与 widget.ShapedImageView 相同）
 */
public class RoundImageView extends ShapedImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
