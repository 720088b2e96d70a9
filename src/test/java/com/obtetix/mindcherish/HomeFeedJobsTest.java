/*
 * Robolectric tests for the home screen's create menu and its following, recommended and article
 * feeds, built on HomeTest's main, home(), tab(), startHome(), login and request helpers. Each
 * test queues canned answers, optionally signs in with a user id and token, starts the home
 * screen, and waits for feed text. It then checks the query or form fields of recorded requests, a
 * toast, or the intent of the next started activity. awaitStarted polls and keeps the intent it
 * finds, and draftAmount reads a private HomeFragment field by reflection so the menu is opened
 * only after the draft count has been applied.
 */
package com.obtetix.mindcherish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.questionanswer.QuestionAnswerInfoActivity;
import com.obtetix.mindcherish.ui.home.HomeFragment;
import com.obtetix.mindcherish.ui.home.tab.article.HomeArticleFragment;
import com.obtetix.mindcherish.ui.home.tab.article.list.HomeArticleListFragment;
import com.obtetix.mindcherish.ui.home.tab.attention.HomeAttentionFragment;
import com.obtetix.mindcherish.ui.home.tab.recomd.HomeRecomdFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.Backend.Recorded;

/** Jobs 20-23 for a signed-in user: the create menu behind '+', and the following, recommended and article feeds. */
@Config(qualifiers = "w360dp-h1400dp")
public class HomeFeedJobsTest extends HomeTest {

    /** Waits for the next activity the home screen starts. */
    private Intent awaitStarted() {
        // The one-element array lets the lambda keep the intent it polled, since captured locals
        // must be effectively final; nextStarted consumes the intent, so the found one must not be
        // lost.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted(main)) != null);
        return next[0];
    }

    private PopupWindow latestPopup() {
        // Taken from the application shadow, so this is the most recently shown popup, whichever
        // screen opened it.
        return shadowOf(main.getApplication()).getLatestPopupWindow();
    }

    /** The draft count the home screen has taken from the answer (the menu shows it when it opens). */
    private int draftAmount() {
        try {
            // The field name must match HomeFragment's field exactly; a rename turns into an
            // AssertionError here.
            Field field = HomeFragment.class.getDeclaredField("draftAmount");
            field.setAccessible(true);
            return field.getInt(home());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signed in, with a draft count of 3, opens the '+' menu. */
    private View openCreateMenu(int ownCircles) {
        login(7, "tok7");
        // The draft entry's total of 3 becomes draftAmount; the circles answer reports ownCircles
        // as its total with no rows.
        backend.answer("GET", "/v1/ustate/creation", ok("[{\"name\":\"draft\",\"total\":3}]"));
        backend.answer("GET", "/v1/circle_user/circles", ok("{\"total\":" + ownCircles + ",\"rows\":[]}"));
        View root = startHome();
        request("/v1/ustate/creation");
        // Opening the menu before the count arrives would show a stale draft count.
        waitUntil(() -> draftAmount() == 3);
        click(root.findViewById(R.id.float_btn_home));
        PopupWindow menu = latestPopup();
        assertTrue(menu.isShowing());
        return menu.getContentView();
    }

    @Test
    public void job20_createMenu() {
        View menu = openCreateMenu(2);
        assertTrue(texts(menu).contains("草稿箱(3)"));
        click(menu.findViewById(R.id.ll_ask));
        assertEquals(QuestionAnswerInfoActivity.class.getName(), awaitStarted().getComponent().getClassName());

        click(home().getView().findViewById(R.id.float_btn_home));
        menu = latestPopup().getContentView();
        click(menu.findViewById(R.id.tv_create));
        // owner_userid is the user id passed to login, 7.
        assertEquals("7", request("/v1/circle_user/circles").query.get("owner_userid"));
        Intent next = awaitStarted();
        assertEquals(WebDetailActivity.class.getName(), next.getComponent().getClassName());
        // The create page opens in WebDetailActivity with its path in selectType and the user id
        // in id.
        assertEquals("/circle/create?useid=", next.getStringExtra("selectType"));
        assertEquals("7", next.getStringExtra("id"));
    }

    @Test
    public void createMenuStopsAtFiveCirclesAndSendsNonExpertsToTheGuide() {
        // Five owned circles triggers the limit: a toast is shown, no screen starts, and the popup
        // stays open.
        View menu = openCreateMenu(5);
        click(menu.findViewById(R.id.tv_create));
        request("/v1/circle_user/circles");
        waitUntil(() -> main.getString(R.string.create_circle_amount_limit_alarm).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(nextStarted(main));
        assertTrue(latestPopup().isShowing());

        // answering, for a user who is no expert: the guide page
        click(menu.findViewById(R.id.ll_answer));
        Intent next = awaitStarted();
        assertEquals(WebDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://h5.app.example/app-guide-expert/", next.getStringExtra("selectType"));
    }

    @Test
    public void job21_followingFeed() {
        login(8, "tok8");
        backend.answer("GET", "/v1/user/get", ok("{\"attentionstep\":\"0\",\"tel\":\"13800000000\"}"));
        backend.answer("GET", "/v1/feed/visits", ok("[]"));
        // The row's archive_id a9 differs from its content id 21; the like request below must send
        // the archive_id.
        backend.answer("GET", "/v1/feed/lists", ok("{\"total\":1,\"rows\":[{\"id\":\"f1\",\"type\":\"article_add\",\"archive_id\":\"a9\","
                + "\"actor\":{\"id\":\"3\",\"nickname\":\"老王\"},\"content\":{\"id\":\"21\",\"title\":\"铜市周评\","
                + "\"good_amount\":\"2\",\"my_score\":\"\",\"comment_amount\":\"0\"}}]}"));
        backend.answer("POST", "/v1/score/add", ok("{}"));
        startHome();
        View attention = tab(HomeAttentionFragment.class).getView();
        waitUntil(() -> texts(attention).contains("铜市周评"));
        Recorded feed = request("/v1/feed/lists");
        assertEquals("attention", feed.query.get("data_type"));
        assertEquals("user", feed.query.get("data_filter"));
        // The first load asks for page 1 of the following feed.
        assertEquals("1", feed.query.get("page"));

        click(attention.findViewById(R.id.ll_togood));
        Recorded like = request("/v1/score/add");
        assertEquals("a9", like.form.get("archive_id"));
        assertEquals("good", like.form.get("score"));
    }

    @Test
    public void failedLaterPageKeepsTheFollowingFeed() {
        login(8, "tok8");
        backend.answer("GET", "/v1/user/get", ok("{\"attentionstep\":\"0\",\"tel\":\"13800000000\"}"));
        backend.answer("GET", "/v1/feed/visits", ok("[]"));
        backend.answer("GET", "/v1/feed/lists", ok("{\"total\":1,\"rows\":[{\"id\":\"f1\",\"type\":\"article_add\",\"archive_id\":\"a9\","
                + "\"actor\":{\"id\":\"3\",\"nickname\":\"老王\"},\"content\":{\"id\":\"21\",\"title\":\"铜市周评\"}}]}"));
        startHome();
        View attention = tab(HomeAttentionFragment.class).getView();
        waitUntil(() -> texts(attention).contains("铜市周评"));
        // The next feed request gets an error envelope, code 1 with msg busy.
        backend.answer("GET", "/v1/feed/lists", "{\"code\":1,\"msg\":\"busy\",\"data\":{}}");
        ((IRecyclerView) attention.findViewById(R.id.irc)).onScrolled(0, 20);
        waitUntil(() -> "busy".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The failed request was for page 2, and the row from page 1 is still shown.
        assertEquals("2", backend.last("/v1/feed/lists").query.get("page"));
        assertTrue(texts(attention).contains("铜市周评"));
    }

    @Test
    public void job23_articles() {
        backend.answer("GET", "/v1/label/lists", ok("{\"total\":1,\"rows\":[{\"id\":\"12\",\"name\":\"铜市\"}]}"));
        backend.answer("GET", "/v1/article/lists", ok("{\"total\":1,\"rows\":[{\"id\":\"55\",\"title\":\"铜价周报\"}]}"));
        startHome();
        HomeArticleFragment articles = tab(HomeArticleFragment.class);
        TabLayout labels = articles.getView().findViewById(R.id.tab_layout);
        // One label is answered, yet three tabs appear, with "专题" at index 1; the answered label,
        // id 12, is therefore tab 2.
        waitUntil(() -> labels.getTabCount() == 3);
        assertEquals("article", request("/v1/label/lists").query.get("arctype"));
        assertEquals("专题", String.valueOf(labels.getTabAt(1).getText()));
        labels.getTabAt(2).select();
        // The label list fragment exists only after its tab is selected, so the test waits for it
        // before reading the request.
        waitUntil(() -> articles.getChildFragmentManager().getFragments().stream().anyMatch(HomeArticleListFragment.class::isInstance));
        Recorded list = request("/v1/article/lists");
        assertEquals("12", list.query.get("label_id"));
        assertEquals("1", list.query.get("page"));
        View labelList = articles.getChildFragmentManager().getFragments().stream()
                .filter(HomeArticleListFragment.class::isInstance).findFirst().get().getView();
        ViewGroup irc = labelList.findViewById(R.id.irc);
        waitUntil(() -> texts(irc).contains("铜价周报"));
        // item stays null if no child shows the title; with several matches the last one wins.
        View item = null;
        for (int i = 0; i < irc.getChildCount(); i++) {
            if (texts(irc.getChildAt(i)).contains("铜价周报")) {
                item = irc.getChildAt(i).findViewById(R.id.ll_parent);
            }
        }
        click(item);
        Intent next = awaitStarted();
        assertEquals(WebDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/article/content?id=", next.getStringExtra("selectType"));
        assertEquals("55", next.getStringExtra("id"));
    }

    @Test
    public void liveWithoutStatusLeavesTheRecommendedFeed() {
        // The live row has no status field; the recommended feed must still render its row.
        backend.answer("GET", "/v1/live/lists", ok("{\"total\":1,\"rows\":[{\"id\":\"9\",\"title\":\"周末直播\"}]}"));
        backend.answer("GET", "/v1/feed/lists", ok("{\"total\":1,\"rows\":[{\"id\":\"f2\",\"type\":\"circle_dynamic_recommend\","
                + "\"archive_id\":\"a7\",\"content\":{\"id\":\"31\",\"type\":\"text\",\"title\":\"库存拐点\"}}]}"));
        startHome();
        View recomd = tab(HomeRecomdFragment.class).getView();
        waitUntil(() -> texts(recomd).contains("库存拐点"));
        assertEquals("in", request("/v1/live/lists").query.get("flag"));
    }

    @Test
    public void job22_recommendedFeed() {
        login(8, "tok8");
        // The author has hasAttention 0 and the row has good_amount 1, so liking should raise the
        // shown count to 2.
        backend.answer("GET", "/v1/feed/lists", ok("{\"total\":1,\"rows\":[{\"id\":\"f2\",\"type\":\"circle_dynamic_recommend\","
                + "\"archive_id\":\"a7\",\"actor\":{\"id\":\"4\",\"nickname\":\"老李\"},\"content\":{\"id\":\"31\",\"type\":\"text\","
                + "\"title\":\"库存拐点\",\"summary\":\"三周去库\",\"good_amount\":\"1\",\"my_score\":\"\",\"comment_amount\":\"0\","
                + "\"author\":{\"id\":\"4\",\"nickname\":\"老李\",\"hasAttention\":0}}}]}"));
        backend.answer("POST", "/v1/score/add", ok("{}"));
        backend.answer("POST", "/v1/attention/add", ok("{}"));
        startHome();
        View recomd = tab(HomeRecomdFragment.class).getView();
        waitUntil(() -> texts(recomd).contains("库存拐点"));
        Recorded feed = request("/v1/feed/lists");
        assertEquals("recommend", feed.query.get("data_type"));
        assertEquals("sys", feed.query.get("data_filter"));

        click(recomd.findViewById(R.id.ll_togood));
        Recorded like = request("/v1/score/add");
        assertEquals("a7", like.form.get("archive_id"));
        assertEquals("good", like.form.get("score"));
        TextView goods = recomd.findViewById(R.id.tv_qa_good_time);
        // The count goes from good_amount 1 to 2 after the like.
        waitUntil(() -> goods.getText().toString().equals("2"));

        click(recomd.findViewById(R.id.tv_attention_filter));
        Recorded follow = request("/v1/attention/add");
        // The follow request sends the author id 4 with type user.
        assertEquals("4", follow.form.get("id"));
        assertEquals("user", follow.form.get("type"));
    }
}
