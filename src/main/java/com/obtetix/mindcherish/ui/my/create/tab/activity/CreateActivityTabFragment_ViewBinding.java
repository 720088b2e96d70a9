/*
 * Binds the fragment's three view fields by id from the given root view and clears them again on
 * unbind.
 */
package com.obtetix.mindcherish.ui.my.create.tab.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class CreateActivityTabFragment_ViewBinding implements Unbinder {
    private CreateActivityTabFragment target;

    @UiThread
    public CreateActivityTabFragment_ViewBinding(CreateActivityTabFragment target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing from the layout, and the typed ones also throw
        // when the view has another type.
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
        target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateActivityTabFragment target = this.target;
        // A second unbind throws because the target was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_container = null;
        target.irc = null;
        target.view_bottom = null;
    }
}
