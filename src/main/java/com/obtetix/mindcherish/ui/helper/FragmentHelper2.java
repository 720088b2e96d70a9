/*
 * Switches one container between fragments keyed by an integer position, creating each fragment
 * only once and then hiding and showing it. Each fragment is tagged with the prefix plus its
 * position. This lets showFragment find it in the FragmentManager, including after the manager has
 * restored fragments. The operator supplies creation, the container id, an optional veto and
 * transaction setup. currentFragment and currentItem remember what is visible.
 */
package com.obtetix.mindcherish.ui.helper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * 同一容器里按位置切换子页面：已建的页面隐藏后复用，没建过的由 SimpleFragmentOperator.makeFragment 创建
 */
public class FragmentHelper2 {

    private static final String TAG_PREFIX = "FragmentHelper2:";

    private FragmentManager fragmentManager;
    private SimpleFragmentOperator operator;
    private Fragment currentFragment;
    private int currentItem = -1;

    public FragmentHelper2(FragmentManager fragmentManager, SimpleFragmentOperator operator) {
        this.fragmentManager = fragmentManager;
        this.operator = operator;
    }

    public void showFragment(int showItem) {
        // Asking again for the position already shown does nothing and skips the veto.
        if (showItem == currentItem && currentFragment != null) {
            return;
        }
        if (!operator.whenShowNotSameFragment(showItem)) {
            return;
        }
        // For example, position 2 gives the tag "FragmentHelper2:2".
        String tag = TAG_PREFIX + showItem;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        boolean isNew = fragment == null;
        if (isNew) {
            fragment = operator.makeFragment(showItem);
            // If no fragment can be made, nothing is committed and the current page stays.
            if (fragment == null) {
                return;
            }
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        operator.beginTransaction(transaction);
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        } else {
            // With no current fragment, e.g. after the activity is recreated, restored fragments
            // with this prefix may still be visible. So all of them except the target are hidden.
            List<Fragment> restored = fragmentManager.getFragments();
            if (restored != null) {
                for (Fragment f : restored) {
                    if (f != null && f != fragment && f.getTag() != null && f.getTag().startsWith(TAG_PREFIX)) {
                        transaction.hide(f);
                    }
                }
            }
        }
        if (isNew) {
            transaction.add(operator.getFragmentContainerId(), fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // Committing allows state loss, so a switch after the state is saved still goes through
        // but may not survive restoration.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
        currentItem = showItem;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public static abstract class SimpleFragmentOperator {

        /**
         * 提交前可设置切换动画等
         */
        public void beginTransaction(FragmentTransaction transaction) {
        }

        public abstract Fragment makeFragment(int showItem);

        /**
         * 切换到另一位置前调用，返回 false 时不切换
         */
        public boolean whenShowNotSameFragment(int showItem) {
            return true;
        }

        public abstract int getFragmentContainerId();
    }
}
