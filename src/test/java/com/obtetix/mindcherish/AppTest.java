/*
 * Shared base for the Robolectric tests. Before each test it starts a Backend, points the app's
 * saved DEV server setting and the running application at that backend's URL, and routes
 * plain-HTTP traffic through it as a proxy. After each test it clears the proxy and stops the
 * backend. Tests drive screens with start, click and waitUntil, which advance the main looper so
 * network callbacks posted back to the main thread actually run. They read screens with texts,
 * withText and inRow, and follow screen changes through Robolectric's queue of started intents,
 * which nextStarted consumes.
 */
package com.obtetix.mindcherish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.bean.data.LoginUserData;
import com.obtetix.mindcherish.constant.Constants;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Base of the app's tests: the backend stand-in on this machine, the app's server setting and the JVM's
 * HTTP proxy pointed at it, and the waits that let the app's requests (xUtils, OkGo) come back to the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * A new one is started for each test and stopped after it, so answers and recorded requests
     * belong to one test only.
     */
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // The DEV environment and its URL are written both to saved preferences and to the running
        // application, so requests built after this point go to the backend.
        SpUtils.put(Constants.MINDCHERISH_VERTION_STATE, Constants.MINDCHERISH_VERTION_STATE_DEV);
        SpUtils.put(Constants.MINDCHERISH_VERTION_STATE_DEV_URL, backend.url());
        MindApplication.getInstance().changeEven(Constants.MINDCHERISH_VERTION_STATE_DEV, backend.url());
        // outside hosts that the code names over plain HTTP (the live room's documents) are reached through the stand-in
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The port is read from the backend's own URL, so whichever port it bound is the one used.
        System.setProperty("http.proxyPort", String.valueOf(URI.create(backend.url()).getPort()));
    }

    @After
    public void stopBackend() {
        // The proxy properties are cleared so that a later test does not send traffic to a backend
        // that has already stopped.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        backend.stop();
    }

    /** The app's answer envelope around a data object or array. */
    protected static String ok(String data) {
        // For example, ok("{}") gives {"code":0,"msg":"","data":{}}. The data is inserted as-is,
        // so it must already be valid JSON; error answers are written out by hand with a non-zero
        // code.
        return "{\"code\":0,\"msg\":\"\",\"data\":" + data + "}";
    }

    /** Signs in as the given user, as MindApplication.login does after a successful sign-in. */
    protected static void login(int userId, String token) {
        LoginUserData data = new LoginUserData();
        data.setUser_id(userId);
        data.setUser_token(token);
        // The expiry is in seconds, set 86400 s (one day) after now, so the sign-in stays current
        // for the whole test.
        data.setExpire_time(System.currentTimeMillis() / 1000 + 86400);
        MindApplication.getInstance().login(data);
    }

    /** Runs the main looper (and its clock) until the condition holds, for up to thirty seconds (a slow machine under load). */
    protected static void waitUntil(BooleanSupplier condition) {
        // 30_000_000_000 ns is 30 s, measured on the real clock, not the looper's.
        long end = System.nanoTime() + 30_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each pass moves the main looper's clock on by 50 ms, firing delayed messages due in
            // that span. It then sleeps 20 ms of real time so background threads can post their
            // results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever was posted alongside the work that satisfied the condition;
        // with an already-true condition, this single drain is all that happens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the backend stand-in has seen a request for the path, and gives it. */
    protected Backend.Recorded request(String path) {
        // last is called again after the wait because the lambda's result is not kept. It gives
        // the most recent request for the path, so a later request replaces an earlier one.
        waitUntil(() -> backend.last(path) != null);
        return backend.last(path);
    }

    /** Starts the activity as Android does, through created, started and resumed. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // setup takes the activity through create, start, post-create, resume and visible, so its
        // views exist and are attached when this returns.
        return controller.setup().get();
    }

    /** The next activity that the given one started, or null. */
    protected static Intent nextStarted(Activity activity) {
        // This removes the intent from the queue, so a second call gives the next intent or null;
        // peekNextStartedActivity looks without removing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Clicks as a user does: the app drops a click that comes within 800 ms of the last one
     * (DoubleClickUtils), and xUtils' @Event one within 300 ms, which a test's clicks always would,
     * so those windows are reset first.
     */
    protected static void click(View view) {
        try {
            // Both fields are static, hence the null receiver. If either field is missing, the
            // test fails here with an AssertionError instead of having its click silently dropped.
            Field last = DoubleClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
            Field event = Class.forName("org.xutils.view.EventListenerManager$DynamicHandler").getDeclaredField("lastClickTime");
            event.setAccessible(true);
            event.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        // idle runs only what is already due; work that is delayed or waiting on the network needs
        // waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible text under the view, in order, one per line. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    /**
     * Depth-first, in child order; a hidden view hides its whole subtree, so text inside a GONE or
     * INVISIBLE container is never collected. For example, two visible texts "A" then "B" give
     * "A\nB\n".
     */
    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** The view with this id in the list row that shows the text. */
    protected static View inRow(View root, String text, int id) {
        // Walks up from the matching text view and tries findViewById at each ancestor. The first
        // ancestor holding the id wins, so when many rows share the id, the nearest enclosing row
        // is found before the whole list.
        View view = withText(root, text);
        assertNotNull("no row showing " + text, view);
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
            View found = view.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no view in the row of " + text);
    }

    /**
     * Gives the first visible TextView, depth-first, whose whole text equals the string. A partial
     * match does not count, and null means no such view is shown.
     */
    protected static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The screen, selectType and id are all compared as exact strings, so a route that differs
     * only in its prefix fails.
     */
    protected static void assertWeb(Intent intent, String selectType, String id) {
        assertNotNull("no screen started", intent);
        assertEquals(WebDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(selectType, intent.getStringExtra("selectType"));
        assertEquals(id, intent.getStringExtra("id"));
    }
}
