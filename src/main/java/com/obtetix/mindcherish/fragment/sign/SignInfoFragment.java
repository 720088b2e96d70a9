/*
 * Collects a new user's profile during sign-up. Nickname, company, position and a 10–150 character
 * description are checked locally, then posted to the user edit endpoint, after which the app
 * moves to the guide screen. The avatar path runs from a chooser dialog through a
 * storage-permission check to the gallery or camera, then into a system crop activity; the
 * returned bitmap is saved, shrunk if large, and uploaded as multipart. When the host SignActivity
 * supplies SDK data, the nickname is prefilled and the SDK icon is fetched with Glide and uploaded
 * the same way. Request codes link each launched activity to its branch in onActivityResult, and
 * choicePermissionType carries the user's choice across the permission round trip.
 */
package com.obtetix.mindcherish.fragment.sign;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtetix.mindcherish.MySingleDB;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.GuideStepActivity;
import com.obtetix.mindcherish.activity.SignActivity;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.CodeFace;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.XhttpUtils;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.util.IdenChara;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.ProviderUtil;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.permission.PermissionActivity;
import com.obtetix.mindcherish.util.permission.PermissionsChecker;
import com.obtetix.mindcherish.widget.CenterDialog;
import com.obtetix.mindcherish.widget.CustomDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_sign_info)
public class SignInfoFragment extends Fragment {

    private static final String TAG = "SignInfoFragment";
    /**
     * Request codes 0, 1 and 2 route camera, gallery and crop results in onActivityResult and must
     * stay distinct from REQUEST_CODE (100). choicePermissionType is compared against
     * REQUESTCODE_PIC, so the gallery and camera markers depend on these numbers.
     */
    private final int REQUESTCODE_CAM = 0;
    private final int REQUESTCODE_PIC = 1;
    private final int REQUESTCODE_CUTTING = 2;
    /**
     * startCamera writes the capture under this name in the external storage root, and
     * onActivityResult reads it back from the same path, so both must agree.
     */
    private final String IMAGE_HEAD_NAME = "userheadImage.jpg";

    private DbManager db = MySingleDB.getDb();
    private Dialog dialog;
    private PermissionsChecker checker;

    @ViewInject(R.id.sign_info_head)
    private ImageView ivHead;
    @ViewInject(R.id.sign_info_name)
    private EditText etName;
    @ViewInject(R.id.sign_info_company)
    private EditText etCompany;
    @ViewInject(R.id.sign_info_position)
    private EditText etPosition;
    @ViewInject(R.id.sign_info_description)
    private EditText etDescription;
    /**
     * Read from the host SignActivity in onCreateView and read again when the fragment is shown; a
     * non-null value triggers the name and avatar prefill.
     */
    private String sdkData;
    private IdenChara idenChara = new IdenChara();
    /**
     * Remembers which source to open after the permission screen returns: 1 (equal to
     * REQUESTCODE_PIC) for gallery, 0 for camera.
     */
    private int choicePermissionType;
    @ViewInject(R.id.sign_info_next)
    private TextView tvNext;

    /**
     * xUtils binds the five listed views here. Each click dispatches to its action, and
     * NormalUtils.HideKeyboard then runs with the clicked view in every case.
     */
    @Event({R.id.sign_info_close, R.id.sign_info_next, R.id.sign_info_head, R.id.sign_info_example, R.id.sign_info_jump})
    private void onEvent(View view) {
        switch (view.getId()) {
            case R.id.sign_info_close:
                //返回
                setBackDialog();
                break;
            case R.id.sign_info_head:
                //裁剪并设置图片
                setHead();
                break;
            case R.id.sign_info_next:
                //提交信息
                getInfo();
                break;
            case R.id.sign_info_example:
                //页面示例
                showExample();
                break;
            // Skip leaves sign-up without submitting the profile, taking the same exit as a
            // successful submit.
            case R.id.sign_info_jump:
                setNext();
                break;
        }
        NormalUtils.HideKeyboard(view);
    }

    /**
     * 返回提示dialog
     */
    private void setBackDialog() {
        // The positive button is labelled cancel and only dismisses the dialog; the negative one
        // finishes the host activity through AppManager, ending registration.
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessageView("还未完善个人信息，是否退出注册？");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("退出注册", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AppManager.getAppManager().finishActivity(getActivity());
            }
        });
        builder.show();
    }

    /**
     * 上传个人信息
     */
    private void getInfo() {
        String name = etName.getText().toString();
        String company = etCompany.getText().toString();
        String position = etPosition.getText().toString();
        String des = etDescription.getText().toString();
        // Checks run in a fixed order and only the first failure is reported: empty required
        // fields, nickname format, company and position through isChinese, then description
        // length. An empty description passes this step but fails the length check.
        if (!name.isEmpty() && !company.isEmpty() && !position.isEmpty()) {
            if (idenChara.isName(name)) {
                if (idenChara.isChinese(company)) {
                    if (idenChara.isChinese(position)) {
                        // The allowed range is 10 to 150 inclusive: 9 or 151 characters show the
                        // toast, 10 and 150 pass. The text watcher only reacts to the lower bound,
                        // so this is the check that enforces both limits.
                        if (des.length() > 150 || des.length() < 10) {
                            Toast.makeText(getContext(), "个人简介应在10-150字之间", Toast.LENGTH_SHORT).show();
                        } else {
                            Url u = new Url();
                            // The endpoint is the base log URL, then the edit path, then whatever
                            // getLoginUrl appends.
                            String url = u.logURL + "/v1/user/edit" + u.getLoginUrl();
                            Map<String, Object> map = new HashMap<>();
                            map.put("nickname", name);
                            map.put("company", company);
                            map.put("position", position);
                            map.put("description", des);
                            new Myxhttp().Post(url, map, new MyCallBack<String>() {
                                @Override
                                public void onSuccess(String result) {
                                    super.onSuccess(result);
                                    Code c = new MyGson().Gson(result, Code.class);
                                    // Server code 0 means accepted and moves straight on via
                                    // setNext; any other code shows the server's message and keeps
                                    // the user here to correct the input.
                                    if (c.getCode() == 0) {
                                        setNext();
                                    } else {
                                        Toast.makeText(getActivity(), c.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    } else {
                        Toast.makeText(getContext(), "请确认职称是否正确", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "请确认公司名是否正确", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), "昵称暂不支持此种格式", Toast.LENGTH_SHORT).show();
            }


        } else {
            Toast.makeText(getContext(), "请输入基本信息", Toast.LENGTH_SHORT).show();
        }
    }


    /*上传头像*/
    private void UploadHead(final String filepath) {
        /*得file*/
        Url u = new Url();
        String url = u.logURL + "/v1/user/changeface" + u.getLoginUrl();
        File file = new File(filepath);
        // If the saved image file is missing, nothing is sent and no progress dialog appears.
        if (file.exists()) {
            // The progress dialog is kept in a field so the asynchronous callback can reach and
            // dismiss it.
            dialog = new AlertDialog.Builder(getContext()).create();
            dialog.setContentView(new ProgressBar(getContext()));
            dialog.show();
            RequestParams params = new RequestParams(url);
            // Common headers from XhttpUtils are set on the params before the file body is added.
            XhttpUtils.setHeaders(params);
            // Multipart mode is needed to send the file as the form field userfile.
            params.setMultipart(true);
            params.addBodyParameter("userfile", file);
            x.http().post(params, new MyCallBack<String>() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    // xUtils calls onFinished after success or error alike, so the progress dialog
                    // closes in both cases.
                    dialog.dismiss();

                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    CodeFace cf = new MyGson().Gson(result, CodeFace.class);
                    // Only code 0 updates the avatar view, and it uses the face URL returned by
                    // the server rather than the local file; no message is shown here for other
                    // codes.
                    if (cf.getCode() == 0) {
                        String cacheFace = cf.getData().getFace();
                        ImageMethods im = new ImageMethods();
                        im.setFaceImage(getActivity(), ivHead, cacheFace);
                        StringUtil.showCenterToast("头像已上传");
                    }
                }
            });

        }
    }

    /*权限请求码*/
    private static final int REQUEST_CODE = 100;

    /*相册或者图片*/
    private void setHead() {
         /*出对话框*/
        String cameraStr = "从相册选取，从相机拍摄";
        // Splitting on the full-width comma gives two items: index 0 is gallery and index 1 is
        // camera, and the click handler relies on that order.
        final String[] Strs = cameraStr.split("，");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setSingleChoiceItems(Strs, 0, new
                DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        String permission = null;
                        // READ_EXTERNAL_STORAGE exists from API 16; on older devices permission
                        // stays null when passed to the checker.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            permission = Manifest.permission.READ_EXTERNAL_STORAGE;

                        }
                        // When the permission is missing, the permission screen is launched and
                        // the chosen source is stored so it can be opened after the grant.
                        // Otherwise the source opens at once.
                        if (checker.lacksPermissions(permission)) {
                            startPermissionsActivity(permission);
                            /*相册记为1，相机记为0，权限请求返回后据此处理*/
                            if (which == 0) {
                                choicePermissionType = 1;
                            } else {
                                choicePermissionType = 0;
                            }
                        } else {
                            if (which == 0) {
                                startImage();
                            } else if (which == 1) {
                                startCamera();
                            }
                        }
                        // The chooser closes after any selection, in both branches.
                        dialog.dismiss();

                    }
                });
        builder.show();
    }

    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(Environment.getExternalStorageDirectory(), IMAGE_HEAD_NAME);
        /*文件提供者去适配7.0*/
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(getActivity(), ProviderUtil.getFileProviderName(getActivity()), file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // The camera app writes the full image to the given URI, so the result intent carries no
        // image; it is handled under REQUESTCODE_CAM.
        startActivityForResult(intent, REQUESTCODE_CAM);
    }

    /**
     * 从相册选取图片
     */
    private void startImage() {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK);
        // Limits the picker to JPEG items in external media; the picked item's URI comes back as
        // the result intent's data.
        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        startActivityForResult(intentFromGallery, REQUESTCODE_PIC);

    }

    private void startPermissionsActivity(String permission) {
        // The result arrives under REQUEST_CODE, with resultCode 0 meaning granted and 1 meaning
        // denied, as the branches in onActivityResult assume.
        PermissionActivity.startActivityForResult(this, REQUEST_CODE, permission);
    }

    /**
     * 处理拍照、相册、裁剪和权限请求的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUESTCODE_CAM:
                if (resultCode == Activity.RESULT_OK) {
                    // The capture writes to the file passed as EXTRA_OUTPUT, so the image is read
                    // back from that path rather than from the returned intent. Only a successful
                    // capture leads to cropping.
                    File temp = new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_HEAD_NAME);
                    Uri imageUri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Uses the same URI choice as startCamera, so the crop app can read the
                        // file on 7.0 and later.
                        imageUri = FileProvider.getUriForFile(getActivity(), ProviderUtil.getFileProviderName(getActivity()), temp);
                    } else {
                        imageUri = Uri.fromFile(temp);
                    }

                    startPhotoAlbum(imageUri);
                }
                break;
            case REQUESTCODE_PIC:
                // A result without an intent is ignored; otherwise the picked URI is handed to the
                // crop step.
                if (data != null) {
                    try {
                        startPhotoAlbum(data.getData());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case REQUESTCODE_CUTTING:
                // The crop was requested with return-data, so the cropped bitmap is read from this
                // intent's extras.
                if (data != null) {
                    setHeadView(data);
                }
                break;
            case REQUEST_CODE:
                Log.i(TAG, "onActivityResult: code = " + resultCode);
                // Result codes other than 0 and 1 fall through without any action.
                if (resultCode == 1) {
                    // 拒绝
                    Toast.makeText(getActivity(), "缺少系统权限", Toast.LENGTH_SHORT).show();
                } else if (resultCode == 0) {
                    // 允许
                    /*
                    * 分为从相机启动或者从相册启动两种
                    * */
                    if (choicePermissionType == REQUESTCODE_PIC) {
                        // A choicePermissionType of 1 (gallery) opens the picker; 0 (camera), or
                        // any other value, opens the camera.
                        startImage();
                    } else {
                        startCamera();
                    }
                }
                break;
        }
    }

    /**
     * This is the final step of the avatar path: it takes the cropped bitmap from the "data"
     * extra, saves it and uploads it. A missing extras bundle or bitmap ends quietly, with no
     * upload.
     */
    private void setHeadView(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            if (photo == null) {
                return;
            }
            String facepath = new ImageMethods().saveFacemap(photo, getActivity());
            String filepath = "";
            // The bitmap's in-memory size in whole KB decides shrinking. A 400×400 bitmap at 4
            // bytes per pixel is 640000 bytes, and 640000/1024 = 625 > 512, so it goes through
            // setWithBig and is saved again, and that second file is uploaded. At 2 bytes per
            // pixel it is 312 KB, so the first file is used.
            if (photo.getByteCount() / 1024 > 512) {
                ImageMethods im = new ImageMethods();
                Bitmap mybitmap = im.setWithBig(facepath);
                filepath = new ImageMethods().saveFacemap(mybitmap, getActivity());
            } else {
                filepath = facepath;
            }
            //尝试上传头像
            UploadHead(filepath);
        }
    }

    private void setNext() {
        /*填充完信息进入应用，关闭其他activity*/
        AppManager.getAppManager().finishActivity(MainActivity.class);
        AppManager.getAppManager().finishActivity(getActivity());
        Intent intent = new Intent(getActivity(), GuideStepActivity.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first: it inflates the layout and binds the view fields and click
        // handler used just below.
        View view = x.view().inject(this, inflater, container);
        checker = new PermissionsChecker(getActivity());
        // The cast assumes the host is SignActivity; any other host throws ClassCastException here
        // and in onHiddenChanged.
        sdkData = ((SignActivity) getActivity()).getSdkdata();
        //填充sdk信息
        if (sdkData != null) {
            String sdkName = ((SignActivity) getActivity()).getSdkName();
            String sdkIcon = ((SignActivity) getActivity()).getSdkIcon();
            etName.setText(sdkName);
            downLoadSDKFace(sdkIcon);
        }
        // Attached after any prefill; only edits to the description restyle the next button.
        etDescription.addTextChangedListener(descriptionWatcher);
        return view;
    }

    private void downLoadSDKFace(String sdkIcon) {
        // Glide loads the icon as a bitmap. Once it is ready, it is shown at once, saved to a file
        // and sent through UploadHead, which replaces the view with the server's face URL on
        // success.
        Glide.with(getActivity())
                .asBitmap()
                .load(sdkIcon)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivHead.setImageBitmap(resource);
                        //上传头像
                        String path = new ImageMethods().saveFacemap(resource, getActivity());
                        UploadHead(path);
                    }
                });
    }

    private TextWatcher descriptionWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Ten characters matches getInfo's lower bound. Only the look of the next button
            // changes: it stays clickable, and getInfo still validates.
            if (s.length() >= 10) {
                tvNext.setBackgroundResource(R.drawable.shape_login_btn);
                tvNext.setTextColor(getResources().getColor(R.color.loginCan));
            } else {
                tvNext.setBackgroundResource(R.drawable.shape_90_gray);
                tvNext.setTextColor(getResources().getColor(R.color.loginCant));
            }
        }
    };

    private void showExample() {
        // Shows the sample page as a centered dialog configured with the "example" type.
        CenterDialog centerDialog = new CenterDialog(getActivity());
        centerDialog.setType("example");
        centerDialog.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only sdkData is refreshed when the fragment is shown again; the name and avatar prefill
        // from onCreateView is not repeated.
        if (!hidden) {
            sdkData = ((SignActivity) getActivity()).getSdkdata();
        }
    }

    public void startPhotoAlbum(Uri imageUri) {
        // Launches the system crop action on the given image; the grant flag lets the crop app
        // read content URIs from the FileProvider or the gallery.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // HUAWEI devices get different aspect extras from the 1:1 ratio used on other devices.
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        // Output is fixed at 400×400, and return-data asks for the bitmap in the result's "data"
        // extra, which setHeadView reads; the result returns under REQUESTCODE_CUTTING.
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }
}
