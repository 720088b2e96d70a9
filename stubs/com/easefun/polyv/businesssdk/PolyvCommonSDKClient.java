// Stand-in for Polyv's PolyvCommonSDKClient (the Polyv SDK is not served): keeps the context and
// settings; no video service is reached.
package com.easefun.polyv.businesssdk;

import android.content.Context;

public class PolyvCommonSDKClient {
    private Context context;
    private boolean httpDnsEnabled;

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void enableHttpDns(boolean enable) {
        httpDnsEnabled = enable;
    }
}
