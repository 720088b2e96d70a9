/*
 * Links the fragment's three view fields to views found by id under a source view, and unbind sets
 * them back to null. A lookup that finds no view fails with the field name in its message.
 */
package com.obtetix.mindcherish.ui.my.ucenter.circleDynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class UcenterHomeRecomdFragment_ViewBinding implements Unbinder {
  private UcenterHomeRecomdFragment target;

  @UiThread
  public UcenterHomeRecomdFragment_ViewBinding(UcenterHomeRecomdFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    // view_bottom is looked up as a plain View, so no type check applies.
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UcenterHomeRecomdFragment target = this.target;
    // A second unbind throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
    target.view_bottom = null;
  }
}
