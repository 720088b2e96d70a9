/*
 * Binds one area-code entry to a row showing its Chinese name and "+"-prefixed code, coloring the
 * name to mark the selected entry.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.data.AreaCodeData;

public class AreaCodeHolder extends BaseViewHolder<AreaCodeData> {
    private TextView tvName;
    private TextView tvValue;
    public AreaCodeHolder(ViewGroup parent) {
        super(parent, R.layout.view_area_code);
        tvName = $(R.id.area_code_name);
        tvValue = $(R.id.area_code_value);
    }

    @Override
    public void setData(final AreaCodeData data) {
        super.setData(data);
        tvName.setText(data.getName_cn());
        // For example code 86 shows as "+86".
        tvValue.setText("+" + data.getCode());
        // Both branches set the color because holders are reused, so a stale Primary color would
        // otherwise remain on an unselected row.
        if (data.isSelect()) {
            tvName.setTextColor(getContext().getResources().getColor(R.color.Primary));
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.Black));
        }
    }
}
