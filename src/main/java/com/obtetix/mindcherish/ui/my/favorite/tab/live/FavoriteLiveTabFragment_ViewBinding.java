/*
 * Connects the fragment's two view fields to views found by id in its layout, and later releases
 * them. The constructor throws if either view is missing or has the wrong type. unbind may run
 * once per binding; a second call throws.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class FavoriteLiveTabFragment_ViewBinding implements Unbinder {
  private FavoriteLiveTabFragment target;

  @UiThread
  public FavoriteLiveTabFragment_ViewBinding(FavoriteLiveTabFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteLiveTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeated unbind reaches the exception above.
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
