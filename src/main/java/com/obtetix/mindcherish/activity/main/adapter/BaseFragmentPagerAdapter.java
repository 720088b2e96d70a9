/*
 * Keeps a mutable list of fragments behind a FragmentPagerAdapter, so pages can be added,
 * inserted, removed or replaced at run time. Each fragment's hashCode serves as its item id. Two
 * SparseArrays map that id to the fragment's position: one as it was before a change and one as it
 * is after. Every mutator edits the list (and the titles where it does so), detaches any outgoing
 * fragment through the FragmentManager, then calls notifyItemChanged. During that call
 * getItemPosition compares the two maps, so only pages whose position changed are rebuilt.
 */
package com.obtetix.mindcherish.activity.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private FragmentManager mFragmentManager;
    private String[] titles;
    /**
     * Keys are item ids (fragment hash codes) and values are positions stored as strings; the
     * first map holds positions from before the latest change, the second holds positions after
     * it.
     */
    private SparseArray<String> mFragmentPositionMap, mFragmentPositionMapAfterUpdate;

    public BaseFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, String[] mTitle) {
        super(fm);
        mFragmentList = fragments;
        mFragmentManager = fm;
        mFragmentList = fragments;
        titles = mTitle;
        mFragmentPositionMap = new SparseArray<>();
        mFragmentPositionMapAfterUpdate = new SparseArray<>();
        // Both maps start out identical, so a getItemPosition pass before any change reports every
        // page as unchanged.
        setFragmentPositionMap();
        setFragmentPositionMapForUpdate();
    }

    /**
     * The after-map is refreshed first because notifyDataSetChanged makes the ViewPager call
     * getItemPosition, which needs the new positions while the old map still holds the previous
     * ones; the old map is updated only afterwards, so the next change is compared against the
     * current state.
     */
    private void notifyItemChanged() {
        setFragmentPositionMapForUpdate();
        notifyDataSetChanged();
        setFragmentPositionMap();
    }

    private void removeFragmentInternal(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.remove(fragment);
        // commitNow runs the removal synchronously, so the fragment has left the FragmentManager
        // before notifyItemChanged runs.
        transaction.commitNow();
    }

    private void setFragmentPositionMap() {
        mFragmentPositionMap.clear();
        for (int i = 0; i < mFragmentList.size(); i++) {
            Long aLong = getItemId(i);
            mFragmentPositionMap.put(aLong.intValue(), String.valueOf(i));
        }
    }

    private void setFragmentPositionMapForUpdate() {
        mFragmentPositionMapAfterUpdate.clear();
        for (int i = 0; i < mFragmentList.size(); i++) {
            Long aLong = getItemId(i);
            mFragmentPositionMapAfterUpdate.put(aLong.intValue(), String.valueOf(i));
        }
    }

    /**
     * Add fragment
     */
    public void addFragment(Fragment fragment) {
        mFragmentList.add(fragment);
        notifyItemChanged();
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Get fragments
     */
    public List<Fragment> getFragments() {
        return mFragmentList;
    }

    /**
     * Get fragment on given position
     */
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    /**
     * Get item id
     *
     * @param position position
     */
    @Override
    public long getItemId(int position) {
        // The hashCode gives each instance its own id, so FragmentPagerAdapter tags a new or
        // replacing fragment differently from the one it displaces instead of reusing the old one
        // from the FragmentManager.
        return mFragmentList.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // Example: the list A,B,C with B removed gives old map A→0,B→1,C→2 and new map A→0,C→1; A
        // gets UNCHANGED, B is missing from the new map and gets NONE, and C moved from 2 to 1, so
        // it gets NONE and is re-created at its new place.
        int objectId = object.hashCode();
        String update = mFragmentPositionMapAfterUpdate.get(objectId);
        if (update == null) {
            return POSITION_NONE;
        }
        int size = mFragmentPositionMap.size();
        int oldId;
        for (int i = 0; i < size; i++) {
            oldId = mFragmentPositionMap.keyAt(i);
            if (oldId == objectId) {
                String s = mFragmentPositionMap.get(oldId);
                if (update.equals(s)) {
                    return POSITION_UNCHANGED;
                } else {
                    return POSITION_NONE;
                }
            }
        }
        // An id present after the update but absent from the old map, such as a just-added
        // fragment, is reported as unchanged.
        return POSITION_UNCHANGED;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of titles, such as a page appended by addFragment, get a null
        // title.
        return position < titles.length ? titles[position] : null;
    }

    private void insertTitle(int position) {
        if (titles == null || position < 0 || position >= titles.length) return;
        String[] newTitles = new String[titles.length + 1];
        // The new array keeps a null slot at position, so the inserted page has no title; a
        // position equal to the current length is rejected by the guard above, leaving titles as
        // they are.
        System.arraycopy(titles, 0, newTitles, 0, position);
        System.arraycopy(titles, position, newTitles, position + 1, titles.length - position);
        titles = newTitles;
    }

    private void removeTitle(int position) {
        if (titles == null || position < 0 || position >= titles.length) return;
        String[] newTitles = new String[titles.length - 1];
        System.arraycopy(titles, 0, newTitles, 0, position);
        System.arraycopy(titles, position + 1, newTitles, position, titles.length - position - 1);
        titles = newTitles;
    }

    /**
     * Insert another fragment
     *
     * @param position insert position
     */
    public void insertFragment(int position, Fragment fragment) {
        mFragmentList.add(position, fragment);
        insertTitle(position);
        notifyItemChanged();
    }

    /**
     * Remove fragment
     *
     * @param fragment Fragment to remove
     */
    public void removeFragment(Fragment fragment) {
        // indexOf is taken before removal; a fragment that is not in the list gives -1, which
        // removeTitle ignores.
        int index = mFragmentList.indexOf(fragment);
        mFragmentList.remove(fragment);
        removeTitle(index);
        removeFragmentInternal(fragment);
        notifyItemChanged();
    }

    /**
     * Replace fragment
     *
     * @param oldFragment old fragment
     * @param newFragment new fragment
     */
    public void replaceFragment(Fragment oldFragment, Fragment newFragment) {
        int index = mFragmentList.indexOf(oldFragment);
        // An oldFragment that is not in the list leaves everything untouched; titles keep their
        // places because the slot is reused.
        if (index == -1) return;
        removeFragmentInternal(oldFragment);
        mFragmentList.set(index, newFragment);
        notifyItemChanged();
    }

    /**
     * Remove fragment
     *
     * @param position position
     */
    public void removeFragment(int position) {
        Fragment fragment = mFragmentList.get(position);
        removeTitle(mFragmentList.indexOf(fragment));
        mFragmentList.remove(fragment);
        removeFragmentInternal(fragment);
        notifyItemChanged();
    }

    /**
     * Replace fragment
     *
     * @param position position
     * @param fragment Fragment
     */
    public void replaceFragment(int position, Fragment fragment) {
        Fragment removeFragment = mFragmentList.get(position);
        removeFragmentInternal(removeFragment);
        mFragmentList.set(position, fragment);
        notifyItemChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Intentionally empty: pages are kept instead of being destroyed
    }
}
