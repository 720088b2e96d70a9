/*
 * Keeps the fragment from binding until unbinding so unbind can clear the same field it set. Each
 * instance is single-use.
 */
package com.obtetix.mindcherish.activity.circle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;

/**
 * Binds recyclerView from the fragment's root view and clears it again on unbind.
 */
public class FindCircleHotRecomdListFragment_ViewBinding implements Unbinder {
  private FindCircleHotRecomdListFragment target;

  @UiThread
  public FindCircleHotRecomdListFragment_ViewBinding(FindCircleHotRecomdListFragment target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the layout has no view with this id or that view is
    // not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCircleHotRecomdListFragment target = this.target;
    // A second unbind throws instead of passing quietly, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
