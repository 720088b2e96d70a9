/*
 * Binds the fragment's two view fields to views found in the inflated layout and clears them
 * again. The constructor looks up each id and fails if a view is missing or has the wrong type.
 * unbind nulls both fields and may run only once; a second call throws IllegalStateException.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.fastnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class FavoriteFastNewsTabFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private FavoriteFastNewsTabFragment target;

  @UiThread
  public FavoriteFastNewsTabFragment_ViewBinding(FavoriteFastNewsTabFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteFastNewsTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
