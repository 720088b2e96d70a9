/*
 * Lists ZhiKaRows items, optionally capping the visible count at five; each of the two
 * constructors sets one of the two options and leaves the other at its default.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.ZhiKaHolder;
import com.obtetix.mindcherish.bean.rows.ZhiKaRows;

public class ZhiKaAdapter extends RecyclerArrayAdapter<ZhiKaRows> {
    /**
     * Only the first constructor sets this; the second leaves it false, so no cap applies.
     */
    Boolean isCountFixed = false;
    /**
     * Only the second constructor sets this, and it is passed to every holder created.
     */
    int is_to_ask = 0;

    public ZhiKaAdapter(Context context,Boolean isCountFixed) {
        super(context);
        this.isCountFixed = isCountFixed;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZhiKaHolder(parent, is_to_ask);
    }

    /**
     * When fixed, the count is capped at 5, and follows the data when there are fewer
     * rows.
     */
    @Override
    public int getCount() {
        // For example, 8 rows give 5 and 3 rows give 3; rows beyond five remain in the data.
        return isCountFixed?Math.min(5, super.getCount()):super.getCount();
    }

    public ZhiKaAdapter(Context context, int is_to_ask) {
        super(context);
        this.is_to_ask = is_to_ask;
    }
}
