/*
 * Binds the tab fragment's pager and three label views from its inflated layout and sends clicks
 * on all three labels to the fragment's onClick. The constructor fills the fragment's fields, and
 * unbind is called once later to clear them and remove the listeners.
 */
package com.obtetix.mindcherish.ui.my.create.tab.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.custom.NoScrollViewPager;

public class CreateAnswerTabFragment_ViewBinding implements Unbinder {
  private CreateAnswerTabFragment target;

  /**
   * The label views are kept here so unbind can remove their click listeners after the fragment's
   * fields are cleared.
   */
  private View tvWaitView;

  private View tvFinishView;

  private View tvRefuseView;

  @UiThread
  public CreateAnswerTabFragment_ViewBinding(final CreateAnswerTabFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw at bind time if the layout has no view with that id, so the
    // field is never left null.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_wait, "field 'tv_wait' and method 'onClick'");
    target.tv_wait = Utils.castView(view, R.id.tv_wait, "field 'tv_wait'", TextView.class);
    tvWaitView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a burst of
    // quick taps reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onClick'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'onClick'");
    target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAnswerTabFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tv_wait = null;
    target.tv_finish = null;
    target.tv_refuse = null;

    // The listeners are removed so the views no longer hold callbacks that point back at the
    // fragment.
    tvWaitView.setOnClickListener(null);
    tvWaitView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
  }
}
