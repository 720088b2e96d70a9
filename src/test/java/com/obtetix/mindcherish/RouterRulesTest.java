/*
 * Checks where the router sends each kind of link by running UrlUtils.parseUrl from a bare host
 * activity and reading back the intent it started. Every test goes through open, which resets the
 * double-click gate, routes the URL, drains the main looper and then takes the next started
 * intent. Within a test, login switches the session from guest to member, so one link can be
 * checked both ways. The config test replaces the application's ConfigData before routing, so its
 * scheme whitelist and host list take effect.
 */
package com.obtetix.mindcherish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;
import com.obtetix.mindcherish.activity.CommonActivity;
import com.obtetix.mindcherish.activity.ImageGalleryActivity;
import com.obtetix.mindcherish.activity.MyAnswerListActivity;
import com.obtetix.mindcherish.activity.MyBrowserActivity;
import com.obtetix.mindcherish.activity.MyInviteActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.bean.data.ConfigData;
import com.obtetix.mindcherish.ui.my.attention.AttentionActivity;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.URL.UrlUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Rules of the in-app router (job 4, UrlUtils.parseUrl): which viewer a link goes to by host and
 * kind, the login guards, own versus others' pages, and the server config's app and host lists.
 */
public class RouterRulesTest extends AppTest {

    private Activity host;

    @Before
    public void host() {
        // A fresh plain activity is built for every test and serves only as the context that
        // parseUrl starts screens from.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the link as a tap on a banner or page link does, and gives the screen it started. */
    private Intent open(String url) {
        // Zeroing lastClickTime before each call keeps several opens in one test from being taken
        // as a repeated tap.
        ReflectionHelpers.setStaticField(DoubleClickUtils.class, "lastClickTime", 0L);
        UrlUtils.parseUrl(host, url);
        // Draining the main looper lets any start that parseUrl posted, rather than made at once,
        // happen before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted(host);
    }

    /**
     * Matches on the component's class name, so it only suits intents that name a screen; the tel:
     * case below is checked by action and data instead.
     */
    private static void assertScreen(Class<?> expected, Intent started) {
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }

    @Test
    public void linksGoToTheirViewerByHostAndKind() {
        Intent foreign = open("https://example.org/a?b=1");
        assertScreen(MyBrowserActivity.class, foreign);
        assertEquals("https://example.org/a?b=1", foreign.getStringExtra("url"));

        Intent image = open("https://h5.mindcherish.com/img/a.png");
        assertScreen(ImageGalleryActivity.class, image);
        assertEquals("https://h5.mindcherish.com/img/a.png", image.getStringExtra("current"));

        Intent pdf = open("https://h5.mindcherish.com/doc/guide.pdf");
        assertScreen(CommonActivity.class, pdf);
        assertEquals("pdf", pdf.getStringExtra("fileType"));
        assertEquals("https://h5.mindcherish.com/doc/guide.pdf", pdf.getStringExtra("url"));

        // A bare site path is prefixed with the backend's base URL, and the whole address is sent
        // in the "id" extra. The host link without a scheme is split instead, into the selectType
        // prefix "/article/content?id=" and the id "5".
        Intent sitePath = open("/article/content?id=7");
        assertScreen(WebDetailActivity.class, sitePath);
        assertEquals(backend.url() + "/article/content?id=7", sitePath.getStringExtra("id"));

        Intent noScheme = open("h5.mindcherish.com/article/5");
        assertScreen(WebDetailActivity.class, noScheme);
        assertEquals("/article/content?id=", noScheme.getStringExtra("selectType"));
        assertEquals("5", noScheme.getStringExtra("id"));

        // A tel: link leaves the app as an ACTION_VIEW that carries the URI unchanged.
        Intent tel = open("tel:10086");
        assertEquals(Intent.ACTION_VIEW, tel.getAction());
        assertEquals(Uri.parse("tel:10086"), tel.getData());
    }

    @Test
    public void guardedLinksSendAGuestToLogin() {
        // As a guest, the comment-list link goes to sign-in with selectType "login". After
        // login(7, ...) the same link opens the web detail screen, with archive_id 3 passed on as
        // id "3".
        Intent guest = open("/comment/list?archive_id=3");
        assertScreen(SignActivityV1.class, guest);
        assertEquals("login", guest.getStringExtra(SignActivityV1.SELECTTYPE));
        assertScreen(SignActivityV1.class, open("https://h5.mindcherish.com/account/login?from=x"));

        login(7, "tok7");
        Intent member = open("/comment/list?archive_id=3");
        assertScreen(WebDetailActivity.class, member);
        assertEquals("/comment/list?id=", member.getStringExtra("selectType"));
        assertEquals("3", member.getStringExtra("id"));
    }

    @Test
    public void ownPagesDifferFromOthers() {
        login(7, "tok7");
        // Signed in as user 7, the answer link for userid 7 opens the invite screen. The link for
        // userid 9 opens the answer list with method "hisAnswer".
        assertScreen(MyInviteActivity.class, open("/user/answer?userid=7"));

        Intent others = open("/user/answer?userid=9");
        assertScreen(MyAnswerListActivity.class, others);
        assertEquals("9", others.getStringExtra("userid"));
        assertEquals("hisAnswer", others.getStringExtra("method"));
    }

    @Test
    public void anotherUsersFollowingLinkShowsTheirList() {
        login(7, "tok7");
        Intent following = open("/user/attention?userid=9");
        assertScreen(AttentionActivity.class, following);
        // This screen takes the id under "userId", while the answer list takes it as "userid".
        assertEquals("9", following.getStringExtra("userId"));
    }

    @Test
    public void configListsDecideOtherAppsAndHosts() {
        // The first whitelist entry has confirm 1 and the second has confirm 0, and wx_hosts names
        // only the h5 host.
        MindApplication.getInstance().setConfigData(new Gson().fromJson("{\"scheme_whitelist\":["
                + "{\"app_name\":\"微信\",\"confirm\":1,\"scheme\":\"weixin://\"},"
                + "{\"app_name\":\"地图\",\"confirm\":0,\"scheme\":\"geo:\"}],"
                + "\"wx_hosts\":[\"h5.mindcherish.com\"]}", ConfigData.class));

        // With confirm 1 no screen starts, so open returns null, and a dialog naming the app is
        // showing instead. With confirm 0, the geo: URI below is viewed directly.
        assertNull(open("weixin://dl/business"));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(texts(ask.getWindow().getDecorView()).contains("微信"));

        assertEquals(Uri.parse("geo:39.9,116.4"), open("geo:39.9,116.4").getData());

        // A host on the same domain that is missing from wx_hosts still opens in the in-app web
        // detail screen.
        Intent notListed = open("https://m.mindcherish.com/user/5");
        assertScreen(WebDetailActivity.class, notListed);
    }
}
