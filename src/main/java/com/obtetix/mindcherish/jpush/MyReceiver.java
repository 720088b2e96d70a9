/*
 * Receives JPush broadcasts and branches on the intent action. Registration, received-notification
 * and rich-push events are only logged, a custom message may log the user out, and an opened
 * notification brings up the main screen. printBundle formats every extra for the log line, and
 * the two handlers read the message, content type and JSON extras from the same bundle. Exceptions
 * from either handler are caught inside onReceive.
 */
package com.obtetix.mindcherish.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.jpush.bean.OffLineBean;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {

        // Intents without extras are ignored, since every branch reads from the bundle.
        if (null ==intent) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return;
        }

        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: \n" + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            try{
                processCustomMessage(context, bundle);
            }catch (Exception e){
                // A failing custom message calls setNotify with an empty type, which matches no
                // case there, so nothing is opened.
                new NotifyUtils().setNotify(context,"", "", "", "");
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())){
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            try{
                // Any failure while opening the notification is swallowed.
                showNotify(context, bundle);
            }catch (Exception e){

            }

        } else if("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())){
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Puts each extra on its own line for logging. The notification id is read as an int and
        // the connection flag as a boolean, the JSON extra is expanded into one entry per JSON
        // key, and every other key is read with getString. An empty JSON extra is skipped, and
        // malformed JSON only logs an error.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\n EXTRA_NOTIFICATION_ID key:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\n EXTRA_CONNECTION_CHANGE key:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Only a login_succeeded message does anything. If its extras carry this app's client key and
     * a token different from the one MindApplication holds, the pushed message is shown and the
     * user is logged out. Extras that parse to null leave both strings empty, so the key check
     * fails and nothing happens.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extraJson = bundle.getString("cn.jpush.android.EXTRA");
        String contentType = bundle.getString("cn.jpush.android.CONTENT_TYPE");

        if (!TextUtils.isEmpty(contentType) && contentType.equals("login_succeeded")) {
            String client_key = "";
            String client_token = "";
            OffLineBean.ExtrasBean extrasBean = new MyGson().Gson(extraJson, OffLineBean.ExtrasBean.class);
            if (extrasBean != null) {
                client_key = extrasBean.getClient_key();
                client_token = extrasBean.getToken();
            }
            if (client_key.equals("YOUR_CLIENT_KEY")) {
                if (!client_token.equals(MindApplication.getInstance().getUsertoken())) {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    MindApplication.getInstance().outLogin();
                }
            }
        }
    }

    /**
     * Collects id, type and url from the JSON extra, restores the session through login() when an
     * account and a token are saved, and opens MainActivity. Malformed JSON is ignored and the
     * fields stay empty.
     */
    private void showNotify(Context context, Bundle bundle) {

        String id = "";
        String type = "";
        String url = "";
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.EXTRA")) {
                try {
                    JSONObject extra = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));

                    //解析jpush发送的extra
                    Iterator localIterator = extra.keys();
                    if (localIterator != null) {

                        while(localIterator.hasNext()){
                            String next = (String)localIterator.next();

                            if (next.equals("id")) {
                                id = extra.optString(next);
                            } else if(next.equals("type")) {
                                type = extra.optString(next);
                            } else if (next.equals("url")){
                                url = extra.optString(next);
                            }
                        }

                    }
                } catch (Exception e) {
                }
            }
            if(key.equals("cn.jpush.android.ALERT")){
                String alert = bundle.getString(key);
            }
        }
        int userAccount = (int) SpUtils.get("LOGIN_INFO_USERACCOUNT", 0);
        String userToken = (String) SpUtils.get("LOGIN_INFO_USERTOCKEN", "");

        if (userAccount != 0 && !userToken.isEmpty()) {
            MindApplication.getInstance().login();
        }
        Intent intent = new Intent(context, MainActivity.class);
        // A receiver's context is not an activity, so the new-task flag is needed to start one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A link, if present, is handed to MainActivity, which routes it once it is started.
        if (url != null && !url.isEmpty()) {
            intent.setAction(Intent.ACTION_VIEW).putExtra("adv_url", url);
        }
        context.startActivity(intent);

    }

}
