/*
 * Adds no behavior of its own; it only passes the drawable to AlignImageSpan's single-argument
 * constructor.
 */
package com.obtetix.mindcherish.util.custom;

import android.graphics.drawable.Drawable;

import com.obtetix.mindcherish.widget.ritchedit.AlignImageSpan;

/**
 * 与文字垂直居中的图片（即 AlignImageSpan 的居中对齐）
 */
public class CenterAlignImageSpan extends AlignImageSpan {

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }
}
