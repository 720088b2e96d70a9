// Stand-in for com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter (universal adapter of the
// IRecyclerView library): a MultiItemRecycleViewAdapter whose rows all use one layout.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

import android.content.Context;

import java.util.List;

public abstract class CommonRecycleViewAdapter<T> extends MultiItemRecycleViewAdapter<T> {

    public CommonRecycleViewAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas, new MultiItemTypeSupport<T>() {
            @Override
            public int getLayoutId(int itemType) {
                return layoutId;
            }

            @Override
            public int getItemViewType(int position, T t) {
                return 0;
            }
        });
    }
}
