/*
 * Shows bill rows in a list, building one WalletListHolder per created view with no type
 * switching.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.WalletListHolder;
import com.obtetix.mindcherish.bean.rows.BillRows;

public class WalletListAdapter extends RecyclerArrayAdapter<BillRows>{

    public WalletListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because this adapter never overrides getViewType, so all rows share
        // one type.
        return new WalletListHolder(parent);
    }
}
