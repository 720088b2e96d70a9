/*
 * Feeds an expandable RecyclerView with pinned headers, listing fast-news items grouped under
 * string titles. The base adapter's mIndexMap translates each flat adapter position into a group
 * index into mDataList and, for child rows, a child index. View type 0 marks group titles. Title
 * rows show the group's parent string, and child rows show the item's time as hours and minutes.
 * switchExpand flips a group's expanded flag and redraws the whole list.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.home.HomeFastNewsBean;
import com.obtetix.mindcherish.ui.custom.expand.ExpandGroupItemEntity;
import com.obtetix.mindcherish.ui.custom.expand.RecyclerExpandBaseAdapter;
import com.obtetix.mindcherish.util.NormalUtils;

public class PatrolGroupAdapter extends RecyclerExpandBaseAdapter<String, HomeFastNewsBean.DataBean.RowsBean, RecyclerView.ViewHolder> {

    @Override
    public void onBindPinnedViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        super.onBindPinnedViewHolder(holder, groupPosition);
        // The cast requires the pinned holder to be a TitleItemHolder, as onCreatePinnedViewHolder
        // also assumes.
        TitleItemHolder titleItemHolder = (TitleItemHolder) holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
        // The cast throws ClassCastException unless the base class returns a TitleItemHolder for
        // the pinned header.
        return (TitleItemHolder) super.onCreatePinnedViewHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 0 is a group title, anything else a child item
        if (viewType == 0) {
            return new TitleItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_home_fastnews, parent, false));
        } else {
            return new SubItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_home_fastnews, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            // The title row's tag is set to the whole group entity, so code holding the view can
            // reach the group's expand flag and children without going through mIndexMap.
            int groupPosition = mIndexMap.get(position).getGroupIndex();
            TitleItemHolder titleItemHolder = (TitleItemHolder) holder;
            titleItemHolder.itemView.setTag(mDataList.get(groupPosition));
            titleItemHolder.tv_title.setText(mDataList.get(groupPosition).getParent());
        } else {
            SubItemHolder subItemHolder = (SubItemHolder) holder;
            int groupPosition = mIndexMap.get(position).getGroupIndex();
            int childPosition = mIndexMap.get(position).getChildIndex();
            // Both indices come from the same mIndexMap entry; a child index outside the group's
            // child list throws IndexOutOfBoundsException.
            HomeFastNewsBean.DataBean.RowsBean entity = mDataList.get(groupPosition).getChildList().get(childPosition);
            subItemHolder.tv_time.setTag(entity);
            // Only the hours and minutes of time_line_at are shown, and the date part is dropped.
            String s = NormalUtils.getFormatDateTime("HH:mm", entity.getTime_line_at());//转型

            subItemHolder.tv_time.setText(s);
        }
    }

    /**
     * Any flat position inside a group, whether title or child, resolves to that group through
     * mIndexMap. The whole list is redrawn instead of inserting or removing individual child rows.
     */
    public void switchExpand(int position) {
        int groupPosition = mIndexMap.get(position).getGroupIndex();
        ExpandGroupItemEntity<String, HomeFastNewsBean.DataBean.RowsBean> entity = mDataList.get(groupPosition);
        entity.setExpand(!entity.isExpand());
        notifyDataSetChanged();
    }

    static class TitleItemHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        TitleItemHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    static class SubItemHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_content;
        LinearLayout ll_togood;
        ImageView iv_qa_good;
        TextView tv_qa_good_time;
        LinearLayout ll_tocomm;
        TextView tv_qa_comm_time;
        LinearLayout ll_toshare;
        SubItemHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            ll_togood = itemView.findViewById(R.id.ll_togood);
            iv_qa_good = itemView.findViewById(R.id.iv_qa_good);
            tv_qa_good_time = itemView.findViewById(R.id.tv_qa_good_time);
            ll_tocomm = itemView.findViewById(R.id.ll_tocomm);
            tv_qa_comm_time = itemView.findViewById(R.id.tv_qa_comm_time);
            ll_toshare = itemView.findViewById(R.id.ll_toshare);
        }
    }
}
