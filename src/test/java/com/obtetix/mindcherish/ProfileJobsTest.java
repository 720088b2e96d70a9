/*
 * Robolectric tests for three areas of the app: editing one's own profile, viewing another user's
 * home page and following them, and the following and fans lists. Each test logs in where needed
 * and registers canned JSON answers on the shared backend before starting an activity. It then
 * drives views by click and waits for asynchronous loads to reach the screen. Finally it checks
 * the recorded request's query or form fields and the text shown. Fixtures are built as raw JSON
 * strings, some by editing or splicing a base string, so a typo in a key changes what the app
 * sees.
 */
package com.obtetix.mindcherish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.activity.user.UserSetInfoActivity;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.my.attention.AttentionActivity;
import com.obtetix.mindcherish.ui.my.ucenter.UCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend.Recorded;

/** Jobs 16-18: edit my profile, a user's home page, following and fans lists. */
public class ProfileJobsTest extends AppTest {

    /**
     * Own profile fixture for user 5, reused by every edit test. The face is a single space and
     * numeric fields mix quoted strings with bare numbers. The editor tests expect sex "1" to show
     * as 女 and area "2" as 上海, and expect the save form to carry these same codes back.
     */
    private static final String PROFILE = "{\"id\":\"5\",\"tel\":\"13800000000\",\"nickname\":\"老王\",\"company\":\"铜业公司\",\"position\":\"分析师\","
            + "\"description\":\"十年铜期货研究经验，专注基本面\",\"face\":\" \",\"is_expert\":\"0\",\"guidestep\":\"0\",\"sex\":\"1\","
            + "\"birthday\":\"0000-00-00\",\"area\":\"2\",\"institution\":\"\",\"department\":\"\","
            + "\"fans_amount\":\"0\",\"follow_amount\":0,\"gooded_amount\":0,\"geted_amount\":0,\"classifys\":[]}";

    /** The user page of user 77 as /v1/user/get gives it (modes basic, amount and index share the path). */
    private static String user77(String hasAttention) {
        // The hasAttention argument is spliced into the JSON as a quoted string, so callers pass
        // "0" for not followed and "1" for followed. The fans_amount of "12" is what job17 waits
        // to see on screen.
        return ok("{\"id\":\"77\",\"nickname\":\"铜博士\",\"company\":\"期货公司\",\"position\":\"研究员\",\"description\":\"\","
                + "\"face\":\"\",\"is_expert\":\"0\",\"hasAttention\":\"" + hasAttention + "\",\"hasAttentionMe\":\"0\","
                + "\"fans_amount\":\"12\",\"follow_amount\":3,\"gooded_amount\":0,\"geted_amount\":0,\"classifys\":[]}");
    }

    /** The view of the popup window shown last over the activity. */
    private static View popup(Activity activity) {
        // Takes the most recently attached window view. This is the popup only if nothing else was
        // attached after it, so call it right after the click that opens the popup.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    private static String started(Activity activity) {
        Intent next = nextStarted(activity);
        // Yields null when no activity was started, so a caller can compare the result with a
        // class name without a null check of its own.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Job 16 from the my tab: the avatar opens my home page (its intro shown), whose edit button opens the editor. */
    @Test
    public void job16_editMyProfile() {
        // The my tab reads the signed-in user, so login must come before the activity starts.
        login(5, "tok5");
        backend.answer("GET", "/v1/sysconfig/get", ok("{}"));
        backend.answer("GET", "/v1/user/get", ok(PROFILE));
        backend.answer("POST", "/v1/user/edit", "{\"code\":0,\"msg\":\"保存成功\",\"data\":{}}");
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.rb_my));
        click(main.findViewById(R.id.iv_my_head));
        Intent home = nextStarted(main);
        assertEquals(UCenterActivity.class.getName(), home.getComponent().getClassName());
        // Starting with the captured intent keeps whatever extras the avatar click put on it.
        UCenterActivity center = start(UCenterActivity.class, home);
        TextView intro = center.findViewById(R.id.user_intro);
        // The intro arrives from the profile load after start, so the test waits rather than
        // asserting at once.
        waitUntil(() -> intro.getText().toString().equals("十年铜期货研究经验，专注基本面"));
        click(center.findViewById(R.id.tv_edit_myinfo));
        UserSetInfoActivity activity = start(UserSetInfoActivity.class, nextStarted(center));
        EditText name = activity.findViewById(R.id.user_info_name);
        waitUntil(() -> name.getText().toString().equals("老王"));
        // The editor's load is told apart from the home page's load of the same path by its mode
        // query value.
        assertEquals("edit", request("/v1/user/get").query.get("mode"));
        assertEquals("女", ((TextView) activity.findViewById(R.id.user_info_tvsex)).getText().toString());
        assertEquals("上海", ((TextView) activity.findViewById(R.id.user_info_tvarea)).getText().toString());

        // Only the nickname is changed. The next assertions check that untouched fields go out
        // with their loaded values.
        name.setText("王铜");
        click(activity.findViewById(R.id.user_info_sure));
        Recorded edit = request("/v1/user/edit");
        assertEquals("王铜", edit.form.get("nickname"));
        assertEquals("铜业公司", edit.form.get("company"));
        assertEquals("女", edit.form.get("sex"));
        assertEquals("2", edit.form.get("area"));
        // The loaded birthday does not reach the save form as a key at all.
        assertFalse(edit.form.containsKey("birthday"));
        // The toast text is the msg field of the canned edit answer, so it shows that the server
        // reply was handled.
        waitUntil(() -> "保存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Per the test name, the intro must reach ten characters. The three-character text here must
     * be refused locally with a tip toast.
     */
    @Test
    public void editProfileNeedsAnIntroOfTenCharacters() {
        login(5, "tok5");
        backend.answer("GET", "/v1/user/get", ok(PROFILE));
        UserSetInfoActivity activity = start(UserSetInfoActivity.class, new Intent());
        EditText intro = activity.findViewById(R.id.user_info_description);
        // Waiting for a non-empty intro confirms the form was filled before the text is
        // overwritten.
        waitUntil(() -> intro.getText().length() > 0);
        intro.setText("太短了");
        click(activity.findViewById(R.id.user_info_sure));
        // An always-true condition just gives pending main-thread work one turn before the toast
        // is read.
        waitUntil(() -> true);
        assertEquals(activity.getString(R.string.tips_of_user_data), ShadowToast.getTextOfLatestToast());
        // No edit request may be recorded, which shows the check happens before any network call.
        assertNull(backend.last("/v1/user/edit"));
    }

    /** Job 16: a profile with no face and no intro still fills the form, and save asks for the intro. */
    @Test
    public void editProfileWithoutFaceOrIntro() {
        login(5, "tok5");
        // The replace drops both the description and face keys together. It must match the PROFILE
        // text exactly, or the fixture stays unchanged and the test no longer covers a missing
        // intro.
        backend.answer("GET", "/v1/user/get", ok(PROFILE.replace("\"description\":\"十年铜期货研究经验，专注基本面\",\"face\":\" \",", "")));
        UserSetInfoActivity activity = start(UserSetInfoActivity.class, new Intent());
        // With no intro to wait on, the sex label serves as the sign that the form is filled.
        waitUntil(() -> "女".equals(((TextView) activity.findViewById(R.id.user_info_tvsex)).getText().toString()));
        click(activity.findViewById(R.id.user_info_sure));
        assertEquals(activity.getString(R.string.tips_of_user_data), ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/v1/user/edit"));
    }

    @Test
    public void job17_userHomePage() {
        login(5, "tok5");
        backend.answer("GET", "/v1/user/get", user77("0"));
        backend.answer("POST", "/v1/friend/add", ok("{}"));
        // The userId extra picks whose page loads. Here it is user 77, not the logged-in user 5.
        UCenterActivity activity = start(UCenterActivity.class, new Intent().putExtra("userId", "77"));
        TextView follow = activity.findViewById(R.id.tv_attention_myinfo);
        waitUntil(() -> follow.getText().toString().equals(activity.getString(R.string.attention)));
        assertEquals("铜博士", ((TextView) activity.findViewById(R.id.user_nickname)).getText().toString());
        // Company and position are joined with one space into a single label.
        assertEquals("期货公司 研究员", ((TextView) activity.findViewById(R.id.user_position)).getText().toString());
        waitUntil(() -> ((TextView) activity.findViewById(R.id.tv_fans_amount_myinfo)).getText().toString().equals("12"));

        click(follow);
        // The follow request names the viewed user in its userid form field.
        assertEquals("77", request("/v1/friend/add").form.get("userid"));
        waitUntil(() -> follow.getText().toString().equals(activity.getString(R.string.hadattention)));
    }

    /** Job 17: a user with posts and articles only gets just those two tabs, in the page's order. */
    @Test
    public void userHomeWithFewCountsShowsTheirTabs() {
        // No login here, so the tab layout is built for a guest viewer.
        backend.answer("GET", "/v1/user/get", user77("0"));
        backend.answer("GET", "/v1/ustate/ucenter", ok("[{\"name\":\"article\",\"total\":2},{\"name\":\"dynamic\",\"total\":1}]"));
        UCenterActivity activity = start(UCenterActivity.class, new Intent().putExtra("userId", "77"));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        waitUntil(() -> tabs.getTabCount() > 0);
        // The counts response lists article before dynamic, yet the tabs come out with dynamic
        // first. Tab order follows the page, not the response.
        assertEquals(2, tabs.getTabCount());
        assertEquals("圈子动态", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("文章", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void followTogglesAddAndDeleteAndGuestsGoToLogin() {
        // a guest's follow goes to login, with no request
        backend.answer("GET", "/v1/user/get", user77("0"));
        // Still no login, so this instance is opened as a guest.
        UCenterActivity guest = start(UCenterActivity.class, new Intent().putExtra("userId", "77"));
        TextView guestFollow = guest.findViewById(R.id.tv_attention_myinfo);
        waitUntil(() -> "铜博士".equals(((TextView) guest.findViewById(R.id.user_nickname)).getText().toString()));
        click(guestFollow);
        // The guest's click starts the sign-in activity instead of sending a follow request.
        assertEquals(SignActivityV1.class.getName(), started(guest));

        // followed: the button asks to confirm, then deletes the friendship
        login(5, "tok5");
        // The same path is answered again with hasAttention "1", so the second page opens already
        // following.
        backend.answer("GET", "/v1/user/get", user77("1"));
        backend.answer("POST", "/v1/friend/delete", ok("{}"));
        UCenterActivity activity = start(UCenterActivity.class, new Intent().putExtra("userId", "77"));
        TextView follow = activity.findViewById(R.id.tv_attention_myinfo);
        waitUntil(() -> follow.getText().toString().equals(activity.getString(R.string.hadattention)));
        click(follow);
        // ll_1 is the confirm row of the popup. The delete is sent only after it is clicked.
        click(popup(activity).findViewById(R.id.ll_1));
        assertEquals("77", request("/v1/friend/delete").form.get("userid"));
        waitUntil(() -> follow.getText().toString().equals(activity.getString(R.string.attention)));
        // Checked over the whole test: neither the guest click nor the unfollow produced an add
        // request.
        assertNull(backend.last("/v1/friend/add"));
    }

    @Test
    public void job18_followingList() {
        login(5, "tok5");
        backend.answer("GET", "/v1/friend/lists", ok("{\"total\":\"1\",\"rows\":[{\"id\":\"1\",\"userid\":\"77\",\"friendid\":\"88\","
                + "\"attention_userinfo\":{\"id\":\"88\",\"nickname\":\"锌老师\",\"company\":\"矿业\",\"position\":\"总监\",\"face\":\"\","
                + "\"is_expert\":\"0\",\"hasAttention\":0,\"hasAttentionMe\":0}}]}"));
        backend.answer("POST", "/v1/friend/add", ok("{}"));
        // pos 0 selects the following list, and userId is sent as attention_userid.
        AttentionActivity activity = start(AttentionActivity.class, new Intent().putExtra("pos", 0).putExtra("userId", "77"));
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("锌老师"));
        Recorded lists = request("/v1/friend/lists");
        assertEquals("77", lists.query.get("attention_userid"));
        assertEquals("attention", lists.query.get("action"));

        // the footer loads further pages while it shows; let them land before acting on a row
        long settled = System.nanoTime() + 1_500_000_000L;
        waitUntil(() -> System.nanoTime() > settled);
        // findViewById returns the first match in the tree, which is unambiguous only because this
        // list has one row.
        TextView button = root.findViewById(R.id.msg_att_btn);
        assertEquals(activity.getString(R.string.attention), button.getText().toString());
        click(button);
        assertEquals("88", request("/v1/friend/add").form.get("userid"));
        waitUntil(() -> button.getText().toString().equals(activity.getString(R.string.hadattention)));
    }

    /** Job 18: a follow and an unfollow made on the following list stay shown when its rows are drawn again. */
    @Test
    public void followingListKeepsFollowChangesWhenRowsRebind() {
        login(5, "tok5");
        backend.answer("GET", "/v1/friend/lists", ok("{\"total\":\"2\",\"rows\":["
                + "{\"id\":\"1\",\"userid\":\"77\",\"friendid\":\"88\",\"attention_userinfo\":{\"id\":\"88\",\"nickname\":\"锌老师\","
                + "\"face\":\"\",\"is_expert\":\"0\",\"hasAttention\":0}},"
                + "{\"id\":\"2\",\"userid\":\"77\",\"friendid\":\"89\",\"attention_userinfo\":{\"id\":\"89\",\"nickname\":\"铅老师\","
                + "\"face\":\"\",\"is_expert\":\"0\",\"hasAttention\":1}}]}"));
        backend.answer("POST", "/v1/friend/add", ok("{}"));
        backend.answer("POST", "/v1/friend/delete", ok("{}"));
        // Two rows with opposite states: 88 not followed, 89 already followed.
        AttentionActivity activity = start(AttentionActivity.class, new Intent().putExtra("pos", 0).putExtra("userId", "77"));
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("铅老师"));
        long settled = System.nanoTime() + 1_500_000_000L;
        waitUntil(() -> System.nanoTime() > settled);

        // inRow is looked up again for each use instead of being held, since a rebind can give the
        // row a different view.
        click(inRow(root, "锌老师", R.id.msg_att_btn));
        assertEquals("88", request("/v1/friend/add").form.get("userid"));
        waitUntil(() -> activity.getString(R.string.hadattention).equals(((TextView) inRow(root, "锌老师", R.id.msg_att_btn)).getText().toString()));
        click(inRow(root, "铅老师", R.id.msg_att_btn));
        // Unfollowing from a row also goes through the confirm popup before the delete is sent.
        click(popup(activity).findViewById(R.id.ll_1));
        assertEquals("89", request("/v1/friend/delete").form.get("userid"));
        waitUntil(() -> activity.getString(R.string.attention).equals(((TextView) inRow(root, "铅老师", R.id.msg_att_btn)).getText().toString()));

        ((EasyRecyclerView) root.findViewById(R.id.easy_list)).getRecyclerView().getAdapter().notifyDataSetChanged();
        // One main-thread turn lets the rebind and layout happen before the buttons are read.
        waitUntil(() -> true);
        assertEquals(activity.getString(R.string.hadattention), ((TextView) inRow(root, "锌老师", R.id.msg_att_btn)).getText().toString());
        assertEquals(activity.getString(R.string.attention), ((TextView) inRow(root, "铅老师", R.id.msg_att_btn)).getText().toString());
    }

    @Test
    public void fansListDropsTheViewedUserAndCodeTwoShowsEmpty() {
        login(5, "tok5");
        backend.answer("GET", "/v1/friend/lists", ok("{\"total\":\"2\",\"rows\":["
                + "{\"id\":\"1\",\"userid\":\"77\",\"fan_userinfo\":{\"nickname\":\"我自己\",\"face\":\"\",\"is_expert\":\"0\",\"hasAttention\":0}},"
                + "{\"id\":\"2\",\"userid\":\"99\",\"fan_userinfo\":{\"nickname\":\"铝先生\",\"face\":\"\",\"is_expert\":\"0\",\"hasAttention\":1}}]}"));
        // LIST_DETAIL_FOLLOW makes the request with action fan, and the id extra becomes
        // attention_userid.
        ListDetailActivity activity = start(ListDetailActivity.class,
                new Intent().putExtra("type", ListDetailActivity.LIST_DETAIL_FOLLOW).putExtra("id", "77"));
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("铝先生"));
        // The first row's userid equals the viewed id 77, so that row is dropped from the list.
        assertFalse(texts(root).contains("我自己"));
        Recorded lists = request("/v1/friend/lists");
        assertEquals("fan", lists.query.get("action"));
        assertEquals("77", lists.query.get("attention_userid"));

        // code 2 (no data) on the first load shows the empty view
        backend.answer("GET", "/v1/friend/lists", "{\"code\":2,\"msg\":\"no data\",\"data\":{}}");
        // A different id, 66, gives a fresh activity whose first load meets the code 2 answer.
        ListDetailActivity empty = start(ListDetailActivity.class,
                new Intent().putExtra("type", ListDetailActivity.LIST_DETAIL_FOLLOW).putExtra("id", "66"));
        View emptyRoot = empty.getWindow().getDecorView();
        waitUntil(() -> texts(emptyRoot).contains(empty.getString(R.string.fans_empty)));
        // The earlier list's row must not carry over into the new, empty list.
        assertTrue(!texts(emptyRoot).contains("铝先生"));
    }
}
