/*
 * Binds the ExpertTabFragment view fields for Butter Knife. The constructor looks up each of the
 * five views by id in the source view and assigns the fragment's fields, and unbind clears them
 * again.
 */
package com.obtetix.mindcherish.ui.qa.tab.expert;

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

public class ExpertTabFragment_ViewBinding implements Unbinder {
  private ExpertTabFragment target;

  @UiThread
  public ExpertTabFragment_ViewBinding(ExpertTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
    // field name is used in the error message.
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.ircClassify = Utils.findRequiredViewAsType(source, R.id.irc_choose_classify, "field 'ircClassify'", IRecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CanScrollViewPager.class);
    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertTabFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what makes a second unbind call fail.
    this.target = null;

    target.tvChoose = null;
    target.tabLayout = null;
    target.ircClassify = null;
    target.viewPager = null;
    target.loadedTip = null;
  }
}
