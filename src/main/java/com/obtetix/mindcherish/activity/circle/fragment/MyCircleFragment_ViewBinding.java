/*
 * Connects MyCircleFragment's annotated view fields to views looked up in a source view, and
 * clears those fields again on unbind.
 */
package com.obtetix.mindcherish.activity.circle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.obtetix.mindcherish.R;

public class MyCircleFragment_ViewBinding implements Unbinder {
  private MyCircleFragment target;

  @UiThread
  public MyCircleFragment_ViewBinding(MyCircleFragment target, View source) {
    this.target = target;

    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", LinearLayout.class);
    target.view_error = Utils.findRequiredViewAsType(source, R.id.ll_view_error, "field 'view_error'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_my_circle, "field 'recyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_my_circle, "field 'mXRefreshView'", XRefreshView.class);
    target.llNoLoginContainer = Utils.findRequiredViewAsType(source, R.id.rl_fragment_login_jump_container, "field 'llNoLoginContainer'", LinearLayout.class);
    target.btnToLogin = Utils.findRequiredViewAsType(source, R.id.btn_tologin, "field 'btnToLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCircleFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once unbound.
    target.view_empty = null;
    target.view_error = null;
    target.recyclerView = null;
    target.mXRefreshView = null;
    target.llNoLoginContainer = null;
    target.btnToLogin = null;
  }
}
