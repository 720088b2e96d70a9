/*
 * Robolectric tests that drive the search screens against a scripted server: each test registers
 * replies with backend.answer, starts a screen, then types, sends Enter key events, selects tabs,
 * scrolls and clicks. They check the recorded requests, the next started intent, view texts and
 * the search history store. A @Before step drops the history controller's stored static instance
 * before each test. Private helpers find result pages by their "selectType" argument, walk view
 * trees for a text or its list row, and collect the page numbers requested for a keyword.
 */
package com.obtetix.mindcherish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.activity.search.SearchHotActivity;
import com.obtetix.mindcherish.activity.search.activity.SearchActivity;
import com.obtetix.mindcherish.activity.search.activity.SearchActivityOld;
import com.obtetix.mindcherish.activity.search.greendao.DbController;
import com.obtetix.mindcherish.activity.search.greendao.HistorySearchBean;
import com.obtetix.mindcherish.ui.my.ucenter.UCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * Section J, job 61: search, from the hot-word screen (opened by the search bars with no extras)
 * to the results screen with its 'all' tab, typed tabs and post filters.
 */
public class SearchJobsTest extends AppTest {

    /**
     * Blanket reply for every search path a test does not inspect, and for the suggestion path
     * where suggestions should stay empty.
     */
    private static final String NONE = "{\"code\":2,\"msg\":\"\",\"data\":null}";
    /**
     * Eleven paths, as many as the results screen's asserted tab count; tests answer all of them
     * before starting a results screen, then override the one they inspect.
     */
    private static final String[] ALL_PATHS = {"/v1/classify/search", "/v1/expert/search", "/v1/expertquestion/search",
            "/v1/article/search", "/v1/circle_dynamic/search", "/v1/circle/search", "/v1/live/search",
            "/v1/course/search", "/v1/collection/search", "/v1/activity/search", "/v1/user/search"};

    /** The history database is a process-wide singleton; each test starts with its own app's file. */
    @Before
    public void freshHistory() throws Exception {
        // The field is private and static, so it is read reflectively and made accessible before
        // writing.
        Field field = DbController.class.getDeclaredField("mDbController");
        field.setAccessible(true);
        // A null target is allowed because the field is static; writing null drops any controller
        // kept from an earlier test.
        field.set(null, null);
    }

    /** Job 61: hot words, typed suggestions, a chosen suggestion kept in history, then the 'all' tab and a user result. */
    @Test
    public void searchFromHotWordsToResults() {
        // Both replies are registered before the screen starts, so its first load already sees
        // them.
        backend.answer("GET", "/v1/xunsearch/hot", ok("[\"焦虑\",\"睡眠\"]"));
        backend.answer("GET", "/v1/xunsearch/expanded", ok("[\"焦虑症\",\"焦虑怎么办\"]"));
        SearchHotActivity hot = start(SearchHotActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchHotActivity.class));
        RecyclerView hotList = hot.findViewById(R.id.hot_recyclerview);
        waitUntil(() -> texts(hotList).contains("睡眠"));
        // The first row shows its rank "1" and then the first hot word, so the list keeps the
        // server's order.
        assertTrue(texts(hotList).startsWith("1\n焦虑\n"));

        ((EditText) hot.findViewById(R.id.et_search_input)).setText("焦虑");
        // Setting the text alone, with no Enter, is enough to send the suggestion request carrying
        // the typed text as "key".
        assertEquals("焦虑", request("/v1/xunsearch/expanded").query.get("key"));
        RecyclerView suggestions = hot.findViewById(R.id.recyclerView_search_expanded);
        waitUntil(() -> suggestions.getVisibility() == View.VISIBLE && texts(suggestions).contains("焦虑症"));
        // While suggestions are shown, the hot-word section is hidden.
        assertEquals(View.GONE, hot.findViewById(R.id.ll_search_hot).getVisibility());
        // findViewById returns the first matching view in tree order, which is the first
        // suggestion, "焦虑症".
        click(suggestions.findViewById(R.id.tv_search_expanded));
        Intent next = nextStarted(hot);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("焦虑症", next.getStringExtra("searchKey"));
        // Only the chosen suggestion is stored, not the typed text that led to it.
        assertEquals(List.of("焦虑症"), history());

        for (String path : ALL_PATHS) {
            backend.answer("GET", path, NONE);
        }
        // Registered after the loop so the user path gets this one-row result instead of the
        // blanket reply.
        backend.answer("GET", "/v1/user/search", ok("{\"total\":1,\"rows\":[{\"id\":\"42\",\"nickname\":\"Ann\","
                + "\"is_expert\":\"0\",\"face\":\"\",\"company\":\"ACME\",\"position\":\"CTO\"}]}"));
        // The intent built by the hot screen is reused, so the key reaches the results screen
        // through its "searchKey" extra.
        SearchActivity search = start(SearchActivity.class, next);
        TabLayout tabs = search.findViewById(R.id.tab_seafor);
        // Tab 0 is the 'all' tab and tab 10 the user tab.
        assertEquals(11, tabs.getTabCount());
        assertEquals("综合", tabs.getTabAt(0).getText().toString());
        assertEquals("用户", tabs.getTabAt(10).getText().toString());
        assertEquals("焦虑症", request("/v1/classify/search").query.get("key"));
        Backend.Recorded users = request("/v1/user/search");
        assertEquals("焦虑症", users.query.get("key"));
        // The first search of a key asks for page 1.
        assertEquals("1", users.query.get("page"));
        // The 'all' page is the fragment whose selectType is "param0".
        View all = fragment(search, "param0").getView();
        waitUntil(() -> texts(all).contains("Ann"));
        assertTrue(texts(all).contains("用户"));

        // The tap goes to the row, since the lists take taps on their rows rather than on the name
        // text.
        click(row(find(all, R.id.tv_seaforuser_name)));
        Intent home = nextStarted(search);
        assertEquals(UCenterActivity.class.getName(), home.getComponent().getClassName());
        // The opened profile gets the row's id, "42", as its "userId" extra.
        assertEquals("42", home.getStringExtra("userId"));
    }

    /** Job 61: a new key entered while the 'all' tab is still loading shows one set of sections, not two mixed. */
    @Test
    public void newKeyWhileLoadingShowsOneSetOfResults() {
        for (String path : ALL_PATHS) {
            backend.answer("GET", path, NONE);
        }
        backend.answer("GET", "/v1/user/search", ok("{\"total\":1,\"rows\":[{\"id\":\"42\",\"nickname\":\"Ann\","
                + "\"is_expert\":\"0\",\"face\":\"\"}]}"));
        // Starts with "An" so its load is still running when "Ann" is entered next.
        SearchActivity search = start(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("searchKey", "An"));
        EditText input = search.findViewById(R.id.et_search_input);
        input.setText("Ann");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        View all = fragment(search, "param0").getView();
        waitUntil(() -> texts(all).contains("Ann"));
        // Waits two seconds of wall time so late replies from the first search also have time to
        // land.
        long end = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > end);
        // The regex deletes every line that is not exactly "Ann"; one set of sections leaves
        // "Ann\n", while two mixed sets would leave "Ann\nAnn\n".
        assertEquals("Ann\n", texts(all).replaceAll("(?m)^(?!Ann$).*\n", ""));
    }

    /** Job 61: after the screen is rebuilt (a rotation), Enter searches the key again instead of crashing. */
    @Test
    public void enterAfterRotationSearchesAgain() {
        for (String path : ALL_PATHS) {
            backend.answer("GET", path, NONE);
        }
        // Built through a controller instead of start so the same screen can be recreated below.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("searchKey", "Ann")).setup();
        request("/v1/user/search");
        // recreate() rebuilds the activity as a configuration change does, so the new instance,
        // not the original, receives the Enter.
        SearchActivity search = controller.recreate().get();
        waitUntil(() -> true);
        // Counts the 'all' searches made so far; the wait below passes only on a request sent
        // after the Enter.
        long asked = backend.requests().stream().filter(r -> r.path.equals("/v1/classify/search")).count();
        ((EditText) search.findViewById(R.id.et_search_input)).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> backend.requests().stream().filter(r -> r.path.equals("/v1/classify/search")).count() > asked);
    }

    /** Job 61 rules: Enter keeps a key once however often it is searched, newest first; the bin clears history. */
    @Test
    public void historyKeepsEachKeyOnceAndClears() {
        // An empty hot list and no suggestions leave the history section as the only content.
        backend.answer("GET", "/v1/xunsearch/hot", ok("[]"));
        backend.answer("GET", "/v1/xunsearch/expanded", NONE);
        SearchHotActivity hot = start(SearchHotActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchHotActivity.class));
        EditText input = hot.findViewById(R.id.et_search_input);
        // "a" is searched twice so a duplicate key is tried; each pass takes the started intent
        // before the next.
        for (String key : new String[]{"a", "b", "a"}) {
            input.setText(key);
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            assertEquals(key, nextStarted(hot).getStringExtra("searchKey"));
        }
        // The store holds each key once, in the order "a", "b".
        assertEquals(List.of("a", "b"), history());
        // Clearing the input brings the history section back.
        input.setText("");
        waitUntil(() -> true);
        assertEquals(View.VISIBLE, hot.findViewById(R.id.ll_search_history).getVisibility());
        // The history chips list the stored keys in reverse of the store's order.
        assertEquals("b\na\n", texts(hot.findViewById(R.id.fl_search_history)));

        click(hot.findViewById(R.id.iv_delete_search_history));
        assertEquals(List.of(), history());
        assertEquals(View.GONE, hot.findViewById(R.id.ll_search_history).getVisibility());
        // The chips are removed, not just hidden with their section.
        assertEquals(0, ((ViewGroup) hot.findViewById(R.id.fl_search_history)).getChildCount());
    }

    /** Job 61: the topic tab's post filters go to the server as orderby and time_filter. */
    @Test
    public void topicFiltersAreSent() {
        for (String path : ALL_PATHS) {
            backend.answer("GET", path, NONE);
        }
        // A valid empty page, so the topic tab's list can load and show its filters.
        backend.answer("GET", "/v1/circle_dynamic/search", ok("{\"total\":0,\"rows\":[]}"));
        SearchActivity search = start(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("searchKey", "焦虑"));
        request("/v1/user/search");
        TabLayout tabs = search.findViewById(R.id.tab_seafor);
        // Tab 4 is the topic tab; its page is the fragment with selectType "param10", so tab index
        // and selectType differ.
        tabs.getTabAt(4).select();
        // The all tab's own topic search sends no orderby; this is the topic tab's.
        waitUntil(() -> backend.last("/v1/circle_dynamic/search") != null
                && backend.last("/v1/circle_dynamic/search").query.containsKey("orderby"));
        Backend.Recorded first = request("/v1/circle_dynamic/search");
        assertEquals("焦虑", first.query.get("key"));
        // The default sort is sent as an empty orderby.
        assertEquals("", first.query.get("orderby"));

        View topic = fragment(search, "param10").getView();
        // Opens the ranking dropdown, waits for its option to be visible, then taps the option's
        // row.
        click(find(topic, R.id.comprehensive_ranking));
        waitUntil(() -> textView(find(topic, R.id.rinkingView), "最新") != null);
        click(row(textView(find(topic, R.id.rinkingView), "最新")));
        // Choosing the newest sort sends orderby "time_desc".
        waitUntil(() -> "time_desc".equals(backend.last("/v1/circle_dynamic/search").query.get("orderby")));
        click(find(topic, R.id.all_time));
        waitUntil(() -> textView(find(topic, R.id.timeView), "最近一周") != null);
        click(row(textView(find(topic, R.id.timeView), "最近一周")));
        // Choosing the one-week filter sends time_filter "7".
        waitUntil(() -> "7".equals(backend.last("/v1/circle_dynamic/search").query.get("time_filter")));
        Backend.Recorded last = backend.last("/v1/circle_dynamic/search");
        // Changing the time filter keeps the sort chosen before it and the key.
        assertEquals("time_desc", last.query.get("orderby"));
        assertEquals("焦虑", last.query.get("key"));
        // The ranking label shows the option picked.
        assertEquals("最新", ((TextView) find(topic, R.id.comprehensive_ranking_tv)).getText().toString());
    }

    /** Job 61: signed in, the follow button on a user-tab result sends /v1/friend/add with the user's id and turns to 'followed'. */
    @Test
    public void followFromUserTab() {
        // Signs in before the results screen is built.
        login(7, "tok");
        backend.answer("POST", "/v1/friend/add", ok("null"));
        View follow = userTabFollow();
        assertEquals("关注", ((TextView) follow).getText().toString());
        click(follow);
        Backend.Recorded add = request("/v1/friend/add");
        assertEquals("POST", add.method);
        // The id goes in the POST form field "userid".
        assertEquals("42", add.form.get("userid"));
        // The label changes only once the reply has come back.
        waitUntil(() -> "已关注".equals(((TextView) follow).getText().toString()));
    }

    /** Job 61 guard: a guest's tap on follow goes to sign-in and sends nothing. */
    @Test
    public void guestFollowGoesToLogin() {
        // No login here, so the tap comes from a guest.
        View follow = userTabFollow();
        click(follow);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignActivityV1.class.getName(), next.getComponent().getClassName());
        waitUntil(() -> true);
        // Neither a follow request nor a label change results.
        assertEquals(null, backend.last("/v1/friend/add"));
        assertEquals("关注", ((TextView) follow).getText().toString());
    }

    /** The pages asked for in the user searches for this keyword, in order. */
    private List<String> userSearchPages(String key) {
        // Scans every recorded request in order and keeps the page of each user search for the
        // key; one load plus one load-more gives ["1", "2"], and a repeated page would appear
        // twice.
        List<String> pages = new ArrayList<>();
        for (Backend.Recorded r : backend.requests()) {
            if (r.path.equals("/v1/user/search") && key.equals(r.query.get("key"))) {
                pages.add(r.query.get("page"));
            }
        }
        return pages;
    }

    /** Job 61: after paging one keyword, a new keyword's load-more asks for its page 2. */
    @Test
    public void newKeywordPagesFromTheStart() {
        for (String path : ALL_PATHS) {
            backend.answer("GET", path, NONE);
        }
        // Ten rows with ids "1" to "10" and nicknames "U0" to "U9"; a comma goes before each row
        // but the first.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i + 1).append("\",\"nickname\":\"U").append(i)
                    .append("\",\"is_expert\":\"0\",\"face\":\"\",\"company\":\"ACME\",\"position\":\"CTO\"}");
        }
        // A total of 30 against ten rows per reply means more pages remain, so scrolling to the
        // end asks for the next page.
        backend.answer("GET", "/v1/user/search", ok("{\"total\":30,\"rows\":[" + rows + "]}"));
        SearchActivity search = start(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("searchKey", "Ann"));
        TabLayout tabs = search.findViewById(R.id.tab_seafor);
        // The user tab's page is the fragment with selectType "param3".
        tabs.getTabAt(10).select();
        View users = fragment(search, "param3").getView();
        RecyclerView list = (RecyclerView) find(users, R.id.irc);
        waitUntil(() -> texts(users).contains("U0"));
        // Scrolling far past the end triggers load-more; the second page must then be appended,
        // giving at least 20 rows.
        list.scrollBy(0, 100000);
        waitUntil(() -> userSearchPages("Ann").contains("2"));
        waitUntil(() -> list.getAdapter().getItemCount() >= 20);

        ((EditText) search.findViewById(R.id.et_search_input)).setText("Bob");
        tabs.getTabAt(9).select();
        tabs.getTabAt(10).select();
        waitUntil(() -> !userSearchPages("Bob").isEmpty());
        // Bob's first request is page 1, not page 3 carried over from Ann's paging.
        assertEquals(List.of("1"), userSearchPages("Bob"));
        waitUntil(() -> true);
        // Scrolling up and back down fires load-more again for the new key.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        waitUntil(() -> userSearchPages("Bob").size() > 1);
        assertEquals(List.of("1", "2"), userSearchPages("Bob"));

        // A new keyword searched with Enter on the open tab also starts again from page 1.
        EditText input = search.findViewById(R.id.et_search_input);
        input.setText("Cy");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> !userSearchPages("Cy").isEmpty());
        waitUntil(() -> true);
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        waitUntil(() -> userSearchPages("Cy").size() > 1);
        assertEquals(List.of("1", "2"), userSearchPages("Cy"));
    }

    /** Job 61, the nine-tab results screen: Enter on the user tab searches the new key there. */
    @Test
    public void oldScreenEnterOnUserTabSearches() {
        // Only the user path is answered, since this screen is driven on its user tab alone.
        backend.answer("GET", "/v1/user/search", ok("{\"total\":0,\"rows\":[]}"));
        SearchActivityOld search = start(SearchActivityOld.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivityOld.class).putExtra("searchKey", "Ann"));
        ((TabLayout) search.findViewById(R.id.tab_seafor)).getTabAt(8).select();
        // On this nine-tab screen the user tab is tab 8.
        assertEquals("Ann", request("/v1/user/search").query.get("key"));
        waitUntil(() -> true);

        EditText input = search.findViewById(R.id.et_search_input);
        input.setText("Bob");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The latest user search must carry the new key.
        waitUntil(() -> "Bob".equals(backend.last("/v1/user/search").query.get("key")));
    }

    /** The follow button of the one result in the results screen's user tab. */
    private View userTabFollow() {
        for (String path : ALL_PATHS) {
            backend.answer("GET", path, NONE);
        }
        // hasAttention is 0, and callers assert the button starts with the unfollowed label.
        backend.answer("GET", "/v1/user/search", ok("{\"total\":1,\"rows\":[{\"id\":\"42\",\"nickname\":\"Ann\","
                + "\"is_expert\":\"0\",\"face\":\"\",\"hasAttention\":0}]}"));
        SearchActivity search = start(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("searchKey", "Ann"));
        ((TabLayout) search.findViewById(R.id.tab_seafor)).getTabAt(10).select();
        // Polls over all fragments instead of calling fragment(), which fails at once if the page
        // is not attached yet; the page must exist, have a view and show "Ann".
        waitUntil(() -> search.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getArguments() != null
                && "param3".equals(f.getArguments().getString("selectType")) && f.getView() != null
                && texts(f.getView()).contains("Ann")));
        return find(fragment(search, "param3").getView(), R.id.tv_seaforuser_follow);
    }

    /**
     * Reads every stored bean and keeps its key, in the order searchAll returns.
     */
    private static List<String> history() {
        List<String> keys = new ArrayList<>();
        for (HistorySearchBean bean : DbController.getInstance(RuntimeEnvironment.getApplication()).searchAll()) {
            keys.add(bean.getHistoryKey());
        }
        return keys;
    }

    /**
     * Returns the first fragment whose "selectType" argument matches, failing the test with the
     * page name if none does.
     */
    private static Fragment fragment(SearchActivity activity, String selectType) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && selectType.equals(fragment.getArguments().getString("selectType"))) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + selectType);
    }

    /**
     * Fails with the view's resource name instead of returning null, so a missing view is reported
     * where it is looked up.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        return view;
    }

    /** The list row holding the view, where the lists take their taps. */
    private static View row(View view) {
        // Climbs parents until the parent is a RecyclerView; the view must sit inside one.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The visible view under root showing exactly this text, as a user picks a list entry. */
    private static View textView(View root, String text) {
        // A hidden subtree yields null, so callers polling for a dropdown entry wait until the
        // dropdown is shown.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Searches depth-first in child order and returns the first match.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
