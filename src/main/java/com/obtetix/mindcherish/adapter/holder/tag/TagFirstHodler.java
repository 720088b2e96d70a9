/*
 * Builds a first-level tag item as a plain TextView created in code: full width, 54dp tall,
 * centered, 14sp. Binding colors it from the row's selection flag, with a white background and
 * primary text when selected and a light gray background with dark text otherwise. Both colors are
 * set on every bind, so a recycled view does not keep the previous row's look.
 */
package com.obtetix.mindcherish.adapter.holder.tag;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;
import com.obtetix.mindcherish.util.DPUtils;

/**
 * 一级标签：选中（isSelect 为 "select"）时白底主色字，否则灰底
 */
public class TagFirstHodler extends BaseViewHolder<ClassifyRows> {
    private TextView tvName;

    public TagFirstHodler(ViewGroup parent) {
        super(new TextView(parent.getContext()));
        tvName = (TextView) itemView;
        tvName.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DPUtils.dip2px(parent.getContext(), 54)));
        tvName.setGravity(Gravity.CENTER);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    @Override
    public void setData(ClassifyRows data) {
        super.setData(data);
        tvName.setText(data.getName());
        // Comparing with the constant first means a null isSelect counts as unselected.
        boolean selected = "select".equals(data.getIsSelect());
        tvName.setBackgroundColor(getContext().getResources().getColor(selected ? R.color.White : R.color._f5f6f8));
        tvName.setTextColor(getContext().getResources().getColor(selected ? R.color.Primary : R.color._323232));
    }
}
