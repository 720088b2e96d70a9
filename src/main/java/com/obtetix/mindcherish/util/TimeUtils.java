/*
 * Formats second counts as clock strings or Chinese duration text, compares date strings in two
 * accepted patterns, and maps dates to Chinese weekday names. Every parse and format uses a fresh
 * SimpleDateFormat with the China locale.
 */
package com.obtetix.mindcherish.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间换算与比较
 */
public class TimeUtils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 秒数转成 mm:ss，满一小时为 HH:mm:ss
     */
    public static String secToTime(int time) {
        // Zero and negative counts both give "00:00".
        if (time <= 0) {
            return "00:00";
        }
        // For 3725 seconds this gives hour 1, minute 2, second 5, so "01:02:05"; 125 seconds gives
        // "02:05".
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        }
        return unitFormat(minute) + ":" + unitFormat(second);
    }

    /**
     * 秒数（字符串）转成时长文字，如 3小时20分钟、45分钟、30秒；不是数字时原样返回
     */
    public static String formatSeconds(String seconds) {
        long total;
        try {
            total = Long.parseLong(seconds.trim());
        } catch (NumberFormatException e) {
            return seconds;
        }
        // Leftover seconds are dropped once there is at least a minute. 12000 gives "3小时20分钟",
        // 3600 gives "1小时", 125 gives "2分钟" and 45 gives "45秒".
        long hour = total / 3600;
        long minute = total % 3600 / 60;
        if (hour > 0) {
            return minute > 0 ? hour + "小时" + minute + "分钟" : hour + "小时";
        } else if (minute > 0) {
            return minute + "分钟";
        }
        return total + "秒";
    }

    /**
     * 第一个时间早于第二个时返回 1，晚于时返回 -1，相同或无法解析时返回 0
     */
    public static int compareDate(String date1, String date2) {
        // Each string may carry a time or be a bare date. If either one fails to parse, the result
        // is 0.
        Date dt1 = parse(date1);
        Date dt2 = parse(date2);
        if (dt1 == null || dt2 == null) {
            return 0;
        }
        // The sign is the reverse of Comparable: an earlier first date yields 1.
        if (dt1.getTime() < dt2.getTime()) {
            return 1;
        } else if (dt1.getTime() > dt2.getTime()) {
            return -1;
        }
        return 0;
    }

    /**
     * 第一个时间晚于第二个时间时为 true
     */
    public static boolean compareDay(long time1, long time2) {
        return time1 > time2;
    }

    public static String getWeekOfDate(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss，失败时为 null
     */
    public static Date getDateFromFormatString2(String timeStr) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(timeStr);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static long getTimestamp(String timeStr) {
        return NormalUtils.getTimestamp(timeStr);
    }

    /**
     * 生日选择：yyyy-MM-dd
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            // A bare date fails the full pattern, so the date-only pattern is tried next. Because
            // parse accepts trailing text, a time without seconds also lands here and is read as
            // midnight of that day.
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
            } catch (ParseException e1) {
                return null;
            }
        }
    }

    private static String unitFormat(int i) {
        // Pads 0 to 9 with a leading zero.
        return i < 10 ? "0" + i : String.valueOf(i);
    }
}
