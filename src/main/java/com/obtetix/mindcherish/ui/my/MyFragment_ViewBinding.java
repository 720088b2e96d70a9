/*
 * Connects a MyFragment to the views of its inflated layout and sends their clicks to the
 * fragment. The constructor looks up each view by resource id in the source view, stores the typed
 * view in a field of the fragment, and gives 25 of them a listener that calls the fragment's
 * onViewClicked with the tapped view. The binding keeps its own reference to each clickable view.
 * unbind later uses those references to remove the listeners, after it has cleared the fragment's
 * view fields. The constructor must run first, because unbind throws if the binding has no target.
 */
package com.obtetix.mindcherish.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.custom.BannerIndicator;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and call unbind when its
 * views are torn down.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null; unbind uses that
   * null to detect a second call.
   */
  private MyFragment target;

  /**
   * Each field holds a view that got a click listener in the constructor, so unbind can detach the
   * listener even after the fragment's own field is nulled. Views bound only for a click, such as
   * my_info, exist in the fragment only through these fields.
   */
  private View headClickView;
  private View tvNameClickView;
  private View tvPositionClickView;
  private View tvWeishimingClickView;
  private View tvTipsClickView;
  private View ivDeleteClickView;
  private View rlCreateCenterClickView;
  private View rlBuyCenterClickView;
  private View llAttentionMyClickView;
  private View llFansMyClickView;
  private View llFavoriteMyClickView;
  private View llHistoryMyClickView;
  private View tvPermissionManagerClickView;
  private View tvInvoiceManagerClickView;
  private View tvKefuChatClickView;
  private View tvInviteFriendClickView;
  private View loginPartClickView;
  private View myInfoClickView;
  private View ivMyScaningClickView;
  private View ivMySettingClickView;
  private View rlMessageRightClickView;
  private View myWalletClickView;
  private View llOverageMyClickView;
  private View llProfitMyClickView;
  private View llCouponMyClickView;

  /**
   * Must run on the UI thread, because it touches views and sets listeners. source must be the
   * root that contains every id listed here: a missing id fails the whole bind at that line, and
   * the views bound before it are kept.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts it to the given class; if
    // tv_message_count were missing or not a TextView, it would throw, with the quoted description
    // in the message.
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    // Reused for every clickable view, so each listener and ...ClickView field must be set before
    // the next lookup overwrites it.
    View view;
    // Clickable views take two steps: an untyped lookup first, so the same View object can be both
    // cast into the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_my_head, "field 'head' and method 'onViewClicked'");
    // castView throws if the view found under R.id.iv_my_head is not an ImageView, so the layout
    // type and the field type must agree.
    target.head = Utils.castView(view, R.id.iv_my_head, "field 'head'", ImageView.class);
    // Keeps the untyped reference that unbind uses to remove this listener; target.head itself is
    // already null by then.
    headClickView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so two fast taps
    // reach onViewClicked once. Every clickable view here shares this behavior.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 25 listeners call the same method with the clicked view, so onViewClicked must tell
        // them apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_name_tv, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.my_name_tv, "field 'tvName'", TextView.class);
    tvNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These count and icon views get no listener; they are only assigned, so the fragment can
    // update their text or image.
    target.tvRechargeCount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_count, "field 'tvRechargeCount'", TextView.class);
    target.tvProfitCount = Utils.findRequiredViewAsType(source, R.id.tv_profit_count, "field 'tvProfitCount'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.ivVIcon = Utils.findRequiredViewAsType(source, R.id.my_v_icon, "field 'ivVIcon'", ImageView.class);
    // The field name tvPosition does not match the id my_center; the id decides which view is
    // bound. A rename must keep the field, the id and the description string in agreement.
    view = Utils.findRequiredView(source, R.id.my_center, "field 'tvPosition' and method 'onViewClicked'");
    target.tvPosition = Utils.castView(view, R.id.my_center, "field 'tvPosition'", TextView.class);
    tvPositionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_weishiming, "field 'tvWeishiming' and method 'onViewClicked'");
    target.tvWeishiming = Utils.castView(view, R.id.my_center_weishiming, "field 'tvWeishiming'", TextView.class);
    tvWeishimingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tips_of_bind_wechat, "field 'tvTips' and method 'onViewClicked'");
    target.tvTips = Utils.castView(view, R.id.my_tips_of_bind_wechat, "field 'tvTips'", TextView.class);
    tvTipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete icon and the tip text are separate click targets inside the container bound next.
    // onViewClicked therefore receives a different View for each of them, even though both belong
    // to the same tip.
    view = Utils.findRequiredView(source, R.id.iv_delete_my_tips_of_bind_wechat, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete_my_tips_of_bind_wechat, "field 'ivDelete'", ImageView.class);
    ivDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is bound without a click handler, so a tap on its padding, outside both
    // children, reaches no listener here.
    target.llContainerBindWeChat = Utils.findRequiredViewAsType(source, R.id.ll_my_tips_of_bind_wechat, "field 'llContainerBindWeChat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_create_center, "field 'rl_create_center' and method 'onViewClicked'");
    target.rl_create_center = Utils.castView(view, R.id.rl_create_center, "field 'rl_create_center'", RelativeLayout.class);
    rlCreateCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_create_center_dot = Utils.findRequiredViewAsType(source, R.id.iv_create_center_dot, "field 'iv_create_center_dot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy_center, "field 'rl_buy_center' and method 'onViewClicked'");
    target.rl_buy_center = Utils.castView(view, R.id.rl_buy_center, "field 'rl_buy_center'", RelativeLayout.class);
    rlBuyCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention_my, "field 'll_attention_my' and method 'onViewClicked'");
    target.ll_attention_my = Utils.castView(view, R.id.ll_attention_my, "field 'll_attention_my'", LinearLayout.class);
    llAttentionMyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_attention_my = Utils.findRequiredViewAsType(source, R.id.tv_attention_my, "field 'tv_attention_my'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans_my, "field 'll_fans_my' and method 'onViewClicked'");
    target.ll_fans_my = Utils.castView(view, R.id.ll_fans_my, "field 'll_fans_my'", LinearLayout.class);
    llFansMyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_fans_my = Utils.findRequiredViewAsType(source, R.id.tv_fans_my, "field 'tv_fans_my'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_favorite_my, "field 'll_favorite_my' and method 'onViewClicked'");
    target.ll_favorite_my = Utils.castView(view, R.id.ll_favorite_my, "field 'll_favorite_my'", LinearLayout.class);
    llFavoriteMyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_favorite_my = Utils.findRequiredViewAsType(source, R.id.tv_favorite_my, "field 'tv_favorite_my'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_history_my, "field 'll_history_my' and method 'onViewClicked'");
    target.ll_history_my = Utils.castView(view, R.id.ll_history_my, "field 'll_history_my'", LinearLayout.class);
    llHistoryMyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_history_my = Utils.findRequiredViewAsType(source, R.id.tv_history_my, "field 'tv_history_my'", TextView.class);
    target.ll_banner_my = Utils.findRequiredViewAsType(source, R.id.ll_banner_my, "field 'll_banner_my'", LinearLayout.class);
    // Banner comes from the com.youth.banner library. The id roll_pager2 is bound to mVPager, and
    // the id item_notice_num2 below is bound to a custom BannerIndicator.
    target.mVPager = Utils.findRequiredViewAsType(source, R.id.roll_pager2, "field 'mVPager'", Banner.class);
    target.mItemNoticeNum = Utils.findRequiredViewAsType(source, R.id.item_notice_num2, "field 'mItemNoticeNum'", BannerIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_permission_manager, "field 'tv_permission_manager' and method 'onViewClicked'");
    target.tv_permission_manager = Utils.castView(view, R.id.tv_permission_manager, "field 'tv_permission_manager'", TextView.class);
    tvPermissionManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_manager, "field 'tv_invoice_manager' and method 'onViewClicked'");
    target.tv_invoice_manager = Utils.castView(view, R.id.tv_invoice_manager, "field 'tv_invoice_manager'", TextView.class);
    tvInvoiceManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_help_center and tv_attention_public, below, are bound as plain fields with no listener. A
    // tap on either one does not reach onViewClicked from this binding.
    target.tv_help_center = Utils.findRequiredViewAsType(source, R.id.tv_help_center, "field 'tv_help_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu_chat, "field 'tv_kefu_chat' and method 'onViewClicked'");
    target.tv_kefu_chat = Utils.castView(view, R.id.tv_kefu_chat, "field 'tv_kefu_chat'", TextView.class);
    tvKefuChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_attention_public = Utils.findRequiredViewAsType(source, R.id.tv_attention_public, "field 'tv_attention_public'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'tv_invite_friend' and method 'onViewClicked'");
    target.tv_invite_friend = Utils.castView(view, R.id.tv_invite_friend, "field 'tv_invite_friend'", TextView.class);
    tvInviteFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nickname_part has no listener, while login_part next to it is clickable. A click handler for
    // the nickname area must be set somewhere other than this constructor.
    target.nickname_part = Utils.findRequiredViewAsType(source, R.id.nickname_part, "field 'nickname_part'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_part, "field 'login_part' and method 'onViewClicked'");
    target.login_part = Utils.castView(view, R.id.login_part, "field 'login_part'", LinearLayout.class);
    loginPartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound only for clicks. The description names just the method, no
    // fragment field receives them, and their ...ClickView field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.my_info, "method 'onViewClicked'");
    myInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_scaning, "method 'onViewClicked'");
    ivMyScaningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_setting, "method 'onViewClicked'");
    ivMySettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_right, "method 'onViewClicked'");
    rlMessageRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet, "method 'onViewClicked'");
    myWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_overage_my, "method 'onViewClicked'");
    llOverageMyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profit_my, "method 'onViewClicked'");
    llProfitMyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup. If every id above resolved, the fragment has 34 view fields set and 25 views
    // with listeners.
    view = Utils.findRequiredView(source, R.id.ll_coupon_my, "method 'onViewClicked'");
    llCouponMyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local variable before clearing the field, so the fragment can still
    // be reached while its views are nulled below.
    MyFragment target = this.target;
    // A second unbind finds target null and throws. With the order above, a call after a
    // successful unbind fails here and not with a NullPointerException on a ...ClickView field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so even if a later line threw, the binding would already
    // count as released.
    this.target = null;

    // Nulls all 34 view fields the constructor set, so the fragment no longer holds the old view
    // tree. Code in the fragment that reads these fields after unbind gets null.
    target.tv_message_count = null;
    target.head = null;
    target.tvName = null;
    target.tvRechargeCount = null;
    target.tvProfitCount = null;
    target.tvCouponCount = null;
    target.ivVIcon = null;
    target.tvPosition = null;
    target.tvWeishiming = null;
    target.tvTips = null;
    target.ivDelete = null;
    target.llContainerBindWeChat = null;
    target.rl_create_center = null;
    target.iv_create_center_dot = null;
    target.rl_buy_center = null;
    target.ll_attention_my = null;
    target.tv_attention_my = null;
    target.ll_fans_my = null;
    target.tv_fans_my = null;
    target.ll_favorite_my = null;
    target.tv_favorite_my = null;
    target.ll_history_my = null;
    target.tv_history_my = null;
    target.ll_banner_my = null;
    target.mVPager = null;
    target.mItemNoticeNum = null;
    target.tv_permission_manager = null;
    target.tv_invoice_manager = null;
    target.tv_help_center = null;
    target.tv_kefu_chat = null;
    target.tv_attention_public = null;
    target.tv_invite_friend = null;
    target.nickname_part = null;
    target.login_part = null;

    // Setting the listener to null breaks the link from each view back to the anonymous listener,
    // and through it to the fragment. Nulling the field then drops the binding's own reference to
    // the view.
    headClickView.setOnClickListener(null);
    headClickView = null;
    tvNameClickView.setOnClickListener(null);
    tvNameClickView = null;
    tvPositionClickView.setOnClickListener(null);
    tvPositionClickView = null;
    tvWeishimingClickView.setOnClickListener(null);
    tvWeishimingClickView = null;
    tvTipsClickView.setOnClickListener(null);
    tvTipsClickView = null;
    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;
    rlCreateCenterClickView.setOnClickListener(null);
    rlCreateCenterClickView = null;
    rlBuyCenterClickView.setOnClickListener(null);
    rlBuyCenterClickView = null;
    llAttentionMyClickView.setOnClickListener(null);
    llAttentionMyClickView = null;
    llFansMyClickView.setOnClickListener(null);
    llFansMyClickView = null;
    llFavoriteMyClickView.setOnClickListener(null);
    llFavoriteMyClickView = null;
    llHistoryMyClickView.setOnClickListener(null);
    llHistoryMyClickView = null;
    tvPermissionManagerClickView.setOnClickListener(null);
    tvPermissionManagerClickView = null;
    tvInvoiceManagerClickView.setOnClickListener(null);
    tvInvoiceManagerClickView = null;
    tvKefuChatClickView.setOnClickListener(null);
    tvKefuChatClickView = null;
    tvInviteFriendClickView.setOnClickListener(null);
    tvInviteFriendClickView = null;
    loginPartClickView.setOnClickListener(null);
    loginPartClickView = null;
    // The click-only views, from my_info onward, are cleared the same way. They have no fragment
    // field, so this is the only place where their listeners are removed.
    myInfoClickView.setOnClickListener(null);
    myInfoClickView = null;
    ivMyScaningClickView.setOnClickListener(null);
    ivMyScaningClickView = null;
    ivMySettingClickView.setOnClickListener(null);
    ivMySettingClickView = null;
    rlMessageRightClickView.setOnClickListener(null);
    rlMessageRightClickView = null;
    myWalletClickView.setOnClickListener(null);
    myWalletClickView = null;
    llOverageMyClickView.setOnClickListener(null);
    llOverageMyClickView = null;
    llProfitMyClickView.setOnClickListener(null);
    llProfitMyClickView = null;
    // These pairs assume each ...ClickView is non-null, which holds only when the constructor
    // completed. The target check above stops a repeat call before it reaches this code.
    llCouponMyClickView.setOnClickListener(null);
    llCouponMyClickView = null;
  }
}
