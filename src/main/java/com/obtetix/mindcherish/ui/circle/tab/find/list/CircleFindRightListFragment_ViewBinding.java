/*
 * Binds the fragment's irc field to the required IRecyclerView with id irc in the given root view;
 * unbind clears that field again.
 */
package com.obtetix.mindcherish.ui.circle.tab.find.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class CircleFindRightListFragment_ViewBinding implements Unbinder {
  private CircleFindRightListFragment target;

  @UiThread
  public CircleFindRightListFragment_ViewBinding(CircleFindRightListFragment target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFindRightListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
