/*
 * Binds the fragment's ll_container and irc fields to the views with those ids in source, and
 * fails if either is missing or has the wrong type. unbind nulls both fields and drops the target,
 * so any use of the fields afterwards finds null.
 */
package com.obtetix.mindcherish.ui.my.history.tab.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class HistoryLiveTabFragment_ViewBinding implements Unbinder {
  private HistoryLiveTabFragment target;

  @UiThread
  public HistoryLiveTabFragment_ViewBinding(HistoryLiveTabFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryLiveTabFragment target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
