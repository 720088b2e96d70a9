/*
 * Starts activities from any Context by walking its ContextWrapper chain to find the hosting
 * Activity. toSkipActivity and toSkipActivityByZl supply an Intent when none is given and hand it
 * to forward. forward sets the target class and calls startActivity or startActivityForResult, and
 * it does nothing when no Activity is found.
 */
package com.obtetix.mindcherish.activity.helper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

public class ForwardUtils {
    /**
     * Request code for the label settings screen.
     */
    public static int LABLE_SETTING   =    0x00001;//标签设置
    private static void forward(Context context, Class<? extends Activity> activity, Intent intent, boolean isForResult, int requestCode) {
        // If the wrapper chain holds no Activity, context becomes null, the check below fails and
        // nothing is started.
        if (context instanceof ContextWrapper) {
            context = getActivityFromView(context);
        }
        if (context instanceof Activity) {
            Activity actContext = (Activity) context;
            // setClass replaces any component already set on the intent.
            intent.setClass(actContext, activity);
            if (isForResult) {
                actContext.startActivityForResult(intent, requestCode);
            } else {
                actContext.startActivity(intent);
            }
        }
    }

    private static void forwardForFragment(Context context, Class<? extends Activity> activity, Intent intent, boolean isForResult, int requestCode) {
        if (context instanceof ContextWrapper) {
            context = getActivityFromView(context);
        }
            context.startActivity(intent);
    }

    /**
     * Each step goes one level down through getBaseContext and returns the first Activity met.
     * Example: a ContextThemeWrapper around an Activity returns that Activity after one step. The
     * result is null once a non-wrapper base is reached.
     */
    private static Activity getActivityFromView(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Silently does nothing when either argument is null; the intent must already name its target.
     */
    public static void systemForward(Context context, Intent intent) {
        if (context != null && intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 普通跳转页面
     *
     * @param intent            intent
     * @param isForResult       是否是要返回值
     * @param requestCode       请求code
     */
    public static void toSkipActivity(Context context, Class<? extends Activity> activity, Intent intent, boolean isForResult, int requestCode) {
        // A newly created Intent carries no extras.
        if (intent == null) {
            intent = new Intent();
        }
        forward(context, activity, intent, isForResult, requestCode);
    }

    /**
     * The "type" extra is added only when the caller passes no Intent; a caller-supplied intent is
     * forwarded without it.
     */
    public static void toSkipActivityByZl(Context context, Class<? extends Activity> activity, Intent intent, boolean isForResult, int requestCode,String type) {
        if (intent == null) {
            intent = new Intent();
            intent.putExtra("type",type);
        }
        forward(context, activity, intent, isForResult, requestCode);
    }
}
