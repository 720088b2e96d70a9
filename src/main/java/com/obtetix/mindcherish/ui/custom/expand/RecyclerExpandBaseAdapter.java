/*
 * Subclasses keep their groups in mDataList and create and bind title and child rows; this base
 * flattens the groups into list positions.
 */
package com.obtetix.mindcherish.ui.custom.expand;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开的分组列表：每组一行标题（view type 0），展开的组在标题下列出子项（view type 1）；
 * mIndexMap 把列表位置对应到分组与子项下标
 */
public abstract class RecyclerExpandBaseAdapter<G, C, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected static final int VIEW_TYPE_ITEM_TITLE = 0;
    protected static final int VIEW_TYPE_ITEM_CONTENT = 1;

    protected List<ExpandGroupItemEntity<G, C>> mDataList = new ArrayList<>();
    protected SparseArray<ExpandGroupIndexEntity> mIndexMap = new SparseArray<>();

    @Override
    public int getItemCount() {
        // The map is rebuilt from scratch on every call, so view types and binding follow the last
        // count; changing expand flags needs a notify to take effect. For example, group 0
        // expanded with 2 children and group 1 collapsed give 0→(0,-1), 1→(0,0), 2→(0,1),
        // 3→(1,-1), count 4.
        mIndexMap.clear();
        int count = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            mIndexMap.put(count++, new ExpandGroupIndexEntity(i, -1));
            ExpandGroupItemEntity<G, C> group = mDataList.get(i);
            // A null child list counts as empty, so the group shows only its title row.
            if (group.isExpand() && group.getChildList() != null) {
                for (int j = 0; j < group.getChildList().size(); j++) {
                    mIndexMap.put(count++, new ExpandGroupIndexEntity(i, j));
                }
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Relies on mIndexMap as filled by the latest getItemCount; title rows hold child index
        // -1.
        return mIndexMap.get(position).getChildIndex() < 0 ? VIEW_TYPE_ITEM_TITLE : VIEW_TYPE_ITEM_CONTENT;
    }

    /**
     * 悬停标题的 ViewHolder，默认与列表中的标题行相同
     */
    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    public void onBindPinnedViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes the holder came from onCreatePinnedViewHolder, and therefore from
        // onCreateViewHolder.
        onBindViewHolder((VH) holder, position);
    }
}
