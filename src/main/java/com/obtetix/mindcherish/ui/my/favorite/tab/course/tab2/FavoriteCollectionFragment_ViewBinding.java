/*
 * Binds the fragment's three view fields to views found by id under the given root view, and
 * clears them again in unbind. unbind can run only once: the first call nulls the target
 * reference, so a second call throws.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.course.tab2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class FavoriteCollectionFragment_ViewBinding implements Unbinder {
  private FavoriteCollectionFragment target;

  @UiThread
  public FavoriteCollectionFragment_ViewBinding(FavoriteCollectionFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a view that is missing or of the wrong type raises an error
    // naming the field.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, which is what makes a repeated unbind
    // fail.
    this.target = null;

    target.ll_container = null;
    target.irc = null;
    target.view_bottom = null;
  }
}
