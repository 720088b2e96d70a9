/*
 * Binds and releases the fragment's IRecyclerView field for ButterKnife. The constructor finds
 * R.id.irc in the source view and fails if it is absent. unbind clears the field and the stored
 * target, and a second call throws IllegalStateException.
 */
package com.obtetix.mindcherish.classroom_course.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class ClassRoomCourseListFragmentV1_ViewBinding implements Unbinder {
  private ClassRoomCourseListFragmentV1 target;

  @UiThread
  public ClassRoomCourseListFragmentV1_ViewBinding(ClassRoomCourseListFragmentV1 target,
      View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomCourseListFragmentV1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
