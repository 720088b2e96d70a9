/*
 * Base activity without MVP wiring. It adds status bar styling and a progress dialog that is built
 * on first show and dismissed in onDestroy. The ByZL methods only forward to show and hide.
 */
package com.obtetix.mindcherish.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obtetix.mindcherish.R;

/**
 * 普通页面基类：子类自行设置布局（多为 xUtils 注入），这里只提供状态栏与加载框
 */
public class NormalActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    /**
     * 状态栏透明（内容延伸到状态栏下）或白底深色图标
     */
    public void setStatusTransparent(boolean isTransparent) {
        // Does nothing below API 23 (M), where the light status bar flag is not available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (isTransparent) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(Color.WHITE);
            }
        }
    }

    /**
     * 创建加载框
     */
    public void setProgressbar() {
        // Each call replaces the field with a new dialog, so a dialog already showing can no
        // longer be reached by hideProgressDialog.
        progressDialog = new ProgressDialog(this, R.style.MyProgressDialogTheme);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.please_waiting));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
    }

    public void showProgressDialog() {
        // Built on first show when setProgressbar was not called.
        if (progressDialog == null) {
            setProgressbar();
        }
        // Skipped for a finishing activity, where showing a window can fail.
        if (progressDialog != null && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        // Does nothing when no dialog exists or it is not showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgressDialogByZL() {
        showProgressDialog();
    }

    public void hideProgressDialogByZL() {
        hideProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destroy so the dialog window is not left attached to a finished
        // activity.
        hideProgressDialog();
        super.onDestroy();
    }
}
