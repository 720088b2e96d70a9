/*
 * Drives the app from the launcher to its main screen in a single test and prints what it finds
 * there. It answers the start-up config request and agrees to the consent dialog if one shows. It
 * then follows the intent each screen starts until a MainActivity is running. It prints that
 * screen's visible view tree, then taps each bottom tab and prints the fragment that is visible
 * afterwards. Starting screens, waiting and clicking come from AppTest, whose backend is already
 * running when this test begins.
 */
package com.obtetix.mindcherish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtetix.mindcherish.activity.SplashActivity;
import com.obtetix.mindcherish.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app as Android does, from the launcher SplashActivity (consent agreed as a user
 * would), through WelcomeActivity to MainActivity, against the backend stand-in on this machine, and
 * prints what the reached screen shows, then taps each bottom tab and prints the fragment it shows. Run by name (README); the normal test run leaves it out.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // The splash screen requests the system config as it starts, so the answer is registered
        // first; an empty data object is enough for the request to complete.
        backend.answer("GET", "/v1/sysconfig/get", ok("{}"));
        Activity activity = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // This is null when no dialog was shown, so the consent step is skipped rather than
        // failing.
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            System.out.println("Consent: " + texts(consent.getWindow().getDecorView()).replace('\n', ' '));
            consent.findViewById(R.id.submit_security).performClick();
        }
        // Each pass waits for the current screen either to finish or to start another. A screen
        // that finishes without starting one ends the run with a named AssertionError instead of
        // being waited on again.
        while (!(activity instanceof MainActivity)) {
            final Activity current = activity;
            waitUntil(() -> current.isFinishing() || org.robolectric.Shadows.shadowOf(current).peekNextStartedActivity() != null);
            // The wait above only peeks, which leaves the intent queued; nextStarted then takes it
            // off the queue.
            Intent next = nextStarted(current);
            if (next == null) {
                throw new AssertionError(current.getClass().getSimpleName() + " finished without starting a screen");
            }
            System.out.println("-> " + next.getComponent().getClassName());
            // The class is loaded by the name in the intent's component, so whichever screen the
            // app chose is built with that intent's own extras.
            activity = start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
        }
        // An always-true condition skips the wait loop and only drains the main looper once,
        // running work the main screen has already posted.
        waitUntil(() -> true);
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
        // the bottom tabs, as a user taps them: each shows its fragment
        for (int tab : new int[]{R.id.rb_qa, R.id.rb_circle, R.id.rb_classroom, R.id.rb_my, R.id.rb_home}) {
            click(activity.findViewById(tab));
            waitUntil(() -> true);
            // Every attached fragment is checked, and only the visible one is printed, so each tap
            // reports the fragment it brought forward.
            for (Fragment fragment : ((MainActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    System.out.println("Tab " + activity.getResources().getResourceEntryName(tab) + " -> " + fragment.getClass().getName());
                }
            }
        }
    }

    /**
     * Prints one line per visible view, indented two spaces per level of depth, with its id name
     * and any text. A view that is not VISIBLE is skipped together with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app's own resource package, are named; other ids,
        // such as generated ones, print with no name.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
