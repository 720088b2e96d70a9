// Stand-in for com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener (universal adapter of the
// IRecyclerView library): row clicks of MultiItemRecycleViewAdapter; position is the row's index in the adapter's data.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
