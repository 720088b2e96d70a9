/*
 * Lists hot-circle recommendations with the EasyRecyclerView array adapter, building each row as a
 * HotCircleRecomdHolder.
 */
package com.obtetix.mindcherish.activity.circle.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.activity.circle.holder.HotCircleRecomdHolder;

import java.util.List;

public class FindCircleDynamic2ListAdapter extends RecyclerArrayAdapter<FindCircleListsBean.DataBean.RowsBean> {


    public FindCircleDynamic2ListAdapter(Context act) {
        super(act);
        mCtx = act;
    }

    public Context mCtx;

    private List<FindCircleListsBean.DataBean.RowsBean> mList;

    /**
     * This is the library's creation hook, spelled with a capital O; every view type gets the same
     * recommendation holder.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotCircleRecomdHolder(parent, mCtx);
    }


    /**
     * 热门推荐列表Info信息
     * */
    public void setCircleDynamicList(List<FindCircleListsBean.DataBean.RowsBean> circleList) {
        this.mList = circleList;
        notifyDataSetChanged();
    }
}
