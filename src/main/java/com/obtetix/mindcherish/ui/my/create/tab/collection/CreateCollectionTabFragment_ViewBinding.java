/*
 * Finds the fragment's container, list and bottom view by id in the given root view and assigns
 * them to its fields; unbind sets those fields back to null.
 */
package com.obtetix.mindcherish.ui.my.create.tab.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class CreateCollectionTabFragment_ViewBinding implements Unbinder {
  private CreateCollectionTabFragment target;

  @UiThread
  public CreateCollectionTabFragment_ViewBinding(CreateCollectionTabFragment target, View source) {
    this.target = target;

    // A required lookup: a missing id or a wrong view type fails with an exception that names the
    // field.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils
            .findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCollectionTabFragment target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
    target.view_bottom = null;
  }
}
