/*
 * Drives the main screen's classroom tab and the live room under Robolectric, with a scripted
 * backend that answers each request path, and checks which requests the screens send, what rows
 * they show and which page a tap opens. Most tests start MainActivity, tap the classroom tab,
 * switch to an inner tab by its title, wait for a row's text, then tap that row and check the next
 * started intent. Helpers find fragments by class, climb from a text to its IRecyclerView, and
 * look up recorded requests by path and query value. Load-more is triggered by calling onScrolled
 * on a list directly. Error bodies carry a code and a msg; they drive the toast and page-retry
 * rules.
 */
package com.obtetix.mindcherish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.classroom_course.ClassRoomCourseFragmentV1;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.classroom.tab.live.ClassRoomLiveFragment;
import com.obtetix.mindcherish.ui.live.app.watch.TorlevoCloudClassHomeActivity;
import com.obtetix.mindcherish.ui.live.app.watch.chat.TorlevoPPTFragment;
import com.obtetix.mindcherish.ui.live.app.watch.chat.TorlevoPlayBackListFragment;
import com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.ClassRoomFragmentV1;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Jobs 42-44: the classroom tab's live lessons, courses and columns, and activities.
 */
@Config(qualifiers = "w411dp-h2000dp") // a tall screen: the plain layouts stack each tab's header above its list
public class ClassroomJobsTest extends AppTest {

    /** MainActivity with its bottom tab 'classroom' tapped; gives the tab's view. */
    private View openClassroom(MainActivity main) {
        // The fragment search runs only after the tap, so it looks among the fragments that exist
        // once the classroom tab is selected; the first ClassRoomFragmentV1 found gives the view.
        click(main.findViewById(R.id.rb_classroom));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassRoomFragmentV1) {
                return f.getView();
            }
        }
        // Failing here stops the test with a clear message; returning null would only lead to a
        // NullPointerException later.
        throw new AssertionError("no classroom tab");
    }

    private MainActivity startMain() {
        // The config endpoint is answered before the activity starts, so the launch's config
        // request gets an empty JSON object.
        backend.answer("GET", "/v1/sysconfig/get", ok("{}"));
        MainActivity main = start(MainActivity.class, new Intent());
        return main;
    }

    /**
     * Blocks until some recorded request has this path and this query value, then returns the
     * first such request. The literal goes first in value.equals, so a request that lacks the key
     * simply does not match. For example, ("/v1/label/lists", "arctype", "live") skips label
     * requests made for other arctypes.
     */
    private Backend.Recorded requestWith(String path, String key, String value) {
        waitUntil(() -> backend.requests().stream().anyMatch(r -> r.path.equals(path) && value.equals(r.query.get(key))));
        return backend.requests().stream().filter(r -> r.path.equals(path) && value.equals(r.query.get(key))).findFirst().get();
    }

    private static void drain(MainActivity main) {
        // Each nextStarted call takes one started intent off the queue, and the loop stops at the
        // first null. Afterwards, the next nextStarted sees only what the test's own tap starts.
        while (nextStarted(main) != null) {
            // screens the start-up opened are not this job's
        }
    }

    // Job 42: live lessons by label; a lesson opens its page.
    @Test
    public void liveLessons() {
        MainActivity main = startMain();
        requestWith("/v1/live/lists", "flag", "in"); // the home tab's own live request, answered before this job's
        // These answers are set after the home request has been seen, so they serve the classroom
        // tab's label and live-list requests.
        backend.answer("GET", "/v1/label/lists", ok("{\"rows\":[{\"id\":\"5\",\"name\":\"Parenting\"}],\"total\":1}"));
        backend.answer("GET", "/v1/live/lists", ok("{\"rows\":[{\"id\":\"71\",\"name\":\"Live lesson\",\"price\":\"0\"}],\"total\":1}"));
        View room = openClassroom(main);
        click(withText(room, "直播"));
        waitUntil(() -> withText(room, "Live lesson") != null);
        // Because requestWith returns only a matching request, this line mainly waits for the
        // label request with arctype live; the equality then holds by construction.
        assertEquals("live", requestWith("/v1/label/lists", "arctype", "live").query.get("arctype"));
        Backend.Recorded sent = backend.last("/v1/live/lists");
        assertEquals("5", sent.query.get("label_id"));
        assertEquals("1", sent.query.get("is_public"));
        // Clearing the queue here lets the nextStarted in the assert see the lesson's page rather
        // than a screen the start-up opened.
        drain(main);
        click(inRow(room, "Live lesson", R.id.ll_container_live));
        assertWeb(nextStarted(main), "/live/content?id=", "71");
    }

    /** The banner page in view, as the user sees it after swiping to it. */
    private static View shownPage(ViewPager pager) {
        // A ViewPager lays its pages side by side, so the child whose left edge equals the current
        // scrollX is the one filling the view; every other child has a different left value.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no banner page in view");
    }

    /** The classroom tab's live page. */
    private static View liveTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassRoomFragmentV1) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof ClassRoomLiveFragment) {
                        return child.getView();
                    }
                }
            }
        }
        throw new AssertionError("no live tab");
    }

    // Job 42 rule: with a banner row that has no link before one that has, tapping the second banner opens its own link.
    @Test
    public void liveBannerOpensTheTappedRowsLink() {
        backend.answer("GET", "/v1/sysconfig/get", ok("{\"wx_hosts\":[]}"));
        MainActivity main = start(MainActivity.class, new Intent());
        // The first poster row has no url and the second has a relative one, so the expected link
        // is that path joined to the backend's base address.
        backend.answer("GET", "/v1/poster/live", ok("{\"rows\":[{\"image\":\"" + backend.url() + "/a.png\"},"
                + "{\"image\":\"" + backend.url() + "/b.png\",\"url\":\"/activity/content?id=82\"}],\"total\":2}"));
        backend.answer("GET", "/v1/label/lists", ok("{\"rows\":[{\"id\":\"5\",\"name\":\"Parenting\"}],\"total\":1}"));
        View room = openClassroom(main);
        click(withText(room, "直播"));
        requestWith("/v1/label/lists", "arctype", "live");
        Banner banner = liveTab(main).findViewById(R.id.roll_pager);
        // Both conditions are needed: the banner must be visible and its pager must have an
        // adapter before setCurrentItem can move to a page.
        waitUntil(() -> banner.isShown() && banner.getViewPager().getAdapter() != null);
        drain(main);
        banner.getViewPager().setCurrentItem(2, false); // the second banner (the first page copies the last)
        click(shownPage(banner.getViewPager()));
        assertWeb(nextStarted(main), "", backend.url() + "/activity/content?id=82");
    }

    /** The list that shows the text. */
    private static IRecyclerView listOf(View root, String text) {
        View view = withText(root, text);
        // The loop stops only when it reaches an IRecyclerView, so the text must sit inside such a
        // list; otherwise the walk climbs past the view tree and the cast fails.
        while (!(view instanceof IRecyclerView)) {
            view = (View) view.getParent();
        }
        return (IRecyclerView) view;
    }

    // Job 42 rule: another sort order whose first page is empty takes the old lessons off the list.
    @Test
    public void liveSortToEmptyClearsLessons() {
        MainActivity main = startMain();
        requestWith("/v1/live/lists", "flag", "in"); // the home tab's own live request, answered before this job's
        backend.answer("GET", "/v1/label/lists", ok("{\"rows\":[{\"id\":\"5\",\"name\":\"Parenting\"}],\"total\":1}"));
        backend.answer("GET", "/v1/live/lists", ok("{\"rows\":[{\"id\":\"71\",\"name\":\"Live lesson\",\"price\":\"0\"}],\"total\":1}"));
        View room = openClassroom(main);
        click(withText(room, "直播"));
        waitUntil(() -> withText(room, "Live lesson") != null);
        View list = listOf(room, "Live lesson");
        // The empty answer is set before the sort entry is picked, so the reload that the new
        // order triggers returns no rows.
        backend.answer("GET", "/v1/live/lists", ok("{\"rows\":[],\"total\":0}"));
        click(liveTab(main).findViewById(R.id.tv_choose_live));
        // ll_2 is the second entry in the sort popup. The following requestWith waits for
        // orderby=begin_at, which shows the reload used that order before the old row is checked
        // for on the same list view.
        click(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_2));
        requestWith("/v1/live/lists", "orderby", "begin_at");
        waitUntil(() -> withText(list, "Live lesson") == null);
    }

    /**
     * Returns the first fragment of the given class in the activity's support fragment manager.
     * Only top-level fragments are searched, not the children of another fragment.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The texts of each row as the list binds it, whether or not the list has room to lay it out. */
    private static String rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for every adapter position, so rows are read
            // even if the list never laid them out; these holders are never attached to the list.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            sb.append(texts(holder.itemView));
        }
        return sb.toString();
    }

    // Job 42: a live room link opens the room: the channel's documents (from the live service's host) and the playbacks.
    @Test
    public void liveRoomShowsDocumentsAndPlaybacks() {
        // The document list uses its own envelope, with code 200 and data.contents, instead of the
        // ok(...) wrapper that the app's own endpoints get.
        backend.answer("GET", "/live/v3/channel/document/doc-list", "{\"code\":200,\"message\":\"\",\"data\":{\"totalItems\":1,"
                + "\"contents\":[{\"fileId\":\"f1\",\"fileName\":\"Lesson slides\",\"fileType\":\".pptx\",\"totalPage\":12}]}}");
        backend.answer("GET", "/v1/article/lists", ok("{\"rows\":[{\"id\":\"81\",\"title\":\"Last week's lesson\"}],\"total\":1}"));
        backend.answer("GET", "/v1/sysconfig/get", ok("{}"));
        // A VIEW intent with a watch link and room_id 88 makes MainActivity start the live room.
        // Robolectric records that start without running it, so the test launches the recorded
        // intent itself.
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.mindcherish.com/im/watch?room_id=88")));
        Intent next = nextStarted(main);
        assertEquals(TorlevoCloudClassHomeActivity.class.getName(), next.getComponent().getClassName());
        TorlevoCloudClassHomeActivity activity = start(TorlevoCloudClassHomeActivity.class, next);
        View room = activity.getWindow().getDecorView();
        RecyclerView docs = fragment(activity, TorlevoPPTFragment.class).getView().findViewById(R.id.irc);
        waitUntil(() -> rows(docs).contains("Lesson slides") && texts(room).contains("Last week's lesson"));
        assertTrue(rows(docs).contains("12 页"));
        Backend.Recorded sent = backend.last("/live/v3/channel/document/doc-list");
        // The Host header shows that the document request was addressed to the live service's
        // host, even though it reached the local backend; its channelId comes from room_id.
        assertEquals("api.torlevo.net", sent.header("Host"));
        assertEquals("88", sent.query.get("channelId"));
        assertEquals("ia", backend.last("/v1/article/lists").query.get("flag"));
    }

    private long pageRequests(String path, String page) {
        return backend.requests().stream().filter(r -> r.path.equals(path) && page.equals(r.query.get("page"))).count();
    }

    // Job 42 rule: after the playbacks' last page, a pull to refresh lets load-more ask for page 2 again.
    @Test
    public void playbacksLoadMoreAgainAfterRefresh() {
        backend.answer("GET", "/v1/article/lists", ok("{\"rows\":[{\"id\":\"81\",\"title\":\"Last week's lesson\"}],\"total\":2}"));
        // Starting the room directly with a channelid extra skips the link step; only the playback
        // list is needed here.
        TorlevoCloudClassHomeActivity activity = start(TorlevoCloudClassHomeActivity.class, new Intent().putExtra("channelid", "88"));
        View room = activity.getWindow().getDecorView();
        waitUntil(() -> texts(room).contains("Last week's lesson"));
        IRecyclerView list = fragment(activity, TorlevoPlayBackListFragment.class).getView().findViewById(R.id.irc);
        // A code 2 reply to the page-2 request makes the list show the toast that there is no
        // more, which leaves load-more at its end.
        backend.answer("GET", "/v1/article/lists", "{\"code\":2,\"msg\":\"no more\"}");
        list.onScrolled(0, 20);
        waitUntil(() -> ShadowToast.showedToast("没有更多了"));

        backend.answer("GET", "/v1/article/lists", ok("{\"rows\":[{\"id\":\"81\",\"title\":\"Last week's lesson\"}],\"total\":2}"));
        // setRefreshing(true) starts a refresh as a pull would. Page 1 is requested a second time,
        // two requests in all, and after that a load-more must ask for page 2 again, proving the
        // end state was reset.
        list.setRefreshing(true);
        waitUntil(() -> pageRequests("/v1/article/lists", "1") == 2 && texts(room).contains("Last week's lesson"));
        list.onScrolled(0, 20);
        waitUntil(() -> pageRequests("/v1/article/lists", "2") == 2);
    }

    // Job 42 rule: when the server refuses more playbacks, the next load-more asks for the same page again.
    @Test
    public void playbacksLoadMoreRetriesRefusedPage() {
        backend.answer("GET", "/v1/article/lists", ok("{\"rows\":[{\"id\":\"81\",\"title\":\"Last week's lesson\"}],\"total\":2}"));
        TorlevoCloudClassHomeActivity activity = start(TorlevoCloudClassHomeActivity.class, new Intent().putExtra("channelid", "88"));
        View room = activity.getWindow().getDecorView();
        waitUntil(() -> texts(room).contains("Last week's lesson"));
        IRecyclerView list = fragment(activity, TorlevoPlayBackListFragment.class).getView().findViewById(R.id.irc);
        // A code 4 refusal of page 2 must not move the page counter, so the next scroll asks for
        // page 2 again; the count of 2 checks that.
        backend.answer("GET", "/v1/article/lists", "{\"code\":4,\"msg\":\"closed for now\"}");
        list.onScrolled(0, 20);
        waitUntil(() -> ShadowToast.showedToast("closed for now"));
        backend.answer("GET", "/v1/article/lists", ok("{\"rows\":[{\"id\":\"82\",\"title\":\"The lesson before\"}],\"total\":2}"));
        list.onScrolled(0, 20);
        waitUntil(() -> texts(room).contains("The lesson before"));
        assertEquals(2, pageRequests("/v1/article/lists", "2"));
    }

    // Job 42 rule: leaving the live room while more documents and playbacks are loading closes it quietly.
    @Test
    public void leaveLiveRoomWhileItsListsLoadMore() {
        String docs = "/live/v3/channel/document/doc-list";
        backend.answer("GET", docs, "{\"code\":200,\"message\":\"\",\"data\":{\"totalItems\":20,"
                + "\"contents\":[{\"fileId\":\"f1\",\"fileName\":\"Lesson slides\",\"fileType\":\".pptx\",\"totalPage\":12}]}}");
        backend.answer("GET", "/v1/article/lists", ok("{\"rows\":[{\"id\":\"81\",\"title\":\"Last week's lesson\"}],\"total\":2}"));
        // Keeping the controller lets the test drive pause, stop and destroy itself while requests
        // are still in flight.
        ActivityController<TorlevoCloudClassHomeActivity> room = Robolectric.buildActivity(TorlevoCloudClassHomeActivity.class,
                new Intent().putExtra("channelid", "88")).setup();
        IRecyclerView docList = fragment(room.get(), TorlevoPPTFragment.class).getView().findViewById(R.id.irc);
        waitUntil(() -> rows(docList).contains("Lesson slides") && texts(room.get().getWindow().getDecorView()).contains("Last week's lesson"));
        // Both lists get a failing answer for their next page, so each load-more reply lands as an
        // error after the screen is gone.
        backend.answer("GET", docs, "{\"code\":400,\"message\":\"no more\"}");
        backend.answer("GET", "/v1/article/lists", "{\"code\":2,\"msg\":\"no more\"}");
        docList.onScrolled(0, 20);
        ((IRecyclerView) fragment(room.get(), TorlevoPlayBackListFragment.class).getView().findViewById(R.id.irc)).onScrolled(0, 20);
        // The room is destroyed right after both load-mores start, before their replies have been
        // handled.
        room.pause().stop().destroy();
        waitUntil(() -> pageRequests(docs, "2") == 1 && pageRequests("/v1/article/lists", "2") == 1);
        long end = System.currentTimeMillis() + 1000;
        // The extra second lets the late failure replies reach the destroyed fragments; the test
        // has no assertion after this, so it passes unless handling them throws.
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    // Job 44: activities by label; an activity opens its page.
    @Test
    public void activities() {
        MainActivity main = startMain();
        backend.answer("GET", "/v1/label/lists", ok("{\"rows\":[{\"id\":\"6\",\"name\":\"Workshops\"}],\"total\":1}"));
        backend.answer("GET", "/v1/activity/lists", ok("{\"rows\":[{\"id\":\"81\",\"title\":\"Event one\"}],\"total\":1}"));
        View room = openClassroom(main);
        click(withText(room, "活动"));
        waitUntil(() -> withText(room, "Event one") != null);
        requestWith("/v1/label/lists", "arctype", "activity");
        // label_id 6 shows that the activity list was loaded for the first label that the label
        // list returned.
        requestWith("/v1/activity/lists", "label_id", "6");
        drain(main);
        click(inRow(room, "Event one", R.id.ll_activity_parent));
        assertWeb(nextStarted(main), "/activity/content?id=", "81");
    }

    // Job 44 rule: when loading more activities fails, the next load-more asks for the same page again.
    @Test
    public void activitiesLoadMoreRetriesFailedPage() {
        MainActivity main = startMain();
        backend.answer("GET", "/v1/label/lists", ok("{\"rows\":[{\"id\":\"6\",\"name\":\"Workshops\"}],\"total\":1}"));
        backend.answer("GET", "/v1/activity/lists", ok("{\"rows\":[{\"id\":\"81\",\"title\":\"Event one\"}],\"total\":2}"));
        View room = openClassroom(main);
        click(withText(room, "活动"));
        waitUntil(() -> withText(room, "Event one") != null);
        IRecyclerView list = listOf(room, "Event one");
        // The refusal hits page 2; the second scroll must re-request page 2 and show its row,
        // giving exactly two page-2 requests.
        backend.answer("GET", "/v1/activity/lists", "{\"code\":4,\"msg\":\"closed for now\"}");
        list.onScrolled(0, 20);
        waitUntil(() -> ShadowToast.showedToast("closed for now"));
        backend.answer("GET", "/v1/activity/lists", ok("{\"rows\":[{\"id\":\"83\",\"title\":\"Event two\"}],\"total\":2}"));
        list.onScrolled(0, 20);
        waitUntil(() -> withText(room, "Event two") != null);
        assertEquals(2, backend.requests().stream().filter(r -> r.path.equals("/v1/activity/lists") && "2".equals(r.query.get("page"))).count());
    }

    // Job 43: courses (the default classroom tab) with its columns; a course opens its page.
    @Test
    public void coursesAndColumns() {
        MainActivity main = startMain();
        backend.answer("GET", "/v1/label/lists", ok("{\"rows\":[{\"id\":\"8\",\"name\":\"Basics\"}],\"total\":1}"));
        backend.answer("GET", "/v1/collection/lists", ok("{\"rows\":[{\"id\":\"95\",\"name\":\"Column one\"}],\"total\":1}"));
        backend.answer("GET", "/v1/course/lists", ok("{\"rows\":[{\"id\":\"91\",\"name\":\"Course one\"}],\"total\":1}"));
        View room = openClassroom(main);
        waitUntil(() -> withText(room, "Course one") != null && withText(room, "Column one") != null);
        // Columns are loaded with contype course and flag_order t, beside the course list for the
        // first label.
        assertEquals("t", requestWith("/v1/collection/lists", "contype", "course").query.get("flag_order"));
        Backend.Recorded courses = requestWith("/v1/course/lists", "label_id", "8");
        assertEquals("1", courses.query.get("is_public"));
        drain(main);
        click(inRow(room, "Course one", R.id.ll_class_parent));
        assertWeb(nextStarted(main), "/course/content?id=", "91");
    }

    // Job 43 rule: a course label list that fails with an HTTP error shows the empty tip, not a blank tab.
    @Test
    public void courseLabelsHttpErrorShowsEmptyTip() {
        MainActivity main = startMain(); // /v1/label/lists is left unanswered, so the stand-in gives 404
        openClassroom(main);
        requestWith("/v1/label/lists", "arctype", "course");
        // The course page lives among the classroom fragment's children, so the empty tip is
        // searched there, in whichever ClassRoomCourseFragmentV1 shows 暂无内容.
        waitUntil(() -> fragment(main, ClassRoomFragmentV1.class).getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ClassRoomCourseFragmentV1 && withText(f.getView(), "暂无内容") != null));
    }

    // Job 42 rules: the '精选课程' label lists live columns (contype=live), not lessons; a list
    // error shows msg.
    @Test
    public void liveColumnsLabelAndError() {
        MainActivity main = startMain();
        // Label 9, named 精选课程, must be routed to the column list with contype live, while label 5
        // still loads plain lessons.
        backend.answer("GET", "/v1/label/lists", ok("{\"rows\":[{\"id\":\"5\",\"name\":\"Parenting\"},{\"id\":\"9\",\"name\":\"精选课程\"}],\"total\":2}"));
        backend.answer("GET", "/v1/live/lists", ok("{\"rows\":[],\"total\":0}"));
        backend.answer("GET", "/v1/collection/lists", "{\"code\":7,\"msg\":\"no columns\"}");
        View room = openClassroom(main);
        click(withText(room, "直播"));
        requestWith("/v1/collection/lists", "contype", "live");
        waitUntil(() -> ShadowToast.showedToast("no columns"));
        // Waiting for label 5's lesson request first means lesson loading has happened before the
        // check that no lesson request carried label_id 9.
        requestWith("/v1/live/lists", "label_id", "5");
        assertFalse(backend.requests().stream().anyMatch(r -> r.path.equals("/v1/live/lists") && "9".equals(r.query.get("label_id"))));
    }

    // Job 44 rules: an activity list error shows msg.
    @Test
    public void activitiesError() {
        MainActivity main = startMain();
        backend.answer("GET", "/v1/label/lists", ok("{\"rows\":[{\"id\":\"6\",\"name\":\"Workshops\"}],\"total\":1}"));
        backend.answer("GET", "/v1/activity/lists", "{\"code\":4,\"msg\":\"closed for now\"}");
        View room = openClassroom(main);
        click(withText(room, "活动"));
        requestWith("/v1/activity/lists", "label_id", "6");
        // The toast text comes straight from the msg field of the error body.
        waitUntil(() -> ShadowToast.showedToast("closed for now"));
    }
}
