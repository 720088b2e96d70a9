/*
 * Extends BaseFragmentPagerAdapter but answers count, items and titles from its own references to
 * the list and titles passed to the constructor. setData swaps only this class's list and notifies
 * the pager. The list the base class uses for item ids and position maps stays the one given at
 * construction.
 */
package com.obtetix.mindcherish.activity.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MainTabPagerAdapter extends BaseFragmentPagerAdapter {

    private ArrayList<Fragment> mFragment;
    private Context mContext;
    private String[] titles;

    public MainTabPagerAdapter(FragmentManager fm, Context context, ArrayList<Fragment> mFragments, String[] mTitles) {
        super(fm, context, mFragments, mTitles);
        mContext = context;
        mFragment = mFragments;
        titles = mTitles;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages.
        if (mFragment != null && mFragment.size() > 0) {
            return mFragment.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions beyond the titles array get a null title.
        if (position >= titles.length) {
            return null;
        }
        return titles[position];
    }

    public void setData(ArrayList<Fragment> mFragments) {
        mFragment = mFragments;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Intentionally empty: pages are kept instead of being destroyed
    }
}
