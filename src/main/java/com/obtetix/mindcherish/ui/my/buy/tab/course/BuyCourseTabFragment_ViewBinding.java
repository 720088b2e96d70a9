/*
 * Binds and releases the fragment's two views. The constructor finds ll_container and irc in the
 * inflated layout by id, checks their types and assigns them to the fragment's fields. unbind sets
 * those fields to null, and a second call throws IllegalStateException because target has already
 * been cleared.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class BuyCourseTabFragment_ViewBinding implements Unbinder {
    private BuyCourseTabFragment target;

    @UiThread
    public BuyCourseTabFragment_ViewBinding(BuyCourseTabFragment target, View source) {
        this.target = target;

        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyCourseTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_container = null;
        target.irc = null;
    }
}
