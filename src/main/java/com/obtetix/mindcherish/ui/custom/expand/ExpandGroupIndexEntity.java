/*
 * Immutable pair of group index and child index that RecyclerExpandBaseAdapter stores for each
 * flattened list position.
 */
package com.obtetix.mindcherish.ui.custom.expand;

/**
 * 列表中一行对应的分组下标与子项下标（分组标题行的子项下标为 -1）
 */
public class ExpandGroupIndexEntity {

    private int groupIndex;
    private int childIndex;

    public ExpandGroupIndexEntity(int groupIndex, int childIndex) {
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }
}
