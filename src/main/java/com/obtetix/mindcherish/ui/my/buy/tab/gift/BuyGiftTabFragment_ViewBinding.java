/*
 * Wires BuyGiftTabFragment's annotated view fields and its onClick handler to views found under a
 * source view, and undoes that wiring in unbind. The constructor looks up content_frame, tv_buy
 * and tv_rec as required views. It keeps references to the two clickable views so their listeners
 * can be removed later.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;

public class BuyGiftTabFragment_ViewBinding implements Unbinder {
  private BuyGiftTabFragment target;

  private View view2131298196;

  private View view2131298475;

  @UiThread
  public BuyGiftTabFragment_ViewBinding(final BuyGiftTabFragment target, View source) {
    this.target = target;

    View view;
    target.content_frame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'content_frame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    view2131298196 = view;
    // Taps go to target.onClick; the debouncing base class ignores clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rec, "field 'tv_rec' and method 'onClick'");
    target.tv_rec = Utils.castView(view, R.id.tv_rec, "field 'tv_rec'", TextView.class);
    view2131298475 = view;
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
    BuyGiftTabFragment target = this.target;
    // A second unbind throws because target is nulled on the first call. The fields and listeners
    // are then cleared so the fragment's views are no longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_frame = null;
    target.tv_buy = null;
    target.tv_rec = null;

    view2131298196.setOnClickListener(null);
    view2131298196 = null;
    view2131298475.setOnClickListener(null);
    view2131298475 = null;
  }
}
