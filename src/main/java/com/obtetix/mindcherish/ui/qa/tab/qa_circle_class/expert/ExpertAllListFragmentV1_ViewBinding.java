/*
 * Binds the fragment's @BindView fields to views in its inflated layout and clears them again
 * later. The constructor looks up each id in source, and Utils.findRequiredViewAsType fails if a
 * view is missing or of the wrong type. unbind sets the same fields to null.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class ExpertAllListFragmentV1_ViewBinding implements Unbinder {
  private ExpertAllListFragmentV1 target;

  @UiThread
  public ExpertAllListFragmentV1_ViewBinding(ExpertAllListFragmentV1 target, View source) {
    this.target = target;

    target.moren = Utils.findRequiredViewAsType(source, R.id.moren, "field 'moren'", TextView.class);
    target.last_hot = Utils.findRequiredViewAsType(source, R.id.last_hot, "field 'last_hot'", TextView.class);
    target.last_new = Utils.findRequiredViewAsType(source, R.id.last_new, "field 'last_new'", TextView.class);
    target.dazhu_image = Utils.findRequiredViewAsType(source, R.id.dazhu_image, "field 'dazhu_image'", ImageView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertAllListFragmentV1 target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moren = null;
    target.last_hot = null;
    target.last_new = null;
    target.dazhu_image = null;
    target.ll_container = null;
    // After this all of the fragment's bound views are null, which is why onRefresh checks irc
    // first.
    target.irc = null;
  }
}
