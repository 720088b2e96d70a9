/*
 * Holder for bill rows that inflates the empty-view layout; setData only hands the row to the base
 * class, so none of the text views is filled.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.rows.BillRows;

/**
 * 交易明细
 */
public class WalletListHolder extends BaseViewHolder<BillRows> {
    private TextView tvValue;
    private TextView tvTime;
    private TextView tvMsg;
    private TextView tvCharge;

    public WalletListHolder(ViewGroup parent) {
        super(parent, R.layout.layout_empty_view);
    }

    @Override
    public void setData(BillRows data) {
        super.setData(data);
    }
}
