/*
 * Looks up the fragment's container layout and list view in the inflated view, stores them in its
 * fields, and later releases them. The constructor fails when either id is missing or has the
 * wrong view type; unbind nulls both fields.
 */
package com.obtetix.mindcherish.ui.circle.tab.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class CircleMineFragment_ViewBinding implements Unbinder {
  private CircleMineFragment target;

  @UiThread
  public CircleMineFragment_ViewBinding(CircleMineFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMineFragment target = this.target;
    // The target reference is dropped on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
