/*
 * Binds the container and list views of HistoryTopicTabFragment from its root view, and clears
 * them again on unbind. Both lookups use required-view lookups, so a missing id or wrong view type
 * stops the binding instead of leaving a null field.
 */
package com.obtetix.mindcherish.ui.my.history.tab.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class HistoryTopicTabFragment_ViewBinding implements Unbinder {
  private HistoryTopicTabFragment target;

  @UiThread
  public HistoryTopicTabFragment_ViewBinding(HistoryTopicTabFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTopicTabFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
