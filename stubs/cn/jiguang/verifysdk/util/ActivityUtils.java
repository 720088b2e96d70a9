// Stand-in for JVerification's internal ActivityUtils (the SDK is not served): whether the app's
// manifest declares an activity.
package cn.jiguang.verifysdk.util;

import android.content.Context;
import android.content.Intent;

public class ActivityUtils {
    public static boolean resolves(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }
}
