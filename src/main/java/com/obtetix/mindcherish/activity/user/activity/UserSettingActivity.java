/*
 * Lets a user set a profile avatar, a name and a sex, then submits the name and the uploaded
 * avatar's server path through the presenter. An avatar comes either from the image picker or
 * camera, handled in onActivityResult, or from WEIXIN: umAuthListener authorizes, umAuthListener1
 * fetches the user info, and bindWechat downloads the icon on a background thread, writes it to
 * external storage and hands the local path to pushCamera for preview and upload. A successful
 * upload stores the returned src in requestHeadUrl, which initRequest later sends. The commit
 * button is enabled only while facepath and the trimmed name are both non-empty, and isConnect
 * blocks a second submit while one is pending.
 */
package com.obtetix.mindcherish.activity.user.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.GuideStepActivity;
import com.obtetix.mindcherish.activity.circle.helper.SendCircleStateHelper;
import com.obtetix.mindcherish.activity.helper.ForwardUtils;
import com.obtetix.mindcherish.activity.user.contract.UserSettingContract;
import com.obtetix.mindcherish.activity.user.helper.UserSettingHelper;
import com.obtetix.mindcherish.activity.user.presenter.UserSettingPresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.bean.CodeUpload;
import com.obtetix.mindcherish.bean.UserEditBean;
import com.obtetix.mindcherish.bean.data.MyInfoData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.XhttpUtils;
import com.obtetix.mindcherish.update.dialog.CustomBottomPersonalDataPopupWindow;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.permissions.OnPermissionCallbacks;
import com.obtetix.mindcherish.util.permissions.XXPermissionsHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class UserSettingActivity extends MVPBaseActivity<UserSettingPresenter> implements UserSettingContract.View, View.OnClickListener {

    @BindView(R.id.ll_container_user_setting)
    LinearLayout llContainer;
    @BindView(R.id.tv_user_setting_jump)
    TextView tvSkip;
    @BindView(R.id.rl_head_container_user_setting)
    RelativeLayout rlHead;
    @BindView(R.id.iv_head_user_setting)
    ImageView ivHead;
    @BindView(R.id.et_name_user_setting)
    EditText etName;
    @BindView(R.id.tv_sex_user_setting)
    TextView tvSex;
    @BindView(R.id.tv_commit_user_setting)
    TextView tvCommit;
    @BindView(R.id.to_bind_wx)
    LinearLayout to_bind_wx;
    /**
     * Local path of the current avatar image; empty until one is chosen, and one of the two inputs
     * that gate the commit button.
     */
    private String facepath = "";
    /**
     * Set to true when a submit is sent and cleared by setError or setUserSettingData, so repeated
     * taps cannot send a second request while the first is pending.
     */
    private boolean isConnect = false;
    CustomBottomPersonalDataPopupWindow popupWindow;
    boolean isCanable = false;
    /**
     * Server path returned by a successful avatar upload; it stays empty until that upload
     * succeeds and is what initRequest submits.
     */
    private String requestHeadUrl = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_user_setting;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initUI configures the image picker before any listener can open it; getEdit only starts
        // an asynchronous profile fetch.
        initUI();
        getEdit();
        initListener();
    }

    private void initUI() {
        // The light status bar flag exists only from API 23, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); //状态栏文字深色
            getWindow().setStatusBarColor(Color.TRANSPARENT); //状态栏透明
        }

        SendCircleStateHelper.initImagePicker(1);//初始化图片选择器

    }

    /**
     * Static, so it is shared by all instances; bindSDK and the first auth callback reassign it on
     * each use.
     */
    private static UMShareAPI umShareAPI;
    /**
     * First stage of the WEIXIN flow: once authorization completes, it requests the platform's
     * user info, which arrives in umAuthListener1.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            umShareAPI = UMShareAPI.get(UserSettingActivity.this);
            umShareAPI.getPlatformInfo(UserSettingActivity.this, share_media, umAuthListener1);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            throwable.printStackTrace();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * Second stage: only a WEIXIN user info map goes on to bindWechat; errors and cancellations
     * just show a toast.
     */
    private UMAuthListener umAuthListener1 = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (platform == SHARE_MEDIA.WEIXIN) {
                bindWechat(data);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            throwable.printStackTrace();
            String msg = getResources().getString(R.string.get_weixin_login_msg_failure);
            Toast.makeText(UserSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            String msg = getResources().getString(R.string.get_weixin_login_msg_cancel);
            Toast.makeText(UserSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Passed only to deleteOauth; apart from printing errors, its results are ignored.
     */
    private UMAuthListener deletAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            throwable.printStackTrace();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * Authorization is always started for WEIXIN, and only when that app is installed; the given
     * platform is then checked, and an existing authorization for it is deleted after the new
     * request has been issued.
     */
    public void bindSDK(SHARE_MEDIA share_media) {
        umShareAPI = UMShareAPI.get(this);
        if (umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            umShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
        }
        boolean isBind = umShareAPI.isAuthorize(this, share_media);
        if (isBind) {
            umShareAPI.deleteOauth(this, share_media, deletAuthListener);
        }
    }

    /**
     * Profile loaded by getEdit; it stays null until that request succeeds, and onActivityResult
     * skips its upload while it is null.
     */
    private MyInfoData data;
    private String headUrlWx;
    private String nameWx;


    /**
     * Marks the WEIXIN flow so that a later successful upload also fills the name field. An empty
     * icon URL stops here with a toast, so neither the avatar nor the name is applied.
     */
    public void bindWechat(Map<String, String> data) {
        type = "wx";
        headUrlWx = data.get("iconurl");
        nameWx = data.get("name");

        if (TextUtils.isEmpty(headUrlWx)) {
            StringUtil.showCenterToast("获取微信头像为空~");
            return;
        }
        // The download runs on the single worker thread; a failed download returns null and is
        // dropped silently, and file writing plus the preview go back to the UI thread.
        executorService.execute(() -> {
            byte[] bytes = getUrlFileData(headUrlWx);
            if (bytes == null) return;
            runOnUiThread(() -> {
                bytesToFile(bytes);
                // bytesToFile has just replaced headUrlWx with the local file path, so pushCamera
                // receives a file on disk rather than the remote URL, which the upload's exists
                // check needs.
                pushCamera(headUrlWx);
            });
        });
    }

    /**
     * byte[] 转 File
     */
    public File bytesToFile(byte[] imageByteArray) {
        File file = null;
        FileOutputStream fos = null;
        java.io.BufferedOutputStream bos = null;
        try {
            // The millisecond timestamp makes each call's name distinct, for example
            // ".../puoke/12345_head.jpg".
            file = new File(Environment.getExternalStorageDirectory(), "/puoke/" + System.currentTimeMillis() + "_head.jpg");
            fos = new FileOutputStream(file);
            bos = new java.io.BufferedOutputStream(fos);
            bos.write(imageByteArray);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the buffered stream first flushes its buffer into fos before fos itself is
            // closed.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // file is set before the stream opens, so even after a failed write headUrlWx becomes this
        // path; the upload then returns early if no file exists there.
        if (file != null)
            headUrlWx = file.getAbsolutePath();
        return file;
    }

    /*
     * 获取网络图片文件二进制
     *
     * */
    public byte[] getUrlFileData(String fileUrl) {
        byte[] data = null;
        try {
            URL url = new URL(fileUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            InputStream input = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int len = -1;
            byte[] buf = new byte[1024];
            while ((len = input.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            input.close();
            data = out.toByteArray();
            out.close();
        } catch (Exception e) {
            LogUtils.log("tag", "异常 " + e.getMessage());
        }
        return data;
    }

    /**
     * One thread, so avatar downloads run one at a time in the order they were submitted.
     */
    private ExecutorService executorService = java.util.concurrent.Executors.newFixedThreadPool(1);

    /**
     * Fetches the profile with mode=edit and parses it into data. There is no failure branch, so
     * on error data stays null.
     */
    private void getEdit() {
        String url = Url.logURL + "/v1/user/get" + new Url().getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("mode", "edit");
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                data = new MyGson().Gson(result, UserEditBean.class).getData();
            }

        });
    }

    /**
     * Holds the last picker selection; it is passed to the picker and reused in onActivityResult
     * when a result brings no new items.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();

    private void gotoPickImage() {
        SendCircleStateHelper.initTakePhotoSelector(this, selImageList);
    }

    private void startImageCapture() {
        SendCircleStateHelper.initTakeCamera(this);
    }

    /**
     * Shows the image and starts the upload; the commit button is re-evaluated only when that
     * upload succeeds.
     */
    private void pushCamera(String path) {
        facepath = path;
        x.image().bind(ivHead, facepath, new ImageMethods().HeadOptions());
        upLoadHeadByZl(this, facepath, data);
    }

    /**
     * Precondition: the file must exist, otherwise it returns without a request. The image is
     * posted as multipart field "image" with save_path "images". Response code 0 stores the
     * returned src and re-evaluates the button; any other code shows the server's message. Parse
     * exceptions are swallowed.
     */
    public void upLoadHeadByZl(final Context context, final String filepath, final MyInfoData data) {
        final File file = new File(filepath);
        if (!file.exists()) return;
        String url = Url.logURL + "/v1/upload/image3" + Url.getLoginUrl();
        RequestParams requestParams = new RequestParams(url);
        XhttpUtils.setHeaders(requestParams);
        requestParams.setMultipart(true);
        requestParams.addBodyParameter("image", file);
        requestParams.addParameter("save_path", "images");
        x.http().post(requestParams, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    CodeUpload up = new MyGson().Gson(result, CodeUpload.class);
                    if (up.getCode() == 0) {
                        StringUtil.showCenterToast(context.getResources().getString(R.string.upload_success_head));
                        if (up.getData() != null) {
                            requestHeadUrl = up.getData().getSrc();
                            LogUtils.log("tag", "当前线程是 " + Thread.currentThread().getName());
                            initChangeCommitBg();
                            // Clearing type means a later picker or camera upload will not
                            // overwrite the name. setText also fires the TextWatcher, which runs
                            // initChangeCommitBg again.
                            if ("wx".equals(type)) {
                                type = "";
                                etName.setText(nameWx);
                            }
                        }
                    } else {
                        StringUtil.showCenterToast(up.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * "wx" only between bindWechat and the next successful upload. Inside initBottomPopup's
     * listener, the parameter of the same name shadows this field.
     */
    private String type = "";

    /**
     * The popup mode is "sex" or "photo". In sex mode, the second and third options set the tapped
     * text as the sex; in photo mode they open the picker and the camera. The first option starts
     * WEIXIN binding in either mode, and the fourth does nothing.
     */
    private void initBottomPopup(final String type) {
        popupWindow = new CustomBottomPersonalDataPopupWindow(this, type, "");
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(llContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setOnPopupClickListener(new CustomBottomPersonalDataPopupWindow.OnPopupClickListener() {

            @Override
            public void setTv0ClickListener(String text) {
                bindSDK(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void setTv1ClickListener(String text) {
                if (type.equals("sex")) {
                    tvSex.setText(text);
                    initChangeCommitBg();
                } else if (type.equals("photo")) {
                    gotoPickImage();
                }
            }

            @Override
            public void setTv2ClickListener(String text) {
                if (type.equals("sex")) {
                    tvSex.setText(text);
                    initChangeCommitBg();
                } else if (type.equals("photo")) {
                    startImageCapture();
                }
            }

            @Override
            public void setTv3ClickListener(String text) {

            }
        });
    }

    /**
     * Enabled only when facepath is non-empty and the trimmed name is non-empty, so a name of "  "
     * keeps the button grey and unclickable. The sex value takes no part in this check.
     */
    private void initChangeCommitBg() {
        isCanable = !TextUtils.isEmpty(facepath) && !TextUtils.isEmpty(etName.getText().toString().trim());
        if (isCanable) {
            tvCommit.setBackgroundResource(R.drawable.shape_btn__22_ffa42f);
            tvCommit.setTextColor(getResources().getColor(R.color.White));
        } else {
            tvCommit.setBackgroundResource(R.drawable.shape_btn_22_f5f6f8);
            tvCommit.setTextColor(getResources().getColor(R.color._999999));
        }
        tvCommit.setClickable(isCanable);
        tvCommit.setEnabled(isCanable);
    }

    private void initListener() {
        // Storage permission is requested first because the downloaded WEIXIN avatar is written to
        // external storage.
        to_bind_wx.setOnClickListener((View view) -> {
            XXPermissionsHelper.requestPermission(this, new OnPermissionCallbacks() {
                @Override
                public void onGranted() {
                    bindSDK(SHARE_MEDIA.WEIXIN);
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
        tvSkip.setOnClickListener(this);
        rlHead.setOnClickListener(this);
        tvSex.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        // Runs on every edit, including the programmatic setText after a WEIXIN upload.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                initChangeCommitBg();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_setting_jump:
                ForwardUtils.toSkipActivity(this, GuideStepActivity.class, null, false, -1);
                break;
            case R.id.rl_head_container_user_setting:
                // The photo popup opens only after both storage and camera permissions are
                // granted.
                XXPermissionsHelper.requestPermission(this, new OnPermissionCallbacks() {
                    @Override
                    public void onGranted() {
                        initBottomPopup("photo");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                break;
            case R.id.tv_sex_user_setting:
                initBottomPopup("sex");
                break;
            case R.id.tv_commit_user_setting:
                if (!NetworkUtils.isConnected()) {
                    Toast.makeText(this, getResources().getString(R.string.no_available_network), Toast.LENGTH_SHORT).show();
                    break;
                }
                // initRequest itself also drops the tap while a submit is pending.
                if (tvCommit.isEnabled() || isCanable)
                    initRequest();
                break;
        }
        // Runs for every click routed here, including a commit blocked by the network check.
        NormalUtils.HideKeyboard(v);
    }

    @Override
    public void setError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        // Cleared so that the user can retry the commit.
        isConnect = false;
    }

    @Override
    public void setUserSettingData() {
        StringUtil.showCenterToast(getResources().getString(R.string.commit_success));
        isConnect = false;
        // Success ends on the same screen that the skip button opens.
        ForwardUtils.toSkipActivity(this, GuideStepActivity.class, null, false, -1);
    }

    private void initRequest() {
        // Without a presenter nothing is sent; while isConnect is true, repeated taps are ignored
        // until setError or setUserSettingData runs.
        if (mPresenter != null && !isConnect) {
            isConnect = true;
            mPresenter.requestUserSettingData(this, etName.getText().toString().trim(), requestHeadUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays an empty list unless the result code carries picker items.
        ArrayList<ImageItem> images = new ArrayList<>();
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        }
        // The camera and picker request codes are handled as picker or camera results. All other
        // codes with data go to the UMeng SDK so that the OAuth flow can finish.
        if (requestCode == SendCircleStateHelper.REQUEST_CODE_TAKE_CAMERA || requestCode == SendCircleStateHelper.REQUEST_CODE_TAKE_PHOTO) {
            // An empty result keeps the previous selection, so the last chosen image is processed
            // again. A result without an intent is skipped.
            if (images != null && images.size() > 0) {
                selImageList.clear();
                selImageList.addAll(images);
            }
            // The preview path comes from UserSettingHelper applied to the intent's URI, not from
            // the compressed selection path. When the profile has not loaded yet, no upload starts
            // here, but the preview and the button state still update.
            if (data != null && selImageList != null && selImageList.size() > 0) {
                new ImageMethods().compressionImage(selImageList.get(0).path);//压缩图片
                facepath = UserSettingHelper.setPicToView(this, data.getData());

                if (this.data != null && !TextUtils.isEmpty(facepath)) {
                    UserSettingHelper.upLoadHead(this, facepath, this.data);
                }
                x.image().bind(ivHead, facepath, new ImageMethods().HeadOptions());
                initChangeCommitBg();
            }
        } else if (data != null) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

}
