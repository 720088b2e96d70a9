/*
 * Connects HomeFragment's view fields to views in the fragment's layout and routes clicks on five
 * of them to the fragment's onViewClicked. The constructor finds each view by id inside source,
 * casts it to the field's type and stores it on the fragment. unbind reverses this by clearing the
 * fragment's fields and detaching the click listeners. The clickable views are also kept in this
 * object's own fields so unbind can reach them after the fragment's fields are cleared. unbind may
 * run only once per binding.
 */
package com.obtetix.mindcherish.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View viewTops;

  private View viewSearchIcon;

  private View viewSearch;

  private View viewMessageRight;

  private View viewFloatAd;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source, with
    // the quoted text naming the field in the message; a view of the wrong type fails the cast.
    target.ll_parent_maininfo = Utils.findRequiredViewAsType(source, R.id.ll_parent_maininfo, "field 'll_parent_maininfo'", RelativeLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llSearchParent = Utils.findRequiredViewAsType(source, R.id.ll_container_search, "field 'llSearchParent'", LinearLayout.class);
    View view;
    // Clickable views are fetched untyped first so that one reference can be cast for the field
    // and also kept for the listener. The message names the method as well because both depend on
    // this view.
    view = Utils.findRequiredView(source, R.id.ll_tops, "field 'llSearchContainer' and method 'onViewClicked'");
    target.llSearchContainer = Utils.castView(view, R.id.ll_tops, "field 'llSearchContainer'", LinearLayout.class);
    viewTops = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
    // doClick. All five handlers funnel into the one onViewClicked, which receives the clicked
    // view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_main_info, "field 'ivSearchIcon' and method 'onViewClicked'");
    target.ivSearchIcon = Utils.castView(view, R.id.iv_search_main_info, "field 'ivSearchIcon'", ImageView.class);
    viewSearchIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explore_search, "field 'tv_search_content' and method 'onViewClicked'");
    target.tv_search_content = Utils.castView(view, R.id.explore_search, "field 'tv_search_content'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_right, "field 'rl_message_right' and method 'onViewClicked'");
    target.rl_message_right = Utils.castView(view, R.id.rl_message_right, "field 'rl_message_right'", RelativeLayout.class);
    viewMessageRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_float_maininfo, "field 'ivFloatAd' and method 'onViewClicked'");
    target.ivFloatAd = Utils.castView(view, R.id.iv_float_maininfo, "field 'ivFloatAd'", ImageView.class);
    viewFloatAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.float_btn = Utils.findRequiredViewAsType(source, R.id.float_btn_home, "field 'float_btn'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws because the first one nulled target, so a released binding cannot be
    // used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference stops the binding from keeping the fragment reachable.
    this.target = null;

    target.ll_parent_maininfo = null;
    target.appbar = null;
    target.toolbar = null;
    target.llSearchParent = null;
    target.llSearchContainer = null;
    target.ivSearchIcon = null;
    target.tv_search_content = null;
    target.rl_message_right = null;
    target.tv_message_count = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivFloatAd = null;
    target.float_btn = null;

    // The listeners are anonymous classes that capture the fragment, so they are detached from the
    // kept views before those references are cleared.
    viewTops.setOnClickListener(null);
    viewTops = null;
    viewSearchIcon.setOnClickListener(null);
    viewSearchIcon = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewMessageRight.setOnClickListener(null);
    viewMessageRight = null;
    viewFloatAd.setOnClickListener(null);
    viewFloatAd = null;
  }
}
