/*
 * Base for home-tab tests. startHome launches MainActivity and returns the HomeFragment's view;
 * home() finds that fragment; tab(cls) waits until a page of that class exists among its children
 * and returns it. main is set only by startHome, so home() and tab() must come after it.
 */
package com.obtetix.mindcherish;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.home.HomeFragment;

import org.junit.Before;

/** Base of the home tab's tests: MainActivity on its home tab, and the pages of that tab. */
public abstract class HomeTest extends AppTest {

    protected MainActivity main;

    protected HomeFragment home() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home fragment");
    }

    protected <T extends Fragment> T tab(Class<T> cls) {
        // A pager page appears among the child fragments only once it has been created, so the
        // search runs after the wait.
        waitUntil(() -> home().getChildFragmentManager().getFragments().stream().anyMatch(cls::isInstance));
        for (Fragment f : home().getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError();
    }

    /** The config as the server gives it (here without home tabs, so the default ones show). */
    @Before
    public void answerConfig() {
        // Runs before every test body, so a test that answers this path again overrides it.
        backend.answer("GET", "/v1/sysconfig/get", ok("{}"));
    }

    protected View startHome() {
        main = start(MainActivity.class, new Intent());
        return home().getView();
    }
}
