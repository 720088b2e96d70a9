/*
 * Connects the fragment's annotated fields to the views of its inflated layout. The constructor
 * looks up each id in the source view and stores the cast view in the matching field, and unbind
 * sets the same fields back to null. The binding holds a reference to the fragment until unbind,
 * which may run only once.
 */
package com.obtetix.mindcherish.ui.classroom.tab.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPagerV2;
import com.obtetix.mindcherish.util.custom.BannerIndicator;
import com.obtetix.mindcherish.util.loading.LoadingTip;
import com.youth.banner.Banner;

public class ClassRoomActivityFragment_ViewBinding implements Unbinder {
  private ClassRoomActivityFragment target;

  @UiThread
  public ClassRoomActivityFragment_ViewBinding(ClassRoomActivityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message when the id is missing or
    // has another type, so a layout lacking any of these ids fails at bind time.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.llBannerContainer = Utils.findRequiredViewAsType(source, R.id.ll_container_banner_column_activity, "field 'llBannerContainer'", LinearLayout.class);
    target.mVPager = Utils.findRequiredViewAsType(source, R.id.roll_pager_activity, "field 'mVPager'", Banner.class);
    target.mItemNoticeNum = Utils.findRequiredViewAsType(source, R.id.item_notice_num_activity, "field 'mItemNoticeNum'", BannerIndicator.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_activity, "field 'tabLayout'", TabLayout.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose_live, "field 'tvChoose'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_activity, "field 'viewPager'", CanScrollViewPagerV2.class);
    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomActivityFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, and any listener, handler or thread of the
    // fragment that runs later finds null in them.
    target.swipeLayout = null;
    target.appbar = null;
    target.llBannerContainer = null;
    target.mVPager = null;
    target.mItemNoticeNum = null;
    target.tabLayout = null;
    target.tvChoose = null;
    target.viewPager = null;
    target.loadedTip = null;
  }
}
