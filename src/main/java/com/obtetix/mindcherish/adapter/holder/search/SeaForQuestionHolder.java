/*
 * Binds a question search result into the same layout the article holder uses: a highlighted
 * title, a line of fee, visitor and thumb-up counts, and the date.
 */
package com.obtetix.mindcherish.adapter.holder.search;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.rows.SearchAnswerRows;
import com.obtetix.mindcherish.util.NormalUtils;

public class SeaForQuestionHolder extends BaseViewHolder<SearchAnswerRows> {
    public TextView content;
    public TextView answer;
    public TextView time;
    /**
     * The fields are public, so code outside this holder can reach the three text views directly.
     */
    public SeaForQuestionHolder(ViewGroup itemView) {
        super(itemView, R.layout.view_sea_quiz);
        content = $(R.id.tv_seafor_content);
        answer = $(R.id.tv_seafor_answer);
        time = $(R.id.tv_seafor_time);
    }
    @Override
    public void setData(SearchAnswerRows data) {
        super.setData(data);
        // The title goes through the highlighting helper, and the raw text is used if that helper
        // throws.
        String intro = data.getTitle();
        try {
            NormalUtils.setEmText(intro, content,getContext());
        } catch (Exception e) {
            e.printStackTrace();
            content.setText(intro);
        }
        // getScore() must be non-null, or this line throws.
        answer.setText(getContext().getString(R.string.ask_fee)+" " + data.getFee() + " "+getContext().getString(R.string.yuan_value)+" · "
                + NormalUtils.getStringNumber(data.getVisiter_amount()) + " "+getContext().getString(R.string.trends_get)+" "
                + NormalUtils.getStringNumber(data.getScore().getGood()) + " "+getContext().getString(R.string.thumbUp));
        // A null date is shown as an empty string.
        time.setText(data.getDate() == null ? "" : data.getDate());
    }
}
