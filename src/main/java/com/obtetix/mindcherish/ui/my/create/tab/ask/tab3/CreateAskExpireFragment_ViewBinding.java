/*
 * Binds the fragment's irc list view by resource id and releases it again: the constructor fills
 * the field and unbind clears it.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class CreateAskExpireFragment_ViewBinding implements Unbinder {
  private CreateAskExpireFragment target;

  @UiThread
  public CreateAskExpireFragment_ViewBinding(CreateAskExpireFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not an IRecyclerView.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAskExpireFragment target = this.target;
    // A second unbind fails, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
