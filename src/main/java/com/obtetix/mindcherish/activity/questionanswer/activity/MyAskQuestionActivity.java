/*
 * Drives the screen for writing a question: a 10 to 150 character text, optional images, topic
 * tags and an anonymity switch. A submit tap validates the text, asks the presenter for a
 * sensitive-word check, and on a clean result either posts the question directly or, when a price
 * is set, shows a wallet dialog whose confirmation posts it. The post response either finishes the
 * screen or starts a Ping++ payment, whose result is verified through a charge check before
 * finishing. Alongside this, the text, tags and images are saved as a draft: a first add once
 * enough text exists, then edits debounced by 500 ms through MyHandler, with isConnect allowing
 * one draft request at a time. Picked images are compressed and uploaded on a thread pool, each
 * result written into urlList at its image's index, and imageStr is rebuilt once every upload
 * callback has finished.
 */
package com.obtetix.mindcherish.activity.questionanswer.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.pingplusplus.android.Pingpp;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.MySingleDB;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ListTabDetailActivity;
import com.obtetix.mindcherish.activity.circle.bean.ImageUploadBean;
import com.obtetix.mindcherish.activity.circle.helper.SendCircleStateHelper;
import com.obtetix.mindcherish.activity.expert.helper.ClassifyChooseHelper;
import com.obtetix.mindcherish.activity.helper.TxtUploadHelper;
import com.obtetix.mindcherish.activity.my.helper.DraftHelper;
import com.obtetix.mindcherish.activity.questionanswer.bean.SensitiveCheckBean;
import com.obtetix.mindcherish.activity.questionanswer.contract.MyAskQuestionContract;
import com.obtetix.mindcherish.activity.questionanswer.helper.AskQuestionHelper;
import com.obtetix.mindcherish.activity.questionanswer.helper.QuestionAnswerInfoHelper;
import com.obtetix.mindcherish.activity.questionanswer.presenter.MyAskQuestionPresenter;
import com.obtetix.mindcherish.activity.video.MyVideoAdapter;
import com.obtetix.mindcherish.adapter.ImagePickerAdapter;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.CodeUpload;
import com.obtetix.mindcherish.bean.DraftAmountBean;
import com.obtetix.mindcherish.bean.PayInfoBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.bean.data.ConfigData;
import com.obtetix.mindcherish.bean.data.PermissionData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.XhttpUtils;
import com.obtetix.mindcherish.ui.helper.QAHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.custom.dialog.CommomDialog;
import com.obtetix.mindcherish.util.permissions.OnPermissionCallbacks;
import com.obtetix.mindcherish.util.permissions.XXPermissionsHelper;
import com.obtetix.mindcherish.widget.PayFailDialog;
import com.obtetix.mindcherish.widget.PayWalletDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xutils.DbManager;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 提问页面  问题页面
 */
public class MyAskQuestionActivity extends MVPBaseActivity<MyAskQuestionPresenter> implements MyAskQuestionContract.View, View.OnClickListener {
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.toolbar_ask)
    Toolbar toolbar;
    @BindView(R.id.left_text_switch)
    SwitchCompat leftTextSwitch;
    @BindView(R.id.add_pic)
    ImageView add_pic;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Opens the draft list when tapped; setAskQuestionDraftData passes it to DraftHelper to decide
     * its visibility from the draft count.
     */
    @BindView(R.id.tv_draft_count_myask)
    TextView tvDraftCount;
    @BindView(R.id.tv_toolbar_name)
    TextView tvToolName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_ask_again)
    Button btnAskAgain;
    @BindView(R.id.tv_warning_dialog)
    TextView tvWarn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_allow_hided_ask_question)
    TextView tvAllowHided;
    @BindView(R.id.ll_container_classify)
    LinearLayout llContainerClassify;
    @BindView(R.id.tv_choose_classify)
    TextView tvChooseClassify;
    @BindView(R.id.ll_choose_classify)
    LinearLayout llChooseClassify;
    @BindView(R.id.tv_change_switch_status_content)
    TextView tvChangeSwitchStatusContent;
    /**
     * Status line for draft saving: hidden when there is nothing to save, otherwise switched
     * between a "saving" and a "saved" text by the draft code.
     */
    @BindView(R.id.tv_draft_save_title_ask_question)
    TextView tvSaveDraftTitle;
    /**
     * Three-column grid of the selected images; it and add_pic are toggled so that only one of
     * them is shown at a time.
     */
    @BindView(R.id.circle_image_recycler)
    RecyclerView recyclerViewImg;
    /**
     * Anchor view for the image-source bottom popup; it is hidden for the "ask_again" and
     * "circle_question" types, so images can't be added there.
     */
    @BindView(R.id.ll_container_circle_ask_question)
    LinearLayout llContainer;
    private ImagePickerAdapter adapter;
    private MyVideoAdapter videoAdapter;
    /**
     * Words reported by the sensitive-word check, reused across checks and cleared before each new
     * result is copied in.
     */
    private List<String> mSensitiveList;
    /**
     * Name shown in the toolbar title when type is "ask_again".
     */
    private String name = "";
    /**
     * Sent with each question post, and used in onResume to request the price when type is
     * "circle_question".
     */
    private String id = "";
    /**
     * Copied into draftId by initData, so opening the screen with an askId edits that draft
     * instead of creating a new one.
     */
    private String askId = "";
    /**
     * An empty value is treated the same as "1" by initPermissionIsHide; only "0" hides the
     * switch.
     */
    private String allowHided = "";//是否允许匿名：1是，0否
    private PermissionData permissionData;
    /**
     * Taken from the "selectType" extra. The code checks for "ask_again", "circle_question" and
     * "change_zhika_question"; for any other value, including null, at least one tag is required
     * before submitting.
     */
    private String type = "";
    /**
     * Sent with question posts and draft edits, not with draft adds; set from the intent or
     * rebuilt from classifyAdapterList after the tag chooser returns.
     */
    private String classify_ids = "";
    private String classify_names = "";
    /**
     * Current tag objects; they are passed to the chooser screen with request code 3 so it can
     * show the current selection.
     */
    private List<HomeClassifyListBean.DataBean.RowsBean> classifyAdapterList = new ArrayList<>();
    /**
     * Tag names shown as chips; whether it is empty decides the submit-button highlight in
     * setLength and whether onClick lets a normal question through.
     */
    List<String> classifyNameList = new ArrayList<>();
    /**
     * Text length as counted by TxtUploadHelper, not String.length(); the draft code compares it
     * with 10 to decide whether to save.
     */
    private int contentLength = 0;
    private boolean isAnonymous = false;
    /**
     * Local database handle; it is read only in initPermissionIsHide, for the default anonymity
     * setting.
     */
    private DbManager db = MySingleDB.getDb();
    /**
     * Question text for submission, reread from etContent on each submit tap; before that it holds
     * the "title" extra, which is shown as the original question for "ask_again" and prefills the
     * editor for "change_zhika_question".
     */
    private String title = "";
    private String pid = "";
    /**
     * Charge id saved from the post response and sent by checkCharge once Ping++ reports success.
     */
    private String chargid = "";
    /**
     * "1" means anonymous; overwritten by the "is_hide" extra, and when that is empty the database
     * default is used instead.
     */
    private String isHide = "0";
    /**
     * Kept in a field so setChargeCheckData can dismiss the wallet dialog after the charge is
     * verified.
     */
    private PayWalletDialog dialog;
    /**
     * Set true when a post succeeds and cleared on charge verification, payment cancel, payment
     * failure or setError; while true, taps on tv_confirm are ignored.
     */
    private boolean isFinishOrder = false;
    private int draftAmount = 0;
    /**
     * Empty until the server returns an id for a new draft; empty means the next save is an add,
     * otherwise it is an edit of this id.
     */
    private String draftId = "";
    /**
     * True while a draft add or edit request is in flight; getDraftAdd and getDraftEdit do nothing
     * while it is set, and every draft callback and setError clears it.
     */
    private boolean isConnect = false;

    /**
     * Dispatches all registered views to one handler; both submit buttons end in startAsk, which
     * only starts the sensitive-word check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Shows the server-configured help text if there is one, otherwise the built-in text;
            // when no config is loaded, the tap does nothing.
            case R.id.tv_warning_dialog://顶部提示对话框
                ConfigData configData = MindApplication.getInstance().getConfigData();
                if (configData != null) {
                    if (!TextUtils.isEmpty(configData.getQuestion_ask_help())) {
                        showWarnDialog(getResources().getString(R.string.about_ask),
                                configData.getQuestion_ask_help(), "", Gravity.LEFT);
                    } else {
                        showWarnDialog(getResources().getString(R.string.about_ask),
                                getResources().getString(R.string.ask_warn_content), "", Gravity.LEFT);
                    }
                }
                break;
            case R.id.tv_confirm://立即提问 二次提问
                // The limits below are checked on the raw String length, not on contentLength from
                // TxtUploadHelper. For example, 9 characters gives the "too short" toast and 151
                // gives the "too long" toast.
                title = etContent.getText().toString();
                if (!DoubleClickUtils.isFastDoubleClick() && !isFinishOrder) {
                    if (title.length() == 0) {
                        StringUtil.showCenterToast(getResources().getString(R.string.question_length_null));
                    } else {
                        if (title.length() < 10) {
                            StringUtil.showCenterToast(getResources().getString(R.string.question_length_short));
                        } else {
                            if (title.length() > 150) {
                                StringUtil.showCenterToast(getResources().getString(R.string.question_length_long));
                            } else {
                                // Follow-up questions and "circle_question" skip the tag
                                // requirement; every other type needs at least one chosen tag.
                                if (!"ask_again".equals(type) && !"circle_question".equals(type)) {
                                    if (classifyNameList != null && classifyNameList.size() != 0) {
                                        startAsk();
                                    } else {
                                        StringUtil.showCenterToast(getResources().getString(R.string.tag_min_1));
                                    }
                                } else {
                                    startAsk();
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.tv_draft_count_myask://我的草稿
                ListTabDetailActivity.startListWithTagActivity(ListTabDetailActivity.LIST_DETAIL_DRAFT, MindApplication.getInstance().getUserid() + "", this, "1");
                break;
            case R.id.ll_container_classify://选择标签页面
                // Request code 3 is the value onActivityResult checks to read the chosen tags
                // back.
                SkipHelper.skipChooseClassifyActivity(this, classifyAdapterList, 3);
                break;
            // Runs the same length and tag checks as tv_confirm, but an empty text gets the "too
            // short" toast and isFinishOrder is not checked.
            case R.id.btn_ask_again://追问  向专家追问
                title = etContent.getText().toString();
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    if (title.length() < 10) {
                        StringUtil.showCenterToast(getResources().getString(R.string.question_length_short));
                    } else {
                        if (title.length() > 150) {
                            StringUtil.showCenterToast(getResources().getString(R.string.question_length_long));
                        } else {
                            if (!"ask_again".equals(type) && !"circle_question".equals(type)) {
                                if (classifyNameList != null && classifyNameList.size() != 0) {
                                    startAsk();
                                } else {
                                    StringUtil.showCenterToast(getResources().getString(R.string.tag_min_1));
                                }
                            } else {
                                startAsk();
                            }
                        }
                    }
                }
                break;
            case R.id.add_pic://选图片 拍照
                // The image-source popup opens only after both storage and camera permissions are
                // granted.
                XXPermissionsHelper.requestPermission(this, new OnPermissionCallbacks() {
                    @Override
                    public void onGranted() {
                        SendCircleStateHelper.initBottomPopup(llContainer, selImageList, MyAskQuestionActivity.this);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                break;
        }
    }

    /**
     * The one message type this screen posts; it means "save the current text as a draft edit".
     */
    private static final int MSG_TEXT_CONTENT = 1;
    MyHandler myHandler = new MyHandler();

    /**
     * Created as a field, so it is bound to the thread that builds the activity, the main thread,
     * and draft edits start from there. Sending this message again after removing the pending one
     * is how saves are debounced.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TEXT_CONTENT:
                    // Reads the editor when the message fires rather than when it was queued, so
                    // only the latest text is saved.
                    getDraftEdit(etContent.getText().toString(), draftId);
                    break;
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_ask_question;
    }

    /**
     * initData must run first, because the later steps read the type, title, anonymity, tag and
     * image fields it fills from the intent.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();

        initPermissionIsHide();

        initUI();

        initImgAdapter();

        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFinishOrder = false;
        isConnect = false;
    }

    /**
     * Toolbar back arrow acts the same as the system back key.
     */
    private View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    private void initListener() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(backClick);
        // The switch only records the choice; it is read when a draft is saved and when the
        // question is posted.
        leftTextSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAnonymous = isChecked;
                setAnonymous(isChecked);
            }
        });
        add_pic.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvWarn.setOnClickListener(this);
        tvDraftCount.setOnClickListener(this);
        llContainerClassify.setOnClickListener(this);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the "n/150" counter and the submit-button highlight after every edit.
                contentLength = TxtUploadHelper.uploadChangeTxtSizeAndDeleteImageSize(s.toString());
                setLength(contentLength);
            }

            // With no draft yet, the first keystroke that reaches 10 counted characters sends a
            // draft add; isConnect drops further adds until the reply. With a draft, any pending
            // save is cancelled and, at 10 or more, re-queued 500 ms later, so continuous typing
            // sends one edit after the pause. From 1 to 9, only the "saved" label is shown.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                contentLength = TxtUploadHelper.uploadChangeTxtSizeAndDeleteImageSize(s.toString());
                if (TextUtils.isEmpty(draftId)) {
                    if (contentLength >= 10) {
                        getDraftAdd(s.toString());
                    }
                } else {
                    if (myHandler.hasMessages(MSG_TEXT_CONTENT)) {
                        myHandler.removeMessages(MSG_TEXT_CONTENT);
                    }
                    if (contentLength == 0) {
                        tvSaveDraftTitle.setVisibility(View.GONE);
                    } else {
                        tvSaveDraftTitle.setVisibility(View.VISIBLE);
                        if (contentLength >= 10) {
                            tvSaveDraftTitle.setText(getResources().getString(R.string.saveing_content_draft));
                            Message message = new Message();
                            message.what = MSG_TEXT_CONTENT;
                            myHandler.sendMessageDelayed(message, 500);
                        } else {
                            tvSaveDraftTitle.setText(getResources().getString(R.string.saved_content_draft));
                        }
                    }
                }
            }
        });
        btnAskAgain.setOnClickListener(this);
    }

    private void initImgAdapter() {
        // The picker limit of 9 matches maxImgCount passed to the adapter.
        SendCircleStateHelper.initImagePicker(9);
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (NormalUtils.isKeyBoardShowing(add_pic)) {
                    NormalUtils.HideKeyboard(add_pic);
                }
                // Position -1 is the adapter's add tile, which opens the image-source popup
                // instead.
                if (position != -1) {//点击其他图片
                    if (view.getId() == R.id.image_item_grid_close) {//删除
                        // The image and its upload entry are removed at the same index, which
                        // keeps selImageList and urlList aligned; imageStr is then rebuilt from
                        // what remains.
                        selImageList.remove(position);
                        if (urlList != null && urlList.size() > 0 && urlList.size() > position) {
                            urlList.remove(position);
                        }
                        imageStr = SendCircleStateHelper.getFinishUploadImageStr(urlList);
                        adapter.setImages(selImageList);
                        adapter.notifyDataSetChanged();
                    }
                    // When the last image is deleted, the grid is hidden and the standalone add
                    // button comes back.
                    if (recyclerViewImg != null) {
                        if (selImageList == null || selImageList.size() == 0) {
                            recyclerViewImg.setVisibility(View.GONE);
                            add_pic.setVisibility(View.VISIBLE);
                        } else {
                            recyclerViewImg.setVisibility(View.VISIBLE);
                            add_pic.setVisibility(View.GONE);
                        }
                    }
                } else {
                    SendCircleStateHelper.initBottomPopup(llContainer, selImageList, MyAskQuestionActivity.this);
                }
            }
        });
        recyclerViewImg.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewImg.setHasFixedSize(true);
        recyclerViewImg.setAdapter(adapter);
    }

    private void initUI() {
        // The help dialog is shown on its own only when AskQuestionHelper reports a first open of
        // this screen.
        if (AskQuestionHelper.isFirstOpenAsk()) {
            showWarnDialog(getResources().getString(R.string.about_ask),
                    getResources().getString(R.string.ask_warn_content), "", Gravity.LEFT);
        }
        setClassifyView();
        setTitleVisible();
    }

    /**
     * If allowHided is "0", the switch is hidden and the question is not anonymous. Otherwise the
     * default is anonymous. A non-empty isHide then decides ("1" anonymous, anything else not),
     * and "ask_again" locks the switch. With no isHide, hide_question from the stored
     * PermissionData decides; if the read throws, for example when no row exists, the error is
     * printed and anonymous stays on.
     */
    private void initPermissionIsHide() {
        if (!TextUtils.isEmpty(allowHided) && "0".equals(allowHided)) {
            isAnonymous = false;
            leftTextSwitch.setVisibility(View.GONE);
            tvAllowHided.setVisibility(View.VISIBLE);
        } else {
            isAnonymous = true;
            leftTextSwitch.setVisibility(View.VISIBLE);
            tvAllowHided.setVisibility(View.GONE);
        }
        setAnonymous(isAnonymous);
        leftTextSwitch.setChecked(isAnonymous);
        leftTextSwitch.setClickable(true);
        Log.i("dota", "allowHided============" + allowHided);
        if (TextUtils.isEmpty(allowHided) || "1".equals(allowHided)) {
            if (!TextUtils.isEmpty(isHide)) {
                if ("1".equals(isHide)) {
                    isAnonymous = true;
                } else {
                    isAnonymous = false;
                }
                setAnonymous(isAnonymous);
                leftTextSwitch.setChecked(isAnonymous);
                if ("ask_again".equals(type)) {
                    leftTextSwitch.setClickable(false);
                } else if ("change_zhika_question".equals(type)) {
                    leftTextSwitch.setClickable(true);
                } else {
                    leftTextSwitch.setClickable(true);
                }
            } else {
                try {
                    permissionData = db.findFirst(PermissionData.class);
                    String anonymous = permissionData.getHide_question();//0,1默认匿名提问
                    Log.i("dota", "anonymous==========" + anonymous);
                    if (anonymous.equals("1")) {
                        isAnonymous = true;
                    } else {
                        isAnonymous = false;
                    }
                    setAnonymous(isAnonymous);
                    leftTextSwitch.setChecked(isAnonymous);
                    leftTextSwitch.setClickable(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Offline, only a toast is shown; online, the check result arrives in setSensitiveCheckData,
     * which continues the submission.
     */
    private void startAsk() {
        if (NetworkUtils.isConnected()) {
            if (!TextUtils.isEmpty(title)) {//1.检查敏感词
                if (mPresenter != null) {
                    mPresenter.requestSensitiveCheckData(title);
                }
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.please_connect_net_work), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The button is highlighted only at 10 or more counted characters, and then only for
     * "circle_question" or when a tag is chosen. For example, with 12 characters, an empty type
     * and no tags, it stays off.
     */
    private void setLength(int length) {
        tvNum.setText(length + "/150");
        if (length > 0) {
            if (length >= 10) {
                if ("circle_question".equals(type)) {
                    QuestionAnswerInfoHelper.setChangeTxtColor(this, true, tvConfirm, btnAskAgain, type);
                } else {
                    if (classifyNameList != null && classifyNameList.size() > 0) {
                        QuestionAnswerInfoHelper.setChangeTxtColor(this, true, tvConfirm, btnAskAgain, type);
                    } else {
                        QuestionAnswerInfoHelper.setChangeTxtColor(this, false, tvConfirm, btnAskAgain, type);
                    }
                }
            } else {
                QuestionAnswerInfoHelper.setChangeTxtColor(this, false, tvConfirm, btnAskAgain, type);
            }
        } else {
            QuestionAnswerInfoHelper.setChangeTxtColor(this, false, tvConfirm, btnAskAgain, type);
        }
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    /**
     * Stores the flag only; callers that need the switch to match call setChecked themselves.
     */
    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    @Override
    protected boolean isShowToolbar() {
        // The screen uses its own toolbar_ask, set as the action bar in initListener.
        return false;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected BaseView getView() {
        return this;
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("selectType");
            name = intent.getStringExtra("name");
            id = intent.getStringExtra("id");
            pid = intent.getStringExtra("pid");
            title = intent.getStringExtra("title");
            askId = intent.getStringExtra("askId");
            // A draft id from the intent makes all later saves edits of that draft.
            draftId = askId;
            value = intent.getFloatExtra("value", 0);
            allowHided = intent.getStringExtra("allow_hided");
            classify_ids = intent.getStringExtra("classify_ids");
            classify_names = intent.getStringExtra("classify_name");
            isHide = intent.getStringExtra("is_hide");
            String image_host = "";
            ConfigData configData = MindApplication.getInstance().getConfigData();
            if (configData != null) {
                if (configData.getImage_host() != null &&
                        (configData.getImage_host().startsWith("http://") || configData.getImage_host().startsWith("https://"))) {
                    image_host = configData.getImage_host();
                }
                if (!TextUtils.isEmpty(configData.getQuestion_ask_placeholder())) {
                    etContent.setHint(configData.getQuestion_ask_placeholder());
                }
            }
            imagePathList = intent.getStringArrayListExtra("circle_images");
            if (imagePathList != null && imagePathList.size() > 0) {
                recyclerViewImg.setVisibility(View.VISIBLE);
                add_pic.setVisibility(View.GONE);
                for (int i = 0; i < imagePathList.size(); i++) {
                    String imagePath = imagePathList.get(i);
                    if (!imagePath.startsWith("http://") && !imagePath.startsWith("https://")) {
                        imagePath = image_host + imagePath;
                    }
                    urlList.add(new ImageUploadBean(true, imagePath));
                    ImageItem item = new ImageItem();
                    item.path = imagePath;
                    selImageList.add(item);
                }
                imageStr = SendCircleStateHelper.getFinishUploadImageStr(urlList);
            }

            // Both the id and name strings must be present to build the tag list from them;
            // otherwise any parcelable tag list from the intent is used.
            if (!TextUtils.isEmpty(classify_ids) && !TextUtils.isEmpty(classify_names)) {
                classifyAdapterList = ClassifyChooseHelper.getListValue(classify_ids, classify_names);
            } else {
                ArrayList<HomeClassifyListBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();
                if (intent.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST") != null) {
                    rowsBeanList = intent.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST");
                }
                if (rowsBeanList != null && rowsBeanList.size() > 0) {
                    if (classifyAdapterList != null) {
                        classifyAdapterList.addAll(rowsBeanList);
                    }
                }
            }
        }
    }

    /**
     * Question price. A non-zero value routes submission through the wallet dialog; it comes from
     * the "value" extra and, for "circle_question", from the presenter.
     */
    private float value;

    /**
     * Runs on every resume, so coming back from the draft list refreshes the draft count, and a
     * circle question refetches its price.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ("circle_question".equals(type)) {
            if (id != null) {
                if (mPresenter != null) {
                    mPresenter.requestMyAskQuestionCircleData(id);
                }
            }
        }
        if (mPresenter != null) {
            mPresenter.requestDraftAmount();
        }
    }

    @Override
    public void setExpertQuestionListsFailureData() {

    }

    @Override
    public void setExpertQuestionListsData(String titles, String isHides, String classifyIds, String classifyNames) {

    }

    /**
     * Replaces the price taken from the intent, so it decides whether the next submission needs
     * payment.
     */
    @Override
    public void setAskQuestionCircleData(float value) {
        this.value = value;
    }

    @Override
    public void setAskQuestionDraftData(DraftAmountBean.DataBean mData) {
        if (mData != null) {
            if (mData.getQuestion_amount() != 0) {
                draftAmount = mData.getQuestion_amount();
            }
        }
        if (tvDraftCount != null) {
            DraftHelper.initDraftAmountVisible(draftAmount, tvDraftCount);
        }
    }

    @Override
    public void setPayInfoData(PayInfoBean.DataBean mData) {
        if (mData != null) {
            // The wallet dialog is built from the server's payment info and the current price.
            setPayDialog(mData);
        }
    }

    /**
     * isFinishOrder is set before branching. Either of two fixed return values means no external
     * payment is needed and the screen finishes. Any other value saves the charge id and hands
     * pay_channel to Ping++, whose result comes back through onActivityResult with
     * Pingpp.REQUEST_CODE_PAYMENT.
     */
    @Override
    public void setExpertQuestionAddData(String mData, String chargeid, String pay_channel) {
        isFinishOrder = true;
        if (mData.equals("enterprise") || mData.equals("mindcherish")) {
            startMyAskList();
        } else {
            chargid = chargeid;
            Pingpp.createPayment(this, pay_channel);
        }
    }

    /**
     * Reached only after the server confirms the charge; the flag is cleared and the dialog closed
     * before leaving.
     */
    @Override
    public void setChargeCheckData(Code mData) {
        isFinishOrder = false;
        if (dialog != null) {
            dialog.dismiss();
        }
        startMyAskList();
    }

    @Override
    public void setChargeCheckFailureData() {
        showFail();
    }

    /**
     * A non-zero code means sensitive words were found: they are listed in a dialog and nothing is
     * submitted, so the user must edit and tap again. If that result carries no word list, nothing
     * is shown and nothing is sent. A clean result leads to the payment info request when value is
     * non-zero, otherwise to a direct post with no code and a fixed pay-type string.
     */
    @Override
    public void setSensitiveCheckData(SensitiveCheckBean bean) {
        if (mSensitiveList == null) {
            mSensitiveList = new ArrayList<>();
        } else {
            mSensitiveList.clear();
        }
        if (bean != null && bean.getCode() != 0) {//含敏感词
            if (bean.getData() != null && bean.getData().getWordGroup() != null) {
                mSensitiveList.addAll(bean.getData().getWordGroup());
                showWarnDialog("", getResources().getString(R.string.sensitive_check_warn_content) + "\n",
                        AskQuestionHelper.arrayToList(mSensitiveList), Gravity.CENTER);
            }
        } else {
            if (value != 0) {
                if (mPresenter != null) {
                    mPresenter.requestMyAskQuestionPayInfoData(value);
                }
            } else {
                if (mPresenter != null) {
                    mPresenter.requestMyAskQuestionExpertQuestionAddData(type, null, title,
                            isAnonymous(), pid, id, classify_ids, "mindcherish", draftId, imageStr);
                }
            }
        }
    }

    /**
     * Clearing both flags lets the next submit tap and the next draft save run after any failed
     * request.
     */
    @Override
    public void setError(String msg) {
        isFinishOrder = false;
        isConnect = false;
        StringUtil.showCenterToast(msg);
    }

    /**
     * The toast differs for follow-up questions; the screen then opens the "question" creation
     * target and finishes itself through AppManager.
     */
    private void startMyAskList() {
        if ("ask_again".equals(type)) {
            StringUtil.showCenterToast(getResources().getString(R.string.ask_again_success));
        } else {
            StringUtil.showCenterToast(getResources().getString(R.string.ask_success));
        }
        SkipHelper.skipCreateActivity(this, "question");
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * The pay type and code chosen in the wallet dialog go into the same post request as a free
     * question; its reply is handled by setExpertQuestionAddData.
     */
    PayWalletDialog.OnSureClick onSureClick = new PayWalletDialog.OnSureClick() {
        @Override
        public void OnSure(String payType, String code) {
            if (!DoubleClickUtils.isFastDoubleClick()) {
                if (mPresenter != null) {
                    mPresenter.requestMyAskQuestionExpertQuestionAddData(type, code, title,
                            isAnonymous(), pid, id, classify_ids, payType, draftId, imageStr);
                }
            }
        }
    };

    private void setPayDialog(PayInfoBean.DataBean dataBean) {
        dialog = new PayWalletDialog(MyAskQuestionActivity.this, dataBean, value,
                getResources().getString(R.string.ask), onSureClick);
        dialog.show();
    }

    /**
     * For "ask_again", the original question is shown above the editor, the toolbar reads as a
     * follow-up to name, and btnAskAgain replaces tv_confirm. INVISIBLE keeps tv_confirm's layout
     * space. For other types, "change_zhika_question" prefills the editor and counter from title,
     * and "circle_question" hides the image area.
     */
    private void setTitleVisible() {
        if ("ask_again".equals(type)) {
            tvTitle.setText(title);
            tvWarn.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            viewTitleLine.setVisibility(View.VISIBLE);
            tvToolName.setText("向" + name + "追问");
            tvConfirm.setVisibility(View.INVISIBLE);
            btnAskAgain.setVisibility(View.VISIBLE);
            llContainer.setVisibility(View.GONE);
            tvChangeSwitchStatusContent.setText(getResources().getString(R.string.tv_change_switch_content));
        } else {
            tvWarn.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            viewTitleLine.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.VISIBLE);
            btnAskAgain.setVisibility(View.GONE);
            tvChangeSwitchStatusContent.setText(getResources().getString(R.string.default_anonymous_ask));
            if (!TextUtils.isEmpty(title) && "change_zhika_question".equals(type)) {
                etContent.setText(title);
                contentLength = TxtUploadHelper.uploadChangeTxtSizeAndDeleteImageSize(etContent.getText().toString());
                setLength(contentLength);
            } else if ("circle_question".equals(type)) {
                llContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the tag chips from classify_names whenever either string is non-empty, otherwise
     * clears them. Each chip gets a 30-pixel right margin.
     */
    private void setClassifyView() {
        if (!TextUtils.isEmpty(classify_names) || !TextUtils.isEmpty(classify_ids)) {
            if (classifyNameList != null) {
                classifyNameList.clear();
            } else {
                classifyNameList = new ArrayList<>();
            }
            classifyNameList = ClassifyChooseHelper.getListValue(classify_names);
        } else {
            classifyNameList.clear();
        }
        if (classifyNameList != null && classifyNameList.size() > 0) {
            if (llChooseClassify != null) {
                llChooseClassify.removeAllViews();
                for (int i = 0; i < classifyNameList.size(); i++) {
                    TextView textView = (TextView) View.inflate(this, R.layout.view_tag_90, null);
                    textView.setText(classifyNameList.get(i));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 30, 0);
                    textView.setLayoutParams(params);
                    llChooseClassify.addView(textView);
                }
            }
        } else {
            if (llChooseClassify != null) {
                llChooseClassify.removeAllViews();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_TAKE_PHOTO replaces the whole selection (preview), and
        // REQUEST_CODE_TAKE_CAMERA appends a single camera shot.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//选图返回
            if (NormalUtils.isKeyBoardShowing(add_pic)) {
                NormalUtils.HideKeyboard(add_pic);
            }
            if (data != null) {
                // The picker returns its selection under this extra key; a null or empty list
                // hides the grid.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    add_pic.setVisibility(View.GONE);
                    if (requestCode == SendCircleStateHelper.REQUEST_CODE_TAKE_PHOTO) {
                        if (recyclerViewImg != null) {
                            recyclerViewImg.setVisibility(View.VISIBLE);
                        }
                        selImageList.clear();//预览数据
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    } else if (requestCode == SendCircleStateHelper.REQUEST_CODE_TAKE_CAMERA) {
                        if (recyclerViewImg != null) {
                            recyclerViewImg.setVisibility(View.VISIBLE);
                        }
                        selImageList.add(images.get(0));
                        adapter.setImages(selImageList);
                    }
                    // Every pick uploads the whole selection again. urlList is cleared and
                    // refilled with one not-uploaded placeholder per image, so each upload can
                    // fill its own slot by index, and onFinished can tell when all of them have
                    // reported.
                    if (selImageList != null && selImageList.size() > 0) {
                        ((MyAskQuestionActivity) getView()).showProgressDialog();
                        if (executorService.isShutdown()) {
                            executorService = Executors.newFixedThreadPool(9);
                        }
                        imagePathList = new ArrayList<>();
                        if (urlList != null) {
                            urlList.clear();
                        }
                        for (int i = 0; i < selImageList.size(); i++) {
                            if (urlList != null) {
                                urlList.add(new ImageUploadBean(false, ""));
                            }
                        }
                        // finalI fixes each task's index. Each task compresses its image on a pool
                        // thread and then starts that image's upload.
                        for (int i = 0; i < selImageList.size(); i++) {
                            int finalI = i;
                            executorService.execute(new Runnable() {
                                @Override
                                public void run() {
                                    ImageMethods methods = new ImageMethods();
                                    String compressImage = methods.compressionImage(selImageList.get(finalI).path);
                                    imagePathList.add(compressImage);
                                    uploadImage(compressImage, finalI);
                                }
                            });
                        }
                    }
                } else {
                    if (recyclerViewImg != null) {
                        recyclerViewImg.setVisibility(View.GONE);
                    }
                }
            }
        } else if (resultCode == 0) {
            // The tag chooser answers with result code 0, and only request code 3 is handled here.
            // After the tags are replaced, the chips and button highlight are refreshed, and the
            // change is saved as a draft add or a debounced edit.
            if (requestCode == 3) {
                if (data != null) {
                    if (classifyAdapterList != null) {
                        classifyAdapterList.clear();
                    } else {
                        classifyAdapterList = new ArrayList<>();
                    }
                    ArrayList<HomeClassifyListBean.DataBean.RowsBean> list = null;
                    if (data.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST") != null) {
                        list = data.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST");
                    }
                    if (list != null && list.size() > 0) {
                        classifyAdapterList.addAll(list);
                        classify_ids = QAHelper.setClassifyIds(classifyAdapterList);
                        classify_names = QAHelper.setClassifyNames(classifyAdapterList);
                    }
                    setClassifyView();
                    setLength(contentLength);
                    if (TextUtils.isEmpty(draftId)) {
                        getDraftAdd(etContent.getText().toString());
                    } else {
                        if (myHandler.hasMessages(MSG_TEXT_CONTENT)) {
                            myHandler.removeMessages(MSG_TEXT_CONTENT);
                        }
                        Message message = new Message();
                        message.what = MSG_TEXT_CONTENT;
                        myHandler.sendMessageDelayed(message, 500);
                    }
                }
            }
        } else {
            // "success" still needs a server check of the charge before finishing; "cancel" only
            // clears the pending-order flag; "fail" shows the failure dialog.
            if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {//ping++支付结果
                if (resultCode != RESULT_CANCELED) {
                    if (resultCode == RESULT_OK) {
                        String result = data.getExtras().getString("pay_result");
                        if (result.equals("success")) {
                            checkCharge();
                        } else if (result.equals("cancel")) {
                            isFinishOrder = false;
                            StringUtil.showCenterToast(getResources().getString(R.string.pay_cancel));
                        } else if (result.equals("fail")) {
                            showFail();
                        }
                    }
                }
            }
        }
    }

    private void checkCharge() {
        if (mPresenter != null) {
            mPresenter.requestChargeCheckData(chargid);
        }
    }

    /**
     * Clears the pending-order flag so the user can submit and pay again.
     */
    private void showFail() {
        isFinishOrder = false;
        new PayFailDialog(this).show();
    }

    private int maxImgCount = 9;
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    /**
     * Compressed image paths, appended in the order the pool tasks finish rather than the order of
     * the images.
     */
    ArrayList<String> imagePathList = new ArrayList<>();
    /**
     * One entry per selected image at the same index as selImageList; the boolean marks whether
     * the entry holds an uploaded path.
     */
    List<ImageUploadBean> urlList = new ArrayList<>();
    /**
     * Uploaded-image string built by SendCircleStateHelper from urlList and sent with the question
     * post.
     */
    private String imageStr = "";
    /**
     * After the first upload error the pool is shut down. The next image pick on this screen then
     * starts a new pool.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(9);
    /**
     * Counts upload callbacks that have finished. With 3 images, the third onFinished makes it
     * equal to urlList's size of 3, resets it to 0, rebuilds imageStr and triggers a draft save.
     */
    private int executorNumber = 0;
    private void showWarnDialog(String title, String contet, String msg, int gravity) {
        String btnStr = getResources().getString(R.string.iknow);
        new CommomDialog(this, R.style.dialog, contet,msg, gravity, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                }
            }
        }).setTitle(title).setPositiveButton(btnStr).show();
    }

    //上传图片
    private void uploadImage(String path, int pos) {
        // The ImageItem is captured now and looked up again on success, so a result goes to
        // wherever that image sits after any deletions; if it was removed, indexOf returns -1 and
        // the result is dropped.
        ImageItem item = pos < selImageList.size() ? selImageList.get(pos) : null;
        String baseUrl = Url.logURL;
        Url mUrl = new Url();
        String QGO_API = "/v1/upload/image3";
        String url = baseUrl + QGO_API + mUrl.getLoginUrl();
        File imgFile = new File(path);
        // A missing compressed file sends no request and gets no callbacks.
        if (imgFile.exists()) {
            RequestParams params = new RequestParams(url);
            XhttpUtils.setHeaders(params);
            params.setMultipart(true);
            // Multipart post: the file goes in the "image" field and the server is told to store
            // it under "images".
            params.addBodyParameter("image", imgFile);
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
                    ((MyAskQuestionActivity) getView()).hideProgressDialog();
                    executorNumber++;
                    // Only when every placeholder has a finished callback is imageStr rebuilt and
                    // a draft save started.
                    if (urlList.size() > 0 && urlList.size() == executorNumber) {
                        executorNumber = 0;
                        imageStr = SendCircleStateHelper.getFinishUploadImageStr(urlList);
                        initAddAndEditDraft();
                    }
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    MyGson mGson = new MyGson();
                    CodeUpload imageUploadBean = mGson.Gson(result, CodeUpload.class);
                    // A non-zero server code is handled like a network error; code 0 writes the
                    // returned path into this image's slot.
                    if (imageUploadBean.getCode() != 0) {
                        onUploadError();
                    } else {
                        ImageUploadBean bean = new ImageUploadBean(true, imageUploadBean.getData().getPath());
                        int index = selImageList.indexOf(item);
                        if (index >= 0 && index < urlList.size()) {
                            urlList.set(index, bean);
                        }
                    }
                }
            });
        }
    }

    private void onUploadError() {
        // shutdown() still runs tasks already submitted but accepts no new ones; the next image
        // pick sees isShutdown and builds a new pool.
        executorService.shutdown();
        StringUtil.showCenterToast("发布失败，请稍后再试");
        ((MyAskQuestionActivity) getView()).hideProgressDialog();
    }

    /**
     * Sends the text, anonymity and image list but not the tags; the reply, setDraftAddData,
     * supplies the draft id for all later saves.
     */
    private void getDraftAdd(String content) {
        if (mPresenter != null && !isConnect) {
            isConnect = true;
            mPresenter.requestDraftAdd(content, isAnonymous, urlList);
        }
    }

    /**
     * With the id stored, text typed while the add was in flight, which the isConnect guard
     * dropped, is picked up by an edit 500 ms later when there are at least 10 counted characters.
     */
    @Override
    public void setDraftAddData(String mData) {
        isConnect = false;
        draftId = mData;
        tvSaveDraftTitle.setVisibility(View.VISIBLE);
        if (contentLength >= 10) {
            tvSaveDraftTitle.setText(getResources().getString(R.string.saveing_content_draft));
            Message message = new Message();
            message.what = MSG_TEXT_CONTENT;
            myHandler.sendMessageDelayed(message, 500);
        } else {
            tvSaveDraftTitle.setText(getResources().getString(R.string.saved_content_draft));
        }
    }

    @Override
    public void setDraftAddFailure() {
        isConnect = false;
    }

    @Override
    public void setDraftEditData() {
        isConnect = false;
        tvSaveDraftTitle.setVisibility(View.VISIBLE);
        tvSaveDraftTitle.setText(getResources().getString(R.string.saved_content_draft));
    }

    @Override
    public void setDraftEditFailure() {
        isConnect = false;
    }

    /**
     * The edit also sends tags and images. If a request is already in flight, this save is
     * skipped, not queued.
     */
    private void getDraftEdit(String content, String draftId) {
        if (mPresenter != null && !isConnect) {
            isConnect = true;
            mPresenter.requestDraftEdit(content, draftId, isAnonymous, classify_ids, urlList);
        }
    }

    /**
     * Runs after an upload batch. It differs from the text watcher in that an existing draft is
     * also saved when only images are present. For example, 0 characters with a non-empty imageStr
     * shows "saving" and queues an edit, while 5 characters with no images shows "saved" and sends
     * nothing.
     */
    private void initAddAndEditDraft() {
        if (TextUtils.isEmpty(draftId)) {//第一次编辑
            if (contentLength >= 10) {
                getDraftAdd(etContent.getText().toString());
            }
        } else {
            if (myHandler.hasMessages(MSG_TEXT_CONTENT)) {
                myHandler.removeMessages(MSG_TEXT_CONTENT);
            }
            if (contentLength == 0 && TextUtils.isEmpty(imageStr)) {
                tvSaveDraftTitle.setVisibility(View.GONE);
            } else {
                runOnUiThread(() -> tvSaveDraftTitle.setVisibility(View.VISIBLE));
                if (contentLength <= 10 && TextUtils.isEmpty(imageStr)) {
                    runOnUiThread(() -> tvSaveDraftTitle.setText(getResources().getString(R.string.saved_content_draft)));
                } else {
                    runOnUiThread(() -> tvSaveDraftTitle.setText(getResources().getString(R.string.saveing_content_draft)));
                    Message message = new Message();
                    message.what = MSG_TEXT_CONTENT;
                    myHandler.sendMessageDelayed(message, 500);
                }
            }
        }
    }
}
