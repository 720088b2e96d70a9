package com.obtetix.mindcherish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.activity.CommonActivity;
import com.obtetix.mindcherish.activity.ImageGalleryActivity;
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.activity.MyBrowserActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.answer.BigImagePagerActivity;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.live.app.watch.chat.TorlevoJoinGroupFragment;
import com.obtetix.mindcherish.ui.my.ucenter.UCenterActivity;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * Jobs 62-65: content pages in WebDetailActivity (TorlevoJoinGroupFragment and its JS object
 * 'mindcherish'), payment from a page, sharing, images and documents.
 */
public class WebJobsTest extends AppTest {

    private WebDetailActivity page;
    private WebView webView;
    private TorlevoJoinGroupFragment bridge;

    @After
    public void clearPayment() {
        Pingpp.setNextResult(null);
    }

    /** Opens a content page as the cards and links do, and takes the JS object the page talks to. */
    private void open(String path, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDetailActivity.class);
        intent.putExtra("selectType", path);
        intent.putExtra("id", id);
        intent.putExtra("title", "");
        page = start(WebDetailActivity.class, intent);
        webView = page.findViewById(R.id.web_detail_webview);
        bridge = (TorlevoJoinGroupFragment) shadowOf(webView).getJavascriptInterface("mindcherish");
    }

    private String lastJs() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String started(Activity activity) {
        Intent next = nextStarted(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The page buys: Ping++ pays with the result a test set (or the stand-in's unpaid), and the answer comes back. */
    private void pay(String charge, String order) {
        bridge.actionFromJsWithCreatePayment(charge, order);
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Pingpp.REQUEST_CODE_PAYMENT, request.requestCode);
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, request.intent).create().get();
        shadowOf(page).receiveResult(request.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        waitUntil(() -> true);
    }

    // Job 62: an article page loads from the web host with the bridge; the page sets the comment
    // bar (likes, comments, callback); the user writes a comment and the page gets it.
    @Test
    public void job62_readArticleAndComment() {
        login(7, "tok");
        open(TorlevoJoinGroupFragment.ARTICLE, "12");
        assertEquals(Url.webViewUrl + "/article/content?id=12", lastJs());
        assertNotNull(bridge);

        bridge.actionFromJsSetNav("{\"good_amount\":3,\"comment_amount\":5,\"my_score\":\"\",\"callback\":\"cb\"}");
        waitUntil(() -> true);
        assertEquals("3", text(R.id.tv_qa_good_time_chatroom));
        assertEquals("5", text(R.id.tv_qa_comm_time_chatroom));

        EditText box = page.findViewById(R.id.et_chatroom);
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        box.setText("say \"hi\"\nnow");
        click(page.findViewById(R.id.tv_send_comment));
        assertEquals("javascript:window.appMindcherishTool.actionFromAppWithTabBarHandler(\"comment_add\","
                + "{\"pid\":\"\",\"tid\":\"\",\"comment_amount\":\"5\",\"content\":\"say \\\"hi\\\"\\nnow\"});", lastJs());
    }

    // Only the app's own pages get the bridge: another site's address opens without it, and a
    // link from an own page to another site opens in the plain browser screen.
    @Test
    public void otherSitesGetNoBridge() {
        open("", "https://example.org/news");
        assertNull(bridge);

        open(TorlevoJoinGroupFragment.ARTICLE, "12");
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, Url.webViewUrl + "/article/content?id=13"));
        assertNull(nextStarted(page));
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org/news"));
        Intent next = nextStarted(page);
        assertEquals(MyBrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.org/news", next.getStringExtra("url"));
    }

    // The like button of the bar: a guest goes to login and the page hears nothing; a signed-in
    // user likes with score good; on a page that says it is liked the tap is sent without
    // a score (the page takes the like back).
    @Test
    public void likeNeedsLoginAndFollowsThePagesScore() {
        open(TorlevoJoinGroupFragment.EXPERT_QUESTION, "30");
        bridge.actionFromJsSetNav("{\"good_amount\":0,\"comment_amount\":0,\"my_score\":\"\",\"callback\":\"cb\"}");
        waitUntil(() -> true);
        String before = lastJs();
        click(page.findViewById(R.id.rl_togood_chatroom));
        assertEquals(SignActivityV1.class.getName(), started(page));
        assertEquals(before, lastJs());

        login(7, "tok");
        click(page.findViewById(R.id.rl_togood_chatroom));
        assertEquals("javascript:window.appMindcherishTool.actionFromAppWithTabBarHandler(\"good_click\",{\"score\":\"good\"});", lastJs());

        bridge.actionFromJsWithInjectData("{\"good_amount\":1,\"comment_amount\":0,\"my_score\":\"good\",\"callback\":\"cb\"}");
        waitUntil(() -> true);
        assertEquals("1", text(R.id.tv_qa_good_time_chatroom));
        click(page.findViewById(R.id.rl_togood_chatroom));
        assertEquals("javascript:window.appMindcherishTool.actionFromAppWithTabBarHandler(\"good_click\");", lastJs());
    }

    // Links the page follows: /account/login asks a guest to sign in (and nothing once signed in);
    // other site paths open the native screen.
    @Test
    public void pageLinksToLoginOrNativeScreens() {
        open(TorlevoJoinGroupFragment.COLUMN_CLASS, "4");
        assertEquals(Url.logURL + "/course/content?id=4", lastJs());
        bridge.actionFromJsWithRedirectTo(Url.webViewUrl + "/account/login?redirect=%2Fcourse%2Fcontent%3Fid%3D4");
        assertEquals(SignActivityV1.class.getName(), started(page));

        login(7, "tok");
        bridge.actionFromJsWithRedirectTo(Url.webViewUrl + "/account/login");
        assertNull(nextStarted(page));

        bridge.actionFromJsWithRedirectTo(Url.webViewUrl + "/user/fan?userid=5");
        Intent fans = nextStarted(page);
        assertEquals(ListDetailActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals(20, fans.getIntExtra("type", 0));
        assertEquals("5", fans.getStringExtra("id"));
    }

    // Job 63: the page's buy button hands a charge to Ping++; a paid result calls the page back
    // with the channel and the order.
    @Test
    public void job63_payInsideAPage() {
        login(7, "tok");
        open(TorlevoJoinGroupFragment.COLUMN_CLASS, "4");
        Pingpp.setNextResult("success");
        pay("{\"id\":\"ch_1\",\"channel\":\"alipay\",\"amount\":990}", "ord_9");
        assertEquals("javascript:appMindcherishTool.actionFromAppWithCreatePayment({\"channel\":\"alipay\",\"charge_id\":\"ord_9\"})", lastJs());
        assertFalse(page.isFinishing());
    }

    // Unpaid (the stand-in's answer) or cancelled leaves the page as it is, with no call back;
    // an invalid payment closes the page.
    @Test
    public void unpaidDoesNotCallThePageBack() {
        login(7, "tok");
        open(TorlevoJoinGroupFragment.COLUMN_CLASS, "4");
        String before = lastJs();
        pay("{\"id\":\"ch_1\",\"channel\":\"wx\"}", "ord_9");
        assertEquals(before, lastJs());
        assertFalse(page.isFinishing());

        Pingpp.setNextResult("cancel");
        pay("{\"id\":\"ch_2\",\"channel\":\"wx\"}", "ord_10");
        assertEquals(before, lastJs());
        assertFalse(page.isFinishing());

        Pingpp.setNextResult("invalid");
        pay("{\"id\":\"ch_3\",\"channel\":\"wx\"}", "ord_11");
        assertEquals(before, lastJs());
        assertTrue(page.isFinishing());
    }

    // Job 64: sharing a user's home page: the share panel offers the platforms; WeChat is not
    // installed (Umeng stand-in), so the share fails; copy link gives the profile's share address.
    @Test
    public void job64_shareAUsersPage() {
        login(5, "tok5");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.answer("GET", "/v1/user/get", ok("{\"id\":\"77\",\"nickname\":\"铜博士\",\"company\":\"期货公司\",\"position\":\"研究员\","
                + "\"description\":\"\",\"face\":\"\",\"is_expert\":\"0\",\"hasAttention\":\"0\",\"hasAttentionMe\":\"0\","
                + "\"fans_amount\":\"12\",\"follow_amount\":3,\"gooded_amount\":0,\"geted_amount\":0,\"classifys\":[]}"));
        UCenterActivity user = start(UCenterActivity.class, new Intent().putExtra("userId", "77"));
        waitUntil(() -> "铜博士".equals(((TextView) user.findViewById(R.id.user_nickname)).getText().toString()));

        click(user.findViewById(R.id.user_share));
        View panel = popup(user);
        assertTrue(texts(panel).contains("微信好友"));
        GridView platforms = panel.findViewById(R.id.gridView1_share);
        platforms.performItemClick(null, 0, 0);
        waitUntil(() -> true);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        click(user.findViewById(R.id.user_share));
        GridView actions = popup(user).findViewById(R.id.gridView2_share);
        actions.performItemClick(null, 0, 0);
        waitUntil(() -> true);
        assertEquals("链接已复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) user.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://" + Url.shareUrl + "/user/77?sharefrom=android&shareby=5", clipboard.getText().toString());
    }

    private static View popup(Activity activity) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    // Sharing from a page: the page's share object shows or hides the share icon; shareTo a
    // platform goes through Umeng (not installed: fails); an unknown platform is refused.
    @Test
    public void pageShareObjectAndShareTo() {
        open(TorlevoJoinGroupFragment.ARTICLE, "12");
        bridge.actionFromJsWithSetShareObject("{\"title\":\"铜价\",\"desc\":\"d\",\"link\":\"" + Url.shareUrl + "/article/content?id=12\",\"btnState\":\"show\"}");
        waitUntil(() -> true);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_share_webview).getVisibility());

        bridge.actionFromJsWithShareTo("weixin");
        waitUntil(() -> true);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        bridge.actionFromJsWithShareTo("douyin");
        waitUntil(() -> true);
        assertEquals("分享链接失败", ShadowToast.getTextOfLatestToast());

        bridge.actionFromJsWithSetShareObject("{\"title\":\"铜价\",\"btnState\":\"hide\"}");
        waitUntil(() -> true);
        assertEquals(View.GONE, page.findViewById(R.id.iv_share_webview).getVisibility());
    }

    // Job 65: the page shows its images; the one tapped opens full screen in the gallery, which
    // starts at that image.
    @Test
    public void job65_viewImagesFromAPage() {
        open(TorlevoJoinGroupFragment.ARTICLE, "12");
        String a = backend.url() + "/img/a.png";
        String b = backend.url() + "/img/b.png";
        bridge.actionFromJsWithViewImage("[\"" + a + "\",\"" + b + "\"]", 1);
        Intent next = nextStarted(page);
        assertEquals(ImageGalleryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(new ArrayList<>(Arrays.asList(a, b)), next.getStringArrayListExtra("list"));

        ImageGalleryActivity gallery = start(ImageGalleryActivity.class, next);
        assertEquals(1, ((ViewPager) gallery.findViewById(R.id.gallery_viewpager)).getCurrentItem());
    }

    // Job 65: an answer's images open full screen in the pager at the tapped one, a dot for each.
    @Test
    public void answerImagesOpenInThePagerAtTheTappedOne() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(backend.url() + "/img/a.png", backend.url() + "/img/b.png"));
        BigImagePagerActivity viewer = start(BigImagePagerActivity.class, new Intent()
                .putStringArrayListExtra(BigImagePagerActivity.INTENT_IMGURLS, urls).putExtra(BigImagePagerActivity.INTENT_POSITION, 1));
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pager.getChildCount() > 0);
        LinearLayout dots = viewer.findViewById(R.id.guideGroup);
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(1).isSelected());
    }

    // A document the page opens goes to the pdf.js viewer from the assets, its address passed
    // Base64-encoded; the built app holds the viewer and pdf.js.
    @Test
    public void pageDocumentOpensInThePdfViewer() throws IOException {
        open(TorlevoJoinGroupFragment.ARTICLE, "12");
        String doc = backend.url() + "/doc/a.pdf";
        bridge.actionFromJsWithOpenDocument("{\"path\":\"" + doc + "\",\"name\":\"a.pdf\",\"type\":\"pdf\",\"size\":\"12\"}");
        Intent next = nextStarted(page);
        assertEquals(CommonActivity.class.getName(), next.getComponent().getClassName());

        CommonActivity viewer = start(CommonActivity.class, next);
        WebView pdf = viewer.findViewById(R.id.pdfwebview);
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file="
                + Base64.getEncoder().encodeToString(doc.getBytes(StandardCharsets.UTF_8)), shadowOf(pdf).getLastLoadedUrl());
        for (String asset : new String[] {"pdfjs/web/viewer.html", "pdfjs/build/pdf.js", "pdfjs/build/pdf.worker.js"}) {
            try (InputStream in = viewer.getAssets().open(asset)) {
                assertTrue(asset, in.read() != -1);
            }
        }

        bridge.actionFromJsWithOpenDocument("{\"path\":\"\",\"name\":\"a.pdf\"}");
        assertNull(nextStarted(page));
    }
}
