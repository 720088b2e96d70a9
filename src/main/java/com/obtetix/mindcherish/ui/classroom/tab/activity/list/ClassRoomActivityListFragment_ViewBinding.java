/*
 * Binds the fragment's irc field to the view with id irc found in the inflated layout. unbind sets
 * the field back to null. A second unbind throws IllegalStateException, because target is cleared
 * the first time.
 */
package com.obtetix.mindcherish.ui.classroom.tab.activity.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class ClassRoomActivityListFragment_ViewBinding implements Unbinder {
  private ClassRoomActivityListFragment target;

  @UiThread
  public ClassRoomActivityListFragment_ViewBinding(ClassRoomActivityListFragment target,
      View source) {
    this.target = target;

    // Butter Knife throws here if the view is missing or is not an IRecyclerView.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomActivityListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
