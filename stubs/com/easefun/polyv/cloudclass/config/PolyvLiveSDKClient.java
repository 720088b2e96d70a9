// Stand-in for Polyv's PolyvLiveSDKClient (the Polyv SDK is not served): the live client, one per
// process.
package com.easefun.polyv.cloudclass.config;

import com.easefun.polyv.businesssdk.PolyvCommonSDKClient;

public class PolyvLiveSDKClient extends PolyvCommonSDKClient {
    private static final PolyvLiveSDKClient instance = new PolyvLiveSDKClient();

    public static PolyvLiveSDKClient getInstance() {
        return instance;
    }
}
