/*
 * Binds the views of a second circle post editor to the fields of SendCircleStateActivity and
 * clears them again. It follows the same pattern as the article editor's binding and shares many
 * of its ids. It binds no title field, formatting icons or word-size list, and instead binds
 * separate RecyclerViews for images and videos. Each found view goes into a package-visible field
 * of the activity, and unbind nulls every one of them, once per binding.
 */
package com.obtetix.mindcherish.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.webview.editor.EditorWebView;
import com.obtetix.mindcherish.webviewcache.keyboard.KeyboardLayout;

public class SendCircleStateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as released.
   */
  private SendCircleStateActivity target;

  @UiThread
  public SendCircleStateActivity_ViewBinding(SendCircleStateActivity target) {
    // Uses the window's decor view as the search root, which requires setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCircleStateActivity_ViewBinding(SendCircleStateActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source, with the quoted
    // field name in the message, and fails the cast if the view has another type.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container_send_circle, "field 'llContainer'", LinearLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvToolName = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'tvToolName'", TextView.class);
    target.tvSaveDraftTitle = Utils.findRequiredViewAsType(source, R.id.tv_draft_save_title_send_circle, "field 'tvSaveDraftTitle'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.rlPriceContent = Utils.findRequiredViewAsType(source, R.id.ll_price_content, "field 'rlPriceContent'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPrice'", TextView.class);
    target.ivDeletePrice = Utils.findRequiredViewAsType(source, R.id.iv_delete_price_content, "field 'ivDeletePrice'", ImageView.class);
    target.ll_choose_circle = Utils.findRequiredViewAsType(source, R.id.ll_choose_circle, "field 'll_choose_circle'", LinearLayout.class);
    target.tv_choose_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_choose_circle_name, "field 'tv_choose_circle_name'", TextView.class);
    // Uses the same webview_circle_state id as the article editor, so each layout must keep an
    // EditorWebView under that id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_circle_state, "field 'webView'", EditorWebView.class);
    // Images and videos come from different ids, but both are plain RecyclerViews, so swapping the
    // ids in the layout would bind each field to the other list without any error.
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.circle_image_recycler, "field 'recyclerViewImg'", RecyclerView.class);
    target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.circle_video_recycler, "field 'recyclerViewVideo'", RecyclerView.class);
    target.tvDraftCount = Utils.findRequiredViewAsType(source, R.id.tv_draft_count_circle, "field 'tvDraftCount'", TextView.class);
    target.tvTopicWarm = Utils.findRequiredViewAsType(source, R.id.tv_topic_warm_content, "field 'tvTopicWarm'", TextView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.iv_at = Utils.findRequiredViewAsType(source, R.id.iv_at, "field 'iv_at'", ImageView.class);
    target.iv_link = Utils.findRequiredViewAsType(source, R.id.iv_link, "field 'iv_link'", ImageView.class);
    target.iv_pdf = Utils.findRequiredViewAsType(source, R.id.iv_pdf, "field 'iv_pdf'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.iv_pay_topic = Utils.findRequiredViewAsType(source, R.id.iv_pay_topic, "field 'iv_pay_topic'", ImageView.class);
    target.iv_circle_back = Utils.findRequiredViewAsType(source, R.id.iv_circle_back, "field 'iv_circle_back'", ImageView.class);
    target.iv_circle_forward = Utils.findRequiredViewAsType(source, R.id.iv_circle_forward, "field 'iv_circle_forward'", ImageView.class);
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.conversation_keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCircleStateActivity target = this.target;
    // Throws on a repeated unbind, so the owner must call it only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding the view tree; later uses of these fields
    // in the activity see null.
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
    target.webView = null;
    target.recyclerViewImg = null;
    target.recyclerViewVideo = null;
    target.tvDraftCount = null;
    target.tvTopicWarm = null;
    target.iv_photo = null;
    target.iv_at = null;
    target.iv_link = null;
    target.iv_pdf = null;
    target.iv_video = null;
    target.iv_pay_topic = null;
    target.iv_circle_back = null;
    target.iv_circle_forward = null;
    target.keyboardLayout = null;
  }
}
