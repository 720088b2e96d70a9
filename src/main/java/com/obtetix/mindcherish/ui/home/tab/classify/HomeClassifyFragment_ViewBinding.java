/*
 * Binds the fragment's three view fields from the inflated layout by id, failing if a view is
 * missing or has another type, and clears them again on unbind.
 */
package com.obtetix.mindcherish.ui.home.tab.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class HomeClassifyFragment_ViewBinding implements Unbinder {
    private HomeClassifyFragment target;

    @UiThread
    public HomeClassifyFragment_ViewBinding(HomeClassifyFragment target, View source) {
        this.target = target;

        target.irc_left = Utils.findRequiredViewAsType(source, R.id.irc_left, "field 'irc_left'", IRecyclerView.class);
        target.irc_right = Utils.findRequiredViewAsType(source, R.id.irc_right, "field 'irc_right'", IRecyclerView.class);
        target.my_attention = Utils.findRequiredViewAsType(source, R.id.my_attention, "field 'my_attention'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeClassifyFragment target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.irc_left = null;
        target.irc_right = null;
        target.my_attention = null;
    }
}
