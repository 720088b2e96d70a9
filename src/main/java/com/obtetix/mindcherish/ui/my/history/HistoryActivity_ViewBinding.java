/*
 * Connects a HistoryActivity to its container, tab layout and pager, looked up by id under a root
 * view, and clears those fields on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. It therefore needs the content view to be set first, or the lookups
 * find nothing.
 */
package com.obtetix.mindcherish.ui.my.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPager;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view has another type, so a
    // layout without any of these three ids fails at bind time.
    target.container_view = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'container_view'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CanScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_view = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
