/*
 * Binds the five views CreateActivity needs by id and type, and clears them again on unbind. If
 * any view is missing or has the wrong type, binding fails at once. Unbind nulls the activity's
 * fields and the held target, so calling it a second time throws.
 */
package com.obtetix.mindcherish.ui.my.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPager;
import com.obtetix.mindcherish.util.loading.LoadingTip;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Description：创作中心界面
 */
public class CreateActivity_ViewBinding implements Unbinder {
  private CreateActivity target;

  @UiThread
  public CreateActivity_ViewBinding(CreateActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateActivity_ViewBinding(CreateActivity target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_buy, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_buy, "field 'viewPager'", CanScrollViewPager.class);
    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
    target.float_btn = Utils.findRequiredViewAsType(source, R.id.float_btn, "field 'float_btn'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateActivity target = this.target;
    // The target is nulled after the first call, so this check makes a repeated unbind fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.loadedTip = null;
    target.float_btn = null;
  }
}
