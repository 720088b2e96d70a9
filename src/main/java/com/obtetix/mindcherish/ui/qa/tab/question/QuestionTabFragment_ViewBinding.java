/*
 * Binds the fragment's five view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.obtetix.mindcherish.ui.qa.tab.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPager;
import com.obtetix.mindcherish.util.loading.LoadingTip;

public class QuestionTabFragment_ViewBinding implements Unbinder {
  private QuestionTabFragment target;

  /**
   * Every lookup is required: a missing id or a view of another type makes findRequiredViewAsType
   * throw, with the field name in its message.
   */
  @UiThread
  public QuestionTabFragment_ViewBinding(QuestionTabFragment target, View source) {
    this.target = target;

    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.ircClassify = Utils.findRequiredViewAsType(source, R.id.irc_choose_classify, "field 'ircClassify'", IRecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CanScrollViewPager.class);
    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionTabFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view hierarchy.
    target.tvChoose = null;
    target.tabLayout = null;
    target.ircClassify = null;
    target.viewPager = null;
    target.loadedTip = null;
  }
}
