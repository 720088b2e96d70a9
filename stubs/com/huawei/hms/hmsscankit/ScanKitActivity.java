// Stand-in for Huawei Scan Kit's scanner page (the Scan Kit is not served): there is no camera, so
// it closes at once, cancelled, or with the text a test's own call set (ScanUtil.setScanResult).
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

public class ScanKitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = ScanUtil.nextScanText;
        ScanUtil.nextScanText = null;
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            int scanType = getIntent().getIntExtra("scanTypes", HmsScanBase.QRCODE_SCAN_TYPE);
            setResult(RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan(scanType, text)));
        }
        finish();
    }
}
