/*
 * Static helpers that bind purchase, circle-dynamic, course, live, activity and gift data onto
 * Android views, setting text, colours, drawables and visibility from raw server strings and
 * numbers. The class keeps no instance state. The only shared state is the public static pair
 * limitLine and solidNum, which setTextSpannableString uses to cut text before pinjieSpanStr
 * appends a clickable image label. getLabelName turns a type key into a localized label and
 * getRequestUrl maps that label to a list endpoint, so they are called in that order. Several
 * methods leave a view untouched for some inputs, so when a view is reused, callers that need a
 * fresh state must reset it first.
 */
package com.obtetix.mindcherish.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.adapter.Img_Name_Select_Bean;
import com.obtetix.mindcherish.activity.answer.adapter.NinePicturesAdapter;
import com.obtetix.mindcherish.activity.answer.adapter.NinePicturesAdapterV1;
import com.obtetix.mindcherish.activity.answer.helper.AnswerHelper;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;
import com.obtetix.mindcherish.classroom_course.adapter.SpacesItemDecorationV1;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.adapter.PDFItemAdapter;
import com.obtetix.mindcherish.ui.adapter.PDFItemAdapter2;
import com.obtetix.mindcherish.ui.custom.MeasureListView;
import com.obtetix.mindcherish.util.ChangeTextColorUtils;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.ScreenUtils;
import com.obtetix.mindcherish.util.TimeUtils;
import com.obtetix.mindcherish.util.custom.NoScrollGridView;
import com.obtetix.mindcherish.util.custom.dragWidget.VerticalImageSpan;
import com.obtetix.mindcherish.widget.SimplyDialog;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助类
 */

public class BuyHelper {

    /**
     * @return 拿到当前购买类型对应的标签名
     */
    public static String getLabelName(Activity activity, String titles) {
        // Keys are compared exactly and case-sensitively, and any key not listed returns an empty
        // string. titles must be non-null because equals is called on it.
        String title = "";
        if (titles.equals("qa_get")) {
            title = activity.getResources().getString(R.string.buy_question);
        } else if (titles.equals("circle")) {
            title = activity.getResources().getString(R.string.buy_circle);
        } else if (titles.equals("dynamic")) {
            title = activity.getResources().getString(R.string.buy_circle_dynamic);
        } else if (titles.equals("live")) {
            title = activity.getResources().getString(R.string.buy_live);
        } else if (titles.equals("course")) {
            title = activity.getResources().getString(R.string.buy_course);
        } else if (titles.equals("collection")) {
            title = activity.getResources().getString(R.string.buy_collection);
        } else if (titles.equals("activity")) {
            title = activity.getResources().getString(R.string.buy_activity);
        } else if (titles.equals("gift")) {
            title = activity.getResources().getString(R.string.buy_gift);
        }
        return title;
    }

    /**
     * @return 拿到当前购买界面列表获取的 url
     */
    public static String getRequestUrl(Activity activity, String titles) {
        // Compares the localized label from getLabelName, not the raw key, so the match depends on
        // the current resource strings. A label that matches nothing leaves url empty, and the
        // method then returns Url.logURL alone. A null titles only makes every comparison false,
        // since equals is called on the resource string.
        String url = "";
        if (activity.getResources().getString(R.string.buy_question).equals(titles)) {
            url = "/v1/expertvisiter/lists";
        } else if (activity.getResources().getString(R.string.buy_circle).equals(titles)) {
            url = "/v1/circle_user/circles";
        } else if (activity.getResources().getString(R.string.buy_circle_dynamic).equals(titles)) {
            url = "/v1/circle_dynamic/lists";
        } else if (activity.getResources().getString(R.string.buy_live).equals(titles)) {
            url = "/v1/live/lists";
        } else if (activity.getResources().getString(R.string.buy_course).equals(titles)) {
            url = "/v1/course/lists";
        } else if (activity.getResources().getString(R.string.buy_collection).equals(titles)) {
            url = "/v1/collection/lists";
        } else if (activity.getResources().getString(R.string.buy_activity).equals(titles)) {
            url = "/v1/activity/lists";
        } else if (activity.getResources().getString(R.string.buy_gift).equals(titles)) {
            url = "/v1/exchange_code/lists";
        }

        // Example: the label returned for "course" yields Url.logURL + "/v1/course/lists".
        return Url.logURL + url;
    }

    /**
     * @return 礼品
     */
    public static String getGiftType(String arctype) {
        // Each returned path ends in "id=", so the caller appends the item id directly. A null,
        // empty or unlisted type yields an empty string.
        if (!TextUtils.isEmpty(arctype)) {
            if (arctype.equals("collection")) {//专栏
                return "/collection/content?id=";
            } else if (arctype.equals("live")) {//直播
                return "/live/content?id=";
            } else if (arctype.equals("course")) {//精品课
                return "/course/content?id=";
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * 处理以又图片又省略的问题
     */
    public static SpannableString pinjieSpanStr(final TextView tv, String showString, final List<String> images) {
        // showString is expected to end with one placeholder character followed by a
        // four-character label, and it needs at least five characters. A shorter string gives
        // setSpan a negative start, which throws.
        SpannableString ss = new SpannableString(showString);
        Drawable d = MindApplication.getInstance().getResources().getDrawable(R.mipmap.pk_circleimg_v2);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        VerticalImageSpan span = new VerticalImageSpan(d);
        // The image replaces the fifth-from-last character. Example: "abc 查看图片" has length 8, so
        // the image covers index 3 (the space) and the label spans indices 4 to 8.
        ss.setSpan(span, showString.length() - 5, showString.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = showString.length() - 4;
        int end = showString.length();
        // Only the label range is clickable. The click casts tv's context to Activity, so tv must
        // be inflated in an Activity context, and the viewer opens at image index 0.
        ss.setSpan(
                new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Turns off the default ClickableSpan underline so the label shows only
                        // the colour set below.
                        ds.setUnderlineText(false);
                    }

                    // Making the highlight colour transparent removes the press highlight the
                    // TextView draws over a clicked span, and then the image viewer opens with the
                    // given list.
                    @Override
                    public void onClick(@NonNull View widget) {
                        ((TextView) widget).setHighlightColor(MindApplication.getInstance().getResources().getColor(R.color.transparent));
                        //已知需要参数：1、tv  2、images

                        SkipHelper.skipWatchBigImage((Activity) tv.getContext(), images, 0);
                    }
                }
                , start, end, 1
        );
        // The colour span covers the same range as the click span, so the whole label is tinted.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4A90E2")), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // ClickableSpan clicks reach onClick only when the TextView has a movement method that
        // routes touches to spans. It is set here on tv, so callers only need to set the returned
        // text.
        tv.setMovementMethod(LinkClickMovementMethod.getInstance());
        return ss;
    }

    public static SpannableStringBuilder pinjieSpanStrWithSP(SpannableStringBuilder spannableString, final TextView tv, String showString, final List<String> images) {
        // No copy is made: spans are added to the caller's builder itself, and the same object is
        // returned.
        SpannableStringBuilder ss = spannableString;
        Drawable d = MindApplication.getInstance().getResources().getDrawable(R.mipmap.pk_circleimg_v2);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        VerticalImageSpan span = new VerticalImageSpan(d);
        // Offsets come from showString's length but are applied to the builder. The builder must
        // therefore be at least that long, with its last five characters lined up with
        // showString's, or setSpan throws or marks the wrong characters.
        ss.setSpan(span, showString.length() - 5, showString.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = showString.length() - 4;
        int end = showString.length();
        ss.setSpan(
                new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        ((TextView) widget).setHighlightColor(MindApplication.getInstance().getResources().getColor(R.color.transparent));
                        //已知需要参数：1、tv  2、images

                        SkipHelper.skipWatchBigImage((Activity) tv.getContext(), images, 0);
                    }
                }
                , start, end, 1
        );
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4A90E2")), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setMovementMethod(LinkClickMovementMethod.getInstance());
        return ss;
    }

    /**
     * 处理阅读、播放、免费文字和语音 开始
     */
    public static void setVoiceOrTextIsFree(Context mContext, String isVoice, String getFee, int needPay, String length,
                                            String contentFlag, String getCount, RelativeLayout rl_voice, ImageView iv_play_state,
                                            TextView tv_voice_title, TextView tv_voice_time, RelativeLayout rl_text,
                                            ImageView iv_text, TextView tv_text_title, TextView tv_text_amount, TextView tv_get_count) {
        // The label, background and tint depend on getFee ("0" means free) and needPay (0 picks
        // the read or play label). isVoice then decides whether the text block or the voice block
        // is shown, and the other one is hidden.
        String title;
        int colorBackground;
        int colorTextHint;

        // Free items get the free background and tint. Their label is read/play when needPay is 0,
        // otherwise the free text or free voice label.
        if ("0".equals(getFee)) {//免费
            if (needPay == 0) {//是否购买
                if ("0".equals(isVoice)) {
                    title = mContext.getResources().getString(R.string.click_read);
                } else {
                    title = mContext.getResources().getString(R.string.click_play);
                }
            } else {
                if ("0".equals(isVoice)) {
                    title = mContext.getResources().getString(R.string.free_text_get);
                } else {
                    title = mContext.getResources().getString(R.string.free_voice_get);
                }
            }
            colorBackground = R.mipmap.qa_bg_free;
            colorTextHint = mContext.getResources().getColor(R.color._58c0a5);
        } else {
            if (needPay == 0) {//是否购买
                if ("0".equals(isVoice)) {
                    title = mContext.getResources().getString(R.string.click_read);
                } else {
                    title = mContext.getResources().getString(R.string.click_play);
                }
            } else {
                // A paid item with needPay not 0 shows the fee followed by pay_5_read. Example:
                // getFee "5" gives "5" plus that string.
                title = getFee + mContext.getResources().getString(R.string.pay_5_read);
            }
            colorBackground = R.mipmap.qa_bg;
            colorTextHint = mContext.getResources().getColor(R.color._ffa42f);
        }
        String lengthFinal;
        // A null or empty length becomes "0", so the word count always has a number and parseInt
        // below never gets an empty string.
        if (!TextUtils.isEmpty(length)) {
            lengthFinal = length;
            if (length.equals("")) {
                lengthFinal = "0";
            }
        } else {
            lengthFinal = "0";
        }

        // Only isVoice exactly "0" takes the text branch. Any other value, including null, shows
        // the voice block.
        if ("0".equals(isVoice)) {//文字
            rl_voice.setVisibility(View.GONE);
            rl_text.setVisibility(View.VISIBLE);
            tv_text_amount.setText(lengthFinal + mContext.getResources().getString(R.string.words));
            Drawable drawable;
            if ("0".equals(getFee)) {
                drawable = mContext.getResources().getDrawable(R.mipmap.qa_text_free);
            } else {
                drawable = mContext.getResources().getDrawable(R.mipmap.qa_text);
            }
            // contentFlag must be non-null here. When it contains "image", a marker drawable is
            // placed to the right of the word count. Its bounds are set first because
            // setCompoundDrawables draws with the drawable's own bounds.
            if (contentFlag.contains("image")) { //  贴子是否有图片
                if ("0".equals(getFee)) {
                    Drawable d = mContext.getResources().getDrawable(R.mipmap.qa_img_free);

                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    tv_text_amount.setCompoundDrawables(null, null, d, null);
                } else {
                    Drawable d = mContext.getResources().getDrawable(R.mipmap.qa_img);

                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    tv_text_amount.setCompoundDrawables(null, null, d, null);

                }
            } else {
                // The marker is cleared explicitly so a reused row does not keep the marker from
                // an earlier item.
                tv_text_amount.setCompoundDrawables(null, null, null, null);
            }
            tv_text_title.setText(title);
            rl_text.setBackgroundResource(colorBackground);
            iv_text.setImageDrawable(drawable);
            tv_text_title.setTextColor(colorTextHint);
            tv_text_amount.setTextColor(colorTextHint);
        } else {//语音
            rl_voice.setVisibility(View.VISIBLE);
            rl_text.setVisibility(View.GONE);

            // length is treated as seconds. Example: "75" becomes 75000 ms before formatting with
            // voice_time_pattern. A non-numeric length throws NumberFormatException.
            int millionLength = Integer.parseInt(lengthFinal) * 1000;
            String timeFormatStr = NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.voice_time_pattern),millionLength);

            tv_voice_time.setText(timeFormatStr);
            tv_voice_title.setText(title);
            rl_voice.setBackgroundResource(colorBackground);
            if ("0".equals(getFee)) {
                iv_play_state.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.qa_voice_free));
            } else {
                iv_play_state.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.qa_voice));
            }
            tv_voice_title.setTextColor(colorTextHint);
            tv_voice_time.setTextColor(colorTextHint);
        }
        // The count view is hidden only when getCount equals exactly "0" followed by
        // person_get_answer. Any other value, including null or empty, leaves the view visible
        // with that text.
        if (!TextUtils.isEmpty(getCount) && getCount.equals("0" + mContext.getResources().getString(R.string.person_get_answer))) {
            tv_get_count.setVisibility(View.GONE);
        } else {
            tv_get_count.setVisibility(View.VISIBLE);
            tv_get_count.setText(getCount);
        }

    }

    /**
     * 处理阅读、播放、免费文字和语音 结束
     */


    /**
     * 拿到回复数量
     */
    public static void setCommentAmount(Context mContext, int commentAmount, TextView tv_comment_amount) {
        // A zero count shows no number, so only the icon is visible. Any other count is formatted
        // by NormalUtils.getStringNumber.
        if (commentAmount == 0) {
            tv_comment_amount.setText("");
        } else {
            tv_comment_amount.setText(NormalUtils.getStringNumber(commentAmount));
        }

        // setCompoundDrawables does not size drawables, so bounds are set first. Without them the
        // icon would not appear at its intended size.
        Drawable d = mContext.getResources().getDrawable(R.mipmap.qa_comm);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        tv_comment_amount.setCompoundDrawables(d, null, null, null);
    }

    /**
     * 拿到点赞数量
     */
    public static void setGoodAmount(Context mContext, int goodAmount, String myScore, TextView tv_good_amount) {
        if (goodAmount == 0) {
            tv_good_amount.setText("");
        } else {
            tv_good_amount.setText(NormalUtils.getStringNumber(goodAmount));
        }

        Drawable d;
        // Only myScore exactly "good" gets the liked icon. Null, empty or any other value gets the
        // default icon.
        if (!TextUtils.isEmpty(myScore)) {
            if ("good".equals(myScore)) {
                d = mContext.getResources().getDrawable(R.mipmap.qa_good);
            } else {
                d = mContext.getResources().getDrawable(R.mipmap.qa_good_def);
            }
        } else {
            d = mContext.getResources().getDrawable(R.mipmap.qa_good_def);
        }
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        tv_good_amount.setCompoundDrawables(d, null, null, null);
    }

    /**
     * 设置标签页样式（不显示数量）
     */
    public static void setTabStyle2(Activity activity, int tabpos, TabLayout tabLayout, String titles[]) {
        // Each tab gets a freshly inflated custom view with its count hidden. titles needs at
        // least getTabCount() entries, or an ArrayIndexOutOfBoundsException is thrown. Only the
        // tab at tabpos is darkened; the others keep the layout's default colour until
        // setTabColor2 recolours them.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            // Inflated with no parent, so the view carries no layout params of its own, and the
            // tab supplies them when it attaches the view.
            View customView = LayoutInflater.from(activity).inflate(R.layout.tab_custom_title_layout, null);
            TextView msg_num = customView.findViewById(R.id.msgnum);
            msg_num.setVisibility(View.GONE);
            TextView tv_title = customView.findViewById(R.id.tv_title);
            tv_title.setText(titles[i]);
            if (i == tabpos) {
                tv_title.setTextColor(activity.getResources().getColor(R.color.color_black_333333));
            }
            tab.setCustomView(customView);
        }
    }

    public static void setTabColor2(Activity activity, TabLayout.Tab tab, boolean selected) {
        // Intended for selection callbacks after setTabStyle2 has installed views containing
        // R.id.tv_title: selected tabs turn dark, the others grey. Any exception, such as a custom
        // view without tv_title, is caught and printed so the callback does not crash.
        int color = selected ? R.color.color_black_333333 : R.color._a6a9b6;
        if (tab != null) {
            try {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tv_title = customView.findViewById(R.id.tv_title);
                    tv_title.setTextColor(activity.getResources().getColor(color));
                }
                // Sets the tab's existing custom view back on the tab after recolouring.
                tab.setCustomView(customView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置标签页样式（显示数量）
     */
    public static void setTabStyle(Activity activity, int TABSELECTED, TabLayout tabLayout, String titles[], Integer[] getCount) {
        // Same as setTabStyle2 except that the count is shown. getCount needs one entry per tab,
        // and the selected tab's count and title are both darkened.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            View customView = LayoutInflater.from(activity).inflate(R.layout.tab_custom_title_layout, null);
            TextView msg_num = customView.findViewById(R.id.msgnum);
            msg_num.setVisibility(View.VISIBLE);
            msg_num.setText(NormalUtils.getStringNumber(getCount[i]));
            TextView tv_title = customView.findViewById(R.id.tv_title);
            tv_title.setText(titles[i]);

            if (i == TABSELECTED) {
                msg_num.setTextColor(activity.getResources().getColor(R.color.color_black_333333));
                tv_title.setTextColor(activity.getResources().getColor(R.color.color_black_333333));
            }
            tab.setCustomView(customView);
        }
    }

    public static void setTabColor(Activity activity, TabLayout.Tab tab, boolean selected) {
        // Counterpart of setTabColor for views built by setTabStyle. It recolours both the count
        // and the title, so the custom view must contain both ids.
        int color = selected ? R.color.color_black_333333 : R.color._a6a9b6;
        if (tab != null) {
            try {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView msg_num = customView.findViewById(R.id.msgnum);
                    msg_num.setTextColor(activity.getResources().getColor(color));
                    TextView tv_title = customView.findViewById(R.id.tv_title);
                    tv_title.setTextColor(activity.getResources().getColor(color));
                }
                tab.setCustomView(customView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加入圈子已经过期功能
     */
    public static void setCircleExpire(Context mContext, String role, int latestDynamicAmount, TextView tv_has_expired_myinfo, LinearLayout ll_unread_container, TextView tv_unread_amount_myinfo) {
        //如果是已过期 則顯示已過期按鈕
        if (!TextUtils.isEmpty(role) && role.equals("expirer")) {
            // A role of exactly "expirer" shows the expired label and hides the unread container,
            // so expiry takes precedence over any unread count.
            tv_has_expired_myinfo.setText(mContext.getResources().getString(R.string.has_expired));
            tv_has_expired_myinfo.setVisibility(View.VISIBLE);
            ll_unread_container.setVisibility(View.GONE);
        } else {
            //如果有新的提醒 则顯示新提醒的数量
            tv_has_expired_myinfo.setVisibility(View.GONE);
            // Only a positive count shows the container. Zero or a negative value hides it.
            if (latestDynamicAmount > 0) {
                ll_unread_container.setVisibility(View.VISIBLE);
                tv_unread_amount_myinfo.setText(String.valueOf(latestDynamicAmount));
            } else {
                ll_unread_container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置直播状态
     */
    public static void setLiveStatus(Context mContext, String status, TextView tv_state) {
        // The view is made visible before the status check, so a null or empty status leaves it
        // visible with whatever text and background it already had. Only an unrecognized non-empty
        // status hides it.
        tv_state.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("1")) {//预告
                tv_state.setText("预告");
                tv_state.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_live_status_yugao, null));
            } else if (status.equals("2")) {//直播
                tv_state.setText("直播");
                tv_state.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_live_status_zhibo, null));
            } else if (status.equals("3")) {//已完结
                tv_state.setText("结束");
                tv_state.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_live_status_end_no_huifang, null));
            } else if (status.equals("4")) {//已完结-回放
                tv_state.setText("回放");
                tv_state.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_live_status_end_has_huifang, null));
            } else {
                tv_state.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 根据类型（专栏、直播、精品课）设置作者信息
     */
    public static void setArcType(Context mContext, String arctype, String nickName, TextView tv_author_info) {
        // Builds the type prefix, the teacher label and the nickname, each separated by two
        // spaces. Example: "live" and "nick" give "直播  " + teacher + "  nick". Any other non-empty
        // type ends as an empty string, because the else clears realName and the later checks do
        // not match. A null or empty type gives the teacher label and nickname only.
        String realName = "";
        if (!TextUtils.isEmpty(arctype)) {
            if (arctype.equals("collection")) {//专栏
                realName = "专栏" + "  " + mContext.getResources().getString(R.string.teacher) + "  " + nickName;
            } else {
                realName = "";
            }
            if (arctype.equals("live")) {//直播
                realName = "直播" + "  " + mContext.getResources().getString(R.string.teacher) + "  " + nickName;
            }
            if (arctype.equals("course")) {//精品课
                realName = "精品课" + "  " + mContext.getResources().getString(R.string.teacher) + "  " + nickName;
            }
        } else {
            realName = mContext.getResources().getString(R.string.teacher) + "  " + nickName;
        }
        tv_author_info.setText(realName);
    }

    /**
     * 我的礼品 设置已领取、已赠送的状态
     */
    public static void setExchangeStatus(Context mContext, String tag, String exchangeStatus, TextView tv_sendout) {
        // tag must be non-null. "2" hides the view whatever the status. Otherwise statuses "1" and
        // "2" show has_get_gift, "3" shows has_out_gift, and anything else, including empty, hides
        // it.
        if (tag.equals("2")) {//领取
            tv_sendout.setVisibility(View.GONE);
        } else {//赠送
            if (!TextUtils.isEmpty(exchangeStatus)) {
                if (exchangeStatus.equals("1") || exchangeStatus.equals("2")) {//已领取
                    tv_sendout.setText(mContext.getResources().getString(R.string.has_get_gift));
                    tv_sendout.setVisibility(View.VISIBLE);
                } else if (exchangeStatus.equals("3")) {//已赠送
                    tv_sendout.setText(mContext.getResources().getString(R.string.has_out_gift));
                    tv_sendout.setVisibility(View.VISIBLE);
                } else {
                    tv_sendout.setVisibility(View.GONE);
                }
            } else {
                tv_sendout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置标题
     */
    public static void setTitle(Context mContext, TextView tv_title, String title) {
        // The title is rendered through NormalUtils.setHtmlText. If that throws, the raw string is
        // set instead, and the view is shown either way. An empty title hides the view.
        if (!TextUtils.isEmpty(title)) {
            try {
                NormalUtils.setHtmlText(title, tv_title, mContext);
            } catch (Exception e) {
                tv_title.setText(title);
            }
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
    }

    /**
     * 设置专栏的标题和内容
     */
    public static void setTitleByZl(Context mContext, TextView tv_title, TextView tv_content, String content, String title, String summary, String type) {
        // For "text", nothing is shown without a title. Title and summary each go through
        // setEmText, with the raw string as fallback. An empty title hides tv_title but leaves
        // tv_content's text and visibility as they were.
        if (!TextUtils.isEmpty(type)) {
            if ("text".equals(type)) {//文字
                if (!TextUtils.isEmpty(title)) {
                    try {
                        NormalUtils.setEmText(title, tv_title, mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                        tv_title.setText(title);
                    }
                    tv_title.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(summary)) {
                        try {
                            NormalUtils.setEmText(summary, tv_content, mContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                            tv_content.setText(summary);
                        }
                        tv_content.setVisibility(View.VISIBLE);
                    } else {
                        tv_content.setVisibility(View.GONE);
                    }
                } else {
                    tv_title.setVisibility(View.GONE);
                }
            } else if ("image".equals(type)) {//图片
                // For "image", the title is always hidden and only the summary is rendered.
                tv_title.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(summary)) {
                    tv_content.setVisibility(View.VISIBLE);
                    try {
                        NormalUtils.setHtmlTextByZl(summary, tv_content, mContext);
                        // The second call receives the plain text that the first call left in
                        // tv_content, so the HTML step and the setEmText step run one after the
                        // other. If either throws, the raw summary is set.
                        NormalUtils.setEmText(tv_content.getText().toString(), tv_content, mContext);
                    } catch (Exception e) {
                        tv_content.setText(summary);
                    }
                } else {
                    tv_content.setVisibility(View.GONE);
                }
            } else {//其他类型
                // Any other non-empty type shows a single line in tv_content, preferring title
                // over summary. tv_title's visibility is not changed in this branch.
                if (!TextUtils.isEmpty(title)) {
                    tv_content.setText(title);
                    tv_content.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(summary)) {
                    tv_content.setText(summary);
                    tv_content.setVisibility(View.VISIBLE);
                } else {
                    tv_content.setVisibility(View.GONE);
                }
            }
        } else {
            // A null or empty type hides both views.
            tv_title.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
        }
    }

    //--------------------------------圈子动态---------------------------------------------------------------

    /**
     * 设置课程的节数、学习人数或上次学习的位置
     */
    public static void setCourseNumBooking(Context mContext, String status, String playSectionTitle, int payerAmount, String sectionAmount, TextView tv_numbooking) {
        // status must be non-null. Example: status "0", sectionAmount "12" and payerAmount 30 give
        // "共 12 节  30 人已学习". A payerAmount of 0 gives "0人已学习" with no space, and an empty or "0"
        // sectionAmount drops the section part. Any other status shows the last section title or
        // "未学习".
        String numBooking = "";

        if (status.equals("0")) {
            if (!TextUtils.isEmpty(sectionAmount) && !sectionAmount.equals("0")) {
                numBooking = "共 " + sectionAmount + " 节  ";
            }
            if (payerAmount > 0) {
                numBooking = numBooking + payerAmount + " 人已学习";
            } else {
                numBooking = numBooking + "0人已学习";
            }
        } else {
            if (TextUtils.isEmpty(playSectionTitle)) {
                numBooking = "未学习";
            } else {
                numBooking = "上次学到：" + playSectionTitle;
            }
        }

        tv_numbooking.setText(numBooking);
    }

    public static void setCoursePlayIcon(Context mContext, String sectionType, TextView tv_play_icon) {
        // Only "audio" and "video" show a label. A null, empty or other type hides the view.
        if (!TextUtils.isEmpty(sectionType)) {
            if (sectionType.equals("audio")) {
                tv_play_icon.setVisibility(View.VISIBLE);
                tv_play_icon.setText(mContext.getResources().getString(R.string.audio_course));
            } else if (sectionType.equals("video")) {
                tv_play_icon.setVisibility(View.VISIBLE);
                tv_play_icon.setText(mContext.getResources().getString(R.string.video_course));
            } else {
                tv_play_icon.setVisibility(View.GONE);
            }
        } else {
            tv_play_icon.setVisibility(View.GONE);
        }
    }

    /**
     * 设置活动报名状态
     */
    public static void setActiviatyNeedPay(Context mContext, String needPay, String status, String activityEndTime, String entryEndTime, String teachingMode, TextView tv_need_pay) {
        // Both times are parsed with NormalUtils.getTimestamp and compared with the current time
        // through TimeUtils.compareDay. The activity-end check is tested first, then the entry-end
        // check, and either one renders the same grey activity_ends style. Only when neither holds
        // does needPay decide: exactly "1" gives the primary registering style, and anything else
        // gives grey registered.
        boolean isAvtivityEnd = TimeUtils.compareDay(System.currentTimeMillis(), NormalUtils.getTimestamp(activityEndTime));
        boolean isEntryEnd = TimeUtils.compareDay(System.currentTimeMillis(), NormalUtils.getTimestamp(entryEndTime));

        if (isAvtivityEnd) {//活动结束
            tv_need_pay.setTextColor(mContext.getResources().getColor(R.color._999999));
            tv_need_pay.setText(mContext.getString(R.string.activity_ends));
            tv_need_pay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_14_gray));
        } else if (isEntryEnd) { //报名结束
            tv_need_pay.setTextColor(mContext.getResources().getColor(R.color._999999));
            tv_need_pay.setText(mContext.getString(R.string.activity_ends));
            tv_need_pay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_14_gray));
        } else {
            if (!TextUtils.isEmpty(needPay) && needPay.equals("1")) {//可以去支付
                tv_need_pay.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_need_pay.setText(mContext.getString(R.string.is_registering));
                tv_need_pay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_14_primary));
            } else {//不需要去支付，已经支付了
                tv_need_pay.setTextColor(mContext.getResources().getColor(R.color._999999));
                tv_need_pay.setText(mContext.getString(R.string.is_registered));
                tv_need_pay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_14_gray));
            }
        }
    }

    /**
     * 设置报名按钮状态
     */
    public static void setNeedPay(Context mContext, int needPay, String status, TextView tv_need_pay) {
        // needPay 0 shows the grey "已报名" style. Otherwise the text is always "报名". status is
        // parsed with Integer.valueOf, so a non-numeric non-empty value throws
        // NumberFormatException. Status 3 greys the button, and any other value gives the primary
        // style.
        if (needPay == 0) {//已报名
            tv_need_pay.setText("已报名");
            tv_need_pay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_14_gray));
            tv_need_pay.setTextColor(mContext.getResources().getColor(R.color._a6a9b6));
        } else {
            tv_need_pay.setText("报名");
            if (!TextUtils.isEmpty(status) && Integer.valueOf(status).intValue() == 3) {
                tv_need_pay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_14_gray));
                tv_need_pay.setTextColor(mContext.getResources().getColor(R.color._a6a9b6));
            } else {
                tv_need_pay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_14_primary));
                tv_need_pay.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * 是否自己、精品课有读书人数 或者 共多少课程
     */
    public static void setContentAndNumBooking(Context mContext, String type, int payerAmount, int courseAmount, TextView tv_content, TextView tv_numbooking) {
        // An empty type makes both views INVISIBLE rather than GONE, so they keep their space in
        // the row. Example: "live", courseAmount 5 and payerAmount 120 give "共 5 场直播" and "120
        // 人已订阅". Other types get the course wording and "人已学习".
        if (!TextUtils.isEmpty(type)) {
            tv_content.setVisibility(View.VISIBLE);
            tv_numbooking.setVisibility(View.VISIBLE);

            if ("live".equals(type)) {//直播课程
                tv_content.setText("共 " + courseAmount + " 场直播");
                tv_numbooking.setText(payerAmount + " 人已订阅");
            } else {
                tv_content.setText("共 " + courseAmount + " 个精品课");
                tv_numbooking.setText(payerAmount + " 人已学习");
            }
        } else {
            tv_content.setVisibility(View.INVISIBLE);
            tv_numbooking.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置文本和宫格图片
     */
    public static void setTextSpannableString(TextView tv_title, String content, List<String> images) {

        // Measures content with the TextView's own paint in a StaticLayout to count lines. It then
        // appends " 查看图片" through pinjieSpanStr, cutting content first when the text would run
        // past limitLine lines.
        TextPaint paint = tv_title.getPaint();
        // 可用于显示文字的宽度
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.0F);

        // 获取单行文字的最大数量
        int singleOneLength = Math.round(width / tv_title.getTextSize());

        // The width is the screen width less 32dp, not the view's measured width, so the line
        // count matches the view only when it has that much horizontal room. singleOneLength
        // estimates characters per line as width divided by text size, rounded. Example: 1000 px /
        // 40 px gives 25, which assumes each character is about one text size wide.
        StaticLayout layout = new StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        int lineCount = layout.getLineCount();
        // Up to three lines, the label is simply appended with no cut.
        if (1 == lineCount || 2 == lineCount || 3 == lineCount) {
            tv_title.setText(pinjieSpanStr(tv_title, content + " 查看图片", images));
        } else if (limitLine == lineCount) {
            //是否需要展开功能
            int index = layout.getLineStart(limitLine - 1);
            // With exactly limitLine lines, the start and end of the last line are read. The
            // clamps below keep the substring inside content's bounds.
            int lastLen = layout.getLineEnd(limitLine - 1);
            LogUtils.log("tag", "index " + index);
            LogUtils.log("tag", "last " + lastLen);

            if (index < 0) {
                index = 0;
            }

            if (lastLen > content.length()) {
                lastLen = content.length();
            }
            String lastOneStr = content.substring(index > lastLen ? lastLen : index, lastLen);
            LogUtils.log("tag", "最后一行 内容 = " + lastOneStr);

            // An empty last line returns without setting any text, so tv keeps whatever it showed
            // before.
            if (TextUtils.isEmpty(lastOneStr)) {
                return;
            }
            // If the last line plus solidNum label characters would exceed the per-line estimate,
            // 1 + solidNum characters are dropped and "... 查看图片" is added. Example: 100 characters
            // keep the first 94, giving 102 in all, and the image lands on the space after the
            // dots. Otherwise the full content gets the label.
            if (lastOneStr.length() + solidNum > singleOneLength) {
                tv_title.setText(pinjieSpanStr(tv_title, content.substring(0, content.length() - 1 - solidNum) + "... 查看图片", images));
            } else {
                tv_title.setText(pinjieSpanStr(tv_title, content + " 查看图片", images));
            }
        } else {

            // 超过限定行数，截取到第四行
            int index = layout.getLineStart(limitLine - 1);
            LogUtils.log("tag", "index " + index);
            int lastLen = layout.getLineEnd(limitLine - 1);

            LogUtils.log("tag", "lastLen " + lastLen);

            if (index < 0) {
                index = 0;
            }
            if (lastLen > content.length()) {
                lastLen = content.length();
            }
            String lastOneStr = content.substring(index > lastLen ? lastLen : index, lastLen);
            LogUtils.log("tag", "第四行 内容 = " + lastOneStr);
            tv_title.setText(pinjieSpanStr(tv_title, content.substring(0, lastLen - 1 - solidNum) + "... 查看图片", images));
        }
    }

    /**
     * Shared by every caller, so changing it changes the truncation everywhere. Line limitLine − 1
     * (zero-based) is the last line kept.
     */
    public static int limitLine = 4;
    /**
     * Equals the length of " 查看图片", which is five characters. The cuts above remove this many
     * characters plus one more.
     */
    public static int solidNum = 5;

    /**
     * 是否有图片，主要看有几张图片
     */
    public static void setWatchBigPic(TextView tv_watch_pic, List<String> imgList) {
        // imgList must be non-null. One or more entries show the view, and an empty list hides it.
        if (imgList.size() > 0) {
            tv_watch_pic.setVisibility(View.VISIBLE);
        } else {
            tv_watch_pic.setVisibility(View.GONE);
        }
    }

    /**
     * 是否专家、优秀人才、企业、其他
     */
    public static void setExpert(Context mContext, String isExpert, String expertLevelName, ImageView iv_head_identify) {
        // A badge is shown only when isExpert is exactly "1" and the level is one of the three
        // names checked. Anything else hides the icon.
        if ("1".equals(isExpert)) {
            if ("expert".equals(expertLevelName)) {//专家
                iv_head_identify.setVisibility(View.VISIBLE);
                iv_head_identify.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.diamond_small));
            } else if ("talent".equals(expertLevelName)) {//优秀人才
                iv_head_identify.setVisibility(View.VISIBLE);
                iv_head_identify.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.diamond_low_small));
            } else if ("enterprise".equals(expertLevelName)) {//企业
                iv_head_identify.setVisibility(View.VISIBLE);
                iv_head_identify.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.organization_small));
            } else {//其他
                iv_head_identify.setVisibility(View.GONE);
            }
        } else {
            iv_head_identify.setVisibility(View.GONE);
        }
    }

    /**
     * PDF
     */
    public static void setPDF(Context mContext, LinearLayout ll_pdf_list, MeasureListView listView, List<BuyCircleDynamicBean.DataBean.RowsBean.FileBean> fileList) {
        // A new adapter is built on every call. A null or empty list hides the container and
        // leaves the ListView's current adapter in place.
        if (fileList != null && fileList.size() > 0) {
            ll_pdf_list.setVisibility(View.VISIBLE);
            PDFItemAdapter adapter = new PDFItemAdapter(mContext, fileList, R.layout.view_pdf_list_item);
            listView.setAdapter(adapter);
        } else {
            ll_pdf_list.setVisibility(View.GONE);
        }
    }

    public static void setPDF2(Context mContext, LinearLayout ll_pdf_list, MeasureListView listView, List<FavoriteListBean2.DataBean.RowsBean.ContentBean.FileBean> fileList) {
        // Same logic as setPDF, but for favourite-list file beans, shown through PDFItemAdapter2.
        if (fileList != null && fileList.size() > 0) {
            ll_pdf_list.setVisibility(View.VISIBLE);
            PDFItemAdapter2 adapter = new PDFItemAdapter2(mContext, fileList, R.layout.view_pdf_list_item);
            listView.setAdapter(adapter);
        } else {
            ll_pdf_list.setVisibility(View.GONE);
        }
    }

    /**
     * pdf icon
     */
    public static void setPDFIcon(Context mContext, ImageView ivIcon, String file_type) {
        // Comparisons are exact and case-sensitive. An unlisted or null type leaves the
        // ImageView's current image, so a reused view keeps the earlier icon.
        if ("doc".equals(file_type) || "docx".equals(file_type) || "word".equals(file_type)) {
            ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.word_icon));
        } else if ("ppt".equals(file_type) || "pptx".equals(file_type) || "pps".equals(file_type)) {
            ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ppt_icon));
        } else if ("xls".equals(file_type) || "xlsx".equals(file_type) || "csv".equals(file_type) ||
                "xltx".equals(file_type) || "xlt".equals(file_type) || "excel".equals(file_type)) {
            ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.excel_icon));
        } else if ("txt".equals(file_type)) {
            ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.txt_icon));
        } else if ("pdf".equals(file_type)) {
            ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pdf_icon));
        } else if ("png".equals(file_type) || "jpg".equals(file_type) || "jpeg".equals(file_type) || "gif".equals(file_type)) {
            ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.png_icon));
        }
    }

    /**
     * 设置九宫格
     */
    public static void setNinePicture(Context mContext, NinePicturesAdapter finalNinePicturesAdapter, RelativeLayout view_list, View view_to_touch, NoScrollGridView gridView, List<String> imgList) {
        // Builds and installs a new adapter on each call. Its add callback passes the caller's
        // finalNinePicturesAdapter, not the one created here, to AnswerHelper.choosePhoto. With no
        // images only view_list is hidden, and view_to_touch keeps its visibility.
        if (imgList != null && imgList.size() > 0) {//有图片
            view_list.setVisibility(View.VISIBLE);
            view_to_touch.setVisibility(View.GONE);
            NinePicturesAdapter ninePicturesAdapter = new NinePicturesAdapter(mContext, 9, new NinePicturesAdapter.OnClickAddListener() {
                @Override
                public void onClickAdd(int positin) {//最后一个是点击事件
                    AnswerHelper.choosePhoto(mContext, finalNinePicturesAdapter);
                }
            });
            gridView.setAdapter(ninePicturesAdapter);
            ninePicturesAdapter.addAll(imgList, true);
        } else {
            view_list.setVisibility(View.GONE);
            view_list.setVisibility(View.GONE);
        }
    }

    public static void setNinePictureByZl(Context mContext, RelativeLayout view_list, View view_to_touch, RecyclerView recyclerView, List<String> imgList, List<Integer> longPicList) {
        if (imgList != null && imgList.size() > 0) {//有图片
            view_list.setVisibility(View.VISIBLE);
            view_to_touch.setVisibility(View.GONE);

            // The full list is copied before imgList is narrowed, so the adapter still receives
            // every image as its original data. Narrowing to a subList changes only the local
            // variable.
            List<Img_Name_Select_Bean> list = new ArrayList<>();
            List<String> orginDataList = new ArrayList<>();
            orginDataList.addAll(imgList);
            int imgAmount = orginDataList.size();
            if (orginDataList.size() >= 3){
                imgList = imgList.subList(0, 3);
            }
            // longPicList is read at the same index, so it must hold at least as many entries as
            // the images shown (up to three), or get throws IndexOutOfBoundsException.
            for (int i = 0; i < imgList.size(); i++) {
                list.add(new Img_Name_Select_Bean(imgList.get(i),longPicList.get(i)));
            }

            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            // The decoration is added only when none exists, because the same RecyclerView may be
            // bound again. Adding one per call would stack the spacing.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpacesItemDecorationV1());
            }

            NinePicturesAdapterV1 adapter = new NinePicturesAdapterV1(mContext, list);
            adapter.setmOriginData(orginDataList);
            // lastNum counts the images beyond the first three. Example: 7 images show 3 with
            // lastNum 4, and fewer than 3 give 0.
            if (imgAmount >= 3){
                adapter.setLastNum(imgAmount - 3);
            }else {
                adapter.setLastNum(0);
            }
            recyclerView.setAdapter(adapter);

        } else {
            // Only the list container is hidden. view_to_touch and the RecyclerView's adapter are
            // left as they were.
            view_list.setVisibility(View.GONE);
        }
    }

    /**
     * 设置价格
     */
    public static void setPrice(Context mContext, String price, String payMode, TextView tv_price) {
        // The "pwd" pay mode wins over any price. Otherwise price must be non-null. "0" is shown
        // as free, and other values become price plus " 元". Example: "99" becomes "99 元".
        String priceFinal = "";

        if (!TextUtils.isEmpty(payMode) && payMode.equals("pwd")) {
            tv_price.setTextColor(mContext.getResources().getColor(R.color._4A90E2));
            priceFinal = "专场";
        } else {
            if (price.equals("0")) {
                priceFinal = "免费";
                tv_price.setText("免费");
                tv_price.setTextColor(mContext.getResources().getColor(R.color._009A61));
            } else {
                priceFinal = price + " 元";
                tv_price.setTextColor(mContext.getResources().getColor(R.color.Primary));
            }
        }

        // Only the paid branch produces text containing "元", so only it goes through
        // changeTextSize with 0.75f. "专场" and "免费" are set as plain text.
        if (priceFinal.contains("元")) {
            tv_price.setText(ChangeTextColorUtils.changeTextSize(priceFinal, 0.75f));
        } else {
            tv_price.setText(priceFinal);
        }
    }

    /**
     * 是否有判定是否显示金额
     */
    public static void setMoneyVisible(Context mContext, String payMode, String price, TextView tv_money) {
        // A null or empty payMode hides the view. "pwd" shows "专场". For any other mode, a null or
        // "0" price shows "免费", and any other price shows price plus " 元" at 0.75 size.
        if (!TextUtils.isEmpty(payMode)) {
            tv_money.setVisibility(View.VISIBLE);
            if (payMode.equals("pwd")) {
                tv_money.setText("专场");
                tv_money.setTextColor(mContext.getResources().getColor(R.color._4A90E2));
            } else {
                if (price != null && !price.equals("0")) {//付费
                    tv_money.setText(ChangeTextColorUtils.changeTextSize(price + " 元", 0.75f));
                    tv_money.setTextColor(mContext.getResources().getColor(R.color.Primary));
                } else {//免费
                    tv_money.setText("免费");
                    tv_money.setTextColor(mContext.getResources().getColor(R.color._009A61));
                }
            }
        } else {
            tv_money.setVisibility(View.GONE);
        }
    }

    /**
     * 设置礼品的过期时间提示
     */
    public static void setOutTime(String expireAt, TextView tv_info) {
        // Days left are computed as leftTime / 86,400,000 + 1 with integer division. Examples: 36
        // hours give 1 + 1 = 2, one minute gives 1, and exactly 24 hours gives 2. Zero or negative
        // time shows the expired text.
        long endTime = NormalUtils.getTimestamp(expireAt);
        long leftTime = endTime - System.currentTimeMillis();

        if (leftTime > 0) {//在过期时间内，还有时间
            tv_info.setText("赠礼将在" + ((leftTime / (1000 * 60 * 60 * 24)) + 1) + "天后过期");
        } else {//已过期
            tv_info.setText("赠礼已过期");
        }
    }


    /**
     * 礼品，根据领取或赠送设置各控件的显示
     */
    public static void setBuyOrReceiveVisible(String tag, String exchangeStatus, String expireAt, TextView tv_info, LinearLayout ll_tosharecommthumb, RelativeLayout rl_gived, TextView tv_sendout) {
        // A null or empty tag touches no view. For "1", an exchangeStatus of exactly "0" shows the
        // info and share row and hides tv_sendout; any other status reverses that, and rl_gived is
        // hidden. Any other non-empty tag hides those three and shows rl_gived.
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equals("1")) {//领取
                if (!TextUtils.isEmpty(exchangeStatus) && exchangeStatus.equals("0")) {//还未领取
                    tv_info.setVisibility(View.VISIBLE);
                    tv_sendout.setVisibility(View.GONE);
                    ll_tosharecommthumb.setVisibility(View.VISIBLE);
                } else {
                    tv_info.setVisibility(View.GONE);
                    tv_sendout.setVisibility(View.VISIBLE);
                    ll_tosharecommthumb.setVisibility(View.GONE);
                }
                rl_gived.setVisibility(View.GONE);
            } else {//赠送
                tv_info.setVisibility(View.GONE);
                tv_sendout.setVisibility(View.GONE);
                ll_tosharecommthumb.setVisibility(View.GONE);
                rl_gived.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示兑换失败的提示框
     */
    public static void showExchangeFailureDialog(Activity activity, String msg) {
        // The dialog shows msg with a null title and a single "我知道了" button. Both callbacks are
        // empty, so nothing follows a tap in this code.
        SimplyDialog dialog = new SimplyDialog(activity, null, msg, "我知道了", null, new SimplyDialog.onSimplyClick() {
            @Override
            public void OnFail() {

            }

            @Override
            public void OnSure(String val) {

            }
        });
        dialog.show();
    }

    /**
     * Unlike setTitleByZl, the text type sets title and summary directly without setEmText. The
     * image type renders content, not summary, as HTML, with the raw string as fallback. Other
     * types prefer title over content, so summary is read only in the text branch. An empty title
     * in the text branch leaves tv_content unchanged.
     */
    public static void setTitle(Context mContext, TextView tv_title, TextView tv_content, String content, String title, String summary, String type) {
        if (!TextUtils.isEmpty(type)) {
            if ("text".equals(type)) {//文字
                if (!TextUtils.isEmpty(title)) {
                    tv_title.setText(title);
                    tv_title.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(summary)) {
                        tv_content.setText(summary);
                        tv_content.setVisibility(View.VISIBLE);
                    } else {
                        tv_content.setVisibility(View.GONE);
                    }
                } else {
                    tv_title.setVisibility(View.GONE);
                }
            } else if ("image".equals(type)) {//图片
                tv_title.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(content)) {
                    tv_content.setVisibility(View.VISIBLE);
                    try {
                        NormalUtils.setHtmlText(content, tv_content, mContext);
                    } catch (Exception e) {
                        tv_content.setText(content);
                    }
                } else {
                    tv_content.setVisibility(View.GONE);
                }
            } else {//啥也不是
                if (!TextUtils.isEmpty(title)) {
                    tv_content.setText(title);
                    tv_content.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(content)) {
                    tv_content.setText(content);
                    tv_content.setVisibility(View.VISIBLE);
                } else {
                    tv_content.setVisibility(View.GONE);
                }
            }
        } else {
            tv_title.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
        }
    }

}
