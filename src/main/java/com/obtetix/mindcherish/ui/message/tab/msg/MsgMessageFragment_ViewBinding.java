package com.obtetix.mindcherish.ui.message.tab.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class MsgMessageFragment_ViewBinding implements Unbinder {
  private MsgMessageFragment target;

  /**
   * Binds only the two annotated views; the header views are found by hand in initBindHeadView.
   */
  @UiThread
  public MsgMessageFragment_ViewBinding(MsgMessageFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgMessageFragment target = this.target;
    // unbind may run only once; a second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment keeps no views after its view is destroyed.
    target.ll_container = null;
    target.irc = null;
  }
}
