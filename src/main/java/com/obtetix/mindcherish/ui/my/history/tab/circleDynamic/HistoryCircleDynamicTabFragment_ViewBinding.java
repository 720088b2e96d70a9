/*
 * Binds the fragment's two view fields from its inflated layout and clears them again on unbind.
 */
package com.obtetix.mindcherish.ui.my.history.tab.circleDynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class HistoryCircleDynamicTabFragment_ViewBinding implements Unbinder {
  private HistoryCircleDynamicTabFragment target;

  @UiThread
  public HistoryCircleDynamicTabFragment_ViewBinding(HistoryCircleDynamicTabFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or belongs to
    // another view type.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCircleDynamicTabFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
