/*
 * Writes bitmaps to a public DCIM subfolder and tells the media scanner about them. It also
 * resolves the app's own pictures folder, downloads an image over HTTP and takes a snapshot of a
 * WebView. The methods share no state and can be called in any order.
 */
package com.obtetix.mindcherish.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import com.obtetix.mindcherish.MindApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片保存、下载与截图
 */
public class PictureUtil {

    /**
     * 保存到相册目录并通知媒体库，返回文件路径；失败时返回“保存失败”
     */
    public static String saveImageToLocalDCIM(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return "保存失败";
        }
        // The folder is DCIM/mindcherish on shared storage, and the file name is the current
        // milliseconds with .jpg.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "mindcherish");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return "保存失败";
        }
        // The scan broadcast makes the new file appear in gallery apps; it is sent only after a
        // successful write.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }

    /**
     * 应用的图片目录（头像等），其下的 Icon 目录一并建好
     */
    public static String getMyPetRootDirectory() {
        File root = MindApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (root == null) {
            // Falls back to a Pictures folder under internal files when getExternalFilesDir
            // returns null, as when external storage is unavailable.
            root = new File(MindApplication.getInstance().getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        new File(root, "Icon").mkdirs();
        return root.getAbsolutePath();
    }

    /**
     * 下载网络图片，失败时为 null（须在子线程调用）
     */
    public static Bitmap returnBitmap(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            try (InputStream is = conn.getInputStream()) {
                // A body that is not an image decodes to null. An HTTP error status makes
                // getInputStream throw, which also returns null.
                return BitmapFactory.decodeStream(is);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * WebView 当前显示区域的截图
     */
    public static Bitmap captureWebView(WebView webView) {
        // Captures only the visible width and height, not the full page. A view that is not laid
        // out yet has size 0, and createBitmap throws for that.
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
