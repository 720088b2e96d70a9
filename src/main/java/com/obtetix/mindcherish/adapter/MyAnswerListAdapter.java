/*
 * Lists ZDQuestionListRow items. One type value, set by setType and defaulting to 0, decides which
 * holder class draws every row.
 */
package com.obtetix.mindcherish.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.ZDZhidaHolder;
import com.obtetix.mindcherish.adapter.holder.myanswer.MyAnswerListHolder;
import com.obtetix.mindcherish.fragment.MyInviteFragment;
import com.obtetix.mindcherish.bean.rows.ZDQuestionListRow;

public class MyAnswerListAdapter extends RecyclerArrayAdapter<ZDQuestionListRow> {

    Activity context;
    private int type = 0;

    public MyAnswerListAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Types MY_ASK_1 and MY_ANSWER_1 use ZDZhidaHolder, which also receives the type; any other
        // value gets MyAnswerListHolder.
        return type == MyInviteFragment.MY_ASK_1 || type == MyInviteFragment.MY_ANSWER_1 ? new ZDZhidaHolder(context, parent, type) : new MyAnswerListHolder(context, parent);
    }

    /**
     * Every position reports the same type, so all rows use one holder kind. Changing setType
     * affects only holders created after the change.
     */
    @Override
    public int getViewType(int position) {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
