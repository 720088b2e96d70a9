/*
 * Binds the fragment's container layout and recycler view by id from the given root view, and
 * unbind clears both fields. Each lookup fails if the id is absent or the view has another type.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class FavoriteActivityTabFragment_ViewBinding implements Unbinder {
  private FavoriteActivityTabFragment target;

  @UiThread
  public FavoriteActivityTabFragment_ViewBinding(FavoriteActivityTabFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteActivityTabFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
