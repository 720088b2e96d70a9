/*
 * Picks, from a list of floating-ad rows, the first one whose begin-to-expire window contains the
 * current time. getFloatAdPos returns that row's index. getFloatAdData shows the row's image in an
 * ImageView through Glide and returns its link. Both scan in list order and stop at the first
 * match, using getTimestamp to turn the rows' date strings into epoch milliseconds.
 */
package com.obtetix.mindcherish.activity.main.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obtetix.mindcherish.bean.bean2.live.LiveFloatBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainInfoHelper {

    public static int getFloatAdPos(List<LiveFloatBean.DataBean.RowsBean> rowsBeanList){
        // The result is 0 both when no row is active and when the first row is, so a caller cannot
        // tell these apart.
        int pos = 0;
        if (rowsBeanList != null && rowsBeanList.size() > 0) {
            for (int i =0;i<rowsBeanList.size();i++) {
                long startTime = 0;
                long endTime = 0;
                // A missing begin time leaves start at 0, so it never blocks a match; a missing
                // expire time leaves end at 0, which the current time exceeds, so that row is
                // never chosen.
                if ((rowsBeanList.get(i).getBegin_at() != null)) {
                    startTime = getTimestamp(rowsBeanList.get(i).getBegin_at());
                }
                if ((rowsBeanList.get(i).getExpire_at() != null)) {
                    endTime = getTimestamp(rowsBeanList.get(i).getExpire_at());
                }
                if (System.currentTimeMillis()>= startTime && System.currentTimeMillis() <= endTime){
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }

    public static String getFloatAdData(Context mContext, ImageView ivFloatAd, List<LiveFloatBean.DataBean.RowsBean> rowsBeanList) {
        String imageUrl = "";
        String linkUrl = "";
        if (rowsBeanList != null && rowsBeanList.size() > 0) {
            for (int i = 0; i < rowsBeanList.size(); i++) {
                long startTime = 0;
                long endTime = 0;
                if ((rowsBeanList.get(i).getBegin_at() != null)) {
                    startTime = getTimestamp(rowsBeanList.get(i).getBegin_at());
                }
                if ((rowsBeanList.get(i).getExpire_at() != null)) {
                    endTime = getTimestamp(rowsBeanList.get(i).getExpire_at());
                }
                //开始时间=当前时间大于开始时间，结束时间=当前时间小于结束时间
                if (System.currentTimeMillis() >= startTime && System.currentTimeMillis() <= endTime) {
                    imageUrl = rowsBeanList.get(i).getImage() == null ? "" : rowsBeanList.get(i).getImage();
                    linkUrl = rowsBeanList.get(i).getUrl() == null ? "" : rowsBeanList.get(i).getUrl();
                    break;
                }
            }
        }
        // The ad is shown only when both the image and the link are non-empty, otherwise the view
        // is hidden; the link is returned either way.
        if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(linkUrl)) {
            ivFloatAd.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(imageUrl)
                    .into(ivFloatAd);
        } else {
            ivFloatAd.setVisibility(View.GONE);
        }
        return linkUrl;
    }

    public static long getTimestamp(String time_ad) {
        if (!TextUtils.isEmpty(time_ad)) {
            // "0" is treated as no time and maps to 0, as do empty input and unparseable text, the
            // latter after its stack trace is printed.
            if (time_ad.equals("0")) {
                return 0;
            } else {
                // The pattern is parsed in the device's default time zone, so the same string
                // gives different millisecond values on devices set to different zones.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                long data = 0;
                try {
                    Date date = format.parse(time_ad);
                    data = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return data;
            }
        } else {
            return 0;
        }
    }
}
