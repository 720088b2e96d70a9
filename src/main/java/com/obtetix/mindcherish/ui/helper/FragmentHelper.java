/*
 * Runs a single add or replace of a fragment in a container, each committed at once in its own
 * transaction.
 */
package com.obtetix.mindcherish.ui.helper;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 在容器里添加或替换子页面
 */
public class FragmentHelper {

    public FragmentHelper(Activity activity) {
    }

    public void add(int containerId, Fragment fragment, FragmentManager fragmentManager, String tag) {
        // Committing allows state loss, so calls made after the state is saved do not throw, but
        // the change may not be restored. add stacks on top of any fragment already in the
        // container; replace removes those fragments first.
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    public void replace(int containerId, Fragment fragment, FragmentManager fragmentManager, String tag) {
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }
}
