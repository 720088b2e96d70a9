/*
 * Binds an article search result into a list item: the title with highlighting, a line of thumb-up
 * and comment counts, and the date.
 */
package com.obtetix.mindcherish.adapter.holder.search;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.rows.SearchArticleRows;
import com.obtetix.mindcherish.util.NormalUtils;

public class SeaForArticleHolder extends BaseViewHolder<SearchArticleRows> {

    private TextView content;
    private TextView answer;
    private TextView time;

    public SeaForArticleHolder(ViewGroup itemView) {
        super(itemView, R.layout.view_sea_quiz);
        content = $(R.id.tv_seafor_content);
        answer = $(R.id.tv_seafor_answer);
        time = $(R.id.tv_seafor_time);
    }

    @Override
    public void setData(SearchArticleRows data) {
        // The view layout is shared with SeaForQuestionHolder, which fills the same three text
        // views.
        super.setData(data);
        try {
            // If the highlighting helper throws, the raw title is shown instead, so the row is
            // never left blank.
            NormalUtils.setEmText(data.getTitle(), content,getContext());
        } catch (Exception e) {
            e.printStackTrace();
            content.setText(data.getTitle());
        }
        // The counts are joined with a middle dot, for example "12 <thumbUp> · 3 <comment>", with
        // each number passed through getStringNumber.
        answer.setText(NormalUtils.getStringNumber(data.getGood_amount()) + " " + getContext().getString(R.string.thumbUp)
                + " · " + NormalUtils.getStringNumber(data.getComment_amount()) + " " + getContext().getString(R.string.comment));
        // A null date is shown as an empty string.
        time.setText(data.getDate() == null ? "" : data.getDate());
    }
}
