/*
 * Binds one question row. It shows the title, and under it the answer date and the visitor count,
 * and it opens the question's web page when the title is tapped. setData stores the id and title
 * in fields that the click listener reads at tap time. That listener is created once in the
 * constructor, so a tap always uses the row bound most recently.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.bean.rows.ZDQuestionListRow;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.Calendar;

public class GetListHolder extends BaseViewHolder<ZDQuestionListRow> {
    private TextView tvTitle;
    private TextView tvTime;
    private String id;
    private String titleStr;

    public GetListHolder(ViewGroup parent) {
        super(parent, R.layout.view_score_list_item);
        tvTitle = (TextView) $(R.id.score_item_title);
        tvTime = (TextView) $(R.id.score_item_time);
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    // id and titleStr are read from the fields at tap time rather than captured,
                    // because the same holder is rebound to different rows.
                    WebDetailActivity.startActivity(getContext(), "/question/content?id=", id,titleStr);
                }
            }
        });

    }

    @Override
    public void setData(ZDQuestionListRow data) {
        super.setData(data);
        id = data.getId();
        titleStr=data.getTitle();
        tvTitle.setText(titleStr);
        String date = data.getDate();
        try {
            String pattern = getContext().getString(R.string.trends_time_pattern);
            // Subtracts the year parsed from the date from the current calendar year. A date from
            // one year back gives a difference of 1 and switches to the pattern that includes the
            // year.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // dates from an earlier year use the pattern that shows the year
            if ((year - Integer.parseInt(NormalUtils.getFormatDateTime("yyyy", date))) > 0) {
                pattern = getContext().getString(R.string.activity_time_pattern);
            }
            // The line reads: formatted date, answer label, a dot separator, the visitor count
            // formatted by NormalUtils, and its label.
            tvTime.setText(NormalUtils.getFormatDateTime(pattern, date) + getContext().getString(R.string.answer) + " · " + NormalUtils.getStringNumber(data.getVisiter_amount()) + getContext().getString(R.string.number_of_have_get));
        } catch (Exception e) {
            // If the year cannot be parsed as an int, or anything else in the try throws, the line
            // falls back to the short pattern with the same trailing text.
            tvTime.setText(NormalUtils.getFormatDateTime(getContext().getString(R.string.trends_time_pattern), date) + getContext().getString(R.string.answer) + " · " + NormalUtils.getStringNumber(data.getVisiter_amount()) + getContext().getString(R.string.number_of_have_get));
        }

    }
}
