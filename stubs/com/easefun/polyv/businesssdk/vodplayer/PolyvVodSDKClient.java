// Stand-in for Polyv's PolyvVodSDKClient (the Polyv SDK is not served): keeps the account
// settings; it decrypts and checks nothing and plays nothing.
package com.easefun.polyv.businesssdk.vodplayer;

public class PolyvVodSDKClient {
    private static final PolyvVodSDKClient instance = new PolyvVodSDKClient();
    private String config;
    private String aeskey;
    private String iv;

    public static PolyvVodSDKClient getInstance() {
        return instance;
    }

    public void setConfig(String config, String aeskey, String iv) {
        this.config = config;
        this.aeskey = aeskey;
        this.iv = iv;
    }
}
