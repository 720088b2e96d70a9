/*
 * Binds BuyMyGiftFragment's irc field to the required R.id.irc view under the source view and
 * clears it on unbind; a second unbind throws because target is nulled on the first.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.gift.tab1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class BuyMyGiftFragment_ViewBinding implements Unbinder {
  private BuyMyGiftFragment target;

  @UiThread
  public BuyMyGiftFragment_ViewBinding(BuyMyGiftFragment target, View source) {
    this.target = target;

    // The lookup throws if the layout has no R.id.irc or that view is not an IRecyclerView.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyMyGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
