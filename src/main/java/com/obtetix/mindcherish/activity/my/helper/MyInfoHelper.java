/*
 * Static UI helpers for profile and live-class screens. They copy a detail bean's classifications
 * into ClassifyRows, switch live-status icons by status code and fee, and build icon-prefixed
 * spannable strings. They also make the agreement and support sentences clickable, and format a
 * live start time. No method keeps state: each works only on the views, context and beans passed
 * in, with status codes and pay modes kept as string constants.
 */
package com.obtetix.mindcherish.activity.my.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.my.bean.LiveListsBean;
import com.obtetix.mindcherish.activity.my.bean.UserGetBean;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.widget.ritchedit.AlignImageSpan;

import java.util.ArrayList;
import java.util.List;

public class MyInfoHelper {
    /**
     * 直播状态
     */
    public static final String FIRST_STATUS = "1";
    /**
     * setLiveStatus compares the status against SECOND_STATUS, THIRD_STATUS and FOURTH_STATUS. Any
     * other non-empty value, "1" included, takes its default branch.
     */
    public static final String SECOND_STATUS = "2";
    public static final String THIRD_STATUS = "3";
    public static final String FOURTH_STATUS = "4";
    /**
     * 免费状态
     */
    public static final String PAY_MODE_FREE = "fee";
    /**
     * 密码状态
     */
    public static final String PAY_MODE_PWD = "pwd";

    /**
     * 添加分类标签List
     * @return
     */
    public static List<ClassifyRows> addClassifyRowsList(UserGetBean.DataBean dataBean, List<ClassifyRows> classifyRowsList) {

        // A caller-supplied list is cleared, refilled in place and returned, so anything holding
        // that same instance sees the new contents. A null argument gets a fresh list.
        if (classifyRowsList == null) {
            classifyRowsList = new ArrayList<ClassifyRows>();
        } else {
            classifyRowsList.clear();
        }
        // A null bean, or a null or empty classification list, returns an empty list rather than
        // failing.
        if (dataBean != null) {
            //详情页面分类有值
            if (dataBean.getClassifys() != null && dataBean.getClassifys().size() > 0) {
                // Each classification is copied, in source order, into a new ClassifyRows that
                // carries only its name and id.
                for (int index = 0; index < dataBean.getClassifys().size(); index++) {
                    ClassifyRows classifyRows = new ClassifyRows();
                    classifyRows.setName(dataBean.getClassifys().get(index).getName());
                    classifyRows.setId(dataBean.getClassifys().get(index).getId());
                    classifyRowsList.add(classifyRows);
                }
            }
        }
        return classifyRowsList;
    }

    /**
     * 设置直播状态
     *
     * @param status
     * @param ivStatus
     * @param tvTime
     */
    public static void setLiveStatus(Context mContext, String status, ImageView ivStatus, TextView tvTime, ImageView ivStart, int fee) {
        // A null or empty status leaves all three views untouched.
        if (!TextUtils.isEmpty(status)) {
            // For status "2", the status icon is shown with live_class_zhibozhong and the time is
            // hidden. The start button is shown with live_class_paly when fee is 0 and
            // live_class_baoming otherwise.
            if (SECOND_STATUS.equals(status)) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.live_class_zhibozhong));
                tvTime.setVisibility(View.GONE);
                ivStart.setVisibility(View.VISIBLE);
                if (fee == 0) {
                    ivStart.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.live_class_paly));
                } else {
                    ivStart.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.live_class_baoming));
                }

            } else {
                // Every other status shows the time and hides the status icon. "3" hides the start
                // button, "4" shows live_back_watch, and anything else (for example "1") shows
                // live_class_baoming.
                tvTime.setVisibility(View.VISIBLE);
                ivStatus.setVisibility(View.GONE);
                if (THIRD_STATUS.equals(status)) {
                    ivStart.setVisibility(View.GONE);

                } else if (FOURTH_STATUS.equals(status)) {
                    ivStart.setVisibility(View.VISIBLE);
                    ivStart.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.live_back_watch));
                } else {
                    ivStart.setVisibility(View.VISIBLE);
                    ivStart.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.live_class_baoming));

                }
                // Runs after the status choice, so a fee of 0 sets live_class_paly for every
                // non-"2" status. For example, status "4" with fee 0 ends with live_class_paly,
                // and for "3" the view stays hidden.
                if (fee == 0) {
                    ivStart.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.live_class_paly));
                }

            }
        }
    }


    /**
     * 显示新拼接
     */
    public static SpannableStringBuilder setSpannableNewString(Context context, String data) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        //开头标签字符串
        SpannableString starString = new SpannableString("New");
        Drawable drawable = context.getResources().getDrawable(R.mipmap.new_icon);
        //设置其间为图片大小
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        AlignImageSpan imageSpan = new AlignImageSpan(drawable, 4);
        // The span covers all three characters of "New". Three spaces then separate the label from
        // the appended data.
        starString.setSpan(imageSpan, 0, starString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(starString).append("   ");
        spannableStringBuilder.append(String.valueOf(new SpannableString(data)));
        return spannableStringBuilder;
    }

    /**
     * 拼接string
     *
     * @param content
     */
    public static SpannableStringBuilder setSpannableRecomdString(Context context, String content) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        //开头标签字符串
        SpannableString starString = new SpannableString("推荐");
        // Same layout as setSpannableNewString, but with recom_icon set over the two-character
        // label 推荐.
        Drawable drawable = context.getResources().getDrawable(R.drawable.recom_icon);
        //设置其间为图片大小
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        AlignImageSpan imageSpan = new AlignImageSpan(drawable, 4);
        starString.setSpan(imageSpan, 0, starString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(starString).append("   ");

        SpannableString spannableString = new SpannableString(content);
        // 文字设置颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.black87));
        // content must be non-null, because its length is read to set the span range.
        spannableString.setSpan(foregroundColorSpan, 0, content.length(), 0);

        spannableStringBuilder.append(String.valueOf(spannableString));
        return spannableStringBuilder;
    }


    /**
     * 设置spannableString
     *
     * @param tvContent
     */
    public static void setSpannableString(final Context context, TextView tvContent) {
        // The spans below use character offsets into this fixed 19-character text: 8 to 12 covers
        // 用户协议 and 15 to 19 covers 隐私政策. Changing the wording means recomputing the offsets.
        SpannableString spannableString = new SpannableString("我已阅读并同意 用户协议 与 隐私政策");
        //Clickable可以让字符串更具有可操作性
        ClickableSpan clickableSpan = new ClickableSpan() {
            // On tap, the TextView's highlight color is set to transparent so the tap leaves no
            // coloured background. The agreement URL built from Url.webViewUrl is then passed to
            // UrlUtils.parseUrl.
            @Override
            public void onClick(@NonNull View widget) {
                ((TextView) widget).setHighlightColor(context.getResources().getColor(R.color.transparent));
                String xieyi = Url.webViewUrl + "/doc/index?type=m_xieyi";
                UrlUtils.parseUrl(context,xieyi);
            }
        };
        spannableString.setSpan(clickableSpan, 8, 12, 1);
        // This span covers the same range as the clickable one and only affects drawing: it paints
        // the text YellowGray and turns the underline off.
        UnderlineSpan underlineSpan1 = new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //设置没有下划线 只设置颜色
                ds.setColor(context.getResources().getColor(R.color.YellowGray));
                //设置是否要下划线--false代表没有下划线
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(underlineSpan1, 8, 12, 1);

        //Clickable可以让字符串更具有可操作性
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            // The second link works the same way over 隐私政策, passing the m_xieyi_yinsizhengce
            // document URL.
            @Override
            public void onClick(@NonNull View widget) {
                ((TextView) widget).setHighlightColor(context.getResources().getColor(R.color.transparent));
                String yinsi = Url.webViewUrl + "/doc/index?type=m_xieyi_yinsizhengce";
                UrlUtils.parseUrl(context,yinsi);
            }
        };
        spannableString.setSpan(clickableSpan1, 15, 19, 2);
        UnderlineSpan underlineSpan2 = new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //设置没有下划线 只设置颜色
                ds.setColor(context.getResources().getColor(R.color.YellowGray));
                //设置是否要下划线--false代表没有下划线
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(underlineSpan2, 15, 19, 2);
        tvContent.setText(spannableString);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the ranges
        // would not respond to clicks.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置spannableString
     *
     * @param tvContent
     */
    public static void setSpannableString2(final Context context, TextView tvContent) {
        // Offsets 11 to 17 start at the character after the space that follows 联系 and run six
        // characters. They must be recomputed if this text changes.
        SpannableString spannableString = new SpannableString("如有任何问题，请联系 示例小助手 咨询");
        ClickableSpan clickableSpan = new ClickableSpan() {
            // A tap clears the highlight color, then starts WebDetailActivity with the chat path
            // plus the mc_help_id and mc_help string resources.
            @Override
            public void onClick(@NonNull View widget) {
                ((TextView) widget).setHighlightColor(context.getResources().getColor(R.color.transparent));
                //点击后跳转的页面
                WebDetailActivity.startActivity(context, "/message/chat?id=", context.getResources().getString(R.string.mc_help_id), context.getResources().getString(R.string.mc_help));
            }
        };
        //点击字符串
        spannableString.setSpan(clickableSpan, 11, 17, 1);
        // Paints the clickable range in _4A90E2 and removes the underline.
        UnderlineSpan underlineSpan1 = new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //设置没有下划线 只设置颜色
                ds.setColor(context.getResources().getColor(R.color._4A90E2));
                //设置是否要下划线--false代表没有下划线
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(underlineSpan1, 11, 17, 1);

        tvContent.setText(spannableString);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置直播时间
     *
     * @param liveListRowsList
     */
    public static String setTimeDate(Context mContext, LiveListsBean.DataBean.RowsBean liveListRowsList) {
        // Formats the row's begin_at with the activity_time_pattern string resource via
        // NormalUtils. The row must not be null.
        String mFormatDateTime = NormalUtils.getFormatDateTime(mContext.getString(R.string.activity_time_pattern), liveListRowsList.getBegin_at());
        return mFormatDateTime;
    }

}
