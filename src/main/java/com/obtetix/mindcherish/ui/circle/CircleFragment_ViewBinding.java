/*
 * Connects CircleFragment's annotated fields and click handler to the views of a given layout. The
 * constructor looks up each required view by id and casts it into the fragment's field. For the
 * five clickable views it also installs a DebouncingOnClickListener that forwards to onViewClicked
 * and keeps a reference to that view. unbind reverses this by clearing the target, nulling every
 * bound field and removing each stored listener, and it may run only once.
 */
package com.obtetix.mindcherish.ui.circle;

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

public class CircleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private CircleFragment target;

  /**
   * Each of these fields keeps one clickable view so unbind can still detach its listener after
   * the fragment's own fields are nulled.
   */
  private View view2131297322;

  private View view2131297065;

  private View view2131296713;

  private View view2131297796;

  private View view2131298280;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from source; the text names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.ll_tops, "field 'llSearchContainer' and method 'onViewClicked'");
    target.llSearchContainer = Utils.castView(view, R.id.ll_tops, "field 'llSearchContainer'", LinearLayout.class);
    view2131297322 = view;
    // The debouncing listener drops a click that comes too soon after another before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_main_info, "field 'ivSearchIcon' and method 'onViewClicked'");
    target.ivSearchIcon = Utils.castView(view, R.id.iv_search_main_info, "field 'ivSearchIcon'", ImageView.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explore_search, "field 'tv_search_content' and method 'onViewClicked'");
    target.tv_search_content = Utils.castView(view, R.id.explore_search, "field 'tv_search_content'", TextView.class);
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_right, "field 'rl_message_right' and method 'onViewClicked'");
    target.rl_message_right = Utils.castView(view, R.id.rl_message_right, "field 'rl_message_right'", RelativeLayout.class);
    view2131297796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views take no clicks, so they are bound directly by type and need no stored
    // reference.
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingScaleTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_circle, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_create_circle, "field 'tvCreateCircle' and method 'onViewClicked'");
    target.tvCreateCircle = Utils.castView(view, R.id.tv_create_circle, "field 'tvCreateCircle'", TextView.class);
    view2131298280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchContainer = null;
    target.ivSearchIcon = null;
    target.tv_search_content = null;
    target.rl_message_right = null;
    target.tv_message_count = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvCreateCircle = null;

    // Removing the listeners means the views no longer reach the fragment through onViewClicked.
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131297796.setOnClickListener(null);
    view2131297796 = null;
    view2131298280.setOnClickListener(null);
    view2131298280 = null;
  }
}
