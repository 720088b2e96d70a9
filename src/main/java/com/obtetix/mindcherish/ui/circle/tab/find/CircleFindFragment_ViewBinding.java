/*
 * Binds the fragment's three view fields by id and clears them again on unbind.
 */
package com.obtetix.mindcherish.ui.circle.tab.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.search.fragment.NoScrollViewPager;
import com.obtetix.mindcherish.util.loading.LoadingTip;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class CircleFindFragment_ViewBinding implements Unbinder {
  private CircleFindFragment target;

  @UiThread
  public CircleFindFragment_ViewBinding(CircleFindFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", VerticalTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFindFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.loadedTip = null;
  }
}
