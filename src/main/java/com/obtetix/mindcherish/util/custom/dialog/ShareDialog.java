/*
 * A bottom-anchored share sheet with two horizontal rows: social platforms on top, shared through
 * Umeng's ShareAction or ShareHelper, and below either a save-image or copy-link entry followed by
 * buttons supplied by a web page, which are fired by running JavaScript in the WebView. One
 * constructor serves web content (ShareBean, button list, WebView, bitmap) and the other serves a
 * user profile (MyInfoData). onCreate builds the views, derives the share link, title, description
 * and images into fields, fills both item lists, sizes the grids, binds the adapters, then
 * attaches click handlers that read those fields. getUserInfo separately fetches the username and
 * posts a Weibo share that includes it.
 */
package com.obtetix.mindcherish.util.custom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SizeUtils;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.webview.WebBottomShareButtonBean;
import com.obtetix.mindcherish.adapter.GridViewShareAdapter;
import com.obtetix.mindcherish.adapter.GridViewShareAdapter2;
import com.obtetix.mindcherish.adapter.helper.ShareHelper;
import com.obtetix.mindcherish.adapter.helper.WebShareButtonUtils;
import com.obtetix.mindcherish.bean.MyInfoBean;
import com.obtetix.mindcherish.bean.ShareBean;
import com.obtetix.mindcherish.bean.ShareIconBean;
import com.obtetix.mindcherish.bean.data.ConfigData;
import com.obtetix.mindcherish.bean.data.MyInfoData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.umen.UmMethod;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享弹出框选择器
 */

public class ShareDialog extends Dialog implements View.OnClickListener {

    private TextView tvCancel;

    private GridView gridView1;
    private GridView gridView2;

    /**
     * Hold the two grids; scrollView2 swallows its touches in initView.
     */
    private  HorizontalScrollView scrollView1;
    private  HorizontalScrollView scrollView2;

    private GridViewShareAdapter adapter;
    private GridViewShareAdapter2 adapter2;

    /**
     * Notified with confirm=false when cancel is tapped, if set.
     */
    private OnChooseListener listener;
    /**
     * Platform entries, filled once in initData; its size sets the column count and width of both
     * grids in setUpWindow.
     */
    private List<ShareIconBean> list = new ArrayList<>();
    /**
     * Bottom-row entries. Index 0 is always the built-in save-image or copy-link entry, and web
     * buttons follow from index 1, which the gridView2 click handler depends on.
     */
    private List<WebBottomShareButtonBean> list2 = new ArrayList<>();

    /**
     * Share payload filled by initData. The empty defaults keep unset fields non-null when they
     * are concatenated into the Weibo text.
     */
    private String articleUrl = "";
    private String title = "";
    private String description = "";
    private String imageIcon = "";

    /**
     * "2" makes the first bottom entry save the bitmap instead of copying the link; the profile
     * constructor leaves it at "1".
     */
    private String tag = "1";

    /**
     * The web constructor leaves this at "user", so the profile branch of initData depends only on
     * shareBeanData being null.
     */
    private String userTag = "user";
    /**
     * Drawable resource id used as the thumbnail for profile shares instead of the imageIcon URL.
     */
    private int imageIcon2;

    /**
     * Parallel arrays: the same index pairs a label with its icon, and initData maps each index to
     * one SHARE_MEDIA.
     */
    String[] title1 = {"微信", "微信朋友圈", "新浪微博", "QQ", "QQ空间", "微信收藏"};
    Integer[] icon1 = {R.mipmap.share_wechat, R.mipmap.share_wechat_circle, R.mipmap.share_sina,
            R.mipmap.share_qq, R.mipmap.share_qq_zone, R.mipmap.share_wechat_favorite};

    /**
     * Image URL used only for Weibo shares, taken from ShareBean's second image.
     */
    private String weiboImg = "";
    private String userName = "";
    /**
     * Read from the application config only when Weibo is tapped, so getUserInfo sees it empty
     * unless that happened first.
     */
    private String appUrl = "";


    /**
     * Image saved by the first bottom entry when tag is "2".
     */
    private Bitmap bitmap;

    private Context mContext;

    private MyInfoData data;

    private ShareBean shareBeanData;
    private List<WebBottomShareButtonBean> shareButtonList;
    /**
     * Web buttons whose icon matches a default icon, keyed "webview_btn_" + id; filled in
     * initData.
     */
    private Map<String, WebBottomShareButtonBean> shareBtns;
    /**
     * Null in the profile constructor. When present, it is passed to the share callbacks and runs
     * the JavaScript for web buttons.
     */
    private WebView webView;


    /**
     * Web-content variant. userTag keeps "user" and data stays null, so initData takes the
     * ShareBean branch whenever shareBean is non-null. context must be an Activity, because later
     * code casts it.
     */
    public ShareDialog(String tag, Bitmap bitmap, Context context, ShareBean shareBean, List<WebBottomShareButtonBean> shareButtonList, WebView webView) {
        super(context, R.style.ShareCommonDialog);
        this.tag = tag;
        this.bitmap = bitmap;
        this.mContext = context;
        this.shareBeanData = shareBean;
        this.shareButtonList = shareButtonList;
        this.webView = webView;
    }


    /**
     * Profile variant. shareBeanData, shareButtonList and webView stay null and tag stays "1", so
     * the bottom row holds only copy link.
     */
    public ShareDialog(String userTag, Context context, MyInfoData data) {
        super(context, R.style.ShareCommonDialog);
        this.userTag = userTag;
        this.mContext = context;
        this.data = data;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen width with the height wrapping content; setUpWindow then pins the window to
        // the bottom.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.dialog_share);
        setCanceledOnTouchOutside(true);

        // Order matters: views must exist before listeners attach, and initData must fill list and
        // list2 before setUpWindow reads list.size() and the adapters bind them.
        initView();
        initData();
        setUpWindow();
        setGridViewAdapter();
        initListener();

    }

    /**
     * Copies non-null ShareBean fields, or builds a profile link and title from MyInfoData, then
     * fills both item lists. If both shareBeanData and data are null, the payload fields stay
     * empty.
     */
    private void initData() {
        if (shareBeanData != null) {
            if (shareBeanData.getLink() != null) {
                // The raw link goes through UrlUtils.getShareUrl before use.
                articleUrl = UrlUtils.getShareUrl(shareBeanData.getLink());

            }
            if (shareBeanData.getTitle() != null) {
                title = shareBeanData.getTitle();
            }
            if (shareBeanData.getDesc() != null) {
                description = shareBeanData.getDesc();
            }
            if (shareBeanData.getImgUrl() != null) {
                imageIcon = shareBeanData.getImgUrl();
            }
            if (shareBeanData.getUserName() != null) {
                userName = shareBeanData.getUserName();
            }
            if (shareBeanData.getImgUrl2() != null) {
                weiboImg = shareBeanData.getImgUrl2();
            }
        } else if (userTag.equals("user")) {
            //获取数据

            if (data != null) {
                String userId = "";
                String is_expert = "";
                String nickname = "";
                String company = "";
                String position = "";
                if (data.getId() != null) {
                    userId = data.getId();
                }
                articleUrl = "https://" + Url.shareUrl + "/user/" + userId + "?sharefrom=android";

                if (MindApplication.getInstance().isLogin()) {
                    articleUrl += "&shareby=" + MindApplication.getInstance().getUserid();
                }
                if (data.getIs_expert() != null) {
                    is_expert = data.getIs_expert();
                }
                if (data.getNickname() != null) {
                    nickname = data.getNickname();
                }
                if (data.getCompany() != null) {
                    company = data.getCompany();
                }
                if (data.getPosition() != null) {
                    position = data.getPosition();
                }
                // For experts, company and position are joined with no separator. For example,
                // "Ann", "X" and "CEO" give "Ann |  XCEO " followed by the share_user_name string.
                title = nickname + " 在「PUOKE」的主页";
                if (!TextUtils.isEmpty(is_expert) && is_expert.equals("1")) {
                    //专家
                    title = nickname + " |  " + company + position + " " + mContext.getString(R.string.share_user_name);
                }
                if (data.getDescription() != null) {
                    description = data.getDescription();
                }
                imageIcon2 = R.mipmap.puoke_icon;


            }


        }

        // Six entries in a fixed order; entry k uses icon1[k] and title1[k].
        list.add(new ShareIconBean(icon1[0], title1[0], SHARE_MEDIA.WEIXIN));
        list.add(new ShareIconBean(icon1[1], title1[1], SHARE_MEDIA.WEIXIN_CIRCLE));
        list.add(new ShareIconBean(icon1[2], title1[2], SHARE_MEDIA.SINA));
        list.add(new ShareIconBean(icon1[3], title1[3], SHARE_MEDIA.QQ));
        list.add(new ShareIconBean(icon1[4], title1[4], SHARE_MEDIA.QZONE));
        list.add(new ShareIconBean(icon1[5], title1[5], SHARE_MEDIA.WEIXIN_FAVORITE));

        shareBtns = new HashMap<>();
        // The fixed first bottom entry: "2" gives save image with default icon 3, anything else
        // gives copy link with default icon 6.
        if (tag.equals("2")) {
            list2.add(new WebBottomShareButtonBean("保存图片", WebShareButtonUtils.shareBtnDefaultIconArr[3]));//保存到本地相册
        } else {
            list2.add(new WebBottomShareButtonBean("复制链接", WebShareButtonUtils.shareBtnDefaultIconArr[6]));
        }
        // Web buttons are appended after it, so shareButtonList index k lands at list2 index k+1.
        if (shareButtonList != null && shareButtonList.size() > 0) {
            for (int i = 0; i < shareButtonList.size(); i++) {
                list2.add(shareButtonList.get(i));
                WebBottomShareButtonBean btnBean = shareButtonList.get(i);
                // The test looks for the icon string anywhere in the bracketed, comma-joined text
                // of the default icon array.
                if (Arrays.toString(WebShareButtonUtils.shareBtnDefaultIconArr).contains(btnBean.getIcon())) {
                    shareBtns.put("webview_btn_" + btnBean.getId(), btnBean);
                }
            }
        }
    }

    private void initListener() {
        tvCancel.setOnClickListener(this);

        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A fresh UMWeb is built on each tap from the current fields, so values changed by
                // an earlier Weibo tap carry over.
                ShareIconBean item = (ShareIconBean) adapter.getItem(i);
                UMWeb web = new UMWeb(articleUrl);
                // Profile shares use the local resource thumbnail; all others use the imageIcon
                // URL.
                if (userTag.equals("user") && data != null) {
                    web.setThumb(new UMImage(mContext, imageIcon2));
                } else {
                    web.setThumb(new UMImage(mContext, imageIcon));
                }
                web.setTitle(title);
                web.setDescription(description);

                switch (item.getType()) {
                    case WEIXIN:
                        // With a WebView, the longer overload also receives shareBeanData and
                        // webView; the WeChat, Moments, favorites, QQ and QZone cases all follow
                        // this split.
                        if (webView != null) {
                            ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.WEIXIN, (Activity) mContext, web, shareBeanData, webView);//借用qqshare

                        } else {
                            ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.WEIXIN, (Activity) mContext, web);//借用qqshare
                        }
                        break;
                    case WEIXIN_CIRCLE:
                        if (webView != null) {
                            ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.WEIXIN_CIRCLE, (Activity) mContext, web, shareBeanData, webView);//借用qqshare

                        } else {
                            ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.WEIXIN_CIRCLE, (Activity) mContext, web);//借用qqshare
                        }
                        break;
                    case WEIXIN_FAVORITE:
                        if (webView != null) {
                            ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.WEIXIN_FAVORITE, (Activity) mContext, web, shareBeanData, webView);//借用qqshare
                        } else {
                            ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.WEIXIN_FAVORITE, (Activity) mContext, web);//借用qqshare
                        }

                        break;
                    // Weibo gets text plus an image rather than a web card, so the link is
                    // embedded in the text and appUrl is refreshed from config first.
                    case SINA:
                        ConfigData configData = MindApplication.getInstance().getConfigData();
                        if (configData != null) {
                            appUrl = configData.getApp_url();
                        }
                        if (webView != null) {
                            // title + articleUrl + ( 更多 userName 的内容尽在 @PUOKE App 立刻下载：appUrl )
                            if (!TextUtils.isEmpty(userName)) {
                                //用户名不能为空
                                title = title + " " + articleUrl + " (更多 " + userName + " 的内容尽在 @PUOKE App 立刻下载：" + appUrl + " )";
                            } else {
                                // For example, title "T", link "U" and appUrl "A" give "T U
                                // (更多内容尽在 @PUOKE App 立刻下载：A )"; with userName "N", the "更多 N 的内容"
                                // form is used. The result overwrites the title field.
                                title = title + " " + articleUrl + " (更多内容尽在 @PUOKE App 立刻下载：" + appUrl + " )";
                            }
                            // Weibo uses weiboImg rather than imageIcon.
                            UMImage thumb = new UMImage(mContext, weiboImg);
                            new ShareAction((Activity) mContext)
                                    .setPlatform(SHARE_MEDIA.SINA)
                                    .withMedia(thumb)
                                    .withText(title)
                                    .setCallback(new UmMethod().getUMShareListener(mContext, shareBeanData, webView)).share();

                        } else {


                            // userName is only filled from shareBeanData, so a non-empty userName
                            // means shareBeanData is non-null before getType is read.
                            if (!TextUtils.isEmpty(userName)) {
                                //用户名不能为空，type == 'live' 时不带用户名
                                if ("live".equals(shareBeanData.getType())) {
                                    title = title + " " + articleUrl + " (更多内容尽在 @PUOKE App 立刻下载：" + appUrl + " )";
                                } else {
                                    title = title + " " + articleUrl + " (更多 " + userName + " 的内容尽在 @PUOKE App 立刻下载：" + appUrl + " )";
                                }

                            } else {
                                title = title + " " + articleUrl + " (更多内容尽在 @PUOKE App 立刻下载：" + appUrl + " )";
                            }
                            UMImage thumb = new UMImage(mContext, weiboImg);

                            new ShareAction((Activity) mContext)
                                    .setPlatform(SHARE_MEDIA.SINA)
                                    .withMedia(thumb)
                                    .withText(title)
                                    .setCallback(new UmMethod().getUMShareListener(mContext, shareBeanData, null)).share();


                        }


                        break;
                    case QQ:
                        if (webView != null) {
                            ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.QQ, (Activity) mContext, web, shareBeanData, webView);
                        } else {
                            ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.QQ, (Activity) mContext, web);
                        }


                        break;
                    case QZONE:
                        if (webView != null) {
                            ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.QZONE, (Activity) mContext, web, shareBeanData, webView);
                        } else {
                            ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.QZONE, (Activity) mContext, web);
                        }

                        break;
                    default:
                        break;


                }
                // The sheet closes after any platform tap, including unmatched types.
                if (ShareDialog.this.isShowing()) {
                    ShareDialog.this.dismiss();
                }

            }
        });

        // 下部
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the built-in entry; anything later is a web-page button.
                if (i == 0) {
                    if (tag.equals("2")) {
                        if (webView != null) {
                            // Without a WebView, saving does nothing and the sheet just closes.
                            ShareHelper.requestSavePicturePermissions(bitmap, (Activity)
                                    mContext, webView);
                        }
                    } else {
                        //复制链接
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

                        if (cmb != null) {
                            // Copies articleUrl, which for profiles includes any shareby
                            // parameter.
                            cmb.setText(articleUrl);
                            Toast.makeText(mContext, "链接已复制成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "链接复制失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    // With callback "onShare" and id 5, this runs "javascript:onShare(5)". The
                    // profile variant only ever has one bottom entry, so it never reaches this
                    // branch with a null WebView.
                    webView.loadUrl("javascript:" + list2.get(i).getCallback() + "(" + list2.get(i).getId() + ")");
                }
                if (ShareDialog.this.isShowing()) {
                    ShareDialog.this.dismiss();
                }

            }
        });
    }


    private void initView() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        gridView1 = (GridView) findViewById(R.id.gridView1_share);
        gridView2 = (GridView) findViewById(R.id.gridView2_share);
        scrollView1 = findViewById(R.id.scrollView_container1);
        scrollView2 = findViewById(R.id.scrollView_container2);


        // Returning true claims every touch event handed to this listener, so those events aren't
        // processed as drag scrolling of the bottom row.
        scrollView2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return true;
            }
        });
    }

    private void setGridViewAdapter() {
        adapter = new GridViewShareAdapter(mContext);
        adapter.setList(list);
        gridView1.setAdapter(adapter);

        adapter2 = new GridViewShareAdapter2(mContext);
        adapter2.setList(list2);
        gridView2.setAdapter(adapter2);
    }

    /**
     * Pins the window to the bottom and sizes both grids as single rows with one column per
     * platform entry.
     */
    private void setUpWindow() {
        int num = list.size();

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;

        getWindow().setAttributes(layoutParams);

        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Casting mContext to Activity requires an Activity context, or this throws
        // ClassCastException.
        float density = dm.density;
        // 80dp in pixels, used as the column width. At density 3 that is 240px per column, inside
        // a grid 6 × 110 × 3 = 1980px wide and 80dp tall.
        int height = (int) (80 * density);   //80-->热点控件的宽高
        //control width dp
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams((int) (num * 110 * density),
                SizeUtils.dp2px(80f));

        // Both grids share one LayoutParams object and the platform count, so the bottom grid gets
        // six columns whatever list2 holds.
        gridView1.setLayoutParams(params);
        gridView1.setColumnWidth(height);
        // The spacing is 10 raw pixels, not dp.
        gridView1.setHorizontalSpacing(10);
        gridView1.setStretchMode(GridView.NO_STRETCH);
        gridView1.setNumColumns(num);

        gridView2.setLayoutParams(params);
        gridView2.setColumnWidth(height);
        gridView2.setHorizontalSpacing(10);
        gridView2.setStretchMode(GridView.NO_STRETCH);
        gridView2.setNumColumns(num);
    }


    /**
     * Only the cancel text is handled: the listener hears confirm=false before the dialog closes.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                this.dismiss();
                break;
        }
    }


    public interface OnChooseListener {
        void onClick(Dialog dialog, boolean confirm);
    }


    /**
     * GETs the current user with mode=index. On a network error it shares to Weibo without a
     * username. On a response with code 0 it stores the username app-wide and shares with it. A
     * nonzero code or a parse exception posts nothing. Both shares use imageIcon rather than
     * weiboImg.
     */
    public void getUserInfo() {
        String url = Url.logURL + "/v1/user/get" + Url.getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("mode", "index");
        Myxhttp myxhttp = new Myxhttp();

        myxhttp.Get(url, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                //创建ShareAction分享
                String newTitle = title + " " + articleUrl + " (更多内容尽在 @PUOKE App 立刻下载：" + appUrl + " )";


                UMImage thumb = new UMImage(mContext, imageIcon);

                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(thumb)
                        .withText(newTitle)
                        .setCallback(new UmMethod().getUMShareListener(mContext, shareBeanData, null)).share();

            }

            @Override
            public void onFinished() {
                super.onFinished();

            }

            @Override
            public void onSuccess(String res) {
                super.onSuccess(res);


                try {
                    MyInfoBean myInfoBean = new MyGson().Gson(res, MyInfoBean.class);
                    if (myInfoBean.getCode() == 0) {
                        MindApplication.getInstance().setUserName(myInfoBean.getData().getUsername());

                        // Also overwrites the field, so later Weibo taps in this dialog use the
                        // fetched name.
                        userName = myInfoBean.getData().getUsername();

                        String newTitle = title + " " + articleUrl + " (更多 " + userName + " 的内容尽在 @PUOKE App 立刻下载：" + appUrl + " )";

                        UMImage thumb = new UMImage(mContext, imageIcon);

                        new ShareAction((Activity) mContext)
                                .setPlatform(SHARE_MEDIA.SINA)
                                .withMedia(thumb)
                                .withText(newTitle)
                                .setCallback(new UmMethod().getUMShareListener(mContext, shareBeanData, null)).share();


                    }

                } catch (Exception e) {
                    // Parse or null-data failures end here with only a stack trace.
                    e.printStackTrace();
                }


            }
        });

    }


}
