/*
 * Connects the fragment's two view fields to views in the inflated layout and clears them again.
 * The constructor looks up each id and fails if a view is missing or has the wrong type. unbind
 * may be called only once; a second call throws.
 */
package com.obtetix.mindcherish.ui.my.history.tab.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class HistoryArticleTabFragment_ViewBinding implements Unbinder {
  private HistoryArticleTabFragment target;

  @UiThread
  public HistoryArticleTabFragment_ViewBinding(HistoryArticleTabFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryArticleTabFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
