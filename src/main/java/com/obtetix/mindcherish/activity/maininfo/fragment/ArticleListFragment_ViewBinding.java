/*
 * Fills the fragment's five view fields from the inflated layout and clears them again. The
 * constructor looks up each id in source and casts it to the field's type, throwing if a view is
 * missing or of another type. unbind nulls every field and its own target, so calling it a second
 * time throws IllegalStateException.
 */
package com.obtetix.mindcherish.activity.maininfo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.obtetix.mindcherish.R;

public class ArticleListFragment_ViewBinding implements Unbinder {
  private ArticleListFragment target;

  @UiThread
  public ArticleListFragment_ViewBinding(ArticleListFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception thrown when the view is missing or of
    // the wrong type.
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", LinearLayout.class);
    target.view_error = Utils.findRequiredViewAsType(source, R.id.ll_view_error, "field 'view_error'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_article_list_maininfo, "field 'recyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_article_list_maininfo, "field 'mXRefreshView'", XRefreshView.class);
    target.fl_article_list = Utils.findRequiredViewAsType(source, R.id.fl_article_list, "field 'fl_article_list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields are cleared is what makes a second unbind fail the
    // check above.
    this.target = null;

    target.view_empty = null;
    target.view_error = null;
    target.recyclerView = null;
    target.mXRefreshView = null;
    target.fl_article_list = null;
  }
}
