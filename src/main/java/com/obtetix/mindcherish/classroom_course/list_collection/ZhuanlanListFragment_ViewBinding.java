/*
 * Binds the fragment's recycler view to the view with id irc when constructed, and clears that
 * field on unbind.
 */
package com.obtetix.mindcherish.classroom_course.list_collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class ZhuanlanListFragment_ViewBinding implements Unbinder {
  private ZhuanlanListFragment target;

  @UiThread
  public ZhuanlanListFragment_ViewBinding(ZhuanlanListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id or that view is not an IRecyclerView.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanlanListFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
