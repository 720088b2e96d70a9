package com.obtetix.mindcherish.ui.classroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.obtetix.mindcherish.R;

/**
 * Binds the views and click handlers of ClassRoomFragment; every view here is required, so a
 * missing id in the layout fails at bind time, not later.
 */
public class ClassRoomFragment_ViewBinding implements Unbinder {
  private ClassRoomFragment target;

  /**
   * Views kept only so unbind can clear their click listeners.
   */
  private View llTopsView;

  private View ivSearchMainInfoView;

  private View exploreSearchView;

  private View rlMessageRightView;

  @UiThread
  public ClassRoomFragment_ViewBinding(final ClassRoomFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_tops, "field 'llSearchContainer' and method 'onViewClicked'");
    target.llSearchContainer = Utils.castView(view, R.id.ll_tops, "field 'llSearchContainer'", LinearLayout.class);
    llTopsView = view;
    // All four clickable views route to the one onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_main_info, "field 'ivSearchIcon' and method 'onViewClicked'");
    target.ivSearchIcon = Utils.castView(view, R.id.iv_search_main_info, "field 'ivSearchIcon'", ImageView.class);
    ivSearchMainInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explore_search, "field 'tv_search_content' and method 'onViewClicked'");
    target.tv_search_content = Utils.castView(view, R.id.explore_search, "field 'tv_search_content'", TextView.class);
    exploreSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_right, "field 'rl_message_right' and method 'onViewClicked'");
    target.rl_message_right = Utils.castView(view, R.id.rl_message_right, "field 'rl_message_right'", RelativeLayout.class);
    rlMessageRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are bound without click handlers.
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingScaleTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_classroom, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomFragment target = this.target;
    // unbind may run only once; a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Fields are nulled so the fragment holds no views after its view is destroyed; code that runs
    // later must null-check them.
    target.llSearchContainer = null;
    target.ivSearchIcon = null;
    target.tv_search_content = null;
    target.rl_message_right = null;
    target.tv_message_count = null;
    target.tabLayout = null;
    target.viewPager = null;
    llTopsView.setOnClickListener(null);
    llTopsView = null;
    ivSearchMainInfoView.setOnClickListener(null);
    ivSearchMainInfoView = null;
    exploreSearchView.setOnClickListener(null);
    exploreSearchView = null;
    rlMessageRightView.setOnClickListener(null);
    rlMessageRightView = null;
  }
}
