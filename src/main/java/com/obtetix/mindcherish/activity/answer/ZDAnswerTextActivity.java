/*
 * Activity screen where a logged-in user answers a question, either as text on page 0 or as voice
 * on page 1 of a ViewPager. The static starters check login and pack the question id, type and
 * optional draft data into the Intent, or they send the user to login. initView reads those
 * extras, fetches the question's title and images, builds the two fragments and wires the
 * listeners. The text page reports edits through textChanged, which updates contentLength and
 * editorStr and either adds a draft or schedules a delayed draft edit through MyHandler.
 * Publishing runs from setAnswerSureClick to showSureDialog, then to sendAnswer for text or to the
 * voice fragment's sendVoiceAnswer. currentFragment, draftId and contentLength are shared by these
 * steps.
 */
package com.obtetix.mindcherish.activity.answer;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.adapter.NinePicturesAdapter;
import com.obtetix.mindcherish.activity.answer.bean.ZDAnswerImgBean;
import com.obtetix.mindcherish.activity.answer.helper.AnswerHelper;
import com.obtetix.mindcherish.activity.helper.TxtUploadHelper;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.activity.main.adapter.MyViewPagerAdapter;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.DomDeltaBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.SoftKeyBoardUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.custom.NoScrollGridView;
import com.obtetix.mindcherish.util.custom.PersonalViewpager;
import com.obtetix.mindcherish.util.custom.dialog.CommomDialog;
import com.obtetix.mindcherish.util.eventbus.AdapterMSG;
import com.obtetix.mindcherish.util.eventbus.RemoveMSG;
import com.obtetix.mindcherish.util.permissions.OnPermissionCallbacks;
import com.obtetix.mindcherish.util.permissions.XXPermissionsHelper;
import com.obtetix.mindcherish.widget.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * currentFragment (0 for text, 1 for voice) decides both which page is shown and which publish
 * path the confirm dialog takes.
 */
public class ZDAnswerTextActivity extends MVPBaseActivity<BasePresenter> implements BaseView, View.OnClickListener {

    /**
     * Message code that MyHandler turns into a draft edit; textChanged sends it with a 500 ms
     * delay.
     */
    public static final int MSG_TEXT_CONTENT = 1;
    /**
     * Message code that MyHandler only forwards to the text fragment's setHandlerMsgTextContent2.
     */
    public static final int MSG_TEXT_CONTENT2 = 2;

    /**
     * thisType is compared with this value to pick the length rules in setAnswerSureClick, the
     * endpoint and parameters in sendAnswer, and the event posted after a successful publish.
     */
    public static String EXPERT = "expert"; //有问必答回答
    public static String SELECT_TYPE = "selectType";
    /**
     * Only checked after a successful publish, where it selects the AdapterMSG event; any type
     * other than EXPERT uses the reward endpoint.
     */
    public static String REWARD = "reward";        //悬赏回答

    @BindView(R.id.zd_answer_toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_draft_save_title_zd)
    TextView tvSaveDraftTitle; //保存草稿标志语
    @BindView(R.id.zd_answer_send)
    TextView tvSend; //发布回答按钮

    @BindView(R.id.tv_text_answer)
    TextView tv1; //文字回答按钮
    @BindView(R.id.tv_voice_answer)
    TextView tv2; //语音回答按钮


    @BindView(R.id.zd_answer_text_photo)
    ImageView zd_answer_text_photo;
    @BindView(R.id.zd_answer_text_keyborad)
    ImageView zd_answer_text_keyborad;
    @BindView(R.id.viewpager_answer_zd)
    PersonalViewpager viewPager;
    @BindView(R.id.tv_title_zd_answer)
    TextView tv_title_zd_answer;
    @BindView(R.id.rl_bottom_container_zd)
    LinearLayout rl_bottom_container_zd;
    @BindView(R.id.scrollView_zd)
    NestedScrollView scrollView_zd;
    @BindView(R.id.gridview)
    NoScrollGridView gridview;

    private MyViewPagerAdapter adapter;
    private String thisType;
    private String qid;
    /**
     * initIntent overwrites the "" default with the "id" extra, which is null when the short
     * starter was used; TextUtils.isEmpty treats null and "" alike, so textChanged then takes the
     * add-draft branch.
     */
    private String draftId = ""; //草稿 Id
    /**
     * Question title shown above the editor; getExpertQuestion may replace it with the server's
     * title, and initFragment hands its value at that point to the text fragment.
     */
    private String content;
    private String contentId;
    /**
     * List position of the question, -1 when the extra is missing; it is only echoed back in the
     * RemoveMSG event after an expert answer is published.
     */
    private int position;
    private boolean isHide = false;
    private int currentFragment = 0;
    /**
     * Image URLs taken from the question response; getExpertQuestion fills it and initView()
     * copies it into the grid adapter.
     */
    private List<String> imgList = new ArrayList<>();
    private List<DomDeltaBean> mList;
    private NinePicturesAdapter ninePicturesAdapter; //图片 gridview 适配器
    private List<Fragment> fragmentList; //页面 fragment 列表
    /**
     * Debounces draft edits: textChanged removes any pending MSG_TEXT_CONTENT before posting a new
     * one, so only the last edit within 500 ms is saved.
     */
    MyHandler myHandler = new MyHandler();


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_zdanswertext;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected BaseView getView() {
        return this;
    }


    /**
     * Short starter for a new answer with no draft; the content, content_id and id extras stay
     * absent, so those fields read null in initIntent. startActivity from a non-Activity context
     * throws AndroidRuntimeException without FLAG_ACTIVITY_NEW_TASK, so the catch retries with
     * that flag.
     */
    public static void startAnswerText(Context context, String type, String title, String qid, int position) {
        if (MindApplication.getInstance().isLogin()) {
            Intent intent = new Intent(context, ZDAnswerTextActivity.class);
            intent.putExtra(SELECT_TYPE, type);
            intent.putExtra("title", title);
            intent.putExtra("qid", qid);
            intent.putExtra("position", position);
            try {
                context.startActivity(intent);
            } catch (AndroidRuntimeException e) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            // Only the class, qid, type and title are stored for after login; none of the draft
            // extras are kept.
            MindApplication.getInstance().setActivityBeforeLogin(ZDAnswerTextActivity.class, qid, type, title);
            SignActivityV1.startLogin(context, "login");
        }
    }

    /**
     * Starter for continuing an answer: it also carries the current text, its content id, the
     * draft id (as "id") and an is_hide string, with the same login check and new-task retry as
     * the short starter.
     */
    public static void startAnswerText(Context context, String type, String title, String content, String contentId, String qid, String id, String isHide, int position) {
        if (MindApplication.getInstance().isLogin()) {
            Intent intent = new Intent(context, ZDAnswerTextActivity.class);
            intent.putExtra(SELECT_TYPE, type);
            intent.putExtra("title", title);
            intent.putExtra("content", content);
            intent.putExtra("content_id", contentId);
            intent.putExtra("qid", qid);
            intent.putExtra("id", id);
            intent.putExtra("is_hide", isHide);
            intent.putExtra("position", position);

            try {
                context.startActivity(intent);
            } catch (AndroidRuntimeException e) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            MindApplication.getInstance().setActivityBeforeLogin(ZDAnswerTextActivity.class, qid, type, title);
            SignActivityV1.startLogin(context, "login");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The order matters: initIntent must run first because the request and the fragments need
        // qid, draftId, contentId and content; the grid adapter must exist before the request's
        // callback fills it; fragmentList must exist before initAdapter hands it to the pager
        // adapter.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(backClick);
        initIntent();
        initGridAdapter();
        getExpertQuestion();
        initFragment();
        initAdapter();
        initListener();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes only to the text page, fragment 0. This includes the album pick with
        // request code REQUEST_CODE_PICK_IMAGE from startImage.
        if (fragmentList != null && fragmentList.size() > 0) {
            fragmentList.get(0).onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initGridAdapter() {
        // The add cell of the grid calls AnswerHelper.choosePhoto with this same adapter.
        ninePicturesAdapter = new NinePicturesAdapter(ZDAnswerTextActivity.this, 9,
                new NinePicturesAdapter.OnClickAddListener() {
                    @Override
                    public void onClickAdd(int positin) {
                        AnswerHelper.choosePhoto(ZDAnswerTextActivity.this, ninePicturesAdapter);
                    }
                });
        gridview.setAdapter(ninePicturesAdapter);
    }

    private void initIntent() {
        Intent intent = getIntent();
        thisType = intent.getStringExtra(SELECT_TYPE);

        qid = intent.getStringExtra("qid");
        draftId = intent.getStringExtra("id");
        contentId = intent.getStringExtra("content_id");
        // content keeps its null default when the extra is missing, so a later server title can
        // still fill it.
        if (intent.getStringExtra("content") != null) {
            content = intent.getStringExtra("content");
        }
        // Defaults to -1 when the caller passed no position.
        position = intent.getIntExtra("position", -1);

    }

    private void getExpertQuestion() {
        // GET with id=qid. On code 0 with data, a non-null server title replaces content and the
        // image list is rebuilt; a non-zero code shows the server message; a network error is left
        // to MyCallBack.
        String url = Url.logURL + "/v1/expertquestion/get" + Url.getLoginUrl();
        Map<String, String> params = new HashMap<>();
        params.put("id", qid);
        new Myxhttp().Get(url, params, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ZDAnswerImgBean zdAnswerImg = new MyGson<ZDAnswerImgBean>().Gson(result, ZDAnswerImgBean.class);
                if (zdAnswerImg.getCode() == 0) {
                    if (zdAnswerImg.getData() != null) {
                        // Images are only read when the title is non-null, so a response without a
                        // title leaves imgList as it was.
                        if (zdAnswerImg.getData().getTitle() != null) {
                            if (zdAnswerImg.getData().getTitle() != null) {
                                content = zdAnswerImg.getData().getTitle();
                            }
                            if (zdAnswerImg.getData().getImages() != null) {
                                // Clearing first makes the list hold only this response's images.
                                imgList.clear();
                                List<ZDAnswerImgBean.DataBean.ImagesBean> images = zdAnswerImg.getData().getImages();
                                // Each image uses src, converted by ImageMethods.getUrl, when
                                // present, else url as given; an entry with neither is dropped.
                                // Example: [{src:a},{url:b},{}] gives [getUrl(a), b].
                                for (int i = 0; i < images.size(); i++) {
                                    if (images.get(i).getSrc() != null) {
                                        imgList.add(ImageMethods.getUrl(images.get(i).getSrc()));
                                    } else if (images.get(i).getUrl() != null) {
                                        imgList.add(images.get(i).getUrl());
                                    }
                                }
                            }
                        }
                        // Runs for every code-0 response with data, so a title passed in the
                        // Intent is still shown when the server sends none.
                        if (!TextUtils.isEmpty(content)) {
                            tv_title_zd_answer.setVisibility(View.VISIBLE);
                            tv_title_zd_answer.setText(content);
                        } else {
                            tv_title_zd_answer.setVisibility(View.GONE);
                        }

                        if (imgList != null && imgList.size() > 0) {
                            gridview.setVisibility(View.VISIBLE);
                            // This is the private no-argument initView, which fills the grid
                            // adapter, not the lifecycle initView(Bundle).
                            initView();
                        } else {
                            gridview.setVisibility(View.GONE);
                        }
                    }
                } else {
                    Toast.makeText(ZDAnswerTextActivity.this, zdAnswerImg.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void initFragment() {
        // The order is fixed: index 0 is the text fragment and index 1 the voice fragment.
        // MyHandler, showSureDialog, textChanged and onActivityResult cast by these indexes.
        fragmentList = new ArrayList<>();
        fragmentList.add(ZDAnswerTextFragment.newInstance(qid, draftId, contentId, content));
        fragmentList.add(ZDAnswerVoiceFragment.newInstance());
    }

    private void initAdapter() {
        adapter = new MyViewPagerAdapter(getSupportFragmentManager(), ZDAnswerTextActivity.this, fragmentList);
        viewPager.setAdapter(adapter);
        // currentFragment is still 0 here, so the text page opens first.
        viewPager.setCurrentItem(currentFragment);
    }


    /**
     * Length counted by TxtUploadHelper in textChanged. The gates are more than 0 for the
     * leave-draft dialog, 10 or more for saving a draft, and 50 to 3000 inclusive for an expert
     * text answer.
     */
    private int contentLength = 0;
    /**
     * Last raw input from textChanged; it is what gets published and what MyHandler saves as the
     * draft.
     */
    private String editorStr = "";

    private void initListener() {
        tvSend.setOnClickListener(this);

        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);

        zd_answer_text_photo.setOnClickListener(this);
        zd_answer_text_keyborad.setOnClickListener(this);

        // onPageSelected stores the page before calling setCheckBg, so after a swipe
        // currentFragment already matches the visible page, even while the voice permission
        // request is still pending.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentFragment = position;
                switch (position) {
                    case 0:
                        setCheckBg(true);
                        break;
                    case 1:
                        setCheckBg(false);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Layout changes of the scroll view act as the keyboard check: the hide-keyboard button
        // shows only while the soft keyboard is up, and the photo button is set visible every
        // time.
        scrollView_zd.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (SoftKeyBoardUtils.isSoftShowing(ZDAnswerTextActivity.this)) {
                    zd_answer_text_keyborad.setVisibility(View.VISIBLE);
                } else {
                    zd_answer_text_keyborad.setVisibility(View.GONE);
                }

                zd_answer_text_photo.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initView() {
        if (ninePicturesAdapter != null) {
            // The null check covers a call that comes before initGridAdapter has run.
            ninePicturesAdapter.addAll(imgList);
        }
    }

    /**
     * 文字回答、语音回答点击变色
     */
    private void setCheckBg(boolean b) {
        // true highlights the text tab, shows page 0 and shows the bottom bar right away. false
        // first asks for WAKE_LOCK and RECORD_AUDIO; only the granted callback restyles the tabs,
        // moves to page 1 and hides the bottom bar, so without the grant none of these changes
        // happen.
        if (b) {
            //文字回答变色
            currentFragment = 0;
            Drawable icon = getResources().getDrawable(R.mipmap.zd_text_answer_white);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            tv1.setCompoundDrawables(icon, null, null, null);
            tv1.setTextColor(getResources().getColor(R.color.white));
            tv1.setBackground(getResources().getDrawable(R.drawable.shape_bg_15_primary));

            //语音回答变色
            Drawable icon_black = getResources().getDrawable(R.mipmap.zd_voice_answer_black);
            icon_black.setBounds(0, 0, icon_black.getMinimumWidth(), icon_black.getMinimumHeight());
            tv2.setCompoundDrawables(icon_black, null, null, null);
            tv2.setTextColor(getResources().getColor(R.color._323232));
            tv2.setBackground(null);
            viewPager.setCurrentItem(currentFragment);

            setRlKeyBoardVisible(true);
        } else {

            XXPermissionsHelper.requestPermission(ZDAnswerTextActivity.this, new OnPermissionCallbacks() {
                @Override
                public void onGranted() {
                    currentFragment = 1;
                    //文字回答变色
                    Drawable icon = getResources().getDrawable(R.mipmap.zd_text_answer_black);
                    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                    tv1.setCompoundDrawables(icon, null, null, null);
                    tv1.setTextColor(getResources().getColor(R.color._323232));
                    tv1.setBackground(null);

                    //语音回答变色
                    Drawable icon1 = getResources().getDrawable(R.mipmap.zd_voice_answer_white);
                    icon1.setBounds(0, 0, icon1.getMinimumWidth(), icon1.getMinimumHeight());
                    tv2.setCompoundDrawables(icon1, null, null, null);
                    tv2.setTextColor(getResources().getColor(R.color.white));
                    tv2.setBackground(getResources().getDrawable(R.drawable.shape_bg_15_primary));

                    viewPager.setCurrentItem(currentFragment);

                    setRlKeyBoardVisible(false);
                }
            }, Manifest.permission.WAKE_LOCK, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * 设置发布回答按钮是否可点
     */
    public void changeSendBg(boolean isCanSend) {
        // Besides the colours, setClickable(false) keeps the send button's clicks from reaching
        // onClick.
        if (isCanSend) {
            tvSend.setClickable(true);
            tvSend.setTextColor(getResources().getColor(R.color.white));
            tvSend.setBackground(getResources().getDrawable(R.drawable.shape_primary_4));
        } else {
            tvSend.setClickable(false);
            tvSend.setTextColor(getResources().getColor(R.color._999999));
            tvSend.setBackground(getResources().getDrawable(R.drawable.shape_f7_4));
        }

    }


    /**
     * The toolbar back arrow goes through the draft check instead of leaving directly.
     */
    private View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setDraftDialog();
        }
    };

    /**
     * 判断是否可以保存当前内容 Dialog
     */
    private void setDraftDialog() {
        // With any counted text the user must confirm before leaving, and only the confirm branch
        // dismisses and goes back; with a length of 0 it goes back at once.
        if (contentLength > 0) {
            new CommomDialog(ZDAnswerTextActivity.this, R.style.dialog,
                    getString(R.string.confirm_leave_content_draft), true, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                        onBackPressed();
                    }
                }
            }).setTitle("").setPositiveButton(getResources().getString(R.string.confirm_leave_draft)).show();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_text_answer: //文字回答
                //动态设置checkBox未选中时候的图标
                setCheckBg(true);
                break;
            case R.id.tv_voice_answer: //语音回答
                //动态设置checkBox未选中时候的图标
                setCheckBg(false);
                break;
            case R.id.zd_answer_send: //发布回答
                setAnswerSureClick();
                break;
            case R.id.zd_answer_text_photo: //选择照片
                // The album only opens after storage and camera permissions are granted.
                XXPermissionsHelper.requestPermission(ZDAnswerTextActivity.this, new OnPermissionCallbacks() {
                    @Override
                    public void onGranted() {
                        startImage();
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                break;
            case R.id.zd_answer_text_keyborad: //隐藏键盘
                // Hides the keyboard only when NormalUtils reports it as showing.
                if (NormalUtils.isKeyBoardShowing(v)) {
                    NormalUtils.HideKeyboard(v);
                }

                break;
        }
    }

    /**
     * 发布回答 点击事件
     */
    private void setAnswerSureClick() {
        //当前界面为文字回答界面
        if (thisType.equals(EXPERT)) {
            // An expert text answer must count 50 to 3000 inclusive: 49 shows the too-short toast,
            // 3000 passes, and 3001 shows the too-long toast. On the voice page the dialog gets an
            // empty string because the voice fragment sends its own data.
            if (currentFragment == 0) {
                if (contentLength < 50) {
                    Toast.makeText(ZDAnswerTextActivity.this, R.string.answer_length_short, Toast.LENGTH_SHORT).show();
                } else if (contentLength > 3000) {
                    Toast.makeText(ZDAnswerTextActivity.this, R.string.answer_length_long, Toast.LENGTH_SHORT).show();
                } else {
                    showSureDialog(editorStr);
                }
            } else {
                showSureDialog("");
            }
        } else {
            // Non-expert answers skip the length check and pass editorStr even on the voice page;
            // the dialog still sends by voice when currentFragment is not 0.
            showSureDialog(editorStr);
        }
    }


    public void showSureDialog(final String contents) {
        CustomDialog.Builder builder = new CustomDialog.Builder(ZDAnswerTextActivity.this);
        builder.setTitle(getString(R.string.sure_publish));
        builder.setMessageView(getString(R.string.confirm_to_publish));
        builder.setPositiveButton(getString(R.string.sure_publish), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // currentFragment is read when the user confirms, not when the dialog opens. The
                // text path passes contentLength as the length; the voice path ignores contents
                // and casts index 1 to the voice fragment.
                if (currentFragment == 0) {
                    sendAnswer(contents, contentLength);
                } else {
                    if (fragmentList != null && fragmentList.size() > 0) {
                        if (fragmentList.get(1) != null) {
                            ((ZDAnswerVoiceFragment) fragmentList.get(1)).sendVoiceAnswer();
                        }
                    }
                }

                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.edit_continue), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Text content goes through TxtUploadHelper.uploadContentChange, while other content is sent
     * as given. is_hide is always 0.
     */
    public void sendAnswer(String contents, float length) {
        Map<String, Object> params = new HashMap<>();
        params.put("question_id", qid);
        if (currentFragment == 0) { //文字回答
            params.put("content", TxtUploadHelper.uploadContentChange(contents));
        } else { //语音回答
            params.put("content", contents);
        }

        params.put("is_hide", 0);

        String url;
        // The expert endpoint also gets is_voice ("0" for text, "1" for voice) and the length. The
        // reward endpoint gets neither.
        if (thisType.equals(EXPERT)) { //有问必答
            url = Url.logURL + "/v1/expertanswer/add" + Url.getLoginUrl();
            params.put("is_voice", currentFragment == 0 ? "0" : "1");
            params.put("length", length);

        } else { //悬赏回答
            url = Url.logURL + "/v1/reward_answer/add" + Url.getLoginUrl();
        }
        // A draft id is sent only for text answers, and only when one has been created or passed
        // in.
        if (!TextUtils.isEmpty(draftId) && currentFragment == 0) { //"0":文字提交回答,携带草稿ID  "1":语音回答不携带草稿ID
            params.put("draft_id", draftId);
        }


        // On code 0 the result is set to 1 and AppManager's finishActivity is called. An expert
        // answer then posts RemoveMSG with position and qid, a reward answer posts AdapterMSG, and
        // other types post nothing. A non-zero code shows the server message, and a network error
        // shows a generic error.
        new Myxhttp().Post(url, params, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                Toast.makeText(ZDAnswerTextActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code bean = new MyGson<Code>().Gson(result, Code.class);
                if (bean.getCode() == 0) {
                    setResult(1);
                    AppManager.getAppManager().finishActivity();

                    if (thisType.equals(EXPERT)) {
                        EventBus.getDefault().post(new RemoveMSG("delete", position, qid));
                    } else if (thisType.equals(REWARD)) {
                        EventBus.getDefault().post(new AdapterMSG(100, qid));
                    }

                } else {
                    Toast.makeText(ZDAnswerTextActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 判断当前是否为语音回答，设置底部栏不可见
     */
    public void setRlKeyBoardVisible(boolean isShow) {
        // Shown on the text page and hidden on the voice page, as chosen in setCheckBg.
        if (isShow) {
            rl_bottom_container_zd.setVisibility(View.VISIBLE);
        } else {
            rl_bottom_container_zd.setVisibility(View.GONE);
        }
    }

    /**
     * editorStr and draftId are read when the message is handled, not when it is posted, so the
     * delayed save uses the newest text.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TEXT_CONTENT: //保存草稿
                    //接收到消息后才开始保存草稿
                    ((ZDAnswerTextFragment) fragmentList.get(0)).getDraftEdit(editorStr, draftId);
                    break;

                case MSG_TEXT_CONTENT2: //交给文字回答页处理
                    if (fragmentList != null && fragmentList.size() > 0) {
                        ((ZDAnswerTextFragment) fragmentList.get(0)).setHandlerMsgTextContent2(msg);
                    }
                    break;
            }
        }
    }

    /**
     * Once this is set to a non-empty id, textChanged stops adding drafts and uses the delayed
     * edit path, and sendAnswer starts sending draft_id.
     */
    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    /**
     * 显示或隐藏 草稿已保存提示
     */
    public void setDraftVisible(boolean isShow) {

        // Shows the fixed saved-draft text; hiding it leaves the text as it was.
        if (isShow) {
            tvSaveDraftTitle.setVisibility(View.VISIBLE);
            tvSaveDraftTitle.setText(getResources().getString(R.string.saved_content_draft));
        } else {
            tvSaveDraftTitle.setVisibility(View.GONE);
        }
    }


    /**
     * 打开相册
     */
    private void startImage() {
        // Album pick for images.
        Intent openAlbumIntent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        openAlbumIntent.setType("image/*");
        // The text fragment receives this request code through onActivityResult.
        startActivityForResult(openAlbumIntent, ZDAnswerTextFragment.REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * 设置草稿保存内容
     */
    public void textChanged(String inputStr) {
        // With no draft id, a count of 9 does nothing, while 10 or more calls getDraftAdd on every
        // change until setDraftId supplies an id. With an id, any pending save is dropped first. A
        // count of 0 hides the label, 1 to 9 shows the saved text without saving, and 10 or more
        // shows the saving text and posts a save 500 ms later, so steady typing keeps pushing the
        // save back until a pause.
        contentLength = TxtUploadHelper.uploadChangeTxtSizeAndDeleteImageSize(inputStr); //txt 文字变化

        editorStr = inputStr;
        //判断是否已经创建过草稿：true：增 false：改
        if (TextUtils.isEmpty(draftId)) { //对应草稿为空
            if (contentLength >= 10) {
                //大于草稿最小允许保存字数：保存
                if (fragmentList != null && fragmentList.size() > 0) {
                    ((ZDAnswerTextFragment) fragmentList.get(0)).getDraftAdd(inputStr);
                }
            }
        } else { //对应草稿不为空
            if (myHandler.hasMessages(MSG_TEXT_CONTENT)) {
                myHandler.removeMessages(MSG_TEXT_CONTENT);
            }
            if (contentLength == 0) { //0 个文字
                tvSaveDraftTitle.setVisibility(View.GONE);
            } else { //发生了文字变化
                tvSaveDraftTitle.setVisibility(View.VISIBLE);
                if (contentLength >= 10) { //文字数量大于最小保存字数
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
}
