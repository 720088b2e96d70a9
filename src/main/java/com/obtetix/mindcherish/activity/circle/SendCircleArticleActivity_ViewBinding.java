/*
 * Binds the views of a circle post editor to the fields of SendCircleArticleActivity, and later
 * releases them. The two-argument constructor looks up each view by resource id under a root view
 * and writes it straight into the activity's field, so those fields must be reachable from this
 * package. The one-argument form uses the activity window's decor view as that root. unbind sets
 * every bound field back to null and drops the activity reference. Bind once after the layout is
 * in place, then unbind at most once.
 */
package com.obtetix.mindcherish.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.webview.editor.EditorWebView;
import com.obtetix.mindcherish.webviewcache.keyboard.KeyboardLayout;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps the returned object and calls unbind when
 * the screen's views are no longer needed.
 */
public class SendCircleArticleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; null here means unbind has already run.
   */
  private SendCircleArticleActivity target;

  @UiThread
  public SendCircleArticleActivity_ViewBinding(SendCircleArticleActivity target) {
    // Searches the whole window tree, so the activity's content view must be set before this
    // constructor runs or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCircleArticleActivity_ViewBinding(SendCircleArticleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the view to the given class. If
    // the view is missing it throws IllegalStateException naming the quoted field, and a view of
    // another type fails the cast. A layout that drops or retypes any of these ids therefore stops
    // the whole binding instead of leaving one field null.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container_send_circle, "field 'llContainer'", LinearLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvToolName = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'tvToolName'", TextView.class);
    target.tvSaveDraftTitle = Utils.findRequiredViewAsType(source, R.id.tv_draft_save_title_send_circle, "field 'tvSaveDraftTitle'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // Whatever its id looks like, the view under ll_price_content must be a RelativeLayout for
    // this cast to pass.
    target.rlPriceContent = Utils.findRequiredViewAsType(source, R.id.ll_price_content, "field 'rlPriceContent'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPrice'", TextView.class);
    target.ivDeletePrice = Utils.findRequiredViewAsType(source, R.id.iv_delete_price_content, "field 'ivDeletePrice'", ImageView.class);
    target.ll_choose_circle = Utils.findRequiredViewAsType(source, R.id.ll_choose_circle, "field 'll_choose_circle'", LinearLayout.class);
    target.tv_choose_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_choose_circle_name, "field 'tv_choose_circle_name'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title_circle_article, "field 'etTitle'", EditText.class);
    // EditorWebView and, at the end, KeyboardLayout are the app's own view classes; the layout
    // must declare these types or subclasses of them.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_circle_state, "field 'webView'", EditorWebView.class);
    target.overtext = Utils.findRequiredViewAsType(source, R.id.overtext, "field 'overtext'", TextView.class);
    target.tvDraftCount = Utils.findRequiredViewAsType(source, R.id.tv_draft_count_circle, "field 'tvDraftCount'", TextView.class);
    target.tvTopicWarm = Utils.findRequiredViewAsType(source, R.id.tv_topic_warm_content, "field 'tvTopicWarm'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_article_circle, "field 'radioGroup'", RadioGroup.class);
    target.iv_bold = Utils.findRequiredViewAsType(source, R.id.iv_bold, "field 'iv_bold'", ImageView.class);
    target.iv_color = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'iv_color'", ImageView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.iv_at = Utils.findRequiredViewAsType(source, R.id.iv_at, "field 'iv_at'", ImageView.class);
    target.iv_link = Utils.findRequiredViewAsType(source, R.id.iv_link, "field 'iv_link'", ImageView.class);
    target.iv_pdf = Utils.findRequiredViewAsType(source, R.id.iv_pdf, "field 'iv_pdf'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.iv_pay_topic = Utils.findRequiredViewAsType(source, R.id.iv_pay_topic, "field 'iv_pay_topic'", ImageView.class);
    target.iv_circle_back = Utils.findRequiredViewAsType(source, R.id.iv_circle_back, "field 'iv_circle_back'", ImageView.class);
    target.iv_circle_forward = Utils.findRequiredViewAsType(source, R.id.iv_circle_forward, "field 'iv_circle_forward'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_wordsize, "field 'recyclerView2'", RecyclerView.class);
    target.iv_word = Utils.findRequiredViewAsType(source, R.id.iv_word, "field 'iv_word'", ImageView.class);
    target.onepart = Utils.findRequiredViewAsType(source, R.id.onepart, "field 'onepart'", LinearLayout.class);
    target.bottom_part = Utils.findRequiredViewAsType(source, R.id.bottom_part, "field 'bottom_part'", LinearLayout.class);
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.conversation_keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the field can be cleared at once while the local still
    // reaches the activity's views below.
    SendCircleArticleActivity target = this.target;
    // A second call finds null and throws, so unbind must follow a binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null the view tree is no longer held through the activity; activity
    // code that touches them after unbind sees null.
    target.llContainer = null;
    target.tvBack = null;
    target.tvToolName = null;
    target.tvSaveDraftTitle = null;
    target.tvConfirm = null;
    target.rlPriceContent = null;
    target.tvPrice = null;
    target.ivDeletePrice = null;
    target.ll_choose_circle = null;
    target.tv_choose_circle_name = null;
    target.etTitle = null;
    target.webView = null;
    target.overtext = null;
    target.tvDraftCount = null;
    target.tvTopicWarm = null;
    target.radioGroup = null;
    target.iv_bold = null;
    target.iv_color = null;
    target.iv_header = null;
    target.iv_photo = null;
    target.iv_at = null;
    target.iv_link = null;
    target.iv_pdf = null;
    target.iv_video = null;
    target.iv_pay_topic = null;
    target.iv_circle_back = null;
    target.iv_circle_forward = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.iv_word = null;
    target.onepart = null;
    target.bottom_part = null;
    target.keyboardLayout = null;
  }
}
