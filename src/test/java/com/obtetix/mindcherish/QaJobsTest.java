/*
 * Robolectric tests drive the Q&A screens end to end against a backend whose answers are queued
 * per method and path. Each test queues JSON answers, starts an activity or opens the Q&A bottom
 * tab of the main screen, and polls until the views show the data. It then checks the recorded
 * requests and the screens that were started. The helpers at the end reach what a user would
 * touch: fragment picks a fragment by class, findText walks the visible view tree for an exact
 * label, pickImage and pay hand results back to the activity in place of the picker and payment
 * pages, and closeDialogs dismisses the latest dialog. Most tests log in first, and those that
 * don't run as a guest.
 */
package com.obtetix.mindcherish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.activity.ZDChoiceActivity;
import com.obtetix.mindcherish.activity.ZDClassifyActivity;
import com.obtetix.mindcherish.activity.answer.ZDAnswerTextActivity;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.activity.questionanswer.QuestionAnswerInfoActivity;
import com.obtetix.mindcherish.activity.questionanswer.activity.MyAskQuestionActivity;
import com.obtetix.mindcherish.activity.questionanswer.fragment.TabQuestionAnswerFragment;
import com.obtetix.mindcherish.activity.special.SpecialFragment;
import com.obtetix.mindcherish.activity.special.SpecialDetailActivity;
import com.obtetix.mindcherish.activity.user.ExpertTagActivity;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.qa.classify.ChooseClassifyActivity;
import com.obtetix.mindcherish.ui.qa.gridMenuV1.GridDragMenuActivityV1;
import com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.expert.ExpertAllListFragmentV1;
import com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.question.QAFragmentV1;
import com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.question.QuestionListFragmentV1;
import com.obtetix.mindcherish.ui.qa.tab.recommend.QuestionRecommendListFragment;
import com.obtetix.mindcherish.util.SpUtils;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;

import backend.Backend;

/**
 * Section E of the jobs: the Q&A tab, asking and answering, domains, featured sets and specials.
 * The screen is made tall (w360dp-h1600dp) so that lists inside the main frame get room to lay out.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class QaJobsTest extends AppTest {

    /**
     * One expert row as the list endpoints return it. Its question_fee of 9.9 drives both the ask
     * button's label and the float extra, and answer_amount 3 is what the card renders as "已回答 3
     * 个问题". Tests that need a variant edit this string instead of repeating it.
     */
    private static final String EXPERT = "{\"userid\":\"7\",\"expert_user\":{\"id\":\"7\",\"nickname\":\"Dr Li\","
            + "\"question_fee\":9.9,\"allow_question\":\"1\",\"allow_hided\":\"1\","
            + "\"userstat\":{\"answer_amount\":\"3\",\"geted_amount\":\"5\"}}}";

    /** Job 29: the expert chooser lists the experts with their fee; 'ask' opens the ask screen with it. */
    @Test
    public void job29_chooseExpertToAsk() {
        login(100, "tok");
        // The list answer is queued before the activity starts, so the screen's first load already
        // finds it.
        backend.answer("GET", "/v1/expert/lists", ok("{\"rows\":[" + EXPERT + "],\"total\":1}"));
        QuestionAnswerInfoActivity activity = start(QuestionAnswerInfoActivity.class, new Intent());
        View root = activity.getWindow().getDecorView();
        // The test polls the visible texts instead of asserting at once, because the list fills in
        // only after the answer arrives.
        waitUntil(() -> texts(root).contains("Dr Li"));
        assertTrue(texts(root).contains("已回答 3 个问题"));
        // Index 0 works because this list is the first request the test expects. The chooser
        // filters the experts with level=asked.
        Backend.Recorded request = backend.requests().get(0);
        assertEquals("/v1/expert/lists", request.path);
        assertEquals("asked", request.query.get("level"));

        // With question_fee 9.9 the button reads "9 元提问", showing whole yuan only. The extra sent
        // on still carries 9.9, compared below with a 0.001 tolerance.
        click(findText(root, "9 元提问"));
        Intent next = nextStarted(activity);
        assertEquals(MyAskQuestionActivity.class.getName(), next.getComponent().getClassName());
        // The ask screen receives selectType "ask_question", the expert by id, and the fee as the
        // float extra "value".
        assertEquals("ask_question", next.getStringExtra("selectType"));
        assertEquals("7", next.getStringExtra("id"));
        assertEquals(9.9f, next.getFloatExtra("value", 0), 0.001);
    }

    /** Job 29: an expert whose entry carries no allow_question can still be asked. */
    @Test
    public void askExpertWithoutAllowQuestion() {
        login(100, "tok");
        // The replace cuts the allow_question pair together with its trailing comma, so the JSON
        // stays well formed and the rest of the entry is unchanged.
        backend.answer("GET", "/v1/expert/lists", ok("{\"rows\":[" + EXPERT.replace("\"allow_question\":\"1\",", "") + "],\"total\":1}"));
        QuestionAnswerInfoActivity activity = start(QuestionAnswerInfoActivity.class, new Intent());
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Dr Li"));
        click(findText(root, "9 元提问"));
        Intent next = nextStarted(activity);
        assertEquals(MyAskQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("id"));
    }

    /** Job 29: a later page of experts that fails is asked for again on the next swipe up. */
    @Test
    public void failedLaterPageOfExpertsIsAskedAgain() {
        login(100, "tok");
        backend.answer("GET", "/v1/expert/lists", ok("{\"rows\":[" + EXPERT + "],\"total\":1}"));
        QuestionAnswerInfoActivity activity = start(QuestionAnswerInfoActivity.class, new Intent());
        // The fragment's view is used instead of the decor view because the refresh layout looked
        // up below sits inside TabQuestionAnswerFragment.
        View root = fragment(activity.getSupportFragmentManager().getFragments(), TabQuestionAnswerFragment.class).getView();
        waitUntil(() -> texts(root).contains("Dr Li"));

        // From here on every expert list call is answered with code 1 and msg "busy", so the
        // request for page 2 fails.
        backend.answer("GET", "/v1/expert/lists", "{\"code\":1,\"msg\":\"busy\",\"data\":null}");
        ViewGroup refresh = root.findViewById(R.id.xrefresh_view_question_answer);
        // Collects the page parameter of each chooser request (level=asked), in the order sent, so
        // the retry can be checked by position.
        java.util.function.Supplier<java.util.List<String>> pages = () -> backend.requests().stream()
                .filter(r -> "asked".equals(r.query.get("level"))).map(r -> r.query.get("page")).collect(java.util.stream.Collectors.toList());
        // Each poll feeds the refresh layout a down event at y 500 and a move to y 300, which is a
        // 200-pixel upward drag. The swiping goes on until three chooser requests have been
        // recorded.
        waitUntil(() -> { // swiped up again and again, also while the failed page is still on its way
            refresh.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
            refresh.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
            return pages.get().size() >= 3;
        });
        // Only the first three pages are compared, because swiping may continue after the third
        // request is sent. Page 1 loaded, page 2 failed, and page 2 was asked for again instead of
        // moving on to 3.
        assertEquals("[1, 2, 2]", pages.get().subList(0, 3).toString());
    }

    /** Intent as the expert chooser passes it for an expert with a fee. */
    private static Intent askIntent(float fee) {
        // The fee travels as a float under "value". classify_ids "3" and its name supply the one
        // tag the ask screen needs; askRequiresLengthAndTag overwrites both with empty strings to
        // break that rule. A fee of 0 is used for the free path.
        return new Intent().putExtra("selectType", "ask_question").putExtra("name", "Dr Li").putExtra("id", "7")
                .putExtra("value", fee).putExtra("allow_hided", "1")
                .putExtra("classify_ids", "3").putExtra("classify_name", "Law");
    }

    /**
     * Job 30: asking a paid expert: the text is checked for sensitive words, the fee goes to the
     * payment dialog, WeChat pay creates the question and opens Ping++, whose stand-in answers unpaid.
     */
    @Test
    public void job30_askAndPay() {
        login(100, "tok");
        // Every endpoint the paid flow touches is answered up front. The word check passes, the
        // pay lookup returns a wallet and no coupons, and creating the question returns channel
        // "wx" with charge id ch_1.
        backend.answer("POST", "/v1/sensitive/check", ok("{}"));
        backend.answer("GET", "/v1/user/pay", ok("{\"wallet\":{\"wallet_balance\":1},\"coupon\":{\"rows\":[]}}"));
        backend.answer("POST", "/v1/expertquestion/add", ok("{\"channel\":\"wx\",\"id\":\"ch_1\"}"));
        MyAskQuestionActivity activity = start(MyAskQuestionActivity.class, askIntent(9.9f));
        // Any dialog the ask screen has shown by now is dismissed, so the later lookups of the
        // latest dialog find the payment one.
        closeDialogs();
        ((EditText) activity.findViewById(R.id.et_content)).setText("How do I file a tax return?");
        // Confirming first sends the text to the sensitive-word check. It then asks the pay
        // endpoint with min_enough_money equal to the fee, "9.9", before the payment dialog
        // appears.
        click(activity.findViewById(R.id.tv_confirm));
        assertEquals("How do I file a tax return?", request("/v1/sensitive/check").form.get("content"));
        assertEquals("9.9", request("/v1/user/pay").query.get("min_enough_money"));
        // The payment dialog is recognised by its "wx" button, because being the latest showing
        // dialog alone does not prove which dialog it is.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.wxpay_dialog_sure) != null);
        // Choosing "wx" creates the question. The form carries the channel, expert id 7 from the
        // intent, tag 3 from classify_ids, is_hide 1 and the typed text as the title.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wxpay_dialog_sure));
        Backend.Recorded add = request("/v1/expertquestion/add");
        assertEquals("wx", add.form.get("channel"));
        assertEquals("7", add.form.get("expert_userid"));
        assertEquals("3", add.form.get("tags"));
        assertEquals("1", add.form.get("is_hide"));
        assertEquals("How do I file a tax return?", add.form.get("title"));

        // No success result was set on Pingpp here. The payment page's answer therefore leads to
        // the fail dialog with the contact line, and charge/check is never called.
        pay(activity);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.pay_fail_title));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("如有疑问请联系"));
        assertNull(backend.last("/v1/charge/check"));
    }


    /**
     * Tab config as the sysconfig answer gives it: two fixed tabs with "latest" marked default,
     * plus a classify entry. The classify entry yields the user's domains as tabs rather than a
     * tab of its own.
     */
    private static final String TABS = "{\"question_tabs\":[{\"type\":\"latest\",\"name\":\"最新\",\"is_default\":1},"
            + "{\"type\":\"expert\",\"name\":\"答主\"},{\"type\":\"classify\",\"name\":\"领域\"}]}";

    /**
     * One question card. archive_id a1 is what both like and "not interested" send, and
     * good_amount 2 is the count a like raises to 3.
     */
    private static final String QUESTION = "{\"id\":\"q1\",\"archive_id\":\"a1\",\"title\":\"Is rent deductible?\","
            + "\"good_amount\":2,\"comment_amount\":0,\"need_pay\":0,"
            + "\"answer\":{\"date\":\"2020-01-02 10:00:00\"},\"expert\":{\"id\":\"7\",\"nickname\":\"Dr Li\",\"hasAttention\":0}}";

    /** The main frame with the Q&A bottom tab chosen, as a user reaches it. */
    private QAFragmentV1 openQaTab() {
        // Starting MainActivity and clicking the Q&A radio button creates QAFragmentV1. The wait
        // for at least one tab covers the config answer arriving after the click.
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.rb_qa));
        // fragment returns null when the Q&A fragment isn't attached, and the assert turns that
        // into a plain failure.
        QAFragmentV1 qa = fragment(main.getSupportFragmentManager().getFragments(), QAFragmentV1.class);
        assertNotNull(qa);
        waitUntil(() -> ((TabLayout) qa.getView().findViewById(R.id.tab_layout)).getTabCount() > 0);
        return qa;
    }

    /**
     * Returns the first fragment in the list that is an instance of cls (subclasses included), or
     * null when none is. Only the given list is searched, so fragments nested in a pager need the
     * child manager's list.
     */
    private static <T extends Fragment> T fragment(java.util.List<Fragment> fragments, Class<T> cls) {
        for (Fragment fragment : fragments) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Job 26: the Q&A tab builds its tabs from the server's fixed tabs followed by the domains,
     * saves them, and its '+' opens the channel editor with the fixed tabs; 'ask' opens the expert chooser.
     */
    @Test
    public void job26_qaTabsAndChannelEditing() {
        login(100, "tok");
        backend.answer("GET", "/v1/sysconfig/get", ok(TABS));
        // Domains come from expertclassify/lists. Its one row, Law, takes the place of the
        // classify entry from the config.
        backend.answer("GET", "/v1/expertclassify/lists", ok("{\"rows\":[{\"id\":\"3\",\"name\":\"Law\"}],\"total\":1}"));
        QAFragmentV1 qa = openQaTab();
        TabLayout tabs = qa.getView().findViewById(R.id.tab_layout);
        // The expected text lists the two fixed tabs first and then the domain, with no tab made
        // for the classify entry itself.
        assertEquals("最新\n答主\nLaw\n", texts(tabs));
        assertEquals("i", request("/v1/expertclassify/lists").query.get("flag"));
        // The built tab list is saved under WENDA_LIST_TABS3. The channel editor tests and
        // qaTabsWithoutDomains read the same key.
        assertTrue(((String) SpUtils.get("WENDA_LIST_TABS3", "")).contains("Law"));

        // "+" hands the editor only the fixed tabs: two items, latest and expert, without the
        // domain.
        click(qa.getView().findViewById(R.id.tv_choose));
        Intent editor = nextStarted(qa.getActivity());
        assertEquals(GridDragMenuActivityV1.class.getName(), editor.getComponent().getClassName());
        assertEquals(2, editor.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST").size());

        // The floating button opens the expert chooser that job29 covers.
        click(qa.getView().findViewById(R.id.iv_float));
        assertEquals(QuestionAnswerInfoActivity.class.getName(), nextStarted(qa.getActivity()).getComponent().getClassName());
    }

    /** Job 26: a domain entry listed first in the config does not shift the default tab. */
    @Test
    public void defaultTabAfterLeadingDomainEntry() {
        login(100, "tok");
        // Here the classify entry comes first, and the default is the third entry, expert.
        backend.answer("GET", "/v1/sysconfig/get", ok("{\"question_tabs\":[{\"type\":\"classify\",\"name\":\"领域\"},"
                + "{\"type\":\"latest\",\"name\":\"最新\"},{\"type\":\"expert\",\"name\":\"答主\",\"is_default\":1}]}"));
        backend.answer("GET", "/v1/expertclassify/lists", ok("{\"rows\":[{\"id\":\"3\",\"name\":\"Law\"}],\"total\":1}"));
        TabLayout tabs = openQaTab().getView().findViewById(R.id.tab_layout);
        assertEquals("最新\n答主\nLaw\n", texts(tabs));
        // The default index follows the built list, not the config. Domains are placed after the
        // fixed tabs, so expert sits at index 1 although it was third in the config.
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    /** Job 26: with nothing saved, a chosen-channels answer without data counts as none chosen, and the editor goes on to the categories. */
    @Test
    public void channelEditorWithNothingChosen() {
        login(100, "tok");
        // An empty saved value means no chosen channels are stored locally.
        SpUtils.put("WENDA_LIST_TABS3", "");
        // Code 0 with null data is expected to count as an empty choice rather than an error, so
        // the editor goes on to load the categories.
        backend.answer("GET", "/v1/expertclassify/lists", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        backend.answer("GET", "/v1/classify/lists", ok("{\"rows\":[{\"id\":\"5\",\"name\":\"Health\"}],\"total\":1}"));
        GridDragMenuActivityV1 editor = start(GridDragMenuActivityV1.class, new Intent().putExtra("type", "wenda"));
        waitUntil(() -> texts(editor.getWindow().getDecorView()).contains("Health"));
        // the categories are asked for first (pid 0); the first category's items may follow at once
        assertEquals("0", backend.requests().stream().filter(r -> r.path.equals("/v1/classify/lists")).findFirst().get().query.get("pid"));
    }

    /** Job 26: in the channel editor a label already chosen can't be tapped; one not chosen can. */
    @Test
    public void chosenLabelIsNotTappable() {
        login(100, "tok");
        // Law is stored as chosen. The categories answer lists both Law and Health, so exactly one
        // of the two rows should be tappable.
        SpUtils.put("WENDA_LIST_TABS3", "[{\"id\":\"3\",\"name\":\"Law\"}]");
        backend.answer("GET", "/v1/classify/lists", ok("{\"rows\":[{\"id\":\"3\",\"name\":\"Law\"},"
                + "{\"id\":\"5\",\"name\":\"Health\"}],\"total\":2}"));
        GridDragMenuActivityV1 editor = start(GridDragMenuActivityV1.class, new Intent().putExtra("type", "wenda"));
        // irc_right holds the label rows. inRow finds the row carrying the given text and returns
        // its add container, whose clickability is compared.
        View labels = editor.findViewById(R.id.irc_right);
        waitUntil(() -> texts(labels).contains("Health"));
        assertTrue(inRow(labels, "Health", R.id.rl_container_add).isClickable());
        assertTrue(!inRow(labels, "Law", R.id.rl_container_add).isClickable());
    }

    /** Job 27: the latest-questions list shows the cards; like is sent and counted, 'not interested' removes the card. */
    @Test
    public void job27_questionListLikeAndHide() {
        login(100, "tok");
        backend.answer("GET", "/v1/sysconfig/get", ok(TABS));
        backend.answer("GET", "/v1/expertquestion/lists", ok("{\"rows\":[" + QUESTION + "],\"total\":1}"));
        backend.answer("POST", "/v1/score/add", ok("{}"));
        backend.answer("POST", "/v1/filter_archive/add", ok("{}"));
        QAFragmentV1 qa = openQaTab();
        // The question list lives in the Q&A fragment's child manager, so that list is searched
        // and not the activity's.
        QuestionListFragmentV1 list = fragment(qa.getChildFragmentManager().getFragments(), QuestionListFragmentV1.class);
        View root = list.getView();
        waitUntil(() -> texts(root).contains("Is rent deductible?"));
        // The first load asks for page 1.
        assertEquals("1", request("/v1/expertquestion/lists").query.get("page"));

        click(root.findViewById(R.id.ll_togood));
        Backend.Recorded like = request("/v1/score/add");
        assertEquals("a1", like.form.get("archive_id"));
        // The count moves from good_amount 2 to 3 once the like is answered. contentEquals
        // compares the CharSequence from getText by its characters.
        waitUntil(() -> "3".contentEquals(((TextView) root.findViewById(R.id.tv_qa_good_time)).getText()));

        click(root.findViewById(R.id.ll_select_filter_image));
        // The filter menu is a PopupWindow outside the fragment's view tree, so it is taken from
        // the application's latest popup.
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_no_see_this_question_filter));
        assertEquals("a1", request("/v1/filter_archive/add").form.get("filtered_id"));
        // Once filter_archive/add is answered, the card is expected to leave the list.
        waitUntil(() -> !texts(root).contains("Is rent deductible?"));
    }

    /** Job 27: a later page that fails keeps the questions shown, and the next scroll asks for that page again. */
    @Test
    public void failedLaterPageKeepsQuestions() {
        login(100, "tok");
        // A single "latest" tab makes the question list the only list fragment under the Q&A tab.
        backend.answer("GET", "/v1/sysconfig/get", ok("{\"question_tabs\":[{\"type\":\"latest\",\"name\":\"最新\",\"is_default\":1}]}"));
        backend.answer("GET", "/v1/expertquestion/lists", ok("{\"rows\":[" + QUESTION + "],\"total\":1}"));
        QAFragmentV1 qa = openQaTab();
        View root = fragment(qa.getChildFragmentManager().getFragments(), QuestionListFragmentV1.class).getView();
        waitUntil(() -> texts(root).contains("Is rent deductible?"));

        // Later question list calls fail with msg "busy".
        backend.answer("GET", "/v1/expertquestion/lists", "{\"code\":1,\"msg\":\"busy\",\"data\":null}");
        IRecyclerView list = root.findViewById(R.id.irc);
        // Calling onScrolled directly with a downward delta of 20 triggers loading the next page,
        // here page 2.
        list.onScrolled(0, 20);
        // The failure shows up as a toast of the server's msg, and the loaded card stays on
        // screen.
        waitUntil(() -> ShadowToast.showedToast("busy"));
        assertTrue(texts(root).contains("Is rent deductible?"));
        // The second scroll is expected to ask for page 2 again, giving the order 1, 2, 2.
        list.onScrolled(0, 20);
        waitUntil(() -> backend.requests().stream().filter(r -> r.path.equals("/v1/expertquestion/lists")).count() >= 3);
        assertEquals("[1, 2, 2]", backend.requests().stream().filter(r -> r.path.equals("/v1/expertquestion/lists"))
                .map(r -> r.query.get("page")).collect(java.util.stream.Collectors.toList()).toString());
    }

    /** Job 27: after the recommended list is refused without a message, a pull to refresh loads it. */
    @Test
    public void recommendedListRefreshesAfterSilentRefusal() {
        login(100, "tok");
        backend.answer("GET", "/v1/sysconfig/get", ok("{\"question_tabs\":[{\"type\":\"recommend\",\"name\":\"推荐\",\"is_default\":1}]}"));
        // Code 1 with no msg is a refusal that shows nothing on screen, so there is no view or
        // toast to wait for.
        backend.answer("GET", "/v1/quality/lists", "{\"code\":1,\"data\":null}");
        QAFragmentV1 qa = openQaTab();
        View root = fragment(qa.getChildFragmentManager().getFragments(), QuestionRecommendListFragment.class).getView();
        // Confirms that the refused first load was sent before the timed wait starts.
        request("/v1/quality/lists");
        // waitUntil keeps polling this wall-clock deadline, so about 500 ms pass before the good
        // answer is queued.
        long answered = System.currentTimeMillis() + 500; // the refusal shows nothing; give its answer time to come back
        waitUntil(() -> System.currentTimeMillis() > answered);

        // From now on the recommended list answers with one row whose content is the question
        // card.
        backend.answer("GET", "/v1/quality/lists", ok("{\"rows\":[{\"id\":\"r1\",\"content_id\":\"q1\","
                + "\"tops_type\":\"expert_question_recommend\",\"content\":" + QUESTION + "}],\"total\":1}"));
        IRecyclerView list = root.findViewById(R.id.irc);
        // Each poll that does not yet find the question sets refreshing again. A pull made while
        // the list is still busy therefore doesn't stall the test, and the loop ends as soon as
        // the card shows.
        waitUntil(() -> {
            if (texts(root).contains("Is rent deductible?")) {
                return true;
            }
            list.setRefreshing(true); // pulled again while nothing comes
            return false;
        });
    }

    /** Job 28: the expert tab lists the experts; the sort tabs and the domain filter reload it; 'ask' opens the ask screen. */
    @Test
    public void job28_expertDirectory() {
        login(100, "tok");
        backend.answer("GET", "/v1/sysconfig/get", ok(TABS));
        backend.answer("GET", "/v1/expert/lists", ok("{\"rows\":[" + EXPERT + "],\"total\":1}"));
        QAFragmentV1 qa = openQaTab();
        ((TabLayout) qa.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Tab 1 is the expert tab ("答主"). Selecting it creates ExpertAllListFragmentV1 in the Q&A
        // fragment's child manager.
        ExpertAllListFragmentV1 experts = fragment(qa.getChildFragmentManager().getFragments(), ExpertAllListFragmentV1.class);
        View root = experts.getView();
        waitUntil(() -> texts(root).contains("Dr Li"));
        // The first expert load uses flag r.
        assertEquals("r", request("/v1/expert/lists").query.get("flag"));

        // The hot sort tab reloads the list with flag_order h. backend.last is read so only the
        // newest expert request counts.
        click(root.findViewById(R.id.last_hot));
        waitUntil(() -> "h".equals(backend.last("/v1/expert/lists").query.get("flag_order")));

        // The domain filter opens ChooseClassifyActivity for a result, which the test answers
        // itself below.
        click(root.findViewById(R.id.dazhu_image));
        Intent chooser = nextStarted(qa.getActivity());
        assertEquals(ChooseClassifyActivity.class.getName(), chooser.getComponent().getClassName());
        // The chosen domain is built as the chooser returns it: a RowsBean with id 3 and name Law,
        // in a parcelable list under CHOOSE_CLASSIFY_LIST.
        HomeClassifyListBean.DataBean.RowsBean law = new HomeClassifyListBean.DataBean.RowsBean();
        law.setId("3");
        law.setName("Law");
        ArrayList<HomeClassifyListBean.DataBean.RowsBean> chosen = new ArrayList<>();
        chosen.add(law);
        // The result goes back with result code 0, and the list is expected to reload with
        // classify_ids 3.
        shadowOf(qa.getActivity()).receiveResult(chooser, 0, new Intent().putParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST", chosen));
        waitUntil(() -> "3".equals(backend.last("/v1/expert/lists").query.get("classify_ids")));

        // The list is rebuilt after the reload, so the ask button is looked up again instead of
        // reusing a view from before.
        waitUntil(() -> findText(root, "9 元提问") != null);
        click(findText(root, "9 元提问"));
        Intent ask = nextStarted(qa.getActivity());
        assertEquals(MyAskQuestionActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("7", ask.getStringExtra("id"));
    }

    /** Job 28: a later page of experts that fails keeps the experts shown, and the next scroll asks for that page again. */
    @Test
    public void failedLaterPageKeepsExperts() {
        login(100, "tok");
        backend.answer("GET", "/v1/sysconfig/get", ok(TABS));
        backend.answer("GET", "/v1/expert/lists", ok("{\"rows\":[" + EXPERT + "],\"total\":1}"));
        QAFragmentV1 qa = openQaTab();
        ((TabLayout) qa.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        View root = fragment(qa.getChildFragmentManager().getFragments(), ExpertAllListFragmentV1.class).getView();
        waitUntil(() -> texts(root).contains("Dr Li"));

        // Later expert list calls fail with msg "busy".
        backend.answer("GET", "/v1/expert/lists", "{\"code\":1,\"msg\":\"busy\",\"data\":null}");
        IRecyclerView list = root.findViewById(R.id.irc);
        list.onScrolled(0, 20);
        waitUntil(() -> ShadowToast.showedToast("busy"));
        assertTrue(texts(root).contains("Dr Li"));
        // As with questions, the retry is expected to ask for page 2 again: 1, 2, 2.
        list.onScrolled(0, 20);
        waitUntil(() -> backend.requests().stream().filter(r -> r.path.equals("/v1/expert/lists")).count() >= 3);
        assertEquals("[1, 2, 2]", backend.requests().stream().filter(r -> r.path.equals("/v1/expert/lists"))
                .map(r -> r.query.get("page")).collect(java.util.stream.Collectors.toList()).toString());
    }

    /**
     * Well over 50 characters, so it passes the answer screen's minimum length.
     */
    private static final String LONG_ANSWER = "A rent deduction needs a signed lease, receipts for each month and the "
            + "landlord's tax number on file.";

    /** Job 31: answering shows the question; a 50+ character answer is confirmed and published. */
    @Test
    public void job31_answerQuestion() {
        login(100, "tok");
        backend.answer("GET", "/v1/expertquestion/get", ok("{\"id\":\"55\",\"title\":\"Is rent deductible?\"}"));
        backend.answer("POST", "/v1/expertanswer/add", ok("{}"));
        // SELECT_TYPE EXPERT puts the answer screen in expert mode. With an empty title, the title
        // shown must come from expertquestion/get for qid 55.
        ZDAnswerTextActivity activity = start(ZDAnswerTextActivity.class, new Intent()
                .putExtra(ZDAnswerTextActivity.SELECT_TYPE, ZDAnswerTextActivity.EXPERT)
                .putExtra("title", "").putExtra("qid", "55").putExtra("position", 2));
        waitUntil(() -> "Is rent deductible?".contentEquals(((TextView) activity.findViewById(R.id.tv_title_zd_answer)).getText()));
        ((EditText) activity.findViewById(R.id.zd_answer_text_content2)).setText(LONG_ANSWER);
        // Send opens a confirmation dialog, and its positive button publishes the answer.
        click(activity.findViewById(R.id.zd_answer_send));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        Backend.Recorded add = request("/v1/expertanswer/add");
        assertEquals("55", add.form.get("question_id"));
        assertEquals("0", add.form.get("is_voice"));
        // Text answers go out with is_voice 0 and the text wrapped in one <p> paragraph.
        assertEquals("<p>" + LONG_ANSWER + "</p>", add.form.get("content"));
        // The screen finishes after the answer is accepted.
        waitUntil(activity::isFinishing);
    }

    /** Job 31 by voice: the recording is uploaded to Qiniu with the token asked for, reported, and sent as a voice answer. */
    @Test
    public void job31_voiceAnswer() throws Exception {
        login(100, "tok");
        // The upload token has three colon-separated parts, with a URL-safe Base64 policy last. It
        // is built here so the test can check that it is passed through unchanged.
        String policy = Base64.getUrlEncoder().encodeToString("{\"scope\":\"voice\",\"deadline\":4102444800}".getBytes(StandardCharsets.UTF_8));
        backend.answer("GET", "/v1/qiniu/token", ok("{\"token\":\"ak:sig:" + policy + "\"}"));
        backend.answer("POST", "/v1/upload/audio", ok("{}"));
        backend.answer("POST", "/v1/expertanswer/add", ok("{}"));
        // Both permissions are granted before voice mode is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WAKE_LOCK, Manifest.permission.RECORD_AUDIO);
        ZDAnswerTextActivity activity = start(ZDAnswerTextActivity.class, new Intent()
                .putExtra(ZDAnswerTextActivity.SELECT_TYPE, ZDAnswerTextActivity.EXPERT).putExtra("qid", "55"));
        // After voice mode, the play button and the switch button, a file exists in the external
        // cache's voice folder; the next lines give it content.
        click(activity.findViewById(R.id.tv_voice_answer));
        click(activity.findViewById(R.id.iv_voice_play));
        click(activity.findViewById(R.id.tv_change_voice_play));
        // what the microphone gave (the host's recorder writes nothing)
        File[] recorded = new File(activity.getExternalCacheDir(), "voice").listFiles();
        // The first file is filled with 2048 bytes so the upload has something to send.
        try (FileOutputStream out = new FileOutputStream(recorded[0])) {
            out.write(new byte[2048]);
        }
        click(activity.findViewById(R.id.zd_answer_send));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));

        // The file upload is recorded at the root path. Its form carries the token unchanged and a
        // key ending in .mp3.
        Backend.Recorded upload = request("/");
        assertEquals("ak:sig:" + policy, upload.form.get("token"));
        String key = upload.form.get("key");
        assertTrue(key, key.endsWith(".mp3"));
        // The same key is reported to upload/audio as filename and then sent as the answer content
        // with is_voice 1.
        assertEquals(key, request("/v1/upload/audio").form.get("filename"));
        Backend.Recorded add = request("/v1/expertanswer/add");
        assertEquals("1", add.form.get("is_voice"));
        assertEquals(key, add.form.get("content"));
        waitUntil(activity::isFinishing);
    }

    /** Job 31 by voice: ending the preview with the text button stops its playback. */
    @Test
    public void endingVoicePreviewStopsPlayback() {
        login(100, "tok");
        // Every MediaPlayer created during the test is kept, so the preview player can be
        // inspected afterwards.
        ArrayList<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WAKE_LOCK, Manifest.permission.RECORD_AUDIO);
        ZDAnswerTextActivity activity = start(ZDAnswerTextActivity.class, new Intent()
                .putExtra(ZDAnswerTextActivity.SELECT_TYPE, ZDAnswerTextActivity.EXPERT).putExtra("qid", "55"));
        click(activity.findViewById(R.id.tv_voice_answer));
        click(activity.findViewById(R.id.iv_voice_play));
        // The take is ended only once the total-time label reads 00:02.
        waitUntil(() -> "00:02".contentEquals(((TextView) activity.findViewById(R.id.tv_voice_total_time)).getText()));
        click(activity.findViewById(R.id.tv_change_voice_play));
        File recorded = new File(activity.getExternalCacheDir(), "voice").listFiles()[0];
        // The recording's path is registered with a 60000 ms duration and no preparation delay, so
        // the player can start on it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recorded.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        click(activity.findViewById(R.id.iv_voice_play));
        // Exactly one player must exist, and it must be playing, before switching back.
        waitUntil(() -> players.size() == 1 && players.get(0).isPlaying());
        // Switching back to text while the preview plays must leave that player in any state other
        // than STARTED.
        click(activity.findViewById(R.id.tv_change_voice_play));
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
    }

    /** Job 32: a domain page shows its name and experts, and follows the domain. */
    @Test
    public void job32_domainPage() {
        login(100, "tok");
        backend.answer("GET", "/v1/expertclassify/get", ok("{\"id\":\"3\",\"name\":\"Tax Law\",\"hasAttention\":0}"));
        backend.answer("GET", "/v1/expertclassifyuser/lists", ok("{\"rows\":[" + EXPERT + "],\"total\":1}"));
        backend.answer("POST", "/v1/attention/add", ok("{}"));
        // The intent's name Law is expected to be replaced by the server's "Tax Law" in the
        // collapsing title.
        ZDClassifyActivity activity = start(ZDClassifyActivity.class, new Intent().putExtra("id", "3").putExtra("name", "Law"));
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Dr Li"));
        // The domain's experts are asked for with classifyid 3.
        assertEquals("3", request("/v1/expertclassifyuser/lists").query.get("classifyid"));
        waitUntil(() -> "Tax Law".contentEquals(((android.support.design.widget.CollapsingToolbarLayout)
                activity.findViewById(R.id.zd_classify_collapsing)).getTitle()));

        View follow = activity.findViewById(R.id.zd_classify_follow);
        // With hasAttention 0 the follow button is shown.
        assertEquals(View.VISIBLE, follow.getVisibility());
        click(follow);
        Backend.Recorded add = request("/v1/attention/add");
        // Following sends type classify and the domain's id.
        assertEquals("classify", add.form.get("type"));
        assertEquals("3", add.form.get("id"));
    }

    /** Job 33: a featured set shows its name, its free badge and its questions. */
    @Test
    public void job33_featuredSet() {
        // Runs without logging in. The free badge is expected to be visible for this set with flag
        // f.
        backend.answer("GET", "/v1/expertfine/get", ok("{\"id\":\"8\",\"name\":\"Best of tax\",\"content\":\"12 answers\",\"flag\":\"f\"}"));
        // Each row holds its question card under question_info.
        backend.answer("GET", "/v1/expertfinequestion/lists", ok("{\"rows\":[{\"id\":\"r1\",\"question_info\":" + QUESTION + "}],\"total\":1}"));
        ZDChoiceActivity activity = start(ZDChoiceActivity.class, new Intent().putExtra("id", "8"));
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Is rent deductible?"));
        // The question list is asked for with fineid 8, the id from the intent.
        assertEquals("8", request("/v1/expertfinequestion/lists").query.get("fineid"));
        waitUntil(() -> "Best of tax".contentEquals(((TextView) activity.findViewById(R.id.zd_choice_tv_title)).getText()));
        assertEquals("12 answers", ((TextView) activity.findViewById(R.id.zd_ch_de_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_free).getVisibility());
    }

    /**
     * %d receives hasFavorite, and the tests pass 0 for not yet favourited. One question plate
     * carries the card, and archive_id a9 is what favouriting sends.
     */
    private static final String SPECIAL = "{\"id\":\"z1\",\"name\":\"Sleep\",\"summary\":\"Sleep better\","
            + "\"archive_id\":\"a9\",\"hasFavorite\":%d,"
            + "\"plate_list\":[{\"plate_type\":\"question\",\"plate_name\":\"Q&A\",\"item_list\":[" + QUESTION + "]}]}";

    /** Job 34: a special shows its head and is added to the favourites. */
    @Test
    public void job34_special() {
        login(100, "tok");
        backend.answer("GET", "/v1/zone/get", ok(String.format(SPECIAL, 0)));
        backend.answer("POST", "/v1/favorite/add", ok("{}"));
        SpecialDetailActivity activity = start(SpecialDetailActivity.class, new Intent().putExtra(SpecialDetailActivity.SPECIALID, "z1"));
        // The head fills in from zone/get, which is asked for with id z1.
        waitUntil(() -> "Sleep".contentEquals(((TextView) activity.findViewById(R.id.title)).getText()));
        assertEquals("z1", request("/v1/zone/get").query.get("id"));
        assertEquals("Sleep better", ((TextView) activity.findViewById(R.id.summary)).getText().toString());
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("Is rent deductible?"));
        // The heart sends archive_id a9, the special's archive and not its id z1, and the success
        // toast follows.
        click(activity.findViewById(R.id.iv_right_love));
        assertEquals("a9", request("/v1/favorite/add").form.get("archive_id"));
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 34: a special whose block list is null still shows its head. */
    @Test
    public void job34_specialWithoutBlocks() {
        // plate_list is null, so only the head can render.
        backend.answer("GET", "/v1/zone/get", ok("{\"id\":\"z1\",\"name\":\"Sleep\",\"summary\":\"Sleep better\",\"archive_id\":\"a9\",\"plate_list\":null}"));
        SpecialDetailActivity activity = start(SpecialDetailActivity.class, new Intent().putExtra(SpecialDetailActivity.SPECIALID, "z1"));
        waitUntil(() -> "Sleep".contentEquals(((TextView) activity.findViewById(R.id.title)).getText()));
        assertEquals("Sleep better", ((TextView) activity.findViewById(R.id.summary)).getText().toString());
    }

    /** Job 33: an expert topic shows the server's name and intro and its experts; 'ask' opens the ask screen. */
    @Test
    public void job33_expertTopic() {
        login(100, "tok");
        backend.answer("GET", "/v1/torch/get", ok("{\"id\":\"t1\",\"name\":\"Tax experts\",\"content\":\"Ask about taxes\"}"));
        // Here question_fee is the string "9.9", unlike the number in EXPERT, and is_expert is
        // "0"; the ask button still shows.
        backend.answer("GET", "/v1/torch_user/lists", ok("{\"rows\":[{\"user_info\":{\"id\":\"7\",\"nickname\":\"Dr Li\","
                + "\"company\":\"Acme\",\"position\":\"CPA\",\"is_expert\":\"0\",\"question_fee\":\"9.9\"}}],\"total\":1}"));
        // The intent's name Tax is expected to give way to the server's name, "Tax experts".
        ExpertTagActivity activity = start(ExpertTagActivity.class, new Intent().putExtra("id", "t1").putExtra("name", "Tax").putExtra("image", ""));
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Dr Li"));
        assertEquals("t1", request("/v1/torch/get").query.get("id"));
        assertEquals("t1", request("/v1/torch_user/lists").query.get("torch_id"));
        waitUntil(() -> "Tax experts".contentEquals(((TextView) activity.findViewById(R.id.tv_title_tag)).getText()));
        assertEquals("Ask about taxes", ((TextView) activity.findViewById(R.id.tv_intro_tag)).getText().toString());
        // Company and position are shown joined with " · ".
        assertTrue(texts(root).contains("Acme · CPA"));

        // The string fee yields the same "9 元提问" label and a float extra of 9.9.
        click(findText(root, "9 元提问"));
        Intent ask = nextStarted(activity);
        assertEquals(MyAskQuestionActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("7", ask.getStringExtra("id"));
        assertEquals(9.9f, ask.getFloatExtra("value", 0), 0.001);
    }

    /** Job 34: the Q&A 'fine' tab lists the specials; a tap opens the special. */
    @Test
    public void job34_specialsList() {
        login(100, "tok");
        // The "fine" tab is the second entry, so it sits at index 1.
        backend.answer("GET", "/v1/sysconfig/get", ok("{\"question_tabs\":[{\"type\":\"latest\",\"name\":\"最新\",\"is_default\":1},"
                + "{\"type\":\"fine\",\"name\":\"专栏\"}]}"));
        backend.answer("GET", "/v1/zone/lists", ok("{\"rows\":[{\"id\":\"z1\",\"name\":\"Sleep\",\"summary\":\"Sleep better\"}],\"total\":1}"));
        QAFragmentV1 qa = openQaTab();
        ((TabLayout) qa.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        SpecialFragment specials = fragment(qa.getChildFragmentManager().getFragments(), SpecialFragment.class);
        View root = specials.getView();
        waitUntil(() -> texts(root).contains("Sleep"));
        assertTrue(texts(root).contains("Sleep better"));
        Backend.Recorded lists = request("/v1/zone/lists");
        // The specials list is asked for with flag qa, starting at page 1.
        assertEquals("qa", lists.query.get("flag"));
        assertEquals("1", lists.query.get("page"));

        // Tapping the row opens the special with its id under SPECIALID.
        click(root.findViewById(R.id.ll_activity_parent));
        Intent detail = nextStarted(qa.getActivity());
        assertEquals(SpecialDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("z1", detail.getStringExtra(SpecialDetailActivity.SPECIALID));
    }

    /** Job 30: after an image upload fails, images picked again are uploaded instead of the screen crashing. */
    @Test
    public void pickImagesAgainAfterFailedUpload() throws Exception {
        login(100, "tok");
        // Storage and camera permissions are granted before the picker popup is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MyAskQuestionActivity activity = start(MyAskQuestionActivity.class, askIntent(0));
        closeDialogs();
        // A temporary file serves as the picked photo and is deleted when the JVM exits.
        File photo = File.createTempFile("photo", ".jpg");
        photo.deleteOnExit();
        // No image3 answer is queued yet, so this first upload fails and the publish-failed toast
        // shows.
        pickImage(activity, activity.findViewById(R.id.add_pic), photo);
        waitUntil(() -> "发布失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        // From here on, image uploads succeed with a path.
        backend.answer("POST", "/v1/upload/image3", ok("{\"path\":\"/images/1.jpg\"}"));
        ViewGroup grid = activity.findViewById(R.id.circle_image_recycler);
        // After the failed pick the grid holds two cells, and the second one is used as the add
        // button.
        waitUntil(() -> grid.getChildCount() == 2);
        pickImage(activity, grid.getChildAt(1), photo);
        // Two upload requests in all are expected: the failed one and the one after picking again.
        waitUntil(() -> backend.requests().stream().filter(r -> r.path.equals("/v1/upload/image3")).count() == 2);
    }

    /** Opens the picker from the add button as the user does and hands back the one chosen photo. */
    private static void pickImage(Activity activity, View add, File photo) {
        // Clicks the add view, then the popup's ll_1 option, which starts the picker for a result.
        click(add);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_1));
        // The picker never runs. Its started intent is taken from the queue and answered directly.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        com.lzy.imagepicker.bean.ImageItem item = new com.lzy.imagepicker.bean.ImageItem();
        item.path = photo.getPath();
        ArrayList<com.lzy.imagepicker.bean.ImageItem> items = new ArrayList<>();
        items.add(item);
        // Answers with result code 1004 and a one-item ImageItem list under extra_result_items.
        shadowOf(activity).receiveResult(started.intent, 1004, new Intent().putExtra("extra_result_items", items));
        // An always-true condition serves as a single settle step after the result is delivered.
        waitUntil(() -> true);
    }

    /** Job 30 rules: text of 10-150 characters and at least one tag, else a toast and nothing is sent. */
    @Test
    public void askRequiresLengthAndTag() {
        login(100, "tok");
        // Both classify fields are emptied, so in the last case the missing tag is the only broken
        // rule.
        MyAskQuestionActivity activity = start(MyAskQuestionActivity.class, askIntent(0)
                .putExtra("classify_ids", "").putExtra("classify_name", ""));
        closeDialogs();
        EditText content = activity.findViewById(R.id.et_content);
        // Each case is a text and the toast it must raise. An empty text raises "请输入问题内容". 9
        // characters, under 10, is too short. 151 'a's, over 150, is too long. The 27-character
        // question passes the length rules but has no tag.
        String[][] cases = {
                {"", "请输入问题内容"},
                {"123456789", "问题内容太短"},
                {new String(new char[151]).replace('\0', 'a'), "问题内容过长"},
                {"How do I file a tax return?", "请至少选择一个标签"}};
        for (String[] c : cases) {
            content.setText(c[0]);
            click(activity.findViewById(R.id.tv_confirm));
            assertTrue(c[0], ShadowToast.showedToast(c[1])); // a late toast of a start-up request may come after it
        }
        waitUntil(() -> true);
        // None of the four cases may reach the sensitive-word check.
        assertNull(backend.last("/v1/sensitive/check"));
    }

    /** Job 30 rules: sensitive words are listed and stop the question; a free question goes through the wallet channel. */
    @Test
    public void askSensitiveWordsAndFreeQuestion() {
        login(100, "tok");
        // The check refuses with code 1 and lists the offending words, foo and bar, under
        // wordGroup.
        backend.answer("POST", "/v1/sensitive/check", "{\"code\":1,\"msg\":\"\",\"data\":{\"wordGroup\":[\"foo\",\"bar\"]}}");
        MyAskQuestionActivity activity = start(MyAskQuestionActivity.class, askIntent(0));
        closeDialogs();
        ((EditText) activity.findViewById(R.id.et_content)).setText("How do I file a tax return?");
        click(activity.findViewById(R.id.tv_confirm));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String warning = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The warning must list both words, and no question may be created.
        assertTrue(warning, warning.contains("内容包含敏感信息") && warning.contains("foo") && warning.contains("bar"));
        assertNull(backend.last("/v1/expertquestion/add"));

        // Now the check passes, and creating the question returns the app's own channel,
        // mindcherish.
        backend.answer("POST", "/v1/sensitive/check", ok("{}"));
        backend.answer("POST", "/v1/expertquestion/add", ok("{\"channel\":\"mindcherish\",\"id\":\"q9\"}"));
        // The warning dialog is dismissed before confirming again.
        closeDialogs();
        click(activity.findViewById(R.id.tv_confirm));
        // With fee 0 the question is created right away on that channel, with no pay lookup and no
        // payment page.
        assertEquals("mindcherish", request("/v1/expertquestion/add").form.get("channel"));
        assertNull(backend.last("/v1/user/pay"));
        waitUntil(() -> "提问成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 30 rules: a paid question is only checked with the server when Ping++ reports success; a refused order shows msg. */
    @Test
    public void paidAskOutcomes() {
        login(100, "tok");
        backend.answer("POST", "/v1/sensitive/check", ok("{}"));
        backend.answer("GET", "/v1/user/pay", ok("{\"wallet\":{\"wallet_balance\":1},\"coupon\":{\"rows\":[]}}"));
        backend.answer("POST", "/v1/expertquestion/add", ok("{\"channel\":\"wx\",\"id\":\"ch_1\"}"));
        // charge/check is answered so the success path can finish.
        backend.answer("GET", "/v1/charge/check", ok("{}"));
        MyAskQuestionActivity activity = start(MyAskQuestionActivity.class, askIntent(9.9f));
        closeDialogs();
        ((EditText) activity.findViewById(R.id.et_content)).setText("How do I file a tax return?");
        click(activity.findViewById(R.id.tv_confirm));
        // This time the dialog's other button is used, and the add request must carry channel
        // alipay.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.alipay_dialog_sure) != null);
        // Kept so the second attempt's dialog can be told apart from this one.
        Dialog payDialog = ShadowDialog.getLatestDialog();
        click(payDialog.findViewById(R.id.alipay_dialog_sure));
        assertEquals("alipay", request("/v1/expertquestion/add").form.get("channel"));
        // The next payment page reports success, so the screen must check the charge by the id
        // that add returned, ch_1.
        Pingpp.setNextResult("success");
        pay(activity);
        assertEquals("ch_1", request("/v1/charge/check").query.get("charge_id"));
        waitUntil(() -> "提问成功".equals(ShadowToast.getTextOfLatestToast()));
        // Robolectric keeps started activities in one queue for the app, so draining it here
        // leaves only what the second screen starts for the check at the end.
        while (nextStarted(activity) != null) {
            // the screens opened so far, the Ping++ page among them
        }

        // The second add is refused with code 5 and msg "余额不足".
        backend.answer("POST", "/v1/expertquestion/add", "{\"code\":5,\"msg\":\"余额不足\",\"data\":null}");
        MyAskQuestionActivity again = start(MyAskQuestionActivity.class, askIntent(9.9f));
        closeDialogs();
        ((EditText) again.findViewById(R.id.et_content)).setText("How do I file a tax return?");
        click(again.findViewById(R.id.tv_confirm));
        // Waits for a payment dialog other than the first one, opened by the new screen.
        waitUntil(() -> ShadowDialog.getLatestDialog() != payDialog && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.wxpay_dialog_sure) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wxpay_dialog_sure));
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal's msg is shown, no Ping++ page may be among the activities started.
        for (Intent started; (started = nextStarted(again)) != null; ) {
            assertTrue(!PaymentActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    /** Job 31 rules: 50-3000 counted characters (line breaks not counted), and a refused answer shows msg. */
    @Test
    public void answerLengthAndRefusal() {
        login(100, "tok");
        backend.answer("GET", "/v1/expertquestion/get", ok("{\"id\":\"55\",\"title\":\"Is rent deductible?\"}"));
        backend.answer("POST", "/v1/expertanswer/add", "{\"code\":3,\"msg\":\"已回答过\",\"data\":null}");
        ZDAnswerTextActivity activity = start(ZDAnswerTextActivity.class, new Intent()
                .putExtra(ZDAnswerTextActivity.SELECT_TYPE, ZDAnswerTextActivity.EXPERT).putExtra("qid", "55"));
        EditText editor = activity.findViewById(R.id.zd_answer_text_content2);
        // Each line is 24 'a' characters.
        String line = new String(new char[24]).replace('\0', 'a');
        // 24 + 24 + 1 = 49 counted characters, since the two line breaks don't count. That is one
        // under the 50 minimum.
        editor.setText(line + "\n\n" + line + "b");
        click(activity.findViewById(R.id.zd_answer_send));
        assertEquals("回答内容太短", ShadowToast.getTextOfLatestToast());
        // 3001 characters, one over the 3000 maximum.
        editor.setText(new String(new char[3001]).replace('\0', 'a'));
        click(activity.findViewById(R.id.zd_answer_send));
        assertEquals("回答内容过长", ShadowToast.getTextOfLatestToast());
        // Neither rejected text may reach the server.
        assertNull(backend.last("/v1/expertanswer/add"));

        // 24 + 24 + 2 = 50 counted characters, exactly the minimum, so this text is accepted.
        editor.setText(line + "\n" + line + "bb");
        click(activity.findViewById(R.id.zd_answer_send));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // Each line becomes its own <p> paragraph, and the line break itself is dropped.
        assertEquals("<p>" + line + "</p><p>" + line + "bb</p>", request("/v1/expertanswer/add").form.get("content"));
        // The refusal's msg is shown as a toast, and the screen stays open.
        waitUntil(() -> "已回答过".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
    }

    /** Without a domain entry in the config the Q&A tab shows only the fixed tabs, hides '+' and drops saved tabs. */
    @Test
    public void qaTabsWithoutDomains() {
        login(100, "tok");
        // A saved domain tab that has to be dropped.
        SpUtils.put("WENDA_LIST_TABS3", "[{\"id\":\"3\",\"name\":\"Law\"}]");
        // The config has no classify entry, so there are no domains to add.
        backend.answer("GET", "/v1/sysconfig/get", ok("{\"question_tabs\":[{\"type\":\"latest\",\"name\":\"最新\"},"
                + "{\"type\":\"expert\",\"name\":\"答主\"}]}"));
        QAFragmentV1 qa = openQaTab();
        assertEquals("最新\n答主\n", texts(qa.getView().findViewById(R.id.tab_layout)));
        assertEquals(View.GONE, qa.getView().findViewById(R.id.tv_choose).getVisibility());
        // The fallback "x" differs from the expected empty string, so the assertion needs the
        // empty value to have been stored.
        assertEquals("", SpUtils.get("WENDA_LIST_TABS3", "x"));
        // Without a classify entry the domain list is never asked for.
        assertNull(backend.last("/v1/expertclassify/lists"));
    }

    /** The [L] guards: a guest who likes a question, follows a domain or favourites a special is sent to sign in. */
    @Test
    public void guestsAreSentToSignIn() {
        // No login here, so every guarded action below runs as a guest.
        backend.answer("GET", "/v1/expertclassify/get", ok("{\"id\":\"3\",\"name\":\"Tax Law\",\"hasAttention\":0}"));
        ZDClassifyActivity domain = start(ZDClassifyActivity.class, new Intent().putExtra("id", "3"));
        // The follow button shows only after the domain has loaded.
        waitUntil(() -> domain.findViewById(R.id.zd_classify_follow).getVisibility() == View.VISIBLE);
        click(domain.findViewById(R.id.zd_classify_follow));
        assertEquals(SignActivityV1.class.getName(), nextStarted(domain).getComponent().getClassName());

        backend.answer("GET", "/v1/zone/get", ok(String.format(SPECIAL, 0)));
        SpecialDetailActivity special = start(SpecialDetailActivity.class, new Intent().putExtra(SpecialDetailActivity.SPECIALID, "z1"));
        waitUntil(() -> "Sleep".contentEquals(((TextView) special.findViewById(R.id.title)).getText()));
        click(special.findViewById(R.id.iv_right_love));
        assertEquals(SignActivityV1.class.getName(), nextStarted(special).getComponent().getClassName());
        // After a settle step, neither the follow nor the favourite request may have been sent.
        waitUntil(() -> true);
        assertNull(backend.last("/v1/attention/add"));
        assertNull(backend.last("/v1/favorite/add"));
    }

    /** Runs the Ping++ page the activity opened and hands its result back. */
    private static void pay(Activity activity) {
        // Waits until the activity has started something for a result, then takes it from the
        // queue.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // It must be the Ping++ page with Pingpp.REQUEST_CODE_PAYMENT, or the result below would
        // go to the wrong handler.
        assertEquals(PaymentActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Pingpp.REQUEST_CODE_PAYMENT, started.requestCode);
        // The page is built from the same intent and only created, and that is when its result is
        // read; it is never resumed or shown.
        PaymentActivity page = org.robolectric.Robolectric.buildActivity(PaymentActivity.class, started.intent).create().get();
        // The page's result code and intent go back under the original intent, as onActivityResult
        // would receive them.
        shadowOf(activity).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitUntil(() -> true);
    }

    private static void closeDialogs() {
        // Dismisses only the latest dialog, if there is one, so older dialogs stay open; the wait
        // after it is a settle step.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        waitUntil(() -> true);
    }

    /** The visible view under root whose text is exactly the given one. */
    private static View findText(View root, String text) {
        // A hidden subtree is skipped whole, so INVISIBLE or GONE views and everything under them
        // never match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of the CharSequence, so styled text with the same
        // characters also matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Searches depth first with children in index order and returns the first match; null
            // means no visible exact match, which job28 polls against.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
