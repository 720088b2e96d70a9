/*
 * ButterKnife binding for the history list fragment. The constructor finds the container, the
 * recycler and the bottom view and assigns them to the fragment. unbind clears all three, and a
 * second call throws. No click listeners are wired here.
 */
package com.obtetix.mindcherish.ui.my.history.tab.course.tab1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class HistoryCourseFragment_ViewBinding implements Unbinder {
    private HistoryCourseFragment target;

    @UiThread
    public HistoryCourseFragment_ViewBinding(HistoryCourseFragment target, View source) {
        this.target = target;

        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
        // The bottom view is bound as a plain View, so no cast check is done.
        target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryCourseFragment target = this.target;
        // The target is nulled first, so a repeated unbind throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_container = null;
        target.irc = null;
        target.view_bottom = null;
    }
}
