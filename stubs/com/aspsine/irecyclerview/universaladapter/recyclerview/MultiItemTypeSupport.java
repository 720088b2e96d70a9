// Stand-in for com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport (universal adapter of the
// IRecyclerView library): tells MultiItemRecycleViewAdapter the view type of a row and the layout of a view type.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
