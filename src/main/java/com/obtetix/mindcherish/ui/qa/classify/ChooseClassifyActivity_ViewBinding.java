/*
 * Wires ChooseClassifyActivity's annotated fields to views found under a root view and routes
 * clicks on the back icon and the OK text to its onClick. The binding keeps those two clickable
 * views so that unbind can detach their listeners after nulling the fields.
 */
package com.obtetix.mindcherish.ui.qa.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class ChooseClassifyActivity_ViewBinding implements Unbinder {
  private ChooseClassifyActivity target;

  /**
   * Held only so unbind can clear the back icon's listener.
   */
  private View view7f0902a1;

  private View view7f0908b9;

  @UiThread
  public ChooseClassifyActivity_ViewBinding(ChooseClassifyActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseClassifyActivity_ViewBinding(final ChooseClassifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the string names the field
    // and method for its error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0902a1 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tv_title_toolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_toolbar, "field 'tv_right_toolbar' and method 'onClick'");
    target.tv_right_toolbar = Utils.castView(view, R.id.tv_right_toolbar, "field 'tv_right_toolbar'", TextView.class);
    view7f0908b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_choose_classify_content = Utils.findRequiredViewAsType(source, R.id.tv_choose_classify_content, "field 'tv_choose_classify_content'", TextView.class);
    target.irc_choose_classify = Utils.findRequiredViewAsType(source, R.id.irc_choose_classify, "field 'irc_choose_classify'", IRecyclerView.class);
    target.irc_left = Utils.findRequiredViewAsType(source, R.id.irc_left, "field 'irc_left'", IRecyclerView.class);
    target.irc_right = Utils.findRequiredViewAsType(source, R.id.irc_right, "field 'irc_right'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseClassifyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title_toolbar = null;
    target.tv_right_toolbar = null;
    target.tv_choose_classify_content = null;
    target.irc_choose_classify = null;
    target.irc_left = null;
    target.irc_right = null;

    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f0908b9.setOnClickListener(null);
    view7f0908b9 = null;
  }
}
