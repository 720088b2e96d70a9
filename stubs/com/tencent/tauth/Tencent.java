// Stand-in for the QQ open SDK's Tencent (not served): keeps the privacy-consent flag; QQ share and
// sign-in go through the Umeng stand-in.
package com.tencent.tauth;

public class Tencent {
    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
