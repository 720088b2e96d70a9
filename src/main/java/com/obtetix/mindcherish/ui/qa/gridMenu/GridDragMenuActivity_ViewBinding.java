/*
 * Binds the activity's four annotated view fields to views found by id and clears them again on
 * unbind.
 */
package com.obtetix.mindcherish.ui.qa.gridMenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Lookups go through ButterKnife's findRequiredViewAsType, which fails at once if a view is
 * missing or has another type.
 */
public class GridDragMenuActivity_ViewBinding implements Unbinder {
  private GridDragMenuActivity target;

  @UiThread
  public GridDragMenuActivity_ViewBinding(GridDragMenuActivity target) {
    // With no source given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GridDragMenuActivity_ViewBinding(GridDragMenuActivity target, View source) {
    this.target = target;

    target.tv_edit_or_finish = Utils.findRequiredViewAsType(source, R.id.tv_edit_or_finish, "field 'tv_edit_or_finish'", TextView.class);
    target.irc_choosed = Utils.findRequiredViewAsType(source, R.id.irc_choosed, "field 'irc_choosed'", SwipeMenuRecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.irc_right = Utils.findRequiredViewAsType(source, R.id.irc_right, "field 'irc_right'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridDragMenuActivity target = this.target;
    // A second unbind throws because target is set to null on the first call; the fields are
    // cleared so the views can be released after the activity closes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_edit_or_finish = null;
    target.irc_choosed = null;
    target.tabLayout = null;
    target.irc_right = null;
  }
}
