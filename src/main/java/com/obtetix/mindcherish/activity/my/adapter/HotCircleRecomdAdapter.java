/*
 * Feeds recommended circles to a RecyclerArrayAdapter, creating a HotCircleRecomdHolder with the
 * saved context for every row.
 */
package com.obtetix.mindcherish.activity.my.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.activity.circle.holder.HotCircleRecomdHolder;

import java.util.List;

public class HotCircleRecomdAdapter extends RecyclerArrayAdapter<FindCircleListsBean.DataBean.RowsBean> {
    /**
     * The constructor context, passed to each new HotCircleRecomdHolder.
     */
    public Context mCtx;
    private List<FindCircleListsBean.DataBean.RowsBean> mList;

    public HotCircleRecomdAdapter(Context act) {
        super(act);
        mCtx = act;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotCircleRecomdHolder(parent,mCtx);
    }

    /**
     * Stores the given list in mList and calls notifyDataSetChanged.
     */
    public void setCircleList(List<FindCircleListsBean.DataBean.RowsBean> list) {
        mList = list;
        notifyDataSetChanged();
    }


}
