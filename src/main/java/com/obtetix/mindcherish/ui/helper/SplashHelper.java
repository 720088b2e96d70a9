/*
 * Reads a cached splash-ad list to work out a countdown length, blanks a set of cached keys, and
 * writes and reads a first-launch marker, all through SpUtils. setStartFirst stores a JSON object
 * whose isFirst is "1" under SPLASH_SYSTEM_INFOMATION, and startFirst reports a first start until
 * that value is found there. getCountDownTime only reads the list stored under
 * SPLASH_AD_INFOMATION2 and never writes it.
 */
package com.obtetix.mindcherish.ui.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtetix.mindcherish.bean.ADSplashBean;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.SpUtils;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SplashHelper {


    /**
     * Returns 0 when no cached ad is active now, 5000 when the chosen ad's timing is 0, and
     * otherwise timing × 1000, so a timing of 3 gives 3000.
     */
    public static long getCountDownTime() {

        boolean isHas = false;
        int index = 0;
        Gson gson = new Gson();
        Type bannerType = new TypeToken<List<ADSplashBean.DataBean.RowsBean>>() {
        }.getType();
        List<ADSplashBean.DataBean.RowsBean> lastList = new ArrayList<>();
        List<ADSplashBean.DataBean.RowsBean> currentList = new ArrayList<>();
        try {
            String splashInfomation = (String) SpUtils.get("SPLASH_AD_INFOMATION2", "");
            if (!TextUtils.isEmpty(splashInfomation)) {
                lastList.clear();
                currentList.clear();
                lastList = gson.fromJson(splashInfomation, bannerType);
                if (lastList != null && lastList.size() > 0) {
                    for (int i = 0; i < lastList.size(); i++) {
                        // An ad is kept only when begin_at is before and expire_at is after
                        // System.currentTimeMillis(); ads exactly on a boundary are dropped.
                        if (NormalUtils.getTimestamp(lastList.get(i).getExpire_at()) > System.currentTimeMillis()
                                && NormalUtils.getTimestamp(lastList.get(i).getBegin_at()) < System.currentTimeMillis()) {
                            //当前时间大于开始时间  小于结束时间
                            currentList.add(lastList.get(i));
                        }
                    }
                }
                // Picks a random active ad: with 3 entries, Math.random() × 3 truncates to 0, 1 or
                // 2. With none, index is 0 and the size check below stops any lookup.
                index = (int) (Math.random() * currentList.size());
                if (currentList.size()>0&&currentList.get(index) != null) {
                    isHas = true;
                }
            }
        } catch (Exception e) {
            // Any failure in reading or parsing leaves isHas false, so the method returns 0.
            e.printStackTrace();
        }
        if (isHas&&currentList.size()>0) {
            if (currentList.get(index) != null && currentList.get(index).getTiming() != 0) {
                return currentList.get(index).getTiming() * 1000;
            } else {
                return  5000;
            }
        } else {
            return 0;
        }
    }

    /**
     * Overwrites each key with an empty string instead of removing it, so later reads see ""
     * rather than a missing value.
     */
    public static void initRubishData() {
        SpUtils.put("HOME_BANNER_ATTENTION", "");
        SpUtils.put("HOME_FEED_VISITS_ATTENTION", "");
        SpUtils.put("HOME_BANNER_RECOMD", "");
        SpUtils.put("INFORMATIONG_LIST_TABS", "");
        SpUtils.put("INFORMATIONG_LIST_TABS2", "");
        SpUtils.put("QUESTION_ANSWER_ID", "");
        SpUtils.put("QUESTION_ANSWER_CURRENT_TIME", "");
        SpUtils.put("MINDCHERISH_WELLET_DATA_INFO", "");
        SpUtils.put("MY_FRAGMENT_CLOSE_WXCHAT","");
    }

    public static void setStartFirst() {
        // json-smart's JSONObject is a HashMap, so it can be built as a plain map and serialised
        // with the static toJSONString.
        HashMap<String, Object> jsonMap = new JSONObject();
        jsonMap.put("id", "1000");
        jsonMap.put("isFirst", "1");
        try {
            SpUtils.put("SPLASH_SYSTEM_INFOMATION", JSONObject.toJSONString(jsonMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only when the stored JSON has isFirst equal to "1"; an empty cache, a missing
     * or different isFirst, or any parse failure all give true.
     */
    public static boolean startFirst() {
        String systemInfomation = (String) SpUtils.get("SPLASH_SYSTEM_INFOMATION", "");
        //null 首次启动进来
        if (TextUtils.isEmpty(systemInfomation)) {
            return true;
        }
        try {
            //有缓存  判断缓存里值
            JSONObject mapObj = (JSONObject) JSONValue.parse(systemInfomation);
            String isFirst = mapObj.getAsString("isFirst");
            if (!TextUtils.isEmpty(isFirst)) {
                if (isFirst.equals("1")) {
                    return false;
                } else {
                    return true;
                }
            }
            return true;
        } catch (Exception e) {
        }
        return true;
    }


}
