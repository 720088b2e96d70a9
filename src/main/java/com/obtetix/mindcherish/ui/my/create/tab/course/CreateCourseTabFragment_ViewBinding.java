/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and unbind
 * sets them back to null.
 */
package com.obtetix.mindcherish.ui.my.create.tab.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class CreateCourseTabFragment_ViewBinding implements Unbinder {
    private CreateCourseTabFragment target;

    @UiThread
    public CreateCourseTabFragment_ViewBinding(CreateCourseTabFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type;
        // view_bottom is only checked for presence.
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
        target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateCourseTabFragment target = this.target;
        // A second unbind call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_container = null;
        target.irc = null;
        target.view_bottom = null;
    }
}
