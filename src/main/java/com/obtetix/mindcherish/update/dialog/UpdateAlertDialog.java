/*
 * Shows an update prompt and, in forced mode, downloads the new APK and passes it to the system
 * installer. Construct it, call builder(), then setMsg, setVersion, setForce and setNewdownurl,
 * which need the built views, and finally show(), which binds the buttons. The force button starts
 * downloadApkThread, which streams the file into external storage's download folder and posts
 * progress and completion to downHandler. Completion calls installApk, which checks the archive's
 * package name and signatures against this app before launching the installer. The worker and main
 * threads share progress, mSavePath and cancelUpdate.
 */
package com.obtetix.mindcherish.update.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.ProviderUtil;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.StringUtil;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

/**
 * <br> ClassName:   UpdateAlertDialog
 * <br> Description: 版本更新dialog
 */
public class UpdateAlertDialog {
    private Dialog mDialog;
    private Display mDisplay;
    private boolean showTitle = false, showMsg = false, showPosBtn = false, showNegBtn = false;
    private Activity activity;

    private TextView txt_msg,version_name, btn_left, btn_right,btn_force,progress_text;
    private LinearLayout zanbu_liji_update;

    private RelativeLayout part_progress;
    private ProgressBar mProgress;

    /**
     * Download percentage from 0 to 100. The download thread writes it, and downHandler reads it
     * when it handles a DOWNLOAD message.
     */
    private int progress;
    private final int DOWNLOAD = 1;
    private final int DOWNLOAD_FINISH = 2;
    /**
     * Folder holding the APK. The download thread sets it, or the force button sets it when it
     * reuses an earlier download, and installApk reads it.
     */
    private String mSavePath;
    /**
     * The installed app's versionCode, which names the APK file; for example, versionCode 42 gives
     * zentro42.apk.
     */
    private int version;//版本判断

    /**
     * true: 强制更新
     */
    private boolean isForce;


    public OnButtonClickLisenter mOnButtonClickLisenter;

    public interface OnButtonClickLisenter {
        void fun(int isOk);
    }

    public UpdateAlertDialog(Activity context) {
        this.activity = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
        // This runs after activity is assigned, because getVersionInfo reads the package manager
        // through it.
        version = getVersionInfo();
    }
    /**
     * The handler is created with the no-argument constructor while the dialog is constructed, so
     * it handles messages on that thread's Looper. The view updates and installApk therefore run
     * there, not on the download thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler downHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWNLOAD:
                    // The shared field is read when the message is handled, so several queued
                    // DOWNLOAD messages may all show the latest value.
                    mProgress.setProgress(progress);
                    progress_text.setText("下载中  "+progress+"%");
                    break;
                case DOWNLOAD_FINISH:
                    installApk();
                    break;
                default:
                    break;
            }
        };
    };
    /**
     * Stop flag for the download loop, checked after each chunk is written. It is set to true at
     * the end of a download and by the force button's reuse path.
     */
    private boolean cancelUpdate = false;

    private class downloadApkThread extends Thread{


        @Override
        public void run() {
            // All the work happens only when external storage is mounted; otherwise the thread
            // ends without writing a file or posting any message.
            try {
                //判断SD卡是否存在，并且是否具有读写权限
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // 获得存储卡的路径
                    String sdpath = Environment.getExternalStorageDirectory() + "/";
                    mSavePath = sdpath + "download";
                    URL url = new URL(newdownurl);
                    // 创建连接
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    Log.e("tag","length =========="+length);
                    // 创建输入流
                    InputStream is = conn.getInputStream();

                    File file = new File(mSavePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    // This is the same path that isUploadFile checks and installApk opens, since
                    // all three build it from the download folder and version.
                    File apkFile = new File(mSavePath, "zentro" + version + ".apk");

                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    // 缓存
                    byte buf[] = new byte[1024 * 100];
                    // 写入到文件中
                    do {
                        // Each read fills at most the 102,400-byte buffer.
                        int numread = is.read(buf);
                        // For example, with a length of 1,024,000 and 512,000 bytes read so far,
                        // progress is (512000 / 1024000) × 100 = 50.
                        count += numread;
                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        downHandler.sendEmptyMessage(DOWNLOAD);
                        // A read of -1 (end of stream) or 0 takes this branch, which posts
                        // completion, stops the loop and records that the download finished.
                        if (numread <= 0) {
                            // 下载完成
                            downHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            cancelUpdate = true;
                            // Storing false once the file is complete makes the force button treat
                            // "false plus an existing file" as a finished download to install
                            // directly.
                            SpUtils.put("UPLOAD_APK_FINISH", false);
                            // post runs these changes on the main thread, because views cannot be
                            // touched from this worker.
                            mProgress.post(() -> mProgress.setVisibility(View.GONE));
                            mProgress.post(() -> StringUtil.showCenterToast("hhhhhhhhs"));
                            break;
                        }
                        // 写入文件
                        fos.write(buf, 0, numread);
                    } while (!cancelUpdate);
                    // This is reached after the end-of-stream break, or when cancelUpdate was set
                    // elsewhere; in that second case the file is closed without posting
                    // DOWNLOAD_FINISH.
                    fos.close();
                    is.close();

                }
            } catch (MalformedURLException e) {
                // MalformedURLException is caught before IOException because it is a subclass.
                // Either way the UI is reset so the user can retry.
                e.printStackTrace();
                onDownloadFailed();
            } catch (IOException e) {
                e.printStackTrace();
                onDownloadFailed();
            }
        }
    }

    private void onDownloadFailed() {
        // This is called from the download thread, so the view changes are sent to the UI thread;
        // showing btn_force again lets the user restart the download.
        activity.runOnUiThread(() -> {
            part_progress.setVisibility(View.GONE);
            btn_force.setVisibility(View.VISIBLE);
            StringUtil.showCenterToast("下载失败，请重试");
        });
    }

    private String newdownurl = "";
    /**
     * The URL must be set before the force button is pressed, because the download thread opens
     * this address.
     */
    public void setNewdownurl(String newdownurl) {
        this.newdownurl = newdownurl;
    }


    private void installApk() {
        // 获取当前sdcard存储路径
        File apkfile = new File(mSavePath, "zentro" + version + ".apk");
        Log.i("dota","mSavePath ============"+mSavePath);
        // The path is rebuilt from mSavePath and version. An archive that fails the check is
        // deleted, so the next press of the force button downloads it again instead of reusing it.
        if (!isSignedLikeThisApp(apkfile)) {
            apkfile.delete();
            StringUtil.showCenterToast("安装包校验失败，请重试");
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uriForFile = FileProvider.getUriForFile(activity, ProviderUtil.getFileProviderName(activity), apkfile);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(uriForFile, "application/vnd.android.package-archive");


        } else {

            i.setDataAndType(Uri.fromFile(apkfile),"application/vnd.android.package-archive");
        }

        activity.startActivity(i);
        // This runs as soon as startActivity returns, without waiting for the installer.
        AppManager.getAppManager().AppExit();
    }

    /**
     * 安装包与当前应用的包名及签名是否一致
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo selfInfo = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            // Missing archive info or an empty signature array on either side counts as a
            // mismatch.
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || selfInfo.signatures == null || selfInfo.signatures.length == 0) {
                return false;
            }
            if (!activity.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            // Comparing as sets ignores signature order, and Signature.equals compares the
            // signature bytes. For example, an archive signed with the same single certificate but
            // carrying another package name already fails the check above.
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(selfInfo.signatures)));
        } catch (Exception e) {
            // Any exception while reading either package returns false.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取当前版本
     */
    private int getVersionInfo() {
        PackageManager packageManager = activity.getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            return packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached only when the lookup throws; the APK file name then uses 2147483647.
        return Integer.MAX_VALUE;
    }

    /**
     * 本地是否有需要下载的文件
     */
    private boolean isUploadFile() {
        // 获取当前sdcard存储路径
        boolean flag = false;
        try {
            // An exception leaves flag false, so a failed check counts as no file.
            File f = new File(Environment.getExternalStorageDirectory() + "/download/zentro" + version + ".apk");
            if (f.exists()) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (Exception e) {
        }
        return flag;
    }
    private void setEvent() {
        btn_left.setOnClickListener(v -> {
            dismiss();
        });
        btn_right.setOnClickListener(v -> {
            dismiss();
            if (null != mOnButtonClickLisenter) {
                mOnButtonClickLisenter.fun(1);
            }
        });
        btn_force.setOnClickListener(v -> {
            if (NormalUtils.hasWritePermission(activity)) {
                //在storage/download目录下存在已下载的apk文件，点击安装
                boolean uploadApkFinish = (boolean) SpUtils.get("UPLOAD_APK_FINISH", true);
                LogUtils.log("tag","是不是还没下载好  =======" + uploadApkFinish + " 是否是有这个apk " + isUploadFile());
                // The stored flag defaults to true when nothing is stored, and the download thread
                // writes false on completion. So an existing file with false means a finished
                // earlier download, which is installed without downloading again.
                if (isUploadFile() && !uploadApkFinish) {
                    // installApk needs mSavePath, which otherwise only the download thread sets,
                    // so it is filled in here.
                    mSavePath = Environment.getExternalStorageDirectory() + "/download";
                    if (downHandler != null) {
                        downHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                    }
                    cancelUpdate = true;
                    return;
                } else {
                    cancelUpdate = false;
                    // Each press that reaches this branch starts a new thread. The button is
                    // hidden just below, so it cannot be pressed again until onDownloadFailed
                    // shows it.
                    new downloadApkThread().start();
                }
                mProgress.setMax(100);
                mProgress.setVisibility(View.VISIBLE);
                part_progress.setVisibility(View.VISIBLE);
                zanbu_liji_update.setVisibility(View.GONE);
                btn_force.setVisibility(View.GONE);
            }else {
                StringUtil.showCenterToast("请打开应用存储权限后再试");
            }
        });
    }


    /**
     * show() calls this before displaying the dialog, so the button listeners are bound after
     * builder() has created the views.
     */
    private void setLayout() {
        if (showMsg) txt_msg.setVisibility(View.VISIBLE);
        if (!showPosBtn && showNegBtn) btn_force.setVisibility(View.VISIBLE);
        setEvent();
    }

    public UpdateAlertDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);

        // 获取自定义Dialog布局中的控件
        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        version_name = (TextView) view.findViewById(R.id.version_name);
        btn_force = (TextView) view.findViewById(R.id.btn_force);
        // The force button stays hidden until setForce(true) is called, or until a failed download
        // shows it again for a retry.
        btn_force.setVisibility(View.GONE);
        zanbu_liji_update = (LinearLayout) view.findViewById(R.id.zanbu_liji_update);
        part_progress = (RelativeLayout) view.findViewById(R.id.progerss_part);
        btn_left = (TextView) view.findViewById(R.id.btn_left);
        btn_right = (TextView) view.findViewById(R.id.btn_right);
        mProgress = (ProgressBar) view.findViewById(R.id.progressBar);
        progress_text = (TextView) view.findViewById(R.id.progress_text);

        // 定义Dialog布局和参数
        mDialog = new Dialog(activity, R.style.MyDialog);
        mDialog.setContentView(view);

        mDialog.setCanceledOnTouchOutside(false);
        // Neither an outside touch nor the back key closes the prompt, so only the buttons do,
        // unless the setters below change this.
        mDialog.setCancelable(false);
        Window dialogWindow = mDialog.getWindow();
        // 设置Dialog尺寸
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 85% of the display width; for example, 918 pixels on a 1080-pixel display.
        lp.width = (int) (mDisplay.getWidth() * 0.85); // 宽度
        return this;
    }
    /**
     * 关闭Dialog
     */
    public void dismiss() {
        mDialog.dismiss();
    }

    public UpdateAlertDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public UpdateAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void setForce(boolean isForce) {
        this.isForce = isForce;
        // Forced mode shows only the single download button; otherwise the row with the left and
        // right buttons is shown.
        if(isForce){
            zanbu_liji_update.setVisibility(View.GONE);
            btn_force.setVisibility(View.VISIBLE);
        }else {
            zanbu_liji_update.setVisibility(View.VISIBLE);
            btn_force.setVisibility(View.GONE);
        }
    }

    public UpdateAlertDialog setMsg(String msg) {
        showMsg = true;
        // An empty message shows the default text 更新内容 instead.
        if ("".equals(msg)) {
            txt_msg.setText("更新内容");
        } else {
            txt_msg.setText(msg);
        }
        return this;
    }
    public void setOnButtonClickLisenter(OnButtonClickLisenter onButtonClickLisenter) {
        mOnButtonClickLisenter = onButtonClickLisenter;
    }

    public UpdateAlertDialog setTitle(String title) {
        showTitle = true;
        return this;
    }

    public UpdateAlertDialog setVersion(String title) {
        String substring = "";
        if(!TextUtils.isEmpty(title)){
            String[] split = title.split("\\.");
            if (split != null && split.length > 3) {
                substring = "v" +  split[0] + "."+split[1] + "." + split[2];
            }
        }

        version_name.setText(substring);
        return this;
    }

    public void show() {
        setLayout();
        mDialog.show();
    }

}
