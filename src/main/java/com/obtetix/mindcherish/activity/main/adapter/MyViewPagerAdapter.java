/*
 * Hands the FragmentManager, context and fragment list straight to BaseFragmentPagerAdapter and
 * adds no behaviour of its own.
 */
package com.obtetix.mindcherish.activity.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * BaseFragmentPagerAdapter without page titles.
 */
public class MyViewPagerAdapter extends BaseFragmentPagerAdapter {

    public MyViewPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm, context, fragments, null);
    }
}
