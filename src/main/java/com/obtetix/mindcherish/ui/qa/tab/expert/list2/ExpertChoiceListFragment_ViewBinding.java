/*
 * Connects the fragment's two views to the inflated layout. The constructor looks up ll_container
 * and irc, and fails if either is missing or has the wrong type. unbind nulls both fields and the
 * target, so a second call throws.
 */
package com.obtetix.mindcherish.ui.qa.tab.expert.list2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class ExpertChoiceListFragment_ViewBinding implements Unbinder {
  private ExpertChoiceListFragment target;

  @UiThread
  public ExpertChoiceListFragment_ViewBinding(ExpertChoiceListFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertChoiceListFragment target = this.target;
    // Guards against unbinding twice, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
