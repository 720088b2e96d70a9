/*
 * Feeds fragments from a list to a FragmentStatePagerAdapter and titles its tabs. The first four
 * positions use fixed string resources, and any later position reads the titles array shifted down
 * by four. setFragmentData swaps in a new list and titles array and then notifies the pager.
 */
package com.obtetix.mindcherish.activity.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.obtetix.mindcherish.R;

import java.util.List;

public class MainInfoPageFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private Context mContext;
    private String[] titles;

    public MainInfoPageFragmentAdapter(FragmentManager fm, Context context, List<Fragment> mFragments, String[] mTitle) {
        super(fm);
        this.mContext = context;
        this.fragments = mFragments;
        this.titles = mTitle;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return mContext.getResources().getString(R.string.myattention);
            case 1:
                return mContext.getResources().getString(R.string.recommend);
            case 2:
                return mContext.getResources().getString(R.string.myarticle);
                case 3:
                return mContext.getResources().getString(R.string.fast_news);
                 default:
                // Example: with six fragments the loop runs i = 0..1, so position 5 returns
                // titles[1]; a position with no matching i falls through to an empty title.
                for (int i=0;i<fragments.size()-4;i++){
                         if (i==position-4)
                             return titles[i];
                }
                return "";
        }

    }

    /**
     * getItemPosition keeps its default, so pages that are already created are not rebuilt; only
     * the count and the titles refresh.
     */
    public void setFragmentData(List<Fragment> mFragments, String[] mTitle) {
        this.fragments = mFragments;
        this.titles = mTitle;
        notifyDataSetChanged();
    }

    /**
     * The empty body keeps off-screen fragments in the FragmentManager and skips saving their
     * state.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
