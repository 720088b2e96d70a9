/*
 * Static helpers for the creation center and the follow-up question screen. getLabelName and
 * getLabelTag map resource tab titles both ways to nine fixed tags. setCreateTag stores the
 * selected tab's tag in MindApplication, and getTabPos reads it back to restore that tab.
 * getSkipTabPos picks a tab from a passed tag, and getCreateRequestUrl picks a list endpoint from
 * a title. The other methods toggle views for read counts, circle ownership, expiry text and the
 * follow-up send button, or show a one-button notice dialog. The only shared value is the tag held
 * by MindApplication.
 */
package com.obtetix.mindcherish.ui.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.custom.dialog.CommomDialog;

public class CreateHelper {
    //设置文章阅读量
    public static void setArticleAccessAmount(Context mContext, int access_amount, TextView tv_access_amount) {
        // Both branches leave the view visible. Zero or a negative amount prints "0 阅读", while a
        // positive one is formatted by NormalUtils.getStringNumberByZl.
        if (access_amount > 0) {
            tv_access_amount.setVisibility(View.VISIBLE);
            tv_access_amount.setText(NormalUtils.getStringNumberByZl(access_amount) + " 阅读");
        } else {
            tv_access_amount.setVisibility(View.VISIBLE);
            tv_access_amount.setText("0 阅读");
        }
    }

    //设置文章归属于那个圈子
    public static void setOwnerCircle(Context mContext, String owner_circle, LinearLayout ll_from_circle, TextView tv_circle_name) {
        // A null or empty circle hides the whole row; otherwise the name gets a leading space
        // before it is shown.
        if (!TextUtils.isEmpty(owner_circle)) {
            ll_from_circle.setVisibility(View.VISIBLE);
            tv_circle_name.setText(" " + owner_circle);
        } else {
            ll_from_circle.setVisibility(View.GONE);
        }
    }

    //根据当前tab保存创建标签
    public static void setCreateTag(Activity mActivity, String[] mTitles, int tabPos) {

        // Titles are compared with resource strings, so matching follows the current locale's
        // text. tabPos must be a valid index into mTitles, and a title matching none of the nine
        // leaves the stored tag unchanged.
        if (mActivity.getResources().getString(R.string.create_answer).equals(mTitles[tabPos])) {
            MindApplication.getInstance().setCreateTag("answer");
        } else if (mActivity.getResources().getString(R.string.create_ask).equals(mTitles[tabPos])) {
            MindApplication.getInstance().setCreateTag("question");
        } else if (mActivity.getResources().getString(R.string.create_circle).equals(mTitles[tabPos])) {
            MindApplication.getInstance().setCreateTag("circle");
        } else if (mActivity.getResources().getString(R.string.create_circle_dynamic).equals(mTitles[tabPos])) {
            MindApplication.getInstance().setCreateTag("dynamic");
        } else if (mActivity.getResources().getString(R.string.create_article).equals(mTitles[tabPos])) {
            MindApplication.getInstance().setCreateTag("article");
        } else if (mActivity.getResources().getString(R.string.create_live).equals(mTitles[tabPos])) {
            MindApplication.getInstance().setCreateTag("live");
        } else if (mActivity.getResources().getString(R.string.create_course).equals(mTitles[tabPos])) {
            MindApplication.getInstance().setCreateTag("course");
        } else if (mActivity.getResources().getString(R.string.create_collection).equals(mTitles[tabPos])) {
            MindApplication.getInstance().setCreateTag("collection");
        } else if (mActivity.getResources().getString(R.string.create_activity).equals(mTitles[tabPos])) {
            MindApplication.getInstance().setCreateTag("activity");
        }
    }

    public static int getSkipTabPos(Activity mActivity, String[] mTitles, String label) {
        int pos = 0;
        // The tag is turned into its title and the first tab with that title is returned; for
        // example, label "live" with titles [article, live] returns 1. A null or empty label, an
        // unknown tag (which maps to "") or a title not in mTitles all return 0.
        if (!TextUtils.isEmpty(label)) {
            for (int i = 0; i < mTitles.length; i++) {
                if (mTitles[i].equals(getLabelName(mActivity, label))) {
                    return i;
                }
            }
        }
        return pos;
    }

    public static void setBottomAskBtnVisible(Context mContext, String label, RelativeLayout rl_bottom_container) {
        // Only the label from_ucenter hides the bottom bar; null, empty or any other label shows
        // it.
        if (!TextUtils.isEmpty(label) && label.equals("from_ucenter")) {
            rl_bottom_container.setVisibility(View.GONE);
        } else {
            rl_bottom_container.setVisibility(View.VISIBLE);
        }
    }

    //获取请求路径
    public static String getCreateRequestUrl(Activity mActivity, String mTitle) {
        // The path starts empty, so an unmatched title yields the bare Url.logURL. The answer and
        // ask tabs share the same question-list path.
        String logUrl = "";
        if (mActivity.getResources().getString(R.string.create_answer).equals(mTitle)) {
            logUrl = "/v1/expertquestion/lists";
        } else if (mActivity.getResources().getString(R.string.create_ask).equals(mTitle)) {
            logUrl = "/v1/expertquestion/lists";
        } else if (mActivity.getResources().getString(R.string.create_circle).equals(mTitle)) {
            logUrl = "/v1/circle_user/circles";
        } else if (mActivity.getResources().getString(R.string.create_circle_dynamic).equals(mTitle)) {
            logUrl = "/v1/circle_dynamic/lists";
        } else if (mActivity.getResources().getString(R.string.create_article).equals(mTitle)) {
            logUrl = "/v1/article/lists";
        } else if (mActivity.getResources().getString(R.string.create_live).equals(mTitle)) {
            logUrl = "/v1/live/lists";
        } else if (mActivity.getResources().getString(R.string.create_course).equals(mTitle)) {
            logUrl = "/v1/course/lists";
        } else if (mActivity.getResources().getString(R.string.create_collection).equals(mTitle)) {
            logUrl = "/v1/collection/lists";
        } else if (mActivity.getResources().getString(R.string.create_activity).equals(mTitle)) {
            logUrl = "/v1/activity/lists";
        }
        return Url.logURL + logUrl;
    }

    public static String getLabelName(Activity mActivity, String label) {
        String mTitle = "";
        // label is the receiver of equals, so a null label throws. An unknown tag gives an empty
        // title, which getSkipTabPos then fails to match.
        if (label.equals("answer")) {
            mTitle = mActivity.getResources().getString(R.string.create_answer);
        } else if (label.equals("question")) {
            mTitle = mActivity.getResources().getString(R.string.create_ask);
        } else if (label.equals("circle")) {
            mTitle = mActivity.getResources().getString(R.string.create_circle);
        } else if (label.equals("dynamic")) {
            mTitle = mActivity.getResources().getString(R.string.create_circle_dynamic);
        } else if (label.equals("article")) {
            mTitle = mActivity.getResources().getString(R.string.create_article);
        } else if (label.equals("live")) {
            mTitle = mActivity.getResources().getString(R.string.create_live);
        } else if (label.equals("course")) {
            mTitle = mActivity.getResources().getString(R.string.create_course);
        } else if (label.equals("collection")) {
            mTitle = mActivity.getResources().getString(R.string.create_collection);
        } else if (label.equals("activity")) {
            mTitle = mActivity.getResources().getString(R.string.create_activity);
        }
        return mTitle;
    }

    public static String getLabelTag(Activity mActivity, String label) {
        String mTitle = "";
        // This reverses getLabelName, and getTabPos relies on each title mapping back to the tag
        // setCreateTag stored. An unknown title yields "", and a null label throws.
        if (label.equals(mActivity.getResources().getString(R.string.create_answer))) {
            mTitle = "answer";
        } else if (label.equals(mActivity.getResources().getString(R.string.create_ask))) {
            mTitle = "question";
        } else if (label.equals(mActivity.getResources().getString(R.string.create_circle))) {
            mTitle = "circle";
        } else if (label.equals(mActivity.getResources().getString(R.string.create_circle_dynamic))) {
            mTitle = "dynamic";
        } else if (label.equals(mActivity.getResources().getString(R.string.create_article))) {
            mTitle = "article";
        } else if (label.equals(mActivity.getResources().getString(R.string.create_live))) {
            mTitle = "live";
        } else if (label.equals(mActivity.getResources().getString(R.string.create_course))) {
            mTitle = "course";
        } else if (label.equals(mActivity.getResources().getString(R.string.create_collection))) {
            mTitle = "collection";
        } else if (label.equals(mActivity.getResources().getString(R.string.create_activity))) {
            mTitle = "activity";
        }
        return mTitle;
    }


    public static int getTabPos(Activity mActivity, String[] mTitles) {
        int position = 0;
        // The tag saved by setCreateTag is compared with each title's tag, and the first match
        // wins; otherwise the result is 0, also when mTitles is null or empty. For example, tag
        // "course" with titles [answer, course] returns 1.
        String createTag = MindApplication.getInstance().getCreateTag();
        if (mTitles != null && mTitles.length > 0) {
            for (int i = 0; i < mTitles.length; i++) {
                if (createTag.equals(getLabelTag(mActivity, mTitles[i]))) {
                    return i;
                }
            }
        }
        return position;
    }

    //是否显示过期的文案
    public static void setExpireVisible(boolean isShowCountTime, LinearLayout ll_expire_container, LinearLayout ll_no_expire_container) {
        // Each call leaves exactly one of the two containers visible.
        if (isShowCountTime) {
            ll_expire_container.setVisibility(View.VISIBLE);
            ll_no_expire_container.setVisibility(View.GONE);
        } else {
            ll_expire_container.setVisibility(View.GONE);
            ll_no_expire_container.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置追问的按钮的状态和底部提示
     *
     * @param status
     * @param remind_time      不为空时不可再发送
     * @param tv_alarm_content
     * @param tv_send_ask
     */
    public static void setSendBtnStatus(Context mContext, String status, String remind_time, TextView tv_alarm_content, TextView tv_send_ask) {
        // Status "2" always shows the old-question notice; any other non-empty status shows the
        // ended text when remind_time is set and the waiting text otherwise. In both cases a
        // non-empty remind_time disables the button, so status "1" with a remind_time gives the
        // ended notice and a disabled button. An empty status enables it with the old-question
        // notice.
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("2")) {
                tv_alarm_content.setText(mContext.getResources().getString(R.string.change_expert_ask_old_question));
                if (!TextUtils.isEmpty(remind_time)) {
                    setSendBtnBg(mContext, tv_send_ask, false);
                } else {
                    setSendBtnBg(mContext, tv_send_ask, true);
                }
            } else {
                if (!TextUtils.isEmpty(remind_time)) {
                    tv_alarm_content.setText(mContext.getResources().getString(R.string.change_expert_ask_end));
                    setSendBtnBg(mContext, tv_send_ask, false);
                } else {
                    tv_alarm_content.setText(mContext.getResources().getString(R.string.change_expert_wait_ask_again));
                    setSendBtnBg(mContext, tv_send_ask, true);
                }
            }
        } else {
            setSendBtnBg(mContext, tv_send_ask, true);
            tv_alarm_content.setText(mContext.getResources().getString(R.string.change_expert_ask_old_question));
        }
    }

    private static void setSendBtnBg(Context mContext, TextView tv_send_ask, boolean isCanSend) {
        // Both branches set the same five properties: text, clickability, enabled state, color and
        // background. Calls can therefore switch the button either way without leftovers.
        if (isCanSend) {
            tv_send_ask.setText(mContext.getResources().getString(R.string.send_msg_alarm));
            tv_send_ask.setClickable(true);
            tv_send_ask.setEnabled(true);
            tv_send_ask.setTextColor(mContext.getResources().getColor(R.color._ed742e));
            tv_send_ask.setBackground(mContext.getResources().getDrawable(R.drawable.shape_16_ed742e));
        } else {
            tv_send_ask.setText(mContext.getResources().getString(R.string.send_msg_alarm_end));
            tv_send_ask.setClickable(false);
            tv_send_ask.setEnabled(false);
            tv_send_ask.setTextColor(mContext.getResources().getColor(R.color._999999));
            tv_send_ask.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_15_f7));
        }
    }

    /**
     * 追问完成后允许再次追问逻辑
     *
     * @param can_ask_again
     * @param qId
     * @param tip_msg
     * @param can_send
     */
    public static void setAskFinishedAgain(Context mContext, String can_ask_again, String qId, String tip_msg, String can_send, TextView tv_alarm_content, TextView tv_send_ask) {
        String msg = "";
        String btnTxt = "";
        // The checks run in priority order and the first hit wins: can_send "0", then a non-zero
        // qId, then a non-zero tip_msg, then can_ask_again "0". For example, can_send "1", qId
        // "0", tip_msg "" and can_ask_again "1" reach the last branch, the only one that also sets
        // a button label.
        if (!TextUtils.isEmpty(can_send) && can_send.equals("0")) {
            msg = mContext.getResources().getString(R.string.tv_invite_my_answer0_allow_asked);
        } else if (!TextUtils.isEmpty(qId) && !qId.equals("0")) {
            msg = mContext.getResources().getString(R.string.tv_invite_my_answer0_pid);
        } else if (!TextUtils.isEmpty(tip_msg) && !tip_msg.equals("0")) {
            msg = mContext.getResources().getString(R.string.tv_invite_my_answer0_addition_amount);
        } else if (!TextUtils.isEmpty(can_ask_again) && can_ask_again.equals("0")) {
            msg = mContext.getResources().getString(R.string.tv_invite_my_answer0_can_ask_again);
        } else {
            msg = mContext.getResources().getString(R.string.hint_of_ask_again);
            btnTxt = mContext.getResources().getString(R.string.ask_again_now);
        }
        tv_alarm_content.setText(msg);
        // The button shows only when it has a label, so each of the first four messages hides it.
        if (!TextUtils.isEmpty(btnTxt)) {
            tv_send_ask.setText(btnTxt);
            tv_send_ask.setVisibility(View.VISIBLE);
        } else {
            tv_send_ask.setVisibility(View.GONE);
        }
    }

    public static void showAnswerExpireWarmDialog(Context mContext, String title, String alarmTxt, String leftBtnTxt, int width) {
        // The listener dismisses only when confirm is true; a false confirm does nothing here.
        // title and the i-know label are applied to the built dialog before show().
        new CommomDialog(mContext, R.style.dialog, alarmTxt, leftBtnTxt, width, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                }
            }
        }).setTitle(title).setPositiveButton(mContext.getResources().getString(R.string.iknow)).show();
    }

}
