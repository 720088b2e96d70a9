/*
 * Supplies titles, backgrounds and optional icon URLs to a vertical tab layout, one tab per entry
 * in the titles array. Every tab shares the same selector background, text size and pair of ARGB
 * text colors, and has no icon resource and no badge; icon URLs come only from the map given to
 * the three-argument constructor.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;

import com.obtetix.mindcherish.R;

import java.util.HashMap;
import java.util.Map;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class HomeClassifyLeftTabAdapter implements TabAdapter {
    private String[] mTitles;
    private Context mContext;
    private HashMap<String, String> hashMap;

    public HomeClassifyLeftTabAdapter(Context context, String[] titles) {
        this.mContext = context;
        this.mTitles = titles;
    }

    public HomeClassifyLeftTabAdapter(Context context, String[] titles, HashMap<String, String> hashMap) {
        this.mContext = context;
        this.mTitles = titles;
        this.hashMap = hashMap;
    }

    @Override
    public int getCount() {
        // The tab count comes only from the titles, so the map may hold fewer entries than there
        // are tabs.
        return mTitles.length;
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return new ITabView.TabIcon.Builder()
                .build();
    }

    @Override
    public int getBackground(int position) {
        return R.drawable.tab_selector;
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        return new ITabView.TabTitle.Builder()
                .setContent(mTitles[position])
                .setTextSize(14)
                .setTextColor(0xFFFFA42F, 0xFF4F5364)
                .build();
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }

    @Override
    public String getIconUrl(int position) {
        // Scans the map for a key whose integer value equals position, e.g. key "2" gives tab 2
        // its value; each key must parse as a decimal integer or Integer.valueOf throws, and no
        // match returns null.
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (Integer.valueOf(key) == position) {
                return value;
            }
        }
        return null;
    }
}
