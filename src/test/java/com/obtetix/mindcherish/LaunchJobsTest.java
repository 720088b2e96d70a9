/*
 * Follows the launch path under Robolectric, one screen at a time: SplashActivity with its consent
 * dialog, WelcomeActivity with the cached launch ad, then MainActivity. It also covers deep links,
 * push intents, the update check in SettingActivity, and the development host switch. The static
 * helpers at and network are reused by LaunchRulesTest. startFromLauncher chains screens by
 * reading each started intent and starting that class, which works only while every screen starts
 * the next one.
 */
package com.obtetix.mindcherish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obtetix.mindcherish.activity.RouterActivity;
import com.obtetix.mindcherish.activity.SettingActivity;
import com.obtetix.mindcherish.activity.SplashActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.WelcomeActivity;
import com.obtetix.mindcherish.constant.Constants;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.my.ucenter.UCenterActivity;
import com.obtetix.mindcherish.util.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Jobs 1-6 and 60: consent and start-up, launch ad, main frame, in-app links, push, update, and the
 * hidden server switch, each as a user reaches it.
 */
public class LaunchJobsTest extends AppTest {

    /**
     * Formats the current time plus offsetMillis in the pattern used by the ad and notice JSON.
     * For example, at(86400_000L) is this moment one day on and at(-1000L) is one second ago, so
     * ad windows can be placed around now.
     */
    static String at(long offsetMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(System.currentTimeMillis() + offsetMillis);
    }

    /**
     * Waits until the activity has started something, then returns that intent.
     */
    static Intent waitForStart(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return nextStarted(activity);
    }

    /** Follows the screens the app starts from the launcher (terms agreed before) until MainActivity. */
    static MainActivity startFromLauncher() throws ClassNotFoundException {
        // Marks the terms as already agreed, so no consent dialog holds up the splash.
        SpUtils.put("ISFIRST_SHOW_SECURITY", false);
        Activity activity = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // Resolves each started intent's class by name; asSubclass throws if that class is not an
        // Activity. The same intent is passed on, so extras and data travel with it.
        while (!(activity instanceof MainActivity)) {
            Intent next = waitForStart(activity);
            activity = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        return (MainActivity) activity;
    }

    /** The device's network as Android reports it (the test default has no type name). */
    static void network(int type, String typeName) {
        // Builds a connected, available network of the given type with subtype 0. newInstance
        // takes no type name, so mTypeName is set by reflection.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes this network the active one that the app's ConnectivityManager reports.
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    /** Job 1: agreeing to the terms loads the server config and goes on to the launch ad, passing the link on. */
    @Test
    public void consentLoadsConfigAndGoesOnWithTheLink() {
        // The test later checks that this forum tab's name, 心理, ends up stored under
        // FORUM_LIST_TABS3.
        backend.answer("GET", "/v1/sysconfig/get", ok("{\"forum_tabs\":[{\"id\":\"3\",\"name\":\"心理\"}],\"circle_tabs\":[],\"wx_hosts\":[]}"));
        Uri link = Uri.parse("https://h5.mindcherish.com/article/content?id=7");
        // Starts with a VIEW intent so the link can be followed through to the next screen.
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_VIEW, link));

        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        click(consent.findViewById(R.id.submit_security));

        Intent next = waitForStart(splash);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The link is passed on as the next intent's data, unchanged.
        assertEquals(link, next.getData());
        // Agreeing stores false, so later starts skip the dialog.
        assertEquals(false, SpUtils.get("ISFIRST_SHOW_SECURITY", true));
        waitUntil(() -> MindApplication.getInstance().getConfigData() != null);
        assertTrue(((String) SpUtils.get("FORUM_LIST_TABS3", "")).contains("心理"));
    }

    /** Job 1: on a network that is neither Wi-Fi nor mobile (ethernet) the start loads the config and goes on. */
    @Test
    public void startGoesOnOverEthernet() {
        backend.answer("GET", "/v1/sysconfig/get", ok("{}"));
        // Ethernet is neither Wi-Fi nor mobile; the start must still request the config and move
        // on.
        network(ConnectivityManager.TYPE_ETHERNET, "ETHERNET");
        SpUtils.put("ISFIRST_SHOW_SECURITY", false);
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(WelcomeActivity.class.getName(), waitForStart(splash).getComponent().getClassName());
        assertNotNull(backend.last("/v1/sysconfig/get"));
    }

    /** Job 2: the cached launch ad counts down; tapping it opens the main screen with its outside link. */
    @Test
    public void launchAdCountsDownAndATapOpensItsLink() {
        // Cached ad whose window runs from one day ago to one day ahead. Its image is a bundled
        // resource, so it loads without the network, and its countdown is 3 s.
        SpUtils.put("SPLASH_AD_INFOMATION2", "[{\"begin_at\":\"" + at(-86400_000L) + "\",\"expire_at\":\"" + at(86400_000L)
                + "\",\"image\":\"android.resource://com.obtetix.mindcherish/" + R.mipmap.puoke_icon
                + "\",\"timing\":3,\"url\":\"https://example.org/promo\"}]");
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());

        assertEquals(View.VISIBLE, welcome.findViewById(R.id.skip).getVisibility());
        // The countdown label is expected to end in s once ticking.
        waitUntil(() -> ((TextView) welcome.findViewById(R.id.time_count)).getText().toString().endsWith("s"));
        click(welcome.findViewById(R.id.welcome_image));

        Intent next = waitForStart(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The outside link is handed to MainActivity as adv_url rather than opened here.
        assertEquals("https://example.org/promo", next.getStringExtra("adv_url"));
    }

    /** Job 2: a launch ad whose image can't be loaded goes on to the main screen, long before its countdown ends. */
    @Test
    public void adWhoseImageFailsGoesOnToMain() throws Exception {
        backend.answer("GET", "/v1/sysconfig/get", ok("{}"));
        // No answer is set for this image path, so loading fails. Timing 60 would otherwise hold
        // the ad for a minute.
        SpUtils.put("SPLASH_AD_INFOMATION2", "[{\"begin_at\":\"" + at(-86400_000L) + "\",\"expire_at\":\"" + at(86400_000L)
                + "\",\"image\":\"" + backend.url() + "/uploads/launch/spring.png\",\"timing\":60,\"url\":\"\"}]");
        MainActivity main = startFromLauncher();

        // Proves that the image was requested and that the chain still reached a running
        // MainActivity.
        assertNotNull(request("/uploads/launch/spring.png"));
        assertFalse(main.isFinishing());
    }

    /** Job 3: when the server gives no config, the home tab shows its five default tabs and their pages, and each bottom tab opens. */
    @Test
    public void withoutConfigTheHomeTabShowsItsDefaultTabs() throws Exception {
        // A code 500 reply leaves no config, so the built-in tabs are used.
        backend.answer("GET", "/v1/sysconfig/get", "{\"code\":500,\"msg\":\"down\"}");
        MainActivity main = startFromLauncher();

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        waitUntil(() -> tabs.getTabCount() == 5);
        // texts ends each label with a newline, giving the five default tab names in order.
        assertEquals("关注\n推荐\n文章\n快讯\n领域\n", texts(tabs));
        assertEquals(5, ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter().getCount());
        // Clicks every bottom tab, ending on home. waitUntil(() -> true) lets each switch settle,
        // and the last click is why tv_home must be selected.
        for (int tab : new int[]{R.id.rb_qa, R.id.rb_circle, R.id.rb_classroom, R.id.rb_my, R.id.rb_home}) {
            click(main.findViewById(tab));
            waitUntil(() -> true);
        }
        assertTrue(main.findViewById(R.id.tv_home).isSelected());
    }

    /** Job 3: the signed-in main frame loads the user, the badge count, the notice popup and the next launch ad. */
    @Test
    public void mainFrameShowsBadgesAndNotice() {
        login(7, "tok7");
        backend.answer("GET", "/v1/sysconfig/get", ok("{}"));
        // The user has a phone number, so no bind-phone screen interrupts this test.
        backend.answer("GET", "/v1/user/get", ok("{\"id\":\"7\",\"username\":\"amy\",\"tel\":\"13800000000\",\"userstat\":{}}"));
        backend.answer("GET", "/v1/user/userstat", ok("{\"message_amount\":2,\"comment_notification_amount\":1,"
                + "\"notice\":[{\"id\":\"11\",\"type\":\"text\",\"title\":\"新版公告\",\"content\":\"请查看\",\"url\":\"\","
                + "\"platform\":\"android,ios\",\"expire_at\":\"" + at(86400_000L) + "\"}]}"));
        backend.answer("GET", "/v1/poster/launch", ok("{\"rows\":[{\"begin_at\":\"" + at(-1000L) + "\",\"expire_at\":\""
                + at(86400_000L) + "\",\"image\":\"/ad.png\",\"timing\":3,\"url\":\"/article/content?id=9\"}]}"));
        MainActivity main = start(MainActivity.class, new Intent());

        // The main frame loads the user with mode=index.
        waitUntil(() -> backend.requests().stream().anyMatch(r -> r.path.equals("/v1/user/get") && "index".equals(r.query.get("mode"))));
        assertEquals("3.0", request("/v1/user/userstat").query.get("coupon_version"));
        // The badge total is message_amount 2 plus comment_notification_amount 1, which gives 3.
        waitUntil(() -> MindApplication.getInstance().getNotifyAmount() == 3);
        Dialog notice = ShadowDialog.getLatestDialog();
        // The notice targets android and expires one day ahead, so its popup shows with its title.
        assertTrue(texts(notice.getWindow().getDecorView()).contains("新版公告"));
        assertEquals("我的", ((TextView) main.findViewById(R.id.tv_my)).getText().toString());
        waitUntil(() -> ((String) SpUtils.get("SPLASH_AD_INFOMATION2", "")).contains("/ad.png"));

        click(main.findViewById(R.id.rb_qa));
        assertTrue(main.findViewById(R.id.tv_qa).isSelected());
    }

    /** Job 4: a link to the site opened in the app (VIEW intent) goes to the native screen, here a user's home. */
    @Test
    public void siteLinkOpensTheNativeScreen() {
        backend.answer("GET", "/v1/sysconfig/get", ok("{}"));
        MainActivity main = start(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.mindcherish.com/user/5")));

        Intent next = nextStarted(main);
        assertEquals(UCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("userId"));
    }

    /** Job 5: a tapped notification restores the stored login, opens the main screen, then the pushed link. */
    @Test
    public void tappedNotificationOpensMainThenItsLink() {
        // Writes a stored login directly, without calling login, to show that the router restores
        // it.
        SpUtils.put("LOGIN_INFO_USERACCOUNT", 8);
        SpUtils.put("LOGIN_INFO_USERTOCKEN", "tok8");
        String msg = "{\"msg_id\":\"m1\",\"rom_type\":0,\"n_title\":\"回答\",\"n_content\":\"有人回答了你\","
                + "\"n_extras\":{\"url\":\"https://h5.mindcherish.com/article/content?id=7\"}}";
        RouterActivity router = start(RouterActivity.class, new Intent().putExtra("JMessageExtra", msg));

        // The pushed page is started before MainActivity. It gets the full URL as its id extra.
        Intent page = nextStarted(router);
        assertEquals(WebDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.mindcherish.com/article/content?id=7", page.getStringExtra("id"));
        assertEquals(MainActivity.class.getName(), nextStarted(router).getComponent().getClassName());
        assertTrue(MindApplication.getInstance().isLogin());
    }

    /** Job 6: settings 'update' finds a newer version, shows it, and on confirming (off Wi-Fi) downloads the package. */
    @Test
    public void updateCheckShowsNewVersionAndDownloads() {
        backend.answer("GET", "/v1/sysconfig/get", ok("{\"latest_version\":\"2.6.0.98\",\"minimum_version\":\"2.0.0\","
                + "\"apk_url\":\"" + backend.url() + "/download/app.apk\",\"update_note\":\"修复若干问题\"}"));
        backend.answer("GET", "/download/app.apk", "not a package");
        // A mobile network makes confirming ask about data use first (tips_of_mobile).
        network(ConnectivityManager.TYPE_MOBILE, "MOBILE");
        SettingActivity settings = start(SettingActivity.class, new Intent());

        click(settings.findViewById(R.id.tv_set_update));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        String shown = texts(update.getWindow().getDecorView());
        assertTrue(shown, shown.contains("v2.6.0") && shown.contains("修复若干问题"));
        // btn_right confirms the optional update, which opens the mobile-data dialog.
        click(update.findViewById(R.id.btn_right));

        Dialog mobile = ShadowDialog.getLatestDialog();
        assertTrue(texts(mobile.getWindow().getDecorView()).contains(settings.getString(R.string.tips_of_mobile)));
        // Accepting the mobile-data warning starts the package download.
        click(mobile.findViewById(R.id.positiveButton));
        assertNotNull(request("/download/app.apk"));
        waitUntil(() -> settings.getString(R.string.download_fail).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 60: the hidden row switches to a development host: stored, applied, logged out, relaunched. */
    @Test
    public void hiddenRowSwitchesToADevelopmentHost() {
        // Setting MINDCHERISH_RELEASE_VERTION to false is what shows the ll_dev row.
        SpUtils.put(Constants.MINDCHERISH_RELEASE_VERTION, false);
        login(7, "tok7");
        SettingActivity settings = start(SettingActivity.class, new Intent());

        View row = settings.findViewById(R.id.ll_dev);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals("当前环境:开发服务器", ((TextView) settings.findViewById(R.id.tv_current_mode)).getText().toString());
        click(row);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_change2dev));
        Dialog dev = ShadowDialog.getLatestDialog();
        ((TextView) dev.findViewById(R.id.et_dev)).setText("dev.mindcherish.com");
        click(dev.findViewById(R.id.tv_ok_dialog));

        assertEquals("http://dev.mindcherish.com", SpUtils.get(Constants.MINDCHERISH_VERTION_STATE_DEV_URL, ""));
        // The switch records the dev state, applies the host to Url.logURL, ends the login, and
        // restarts at SplashActivity.
        assertEquals(Constants.MINDCHERISH_VERTION_STATE_DEV, SpUtils.get(Constants.MINDCHERISH_VERTION_STATE, ""));
        assertEquals("http://dev.mindcherish.com", Url.logURL);
        assertFalse(MindApplication.getInstance().isLogin());
        assertEquals(SplashActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
    }
}
