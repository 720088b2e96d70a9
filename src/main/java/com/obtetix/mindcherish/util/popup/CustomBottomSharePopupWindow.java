/*
 * Builds a bottom share popup with two horizontal rows: a fixed row of six social platforms sent
 * through the Umeng share library, and an action row whose first entry saves an image or copies
 * the link, followed by any extra buttons. Each constructor stores its inputs and then calls init.
 * init inflates the layout and runs, in order, data building, window sizing, adapter binding and
 * listener wiring, so the lists exist before they are measured and shown. Share text, URL and
 * images are computed once in initData into fields that the click handlers read. The tag, webView
 * and bitmap fields choose which share path a click takes. The context is cast to Activity to dim
 * and restore the host window, so it must be one.
 */
package com.obtetix.mindcherish.util.popup;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.webview.WebBottomShareButtonBean;
import com.obtetix.mindcherish.adapter.GridViewShareAdapter;
import com.obtetix.mindcherish.adapter.GridViewShareAdapter2;
import com.obtetix.mindcherish.adapter.helper.ShareHelper;
import com.obtetix.mindcherish.adapter.helper.WebShareButtonUtils;
import com.obtetix.mindcherish.bean.ShareBean;
import com.obtetix.mindcherish.bean.ShareIconBean;
import com.obtetix.mindcherish.bean.data.MyInfoData;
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
import java.util.regex.Matcher;

public class CustomBottomSharePopupWindow extends PopupWindow {

    /**
     * Also used as the Activity whose window is dimmed, positioned and restored, so it must be an
     * Activity.
     */
    private Context mContext;
    private ShareDialog.OnChooseListener listener;
    /**
     * Platform entries for the first row; the position in this list is the position the click
     * handler reads back through the adapter.
     */
    private List<ShareIconBean> list = new ArrayList<>();
    /**
     * Action entries for the second row; position 0 is always the built-in save or copy entry,
     * which the click handler treats specially, and later positions are extra buttons.
     */
    private List<WebBottomShareButtonBean> list2 = new ArrayList<>();
    private TextView tvCancel;
    private GridView gridView1,gridView2;
    private HorizontalScrollView scrollView1,scrollView2;
    private GridViewShareAdapter adapter;
    private GridViewShareAdapter2 adapter2;
    private LinearLayout ll_share_bottom;
    /**
     * All start as empty strings, so missing ShareBean fields leave "" rather than null in URLs,
     * titles and Weibo text.
     */
    private String articleUrl = "", title = "", description = "", imageIcon = "",userName = "", appUrl = "",weiboImg="";
    /**
     * Drawable resource id used as the thumbnail for a user-profile share; it stays 0 unless the
     * user branch of initData runs.
     */
    private int imageIcon2;
    /**
     * When non-null it is the link thumbnail and, with tag "2", the image shared on its own
     * instead of a link.
     */
    private Bitmap bitmap;
    /**
     * Image passed to the mini-program share path.
     */
    private Bitmap shareImgBitmap;
    /**
     * Branches compare tag with "2" and "3"; any other value takes the default link paths. userTag
     * defaults to "user", but the user branch also needs data to be non-null.
     */
    private String tag = "1", userTag = "user",archiveId="";
    /**
     * Keyed by "webview_btn_" plus the button id; filled only for buttons whose icon name is found
     * in the default icon array.
     */
    private Map<String, WebBottomShareButtonBean> shareBtns;
    private MyInfoData data;

    /**
     * Parallel arrays: index i of title1 labels the icon at index i of icon1, and initData pairs
     * both with a platform constant.
     */
    String[] title1 = {"微信好友", "朋友圈", "新浪微博", "QQ", "QQ空间", "微信收藏"};
    Integer[] icon1 = {R.mipmap.share_wechat, R.mipmap.share_wechat_circle, R.mipmap.share_sina, R.mipmap.share_qq, R.mipmap.share_qq_zone, R.mipmap.share_wechat_favorite};

    private View mMenuView;
    /**
     * When non-null, platform clicks use helpers that also receive shareBeanData and the WebView,
     * and extra action buttons call back into its page through JavaScript.
     */
    private WebView webView;
    private ShareBean shareBeanData;
    private List<WebBottomShareButtonBean> shareButtonList;

    /**
     * Profile share: shareBeanData stays null, so initData builds the URL and title from data.
     */
    public CustomBottomSharePopupWindow(String userTag, Context mContext, MyInfoData data) {
        super(mContext);
        this.userTag = userTag;
        this.mContext = mContext;
        this.data = data;
        init();
    }

    /**
     * Page share without an archive id; archiveId stays "", so the tag "3" poster URL would carry
     * an empty id.
     */
    public CustomBottomSharePopupWindow(String tag, Bitmap bitmap,
                                        Bitmap shareImgBitmap, Context context,
                                        ShareBean shareBeanData,
                                        List<WebBottomShareButtonBean> shareButtonList,
                                        WebView webView) {
        super(context);
        this.tag = tag;
        this.bitmap = bitmap;
        this.shareImgBitmap = shareImgBitmap;
        this.mContext = context;
        this.shareBeanData = shareBeanData;
        this.shareButtonList = shareButtonList;
        this.webView = webView;
        init();
    }

    /**
     * Same as the page constructor, plus the archive id used to build the poster URL when tag is
     * "3" and there is no WebView.
     */
    public CustomBottomSharePopupWindow(String tag, Bitmap bitmap,
                                        Bitmap shareImgBitmap, Context context,
                                        ShareBean shareBeanData,
                                        List<WebBottomShareButtonBean> shareButtonList,
                                        WebView webView,String archiveId) {
        super(context);
        this.tag = tag;
        this.bitmap = bitmap;
        this.shareImgBitmap = shareImgBitmap;
        this.mContext = context;
        this.shareBeanData = shareBeanData;
        this.shareButtonList = shareButtonList;
        this.webView = webView;
        this.archiveId = archiveId;
        init();
    }

    /**
     * With only a context, shareBeanData and data are null, so the share URL, title and
     * description all stay empty strings.
     */
    public CustomBottomSharePopupWindow(final Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void bindDialogViews(View view) {
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        gridView1 = (GridView) view.findViewById(R.id.gridView1_share);
        gridView2 = (GridView) view.findViewById(R.id.gridView2_share);
        scrollView1 = (HorizontalScrollView) view.findViewById(R.id.scrollView_container1);
        scrollView2 = (HorizontalScrollView) view.findViewById(R.id.scrollView_container2);
        // Returning true consumes the touches this scroll view handles itself, so it does not
        // scroll the second row in response to them.
        scrollView2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        ll_share_bottom = (LinearLayout) view.findViewById(R.id.ll_share_bottom);
        // Order matters: setUpWindow sizes the grids from list, filled by initData, and the
        // adapters and listeners read list and list2.
        initData();
        setUpWindow();
        setGridViewAdapter();
        initListener();
    }

    /**
     * Inflates the panel, binds and fills it, then configures the popup window itself; called
     * exactly once by every constructor.
     */
    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the panel's size comes from setWidth and setHeight
        // below.
        if (layoutInflater != null)
            mMenuView = layoutInflater.inflate(R.layout.dialog_share, null);

        bindDialogViews(mMenuView);
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.BottomDialogAnimation);
        // A focusable popup receives key events, so the back key can dismiss it.
        this.setFocusable(true);
        // 实例化一个白色的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //设置背景透明度
        setBackgroundAlpha(0.5f);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Top edge of the title view in the panel's coordinates. A release above it counts
                // as a tap outside the panel: with a top of 40px, releasing at y=20 dismisses and
                // y=60 does not.
                int height = mMenuView.findViewById(R.id.tv_choose_share).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        setBackgroundAlpha(1f);
                        dismiss();
                    }
                }
                // Every touch on the panel root is consumed, whether or not it dismissed.
                return true;
            }
        });
        // Runs on every dismissal path (cancel, outside tap, back key, after a share), so the host
        // window is always restored to full opacity.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

                //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity) mContext).getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Casts mContext to Activity, so a non-Activity context throws ClassCastException here.
        // Values run from 0 (transparent) to 1 (opaque).
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Fills the share fields from shareBeanData if given, otherwise from profile data, then
     * appends to both button lists. Called once per instance, so the lists are not cleared first.
     */
    private void initData() {
        if(shareBeanData != null){
            if(shareBeanData.getLink() != null)
                articleUrl = UrlUtils.getShareUrl(shareBeanData.getLink());
            if(shareBeanData.getTitle() != null){
                title = shareBeanData.getTitle();
                // Reads articleUrl, so the link must be converted above first; a title is
                // shortened only when the URL matches PATTERN_URL and its second group matches
                // PATTERN_PATH_ZHIDA_1.
                Matcher matcher = UrlUtils.PATTERN_URL.matcher(articleUrl);
                if (matcher.matches()) {
                    String host = matcher.group(1);
                    String path = matcher.group(2);
                    if (UrlUtils.PATTERN_PATH_ZHIDA_1.matcher(path).matches() && title.length() > 50) {
                        // Keeps the first 50 and the last 6 characters around "......": a
                        // 60-character title becomes 62 characters. A title of 50 characters or
                        // fewer is left as is.
                        title = title.substring(0,50) + "......" + title.substring(title.length() - 6);
                    }
                }
            }

            if(shareBeanData.getDesc() != null)
                description = shareBeanData.getDesc();
            if(shareBeanData.getImgUrl() != null)
                imageIcon = shareBeanData.getImgUrl();
            if(shareBeanData.getUserName() != null)
                userName = shareBeanData.getUserName();
            if(shareBeanData.getAppUrl() != null)
                appUrl = shareBeanData.getAppUrl();
            if(shareBeanData.getImgUrl2() != null)
                weiboImg = shareBeanData.getImgUrl2();
        }else{
            if(userTag.equals("user") && data!= null){
                articleUrl = "https://" + Url.shareUrl + "/user/" + (data.getId() != null ? data.getId() : "") + "?sharefrom=android" + (MindApplication.getInstance().isLogin() ? "&shareby=" + MindApplication.getInstance().getUserid() : "");
                String isExpert = data.getIs_expert() != null ? data.getIs_expert() : "";
                String nickname = data.getNickname() != null ? data.getNickname() : "";
                title = nickname + " 在「PUOKE」的主页";
                // Only is_expert equal to "1" switches to the expert title, which joins company
                // and position with no separator between them.
                if(!TextUtils.isEmpty(isExpert) && isExpert.equals("1")){
                    title = nickname + " |  " + (data.getCompany() != null ? data.getCompany() : "") + (data.getPosition() != null ? data.getPosition() : "") + " " + mContext.getString(R.string.share_user_name);
                }
                if(data.getDescription() != null)
                    description = data.getDescription();
                imageIcon2 = R.mipmap.puoke_icon;
            }
        }

        // Six entries in a fixed order; setUpWindow uses this count as the column count of both
        // grids.
        list.add(new ShareIconBean(icon1[0], title1[0], SHARE_MEDIA.WEIXIN));
        list.add(new ShareIconBean(icon1[1], title1[1], SHARE_MEDIA.WEIXIN_CIRCLE));
        list.add(new ShareIconBean(icon1[2], title1[2], SHARE_MEDIA.SINA));
        list.add(new ShareIconBean(icon1[3], title1[3], SHARE_MEDIA.QQ));
        list.add(new ShareIconBean(icon1[4], title1[4], SHARE_MEDIA.QZONE));
        list.add(new ShareIconBean(icon1[5], title1[5], SHARE_MEDIA.WEIXIN_FAVORITE));

        shareBtns = new HashMap<>();
        // This becomes position 0 of the second row; the click handler saves a picture for tag "2"
        // and copies the link otherwise, so the two must stay in step.
        if(tag.equals("2")){
            list2.add(new WebBottomShareButtonBean("保存图片", WebShareButtonUtils.shareBtnDefaultIconArr[3]));
        }else{
            list2.add(new WebBottomShareButtonBean("复制链接", WebShareButtonUtils.shareBtnDefaultIconArr[6]));
        }
        if(shareButtonList != null && shareButtonList.size() > 0){
            for (int i = 0; i < shareButtonList.size(); i++) {
                WebBottomShareButtonBean shareButtonBean = shareButtonList.get(i);
                list2.add(shareButtonBean);
                // Arrays.toString joins the icon names into one "[a, b, ...]" string, so contains
                // is a substring test: any icon name that appears inside that string, even as part
                // of a longer name, is accepted.
                if (Arrays.toString(WebShareButtonUtils.shareBtnDefaultIconArr).contains(shareButtonBean.getIcon())) {
                    shareBtns.put("webview_btn_" + shareButtonBean.getId(), shareButtonBean);
                }
            }
        }else{
            // Only when no buttons were supplied does tag "3" add a card-sharing entry with the
            // fixed id 20004.
            if(tag.equals("3")){
                WebBottomShareButtonBean shareButtonBean = new WebBottomShareButtonBean("分享卡片", "puoke_icon_share");
                shareButtonBean.setId(20004);
                shareButtonBean.setName("分享卡片");
                shareButtonBean.setIcon("puoke_icon_share");
                list2.add(shareButtonBean);
                if (Arrays.toString(WebShareButtonUtils.shareBtnDefaultIconArr).contains(shareButtonBean.getIcon())) {
                    shareBtns.put("webview_btn_" + shareButtonBean.getId(), shareButtonBean);
                }
            }
        }
    }

    private void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(1f);
                dismiss();
            }
        });

        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter holds the same list built in initData, so position i maps to
                // list.get(i) and its platform type.
                ShareIconBean bean = (ShareIconBean) adapter.getItem(i);

                // A web share object is built on every click, even when an image-only path is
                // taken. Its thumbnail comes from the bitmap first, then the profile icon
                // resource, then the imageIcon URL.
                final UMWeb web = new UMWeb(articleUrl);
                if (bitmap != null){
                    web.setThumb(new UMImage(mContext, bitmap));
                }else{
                    if(userTag.equals("user") && data!= null){
                        web.setThumb(new UMImage((Activity) mContext, imageIcon2));
                    }else{
                        web.setThumb(new UMImage((Activity) mContext, imageIcon));
                    }
                }
                web.setTitle(title);
                web.setDescription(description);

                // With a WebView and tag "2", a non-null bitmap is shared as a bare image;
                // otherwise helpers that take shareBeanData and the WebView are used. Without a
                // WebView the plain web share is used, except the WeChat branches below.
                switch (bean.getType()) {
                    case WEIXIN:
                        if(webView != null){
                            if(tag.equals("2") && bitmap != null){
                                ShareHelper.qqShareBitmap(bitmap, (Activity) mContext, SHARE_MEDIA.WEIXIN);
                            }else{
                                // With a WebView, any WeChat-friend share that is not an image
                                // goes through the mini-program helper.
                                ShareHelper.shareMiniProgram(mContext,shareImgBitmap,shareBeanData,web,webView);
                            }
                        }else{
                            // Without a WebView, tag "3" with a share image also takes the
                            // mini-program path, with no web object or WebView.
                            if(tag.equals("3") && shareImgBitmap != null){
                                ShareHelper.shareMiniProgram((Activity) mContext,shareImgBitmap,shareBeanData,null,null);
                            }else{
                                ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.WEIXIN, (Activity) mContext, web);
                            }
                        }
                        break;
                    case WEIXIN_CIRCLE:
                        if(webView != null){
                            if(tag.equals("2")){
                                if(bitmap != null)
                                    ShareHelper.qqShareBitmap(bitmap, (Activity) mContext, SHARE_MEDIA.WEIXIN_CIRCLE);
                                else
                                    ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.WEIXIN_CIRCLE, (Activity) mContext, web,shareBeanData,webView);
                            }else{
                                ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.WEIXIN_CIRCLE, (Activity) mContext, web,shareBeanData,webView);
                            }
                        }else{
                            ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.WEIXIN_CIRCLE, (Activity) mContext, web);
                        }

                        break;
                    case SINA:
                        if(webView != null){
                            if(tag.equals("2") && bitmap != null){
                                UMImage umImage = new UMImage((Activity) mContext, bitmap);
                                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.SINA).withMedia(umImage).withText(title).setCallback(new UmMethod().getUMShareListener(mContext,shareBeanData,webView)).share();
                            }else{
                                if(!TextUtils.isEmpty(userName)){
                                    // Weibo takes text rather than a link card, so the URL and
                                    // download link are appended to the title field itself: "T"
                                    // with URL "u" and appUrl "a" becomes "T u (更多内容尽在 @PUOKE App
                                    // 立刻下载：a )".
                                    title = title + " " + articleUrl + " (更多 " + userName + " 的内容尽在 @PUOKE App 立刻下载："+ appUrl + " )";
                                }else{
                                    title = title + " " + articleUrl + " (更多内容尽在 @PUOKE App 立刻下载："+ appUrl + " )";
                                }
                                // Uses the second image URL from ShareBean; it is "" when that
                                // field was missing.
                                UMImage umImage = new UMImage(mContext, weiboImg);//网络图片
                                new ShareAction((Activity) mContext).withMedia(umImage).setPlatform(SHARE_MEDIA.SINA).withText(title).setCallback(new UmMethod().getUMShareListener (mContext,shareBeanData,webView)).share();
                            }
                        }else{
                            // Without a WebView, Sina gets the web object and the title, and no
                            // callback is set.
                            new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.SINA).withMedia(web).withText(title).share();
                        }

                        break;
                    case QQ:
                        if(webView != null){
                            if(tag.equals("2")){
                                if(bitmap != null)
                                    ShareHelper.qqShareBitmap(bitmap, (Activity) mContext, SHARE_MEDIA.QQ);
                                else
                                    ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.QQ, (Activity) mContext, web,shareBeanData,webView);
                            }else{
                                ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.QQ, (Activity) mContext, web,shareBeanData,webView);
                            }
                        }else{
                            ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.QQ, (Activity) mContext, web);
                        }

                        break;
                    case QZONE:
                        if(webView != null){
                            if(tag.equals("2")){
                                if(bitmap != null)
                                    ShareHelper.qqShareBitmap(bitmap, (Activity) mContext, SHARE_MEDIA.QZONE);
                                else
                                    ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.QZONE, (Activity) mContext, web,shareBeanData,webView);
                            }else{
                                ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.QZONE, (Activity) mContext, web,shareBeanData,webView);
                            }
                        }else{
                            ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.QZONE, (Activity) mContext, web);
                        }

                        break;
                    case WEIXIN_FAVORITE:
                        if(webView != null){
                            if(tag.equals("2")){
                                if(bitmap != null)
                                    ShareHelper.qqShareBitmap(bitmap, (Activity) mContext, SHARE_MEDIA.WEIXIN_FAVORITE);
                                else
                                    ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.WEIXIN_FAVORITE, (Activity) mContext, web,shareBeanData,webView);
                            }else{
                                ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.WEIXIN_FAVORITE, (Activity) mContext, web,shareBeanData,webView);
                            }
                        }else{
                            ShareHelper.qqShare((Activity) mContext, SHARE_MEDIA.WEIXIN_FAVORITE, (Activity) mContext, web);
                        }
                        break;
                    default:
                        break;
                }
                // The popup closes after any platform click, and the dismiss listener restores the
                // host window alpha.
                dismiss();
            }
        });

        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the built-in entry added first in initData.
                if(i == 0){
                    if(tag.equals("2")){
                        if(webView != null){
                            // Saving goes through a permission request and needs a WebView; with
                            // tag "2" and no WebView the tap only dismisses.
                            ShareHelper.requestSavePicturePermissions(bitmap, (Activity) mContext, webView);
                        }
                    }else{
                        // Copies articleUrl, which can be "" when no link or profile data was
                        // given.
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cmb != null) {
                            cmb.setText(articleUrl);
                            Toast.makeText(mContext, "链接已复制成功", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(mContext, "链接复制失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    if(webView != null){
                        // Calls the page function named by the button's callback with its id:
                        // callback "onShare" with id 5 loads "javascript:onShare(5)".
                        webView.loadUrl("javascript:" + list2.get(i).getCallback() +"("+ list2.get(i).getId() + ")");
                    }else{
                        if(tag.equals("3")){
                            String user_id = "" + MindApplication.getInstance().getUserid();
                            // For archive "88" and user 7: webViewUrl +
                            // "/archive/poster?id=88&sharefrom=app&shareby=7&sharewith=link-archive-88".
                            String mCurUrl = Url.webViewUrl + "/archive/poster?id=" + archiveId + "&sharefrom=app&shareby=" + user_id + "&sharewith=link-archive-" + archiveId;
                            WebDetailActivity.startActivity(mContext, null, mCurUrl, "分享直播");
                        }
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * The adapters receive the list objects filled by initData, so entries must be added before
     * this runs.
     */
    private void setGridViewAdapter() {
        adapter = new GridViewShareAdapter(mContext);
        adapter.setList(list);
        gridView1.setAdapter(adapter);

        adapter2 = new GridViewShareAdapter2(mContext);
        adapter2.setList(list2);
        gridView2.setAdapter(adapter2);
    }

    /**
     * Also moves the host Activity window's gravity to the bottom, which stays after the popup
     * closes. Sizes both grids as one row wide enough for every platform entry.
     */
    private void setUpWindow() {
        int number = list.size();
        DisplayMetrics dm = new DisplayMetrics();
        android.view.WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        ((Activity) mContext).getWindow().setAttributes(params);
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;

        // Column width is 80dp: at density 2 it is 160px.
        int gridwidth = (int) (80 * density);

        // 110dp per entry: six entries at density 2 give 1320px, wider than many screens, which is
        // why the grids sit in horizontal scroll views.
        int gridviewwidth = (int) (number * 110 * density);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(gridviewwidth, DPUtils.dip2px(mContext, 80));
        gridView1.setLayoutParams(params1);

        // Raw pixels, not scaled by density.
        int padding = 10;

        gridView1.setColumnWidth(gridwidth); // 设置列表项宽
        gridView1.setHorizontalSpacing(padding); // 设置列表项水平间距
        gridView1.setStretchMode(GridView.NO_STRETCH);
        gridView1.setNumColumns(number); // 设置列数量=列表集合数

        // The second row reuses the first row's width and column count (six), whatever the size of
        // list2.
        gridView2.setLayoutParams(params1);
        gridView2.setColumnWidth(gridwidth); // 设置列表项宽
        gridView2.setHorizontalSpacing(padding); // 设置列表项水平间距
        gridView2.setStretchMode(GridView.NO_STRETCH);
        gridView2.setNumColumns(number); // 设置列数量=列表集合数
    }
}
