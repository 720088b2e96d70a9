/*
 * Composes a circle article (a title plus rich body content) in an EditorWebView and either
 * publishes it, saves it as an edit of an existing post, or autosaves it as a draft through the
 * presenter. Intent extras read in initData seed the draft id, post id, circle id, title, content
 * and first image. Editor events registered in onResume refresh those fields, then
 * initChangeSendState enables or disables the publish button and initAddAndEditDraft adds a draft
 * or posts a debounced draft edit to MyHandler. Picked images are compressed on a five-thread
 * pool, uploaded with xUtils and inserted into the editor. The isConnect flag is set before each
 * presenter request and cleared by the presenter's view callbacks; the format panel and the soft
 * keyboard take turns in the same space at the bottom of the screen.
 */
package com.obtetix.mindcherish.activity.circle;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.obtetix.mindcherish.activity.answer.adapter.Img_Name_Select_Bean;
import com.obtetix.mindcherish.activity.circle.adapter.WordGeShiAdapter;
import com.obtetix.mindcherish.activity.circle.adapter.WordSizeAdapter;
import com.obtetix.mindcherish.activity.circle.contract.SendCircleArticleContract;
import com.obtetix.mindcherish.activity.circle.helper.SendCircleStateHelper;
import com.obtetix.mindcherish.activity.circle.presenter.SendCircleArticlePresenter;
import com.obtetix.mindcherish.activity.circle.softkeyboard.KeyBoardUtils;
import com.obtetix.mindcherish.activity.my.helper.DraftHelper;
import com.obtetix.mindcherish.activity.webview.editor.EditorCallBack;
import com.obtetix.mindcherish.activity.webview.editor.EditorFormatBean;
import com.obtetix.mindcherish.activity.webview.editor.EditorLinkBean;
import com.obtetix.mindcherish.activity.webview.editor.EditorWebView;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.bean.CodeQues;
import com.obtetix.mindcherish.bean.CodeUpload;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.classroom_course.adapter.SpacesItemDecoration_1;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.XhttpUtils;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.custom.dialog.CustomEditUrlDialog;
import com.obtetix.mindcherish.util.eventbus.WebviewMSG;
import com.obtetix.mindcherish.util.permissions.OnPermissionCallbacks;
import com.obtetix.mindcherish.util.permissions.XXPermissionsHelper;
import com.obtetix.mindcherish.webviewcache.keyboard.KeyboardLayout;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SendCircleArticleActivity extends MVPBaseActivity<SendCircleArticlePresenter> implements SendCircleArticleContract.View, View.OnClickListener {

    @BindView(R.id.rg_article_circle)
    RadioGroup radioGroup;
    /**
     * Fed every touch on the editor WebView; a scroll closes the keyboard and a confirmed single
     * tap hands back from the format panel to the keyboard.
     */
    private GestureDetector gestureDetector;
    @BindView(R.id.tv_toolbar_name)
    TextView tvToolName;
    @BindView(R.id.et_title_circle_article)
    EditText etTitle;
    @BindView(R.id.webview_circle_state)
    EditorWebView webView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Also used as the entry to the draft list; it is hidden when an existing post is being
     * edited.
     */
    @BindView(R.id.tv_draft_count_circle)
    TextView tvDraftCount;   // 草稿个数
    @BindView(R.id.tv_draft_save_title_send_circle)
    TextView tvSaveDraftTitle;

    @BindView(R.id.bottom_part)
    LinearLayout bottom_part;
    @BindView(R.id.ll_container_send_circle)
    LinearLayout llContainer;

    /**
     * Written by both the success and failure draft-count callbacks, so it always holds the last
     * amount the presenter reported.
     */
    private int draftAmount = 0;   // 草稿的个数
    /**
     * Empty means no draft exists yet, so initAddAndEditDraft adds one; once it is set from the
     * "id" extra or by setDraftAddData, autosave goes through the debounced edit path instead.
     * Also sent with a new publish request.
     */
    private String draftId = ""; // 草稿的Id

    /**
     * Set to true just before each presenter request and back to false in every view callback.
     * While it is true, getDraftAdd and getDraftEdit drop their request, and taps on the confirm
     * button are ignored.
     */
    private boolean isConnect = false;   // 判断是否已有网络请求未响应
    /**
     * Comes from the "circle_id" extra or from a circle picked in another screen (result code
     * 103); when empty, the circle chooser row is hidden and no circle info is requested.
     */
    private String circleId = "";   // 圈子的id
    /**
     * Non-empty means an existing post is being edited: the draft count and pay-topic button are
     * hidden, autosave is skipped, and confirm calls sendCircleDynamicEdit instead of
     * sendCircleRequest.
     */
    private String dynamicId = "";  // 动态的id
    private String circleName = "";  /// 圈子的名称
    /**
     * Only ever set to true, in setCircleGetData, when the circle owner's id equals the current
     * user's id; it decides whether the pay-topic button and hint are shown.
     */
    private boolean isMyCircle = false;   // 判断是否是我的圈子
    private String owner_userid = "";  // 圈子创建人的id

    /**
     * Refreshed from webView.getContent on every editor_changed event; it must be non-empty before
     * confirm sends anything.
     */
    private String content = ""; // 要编辑的内容
    /**
     * Refreshed from webView.getText on every editor_changed event; the debounced draft edit only
     * runs when this or imageStr is non-empty.
     */
    private String text = "";  // 要编辑的内容(纯文字)
    /**
     * Updated from the editor's title events, not from etTitle; a non-empty title is required both
     * to enable sending and to pass the confirm check.
     */
    private String title = "";

    @BindView(R.id.iv_bold)
    ImageView iv_bold;
    @BindView(R.id.iv_color)
    ImageView iv_color;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_at)
    ImageView iv_at;
    @BindView(R.id.iv_link)
    ImageView iv_link;
    @BindView(R.id.overtext)
    TextView overtext;
    @BindView(R.id.iv_circle_back)
    ImageView iv_circle_back;//撤销
    @BindView(R.id.iv_circle_forward)
    ImageView iv_circle_forward;//重做
    @BindView(R.id.tv_choose_circle_name)
    TextView tv_choose_circle_name;//选择圈子
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_wordsize)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_pay_price)
    TextView tvPrice;
    @BindView(R.id.ll_price_content)
    RelativeLayout rlPriceContent;
    @BindView(R.id.iv_delete_price_content)
    ImageView ivDeletePrice;
    @BindView(R.id.tv_topic_warm_content)
    TextView tvTopicWarm;
    @BindView(R.id.iv_pay_topic)
    ImageView iv_pay_topic;

    /**
     * Seeded from the "circle_images" extra and then replaced for each batch of picked images;
     * upload callbacks reset it to hold only the last uploaded src before it is passed to
     * insertImages.
     */
    List<String> imagePathList = new ArrayList<>();  // 图片路径集合
    /**
     * The first entry of the "circle_images" extra, later overwritten with the src returned by
     * each successful upload. Any non-empty value counts as content for both the send state and
     * the draft logic.
     */
    private String imageStr = ""; // 图片的地址
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.iv_pdf)
    ImageView iv_pdf;
    @BindView(R.id.ll_choose_circle)
    LinearLayout ll_choose_circle;


    /**
     * Result of the last initChangeSendState check, copied into isBack.
     */
    private boolean canSend = false;
    /**
     * When true, onBackPressed asks before leaving instead of finishing. It is set when the editor
     * opens with prefilled content, follows canSend after every state check, and is cleared after
     * a successful publish or edit so the screen closes at once.
     */
    private boolean isBack = false;
    /**
     * Plain-text length of the editor body, re-read from the WebView before each send-state check.
     */
    private int contentLength = 0;


    /**
     * Created during construction on the main thread, so its messages are handled there.
     */
    MyHandler myHandler = new MyHandler();
    /**
     * Current paid-content price; changed only by a MyHandler message with a non-zero arg1, or
     * reset to 0 by setPriceToZero.
     */
    private int charge_dynomic_fee = 0;      // 收费金额
    /**
     * Paired with charge_dynomic_fee; 1 is the default here and the value setPriceToZero restores.
     */
    private int is_free_inner = 1;           // 是否为圈子成员免费0为免费

    private String tag = "";  // 打开界面的类型

    /**
     * From the "is_webview" extra (default true); when false, a successful publish also opens the
     * circle's detail page.
     */
    private boolean isWebView = true; // 判断是否为后台传的样式

    boolean isVisiableForLast = false;


    /**
     * Handles MSG_TEXT_CONTENT from two sources: a message with a non-zero arg1 carries a price
     * (arg1) and a member-free flag (arg2), while the bare message posted by initAddAndEditDraft
     * leaves arg1 at 0 and always counts as a change. For example, with a stored price of 10 and
     * free flag 0, a message (10, 0) sets isChangePayTopic to false and skips saving, while (20,
     * 0) stores the new price, redraws the price row and saves the draft.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TEXT_CONTENT:// 防抖
                    if (msg.arg1 != 0) {
                        if (charge_dynomic_fee == msg.arg1 && is_free_inner == msg.arg2) {
                            isChangePayTopic = false;
                        } else {
                            charge_dynomic_fee = msg.arg1;
                            is_free_inner = msg.arg2;

                            isChangePayTopic = true;
                        }

                        // 设置付费内容的样式
                        SendCircleStateHelper.setChangePriceContent(charge_dynomic_fee, is_free_inner, rlPriceContent, tvPrice);
                    } else {
                        isChangePayTopic = true;
                    }
                    // The draft is saved only if one already exists and something changed, and
                    // only when there is body text or an image; a title-only draft is not re-saved
                    // from here.
                    if (!TextUtils.isEmpty(draftId) && isChangePayTopic) {
                        if (!TextUtils.isEmpty(text) || !TextUtils.isEmpty(imageStr)) {
                            getDraftEdit(title, text, content, imageStr, draftId, circleId, charge_dynomic_fee);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The only message code MyHandler handles; initAddAndEditDraft removes any pending one before
     * posting a new one, which is what makes the save a debounce.
     */
    public static final int MSG_TEXT_CONTENT = 1;

    /**
     * Tag put back on iv_word at start-up and on every scroll of the editor.
     */
    private static final String DEFAULT = "default";
    private static final String SELECT = "select";

    /**
     * Runs on editor_changed. While the title has focus the bottom toolbar is hidden; otherwise it
     * is shown. contentLength, content and text are refreshed before initChangeSendState and
     * initAddAndEditDraft run, because both read those fields.
     */
    EditorCallBack editorHandler = new EditorCallBack() {
        @Override
        public void editorEventHandler() {
            if (webView.isTitleFocus()) {
                setEventByWebViewTouch(false);
            } else {
                setEventByWebViewTouch(true);
            }
            contentLength = webView.getText().length();  // 内容的长度
            content = webView.getContent();
            text = webView.getText();
            initChangeSendState();
            initAddAndEditDraft();
        }
    };
    /**
     * Runs on editor_changed_title: it copies the editor's temporary title into title and then
     * runs the same send-state and draft steps as the body handler.
     */
    EditorCallBack editorHandler_title = new EditorCallBack() {
        @Override
        public void editorEventHandler() {
            if (webView.isTitleFocus()) {
                setEventByWebViewTouch(false);
            } else {
                setEventByWebViewTouch(true);
            }
            title = webView.getTempTitle();
            initChangeSendState();
            initAddAndEditDraft();
        }
    };

    /**
     * Runs on editor_ready. Any prefilled content or title turns on the exit confirmation. The
     * options map then passes placeholder, content, toolbar, title and type to initEditor. On the
     * UI thread the WebView takes focus, and 1.5 s later the selection is moved to
     * content.length(), unless the activity is already finishing by then.
     */
    EditorCallBack readyHandler = new EditorCallBack() {
        @Override
        public void editorEventHandler() {
            LogUtils.log("tag", "content ===============" + content);
            if (!TextUtils.isEmpty(content) || !TextUtils.isEmpty(title)) {
                isBack = true;
            }
            editorOptionsMap.put("placeholder", "请输入内容");
            editorOptionsMap.put("content", content);
            editorOptionsMap.put("toolbar", "bold,color,header,image,link");
            editorOptionsMap.put("title", title);
            editorOptionsMap.put("type", "article");
            webView.initEditor(editorOptionsMap);

            runOnUiThread(() -> {
                webView.setFocusable(true);
                webView.setFocusableInTouchMode(true);
                webView.requestFocus();
                new Handler().postDelayed(() -> {
                    if (!isFinishing()) {
                        webView.actionFromAppWithSetSelection(content.length());
                    }
                }, 1500);
            });
        }

    };

    /**
     * Runs on editor_format and syncs the native controls to the format at the cursor: the color
     * radio buttons, the header icon, the undo and redo icons (highlighted only when their stack
     * length is non-zero) and the two grids in the format panel. It runs through runOnUiThread
     * because it changes views.
     */
    EditorCallBack formatHandler = new EditorCallBack() {
        @Override
        public void editorEventHandler() {
            runOnUiThread(() -> {
                EditorFormatBean format = webView.getFormat();
                if (format != null) {
                    if (format.getColor() != null) {
                        String color = format.getColor();
                        SendCircleStateHelper.setRadioButtonElevationByZl(
                                iv_color,
                                (RadioButton) radioGroup.findViewById(R.id.rb1),
                                (RadioButton) radioGroup.findViewById(R.id.rb2),
                                (RadioButton) radioGroup.findViewById(R.id.rb3),
                                (RadioButton) radioGroup.findViewById(R.id.rb4),
                                (RadioButton) radioGroup.findViewById(R.id.rb5),
                                (RadioButton) radioGroup.findViewById(R.id.rb6),
                                (RadioButton) radioGroup.findViewById(R.id.rb7),
                                color);
                    }
                    if (format.isHeader()) {
                        iv_header.setImageDrawable(getResources().getDrawable(R.mipmap.pk_fontsizebig_selected));
                    } else {
                        iv_header.setImageDrawable(getResources().getDrawable(R.mipmap.pk_fontsizebig_select));
                    }
                    if (format.getUndoStackLength() != 0) {
                        iv_circle_back.setImageDrawable(getResources().getDrawable(R.mipmap.circle_editbackwardselected));
                    } else {
                        iv_circle_back.setImageDrawable(getResources().getDrawable(R.mipmap.circle_editback_default));
                    }

                    if (format.getRedoStackLength() != 0) {
                        iv_circle_forward.setImageDrawable(getResources().getDrawable(R.mipmap.circle_editforwardselected));
                    } else {
                        iv_circle_forward.setImageDrawable(getResources().getDrawable(R.mipmap.circle_editrorward_default));
                    }
                    resetLayoutData(format);
                }
            });
        }
    };
    /**
     * Runs when a link inside the editor is clicked; the dialog opens prefilled with that link,
     * and a null link is replaced by an empty one in showLinkDialog.
     */
    EditorCallBack clkLinkHandler = new EditorCallBack() {
        @Override
        public void editorEventHandler() {
            EditorLinkBean link = webView.getLink();
            showLinkDialog(link);
        }
    };

    /**
     * Reused for each editor_ready event; each of its keys is written again before initEditor, so
     * no stale values are left behind.
     */
    private Map<String, String> editorOptionsMap = new HashMap<>();
    /**
     * Starting panel height; it is replaced by the real keyboard height the first time
     * KeyboardLayout reports a different value.
     */
    private int mKeyboardHeight = 400;
    @BindView(R.id.conversation_keyboard_layout)
    KeyboardLayout keyboardLayout;
    @BindView(R.id.iv_word)
    ImageView iv_word;
    @BindView(R.id.onepart)
    LinearLayout onepart;

    /**
     * The order here is the index used by setWordTheme and resetLayoutData: 0 bold, 1 italic, 2
     * underline, 3 strike.
     */
    private int[] imgs = {R.mipmap.pk_fontblod1, R.mipmap.circle_xieti, R.mipmap.circle_xiahuaxian, R.mipmap.circle_zhonghuaxian};
    /**
     * In the size grid each entry is that item's starting selected flag, so index 1 ("normal")
     * starts selected; the style grid uses only select[0] for all of its items.
     */
    private int[] select = {0, 1, 0, 0};
    /**
     * Matched against EditorFormatBean.getSize in resetLayoutData and passed to formatZiTiDaXiao
     * by index in setWordSize.
     */
    private String[] names_tag = {"small", "normal", "large", "huge"};
    private String[] names = {"小", "标准", "大", "特大"};
    private List<Img_Name_Select_Bean> mWordGeShiList = new ArrayList<>();
    private List<Img_Name_Select_Bean> mWordGeShiList2 = new ArrayList<>();
    private WordGeShiAdapter wordGeShiAdapter;
    private WordSizeAdapter wordSizeAdapter;  // 文字大小
    public static int keyboardHeight;
    private int scrollHeight;


    @Override
    protected boolean isShowToolbar() {
        return false;
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView(Bundle savedInstanceState) {

        // Tracks whether the keyboard is open and, when the reported height differs from the
        // stored one, resizes the format panel so it exactly replaces the keyboard.
        keyboardLayout.setKeyboardListener((isActive, keyboardHeight) -> {
            isShowingInput = isActive;
            if (isActive) {
                LogUtils.log("tag", "-----输入法打开--键盘高度：" + keyboardHeight);
                if (mKeyboardHeight != keyboardHeight) {
                    mKeyboardHeight = keyboardHeight;
                    updatePanelHeight();
                }
            } else {
                LogUtils.log("tag", "-----输入法关闭--键盘高度：" + keyboardHeight);
            }
        });

        // initData must come before initShowView, initRequestCircleGet and initUI, because those
        // read circleId, text, title and dynamicId from the intent extras.
        initNewLogic();

        initData();
        initShowView();
        initRequestCircleGet();   // 获取圈子
        initUI();
        initListener();
        initLayout();
        initLayout2();

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initNewLogic() {
        // onScroll resets the iv_word tag, adds distanceY to scrollHeight and closes the keyboard;
        // a single tap only acts once a double tap has been ruled out.
        gestureDetector = new GestureDetector(SendCircleArticleActivity.this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                iv_word.setTag(DEFAULT);
                scrollHeight += distanceY;
                Log.d("GestureDemoView", "onScroll() scrollHeight = " + scrollHeight);
                KeyBoardUtils.closeKeybord(webView, SendCircleArticleActivity.this);
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                clickWebViewContent();
                return super.onSingleTapConfirmed(e);
            }
        });

        iv_word.setTag(DEFAULT);
        // Opens the keyboard on the title field as soon as the screen is built.
        KeyBoardUtils.openKeybord(etTitle, SendCircleArticleActivity.this);
        // Returning the detector's result lets the WebView still handle any touch the detector
        // does not consume.
        webView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));


    }

    /**
     * When the format panel is showing, the keyboard is opened first and the panel is hidden 300
     * ms later without animation, so the keyboard takes over the space without the layout jumping.
     */
    private void clickWebViewContent() {
        if (onepart.getVisibility() == View.VISIBLE) {
            showInput();
            iv_word.setColorFilter(getResources().getColor(R.color.Black));
            onepart.postDelayed(mHideEmotionPanelTask, 300);
        }
        LogUtils.log("tag", "单击webview 内容，已显示软键盘 ");
    }

    /**
     * Kept up to date by the KeyboardLayout listener; onClick and hidePanelOrInput choose their
     * branch on it.
     */
    private boolean isShowingInput = false;

    protected void showInput() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(webView, InputMethodManager.SHOW_FORCED);
    }

    protected void hideInput() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(webView.getWindowToken(), 0);
    }

    /**
     * Hides the panel at once without animation; posted with a delay after the keyboard is asked
     * to show.
     */
    private Runnable mHideEmotionPanelTask = new Runnable() {
        @Override
        public void run() {
            hidePanel(false, 0);
        }
    };

    /**
     * Closes the keyboard if it is open and animates the panel closed over 300 ms if it is
     * visible; either, both or neither may happen.
     */
    public void hidePanelOrInput() {
        if (isShowingInput) {
            hideInput();
        }
        if (onepart.getVisibility() == View.VISIBLE) {
            hidePanel(true, 300);
        }

    }

    /**
     * Target panel height, set only by updatePanelHeight; it stays 0 until the keyboard first
     * reports a new height.
     */
    private int llBottomOtherHeight;

    /**
     * Switches the window to ADJUST_NOTHING so that hiding the keyboard does not resize the layout
     * under the panel. The animated path grows the panel from 0 to llBottomOtherHeight and makes
     * it visible when the animation starts; the immediate path tints iv_word, sets the height,
     * shows the panel and hides the keyboard.
     */
    private void showPanel(boolean isAnimal, long duration) {
        updateSoftInputMethod(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        if (isAnimal) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, llBottomOtherHeight);
            setAnimaUpdateListener(valueAnimator, onepart);
            valueAnimator.setDuration(duration);
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    onepart.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }
            });
            valueAnimator.start();
        } else {
            iv_word.setColorFilter(getResources().getColor(R.color.AccountBtn));
            ViewGroup.LayoutParams layoutParams = onepart.getLayoutParams();
            layoutParams.height = llBottomOtherHeight;
            onepart.setLayoutParams(layoutParams);

            onepart.setVisibility(View.VISIBLE);
            hideInput();
        }
    }


    /**
     * Restores ADJUST_RESIZE so the keyboard resizes the window again. The animated path shrinks
     * the panel to 0 and sets it GONE only at the end; the immediate path just sets it GONE.
     */
    private void hidePanel(boolean isAnimal, long duration) {
        updateSoftInputMethod(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (isAnimal) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(llBottomOtherHeight, 0);
            setAnimaUpdateListener(valueAnimator, onepart);
            valueAnimator.setDuration(duration);
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onepart.setVisibility(View.GONE);
                }
            });
            valueAnimator.start();
        } else {
            if (onepart.getVisibility() == View.VISIBLE) {
                onepart.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Keeps the panel's current height and the height used by later animations equal to the last
     * reported keyboard height.
     */
    private void updatePanelHeight() {
        ViewGroup.LayoutParams layoutParams = onepart.getLayoutParams();
        layoutParams.height = mKeyboardHeight;
        llBottomOtherHeight = mKeyboardHeight;
        onepart.setLayoutParams(layoutParams);
    }

    /**
     * Title text changes go to onTextWatcher, and color picks go to onCheckListener, which sends
     * the mapped color to the editor.
     */
    private void initListener() {
        etTitle.setOnClickListener(this);
        webView.setOnClickListener(this);
        iv_word.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvDraftCount.setOnClickListener(this);
        iv_bold.setOnClickListener(this);
        iv_color.setOnClickListener(this);
        iv_header.setOnClickListener(this);
        iv_photo.setOnClickListener(this);
        iv_link.setOnClickListener(this);
        iv_pdf.setOnClickListener(this);
        iv_pay_topic.setOnClickListener(this);
        ivDeletePrice.setOnClickListener(this);
        tvTopicWarm.setOnClickListener(this);
        iv_circle_forward.setOnClickListener(this);//重做
        iv_circle_back.setOnClickListener(this);//撤销
        etTitle.addTextChangedListener(onTextWatcher);
        radioGroup.setOnCheckedChangeListener(onCheckListener);
    }

    /**
     * Builds the four style items (all starting unselected) in a four-column grid; a tap on an
     * item sends the matching format command by its position.
     */
    private void initLayout() {
        mWordGeShiList.clear();
        for (int i = 0; i < imgs.length; i++) {
            mWordGeShiList.add(new Img_Name_Select_Bean(imgs[i], select[0], i));
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        recyclerView.addItemDecoration(new SpacesItemDecoration_1());
        wordGeShiAdapter = new WordGeShiAdapter(this, mWordGeShiList);
        recyclerView.setAdapter(wordGeShiAdapter);
        wordGeShiAdapter.setListener(item -> setWordTheme(item));

    }


    /**
     * Builds the four size items with their tags and starting flags from select; a tap sends the
     * size tag for that position.
     */
    private void initLayout2() {
        mWordGeShiList2.clear();
        for (int i = 0; i < names.length; i++) {
            mWordGeShiList2.add(new Img_Name_Select_Bean(names[i], names_tag[i], select[i], i));
        }
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView2.addItemDecoration(new SpacesItemDecoration_1());
        wordSizeAdapter = new WordSizeAdapter(this, mWordGeShiList2);

        recyclerView2.setAdapter(wordSizeAdapter);
        wordSizeAdapter.setListener(item -> setWordSize(item));

    }

    /**
     * Position 0 to 3 maps to small, normal, large and huge; any other position does nothing.
     */
    private void setWordSize(Img_Name_Select_Bean item) {
        if (item.getPosition() == 0) {
            webView.formatZiTiDaXiao("small");

        } else if (item.getPosition() == 1) {
            webView.formatZiTiDaXiao("normal");
        } else if (item.getPosition() == 2) {
            webView.formatZiTiDaXiao("large");
        } else if (item.getPosition() == 3) {
            webView.formatZiTiDaXiao("huge");
        }
    }

    /**
     * Position 0 to 3 maps to bold, italic, underline and strike, in the same order as imgs.
     */
    private void setWordTheme(Img_Name_Select_Bean item) {
        if (item.getPosition() == 0) {
            webView.formatBold();
        } else if (item.getPosition() == 1) {
            webView.formatXieTi();
        } else if (item.getPosition() == 2) {
            webView.formatXiaHuaXian();

        } else if (item.getPosition() == 3) {
            webView.formatZhongHuaXian();
        }

    }

    /**
     * Radio button id to the color string handed to formatColor.
     */
    private Map<Integer, String> colorMap = new HashMap<Integer, String>() {
        {
            put(R.id.rb1, "#323232");
            put(R.id.rb2, "#707070");
            put(R.id.rb3, "#DE4F45");
            put(R.id.rb4, "#3E5C9D");
            put(R.id.rb5, "#FFC800");
            put(R.id.rb6, "#009A61");
            put(R.id.rb7, "#FFA42F");
        }
    };
    /**
     * An id that is not in the map, such as -1 after the group is cleared, gives null, and that
     * null is passed on to formatColor.
     */
    RadioGroup.OnCheckedChangeListener onCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            String color = colorMap.get(checkedId);
            webView.formatColor(color);

        }
    };

    /**
     * Watches etTitle. Within the 50-character limit it runs autosave and hides the overflow note;
     * above the limit it shows the overflow count instead, for example 53 characters gives 3. The
     * send state is rechecked in both cases.
     */
    private TextWatcher onTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.log("tag", "onTextChanged");
        }

        @Override
        public void afterTextChanged(final Editable s) {
            LogUtils.log("tag", "afterTextChanged 长度是 " + s.toString().length());
            if (s.toString().length() <= titleLimitNum) {
                initAddAndEditDraft();
                overtext.setVisibility(View.GONE);
            } else {
                overTitleNum = s.toString().length() - titleLimitNum;
                overtext.setText("已超出" + overTitleNum + "个字");
                overtext.setVisibility(View.VISIBLE);
            }
            initChangeSendState();
        }
    };

    private int overTitleNum;


    /**
     * Title length limit used by the overflow note and by the send check (which compares trimmed
     * length).
     */
    private int titleLimitNum = 50;
    /**
     * Set by MyHandler; true when a message brought a new price, or carried no price at all.
     */
    private boolean isChangePayTopic = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the screen directly, without the confirmation that onBackPressed would ask
            // for.
            case R.id.tv_back:
                finish();
                if (NormalUtils.isKeyBoardShowing(v)) {
                    NormalUtils.HideKeyboard(v);
                }
                break;
            // Does nothing during a fast double tap or while a request is pending. Otherwise title
            // and content must both be non-empty; a post id chooses edit over new publish. The
            // keyboard is hidden in every case.
            case R.id.tv_confirm:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    if (!isConnect) {
                        if (TextUtils.isEmpty(title) || title.length() == 0) {
                            Toast.makeText(SendCircleArticleActivity.this, getResources().getString(R.string.no_title_circle_article), Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(content)) {
                            Toast.makeText(SendCircleArticleActivity.this, getResources().getString(R.string.no_content_circle_article), Toast.LENGTH_SHORT).show();
                        } else {
                            if (!TextUtils.isEmpty(dynamicId)) {
                                sendCircleDynamicEdit();  // 编辑动态
                            } else {
                                sendCircleRequest();
                            }
                        }
                    }
                }
                if (NormalUtils.isKeyBoardShowing(v)) {
                    NormalUtils.HideKeyboard(v);
                }
                break;
            // Opens the draft list for the current user.
            case R.id.tv_draft_count_circle:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    ListTabDetailActivity.startListWithTagActivity(ListTabDetailActivity.LIST_DETAIL_DRAFT, "" + MindApplication.getInstance().getUserid(), this, "3");
                }
                if (NormalUtils.isKeyBoardShowing(v)) {
                    NormalUtils.HideKeyboard(v);
                }
                break;


            case R.id.iv_link:
                showLinkDialog();
                if (NormalUtils.isKeyBoardShowing(v)) {
                    NormalUtils.HideKeyboard(v);
                }
                break;
            // Only shows a confirmation dialog; the price itself is cleared elsewhere
            // (setPriceToZero is the public reset).
            case R.id.iv_delete_price_content:   // 删除付费内容
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    SendCircleStateHelper.showRemovePriceDialog(this, "", getResources().getString(R.string.remove_circle_pay_topic_price) + "\n");
                }
                break;
            case R.id.tv_topic_warm_content:  // 付费提示
                tvTopicWarm.setVisibility(View.GONE);
                if (NormalUtils.isKeyBoardShowing(v)) {
                    NormalUtils.HideKeyboard(v);
                }
                break;
            // The popup is given the current price and free flag and the handler, so a chosen
            // price comes back as a MSG_TEXT_CONTENT message.
            case R.id.iv_pay_topic:  // 付费主题
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    SendCircleStateHelper.showRightPayTopicPopupWindows(this, charge_dynomic_fee, is_free_inner, llContainer, myHandler);
                }


                if (NormalUtils.isKeyBoardShowing(v)) {
                    NormalUtils.HideKeyboard(v);
                }
                break;
            // The bottom album and camera popup opens only after both storage and camera
            // permissions are granted.
            case R.id.iv_photo: // 选择照片
                XXPermissionsHelper.requestPermission(SendCircleArticleActivity.this, new OnPermissionCallbacks() {
                    @Override
                    public void onGranted() {
                        SendCircleStateHelper.initBottomPopup(llContainer, SendCircleArticleActivity.this);  // 底部相册弹框

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);


                if (NormalUtils.isKeyBoardShowing(v)) {
                    NormalUtils.HideKeyboard(v);
                }
                break;
            case R.id.iv_pdf:  // 选择PDF

                if (!DoubleClickUtils.isFastDoubleClick()) {
                    SendCircleStateHelper.showPdfPopupWindows(SendCircleArticleActivity.this, llContainer);
                }
                if (NormalUtils.isKeyBoardShowing(v)) {
                    NormalUtils.HideKeyboard(v);
                }
                break;

            // Keyboard open and panel hidden: the panel replaces the keyboard without animation.
            // Keyboard closed and panel visible: the keyboard is shown and the panel hidden after
            // 300 ms. Keyboard closed and panel hidden: the panel animates open over 300 ms.
            // Keyboard open with the panel visible: nothing happens.
            case R.id.iv_word:
                if (isShowingInput) {
                    if (onepart.getVisibility() == View.GONE) {
                        showPanel(false, 0);
                    }
                } else {
                    if (onepart.getVisibility() == View.VISIBLE) {
                        showInput();
                        iv_word.setColorFilter(getResources().getColor(R.color.Black));
                        onepart.postDelayed(mHideEmotionPanelTask, 300);
                    } else {
                        iv_word.setColorFilter(getResources().getColor(R.color.AccountBtn));
                        showPanel(true, 300);
                    }
                }
                break;
            case R.id.iv_header:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    webView.formatHeader();
                }
                break;
            case R.id.iv_bold:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    webView.formatBold();
                }
                break;
            case R.id.iv_circle_back://撤销
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    webView.formatCheXiao();
                }
                break;
            case R.id.iv_circle_forward: //重做
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    webView.formatChongZuo();
                }
                break;


        }
    }


    /**
     * Shows the circle row only when a circle id is known, draws the starting price row, and fills
     * etTitle from a prefilled title.
     */
    private void initUI() {
        tvToolName.setText(getResources().getString(R.string.send_circle_article));
        if (!TextUtils.isEmpty(circleId)) {
            ll_choose_circle.setVisibility(View.VISIBLE);
        } else {
            ll_choose_circle.setVisibility(View.GONE);
        }

        iv_header.setVisibility(View.VISIBLE);
        iv_video.setVisibility(View.GONE);
        iv_at.setVisibility(View.GONE);

        // 设置收费价格布局
        SendCircleStateHelper.setChangePriceContent(charge_dynomic_fee, is_free_inner, rlPriceContent, tvPrice);

        if (!TextUtils.isEmpty(title)) {
            etTitle.setText(title);
        }


        // When editing an existing post, the draft count is removed and the pay-topic button is
        // made invisible but keeps its space.
        if (!TextUtils.isEmpty(dynamicId)) {
            tvDraftCount.setVisibility(View.GONE);
            iv_pay_topic.setVisibility(View.INVISIBLE);  // 编辑的时候、不显示付费项目

        } else {
            tvDraftCount.setVisibility(View.VISIBLE);
            iv_pay_topic.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks for the circle's owner and name only when online and a circle id is present; the answer
     * arrives in setCircleGetData.
     */
    private void initRequestCircleGet() {
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(SendCircleArticleActivity.this, getResources().getString(R.string.please_connect_net_work), Toast.LENGTH_SHORT).show();
        } else {
            if (!TextUtils.isEmpty(circleId)) {
                if (mPresenter != null) {
                    isConnect = true;
                    mPresenter.requestCircleGetData(circleId);
                }
            }
        }
    }

    /**
     * With prefilled text, the bottom toolbar is shown at once and a WebViewClient that only calls
     * super is installed.
     */
    private void initShowView() {
        if (!TextUtils.isEmpty(text)) {
            setEventByWebViewTouch(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
        }

    }

    /**
     * Writes the window attributes only when the mode actually changes, and does nothing once the
     * activity is finishing.
     */
    public static void updateSoftInputMethod(Activity activity, int softInputMode) {
        if (!activity.isFinishing()) {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            if (attrs.softInputMode != softInputMode) {
                attrs.softInputMode = softInputMode;
                activity.getWindow().setAttributes(attrs);
            }
        }
    }

    /**
     * Sets the view's layout height to each animated value, so the panel visibly grows or shrinks
     * frame by frame.
     */
    public void setAnimaUpdateListener(ValueAnimator valueAnimator, final View view) {
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams temp = view.getLayoutParams();
                temp.height = h;
                view.setLayoutParams(temp);
            }
        });
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_send_circle_article;
    }

    /**
     * Missing extras leave fields null. content and title are turned into "" because their length
     * is read directly later; the other strings are only ever checked with TextUtils.isEmpty. Only
     * the first image path becomes imageStr.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            draftId = intent.getStringExtra("id");  // 判断是草稿
            circleId = intent.getStringExtra("circle_id");
            isWebView = intent.getBooleanExtra("is_webview", true);  // 动态来源
            dynamicId = intent.getStringExtra("dynamic_id");   // 编辑动态
            content = intent.getStringExtra("circle_content");
            if (TextUtils.isEmpty(content)) {
                content = "";
            }
            text = intent.getStringExtra("circle_text");
            title = intent.getStringExtra("circle_title");
            if (TextUtils.isEmpty(title)) {
                title = "";
            }

            imagePathList = intent.getStringArrayListExtra("circle_images");
            tag = intent.getStringExtra("tag");
            if (imagePathList != null && imagePathList.size() > 0) {
                imageStr = imagePathList.get(0);
            }
        }

    }

    /**
     * Success of a new publish. The new post id (the local variable shadows the field) goes into a
     * JSON string that is posted on the EventBus; for example id 42 gives
     * {"id":"42","type":"dynamic.add"}. isBack is cleared so onBackPressed closes without asking,
     * and a circle detail page opens when isWebView is false.
     */
    @Override
    public void setSendCircleArticleData(CodeQues bean) {
        isConnect = false;
        String msg = "";
        String dynamicId = "";
        if (bean != null) {
            if (bean.getMsg() != null) {
                msg = bean.getMsg();
            }
            if (bean.getData() != null && bean.getData().getId() != null) {
                dynamicId = bean.getData().getId();
            }
        }
        String id = "{\"id\":\"" + dynamicId + "\",\"type\":\"dynamic.add\"}";    // 前端需要的参数
        EventBus.getDefault().post(new WebviewMSG(id));


        isBack = false;
        onBackPressed();
        Toast.makeText(SendCircleArticleActivity.this, msg, Toast.LENGTH_SHORT).show();
        if (!isWebView) {
            WebDetailActivity.startActivity(this, "/circle/content?id=", circleId);
        }


    }


    /**
     * Only clears the pending-request flag so the next request can be sent.
     */
    @Override
    public void setError() {
        isConnect = false;
    }

    /**
     * Restores the default price state (price 0, free flag 1) and hides the price row.
     */
    public void setPriceToZero() {
        this.is_free_inner = 1;
        this.charge_dynomic_fee = 0;
        rlPriceContent.setVisibility(View.GONE);
    }

    /**
     * Clears the pending flag and shows the server message; the screen stays open so the user can
     * retry.
     */
    @Override
    public void setSendCircleArticleFailureData(String errorMsg) {
        isConnect = false;
        Toast.makeText(SendCircleArticleActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The success and failure paths both store the amount and update the counter view the same
     * way.
     */
    @Override
    public void setDraftAmountData(int amount) {
        isConnect = false;
        draftAmount = amount;
        DraftHelper.initDraftAmountVisible(amount, tvDraftCount);
    }

    @Override
    public void setDraftAmountFailureData(int amount) {
        isConnect = false;
        draftAmount = amount;
        DraftHelper.initDraftAmountVisible(amount, tvDraftCount);
    }

    /**
     * Storing the returned id moves every later autosave from adding a draft to the debounced edit
     * path.
     */
    @Override
    public void setDraftAddData(String draftId) {
        isConnect = false;
        this.draftId = draftId;
        tvSaveDraftTitle.setVisibility(View.VISIBLE);
        tvSaveDraftTitle.setText(getResources().getString(R.string.saved_content_draft));
    }

    @Override
    public void setDraftAddFailureData(String msg) {
        isConnect = false;
    }

    @Override
    public void setDraftEditData() {
        isConnect = false;
        tvSaveDraftTitle.setVisibility(View.VISIBLE);
        tvSaveDraftTitle.setText(getResources().getString(R.string.saved_content_draft));
    }

    /**
     * A failed edit still resets the label to the saved text and shows the error message.
     */
    @Override
    public void setDraftEditFailureData(String msg) {
        isConnect = false;
        tvSaveDraftTitle.setText(getResources().getString(R.string.saved_content_draft));
        Toast.makeText(SendCircleArticleActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the circle name and decides isMyCircle by comparing the current user id, as a string,
     * with the owner id; the pay-topic button and hint are then shown or hidden from that flag and
     * the post id.
     */
    @Override
    public void setCircleGetData(String owner_userid, String circleName) {
        isConnect = false;
        this.owner_userid = owner_userid;
        this.circleName = circleName;

        if (!TextUtils.isEmpty(owner_userid)) {
            if (String.valueOf(MindApplication.getInstance().getUserid()).equals(this.owner_userid)) {
                isMyCircle = true;   // 我的圈子
            }
        }
        if (!TextUtils.isEmpty(this.circleName)) {
            tv_choose_circle_name.setText(circleName);
        }
        SendCircleStateHelper.setVisiblePayTopicTv(iv_pay_topic, isMyCircle, dynamicId);
        SendCircleStateHelper.setPayTopicWarmVisible(tvTopicWarm, isMyCircle);
    }

    /**
     * Success of editing an existing post. It uses the field dynamicId, because this request needs
     * one, and posts {"id":"<id>","type":"dynamic.update"} before closing without a confirmation.
     */
    @Override
    public void setCircleDynamicEditData(BaseBean bean) {
        isConnect = false;
        String msg = "";
        if (bean != null) {
            if (bean.getMsg() != null) {
                msg = bean.getMsg();
            }
        }
        String id = "{\"id\":\"" + dynamicId + "\",\"type\":\"dynamic.update\"}";  // 前端需要的参数
        EventBus.getDefault().post(new WebviewMSG(id));
        isBack = false;
        onBackPressed();
        Toast.makeText(SendCircleArticleActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setCircleDynamicEditFailureData(String msg) {
        isConnect = false;
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(SendCircleArticleActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the keyboard first; then, if there is unsent content (isBack), asks through
     * SendCircleStateHelper.askBack, otherwise finishes.
     */
    @Override
    public void onBackPressed() {
        if (NormalUtils.isKeyBoardShowing(webView)) {
            NormalUtils.HideKeyboard(webView);
        }

        if (isBack) { //编辑过、询问是否退出
            SendCircleStateHelper.askBack(this);
        } else {
            finish();
        }
    }


    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initToolbar() {

    }

    /**
     * Shows the bottom toolbar when true and hides it when false, changing visibility only when it
     * differs.
     */
    private void setEventByWebViewTouch(boolean isTrue) {
        if (isTrue) {
            if (bottom_part.getVisibility() == View.GONE) {
                bottom_part.setVisibility(View.VISIBLE);
            }
        } else {
            if (bottom_part.getVisibility() == View.VISIBLE) {
                bottom_part.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Result code RESULT_CODE_ITEMS carries picked images: request REQUEST_CODE_TAKE_PHOTO uses all
     * of them, request REQUEST_CODE_TAKE_CAMERA only the last one. Each image is compressed and
     * uploaded on the pool.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // On result code ImagePicker.RESULT_CODE_ITEMS the keyboard is hidden before the images
        // are handled.
        super.onActivityResult(requestCode, resultCode, data);
        final ArrayList<ImageItem> images = new ArrayList<>();
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {

            if (NormalUtils.isKeyBoardShowing(webView)) {
                NormalUtils.HideKeyboard(webView);
            }

            if (data != null) {
                ArrayList<ImageItem> selImageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (selImageList != null && selImageList.size() > 0) {
                    if (requestCode == SendCircleStateHelper.REQUEST_CODE_TAKE_PHOTO) {
                        images.clear();
                        images.addAll(selImageList);
                    } else if (requestCode == SendCircleStateHelper.REQUEST_CODE_TAKE_CAMERA) { // 照片
                        images.add(selImageList.get(selImageList.size() - 1));
                    }
                    if (images.size() > 0) {
                        ((SendCircleArticleActivity) getView()).showProgressDialog();
                        // A fresh list for this batch; the worker tasks append compressed paths to
                        // it in parallel.
                        imagePathList = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            int finalI = i;
                            // Each image is compressed and its upload started on a pool thread, so
                            // the UI thread is not blocked; each upload is told the batch size for
                            // the completion count.
                            executorService.execute(new Runnable() {
                                @Override
                                public void run() {

                                    String path = images.get(finalI).path;

                                    ImageMethods imageMethods = new ImageMethods();
                                    path = imageMethods.compressionImage(path);

                                    imagePathList.add(path);

                                    uploadImage(path, images.size());
                                }
                            });
                        }
                    }
                }
            }
        } else if (resultCode == 103) {
            String name;
            if (data != null) {
                name = data.getStringExtra("name");
                circleId = data.getStringExtra("id");
            } else {
                name = "";
            }
            if (!TextUtils.isEmpty(name)) {
                tv_choose_circle_name.setText(NormalUtils.changeTextClolor("发布到：" + name, getResources().getColor(R.color._ed742e), 0, 4));
            }
        }
    }

    /**
     * Runs compression and upload start-up for picked images, at most five at once; it is shut
     * down in onDestroy.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(5);
    /**
     * Counts finished uploads over the life of the screen; when it equals the batch size, autosave
     * runs. For example, a batch of 3 saves after the third onFinished.
     */
    private int executorNumber = 0;

    /**
     * Uploads only if the compressed file exists, as a multipart "image" field with save_path
     * "images". Code 0 stores the returned src in imageStr, replaces the path list with that
     * single src, inserts it into the editor and rechecks the send state; any other code, or a
     * network error, shows the failure toast.
     */
    private void uploadImage(String imagePath, int size) {
        String url = Url.logURL + "/v1/upload/image3" + new Url().getLoginUrl();
        File uploadfile = new File(imagePath);
        if (uploadfile.exists()) {
            RequestParams params = new RequestParams(url);
            XhttpUtils.setHeaders(params);
            params.setMultipart(true);
            params.addBodyParameter("image", uploadfile);
            params.addParameter("save_path", "images");
            x.http().post(params, new MyCallBack<String>() {

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    CodeUpload codeUpload = new MyGson().Gson(result, CodeUpload.class);
                    if (codeUpload.getCode() != 0) {
                        onUploadError();
                        return;
                    }

                    imageStr = codeUpload.getData().getSrc();

                    if (imagePathList == null) {
                        imagePathList = new ArrayList<>();
                    } else {
                        imagePathList.clear();
                    }
                    imagePathList.add(imageStr);

                    if (webView != null && imagePathList != null && imagePathList.size() > 0) {
                        webView.insertImages(imagePathList);
                    }

                    initChangeSendState();// 改变发布按钮的状态
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);

                    onUploadError();
                }

                // Runs after success or error alike, so the progress dialog is hidden and the
                // finished count advances either way.
                @Override
                public void onFinished() {
                    super.onFinished();
                    ((SendCircleArticleActivity) getView()).hideProgressDialog();
                    executorNumber++;
                    if (size > 0 && (size == executorNumber)) {
                        initAddAndEditDraft();
                    }
                }


            });

        }
    }


    /**
     * Dropped without a retry when another request is pending; the draft id arrives later in
     * setDraftAddData.
     */
    private void getDraftAdd(String circleId, String title, String content, String text, int charge_dynomic_fee) {
        if (mPresenter != null) {
            if (!isConnect) {
                isConnect = true;
                mPresenter.requestCircleDraftAddData(circleId, title, content, text, charge_dynomic_fee);   //  添加草稿
            }

        }
    }


    /**
     * Also dropped without a retry while a request is pending; the result arrives in
     * setDraftEditData or setDraftEditFailureData.
     */
    private void getDraftEdit(String title, String text, String content, String imageStr, String id, String circleId, int charge_dynomic_fee) {
        if (mPresenter != null) {
            if (!isConnect) {
                isConnect = true;
                mPresenter.requestCircleDraftEditData(title, text, content, imageStr, id, circleId, charge_dynomic_fee);   // 编辑草稿
            }

        }
    }


    /**
     * Skipped when editing an existing post. Without a draft, one is added as soon as there is
     * body text, a title or an image. With a draft, any pending save is cancelled and a new one is
     * posted 500 ms later, so edits at 0, 200 and 400 ms lead to a single save near 900 ms. When
     * everything is empty, the saved label is hidden instead.
     */
    private void initAddAndEditDraft() {
        if (TextUtils.isEmpty(dynamicId)) {  // 非编辑动态

            if (TextUtils.isEmpty(draftId)) {  // 没有草稿
                if (contentLength > 0 || title.length() > 0) {
                    getDraftAdd(circleId, title, content, text, charge_dynomic_fee);
                    return;
                }
                if (!TextUtils.isEmpty(imageStr)) {
                    getDraftAdd(circleId, title, content, text, charge_dynomic_fee);
                }
            } else {   // 已有草稿、则进行修改
                // 防抖
                if (myHandler.hasMessages(MSG_TEXT_CONTENT)) {
                    myHandler.removeMessages(MSG_TEXT_CONTENT);
                }
                if (contentLength == 0 && title.length() == 0 && TextUtils.isEmpty(imageStr)) {
                    tvSaveDraftTitle.setVisibility(View.GONE);
                } else {

                    // The visibility change goes through runOnUiThread, so it is applied on the
                    // main thread whichever thread called in.
                    runOnUiThread(() -> tvSaveDraftTitle.setVisibility(View.VISIBLE));
                    if (!TextUtils.isEmpty(text) || title.length() > 0 || !TextUtils.isEmpty(imageStr)) {
                        // 保存中
                        tvSaveDraftTitle.setText(getResources().getString(R.string.saveing_content_draft));
                        Message message = new Message();
                        message.what = MSG_TEXT_CONTENT;
                        myHandler.sendMessageDelayed(message, 500);
                    } else {
                        tvSaveDraftTitle.setText(getResources().getString(R.string.saved_content_draft));   // 已保存到草稿箱
                    }
                }
            }
        }
    }

    /**
     * Hides the progress dialog and shows a fixed failure toast; the image is not inserted.
     */
    private void onUploadError() {
        ((SendCircleArticleActivity) getView()).hideProgressDialog();
        Toast.makeText(this, "发布失败，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sending is allowed only when the title is non-empty with a trimmed length of at most 50 and
     * there is body text or an image. For example, a 51-character title, or a title with neither
     * body nor image, disables the button. The result also becomes isBack and sets the button
     * background.
     */
    private void initChangeSendState() {
        contentLength = webView.getText().length();
        if (!TextUtils.isEmpty(title) && title.length() > 0 && title.trim().length() <= titleLimitNum) {  // 标题非空 且不能大于50字
            if (contentLength > 0 || !TextUtils.isEmpty(imageStr)) {   // 正文有字数 或者有封面
                canSend = true;
                tvConfirm.setEnabled(true);   //发布按钮可用
            } else {
                canSend = false;
                tvConfirm.setEnabled(false);   // 发布按钮不可用
            }
        } else {
            canSend = false;
            tvConfirm.setEnabled(false);   // 发布按钮不可用

        }
        isBack = canSend;
        SendCircleStateHelper.changeSendBg(this, tvConfirm, isBack);
    }

    /**
     * Sends the new post with its price, title, content, image and draft id; the result arrives in
     * setSendCircleArticleData or setSendCircleArticleFailureData.
     */
    private void sendCircleRequest() {
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(SendCircleArticleActivity.this, getResources().getString(R.string.please_connect_net_work), Toast.LENGTH_SHORT).show();
        } else {
            if (mPresenter != null) {
                isConnect = true;
                mPresenter.requestSendCircleArticleData(circleId, String.valueOf(charge_dynomic_fee), title, content, imageStr, draftId, is_free_inner);
            }
        }
    }

    /**
     * Sends only the id, title, content and image of an existing post; the price is not part of an
     * edit.
     */
    private void sendCircleDynamicEdit() {
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(SendCircleArticleActivity.this, getResources().getString(R.string.please_connect_net_work), Toast.LENGTH_SHORT).show();
        } else {
            if (!TextUtils.isEmpty(dynamicId)) {
                if (mPresenter != null) {
                    isConnect = true;
                    mPresenter.requestCircleDynamicEditData(dynamicId, title, content, imageStr);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // shutdown stops new tasks from being accepted, but tasks already queued still run.
        executorService.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Editor listeners are removed here and added again in onResume, so each event has exactly
        // one registration while the screen is in front.
        webView.removeEventListener("editor_changed", editorHandler);
        webView.removeEventListener("editor_changed_title", editorHandler_title);
        webView.removeEventListener("editor_ready", readyHandler);
        webView.removeEventListener("editor_format", formatHandler);
        webView.removeEventListener("editor_clklink", clkLinkHandler);
    }

    @Override
    protected void onResume() {
        super.onResume();

        webView.addEventListener("editor_changed", editorHandler);
        webView.addEventListener("editor_changed_title", editorHandler_title);
        webView.addEventListener("editor_ready", readyHandler);
        webView.addEventListener("editor_format", formatHandler);
        webView.addEventListener("editor_clklink", clkLinkHandler);
        // The draft count is reloaded on every resume, for example after returning from the draft
        // list, but only when writing a new post.
        if (mPresenter != null) {
            if (TextUtils.isEmpty(dynamicId)) { // 非编辑动态
                mPresenter.requestCircleDraftAmountData();
            }
        }

    }


    /**
     * Marks style items 0 to 3 from the bold, italic, underline and strike flags. In the size grid
     * every item is cleared, then the first item whose tag equals the reported size is marked; an
     * empty size marks item 0, and a null size marks none.
     */
    private void resetLayoutData(EditorFormatBean format) {
        if (format.isBold()) {
            mWordGeShiList.get(0).setIsLongPic(1);
        } else {
            mWordGeShiList.get(0).setIsLongPic(0);
        }
        if (format.isItalic()) {
            mWordGeShiList.get(1).setIsLongPic(1);
        } else {
            mWordGeShiList.get(1).setIsLongPic(0);
        }
        if (format.isUnderline()) {
            mWordGeShiList.get(2).setIsLongPic(1);
        } else {
            mWordGeShiList.get(2).setIsLongPic(0);
        }
        if (format.isStrike()) {
            mWordGeShiList.get(3).setIsLongPic(1);
        } else {
            mWordGeShiList.get(3).setIsLongPic(0);
        }

        wordGeShiAdapter.notifyDataSetChanged();

        for (int i = 0; i < mWordGeShiList2.size(); i++) {
            mWordGeShiList2.get(i).setIsLongPic(0);
        }
        for (int i = 0; i < mWordGeShiList2.size(); i++) {
            if (mWordGeShiList2.get(i).getName_tag().equals(format.getSize()) || "".equals(format.getSize())) {
                mWordGeShiList2.get(i).setIsLongPic(1);
                break;
            }
        }
        wordSizeAdapter.notifyDataSetChanged();


    }


    /**
     * Starts the dialog with an empty link, which leads to insertLink on confirm.
     */
    private void showLinkDialog() {
        EditorLinkBean link = new EditorLinkBean("", "");
        showLinkDialog(link);
    }

    private String imagePath = "";

    /**
     * A null bean becomes an empty one. The callback acts only when both text and URL are
     * non-empty and the user confirmed: a bean with an empty id is inserted as a new link,
     * otherwise the link with that id is updated, and the send state is rechecked. The dialog is
     * dismissed in every case.
     */
    private void showLinkDialog(EditorLinkBean editorLinkBean) {
        if (editorLinkBean == null) {
            editorLinkBean = new EditorLinkBean("", "");
        }
        EditorLinkBean finalLinkBean = editorLinkBean;
        new CustomEditUrlDialog(this, editorLinkBean, R.style.dialog, (dialog, confirm, contents, linkUrl) -> {
            if (!TextUtils.isEmpty(contents) && !TextUtils.isEmpty(linkUrl)) {
                if (confirm) {
                    finalLinkBean.setLink(linkUrl);
                    finalLinkBean.setTitle(contents);

                    if (finalLinkBean.getId().isEmpty()) {
                        webView.insertLink(finalLinkBean);
                    } else {
                        webView.updateLink(finalLinkBean);
                    }
                    initChangeSendState();// 改变发布按钮的状态
                }
            }
            dialog.dismiss();
        }).show();
    }
}
