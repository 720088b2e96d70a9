/*
 * Formats message-page badges and names. setMsgData and setTvMsg both pass counts to setAmount,
 * which shows a number and its optional background only when the count is positive. setAmount also
 * caps the text at 99+. setSpanTvName colors the nickname part of a combined nickname-and-title
 * string.
 */
package com.obtetix.mindcherish.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.message.MessageUnReadBean;

/**
 * 消息页的未读数与名字显示
 */
public class MessageHelper {

    /**
     * 未读数：为空或为 0 时隐藏，超过 99 显示 99+
     */
    public static void setMsgData(String unread, TextView tvNum) {
        // Empty, blank or non-numeric input counts as 0 and hides the badge. For example, "abc"
        // gives 0, while " 120 " parses to 120 and shows 99+.
        int amount = 0;
        if (!TextUtils.isEmpty(unread)) {
            try {
                amount = Integer.parseInt(unread.trim());
            } catch (NumberFormatException e) {
                amount = 0;
            }
        }
        setAmount(amount, tvNum, null);
    }

    /**
     * 昵称用主色，后面接通知标题
     */
    public static void setSpanTvName(Context mContext, String nickName, String title, TextView tvName) {
        // A null nickname becomes empty, so the span covers 0 to 0 and no text is colored.
        String name = nickName != null ? nickName : "";
        SpannableString spannable = new SpannableString(name + (title != null ? title : ""));
        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.Primary)),
                0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvName.setText(spannable);
    }

    /**
     * @我、评论、点赞、打赏四类通知的未读数
     */
    public static void setTvMsg(Activity activity, MessageUnReadBean.DataBean rowsBean, View container,
                                TextView tvAtUser, TextView tvComment, TextView tvThumb, TextView tvAward,
                                ImageView ivAtUserBack, ImageView ivCommentBack, ImageView ivThumbBack, ImageView ivAwardBack) {
        // Without data nothing changes, and the container keeps whatever visibility it had.
        if (rowsBean == null) {
            return;
        }
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        setAmount(rowsBean.getAtuser_notification_amount(), tvAtUser, ivAtUserBack);
        setAmount(rowsBean.getComment_notification_amount(), tvComment, ivCommentBack);
        setAmount(rowsBean.getScore_notification_amount(), tvThumb, ivThumbBack);
        setAmount(rowsBean.getAward_notification_amount(), tvAward, ivAwardBack);
    }

    private static void setAmount(int amount, TextView tvNum, ImageView ivBack) {
        // Text is set even when hidden, so a zero count leaves "0" in the hidden view; views
        // passed as null are skipped.
        int visibility = amount > 0 ? View.VISIBLE : View.GONE;
        if (tvNum != null) {
            tvNum.setVisibility(visibility);
            // For example, 100 shows 99+, while 99 shows 99.
            tvNum.setText(amount > 99 ? "99+" : String.valueOf(amount));
        }
        if (ivBack != null) {
            ivBack.setVisibility(visibility);
        }
    }
}
