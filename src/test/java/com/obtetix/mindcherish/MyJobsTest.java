/*
 * Drives the 'my' tab's purchase, gift, wallet, top-up and withdrawal screens under Robolectric
 * against the backend, whose answers are queued per method and path before the app asks. Each test
 * logs in, queues canned JSON bodies built by the small string helpers, starts an activity, then
 * checks two things: the requests the backend recorded (query, form, headers) and the text, tabs,
 * dialogs and toasts the app shows. Re-answering a path mid-test changes what later requests get,
 * which the paging and reload tests use to give different pages different replies. The
 * request-counting helpers read the backend's recorded list in order, so page sequences can be
 * compared whole.
 */
package com.obtetix.mindcherish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.activity.MyWalletActivity;
import com.obtetix.mindcherish.activity.SettingActivity;
import com.obtetix.mindcherish.bean.MyInfoBean;
import com.obtetix.mindcherish.bean.data.MyInfoData;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.ui.my.buy.BuyActivity;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;


import backend.Backend;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Section H: the 'my' tab's screens (jobs 45-54) against the backend stand-in.
 */
public class MyJobsTest extends AppTest {

    /** /v1/ustate/payment and /v1/ustate/creation: the eight counters in the app's order, with the given totals. */
    private static String counts(String... nameTotal) {
        // Takes alternating name and total arguments, so counts("qa_get", "2", "gift", "1") builds
        // [{"name":"qa_get","total":2},{"name":"gift","total":1}] and wraps it with ok. An odd
        // number of arguments throws ArrayIndexOutOfBoundsException when it reads the last total.
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < nameTotal.length; i += 2) {
            // A comma goes only before the second and later objects, and the total is appended
            // without quotes so it parses as a JSON number.
            sb.append(i > 0 ? "," : "").append("{\"name\":\"").append(nameTotal[i]).append("\",\"total\":").append(nameTotal[i + 1]).append('}');
        }
        return ok(sb.append(']').toString());
    }

    /**
     * Only wallet_balance and profit_fee vary; the other money fields are fixed at "0". The tests
     * read profit_fee as the withdrawable amount, so wallet("5", "100") shows 100.00 on the
     * take-out page while the balance stays 5.
     */
    private static String wallet(String balance, String profit) {
        return ok("{\"wallet_balance\":\"" + balance + "\",\"total_income\":\"0\",\"total_profit\":\"0\",\"profit_fee\":\""
                + profit + "\",\"frozen_fee\":\"0\"}");
    }

    /** The signed-in user's record as MainActivity caches it from /v1/user/get (db MyInfoData). */
    private static void cacheUser(String wxOpenid) throws Exception {
        // Parses the same body /v1/user/get would return through the app's own MyGson and saves
        // its data object into MySingleDB. Screens that read the cached user then find it there,
        // and an empty openid gives a user the WeChat checks treat as unbound.
        MyInfoBean bean = new MyGson().Gson(ok(user(wxOpenid)), MyInfoBean.class);
        MySingleDB.getDb().saveOrUpdate(bean.getData());
    }

    private static String user(String wxOpenid) {
        // The openid is inserted between quotes without escaping, so it must not itself contain a
        // quote or the body stops being valid JSON.
        return "{\"id\":\"7\",\"tel\":\"13800138000\",\"wx_openid\":\"" + wxOpenid + "\",\"is_identity\":\"1\",\"userstat\":{\"id\":\"7\"}}";
    }


    /**
     * Fails the test right here when no dialog was shown, instead of a later NullPointerException
     * on findViewById.
     */
    private static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    // Job 45: my purchases, the tabs with a count and the bought questions of the first.
    @Test
    public void myPurchases() {
        login(7, "tok7");
        // Only qa_get and course have non-zero totals, so only their tabs are expected and the
        // zero-count gift tab must be absent; the first tab's bought questions load from the list
        // path answered next.
        backend.answer("GET", "/v1/ustate/payment", counts("qa_get", "2", "circle", "0", "dynamic", "0", "live", "0",
                "course", "3", "collection", "0", "activity", "0", "gift", "0"));
        backend.answer("GET", "/v1/expertvisiter/lists", ok("{\"total\":1,\"rows\":[{\"id\":\"5\",\"question_id\":\"9\","
                + "\"question_info\":{\"id\":\"9\",\"title\":\"How to sleep well\",\"questioner\":{\"nickname\":\"Ann\"}}}]}"));
        BuyActivity activity = start(BuyActivity.class, new Intent());
        // The bought-question list must be filtered by the logged-in user 7 and by status 1.
        Backend.Recorded list = request("/v1/expertvisiter/lists");
        assertEquals("7", list.query.get("visiter_userid"));
        assertEquals("1", list.query.get("status"));
        // Rows arrive asynchronously, so the test waits for the title before reading the window
        // text once for the tab checks.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("How to sleep well"));
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("问答") && shown.contains("课程"));
        assertFalse(shown, shown.contains("礼包"));
    }

    // Job 45: a server that counts only some kinds of purchases gets one tab for each of them.
    @Test
    public void myPurchasesWithFewCounters() {
        login(7, "tok7");
        // Only two counters are named, so there must be exactly two tabs. Gift is one of them, so
        // its exchange code list is answered with an empty page as well.
        backend.answer("GET", "/v1/ustate/payment", counts("qa_get", "2", "gift", "1"));
        backend.answer("GET", "/v1/expertvisiter/lists", questions(0, 1));
        backend.answer("GET", "/v1/exchange_code/lists", ok("{\"total\":0,\"rows\":[]}"));
        BuyActivity activity = start(BuyActivity.class, new Intent());
        TabLayout tabs = activity.findViewById(R.id.tab_layout_buy);
        // Tabs are built only after the counter response is handled, so wait for the first one
        // before counting.
        waitUntil(() -> tabs.getTabCount() > 0);
        assertEquals(2, tabs.getTabCount());
        String shown = texts(tabs);
        assertTrue(shown, shown.contains("问答") && shown.contains("礼包"));
    }

    // Job 45: a later page of bought questions that fails keeps the questions shown, and the
    // next scroll asks for that page again.
    @Test
    public void myPurchasesKeepRowsWhenMoreFail() {
        login(7, "tok7");
        // The list body from questions always reports a total of 20 while holding 10 rows, so
        // reaching the end of the list asks for another page.
        backend.answer("GET", "/v1/ustate/payment", counts("qa_get", "12"));
        backend.answer("GET", "/v1/expertvisiter/lists", questions(0, 10));
        BuyActivity activity = start(BuyActivity.class, new Intent());
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("Question 0"));
        RecyclerView list = activity.findViewById(R.id.irc);
        // From here the list path answers with code 1, which the app turns into a toast of the
        // server's msg.
        backend.answer("GET", "/v1/expertvisiter/lists", "{\"code\":1,\"msg\":\"Server busy\",\"data\":null}");
        // Scrolling far past the end triggers the load of page 2.
        list.scrollBy(0, 100000);
        waitUntil(() -> ShadowToast.showedToast("Server busy"));
        // The failed page must not clear the ten rows already shown.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Question 9"));

        backend.answer("GET", "/v1/expertvisiter/lists", questions(10, 2));
        // Scrolling back up and down again triggers the load once more.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        waitUntil(() -> questionPages().size() > 2);
        // The sequence 1, 2, 2 shows that the failed page 2 is asked for again rather than being
        // counted as loaded and skipped to 3.
        assertEquals(List.of("1", "2", "2"), questionPages());
    }

    /** /v1/expertvisiter/lists: n bought questions from "Question from" on. */
    private static String questions(int from, int n) {
        // Ids, question ids and titles all equal the row index, so questions(10, 2) gives rows
        // titled Question 10 and Question 11; total stays 20 whatever n is.
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + n; i++) {
            rows.append(i > from ? "," : "").append("{\"id\":\"").append(i).append("\",\"question_id\":\"").append(i)
                    .append("\",\"question_info\":{\"id\":\"").append(i).append("\",\"title\":\"Question ").append(i).append("\"}}");
        }
        return ok("{\"total\":20,\"rows\":[" + rows + "]}");
    }

    /**
     * Keeps request order, so the result is the page parameter of each bought-question request in
     * the order the app sent them.
     */
    private List<String> questionPages() {
        return backend.requests().stream().filter(r -> r.path.equals("/v1/expertvisiter/lists"))
                .map(r -> r.query.get("page")).collect(Collectors.toList());
    }

    // Job 46: a bought gift course given to a friend by phone.
    @Test
    public void giftCourseByPhone() {
        login(7, "tok7");
        // Gift is the only non-zero counter, so the gift tab is the only one and its exchange code
        // list loads.
        backend.answer("GET", "/v1/ustate/payment", counts("qa_get", "0", "circle", "0", "dynamic", "0", "live", "0",
                "course", "0", "collection", "0", "activity", "0", "gift", "1"));
        backend.answer("GET", "/v1/exchange_code/lists", ok("{\"total\":1,\"rows\":[{\"exchange_code\":\"EX42\","
                + "\"exchange_status\":\"0\",\"expire_at\":\"2099-01-01 00:00:00\",\"archive_info\":{\"title\":\"Calm course\","
                + "\"arctype\":\"course\",\"content\":{\"id\":\"3\"},\"user_info\":{\"nickname\":\"Bo\",\"username\":\"bo1\"}}}]}"));
        backend.answer("POST", "/v1/exchange_code/transfer", ok("{}"));
        BuyActivity activity = start(BuyActivity.class, new Intent());
        // The bought gift list is filtered by payer_userid, the logged-in user 7.
        assertEquals("7", request("/v1/exchange_code/lists").query.get("payer_userid"));
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("Calm course"));
        // The give-by-phone button opens a dialog. Its sure button posts the transfer with the
        // row's exchange code and the typed number as transfer_tel.
        click(activity.findViewById(R.id.tv_givephone));
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13800138000");
        click(dialog.findViewById(R.id.tv_sure_button));
        Backend.Recorded transfer = request("/v1/exchange_code/transfer");
        assertEquals("POST", transfer.method);
        assertEquals("EX42", transfer.form.get("exchange_code"));
        assertEquals("13800138000", transfer.form.get("transfer_tel"));
    }

    // Job 46: the 'received' button of the gift tab puts the received gifts in place of the bought ones.
    @Test
    public void giftTabShowsReceivedInPlaceOfBought() {
        login(7, "tok7");
        backend.answer("GET", "/v1/ustate/payment", counts("qa_get", "0", "circle", "0", "dynamic", "0", "live", "0",
                "course", "0", "collection", "0", "activity", "0", "gift", "1"));
        backend.answer("GET", "/v1/exchange_code/lists", gift("Calm course"));
        BuyActivity activity = start(BuyActivity.class, new Intent());
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Calm course"));
        // Re-answered before the click with a different title, so the test can tell which list is
        // on screen.
        backend.answer("GET", "/v1/exchange_code/lists", gift("Gift from Ann"));
        click(activity.findViewById(R.id.tv_rec));
        // The received list is asked for by transfer_userid, where the bought list used
        // payer_userid.
        waitUntil(() -> backend.requests().stream().anyMatch(r -> r.path.equals("/v1/exchange_code/lists")
                && "7".equals(r.query.get("transfer_userid"))));
        waitUntil(() -> texts(root).contains("Gift from Ann"));
        // The bought row must be gone, so the received rows replace the list rather than being
        // added to it.
        assertFalse(texts(root).contains("Calm course"));
    }

    /**
     * A one-row exchange code list with a fixed code; archive_info carries only the title, so rows
     * without content or user_info must still render.
     */
    private static String gift(String title) {
        return ok("{\"total\":1,\"rows\":[{\"exchange_code\":\"EX45\",\"exchange_status\":\"0\","
                + "\"expire_at\":\"2099-01-01 00:00:00\",\"archive_info\":{\"title\":\"" + title + "\"}}]}");
    }

    // Job 46 rules: a phone under 11 digits is refused; 'use myself' redeems; a refused redeem shows the server's msg.
    @Test
    public void giftRules() {
        login(7, "tok7");
        backend.answer("GET", "/v1/ustate/payment", counts("qa_get", "0", "circle", "0", "dynamic", "0", "live", "0",
                "course", "0", "collection", "0", "activity", "0", "gift", "1"));
        backend.answer("GET", "/v1/exchange_code/lists", ok("{\"total\":1,\"rows\":[{\"exchange_code\":\"EX43\","
                + "\"exchange_status\":\"0\",\"expire_at\":\"2099-01-01 00:00:00\",\"archive_info\":{\"title\":\"Calm course\"}}]}"));
        // Every redeem gets code 5 with a msg, so the test can check that the server's msg reaches
        // the user.
        backend.answer("POST", "/v1/exchange_code/exchange", "{\"code\":5,\"msg\":\"Code already used\",\"data\":{}}");
        BuyActivity activity = start(BuyActivity.class, new Intent());
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("Calm course"));
        click(activity.findViewById(R.id.tv_givephone));
        Dialog phone = latestDialog();
        ((EditText) phone.findViewById(R.id.et_phone)).setText("1380013");
        click(phone.findViewById(R.id.tv_sure_button));
        assertEquals("错误的手机号", ShadowToast.getTextOfLatestToast());

        // 'use myself' opens a confirm dialog; confirming posts the exchange with the row's code.
        click(activity.findViewById(R.id.tv_useself));
        click(latestDialog().findViewById(R.id.tv_sure_button));
        assertEquals("EX43", request("/v1/exchange_code/exchange").form.get("exchange_code"));
        // The refusal text shows in a newly shown dialog, not in a toast.
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Code already used"));
        // The refused short number earlier must not have sent any transfer.
        assertNull(backend.last("/v1/exchange_code/transfer"));
    }

    // Job 46: the gift list opened by its link reloads its first page on each return to the
    // screen, in place of the rows shown.
    @Test
    public void giftListReloadsOnReturn() throws Exception {
        login(7, "tok7");
        String gifts = ok("{\"total\":1,\"rows\":[{\"exchange_code\":\"EX44\",\"exchange_status\":\"0\","
                + "\"expire_at\":\"2099-01-01 00:00:00\",\"archive_info\":{\"title\":\"Calm course\"}}]}");
        // A code 2 answer with empty data serves as the end of the list, so paging stops after it.
        String noMore = "{\"code\":2,\"msg\":\"\",\"data\":{}}";
        backend.answer("GET", "/v1/exchange_code/lists", gifts);
        Activity from = start(Activity.class, new Intent());
        // Opens the gift list the way its link does: parseUrl starts it from a plain activity, and
        // the started intent is then built with a controller so the test can pause and resume it.
        UrlUtils.parseUrl(from, "/user/gift");
        ActivityController<ListDetailActivity> list = Robolectric.buildActivity(ListDetailActivity.class, nextStarted(from)).setup();
        View root = list.get().getWindow().getDecorView();
        // the first page is asked for twice on opening (once shown, once resumed); the next has no more
        awaitGiftRequests(2);
        // Swapped only once two requests are recorded, so the two first-page requests get the row
        // and the request after them gets the end of the list.
        backend.answer("GET", "/v1/exchange_code/lists", noMore);
        waitUntil(() -> texts(root).contains("Calm course") && giftRequests() >= 3);
        // Gives any extra requests or duplicate rows time to appear before the count is taken.
        settle();

        long before = giftRequests();
        backend.answer("GET", "/v1/exchange_code/lists", gifts);
        // Pause then resume stands for a return to the screen, which must ask for page 1 again.
        list.pause().resume();
        awaitGiftRequests(before + 1);
        backend.answer("GET", "/v1/exchange_code/lists", noMore);
        // shown once refreshed (the next page is then asked for), or twice if added to the rows
        waitUntil(() -> giftRequests() >= before + 2 || shown(root, "Calm course") > 1);
        settle();
        // The first request after the return must be for page 1, and the title must appear exactly
        // once, so the reload replaced the rows.
        assertEquals("1", backend.requests().stream().filter(r -> r.path.equals("/v1/exchange_code/lists"))
                .skip(before).findFirst().get().query.get("page"));
        assertEquals(1, shown(root, "Calm course"));
    }

    private static int shown(View root, String text) {
        // Splitting with limit -1 keeps trailing empty pieces, so the count of pieces minus one is
        // the number of occurrences. For example, a text that appears twice gives three pieces and
        // a count of 2, and a text that is absent gives one piece and a count of 0. The text is
        // used as a regex.
        return texts(root).split(text, -1).length - 1;
    }

    private long giftRequests() {
        // Counts every exchange code list request so far, whatever page or filter it carried.
        return backend.requests().stream().filter(r -> r.path.equals("/v1/exchange_code/lists")).count();
    }

    /** Waits for the gift list's n-th request without running the main thread, so its answer is not taken yet. */
    private void awaitGiftRequests(long n) throws InterruptedException {
        // Polls every 20 ms for up to 30 seconds; it only sleeps and never runs the main thread.
        long end = System.nanoTime() + 30_000_000_000L;
        while (giftRequests() < n) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Lets the app run for half a second, for what should not happen. */
    private static void settle() {
        // The condition turns true only after 500 ms, so waitUntil keeps the app running that
        // long; nothing is asserted.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    // Job 50: the wallet shows the balances and the coupon count.
    @Test
    public void walletAndCoupons() {
        login(7, "tok7");
        backend.answer("GET", "/v1/user/wallet", wallet("12.5", "8"));
        backend.answer("GET", "/v1/coupon_code/count", ok("{\"can_use\":\"3\"}"));
        MyWalletActivity activity = start(MyWalletActivity.class, new Intent().putExtra("tag", "wallet"));
        // Waits for the coupon count request to be recorded before checking the text.
        request("/v1/coupon_code/count");
        // The balance string 12.5 must be shown with two decimals as 12.50.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("你有3张优惠券未使用")
                && texts(activity.getWindow().getDecorView()).contains("12.50"));
        // The wallet request carries the login token given to login in the X-User-Token header.
        assertEquals("tok7", backend.last("/v1/user/wallet").header("X-User-Token"));
    }

    // Job 51: a top-up of 100 by WeChat sends the charge to Ping++; paid, the app checks the charge.
    @Test
    public void topUpWallet() throws Exception {
        login(7, "tok7");
        backend.answer("GET", "/v1/user/wallet", wallet("20", "0"));
        // The charge body is handed on to the payment page; its id ch_1 is what the app later
        // sends to the charge check.
        backend.answer("POST", "/v1/recharge/add", ok("{\"id\":\"ch_1\",\"channel\":\"wx\",\"amount\":10000}"));
        backend.answer("GET", "/v1/charge/check", ok("{}"));
        MyWalletActivity activity = start(MyWalletActivity.class, new Intent().putExtra("tag", "recharge").putExtra("isSkip", true));
        ((EditText) activity.findViewById(R.id.recharge_edit)).setText("100");
        click(activity.findViewById(R.id.recharge_text));
        Backend.Recorded add = request("/v1/recharge/add");
        // The typed 100 is sent as the fee 100.0, with channel wx.
        assertEquals("100.0", add.form.get("fee"));
        assertEquals("wx", add.form.get("channel"));
        // Sets what the payment page returns; it must be set before pay runs that page.
        Pingpp.setNextResult("success");
        pay(activity);
        assertEquals("ch_1", request("/v1/charge/check").query.get("charge_id"));
        waitUntil(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));
        // A paid and checked top-up shows a success toast and closes the screen.
        assertTrue(activity.isFinishing());
    }

    /** Runs the Ping++ page the activity started and hands its result back. */
    private static void pay(Activity activity) {
        // Waits for the activity to start something for a result and checks that it is
        // PaymentActivity. It then runs that page with the same intent and hands its result code
        // and intent back to the waiting activity, as a return from it would.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), started.intent.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, started.intent).setup().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        // A condition that is already true gives the app a turn to handle the result before the
        // caller asserts.
        waitUntil(() -> true);
    }

    // Job 51 rules: 10-20000 only, a lone "." is no amount; an unpaid (default) or cancelled payment leaves the balance and checks nothing.
    @Test
    public void topUpRules() throws Exception {
        login(7, "tok7");
        backend.answer("GET", "/v1/user/wallet", wallet("20", "0"));
        backend.answer("POST", "/v1/recharge/add", ok("{\"id\":\"ch_2\"}"));
        MyWalletActivity activity = start(MyWalletActivity.class, new Intent().putExtra("tag", "recharge").putExtra("isSkip", true));
        EditText fee = activity.findViewById(R.id.recharge_edit);
        // 9 is under the minimum of 10 and 20001 over the maximum of 20000; each is refused with
        // its own toast.
        fee.setText("9");
        click(activity.findViewById(R.id.recharge_text));
        assertEquals("单次充值不能少于10元", ShadowToast.getTextOfLatestToast());
        fee.setText("20001");
        click(activity.findViewById(R.id.recharge_text));
        assertEquals("单次充值不能超过20000元", ShadowToast.getTextOfLatestToast());
        // A lone dot is no amount, so no recharge request may follow it.
        fee.setText(".");
        click(activity.findViewById(R.id.recharge_text));
        waitUntil(() -> true);
        assertNull(backend.last("/v1/recharge/add"));

        // 10 is accepted. With no result set, the payment page returns unpaid and a failure toast
        // shows.
        fee.setText("10");
        click(activity.findViewById(R.id.recharge_text));
        request("/v1/recharge/add");
        pay(activity);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // 20000 is accepted at the top of the range; wait for the second recharge request before
        // paying.
        fee.setText("20000");
        click(activity.findViewById(R.id.recharge_text));
        waitUntil(() -> backend.requests().stream().filter(r -> r.path.equals("/v1/recharge/add")).count() == 2);
        Pingpp.setNextResult("cancel");
        pay(activity);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // Neither the unpaid nor the cancelled payment checks a charge or closes the screen, and
        // the shown balance stays at 20.00.
        assertNull(backend.last("/v1/charge/check"));
        assertFalse(activity.isFinishing());
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("当前余额 20.00 元"));
    }

    // Job 52: withdraw from the wallet, WeChat bound: the user is checked, then the fee is sent.
    @Test
    public void withdrawEarnings() throws Exception {
        login(7, "tok7");
        // The cached user has an openid, so the take-out click finds a WeChat-bound user.
        cacheUser("wx7");
        backend.answer("GET", "/v1/user/wallet", wallet("5", "100"));
        backend.answer("POST", "/v1/settlement/add", ok("{}"));
        MyWalletActivity activity = start(MyWalletActivity.class, new Intent().putExtra("tag", "wallet"));
        request("/v1/user/wallet");
        click(activity.findViewById(R.id.wallet_takeout));
        // Take-out views are looked up again on each poll, since they exist and show only once the
        // page opens.
        waitUntil(() -> activity.findViewById(R.id.takeout_edit) != null && activity.findViewById(R.id.takeout_edit).isShown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.takeout_has_bind).getVisibility());
        // The withdrawable amount is profit_fee 100, not the balance of 5.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("可提现余额 ￥ 100.00"));
        ((EditText) activity.findViewById(R.id.takeout_edit)).setText("30");
        click(activity.findViewById(R.id.takeout_sure));
        // The typed 30 is sent as the fee 30.0.
        assertEquals("30.0", request("/v1/settlement/add").form.get("fee"));
        waitUntil(() -> "提现申请已提交，请耐心等待提现结果".equals(ShadowToast.getTextOfLatestToast()));
    }

    // Job 52: with no user cached yet, the take-out click fetches the user and opens the take-out page.
    @Test
    public void withdrawFetchesUserWhenNoneCached() throws Exception {
        login(7, "tok7");
        // Deleting all cached MyInfoData rows leaves no user, so the click must fetch one.
        MySingleDB.getDb().delete(MyInfoData.class);
        backend.answer("GET", "/v1/user/wallet", wallet("5", "100"));
        backend.answer("GET", "/v1/user/get", ok(user("wx7")));
        MyWalletActivity activity = start(MyWalletActivity.class, new Intent().putExtra("tag", "wallet"));
        request("/v1/user/wallet");
        click(activity.findViewById(R.id.wallet_takeout));
        assertEquals("index", request("/v1/user/get").query.get("mode"));
        waitUntil(() -> activity.findViewById(R.id.takeout_edit) != null && activity.findViewById(R.id.takeout_edit).isShown());
    }

    // Job 52 rules: no WeChat bound asks to bind it (to settings 'takeout'); the amount must be >= 10 and <= earnings.
    @Test
    public void withdrawNeedsWeChatAndEarnings() throws Exception {
        login(7, "tok7");
        // Both the cached user and the fetched one have an empty openid, so the click ends at the
        // bind prompt.
        cacheUser("");
        backend.answer("GET", "/v1/user/wallet", wallet("5", "20"));
        backend.answer("GET", "/v1/user/get", ok(user("")));
        MyWalletActivity activity = start(MyWalletActivity.class, new Intent().putExtra("tag", "wallet"));
        request("/v1/user/wallet");
        click(activity.findViewById(R.id.wallet_takeout));
        assertEquals("index", request("/v1/user/get").query.get("mode"));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("请先绑定微信"));
        // Confirming opens SettingActivity with type takeout.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent next = nextStarted(activity);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("takeout", next.getStringExtra("type"));

        // Now the fetch returns a bound user, so the same click opens the take-out page.
        backend.answer("GET", "/v1/user/get", ok(user("wx7")));
        click(activity.findViewById(R.id.wallet_takeout));
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("可提现余额 ￥ 20.00"));
        EditText fee = activity.findViewById(R.id.takeout_edit);
        // 5 is under the 10 minimum.
        fee.setText("5");
        click(activity.findViewById(R.id.takeout_sure));
        assertEquals("提现金额不能少于10元", ShadowToast.getTextOfLatestToast());
        // 25 is over the earnings of 20; it is refused with a dialog and no settlement is posted.
        fee.setText("25");
        click(activity.findViewById(R.id.takeout_sure));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(backend.last("/v1/settlement/add"));
    }
}
