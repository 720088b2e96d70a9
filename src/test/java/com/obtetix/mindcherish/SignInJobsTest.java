/*
 * Robolectric tests for the sign-in screens and first-run setup, run against the `backend` object
 * from AppTest. Each test scripts replies with `backend.answer` for a method and path, then starts
 * a screen. The Intent extra `SELECTTYPE` picks the mode, and the test reaches that mode's
 * fragment by tag. It drives views by id, then checks what went out (the `form` and `query` maps
 * of a `Backend.Recorded`), which activity was started next, values stored through `SpUtils`, and
 * any toasts or dialogs. The phone token and auth result are static settings, so `resetSignIn`
 * clears them after every test.
 */
package com.obtetix.mindcherish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obtetix.mindcherish.activity.GuideStepActivity;
import com.obtetix.mindcherish.activity.SignActivity;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.activity.user.activity.UserSettingActivity;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.util.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.util.MD5;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import com.umeng.socialize.UMShareAPI;

/** Section B, jobs 7-11: one-key login, SMS/password/WeChat login, register, reset password, first-run interests. */
public class SignInJobsTest extends AppTest {

    /**
     * The JSON is left open on purpose, so each test closes it with `}` or adds fields first.
     * `oneKeyFallbackAndRegisterMode` appends `,"login_mode":"register"}`. The id 7 and token tok7
     * here are the values later checked in `SpUtils` and in the `user_token` query of the password
     * change.
     */
    private static final String USER = "{\"user_id\":7,\"user_token\":\"tok7\",\"expire_time\":4102444800";

    /**
     * Runs after every test so a token or auth map set by one test cannot reach the next.
     * `oneKeyFallbackAndRegisterMode` and `smsCodeLoginAfterWeChatTapWithoutWeChat` depend on both
     * being null at their start.
     */
    @After
    public void resetSignIn() {
        // A null phone token is the case where the one-key screen falls back to the phone login
        // page.
        JVerificationInterface.setPhoneToken(null);
        // A null auth result is the case where a tap on `iv_login_wechat` gets no user data.
        UMShareAPI.setAuthResult(null);
    }

    /** Starts the one-key screen as SkipHelper does; its start is dropped within 800 ms of a click, so that window is reset. */
    private static SignActivityV1 oneKey() {
        // `lastClickTime` is read as a static field, so `setLong` is given a null target. Setting
        // it to 0 puts the last click far in the past, so the start falls outside the 800 ms
        // window.
        try {
            java.lang.reflect.Field last = com.obtetix.mindcherish.util.DoubleClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            // A renamed or removed field fails the test here instead of letting the start be
            // dropped without notice.
            throw new AssertionError(e);
        }
        return start(SignActivityV1.class, new Intent().putExtra(SignActivityV1.SELECTTYPE, "login"));
    }

    /**
     * `type` is one of `SignActivity`'s tag constants (`LOGIN`, `SIGN`, `FORGOT`, `PRELOGIN`), and
     * `screen` later uses the same constant to find that fragment.
     */
    private static SignActivity sign(String type) {
        return start(SignActivity.class, new Intent().putExtra(SignActivity.SELECTTYPE, type));
    }

    /**
     * This throws a NullPointerException if no fragment carries the tag, so a wrong mode fails
     * loudly.
     */
    private static View screen(SignActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }


    /**
     * Sets the text directly, with no key events, so any watchers on the field see a single
     * change.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Job 7: the operator hands a token, the app signs in with it and opens the main screen. */
    @Test
    public void oneKeyLogin() {
        // The one-key path posts to `login2` with a `phone_token` field, unlike the password path,
        // which uses `/v1/account/login`.
        backend.answer("POST", "/v1/account/login2", ok(USER + "}"));
        JVerificationInterface.setPhoneToken("op-token");
        SignActivityV1 activity = oneKey();

        Backend.Recorded sent = request("/v1/account/login2");
        assertEquals("POST", sent.method);
        assertEquals("op-token", sent.form.get("phone_token"));
        assertEquals("1", sent.form.get("remember"));
        // Opening the main screen happens after the reply is handled, so the test waits until a
        // started activity is queued before reading it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The user_id 7 and user_token tok7 from `USER` are stored under these keys. The defaults
        // 0 and "" would show up if nothing had been saved.
        assertEquals(7, SpUtils.get("LOGIN_INFO_USERACCOUNT", 0));
        assertEquals("tok7", SpUtils.get("LOGIN_INFO_USERTOCKEN", ""));
    }

    /** Job 7 rules: no operator support falls back to the phone login page; a new account goes on to its profile. */
    @Test
    public void oneKeyFallbackAndRegisterMode() {
        // No token was set in this test and `resetSignIn` cleared the last one, so the operator
        // step fails and the screen finishes itself.
        SignActivityV1 failed = oneKey();
        Intent fallback = nextStarted(failed);
        assertEquals(SignActivity.class.getName(), fallback.getComponent().getClassName());
        assertEquals("login", fallback.getStringExtra(SignActivity.SELECTTYPE));
        assertTrue(failed.isFinishing());

        backend.answer("POST", "/v1/account/login2", ok(USER + ",\"login_mode\":\"register\"}"));
        JVerificationInterface.setPhoneToken("op-token");
        SignActivityV1 activity = oneKey();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The two `nextStarted` calls read the started screens in order. In register mode the
        // profile screen comes first and the main screen after it.
        assertEquals(UserSettingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("register", MindApplication.getLogin_mode());
    }

    /** Job 8: SMS code login; the phone is remembered and the main screen opens. */
    @Test
    public void smsCodeLogin() {
        backend.answer("GET", "/v1/sms/verify", ok("{}"));
        backend.answer("POST", "/v1/account/login2", ok(USER + "}"));
        SignActivity activity = sign(SignActivity.LOGIN);
        View login = screen(activity, SignActivity.LOGIN);
        // Ticks the terms box first. `passwordLoginIsHashedAndErrorsShow` shows that without it
        // the login button only reveals `agree_first` and sends nothing.
        click(login.findViewById(R.id.checkbox));

        type(login, R.id.area_code_edit_phone, "13800000000");
        click(login.findViewById(R.id.singin_textview_code));
        Backend.Recorded code = request("/v1/sms/verify");
        assertEquals("13800000000", code.query.get("account"));
        // Only the phone number was typed, so "86" is the area code the screen fills in itself.
        assertEquals("86", code.query.get("area_code"));

        type(login, R.id.singin_edit_code, "123456");
        click(login.findViewById(R.id.tv_loglog));
        Backend.Recorded sent = request("/v1/account/login2");
        assertEquals("13800000000", sent.form.get("account"));
        assertEquals("86", sent.form.get("area_code"));
        assertEquals("123456", sent.form.get("code"));
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("13800000000", SpUtils.get("USER_TEL_PHONE", ""));
        assertTrue(MindApplication.getInstance().isLogin());
    }

    /** Job 8 rule: code 401 asks for a picture captcha, and the code is asked for again with it. */
    @Test
    public void smsCode401AsksForPictureCaptcha() {
        // This reply is not wrapped in `ok(...)`, so the raw code 401 reaches the app and makes it
        // load a picture captcha from `/v1/account/verify2`.
        backend.answer("GET", "/v1/sms/verify", "{\"code\":401,\"msg\":\"captcha\"}");
        backend.answer("GET", "/v1/account/verify2", ok("{\"code_base64\":\"\"}"));
        SignActivity activity = sign(SignActivity.LOGIN);
        View login = screen(activity, SignActivity.LOGIN);
        type(login, R.id.area_code_edit_phone, "13800000000");
        click(login.findViewById(R.id.singin_textview_code));

        request("/v1/account/verify2");
        Dialog captcha = ShadowDialog.getLatestDialog();
        assertTrue(captcha.isShowing());
        ((EditText) captcha.findViewById(R.id.login_edit_image_code)).setText("x7k2");
        // The reply is replaced before the dialog's button is tapped, so the repeated code request
        // gets a success instead of another 401.
        backend.answer("GET", "/v1/sms/verify", ok("{}"));
        click(captcha.findViewById(R.id.tv_sure_button));
        // This uses `backend.last` because the first request to this path carried no captcha. Only
        // the newest request must hold "x7k2" as `verifycode`.
        waitUntil(() -> "x7k2".equals(backend.last("/v1/sms/verify").query.get("verifycode")));
        assertEquals("13800000000", backend.last("/v1/sms/verify").query.get("account"));
    }

    /** Job 8 rules: no login before the terms are agreed; the password goes out hashed; a refused login shows the server's msg; code 6 = no such user. */
    @Test
    public void passwordLoginIsHashedAndErrorsShow() {
        backend.answer("POST", "/v1/account/login", "{\"code\":1,\"msg\":\"密码错误\"}");
        SignActivity activity = sign(SignActivity.LOGIN);
        View login = screen(activity, SignActivity.LOGIN);
        // Switches the login page to password mode. That mode posts to `/v1/account/login` with
        // `username` and `password` instead of `code`.
        click(login.findViewById(R.id.login_psw));
        type(login, R.id.area_code_edit_phone, "13800000000");
        type(login, R.id.et_logpass, "secret1");
        click(login.findViewById(R.id.tv_loglog));
        assertEquals(View.VISIBLE, login.findViewById(R.id.agree_first).getVisibility());
        // A pass that returns at once, placed before the check so any request started by the tap
        // would already be recorded.
        waitUntil(() -> true);
        assertNull(backend.last("/v1/account/login"));

        // Now the terms are agreed and the same tap goes through.
        click(login.findViewById(R.id.checkbox));
        click(login.findViewById(R.id.tv_loglog));

        Backend.Recorded sent = request("/v1/account/login");
        assertEquals("13800000000", sent.form.get("username"));
        assertEquals("1", sent.form.get("is_hash"));
        // With `is_hash` = "1` the password field carries `MD5.md5` of the typed text, never the
        // text itself.
        assertEquals(MD5.md5("secret1"), sent.form.get("password"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("密码错误"));
        assertNull(nextStarted(activity));
        assertTrue(!MindApplication.getInstance().isLogin());

        // The code 6 reply comes with no message, so the toast text "不存在的用户" comes from the app's
        // handling of that code.
        backend.answer("POST", "/v1/account/login", "{\"code\":6,\"msg\":\"\"}");
        click(login.findViewById(R.id.tv_loglog));
        waitUntil(() -> "不存在的用户".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Job 8 rule: a WeChat tap with no WeChat on the phone leaves the SMS code login working. */
    @Test
    public void smsCodeLoginAfterWeChatTapWithoutWeChat() {
        backend.answer("POST", "/v1/account/login2", ok(USER + "}"));
        SignActivity activity = sign(SignActivity.LOGIN);
        View login = screen(activity, SignActivity.LOGIN);
        click(login.findViewById(R.id.checkbox));
        // No auth result is set, so the tap gets nothing back. The test then checks that the code
        // login that follows still sends its form.
        click(login.findViewById(R.id.iv_login_wechat));

        type(login, R.id.area_code_edit_phone, "13800000000");
        type(login, R.id.singin_edit_code, "123456");
        click(login.findViewById(R.id.tv_loglog));
        assertEquals("123456", request("/v1/account/login2").form.get("code"));
    }

    /** Job 8 rule: 403 from a WeChat login = account not bound yet, so the phone login page opens with the WeChat data kept. */
    @Test
    public void weChatUnboundGoesToPhoneLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_WIFI_STATE");
        Map<String, String> user = new HashMap<>();
        user.put("uid", "union-1");
        user.put("openid", "open-1");
        user.put("name", "Wei");
        user.put("iconurl", "http://127.0.0.1/face.png");
        // The map's `uid` becomes `sdkuid`, sent with `sdkkey` `wx_unionid`, as checked just
        // below.
        UMShareAPI.setAuthResult(user);
        backend.answer("POST", "/v1/account/login", "{\"code\":403,\"msg\":\"unbound\"}");
        // `PRELOGIN` is the page holding `ll__toLogin_WX`. On code 403 the activity switches to
        // its `LOGIN` fragment.
        SignActivity activity = sign(SignActivity.PRELOGIN);
        click(screen(activity, SignActivity.PRELOGIN).findViewById(R.id.ll__toLogin_WX));

        Backend.Recorded sent = request("/v1/account/login");
        assertEquals("union-1", sent.form.get("sdkuid"));
        assertEquals("wx_unionid", sent.form.get("sdkkey"));
        // Both conditions are needed: the fragment is added first and becomes visible only after
        // the transaction runs.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(SignActivity.LOGIN) != null
                && activity.getSupportFragmentManager().findFragmentByTag(SignActivity.LOGIN).isVisible());
        // The social data is kept on the activity, so a later phone login can carry the union id.
        assertTrue(activity.getSdkdata().contains("union-1"));
        assertTrue(!MindApplication.getInstance().isLogin());
    }

    /** Job 9: register with phone, code and password; the new account is logged in and the main screen opens. */
    @Test
    public void register() {
        // Registration reads this setting first. Here `sms.verify` is 1, so sending a code is
        // allowed.
        backend.answer("GET", "/v1/sysconfig/get", ok("{\"sms\":{\"verify\":1}}"));
        backend.answer("GET", "/v1/account/check", ok("{}"));
        backend.answer("GET", "/v1/sms/verify", ok("{}"));
        backend.answer("POST", "/v1/account/register", ok("{\"user_id\":9,\"user_token\":\"tok9\",\"expire_time\":4102444800}"));
        SignActivity activity = sign(SignActivity.SIGN);
        View sign = screen(activity, SignActivity.SIGN);

        type(sign, R.id.area_code_edit_phone, "13900000000");
        click(sign.findViewById(R.id.singin_textview_code));
        // The account check runs before the code is sent, and both carry the typed number as
        // `account`.
        assertEquals("13900000000", request("/v1/account/check").query.get("account"));
        assertEquals("13900000000", request("/v1/sms/verify").query.get("account"));
        type(sign, R.id.singin_edit_code, "654321");
        type(sign, R.id.singin_edit_psw, "secret9");
        click(sign.findViewById(R.id.singin_tv_next));

        Backend.Recorded sent = request("/v1/account/register");
        assertEquals("13900000000", sent.form.get("account"));
        assertEquals("654321", sent.form.get("code"));
        assertEquals("1", sent.form.get("is_hash"));
        assertEquals(MD5.md5("secret9"), sent.form.get("password"));
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(9, SpUtils.get("LOGIN_INFO_USERACCOUNT", 0));
    }

    /** Job 9 rule: a phone already registered (check code 2) sends no SMS and offers login. */
    @Test
    public void registerWithKnownPhoneOffersLogin() {
        backend.answer("GET", "/v1/sysconfig/get", ok("{\"sms\":{\"verify\":1}}"));
        // A raw code 2 means the phone is taken. The app stops there, so no SMS request is ever
        // recorded.
        backend.answer("GET", "/v1/account/check", "{\"code\":2,\"msg\":\"\"}");
        SignActivity activity = sign(SignActivity.SIGN);
        View sign = screen(activity, SignActivity.SIGN);
        type(sign, R.id.area_code_edit_phone, "13900000000");
        click(sign.findViewById(R.id.singin_textview_code));
        request("/v1/account/check");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("该手机号码已注册"));
        assertNull(backend.last("/v1/sms/verify"));
        // The dialog's confirm button swaps the sign-up fragment for the login fragment in the
        // same activity.
        click(dialog.findViewById(R.id.tv_sure_button));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(SignActivity.LOGIN).isVisible());
    }

    /** Job 10: reset a forgotten password by SMS code; the new password goes out hashed under the code login. */
    @Test
    public void resetForgottenPassword() {
        backend.answer("GET", "/v1/sms/verify", ok("{}"));
        // The forgot flow checks the SMS code by logging in with it. The tok7 token from this
        // reply is what `changepwd` later sends as `user_token`.
        backend.answer("POST", "/v1/account/login", ok(USER + "}"));
        backend.answer("POST", "/v1/user/changepwd", ok("{}"));
        SignActivity activity = sign(SignActivity.FORGOT);
        View forgot = screen(activity, SignActivity.FORGOT);

        type(forgot, R.id.area_code_edit_phone, "13700000000");
        click(forgot.findViewById(R.id.sign_forgot_edit_get_code));
        assertEquals("13700000000", request("/v1/sms/verify").query.get("account"));
        type(forgot, R.id.sign_forgot_edit_code, "111222");
        click(forgot.findViewById(R.id.sign_forgot_next));
        Backend.Recorded login = request("/v1/account/login");
        assertEquals("111222", login.form.get("code"));
        // The new-password inputs are shown only once that login reply is handled.
        waitUntil(() -> forgot.findViewById(R.id.ll_new_psw_inpupt).getVisibility() == View.VISIBLE);

        type(forgot, R.id.et_new_psw, "newpass1");
        // A second entry that differs stops at the toast, and no `changepwd` request is recorded.
        type(forgot, R.id.et_new_psw_again, "newpass2");
        click(forgot.findViewById(R.id.sign_forgot_ensure));
        assertEquals("两次输入密码不同！", ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.et_new_psw_again, "newpass1");
        click(forgot.findViewById(R.id.sign_forgot_ensure));
        Backend.Recorded sent = request("/v1/user/changepwd");
        assertEquals("1", sent.form.get("is_hash"));
        assertEquals(MD5.md5("newpass1"), sent.form.get("password"));
        // Both password fields are hashed from the same text: MD5.md5("newpass1") appears twice.
        assertEquals(MD5.md5("newpass1"), sent.form.get("password2"));
        assertEquals("tok7", sent.query.get("user_token"));
        waitUntil(() -> "密码已修改".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Job 11 rule: the first-run profile's commit waits for a face and a name, so a tap on the empty page sends nothing. */
    @Test
    public void emptyFirstRunProfileSendsNothing() {
        // The profile screen loads the user with this token, and the test waits for that
        // `/v1/user/get` before tapping commit.
        login(7, "tok7");
        UserSettingActivity activity = start(UserSettingActivity.class, new Intent());
        request("/v1/user/get");
        click(activity.findViewById(R.id.tv_commit_user_setting));
        // The deadline is fixed outside the lambda, so the wait lasts half a second of wall time.
        // Any late edit request would be recorded by then.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(backend.last("/v1/user/edit"));
    }

    /** Job 11: the first-run guide follows the chosen domains (three at least) and moves on to the experts. */
    @Test
    public void firstRunFollowsDomains() {
        login(7, "tok7");
        // There are four domains. The grid's child 0 is id 11, child 2 is 13 and child 3 is 14, in
        // row order.
        backend.answer("GET", "/v1/expertclassify/lists", ok("{\"rows\":[{\"id\":\"11\",\"name\":\"婚姻\"},"
                + "{\"id\":\"12\",\"name\":\"亲子\"},{\"id\":\"13\",\"name\":\"职场\"},{\"id\":\"14\",\"name\":\"情绪\"}],\"total\":4}"));
        backend.answer("POST", "/v1/attention/add", ok("{}"));
        GuideStepActivity activity = start(GuideStepActivity.class, new Intent());
        View step = activity.getSupportFragmentManager().findFragmentByTag("tag").getView();
        RecyclerView grid = step.findViewById(R.id.recycler_view_attention_step);
        // Rows are added only after the list reply arrives, so the test waits for all four
        // children before clicking by position.
        waitUntil(() -> grid.getChildCount() == 4);

        click(grid.getChildAt(0).findViewById(R.id.tag_step_tag));
        click(grid.getChildAt(2).findViewById(R.id.tag_step_tag));
        // With two domains chosen, the step stays on "tag" and sends no follow request, because at
        // least three are needed.
        click(step.findViewById(R.id.tag_step_next));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tag").isVisible());
        assertNull(backend.last("/v1/attention/add"));

        click(grid.getChildAt(3).findViewById(R.id.tag_step_tag));
        click(step.findViewById(R.id.tag_step_next));
        // One `attention/add` goes out per chosen domain. The wait counts exactly three before the
        // form fields are inspected.
        waitUntil(() -> backend.requests().stream().filter(r -> r.path.equals("/v1/attention/add")).count() == 3);
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (Backend.Recorded r : backend.requests()) {
            if (r.path.equals("/v1/attention/add")) {
                assertEquals("classify", r.form.get("type"));
                ids.add(r.form.get("id"));
            }
        }
        // Set equality ignores the order of the requests. Id 12 (child 1) was never tapped, so it
        // must be absent.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("11", "13", "14")), ids);
        // After the follows, the guide moves on to the fragment tagged "expert".
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("expert").isVisible());
    }
}
