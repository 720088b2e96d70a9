/*
 * Butter Knife glue that finds the required irc view in the given layout and assigns it to the
 * fragment's field, then sets that field back to null on unbind.
 */
package com.obtetix.mindcherish.ui.classroom.tab.course.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class ClassRoomCourseListFragment_ViewBinding implements Unbinder {
  private ClassRoomCourseListFragment target;

  @UiThread
  public ClassRoomCourseListFragment_ViewBinding(ClassRoomCourseListFragment target,
      View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomCourseListFragment target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
