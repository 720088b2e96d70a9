/*
 * Connects QAFragment's annotated fields and click handler to the views of its inflated layout,
 * and later disconnects them. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the fragment. The five clickable views also get a debouncing
 * listener that forwards to onViewClicked, and each is kept in its own field so unbind can remove
 * that listener. unbind may run only once; a second call throws IllegalStateException.
 */
package com.obtetix.mindcherish.ui.qa;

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

public class QAFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private QAFragment target;

  /**
   * Clickable views kept here so that unbind can detach their listeners.
   */
  private View llTopsView;
  private View ivSearchMainInfoView;
  private View exploreSearchView;
  private View messageRightView;
  private View floatView;

  @UiThread
  public QAFragment_ViewBinding(final QAFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // widget has a different type. A mismatched layout therefore shows up here instead of as a
    // later null field.
    view = Utils.findRequiredView(source, R.id.ll_tops, "field 'llSearchContainer' and method 'onViewClicked'");
    target.llSearchContainer = Utils.castView(view, R.id.ll_tops, "field 'llSearchContainer'", LinearLayout.class);
    llTopsView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the fragment's
    // single onViewClicked switch.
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
    messageRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no click handler, so only the field is set.
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingScaleTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_float, "field 'iv_float' and method 'onViewClicked'");
    target.iv_float = Utils.castView(view, R.id.iv_float, "field 'iv_float'", ImageView.class);
    floatView = view;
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
    // The target is copied to a local first so the field can be cleared before the fragment's
    // references are nulled.
    QAFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchContainer = null;
    target.ivSearchIcon = null;
    target.tv_search_content = null;
    target.rl_message_right = null;
    target.tv_message_count = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.iv_float = null;

    // Removing the listeners drops the references from the views back to the fragment, which are
    // held through the anonymous listener classes.
    llTopsView.setOnClickListener(null);
    llTopsView = null;
    ivSearchMainInfoView.setOnClickListener(null);
    ivSearchMainInfoView = null;
    exploreSearchView.setOnClickListener(null);
    exploreSearchView = null;
    messageRightView.setOnClickListener(null);
    messageRightView = null;
    floatView.setOnClickListener(null);
    floatView = null;
  }
}
