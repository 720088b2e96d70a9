/*
 * Static helpers for the user's head picture: they decode an image Uri, save it (re-saving once if
 * it is large) and show or return the saved path, launch the camera or gallery for a result, and
 * post a saved file as a multipart upload. The camera and gallery starters use request codes 0 and
 * 1, so the calling activity's onActivityResult must tell them apart and pass the returned Uri to
 * setHeadView or setPicToView. An upload helper then takes the saved path, shows a blocking
 * spinner and reports the server result as a centered toast.
 */
package com.obtetix.mindcherish.activity.user.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;
import android.widget.Toast;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.CodeFace;
import com.obtetix.mindcherish.bean.CodeUpload;
import com.obtetix.mindcherish.bean.data.MyInfoData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.XhttpUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.PictureUtil;
import com.obtetix.mindcherish.util.ProviderUtil;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class UserSettingHelper {
    /**
     * Decodes the Uri, saves the bitmap through saveFacemap and binds the saved file into headView
     * with the head display options; on a missing file only a toast is shown.
     */
    public static void setHeadView(Context context, final Uri uri, ImageView headView) {
        Bitmap photo = null;
        String path = null;

        try {
            // The application context's resolver is used both for reading and for the toast.
            photo = BitmapFactory.decodeStream(context.getApplicationContext().getContentResolver().openInputStream(uri));

        } catch (FileNotFoundException e) {
            Toast.makeText(context.getApplicationContext(), "抱歉，文件错误，请重试", Toast.LENGTH_LONG).show();
        }

        if (photo != null) {
            path = new ImageMethods().saveFacemap(photo, context);
        }

        // getByteCount is the decoded in-memory size, so e.g. a 1000x1000 ARGB_8888 bitmap is
        // 4,000,000 bytes, 3906 KiB, above 512, and is reloaded through setWithBig from the path
        // just saved and saved again, so path ends at the second file.
        if (photo != null && photo.getByteCount() / 1024 > 512) {
            photo = new ImageMethods().setWithBig(path);
            path = new ImageMethods().saveFacemap(photo, context);
        }
        x.image().bind(headView, path, new ImageMethods().HeadOptions());

    }

    /**
     * Same decode-and-save path as setHeadView but returns the saved path instead of binding it,
     * and also writes a full-quality PNG copy to Icon/userheadImage.png under the app root when
     * external storage is mounted; a null Uri returns null.
     */
    public static String setPicToView(Context context, Uri uri) {
        Bitmap photo = null;
        String path = null;
        if (uri != null) {
            try {
                photo = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // 判断存储卡是否可以用，可用进行存储
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {

                String photoPath = PictureUtil.getMyPetRootDirectory();
                File ICONOUT = new File(photoPath, "Icon");
                File ICONPATH = new File(ICONOUT, "userheadImage.png");
                // The copy is written even when decoding failed, giving an empty file, and any
                // write failure is only logged so the saveFacemap path below still runs.
                FileOutputStream b = null;

                try {
                    b = new FileOutputStream(ICONPATH);
                    if (photo != null) {
                        photo.compress(Bitmap.CompressFormat.PNG, 100, b);

                    }
                    b.flush();
                    b.close();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            if (photo != null) {
                path = new ImageMethods().saveFacemap(photo, context);
            }

            if (photo != null && photo.getByteCount() / 1024 > 512) {
                photo = new ImageMethods().setWithBig(path);
                path = new ImageMethods().saveFacemap(photo, context);
            }

        }
        return path;
    }

    /**
     * Asks the camera app to write the shot straight into userheadImage.png in the app root
     * directory, with request code 0.
     */
    public static void startCamera(Activity activity) {
        // 下面这句指定调用相机拍照后的照片存储的路径
        Intent intent;
        File iconFile = new File(PictureUtil.getMyPetRootDirectory(), "userheadImage"
                + ".png");
        if (Build.VERSION.SDK_INT >= 24) {
            intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(activity, ProviderUtil.getFileProviderName(activity), iconFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(iconFile));
        }
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Opens the gallery picker filtered to JPEG images, with request code 1.
     */
    public static void startImage(Activity activity) {
        Intent intent;
        intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/jpeg");
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Uploads the file at photopath as the multipart field userfile to the changeface endpoint; if
     * the file does not exist nothing happens and no feedback is given.
     */
    public static void upLoadHead(final Context context, String photopath, final MyInfoData myInfoData) {
        ProgressDialog m_pDialog;
        File file = new File(photopath);
        if (file.exists()) {
            // The dialog cannot be cancelled, so it stays up until onFinished dismisses it after
            // either success or error.
            m_pDialog = new ProgressDialog(context, R.style.MyProgressDialogTheme);
            m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            m_pDialog.setMessage(context.getResources().getString(R.string.uploading_head));
            m_pDialog.setIndeterminate(false);
            m_pDialog.setCancelable(false);
            m_pDialog.show();

            RequestParams requestParams = new RequestParams(Url.logURL + "/v1/user/changeface" + Url.getLoginUrl());
            XhttpUtils.setHeaders(requestParams);
            requestParams.setMultipart(true);
            requestParams.addBodyParameter("userfile", file);
            x.http().post(requestParams, new MyCallBack<String>() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);


                    try {

                        // A zero code means success; any other code shows the server's message,
                        // and a parse failure is only logged with no toast.
                        CodeFace codeLogin = new MyGson().Gson(result, CodeFace.class);
                        if (codeLogin.getCode() == 0) {
                            Integer.parseInt(myInfoData.getId());
                            StringUtil.showCenterToast(context.getResources().getString(R.string.upload_success_head));
                        } else {
                            StringUtil.showCenterToast(codeLogin.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    m_pDialog.dismiss();
                }
            });
        }
    }

    /**
     * Uploads to the generic image3 endpoint under field image with save_path images, parsing the
     * reply as CodeUpload; it only toasts the outcome and does not return anything from the reply
     * to the caller.
     */
    public static void upLoadHeadByZl(final Context context, String photopath, final MyInfoData myInfoData) {
        ProgressDialog m_pDialog;
        File file = new File(photopath);
        if (file.exists()) {
            m_pDialog = new ProgressDialog(context, R.style.MyProgressDialogTheme);
            m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            m_pDialog.setMessage(context.getResources().getString(R.string.uploading_head));
            m_pDialog.setIndeterminate(false);
            m_pDialog.setCancelable(false);
            m_pDialog.show();

            RequestParams requestParams = new RequestParams(Url.logURL + "/v1/upload/image3" + Url.getLoginUrl());
            XhttpUtils.setHeaders(requestParams);
            requestParams.setMultipart(true);
            requestParams.addBodyParameter("image", file);
            requestParams.addParameter("save_path", "images");

            x.http().post(requestParams, new MyCallBack<String>() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    try {
                        CodeUpload codeLogin = new MyGson().Gson(result, CodeUpload.class);
                        if (codeLogin.getCode() == 0) {
                            StringUtil.showCenterToast(context.getResources().getString(R.string.upload_success_head));
                        } else {
                            StringUtil.showCenterToast(codeLogin.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    m_pDialog.dismiss();
                }
            });
        }
    }
}
