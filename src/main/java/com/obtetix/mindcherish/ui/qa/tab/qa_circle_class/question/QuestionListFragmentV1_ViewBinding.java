/*
 * Binds the fragment's ll_container and irc fields to their views by id when it is constructed,
 * and sets them back to null in unbind. findRequiredViewAsType fails if a view is missing or of
 * another type.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class QuestionListFragmentV1_ViewBinding implements Unbinder {
  private QuestionListFragmentV1 target;

  @UiThread
  public QuestionListFragmentV1_ViewBinding(QuestionListFragmentV1 target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListFragmentV1 target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
