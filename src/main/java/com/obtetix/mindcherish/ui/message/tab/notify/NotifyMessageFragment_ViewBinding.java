/*
 * Binds the fragment's two view fields to views found by id in the inflated layout, failing if
 * either is missing or has another type, and clears both on unbind.
 */
package com.obtetix.mindcherish.ui.message.tab.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class NotifyMessageFragment_ViewBinding implements Unbinder {
  private NotifyMessageFragment target;

  @UiThread
  public NotifyMessageFragment_ViewBinding(NotifyMessageFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyMessageFragment target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
