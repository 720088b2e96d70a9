/*
 * Drives the home tab of MainActivity under Robolectric. Each test first sets backend answers,
 * calls startHome, then waits on the rendered views before checking which screen was started or
 * which request was sent. Pages are reached through HomeTest.tab, which waits until the home
 * fragment has created a page of the wanted class. Started screens are read through started().
 * Feed paging is tested by answering the first page, then replacing the answer before a scroll, so
 * that the next page request meets the new reply.
 */
package com.obtetix.mindcherish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.activity.ZDClassifyActivity;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.activity.search.SearchHotActivity;
import com.obtetix.mindcherish.ui.home.tab.attention.HomeAttentionFragment;
import com.obtetix.mindcherish.ui.home.tab.classify.HomeClassifyFragment;
import com.obtetix.mindcherish.ui.home.tab.fastnews.HomeFastNewsFragment;
import com.obtetix.mindcherish.ui.live.app.watch.chat.TorlevoJoinGroupFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend.Recorded;

/** Jobs 19-25: the home tab, its create menu and its feeds (on a tall screen, so the tab pages get room). */
@Config(qualifiers = "w360dp-h1400dp")
public class HomeJobsTest extends HomeTest {

    /**
     * One-row news page shared by the feed tests. fastNewsCodeTwoEndsPaging expects its news_id,
     * 31, to come back as the next page's news_id. job24_fastNews expects its archive_id, a1, to
     * be posted by a like.
     */
    private static final String NEWS = ok("{\"total\":1,\"rows\":[{\"id\":\"n1\",\"news_id\":\"31\",\"archive_id\":\"a1\","
            + "\"content\":\"沪铜夜盘上涨\",\"time_line_at\":\"2024-05-01 10:00:00\",\"my_score\":\"\",\"good_amount\":\"3\","
            + "\"comment_amount\":\"0\",\"is_hot\":\"0\"}]}");

    /**
     * Class name of the next activity that main started, or null when nothing was started. This
     * lets assertNull(started()) prove that a tap led nowhere.
     */
    private String started() {
        Intent next = nextStarted(main);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void job19_homeTabsSearchBarAndFloatAd() {
        // Six server tabs, the last of type iframe with a content URL. This answer is set after
        // HomeTest's @Before empty config, so it is the one in effect when startHome runs.
        backend.answer("GET", "/v1/sysconfig/get", ok("{\"index_tabs\":[{\"name\":\"关注\",\"type\":\"attention\"},"
                + "{\"name\":\"精选\",\"type\":\"recommend\"},{\"name\":\"文章\",\"type\":\"article\"},"
                + "{\"name\":\"快讯\",\"type\":\"news\"},{\"name\":\"领域\",\"type\":\"classify\"},"
                + "{\"name\":\"专题\",\"type\":\"iframe\",\"content\":\"https://h5.mindcherish.com/topic\"}]}"));
        backend.answer("GET", "/v1/poster/header", ok("{\"rows\":[{\"title\":\"铜价\",\"url\":\"/search?key=铜价\"}]}"));
        // A float ad whose window spans the present and whose image is served by the local
        // backend, so iv_float_maininfo can turn visible.
        backend.answer("GET", "/v1/poster/float", ok("{\"rows\":[{\"image\":\"" + backend.url() + "/ad.png\",\"url\":\"/course/content?id=1\","
                + "\"begin_at\":\"2000-01-01 00:00:00\",\"expire_at\":\"2099-01-01 00:00:00\"}]}"));
        View root = startHome();
        TextView search = root.findViewById(R.id.explore_search);
        // The hint and the tabs both come from asynchronous replies, so the test waits for each
        // one rather than asserting at once.
        waitUntil(() -> search.getText().toString().equals(main.getString(R.string.everyone_search) + "铜价"));
        waitUntil(() -> texts(root).contains("精选"));
        // each server tab gets the page of its type: the web tab its page
        assertEquals("https://h5.mindcherish.com/topic", tab(TorlevoJoinGroupFragment.class).getArguments().getString("url"));
        waitUntil(() -> root.findViewById(R.id.iv_float_maininfo).getVisibility() == View.VISIBLE);

        // A tap on the search bar must open SearchHotActivity.
        click(search);
        assertEquals(SearchHotActivity.class.getName(), started());
    }

    @Test
    public void unknownTabTypeKeepsLaterTabsOnTheirPages() {
        // The middle tab has type video, which no page class is checked for. The test proves that
        // 快讯 after it still sits at index 2 with a fast-news page, so an unknown type keeps its
        // slot instead of shifting later tabs left.
        backend.answer("GET", "/v1/sysconfig/get", ok("{\"index_tabs\":[{\"name\":\"关注\",\"type\":\"attention\"},"
                + "{\"name\":\"视频\",\"type\":\"video\"},{\"name\":\"快讯\",\"type\":\"news\"}]}"));
        View root = startHome();
        waitUntil(() -> texts(root).contains("视频"));
        // The label itself may not take clicks, so the loop climbs parents until it finds the
        // clickable tab view. If no ancestor is clickable, it reaches a null parent and fails on
        // isClickable.
        View tab = withText(root, "快讯");
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        click(tab);
        ViewPager pager = root.findViewById(R.id.viewpager);
        // Index 2 is the third server tab, 快讯, in the order sent: attention, video, news.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof HomeFastNewsFragment);
    }

    @Test
    public void expiredFloatAdGoesNowhereAndHotWordsFallBack() {
        backend.answer("GET", "/v1/poster/header", "{\"code\":1,\"msg\":\"err\",\"data\":{}}");
        // The ad's window closed long ago, so the float image must lead nowhere even if it is
        // drawn.
        backend.answer("GET", "/v1/poster/float", ok("{\"rows\":[{\"image\":\"" + backend.url() + "/ad.png\",\"url\":\"/course/content?id=1\","
                + "\"begin_at\":\"2000-01-01 00:00:00\",\"expire_at\":\"2001-01-01 00:00:00\"}]}"));
        View root = startHome();
        TextView search = root.findViewById(R.id.explore_search);
        waitUntil(() -> search.getText().toString().equals(main.getString(R.string.search_more_content)));
        // This only proves the float request was sent. The one-second wait that follows lets its
        // answer be handled before the tap.
        request("/v1/poster/float");
        // the answer lands on the main thread after the request is seen; let it land
        long settled = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > settled);
        // With an expired ad, a tap on the float image must start no activity.
        click(root.findViewById(R.id.iv_float_maininfo));
        assertNull(started());
    }

    @Test
    public void guestActionsOnHomeGoToLogin() {
        // Answers the fast news list so the guest has an item to like.
        backend.answer("GET", "/v1/news/lists", NEWS);
        View root = startHome();
        // '+' create button
        click(root.findViewById(R.id.float_btn_home));
        // Without a login call the user is a guest, and the create button opens SignActivityV1
        // instead of a menu.
        assertEquals(SignActivityV1.class.getName(), started());
        // following feed: the login button
        View attention = tab(HomeAttentionFragment.class).getView();
        // The following feed shows btn_tologin to guests only after it has loaded, so the test
        // waits for it to turn visible.
        waitUntil(() -> attention.findViewById(R.id.btn_tologin).getVisibility() == View.VISIBLE);
        click(attention.findViewById(R.id.btn_tologin));
        assertEquals(SignActivityV1.class.getName(), started());
        // fast news like
        View news = tab(HomeFastNewsFragment.class).getView();
        waitUntil(() -> texts(news).contains("沪铜夜盘上涨"));
        click(news.findViewById(R.id.ll_togood));
        assertEquals(SignActivityV1.class.getName(), started());
        assertNull(backend.last("/v1/score/add"));
        assertNull(backend.last("/v1/feed/visits"));
    }

    @Test
    public void job24_fastNews() {
        // Logs in as user 5 so the like is sent to the server instead of opening sign-in.
        login(5, "tok5");
        backend.answer("GET", "/v1/news/lists", NEWS);
        backend.answer("POST", "/v1/score/add", ok("{}"));
        startHome();
        View news = tab(HomeFastNewsFragment.class).getView();
        waitUntil(() -> texts(news).contains("沪铜夜盘上涨"));
        // The first load of the feed asks for page 1.
        assertEquals("1", request("/v1/news/lists").query.get("page"));

        click(news.findViewById(R.id.ll_togood));
        Recorded like = request("/v1/score/add");
        // The like posts the row's archive_id, a1, rather than its id n1 or its news_id 31, and
        // the score value good.
        assertEquals("a1", like.form.get("archive_id"));
        assertEquals("good", like.form.get("score"));
    }

    @Test
    public void fastNewsCodeTwoEndsPaging() {
        backend.answer("GET", "/v1/news/lists", NEWS);
        startHome();
        View news = tab(HomeFastNewsFragment.class).getView();
        waitUntil(() -> texts(news).contains("沪铜夜盘上涨"));
        // After the first page, the next answer is code 2, which the test expects to end paging
        // with the no_more toast.
        backend.answer("GET", "/v1/news/lists", "{\"code\":2,\"msg\":\"no more\",\"data\":{}}");
        IRecyclerView list = news.findViewById(R.id.irc);
        // Calls onScrolled directly, scrolling 20 px down, to trigger load-more without a real
        // fling.
        list.onScrolled(0, 20);
        waitUntil(() -> "2".equals(backend.last("/v1/news/lists").query.get("page")));
        assertEquals("31", backend.last("/v1/news/lists").query.get("news_id"));
        waitUntil(() -> main.getString(R.string.no_more).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Counts requests before a further scroll. waitUntil(() -> true) gives pending work a
        // pass, and an unchanged count proves that code 2 stopped paging.
        int sent = backend.requests().size();
        list.onScrolled(0, 20);
        waitUntil(() -> true);
        assertEquals(sent, backend.requests().size());
    }

    @Test
    public void failedFastNewsPageIsAskedForAgain() {
        backend.answer("GET", "/v1/news/lists", NEWS);
        startHome();
        View news = tab(HomeFastNewsFragment.class).getView();
        waitUntil(() -> texts(news).contains("沪铜夜盘上涨"));
        // A code 1 reply with msg busy, expected to show as a toast without moving on to the next
        // page.
        backend.answer("GET", "/v1/news/lists", "{\"code\":1,\"msg\":\"busy\",\"data\":{}}");
        IRecyclerView list = news.findViewById(R.id.irc);
        list.onScrolled(0, 20);
        waitUntil(() -> "busy".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        backend.answer("GET", "/v1/news/lists", NEWS);
        list.onScrolled(0, 20);
        // Two requests for page 2 prove that the failed page was asked for again, rather than
        // skipped in favour of page 3.
        waitUntil(() -> backend.requests().stream()
                .filter(r -> r.path.equals("/v1/news/lists") && "2".equals(r.query.get("page"))).count() == 2);
    }

    @Test
    public void followedDomainShowsUnderMyFollowing() {
        login(5, "tok5");
        // One domain, id 10, reported as not followed. The follow is answered as succeeding.
        backend.answer("GET", "/v1/classify/lists", ok("{\"rows\":[{\"id\":\"10\",\"name\":\"有色金属\"}]}"));
        backend.answer("GET", "/v1/expertclassify/get", ok("{\"name\":\"有色金属\",\"hasAttention\":0}"));
        backend.answer("POST", "/v1/attention/add", ok("{}"));
        startHome();
        View classify = tab(HomeClassifyFragment.class).getView();
        // The my_attention section shows for a signed-in user once the classify page has loaded.
        waitUntil(() -> classify.findViewById(R.id.my_attention).getVisibility() == View.VISIBLE);

        // Opens the domain screen directly with its id and name, while the home tab started above
        // stays alive.
        ZDClassifyActivity domain = start(ZDClassifyActivity.class, new Intent().putExtra("id", "10").putExtra("name", "有色金属"));
        // Waits for the domain's details before tapping follow, so the button acts on loaded
        // state.
        request("/v1/expertclassify/get");
        click(domain.findViewById(R.id.zd_classify_follow));
        // The follow posts the domain id, 10.
        assertEquals("10", request("/v1/attention/add").form.get("id"));
        IRecyclerView right = classify.findViewById(R.id.irc_right);
        // The classify page's right list then shows the followed domain without the home tab being
        // restarted.
        waitUntil(() -> right.getVisibility() == View.VISIBLE && texts(right).contains("有色金属"));
    }

    @Test
    public void job25_browseDomains() {
        backend.answer("GET", "/v1/classify/lists", ok("{\"rows\":[{\"id\":\"10\",\"name\":\"有色金属\"}]}"));
        startHome();
        View classify = tab(HomeClassifyFragment.class).getView();
        IRecyclerView right = classify.findViewById(R.id.irc_right);
        waitUntil(() -> right.getChildCount() > 0 && texts(right).contains("有色金属"));
        // The first classify request asks with pid 10.
        assertEquals("10", request("/v1/classify/lists").query.get("pid"));

        // Starts from the first child, then picks the last visible child whose texts contain the
        // domain name, since the list may hold other rows.
        View item = right.getChildAt(0);
        for (int i = 0; i < right.getChildCount(); i++) {
            if (texts(right.getChildAt(i)).contains("有色金属")) {
                item = right.getChildAt(i);
            }
        }
        click(item);
        // The domain screen must receive the tapped row's id and name as extras.
        Intent next = nextStarted(main);
        assertEquals(ZDClassifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10", next.getStringExtra("id"));
        assertEquals("有色金属", next.getStringExtra("name"));
    }
}
