/*
 * Exercises the settings screen end to end under Robolectric: each test seeds the local user row
 * or canned backend answers, starts SettingActivity, with or without a "type" extra choosing the
 * page, then clicks views and checks recorded requests, toasts, dialogs, switch states and started
 * intents. Backend answers are registered before the activity starts or before the click that
 * sends the call, because some pages fetch as soon as they are created. waitUntil polls for
 * asynchronous results, while settle waits a fixed half second so an assertion can show that
 * something did not change. saveMyInfo writes the row these pages read for certification, expert
 * status and the ask fee.
 */
package com.obtetix.mindcherish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obtetix.mindcherish.activity.SettingActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.my.ucenter.UCenterActivity;
import com.obtetix.mindcherish.bean.data.MyInfoData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/**
 * Section I, jobs 55-59: the settings screen and its pages inside SettingActivity, opened as the
 * "my" tab and the wallet open it (the settings icon, or a page type in the "type" extra).
 */
public class SettingsJobsTest extends AppTest {

    /**
     * Both the push and privacy toggles post to this one path, so tests read the item and value
     * form fields and count requests to it.
     */
    private static final String EDIT = "/v1/user_config/edit";

    /** Job 55: the settings home shows the stored certification state, clears the cache and opens the agreement. */
    @Test
    public void settingsHomeClearsCacheAndOpensPages() throws Exception {
        // Only the first flag matters here: an identity of "1" is what turns the certification
        // label to its certified text.
        saveMyInfo("1", "0", 0);
        // Fills the cache directory with 2 * 1024 * 1024 = 2,097,152 bytes, so the size label
        // reads two-point-something megabytes; only the "2." prefix is asserted, so small extra
        // cache content cannot break it.
        File junk = new File(app().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        // Without a "type" extra the activity opens its settings home page.
        SettingActivity activity = start(SettingActivity.class, new Intent(app(), SettingActivity.class));
        assertEquals("已认证", text(activity, R.id.tv_set_certification_state));
        assertTrue(text(activity, R.id.tv_set_size), text(activity, R.id.tv_set_size).startsWith("2."));

        // Clearing asks for confirmation first; nothing is deleted until the dialog's positive
        // button is tapped.
        click(activity.findViewById(R.id.tv_set_cache));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.positiveButton));
        // After confirmation the label drops to the zero format and the seeded file is gone from
        // disk.
        assertEquals("0.00MB", text(activity, R.id.tv_set_size));
        assertFalse(junk.exists());

        click(activity.findViewById(R.id.tv_set_user_rules));
        // nextStarted yields the intent the activity launched, so each tap is checked before the
        // next one is made.
        Intent agreement = nextStarted(activity);
        assertEquals(WebDetailActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("/user/agreement", agreement.getStringExtra("selectType"));
        // The certification row swaps roles with the agreement: selectType names the page and the
        // path travels in the "id" extra.
        click(activity.findViewById(R.id.ll_set_certification));
        Intent auth = nextStarted(activity);
        assertEquals("certification", auth.getStringExtra("selectType"));
        assertEquals("/user/auth", auth.getStringExtra("id"));
    }

    /** Job 55 rule: no stored info reads as not certified; an empty cache asks nothing. */
    @Test
    public void settingsHomeWithoutInfoOrCache() {
        // No user row and no cache file, so both labels show their defaults.
        SettingActivity activity = start(SettingActivity.class, new Intent(app(), SettingActivity.class));
        assertEquals("未认证", text(activity, R.id.tv_set_certification_state));
        assertEquals("0.00MB", text(activity, R.id.tv_set_size));
        // With zero bytes to clear the tap opens no confirmation dialog at all.
        click(activity.findViewById(R.id.tv_set_cache));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Job 56: push settings show the server's flags and send a toggled one. */
    @Test
    public void pushSettingsShowAndEdit() {
        // Signs in as user 7; that id must come back as the user_id query of the push fetch.
        login(7, "tok7");
        // Flags arrive as "1"/"0" strings: recommend, interaction and circle on, attention and
        // service off.
        backend.answer("GET", "/v1/user_config/push", ok("{\"app_push_message_recommend\":\"1\","
                + "\"app_push_message_attention\":\"0\",\"app_push_message_interaction\":\"1\","
                + "\"app_push_message_service\":\"0\",\"app_push_message_circle\":\"1\"}"));
        backend.answer("POST", EDIT, ok("{}"));
        SettingActivity activity = start(SettingActivity.class, new Intent(app(), SettingActivity.class));
        // The push page is reached by tapping the home row, and only then is the config fetched.
        click(activity.findViewById(R.id.tv_set_push));
        assertEquals("7", request("/v1/user_config/push").query.get("user_id"));
        // Waits on a switch that the response turns on, so the following reads see the applied
        // flags rather than the defaults.
        waitUntil(() -> checked(activity, R.id.switch_compat_recomd_message));
        assertTrue(checked(activity, R.id.switch_compat_interact_message));
        assertFalse(checked(activity, R.id.switch_compat_attention_message));
        // The circle flag is shown as a text label instead of a switch.
        assertEquals("已开启", text(activity, R.id.tv_open_circle_message));

        // Tapping the row flips attention from 0 to 1, so the edit carries value "1"; the switch
        // turns on only after the ok answer, hence the wait.
        click(activity.findViewById(R.id.rl_attention_message));
        Backend.Recorded edit = request(EDIT);
        assertEquals("app_push_message_attention", edit.form.get("item"));
        assertEquals("1", edit.form.get("value"));
        waitUntil(() -> checked(activity, R.id.switch_compat_attention_message));
    }

    /** Job 56 rules: with system notifications off every switch shows off and the row opens the system page; a refused edit leaves the switch. */
    @Test
    public void pushSettingsFollowSystemAndServer() {
        login(7, "tok7");
        // Turns system notifications off in the shadow manager before the page reads them.
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // The server still reports recommend and circle as on, so any off state seen below comes
        // from the system setting.
        backend.answer("GET", "/v1/user_config/push", ok("{\"app_push_message_recommend\":\"1\",\"app_push_message_circle\":\"1\"}"));
        // Code 1 makes every edit a refusal.
        backend.answer("POST", EDIT, "{\"code\":1,\"msg\":\"no\",\"data\":null}");
        // The "push" type opens the push page directly and fetches on start.
        SettingActivity activity = start(SettingActivity.class, new Intent(app(), SettingActivity.class).putExtra("type", "push"));
        request("/v1/user_config/push");
        waitUntil(() -> "已关闭".equals(text(activity, R.id.tv_open_system_push)));
        // Despite the server's "1", the switch and the circle label show off because system
        // notifications are off.
        assertFalse(checked(activity, R.id.switch_compat_recomd_message));
        assertEquals("已关闭", text(activity, R.id.tv_open_circle_message));

        click(activity.findViewById(R.id.rl_system_push));
        // The system row launches the app-details settings action with a package URI for this app.
        Intent system = nextStarted(activity);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", system.getAction());
        assertEquals("package:" + app().getPackageName(), system.getDataString());

        // Service was missing from the response and reads as off, so the tap asks for "1".
        click(activity.findViewById(R.id.rl_service_message));
        assertEquals("1", request(EDIT).form.get("value"));
        // A refusal must leave the switch off; polling for off would pass at once, so a fixed wait
        // gives a wrong change time to show.
        settle();
        assertFalse(checked(activity, R.id.switch_compat_service_message));
    }

    /** Job 57: privacy switches from the server (kept quiet while loading), one toggled and sent, then a preset fee sent. */
    @Test
    public void privacySwitchesAndAskFee() throws Exception {
        login(7, "tok7");
        // An expert with a stored fee of 50, which fills the fee label on the privacy page.
        saveMyInfo("1", "1", 50);
        // Only hide_question, allow_hided and allow_asked are on.
        backend.answer("GET", "/v1/user_config/get", ok("{\"userid\":\"7\",\"hide_answer\":\"0\",\"hide_question\":\"1\","
                + "\"allow_hided\":\"1\",\"allow_trial\":\"0\",\"allow_asked\":\"1\",\"allow_question\":\"0\"}"));
        // Raw envelopes with code 0; their msg texts surface as toasts, which the test waits on.
        backend.answer("POST", EDIT, "{\"code\":0,\"msg\":\"设置成功\",\"data\":{}}");
        backend.answer("POST", "/v1/user/price", "{\"code\":0,\"msg\":\"价格已修改\",\"data\":{}}");
        SettingActivity activity = start(SettingActivity.class, new Intent(app(), SettingActivity.class)
                .putExtra("type", "permission").putExtra("isMyFragment", true));
        // The privacy fetch sends the signed-in id as "id", not "user_id" as the push fetch does.
        assertEquals("7", request("/v1/user_config/get").query.get("id"));
        waitUntil(() -> checked(activity, R.id.permission_switch_hide_question));
        assertTrue(checked(activity, R.id.permission_switch_allow_hided));
        assertTrue(checked(activity, R.id.permission_switch_allow_asked));
        assertFalse(checked(activity, R.id.permission_switch_hide_answer));
        // The fee label comes from the local row, 50 shown with the currency suffix.
        assertEquals("50 元", text(activity, R.id.permission_text_value));

        // Tapping the switch turns hide_answer from 0 to 1 and posts exactly that.
        click(activity.findViewById(R.id.permission_switch_hide_answer));
        Backend.Recorded edit = request(EDIT);
        assertEquals("hide_answer", edit.form.get("item"));
        assertEquals("1", edit.form.get("value"));
        waitUntil(() -> "设置成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Exactly one edit proves that setting switches from the response fired no change listener
        // sending requests.
        assertEquals(1, backend.requests().stream().filter(r -> r.path.equals(EDIT)).count());

        // setFra swaps the visible fragment to the fee page; waitUntil with an always-true
        // condition is used only for its wait step so the page is in place before its button is
        // looked up.
        activity.setFra("setFee");
        waitUntil(() -> true);
        click(activity.findViewById(R.id.set_fee_100));
        // The preset is sent as a float string, 100 becoming "100.0".
        assertEquals("100.0", request("/v1/user/price").form.get("question_fee"));
        waitUntil(() -> "价格已修改".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // On success the stored row's fee is updated to 100.
        assertEquals(100f, MySingleDB.getDb().findFirst(MyInfoData.class).getQuestion_fee(), 0f);
        // After a saved fee the activity goes back to the privacy fragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("permission").isVisible());
    }

    /** Job 57 rules: a custom fee above 1000 is refused on the spot, 1000 is sent; a refused fee keeps the page. */
    @Test
    public void customAskFeeBounds() {
        login(7, "tok7");
        saveMyInfo("1", "1", 50);
        // A config holding only the id; the fee dialog needs no flags.
        backend.answer("GET", "/v1/user_config/get", ok("{\"userid\":\"7\"}"));
        // Every fee post is refused with code 1.
        backend.answer("POST", "/v1/user/price", "{\"code\":1,\"msg\":\"价格无效\",\"data\":null}");
        SettingActivity activity = start(SettingActivity.class, new Intent(app(), SettingActivity.class).putExtra("type", "permission"));
        activity.setFra("setFee");
        waitUntil(() -> true);
        click(activity.findViewById(R.id.set_fee_customize));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog prints the stored fee as a float, so 50 appears as "50.0".
        assertEquals("你的提问价格：50.0", ((TextView) dialog.findViewById(R.id.change_value_text)).getText().toString());
        EditText value = dialog.findViewById(R.id.change_value_edit);
        // 1000.5 is above the cap, so it is rejected on the spot with a toast, the dialog stays
        // open and nothing is posted.
        value.setText("1000.5");
        click(dialog.findViewById(R.id.change_value_sure));
        assertEquals("提问价格超出上限", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Exactly 1000 passes the local check and is sent as "1000.0".
        value.setText("1000");
        click(dialog.findViewById(R.id.change_value_sure));
        assertEquals("1000.0", request("/v1/user/price").form.get("question_fee"));
        waitUntil(() -> "价格无效".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refused fee leaves the fee fragment showing instead of returning to privacy.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("setFee").isVisible());
    }

    /** Job 57 rule: a lone decimal point as the custom fee is not sent and the dialog stays. */
    @Test
    public void customAskFeeLoneDecimalPoint() {
        login(7, "tok7");
        saveMyInfo("1", "1", 50);
        backend.answer("GET", "/v1/user_config/get", ok("{\"userid\":\"7\"}"));
        SettingActivity activity = start(SettingActivity.class, new Intent(app(), SettingActivity.class).putExtra("type", "permission"));
        activity.setFra("setFee");
        waitUntil(() -> true);
        click(activity.findViewById(R.id.set_fee_customize));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.change_value_edit)).setText(".");
        click(dialog.findViewById(R.id.change_value_sure));
        assertTrue(dialog.isShowing());
        // backend.last returning null means no request to that path was recorded.
        assertNull(backend.last("/v1/user/price"));
    }

    /** Job 57 rule: a user who is not an expert gets the user layout without the hide-answer switch. */
    @Test
    public void permissionLayoutForNonExpert() {
        login(7, "tok7");
        // Not an expert, so the page must use the user layout.
        saveMyInfo("1", "0", 0);
        backend.answer("GET", "/v1/user_config/get", ok("{\"userid\":\"7\",\"hide_answer\":\"0\",\"hide_question\":\"0\","
                + "\"allow_hided\":\"0\",\"allow_trial\":\"0\",\"allow_asked\":\"0\",\"allow_question\":\"1\"}"));
        SettingActivity activity = start(SettingActivity.class, new Intent(app(), SettingActivity.class).putExtra("type", "permission"));
        // Waiting on allow_question, the only flag on, shows the response has been applied before
        // visibility is checked.
        waitUntil(() -> checked(activity, R.id.permission_switch_allow_question));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.permission_user_show).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.permission_expert_show).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.permission_switch_hide_answer).getVisibility());
    }

    /** Job 58: the blocked users list, a tap to the user's home, and an unblock that empties it. */
    @Test
    public void blockedUsersListAndUnblock() {
        login(7, "tok7");
        // One blocked row of type expert_question whose filtered_info holds a nickname, company
        // and position.
        backend.answer("GET", "/v1/filter_user/lists", ok("{\"total\":1,\"rows\":[{\"filter_type\":\"expert_question\","
                + "\"filtered_id\":\"42\",\"filtered_info\":{\"id\":\"42\",\"nickname\":\"Ann\",\"company\":\"ACME\","
                + "\"position\":\"CTO\",\"is_expert\":\"0\"}}]}"));
        // Unblocking goes out as a GET, and the answer is registered before the page opens.
        backend.answer("GET", "/v1/filter_user/delete", ok("{}"));
        SettingActivity activity = start(SettingActivity.class, new Intent(app(), SettingActivity.class));
        click(activity.findViewById(R.id.tv_set_filter_archive));
        Backend.Recorded lists = request("/v1/filter_user/lists");
        // The list is requested for the expert_question type and starts at page 1.
        assertEquals("expert_question", lists.query.get("filter_type"));
        assertEquals("1", lists.query.get("page"));
        RecyclerView list = activity.findViewById(R.id.recyclerView_filter_user);
        waitUntil(() -> texts(list).contains("Ann"));
        // Company and position are joined into one line with a middle dot.
        assertTrue(texts(list).contains("ACME·CTO"));

        click(activity.findViewById(R.id.ll_container_filter_user_set));
        // A tap on the row opens the blocked user's home page with filtered_id as the userId
        // extra.
        Intent home = nextStarted(activity);
        assertEquals(UCenterActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("42", home.getStringExtra("userId"));

        click(activity.findViewById(R.id.tv_remove_filter_user_set));
        // The unblock request carries both the id and the filter type of the row.
        Backend.Recorded delete = request("/v1/filter_user/delete");
        assertEquals("42", delete.query.get("filtered_id"));
        assertEquals("expert_question", delete.query.get("filter_type"));
        // Removing the only row switches the page to its empty view and hides the refresh list.
        waitUntil(() -> activity.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.xrefresh_view_filter_user).getVisibility());
    }

    /** Job 58 rule: a blocked user whose info is gone (no filtered_info) can be tapped without leaving the list, and unblocked. */
    @Test
    public void blockedUserWithoutInfo() {
        login(7, "tok7");
        // This row has no filtered_info, so only its id and type are known.
        backend.answer("GET", "/v1/filter_user/lists", ok("{\"total\":1,\"rows\":[{\"filter_type\":\"expert_question\",\"filtered_id\":\"43\"}]}"));
        backend.answer("GET", "/v1/filter_user/delete", ok("{}"));
        SettingActivity activity = start(SettingActivity.class, new Intent(app(), SettingActivity.class));
        click(activity.findViewById(R.id.tv_set_filter_archive));
        request("/v1/filter_user/lists");
        // Waits until the row view exists before tapping it.
        waitUntil(() -> activity.findViewById(R.id.ll_container_filter_user_set) != null);

        click(activity.findViewById(R.id.ll_container_filter_user_set));
        // No info means no user home to open, so the tap starts nothing.
        assertNull(nextStarted(activity));
        click(activity.findViewById(R.id.tv_remove_filter_user_set));
        // The unblock still works from the bare filtered_id.
        assertEquals("43", request("/v1/filter_user/delete").query.get("filtered_id"));
    }

    /** Job 59: the my tab's help entry opens feedback; it is posted and the page returns to the settings list. */
    @Test
    public void sendFeedback() {
        login(7, "tok7");
        // The main screen fetches system config and the user on start, so both are answered first.
        backend.answer("GET", "/v1/sysconfig/get", ok("{}"));
        backend.answer("GET", "/v1/user/get", ok("{\"id\":\"7\",\"tel\":\"13800138000\",\"userstat\":{}}"));
        backend.answer("POST", "/v1/suggestion/add", ok("{}"));
        MainActivity main = start(MainActivity.class, new Intent());
        // Selects the my tab, whose help entry launches the settings activity.
        click(main.findViewById(R.id.rb_my));
        click(main.findViewById(R.id.tv_help_center));
        Intent page = nextStarted(main);
        assertEquals("suggestion", page.getStringExtra("type"));
        // Starts SettingActivity with the very intent the my tab built, so its "suggestion" type
        // picks the page.
        SettingActivity activity = start(SettingActivity.class, page);
        ((EditText) activity.findViewById(R.id.edit_suggest)).setText("more articles please");
        click(activity.findViewById(R.id.suggest_send));
        // The typed text is posted as the form field "content".
        assertEquals("more articles please", request("/v1/suggestion/add").form.get("content"));
        waitUntil(() -> "感谢你的建议".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A sent feedback returns the activity to its settings list fragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("setting").isVisible());
    }

    /** Job 59 rule: a refused feedback shows the server's message and stays on the page. */
    @Test
    public void refusedFeedbackStays() {
        login(7, "tok7");
        // Feedback is refused with code 3 and a message of its own.
        backend.answer("POST", "/v1/suggestion/add", "{\"code\":3,\"msg\":\"内容过短\",\"data\":null}");
        SettingActivity activity = start(SettingActivity.class, new Intent(app(), SettingActivity.class).putExtra("type", "suggestion"));
        // An empty text is stopped locally with a prompt toast and never reaches the backend.
        click(activity.findViewById(R.id.suggest_send));
        assertEquals("请输入建议内容", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/v1/suggestion/add"));
        ((EditText) activity.findViewById(R.id.edit_suggest)).setText("x");
        click(activity.findViewById(R.id.suggest_send));
        // The second tap, with text, does post, and the server's message replaces the local
        // prompt.
        request("/v1/suggestion/add");
        waitUntil(() -> "内容过短".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After a refusal the feedback fragment stays visible with its text for another try.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("suggestion").isVisible());
    }

    /** Lets the app run for half a second, for what should not happen. */
    private static void settle() {
        // The deadline is fixed before polling, so waitUntil returns after about 500 ms of letting
        // the app run.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Reads a view's text as a String; the cast fails if the id is not a TextView.
     */
    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Switch state via SwitchCompat; the ids given must be switches.
     */
    private static boolean checked(SettingActivity activity, int id) {
        return ((SwitchCompat) activity.findViewById(id)).isChecked();
    }

    /** The signed-in user's info row as the app stores it after sign-in. */
    private static void saveMyInfo(String isIdentity, String isExpert, float fee) {
        // Id "7" matches the user the tests sign in as, so the pages find this row for the current
        // user.
        MyInfoData data = new MyInfoData();
        data.setId("7");
        data.setIs_identity(isIdentity);
        data.setIs_expert(isExpert);
        data.setQuestion_fee(fee);
        try {
            // saveOrUpdate replaces an earlier row with the same id rather than adding a second.
            MySingleDB.getDb().saveOrUpdate(data);
        } catch (Exception e) {
            // A database failure is rethrown unchecked so the caller fails without declaring
            // exceptions.
            throw new AssertionError(e);
        }
    }
}
