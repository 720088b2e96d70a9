/*
 * Adds the app's standard headers to an xUtils RequestParams: fixed request-marker and client-key
 * headers, a client token, and the stored user token and account id when a login is saved.
 */
package com.obtetix.mindcherish.http;

import android.text.TextUtils;

import com.obtetix.mindcherish.util.ClientTokenUtils;
import com.obtetix.mindcherish.util.SpUtils;

import org.xutils.http.RequestParams;

public class XhttpUtils {
    /**
     * 描述：设置请求头.
     */
    public static void setHeaders(RequestParams mParams) {
        int userAccount = (int) SpUtils.get("LOGIN_INFO_USERACCOUNT", 0);
        String userToken = (String) SpUtils.get("LOGIN_INFO_USERTOCKEN", "");

        //XMLHttpRequest
        mParams.addHeader("X-Requested-With", "XMLHttpRequest");
        //request from okgo
        mParams.addHeader("X-Requested-From", "OKGO");
        mParams.addHeader("X-Client-Key", "YOUR_CLIENT_KEY");
        final String clientToken = ClientTokenUtils.getCientToken();
        mParams.addHeader("X-Client-Token", clientToken);
        // User headers are skipped when nothing is stored, meaning an empty token or an account of
        // 0.
        if (!TextUtils.isEmpty(userToken)) {
            mParams.addHeader("X-User-Token", userToken);
        }
        if (userAccount != 0) {
            mParams.addHeader("X-User-ID", userAccount + "");
        }
    }
}
