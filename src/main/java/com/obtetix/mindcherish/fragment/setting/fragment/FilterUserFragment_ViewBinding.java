/*
 * Binds the four view fields of FilterUserFragment from the inflated root by their ids. Butter
 * Knife's findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls
 * the fields again and can run only once.
 */
package com.obtetix.mindcherish.fragment.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.obtetix.mindcherish.R;

public class FilterUserFragment_ViewBinding implements Unbinder {
  private FilterUserFragment target;

  @UiThread
  public FilterUserFragment_ViewBinding(FilterUserFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.filter_user_set_toolbar, "field 'toolbar'", Toolbar.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_filter_user, "field 'mXRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_filter_user, "field 'recyclerView'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterUserFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mXRefreshView = null;
    target.recyclerView = null;
    target.view_empty = null;
  }
}
