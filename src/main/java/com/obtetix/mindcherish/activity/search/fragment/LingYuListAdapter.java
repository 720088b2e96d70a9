/*
 * Shows each row's name and, on a tap that is not a fast double click, opens ZDClassifyActivity
 * with that row's id and name. The list is kept by reference from the constructor and has no
 * setter, so the rows shown are whatever the caller's list holds.
 */
package com.obtetix.mindcherish.activity.search.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ZDClassifyActivity;
import com.obtetix.mindcherish.util.DoubleClickUtils;

import java.util.List;

/**
 * 搜索结果里的领域列表：点一行打开该领域页
 */
public class LingYuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LingYuSearchBean.DataBean.RowsBean> mList;
    private Context mContext;

    public LingYuListAdapter(Context context, List<LingYuSearchBean.DataBean.RowsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_lingyu_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds only for positions inside the list. Otherwise the recycled holder is left as it
        // was.
        if (holder instanceof ContentViewHolder && mList != null && mList.size() > position) {
            final LingYuSearchBean.DataBean.RowsBean rows = mList.get(position);
            // A null row or null name shows as an empty line rather than failing.
            String name = "";
            if (rows != null && rows.getName() != null) {
                name = rows.getName();
            }
            ((ContentViewHolder) holder).tvName.setText(name);
            final String finalName = name;
            // The listener is replaced on every bind, so a recycled row always opens its current
            // item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that DoubleClickUtils reports as fast repeats are dropped, and rows
                    // without an id never open a page.
                    if (!DoubleClickUtils.isFastDoubleClick() && rows != null && rows.getId() != null) {
                        ZDClassifyActivity.startActivity(rows.getId(), finalName, mContext);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, matching the bind check.
        return mList != null ? mList.size() : 0;
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name_lingyu);
        }
    }
}
