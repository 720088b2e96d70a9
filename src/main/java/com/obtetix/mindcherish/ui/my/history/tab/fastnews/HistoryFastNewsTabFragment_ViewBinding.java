/*
 * Fills the fragment's ll_container and irc fields from the inflated view, and clears them again
 * on unbind. findRequiredViewAsType fails if either id is missing from the layout or has another
 * view type.
 */
package com.obtetix.mindcherish.ui.my.history.tab.fastnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class HistoryFastNewsTabFragment_ViewBinding implements Unbinder {
  private HistoryFastNewsTabFragment target;

  @UiThread
  public HistoryFastNewsTabFragment_ViewBinding(HistoryFastNewsTabFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFastNewsTabFragment target = this.target;
    // A second unbind throws because the first one set target to null; clearing the fields leaves
    // the fragment holding no views afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
