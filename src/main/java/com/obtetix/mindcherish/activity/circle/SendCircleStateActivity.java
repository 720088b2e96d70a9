/*
 * Lets the user compose a circle post in a web-based rich editor, with images, recorded audio and
 * an optional paid-content price, and keeps a server draft in step with the edits. Editor events
 * reach the EditorCallBack handlers, which are attached in onResume and removed in onPause. Each
 * change refreshes the send button and then either adds a draft or schedules a debounced draft
 * edit through MyHandler. Picked images are compressed and uploaded on a nine-thread pool. urlList
 * stays index-aligned to selImageList, and a shared counter decides when the batch is done. A
 * recording goes through a token fetch, a storage upload and a server registration call, while the
 * isConnect flag lets only one draft, send, circle or audio-registration request run at a time.
 */
package com.obtetix.mindcherish.activity.circle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ListTabDetailActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.circle.bean.AudiosBean;
import com.obtetix.mindcherish.activity.circle.bean.ImageUploadBean;
import com.obtetix.mindcherish.activity.circle.bean.VoiceBean;
import com.obtetix.mindcherish.activity.circle.contract.SendCircleStateContract;
import com.obtetix.mindcherish.activity.circle.helper.SendCircleStateHelper;
import com.obtetix.mindcherish.activity.circle.presenter.SendCircleStatePresenter;
import com.obtetix.mindcherish.activity.circle.softkeyboard.KeyBoardUtils;
import com.obtetix.mindcherish.activity.my.helper.DraftHelper;
import com.obtetix.mindcherish.activity.video.AudioController;
import com.obtetix.mindcherish.activity.video.MyVideoAdapter;
import com.obtetix.mindcherish.activity.webview.editor.EditorAtUserBean;
import com.obtetix.mindcherish.activity.webview.editor.EditorCallBack;
import com.obtetix.mindcherish.activity.webview.editor.EditorFormatBean;
import com.obtetix.mindcherish.activity.webview.editor.EditorLinkBean;
import com.obtetix.mindcherish.activity.webview.editor.EditorWebView;
import com.obtetix.mindcherish.adapter.ImagePickerAdapter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.CodeQues;
import com.obtetix.mindcherish.bean.CodeUpload;
import com.obtetix.mindcherish.bean.UpLoadTokenBean;
import com.obtetix.mindcherish.bean.data.ConfigData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.XhttpUtils;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.FileUtil;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.TimeUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.custom.dialog.CustomEditUrlDialog;
import com.obtetix.mindcherish.util.eventbus.WebviewMSG;
import com.obtetix.mindcherish.util.permissions.OnPermissionCallbacks;
import com.obtetix.mindcherish.util.permissions.XXPermissionsHelper;
import com.obtetix.mindcherish.util.popup.CustomVideoPopupWindow;
import com.obtetix.mindcherish.webviewcache.keyboard.KeyboardLayout;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.MD5;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the MVP view for SendCircleStatePresenter: user actions call the presenter's request
 * methods, and the presenter reports back through the set*Data callbacks below, each of which
 * clears isConnect. It also handles its own button clicks and the image grid's item clicks.
 */
public class SendCircleStateActivity extends MVPBaseActivity<SendCircleStatePresenter> implements SendCircleStateContract.View, View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener {


    @BindView(R.id.ll_container_send_circle)
    LinearLayout llContainer;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_draft_save_title_send_circle)
    TextView tvSaveDraftTitle;//保存草稿
    @BindView(R.id.tv_topic_warm_content)
    TextView tvTopicWarm;
    @BindView(R.id.tv_draft_count_circle)
    TextView tvDraftCount;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_at)
    ImageView iv_at;
    @BindView(R.id.iv_link)
    ImageView iv_link;
    @BindView(R.id.iv_pdf)
    ImageView iv_pdf;

    @BindView(R.id.ll_price_content)
    RelativeLayout rlPriceContent;
    @BindView(R.id.iv_pay_topic)
    ImageView iv_pay_topic;
    @BindView(R.id.tv_pay_price)
    TextView tvPrice;
    @BindView(R.id.iv_delete_price_content)
    ImageView ivDeletePrice;

    @BindView(R.id.tv_toolbar_name)
    TextView tvToolName;

    @BindView(R.id.iv_circle_back)
    ImageView iv_circle_back;
    @BindView(R.id.iv_circle_forward)
    ImageView iv_circle_forward;
    /**
     * 圈子名字
     */
    @BindView(R.id.tv_choose_circle_name)
    TextView tv_choose_circle_name;
    @BindView(R.id.ll_choose_circle)
    LinearLayout ll_choose_circle;

    /**
     * Reports the soft keyboard opening or closing with its height; initView only logs these
     * events.
     */
    @BindView(R.id.conversation_keyboard_layout)
    KeyboardLayout keyboardLayout;

    /**
     * Rich editor hosted in a WebView; content, text, undo/redo state and links are read from it,
     * and its named events are delivered to the EditorCallBack fields registered in onResume.
     */
    @BindView(R.id.webview_circle_state)
    EditorWebView webView;

    /**
     * Built in initNewLogic and fed every editor touch: a scroll closes the keyboard and a
     * confirmed single tap calls clickWebViewContent.
     */
    private GestureDetector gestureDetector;

    //草稿数量
    private int draftAmount = 0;
    /**
     * Null or empty until setDraftAddData stores a new id or the intent opens an existing draft;
     * initAddAndEditDraft adds a draft while it is empty and schedules edits once it is set.
     */
    private String draftId = "";
    // 是否正在网络连接
    private boolean isConnect = false;
    //圈子id
    private String circleId = "";
    //圈子名称
    private String circleName = "";
    //是否是我的圈子
    private boolean isMyCircle = false;
    //所有者 id
    private String owner_userid = "";
    /**
     * Editor output from getContent(), seeded from the intent and sent as the post body; text
     * below holds getText(), whose length is kept in contentLength.
     */
    private String content = "";
    private String text = "";
    /**
     * Cap on picked images, handed to the grid adapter and to initImagePicker in onStart.
     */
    private int maxImgCount = 9;               //图片允许最大选择数量
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    /**
     * Seeded from the intent's circle_images, then replaced by a fresh list for each picker result
     * that upload tasks append compressed paths to.
     */
    ArrayList<String> imagePathList = new ArrayList<>();
    /**
     * Index-aligned with selImageList: entry i holds the remote URL of image i once known, or a
     * placeholder with flag false while its upload is pending; onItemClick removes the same index
     * from both lists.
     */
    List<ImageUploadBean> urlList = new ArrayList<>();
    /**
     * Joined form of urlList from getFinishUploadImageStr, built only when a whole batch is done;
     * sent with the post and tested for emptiness in draft decisions.
     */
    private String imageStr = "";
    /**
     * Recomputed by initChangeSendState: true when any image, recording or text exists.
     */
    private boolean canSend = false;
    /**
     * When true, back asks for confirmation through askBack instead of finishing.
     */
    private boolean isBack = false;
    /**
     * The recording currently in the upload chain: MSG_VOICE fills this bean and file, voiceSize
     * and voiceTime, and uploadVoice and voiceDataRequest read them later from their callbacks.
     */
    private VoiceBean bean;
    private File file;
    private float voiceSize;
    /**
     * Length of webView.getText(); zero together with empty voiceStr and imageStr means there is
     * nothing to save as a draft.
     */
    private int contentLength = 0;
    private String voiceTime = "";
    private List<VoiceBean> voiceBeanList = new ArrayList<>();//录音组
    @BindView(R.id.circle_video_recycler)
    RecyclerView recyclerViewVideo;
    /**
     * Audio entries from the intent's circle_audios, converted into voiceBeanList by initData.
     */
    private List<AudiosBean> audiosBeanList = new ArrayList<>();
    /**
     * Joined form of voiceBeanList from getFinishUploadVoiceStr; rebuilt before each send and each
     * draft edit.
     */
    private String voiceStr = "";
    /**
     * Recording popup; while it shows, dispatchTouchEvent drops every touch on the activity and
     * back dismisses it first.
     */
    CustomVideoPopupWindow menuWindow;
    /**
     * what codes for myHandler: MSG_TEXT_CONTENT saves the draft and may carry a new price in
     * arg1/arg2, and MSG_VOICE carries a recorded VoiceBean in obj.
     */
    public static final int MSG_TEXT_CONTENT = 0x01;
    public static final int MSG_VOICE = 0x02;
    /**
     * Created with the no-argument Handler constructor while the activity is built, so its
     * messages run on that thread's looper; removeMessages on it debounces draft edits.
     */
    MyHandler myHandler = new MyHandler();
    /**
     * Price and visibility flag of this post; 0 and 1 are the defaults that setPriceToZero
     * restores, and an MSG_TEXT_CONTENT message with non-zero arg1 replaces both.
     */
    private int charge_dynomic_fee = 0;//此动态付费价格
    private int is_free_inner = 1;//是否内容仅付费用户可见
    private ImagePickerAdapter adapter;
    @BindView(R.id.circle_image_recycler)
    RecyclerView recyclerViewImg;
    /**
     * Read from the is_webview extra with default true; when false, a successful send also opens
     * the circle's web detail page.
     */
    private boolean isWebView = true;


    /**
     * Skipped while another request is in flight, so such a call is dropped, not queued; the flag
     * is cleared again in setDraftAddData, setDraftAddFailureData or setError.
     */
    private void getDraftAdd(String circle_id, String content, String text, String audio, List<VoiceBean> voice, String image, List<ImageUploadBean> imageUrl, int charge_dynomic_fee) {
        if (mPresenter != null && !isConnect) {
            isConnect = true;
            mPresenter.requestCircleDraftAddData(circle_id, content, text, audio, voice, image, imageUrl, charge_dynomic_fee);
        }
    }

    /**
     * Same in-flight guard as getDraftAdd; called only from MSG_TEXT_CONTENT handling, after the
     * 500 ms debounce.
     */
    private void getDraftEdit(String text, String content, String image, List<ImageUploadBean> imageUrl, List<VoiceBean> voiceBeanList, String draftId, String circle_id, int charge_dynomic_fee) {
        if (mPresenter != null && !isConnect) {
            isConnect = true;
            mPresenter.requestCircleDraftEditData(text, content, image, imageUrl, voiceBeanList, draftId, circle_id, charge_dynomic_fee);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_send_circle_state;
    }


    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initToolbar() {
    }

    /**
     * The layout has its own title row (tvToolName, tvBack, tvConfirm), so the base toolbar stays
     * off.
     */
    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (menuWindow == null || !menuWindow.isShowing()) {
            return super.dispatchTouchEvent(ev);
        } else {
            return false;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode: the image picker's RESULT_CODE_ITEMS, 102 for a chosen user to
        // mention, and 103 for a chosen circle. In every case initChangeSendState runs at the end,
        // so the send button matches the new attachments.
        super.onActivityResult(requestCode, resultCode, data);
        // The request code tells which picker mode returned: REQUEST_CODE_TAKE_PHOTO is a
        // multi-select replacement and REQUEST_CODE_TAKE_CAMERA is a single capture to append.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (NormalUtils.isKeyBoardShowing(webView)) {
                NormalUtils.HideKeyboard(webView);
            }
            if (data != null) {
                //返回多张照片
                List<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    if (requestCode == SendCircleStateHelper.REQUEST_CODE_TAKE_PHOTO) {
                        if (recyclerViewImg != null) {
                            recyclerViewImg.setVisibility(View.VISIBLE);
                        }
                        selImageList.clear();
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    } else if (requestCode == SendCircleStateHelper.REQUEST_CODE_TAKE_CAMERA) {
                        if (recyclerViewImg != null) {
                            recyclerViewImg.setVisibility(View.VISIBLE);
                        }
                        // REQUEST_CODE_TAKE_CAMERA returns a single new image, which is appended.
                        // REQUEST_CODE_TAKE_PHOTO returns the full selection, which replaces the
                        // list. Both paths then re-upload every selected local image. Remote URLs
                        // are kept as they are.
                        selImageList.add(images.get(0));
                        adapter.setImages(selImageList);
                    }
                    // Starts a new upload batch: urlList is rebuilt with one entry per selected
                    // image, so entry i lines up with the task that uploads image i.
                    if (selImageList != null && selImageList.size() > 0) {
                        ((SendCircleStateActivity) getView()).showProgressDialog();
                        imagePathList = new ArrayList<>();
                        if (urlList != null) {
                            urlList.clear();
                        }
                        // executorNumber counts finished entries of this batch; remote entries
                        // count right away in the loop below.
                        executorNumber = 0;
                        for (int i = 0; i < selImageList.size(); i++) {
                            if (urlList != null) {
                                String path = selImageList.get(i).path;
                                boolean isRemote = isRemotePath(path);
                                urlList.add(new ImageUploadBean(isRemote, isRemote ? path : ""));
                            }
                        }
                        if (executorService.isShutdown()) {
                            executorService = Executors.newFixedThreadPool(9);
                        }
                        for (int i = 0; i < selImageList.size(); i++) {
                            // finalI is the captured index; the task's upload writes its result
                            // back to urlList at this same index.
                            int finalI = i;
                            if (isRemotePath(selImageList.get(i).path)) {
                                executorNumber++;
                                continue;
                            }
                            executorService.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Compression runs on a pool thread and the HTTP upload is
                                    // started from there; its callbacks advance executorNumber.
                                    String imgPath = new ImageMethods().compressionImage(selImageList.get(finalI).path);
                                    imagePathList.add(imgPath);
                                    uploadImage(imgPath, finalI);
                                }
                            });

                        }
                        // Matches here when every selected image was already remote, e.g. three
                        // draft URLs give executorNumber 3 and urlList size 3, so the batch ends
                        // without any upload; otherwise the last upload's onFinished does this
                        // step.
                        if (urlList != null && urlList.size() == executorNumber) {
                            executorNumber = 0;
                            imageStr = SendCircleStateHelper.getFinishUploadImageStr(urlList);
                            ((SendCircleStateActivity) getView()).hideProgressDialog();
                            initAddAndEditDraft();
                        }

                    }

                } else {
                    if (recyclerViewImg != null) {
                        recyclerViewImg.setVisibility(View.GONE);
                    }
                }
            }
        } else if (resultCode == 102) {
            // Result of the mention picker: a mention is inserted only when both nickname and id
            // are non-empty.
            String nickname = "";
            String userId = "";
            if (data != null) {
                nickname = data.getStringExtra("nickname");
                userId = data.getStringExtra("id");
            }
            if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(userId)) {
                webView.insertAtUser(new EditorAtUserBean(userId, nickname));
            }
        } else if (resultCode == 103) {
            // Result of the circle picker: circleId is replaced even if name is empty, but the
            // label changes only with a name, and the range 0 to 4 passed with the colour covers
            // the four-character prefix.
            String name = "";
            if (data != null) {
                name = data.getStringExtra("name");
                circleId = data.getStringExtra("id");
            }
            if (!TextUtils.isEmpty(name)) {
                tv_choose_circle_name.setText(NormalUtils.changeTextClolor("发布到：" + name, getResources().getColor(R.color._ed742e), 0, 4));
            }
        }
        initChangeSendState();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        keyboardLayout.setKeyboardListener(new KeyboardLayout.onKeyboardChangeListener() {
            @Override
            public void onKeyBoardState(boolean isActive, int keyboardHeight) {
                if (isActive == true) {
                    LogUtils.log("tag", "-----输入法打开--键盘高度：" + keyboardHeight);
                } else {
                    LogUtils.log("tag", "-----输入法关闭--键盘高度：" + keyboardHeight);
                }
            }
        });
        initNewLogic();
        initData();
        initRequestCircleGet();
        initUI();
        initImgAdapter();
        initVideoAdapter();
        initListener();
    }

    private void initVideoAdapter() {
        // The controller is shared by the recordings list and the recording popup opened from
        // onClick, and onDestroy releases it.
        audioControl = new AudioController(SendCircleStateActivity.this);
        if (videoAdapter == null) {
            videoAdapter = new MyVideoAdapter(voiceBeanList, audioControl);
        }
        videoAdapter.bindToRecyclerView(recyclerViewVideo);
    }

    private void initImgAdapter() {
        // Three-column grid over selImageList; the adapter's item clicks land in onItemClick,
        // where position -1 opens the picker.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerViewImg.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewImg.setHasFixedSize(true);
        recyclerViewImg.setAdapter(adapter);
    }

    private void initUI() {
        // The circle chooser row shows only when the intent named a circle; the photo icon gets a
        // fixed left margin and padding in raw pixels, and the price row shows the default fee and
        // flag.
        tvToolName.setText(getResources().getString(R.string.send_circle_dynamic));
        if (!TextUtils.isEmpty(circleId)) {
            ll_choose_circle.setVisibility(View.VISIBLE);
        } else {
            ll_choose_circle.setVisibility(View.GONE);
        }
        iv_video.setVisibility(View.VISIBLE);
        iv_at.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(32, 0, 0, 0);
        iv_photo.setLayoutParams(params);
        iv_photo.setPadding(8, 0, 8, 0);//设置内边距
        SendCircleStateHelper.setChangePriceContent(charge_dynomic_fee, is_free_inner, rlPriceContent, tvPrice);
    }

    private void initRequestCircleGet() {
        // Fetches the circle's owner and name only with a network and a circle id; the answer
        // arrives in setCircleGetData, which clears isConnect.
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(this, getResources().getString(R.string.please_connect_net_work), Toast.LENGTH_SHORT).show();
        } else {
            if (!TextUtils.isEmpty(circleId)) {
                if (mPresenter != null) {
                    isConnect = true;
                    mPresenter.requestCircleGetData(circleId);
                }
            }
        }
    }

    private void initData() {
        ConfigData configData = MindApplication.getInstance().getConfigData();
        String imageHost = "";
        if (configData != null) {
            if (configData.getImage_host() != null && (configData.getImage_host().startsWith("http://") || configData.getImage_host().startsWith("https://"))) {
                imageHost = configData.getImage_host();
            }
            if (configData.getMedia_host() != null && (configData.getMedia_host().startsWith("http://") || configData.getMedia_host().startsWith("https://"))) {
                configData.getMedia_host();
            }
        }
        Intent intent = getIntent();
        if (intent != null) {
            // The extras describe an existing draft: id, target circle, editor content, text,
            // images and audio. Missing string extras come back null, and content alone is set to
            // an empty string, since readyHandler calls content.length().
            draftId = intent.getStringExtra("id");
            isWebView = intent.getBooleanExtra("is_webview", true);
            circleId = intent.getStringExtra("circle_id");
            content = intent.getStringExtra("circle_content");
            if (TextUtils.isEmpty(content)) {
                content = "";
            }
            text = intent.getStringExtra("circle_text");
            //加载图片
            imagePathList = intent.getStringArrayListExtra("circle_images");
            if (imagePathList != null && imagePathList.size() > 0) {
                recyclerViewImg.setVisibility(View.VISIBLE);
                for (int i = 0; i < imagePathList.size(); i++) {
                    String imgUrl = imagePathList.get(i);
                    if (!imgUrl.startsWith("http://") && !imgUrl.startsWith("https://")) {
                        imgUrl = imageHost + imgUrl;
                    }
                    // Draft images already live on the server, so each is marked remote in urlList
                    // and also added to selImageList for display, keeping the two lists aligned.
                    urlList.add(new ImageUploadBean(true, imgUrl));
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = imgUrl;
                    selImageList.add(imageItem);
                }
                imageStr = SendCircleStateHelper.getFinishUploadImageStr(urlList);
            }
            //加载音频
            audiosBeanList = (List<AudiosBean>) intent.getExtras().getSerializable("circle_audios");
            if (audiosBeanList != null && audiosBeanList.size() > 0) {
                recyclerViewVideo.setVisibility(View.VISIBLE);
                for (int i = 0; i < audiosBeanList.size(); i++) {
                    VoiceBean voiceBean = new VoiceBean();
                    voiceBean.setUrl(audiosBeanList.get(i).getSrc());
                    // A length of at most two characters is treated as seconds and gets a minutes
                    // prefix, e.g. 45 becomes 00:45; longer values are kept as given.
                    if (audiosBeanList.get(i).getLength() != null) {
                        String endTime = audiosBeanList.get(i).getLength();
                        if (endTime.length() <= 2) {
                            endTime = "00:" + endTime;
                        }
                        voiceBean.setEndTime(endTime);
                    }
                    voiceBean.setStartTime("00:00");
                    voiceBean.setPlayStatus(false);
                    voiceBeanList.add(voiceBean);
                }
                voiceStr = SendCircleStateHelper.getFinishUploadVoiceStr(voiceBeanList);
            }
            // Updates the send button only when the draft brought text, images or audio.
            if (!TextUtils.isEmpty(text) || !TextUtils.isEmpty(imageStr) || !TextUtils.isEmpty(voiceStr)) {
                initChangeSendState();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initNewLogic() {
        gestureDetector = new GestureDetector(SendCircleStateActivity.this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                KeyBoardUtils.closeKeybord(webView, SendCircleStateActivity.this);
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                clickWebViewContent();
                return super.onSingleTapConfirmed(e);
            }
        });
        KeyBoardUtils.openKeybord(webView, this);
        webView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

    }

    private void clickWebViewContent() {
        LogUtils.log("tag", "单击webview 内容，已显示软键盘 ");
    }

    /**
     * Runs on each editor change: it reads content, text and length and sets isBack from content,
     * then initChangeSendState overrides isBack with canSend, and a draft add or debounced edit
     * follows.
     */
    EditorCallBack editorHandler = new EditorCallBack() {
        @Override
        public void editorEventHandler() {
            contentLength = webView.getText().length();
            content = webView.getContent();
            text = webView.getText();
            if (!TextUtils.isEmpty(content)) {
                isBack = true;
            } else {
                isBack = false;
            }
            initChangeSendState();
            initAddAndEditDraft();
        }
    };

    /**
     * Options handed to initEditor when the editor is ready; the toolbar offers only mentions and
     * links.
     */
    private Map<String, String> editorOptionsMap = new HashMap<>();
    /**
     * On editor_ready, this loads the current content into the editor, requests focus and, 1500 ms
     * later, moves the cursor to the end of content.
     */
    EditorCallBack readyHandler = new EditorCallBack() {
        @Override
        public void editorEventHandler() {
            Log.i("dota", "content ===============" + content);
            if (!TextUtils.isEmpty(content)) {
                isBack = true;
            }
            editorOptionsMap.put("placeholder", "请输入内容");
            editorOptionsMap.put("content", content);
            editorOptionsMap.put("toolbar", "at,link");
            editorOptionsMap.put("title", "");
            editorOptionsMap.put("type", "dynamic");
            webView.initEditor(editorOptionsMap);
            // Wrapped in runOnUiThread so the focus calls and the new Handler use the main thread
            // and its looper.
            runOnUiThread(() -> {
                webView.setFocusable(true);
                webView.setFocusableInTouchMode(true);
                webView.requestFocus();
                //设置光标在文字最后
                new Handler().postDelayed(() -> webView.actionFromAppWithSetSelection(content.length()), 1500);
            });
        }
    };
    /**
     * A non-zero undo stack shows the highlighted back icon and a non-zero redo stack the
     * highlighted forward icon; each falls back to its default icon at zero.
     */
    EditorCallBack formatHandler = new EditorCallBack() {
        @Override
        public void editorEventHandler() {
            runOnUiThread(() -> {
                EditorFormatBean formatBean = webView.getFormat();
                if (formatBean != null) {
                    if (formatBean.getUndoStackLength() != 0) {
                        iv_circle_back.setImageDrawable(getResources().getDrawable(R.mipmap.circle_editbackwardselected));
                    } else {
                        iv_circle_back.setImageDrawable(getResources().getDrawable(R.mipmap.circle_editback_default));

                    }
                    if (formatBean.getRedoStackLength() != 0) {
                        iv_circle_forward.setImageDrawable(getResources().getDrawable(R.mipmap.circle_editforwardselected));

                    } else {
                        iv_circle_forward.setImageDrawable(getResources().getDrawable(R.mipmap.circle_editrorward_default));

                    }
                }
            });
        }
    };
    /**
     * The editor_atuser event opens the same member picker as the @ button, scoped to circleId.
     */
    EditorCallBack atUserHandler = new EditorCallBack() {
        @Override
        public void editorEventHandler() {
            SendCircleStateHelper.showAtUserPopupWindows(SendCircleStateActivity.this, circleId);
        }
    };
    /**
     * A clicked link in the editor opens the dialog prefilled with that link, so confirming edits
     * it instead of adding one.
     */
    EditorCallBack clkLinkHandler = new EditorCallBack() {
        @Override
        public void editorEventHandler() {
            EditorLinkBean linkBean = webView.getLink();
            showLinkDialog(linkBean);
        }
    };

    /**
     * Opened by the link toolbar button with a blank link bean.
     */
    private void showLinkDialog() {
        EditorLinkBean linkBean = new EditorLinkBean("", "");
        showLinkDialog(linkBean);
    }

    /**
     * A null link from the editor becomes a blank bean. Confirm needs both title and link; an
     * empty id inserts a new link, otherwise the existing one is updated. The dialog is dismissed
     * in every case, cancel included.
     */
    private void showLinkDialog(EditorLinkBean linkBean) {
        if (linkBean == null) {
            linkBean = new EditorLinkBean("", "");
        }
        EditorLinkBean finalLinkBean = linkBean;
        CustomEditUrlDialog dialog = new CustomEditUrlDialog(this, linkBean, R.style.dialog, new CustomEditUrlDialog.OnCloseListener() {
            @Override
            public void onEditClick(Dialog dialog, boolean confirm, String title, String link) {
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(link) && confirm == true) {
                    finalLinkBean.setLink(link);
                    finalLinkBean.setTitle(title);
                    if (finalLinkBean.getId().isEmpty()) {
                        webView.insertLink(finalLinkBean);
                    } else {
                        webView.updateLink(finalLinkBean);
                    }
                    initChangeSendState();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Undo and redo ignore fast double taps, as several buttons in onClick do.
     */
    private void initListener() {
        tvBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvDraftCount.setOnClickListener(this);
        iv_photo.setOnClickListener(this);
        iv_at.setOnClickListener(this);
        iv_link.setOnClickListener(this);
        iv_pdf.setOnClickListener(this);
        iv_video.setOnClickListener(this);
        iv_pay_topic.setOnClickListener(this);
        ivDeletePrice.setOnClickListener(this);
        tvTopicWarm.setOnClickListener(this);
        iv_circle_forward.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick()) {
                webView.formatChongZuo();
            }
        });
        iv_circle_back.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick()) {
                webView.formatCheXiao();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (menuWindow != null && menuWindow.isShowing()) {
            menuWindow.dimissByZl();
            return;
        }
        if (NormalUtils.isKeyBoardShowing(webView)) {
            NormalUtils.HideKeyboard(webView);
        }
        if (isBack) {
            SendCircleStateHelper.askBack(SendCircleStateActivity.this);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_video:
                XXPermissionsHelper.requestPermission(SendCircleStateActivity.this, new OnPermissionCallbacks() {
                    @Override
                    public void onGranted() {
                        showVideoPopupWindowsByZl(SendCircleStateActivity.this, llContainer, myHandler, audioControl);
                    }
                }, "android.permission.WAKE_LOCK", "android.permission.RECORD_AUDIO");
                break;
            case R.id.iv_photo:
                XXPermissionsHelper.requestPermission(SendCircleStateActivity.this, new OnPermissionCallbacks() {
                    @Override
                    public void onGranted() {
                        SendCircleStateHelper.initBottomPopup(llContainer, selImageList, SendCircleStateActivity.this);
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
                break;
            case R.id.iv_link:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    showLinkDialog();
                }
                break;
            case R.id.iv_at:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    SendCircleStateHelper.showAtUserPopupWindows(SendCircleStateActivity.this, circleId);
                }
                break;
            case R.id.iv_pdf:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    SendCircleStateHelper.showPdfPopupWindows(SendCircleStateActivity.this, llContainer);
                }
                break;
            case R.id.tv_topic_warm_content:
                tvTopicWarm.setVisibility(View.GONE);
                break;
            case R.id.iv_pay_topic:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    SendCircleStateHelper.showRightPayTopicPopupWindows(SendCircleStateActivity.this, charge_dynomic_fee, is_free_inner, llContainer, myHandler);
                }
                break;
            case R.id.iv_delete_price_content:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    SendCircleStateHelper.showRemovePriceDialog(SendCircleStateActivity.this, "", getResources().getString(R.string.remove_circle_pay_topic_price) + "\n");
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            // Ignored while any request is pending, a draft save included, so a tap at that moment
            // has no effect.
            case R.id.tv_confirm:
                if (!DoubleClickUtils.isFastDoubleClick() && !isConnect) {
                    sendCircleRequest();
                }
                break;
            case R.id.tv_draft_count_circle:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    // Opens the draft list for the current user and circle; the count is fetched
                    // again in onResume.
                    ListTabDetailActivity.startListWithTagActivity(ListTabDetailActivity.LIST_DETAIL_DRAFT, "" + MindApplication.getInstance().getUserid(), circleId, this, "2");
                }
                break;
        }
        if (NormalUtils.isKeyBoardShowing(v)) {
            NormalUtils.HideKeyboard(v);
        }
    }

    private void sendCircleRequest() {
        // voiceStr is rebuilt from voiceBeanList just before sending, while imageStr is whatever
        // the last finished image batch produced; draftId goes along with the post.
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(this, getResources().getString(R.string.please_connect_net_work), Toast.LENGTH_SHORT).show();
        } else {
            if (mPresenter != null) {
                isConnect = true;
                voiceStr = SendCircleStateHelper.getFinishUploadVoiceStr(voiceBeanList);
                mPresenter.requestSendCircleStateData(circleId, String.valueOf(charge_dynomic_fee), content, imageStr, voiceStr, draftId, is_free_inner);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioControl != null) {
            audioControl.release();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (NormalUtils.isKeyBoardShowing(webView)) {
            NormalUtils.HideKeyboard(webView);
        }
        if (position != -1) {
            if (view.getId() == R.id.image_item_grid_close) {
                selImageList.remove(position);
                if (urlList != null && urlList.size() > 0 && urlList.size() > position) {
                    urlList.remove(position);
                }
                imageStr = SendCircleStateHelper.getFinishUploadImageStr(urlList);
                adapter.setImages(selImageList);
                adapter.notifyDataSetChanged();
            }
            if (recyclerViewImg != null) {
                if (selImageList != null && selImageList.size() != 0) {
                    recyclerViewImg.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewImg.setVisibility(View.GONE);
                }
            }
        } else {
            SendCircleStateHelper.initBottomPopup(llContainer, selImageList, this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.removeEventListener("editor_changed", editorHandler);
            webView.removeEventListener("editor_ready", readyHandler);
            webView.removeEventListener("editor_format", formatHandler);
            webView.removeEventListener("editor_atuser", atUserHandler);
            webView.removeEventListener("editor_clklink", clkLinkHandler);
        }
        if (menuWindow != null && menuWindow.isShowing()) {
            menuWindow.dismiss();
            menuWindow = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.addEventListener("editor_changed", editorHandler);
            webView.addEventListener("editor_ready", readyHandler);
            webView.addEventListener("editor_format", formatHandler);
            webView.addEventListener("editor_atuser", atUserHandler);
            webView.addEventListener("editor_clklink", clkLinkHandler);
            if (mPresenter != null) {
                mPresenter.requestCircleDraftAmountData();
            }
        }
    }

    @Override
    protected void onStart() {
        // Configures the shared ImagePicker with the image limit each time the activity starts.
        super.onStart();
        SendCircleStateHelper.initImagePicker(maxImgCount);
    }

    private void initAddAndEditDraft() {
        // Without a draft id, any text, audio or image adds a draft at once, unless the in-flight
        // guard skips it. With an id, each call cancels a pending MSG_TEXT_CONTENT and posts a new
        // one 500 ms later, so a burst of edits sends one draft edit; when all three are empty the
        // save label is hidden and nothing is sent.
        if (TextUtils.isEmpty(draftId)) {
            if (contentLength > 0 || !TextUtils.isEmpty(voiceStr) || !TextUtils.isEmpty(imageStr)) {
                getDraftAdd(circleId, content, text, voiceStr, voiceBeanList, imageStr, urlList, charge_dynomic_fee);
            }
        } else {
            if (myHandler.hasMessages(MSG_TEXT_CONTENT)) {
                myHandler.removeMessages(MSG_TEXT_CONTENT);
            }
            if (contentLength == 0 && TextUtils.isEmpty(voiceStr) && TextUtils.isEmpty(imageStr)) {
                tvSaveDraftTitle.setVisibility(View.GONE);
            } else {
                runOnUiThread(() -> tvSaveDraftTitle.setVisibility(View.VISIBLE));
                if (contentLength > 0 || !TextUtils.isEmpty(voiceStr) || !TextUtils.isEmpty(imageStr)) {
                    runOnUiThread(() -> tvSaveDraftTitle.setText(getResources().getString(R.string.saveing_content_draft)));
                    if (contentLength > 0 || !TextUtils.isEmpty(voiceStr) || !TextUtils.isEmpty(imageStr)) {
                        // arg1 stays zero, which MyHandler treats as a content save, not a price
                        // change.
                        android.os.Message msg = new Message();
                        msg.what = MSG_TEXT_CONTENT;
                        myHandler.sendMessageDelayed(msg, 500);
                    }
                } else {
                    runOnUiThread(() -> tvSaveDraftTitle.setText(getResources().getString(R.string.saved_content_draft)));
                }
            }
        }
    }

    private void initChangeSendState() {
        // Send is enabled when any image, recording or text exists, checked in that order; isBack
        // mirrors it so back prompts only when there is something to lose.
        contentLength = webView.getText().length();
        if (selImageList != null && selImageList.size() > 0) {
            canSend = true;
        } else if (voiceBeanList != null && voiceBeanList.size() > 0) {
            canSend = true;
        } else if (contentLength > 0) {
            canSend = true;
        } else {
            canSend = false;
        }
        //设置标题页是否可以发布
        isBack = canSend;
        SendCircleStateHelper.changeSendBg(SendCircleStateActivity.this, tvConfirm, canSend);
    }

    /**
     * Handles the debounced draft edits, price changes and new recordings on the looper of the
     * thread that built the activity.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Non-zero arg1 carries a new fee with arg2 as is_free_inner; a pair equal to the
                // current one, e.g. fee 5 and flag 1 arriving when both already match, skips the
                // edit. Zero arg1, the debounced content save, always edits when a draft exists.
                case MSG_TEXT_CONTENT:
                    voiceStr = SendCircleStateHelper.getFinishUploadVoiceStr(voiceBeanList);
                    if (msg.arg1 != 0) {
                        if (charge_dynomic_fee == msg.arg1 && is_free_inner == msg.arg2) {
                            isChangePayTopic = false;
                        } else {
                            charge_dynomic_fee = msg.arg1;
                            is_free_inner = msg.arg2;
                            isChangePayTopic = true;
                        }
                        SendCircleStateHelper.setChangePriceContent(charge_dynomic_fee, is_free_inner, rlPriceContent, tvPrice);
                    } else {
                        isChangePayTopic = true;
                    }
                    if (!TextUtils.isEmpty(draftId) && isChangePayTopic) {
                        getDraftEdit(text, content, imageStr, urlList, voiceBeanList, draftId, circleId, charge_dynomic_fee);
                    }
                    break;

                // A recording from the popup: its file, size and end time are kept in fields for
                // later callbacks, then the chain getUploadToken, uploadVoice, voiceDataRequest
                // starts.
                case MSG_VOICE:
                    bean = (VoiceBean) msg.obj;
                    if (bean != null && bean.getFile() != null) {
                        file = bean.getFile();
                    }
                    // A size failure is only logged, and voiceSize keeps its previous value.
                    try {
                        voiceSize = FileUtil.getFileSize(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bean != null && bean.getEndTime() != null) {
                        voiceTime = bean.getEndTime();
                    }
                    if (mPresenter != null && getView() != null) {
                        mPresenter.getView().showProgressDialog();
                    }
                    //获取七牛云Token
                    getUploadToken();
                    break;
            }
        }
    }

    @Override
    public void setError() {
        isConnect = false;
    }

    @Override
    public void setSendCircleStateFailureData(String errorMsg) {
        isConnect = false;
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setSendCircleStateData(CodeQues bean) {
        isConnect = false;
        String msg = "";
        String answerId = "";
        if (bean != null) {
            if (bean.getMsg() != null) {
                msg = bean.getMsg();
            }
            if (bean.getData() != null && bean.getData().getId() != null) {
                answerId = bean.getData().getId();
            }
        }
        // Built by concatenation, e.g. id 42 gives {"id":"42","type":"dynamic.add"}.
        String exec = "{\"id\":\"" + answerId + "\",\"type\":\"dynamic.add\"}";
        EventBus.getDefault().post(new WebviewMSG(exec));
        isBack = false;
        onBackPressed();
        StringUtil.showCenterToast(msg);
        if (!isWebView) {
            WebDetailActivity.startActivity(this, "/circle/content?id=", circleId);
        }
    }

    @Override
    public void setDraftAmountFailureData(int amount) {
        isConnect = false;
        draftAmount = amount;
        DraftHelper.initDraftAmountVisible(draftAmount, tvDraftCount);
    }

    @Override
    public void setDraftAmountData(int amount) {
        isConnect = false;
        draftAmount = amount;
        DraftHelper.initDraftAmountVisible(draftAmount, tvDraftCount);
    }

    @Override
    public void setDraftAddFailureData(String msg) {
        isConnect = false;
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setDraftAddData(String id) {
        isConnect = false;
        draftId = id;
        tvSaveDraftTitle.setVisibility(View.VISIBLE);
        tvSaveDraftTitle.setText(getResources().getString(R.string.saved_content_draft));
        if (urlList.size() > 0) {
            recyclerViewImg.setVisibility(View.VISIBLE);
        } else {
            recyclerViewImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDraftEditData() {
        isConnect = false;
        tvSaveDraftTitle.setVisibility(View.VISIBLE);
        tvSaveDraftTitle.setText(getResources().getString(R.string.saved_content_draft));
    }

    @Override
    public void setDraftEditFailureData(String msg) {
        isConnect = false;
        tvSaveDraftTitle.setVisibility(View.VISIBLE);
        tvSaveDraftTitle.setText(getResources().getString(R.string.saved_content_draft));
        StringUtil.showCenterToast(msg);
    }

    @Override
    public void setCircleGetData(String owner_userid, String circleName) {
        isConnect = false;
        this.owner_userid = owner_userid;
        this.circleName = circleName;
        if (!TextUtils.isEmpty(owner_userid) && String.valueOf(MindApplication.getInstance().getUserid()).equals(this.owner_userid)) {
            isMyCircle = true;
        }
        if (!TextUtils.isEmpty(circleName)) {
            tv_choose_circle_name.setText(circleName);
        }
        SendCircleStateHelper.setVisiblePayTopicTv(iv_pay_topic, isMyCircle);
        SendCircleStateHelper.setPayTopicWarmVisible(tvTopicWarm, isMyCircle);
    }

    /**
     * 上传图片
     */
    private void uploadImage(String path, int index) {
        // Posts the file as multipart field image with save_path images. A zero code puts the
        // returned path into urlList at index; any other code or an error goes to onUploadError.
        // onFinished follows either outcome and counts the image, e.g. one remote and two local
        // images finish when the second upload's onFinished brings the count to 3.
        String url = Url.logURL + "/v1/upload/image3" + new Url().getLoginUrl();
        File file = new File(path);
        if (file.exists()) {
            RequestParams params = new RequestParams(url);
            XhttpUtils.setHeaders(params);
            // 使用multipart表单上传文件
            params.setMultipart(true);
            params.addBodyParameter("image", file);
            params.addParameter("save_path", "images");
            x.http().post(params, new MyCallBack<String>() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onUploadError();
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    executorNumber++;
                    if (urlList.size() > 0 && urlList.size() == executorNumber) {
                        ((SendCircleStateActivity) getView()).hideProgressDialog();
                        executorNumber = 0;
                        imageStr = SendCircleStateHelper.getFinishUploadImageStr(urlList);
                        initAddAndEditDraft();
                    }
                }

                @Override
                public void onSuccess(String mResult) {
                    super.onSuccess(mResult);
                    CodeUpload bean = new MyGson().Gson(mResult, CodeUpload.class);
                    if (bean.getCode() != 0) {
                        onUploadError();
                    } else {
                        ImageUploadBean imageUploadBean = new ImageUploadBean(true, bean.getData().getPath());
                        urlList.set(index, imageUploadBean);
                    }
                }
            });
        }
    }

    /**
     * 上传音频到七牛
     */
    private void uploadVoice(String token) {
        // Uploads the recording under the key made by createFileName plus .mp3, using the fetched
        // token. On success the returned key becomes the bean's URL, the bean joins voiceBeanList
        // and the list view, and the key is registered with the server; a failed upload only hides
        // progress and toasts.
        UploadManager uploadManager = MindApplication.getInstance().getUploadManager();
        String uploadKey = createFileName(file);
        uploadManager.put(file, uploadKey + ".mp3", token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        String imageKey = response.get("key").toString();
                        if (bean != null) {
                            bean.setUrl(imageKey);
                        }
                        voiceBeanList.add(bean);
                        voiceStr = SendCircleStateHelper.getFinishUploadVoiceStr(voiceBeanList);
                        if (videoAdapter != null) {
                            videoAdapter.setCircleVideoList(voiceBeanList);
                            SendCircleStateHelper.initVideoRecyclerVisible(voiceBeanList, recyclerViewVideo);
                        }

                        if (mPresenter != null && getView() != null) {
                            mPresenter.getView().hideProgressDialog();
                        }
                        if (NormalUtils.isKeyBoardShowing(webView)) {
                            NormalUtils.HideKeyboard(webView);
                        }
                        voiceDataRequest(uploadKey + ".mp3", voiceTime, voiceSize);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (mPresenter != null && getView() != null) {
                        mPresenter.getView().hideProgressDialog();
                    }
                    StringUtil.showCenterToast("上传失败，请重试");
                }
            }
        }, null);
    }

    /**
     * Registers the uploaded audio key with its length and size. isConnect is held during the
     * call, so draft and send requests are blocked until onFinished clears it and refreshes the
     * send button.
     */
    private void voiceDataRequest(String key, String voiceTime, float voiceSize) {
        isConnect = true;
        String url = Url.logURL + "/v1/upload/audio" + new Url().getLoginUrl();
        Map<String, Object> params = new HashMap<>();
        params.put("filename", key);
        // Trims the length for the server: 00:05 loses 00: to give 05, and its zero is then
        // removed to give 5; 00:12 becomes 12; a time not starting with 00 is sent unchanged.
        if (voiceTime.startsWith("00")) {
            voiceTime = voiceTime.replace("00:", "");
            if (voiceTime.startsWith("0")) {
                voiceTime = voiceTime.replace("0", "");
            }
        }
        params.put("length", voiceTime);
        params.put("size", String.valueOf(voiceSize));
        new Myxhttp().Post(url, params, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
                isConnect = false;
                initChangeSendState();
            }

            @Override
            public void onSuccess(String mResult) {
                super.onSuccess(mResult);
                Code bean = new MyGson().Gson(mResult, Code.class);
                isConnect = false;
                // A successful registration also saves the draft, so the new recording is
                // included.
                if (bean.getCode() == 0) {
                    initAddAndEditDraft();
                    StringUtil.showCenterToast("录音上传成功");
                } else {
                    StringUtil.showCenterToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Last token stored by getUploadToken; the field keeps its value between recordings.
     */
    private String uploadToken = "";
    private MyVideoAdapter videoAdapter;
    private AudioController audioControl;

    /**
     * 获取七牛token
     */
    private void getUploadToken() {
        // onSuccess stores the token only when the code is zero, and onFinished runs after success
        // or error, so uploadVoice is called in every case with whatever uploadToken holds.
        String url = Url.logURL + "/v1/qiniu/token" + new Url().getLoginUrl();

        new Myxhttp().Get(url, null, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (mPresenter != null && getView() != null) {
                    mPresenter.getView().hideProgressDialog();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                uploadVoice(uploadToken);
            }

            @Override
            public void onSuccess(String mResult) {
                super.onSuccess(mResult);
                Code bean = new MyGson().Gson(mResult, Code.class);
                if (bean.getCode() == 0) {
                    UpLoadTokenBean bean1 = new MyGson().Gson(mResult, UpLoadTokenBean.class);
                    uploadToken = bean1.getData().getToken();
                } else {
                    if (mPresenter != null && getView() != null) {
                        mPresenter.getView().hideProgressDialog();
                    }
                    StringUtil.showCenterToast(bean.getMsg());
                }
            }
        });
    }


    @Nullable
    private String createFileName(File file) {
        String fileName;
        String md5FileName;
        try {
            md5FileName = MD5.md5(file);
            long timeMillis = System.currentTimeMillis();
            String timeHexStr = Long.toHexString(timeMillis);

            fileName = md5FileName + "-" + timeHexStr;

            return fileName;

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Shows the recording popup at the bottom with ADJUST_RESIZE input. A submitted recording
     * becomes a VoiceBean running from secToTime(0) to the given time and is sent as MSG_VOICE, so
     * the upload chain starts from the handler.
     */
    public void showVideoPopupWindowsByZl(final Activity context, LinearLayout parent, final MyHandler myHandler, AudioController audioControl) {
        menuWindow = new CustomVideoPopupWindow(context, audioControl);
        menuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        menuWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        menuWindow.setOnPopupClickListener(new CustomVideoPopupWindow.OnPopupClickListener() {

            @Override
            public void setTvSubmitClickListener(File file, String time) {
                android.os.Message message = new android.os.Message();               // 创建消息
                message.obj = new VoiceBean(null, file, TimeUtils.secToTime(0), time, false);
                message.what = MSG_VOICE;
                myHandler.sendMessage(message);
            }
        });
    }

    private void onUploadError() {
        // Shuts down the shared pool on any single failure. Tasks already queued still run, and the
        // next batch starts a new pool.
        executorService.shutdown();
        StringUtil.showCenterToast("发布失败，请稍后再试");
        ((SendCircleStateActivity) getView()).hideProgressDialog();
    }

    private boolean isRemotePath(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    /**
     * Fixed pool of 9 threads matches maxImgCount, so every picked image can compress and upload
     * at once. onUploadError shuts this pool down, and the next picker result starts a new one.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(9);
    /**
     * Finished-entry counter for the current image batch: remote images count when the batch is
     * submitted, uploads in their onFinished, and it resets to zero when the batch completes.
     */
    private int executorNumber = 0;

    /**
     * Restores fee 0 and is_free_inner 1 and hides the price row; it does not itself send a draft
     * edit.
     */
    public void setPriceToZero() {
        this.is_free_inner = 1;
        this.charge_dynomic_fee = 0;
        rlPriceContent.setVisibility(View.GONE);
    }

    /**
     * Set in MSG_TEXT_CONTENT handling; false only when a price message repeats the current fee
     * and flag, which skips the draft edit.
     */
    private boolean isChangePayTopic = false;
}
