// Stand-in for Umeng share's ContextUtil (the share SDK is not served): the application context,
// kept by UMShareAPI, else the running application.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        return context;
    }
}
