/*
 * Connects the fragment's three view fields to views found by id in the given root view and sets
 * them back to null on unbind.
 */
package com.obtetix.mindcherish.ui.my.create.tab.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class CreateLiveTabFragment_ViewBinding implements Unbinder {
    private CreateLiveTabFragment target;

    @UiThread
    public CreateLiveTabFragment_ViewBinding(CreateLiveTabFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has the wrong type, naming the
        // field in the message.
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
        target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    }

    @CallSuper
    @Override
    public void unbind() {
        CreateLiveTabFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_container = null;
        target.irc = null;
        target.view_bottom = null;
    }
}
