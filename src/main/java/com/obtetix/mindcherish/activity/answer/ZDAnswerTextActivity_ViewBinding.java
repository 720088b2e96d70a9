/*
 * Binds twelve views from the answer screen's layout onto fields of ZDAnswerTextActivity, then
 * clears those same fields when unbound. The activity's content view must exist before binding,
 * because every lookup goes through the given root view. After unbind, each bound field is null
 * again, and the binding can't be reused.
 */
package com.obtetix.mindcherish.activity.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.custom.NoScrollGridView;
import com.obtetix.mindcherish.util.custom.PersonalViewpager;

public class ZDAnswerTextActivity_ViewBinding implements Unbinder {
  private ZDAnswerTextActivity target;

  @UiThread
  public ZDAnswerTextActivity_ViewBinding(ZDAnswerTextActivity target) {
    // Uses the window's decor view as the root, so it only works once the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZDAnswerTextActivity_ViewBinding(ZDAnswerTextActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is of a different type. The quoted field
    // name is used in that error message.
    target.scrollView_zd = Utils.findRequiredViewAsType(source, R.id.scrollView_zd, "field 'scrollView_zd'", NestedScrollView.class);
    target.tv_title_zd_answer = Utils.findRequiredViewAsType(source, R.id.tv_title_zd_answer, "field 'tv_title_zd_answer'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    // The field name and the id differ here: viewPager is filled from viewpager_answer_zd.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_answer_zd, "field 'viewPager'", PersonalViewpager.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_text_answer, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_voice_answer, "field 'tv2'", TextView.class);
    target.tvSaveDraftTitle = Utils.findRequiredViewAsType(source, R.id.tv_draft_save_title_zd, "field 'tvSaveDraftTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.zd_answer_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.zd_answer_send, "field 'tvSend'", TextView.class);
    // The view with this id must be a LinearLayout in the layout, or the typed lookup fails.
    target.rl_bottom_container_zd = Utils.findRequiredViewAsType(source, R.id.rl_bottom_container_zd, "field 'rl_bottom_container_zd'", LinearLayout.class);
    target.zd_answer_text_keyborad = Utils.findRequiredViewAsType(source, R.id.zd_answer_text_keyborad, "field 'zd_answer_text_keyborad'", ImageView.class);
    target.zd_answer_text_photo = Utils.findRequiredViewAsType(source, R.id.zd_answer_text_photo, "field 'zd_answer_text_photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZDAnswerTextActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped before the fields are nulled, so any later unbind fails at the
    // check above.
    this.target = null;

    target.scrollView_zd = null;
    target.tv_title_zd_answer = null;
    target.gridview = null;
    target.viewPager = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvSaveDraftTitle = null;
    target.toolbar = null;
    target.tvSend = null;
    target.rl_bottom_container_zd = null;
    target.zd_answer_text_keyborad = null;
    target.zd_answer_text_photo = null;
  }
}
