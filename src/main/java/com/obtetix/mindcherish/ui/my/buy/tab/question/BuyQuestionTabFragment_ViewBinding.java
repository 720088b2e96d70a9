/*
 * Connects the fragment's ll_container and irc fields to views in the inflated layout by id,
 * failing if a view is missing or has the wrong type, and clears those fields again in unbind.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class BuyQuestionTabFragment_ViewBinding implements Unbinder {
  private BuyQuestionTabFragment target;

  @UiThread
  public BuyQuestionTabFragment_ViewBinding(BuyQuestionTabFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyQuestionTabFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
