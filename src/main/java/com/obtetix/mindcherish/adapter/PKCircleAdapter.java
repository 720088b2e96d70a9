/*
 * Lists arbitrary items as circles through PKCircleHolder. A single type value, defaulting to 2
 * (CIRCLE), is reported as the view type of every row.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.circle.PKCircleHolder;

//圈子Adapter
public class PKCircleAdapter extends RecyclerArrayAdapter<Object> {
    public static final int SEARCH_CIRCLE = 0;  //查找圈子
    public static final int MY_CIRCLE = 1;//我的圈子
    public static final int CIRCLE = 2; //所有圈子
    public static final int CIRCLE_SQUARE = 3; //广场圈子
    /**
     * Holds one of the four constants above; setType may also store any other int.
     */
    private int thisType = 2;

    public PKCircleAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted here, so a PKCircleHolder is always built.
        return new PKCircleHolder(parent);
    }

    @Override
    public int getViewType(int position) {
        // The same value for every position, so all rows share one view type.
        return thisType;
    }

    public void setType(int type) {
        this.thisType = type;
    }
}
