/*
 * Looks up the fragment's ll_container and irc views in the given root view and assigns them to
 * its fields, failing if either is missing or has the wrong type. unbind clears both fields and
 * the stored fragment, and a second unbind call throws IllegalStateException.
 */
package com.obtetix.mindcherish.ui.my.history.tab.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class HistoryQuestionTabFragment_ViewBinding implements Unbinder {
  private HistoryQuestionTabFragment target;

  @UiThread
  public HistoryQuestionTabFragment_ViewBinding(HistoryQuestionTabFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryQuestionTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
