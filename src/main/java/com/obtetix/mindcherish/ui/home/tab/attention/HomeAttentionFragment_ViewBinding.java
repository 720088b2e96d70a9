/*
 * Connects the fragment's annotated view fields to the views of its inflated layout, and clears
 * them again. The constructor looks up each id under the given root view and assigns the view to
 * the target. unbind nulls the same eight fields and drops the target, so each binding can be
 * released only once. Header and footer views created later by the fragment are not covered.
 */
package com.obtetix.mindcherish.ui.home.tab.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class HomeAttentionFragment_ViewBinding implements Unbinder {
  private HomeAttentionFragment target;

  @UiThread
  public HomeAttentionFragment_ViewBinding(HomeAttentionFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and the quoted field name
    // appears in the error when it does not.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.ll_new_container = Utils.findRequiredViewAsType(source, R.id.ll_new_container, "field 'll_new_container'", LinearLayout.class);
    target.irc_new_user = Utils.findRequiredViewAsType(source, R.id.irc_new_user, "field 'irc_new_user'", IRecyclerView.class);
    target.irc_new_classify = Utils.findRequiredViewAsType(source, R.id.irc_new_classify, "field 'irc_new_classify'", IRecyclerView.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.btn_tologin = Utils.findRequiredViewAsType(source, R.id.btn_tologin, "field 'btn_tologin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAttentionFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.scroll_view = null;
    target.ll_new_container = null;
    target.irc_new_user = null;
    target.irc_new_classify = null;
    target.irc = null;
    target.ll_empty = null;
    target.btn_tologin = null;
  }
}
