/*
 * Binds the activity's annotated view fields to views in its layout by ID and clears them again.
 * The one-argument constructor searches from the window's decor view. Each lookup is required, so
 * a missing ID or a view of the wrong type fails during binding instead of later. unbind sets
 * every bound field to null and may run only once.
 */
package com.obtetix.mindcherish.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.custom.FlowLayout;
import com.obtetix.mindcherish.util.custom.SearchEdittext;

public class SearchHotActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as released.
   */
  private SearchHotActivity target;

  @UiThread
  public SearchHotActivity_ViewBinding(SearchHotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHotActivity_ViewBinding(SearchHotActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the lookup fails.
    target.hot_recyclerview = Utils.findRequiredViewAsType(source, R.id.hot_recyclerview, "field 'hot_recyclerview'", RecyclerView.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.et_search_hot_view, "field 'searchEdittext'", SearchEdittext.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_choose_search_hot, "field 'tvCancel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_search_expanded, "field 'recyclerView'", RecyclerView.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    target.ivDeleteHistory = Utils.findRequiredViewAsType(source, R.id.iv_delete_search_history, "field 'ivDeleteHistory'", ImageView.class);
    target.tagFlowHistory = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'tagFlowHistory'", FlowLayout.class);
    target.llSearchHot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'llSearchHot'", LinearLayout.class);
    target.tagFlowHot = Utils.findRequiredViewAsType(source, R.id.fl_search_hot, "field 'tagFlowHot'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hot_recyclerview = null;
    target.searchEdittext = null;
    target.tvCancel = null;
    target.recyclerView = null;
    target.llSearchHistory = null;
    target.ivDeleteHistory = null;
    target.tagFlowHistory = null;
    target.llSearchHot = null;
    target.tagFlowHot = null;
  }
}
