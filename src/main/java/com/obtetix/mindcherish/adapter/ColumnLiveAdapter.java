/*
 * Picks a holder for each search or live-list item from the item's arctype key. getViewType gives
 * course, collection and live their own codes and folds prelive and living into the text code.
 * OnCreateViewHolder turns those codes into holders and builds an EmptyHolder for any other code.
 * setType only matters for items with no readable arctype.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.ClassesHolder;
import com.obtetix.mindcherish.adapter.holder.ColumnCollectionHolder;
import com.obtetix.mindcherish.adapter.holder.EmptyHolder;
import com.obtetix.mindcherish.adapter.holder.LiveHolder;
import com.obtetix.mindcherish.adapter.holder.TXTHolder;
import com.obtetix.mindcherish.fragment.column.ClassesFragment;

import net.minidev.json.JSONObject;

public class ColumnLiveAdapter extends RecyclerArrayAdapter<Object> {
    private static final int TAG_COURSE = 0;
    private static final int TAG_COLLECTIOS = 1;
    private static final int TAG_LIVE = 2;
    public static final int TAG_LIVING_LIST = 3;
    public static final int TAG_TXT = 4;
    /**
     * Set through setType and 0 by default. Only TAG_LIVING_LIST changes the fallback in
     * getViewType.
     */
    private int type;

    public ColumnLiveAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TAG_COURSE:
                return new ClassesHolder(parent, ClassesFragment.TYPE_ALL_SEARCH, null, "");
            case TAG_COLLECTIOS:
                return new ColumnCollectionHolder(parent, "TYPE_COLLLECTION_SEARCH", "");
            case TAG_LIVE:
                return new LiveHolder(parent, "LIVE_LIST", "");
            case TAG_TXT:
                return new TXTHolder(parent);
            default:
                return new EmptyHolder(parent);
        }
    }

    @Override
    public int getViewType(int position) {
        int result = -1;
        try {
            // Items that are not JSONObject maps make the cast throw, which the catch below handles like
            // a missing arctype.
            String arctype = ((JSONObject) getItem(position)).getAsString("arctype");
            // without an arctype the item falls back to the adapter's type
            if (arctype == null || arctype.length() == 0) {
                // In a live list such items become live rows. Elsewhere, -1 leads
                // OnCreateViewHolder to an EmptyHolder.
                return type == TAG_LIVING_LIST ? TAG_LIVE : -1;
            }
            switch (arctype) {
                case "course":
                    result = TAG_COURSE;
                    break;
                case "collection":
                    result = TAG_COLLECTIOS;
                    break;
                case "live":
                    result = TAG_LIVE;
                    break;
                case "prelive":
                    result = TAG_LIVING_LIST;
                    break;
                case "living":
                    result = TAG_TXT;
                    break;
            }
        } catch (Exception e) {
            return type == TAG_LIVING_LIST ? TAG_LIVE : -1;
        }

        // For example, prelive sets result to 3, which this switch returns as 4, so both prelive
        // and living get a TXTHolder. An unknown arctype keeps -1 and gets an EmptyHolder.
        switch (result) {
            case TAG_COURSE:
                return TAG_COURSE;
            case TAG_COLLECTIOS:
                return TAG_COLLECTIOS;
            case TAG_LIVE:
                return TAG_LIVE;
            case TAG_LIVING_LIST:
            case TAG_TXT:
                return TAG_TXT;
            default:
                return result;
        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
