/*
 * Fills each view field of ClassRoomCourseFragmentV1 with a lookup by id plus a cast to the
 * field's type. The constructor does every lookup, so the fields are usable as soon as it returns,
 * and unbind may succeed only once. The field lists in both methods must match, or a field stays
 * set after unbind.
 */
package com.obtetix.mindcherish.classroom_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPagerV2;
import com.obtetix.mindcherish.util.custom.BannerIndicator;
import com.obtetix.mindcherish.util.loading.LoadingTip;
import com.youth.banner.Banner;

/**
 * Binds the views of ClassRoomCourseFragmentV1 from its root view and clears them again on unbind.
 */
public class ClassRoomCourseFragmentV1_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private ClassRoomCourseFragmentV1 target;

  /**
   * source must be the root that holds every id below; each lookup fails at once with an exception
   * naming the field when an id is missing or the view has another class, so the layout and these
   * types must change together.
   */
  @UiThread
  public ClassRoomCourseFragmentV1_ViewBinding(ClassRoomCourseFragmentV1 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.column_trends_column_recommend, "field 'mRecyclerView'", RecyclerView.class);
    // tvChoose is bound as a FrameLayout, not a TextView, so it must be handled as a container.
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose_live, "field 'tvChoose'", FrameLayout.class);
    target.tv_more_zhuanlan_ll = Utils.findRequiredViewAsType(source, R.id.tv_more_zhuanlan_ll, "field 'tv_more_zhuanlan_ll'", LinearLayout.class);
    target.dingyue_status_img = Utils.findRequiredViewAsType(source, R.id.dingyue_status_img, "field 'dingyue_status_img'", ImageView.class);
    target.dingyue_status_ll = Utils.findRequiredViewAsType(source, R.id.dingyue_status_ll, "field 'dingyue_status_ll'", LinearLayout.class);
    target.dingyue_status_tv = Utils.findRequiredViewAsType(source, R.id.dingyue_status_tv, "field 'dingyue_status_tv'", TextView.class);
    target.moren = Utils.findRequiredViewAsType(source, R.id.moren, "field 'moren'", TextView.class);
    target.last_new = Utils.findRequiredViewAsType(source, R.id.last_new, "field 'last_new'", TextView.class);
    target.last_hot = Utils.findRequiredViewAsType(source, R.id.last_hot, "field 'last_hot'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_course, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_course, "field 'viewPager'", CanScrollViewPagerV2.class);
    // mItemNoticeNum is a BannerIndicator found by its own id, separate from the Banner put in
    // mVPager.
    target.mItemNoticeNum = Utils.findRequiredViewAsType(source, R.id.item_notice_num_course, "field 'mItemNoticeNum'", BannerIndicator.class);
    target.ll_zhuanlan_container = Utils.findRequiredViewAsType(source, R.id.ll_zhuanlan_container, "field 'll_zhuanlan_container'", LinearLayout.class);
    target.part_jinpinke = Utils.findRequiredViewAsType(source, R.id.part_jinpinke, "field 'part_jinpinke'", LinearLayout.class);
    target.tv_jinpinke_ll = Utils.findRequiredViewAsType(source, R.id.tv_jinpinke_ll, "field 'tv_jinpinke_ll'", LinearLayout.class);
    target.llBannerContainer = Utils.findRequiredViewAsType(source, R.id.ll_container_banner_column_course, "field 'llBannerContainer'", LinearLayout.class);
    target.mVPager = Utils.findRequiredViewAsType(source, R.id.roll_pager_course, "field 'mVPager'", Banner.class);
    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // MyNestedScrollView is the class from this package, so the layout must use that class for
    // this id.
    target.myNestedScrollView = Utils.findRequiredViewAsType(source, R.id.myNestedScrollView, "field 'myNestedScrollView'", MyNestedScrollView.class);
  }

  /**
   * CallSuper means a subclass overriding unbind has to call this version so these fields are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before the views, so a repeated call sees null
    // and throws instead of clearing twice.
    ClassRoomCourseFragmentV1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field of the fragment is null, so fragment code that runs later must
    // check before using them.
    target.mRecyclerView = null;
    target.tvChoose = null;
    target.tv_more_zhuanlan_ll = null;
    target.dingyue_status_img = null;
    target.dingyue_status_ll = null;
    target.dingyue_status_tv = null;
    target.moren = null;
    target.last_new = null;
    target.last_hot = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mItemNoticeNum = null;
    target.ll_zhuanlan_container = null;
    target.part_jinpinke = null;
    target.tv_jinpinke_ll = null;
    target.llBannerContainer = null;
    target.mVPager = null;
    target.loadedTip = null;
    target.swipeLayout = null;
    target.appbar = null;
    target.myNestedScrollView = null;
  }
}
