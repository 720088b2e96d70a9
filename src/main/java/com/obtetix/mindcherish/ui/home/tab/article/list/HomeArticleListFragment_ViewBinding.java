/*
 * Binds the fragment's irc list from its inflated view and clears it on unbind. A second unbind
 * throws IllegalStateException, because the target is nulled the first time.
 */
package com.obtetix.mindcherish.ui.home.tab.article.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class HomeArticleListFragment_ViewBinding implements Unbinder {
  private HomeArticleListFragment target;

  @UiThread
  public HomeArticleListFragment_ViewBinding(HomeArticleListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with id irc, or if that view is not an IRecyclerView.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeArticleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
