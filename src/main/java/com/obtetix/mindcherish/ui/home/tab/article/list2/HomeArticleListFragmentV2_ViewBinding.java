/*
 * Butter Knife view binding for the article list fragment. The constructor looks up the required
 * R.id.irc view in the source view and assigns it to the fragment's irc field. unbind clears that
 * field and drops the fragment, and a second unbind throws IllegalStateException because the
 * target is already null.
 */
package com.obtetix.mindcherish.ui.home.tab.article.list2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class HomeArticleListFragmentV2_ViewBinding implements Unbinder {
  private HomeArticleListFragmentV2 target;

  @UiThread
  public HomeArticleListFragmentV2_ViewBinding(HomeArticleListFragmentV2 target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeArticleListFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
