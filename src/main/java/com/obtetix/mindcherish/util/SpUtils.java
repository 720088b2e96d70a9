/*
 * Stores and reads single values in the app's private preferences file. The typed
 * SharedPreferences call is picked from the runtime type of the value or default. Writes go
 * through apply, so they reach memory at once and disk in the background. Read a key with a
 * default of the same type it was written with; SharedPreferences throws ClassCastException
 * otherwise.
 */
package com.obtetix.mindcherish.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.constant.Constants;

/**
 * 本地共享保存（SharedPreferences），取值类型跟随默认值
 */
public class SpUtils {

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，根据数据类型调用不同的保存方法
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getSp(MindApplication.getInstance()).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, such as Double, is stored as its string form. So put(k, 1.5d) saves
            // "1.5" and must be read back with a String default.
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * 得到保存的数据，根据默认值得到数据的类型
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSp(MindApplication.getInstance());
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or a default of any other type, returns null without reading.
        return null;
    }

    /**
     * 移除某个key值已经对应的值
     */
    public static void remove(Context context, String key) {
        // Uses the caller's context rather than the application instance; both open the same named
        // file.
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.remove(key);
        editor.apply();
    }
}
