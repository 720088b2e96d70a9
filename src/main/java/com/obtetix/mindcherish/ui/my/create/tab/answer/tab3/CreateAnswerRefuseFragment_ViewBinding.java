package com.obtetix.mindcherish.ui.my.create.tab.answer.tab3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class CreateAnswerRefuseFragment_ViewBinding implements Unbinder {
  private CreateAnswerRefuseFragment target;

  @UiThread
  public CreateAnswerRefuseFragment_ViewBinding(CreateAnswerRefuseFragment target,
      View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAnswerRefuseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
