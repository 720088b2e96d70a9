/*
 * Binds the circle-dynamic fragment's ll_container and irc fields to views found by id in the
 * given source view, and nulls them on unbind. Butterknife's findRequiredViewAsType throws if
 * either view is missing or of another type.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.circleDynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class FavoriteCircleDynamicTabFragment_ViewBinding implements Unbinder {
  private FavoriteCircleDynamicTabFragment target;

  @UiThread
  public FavoriteCircleDynamicTabFragment_ViewBinding(FavoriteCircleDynamicTabFragment target,
      View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteCircleDynamicTabFragment target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
