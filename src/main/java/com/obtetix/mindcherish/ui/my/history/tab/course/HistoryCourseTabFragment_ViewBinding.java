/*
 * ButterKnife binding for the tab fragment. The constructor finds the content frame and both tab
 * labels in the inflated view, stores them in the fragment's fields and routes clicks on both
 * labels to the fragment's onClick. unbind clears those fields and detaches the listeners, and a
 * second call throws.
 */
package com.obtetix.mindcherish.ui.my.history.tab.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;

public class HistoryCourseTabFragment_ViewBinding implements Unbinder {
    private HistoryCourseTabFragment target;
    /**
     * The clickable views are kept here so unbind can remove their listeners after the fragment's
     * fields are cleared.
     */
    private View view2131298271;
    private View view2131298234;

    @UiThread
    public HistoryCourseTabFragment_ViewBinding(final HistoryCourseTabFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has the wrong
        // type, so a layout change fails at bind time.
        target.content_frame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'content_frame'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_course, "field 'tv_course' and method 'onClick'");
        target.tv_course = Utils.castView(view, R.id.tv_course, "field 'tv_course'", TextView.class);
        view2131298271 = view;
        // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before its
        // reset runs, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tv_collection' and method 'onClick'");
        target.tv_collection = Utils.castView(view, R.id.tv_collection, "field 'tv_collection'", TextView.class);
        view2131298234 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryCourseTabFragment target = this.target;
        // The target is nulled first, so a repeated unbind is caught here instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content_frame = null;
        target.tv_course = null;
        target.tv_collection = null;

        view2131298271.setOnClickListener(null);
        view2131298271 = null;
        view2131298234.setOnClickListener(null);
        view2131298234 = null;

    }
}
