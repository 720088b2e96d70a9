/*
 * Connects the fragment's three view fields to views in the given layout and routes clicks on both
 * tab labels to the fragment's onClick. The constructor looks up each view, failing if a required
 * one is absent, and keeps the two clickable views so unbind can detach their listeners. unbind
 * then clears every reference and may be called only once.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;

public class FavoriteCourseTabFragment_ViewBinding implements Unbinder {
    private FavoriteCourseTabFragment target;

    private View view2131298271;
    private View view2131298234;

    @UiThread
    public FavoriteCourseTabFragment_ViewBinding(final FavoriteCourseTabFragment target, View source) {
        this.target = target;

        View view;
        target.content_frame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'content_frame'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_course, "field 'tv_course' and method 'onClick'");
        target.tv_course = Utils.castView(view, R.id.tv_course, "field 'tv_course'", TextView.class);
        view2131298271 = view;
        // Debounced listener, so clicks arriving in quick succession are dropped before reaching
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tv_collection' and method 'onClick'");
        target.tv_collection = Utils.castView(view, R.id.tv_collection, "field 'tv_collection'", TextView.class);
        view2131298234 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoriteCourseTabFragment target = this.target;
        // A second unbind throws, since target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content_frame = null;
        target.tv_course = null;
        target.tv_collection = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // fragment through them.
        view2131298271.setOnClickListener(null);
        view2131298271 = null;
        view2131298234.setOnClickListener(null);
        view2131298234 = null;
    }
}
