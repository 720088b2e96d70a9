/*
 * Shows centered or bottom toasts through the application context and reads the channel name from
 * manifest meta-data. It also splits answer HTML into an ordered list of text and image segments,
 * using an img-tag regex.
 */
package com.obtetix.mindcherish.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.DomDeltaBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提示与字符串工具
 */
public class StringUtil {

    /**
     * Matches a whole img tag case-insensitively and captures the quoted src value, in either
     * quote style, as group 1.
     */
    private static final Pattern PATTERN_IMG = Pattern.compile("<img[^>]*?src\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>", Pattern.CASE_INSENSITIVE);

    /**
     * 屏幕中间的提示
     */
    public static void showCenterToast(String msg) {
        Toast toast = Toast.makeText(MindApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 收藏成功的提示
     */
    public static void showCenterToast() {
        showCenterToast("收藏成功");
    }

    /**
     * 屏幕底部的提示
     */
    public static void showBottomToast(String msg) {
        Toast toast = Toast.makeText(MindApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        // Horizontally centered, 100 pixels above the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        toast.show();
    }

    /**
     * 渠道名，取自清单 meta-data UMENG_CHANNEL
     */
    public static String getChannel() {
        Context context = MindApplication.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Any meta-data value type is turned into a string. A missing bundle, a missing key or
            // a failed lookup gives an empty string.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 把回答的 html 拆成文字段（type "text"）与图片段（type "image"，content 为 src）
     */
    public static List<DomDeltaBean> changeHtmlToString(String html) {
        // For "<p>Hi</p><img src='a.png'><p>Bye</p>" the result is text Hi, image a.png, text Bye.
        List<DomDeltaBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(html)) {
            return list;
        }
        Matcher matcher = PATTERN_IMG.matcher(html);
        // start marks the end of the last image tag, so each slice before a match is the text
        // between images.
        int start = 0;
        while (matcher.find()) {
            addText(list, html.substring(start, matcher.start()));
            DomDeltaBean image = new DomDeltaBean();
            image.setType("image");
            image.setContent(matcher.group(1));
            list.add(image);
            start = matcher.end();
        }
        // The text after the last image, or the whole html when there is no image.
        addText(list, html.substring(start));
        return list;
    }

    private static void addText(List<DomDeltaBean> list, String part) {
        // Html.fromHtml strips the remaining tags and entities. Segments that are blank after
        // trimming are dropped, so adjacent images produce no empty text entry.
        String text = Html.fromHtml(part).toString().trim();
        if (!TextUtils.isEmpty(text)) {
            DomDeltaBean bean = new DomDeltaBean();
            bean.setType("text");
            bean.setContent(text);
            list.add(bean);
        }
    }
}
