/*
 * Styles a row of up to five RadioButtons so the one picked by mPosition looks selected and the
 * rest look unselected. A selected button gets shape_bg_15_primary with a text color chosen by
 * style; an unselected one gets shape_bg_15_f7, usually with _999999 text. The style strings let
 * several screens share this method, and MY_CIRCLE_TRENDS_STYLE changes colors only when position
 * 4 is chosen. All styling sits behind a JELLY_BEAN check, since View.setBackground(Drawable)
 * exists only from that API level.
 */
package com.obtetix.mindcherish.activity.my.helper;

import android.content.Context;
import android.os.Build;
import android.widget.RadioButton;

import com.obtetix.mindcherish.R;

public class MyInviteHelper {
    /**
     * 收藏的直播
     */
    public static final String LIVE_STYLE = "live_style";
    /**
     * 我的圈子的动态
     */
    public static final String MY_CIRCLE_TRENDS_STYLE = "my_circle_trends_style";
    /**
     * 我的邀约
     */
    public static final String MY_INVITE_STYLE = "my_invite_style";

    /**
     * 设置选中字体和背景
     */
   public static void setBgAndTextColor(String mStyle,int mPosition,Context context,RadioButton rb_invite_pubish,RadioButton rb_invite_recive,RadioButton rb_invite_refused,RadioButton rb_invite_canleded,RadioButton rb_invite_success){
        // Positions map to buttons in parameter order: 4 is rb_invite_success, 3 is
        // rb_invite_canleded, 2 is rb_invite_refused and 1 is rb_invite_recive. Any other value,
        // such as 0, 5 or -1, selects rb_invite_pubish.
        if (mPosition == 4) {
            // Below JELLY_BEAN nothing is styled, because setBackground(Drawable) is not available
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Each button is optional: a null reference is skipped, so callers may pass null
                // for buttons they lack.
                if (rb_invite_pubish != null) {
                    rb_invite_pubish.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                    // Only in position 4 does MY_CIRCLE_TRENDS_STYLE darken the unselected
                    // buttons' text to _323232. LIVE_STYLE, MY_INVITE_STYLE and any other value
                    // keep _999999.
                    if (MY_CIRCLE_TRENDS_STYLE.equals(mStyle)) {
                        rb_invite_pubish.setTextColor(context.getResources().getColor(R.color._323232));
                    } else {
                        rb_invite_pubish.setTextColor(context.getResources().getColor(R.color._999999));
                    }
                }
                if (rb_invite_recive != null) {
                    rb_invite_recive.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                    if (MY_CIRCLE_TRENDS_STYLE.equals(mStyle)) {
                        rb_invite_recive.setTextColor(context.getResources().getColor(R.color._323232));
                    } else {
                        rb_invite_recive.setTextColor(context.getResources().getColor(R.color._999999));
                    }
                }
                if (rb_invite_refused != null) {
                    rb_invite_refused.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                    if (MY_CIRCLE_TRENDS_STYLE.equals(mStyle)) {
                        rb_invite_refused.setTextColor(context.getResources().getColor(R.color._323232));
                    } else {
                        rb_invite_refused.setTextColor(context.getResources().getColor(R.color._999999));
                    }
                }
                if (rb_invite_canleded != null) {
                    rb_invite_canleded.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                    if (MY_CIRCLE_TRENDS_STYLE.equals(mStyle)) {
                        rb_invite_canleded.setTextColor(context.getResources().getColor(R.color._323232));
                    } else {
                        rb_invite_canleded.setTextColor(context.getResources().getColor(R.color._999999));
                    }
                }
                if (rb_invite_success != null) {
                    // The selected text color has three cases here. LIVE_STYLE gives _323220,
                    // MY_CIRCLE_TRENDS_STYLE gives _323232, and anything else gives white. Because
                    // the constant is the receiver of equals, a null mStyle is allowed and counts
                    // as "anything else".
                    rb_invite_success.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_primary));
                    if (LIVE_STYLE.equals(mStyle)) {
                        rb_invite_success.setTextColor(context.getResources().getColor(R.color._323220));
                    } else if (MY_CIRCLE_TRENDS_STYLE.equals(mStyle)) {
                        rb_invite_success.setTextColor(context.getResources().getColor(R.color._323232));
                    }else {
                        rb_invite_success.setTextColor(context.getResources().getColor(R.color.white));
                    }
                }
            }
        } else if (mPosition == 3) {
            // Position 3 selects rb_invite_canleded. Every other button gets shape_bg_15_f7 and
            // _999999 whatever the style, because the style only matters for the selected button
            // outside position 4.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (rb_invite_pubish != null) {
                    rb_invite_pubish.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                    rb_invite_pubish.setTextColor(context.getResources().getColor(R.color._999999));
                }
                if (rb_invite_recive != null) {
                    rb_invite_recive.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                    rb_invite_recive.setTextColor(context.getResources().getColor(R.color._999999));
                }
                if (rb_invite_refused != null) {
                    rb_invite_refused.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                    rb_invite_refused.setTextColor(context.getResources().getColor(R.color._999999));
                }
                if (rb_invite_canleded != null) {
                    rb_invite_canleded.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_primary));
                    // LIVE_STYLE gives _323220 and every other style gives white. Unlike position
                    // 4, MY_CIRCLE_TRENDS_STYLE gets white here.
                    if (LIVE_STYLE.equals(mStyle)) {
                        rb_invite_canleded.setTextColor(context.getResources().getColor(R.color._323220));
                    } else {
                        rb_invite_canleded.setTextColor(context.getResources().getColor(R.color.white));
                    }
                }
                if (rb_invite_success != null) {
                    rb_invite_success.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                    rb_invite_success.setTextColor(context.getResources().getColor(R.color._999999));
                }
            }
        } else if (mPosition == 2) {
            // Position 2 selects rb_invite_refused, following the same rules as position 3.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (rb_invite_pubish != null) {
                    rb_invite_pubish.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                    rb_invite_pubish.setTextColor(context.getResources().getColor(R.color._999999));
                }
                if (rb_invite_recive != null) {
                    rb_invite_recive.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                    rb_invite_recive.setTextColor(context.getResources().getColor(R.color._999999));
                }
                if (rb_invite_refused != null) {
                    rb_invite_refused.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_primary));
                    // Same two-way color choice as in position 3: _323220 for LIVE_STYLE, white
                    // for anything else.
                    if (LIVE_STYLE.equals(mStyle)) {
                        rb_invite_refused.setTextColor(context.getResources().getColor(R.color._323220));
                    } else {
                        rb_invite_refused.setTextColor(context.getResources().getColor(R.color.white));
                    }
                }
                if (rb_invite_canleded != null) {
                    rb_invite_canleded.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                    rb_invite_canleded.setTextColor(context.getResources().getColor(R.color._999999));
                }
                if (rb_invite_success != null) {
                    rb_invite_success.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                    rb_invite_success.setTextColor(context.getResources().getColor(R.color._999999));
                }
            }
        } else if (mPosition == 1) {
            // Position 1 selects rb_invite_recive, again with a style-independent unselected look
            // for the other four.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (rb_invite_pubish != null) {
                    rb_invite_pubish.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                    rb_invite_pubish.setTextColor(context.getResources().getColor(R.color._999999));
                }
                if (rb_invite_recive != null) {
                    rb_invite_recive.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_primary));
                    // Same two-way color choice for the selected button.
                    if (LIVE_STYLE.equals(mStyle)) {
                        rb_invite_recive.setTextColor(context.getResources().getColor(R.color._323220));
                    } else {
                        rb_invite_recive.setTextColor(context.getResources().getColor(R.color.white));
                    }
                }
                if (rb_invite_refused != null) {
                    rb_invite_refused.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                    rb_invite_refused.setTextColor(context.getResources().getColor(R.color._999999));
                }
                if (rb_invite_canleded != null) {
                    rb_invite_canleded.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                    rb_invite_canleded.setTextColor(context.getResources().getColor(R.color._999999));
                }
                if (rb_invite_success != null) {
                    rb_invite_success.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                    rb_invite_success.setTextColor(context.getResources().getColor(R.color._999999));
                }
            }
        } else {
            // The default branch gives rb_invite_pubish the selected look. For example, mPosition
            // 0 with MY_INVITE_STYLE gives it shape_bg_15_primary and white text, and in that case
            // the other four get shape_bg_15_f7 with _999999.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (rb_invite_pubish != null) {
                    rb_invite_pubish.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_primary));
                    // LIVE_STYLE gives _323220 and every other style gives white, matching
                    // positions 1 to 3.
                    if (LIVE_STYLE.equals(mStyle)) {
                        rb_invite_pubish.setTextColor(context.getResources().getColor(R.color._323220));
                    } else {
                        rb_invite_pubish.setTextColor(context.getResources().getColor(R.color.white));
                    }
                    if (rb_invite_recive != null) {
                        rb_invite_recive.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                        rb_invite_recive.setTextColor(context.getResources().getColor(R.color._999999));
                    }
                    if (rb_invite_refused != null) {
                        rb_invite_refused.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                        rb_invite_refused.setTextColor(context.getResources().getColor(R.color._999999));
                    }
                    if (rb_invite_canleded != null) {
                        rb_invite_canleded.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                        rb_invite_canleded.setTextColor(context.getResources().getColor(R.color._999999));
                    }
                    if (rb_invite_success != null) {
                        rb_invite_success.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_15_f7));
                        rb_invite_success.setTextColor(context.getResources().getColor(R.color._999999));
                    }
                }
            }
        }
    }
}
