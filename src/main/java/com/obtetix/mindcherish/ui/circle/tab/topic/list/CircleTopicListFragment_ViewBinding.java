/*
 * Binds the list fragment's IRecyclerView by id from its inflated layout and clears it on unbind;
 * binding throws when the view is missing or of another type.
 */
package com.obtetix.mindcherish.ui.circle.tab.topic.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class CircleTopicListFragment_ViewBinding implements Unbinder {
  private CircleTopicListFragment target;

  @UiThread
  public CircleTopicListFragment_ViewBinding(CircleTopicListFragment target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleTopicListFragment target = this.target;
    // The first unbind drops the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
