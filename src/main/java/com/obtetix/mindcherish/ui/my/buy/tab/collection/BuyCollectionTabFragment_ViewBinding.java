/*
 * Looks up the fragment's ll_container and irc views by id in the given root and assigns them,
 * failing when either is missing or has the wrong type; unbind sets both fields back to null.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class BuyCollectionTabFragment_ViewBinding implements Unbinder {
  private BuyCollectionTabFragment target;

  @UiThread
  public BuyCollectionTabFragment_ViewBinding(BuyCollectionTabFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCollectionTabFragment target = this.target;
    // A second unbind throws here because target was already cleared, so each binding can be
    // released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
