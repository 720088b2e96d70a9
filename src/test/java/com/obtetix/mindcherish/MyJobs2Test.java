/*
 * Robolectric tests for the 'my' tab of MainActivity and the screens it leads to, run against a
 * scripted backend. Each test first registers canned JSON answers by method and path, then starts
 * a screen and drives it with clicks, scrolls or raw touch events. It then checks the recorded
 * requests and the shown text, toast or started intent. Answers are registered before the request
 * that should receive them and replaced between pages, so each later page or refresh gets the new
 * body. Private helpers build paged bodies of ten rows, read back the page numbers a tab asked
 * for, fake a pull gesture and run the scanner round trip.
 */
package com.obtetix.mindcherish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;

import com.huawei.hms.hmsscankit.ScanKitActivity;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.obtetix.mindcherish.activity.ListTabDetailActivity;
import com.obtetix.mindcherish.activity.MyWalletActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.my.fragment.DraftListFragment;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.message.MessageActivity;
import com.obtetix.mindcherish.ui.my.create.CreateActivity;
import com.obtetix.mindcherish.ui.my.favorite.FavoriteActivity;
import com.obtetix.mindcherish.ui.my.history.HistoryActivity;

import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Section H, second part: the 'my' tab in MainActivity (creation center, scan, sign-in guard), drafts,
 * favourites and history, messages.
 */
public class MyJobs2Test extends AppTest {

    /** MainActivity with the 'my' tab chosen, as the user reaches it. */
    private MainActivity myTab() {
        // Startup answers are registered before MainActivity starts: an empty wx_hosts list and a
        // user record with id 7, matching the id the signed-in tests log in with. The scan icon
        // being shown marks the 'my' tab as drawn, and scan() later clicks that same icon.
        backend.answer("GET", "/v1/sysconfig/get", ok("{\"wx_hosts\":[]}"));
        backend.answer("GET", "/v1/user/get", ok("{\"id\":\"7\",\"tel\":\"13800138000\",\"userstat\":{\"id\":\"7\"}}"));
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.rb_my));
        waitUntil(() -> main.findViewById(R.id.iv_my_scaning) != null && main.findViewById(R.id.iv_my_scaning).isShown());
        return main;
    }

    // Job 47: creation center from the my tab: the counted tabs, the own articles, the draft count.
    @Test
    public void creationCenter() {
        login(7, "tok7");
        // Of the ten counted sections, only article (1) and draft (2) are non-zero. The draft
        // total is what later appears as 草稿箱(2).
        backend.answer("GET", "/v1/ustate/creation", ok("[{\"name\":\"answer\",\"total\":0},{\"name\":\"question\",\"total\":0},"
                + "{\"name\":\"circle\",\"total\":0},{\"name\":\"dynamic\",\"total\":0},{\"name\":\"article\",\"total\":1},"
                + "{\"name\":\"live\",\"total\":0},{\"name\":\"course\",\"total\":0},{\"name\":\"collection\",\"total\":0},"
                + "{\"name\":\"activity\",\"total\":0},{\"name\":\"draft\",\"total\":2}]"));
        backend.answer("GET", "/v1/article/lists", ok("{\"total\":1,\"rows\":[{\"id\":\"4\",\"title\":\"My first article\"}]}"));
        MainActivity main = myTab();
        click(main.findViewById(R.id.rl_create_center));
        // peekNextStartedActivity does not consume the intent, so nextStarted on the next line
        // still returns the CreateActivity launch.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null
                && shadowOf(main).peekNextStartedActivity().getComponent().getClassName().equals(CreateActivity.class.getName()));
        CreateActivity create = start(CreateActivity.class, nextStarted(main));
        // The own-articles list must be asked for with the signed-in user's id as author_userid.
        assertEquals("7", request("/v1/article/lists").query.get("author_userid"));
        waitUntil(() -> texts(create.getWindow().getDecorView()).contains("My first article"));
        String shown = texts(create.getWindow().getDecorView());
        // The whole screen text is passed as the message, so a failure prints everything shown.
        assertTrue(shown, shown.contains("文章") && shown.contains("草稿箱(2)"));
    }

    // Job 47: a pull to refresh while the next page of own articles is still loading leaves the
    // first page in place, with the next page added after it.
    @Test
    public void creationCenterRefreshDuringLoadMore() throws Exception {
        login(7, "tok7");
        backend.answer("GET", "/v1/article/lists", articles(0));
        // CreateActivity is started directly with one tab title and a count of 20, skipping the
        // 'my' tab. articles(0) answers with rows 0 to 9 of a total of 20.
        CreateActivity create = start(CreateActivity.class, new Intent()
                .putExtra("titles", new String[]{RuntimeEnvironment.getApplication().getString(R.string.create_article)})
                .putExtra("get_count", new int[]{20}));
        View root = create.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Article 0"));
        IRecyclerView list = create.findViewById(R.id.irc);
        // The second page (rows 10 to 19) is registered before the scroll, so the load-more
        // request receives it.
        backend.answer("GET", "/v1/article/lists", articles(10));
        list.scrollBy(0, 100000);
        // the next page is asked for; its answer is not taken before the pull
        long end = System.nanoTime() + 30_000_000_000L;
        // Polls the recorded requests on the real clock every 20 ms for up to 30 seconds, until a
        // second article-list request exists. A timeout does not fail here; the loop just ends.
        // The main looper is not run meanwhile.
        while (backend.requests().stream().filter(r -> r.path.equals("/v1/article/lists")).count() < 2 && System.nanoTime() < end) {
            Thread.sleep(20);
        }
        // Scrolls back to the top so the pull gesture starts where a refresh is possible.
        list.scrollBy(0, -100000);
        pull(list);
        waitUntil(() -> list.getAdapter().getItemCount() > 14 || texts(root).contains("Article 10"));
        // Elsewhere in this file, 10 rows give 14 adapter items. So 24 means both pages of 10 rows
        // are present, with nothing lost or doubled.
        assertEquals(24, list.getAdapter().getItemCount());
        assertTrue(texts(root).contains("Article 0"));
    }

    /** /v1/article/lists: ten articles from "Article from" on. */
    private static String articles(int from) {
        // Row i gets id i and title "Article i", with a comma before every row but the first. For
        // example, articles(10) gives 10 to 19. The fixed total of 20 means two pages exhaust the
        // list.
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + 10; i++) {
            rows.append(i > from ? "," : "").append("{\"id\":\"").append(i).append("\",\"title\":\"Article ").append(i).append("\"}");
        }
        return ok("{\"total\":20,\"rows\":[" + rows + "]}");
    }

    /** Pulls the list down from its top as a finger does, far enough to refresh. */
    private static void pull(View list) {
        // All events share the down time t. DOWN is at (100, 10), then 40 MOVE events at y = 30,
        // 50, … 810, each timed t + y ms. UP comes at y = 810 and t + 900, which makes an 800 px
        // downward drag.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 810; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 810, 0));
    }

    // Job 47: a later page of own answered questions that fails keeps the questions shown, and the
    // next scroll asks for that page again.
    @Test
    public void creationCenterFailedLaterPageKeepsTheAnsweredQuestions() {
        login(7, "tok7");
        backend.answer("GET", "/v1/expertquestion/lists", questions(0));
        // The ask tab is opened with a count of 20. Clicking tv_finish selects the finished
        // sub-tab, whose CreateAskFinishedFragment sits in the first fragment's child fragment
        // manager.
        CreateActivity create = start(CreateActivity.class, new Intent()
                .putExtra("titles", new String[]{RuntimeEnvironment.getApplication().getString(R.string.create_ask)})
                .putExtra("get_count", new int[]{20}));
        click(create.findViewById(R.id.tv_finish));
        android.support.v7.widget.RecyclerView list = create.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof com.obtetix.mindcherish.ui.my.create.tab.ask.tab2.CreateAskFinishedFragment)
                .findFirst().get().getView().findViewById(R.id.irc);
        // 14 items means the ten question rows have been bound.
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        // A code-1 body with msg "busy" is the failing answer for the second page.
        backend.answer("GET", "/v1/expertquestion/lists", "{\"code\":1,\"msg\":\"busy\",\"data\":null}");
        list.scrollBy(0, 100000);
        // Once the second answered-page request is recorded, the failed answer must leave the item
        // count at 14.
        waitUntil(() -> answeredPages().size() == 2);
        waitUntil(() -> true);
        assertEquals(14, list.getAdapter().getItemCount());

        backend.answer("GET", "/v1/expertquestion/lists", questions(10));
        // Scrolling up and back down asks for more again. The pages must read 1, 2, 2, showing
        // that the failed page 2 is retried rather than skipped, and the list grows to 24.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 24);
        assertEquals(java.util.List.of("1", "2", "2"), answeredPages());
    }

    /** /v1/expertquestion/lists: ten questions from "Question from" on. */
    private static String questions(int from) {
        // Same shape as articles(): ten rows titled "Question i", with a total of 20.
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + 10; i++) {
            rows.append(i > from ? "," : "").append("{\"id\":\"").append(i).append("\",\"title\":\"Question ").append(i).append("\"}");
        }
        return ok("{\"total\":20,\"rows\":[" + rows + "]}");
    }

    /** The pages the answered-questions tab asked for, in order. */
    private java.util.List<String> answeredPages() {
        // Only requests with invite_status has_answer are kept, which separates the answered tab
        // from other tabs querying the same path. Page values stay in recorded order.
        return backend.requests().stream().filter(r -> r.path.equals("/v1/expertquestion/lists") && "has_answer".equals(r.query.get("invite_status")))
                .map(r -> r.query.get("page")).collect(java.util.stream.Collectors.toList());
    }

    // Job 54: scan from the my tab; an own-host link is routed (here to top-up), other text only toasts.
    @Test
    public void scanQrCode() {
        login(7, "tok7");
        MainActivity main = myTab();
        // Camera permission is granted before the scan click, so the scanner is launched with the
        // camera allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The first result is a /wallet/recharge link on the app's own H5 host. It must be routed
        // to MyWalletActivity with tag recharge.
        ScanUtil.setScanResult("https://h5.mindcherish.com/wallet/recharge");
        scan(main);
        Intent routed = nextStarted(main);
        assertEquals(MyWalletActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals("recharge", routed.getStringExtra("tag"));

        // The same path on a foreign host yields only the 非本平台的二维码 toast and no started activity.
        ScanUtil.setScanResult("https://example.org/wallet/recharge");
        scan(main);
        assertEquals("非本平台的二维码", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(main));
    }

    /** The request to the path whose query has the given value (the tabs of a screen ask the same path). */
    private Backend.Recorded request(String path, String key, String value) {
        // Overload of request(path) for paths several tabs share. It waits until a request whose
        // query has key = value is recorded, then returns the first such one. For example,
        // ("/v1/draft/lists", "type", "answer") selects the answer tab's request.
        waitUntil(() -> backend.requests().stream().anyMatch(r -> r.path.equals(path) && value.equals(r.query.get(key))));
        return backend.requests().stream().filter(r -> r.path.equals(path) && value.equals(r.query.get(key))).findFirst().get();
    }

    private static void scan(MainActivity main) {
        click(main.findViewById(R.id.iv_my_scaning));
        waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        // Consumes the start-for-result and checks it targets ScanKitActivity. nextStarted then
        // drops the same launch from the plain started queue, so the routing check sees only the
        // routed intent.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanKitActivity.class.getName(), started.intent.getComponent().getClassName());
        nextStarted(main);
        // Runs the scanner with the same intent through setup, then hands its result code and
        // intent back to main via receiveResult.
        Activity scanner = Robolectric.buildActivity(ScanKitActivity.class, started.intent).setup().get();
        shadowOf(main).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        waitUntil(() -> true);
    }

    // Jobs 45, 47, 53 rule: a guest's taps on the signed-in entries of the my tab go to login, with no request.
    @Test
    public void guestIsSentToLogin() {
        // No login: each of the four entries (creation center, buy center, messages, wallet) must
        // start SignActivityV1. Every intent is consumed so the next iteration checks its own.
        MainActivity main = myTab();
        for (int id : new int[]{R.id.rl_create_center, R.id.rl_buy_center, R.id.rl_message_right, R.id.my_wallet}) {
            click(main.findViewById(id));
            Intent next = nextStarted(main);
            assertEquals(SignActivityV1.class.getName(), next.getComponent().getClassName());
        }
        waitUntil(() -> true);
        // No creation-count request may have been sent after a guest's taps.
        assertNull(backend.last("/v1/ustate/creation"));
    }

    // Job 48: drafts (as the create menu opens them): the answer drafts, one deleted.
    @Test
    public void drafts() {
        login(7, "tok7");
        // One answer draft, D1, whose json_data holds qid 9. Type 9 with userid 7 and tags 0 opens
        // ListTabDetailActivity on the drafts.
        backend.answer("GET", "/v1/draft/lists", ok("{\"total\":1,\"rows\":[{\"id\":\"D1\",\"title\":\"Half an answer\","
                + "\"summary\":\"to be continued\",\"create_at\":\"2024-01-02 03:04:05\",\"json_data\":{\"qid\":\"9\"}}]}"));
        backend.answer("GET", "/v1/draft/delete", ok("{}"));
        ListTabDetailActivity activity = start(ListTabDetailActivity.class, new Intent()
                .putExtra("type", 9).putExtra("userid", "7").putExtra("tags", "0"));
        // Waits for the answer tab's first request before switching to the code-2 body, so only
        // later pages get "no more".
        request("/v1/draft/lists", "type", "answer");
        backend.answer("GET", "/v1/draft/lists", "{\"code\":2,\"msg\":\"\",\"data\":null}"); // later pages: no more
        // The other draft tabs get the same answer; only the answer tab's list is counted.
        android.view.View answers = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DraftListFragment && "answer".equals(f.getArguments().getString("selectType")))
                .findFirst().get().getView();
        waitUntil(() -> texts(answers).contains("Half an answer"));
        // The row's delete control sends id D1 to /v1/draft/delete, and the row must then
        // disappear.
        click(answers.findViewById(R.id.tv_draft_my_delete));
        assertEquals("D1", request("/v1/draft/delete").query.get("id"));
        waitUntil(() -> !texts(answers).contains("Half an answer"));
    }

    // Job 48 rule: a reloaded draft without summary or answer id shows and opens none of the row it replaced.
    @Test
    public void reloadedDraftKeepsNothingOfThePreviousRow() {
        login(7, "tok7");
        // The first row carries a summary and content_id A9, which the reloaded row must not keep.
        backend.answer("GET", "/v1/draft/lists", ok("{\"total\":1,\"rows\":[{\"id\":\"D1\",\"title\":\"Half an answer\",\"summary\":\"to be continued\","
                + "\"content_id\":\"A9\",\"create_at\":\"2024-01-02 03:04:05\",\"json_data\":{\"qid\":\"9\",\"title\":\"Half an answer\"}}]}"));
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<ListTabDetailActivity> drafts = Robolectric.buildActivity(ListTabDetailActivity.class, new Intent()
                .putExtra("type", 9).putExtra("userid", "7").putExtra("tags", "0")).setup();
        // All four draft tabs (answers first) get the same answer.
        List<android.view.View> tabs = drafts.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DraftListFragment).map(f -> f.getView()).collect(Collectors.toList());
        waitUntil(() -> tabs.stream().allMatch(tab -> texts(tab).contains("Half an answer")));

        // The replacement row D2 has neither summary nor content_id.
        backend.answer("GET", "/v1/draft/lists", ok("{\"total\":1,\"rows\":[{\"id\":\"D2\",\"title\":\"Second answer\","
                + "\"create_at\":\"2024-01-03 03:04:05\",\"json_data\":{\"qid\":\"9\",\"title\":\"Second answer\"}}]}"));
        // The pause and resume trigger the reload.
        drafts.pause().resume();
        waitUntil(() -> tabs.stream().allMatch(tab -> texts(tab).contains("Second answer")));
        // No tab may still show the old summary.
        tabs.forEach(tab -> assertFalse(texts(tab).contains("to be continued")));
        click(withText(tabs.get(0), "Second answer"));
        Intent editor = nextStarted(drafts.get());
        // The editor opens D2 with no content_id extra, so A9 does not carry over.
        assertEquals("D2", editor.getStringExtra("id"));
        assertNull(editor.getStringExtra("content_id"));
    }

    // Job 49: favourites and history open on questions, asked for the user's favourites and visits.
    @Test
    public void favouritesAndHistory() {
        login(7, "tok7");
        backend.answer("GET", "/v1/favorite/lists", ok("{\"total\":1,\"rows\":[{\"visit_at\":\"2024-01-02 03:04:05\",\"content\":{\"id\":\"9\",\"title\":\"Saved question\"}}]}"));
        // pos 0 opens the questions tab. It must ask with arctype expert_question and the userId
        // extra as favoriter_userid.
        FavoriteActivity favorite = start(FavoriteActivity.class, new Intent().putExtra("userId", "7").putExtra("pos", 0));
        assertEquals("7", request("/v1/favorite/lists", "arctype", "expert_question").query.get("favoriter_userid"));
        waitUntil(() -> texts(favorite.getWindow().getDecorView()).contains("Saved question"));

        // History gets no userId extra, yet must ask the same path with visiter_userid 7. The same
        // canned answer then shows the same row.
        HistoryActivity history = start(HistoryActivity.class, new Intent().putExtra("pos", 0));
        waitUntil(() -> backend.requests().stream().anyMatch(r -> r.path.equals("/v1/favorite/lists")
                && "7".equals(r.query.get("visiter_userid")) && "expert_question".equals(r.query.get("arctype"))));
        waitUntil(() -> texts(history.getWindow().getDecorView()).contains("Saved question"));
    }

    /** Ten saved items whose titles start with the prefix, in every tab's shape. */
    private static String favourites(String prefix) {
        // Each row has id, title and name prefix0 … prefix9, plus visit_at and price 0, so the
        // body fits any tab. A total of 30 leaves more pages after the first ten.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"visit_at\":\"2024-01-02 03:04:05\",\"content\":{\"id\":\"").append(prefix).append(i)
                    .append("\",\"title\":\"").append(prefix).append(i).append("\",\"name\":\"").append(prefix).append(i).append("\",\"price\":\"0\"}}");
        }
        return ok("{\"total\":30,\"rows\":[" + rows + "]}");
    }

    /** The pages asked for in the favourites of this type, in order. */
    private java.util.List<String> favouritePages(String arctype) {
        // Pages of one arctype, in the order they were requested.
        return backend.requests().stream().filter(r -> r.path.equals("/v1/favorite/lists") && arctype.equals(r.query.get("arctype")))
                .map(r -> r.query.get("page")).collect(java.util.stream.Collectors.toList());
    }

    // Job 49: a later page that fails keeps the favourites shown, and the next scroll asks for that page again.
    @Test
    public void failedLaterPageKeepsTheFavourites() {
        login(7, "tok7");
        backend.answer("GET", "/v1/favorite/lists", favourites("Live"));
        // pos 6 opens the live tab, whose FavoriteLiveTabFragment holds the list.
        FavoriteActivity favorite = start(FavoriteActivity.class, new Intent().putExtra("userId", "7").putExtra("pos", 6));
        android.support.v7.widget.RecyclerView list = favorite.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.obtetix.mindcherish.ui.my.favorite.tab.live.FavoriteLiveTabFragment).findFirst().get().getView().findViewById(R.id.irc);
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        // Failing second page: the count stays 14, and the retry gives pages 1, 2, 2 and 24 items.
        backend.answer("GET", "/v1/favorite/lists", "{\"code\":1,\"msg\":\"busy\",\"data\":null}");
        list.scrollBy(0, 100000);
        waitUntil(() -> favouritePages("live").size() == 2);
        waitUntil(() -> true);
        assertEquals(14, list.getAdapter().getItemCount());

        backend.answer("GET", "/v1/favorite/lists", favourites("More"));
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 24);
        assertEquals(java.util.List.of("1", "2", "2"), favouritePages("live"));
    }

    // Job 49: a like that the server refuses without a message still lets the next like through.
    @Test
    public void refusedLikeLetsTheNextOneThrough() {
        login(7, "tok7");
        backend.answer("GET", "/v1/favorite/lists", ok("{\"total\":1,\"rows\":[{\"visit_at\":\"2024-01-02 03:04:05\","
                + "\"content\":{\"id\":\"P1\",\"type\":\"text\",\"title\":\"Saved post\",\"price\":\"0\"}}]}"));
        // The like is refused with code 1 and no msg.
        backend.answer("POST", "/v1/score/add", "{\"code\":1,\"data\":null}");
        FavoriteActivity favorite = start(FavoriteActivity.class, new Intent().putExtra("userId", "7").putExtra("pos", 4));
        android.view.View posts = favorite.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.obtetix.mindcherish.ui.my.favorite.tab.circleDynamic.FavoriteCircleDynamicTabFragment)
                .findFirst().get().getView();
        waitUntil(() -> texts(posts).contains("Saved post"));
        // The first tap must send one like. After pending work settles, a second tap must send
        // another, so the refusal cannot leave the button blocked.
        click(inRow(posts, "Saved post", R.id.ll_good));
        waitUntil(() -> backend.requests().stream().filter(r -> r.path.equals("/v1/score/add")).count() == 1);
        waitUntil(() -> true);
        click(inRow(posts, "Saved post", R.id.ll_good));
        waitUntil(() -> backend.requests().stream().filter(r -> r.path.equals("/v1/score/add")).count() == 2);
    }

    // Job 49: the saved collections survive the screen being rebuilt (a turn of the device).
    @Test
    public void savedCollectionsSurviveARebuild() {
        login(7, "tok7");
        backend.answer("GET", "/v1/favorite/lists", favourites("Set"));
        // pos 5 with a tap on tv_collection. Once the collection request is seen, recreate
        // rebuilds the screen, and the rebuilt one must still have tv_collection.
        org.robolectric.android.controller.ActivityController<FavoriteActivity> controller = Robolectric.buildActivity(FavoriteActivity.class,
                new Intent().putExtra("userId", "7").putExtra("pos", 5)).setup();
        click(controller.get().findViewById(R.id.tv_collection));
        request("/v1/favorite/lists", "arctype", "collection");
        controller.recreate();
        waitUntil(() -> controller.get().findViewById(R.id.tv_collection) != null);
    }

    // Job 49: a saved course or collection with a cover but no thumbnail shows its cover.
    @Test
    public void savedCourseAndCollectionShowTheirCovers() {
        login(7, "tok7");
        // The first answer fills the pos 5 tab. Each tab switch then gets its own body, whose
        // cover path must itself be requested from the backend.
        backend.answer("GET", "/v1/favorite/lists", covered("Saved", "/covers/other.png"));
        FavoriteActivity favorite = start(FavoriteActivity.class, new Intent().putExtra("userId", "7").putExtra("pos", 5));
        waitUntil(() -> texts(favorite.getWindow().getDecorView()).contains("Saved"));
        // Waits half a second of wall-clock time before switching tabs.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
        backend.answer("GET", "/v1/favorite/lists", covered("Calm course", "/covers/course.png"));
        click(favorite.findViewById(R.id.tv_course));
        request("/covers/course.png");
        backend.answer("GET", "/v1/favorite/lists", covered("Calm set", "/covers/set.png"));
        click(favorite.findViewById(R.id.tv_collection));
        request("/covers/set.png");
    }

    /** One saved item with a cover and no thumbnail. */
    private static String covered(String name, String cover) {
        // One row with id C1, a name, price 0 and a cover, and no thumbnail field.
        return ok("{\"total\":1,\"rows\":[{\"visit_at\":\"2024-01-02 03:04:05\",\"content\":{\"id\":\"C1\",\"name\":\""
                + name + "\",\"price\":\"0\",\"cover\":\"" + cover + "\"}}]}");
    }

    // Job 53: messages: the chats, one opened as the chat page; the notifications tab asks for the rest.
    @Test
    public void messagesAndNotifications() {
        login(7, "tok7");
        backend.answer("GET", "/v1/message_last/lists", ok("{\"total\":1,\"rows\":[{\"content\":\"See you\","
                + "\"msgtime\":\"2024-01-02 03:04:05\",\"unread_amount\":\"1\",\"chater\":{\"id\":\"11\",\"nickname\":\"Cai\"}}]}"));
        backend.answer("GET", "/v1/notification/lists", ok("{\"total\":0,\"rows\":[]}"));
        MessageActivity activity = start(MessageActivity.class, new Intent().putExtra("pos", 0));
        // Chats must be asked for ordered by msgtime.
        assertEquals("msgtime", request("/v1/message_last/lists").query.get("orderby"));
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("See you"));
        // Tapping the chat opens WebDetailActivity on /message/chat?id= with the chater's id, 11.
        click(activity.findViewById(R.id.rl_container));
        Intent chat = nextStarted(activity);
        assertEquals(WebDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("11", chat.getStringExtra("id"));
        assertEquals("/message/chat?id=", chat.getStringExtra("selectType"));

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Selecting tab 1 must ask notifications with untypes award,score,comment,atuser.
        tabs.getTabAt(1).select();
        assertEquals("award,score,comment,atuser", request("/v1/notification/lists").query.get("untypes"));
    }
}
