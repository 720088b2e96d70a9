/*
 * Binds the views of MyAskQuestionActivity's layout to its fields by id and later clears them. A
 * constructor searches a root view for each id, casts the match to the field's type and stores it
 * in the activity. The constructor must run on the UI thread once the layout is in place. unbind
 * nulls every field so the activity stops holding its views, and a binding can be cleared only
 * once.
 */
package com.obtetix.mindcherish.activity.questionanswer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;

public class MyAskQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null here marks the binding as cleared, which is how a second unbind
   * call is detected.
   */
  private MyAskQuestionActivity target;

  @UiThread
  public MyAskQuestionActivity_ViewBinding(MyAskQuestionActivity target) {
    // Uses the window's decor view as the search root, so this overload works only after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAskQuestionActivity_ViewBinding(MyAskQuestionActivity target, View source) {
    this.target = target;

    // Each lookup is by resource id within source and is cast to the field's type. The quoted text
    // names the field in the error raised when a required view is absent or of the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_ask, "field 'toolbar'", Toolbar.class);
    target.tvToolName = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'tvToolName'", TextView.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warning_dialog, "field 'tvWarn'", TextView.class);
    target.tvSaveDraftTitle = Utils.findRequiredViewAsType(source, R.id.tv_draft_save_title_ask_question, "field 'tvSaveDraftTitle'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewTitleLine is kept as a plain View, so this lookup has no type to cast to.
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDraftCount = Utils.findRequiredViewAsType(source, R.id.tv_draft_count_myask, "field 'tvDraftCount'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container_circle_ask_question, "field 'llContainer'", LinearLayout.class);
    target.llContainerClassify = Utils.findRequiredViewAsType(source, R.id.ll_container_classify, "field 'llContainerClassify'", LinearLayout.class);
    target.llChooseClassify = Utils.findRequiredViewAsType(source, R.id.ll_choose_classify, "field 'llChooseClassify'", LinearLayout.class);
    target.tvChooseClassify = Utils.findRequiredViewAsType(source, R.id.tv_choose_classify, "field 'tvChooseClassify'", TextView.class);
    target.tvChangeSwitchStatusContent = Utils.findRequiredViewAsType(source, R.id.tv_change_switch_status_content, "field 'tvChangeSwitchStatusContent'", TextView.class);
    target.leftTextSwitch = Utils.findRequiredViewAsType(source, R.id.left_text_switch, "field 'leftTextSwitch'", SwitchCompat.class);
    target.tvAllowHided = Utils.findRequiredViewAsType(source, R.id.tv_allow_hided_ask_question, "field 'tvAllowHided'", TextView.class);
    target.btnAskAgain = Utils.findRequiredViewAsType(source, R.id.btn_ask_again, "field 'btnAskAgain'", Button.class);
    target.add_pic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'add_pic'", ImageView.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.circle_image_recycler, "field 'recyclerViewImg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAskQuestionActivity target = this.target;
    // Because target is cleared before the fields are nulled, a repeated unbind fails at once with
    // IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same twenty fields the constructor assigns. A field bound there needs a matching
    // line here, or the activity keeps a reference to that view.
    target.toolbar = null;
    target.tvToolName = null;
    target.tvWarn = null;
    target.tvSaveDraftTitle = null;
    target.tvConfirm = null;
    target.tvTitle = null;
    target.viewTitleLine = null;
    target.etContent = null;
    target.tvNum = null;
    target.tvDraftCount = null;
    target.llContainer = null;
    target.llContainerClassify = null;
    target.llChooseClassify = null;
    target.tvChooseClassify = null;
    target.tvChangeSwitchStatusContent = null;
    target.leftTextSwitch = null;
    target.tvAllowHided = null;
    target.btnAskAgain = null;
    target.add_pic = null;
    target.recyclerViewImg = null;
  }
}
