/*
 * Connects a FavoriteTopicTabFragment to the container and list views found under a root view, and
 * detaches them on unbind. One binding object serves a single bind and a single unbind.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class FavoriteTopicTabFragment_ViewBinding implements Unbinder {
  private FavoriteTopicTabFragment target;

  @UiThread
  public FavoriteTopicTabFragment_ViewBinding(FavoriteTopicTabFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view found has another type.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteTopicTabFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.irc = null;
  }
}
