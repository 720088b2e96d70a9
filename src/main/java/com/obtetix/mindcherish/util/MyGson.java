/*
 * Parses JSON into a given class, turning empty input and parse errors into null.
 */
package com.obtetix.mindcherish.util;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * json解析，空串或解析失败返回null
 */
public class MyGson<T> {

    public static <E> E Gson(String json, Class<E> classOfE) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Every exception is caught, not only syntax errors, so callers must check for null.
            return new Gson().fromJson(json, classOfE);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
