package com.obtetix.mindcherish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.activity.ListTabDetailActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.fragment.RewardQuestionListFragment;
import com.obtetix.mindcherish.util.URL.UrlUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import backend.Backend.Recorded;

/** Job 66: the legacy lists, ListDetailActivity and ListTabDetailActivity by type. */
public class ListJobsTest extends AppTest {

    private static final String ORGANIZATIONS = ok("{\"rows\":[{\"id\":\"3\",\"name\":\"铜产业研究院\",\"content\":\"铜产业链研究\","
            + "\"title_image\":\"\",\"status\":\"1\",\"expert_amount\":2,\"answer_amount\":9,\"hasAttention\":0}],\"total\":1}");

    /** The list as a link starts it (UrlUtils: /organization/list, /user/...?userid=). */
    private static ListDetailActivity list(int type, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListDetailActivity.class).putExtra("type", type);
        if (id != null) {
            intent.putExtra("id", id);
        }
        return start(ListDetailActivity.class, intent);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title_list_detail)).getText().toString();
    }

    /** The card (the row of the list) that shows the text. */
    private static View card(View root, String text) {
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Job 66: the organizations list (/organization/list) shows the organizations; following one
    // sends it; a card opens the organization's page.
    @Test
    public void job66_organizationList() {
        login(7, "tok");
        backend.answer("GET", "/v1/enterprise/lists", ORGANIZATIONS);
        backend.answer("POST", "/v1/attention/add", ok("{}"));
        ListDetailActivity activity = list(ListDetailActivity.LIST_DETAIL_ORIGINAL, null);
        assertEquals(activity.getString(R.string.institution), title(activity));
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> find(root, "铜产业研究院") != null);
        assertTrue(texts(root).contains("铜产业链研究"));

        click(card(root, "铜产业研究院").findViewById(R.id.original_follow));
        Recorded follow = request("/v1/attention/add");
        assertEquals("organization", follow.form.get("type"));
        assertEquals("3", follow.form.get("id"));

        click(card(root, "铜产业研究院"));
        Intent next = nextStarted(activity);
        assertEquals(WebDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/organization/content?id=", next.getStringExtra("selectType"));
        assertEquals("3", next.getStringExtra("id"));
    }

    // Following an organization: a guest goes to login with no request; a refusal shows the
    // server's message.
    @Test
    public void followAnOrganizationNeedsLoginAndShowsRefusals() {
        backend.answer("GET", "/v1/enterprise/lists", ORGANIZATIONS);
        ListDetailActivity guest = list(ListDetailActivity.LIST_DETAIL_ORIGINAL, null);
        View root = guest.getWindow().getDecorView();
        waitUntil(() -> find(root, "铜产业研究院") != null);
        click(card(root, "铜产业研究院").findViewById(R.id.original_follow));
        assertEquals(SignActivityV1.class.getName(), nextStarted(guest).getComponent().getClassName());
        assertNull(backend.last("/v1/attention/add"));

        login(7, "tok");
        backend.answer("POST", "/v1/attention/add", "{\"code\":1,\"msg\":\"已关注过\",\"data\":{}}");
        click(card(root, "铜产业研究院").findViewById(R.id.original_follow));
        waitUntil(() -> "已关注过".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    // The experts of the legacy lists: a follow made on a card stays shown when the cards are drawn again.
    @Test
    public void expertFollowStaysWhenCardsRebind() {
        login(7, "tok");
        backend.answer("GET", "/v1/expertclassifyuser/lists", ok("{\"rows\":[{\"userid\":\"40\","
                + "\"expert_user\":{\"nickname\":\"钴老师\",\"hasAttention\":0}}],\"total\":1}"));
        backend.answer("POST", "/v1/friend/add", ok("{}"));
        ListTabDetailActivity tabs = start(ListTabDetailActivity.class, new Intent().putExtra("type", ListTabDetailActivity.LIST_DETAIL_ZHIKA));
        View root = tabs.getWindow().getDecorView();
        waitUntil(() -> find(root, "钴老师") != null);
        ImageView follow = card(root, "钴老师").findViewById(R.id.zhika_value);
        click(follow);
        assertEquals("40", request("/v1/friend/add").form.get("userid"));
        waitUntil(() -> shadowOf(follow.getDrawable()).getCreatedFromResId() == R.mipmap.followed);

        ((RecyclerView) card(root, "钴老师").getParent()).getAdapter().notifyDataSetChanged();
        waitUntil(() -> true);
        ImageView again = card(root, "钴老师").findViewById(R.id.zhika_value);
        assertEquals(R.mipmap.followed, shadowOf(again.getDrawable()).getCreatedFromResId());
    }

    // A /user/reward?userid= link: my own opens the tabbed list (what I answered, what was given
    // to me); another user's opens the plain list of what they answered.
    @Test
    public void rewardLinkOpensMineWithTabsOthersPlain() {
        login(7, "tok");
        backend.answer("GET", "/v1/reward_question/lists", ok("{\"rows\":[],\"total\":0}"));
        Activity from = start(Activity.class, new Intent());
        UrlUtils.parseUrl(from, "/user/reward?userid=7");
        Intent mine = nextStarted(from);
        assertEquals(ListTabDetailActivity.class.getName(), mine.getComponent().getClassName());
        ListTabDetailActivity tabs = start(ListTabDetailActivity.class, mine);
        String shown = texts(tabs.getWindow().getDecorView());
        assertTrue(shown, shown.contains(tabs.getString(R.string.reward)) && shown.contains(tabs.getString(R.string.i_answered))
                && shown.contains(tabs.getString(R.string.i_have_read_it)));
        assertEquals("7", request("/v1/reward_question/lists").query.get("answer_userid"));

        UrlUtils.parseUrl(from, "/user/reward?userid=8");
        Intent his = nextStarted(from);
        assertEquals(ListDetailActivity.class.getName(), his.getComponent().getClassName());
        ListDetailActivity other = start(ListDetailActivity.class, his);
        assertEquals(other.getString(R.string.reward), title(other));
        waitUntil(() -> backend.last("/v1/reward_question/lists").query.containsKey("answer_userid")
                && "8".equals(backend.last("/v1/reward_question/lists").query.get("answer_userid")));
    }

    // A /user/circle?userid= link to another user opens his circles, asked for by his id.
    @Test
    public void otherUsersCircleLinkListsHisCircles() {
        login(7, "tok");
        backend.answer("GET", "/v1/circle_user/circles", ok("{\"rows\":[{\"id\":\"1\",\"circle_id\":\"41\","
                + "\"circle_info\":{\"id\":\"41\",\"name\":\"His circle\"}}],\"total\":1}"));
        Activity from = start(Activity.class, new Intent());
        UrlUtils.parseUrl(from, "/user/circle?userid=8");
        ListDetailActivity his = start(ListDetailActivity.class, nextStarted(from));
        assertEquals(his.getString(R.string.myinfo_other_circle), title(his));
        waitUntil(() -> backend.requests().stream().filter(r -> r.path.equals("/v1/circle_user/circles")).count() == 2);
        for (Recorded sent : backend.requests()) {
            if (sent.path.equals("/v1/circle_user/circles")) {
                String user = sent.query.containsKey("owner_userid") ? sent.query.get("owner_userid") : sent.query.get("joiner_userid");
                assertEquals(sent.toString(), "8", user);
            }
        }
    }

    // My circles: the trends tab and the circle tab each show their own list, one at a time.
    @Test
    public void myCirclesTabsShowOneListAtATime() {
        login(7, "tok");
        ListDetailActivity mine = list(ListDetailActivity.LIST_DETAIL_CIRCLE_MY, "7");
        click(mine.findViewById(R.id.tv_mycircle_trends_detail));
        assertEquals(1, mine.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        click(mine.findViewById(R.id.tv_mycircle_detail));
        assertEquals(1, mine.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
    }

    // The live list (the recommended feed's 'more' on lives) opens on its label tabs, also when
    // the server has no live labels.
    @Test
    public void liveListWithoutLabelsOpens() {
        backend.answer("GET", "/v1/label/lists", "{\"code\":2,\"msg\":\"\",\"data\":{}}");
        ListDetailActivity activity = list(ListDetailActivity.LIST_LIVE_TABS, null);
        assertEquals("live", request("/v1/label/lists").query.get("arctype"));
        waitUntil(() -> activity.getString(R.string.live).equals(title(activity)));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.list_detail_fra).isVisible());
    }

    // My circles: the create button asks how many circles I own; five is the cap (a notice),
    // fewer opens the create page.
    @Test
    public void createCircleFromMyCirclesStopsAtFive() {
        login(7, "tok");
        backend.answer("GET", "/v1/circle/amount", ok("{\"owner_circle_amount\":\"5\"}"));
        ListDetailActivity mine = list(ListDetailActivity.LIST_DETAIL_CIRCLE_MY, "7");
        click(mine.findViewById(R.id.tv_mycolumn));
        assertEquals("7", request("/v1/circle/amount").query.get("userid"));
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("最多可以创建五个圈子"));
        assertNull(nextStarted(mine));

        backend.answer("GET", "/v1/circle/amount", ok("{\"owner_circle_amount\":\"4\"}"));
        click(mine.findViewById(R.id.tv_mycolumn));
        waitUntil(() -> org.robolectric.Shadows.shadowOf(mine).peekNextStartedActivity() != null);
        Intent create = nextStarted(mine);
        assertEquals(WebDetailActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("/circle/create?useid=", create.getStringExtra("selectType"));
        assertEquals("7", create.getStringExtra("id"));
    }

    // Job 66 rule: a reward countdown that ran out reads 距结束 again when a refresh brings its question back with a later end.
    @Test
    public void endedRewardCountdownRunsAgainAfterRefresh() throws Exception {
        login(7, "tok");
        String lists = "/v1/reward_question/lists";
        String noMore = "{\"code\":2,\"msg\":\"\",\"data\":{}}";
        backend.answer("GET", lists, noMore);
        Activity from = start(Activity.class, new Intent());
        UrlUtils.parseUrl(from, "/user/reward?userid=7");
        ListTabDetailActivity mine = start(ListTabDetailActivity.class, nextStarted(from));
        View root = mine.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains(mine.getString(R.string.empty_content))); // nothing answered
        String inAMinute = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() + 60_000));
        backend.answer("GET", lists, ok("{\"rows\":[{\"id\":\"5\",\"title\":\"Old question\",\"end_time\":\"" + inAMinute + "\"}],\"total\":1}"));
        ((View) find(root, mine.getString(R.string.i_have_read_it)).getParent()).performClick();
        awaitRequest(lists, "payer_userid"); // its first page is asked for; the next has no more
        backend.answer("GET", lists, noMore);
        waitUntil(() -> find(root, "Old question") != null && texts((View) card(root, "Old question").getParent()).contains(mine.getString(R.string.no_more)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)); // the minute runs out while the list is shown
        assertEquals("已结束", ((TextView) inRow(root, "Old question", R.id.ending_text)).getText().toString());

        // pulled to refresh (the pull's spinner, which calls the list's refresh listener at its end, is not drawn here)
        backend.answer("GET", lists, ok("{\"rows\":[{\"id\":\"5\",\"title\":\"Old question, extended\",\"end_time\":\"2099-01-01 00:00:00\"}],\"total\":1}"));
        mine.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RewardQuestionListFragment && f.getUserVisibleHint())
                .map(f -> (RewardQuestionListFragment) f).findFirst().get().onRefresh();
        awaitRequest(lists, "since_id");
        backend.answer("GET", lists, noMore);
        assertEquals("5", backend.last(lists).query.get("since_id"));
        waitUntil(() -> find(root, "Old question, extended") != null);
        assertEquals("距结束", ((TextView) inRow(root, "Old question, extended", R.id.ending_text)).getText().toString());
        RecyclerView list = (RecyclerView) card(root, "Old question, extended").getParent();
        list.scrollBy(0, 10000);
        waitUntil(() -> texts(list).contains(mine.getString(R.string.no_more)));
    }

    /** Waits, without running the main thread (so its answer is not taken yet), until the path was last asked for with the query key. */
    private void awaitRequest(String path, String key) throws InterruptedException {
        long end = System.nanoTime() + 30_000_000_000L;
        while (backend.last(path) == null || !backend.last(path).query.containsKey(key)) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
