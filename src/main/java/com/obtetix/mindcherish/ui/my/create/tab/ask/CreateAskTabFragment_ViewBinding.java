/*
 * Connects CreateAskTabFragment's annotated view fields and click handler to views in its inflated
 * layout using Butter Knife helpers. The constructor looks up each required view, casts it into
 * the target's field and attaches a listener that forwards clicks to target.onClick. unbind
 * reverses this: it clears the target's fields and detaches each listener. The five clickable
 * views are also kept here so their listeners can still be detached after the target fields have
 * been nulled.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.custom.NoScrollViewPager;

public class CreateAskTabFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private CreateAskTabFragment target;

  /**
   * Separate references to the clickable views, because unbind nulls the target's fields before it
   * removes the listeners.
   */
  private View tvWaitView;
  private View tvFinishView;
  private View tvExpireView;
  private View tvRefuseView;
  private View tvCloseView;

  @UiThread
  public CreateAskTabFragment_ViewBinding(final CreateAskTabFragment target, View source) {
    this.target = target;

    // The description string names the field so a missing or wrongly typed view can be reported by
    // name.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    View tv_wait = Utils.findRequiredView(source, R.id.tv_wait, "field 'tv_wait' and method 'onClick'");
    target.tv_wait = Utils.castView(tv_wait, R.id.tv_wait, "field 'tv_wait'", TextView.class);
    tvWaitView = tv_wait;
    // The debouncing listener filters out clicks that arrive in quick succession before passing
    // one on to onClick.
    tv_wait.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View tv_finish = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onClick'");
    target.tv_finish = Utils.castView(tv_finish, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    tvFinishView = tv_finish;
    tv_finish.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View tv_expire = Utils.findRequiredView(source, R.id.tv_expire, "field 'tv_expire' and method 'onClick'");
    target.tv_expire = Utils.castView(tv_expire, R.id.tv_expire, "field 'tv_expire'", TextView.class);
    tvExpireView = tv_expire;
    tv_expire.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View tv_refuse = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'onClick'");
    target.tv_refuse = Utils.castView(tv_refuse, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    tvRefuseView = tv_refuse;
    tv_refuse.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View tv_close = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onClick'");
    target.tv_close = Utils.castView(tv_close, R.id.tv_close, "field 'tv_close'", TextView.class);
    tvCloseView = tv_close;
    tv_close.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling this a second time throws, because target is already null. Clearing the fields and
   * listeners stops the fragment and the views from keeping references to each other after the
   * view is torn down.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateAskTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tv_wait = null;
    target.tv_finish = null;
    target.tv_expire = null;
    target.tv_refuse = null;
    target.tv_close = null;

    // Each listener is removed through the saved view reference, since the matching target field
    // was nulled above.
    tvWaitView.setOnClickListener(null);
    tvWaitView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvExpireView.setOnClickListener(null);
    tvExpireView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
