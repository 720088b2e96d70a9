/*
 * Shows one bounty question row: setData copies the row's id, title and my_answer into fields,
 * fills the countdown, bounty, title and answer-count views, then styles the answer button as done
 * or open. The click listener reads those fields at click time, so it acts on the row bound most
 * recently and opens the reward answer screen only while my_answer is zero.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.ZDAnswerTextActivity;
import com.obtetix.mindcherish.bean.rows.RewardQuestionRow;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.widget.RewardEndingView;

/**
 * 该问题悬赏
 */
public class RewardingQuestionHolder extends BaseViewHolder<RewardQuestionRow> {
    private RewardEndingView tvTime;
    private TextView tvValue;
    private TextView tvContent;
    private TextView tvAmount;
    private TextView tvAnswer;
    private String headId;
    private String headTitle;
    /**
     * Copied from the row in setData; zero means the user has not answered yet, and the listener
     * checks it on every click.
     */
    private int myAnswer;

    /**
     * One listener per holder, reattached on every bind; it holds no row itself and reads headId,
     * headTitle and myAnswer, so setData must have run before a click.
     */
    private View.OnClickListener answerRewardListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 尚未回答时才进入悬赏回答
            if(myAnswer==0) {
                ZDAnswerTextActivity.startAnswerText(getContext(), ZDAnswerTextActivity.REWARD, headTitle, headId, -1);
            }
        }
    };

    public RewardingQuestionHolder(ViewGroup parent) {
        super(parent, R.layout.view_rewarding);
        tvTime = $(R.id.rewarding_time);
        tvValue = $(R.id.rewarding_value);
        tvContent = $(R.id.rewarding_content);
        tvAmount = $(R.id.rewarding_amount);
        tvAnswer = $(R.id.rewarding_answer);
    }

    @Override
    public void setData(RewardQuestionRow data) {
        super.setData(data);
        headId = data.getId();
        headTitle = data.getTitle();
        myAnswer = data.getMy_answer();
        tvTime.setEndTime(data.getEnd_time());
        // The jackpot is shown as a whole number through an int cast, between the bounty and
        // currency strings.
        int is = (int) data.getJackpot_amount();
        tvValue.setText(getContext().getString(R.string.bounty) + " " + is + " " + getContext().getString(R.string.yuan_value));
        tvContent.setText(data.getTitle());
        tvAmount.setText(NormalUtils.getStringNumber(data.getAnswer_amount()) + " " + getContext().getString(R.string.people_had_answer));
        tvAnswer.setOnClickListener(answerRewardListener);
        // Any positive my_answer gives the gray answered style; otherwise the button gets the
        // active style and label.
        if (data.getMy_answer() > 0) {
            tvAnswer.setBackgroundResource(R.drawable.shape_reward_gray);
            tvAnswer.setText(getContext().getString(R.string.had_answer));
            tvAnswer.setTextColor(getContext().getResources().getColor(R.color.black37));
        } else {
            tvAnswer.setBackgroundResource(R.drawable.shape_reward_btn);
            tvAnswer.setTextColor(getContext().getResources().getColor(R.color.White));
            tvAnswer.setText(getContext().getString(R.string.answer_now));
        }

    }
}
