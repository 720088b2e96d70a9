/*
 * Binds the fragment's ll_container and irc fields to their views in a given layout, and clears
 * them again on unbind.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class BuyActivityTabFragment_ViewBinding implements Unbinder {
  private BuyActivityTabFragment target;

  @UiThread
  public BuyActivityTabFragment_ViewBinding(BuyActivityTabFragment target, View source) {
    this.target = target;

    // Throws if a view with that id is missing or of another type, naming the field in the
    // message.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyActivityTabFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
