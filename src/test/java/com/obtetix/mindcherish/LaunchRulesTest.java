/*
 * Covers the branches and failures around launch. storedLogin writes the three keys the splash
 * reads to restore a login. ad builds one cached launch ad from offsets to now, a timing and a
 * link. Tests that depend on time drive the main looper directly with idle and idleFor, so a
 * countdown can be checked to the half second. Other tests wait on backend requests or toasts.
 * Most tests assert both the expected effect and its absence: no started screen, no request, login
 * kept.
 */
package com.obtetix.mindcherish;

import static com.obtetix.mindcherish.LaunchJobsTest.at;
import static com.obtetix.mindcherish.LaunchJobsTest.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.obtetix.mindcherish.activity.BindTelActivity;
import com.obtetix.mindcherish.activity.SettingActivity;
import com.obtetix.mindcherish.activity.SplashActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.WelcomeActivity;
import com.obtetix.mindcherish.constant.Constants;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.my.ucenter.UCenterActivity;
import com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.circle.CircleFragmentV1;
import com.obtetix.mindcherish.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Rules and error paths of jobs 1-6 and 60: consent and stored login, the offline start, the launch
 * ad's window and countdown, the main frame's popups and phone check, push sign-out, forced and
 * needless updates, and the server switch's host check.
 */
public class LaunchRulesTest extends AppTest {

    /**
     * expireSeconds is in epoch seconds. For example, now/1000 - 60 expired a minute ago and
     * now/1000 + 3600 expires in an hour.
     */
    private static void storedLogin(int account, String token, long expireSeconds) {
        SpUtils.put("LOGIN_INFO_USERACCOUNT", account);
        SpUtils.put("LOGIN_INFO_USERTOCKEN", token);
        SpUtils.put("LOGIN_INFO_EXPIRTTIME", expireSeconds);
    }

    /**
     * Offsets are milliseconds from now. The image is a bundled mipmap, so the ad never waits on a
     * download.
     */
    private static String ad(long beginOffset, long expireOffset, int timing, String url) {
        return "[{\"begin_at\":\"" + at(beginOffset) + "\",\"expire_at\":\"" + at(expireOffset)
                + "\",\"image\":\"android.resource://com.obtetix.mindcherish/" + R.mipmap.puoke_icon
                + "\",\"timing\":" + timing + ",\"url\":\"" + url + "\"}]";
    }

    /** Job 1: declining keeps the consent up and loads nothing; only an unexpired stored login is restored. */
    @Test
    public void declineKeepsAskingAndOnlyAnUnexpiredLoginIsRestored() {
        // The stored login expired a minute ago, so starting the splash must not restore it.
        storedLogin(9, "tok9", System.currentTimeMillis() / 1000 - 60);
        SplashActivity splash = start(SplashActivity.class, new Intent());
        assertFalse(MindApplication.getInstance().isLogin());

        Dialog consent = ShadowDialog.getLatestDialog();
        // Declining only shows a toast. The dialog stays up, the flag stays true, and no screen or
        // config request follows.
        click(consent.findViewById(R.id.cancel_security));
        assertEquals("同意条款后可正常使用PUOKE!", ShadowToast.getTextOfLatestToast());
        assertTrue(consent.isShowing());
        assertEquals(true, SpUtils.get("ISFIRST_SHOW_SECURITY", true));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(backend.last("/v1/sysconfig/get"));

        // With an hour left, the same account is restored, with user id 9.
        storedLogin(9, "tok9", System.currentTimeMillis() / 1000 + 3600);
        start(SplashActivity.class, new Intent());
        assertTrue(MindApplication.getInstance().isLogin());
        assertEquals(9, MindApplication.getInstance().getUserid());
    }

    /** Job 1: with no network the start offers the system settings; cancel goes on to the main screen with the link. */
    @Test
    public void withoutNetworkCancelGoesOnToMainWithTheLink() {
        SpUtils.put("ISFIRST_SHOW_SECURITY", false);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the device reports being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Uri link = Uri.parse("https://h5.mindcherish.com/user/5");
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_VIEW, link));

        AlertDialog offline = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(offline.getWindow().getDecorView()).contains("网络不可用"));
        // The negative button skips the settings offer but still passes the link on to
        // MainActivity and finishes the splash.
        click(offline.getButton(AlertDialog.BUTTON_NEGATIVE));
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getData());
        assertTrue(splash.isFinishing());
    }

    /** Job 2: an ad outside its window is skipped at once; an ad without timing counts down the default 5 s. */
    @Test
    public void adOutsideItsWindowIsSkippedAndTimingDefaultsToFiveSeconds() {
        // The window ran from two days ago to one day ago, so the ad is skipped.
        SpUtils.put("SPLASH_AD_INFOMATION2", ad(-2 * 86400_000L, -86400_000L, 3, "https://example.org/old"));
        WelcomeActivity expired = start(WelcomeActivity.class, new Intent());
        // The skip button stays hidden. One idle runs the posted start of MainActivity.
        assertEquals(View.GONE, expired.findViewById(R.id.skip).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextStarted(expired).getComponent().getClassName());

        // Timing 0 is expected to fall back to a 5 s countdown.
        SpUtils.put("SPLASH_AD_INFOMATION2", ad(-86400_000L, 86400_000L, 0, "https://example.org/promo"));
        WelcomeActivity current = start(WelcomeActivity.class, new Intent());
        assertEquals(View.VISIBLE, current.findViewById(R.id.skip).getVisibility());
        // After 4.5 s nothing has started. After another 1 s, 5.5 s in all, MainActivity has
        // started, which places the switch at the 5 s default.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertNull(shadowOf(current).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = nextStarted(current);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The countdown ran out without a tap, so no adv_url is passed.
        assertNull(next.getStringExtra("adv_url"));
    }

    /** Job 2: an ad on the app's own site opens the main screen and then the page inside the app. */
    @Test
    public void ownSiteAdOpensInsideTheApp() {
        // A link on the app's own H5 host, unlike the outside link in LaunchJobsTest.
        SpUtils.put("SPLASH_AD_INFOMATION2", ad(-86400_000L, 86400_000L, 3, "https://h5.mindcherish.com/article/content?id=7"));
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
        click(welcome.findViewById(R.id.welcome_image));

        // The page opens inside the app first, then MainActivity starts without adv_url.
        Intent page = nextStarted(welcome);
        assertEquals(WebDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.mindcherish.com/article/content?id=7", page.getStringExtra("id"));
        Intent main = nextStarted(welcome);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(main.getStringExtra("adv_url"));
    }

    /** Job 3: a user without a phone is sent to bind one; a notice shown today is not shown again; back once warns. */
    @Test
    public void mainFrameAsksForAPhoneAndShowsEachNoticeOnceADay() {
        login(7, "tok7");
        // Records notice 11 as shown today. Ids are kept followed by a space, with the day in
        // yyyy-MM-dd.
        SpUtils.put("NOTICE_SHOED_ID_STRING", "11 ");
        SpUtils.put("NOTICE_SHOED_ID_STRING_TIME", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(System.currentTimeMillis()));
        String notice = "{\"id\":\"%s\",\"type\":\"text\",\"title\":\"%s\",\"content\":\"c\",\"url\":\"\",\"platform\":\"android\",\"expire_at\":\""
                + at(86400_000L) + "\"}";
        backend.answer("GET", "/v1/sysconfig/get", ok("{}"));
        // An empty tel makes the main frame send the user to BindTelActivity.
        backend.answer("GET", "/v1/user/get", ok("{\"id\":\"7\",\"username\":\"amy\",\"tel\":\"\",\"userstat\":{}}"));
        // Sends notice 11, already shown today, and notice 12, which is new.
        backend.answer("GET", "/v1/user/userstat", ok("{\"notice\":[" + String.format(notice, "11", "旧公告") + ","
                + String.format(notice, "12", "新公告") + "]}"));
        MainActivity main = start(MainActivity.class, new Intent());

        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(BindTelActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Waits until 12 is added to the shown record, which marks that its popup went up.
        waitUntil(() -> ((String) SpUtils.get("NOTICE_SHOED_ID_STRING", "")).contains("12"));
        String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("新公告"));
        // Exactly one notice popup was ever shown, so 11 was skipped.
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(d -> texts(d.getWindow().getDecorView()).contains("公告")).count());

        // A first back press only warns with exit_puoke and leaves the activity running.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_puoke), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /** Job 3: recreated (a rotation), the main frame keeps the chosen tab and shows it alone. */
    @Test
    public void recreatedMainFrameKeepsItsTab() {
        backend.answer("GET", "/v1/sysconfig/get", ok("{}"));
        // Uses a controller instead of start so the activity can be recreated like a rotation.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        click(controller.get().findViewById(R.id.rb_circle));
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> shown = new ArrayList<>();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Only visible fragments are counted, so a stale home page left attached would show up
            // as a second entry.
            if (f.isVisible()) {
                shown.add(f.getClass().getSimpleName());
            }
        }
        assertEquals(Collections.singletonList(CircleFragmentV1.class.getSimpleName()), shown);
    }

    /** Job 5: a 'login_succeeded' push from another device signs this one out; one with this device's token does not. */
    @Test
    public void loginOnAnotherDeviceSignsOut() {
        login(7, "tok7");
        Application app = RuntimeEnvironment.getApplication();
        // The push carries the same token as this login, tok7, so the user must stay signed in.
        Intent same = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "您的账号已在其他设备登录")
                .putExtra("cn.jpush.android.CONTENT_TYPE", "login_succeeded")
                .putExtra("cn.jpush.android.EXTRA", "{\"client_key\":\"YOUR_CLIENT_KEY\",\"token\":\"tok7\"}");
        app.sendBroadcast(same);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MindApplication.getInstance().isLogin());

        // The same push with another token signs out and shows the push's message as a toast.
        app.sendBroadcast(new Intent(same).putExtra("cn.jpush.android.EXTRA", "{\"client_key\":\"YOUR_CLIENT_KEY\",\"token\":\"tok-other\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MindApplication.getInstance().isLogin());
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
    }

    /** Job 5: a notification opened through the push receiver opens the main screen, which opens its link (here a user's home). */
    @Test
    public void openedNotificationGoesToMainThenItsLink() {
        backend.answer("GET", "/v1/sysconfig/get", ok("{}"));
        Application app = RuntimeEnvironment.getApplication();
        // An opened notification whose extras name a user page.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"user\",\"id\":\"63\",\"url\":\"https://www.mindcherish.com/user/63\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        // The receiver starts only MainActivity; the user page is left for MainActivity to open.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Started with the receiver's intent, MainActivity opens UCenterActivity for user 63.
        Intent page = nextStarted(start(MainActivity.class, main));
        assertEquals(UCenterActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("63", page.getStringExtra("userId"));
    }

    /** Job 6: at or below the minimum version only the forced button is offered; with no newer version a click says so. */
    @Test
    public void updateIsForcedAtTheMinimumAndNeedlessWhenLatest() {
        // Minimum 2.5.8 makes this update forced.
        backend.answer("GET", "/v1/sysconfig/get", ok("{\"latest_version\":\"2.6.0.98\",\"minimum_version\":\"2.5.8\","
                + "\"apk_url\":\"" + backend.url() + "/download/app.apk\",\"update_note\":\"\"}"));
        SettingActivity settings = start(SettingActivity.class, new Intent());
        click(settings.findViewById(R.id.tv_set_update));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog forced = ShadowDialog.getLatestDialog();
        // A forced dialog shows btn_force and hides the later option, zanbu_liji_update. With an
        // empty update_note, txt_msg reads 更新内容.
        assertEquals(View.VISIBLE, forced.findViewById(R.id.btn_force).getVisibility());
        assertEquals(View.GONE, forced.findViewById(R.id.zanbu_liji_update).getVisibility());
        assertEquals("更新内容", ((TextView) forced.findViewById(R.id.txt_msg)).getText().toString());
        forced.dismiss();

        backend.answer("GET", "/v1/sysconfig/get", ok("{\"latest_version\":\"2.5.8.97\",\"minimum_version\":\"2.0.0\","
                + "\"apk_url\":\"" + backend.url() + "/download/app.apk\"}"));
        click(settings.findViewById(R.id.tv_set_update));
        String latest = settings.getString(R.string.tips_of_is_latest_version);
        waitUntil(() -> latest.equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is still the dismissed forced one, which shows that no new update
        // dialog opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Job 6: when the forced update's download fails, its button comes back so the user can try again. */
    @Test
    public void failedForcedDownloadOffersTheButtonAgain() {
        // Mounts external storage and grants write permission before the download is tried.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.answer("GET", "/v1/sysconfig/get", ok("{\"latest_version\":\"2.6.0.98\",\"minimum_version\":\"2.5.8\","
                + "\"apk_url\":\"" + backend.url() + "/download/app.apk\",\"update_note\":\"\"}"));
        SettingActivity settings = start(SettingActivity.class, new Intent());
        click(settings.findViewById(R.id.tv_set_update));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        View force = ShadowDialog.getLatestDialog().findViewById(R.id.btn_force);
        click(force);
        // No answer is set for the package path, so the download fails once it has been requested.
        request("/download/app.apk");
        // After the failure the force button turns visible again and a retry toast shows.
        waitUntil(() -> force.getVisibility() == View.VISIBLE);
        assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    /** Job 6: on Wi-Fi confirming the update downloads at once, without asking about mobile data. */
    @Test
    public void onWifiTheUpdateDownloadsWithoutAsking() {
        network(ConnectivityManager.TYPE_WIFI, "WIFI");
        backend.answer("GET", "/v1/sysconfig/get", ok("{\"latest_version\":\"2.6.0.98\",\"minimum_version\":\"2.0.0\","
                + "\"apk_url\":\"" + backend.url() + "/download/app.apk\",\"update_note\":\"n\"}"));
        backend.answer("GET", "/download/app.apk", "not a package");
        SettingActivity settings = start(SettingActivity.class, new Intent());
        click(settings.findViewById(R.id.tv_set_update));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        click(update.findViewById(R.id.btn_right));

        // The latest dialog is still the update one, so no mobile-data dialog was added on Wi-Fi.
        assertEquals(update, ShadowDialog.getLatestDialog());
        request("/download/app.apk");
    }

    /** Job 60: the switch is hidden in a release build, and a host outside mindcherish.com is refused. */
    @Test
    public void serverSwitchIsHiddenInReleaseAndRefusesForeignHosts() {
        // Without the release flag cleared, the dev row stays hidden.
        SettingActivity release = start(SettingActivity.class, new Intent());
        assertEquals(View.GONE, release.findViewById(R.id.ll_dev).getVisibility());

        SpUtils.put(Constants.MINDCHERISH_RELEASE_VERTION, false);
        login(7, "tok7");
        SettingActivity settings = start(SettingActivity.class, new Intent());
        click(settings.findViewById(R.id.ll_dev));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_change2dev));
        Dialog dev = ShadowDialog.getLatestDialog();
        ((TextView) dev.findViewById(R.id.et_dev)).setText("evil.example.com");
        click(dev.findViewById(R.id.tv_ok_dialog));

        // The host is refused with a toast. Url.logURL and the stored dev URL stay at the test
        // backend, the login is kept, and nothing is started.
        assertEquals("请输入正确地址", ShadowToast.getTextOfLatestToast());
        assertEquals(backend.url(), Url.logURL);
        assertEquals(backend.url(), SpUtils.get(Constants.MINDCHERISH_VERTION_STATE_DEV_URL, ""));
        assertTrue(MindApplication.getInstance().isLogin());
        assertNull(nextStarted(settings));
    }
}
