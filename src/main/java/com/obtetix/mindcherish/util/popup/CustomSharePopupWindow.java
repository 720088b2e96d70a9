/*
 * Shows a bottom sheet of share targets over an Activity. The first row holds six fixed social
 * platforms; the second row holds a copy-link or save-image action plus buttons supplied by a web
 * page. Each constructor stores its inputs and then calls init, which inflates the layout and,
 * through bindDialogViews, runs initData, setUpWindow, setGridViewAdapter and initListener in that
 * order, each step relying on fields the previous one filled. Share content comes from a ShareBean
 * when one is given, otherwise from a user profile, and sits in string fields that the click
 * handlers read later. Clicks hand that content to ShareHelper or a Umeng ShareAction, or run a
 * JavaScript callback in the given WebView, and then dismiss the popup.
 */
package com.obtetix.mindcherish.util.popup;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.webview.WebBottomShareButtonBean;
import com.obtetix.mindcherish.adapter.GridViewShareAdapter;
import com.obtetix.mindcherish.adapter.GridViewShareAdapter2;
import com.obtetix.mindcherish.adapter.helper.ShareHelper;
import com.obtetix.mindcherish.adapter.helper.WebShareButtonUtils;
import com.obtetix.mindcherish.bean.ShareBean;
import com.obtetix.mindcherish.bean.ShareIconBean;
import com.obtetix.mindcherish.bean.bean2.my.UserGetBean;
import com.obtetix.mindcherish.bean.data.ConfigData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.DPUtils;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.util.custom.dialog.ShareDialog;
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

public class CustomSharePopupWindow extends PopupWindow  {
    /**
     * Root of the inflated dialog_share layout; every child view and the outside-touch check are
     * looked up from it.
     */
    private View mMenuView;
    /**
     * Platform entries for the first row, filled once by initData with six fixed SHARE_MEDIA
     * targets; adapter is backed by this same list.
     */
    private List<ShareIconBean> list = new ArrayList<>();
    /**
     * Entries for the second row: index 0 is always the save-image or copy-link action, and any
     * web-supplied buttons follow from index 1, which the gridView2 click handler depends on.
     */
    private List<WebBottomShareButtonBean> list2 = new ArrayList<>();
    private GridViewShareAdapter adapter;
    private GridViewShareAdapter2 adapter2;
    private GridView gridView1;
    private GridView gridView2;

    private TextView tvCancel;
    private HorizontalScrollView scrollView1;
    private HorizontalScrollView scrollView2;
    private Context mContext;
    private LinearLayout ll_share_bottom;
    /**
     * Web buttons whose icon text matches the default icon set, keyed by "webview_btn_" plus the
     * button id; filled in initData.
     */
    private Map<String, WebBottomShareButtonBean> shareBtns;
    //web传来的
    private List<WebBottomShareButtonBean> shareButtonList;

    /**
     * Share content fields start empty rather than null, so any field initData does not fill
     * reaches the share calls as an empty string.
     */
    private String articleUrl="";
    private String title="";
    private String description="";
    /**
     * imageIcon is used as the image URL for the link thumbnail, while weiboImg is the image
     * posted to Sina when there is no WebView.
     */
    private String imageIcon="";
    private String userName="";
    private String appUrl="";
    private String weiboImg="";
    private String nickName="";
    //分享的图片
    private Bitmap bitmap;
    private WebView webView;
    private ShareDialog.OnChooseListener listener;

    private ShareBean shareBeanData;//分享具体内容
    private String tag="1";//这个用于判断是分享截屏还是分享文本
    private String userTag="user";//设置用户时传
    /**
     * Profile used for sharing a user page; only read when shareBeanData is null.
     */
    private UserGetBean.DataBean data;

    /**
     * Drawable resource for the thumbnail of a user-page share; stays 0 unless initData takes the
     * profile branch.
     */
    private int imageIcon2;

    /**
     * With no ShareBean and no profile, initData leaves every share field empty, though both rows
     * are still built.
     */
    public CustomSharePopupWindow(final Context context) {
        super(context);
        this.mContext = context;
        init();
    }
    /**
     * Fields are assigned before init because initData reads tag, shareBeanData and
     * shareButtonList; tag "2" switches the popup to sharing the screenshot bitmap.
     */
    public CustomSharePopupWindow(String tag,Bitmap bitmap, Context context,final ShareBean shareBeanData,final List<WebBottomShareButtonBean> shareButtonList,final WebView webView) {
        super(context);
        this.tag=tag;
        this.bitmap=bitmap;
        this.mContext = context;
        this.shareBeanData = shareBeanData;
        this.shareButtonList = shareButtonList;
        this.webView = webView;
        init();
    }

    /**
     * Profile-share constructor: tag keeps its default "1", so the second row starts with copy
     * link, and webView stays null.
     */
    public CustomSharePopupWindow(String userTag, Context context, UserGetBean.DataBean data) {
        super(context);
        this.userTag=userTag;
        this.mContext = context;
        this.data = data;
        init();
    }

    /**
     * Builds the window once per instance; after it returns, the Activity behind is already
     * dimmed, even before the popup is shown.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            mMenuView = inflater.inflate(R.layout.dialog_share, null);
        }
        // Views must be bound and the grids filled and sized before the view becomes the content,
        // because bindDialogViews also runs the data and sizing steps.
        bindDialogViews(mMenuView);
        this.setContentView(mMenuView);
        // Full width and content height, so the sheet's height follows the rows it contains.
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);//设置弹出窗体的高
        this.setAnimationStyle(R.style.BottomDialogAnimation);
        this.setFocusable(true);
        // An opaque white background. PopupWindow needs a background for outside touches and the
        // back key to dismiss it.
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        this.setBackgroundDrawable(dw);
        // Dims the host Activity to half opacity right away; the dismiss listener below restores
        // it to 1.
        setBackgroundAlpha(0.5f);
        // A released touch above the top of tv_choose_share counts as a tap outside the sheet.
        // Example: if that view's top is 40 px, ACTION_UP at y = 25 dismisses and y = 60 does not.
        // Returning true consumes every touch on the root view.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.tv_choose_share).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        setBackgroundAlpha(1);
                        dismiss();
                    }
                }
                return true;
            }
        });
        // Restores full opacity on every dismissal path, including the back key and grid clicks
        // that call dismiss without resetting alpha themselves.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) mContext)
                        .getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity) mContext).getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Order matters: initData fills list and list2, setUpWindow sizes the grids from list.size(),
     * setGridViewAdapter binds both lists, and initListener attaches clicks that read the fields
     * initData set.
     */
    private void bindDialogViews(View v) {
        tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        gridView1 = (GridView) v.findViewById(R.id.gridView1_share);
        gridView2 = (GridView) v.findViewById(R.id.gridView2_share);
        scrollView1= (HorizontalScrollView) v.findViewById(R.id.scrollView_container1);
        scrollView2= (HorizontalScrollView) v.findViewById(R.id.scrollView_container2);
        ll_share_bottom= (LinearLayout) v.findViewById(R.id.ll_share_bottom);
        initData();
        setUpWindow();
        setGridViewAdapter();
        initListener();
    }

    /**
     * Sets the alpha of the host Activity's whole window, from 0.0 (transparent) to 1.0 (opaque);
     * mContext must be an Activity or the cast throws ClassCastException.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * 初始化图片数组
     */
    int[] icon1 = new int[]{R.mipmap.share_wechat, R.mipmap.share_wechat_circle, R.mipmap.share_sina,
            R.mipmap.share_qq, R.mipmap.share_qq_zone, R.mipmap.share_wechat_favorite};

    /**
     * 初始化文字数组
     */
    String[] title1 = {"微信好友", "朋友圈", "新浪微博", "QQ", "QQ空间", "微信收藏"};

    /**
     * 初始化数据
     */
    private void initData() {

        // A ShareBean takes precedence, so the profile is ignored when one is present. Each field
        // is overwritten only when the bean's value is non-null, so missing values stay empty.
        if(shareBeanData!= null){
            if(shareBeanData.getLink()!= null){
                // The link passes through UrlUtils.getShareUrl; the result is what later gets
                // copied, shared and appended for Sina.
                articleUrl= UrlUtils.getShareUrl(shareBeanData.getLink());
            }
            if(shareBeanData.getTitle()!= null){
                title=shareBeanData.getTitle();
            }
            if(shareBeanData.getDesc()!= null){
                description=shareBeanData.getDesc();
            }
            if(shareBeanData.getImgUrl()!= null){
                imageIcon=shareBeanData.getImgUrl();
            }
            if(shareBeanData.getUserName()!= null){
                userName=shareBeanData.getUserName();
            }
            if(shareBeanData.getAppUrl()!= null){
                appUrl=shareBeanData.getAppUrl();
            }
            if(shareBeanData.getImgUrl2()!= null){
                weiboImg=shareBeanData.getImgUrl2();
            }
        }else{
            // data is only set by the three-argument constructor, so this branch runs only for a
            // profile share whose userTag is "user".
            if(userTag.equals("user")&& data!=null){
                String pid="",pname="",company="",position="";
                if(data.getId()!= null){
                    pid=data.getId();
                }
                articleUrl="https://"+ Url.shareUrl + "/user/" + pid+"?sharefrom=android"+(MindApplication.getInstance().isLogin()?"&shareby=" + MindApplication.getInstance().getUserid():"");
                String is_expert="";
                if(data.getIs_expert()!= null){
                    is_expert=data.getIs_expert();
                }
                if(data.getNickname()!= null){
                    pname=data.getNickname();
                }
                if(data.getCompany()!= null){
                    company=data.getCompany();
                }
                if(data.getPosition()!= null){
                    position=data.getPosition();
                }
                title = pname + " 在「PUOKE」的主页";
                // Only an is_expert value of exactly "1" swaps the plain homepage title for one
                // with company, position and the share_user_name string. A null company or
                // position becomes an empty string, leaving the spaces in place.
                if(!TextUtils.isEmpty(is_expert)&& is_expert.equals("1")){
                    title = pname + " |  " + company+" "+ position + " "+mContext.getString(R.string.share_user_name);
                }
                if(data.getDescription()!= null){
                    description = data.getDescription();
                }
                // Profile shares always use the bundled app icon as the link thumbnail, while the
                // profile face becomes the Sina image.
                imageIcon2 = R.mipmap.puoke_icon;
                if(data.getUsername()!= null){
                    userName = data.getUsername();
                }
                if(data.getFace()!= null){
                    weiboImg = data.getFace();
                }
                if(data.getNickname()!= null){
                    nickName = data.getNickname();
                }
            }

        }
        //设置好友
        list.add(new ShareIconBean(icon1[0], title1[0], SHARE_MEDIA.WEIXIN));
        //设置朋友圈
        list.add(new ShareIconBean(icon1[1], title1[1], SHARE_MEDIA.WEIXIN_CIRCLE));
        //设置新浪微博
        list.add(new ShareIconBean(icon1[2], title1[2], SHARE_MEDIA.SINA));
        //设置QQ 好友
        list.add(new ShareIconBean(icon1[3], title1[3], SHARE_MEDIA.QQ));
        //qq空间
        list.add(new ShareIconBean(icon1[4], title1[4], SHARE_MEDIA.QZONE));
        //微信收藏
        list.add(new ShareIconBean(icon1[5], title1[5], SHARE_MEDIA.WEIXIN_FAVORITE));
        // A new map is created each time initData runs, and only web buttons whose icon matches
        // are registered in it.
        shareBtns=new HashMap<>();
        // Index 0 of list2 depends on tag: "2" gives the save-image button with default icon 3,
        // and any other value gives copy link with default icon 6. The gridView2 handler checks
        // tag the same way.
        if(tag.equals("2")){
            list2.add(new WebBottomShareButtonBean("保存图片", WebShareButtonUtils.shareBtnDefaultIconArr[3]));
        }else{
            list2.add(new WebBottomShareButtonBean("复制链接", WebShareButtonUtils.shareBtnDefaultIconArr[6]));
        }
        // A null or empty web list leaves list2 holding just the first button.
        if (shareButtonList!= null && shareButtonList.size() > 0) {
            for (int i = 0; i < shareButtonList.size(); i++) {
                WebBottomShareButtonBean webBottomShareButtonBean = shareButtonList.get(i);
                list2.add(webBottomShareButtonBean);
                // The match is a substring test against the array's printed form, such as "[a, b,
                // c]", so an icon equal to any part of that text also counts.
                if (Arrays.toString(WebShareButtonUtils.shareBtnDefaultIconArr).contains(webBottomShareButtonBean.getIcon())) {
                    shareBtns.put("webview_btn_" + webBottomShareButtonBean.getId(),webBottomShareButtonBean);
                }
            }
        }
    }

    /**
     * 对界面中控件的监听
     */
    private void initListener() {

        /**
         * 取消按钮的点击事件
         */
        tvCancel.setOnClickListener(new View.OnClickListener() {
            // Resets alpha directly and then dismisses; the dismiss listener sets it to 1 again.
            public void onClick(View v) {
                setBackgroundAlpha(1);
                dismiss(); // 关闭窗口
            }
        });
        /**
         * 第一部分分享
         */
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // adapter is backed by list, so position maps to the ShareIconBean shown at
                    // that place.
                    ShareIconBean item = (ShareIconBean) adapter.getItem(position);
                    // Thumbnail priority: the screenshot bitmap first, then the app icon resource
                    // for a profile share, then the imageIcon URL from the ShareBean.
                    UMWeb web = new UMWeb(articleUrl);
                    if(bitmap!= null){
                        web.setThumb(new UMImage(mContext,bitmap));
                    }else{
                        if(userTag.equals("user")&& data!=null){
                            web.setThumb(new UMImage((Activity) mContext, imageIcon2));
                        }else{
                            web.setThumb(new UMImage((Activity) mContext, imageIcon));
                        }
                    }
                    web.setTitle(title);//标题
                    web.setDescription(description);//描述
                    // Every case follows one pattern. With a WebView, tag "2" and a bitmap, only
                    // the bitmap is shared, and the inner break leaves the switch. Otherwise the
                    // link card is shared, along with shareBeanData and webView when a WebView
                    // exists.
                    switch (item.getType()) {
                        case WEIXIN:
                            if (webView != null) {
                                if(tag.equals("2")){
                                    if(bitmap!= null){
                                        ShareHelper.qqShareBitmap(bitmap,(Activity) mContext,SHARE_MEDIA.WEIXIN);
                                        break;
                                    }
                                }
                                ShareHelper.qqShare(
                                        (Activity) mContext, SHARE_MEDIA.WEIXIN,
                                        (Activity) mContext, web,shareBeanData,webView
                                );
                            } else {
                                ShareHelper.qqShare(
                                        (Activity) mContext, SHARE_MEDIA.WEIXIN,
                                        (Activity) mContext, web);
                            }
                            break;
                        case WEIXIN_CIRCLE:
                            if (webView != null) {
                                if(tag.equals("2")){
                                    if(bitmap!= null){
                                        ShareHelper.qqShareBitmap(bitmap,(Activity) mContext,SHARE_MEDIA.WEIXIN_CIRCLE);
                                        break;
                                    }
                                }
                                ShareHelper.qqShare(
                                        (Activity) mContext, SHARE_MEDIA.WEIXIN_CIRCLE,
                                        (Activity) mContext, web, shareBeanData,webView
                                );
                            } else {
                                ShareHelper.qqShare(
                                        (Activity) mContext, SHARE_MEDIA.WEIXIN_CIRCLE,
                                        (Activity) mContext, web);
                            }
                            break;
                        case SINA:
                            // appUrl is refreshed from the app config on each Sina click when a
                            // config exists, replacing any value taken from the ShareBean.
                            ConfigData config = MindApplication.getInstance().getConfigData();
                            if(config != null) {
                                appUrl = config.getApp_url();
                            }
                            if (webView != null) {
                                if(tag.equals("2")){
                                    if(bitmap!= null){
                                        UMImage image=new UMImage((Activity) mContext, bitmap);
                                        new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.SINA).withMedia(image).
                                                withText(title)
                                                .setCallback(new UmMethod().getUMShareListener(mContext, shareBeanData, webView)).share();
                                        break;
                                    }
                                }
                                // Sina with a WebView sends the link card, with the plain title as
                                // the text.
                                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.SINA).withMedia(web).
                                        withText(title)
                                        .setCallback(new UmMethod().getUMShareListener(mContext, shareBeanData,webView)).share();
                            }else{
                                // Without a WebView, the link and download URL are appended into
                                // the title field itself, so the field keeps the longer text
                                // afterwards. The post uses weiboImg as its image and passes null
                                // instead of a WebView to the callback.
                                if(!TextUtils.isEmpty(nickName)) {
                                    title = title + " " + articleUrl + " (更多 " + nickName + " 的内容尽在 @PUOKE App 立刻下载：" + appUrl + " )";
                                }else{
                                    title = title + " " + articleUrl + " (更多内容尽在 @PUOKE App 立刻下载：" + appUrl + " )";
                                }
                                UMImage image=new UMImage(mContext, weiboImg);
                                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.SINA).withMedia(image).
                                        withText(title)
                                        .setCallback(new UmMethod().getUMShareListener(mContext, shareBeanData,null)).share();
                            }
                            break;
                        case QQ:
                            if (webView != null) {
                                if(tag.equals("2")){
                                    if(bitmap!= null){
                                        ShareHelper.qqShareBitmap(bitmap,(Activity) mContext,SHARE_MEDIA.QQ);
                                        break;
                                    }
                                }
                                ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.QQ,
                                        (Activity) mContext, web, shareBeanData,webView);
                            } else {
                                ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.QQ,
                                        (Activity) mContext, web);
                            }
                            break;
                        case QZONE:
                            if (webView != null) {
                                if(tag.equals("2")){
                                    if(bitmap!= null){
                                        ShareHelper.qqShareBitmap(bitmap,(Activity) mContext,SHARE_MEDIA.QZONE);
                                        break;
                                    }
                                }
                                ShareHelper.qqShare(
                                        (Activity) mContext, SHARE_MEDIA.QZONE,
                                        (Activity) mContext, web, shareBeanData,webView
                                );
                            } else {
                                ShareHelper.qqShare(
                                        (Activity) mContext, SHARE_MEDIA.QZONE,
                                        (Activity) mContext, web);
                            }
                            break;
                        case WEIXIN_FAVORITE:
                            if (webView != null) {
                                if(tag.equals("2")){
                                    if(bitmap!= null){
                                        ShareHelper.qqShareBitmap(bitmap,(Activity) mContext,SHARE_MEDIA.WEIXIN_FAVORITE);
                                        break;
                                    }
                                }
                                ShareHelper.qqShare(
                                        (Activity) mContext, SHARE_MEDIA.WEIXIN_FAVORITE,
                                        (Activity) mContext, web, shareBeanData,webView
                                );
                            } else {
                                ShareHelper.qqShare(
                                        (Activity) mContext, SHARE_MEDIA.WEIXIN_FAVORITE,
                                        (Activity) mContext, web);
                            }
                            break;
                    }
                /**
                 * 第一部分点击之后的dismiss
                 */
                dismiss();
            }
        });
        /**
         * 第二部分设置之后的事件
         */
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the built-in action chosen by tag, matching how initData filled
                // list2.
                if(position == 0){
                    if(tag.equals("2")){//保存图片
                        if (webView != null) {
                            // Saving needs a WebView; without one, the click only dismisses.
                            ShareHelper.requestSavePicturePermissions(bitmap, (Activity) mContext, webView);
                        }
                    }else{//复制链接
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        if (cm != null) {
                            // Copies articleUrl, which is empty when neither a ShareBean link nor
                            // a profile was given.
                            cm.setText(articleUrl);
                            Toast.makeText(mContext, "链接已复制成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "链接复制失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    // Other positions call the button's JavaScript function with its id as the
                    // only argument; for example, callback "onShare" with id 3 gives
                    // "javascript:onShare(3)". Positions line up because adapter2 is backed by
                    // list2.
                    webView.loadUrl("javascript:"
                            + list2.get(position).getCallback()
                            + "(" + list2.get(position).getId() + ")");
                }
                // Every click closes the popup, whichever branch ran.
                dismiss();
            }
        });
    }

    /**
     * 设置GirdView参数，绑定数据
     */
    private void setGridViewAdapter() {
        // Both adapters receive the lists initData filled; this class does not change list or
        // list2 afterwards.
        adapter = new GridViewShareAdapter(mContext);
        adapter.setList(list);
        gridView1.setAdapter(adapter);

        adapter2 = new GridViewShareAdapter2(mContext);
        adapter2.setList(list2);
        gridView2.setAdapter(adapter2);
    }

    /**
     * 对PopupWindow的布局进行设置
     */
    private void setUpWindow() {
        // Widths are pixels derived from dp: each column takes 110 dp of row width but is itself
        // 80 dp wide. Example: six platforms at density 3.0 give a row 6*110*3 = 1980 px wide with
        // 240 px columns.
        int size = list.size();
        int length = 110;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        // Sets bottom gravity on the host Activity's window attributes, not on the popup itself.
        params.gravity = Gravity.BOTTOM;
        ((Activity) mContext).getWindow().setAttributes(params);
        ((Activity) mContext)
                .getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (size * (length) * density); //一行有多宽
        int itemWidth = (int) (80 * density); //一个控件有多宽
        // The spacing of 10 is passed as raw pixels and is not scaled by density.
        int gap = 10;//防止图片紧贴
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                gridviewWidth, DPUtils.dip2px(mContext,80));
        gridView1.setLayoutParams(params1); // 设置GirdView布局参数,横向布局的关键
        gridView1.setColumnWidth(itemWidth); // 设置列表项宽
        gridView1.setHorizontalSpacing(gap); // 设置列表项水平间距
        gridView1.setStretchMode(GridView.NO_STRETCH);
        // Makes a single row with one column per item; the fixed row width, which may exceed its
        // HorizontalScrollView, lets the row scroll sideways.
        gridView1.setNumColumns(size); // 设置列数量=列表集合数

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                gridviewWidth, DPUtils.dip2px(mContext,80));
        gridView2.setLayoutParams(params2); // 设置GirdView布局参数,横向布局的关键
        gridView2.setColumnWidth(itemWidth); // 设置列表项宽
        gridView2.setHorizontalSpacing(gap); // 设置列表项水平间距
        gridView2.setStretchMode(GridView.NO_STRETCH);
        // The second row takes its column count and width from list.size(), the platform count,
        // not from list2.
        gridView2.setNumColumns(size); // 设置列数量=列表集合数

    }

}
