/*
 * Binds the fragment's irc field to the R.id.irc view when constructed and clears it on unbind,
 * following ButterKnife's Unbinder contract.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class CreateAskWaitFragment_ViewBinding implements Unbinder {
  private CreateAskWaitFragment target;

  @UiThread
  public CreateAskWaitFragment_ViewBinding(CreateAskWaitFragment target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAskWaitFragment target = this.target;
    // The first call clears target, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
