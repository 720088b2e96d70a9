/*
 * Binds the fragment's ll_container and irc fields to views found in the given source view, and
 * clears those fields again on unbind. One instance serves one bind/unbind cycle.
 */
package com.obtetix.mindcherish.ui.home.tab.recomd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class HomeRecomdFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; a null value marks the binding as already cleared.
     */
    private HomeRecomdFragment target;

    @UiThread
    public HomeRecomdFragment_ViewBinding(HomeRecomdFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
        // type, and the exception names the field.
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeRecomdFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw(new IllegalStateException("Bindings already cleared."));
        this.target = null;

        // Clearing the fields leaves the fragment holding no view references after unbinding.
        target.ll_container = null;
        target.irc = null;

    }
}
