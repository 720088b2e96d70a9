/*
 * Connects the fragment's two annotated fields to views in an inflated layout and clears them
 * again on unbind.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class BuyCircleTabFragment_ViewBinding implements Unbinder {
  private BuyCircleTabFragment target;

  @UiThread
  public BuyCircleTabFragment_ViewBinding(BuyCircleTabFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BuyCircleTabFragment target = this.target;
    // Unbinding a second time throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
