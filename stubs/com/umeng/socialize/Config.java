// Stand-in for Umeng share's Config (the share SDK is not served): global share settings.
package com.umeng.socialize;

public class Config {
    public static boolean isJumptoAppStore = false;
}
