/*
 * Connects the fragment's irc field to the view with id R.id.irc inside the given root view, and
 * releases it again. The lookup goes through findRequiredViewAsType, which requires a view of that
 * id and type. unbind sets the field to null and drops the target.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class    CreateAskRefuseFragment_ViewBinding implements Unbinder {
  private CreateAskRefuseFragment target;

  @UiThread
  public CreateAskRefuseFragment_ViewBinding(CreateAskRefuseFragment target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAskRefuseFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
