/*
 * Binds the three views of CircleTopicFragment from its inflated layout by id and clears them on
 * unbind; a view that is missing or of the wrong type fails at bind time with an exception naming
 * the field.
 */
package com.obtetix.mindcherish.ui.circle.tab.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.custom.NoScrollViewPager;
import com.obtetix.mindcherish.util.loading.LoadingTip;

public class CircleTopicFragment_ViewBinding implements Unbinder {
  private CircleTopicFragment target;

  @UiThread
  public CircleTopicFragment_ViewBinding(CircleTopicFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleTopicFragment target = this.target;
    // The first unbind drops the target reference, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.loadedTip = null;
  }
}
