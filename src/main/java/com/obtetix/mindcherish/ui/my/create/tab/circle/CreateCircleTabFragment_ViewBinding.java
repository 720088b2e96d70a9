/*
 * Looks up the fragment's container and list views by id in the inflated layout and assigns them
 * to its fields, and unbind releases them. Required lookups fail when a view is missing or of
 * another type.
 */
package com.obtetix.mindcherish.ui.my.create.tab.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class CreateCircleTabFragment_ViewBinding implements Unbinder {
  private CreateCircleTabFragment target;

  @UiThread
  public CreateCircleTabFragment_ViewBinding(CreateCircleTabFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCircleTabFragment target = this.target;
    // A second unbind throws, since the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
