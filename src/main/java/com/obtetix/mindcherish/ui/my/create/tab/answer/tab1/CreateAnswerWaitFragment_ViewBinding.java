/*
 * Binds the pending-answers fragment's list view from its inflated layout when constructed and
 * clears that field in unbind.
 */
package com.obtetix.mindcherish.ui.my.create.tab.answer.tab1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class CreateAnswerWaitFragment_ViewBinding implements Unbinder {
  private CreateAnswerWaitFragment target;

  @UiThread
  public CreateAnswerWaitFragment_ViewBinding(CreateAnswerWaitFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no view with the irc id.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAnswerWaitFragment target = this.target;
    // unbind may be called only once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
