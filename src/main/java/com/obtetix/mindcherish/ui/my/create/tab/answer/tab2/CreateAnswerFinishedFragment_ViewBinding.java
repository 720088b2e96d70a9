/*
 * Looks up the fragment's recycler list and its bottom view in the inflated layout and assigns
 * them to the fragment's fields, then sets them to null again on unbind. The constructor must run
 * before those fields are read.
 */
package com.obtetix.mindcherish.ui.my.create.tab.answer.tab2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

/**
 * Binds the fragment's irc and view_bottom fields to views in the inflated layout.
 */
public class CreateAnswerFinishedFragment_ViewBinding implements Unbinder {
  private CreateAnswerFinishedFragment target;

  @UiThread
  public CreateAnswerFinishedFragment_ViewBinding(CreateAnswerFinishedFragment target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAnswerFinishedFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
    target.view_bottom = null;
  }
}
