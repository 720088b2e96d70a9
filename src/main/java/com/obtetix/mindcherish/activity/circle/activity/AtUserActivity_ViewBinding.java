/*
 * Binds AtUserActivity's seven @BindView fields to views found by resource id and clears them on
 * unbind. Each lookup is required, so a missing id or a view of another type stops binding with an
 * exception. The activity's listener setup depends on these fields being filled first.
 */
package com.obtetix.mindcherish.activity.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.custom.SearchEdittext;

public class AtUserActivity_ViewBinding implements Unbinder {
  private AtUserActivity target;

  @UiThread
  public AtUserActivity_ViewBinding(AtUserActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtUserActivity_ViewBinding(AtUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent under source.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The SearchEdittext wrapper is bound here; the activity finds its inner input view itself.
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.et_search_at_user_view, "field 'searchEdittext'", SearchEdittext.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", LinearLayout.class);
    target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", TextView.class);
    target.view_error = Utils.findRequiredViewAsType(source, R.id.ll_view_error, "field 'view_error'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_at_user, "field 'recyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_at_user, "field 'mXRefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtUserActivity target = this.target;
    // A repeated unbind throws, so the owner calls it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and code that touches them must not run.
    target.ivBack = null;
    target.searchEdittext = null;
    target.view_empty = null;
    target.empty_text = null;
    target.view_error = null;
    target.recyclerView = null;
    target.mXRefreshView = null;
  }
}
