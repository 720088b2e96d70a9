/*
 * Thin wrappers over android.util.Log that print only while the public static DEBUG flag is true,
 * and it starts false; the one-argument forms use the fixed tag FastWebView.
 */
package com.obtetix.mindcherish.webviewcache.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "FastWebView";

    public static boolean DEBUG = false;

    public static void d(String str){
        if(DEBUG){
            Log.d(TAG,str);
        }
    }

    public static void e(String str){
        if(DEBUG){
            Log.e(TAG,str);
        }
    }

    public static void d(String tag, String str){
        if(DEBUG){
            Log.d(tag,str);
        }
    }

    public static void log(String tag, String str){
        if(DEBUG){
            Log.d(tag,str);
        }
    }
}
