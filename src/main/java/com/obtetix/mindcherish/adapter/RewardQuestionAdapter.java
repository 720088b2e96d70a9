/*
 * Splits reward questions into two layouts by deadline. Rows whose end time is still ahead of the
 * clock use RewardingQuestionHolder, and the rest use RewardQuestionHolder.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.RewardQuestionHolder;
import com.obtetix.mindcherish.adapter.holder.RewardingQuestionHolder;
import com.obtetix.mindcherish.bean.rows.RewardQuestionRow;
import com.obtetix.mindcherish.util.NormalUtils;

public class RewardQuestionAdapter extends RecyclerArrayAdapter<RewardQuestionRow> {
    /**
     * View-type ids; OnCreateViewHolder only needs them to differ.
     */
    private int REWARD = 1;
    private int REWARDING = 2;

    public RewardQuestionAdapter(Context context) {
        super(context);
    }

    /**
     * Evaluated again at each layout, so a row switches layout once its deadline passes, and an
     * end time equal to now counts as ended. The getTimestamp result is compared directly with
     * milliseconds.
     */
    @Override
    public int getViewType(int position) {
        // 未到截止时间的为悬赏中
        if (NormalUtils.getTimestamp(getItem(position).getEnd_time()) > System.currentTimeMillis()) {
            return REWARDING;
        }
        return REWARD;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == REWARDING) {
            return new RewardingQuestionHolder(parent);
        } else {
            return new RewardQuestionHolder(parent);
        }
    }
}
