/*
 * Binds the fragment's irc and ll_container fields to views found by id in the given root view,
 * and clears them again on unbind. findRequiredViewAsType fails when a view is missing or has the
 * wrong type. unbind works once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.circleDynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class BuyCircleDynamicTabFragment_ViewBinding implements Unbinder {
  private BuyCircleDynamicTabFragment target;

  @UiThread
  public BuyCircleDynamicTabFragment_ViewBinding(BuyCircleDynamicTabFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCircleDynamicTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
