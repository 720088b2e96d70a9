/*
 * Binds the four views of DraftListFragment's layout into its package-private fields and clears
 * them again. The constructor looks up each view by id in the inflated source view and throws if
 * one is missing or of another type, so the layout must contain all four ids. unbind nulls the
 * target and the fields, and a second call throws IllegalStateException.
 */
package com.obtetix.mindcherish.activity.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.obtetix.mindcherish.R;

public class DraftListFragment_ViewBinding implements Unbinder {
    private DraftListFragment target;

    @UiThread
    public DraftListFragment_ViewBinding(DraftListFragment target, View source) {
        this.target = target;
        target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", LinearLayout.class);
        target.view_error = Utils.findRequiredViewAsType(source, R.id.ll_view_error, "field 'view_error'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_notify, "field 'recyclerView'",RecyclerView.class);
        target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_notify, "field 'mXRefreshView'",XRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DraftListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above.
        this.target = null;
        target.view_empty = null;
        target.view_error = null;
        target.recyclerView = null;
        target.mXRefreshView = null;
    }

}
