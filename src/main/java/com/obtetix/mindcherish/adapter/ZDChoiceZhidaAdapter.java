/*
 * Shows question rows in a list whose single view type, set through setType, applies to every row
 * and picks between a get-list holder and a ZDZhidaHolder that receives the type itself.
 */
package com.obtetix.mindcherish.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.GetListHolder;
import com.obtetix.mindcherish.adapter.holder.ZDZhidaHolder;
import com.obtetix.mindcherish.bean.rows.ZDQuestionListRow;

public class ZDChoiceZhidaAdapter extends RecyclerArrayAdapter<ZDQuestionListRow> {
    private int type = 0;
    /**
     * Held so the Activity, not just a Context, can be passed to each ZDZhidaHolder.
     */
    Activity activity;
    public ZDChoiceZhidaAdapter(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(final ViewGroup parent, int viewType) {
        // Only GET_LIST gets its own holder; ATTENTION, HIS_ANSWER, CHOICE and the default 0 all
        // go to ZDZhidaHolder along with the type.
        if(viewType == GET_LIST){
            return new GetListHolder(parent);
        }else{
            return new ZDZhidaHolder(activity, parent,viewType);
        }
    }

    public static final int ATTENTION = 100;
    public static final int HIS_ANSWER = 102;
    public static final int CHOICE = 103;
    public static final int GET_LIST = 104;
    @Override
    public int getViewType(int position) {
        return type;
    }

    public void setType(int type){
        this.type = type;
    }
}
