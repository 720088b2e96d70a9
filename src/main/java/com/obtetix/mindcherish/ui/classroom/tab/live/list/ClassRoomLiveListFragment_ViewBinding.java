/*
 * Butter Knife binding that finds the IRecyclerView with id irc in the inflated layout, assigns it
 * to the fragment and clears it again on unbind.
 */
package com.obtetix.mindcherish.ui.classroom.tab.live.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class ClassRoomLiveListFragment_ViewBinding implements Unbinder {
  private ClassRoomLiveListFragment target;

  @UiThread
  public ClassRoomLiveListFragment_ViewBinding(ClassRoomLiveListFragment target, View source) {
    this.target = target;

    // Fails if the view is missing or of another type.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomLiveListFragment target = this.target;
    // A second unbind throws, since the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
