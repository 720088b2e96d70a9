/*
 * Binds the fragment's three view fields to views found by id under the given root, and clears
 * them again on unbind. Each lookup throws if its id is missing; the two typed lookups also throw
 * if the view has the wrong class.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.course.tab1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class FavoriteCourseFragment_ViewBinding implements Unbinder {
  private FavoriteCourseFragment target;

  @UiThread
  public FavoriteCourseFragment_ViewBinding(FavoriteCourseFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteCourseFragment target = this.target;
    // unbind works only once: the target is cleared first, so a second call fails here instead of
    // touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
    target.view_bottom = null;
  }
}
