/*
 * Binds one question row in a list: the questioner's avatar, name, expert badge and date, plus the
 * question title, and opens the question detail page on tap. The constructor hides the answer area
 * and bottom area of the shared layout, so only the header and title remain. setData stores the
 * row in a field that the click listener reads, so taps before any bind do nothing.
 */
package com.obtetix.mindcherish.adapter.holder.myanswer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.bean.rows.ZDQuestionListRow;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.util.DoubleClickUtils;

/**
 * 某人的问答列表：提问人、提问时间与问题标题，点击打开问题详情
 */
public class MyAnswerListHolder extends BaseViewHolder<ZDQuestionListRow> {
    private ImageView ivHead;
    private ImageView ivV;
    private TextView tvName;
    private TextView tvTime;
    private TextView title;
    /**
     * Last bound row, read by the item click listener; null until setData runs.
     */
    private ZDQuestionListRow rows;

    public MyAnswerListHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.view_zd_ch_zhida);
        ivHead = $(R.id.iv_head);
        ivV = $(R.id.iv_head_identify);
        tvName = $(R.id.tv_head_name);
        tvTime = $(R.id.tv_head_time);
        title = $(R.id.zd_ch_zhida_title);
        // The answer area and bottom area of this layout are not used by this list, so both are
        // hidden once at creation.
        $(R.id.rl_answer).setVisibility(View.GONE);
        $(R.id.zd_ch_zhida_bottom).setVisibility(View.GONE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps before binding and repeated taps inside DoubleClickUtils's
                // fast-click window.
                if (rows != null && !DoubleClickUtils.isFastDoubleClick()) {
                    // Passes the path prefix, the row id and the row title to WebDetailActivity.
                    WebDetailActivity.startActivity(getContext(), "/question/content?id=", rows.getId(), rows.getTitle());
                }
            }
        });
    }

    @Override
    public void setData(ZDQuestionListRow data) {
        super.setData(data);
        rows = data;
        AuthorEntity questioner = data.getQuestioner();
        // Every value falls back to an empty string, so CommonHelper gets no null even when the
        // questioner is missing.
        String name = "";
        String face = "";
        String isExpert = "";
        String levelName = "";
        if (questioner != null) {
            name = questioner.getNickname() != null ? questioner.getNickname() : "";
            face = questioner.getFace() != null ? questioner.getFace() : "";
            isExpert = questioner.getIs_expert() != null ? questioner.getIs_expert() : "";
            levelName = questioner.getExpert_level_name() != null ? questioner.getExpert_level_name() : "";
        }
        String date = data.getDate() != null ? data.getDate() : "";
        CommonHelper.setHeaderNameAndTime(getContext(), name, date, "", face, isExpert, levelName, ivHead, ivV, tvName, tvTime);
        title.setText(data.getTitle());
    }
}
