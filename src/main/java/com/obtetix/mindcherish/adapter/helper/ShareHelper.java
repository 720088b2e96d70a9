/*
 * Static helpers that share app content through the Umeng share board, the system chooser, or the
 * WeChat mini-program API, and that turn views or image URLs into bitmaps. Each shareAction*
 * method fills the board with a fixed list of platforms plus custom buttons, then sends each tap
 * down one route by platform or button keyword. SINA gets a plain text post. The copy-link keyword
 * puts the URL on the clipboard. QQ and QZONE first pass a storage-permission check, and every
 * other platform gets a UMWeb or UMImage share. The keyword strings given to addButton must match
 * the ones tested in the click callbacks.
 */
package com.obtetix.mindcherish.adapter.helper;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.webview.WebBottomShareButtonBean;
import com.obtetix.mindcherish.bean.ShareBean;
import com.obtetix.mindcherish.bean.data.MyInfoData;
import com.obtetix.mindcherish.bean.rows.ZDChoiceRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.FileUtil;
import com.obtetix.mindcherish.util.PictureUtil;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.util.custom.dialog.ShareDialog;
import com.obtetix.mindcherish.util.umen.UmMethod;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state; every member is static and works only on the Activity, Context, bitmap or bean
 * passed in.
 */
public class ShareHelper {
    /**
     * Request code that every permission helper here passes to ActivityCompat.requestPermissions,
     * so the hosting Activity gets it back in onRequestPermissionsResult.
     */
    public static final int PERMISSION_REQUEST_STOREAGE = 0;

    /**
     * Resolves a drawable resource id from its name within this app's package; getIdentifier
     * returns 0 when no drawable has that name.
     */
    public static int getResourceByName(Context mContext,String paramString)
    {
        ApplicationInfo localApplicationInfo = mContext.getApplicationInfo();
        return mContext.getResources().getIdentifier(paramString, "drawable", localApplicationInfo.packageName);
    }

    /**
     * Shares an already built UMWeb straight to one platform, skipping the board; the result
     * listener is built from mContext, which may differ from the Activity that hosts the share.
     */
    public static  void qqShare(Activity mAct,SHARE_MEDIA share_media,
                                Context mContext,UMWeb web){
        new ShareAction(mAct).setPlatform(share_media)//传入平台
                .withMedia(web)
                .setCallback(new UmMethod().getUMShareListener(mContext))
                .share();
    }
    /**
     * Sends a bitmap straight to one platform as a UMImage, with a result listener bound to the
     * same Activity.
     */
    public static  void qqShareBitmap(Bitmap bitmap,Activity mAct,SHARE_MEDIA share_media){
        UMImage shareImg = new UMImage(mAct, bitmap);
        //添加图片
        new ShareAction(mAct).setPlatform(share_media)//传入平台
                .withMedia(shareImg)
                .setCallback(new UmMethod().getUMShareListener(mAct))
                .share();
    }
    /**
     * Storage-permission gate for bitmap shares, used only for the QQ and QZONE taps in
     * shareActionImage.
     */
    private static void requestPermissions(Bitmap bitmap,Activity mActt,
                                          WebView webView,SHARE_MEDIA share_media){
        try {
            // Below Android 6.0, permissions are granted at install time, so the bitmap is shared
            // at once without a runtime check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //Android6.0需要动态获取权限
                if (ContextCompat.checkSelfPermission(mActt, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // When write access is missing, both storage permissions are requested and
                    // this call returns without sharing; the outcome reaches the Activity through
                    // its permission callback with PERMISSION_REQUEST_STOREAGE.
                    ActivityCompat.requestPermissions(
                            mActt,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            PERMISSION_REQUEST_STOREAGE);
                } else {
                    ShareHelper.qqShareBitmap(bitmap,mActt,share_media);
                }
            } else {
                ShareHelper.qqShareBitmap(bitmap,mActt,share_media);
            }
        }catch (Exception e) {
            // Any failure is printed and swallowed, so the caller gets no sign that nothing was
            // shared.
            e.printStackTrace();;
        }
    }

    /**
     * Writes an image to the device gallery through saveImage, checking storage permission first
     * on Android 6.0 and later; reached from the save-picture button of shareActionImage.
     */
    public static void requestSavePicturePermissions(Bitmap bitmap, final Activity mAct,
                                        WebView webView){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //Android6.0需要动态获取权限
                if (ContextCompat.checkSelfPermission(mAct, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Same request as the share gate: no save happens in this call when permission
                    // is missing.
                    ActivityCompat.requestPermissions(
                            mAct,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            PERMISSION_REQUEST_STOREAGE);
                } else {
                    saveImage(bitmap,mAct);
                }
            } else {
                saveImage(PictureUtil.captureWebView(webView),mAct);
            }
        }catch (Exception e) {
            e.printStackTrace();;
        }
    }

    /**
     * Downloads an image and decodes it into a Bitmap on the calling thread; because it opens a
     * network connection, Android rejects it on the main thread.
     */
    public static Bitmap returnBitMap(final String shareimage)  {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        String decodeImage =shareimage;
        try {
            //对图片url解码
            decodeImage = URLDecoder.decode(shareimage, "UTF-8");
            myFileUrl = new URL(decodeImage);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream yields null when the response body is not a decodable image, so callers
            // must handle a null result even on success.
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            // Bad encodings, malformed URLs and connection errors are all IOException subclasses,
            // so each of them ends here as a null return.
            return null;
        }
        return bitmap;
    }

    /**
     * Saves through PictureUtil and picks the toast from the returned string.
     */
    public static void saveImage(Bitmap bitmap,Activity mAct){
        String result=PictureUtil.saveImageToLocalDCIM(mAct,bitmap);
        // An empty string or the exact failure text counts as failure; any other string, such as a
        // saved path, counts as success.
        boolean issuccess=!result.isEmpty() && !result.equals("保存失败");
        if (issuccess){
            Toast.makeText(mAct, "保存图片成功", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(mAct, "保存图片失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 打开分享面板，自定义分享面板Item布局
     */
    public static void shareAction(final Activity mAct, final ShareBean shareBeanData, final List<WebBottomShareButtonBean> shareButtonList, final WebView webView) {
        // The board built here shows the six standard platforms and copy-link only when a
        // ShareBean is present, plus any page-defined buttons from shareButtonList.
        ShareAction shareAction=new ShareAction(mAct);
        // Maps the keyword of each page-defined button to its bean; the loop further down fills it
        // after the callback is registered, and open() runs after that loop, so lookups at tap
        // time find every entry.
        final Map<String, WebBottomShareButtonBean> shareBtns=new HashMap<>();
        // With a null bean, no platform or copy-link button is set, so the board can only hold the
        // page-defined buttons.
        if (shareBeanData!=null){
            shareAction.setDisplayList(
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.WEIXIN_FAVORITE,
                    SHARE_MEDIA.SINA,
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE);
            shareAction.addButton("复制链接", "umeng_sharebutton_custom","puoke_icon_link", "puoke_icon_link");
        }
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // SINA gets a text post: the title directly followed by the share URL, with no
                // separator.
                if (share_media == SHARE_MEDIA.SINA) {
                    if (shareBeanData!=null){
                        String url= UrlUtils.getShareUrl(shareBeanData.getLink());
                        new ShareAction(mAct).setPlatform(share_media)//传入平台
                                .withText(shareBeanData.getTitle()+url)
                                .setCallback(new UmMethod().getUMShareListener(mAct,shareBeanData,webView))
                                .share();
                    }
                }else{
                    // Matches the copy-link button added above; the URL stays null when no bean
                    // was given.
                    if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                        String url=null;
                        if (shareBeanData!=null){
                            url= UrlUtils.getShareUrl(shareBeanData.getLink());
                        }
                        ClipboardManager copy = (ClipboardManager) mAct.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (copy != null) {
                            copy.setText(url);
                            Toast.makeText(mAct, "链接已复制成功", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(mAct, "链接复制失败", Toast.LENGTH_SHORT).show();
                        }
                    }else if (shareBtns.containsKey(snsPlatform.mKeyword)){
                        // Builds a script call from the button's callback name and id, e.g.
                        // callback "onShare" and id 7 give "javascript:onShare(7)"; the id is
                        // inserted without quotes.
                        webView.loadUrl("javascript:"+shareBtns.get(snsPlatform.mKeyword).getCallback()+"("+shareBtns.get(snsPlatform.mKeyword).getId()+")");
                    }else{
                        // Remaining taps are real platforms; the bean's link, image, title and
                        // description form a UMWeb card.
                        if (shareBeanData!=null){
                            String url= UrlUtils.getShareUrl(shareBeanData.getLink());
                            UMWeb web = new UMWeb(url);
                            web.setThumb(new UMImage(mAct,shareBeanData.getImgUrl()));  //缩略图
                            web.setTitle(shareBeanData.getTitle());//标题
                            web.setDescription(shareBeanData.getDesc());//描述

                            // QQ and QZONE go through the storage-permission gate; other platforms
                            // share at once. Both routes pass the bean and WebView on to the
                            // result listener.
                            if (share_media == SHARE_MEDIA.QZONE||share_media == SHARE_MEDIA.QQ){
                                requestPermissions(mAct,mAct,web,share_media,shareBeanData,webView);
                            }else{
                                qqShare(mAct,share_media,mAct,web,shareBeanData,webView);
                            }
                        }

                    }
                }
            }
        });
        // Adds a board button only for page-defined entries whose icon is among the known default
        // icons; others are skipped.
        if (shareButtonList!=null && shareButtonList.size()>0){
            for (int i=0;i<shareButtonList.size();i++){
                WebBottomShareButtonBean model=shareButtonList.get(i);
                // The check is a substring test on the joined array text, e.g. an array ["a_icon",
                // "b_icon"] becomes "[a_icon, b_icon]", so any icon name that is a substring of
                // that text passes.
                if (Arrays.toString(WebShareButtonUtils.shareBtnDefaultIconArr).contains(model.getIcon())){
                    // The keyword "webview_btn_" plus the id, e.g. "webview_btn_7", is both the
                    // map key and the button keyword, which ties the tap back to its bean.
                    shareBtns.put("webview_btn_"+model.getId(),model);
                    shareAction.addButton(model.getName(), "webview_btn_"+model.getId(),model.getIcon(), model.getIcon());
                }
            }
        }
        // Shows the board; nothing is shared until the user taps an entry.
        shareAction.open();
    }

    /**
     * Opens the share board for an article given its id, title, brief and thumbnail value.
     */
    public static void shareActionArticle(final Activity mAct, final String id, final String title, final String brief,final String thumb){
        new ShareAction(mAct)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The article link is built as Url.logURL plus "/article/content?id=" plus
                        // the id, then passed through UrlUtils.getShareUrl on each tap.
                        String url= UrlUtils.getShareUrl(Url.logURL+ "/article/content?id="+id);
                        // SINA text is the title, the slogan string resource, a newline, then the
                        // URL.
                        if (share_media==SHARE_MEDIA.SINA){
                            new ShareAction(mAct).setPlatform(share_media)//传入平台
                                    .withText(title+mAct.getResources().getString(R.string.slogan)+"\n"+url)
                                    .setCallback(new UmMethod().getUMShareListener(mAct))
                                    .share();
                        }else if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                            // Copy-link branch: copies the same URL that other platforms would
                            // share.
                            ClipboardManager copy = (ClipboardManager) mAct.getSystemService(Context.CLIPBOARD_SERVICE);
                            if (copy != null) {
                                copy.setText(url);
                                Toast.makeText(mAct, "链接已复制成功", Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(mAct, "链接复制失败", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            // Card share: the thumbnail goes through Url.getFaceurl, and the title
                            // gets the slogan appended as in the SINA text.
                            UMWeb web = new UMWeb(url);
                            web.setThumb(new UMImage(mAct, Url.getFaceurl(thumb)));  //缩略图
                            web.setTitle(title+mAct.getResources().getString(R.string.slogan));//标题
                            web.setDescription(brief);//描述
                            // QQ and QZONE pass the storage-permission gate first; other platforms
                            // share right away.
                            if (share_media == SHARE_MEDIA.QZONE||share_media == SHARE_MEDIA.QQ)
                                requestPermissions(mAct,mAct,web,share_media);
                            else
                                qqShare(mAct,share_media,mAct,web);
                        }
                    }
                })
                .addButton("复制链接", "umeng_sharebutton_custom","puoke_icon_link", "puoke_icon_link")
                .open();
    }
    /**
     * Opens the share board for a tagged content page, using name as the title, content as the
     * description and image as the thumbnail.
     */
    public static void shareActionExpertTag(final Activity mAct, final String id,final String name,final String content
            ,final String image){
        new ShareAction(mAct)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        String url = "https://" + Url.shareUrl + "/torch/content?id=" +
                                id + "&sharefrom=android" +
                                (MindApplication.getInstance().isLogin() ? "&shareby=" + MindApplication.getInstance().getUserid() : "");
                        String title=name;
                        // SINA gets title and URL joined with no separator.
                        if (share_media==SHARE_MEDIA.SINA){
                            new ShareAction(mAct).setPlatform(share_media)//传入平台
                                    .withText(title+url)
                                    .setCallback(new UmMethod().getUMShareListener(mAct))
                                    .share();
                        }else if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                            // Copy-link branch writes the built URL to the clipboard and reports
                            // the outcome in a toast.
                            ClipboardManager copy = (ClipboardManager) mAct.getSystemService(Context.CLIPBOARD_SERVICE);
                            if (copy != null) {
                                copy.setText(url);
                                Toast.makeText(mAct, "链接已复制成功", Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(mAct, "链接复制失败", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            // Card share for the remaining platforms, with the thumbnail loaded
                            // from the image value.
                            UMWeb web = new UMWeb(url);
                            web.setTitle(title);//标题
                            web.setDescription(content);//描述
                            web.setThumb(new UMImage(mAct,image));
                            // QQ and QZONE go through the permission gate; the rest share at once.
                            if (share_media == SHARE_MEDIA.QZONE||share_media == SHARE_MEDIA.QQ)
                                requestPermissions(mAct,mAct,web,share_media);
                            else
                                qqShare(mAct,share_media,mAct,web);
                        }
                    }
                })
                .addButton("复制链接", "umeng_sharebutton_custom","puoke_icon_link", "puoke_icon_link")
                .open();
    }
    /**
     * Opens a board for sharing or saving a ready bitmap, adding a save-picture button in place of
     * copy-link.
     */
    public static void shareActionImage( final Bitmap bitmap, final Activity mAct, final WebView webView){
        // The image is attached to the board action, but each tap below builds its own share, so
        // this attachment is not what the taps send.
        UMImage shareImg = new UMImage(mAct, bitmap);
        new ShareAction(mAct)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .withMedia(shareImg)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // QQ and QZONE are checked first, before the keyword test, so the
                        // storage-permission gate runs for them.
                        if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE){
                            requestPermissions(bitmap,mAct,webView,share_media);
                        }else{
                            // Matches the save-picture button added below; it saves to the gallery
                            // instead of sharing.
                            if (snsPlatform.mKeyword.equals("umeng_sharebutton_save_picture")) {
                                requestSavePicturePermissions(bitmap,mAct,webView);
                            }else{
                                // Every other platform gets a fresh UMImage of the same bitmap and
                                // a direct share.
                                UMImage shareImg = new UMImage(mAct, bitmap);
                                //添加图片
                                new ShareAction(mAct).setPlatform(share_media)//传入平台
                                        .withMedia(shareImg)
                                        .setCallback(new UmMethod().getUMShareListener(mAct))
                                        .share();
                            }
                        }
                    }
                })
                .addButton("保存图片", "umeng_sharebutton_save_picture","umeng_save_local_picture", "umeng_save_local_picture")
                .open();
    }

    /**
     * Opens the share board for a content item, taking the title prefix and description from the
     * optional rows bean.
     */
    public static void shareActionZDChoice(final Activity mAct, final ZDChoiceRows bean,final String id,final String name
            ,final String share_image){
        new ShareAction(mAct)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Same URL pattern as the tag share but under "/fine/content"; shareby is
                        // added only while logged in.
                        String url = "https://" + Url.shareUrl + "/fine/content?id=" +
                                id + "&sharefrom=android" +
                                (MindApplication.getInstance().isLogin() ? "&shareby=" + MindApplication.getInstance().getUserid() : "");
                        String content="";
                        String title="";
                        // With a null bean the description stays empty and the title is just the
                        // name.
                        if (bean!=null) {
                            // A flag containing "f" adds the "限免 " prefix, e.g. flag "hf" and name
                            // "X" give "限免 X".
                            if(bean.getFlag().contains("f")){
                                title="限免 ";
                            }
                            content = bean.getContent();
                        }
                        title+=name;
                        if (share_media==SHARE_MEDIA.SINA){
                            new ShareAction(mAct).setPlatform(share_media)//传入平台
                                    .withText(title+url)
                                    .setCallback(new UmMethod().getUMShareListener(mAct))
                                    .share();
                        }else if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                            ClipboardManager copy = (ClipboardManager) mAct.getSystemService(Context.CLIPBOARD_SERVICE);
                            if (copy != null) {
                                copy.setText(url);
                                Toast.makeText(mAct, "链接已复制成功", Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(mAct, "链接复制失败", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            UMWeb web = new UMWeb(url);
                            // A null share_image falls back to a bundled mipmap as the thumbnail.
                            if (share_image!=null){
                                web.setThumb(new UMImage(mAct,share_image));
                            }else{
                                web.setThumb(new UMImage(mAct,R.mipmap.puoke_icon));
                            }
                            web.setTitle(title);//标题
                            web.setDescription(content);//描述
                            // QQ and QZONE pass the permission gate; other platforms share at
                            // once.
                            if (share_media == SHARE_MEDIA.QZONE||share_media == SHARE_MEDIA.QQ)
                                requestPermissions(mAct,mAct,web,share_media);
                            else
                                qqShare(mAct,share_media,mAct,web);
                        }
                    }
                })
                .addButton("复制链接", "umeng_sharebutton_custom","puoke_icon_link", "puoke_icon_link")
                .open();
    }

    /**
     * Opens the share board for a user profile; bean must be non-null, as it is read on every tap.
     */
    public static void shareActionUser( final Activity mAct, final MyInfoData bean, final Context context){
        new ShareAction(mAct)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        String url = "https://" + Url.shareUrl +
                                "/user/" +
                                bean.getId() +
                                "?sharefrom=android" +
                                (MindApplication.getInstance().isLogin() ? "&shareby=" + MindApplication.getInstance().getUserid() : "");
                        String title= bean.getNickname()+" 在「PUOKE」的主页";
                        String is_expert=bean.getIs_expert();
                        // Only the exact value "1" counts as an expert; null or any other value
                        // keeps the default title.
                        if (is_expert!=null&&is_expert.equals("1")) {
                            // Expert title: the nickname, " |  ", company and position joined with
                            // no space, then the share_user_name string.
                            title=bean.getNickname()+" |  "+bean.getCompany()+bean.getPosition()+" "+ mAct.getString(R.string.share_user_name);
                        }
                        String description=bean.getDescription();
                        if (share_media==SHARE_MEDIA.SINA){
                            // Unlike the other boards, the result listener here is built from the
                            // separate context argument, not the Activity.
                            new ShareAction(mAct).setPlatform(share_media)//传入平台
                                    .withText(title+url)
                                    .setCallback(new UmMethod().getUMShareListener(context))
                                    .share();
                        }else if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                            ClipboardManager copy = (ClipboardManager) mAct.getSystemService(Context.CLIPBOARD_SERVICE);
                            if (copy != null) {
                                copy.setText(url);
                                Toast.makeText(mAct, "链接已复制成功", Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(mAct, "链接复制失败", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            UMWeb web = new UMWeb(url);
                            // Profile cards always use the bundled mipmap as the thumbnail; the
                            // bean's image is not read.
                            web.setThumb(new UMImage(mAct,R.mipmap.puoke_icon));
                            web.setTitle(title);//标题
                            web.setDescription(description);//描述
                            // QQ and QZONE go through the permission gate with context; other
                            // platforms share directly.
                            if (share_media == SHARE_MEDIA.QZONE||share_media == SHARE_MEDIA.QQ)
                                requestPermissions(mAct,context,web,share_media);
                            else
                                qqShare(mAct,share_media,context,web);
                        }
                    }
                })
                .addButton("复制链接", "umeng_sharebutton_custom", "puoke_icon_link", "puoke_icon_link")
                .open();
    }

    /**
     * Hands a local file to the system share chooser, or shows a toast and returns when the file
     * is null or missing.
     */
    public static void shareFile(Context context, File file) {
        if (file == null || !file.exists()) {
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent share = new Intent(Intent.ACTION_SEND);

        // The file is exposed as a file-scheme URI in EXTRA_STREAM.
        Uri uri = Uri.fromFile(file);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // The MIME type from FileUtil decides which receiving apps the chooser lists.
        String mimeType = FileUtil.getMimeType(file.getAbsolutePath()); // 文件 MimeType
        share.setType(mimeType);
        // setFlags replaces all flags, so it has to come before addFlags; in reverse order the
        // read grant would be cleared.
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // createChooser wraps the intent so the user picks a target every time, under the title
        // "分享文件".
        context.startActivity(Intent.createChooser(share, "分享文件"));
    }

    /**
     * Sends a WeChat mini-program card when the bean names both a mini-program user and path;
     * otherwise it falls back to a normal share.
     */
    public static void shareMiniProgram(Context mContext, Bitmap shareImgBitmap, ShareBean shareBeanData, UMWeb umWeb,  WebView webView ) {
        // Stops with a toast when WeChat is not installed, before any bean field is read.
        if (!MindApplication.getInstance().getmWeixinApi().isWXAppInstalled()) {
            //提醒用户没有安装微信
            Toast.makeText(mContext,"请先安装微信",Toast.LENGTH_SHORT).show();
            return;
        }
        String webpageUrl  = "";
        String title = "";
        String description = "";
        String miniUser = "";
        String miniPath = "";
        // Each bean field is copied only when non-null, so the WX message fields stay empty
        // strings and are never null.
        if (shareBeanData!=null) {
            if (shareBeanData.getLink()!=null) webpageUrl = UrlUtils.getShareUrl(shareBeanData.getLink());
            if (shareBeanData.getTitle()!=null) title = shareBeanData.getTitle();
            if (shareBeanData.getDesc()!=null) description = shareBeanData.getDesc();
            if (shareBeanData.getMiniUser()!=null) miniUser = shareBeanData.getMiniUser();
            if (shareBeanData.getMiniPath()!=null) miniPath = shareBeanData.getMiniPath();
        }

        // Without both a mini-program path and user, no mini-program card can be built. In that
        // case mContext must be an Activity, since both fallbacks cast it.
        if(TextUtils.isEmpty(miniPath) || TextUtils.isEmpty(miniUser) ){
            if (umWeb!=null && webView!=null){
                // With a prepared UMWeb and WebView, shares a normal web card to WEIXIN; otherwise
                // opens the share dialog for the bean.
                qqShare((Activity) mContext,SHARE_MEDIA.WEIXIN,(Activity) mContext,umWeb,shareBeanData,webView);
            }else{
                showShareDialog((Activity) mContext,shareBeanData);
            }
            return;
        }

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();

        miniProgramObj.webpageUrl = webpageUrl;
        // 正式版:0，测试版:1，体验版:2
        String versionState= (String) SpUtils.get("MINDCHERISH_VERTION_STATE","MINDCHERISH_VERTION_STATE_RELEASE");
        // Maps the stored build state to a mini-program type: "..._PRE" gives 2, "..._DEBUG" or
        // "..._DEV" gives 1, and any other value, or an empty one, gives 0.
        if (!TextUtils.isEmpty(versionState)) {
            if (versionState.equals("MINDCHERISH_VERTION_STATE_PRE")) {
                miniProgramObj.miniprogramType = 2;//小程序类型
            } else if (versionState.equals("MINDCHERISH_VERTION_STATE_DEBUG")||versionState.equals("MINDCHERISH_VERTION_STATE_DEV")) {
                miniProgramObj.miniprogramType = 1;//小程序类型
            } else {
                miniProgramObj.miniprogramType = 0;//小程序类型
            }
        }else{
            miniProgramObj.miniprogramType = 0;//小程序类型
        }

        // The mini-program is chosen by its user name and opened at the given page path.
        miniProgramObj.userName = miniUser;     // 小程序原始id
        miniProgramObj.path = miniPath;         //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = description;               // 小程序消息desc

        // A null bitmap falls back to a bundled mipmap decoded from resources, so the message
        // always has a cover image.
        msg.setThumbImage(shareImgBitmap!=null ? shareImgBitmap : BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.puoke_icon));//小程序消息封面图片


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction string, which the SDK returns
        // in its response to link it to this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        // WXSceneSession sends the card to a chat, not to the timeline or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;//会话
        req.message = msg;
        // sendReq only hands the request to WeChat; the share result comes back through the app's
        // WeChat response handling.
        MindApplication.getInstance().getmWeixinApi().sendReq(req);
    }

    /**
     * Shows the app's ShareDialog for the given bean, used when no mini-program data is available.
     */
    public static void showShareDialog(Activity act,ShareBean shareBeanData){
        ShareDialog shareDialogFragment = new ShareDialog("1", null, act,
                shareBeanData, null,null);
        shareDialogFragment.show();
    }

    /**
     * Calls close on a newly created ShareAction for the Activity.
     */
    public static void unShareAction(final Activity mAct, final ShareBean shareBeanData,final WebView webView) {
        new ShareAction(mAct).close();
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap the size of the view, or returns null for a null
     * view.
     */
    public static Bitmap view2Bitmap(final View view){
        if (view == null) {
            return null;
        }
        // A view not yet laid out has width or height 0, and createBitmap throws
        // IllegalArgumentException for such sizes.
        Bitmap bitmap=Bitmap.createBitmap(
                view.getWidth(),
                view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //先画背景，View没有背景时填充白色
        Drawable bd = view.getBackground();
        // The background is painted first, with white when none is set, so transparent areas do
        // not come out transparent in the image.
        if (bd != null) {
            bd.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // The view then draws itself, including its children, on top of that background.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Same as the four-argument qqShare, but the listener also gets the bean and WebView, which
     * the page-driven flows need.
     */
    public static void qqShare(Activity mAct,SHARE_MEDIA share_media,
                               Context mContext,UMWeb web,ShareBean shareBeanData,WebView webView){
        new ShareAction(mAct).setPlatform(share_media)//传入平台
                .withMedia(web)
                .setCallback(new UmMethod().getUMShareListener(mContext,shareBeanData,webView))
                .share();
    }

    /**
     * Storage-permission gate for card shares; when permission is granted or not needed, it
     * forwards to the four-argument qqShare.
     */
    private static void requestPermissions(Activity mAct,Context mContext,UMWeb web,SHARE_MEDIA share_media){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //Android6.0需要动态获取权限
                if (ContextCompat.checkSelfPermission(mAct, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // A missing permission leads to a request and no share in this call.
                    ActivityCompat.requestPermissions(
                            mAct,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            PERMISSION_REQUEST_STOREAGE);
                } else {
                    ShareHelper.qqShare(mAct,share_media,mContext,web);
                }
            } else {
                ShareHelper.qqShare(mAct,share_media,mContext,web);
            }
        }catch (Exception e) {
            e.printStackTrace();;
        }
    }
    /**
     * Storage-permission gate that forwards the bean and WebView to the six-argument qqShare; used
     * by the page-driven shareAction.
     */
    private static void requestPermissions(Activity mAct,Context mContext,UMWeb web,SHARE_MEDIA share_media,
                                           ShareBean shareBeanData,WebView webView){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //Android6.0需要动态获取权限
                if (ContextCompat.checkSelfPermission(mAct, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Same request as the other gates, with the same request code and no share in
                    // this call.
                    ActivityCompat.requestPermissions(
                            mAct,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            PERMISSION_REQUEST_STOREAGE);
                } else {
                    ShareHelper.qqShare(mAct,share_media,mContext,web,shareBeanData,webView);
                }
            } else {
                ShareHelper.qqShare(mAct,share_media,mContext,web,shareBeanData,webView);
            }
        }catch (Exception e) {
            e.printStackTrace();;
        }
    }

    /**
     * Board for a ShareBean without page-defined buttons; shareBeanData must be non-null, since
     * every tap reads its link.
     */
    public static void shareAction(final Activity mAct, final ShareBean shareBeanData, final Context mContext) {

        new ShareAction(mAct)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The share URL comes from UrlUtils.getShareUrl applied to the bean's
                        // link, and all branches below use it.
                        String url= UrlUtils.getShareUrl(shareBeanData.getLink());
                        // SINA gets the title followed by the URL as plain text.
                        if (share_media==SHARE_MEDIA.SINA){
                            new ShareAction(mAct).setPlatform(share_media)//传入平台
                                    .withText(shareBeanData.getTitle()+url)
                                    .share();
                        }else if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                            // Copy-link branch writes the URL to the clipboard and reports the
                            // outcome in a toast.
                            ClipboardManager copy = (ClipboardManager) mAct.getSystemService(Context.CLIPBOARD_SERVICE);
                            if (copy != null) {
                                copy.setText(url);
                                Toast.makeText(mAct, "链接已复制成功", Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(mAct, "链接复制失败", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            // Card share built from the bean's image, title and description.
                            UMWeb web = new UMWeb(url);
                            web.setThumb(new UMImage(mAct,shareBeanData.getImgUrl()));  //缩略图
                            web.setTitle(shareBeanData.getTitle());//标题
                            web.setDescription(shareBeanData.getDesc());//描述
                            // QQ and QZONE pass the permission gate using mContext for the
                            // listener; other platforms share directly.
                            if (share_media == SHARE_MEDIA.QZONE||share_media == SHARE_MEDIA.QQ)
                                requestPermissions(mAct,mContext,web,share_media);
                            else
                                qqShare(mAct,share_media,mContext,web);
                        }
                    }
                })
                .addButton("复制链接", "umeng_sharebutton_custom", "puoke_icon_link", "puoke_icon_link")
                .open();
    }

}
