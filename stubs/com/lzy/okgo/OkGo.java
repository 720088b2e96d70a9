/*
 * Stands for OkGo (com.lzy.okgo, jeasonlzy/okhttp-OkGo), which no registry serves: only what the
 * app uses, over the served okhttp 3. Holds the one OkHttpClient, the main-thread delivery and
 * cancelling by tag.
 */
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * A plain OkHttpClient with okhttp's 10-second default timeouts; OkGo's own constructor gives its
 * client 60-second timeouts.
 */
public class OkGo {

    private static OkGo instance;

    private final OkHttpClient okHttpClient;
    private final Handler delivery;

    private OkGo() {
        okHttpClient = new OkHttpClient();
        delivery = new Handler(Looper.getMainLooper());
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Handler getDelivery() {
        return delivery;
    }

    /** Cancels the queued and running requests made with this tag. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
