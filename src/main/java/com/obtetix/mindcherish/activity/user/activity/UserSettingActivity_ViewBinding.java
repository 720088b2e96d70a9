/*
 * Fills the activity's view fields from a view tree and clears them again on unbind. Each lookup
 * passes a description of its field, so a missing or mistyped view fails with an error naming that
 * field. Bindings can be cleared only once.
 */
package com.obtetix.mindcherish.activity.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;

public class UserSettingActivity_ViewBinding implements Unbinder {
  private UserSettingActivity target;

  @UiThread
  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingActivity_ViewBinding(UserSettingActivity target, View source) {
    this.target = target;

    target.to_bind_wx = Utils.findRequiredViewAsType(source, R.id.to_bind_wx, "field 'to_bind_wx'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container_user_setting, "field 'llContainer'", LinearLayout.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_user_setting_jump, "field 'tvSkip'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head_container_user_setting, "field 'rlHead'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_user_setting, "field 'ivHead'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_user_setting, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex_user_setting, "field 'tvSex'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit_user_setting, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingActivity target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views once the bindings are
    // released.
    target.to_bind_wx = null;
    target.llContainer = null;
    target.tvSkip = null;
    target.rlHead = null;
    target.ivHead = null;
    target.etName = null;
    target.tvSex = null;
    target.tvCommit = null;
  }
}
