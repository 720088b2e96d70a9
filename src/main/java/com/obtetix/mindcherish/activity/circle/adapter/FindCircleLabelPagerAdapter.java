/*
 * Supplies one fragment per circle label for a tabbed pager, using the label id as the fragment's
 * argument and the label name as the tab title. The type passed at construction chooses between
 * the discover-page fragment and the plain recommendation list. The four-argument constructor also
 * carries dynamicJson through to the discover fragment.
 */
package com.obtetix.mindcherish.activity.circle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.obtetix.mindcherish.activity.circle.bean.FindCircleLabelBean;
import com.obtetix.mindcherish.activity.circle.fragment.FindCircleHotRecomdListFragment;
import com.obtetix.mindcherish.activity.my.fragment.HotCircleRecomdListFragment;

import java.util.List;

/**
 * 发现圈——标签栏标签
 */
public class FindCircleLabelPagerAdapter extends FragmentStatePagerAdapter {

    private List<FindCircleLabelBean.DataBean.RowsBean> rowsLabelList;
    private String dynamicJson;
    /**
     * Both constructors overwrite this default, so getItem needs a non-null type; a null one would
     * fail at the equals call.
     */
    private String type = "";

    public FindCircleLabelPagerAdapter(FragmentManager fm, List<FindCircleLabelBean.DataBean.RowsBean> labelInfo, String type) {
        super(fm);

        rowsLabelList = labelInfo;
        this.type = type;
    }

    /**
     * The three-argument form leaves dynamicJson null.
     */
    public FindCircleLabelPagerAdapter(FragmentManager fm, List<FindCircleLabelBean.DataBean.RowsBean> labelInfo, String dynamicJson, String type) {
        super(fm);

        rowsLabelList = labelInfo;
        this.dynamicJson = dynamicJson;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null label list still yields one page, built with an empty label id and a default
        // title; an empty list yields no pages.
        return rowsLabelList == null ? 1 : rowsLabelList.size();
    }

    /**
     * A missing label or id gives an empty label id, so every counted page has its fragment.
     * "FIND_CIRCLE" selects the discover-page fragment, which also receives dynamicJson. Any
     * other type gets the plain recommendation list.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment mFragment = null;

        String labelId = "";
        if (rowsLabelList != null && rowsLabelList.size() > 0) {
            if (rowsLabelList.get(position) != null) {
                if (rowsLabelList.get(position).getId() != null) {
                    labelId = rowsLabelList.get(position).getId();
                }
            }
        }

        if (type.equals("FIND_CIRCLE")) {
            mFragment = FindCircleHotRecomdListFragment.newInstance(labelId, dynamicJson);
        } else {
            mFragment = HotCircleRecomdListFragment.newInstance(labelId);
        }

        return mFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {


        String title = "";
        // A null or empty name falls back to PagerAdapter's default title, which is null.
        if (rowsLabelList != null && rowsLabelList.size() > 0) {
            title = rowsLabelList.get(position).getName();
        }
        if (!TextUtils.isEmpty(title)) {
            return title;
        }

        return super.getPageTitle(position);
    }
}
