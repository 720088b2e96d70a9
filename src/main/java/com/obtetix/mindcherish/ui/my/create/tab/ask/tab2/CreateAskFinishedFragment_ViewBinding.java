/*
 * Binds the fragment's two views in the ButterKnife style. The constructor looks up irc as an
 * IRecyclerView and view_bottom by id, failing if either is absent, and unbind nulls both fields.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class CreateAskFinishedFragment_ViewBinding implements Unbinder {
  private CreateAskFinishedFragment target;

  @UiThread
  public CreateAskFinishedFragment_ViewBinding(CreateAskFinishedFragment target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAskFinishedFragment target = this.target;
    // A second unbind call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
    target.view_bottom = null;
  }
}
