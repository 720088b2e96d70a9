/*
 * Binds the fragment's views from a root view and wires the four header views to onViewClicked.
 * unbind clears every bound field and listener. unbind may run only once after the constructor; a
 * second call throws.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;

public class ClassRoomFragmentV1_ViewBinding implements Unbinder {
  private ClassRoomFragmentV1 target;

  /**
   * The four view fields keep the clickable views, so unbind can still remove their listeners
   * after the target's fields are nulled.
   */
  private View view7f09042a;

  private View view7f090329;

  private View view7f0901c9;

  private View view7f090604;

  @UiThread
  public ClassRoomFragmentV1_ViewBinding(final ClassRoomFragmentV1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_tops, "field 'llSearchContainer' and method 'onViewClicked'");
    target.llSearchContainer = Utils.castView(view, R.id.ll_tops, "field 'llSearchContainer'", LinearLayout.class);
    view7f09042a = view;
    // The ButterKnife debouncing listener drops a click that follows too soon after another.
    // onViewClicked adds its own double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_main_info, "field 'ivSearchIcon' and method 'onViewClicked'");
    target.ivSearchIcon = Utils.castView(view, R.id.iv_search_main_info, "field 'ivSearchIcon'", ImageView.class);
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explore_search, "field 'tv_search_content' and method 'onViewClicked'");
    target.tv_search_content = Utils.castView(view, R.id.explore_search, "field 'tv_search_content'", TextView.class);
    view7f0901c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_right, "field 'rl_message_right' and method 'onViewClicked'");
    target.rl_message_right = Utils.castView(view, R.id.rl_message_right, "field 'rl_message_right'", RelativeLayout.class);
    view7f090604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound by type only and get no click handling.
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_classroom, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomFragmentV1 target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchContainer = null;
    target.ivSearchIcon = null;
    target.tv_search_content = null;
    target.rl_message_right = null;
    target.tv_message_count = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops their references to the fragment.
    view7f09042a.setOnClickListener(null);
    view7f09042a = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
    view7f090604.setOnClickListener(null);
    view7f090604 = null;
  }
}
