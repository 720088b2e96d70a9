/*
 * Binds TabQuestionAnswerFragment's two view fields to the views with the matching layout ids, and
 * clears them again on unbind.
 */
package com.obtetix.mindcherish.activity.questionanswer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.obtetix.mindcherish.R;

public class TabQuestionAnswerFragment_ViewBinding implements Unbinder {
  private TabQuestionAnswerFragment target;

  @UiThread
  public TabQuestionAnswerFragment_ViewBinding(TabQuestionAnswerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view found there has
    // a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_question_answer, "field 'recyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_question_answer, "field 'mXRefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabQuestionAnswerFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mXRefreshView = null;
  }
}
