/*
 * Connects HomeFastNewsFragment to its layout: the constructor finds the view with id irc in the
 * source view and stores it as an IRecyclerView in the fragment's irc field. unbind clears that
 * field and drops the fragment reference; a second unbind throws IllegalStateException.
 */
package com.obtetix.mindcherish.ui.home.tab.fastnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class HomeFastNewsFragment_ViewBinding implements Unbinder {
  private HomeFastNewsFragment target;

  @UiThread
  public HomeFastNewsFragment_ViewBinding(HomeFastNewsFragment target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFastNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
