// Stand-in for Huawei Scan Kit's ScanUtil (the Scan Kit is not served): starts the stand-in scanner
// page, which has no camera and so scans nothing unless a test's own call has set the text the next
// scan reads (setScanResult).
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";
    public static final int SUCCESS = 0;

    static String nextScanText;

    /**
     * A test's own call: the text the next scan reads; null for none, the default.
     */
    public static void setScanResult(String text) {
        nextScanText = text;
    }

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        Intent intent = new Intent(activity, ScanKitActivity.class);
        intent.putExtra("scanTypes", options.scanTypes);
        activity.startActivityForResult(intent, requestCode);
        // Always SUCCESS in this stub; Scan Kit can return an error code instead.
        return SUCCESS;
    }
}
