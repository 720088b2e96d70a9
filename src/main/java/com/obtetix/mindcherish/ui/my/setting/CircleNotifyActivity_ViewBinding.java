/*
 * Butter Knife binding that fills the activity's four @BindView fields from its view tree and sets
 * them back to null on unbind. findRequiredViewAsType throws if an id is missing or its view has
 * the wrong type.
 */
package com.obtetix.mindcherish.ui.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class CircleNotifyActivity_ViewBinding implements Unbinder {
  private CircleNotifyActivity target;

  @UiThread
  public CircleNotifyActivity_ViewBinding(CircleNotifyActivity target) {
    // Searches from the activity's window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleNotifyActivity_ViewBinding(CircleNotifyActivity target, View source) {
    this.target = target;

    target.rlCircleMessage = Utils.findRequiredViewAsType(source, R.id.rl_circle_message, "field 'rlCircleMessage'", RelativeLayout.class);
    target.tvContentCircleMessage = Utils.findRequiredViewAsType(source, R.id.tv_content_circle_message, "field 'tvContentCircleMessage'", TextView.class);
    target.switchCompatCircleMessage = Utils.findRequiredViewAsType(source, R.id.switch_compat_circle_message, "field 'switchCompatCircleMessage'", SwitchCompat.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleNotifyActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCircleMessage = null;
    target.tvContentCircleMessage = null;
    target.switchCompatCircleMessage = null;
    target.irc = null;
  }
}
