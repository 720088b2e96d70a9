// Stand-in for JCore's JCollectionAuth (not served): keeps the user's consent to data collection.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    /**
     * Only the flag is kept and nothing reads it, whereas JCore allows or stops its data
     * collection by it.
     */
    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }
}
