/*
 * Connects the fragment's ll_container and irc fields to views found by id in the source view, and
 * clears them again in unbind. findRequiredViewAsType throws if a view is missing or is of another
 * type.
 */
package com.obtetix.mindcherish.ui.my.create.tab.circleDynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class CreateCircleDynamicTabFragment_ViewBinding implements Unbinder {
  private CreateCircleDynamicTabFragment target;

  @UiThread
  public CreateCircleDynamicTabFragment_ViewBinding(CreateCircleDynamicTabFragment target,
      View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCircleDynamicTabFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
