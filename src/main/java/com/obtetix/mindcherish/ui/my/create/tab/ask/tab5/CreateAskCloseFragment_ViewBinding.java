/*
 * Connects the fragment's irc field to the view with id irc inside the given layout, and clears it
 * again on unbind. The lookup fails if that view is absent. A second unbind throws because target
 * is already null.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class CreateAskCloseFragment_ViewBinding implements Unbinder {
  private CreateAskCloseFragment target;

  @UiThread
  public CreateAskCloseFragment_ViewBinding(CreateAskCloseFragment target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAskCloseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
