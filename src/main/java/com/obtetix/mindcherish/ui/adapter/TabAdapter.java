/*
 * Pages a fixed list of fragments, returning each by position with a title taken from the matching
 * index of a parallel title array.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TabAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragment;
    private String[] titles;


    public TabAdapter(FragmentManager fm, ArrayList<Fragment> mFragments, String[] mTitles) {
        super(fm);
        this.mFragment = mFragments;
        titles = mTitles;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so no page is requested.
        if (mFragment != null && mFragment.size() > 0) {
            return mFragment.size();
        }
        return 0 ;
    }


    //得到每个item
    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array needs at least as many entries as there are fragments, or this index
        // throws.
        return titles[position];
    }
}
