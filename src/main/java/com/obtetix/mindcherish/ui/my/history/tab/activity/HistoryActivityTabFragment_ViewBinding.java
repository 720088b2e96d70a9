/*
 * Binds the fragment's irc and ll_container fields to the views with those ids in the given root
 * view, failing if either is missing or of the wrong type; unbind sets both fields back to null.
 */
package com.obtetix.mindcherish.ui.my.history.tab.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class HistoryActivityTabFragment_ViewBinding implements Unbinder {
  private HistoryActivityTabFragment target;

  @UiThread
  public HistoryActivityTabFragment_ViewBinding(HistoryActivityTabFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivityTabFragment target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
