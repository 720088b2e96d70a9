/*
 * Binds five views of HotCircleRecomdListFragment's layout, including the fl_hot_circle_recomd
 * container, into the fragment's package-private fields and clears them on unbind. Each lookup is
 * by id in the inflated source view and throws if the view is absent or not of the expected class,
 * so the layout must contain every one of these ids. unbind drops the target first and then nulls
 * each field, and a second call throws IllegalStateException.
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

public class HotCircleRecomdListFragment_ViewBinding implements Unbinder {
    private HotCircleRecomdListFragment target;

    @UiThread
    public HotCircleRecomdListFragment_ViewBinding(HotCircleRecomdListFragment target, View source) {
        this.target = target;
        target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", LinearLayout.class);
        target.view_error = Utils.findRequiredViewAsType(source, R.id.ll_view_error, "field 'view_error'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot_circle_recomd, "field 'recyclerView'",RecyclerView.class);
        target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_hot_circle_recomd, "field 'mXRefreshView'",XRefreshView.class);
        // This container id is the same one onDestroyView uses to find a hosted fragment to
        // detach.
        target.fl_hot_circle_recomd = Utils.findRequiredViewAsType(source, R.id.fl_hot_circle_recomd, "field 'fl_hot_circle_recomd'",LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotCircleRecomdListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind fail the check above instead
        // of touching the fragment again.
        this.target = null;
        target.view_empty = null;
        target.view_error = null;
        target.recyclerView = null;
        target.mXRefreshView = null;
        target.fl_hot_circle_recomd = null;
    }

}
