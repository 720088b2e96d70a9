/*
 * Binds the main screen's views onto MainActivity's package-visible fields and clears them again.
 * The one-argument constructor searches the window's decor view, while the two-argument one takes
 * any root view. Each id is looked up as the required type through ButterKnife's Utils and stored
 * in the matching field. unbind reverses this, and the stored target records whether the bindings
 * are still live.
 */
package com.obtetix.mindcherish.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The whole window is used as the search root, so the activity's content view must already be
   * set when this runs.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name is what appears in that error.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'flContainer'", FrameLayout.class);
    // After the container and rg, five groups follow (home, qa, circle, classroom, my), each made
    // of a LinearLayout, an ImageView and a TextView.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", LinearLayout.class);
    target.rb_home = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", LinearLayout.class);
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.rb_qa = Utils.findRequiredViewAsType(source, R.id.rb_qa, "field 'rb_qa'", LinearLayout.class);
    target.iv_qa = Utils.findRequiredViewAsType(source, R.id.iv_qa, "field 'iv_qa'", ImageView.class);
    target.tv_qa = Utils.findRequiredViewAsType(source, R.id.tv_qa, "field 'tv_qa'", TextView.class);
    target.rb_circle = Utils.findRequiredViewAsType(source, R.id.rb_circle, "field 'rb_circle'", LinearLayout.class);
    target.iv_circle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'iv_circle'", ImageView.class);
    target.tv_circle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tv_circle'", TextView.class);
    target.rb_classroom = Utils.findRequiredViewAsType(source, R.id.rb_classroom, "field 'rb_classroom'", LinearLayout.class);
    target.iv_classroom = Utils.findRequiredViewAsType(source, R.id.iv_classroom, "field 'iv_classroom'", ImageView.class);
    target.tv_classroom = Utils.findRequiredViewAsType(source, R.id.tv_classroom, "field 'tv_classroom'", TextView.class);
    target.rb_my = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rb_my'", LinearLayout.class);
    target.iv_my = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'iv_my'", ImageView.class);
    target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding stops holding the
    // activity even if a later step fails.
    this.target = null;

    // Every bound field is nulled so the activity no longer points at the released views.
    target.flContainer = null;
    target.rg = null;
    target.rb_home = null;
    target.iv_home = null;
    target.tv_home = null;
    target.rb_qa = null;
    target.iv_qa = null;
    target.tv_qa = null;
    target.rb_circle = null;
    target.iv_circle = null;
    target.tv_circle = null;
    target.rb_classroom = null;
    target.iv_classroom = null;
    target.tv_classroom = null;
    target.rb_my = null;
    target.iv_my = null;
    target.tv_my = null;
  }
}
