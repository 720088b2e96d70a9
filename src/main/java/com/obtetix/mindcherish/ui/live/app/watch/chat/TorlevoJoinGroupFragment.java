/*
 * Hosts a WebView page for the chat room or playback screen and exposes the fragment itself as the
 * page's JavaScript bridge, so the page can drive native UI. The address comes from the fragment
 * arguments: either an absolute http(s) URL kept as given, or a type key plus id that
 * getCurrentUrl turns into an address on the web or log host. The page calls the actionFromJs* and
 * baiduStat* methods, which mostly hop to the UI thread and update shared fields such as bean,
 * navCallBack, thumbStr, the like and comment counts, disabled and loadingTime. Native controls
 * answer by calling named page functions through WebLoadUrlUtils. Camera, picker, payment and
 * file-chooser results arrive through onActivityResult, and EventBus messages trigger reloads,
 * cross-page notices and emoji insertion.
 */
package com.obtetix.mindcherish.ui.live.app.watch.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.pingplusplus.android.Pingpp;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.CommonActivity;
import com.obtetix.mindcherish.activity.ImageGalleryActivity;
import com.obtetix.mindcherish.activity.MyBrowserActivity;
import com.obtetix.mindcherish.activity.circle.helper.SendCircleStateHelper;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.activity.webview.OpenCommentBean;
import com.obtetix.mindcherish.activity.webview.WebBottomShareButtonBean;
import com.obtetix.mindcherish.activity.webview.WebLoadUrlUtils;
import com.obtetix.mindcherish.activity.webview.WebNavBean;
import com.obtetix.mindcherish.activity.webview.WebViewHelper;
import com.obtetix.mindcherish.adapter.helper.ShareHelper;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.ShareBean;
import com.obtetix.mindcherish.bean.bean2.webview.BaiduEventBean;
import com.obtetix.mindcherish.bean.bean2.webview.PullRefreshBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.cache.CacheMap;
import com.obtetix.mindcherish.ui.custom.CustomPullRefreshHeader;
import com.obtetix.mindcherish.ui.custom.MyWebView2;
import com.obtetix.mindcherish.ui.helper.BaiduStatServiceEventHelper;
import com.obtetix.mindcherish.ui.home.HomeFragment;
import com.obtetix.mindcherish.ui.live.app.watch.TorlevoCloudClassHomeActivity;
import com.obtetix.mindcherish.util.Base64Object;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.PictureUtil;
import com.obtetix.mindcherish.util.ProviderUtil;
import com.obtetix.mindcherish.util.SoftKeyBoardUtils;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.emoji.EmojiUtils;
import com.obtetix.mindcherish.util.eventbus.EmojiMSG;
import com.obtetix.mindcherish.util.eventbus.TabSwitchMSG;
import com.obtetix.mindcherish.util.eventbus.WebviewMSG;
import com.obtetix.mindcherish.util.permissions.OnPermissionCallbacks;
import com.obtetix.mindcherish.util.permissions.XXPermissionsHelper;
import com.obtetix.mindcherish.util.popup.CustomBottomPopupWindow;
import com.obtetix.mindcherish.util.popup.CustomBottomSharePopupWindow;
import com.obtetix.mindcherish.util.umen.UmMethod;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;


import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//聊天室页面

@ContentView(R.layout.layout_torlevo_playback_or_joingroup)
public class TorlevoJoinGroupFragment extends NormalFragment implements View.OnClickListener {
    /**
     * Path fragments and type keys; getCurrentUrl matches the incoming selectType against these
     * and, for most of them, appends the constant and the id to a base host, so each value must
     * stay unique for the switch to compile.
     */
    public static final String TAG_ZHIDA_INDEX = "/index/classify";   //智答首页
    public static final String CIRCLE_CONTENT = "/circle/content?id=";//圈子动态详情
    public static final String CIRCLE_AUDITEE = "/circle/audit?id=";  //被审核人查看审核进度

    public static final String CIRCLE_DETAIL = "/circle/detail?id=";//圈子详情
    public static final String CIRCLE_INFO = "/circle/info?id=";//圈子设置
    public static final String CIRCLE_CONFIG = "/circle/config?id=";//圈子相关配置
    public static final String CIRCLE_FOLLOWER = "/circle/follower?id=";//圈子关注人列表
    public static final String CIRCLE_DESC = "/circle/desc?id=";//圈子简介

    /**
     * Variants carrying a _to query parameter share the path of their base page and differ only in
     * that parameter, so each needs its own case in getCurrentUrl.
     */
    public static final String CIRCLE_DETAIL_TO_COMMENT = "/circle/detail?_to=comment&id=";//跳到动态列表评论
    public static final String CIRCLE_DETAIL_TO_UNLOCK = "/circle/detail?_to=unlock&id=";//跳到动态列表观看
    public static final String CHAT = "/message/chat?id=";//跳到聊天页面
    public static final String COLUMN_SHARE = "/collection/share?id=";//专栏分享页
    public static final String COLUMN_CLASS_SHARE = "/course/share?id=";//专题课、付费专栏、专栏章节、跳转轮播图分享页
    public static final String PATTERN_CIRCLE_POSTER_SHARE = "/circle/poster?id=";//分享海报-圈子
    public static final String PATTERN_NEWS_DETAILS = "/news/content?id=";//快讯
    public static final String PATTERN_NEWS_COMMENT = "/news/content?_to=comment&id=";//快讯评论列表
    public static final String PATTERN_NEWS_SHARE = "/news/poster?id=";//快讯

    public static final String ACTIVITY = "/activity/";
    public static final String ACTIVITY_POSTER_SHARE = "/activity/poster?id=";
    public static final String CREATE_CIRCLE = "/circle/create?useid=";//创建圈子
    /**
     * Bare keys rather than paths: for APPLY_FOR and CERTIFICATION the id itself is appended to
     * the web host as the path.
     */
    public static final String APPLY_FOR = "applyFor";//推广码
    public static final String CERTIFICATION = "certification";//实名认证
    /**
     * Log tag used by the URL-override and bridge logging below.
     */
    private static final String TAG = "WebView";
    public static final String REPORT_ADD = "/report/add?id=";
    public static final String USER_POSTER_CARD = "/user/poster?id=";
    public static final String ORIGINAL = "/organization/content?id=";
    public static final String COLUMN_COLLECTION = "/collection/content?id=";//专栏
    public static final String COLUMN_COURSE_SECTION = "/course/section?id=";//专栏章节
    public static final String COLUMN_POSTER_SHARE = "/collection/poster?id="; //分享到朋友圈-专栏
    public static final String ARTICLE = "/article/content?id=";//文章
    public static final String ARTICLE_COMMENT = "/article/content?_to=comment&id=";
    /**
     * Request code for the WebView file chooser; onActivityResult matches on it to deliver the
     * chosen or captured image back to mFilePathCallback.
     */
    public static final int INPUT_FILE_REQUEST_CODE = 3;
    public static final String ACTIVITY_AUDIO = "activityAudio";      //活动语音秀页面
    public static final String BILL_LIST = "/wallet/index?userid=";    //送礼
    public static final String COUPON_LIST = "/user/coupon?userid=";    //优惠券
    public static final String USER_DATAANALYSIS = "/user/chart?userid=";//特邀专家数据分析
    public static final String COMMENT_LIST = "/comment/list?id=";//评论列表
    public static final String COMMENT_LIST2 = "/comment/list?archive_id=";
    public static final String COMMENT_LIST_DETAIL = "/comment/detail?id=";//评论列表详情
    public static final String PAY_RECHARGE = "/pay/index?";
    private static String circleId;
    /**
     * Id argument from the bundle; getCurrentUrl appends it after the type path, and for
     * ACTIVITY_AUDIO, PDF_READER, PAY_RECHARGE and unknown types it is used as the whole URL.
     */
    private String thisId;
    /**
     * selectType argument, empty when the bundle lacks it; an empty type takes the default branch
     * of getCurrentUrl and the generic title rules of initToolBarTxt.
     */
    private String thisType = "";
    public static final String EXPERT_COMMENT = "/question/content?_to=comment&id=";//文章评论列表
    public static final String EXPERT_ARTICLE = "/expert/article?id=";//专家入驻文章
    public static final String EXPERT = "/question/content?id=";//问答提问
    public static final String EXPERT_ANSWER = "/question/content?_to=answer&id=";//问答回答
    public static final String EXPERT_QUESTION = "/question/content?_to=question&id=";//问答详情
    public static final String QUESTION_ASK = "/question/ask";//我要提问
    public static final String REWARD = "/reward/question?id="; //悬赏问答
    public static final String REWARD_DETAIL = "/reward/detail?id="; //悬赏问答详情答主
    public static final String UPDATE_APP = "updateApp";
    public static final String PDF_READER = "pdf_reader";
    public static final String LIVE_DETAIL = "/live/content?id=";
    public static final String INVITE_FRIENDS = "/user/sharecode";//邀请好友
    public static final String LIVE_COURSE_GIVE = "/user/give?exchange_code=";//课程赠送页面

    //专题课
    public static final String COLUMN_CLASS = "/course/content?id=";
    public static final String COLUMN_CLASS_POSTER_SHARE = "/course/poster?id=";
    public static final String PATTERN_LIVE_SHARE = "/live/share?id=";
    public static final String PATTERN_LIVE_POSTER_SHARE = "/live/poster?id=";
    /**
     * Same values MyHandler tests in msg.what: 0 shows the home top search bar and 1 hides it.
     */
    private static final int MSG_SHOW_SEARCH = 0;
    private static final int MSG_HIDE_SEARCH = 1;
    //优惠券
    public static final String LIVE_CONPON_DETAIL = "/user/course?type=exchange-payer&userid=";
    public static final String USER_ACTIVITY = "/user/activity?userid=";//我报名的活动
    public static final String ACTIVITY_SECOND = "/activity/content?id=";

    //手机设置页
    public static final String SETTING = "/user/help?noNaver=true";
    public static final String INVOICE = "/invoice/list";

    //协议
    public static final String USER_DISPLINE = "/doc/index?type=m_xieyi";
    //充值、提现协议
    public static final String RECHARGE_DISPLINE = "/doc/index?type=m_xieyi_chongzhitixian";
    //隐私政策
    public static final String SECURITY_DISPLINE = "/doc/index?type=m_xieyi_yinsizhengce";
    //信用担保兑换方案
    public static final String RECOGNIZANCE_DISPLINE = "/doc/index?type=m_help_qianbao";

    //关于我们
    public static final String ABOUT_US = "/user/aboutus";
    public static final String USER_RULES = "/user/agreement";
    /**
     * Static switch read by the COMMENT_LIST branch of getCurrentUrl; being static, a value set
     * for one page stays in effect for every later instance until reset.
     */
    public static boolean isWebComment = false;
    /**
     * Starts as the url argument and is rebuilt by getCurrentUrl unless it is already absolute
     * http(s); it is also the cookie target, the own-site test for the bridge, and the sender tag
     * of WebviewMSG broadcasts.
     */
    private String mCurrentUrl = "";
    /**
     * The user's like state pushed by the page; compared with GOOD to pick the icon and to decide
     * whether a tap likes or unlikes.
     */
    private String thumbStr = "";
    /**
     * Counts pushed by the page through setNavData; zero hides the badge and empties its text in
     * setThumbChatIcon.
     */
    private int goodAmount = 0;
    private int commentAmount = 0;

    /**
     * Fields marked ViewInject are filled by x.view().inject in onCreateView, so they are null
     * until that call runs.
     */
    @ViewInject(R.id.web_detail_webview)
    private MyWebView2 webView;
    @ViewInject(R.id.web_detail_toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.web_detail_progress)
    private ProgressBar progressView;

    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.refresh_header)
    private CustomPullRefreshHeader refresh_header;
    @ViewInject(R.id.iv_share_webview)
    private ImageView ivShare;
    @ViewInject(R.id.web_detail_bottom_article)
    private View llBottomContainer;
    @ViewInject(R.id.bottom_article_parent)
    private LinearLayout bottomAticalParent;

    @ViewInject(R.id.rl_tocomm_chatroom)
    private RelativeLayout rlComment;
    @ViewInject(R.id.tv_qa_comm_time_chatroom)
    private TextView tvCommentMsg;
    @ViewInject(R.id.rl_togood_chatroom)
    private RelativeLayout rlGood;
    @ViewInject(R.id.iv_qa_good_chatroom)
    private ImageView ivGood;
    @ViewInject(R.id.tv_qa_good_time_chatroom)
    private TextView tvGoodMsg;
    @ViewInject(R.id.rl_share_bottom_web)
    private RelativeLayout rlShareBottom;

    @ViewInject(R.id.web_detail_bottom_chatroom)
    private View llBottomChatRoomContainer;
    @ViewInject(R.id.bottom_chatroom_parent)
    private LinearLayout bottomChatRoomParent;
    @ViewInject(R.id.tv_title_webview)
    private TextView tvTitle;

    //聊天室
    @ViewInject(R.id.bottom_article_bookmark)
    private TextView tvBookmark;
    @ViewInject(R.id.bottom_article_comment)
    private TextView tvComment;
    @ViewInject(R.id.bottom_article_thumb_up)
    private TextView tvThumbUp;
    @ViewInject(R.id.bottom_article_thumb_down)
    private TextView tvThumbDown;

    @ViewInject(R.id.tv_send_comment)
    private TextView tvSendComment;
    @ViewInject(R.id.activity_web_detail)
    private RelativeLayout activity_web_detail;

    @ViewInject(R.id.et_chatroom)
    private EditText etChat;   //聊天室输入框

    @ViewInject(R.id.rl_vp_container)
    private RelativeLayout rlVpContainer;//表情父布局

    @ViewInject(R.id.viewpager_web)
    private ViewPager vp;//表情
    @ViewInject(R.id.viewGroup_point)
    private LinearLayout pointView;

    @ViewInject(R.id.iv_emoji_show)
    private ImageView ivEmojiShow;
    @ViewInject(R.id.iv_emoji_hide)
    private ImageView ivEmojiHide;

    @ViewInject(R.id.ll_emoji_container)
    private LinearLayout llEmojiContainer;
    /**
     * Set to 1 by the news cases of getCurrentUrl.
     */
    private int fastNewsTag = 0;
    Thread timeThread;
    /**
     * Filled by WebViewHelper.canLaunchList in onCreateView; actionFromJsWithCanLaunch treats each
     * entry as a substring to look for in a URL.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Written by the download thread started in initLoadImage.
     */
    private Bitmap bitmap = null;

    @ViewInject(R.id.ll_container_web_detail)
    private View llContainer;
    /**
     * Order id and channel of the last payment request, kept until the payment activity returns so
     * both can be echoed to the page on success.
     */
    private String chargId;
    private String chargChannel;

    /**
     * Timer that ends a pull-to-refresh after loadingTime milliseconds; rebuilt by each initTimer
     * call with a nonzero duration and cancelled when the page stops the refresh itself.
     */
    private CountDownTimer mCountDownTimer;
    private final String GOOD = "good";
    /**
     * Refresh spinner duration in milliseconds; the page may overwrite it, and 0 makes initTimer
     * end the refresh at once.
     */
    private int loadingTime = 3000;//loading打开时间
    /**
     * Pull-to-refresh starts off and is turned on only after the page calls
     * actionFromJsWithInitPullDownRefresh with disabled false.
     */
    private boolean disabled = true;

    /**
     * Pending WebView file-chooser callback; each one is answered once, with a Uri array or null,
     * and then cleared so a later chooser can open.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Capture target path; createImageFile stores the raw path, then onFileChose rewrites it with
     * a file: prefix so it parses as a Uri when the camera returns no data intent.
     */
    private String mCameraPhotoPath;
    private String title;
    Boolean isStop = Boolean.FALSE;

    /**
     * Only the url argument is set here; selectType and id, which initIntent also reads, stay
     * absent, so thisType defaults to empty and thisId to null.
     */
    public static TorlevoJoinGroupFragment newInstance(String url) {
        TorlevoJoinGroupFragment fragment = new TorlevoJoinGroupFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection has to come first, since every later step touches injected views such as
        // progressView, refreshLayout and webView.
        View view = x.view().inject(this, inflater, container);
        // Loads the substrings that actionFromJsWithCanLaunch matches against.
        WebViewHelper.canLaunchList(mList);

        // Guards against a second register of the same subscriber when the view is recreated;
        // EventBus throws if an object registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initIntent sets mCurrentUrl, thisType and thisId, initCurrentUrl may
        // rebuild the URL and wires the refresh and share listeners, and cookies are synced before
        // loadUrl so the first request carries them.
        initIntent();
        initCurrentUrl();
        WebViewHelper.synCookies(getActivity(), UrlUtils.getCookieUrl(mCurrentUrl, Url.webViewUrl));
        progressView.setVisibility(View.VISIBLE);
        webView.loadUrl(mCurrentUrl);

        // The bridge is attached only when the starting URL is an own-site page; later navigations
        // inside the same WebView keep it, and openOffSite sends off-site main-frame links to a
        // separate browser activity instead.
        if (isOwnPage(mCurrentUrl)) {
            webView.addJavascriptInterface(this, "mindcherish");
        }
        // Installs settings and both clients; the bridge registration and first load above happen
        // before this.
        setWebView();
        return view;
    }

    /**
     * 本站网页（mindcherish.com 或当前环境的网页地址），只有本站网页挂 JS 桥
     */
    private static boolean isOwnPage(String url) {
        return UrlUtils.isPuokeUrl(url) || (url != null && url.startsWith(Url.webViewUrl + "/"));
    }

    /**
     * 挂了 JS 桥的页面里，站外的 http(s) 链接交给站外浏览页打开
     */
    private boolean openOffSite(String url) {
        // Returns true only when the current page is own-site, the target is absolute http or
        // https, and the target is not own-site; the caller then returns true so the WebView drops
        // the load. Other schemes such as tel: or mailto: fall through to normal handling.
        if (!isOwnPage(mCurrentUrl) || !(url.startsWith("http://") || url.startsWith("https://")) || isOwnPage(url)) {
            return false;
        }
        MyBrowserActivity.startMyBrowser(getActivity(), url);
        return true;
    }

    /**
     * Resolves the address, starts the optional news image download, and sets up refresh and share
     * listeners; called once from onCreateView.
     */
    private void initCurrentUrl() {
        // Only non-empty relative values are resolved through getCurrentUrl; an absolute URL is
        // kept as passed and an empty one is not rebuilt.
        if (!TextUtils.isEmpty(mCurrentUrl) && !mCurrentUrl.startsWith("http://") && !mCurrentUrl.startsWith("https://")) {
            getCurrentUrl();
        }
        // Exact equality with the bare news-share path, so only a URL equal to that path starts
        // the image download.
        if (mCurrentUrl.equals(PATTERN_NEWS_SHARE)) {
            initLoadImage();
        }
        // Applies the disabled flag, which starts true, so pull-to-refresh begins switched off.
        initPullRefresh();
        initListener();
    }

    /**
     * Images returned by the picker or camera; replaced only when a non-empty result arrives, and
     * its first item is what pushCamera uploads.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();

    /**
     * Reply context from the page's last openComment or propComment call; its pid and tid travel
     * with the next sent comment, and initUpdateComment clears it after sending.
     */
    OpenCommentBean openCommentBean;

    /**
     * Maps thisType to a full page URL. Most cases prepend Url.webViewUrl or Url.logURL to the
     * type path and append thisId, e.g. ARTICLE with id 42 gives webViewUrl +
     * "/article/content?id=42". Some add fixed query parts, some ignore thisId, and a few use
     * thisId itself as the URL.
     */
    private void getCurrentUrl() {
        switch (thisType) {
            case ORIGINAL:
                // The organization page gets two extra fixed query parameters after the id.
                mCurrentUrl = Url.webViewUrl + ORIGINAL + thisId + "&noNaver=true&t=123";//机构主页
                break;
            case ACTIVITY:
                // ACTIVITY, a bare prefix, and ACTIVITY_SECOND build the same content URL.
                mCurrentUrl = Url.webViewUrl + "/activity/content?id=" + thisId;//活动
                break;
            case ACTIVITY_SECOND:
                mCurrentUrl = Url.webViewUrl + "/activity/content?id=" + thisId;//活动
                break;
            case SETTING:
                mCurrentUrl = Url.webViewUrl + "/user/help?noNaver=true";//帮助与设置
                break;
            case INVOICE:
                mCurrentUrl = Url.webViewUrl + "/invoice/list";
                break;
            case USER_DISPLINE:
                mCurrentUrl = Url.webViewUrl + "/doc/index?type=m_xieyi";//用户协议
                break;
            case RECHARGE_DISPLINE:
                mCurrentUrl = Url.webViewUrl + "/doc/index?type=m_xieyi_chongzhitixian";//充值与体现协议
                break;
            case SECURITY_DISPLINE:
                mCurrentUrl = Url.webViewUrl + "/doc/index?type=m_xieyi_yinsizhengce";//隐私政策
                break;
            case RECOGNIZANCE_DISPLINE:
                mCurrentUrl = Url.webViewUrl + "/doc/index?type=m_help_qianbao";//信用担保兑换流程方案
                break;
            case USER_RULES:
                mCurrentUrl = Url.webViewUrl + "/user/agreement";//用户规范
                break;
            case REWARD:
                // The reward page alone adds noNaver=true after the id.
                mCurrentUrl = Url.webViewUrl + REWARD + thisId + "&noNaver=true";
                break;
            case REWARD_DETAIL:
                mCurrentUrl = Url.webViewUrl + REWARD_DETAIL + thisId;
                break;
            case ARTICLE:
                mCurrentUrl = Url.webViewUrl + ARTICLE + thisId;
                break;
            case ARTICLE_COMMENT:
                mCurrentUrl = Url.webViewUrl + ARTICLE_COMMENT + thisId;
                break;
            case EXPERT:
                mCurrentUrl = Url.webViewUrl + EXPERT + thisId;//问答提问
                break;
            case EXPERT_ANSWER:
                mCurrentUrl = Url.webViewUrl + EXPERT_ANSWER + thisId;//问答回答
                break;
            case EXPERT_COMMENT:
                mCurrentUrl = Url.webViewUrl + EXPERT_COMMENT + thisId;//评论列表
                break;
            case EXPERT_QUESTION:
                mCurrentUrl = Url.webViewUrl + EXPERT_QUESTION + thisId;//问答详情
                break;
            case COMMENT_LIST:
                // Depends on the static isWebComment: false opens the circle detail at its comment
                // section, true opens the archive comment list with the same id.
                if(!isWebComment){
                    mCurrentUrl = Url.webViewUrl + CIRCLE_DETAIL_TO_COMMENT + thisId;//圈子评论列表
                }else {
                    mCurrentUrl = Url.webViewUrl + COMMENT_LIST2 + thisId;//评论列表详情
                }
                break;
            case COMMENT_LIST2:
                mCurrentUrl = Url.webViewUrl + COMMENT_LIST2 + thisId;//评论列表详情
                break;
            case CIRCLE_DETAIL_TO_UNLOCK:
                mCurrentUrl = Url.webViewUrl + CIRCLE_DETAIL_TO_UNLOCK + thisId;
                break;
            case COMMENT_LIST_DETAIL:
                mCurrentUrl = Url.webViewUrl + COMMENT_LIST_DETAIL + thisId;//评论列表详情
                break;
            case ACTIVITY_AUDIO:
                // The id holds a full address here and is used without a host.
                mCurrentUrl = thisId;
                break;
            // The id acts as a path and is appended directly to the web host.
            case APPLY_FOR:
            case CERTIFICATION:
                mCurrentUrl = Url.webViewUrl + thisId;
                break;
            case CHAT:
                mCurrentUrl = Url.webViewUrl + CHAT + thisId;
                break;
            case INVITE_FRIENDS:
                mCurrentUrl = Url.webViewUrl + "/user/sharecode";
                break;
            case ABOUT_US:
                mCurrentUrl = Url.webViewUrl + "/user/aboutus";
                break;
            // Circle content and circle detail also start an asynchronous getCircleData request;
            // its reply arrives after the page load has begun.
            case CIRCLE_CONTENT:
                mCurrentUrl = Url.webViewUrl + CIRCLE_CONTENT + thisId;// 圈子动态详情
                getCircleData();
                break;
            case CIRCLE_AUDITEE:
                mCurrentUrl = Url.webViewUrl + CIRCLE_AUDITEE + thisId;// 圈子动态详情3审核页面
                break;
            case CIRCLE_DETAIL:
                mCurrentUrl = Url.webViewUrl + CIRCLE_DETAIL + thisId;// 圈子详情首页与设置页面
                getCircleData();
                break;
            case CIRCLE_INFO:
                mCurrentUrl = Url.webViewUrl + CIRCLE_INFO + thisId;//圈子设置
                break;
            case CIRCLE_CONFIG:
                mCurrentUrl = Url.webViewUrl + CIRCLE_CONFIG + thisId;//圈子相关配置
                break;
            case CIRCLE_FOLLOWER:
                mCurrentUrl = Url.webViewUrl + CIRCLE_FOLLOWER + thisId;//圈子关注人列表
                break;
            case CIRCLE_DESC:
                mCurrentUrl = Url.webViewUrl + CIRCLE_DESC + thisId;//圈子简介
                break;
            // Update notes are served from the log host, not the web host.
            case UPDATE_APP: //更新
                mCurrentUrl = Url.logURL + "/doc/update?id=" + thisId;
                break;
            case PDF_READER: //pdf文件阅读器
                mCurrentUrl = thisId;
                break;
            case TAG_ZHIDA_INDEX:
                mCurrentUrl = Url.logURL + TAG_ZHIDA_INDEX;
                break;
            case COLUMN_CLASS://专题课
                mCurrentUrl = Url.logURL + "/course/content?id=" + thisId;
                break;
            case COLUMN_COLLECTION://专栏
                mCurrentUrl = Url.logURL + "/collection/content?id=" + thisId;
                break;
            case COLUMN_COURSE_SECTION://专栏章节
                mCurrentUrl = Url.logURL + COLUMN_COURSE_SECTION + thisId;
                break;
            case COLUMN_SHARE://专栏分享页
                mCurrentUrl = Url.logURL + "/collection/poster?id=" + thisId;
                break;
            case PATTERN_NEWS_DETAILS:
                fastNewsTag = 1;
                mCurrentUrl = Url.logURL + "/news/content?id=" + thisId;//快讯
                break;
            case PATTERN_NEWS_COMMENT:
                fastNewsTag = 1;
                mCurrentUrl = Url.logURL + "/news/content?_to=comment&id=" + thisId;//快讯评论
                break;
            case PATTERN_NEWS_SHARE:
                fastNewsTag = 1;
                // Appends the app version name as the _ parameter, so the URL differs between app
                // versions.
                mCurrentUrl = Url.logURL + "/news/poster?id=" + thisId + "&_=" + MindApplication.getInstance().getVersionName(getActivity().getApplicationContext());//快讯
                break;
            case COLUMN_CLASS_SHARE://专题课、付费专栏、专栏章节、跳转轮播图分享页
                mCurrentUrl = Url.logURL + "/course/share?id=" + thisId;
                break;
            case COLUMN_POSTER_SHARE://专栏
                mCurrentUrl = Url.logURL + "/collection/poster?id=" + thisId;
                break;
            case COLUMN_CLASS_POSTER_SHARE://专题课
                mCurrentUrl = Url.logURL + "/course/poster?id=" + thisId;
                break;
            case PATTERN_CIRCLE_POSTER_SHARE:
                mCurrentUrl = Url.logURL + "/circle/poster?id=" + thisId;
                break;
            case PATTERN_LIVE_SHARE:
                // Both live share keys resolve to the live poster page.
                mCurrentUrl = Url.logURL + "/live/poster?id=" + thisId;
                break;
            case PATTERN_LIVE_POSTER_SHARE:
                mCurrentUrl = Url.logURL + "/live/poster?id=" + thisId;
                break;
            case USER_DATAANALYSIS:
                mCurrentUrl = Url.logURL + USER_DATAANALYSIS + thisId;
                break;
            case COUPON_LIST://优惠券
                mCurrentUrl = Url.logURL + COUPON_LIST + thisId;
                break;
            case BILL_LIST://送礼
                mCurrentUrl = Url.logURL + BILL_LIST + thisId;
                break;
            case LIVE_DETAIL://直播间
                mCurrentUrl = Url.logURL + LIVE_DETAIL + thisId;
                break;
            case LIVE_COURSE_GIVE:
                mCurrentUrl = Url.logURL + LIVE_COURSE_GIVE + thisId;
                break;
            case CREATE_CIRCLE://创建圈子
                mCurrentUrl = Url.logURL + CREATE_CIRCLE + thisId;//创建圈子
                break;
            case ACTIVITY_POSTER_SHARE:
                mCurrentUrl = Url.logURL + ACTIVITY_POSTER_SHARE + thisId;
                break;
            case PAY_RECHARGE:
                mCurrentUrl = thisId;
                break;
            case REPORT_ADD:
                // Reports are always filed with type=archive.
                mCurrentUrl = Url.logURL + REPORT_ADD + thisId + "&type=archive";
                break;
            case USER_POSTER_CARD:
                mCurrentUrl = Url.logURL + USER_POSTER_CARD + thisId;
                break;
            default:
                // Unknown or empty types treat the id as the full address.
                mCurrentUrl = thisId;
                break;
        }
    }

    /**
     * Shows the photo source sheet at the bottom of the root layout; the first option opens the
     * picker and the second the camera, both results return through onActivityResult and end in
     * pushCamera, and the third option does nothing.
     */
    private void initBottomPopup() {
        // A new popup is built on each call and replaces the field.
        popupWindow = new CustomBottomPopupWindow(getActivity(),
                "photo", "");
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //显示PopupWindow
        popupWindow.showAtLocation(activity_web_detail, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        popupWindow.setOnPopupClickListener(new CustomBottomPopupWindow.OnPopupClickListener() {
            @Override
            public void setTv1ClickListener(String resultNew) {
                gotoPickImage();
            }

            @Override
            public void setTv2ClickListener(String reasonStr) {
                startImageCapture();
            }

            @Override
            public void setTv3ClickListener(String reasonStr) {

            }
        });
    }

    private CustomBottomPopupWindow popupWindow;

    /**
     * Passes the current selection so the picker can start from it.
     */
    private void gotoPickImage() {
        SendCircleStateHelper.initTakePhotoSelector(getActivity(), selImageList);
    }

    /**
     * Encodes the image at imagePath as Base64 JPEG and hands it to the page's
     * actionFromAppWithImageCropperSuccess function.
     */
    private void pushCamera(String imagePath) {
        WebLoadUrlUtils.loadJsUrl("actionFromAppWithImageCropperSuccess",
                WebLoadUrlUtils.SplicingJsContext("actionFromAppWithImageCropperSuccess",
                        bitmapToString(imagePath)), webView);
    }

    /**
     * Camera result comes back under SendCircleStateHelper.REQUEST_CODE_TAKE_CAMERA in
     * onActivityResult.
     */
    private void startImageCapture() {
        SendCircleStateHelper.initTakeCamera(getActivity());
    }

    /**
     * 初始化刷新
     */
    private void initPullRefresh() {
        // Applies disabled: enabled refresh also shows the custom header, disabled hides it.
        // Called at startup and again after the page configures refresh.
        if (refreshLayout != null) {
            if (!disabled) {
                refreshLayout.setEnableRefresh(true);
                refresh_header.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.setEnableRefresh(false);
                refresh_header.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 图片文件压缩后转为Base64字符串
     */
    public static String bitmapToString(String resizableBitmap) {
        // Decodes the file downsampled by getSmallBitmap, then re-encodes it as JPEG at quality
        // 100 for the page.
        Bitmap bitmap = getSmallBitmap(resizableBitmap);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bitmapByte = baos.toByteArray();
        // Android's DEFAULT flag inserts a line break every 76 output characters; the page
        // receives the text with those breaks.
        String photo = Base64.encodeToString(bitmapByte, Base64.DEFAULT);
        return photo;
    }
    /**
     * 计算图片压缩比例
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Starts at 1, meaning no downsampling; it changes only when either dimension exceeds its
        // target.
        int inSampleSize = 1;

        // Example: a 3000-high by 1000-wide image against 800 by 480 gives heightRatio
        // round(3.75)=4 and widthRatio round(2.08)=2, so 2 is returned; the decoder rounds
        // non-power-of-two sample sizes down to a power of two.
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Choose the smallest ratio as inSampleSize value, this will guarantee a final image with both
            // dimensions larger than or equal to the requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
    /**
     * Two-pass decode that caps the target at 480 wide by 800 high; returns null when the file
     * cannot be decoded.
     */
    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight and allocates no pixels, which
        // calculateInSampleSize needs.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 480, 800);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // Second pass decodes pixels using the sample size chosen above.
        return BitmapFactory.decodeFile(filePath, options);
    }
    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    private String getVersionName() throws Exception {
        PackageManager manager;
        PackageInfo info = null;
        // Throws when the package cannot be found; actionFromJsWithGetSystemInfo catches it and
        // returns an empty string.
        manager = getActivity().getPackageManager();
        info = manager.getPackageInfo(getActivity().getPackageName(), 0);
        String version = info.versionName;
        return version;
    }

    /**
     * Handles titles, load progress, fullscreen video and file choosing; the same instance is
     * handed to StatService.trackWebView in setWebView.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {

        /**
         * 网页alert弹框
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            // Alerts keep the default WebView behavior.
            return super.onJsAlert(view, url, message, result);
        }

        /**
         * 接收网页传来的title
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Strips the app-name suffix the page adds before passing the title on with showTag 1;
            // "Topic -「Name」" with Name as app_name becomes "Topic".
            String titleNew = title.replace(" -「" + getString(R.string.app_name) + "」", "");
            if (tvTitle != null) {
                initToolBarTxt(titleNew, 1);
            }
        }

        /**
         * 加载进度
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At full progress the page is told through actionFromAppWithReloadPage with a stop
            // argument.
            if (newProgress == 100) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebLoadUrlUtils.loadJsUrl("actionFromAppWithReloadPage",
                                WebLoadUrlUtils.SplicingJsContext("actionFromAppWithReloadPage", "stop", "", ""), webView);
                    }
                });
            }
        }

        // Fullscreen video state: myView is the player view that replaced the WebView, and
        // myCallback ends that fullscreen session.
        private View myView = null;
        private CustomViewCallback myCallback = null;

        //播放网络视频时全屏会被调用的方法
        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            // A show request while a session is active only ends the current session and returns,
            // leaving the layout as it is.
            if (this.myCallback != null) {
                this.myCallback.onCustomViewHidden();
                this.myCallback = null;
                return;
            }
            // Swaps the WebView for the player view in the same parent, hides the toolbar
            // container and forces landscape; onHideCustomView reverses each step.
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            parent.addView(view);
            this.myView = view;
            this.myCallback = customViewCallback;
            llContainer.setVisibility(View.GONE);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        //视频播放退出全屏会被调用的
        @Override
        public void onHideCustomView() {
            // Nothing to restore when no player view is showing.
            if (myView == null) {
                return;
            }
            if (this.myCallback != null) {
                this.myCallback.onCustomViewHidden();
                this.myCallback = null;
            }
            // Puts the WebView back into the parent that held the player view.
            ViewGroup parent = (ViewGroup) myView.getParent();
            parent.removeView(this.myView);
            parent.addView(webView);
            myView = null;
            llContainer.setVisibility(View.VISIBLE);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Builds a chooser whose main intent picks an openable image and whose extra option is a
        // camera capture into createImageFile's file; the result returns under
        // INPUT_FILE_REQUEST_CODE.
        private boolean onFileChose(ValueCallback<Uri[]> filePathCallback) {
            Log.d(TAG, "onShowFileChooser");

            // Double check that we don't have any existing callbacks
            if (mFilePathCallback != null) {
                // An unanswered earlier callback is completed with null first, so the page's
                // earlier request ends with no file before the new one is stored.
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photoFile = null;
            // The camera option is offered only when some activity can handle the capture intent.
            if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                // Create the File where the photo should go
                try {
                    photoFile = createImageFile();
                    // createImageFile has just set mCameraPhotoPath to the raw path, which is what
                    // this extra carries.
                    takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                } catch (Exception ex) {
                    // Error occurred while creating the File
                    Log.e("WebViewSetting", "Unable to create Image File", ex);
                }

                // 拍照文件不可用时不提供拍照选项
                if (photoFile != null) {
                    try {
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                                        FileProvider.getUriForFile(getActivity(),
                                                ProviderUtil.getFileProviderName(getActivity()),
                                                photoFile) : Uri.fromFile(photoFile));
                    } catch (Exception e) {
                        // A failure drops only the camera option; the gallery chooser still opens.
                        takePictureIntent = null;
                    }
                } else {
                    takePictureIntent = null;
                }
            }

            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                // With no camera intent the chooser offers only the gallery picker.
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            // Started from the fragment so the result reaches this fragment's onActivityResult.
            startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

            // Returning true tells WebView this code owns the callback and will answer it.
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return onFileChose(filePathCallback);
        }

    };

    @SuppressLint("SdCardPath")
    private File createImageFile() {
        // Uses one fixed file in the external storage root, so each capture overwrites the
        // previous one; creation errors are only logged and the File is returned regardless.
        File file = new File(Environment.getExternalStorageDirectory() + "/", "tmp.png");
        mCameraPhotoPath = file.getAbsolutePath();
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 检测webView跳转
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // For the data analysis page, finishing on about:blank means there is nothing to show,
            // so a toast says so.
            if (thisType.equals(USER_DATAANALYSIS)) {
                if (url.equals("about:blank")) {
                    Toast.makeText(getActivity(), "还没有内容", Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Hides the progress bar on a load error so it does not stay on screen.
            if (null != progressView) {
                if (progressView.getVisibility() != View.GONE) {
                    progressView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Certificate errors cancel the load, so the page is not shown.
            if (null != handler) {
                handler.cancel();
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // url stays null below Lollipop, which falls through to returning false.
            String url = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = request.getUrl().toString();
            }
            // Only main-frame navigations are sent off-site; iframe loads stay in the WebView.
            if (url != null && request.isForMainFrame() && openOffSite(url)) {
                return true;
            }
            // A URL containing error anywhere, not only in the path, is left to the WebView.
            if (url == null || url.contains("error")) {
                return false;
            }
            Log.i(TAG, "shouldOverrideUrlLoading: url = " + url);
            // mailto and tel links open the system handler and the WebView load is cancelled.
            if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getActivity().startActivity(intent);
                return true;
            }

            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Older overload with the same rules but no main-frame test; for mailto and tel it
            // returns the superclass result instead of true.
            if (url != null && openOffSite(url)) {
                return true;
            }
            if (url == null || url.contains("error")) {
                return false;
            }
            Log.i(TAG, "shouldOverrideUrlLoading: url = " + url);
            if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getActivity().startActivity(intent);
                return super.shouldOverrideUrlLoading(view, url);
            }
            return false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Requests pass through unchanged.
            return super.shouldInterceptRequest(view, request);
        }
    };

    private void initIntent() {
        // With no arguments bundle the fields keep their defaults: empty URL, empty type and null
        // id.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCurrentUrl = bundle.getString("url");
            thisType = bundle.getString("selectType", "");
            thisId = bundle.getString("id");
        }
    }

    private void initListener() {

        // ivShare routes to this fragment's onClick, which opens the share sheet once bean is set.
        ivShare.setOnClickListener(this);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // The page's refresh callback runs only while refresh is enabled, but the end
                    // timer starts on every pull.
                    if (refreshlayout.isEnableRefresh()) {
                        WebLoadUrlUtils.loadJsUrl("actionFromAppWithPullDownRefreshCallback", "", webView);
                    }
                    initTimer();
                }
            });
        }
    }

    /**
     * 初始化加载图片
     */
    private void initLoadImage() {
        // Downloads mCurrentUrl into the bitmap field on a new thread, since Android rejects
        // network access on the main thread; I/O and URL errors are only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url;
                try {
                    url = new URL(mCurrentUrl);
                    try {
                        InputStream is = url.openConnection().getInputStream();
                        BufferedInputStream bis = new BufferedInputStream(is);
                        // bitmap becomes null if the stream is not a decodable image.
                        bitmap = BitmapFactory.decodeStream(bis);
                        Looper.prepare();
                        Looper.loop();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 获取圈子信息
     */
    private void getCircleData() {
        // No request without an id.
        if (null == thisId || thisId.isEmpty()) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", thisId);
        // Circle lookup on the log host, with the login query from Url.getLoginUrl; Myxhttp sends
        // the map as parameters.
        String url = Url.logURL + "/v1/circle/get" + Url.getLoginUrl();
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.Get(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonMap = (JSONObject) JSONValue.parse(result);
                String code = jsonMap.getAsString("code");
                // Code "0" marks success; the activity is finished only when the page type is
                // QUESTION_ASK.
                if (code.equals("0")) {
                    JSONObject data = (JSONObject) jsonMap.get("data");
                    if (thisType.equals(QUESTION_ASK)) {
                        getActivity().finish();
                    }
                }
            }
        });
    }

    /**
     * Lets the page close the screen: finishes the activity AppManager tracks, after a submission
     * toast for the certification page.
     */
    @JavascriptInterface
    public void actionFromJsClose() {
        // Bridge methods run on a WebView background thread, so those touching views or activities
        // post to the UI thread first.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (thisType.equals(CERTIFICATION)) {
                    Toast.makeText(getActivity(), R.string.tips_of_name_certification_submit, Toast.LENGTH_SHORT).show();
                }
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    /**
     * Hides the progress bar once the page reports its content ready.
     */
    @JavascriptInterface
    public void actionFromJsContentLoaded() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Payload is parsed by setNavData, which also shows the chat bar.
     */
    @JavascriptInterface
    public void actionFromJsSetNav(final String result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setNavData(result);
            }
        });
    }

    /**
     * Opens the share sheet only after the page has supplied a share object through
     * actionFromJsWithSetShareObject.
     */
    @JavascriptInterface
    public void actionFromJsShare() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean != null) {
                    share();
                }
            }
        });

    }

    /**
     * Posts a WebviewMSG built from the text and this page's URL; each receiving fragment's
     * onMessageEvent forwards the text to its own page only when msg.getUrlType() differs from its
     * mCurrentUrl.
     */
    @JavascriptInterface
    public void actionFromJsWithBroadcast(final String str) {
        // 发送通知
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new WebviewMSG(str, mCurrentUrl));
            }
        });
    }

    @JavascriptInterface
    public boolean actionFromJsWithCanLaunch(String url) {
        boolean b = false;
        try {
            Iterator<String> iterator = mList.iterator();
            while (iterator.hasNext()) {
                // A null url throws here and is caught, so it yields false; an empty list yields
                // false without any check.
                if (url.contains(iterator.next())) {
                    b = true;
                    break;
                }
            }

        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Starts a Ping++ payment with the charge JSON and remembers the order id; the outcome arrives
     * in onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
     */
    @JavascriptInterface
    public void actionFromJsWithCreatePayment(String charge, String orderS) {
        Pingpp.createPayment(getActivity(), charge);
        chargId = orderS;
        // The channel is alipay when the charge text contains that word anywhere, otherwise wx.
        chargChannel = charge.contains("alipay") ? "alipay" : "wx";
    }

    @JavascriptInterface
    public String actionFromJsWithGetRunEnv() {
        // The stored default is the debug flag, so an unset preference reports test; an
        // unrecognized value reports an empty string.
        String s = (String) SpUtils.get("MINDCHERISH_VERTION_STATE", "MINDCHERISH_VERTION_STATE_DEBUG");
        if (!TextUtils.isEmpty(s)){
            if (s.equals("MINDCHERISH_VERTION_STATE_DEV")) {
                return "dev";
            } else if (s.equals("MINDCHERISH_VERTION_STATE_DEBUG")) {
                return "test";
            } else if (s.equals("MINDCHERISH_VERTION_STATE_PRE")) {
                return "pre";
            } else if (s.equals("MINDCHERISH_VERTION_STATE_RELEASE")) {
                return "prod";
            }
        }
        return "";
    }

    /**
     * Returns a JSON string with brand, model, SDK level, app version, platform and uuid; any
     * failure yields an empty string instead of partial JSON.
     */
    @JavascriptInterface
    public String actionFromJsWithGetSystemInfo() {
        String str = "";
        try {
            org.json.JSONObject p = new org.json.JSONObject();
            p.put("brand", Build.BRAND);
            p.put("model", Build.MODEL);
            p.put("system", Build.VERSION.SDK_INT);
            // getVersionName can throw, which is why the whole build sits inside the try.
            p.put("version", "" + getVersionName());
            p.put("platform", "android");
            p.put("uuid", MindApplication.getUUID());
            str = p.toString();
        } catch (Exception e) {
            str = "";
        }
        return str;
    }

    /**
     * Dismisses the share sheet if it is showing; nothing happens before a share object exists.
     */
    @JavascriptInterface
    public void actionFromJsWithHideActionSheet() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean != null) {
                    unShare();
                }
            }
        });
    }

    /**
     * HideNav and HideTabBar both hide the chat bottom bar; HideNavBar hides the top toolbar
     * container instead.
     */
    @JavascriptInterface
    public void actionFromJsWithHideNav() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "run: actionFromJsWithHideNav");
                setTabBottomVisible(false);
            }
        });
    }

    /**
     * Hides the container holding the toolbar and reinstalls the toolbar as action bar.
     */
    @JavascriptInterface
    public void actionFromJsWithHideNavBar() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "run: actionFromJsWithHideNavBar");
                setToolbarTopVisible(false);
            }
        });
    }

    /**
     * Same effect as actionFromJsWithHideNav.
     */
    @JavascriptInterface
    public void actionFromJsWithHideTabBar() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "run: actionFromJsWithHideTabBar");
                setTabBottomVisible(false);
            }
        });
    }

    /**
     * Asks for storage and camera permission and, once granted, shows the photo source sheet; the
     * chosen image ends up in pushCamera.
     */
    @JavascriptInterface
    public void actionFromJsWithImageCropper() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                XXPermissionsHelper.requestPermission(getActivity(), new OnPermissionCallbacks() {
                    @Override
                    public void onGranted() {
                        initBottomPopup();
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            }
        });
    }

    /**
     * Makes the share icon visible and stores the page's button list for the next share sheet.
     */
    @JavascriptInterface
    public void actionFromJsWithInitActionSheet(final String result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivShare.setVisibility(View.VISIBLE);
                addsShareButton(result);
            }
        });
    }

    /**
     * Buttons handed to CustomBottomSharePopupWindow when the page's share object is shared.
     */
    private List<WebBottomShareButtonBean> shareButtonList = new ArrayList<>();

    /**
     * Parses a JSON array into share buttons.
     */
    private void addsShareButton(String result) {
        try {
            Type type = new TypeToken<List<WebBottomShareButtonBean>>() {
            }.getType();
            Gson gson = new Gson();
            // Gson returns null for null or empty input, leaving the list null; a parse error
            // instead empties the previous list.
            shareButtonList = (List<WebBottomShareButtonBean>) gson.fromJson(result, type);
        } catch (Exception e) {
            if (shareButtonList != null)
                shareButtonList.clear();
        }
    }

    /**
     * Takes the disabled flag, duration and three header texts from the page; missing texts become
     * empty strings and a null parse result keeps the current disabled and loadingTime.
     */
    @JavascriptInterface
    public void actionFromJsWithInitPullDownRefresh(final String result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PullRefreshBean pullRefreshBean = new MyGson().Gson(result, PullRefreshBean.class);
                String pulling_text = "";
                String loosing_text = "";
                String loading_text = "";
                if (pullRefreshBean != null) {
                    // disabled and loadingTime are shared with initPullRefresh, the refresh
                    // listener and initTimer.
                    disabled = pullRefreshBean.isDisabled();
                    // A duration of 0 makes later refreshes end immediately in initTimer.
                    loadingTime = pullRefreshBean.getLoading_duration();
                    pulling_text = pullRefreshBean.getPulling_text() != null ? pullRefreshBean.getPulling_text() : "";
                    loosing_text = pullRefreshBean.getLoosing_text() != null ? pullRefreshBean.getLoosing_text() : "";
                    loading_text = pullRefreshBean.getLoading_text() != null ? pullRefreshBean.getLoading_text() : "";
                }
                // Re-applies disabled so the header and refresh switch match the page's setting.
                initPullRefresh();
                if (refresh_header != null) {
                    CustomPullRefreshHeader.setPulling_text(pulling_text);
                    CustomPullRefreshHeader.setLoosing_text(loosing_text);
                    CustomPullRefreshHeader.setLoading_text(loading_text);
                }
            }
        });
    }

    /**
     * Same handling as actionFromJsWithSetNav.
     */
    @JavascriptInterface
    public void actionFromJsWithInjectData(final String result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setNavData(result);
            }
        });
    }

    /**
     * 设置聊天室参数
     */
    private void setNavData(String result) {
        // Copies the page's like state, counts and callback name, then shows the chat bar, whose
        // setup redraws the like icon and counts from these fields. A null my_score or callback
        // keeps the previous value, while the counts are replaced each time.
        WebNavBean bean = new MyGson().Gson(result, WebNavBean.class);
        if (null != bean.getMy_score()) {
            thumbStr = bean.getMy_score();
        }
        goodAmount = bean.getGood_amount();
        commentAmount = bean.getComment_amount();
        if (null != bean.getCallback()) {
            navCallBack = bean.getCallback();
        }
        setTabBottomVisible(true);
    }

    /**
     * Closes other activities through AppManager before navigating, unlike
     * actionFromJsWithRedirectTo, which navigates without clearing.
     */
    @JavascriptInterface
    public void actionFromJsWithLaunchTo(String action) {
        Log.i(TAG, "run: actionFromJsWithLaunchTo");
        // Clearing happens before initSkipUrl, so the new screen opens above what remains.
        AppManager.getAppManager().finishOtherActivity2();
        initSkipUrl(action, "0");
    }

    /**
     * 页面跳转处理
     */
    private void initSkipUrl(String url, String type) {
        // Login URLs open sign-in only for signed-out users, after recording which host activity
        // and page to return to; signed-in users following a login URL get no navigation.
        if (url.contains("/account/login")) {
            if (!MindApplication.getInstance().isLogin()) {
                if (getActivity() instanceof TorlevoCloudClassHomeActivity) {
                    MindApplication.getInstance().setActivityBeforeLogin(TorlevoCloudClassHomeActivity.class, thisId, thisType);
                } else if (getActivity() instanceof MainActivity) {
                    MindApplication.getInstance().setActivityBeforeLogin(MainActivity.class, thisId, thisType);
                }
                SignActivityV1.startLogin(getActivity(), "login");
            }
        } else if (url.contains("/expert/answer?id=") || url.contains("/question/answer?id=")) {
            // Answer URLs are opened and the activity AppManager tracks is finished.
            UrlUtils.parseUrl(getActivity(), url);
            AppManager.getAppManager().finishActivity();
        } else {
            // Any other URL goes to UrlUtils.parseUrl to pick the screen.
            UrlUtils.parseUrl(getActivity(), url);
            // Type "2" comes from actionFromJsWithReplaceTo and finishes this screen after opening
            // the new one.
            if (type.equals("2")) {
                getActivity().finish();
            }
        }
    }

    /**
     * Sets the reply context and, when not read-only, resets the emoji controls and raises the
     * input layout.
     */
    @JavascriptInterface
    public void actionFromJsWithOpenComment(final String result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                replyComment(result, "openComment");
            }
        });
    }



    /**
     * Opens CommonActivity with the path, name, type and size fields of the JSON.
     */
    @JavascriptInterface
    public void actionFromJsWithOpenDocument(String result) {
        JSONObject jsonMap = (JSONObject) JSONValue.parse(result);
        String url = jsonMap.getAsString("path");
        // Nothing opens when path is missing or empty.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getActivity(), CommonActivity.class);
            intent.putExtra("url", jsonMap.getAsString("path"));
            intent.putExtra("name", jsonMap.getAsString("name"));
            intent.putExtra("fileType", jsonMap.getAsString("type"));
            intent.putExtra("size", jsonMap.getAsString("size"));
            getActivity().startActivity(intent);
        }

    }

    /**
     * Sets the reply context and hint without opening the input layout.
     */
    @JavascriptInterface
    public void actionFromJsWithPropComment(final String result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                replyComment(result, "propComment");
            }
        });
    }

    /**
     * The count goes to WebViewHelper.initDeleteStack, which decides how many screens to drop.
     */
    @JavascriptInterface
    public void actionFromJsWithRedirectBack(int count) {
        Log.i(TAG, "run: actionFromJsWithRedirectBack");
        WebViewHelper.initDeleteStack(count);
    }


    /**
     * Navigates without closing any screen.
     */
    @JavascriptInterface
    public void actionFromJsWithRedirectTo(String action) {
        initSkipUrl(action, "0");
    }

    /**
     * Like RedirectTo, but for non-login, non-answer URLs it finishes the hosting activity
     * afterwards.
     */
    @JavascriptInterface
    public void actionFromJsWithReplaceTo(String action) {
        initSkipUrl(action, "2");
    }

    /**
     * 存储图片至本地
     */
    @JavascriptInterface
    public void actionFromJsWithSaveImage(String result) {
        // data is either a data URL with Base64 after "base64," or a plain image URL fetched by
        // ShareHelper.returnBitMap; parsing runs on the bridge thread and saving on the UI thread.
        WebNavBean webNavBean = new MyGson().Gson(result, WebNavBean.class);
        String imgStr = "";
        String callBackStr = "";
        if (null != webNavBean) {
            imgStr = webNavBean.getData() != null ? webNavBean.getData() : "";
            callBackStr = webNavBean.getCallback() != null ? webNavBean.getCallback() : "";
        }
        // Copies are needed because the Runnable can capture only effectively final locals, and
        // the originals are reassigned above.
        String finalImgStr = imgStr;
        String finalCallBackStr = callBackStr;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isSucc = false;
                if (!TextUtils.isEmpty(finalImgStr)) {
                    Bitmap myBitmap;
                    // Only the part after the first "base64," is decoded, dropping the data-URL
                    // header.
                    if (finalImgStr.contains("data:") && finalImgStr.contains("base64,")) {
                        myBitmap = Base64Object.base64ToBitmap(finalImgStr.split("base64,")[1]);
                    } else {
                        myBitmap = ShareHelper.returnBitMap(finalImgStr);
                    }
                    String shareImagePath = PictureUtil.saveImageToLocalDCIM(getActivity(), myBitmap);
                    // PictureUtil signals failure with an empty path or its failure text; anything
                    // else counts as saved.
                    if (shareImagePath.isEmpty() || shareImagePath.equals("保存失败")) {
                        isSucc = false;
                    } else {
                        isSucc = true;
                    }
                }
                String successStr = isSucc ? "success" : "fail";
                if (!TextUtils.isEmpty(finalCallBackStr)) {
                    // The page function named by callback receives "success" or "fail"; no call is
                    // made when the page gave no callback.
                    webView.loadUrl(String.format("javascript:%s('%s')", finalCallBackStr, successStr));
                }
            }
        });

    }

    /**
     * Page session storage lives natively in CacheMap; clear, remove and set are posted to the UI
     * thread, while getItem reads on the calling thread.
     */
    @JavascriptInterface
    public void actionFromJsWithSessionStorageClear() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CacheMap.getInstance().clearAllCache();
            }
        });

    }

    /**
     * Returns whatever CacheMap holds for the key.
     */
    @JavascriptInterface
    public String actionFromJsWithSessionStorageGetItem(String key) {
        return CacheMap.getInstance().getWebMapItem(key);
    }

    /**
     * Removes one key from the shared CacheMap.
     */
    @JavascriptInterface
    public void actionFromJsWithSessionStorageRemoveItem(String key) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CacheMap.getInstance().removeWebMapItem(key);
            }
        });
    }

    /**
     * Stores the pair in the shared CacheMap, where other pages in the app can read it.
     */
    @JavascriptInterface
    public void actionFromJsWithSessionStorageSetItem(String key, String value) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CacheMap.getInstance().putWebMapItem(key, value);
            }
        });
    }

    /**
     * Turns over-scroll bounce and drag on or off together.
     */
    @JavascriptInterface
    public void actionFromJsWithSetBounces(final boolean allow) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    refreshLayout.setEnableOverScrollBounce(allow);
                    refreshLayout.setEnableOverScrollDrag(allow);
                }
            }
        });
    }
    /**
     * Re-syncs cookies for the current URL's host, as done before the first load; skipped for an
     * empty URL.
     */
    @JavascriptInterface
    public void actionFromJsWithSetClientToken(){
        if (!TextUtils.isEmpty(mCurrentUrl)) {
            WebViewHelper.synCookies(getActivity(), UrlUtils.getCookieUrl(mCurrentUrl,Url.webViewUrl));
        }
    }

    /**
     * Hides the article bottom bar if it is visible.
     */
    @JavascriptInterface
    public void actionFromJsWithSetFrameHeight() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "run: actionFromJsWithHideNav");
                if (null != bottomAticalParent && bottomAticalParent.getVisibility() == View.VISIBLE) {
                    bottomAticalParent.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Stores the share object used by every share path; btnState "show" or "hide" toggles the
     * share icon, and any other value leaves it alone.
     */
    @JavascriptInterface
    public void actionFromJsWithSetShareObject(final String result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bean = new MyGson().Gson(result, ShareBean.class);
                if (bean != null && bean.getBtnState() != null) {
                    // Constant first so a null btnState cannot throw.
                    if ("show".equals(bean.getBtnState())) {
                        ivShare.setVisibility(View.VISIBLE);
                    } else if ("hide".equals(bean.getBtnState())) {
                        ivShare.setVisibility(View.GONE);
                    }
                }
                // Message 1 makes mShareHandler preload the share thumbnail from bean's image URL.
                Message message = new Message();
                message.what = 1;
                mShareHandler.sendMessage(message);
            }
        });
    }

    /**
     * Sets the toolbar title directly, bypassing the page-type rules of initToolBarTxt.
     */
    @JavascriptInterface
    public void actionFromJsWithSetTitle(final String title) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tvTitle != null) {
                    // Titles containing "http" or "webapp.example" are blanked instead of shown.
                    if (title.contains("http") || title.contains("webapp.example")) {
                        tvTitle.setText("");
                    } else {
                        tvTitle.setText(title);
                    }
                }
            }
        });
    }

    /**
     * 根据页面类型设置标题
     */
    private void initToolBarTxt(String title, int showTag) {
        // Known page types get a fixed string resource whatever the page title says; for example,
        // type ARTICLE with title "Foo" shows the article-detail string. CHAT shows the page
        // title, and otherwise showTag 1 shows it.
        if (TextUtils.isEmpty(title) || tvTitle == null) {
            return;
        }
        // EXPERT_ARTICLE, below, is matched with contains, so any type containing that path also
        // counts as an article.
        if (thisType.equals(EXPERT) || thisType.equals(EXPERT_ANSWER)
                || thisType.equals(EXPERT_QUESTION) || thisType.equals(EXPERT_COMMENT)) {
            tvTitle.setText(R.string.answer_detail);
        } else if (thisType.equals(ARTICLE) || thisType.contains(EXPERT_ARTICLE)) {
            tvTitle.setText(R.string.articldetail);
        } else if (thisType.equals(PATTERN_NEWS_DETAILS)) {
            tvTitle.setText(R.string.newsdetail);
        } else if (thisType.equals(COLUMN_SHARE)) {
            tvTitle.setText(R.string.columnshare);
        } else if (thisType.equals(COLUMN_CLASS_SHARE)) {
            tvTitle.setText(R.string.classshare);
        } else if (thisType.equals(PATTERN_NEWS_SHARE)) {
            tvTitle.setText(R.string.newshare);
        } else if (thisType.equals(CHAT)) {
            // Chat pages show the page's own title.
            tvTitle.setText(title);
        } else if (thisType.equals(USER_DATAANALYSIS)) {
            tvTitle.setText(R.string.dataanalysis);
        } else if (thisType.equals(CIRCLE_INFO)) {
            tvTitle.setText(R.string.circle_message);
        } else if (title.contains("http") || title.contains("webapp.example")) {
            // A title containing "http" or "webapp.example" never replaces the current title text.
            if (tvTitle.getText().length() == 0) {
                tvTitle.setText("");
            }
        } else if (showTag == 1) {
            // initToolBarTxt is called only from onReceivedTitle, with showTag 1.
            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }
    }


    /**
     * Decodes a data URL or fetches the image, then shows the image share sheet.
     */
    @JavascriptInterface
    public void actionFromJsWithShareImage(String url) {
        Log.i(TAG, "run: actionFromJsWithShareImage");
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bitmap myBitmap;
                // Same data-URL test as actionFromJsWithSaveImage.
                if (url.contains("data:") && url.contains("base64,")) {
                    myBitmap = Base64Object.base64ToBitmap(url.split("base64,")[1]);
                } else {
                    myBitmap = ShareHelper.returnBitMap(url);
                }
                // A ready bitmap selects mode "2" in initBottomSharePopup.
                shareImage(myBitmap);
            }
        });

    }

    /**
     * Builds a web share card from bean and sends it to the platform named by type.
     */
    @JavascriptInterface
    public void actionFromJsWithShareTo(String type) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String toUrl = "";
                String title = "";
                String desc = "";
                String imgUrl = "";
                if (null != bean) {
                    // The link is rewritten by UrlUtils.getShareUrl; a null bean or field leaves
                    // an empty value.
                    toUrl = bean.getLink() != null ? UrlUtils.getShareUrl(bean.getLink()) : "";
                    title = bean.getTitle() != null ? bean.getTitle() : "";
                    desc = bean.getDesc() != null ? bean.getDesc() : "";
                    imgUrl = bean.getImgUrl() != null ? bean.getImgUrl() : "";
                }
                UMWeb web = new UMWeb(toUrl);
                // Without an image URL the app icon becomes the thumbnail.
                if (!TextUtils.isEmpty(imgUrl)) {
                    UMImage umImage = new UMImage(getActivity(), imgUrl);
                    web.setThumb(umImage);
                } else {
                    UMImage umImage = new UMImage(getActivity(), R.mipmap.puoke_icon);
                    web.setThumb(umImage);
                }
                web.setTitle(title);
                web.setDescription(desc);

                if (null != webView) {
                    // Nothing is shared when webView is null, since each share listener reports
                    // back to the page through it.
                    switch (type) {
                        case "weixin_circle"://朋友圈
                            ShareHelper.qqShare(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, getActivity(), web, bean, webView);
                            break;
                        case "qzone"://qq空间
                            ShareHelper.qqShare(getActivity(), SHARE_MEDIA.QZONE, getActivity(), web, bean, webView);
                            break;
                        case "sina"://微博
                            // Weibo is sent directly with title and link joined as the post text.
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).withMedia(web)
                                    .withText(title + toUrl)
                                    .setCallback(new UmMethod().getUMShareListener(getActivity(), bean, webView))
                                    .share();
                            break;
                        case "weixin_favorite"://微信收藏
                            ShareHelper.qqShare(getActivity(), SHARE_MEDIA.WEIXIN_FAVORITE, getActivity(), web, bean, webView);
                            break;
                        case "weixin"://微信
                            ShareHelper.qqShare(getActivity(), SHARE_MEDIA.WEIXIN, getActivity(), web, bean, webView);
                            break;
                        case "qq"://qq
                            ShareHelper.qqShare(getActivity(), SHARE_MEDIA.QQ, getActivity(), web, bean, webView);
                            break;
                        // Unknown platform names show a failure toast.
                        default:
                            Toast.makeText(getActivity(), "分享链接失败", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        });
    }


    /**
     * Same as actionFromJsShare.
     */
    @JavascriptInterface
    public void actionFromJsWithShowActionSheet() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean != null) {
                    share();
                }
            }
        });
    }

    /**
     * ShowNav and ShowTabBar both show the chat bottom bar; ShowNavBar shows the top toolbar
     * container.
     */
    @JavascriptInterface
    public void actionFromJsWithShowNav() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "run: actionFromJsWithShowNav");
                setTabBottomVisible(true);
            }
        });
    }

    /**
     * Shows the container holding the toolbar and reinstalls the toolbar as action bar.
     */
    @JavascriptInterface
    public void actionFromJsWithShowNavBar() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "run: actionFromJsWithShowNavBar");
                setToolbarTopVisible(true);
            }
        });
    }

    /**
     * Same effect as actionFromJsWithShowNav.
     */
    @JavascriptInterface
    public void actionFromJsWithShowTabBar() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "run: actionFromJsWithShowTabBar");
                setTabBottomVisible(true);
            }
        });
    }

    /**
     * Starts the refresh animation only when refresh is enabled.
     */
    @JavascriptInterface
    public void actionFromJsWithStartPullDownRefresh() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    // autoRefresh also fires the listener set in initListener.
                    if (refreshLayout.isEnableRefresh()) {
                        refreshLayout.autoRefresh();
                    }
                }
                // The end timer runs whether or not a refresh actually started.
                initTimer();
            }
        });
    }

    /**
     * With the default 3000, a 3-second timer is built and started, and endRefresh runs on finish.
     */
    private void initTimer() {
        // loadingTime 0 ends a running refresh at once.
        if (loadingTime == 0) {
            endRefresh();
        } else {
            initCountDownTimer(loadingTime);
        }
        // Starts the timer held in the field.
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }
    }

    /**
     * 倒计时结束后停止刷新
     */
    private void initCountDownTimer(long millisInFuture) {
        // Ticks every second, but only onFinish matters.
        mCountDownTimer = new CountDownTimer(millisInFuture, 1000L) {
            @Override
            public void onFinish() {
                endRefresh();
            }

            // No per-second update.
            @Override
            public void onTick(long millisUntilFinished) {
            }
        };
    }

    /**
     * Calls finishRefresh only while a refresh is running, so it is a no-op when idle.
     */
    private void endRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Cancels the timer first so it does not finish a later refresh, then ends the current one.
     */
    @JavascriptInterface
    public void actionFromJsWithStopPullDownRefresh() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The timer may not exist yet if no refresh has been started.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                if (refreshLayout != null) {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                }
            }
        });
    }

    /**
     * Runs the app update check on the UI thread.
     */
    @JavascriptInterface
    public void actionFromJsWithUpdateVersion() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NormalUtils normalUtils = new NormalUtils();
                // The second argument is passed as false.
                normalUtils.checkUpdate(getActivity(),
                        false);
            }
        });
    }

    /**
     * s is a JSON array of image URLs and position picks the one shown first; position must be a
     * valid index into that list.
     */
    @JavascriptInterface
    public void actionFromJsWithViewImage(String s, int position) {
        Type type = new TypeToken<List<String>>() {
        }.getType();
        Gson gson = new Gson();
        List<String> mlist = (List<String>) gson.fromJson(s, type);
        // The full list is passed so the gallery can page through every image.
        ImageGalleryActivity.startImageActivity(getActivity(), mlist.get(position), (ArrayList) mlist);
    }

    /**
     * Each baiduStat bridge method forwards its JSON and its own name to initBaiduStatService on
     * the UI thread.
     */
    @JavascriptInterface
    public void baiduStatOnEvent(final String result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initBaiduStatService(result, "baiduStatOnEvent");
            }
        });
    }

    @JavascriptInterface
    public void baiduStatOnEventDuration(final String result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initBaiduStatService(result, "baiduStatOnEventDuration");
            }
        });
    }

    @JavascriptInterface
    public void baiduStatOnEventDurationWithAttributes(final String result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initBaiduStatService(result, "baiduStatOnEventDurationWithAttributes");
            }
        });
    }

    @JavascriptInterface
    public void baiduStatOnEventEnd(final String result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initBaiduStatService(result, "baiduStatOnEventEnd");
            }
        });
    }

    @JavascriptInterface
    public void baiduStatOnEventEndWithAttributes(final String result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initBaiduStatService(result, "baiduStatOnEventEndWithAttributes");
            }
        });
    }

    @JavascriptInterface
    public void baiduStatOnEventStart(final String result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initBaiduStatService(result, "baiduStatOnEventStart");
            }
        });
    }

    @JavascriptInterface
    public void baiduStatOnEventWithAttributes(final String result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initBaiduStatService(result, "baiduStatOnEventWithAttributes");
            }
        });
    }

    @JavascriptInterface
    public void baiduStatOnPageEnd(final String result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initBaiduStatService(result, "baiduStatOnPageEnd");
            }
        });
    }

    @JavascriptInterface
    public void baiduStatOnPageStart(final String result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initBaiduStatService(result, "baiduStatOnPageStart");
            }
        });
    }

    /**
     * Missing fields become empty strings and attributes become a map from type to num; empty
     * input or a null parse result sends nothing.
     */
    private void initBaiduStatService(String result, String baiduStatName) {
        if (!TextUtils.isEmpty(result)) {
            BaiduEventBean baiduEventBean = new MyGson().Gson(result, BaiduEventBean.class);
            if (baiduEventBean != null) {
                Map<String, String> map = new HashMap<>();
                String event_id = "", label = "", page = "", duration = "";
                if (baiduEventBean.getEvent_id() != null) {
                    event_id = baiduEventBean.getEvent_id();
                }
                if (baiduEventBean.getLabel() != null) {
                    label = baiduEventBean.getLabel();
                }
                if (baiduEventBean.getPage() != null) {
                    page = baiduEventBean.getPage();
                }
                if (baiduEventBean.getDuration() != null) {
                    duration = baiduEventBean.getDuration();
                }
                // Entries without a type are skipped, and a later entry with the same type
                // overwrites an earlier one.
                if (baiduEventBean.getAttributes() != null && baiduEventBean.getAttributes().size() > 0) {
                    for (int i = 0; i < baiduEventBean.getAttributes().size(); i++) {
                        if (baiduEventBean.getAttributes().get(i).getType() != null) {
                            map.put(baiduEventBean.getAttributes().get(i).getType(), baiduEventBean.getAttributes().get(i).getNum());
                        }
                    }
                }
                // The helper receives the bridge method name as the event kind.
                if (!TextUtils.isEmpty(baiduStatName)) {
                    BaiduStatServiceEventHelper.statServiceWebView(getActivity(), baiduStatName, event_id, label, page, duration, map);
                }
            }
        }
    }

    /**
     * Only ivShare is registered with this listener, in initListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share_webview:
                if (bean != null) {
                    share();
                }
                break;
        }
    }

    //控制首页顶部搜索栏的显示与隐藏
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 shows the parent's top search bar and scrolls, 1 hides it; the parent
            // fragment must be a HomeFragment or the cast fails.
            if (msg.what == 0) {
                if (getParentFragment() != null) {
                    ((HomeFragment) getParentFragment()).setShowTopSearch(true);
                    ((HomeFragment) getParentFragment()).scrollToTop(true, 1);
                }
            } else if (msg.what == 1) {
                if (getParentFragment() != null) {
                    ((HomeFragment) getParentFragment()).setShowTopSearch(false);
                    ((HomeFragment) getParentFragment()).scrollToTop(false, 1);
                }
            }
        }
    }

    /**
     * Created with the fragment, so it is bound to the thread that constructs it.
     */
    MyHandler myHandler = new MyHandler();


    /**
     * Progress is hidden here after onCreateView showed it; actionFromJsContentLoaded also hides
     * it.
     */
    private void setWebView() {
        progressView.setVisibility(View.GONE);
        // Shared settings first, then the clients below.
        WebViewHelper.initWebSetting(webView, getActivity(), getActivity(), false);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        // The chrome client is passed so the tracker sees the same callbacks the WebView uses.
        StatService.trackWebView(getActivity(), webView, webChromeClient);
        // Enables Ping++ debug logging.
        Pingpp.enableDebugLog(true);
    }


    /**
     * Camera and photo results, payment results, file-chooser results and share SDK results all
     * arrive here, separated by request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<ImageItem> imageItems = new ArrayList<>();
        // Picker results carry ImageItems under extra_result_items when resultCode is
        // ImagePicker.RESULT_CODE_ITEMS.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        }
        switch (requestCode) {
            case SendCircleStateHelper.REQUEST_CODE_TAKE_CAMERA:
            case SendCircleStateHelper.REQUEST_CODE_TAKE_PHOTO:
                // A non-empty result replaces the whole selection.
                if (imageItems != null && imageItems.size() > 0) {
                    selImageList.clear();
                    selImageList.addAll(imageItems);
                }
                if (null != selImageList && selImageList.size() > 0) {
                    String begStr = selImageList.get(0).path;
                    // Only the first selected image is compressed and sent to the page.
                    String imagePath = new ImageMethods().compressionImage(begStr);
                    pushCamera(imagePath);
                }


                break;
            // Payment results are read only when resultCode is RESULT_OK.
            case Pingpp.REQUEST_CODE_PAYMENT:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getExtras() != null && data.getExtras().getString("pay_result") != null) {
                        String result = data.getExtras().getString("pay_result");
                        // Success is reported with the channel and order id saved in
                        // actionFromJsWithCreatePayment; fail and cancel do nothing, and every
                        // other result closes the screen.
                        if ("success".equals(result)) {
                            WebLoadUrlUtils.loadJsUrl("actionFromAppWithCreatePayment",
                                    WebLoadUrlUtils.SplicingJsContext("actionFromAppWithCreatePayment",
                                            chargChannel, chargId, ""), webView);

                        } else if ("fail".equals(result) || "cancel".equals(result)) {

                        } else if ("invalid".equals(result)) {
                            getActivity().finish();

                        } else if ("unknown".equals(result)) {
                            getActivity().finish();
                        } else {
                            getActivity().finish();
                        }
                    }
                }
                break;
            case INPUT_FILE_REQUEST_CODE: {


                // Without a pending chooser callback the result is ignored; return leaves
                // onActivityResult entirely.
                if (mFilePathCallback == null) {
                    return;
                }

                Uri[] results = null;

                // Check that the response is a good one
                if (resultCode == Activity.RESULT_OK) {
                    // A camera capture can return no data intent, so the saved capture path is
                    // used; a gallery pick returns its Uri as the data string. Cancel or no result
                    // delivers null, meaning nothing was chosen.
                    if (data == null) {
                        // If there is not data, then we may have taken a photo
                        if (mCameraPhotoPath != null) {
                            results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                        }
                    } else {
                        String dataString = data.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }

                // The callback is answered once and cleared so the next chooser request can be
                // stored.
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
            }
            break;
            default:
                // Other request codes go to UMShareAPI so the share SDK receives its own results.
                UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Landscape, entered for fullscreen video, adds the fullscreen and no-limits window flags; any
     * other orientation removes both.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Both branches change the same flags in opposite directions, so they must stay in step.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setAttributes(attrs);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setAttributes(attrs);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Unregisters and removes the bridge before destroying the WebView, so events and page calls
     * stop reaching this fragment first.
     */
    @Override
    public void onDestroy() {
        // Matches the register in onCreateView.
        EventBus.getDefault().unregister(this);
        webView.removeJavascriptInterface("mindcherish");
        webView.removeAllViewsInLayout();
        webView.removeAllViews();
        webView.clearHistory();
        webView.destroy();
        timeThread = null;
        isStop = false;
        super.onDestroy();
    }

    /**
     * Sticky subscription, so a message posted before registration is delivered on register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(TabSwitchMSG tabSwitchMSG) {
        String str = "";
        String skipType = "";
        if (tabSwitchMSG != null) {
            if (null != tabSwitchMSG.getStr()) {
                str = tabSwitchMSG.getStr();
            }
            if (null != tabSwitchMSG.getSkipType()) {
                skipType = tabSwitchMSG.getSkipType();
            }
        }
        // Only str "reload" with skipType "mainTab" triggers setReload; anything else is ignored.
        if (!TextUtils.isEmpty(str)) {
            if (str.equals("reload")) {
                if (!TextUtils.isEmpty(skipType)) {
                    if (skipType.equals("mainTab")) {
                        setReload();
                    }
                }
            }
        }
    }

    /**
     * Forwards the text to the page's actionFromAppWithReloadPage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebviewMSG msg) {
        // Skips messages whose URL tag equals this page's URL, so the sender does not receive its
        // own broadcast.
        if (!msg.getUrlType().equals(mCurrentUrl)) {
            WebLoadUrlUtils.loadJsUrl("actionFromAppWithReloadPage", msg.getStr(), webView);
        }
    }

    /**
     * Appends the message text to the chat input and moves the cursor to the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmojiMSG msg) {
        int type = msg.getType();
        if (etChat != null) {
            String content = etChat.getText().toString() + msg.getStr();
            // Type 1 runs EmojiUtils.getDeleteEmojiContent on the combined text instead of keeping
            // it.
            String newContent = type == 1 ? EmojiUtils.getDeleteEmojiContent(content) : content;
            etChat.setText(newContent);
            // The cursor goes to the end of the new text.
            etChat.setSelection(etChat.getText().toString().length());
        }
    }

    /**
     * Reloads the page only for signed-in users.
     */
    private void setReload() {
        if (MindApplication.getInstance().isLogin()) {
            if (webView != null) {
                webView.reload();
            }
        }
        // Inside MainActivity the parent must be a HomeFragment, which is asked to refresh its
        // current tab.
        if (getActivity() instanceof MainActivity) {
            ((HomeFragment) getParentFragment()).onRefreshHomeCurrentTab();
        }
    }

    /**
     * Request code 0 with the first permission granted shares a snapshot of the WebView to QQ.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 0 returns without calling super unless the share throws.
        if (requestCode == 0) {
            try {
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    ShareHelper.qqShareBitmap(ShareHelper.view2Bitmap(webView), getActivity(), SHARE_MEDIA.QQ);
                }
                // Returns after handling, so super is skipped for code 0.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Accepts the page's call and does nothing.
     */
    @JavascriptInterface
    public void actionFromJsWithTriggerSearchBar(final boolean isShow) {
    }

    /**
     * 顶部导航栏显示
     */
    private void setToolbarTopVisible(boolean isShow) {
        // Shows or hides the container holding the toolbar.
        if (llContainer != null) {
            if (isShow) {
                llContainer.setVisibility(View.VISIBLE);
            } else {
                llContainer.setVisibility(View.GONE);
            }
        }
        // Each call reinstalls the toolbar as the action bar with backOnclick, which requires an
        // AppCompatActivity host.
        if (toolbar != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(backOnclick);
        }
    }

    /**
     * 聊天室底部显示
     */
    private void setChatBottomVisible() {
        // Resets the chat input and installs the focus, touch and click listeners each time the
        // bar is toggled, then redraws the like icon and counts; it runs for hiding as well as
        // showing.
        Log.i(TAG, "setArticleBottomVisible: ");
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the text and focus drops any half-typed comment.
                etChat.setText(null);    //清空编辑框
                etChat.clearFocus();     //清除焦点
                // Reply placeholder from the page wins over the default hint.
                if (openCommentBean != null && null != openCommentBean.getPlaceholder()) {
                    etChat.setHint(openCommentBean.getPlaceholder());
                } else {
                    etChat.setHint(getResources().getString(R.string.chatroom_content_hint));
                }

                // Focus changes switch between the input row and the action buttons through
                // setEditVisible.
                etChat.setOnFocusChangeListener(onFocusListener);
                // A touch closes the emoji pager, measures the navigation bar and applies the
                // keyboard layout height; returning false lets the EditText handle the touch as
                // usual.
                etChat.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        setViewPagerVisible(false);
                        navBarHeight = SoftKeyBoardUtils.getNavigationBarHeightIfRoom(getActivity());
                        initEmojiLayout();//进入emojiLayout
                        return false;
                    }
                });

                // The bottom-bar controls share one listener that switches on view id.
                rlComment.setOnClickListener(onClickListener);
                rlGood.setOnClickListener(onClickListener);
                rlShareBottom.setOnClickListener(onClickListener);
                tvSendComment.setOnClickListener(onClickListener);
                ivEmojiShow.setOnClickListener(onClickListener);
                ivEmojiHide.setOnClickListener(onClickListener);

                // thumbStr, goodAmount and commentAmount come from the last setNavData.
                setThumbChatIcon(thumbStr);
            }
        });


    }

    /**
     * 底部表情页面逻辑处理
     */
    private void setViewPagerVisible(boolean isShow) {
        // Exactly one of the show and hide emoji icons is visible at a time, matching the pager
        // state that initEmojiLayout checks.
        if (isShow) {
            rlVpContainer.setVisibility(View.VISIBLE);
            ivEmojiShow.setVisibility(View.GONE);
            ivEmojiHide.setVisibility(View.VISIBLE);
        } else {
            rlVpContainer.setVisibility(View.GONE);
            ivEmojiHide.setVisibility(View.GONE);
            ivEmojiShow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The emoji pager is built once, on the first show of the chat bar.
     */
    private boolean isCreateEmoji = false;

    /**
     * 进入底部Bar显示
     *
     * @param isShow 是否显示
     */
    private void setTabBottomVisible(boolean isShow) {
        // Does nothing before the bottom container has been injected.
        if (null != llBottomChatRoomContainer) {
            if (isShow) {
                llBottomChatRoomContainer.setVisibility(View.VISIBLE);
                // Builds the emoji pages lazily on first show.
                if (!isCreateEmoji) {
                    WebViewHelper.initEmojeViewPager(getActivity(), vp, pointView);
                    isCreateEmoji = true;
                }

            } else {
                llBottomChatRoomContainer.setVisibility(View.GONE);
            }
            // Reapplies input state and listeners for both show and hide.
            setChatBottomVisible();
        }
    }

    /**
     * 点赞赋值
     */
    private void setThumbChatIcon(String status) {
        // GOOD picks the filled icon; thumbStr starts empty, so the default icon shows until the
        // page sends my_score.
        Drawable drawable;
        if (status.equals(GOOD)) {
            drawable = getResources().getDrawable(R.mipmap.qa_good);
        } else {
            drawable = getResources().getDrawable(R.mipmap.qa_good_def);
        }
        ivGood.setImageDrawable(drawable);
        // Counts above zero show the badge; zero leaves it invisible but still holding its space.
        if (goodAmount > 0) {
            tvGoodMsg.setVisibility(View.VISIBLE);
        } else {
            tvGoodMsg.setVisibility(View.INVISIBLE);
        }
        if (commentAmount > 0) {
            tvCommentMsg.setVisibility(View.VISIBLE);
        } else {
            tvCommentMsg.setVisibility(View.INVISIBLE);
        }
        // Nonzero counts are formatted by NormalUtils.getStringNumber; zero becomes empty text.
        tvGoodMsg.setText(goodAmount == 0 ? "" : NormalUtils.getStringNumber(goodAmount));

        tvCommentMsg.setText(commentAmount == 0 ? "" : NormalUtils.getStringNumber(commentAmount));
    }

    /**
     * 保存评论数据
     */
    private void setOpenCommentData(String result) {
        // A null parse result clears the reply context.
        MyGson gson = new MyGson();
        openCommentBean = gson.Gson(result, OpenCommentBean.class);
    }

    /**
     * 回复评论赋值
     */
    private void replyComment(String result, String commentTag) {
        // Does nothing before the input is injected.
        if (null != etChat) {
            setOpenCommentData(result);
            if (openCommentBean != null && null != openCommentBean.getPlaceholder()) {
                etChat.setHint(openCommentBean.getPlaceholder());

            } else {
                etChat.setHint(getResources().getString(R.string.chatroom_content_hint));

            }
            // A read-only context disables the input and, when the page has given a callback name,
            // tells it comment_readonly.
            if (openCommentBean != null && openCommentBean.isReadonly()) {
                etChat.setEnabled(false);
                if (!TextUtils.isEmpty(navCallBack)) {
                    WebLoadUrlUtils.loadJsUrl("actionFromAppWithPropComment",
                            WebLoadUrlUtils.SplicingJsContext("actionFromAppWithPropComment", "", "", "comment_readonly"), webView);
                }
            } else {
                etChat.setEnabled(true);
                // Only openComment resets the emoji controls and raises the keyboard layout;
                // propComment just updates the hint and enabled state.
                if ("openComment".equals(commentTag)) {
                    ivEmojiShow.setVisibility(View.VISIBLE);
                    ivEmojiHide.setVisibility(View.GONE);
                    rlVpContainer.setVisibility(View.GONE);   //隐藏表情容器父布局
                    navBarHeight = SoftKeyBoardUtils.getNavigationBarHeightIfRoom(getActivity());
                    setViewPagerVisible(false);
                    initEmojiLayout();//进入emojiLayout
                }
            }
        }

    }

    /**
     * 切换键盘模式
     */
    private void setEditVisible(boolean hasFocus) {
        // With focus, the action buttons give way to the input row and the bar grows to
        // navBarHeight + 208; without focus the buttons return, the hint resets and the bar
        // shrinks to 56 * 2 + navBarHeight / 2.
        RelativeLayout.LayoutParams lpBottomParent = (RelativeLayout.LayoutParams) llBottomChatRoomContainer.getLayoutParams();
        if (hasFocus) {
            //有焦点时
            llEmojiContainer.setVisibility(View.VISIBLE);
            rlComment.setVisibility(View.GONE);    //隐藏下面三个按钮
            rlGood.setVisibility(View.GONE);    //隐藏下面三个按钮
            rlShareBottom.setVisibility(View.GONE);    //隐藏下面三个按钮
            // Example with navBarHeight 96: 96 + 208 = 304 pixels, as LayoutParams heights are
            // pixels.
            lpBottomParent.height = navBarHeight + 208;     //设置高度
            NormalUtils.showKeyboard(etChat);
        } else {
            //焦点切换
            etChat.setHint(getResources().getString(R.string.chatroom_content_hint));
            llEmojiContainer.setVisibility(View.GONE);
            rlComment.setVisibility(View.VISIBLE);
            rlGood.setVisibility(View.VISIBLE);
            rlShareBottom.setVisibility(View.VISIBLE);
            ivEmojiShow.setVisibility(View.VISIBLE);    //显示键盘按钮
            ivEmojiHide.setVisibility(View.GONE);    //影藏表情按钮
            // Example with navBarHeight 96: 112 + 48 = 160 pixels.
            lpBottomParent.height = 56 * 2 + navBarHeight / 2;
            NormalUtils.HideKeyboard(etChat);
        }
        // The changed params must be set back for the new height to apply.
        llBottomChatRoomContainer.setLayoutParams(lpBottomParent);
    }

    /**
     * Measured by SoftKeyBoardUtils on touch or openComment; it stays 0 until then, so earlier
     * layouts use the bare constants.
     */
    private int navBarHeight = 0;

    /**
     * 底部输入框已获取焦点
     */
    private View.OnFocusChangeListener onFocusListener = new View.OnFocusChangeListener() {
        // Every focus gain or loss re-runs the full layout switch.
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            setEditVisible(hasFocus);
        }
    };

    /**
     * 表情进入主页面
     */
    private void initEmojiLayout() {
        // Keyboard mode (show icon visible, pager hidden) sets navBarHeight + 208 and opens the
        // soft input; emoji mode (hide icon and pager visible) sets (navBarHeight + 284) * 2, e.g.
        // 760 for navBarHeight 96.
        llEmojiContainer.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lpBottomParent = (RelativeLayout.LayoutParams) llBottomChatRoomContainer.getLayoutParams();
        // The emoji toggle icons and pager must be set before this call, since their visibility
        // picks the mode.
        if (ivEmojiShow.getVisibility() == View.VISIBLE && rlVpContainer.getVisibility() == View.GONE) {
            lpBottomParent.height = (navBarHeight + 208);     //设置高度
            WebViewHelper.showSoftInputFromWindow(etChat, getActivity());
        } else if (ivEmojiHide.getVisibility() == View.VISIBLE && rlVpContainer.getVisibility() == View.VISIBLE) {
            // Any other combination keeps the current height.
            lpBottomParent.height = (navBarHeight + 284) * 2;
        }
        // Writes back the params so the chosen height takes effect.
        llBottomChatRoomContainer.setLayoutParams(lpBottomParent);
    }

    /**
     * 切换onClickListener监听
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        // Emoji toggles, share, comment, like and send from the chat bar all come through here.
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_emoji_hide:       //关闭emoji
                    // DoubleClickUtils drops fast repeated taps so the pager does not flip twice.
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        setViewPagerVisible(false);
                        initEmojiLayout();      //定制viewPager高度
                    }

                    break;
                case R.id.iv_emoji_show:       //顯示emoji
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        // The keyboard is closed before the pager is shown.
                        if (NormalUtils.isKeyBoardShowing(etChat)) {
                            NormalUtils.HideKeyboard(etChat);   //当软键盘存在时,要强制隐藏软键盘
                        }
                        setViewPagerVisible(true);
                        initEmojiLayout();//定制viewPager高度
                    }

                    break;
                case R.id.rl_share_bottom_web:   //分享
                    // Share works only after the page set a share object.
                    if (bean != null) {
                        share();
                    }
                    break;
                case R.id.rl_tocomm_chatroom:    //跳至评论列表
                    // Comment, like and send require sign-in; signed-out users are sent to the
                    // login screen instead.
                    if (!MindApplication.getInstance().isLogin()) {
                        SignActivityV1.startLogin(getActivity(), "login");
                        return;
                    }
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        // A read-only reply context ignores the comment tap.
                        if (openCommentBean != null && openCommentBean.isReadonly()) {

                        } else {
                            initScrollToComment();
                        }
                    }

                    break;
                case R.id.rl_togood_chatroom:    //点赞
                    if (!MindApplication.getInstance().isLogin()) {
                        SignActivityV1.startLogin(getActivity(), "login");
                        return;
                    }
                    // A tap toggles: when already liked an empty status is sent, otherwise GOOD;
                    // thumbStr changes only when the page sends new nav data.
                    if (thumbStr.equals(GOOD)) {
                        initUpdateGood("");
                    } else {
                        initUpdateGood(GOOD);
                    }

                    break;
                case R.id.tv_send_comment:       //立即评论
                    if (!MindApplication.getInstance().isLogin()) {
                        SignActivityV1.startLogin(getActivity(), "login");
                        return;
                    }
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        // Reply ids from the stored context travel with the text, with missing ids
                        // sent as empty strings.
                        if (openCommentBean != null) {
                            initUpdateComment(etChat.getText() + "",
                                    openCommentBean.getPid() == null ? "" : openCommentBean.getPid(),
                                    openCommentBean.getTid() == null ? "" : openCommentBean.getTid());
                        } else {
                            initUpdateComment(etChat.getText() + "", "", "");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 通知网页跳转到评论
     */
    private void initScrollToComment() {
        // Bar actions reach the page through actionFromAppWithTabBarHandler and are sent only
        // after setNavData has stored a callback name.
        if (!TextUtils.isEmpty(navCallBack)) {
            WebLoadUrlUtils.loadJsUrl("actionFromAppWithTabBarHandler",
                    WebLoadUrlUtils.SplicingJsContext("actionFromAppWithTabBarHandler",
                            "", "", "comment_click"), webView);
        }

    }

    /**
     * 更新点赞状态
     */
    private void initUpdateGood(String status) {
        // The status is lowercased before sending.
        if (!TextUtils.isEmpty(navCallBack)) {
            WebLoadUrlUtils.loadJsUrl("actionFromAppWithTabBarHandler",
                    WebLoadUrlUtils.SplicingJsContext("actionFromAppWithTabBarHandler",
                            status.toLowerCase(), "", "good_click"), webView);
        }

    }

    /**
     * Page callback name from setNavData; while empty, the tab-bar messages are not sent.
     */
    private String navCallBack;

    /**
     * 立即评论
     */
    private void initUpdateComment(String contentStr, String pidStr, String tid) {
        // Sends reply ids, the current comment count and the text prepared by
        // WebViewHelper.setWebComment.
        if (!TextUtils.isEmpty(navCallBack)) {
            WebLoadUrlUtils.loadJsUrl("actionFromAppWithTabBarHandler",
                    WebLoadUrlUtils.SplicingJsContext("actionFromAppWithTabBarHandler",
                            pidStr, tid, String.valueOf(commentAmount), WebViewHelper.setWebComment(contentStr), "comment_add"), webView);
        }
        // Clearing the context makes the next send carry empty reply ids.
        openCommentBean = null;
    }

    //toolbar返回按钮
    private View.OnClickListener backOnclick = new View.OnClickListener() {
        // Hides the keyboard first so it does not stay open over the next screen.
        @Override
        public void onClick(View view) {
            if (NormalUtils.isKeyBoardShowing(etChat)) {
                NormalUtils.HideKeyboard(etChat);   //当软键盘存在时,要强制隐藏软键盘
            }
            // Signed-in users go through AppManager.finishOtherActivity3(1); signed-out users just
            // finish the activity.
            if (MindApplication.getInstance().isLogin()) {
                AppManager.getAppManager().finishOtherActivity3(1);
            } else {
                getActivity().finish();
            }
        }
    };
    /**
     * Handler created with the fragment, so it runs on the thread that constructs it.
     */
    Handler mShareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 comes from actionFromJsWithSetShareObject.
            switch (msg.what) {
                case 1:
                    setShareImgBitmap();
                    break;
            }
        }
    };

    /**
     * 分享图片bitmap
     */
    private Bitmap shareImgBitmap;

    /**
     * 赋值分享图片的bitmap
     */
    private void setShareImgBitmap() {
        // Loads bean's image into shareImgBitmap through Glide; the field changes only when Glide
        // delivers, and share() passes whatever it holds at that moment.
        String imgStr = "";
        if (bean != null && bean.getImgUrl() != null) {
            imgStr = bean.getImgUrl();
        }
        // Nothing is loaded when bean has no image URL.
        try {
            if (!TextUtils.isEmpty(imgStr)) {
                Glide.with(getActivity())
                        .asBitmap()
                        .load(imgStr)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Glide calls this on the main thread with the decoded bitmap.
                                shareImgBitmap = resource;
                            }
                        });
            }
        } catch (Exception e) {

            shareImgBitmap = null;
        }
    }

    /**
     * Needs storage permission; once granted, the sheet opens with the preloaded thumbnail.
     */
    private void share() {
        XXPermissionsHelper.requestPermission(getActivity(), new OnPermissionCallbacks() {
            @Override
            public void onGranted() {
                // A null first argument selects the bean-based mode.
                initBottomSharePopup(null, shareImgBitmap);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 分享视频h5
     */
    private void initBottomSharePopup(Bitmap bitmap, Bitmap imageBit) {
        // Mode "1" shares the page's bean with the button list and thumbnail; mode "2" shares a
        // ready bitmap with no bean.
        if (bitmap == null) {
            // A new popup is built only when none exists or the old one is closed, otherwise the
            // showing one is reused.
            if (sharePopupWindow == null || (sharePopupWindow != null && !sharePopupWindow.isShowing())) {
                sharePopupWindow = new CustomBottomSharePopupWindow("1", null, imageBit, getActivity(), bean, shareButtonList, webView);
            }
        } else {
            // Same reuse rule for the bitmap mode.
            if (sharePopupWindow == null || (sharePopupWindow != null && !sharePopupWindow.isShowing())) {
                sharePopupWindow = new CustomBottomSharePopupWindow("2", bitmap, null, getActivity(), null, null, webView);
            }
        }
        //设置布局是否相应软件盘
        sharePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //显示PopupWindow
        sharePopupWindow.showAtLocation(activity_web_detail, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Image-only share path used by actionFromJsWithShareImage.
     */
    private void shareImage(Bitmap bitmap) {
        initBottomSharePopup(bitmap, null);
    }

    /**
     * Dismisses only a showing popup.
     */
    private void unShare() {
        if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
            sharePopupWindow.dismiss();
        }
    }

    /**
     * The last popup built, reused by initBottomSharePopup and dismissed by unShare.
     */
    private CustomBottomSharePopupWindow sharePopupWindow;
    /**
     * Share object set by actionFromJsWithSetShareObject; many share paths do nothing while it is
     * null.
     */
    private ShareBean bean;

    /**
     * Returns true only when the URL contains "webapp.example" and also one of the listed paths,
     * matched by substring.
     */
    public static boolean isSkipSwitchTab(String jumpUrl) {
        // Without the "webapp.example" marker the path list is not consulted.
        if (jumpUrl.contains("webapp.example")) {
            if (jumpUrl.contains("/feed/attention") ||//关注
                    jumpUrl.contains("/feed/recommend") || //推荐
                    jumpUrl.contains("/article/list") || //文章
                    jumpUrl.contains("/news/list") || //快讯
                    jumpUrl.contains("/feed/classify") ||  //话题
                    jumpUrl.contains("/expert/index") ||   //智答
                    jumpUrl.contains("/question/list") ||  //问答
                    jumpUrl.contains("/expert/list") ||    //专家
                    jumpUrl.contains("/torch/list") ||     //火焰
                    jumpUrl.contains("/fine/list") ||      //精选
                    jumpUrl.contains("/expert/question") || //提问
                    jumpUrl.contains("/circle/my") ||       //加入
                    jumpUrl.contains("/circle/index") ||    //发现
                    jumpUrl.contains("/circle/list") ||     //列表
                    jumpUrl.contains("/user/my")            //我的
            ) {
                // For example, a URL containing both "webapp.example" and "/circle/my" returns
                // true, while one with "/circle/content" returns false.
                return true;
            }
        }
        return false;
    }
}
