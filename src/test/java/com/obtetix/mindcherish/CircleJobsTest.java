package com.obtetix.mindcherish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.activity.ListTabDetailActivity;
import com.obtetix.mindcherish.activity.circle.SendCircleArticleActivity;
import com.obtetix.mindcherish.activity.circle.SendCircleStateActivity;
import com.obtetix.mindcherish.activity.webview.WebViewHelper;
import com.obtetix.mindcherish.activity.webview.editor.EditorWebView;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.circle.tab.find.CircleFindFragment;
import com.obtetix.mindcherish.ui.my.circle.ChooseCircleActivity;
import com.obtetix.mindcherish.ui.my.setting.CircleNotifyActivity;
import com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.circle.CircleFragmentV1;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import backend.Backend;

/**
 * Jobs 35-41: the circle tab (create, my circles, discover, dynamics feed), posting a dynamic or an
 * article, picking a joined circle and the circle push switch.
 */
@Config(qualifiers = "w411dp-h2000dp") // a tall screen: the plain layouts stack each tab's header above its list
public class CircleJobsTest extends AppTest {

    /** MainActivity as the launcher chain reaches it (its start-up config answered). */
    private MainActivity startMain() {
        backend.answer("GET", "/v1/sysconfig/get", ok("{}"));
        return start(MainActivity.class, new Intent());
    }

    /** MainActivity with its bottom tab 'circle' tapped; gives the circle tab's fragment. */
    private Fragment openCircleTab(MainActivity main) {
        click(main.findViewById(R.id.rb_circle));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFragmentV1) {
                return f;
            }
        }
        throw new AssertionError("no circle tab");
    }

    /** Drops the screens that the start-up opened; they are not this job's. */
    private static void drain(MainActivity main) {
        while (nextStarted(main) != null) {
            // next
        }
    }

    private static String latestToast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    // Job 35: circle tab, 'create a circle' below the limit opens the create page for this user.
    @Test
    public void createCircleOpensCreatePage() {
        login(501, "tok");
        backend.answer("GET", "/v1/circle/amount", ok("{\"owner_circle_amount\":2}"));
        MainActivity main = startMain();
        Fragment circle = openCircleTab(main);
        drain(main);
        click(circle.getView().findViewById(R.id.tv_create_circle));
        waitUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("501", request("/v1/circle/amount").query.get("userid"));
        assertWeb(nextStarted(main), "/circle/create?useid=", "501");
    }

    // Job 35 rules: at 5 owned circles a toast instead of the create page; an error code shows msg.
    @Test
    public void createCircleLimitAndError() {
        login(501, "tok");
        backend.answer("GET", "/v1/circle/amount", ok("{\"owner_circle_amount\":5}"));
        MainActivity main = startMain();
        Fragment circle = openCircleTab(main);
        drain(main);
        click(circle.getView().findViewById(R.id.tv_create_circle));
        waitUntil(() -> main.getString(R.string.create_circle_amount_limit_alarm).equals(latestToast()));
        assertNull(nextStarted(main));

        backend.answer("GET", "/v1/circle/amount", "{\"code\":7,\"msg\":\"busy\"}");
        click(circle.getView().findViewById(R.id.tv_create_circle));
        waitUntil(() -> "busy".equals(latestToast()));
        assertNull(nextStarted(main));
    }

    private static final String PINNED = "{\"rows\":[{\"circle_id\":\"11\",\"is_top\":\"1\",\"circle_info\":{\"name\":\"Pinned circle\"}}],\"total\":1}";
    private static final String JOINED = "{\"rows\":[{\"circle_id\":\"22\",\"is_top\":\"0\",\"circle_info\":{\"name\":\"Joined circle\"}}],\"total\":1}";

    /** The circle tab's 'mine' page with one pinned and one joined (and created) circle. */
    private View openMine(MainActivity main) {
        backend.answer("GET", "/v1/circle_user/tops", ok(PINNED));
        backend.answer("GET", "/v1/circle_user/circles", ok(JOINED));
        View view = openCircleTab(main).getView();
        waitUntil(() -> backend.last("/v1/circle_user/circles") != null
                && backend.last("/v1/circle_user/circles").query.containsKey("joiner_userid")
                && withText(view, "Joined circle") != null);
        return view;
    }

    private long joinedLoads() {
        return backend.requests().stream().filter(r -> r.query.containsKey("joiner_userid")).count();
    }

    // Job 36: my circles show pinned and joined ones; 'unpin' on a pinned one posts is_top=0.
    @Test
    public void myCirclesUnpin() {
        login(501, "tok");
        MainActivity main = startMain();
        View mine = openMine(main);
        assertNotNull(withText(mine, "Pinned circle"));
        assertEquals("501", backend.last("/v1/circle_user/circles").query.get("joiner_userid"));
        backend.answer("POST", "/v1/circle_user/config", ok("{}"));
        click(inRow(mine, "Pinned circle", R.id.ll_more));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.cancel_top_circle), ((TextView) dialog.findViewById(R.id.tv_top)).getText().toString());
        click(dialog.findViewById(R.id.ll_top));
        Backend.Recorded sent = request("/v1/circle_user/config");
        assertEquals("POST", sent.method);
        assertEquals("11", sent.form.get("circle_id"));
        assertEquals("is_top", sent.form.get("item"));
        assertEquals("0", sent.form.get("value"));
    }

    // Job 36 rules: pin toggles is_top (an unpinned circle posts value 1); quitting asks first,
    // then posts quit and shows the toast.
    @Test
    public void myCirclesPinAndQuit() {
        login(501, "tok");
        MainActivity main = startMain();
        View mine = openMine(main);
        backend.answer("POST", "/v1/circle_user/config", ok("{}"));
        click(inRow(mine, "Joined circle", R.id.ll_more));
        backend.answer("GET", "/v1/circle_user/circles", ok(JOINED.replace("Joined circle", "Pinned now")));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_top));
        Backend.Recorded sent = request("/v1/circle_user/config");
        assertEquals("22", sent.form.get("circle_id"));
        assertEquals("1", sent.form.get("value"));

        // The list reloaded, and its loads are done (a tap while one runs is dropped).
        waitUntil(() -> joinedLoads() == 2 && withText(mine, "Pinned now") != null);
        backend.answer("POST", "/v1/circle_user/quit", ok("{}"));
        click(inRow(mine, "Pinned now", R.id.ll_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_out));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNull(backend.last("/v1/circle_user/quit"));
        click(confirm.findViewById(R.id.submit));
        assertEquals("22", request("/v1/circle_user/quit").form.get("circle_id"));
        waitUntil(() -> main.getString(R.string.out_circle_success).equals(latestToast()));
    }

    /** The list that shows the text. */
    private static IRecyclerView listOf(View root, String text) {
        View view = withText(root, text);
        while (!(view instanceof IRecyclerView)) {
            view = (View) view.getParent();
        }
        return (IRecyclerView) view;
    }

    private long joinedPage(String page) {
        return backend.requests().stream().filter(r -> r.query.containsKey("joiner_userid") && page.equals(r.query.get("page"))).count();
    }

    // Job 36 rule: when loading more joined circles fails, the next load-more asks for the same page again.
    @Test
    public void myCirclesLoadMoreRetriesFailedPage() {
        login(501, "tok");
        MainActivity main = startMain();
        View mine = openMine(main);
        IRecyclerView list = listOf(mine, "Joined circle");
        backend.answer("GET", "/v1/circle_user/circles", "{\"code\":7,\"msg\":\"busy\"}");
        list.onScrolled(0, 20);
        waitUntil(() -> joinedPage("2") == 1);
        long settled = System.currentTimeMillis() + 1000; // the failure lands on the main thread
        waitUntil(() -> System.currentTimeMillis() > settled);
        backend.answer("GET", "/v1/circle_user/circles", ok(JOINED.replace("22", "23").replace("Joined circle", "Second circle")));
        list.onScrolled(0, 20);
        waitUntil(() -> withText(mine, "Second circle") != null);
        assertEquals(2, joinedPage("2"));
        assertEquals(0, joinedPage("3"));
    }

    // Job 37: discover circles by label; a circle opens its content page.
    @Test
    public void discoverCircles() {
        backend.answer("GET", "/v1/label/lists", ok("{\"rows\":[{\"id\":\"3\",\"name\":\"Psychology\"},{\"id\":\"4\",\"name\":\"Family\"}],\"total\":2}"));
        backend.answer("GET", "/v1/circle/lists", ok("{\"rows\":[{\"id\":\"31\",\"name\":\"Mind circle\",\"summary\":\"talks\"}],\"total\":1}"));
        MainActivity main = startMain();
        View circle = openCircleTab(main).getView();
        click(withText(circle, "发现"));
        waitUntil(() -> withText(circle, "Mind circle") != null);
        Backend.Recorded sent = backend.last("/v1/circle/lists");
        assertEquals("3", sent.query.get("label_id"));
        assertEquals("t", sent.query.get("flag_order"));
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("/v1/label/lists") && "circle".equals(r.query.get("arctype"))));
        drain(main);
        click(inRow(circle, "Mind circle", R.id.ll_container));
        assertWeb(nextStarted(main), "/circle/content?id=", "31");
    }

    // Job 37 rule: when the label list request fails, discover shows its empty tip instead of waiting on.
    @Test
    public void discoverLabelsErrorShowsTip() {
        MainActivity main = startMain();
        Fragment circle = openCircleTab(main);
        click(withText(circle.getView(), "发现"));
        Fragment find = null;
        for (Fragment f : circle.getChildFragmentManager().getFragments()) {
            if (f instanceof CircleFindFragment) {
                find = f;
            }
        }
        View tip = find.getView().findViewById(R.id.loadedTip);
        waitUntil(() -> texts(tip).contains(main.getString(R.string.empty_content)));
    }

    // Job 37 rule: on the hot circles page a label that came without an id still gets its page.
    @Test
    public void hotCirclesLabelWithoutIdGetsItsPage() {
        backend.answer("GET", "/v1/label/lists", ok("{\"rows\":[{\"id\":\"3\",\"name\":\"Psychology\"},{\"name\":\"Family\"}],\"total\":2}"));
        backend.answer("GET", "/v1/circle/lists", ok("{\"rows\":[{\"id\":\"31\",\"name\":\"Mind circle\",\"summary\":\"talks\"}],\"total\":1}"));
        ListTabDetailActivity activity = start(ListTabDetailActivity.class, new Intent()
                .putExtra("type", ListTabDetailActivity.LIST_DETAIL_HOT_CIRCLE_RECOMD).putExtra("pos", 1));
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> withText(root, "Mind circle") != null);
        assertTrue(texts(root).contains("Family"));
    }

    private static String dynamic(String id, String title, String myScore, String fee, int needPay) {
        return "{\"id\":\"" + id + "\",\"archive_id\":\"a" + id + "\",\"type\":\"text\",\"title\":\"" + title
                + "\",\"my_score\":\"" + myScore + "\",\"pay_fee\":\"" + fee + "\",\"need_pay\":" + needPay
                + ",\"author_userid\":\"900\",\"good_amount\":3,\"create_at\":\"1700000000\"}";
    }

    /** The circle tab's 'topic' page with the given dynamics in each of its lists. */
    private View openTopics(MainActivity main, String rows, String shown) {
        backend.answer("GET", "/v1/circle_dynamic/lists", ok("{\"rows\":[" + rows + "],\"total\":2}"));
        View circle = openCircleTab(main).getView();
        click(withText(circle, "主题"));
        waitUntil(() -> withText(circle, shown) != null);
        return circle;
    }

    // Job 38: the dynamics feed (joined, featured, latest); a like posts score/add.
    @Test
    public void dynamicsFeedLike() {
        login(501, "tok");
        MainActivity main = startMain();
        View topics = openTopics(main, dynamic("61", "Hello dynamic", "", "0", 0), "Hello dynamic");
        boolean joined = false;
        boolean featured = false;
        for (Backend.Recorded r : backend.requests()) {
            joined |= r.path.equals("/v1/circle_dynamic/lists") && "501".equals(r.query.get("member_userid"));
            featured |= r.path.equals("/v1/circle_dynamic/lists") && "r".equals(r.query.get("flag"));
        }
        assertTrue(joined && featured);
        backend.answer("POST", "/v1/score/add", ok("{}"));
        click(inRow(topics, "Hello dynamic", R.id.ll_good));
        Backend.Recorded sent = request("/v1/score/add");
        assertEquals("a61", sent.form.get("archive_id"));
        assertEquals("good", sent.form.get("score"));
    }

    // Job 38 rules: a locked dynamic shows the pay bar and goes to unlock; a liked one un-likes.
    @Test
    public void dynamicsLockedAndLiked() {
        login(501, "tok");
        MainActivity main = startMain();
        View topics = openTopics(main, dynamic("62", "Locked dynamic", "good", "9", 1), "Locked dynamic");
        View pay = inRow(topics, "Locked dynamic", R.id.ll_pay_release);
        assertTrue(pay.isShown());
        drain(main);
        click(pay);
        assertWeb(nextStarted(main), "/circle/detail?_to=unlock&id=", "62");

        backend.answer("POST", "/v1/score/delete", ok("{}"));
        click(inRow(topics, "Locked dynamic", R.id.ll_good));
        assertEquals("a62", request("/v1/score/delete").form.get("archive_id"));
        assertNull(backend.last("/v1/score/add"));
    }

    /** Pulls the list down from its top as a finger does, far enough to refresh it. */
    private static void pull(IRecyclerView list) {
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 140, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 50, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 50, 600, 0));
    }

    // Job 38 rule: a refresh whose first page comes back empty takes the old dynamics off the list.
    @Test
    public void dynamicsRefreshToEmptyClearsRows() {
        login(501, "tok");
        MainActivity main = startMain();
        View topics = openTopics(main, dynamic("63", "Old dynamic", "", "0", 0), "Old dynamic");
        IRecyclerView list = listOf(topics, "Old dynamic");
        backend.answer("GET", "/v1/circle_dynamic/lists", ok("{\"rows\":[],\"total\":0}"));
        pull(list);
        waitUntil(() -> withText(list, "Old dynamic") == null);
    }

    /** A saved draft reopened from the drafts list, as DraftCircleTweetHolder starts it. */
    private static Intent draft(String draftId, String circleId, String content) {
        Intent intent = new Intent();
        intent.putExtra("id", draftId);
        intent.putExtra("circle_id", circleId);
        intent.putExtra("circle_content", content);
        intent.putExtra("circle_text", content);
        intent.putStringArrayListExtra("circle_images", new ArrayList<>());
        Bundle bundle = new Bundle();
        bundle.putSerializable("circle_audios", new ArrayList<>());
        intent.putExtras(bundle);
        return intent;
    }

    /** The editor loads its page from the app's assets, and the built app holds that page. */
    private static void assertEditorPage(EditorWebView editor) throws IOException {
        assertTrue(Shadows.shadowOf(editor).getLastLoadedUrl().startsWith(WebViewHelper.EDITOR_HTML + "?t="));
        try (InputStream page = editor.getContext().getAssets().open("editor/index.html")) {
            assertTrue(page.read() != -1);
        }
    }

    /** The dynamic editor, once it has fetched the circle it posts to (a send while that runs is dropped). */
    private SendCircleStateActivity startStateEditor(Intent intent) {
        backend.answer("GET", "/v1/circle/get", ok("{\"id\":\"12\",\"name\":\"Circle one\",\"owner_userid\":\"900\"}"));
        SendCircleStateActivity editor = start(SendCircleStateActivity.class, intent);
        waitUntil(() -> "Circle one".equals(((TextView) editor.findViewById(R.id.tv_choose_circle_name)).getText().toString()));
        return editor;
    }

    // Job 39: post a circle dynamic (from a draft): 'send' posts circle_dynamic/add and closes.
    @Test
    public void postCircleDynamic() throws IOException {
        login(501, "tok");
        backend.answer("POST", "/v1/circle_dynamic/add", ok("{\"id\":\"88\"}"));
        SendCircleStateActivity send = startStateEditor(draft("7", "12", "<p>Hello circle</p>"));
        assertEditorPage(send.findViewById(R.id.webview_circle_state));
        click(send.findViewById(R.id.tv_confirm));
        Backend.Recorded sent = request("/v1/circle_dynamic/add");
        assertEquals("POST", sent.method);
        assertEquals("12", sent.form.get("circle_id"));
        assertEquals("<p>Hello circle</p>", sent.form.get("content"));
        assertEquals("7", sent.form.get("draft_id"));
        assertEquals("tweet", sent.form.get("type"));
        waitUntil(send::isFinishing);
    }

    // Job 39 rules: an error code shows msg and keeps the editor; from the create menu
    // (is_webview false) a post opens the circle's page.
    @Test
    public void postCircleDynamicErrorAndCreateMenu() {
        login(501, "tok");
        backend.answer("POST", "/v1/circle_dynamic/add", "{\"code\":5,\"msg\":\"too long\"}");
        SendCircleStateActivity send = startStateEditor(draft("7", "12", "<p>x</p>"));
        click(send.findViewById(R.id.tv_confirm));
        waitUntil(() -> "too long".equals(latestToast()));
        assertFalse(send.isFinishing());

        // A new link from the toolbar goes into the editor page.
        click(send.findViewById(R.id.iv_link));
        Dialog link = ShadowDialog.getLatestDialog();
        ((EditText) link.findViewById(R.id.et_title)).setText("Site");
        ((EditText) link.findViewById(R.id.et_link)).setText("https://example.org/");
        click(link.findViewById(R.id.submit));
        waitUntil(() -> String.valueOf(Shadows.shadowOf((EditorWebView) send.findViewById(R.id.webview_circle_state))
                .getLastLoadedUrl()).contains("actionFromAppWithInsertLink"));

        backend.answer("POST", "/v1/circle_dynamic/add", ok("{\"id\":\"89\"}"));
        Intent menu = draft(null, "12", "<p>y</p>").putExtra("is_webview", false);
        SendCircleStateActivity fromMenu = startStateEditor(menu);
        click(fromMenu.findViewById(R.id.tv_confirm));
        waitUntil(() -> Shadows.shadowOf(fromMenu).peekNextStartedActivity() != null);
        assertWeb(nextStarted(fromMenu), "/circle/content?id=", "12");
    }

    // Job 39 rule: ending the preview of a recorded voice clip stops its playback.
    @Test
    public void endingVoicePreviewStopsPlayback() {
        login(501, "tok");
        ArrayList<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WAKE_LOCK, Manifest.permission.RECORD_AUDIO);
        SendCircleStateActivity send = startStateEditor(draft("7", "12", "<p>x</p>"));
        click(send.findViewById(R.id.iv_video));
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.iv_voice_play));
        waitUntil(() -> "00:02".contentEquals(((TextView) popup.findViewById(R.id.tv_voice_total_time)).getText()));
        click(popup.findViewById(R.id.tv_change_voice_play));
        File recorded = new File(send.getExternalCacheDir(), "voice").listFiles()[0];
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recorded.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        click(popup.findViewById(R.id.iv_voice_play));
        waitUntil(() -> !players.isEmpty() && players.get(players.size() - 1).isPlaying());
        click(popup.findViewById(R.id.tv_change_voice_play));
        assertNotEquals(ShadowMediaPlayer.State.STARTED, Shadows.shadowOf(players.get(players.size() - 1)).getState());
    }

    /** The article editor, once it has fetched the circle it posts to. */
    private SendCircleArticleActivity startArticleEditor(Intent intent) {
        backend.answer("GET", "/v1/circle/get", ok("{\"id\":\"12\",\"name\":\"Circle one\",\"owner_userid\":\"900\"}"));
        SendCircleArticleActivity editor = start(SendCircleArticleActivity.class, intent);
        waitUntil(() -> withText(editor.getWindow().getDecorView(), "Circle one") != null);
        return editor;
    }

    /** An article opened for editing, as the router's /dynamic/edit2?id= starts it. */
    private static Intent editArticle(String title, String content) {
        return new Intent().putExtra("dynamic_id", "55").putExtra("circle_id", "12")
                .putExtra("circle_title", title).putExtra("circle_content", content).putExtra("circle_text", content);
    }

    // Job 40: edit a circle article: 'send' posts circle_dynamic/edit with id, title and content.
    @Test
    public void editCircleArticle() throws IOException {
        login(501, "tok");
        backend.answer("POST", "/v1/circle_dynamic/edit", ok("{}"));
        SendCircleArticleActivity edit = startArticleEditor(editArticle("My title", "<p>Body</p>"));
        assertEditorPage(edit.findViewById(R.id.webview_circle_state));
        click(edit.findViewById(R.id.tv_confirm));
        Backend.Recorded sent = request("/v1/circle_dynamic/edit");
        assertEquals("55", sent.form.get("id"));
        assertEquals("My title", sent.form.get("title"));
        assertEquals("<p>Body</p>", sent.form.get("content"));
        assertEquals("article", sent.form.get("type"));
        assertNull(backend.last("/v1/circle_dynamic/add"));
    }

    // Job 40 rules: no title or no content asks for it and sends nothing.
    @Test
    public void articleNeedsTitleAndContent() {
        login(501, "tok");
        SendCircleArticleActivity noTitle = startArticleEditor(editArticle("", "<p>Body</p>"));
        click(noTitle.findViewById(R.id.tv_confirm));
        assertEquals(noTitle.getString(R.string.no_title_circle_article), latestToast());
        SendCircleArticleActivity noBody = startArticleEditor(editArticle("My title", ""));
        click(noBody.findViewById(R.id.tv_confirm));
        assertEquals(noBody.getString(R.string.no_content_circle_article), latestToast());
        waitUntil(() -> true);
        assertNull(backend.last("/v1/circle_dynamic/edit"));
    }

    // Job 41: another user's circles (user home 'all circles'): listed, searched by key, opened.
    @Test
    public void chooseJoinedCircle() {
        login(501, "tok");
        backend.answer("GET", "/v1/circle_user/circles", ok("{\"rows\":[{\"circle_id\":\"41\",\"circle_info\":{\"id\":\"41\",\"name\":\"His circle\"}}],\"total\":1}"));
        Intent intent = new Intent().putExtra("userId", "900").putExtra("type", "1").putExtra("tag", "from_ucenter_circle");
        ChooseCircleActivity choose = start(ChooseCircleActivity.class, intent);
        View root = choose.getWindow().getDecorView();
        waitUntil(() -> withText(root, "His circle") != null);
        assertEquals("900", backend.last("/v1/circle_user/circles").query.get("joiner_userid"));
        click(inRow(root, "His circle", R.id.rl_circle_container_myinfo));
        assertWeb(nextStarted(choose), "/circle/content?id=", "41");

        EditText key = choose.findViewById(R.id.et_search_input);
        key.setText("mind");
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Backend.Recorded search = request("/v1/circle/lists");
        assertEquals("mind", search.query.get("key"));
        assertEquals("900", search.query.get("member_userid"));
    }

    // Job 41: the circle push switch posts app_push_message_circle and shows the circles when on;
    // an error code shows msg.
    @Test
    public void circlePushSwitch() {
        login(501, "tok");
        backend.answer("POST", "/v1/user_config/edit", ok("{}"));
        CircleNotifyActivity notify = start(CircleNotifyActivity.class, new Intent().putExtra("app_push_message_circle", "0"));
        SwitchCompat pushSwitch = notify.findViewById(R.id.switch_compat_circle_message);
        assertFalse(pushSwitch.isChecked());
        click(notify.findViewById(R.id.rl_circle_message));
        Backend.Recorded sent = request("/v1/user_config/edit");
        assertEquals("app_push_message_circle", sent.form.get("item"));
        assertEquals("1", sent.form.get("value"));
        waitUntil(pushSwitch::isChecked);
        assertTrue(notify.findViewById(R.id.irc).isShown());

        backend.answer("POST", "/v1/user_config/edit", "{\"code\":9,\"msg\":\"not now\"}");
        click(notify.findViewById(R.id.rl_circle_message));
        waitUntil(() -> "not now".equals(latestToast()));
        assertTrue(pushSwitch.isChecked());
    }

    // Job 41: with the push switch on, the joined circles are listed under their group label,
    // each with its own switch (the label row takes RelativeLayout.LayoutParams in the adapter).
    @Test
    public void circlePushListsJoinedCircles() {
        login(501, "tok");
        backend.answer("GET", "/v1/circle_user/circles", ok("{\"total\":1,\"rows\":[{\"circle_id\":\"41\",\"is_message\":\"1\","
                + "\"circle_info\":{\"id\":\"41\",\"name\":\"Calm circle\",\"is_free\":\"0\"}}]}"));
        CircleNotifyActivity notify = start(CircleNotifyActivity.class, new Intent().putExtra("app_push_message_circle", "1"));
        View root = notify.getWindow().getDecorView();
        waitUntil(() -> withText(root, "Calm circle") != null);
        assertNotNull(withText(root, "付费圈子"));
        assertTrue(((SwitchCompat) inRow(root, "Calm circle", R.id.switch_compat_circle_notify_message)).isChecked());
    }
}
