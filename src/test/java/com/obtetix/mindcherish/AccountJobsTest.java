/*
 * Robolectric tests for binding a phone, account security, deleting the account and logging out.
 * Each test logs in as account 5, sets what backend answers for each path, starts a screen and
 * drives its views. It then checks the requests the app sent and the resulting toasts, stored
 * values and next activity. Screens built from fragments are found by tag, and waitUntil holds the
 * test until an asynchronous reply has been handled.
 */
package com.obtetix.mindcherish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obtetix.mindcherish.activity.BindTelActivityV1;
import com.obtetix.mindcherish.activity.SetAccountActivity;
import com.obtetix.mindcherish.activity.SettingActivity;
import com.obtetix.mindcherish.bean.data.MyInfoData;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.my.setting.securitycenter.SecurityCenterActivity;
import com.obtetix.mindcherish.util.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.util.MD5;

import backend.Backend;

/** Section B, jobs 12-15: bind a phone / merge accounts, account security, delete account, log out. */
public class AccountJobsTest extends AppTest {


    /**
     * Returns null while the tagged fragment is missing or hidden, so waiting for a non-null
     * result means waiting for that screen to show.
     */
    private static View screen(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible() ? fragment.getView() : null;
    }

    /**
     * Casts to EditText, so the id must name an edit field inside the given view tree.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Saves a profile row with id "5", matching the account every test logs in as. It also stores
     * the phone and area code "86" that the security screens mask and send.
     */
    private static void storeProfile(String tel) throws Exception {
        MyInfoData info = new MyInfoData();
        info.setId("5");
        info.setTel(tel);
        info.setArea_code("86");
        MySingleDB.getDb().saveOrUpdate(info);
    }

    /** Job 12: after a one-key login without a phone, a new phone is verified and bound. */
    @Test
    public void bindPhone() {
        login(5, "tok5");
        backend.answer("GET", "/v1/sms/verify", ok("{}"));
        // Identity replies with code 110 and an empty msg, and the test expects binding to follow
        // anyway with the same phone and code.
        backend.answer("POST", "/v1/account/identity", "{\"code\":110,\"msg\":\"\"}");
        backend.answer("POST", "/v1/user/binding", ok("{}"));
        // Started with an empty login_mode; its first screen is the fragment tagged "bind".
        BindTelActivityV1 activity = start(BindTelActivityV1.class, new Intent().putExtra("login_mode", ""));
        View bind = screen(activity, "bind");

        type(bind, R.id.area_code_edit_phone, "13600000000");
        click(bind.findViewById(R.id.bind_tel_sendcode));
        assertEquals("13600000000", request("/v1/sms/verify").query.get("account"));
        // No area code is typed, so "86" is what the screen sends without input.
        assertEquals("86", backend.last("/v1/sms/verify").query.get("area_code"));
        type(bind, R.id.bind_tel_edit_code, "246810");
        click(bind.findViewById(R.id.tv_loglog));

        Backend.Recorded identity = request("/v1/account/identity");
        assertEquals("13600000000", identity.form.get("account"));
        assertEquals("246810", identity.form.get("code"));
        assertEquals("86", identity.form.get("area_code"));
        Backend.Recorded binding = request("/v1/user/binding");
        assertEquals("13600000000", binding.form.get("account"));
        assertEquals("246810", binding.form.get("code"));
        // The token goes in the query string, while phone and code go in the form body.
        assertEquals("tok5", binding.query.get("user_token"));
        // The next activity starts only after the binding reply is handled, so the test waits for
        // it before reading it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The bound phone is also kept in local storage.
        assertEquals("13600000000", SpUtils.get("USER_TEL_PHONE", ""));
    }

    /** Job 12 rules: a phone that already has an account offers the merge; a refused code shows msg and binds nothing. */
    @Test
    public void phoneWithAccountOffersMergeAndErrorsShow() {
        login(5, "tok5");
        // A refusal with code 4 shows its msg as a toast and stops before any binding request.
        backend.answer("POST", "/v1/account/identity", "{\"code\":4,\"msg\":\"验证码错误\"}");
        BindTelActivityV1 activity = start(BindTelActivityV1.class, new Intent().putExtra("login_mode", ""));
        View bind = screen(activity, "bind");
        type(bind, R.id.area_code_edit_phone, "13600000000");
        type(bind, R.id.bind_tel_edit_code, "000000");
        click(bind.findViewById(R.id.tv_loglog));
        waitUntil(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(backend.last("/v1/user/binding"));

        // The identity answer is replaced by one carrying identity_userid 8 and an identity_token.
        // The same tap now leads to the merge screen, with the phone in its text, and still no
        // binding request.
        backend.answer("POST", "/v1/account/identity", ok("{\"identity_userid\":\"8\",\"identity_token\":\"idtok\"}"));
        click(bind.findViewById(R.id.tv_loglog));
        waitUntil(() -> screen(activity, "merge") != null);
        assertTrue(texts(screen(activity, "merge")).contains("检测到手机号 13600000000 是已有账号"));
        assertNull(backend.last("/v1/user/binding"));
    }

    /** Job 13: account security shows the masked phone and WeChat state; changing the password verifies the phone first. */
    @Test
    public void changePasswordAfterPhoneCheck() throws Exception {
        login(5, "tok5");
        storeProfile("13812345678");
        // wx_openid is set and wb_openid is empty, so that row is expected to read as bound with
        // an unbind label.
        backend.answer("GET", "/v1/user_binding/get", ok("{\"wx_openid\":\"wx-1\",\"wb_openid\":\"\"}"));
        backend.answer("GET", "/v1/sms/verify", ok("{}"));
        backend.answer("POST", "/v1/account/identity", ok("{}"));
        backend.answer("POST", "/v1/user/changepwd", ok("{}"));
        SetAccountActivity activity = start(SetAccountActivity.class, new Intent());
        request("/v1/user_binding/get");
        waitUntil(() -> texts(screen(activity, SetAccountActivity.SETTING)).contains("已绑定"));
        View setting = screen(activity, SetAccountActivity.SETTING);
        // Masking keeps the first three and last four digits: 13812345678 becomes 138****5678.
        assertEquals("138****5678", ((TextView) setting.findViewById(R.id.set_account_phone)).getText().toString());
        assertEquals("解绑", ((TextView) setting.findViewById(R.id.set_account_changeweixin)).getText().toString());

        click(setting.findViewById(R.id.set_account_changecode));
        View code = screen(activity, SetAccountActivity.GET_CODE);
        // The code is sent to the stored phone; nothing is typed into a phone field here.
        click(code.findViewById(R.id.bind_tel_sendcode));
        Backend.Recorded sms = request("/v1/sms/verify");
        assertEquals("13812345678", sms.query.get("account"));
        assertEquals("86", sms.query.get("area_code"));
        type(code, R.id.bind_tel_edit_code, "135790");
        click(code.findViewById(R.id.bind_tel_btn_next));
        assertEquals("135790", request("/v1/account/identity").form.get("code"));
        // The password screen appears only after the identity reply is handled, hence the wait.
        waitUntil(() -> screen(activity, SetAccountActivity.CHANGE_PSW) != null);

        View psw = screen(activity, SetAccountActivity.CHANGE_PSW);
        type(psw, R.id.new_pass_et2, "fresh123");
        type(psw, R.id.new_pass_et3, "fresh123");
        click(psw.findViewById(R.id.new_pass_next));
        Backend.Recorded sent = request("/v1/user/changepwd");
        // is_hash "1" goes with the MD5 of the new password in both password fields rather than
        // the plain text.
        assertEquals("1", sent.form.get("is_hash"));
        assertEquals(MD5.md5("fresh123"), sent.form.get("password"));
        assertEquals(MD5.md5("fresh123"), sent.form.get("password2"));
        waitUntil(() -> "密码修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Job 13: tapping the WeChat row's unbind label verifies the phone, then unbinds WeChat. */
    @Test
    public void unbindWechatFromItsLabel() throws Exception {
        login(5, "tok5");
        storeProfile("13812345678");
        backend.answer("GET", "/v1/user_binding/get", ok("{\"wx_openid\":\"wx-1\",\"wb_openid\":\"\"}"));
        backend.answer("POST", "/v1/account/identity", ok("{}"));
        // No sms answer is set, because this flow types the code without pressing send.
        backend.answer("POST", "/v1/user_binding/delete", ok("{}"));
        SetAccountActivity activity = start(SetAccountActivity.class, new Intent());
        waitUntil(() -> texts(screen(activity, SetAccountActivity.SETTING)).contains("已绑定"));

        // The label itself starts the flow and leads to the same code-check screen as the password
        // change.
        click(screen(activity, SetAccountActivity.SETTING).findViewById(R.id.set_account_changeweixin));
        View code = screen(activity, SetAccountActivity.GET_CODE);
        type(code, R.id.bind_tel_edit_code, "135790");
        click(code.findViewById(R.id.bind_tel_btn_next));
        // The delete request carries mode "wxu" for this binding.
        assertEquals("wxu", request("/v1/user_binding/delete").form.get("mode"));
    }

    /** Job 14: deleting the account shows the masked phone, clears it and returns to the main screen; a refusal shows msg. */
    @Test
    public void deleteAccount() {
        login(5, "tok5");
        SpUtils.put("USER_TEL_PHONE", "13812345678");
        // The first answer refuses with code 3 and a msg.
        backend.answer("POST", "/v1/user/full_clear", "{\"code\":3,\"msg\":\"有未完成的订单\"}");
        SecurityCenterActivity activity = start(SecurityCenterActivity.class, new Intent());
        assertEquals("注销账号:138****5678", ((TextView) activity.findViewById(R.id.tv_tel_logout)).getText().toString());

        click(activity.findViewById(R.id.btn_confirm_logout));
        assertEquals("tok5", request("/v1/user/full_clear").query.get("user_token"));
        waitUntil(() -> "有未完成的订单".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // On refusal nothing is started and the stored phone is left in place.
        assertNull(nextStarted(activity));
        assertEquals("13812345678", SpUtils.get("USER_TEL_PHONE", ""));

        // The answer is swapped and the same button pressed again. This time the main screen
        // follows and the stored phone reads as an empty string.
        backend.answer("POST", "/v1/user/full_clear", ok("{}"));
        click(activity.findViewById(R.id.btn_confirm_logout));
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("", SpUtils.get("USER_TEL_PHONE", "x"));
    }

    /** Job 15: quitting in settings tells the server and clears the stored login (LOGIN_INFO_*). */
    @Test
    public void logOut() {
        login(5, "tok5");
        backend.answer("POST", "/v1/account/logout", ok("{}"));
        SettingActivity activity = start(SettingActivity.class, new Intent());
        click(activity.findViewById(R.id.tv_set_quit));

        Backend.Recorded sent = request("/v1/account/logout");
        assertEquals("POST", sent.method);
        assertEquals("tok5", sent.query.get("user_token"));
        // Only the presence of registration_id is checked, not its value.
        assertTrue(sent.form.containsKey("registration_id"));
        // Logout completes asynchronously, so the test waits until the app reports logged out
        // before reading the stored keys.
        waitUntil(() -> !MindApplication.getInstance().isLogin());
        assertEquals(0, SpUtils.get("LOGIN_INFO_USERACCOUNT", 0));
        assertEquals("", SpUtils.get("LOGIN_INFO_USERTOCKEN", ""));
        assertTrue(activity.isFinishing());
    }

    /** Job 15 rule: when the logout request fails, the user stays logged in. */
    @Test
    public void failedLogOutKeepsLogin() {
        login(5, "tok5");
        // No answer is set for /v1/account/logout here, unlike in logOut.
        SettingActivity activity = start(SettingActivity.class, new Intent());
        click(activity.findViewById(R.id.tv_set_quit));
        request("/v1/account/logout");
        // A fixed 500 ms wait built on waitUntil gives the failed request time to be handled
        // before the assertions run.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertTrue(MindApplication.getInstance().isLogin());
        // Account 5 stays stored and the settings screen stays open after the failure.
        assertEquals(5, SpUtils.get("LOGIN_INFO_USERACCOUNT", 0));
        assertFalse(activity.isFinishing());
    }
}
