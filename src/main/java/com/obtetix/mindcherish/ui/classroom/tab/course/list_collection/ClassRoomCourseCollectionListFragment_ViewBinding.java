/*
 * Connects the fragment's irc field to the view with id irc inside the given root, and clears that
 * field again on unbind.
 */
package com.obtetix.mindcherish.ui.classroom.tab.course.list_collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class ClassRoomCourseCollectionListFragment_ViewBinding implements Unbinder {
  private ClassRoomCourseCollectionListFragment target;

  @UiThread
  public ClassRoomCourseCollectionListFragment_ViewBinding(
      ClassRoomCourseCollectionListFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the view is absent or of another type.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomCourseCollectionListFragment target = this.target;
    // Because target is nulled on the first unbind, any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
