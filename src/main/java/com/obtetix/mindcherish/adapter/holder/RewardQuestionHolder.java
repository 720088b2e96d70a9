/*
 * Binds a RewardQuestionRow to a bounty question card, filling the header marker, end time, bounty
 * amount, title and answer count. It adds a best-answer block only when the row has a best-answer
 * author whose is_expert is non-null. Every field and visibility is set on each bind, so a
 * recycled view keeps nothing from its previous row.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.bean.rows.RewardQuestionRow;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

public class RewardQuestionHolder extends BaseViewHolder<RewardQuestionRow> {

    private TextView tvTime;
    private TextView tvValue;
    private TextView tvContent;
    private TextView tvAmount;
    private TextView tvName;
    private ImageView ivHead;
    private ImageView ivV;
    private RelativeLayout best;
    private TextView tvGone;

    public RewardQuestionHolder(ViewGroup parent) {
        super(parent, R.layout.view_reward_question);

        tvTime = $(R.id.reward_question_time);
        tvValue = $(R.id.reward_question_value);
        tvContent = $(R.id.reward_question_content);
        tvAmount = $(R.id.reward_question_amount);
        tvName = $(R.id.reward_question_name);
        ivHead = $(R.id.reward_question_head);
        ivV = $(R.id.reward_question_v);
        best = $(R.id.reward_best);
        tvGone = $(R.id.rewarding_gone);
    }

    @Override
    public void setData(RewardQuestionRow data) {
        super.setData(data);

        // Any non-empty isHead shows the tvGone view, while null or empty hides it.
        if (!TextUtils.isEmpty(data.getIsHead())) {
            tvGone.setVisibility(View.VISIBLE);
        } else {
            tvGone.setVisibility(View.GONE);
        }

        // end_time is formatted with the trends_time_pattern string resource.
        String time = NormalUtils.getFormatDateTime(getContext().getString(R.string.trends_time_pattern), data.getEnd_time());
        tvTime.setText(time);
        // The (int) cast drops any fractional part, so 12.9 would show as 12 between the bounty
        // and currency labels.
        int value = (int) data.getJackpot_amount();
        tvValue.setText(getContext().getString(R.string.bounty) + " " + value + " " + getContext().getString(R.string.yuan_value));
        tvContent.setText(data.getTitle());
        tvAmount.setText(NormalUtils.getStringNumber(data.getAnswer_amount()) + " " + getContext().getString(R.string.people_had_answer));
        AuthorEntity authorEntity = data.getBest_answer_person();

        // The author row needs both an author and a non-null is_expert. The name line reads
        // "nickname company · position", and the V badge shows only for is_expert "1".
        if (authorEntity != null) {
            if (authorEntity.getIs_expert() != null) {
                tvName.setText(data.getBest_answer_person().getNickname() + " " + data.getBest_answer_person().getCompany() + " · " + data.getBest_answer_person().getPosition());
                new ImageMethods().setFaceImage(getContext(), ivHead, data.getBest_answer_person().getFace());
                if (authorEntity.getIs_expert() != null && authorEntity.getIs_expert().equals("1")) {
                    ivV.setVisibility(View.VISIBLE);
                } else {
                    ivV.setVisibility(View.GONE);
                }
                best.setVisibility(View.VISIBLE);
            } else {
                best.setVisibility(View.GONE);
            }
        } else {
            best.setVisibility(View.GONE);
        }

    }
}
