/*
 * Handles the launch that comes from tapping a push notification. onCreate first opens
 * MainActivity through start(), and restores the login if an account and token are stored. Then
 * handleOpenClick reads the message JSON from the intent's data URI, or else from the
 * "JMessageExtra" extra. It reports the open to JPush with the message id and channel code. If the
 * message extras hold a non-empty "url", that url goes to UrlUtils.parseUrl.
 */
package com.obtetix.mindcherish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.URL.UrlUtils;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import org.json.JSONException;

import org.xutils.view.annotation.ContentView;

/**
 * 负责解析通知的路由
 */
@ContentView(R.layout.activity_router)
public class RouterActivity extends NormalActivity {
    private static final String TAG = "RouterActivity";

    /**
     * Push 通知透传的键
     */
    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_MSGID = "msg_id";

    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";

    private static final String KEY_WHICH_PUSH_SDK = "rom_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusTransparent(false);
        // The main screen is started before the message is read, so it opens even when the message
        // is missing or cannot be parsed.
        start();
        handleOpenClick();
    }

    /**
     * 处理点击事件
     */
    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");

        //从Intent中获取消息体
        String msg = getIntent().getData() != null ? getIntent().getData().toString() : null;

        if (TextUtils.isEmpty(msg)) {
            if (getIntent().getExtras() != null)
                msg = getIntent().getExtras().getString("JMessageExtra");
        }

        Log.w(TAG, "msg content is " + msg);

        // With no message, nothing is reported and no url is followed.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        try {

            // getString and getInt throw JSONException when a key is missing, so one absent key
            // skips both the report and the url handling.
            org.json.JSONObject data = new org.json.JSONObject(msg);

            String msgId = data.getString(RouterActivity.KEY_MSGID);
            // The cast keeps only the low 8 bits, so values from 0 to 8 pass through unchanged.
            byte whichPushSDK = (byte) data.getInt(RouterActivity.KEY_WHICH_PUSH_SDK);

            String title = data.getString(RouterActivity.KEY_TITLE);
            String content = data.getString(RouterActivity.KEY_CONTENT);
            String extras = data.getString(RouterActivity.KEY_EXTRAS);

            StringBuilder notification = new StringBuilder();
            notification.append("msgId:" + String.valueOf(msgId)).append("\n");
            notification.append("title:" + String.valueOf(title)).append("\n");
            notification.append("content:" + String.valueOf(content)).append("\n");
            notification.append("extras:" + String.valueOf(extras)).append("\n");
            notification.append("platform:" + getPushSDKName(whichPushSDK));

            // 上报通知打开事件
            JPushInterface.reportNotificationOpened(this, msgId, whichPushSDK);

            // 使用extras中的的内容
            if (!TextUtils.isEmpty(extras)) {
                Object extrasJa = null;
                // The extras string is parsed again with json-smart, and only a JSON object is
                // used; an array or a plain value is ignored.
                extrasJa = JSONValue.parse(extras);
                if (extrasJa instanceof JSONObject) {
                    JSONObject extrasJson = (JSONObject) extrasJa;
                    // 使用extrasJson中的内容
                    String url = extrasJson.getAsString("url");
                    // A missing or empty "url" key leaves nothing to route.
                    if (!TextUtils.isEmpty(url)) {
                        UrlUtils.parseUrl(this, url);
                    }
                }
            }


        } catch (JSONException e) {
            Log.w(TAG, "parse notification error");
        }
    }

    private void start() {
        Intent intent = null;

        // The login is restored only when both a non-zero account and a non-empty token are
        // stored.
        int userAccount = (int) SpUtils.get("LOGIN_INFO_USERACCOUNT", 0);
        String token = (String) SpUtils.get("LOGIN_INFO_USERTOCKEN", "");
        // The token value is masked as "***" so it never appears in the log.
        Log.i(TAG, "token ==========" + (token.isEmpty() ? "" : "***"));

        if (userAccount != 0 && !token.isEmpty()) {
            MindApplication.getInstance().login();
        }
        intent = new Intent(RouterActivity.this,
                MainActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Turns the channel code into a name for the summary text. Codes not listed, such as 7, keep
     * the default "jpush".
     */
    private String getPushSDKName(byte whichPushSDK) {
        // 0 为 jpush 通道，其余为厂商通道的枚举值
        String name = "jpush";
        switch (whichPushSDK) {
            case 0:
                name = "jpush";
                break;
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 6:
                name = "asus";
                break;
            case 8:
                name = "fcm";
                break;
        }
        return name;
    }

}
