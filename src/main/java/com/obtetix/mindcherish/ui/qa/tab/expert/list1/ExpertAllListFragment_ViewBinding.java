/*
 * Connects the fragment's two view fields to views found by id under the given root view, and sets
 * them back to null on unbind.
 */
package com.obtetix.mindcherish.ui.qa.tab.expert.list1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class ExpertAllListFragment_ViewBinding implements Unbinder {
  private ExpertAllListFragment target;

  @UiThread
  public ExpertAllListFragment_ViewBinding(ExpertAllListFragment target, View source) {
    this.target = target;

    // Each lookup is required and checked against the declared type, so a layout missing either id
    // fails when the binding is made.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertAllListFragment target = this.target;
    // unbind works once: the target reference is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
