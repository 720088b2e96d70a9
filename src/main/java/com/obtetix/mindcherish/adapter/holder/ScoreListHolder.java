/*
 * Binds one favorite-list row as a clickable title and a date-plus-statistic line whose wording
 * depends on the list type given to the constructor. setData records the title, arctype and id,
 * and the title listener set in the constructor reads those fields to open the web detail page for
 * articles and expert questions. The date uses one pattern for earlier years and another for the
 * current year, then a likes or dislikes count is appended for the myGood, hisGood and myBAD
 * types.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.bean.rows.FavoriteListRow;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.Calendar;

public class ScoreListHolder extends BaseViewHolder<FavoriteListRow> {
    private TextView tvTitle, tvTime;
    /**
     * Fixed at construction; only myGood, hisGood and myBAD change the second line.
     */
    String mType;
    private String titleStr;
    private String id;
    private String arctypeStr;


    public ScoreListHolder(ViewGroup parent, String type) {
        super(parent, R.layout.view_score_list_item);
        mType = type;
        tvTitle = (TextView) $(R.id.score_item_title);
        tvTime = (TextView) $(R.id.score_item_time);
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Other arctypes, course_section included, do nothing on click.
                if (arctypeStr != null && arctypeStr.equals("article")) {
                    WebDetailActivity.startActivity(getContext(),"/article/content?id=",id,titleStr);
                } else if(arctypeStr != null && arctypeStr.equals("expert_question")) {
                    WebDetailActivity.startActivity(getContext(),"/question/content?id=",id,titleStr);
                }
            }
        });


    }

    @Override
    public void setData(FavoriteListRow data) {
        super.setData(data);
        titleStr = data.getTitle();
        arctypeStr = data.getArctype();
        // An arctype other than the three below leaves id at the value from the previous bind.
        if (arctypeStr != null && arctypeStr.equals("article")) {
            id = data.getContent().getId();
        }else if(arctypeStr != null && arctypeStr.equals("expert_question")){
            id = data.getContent().getId();
        }else if(arctypeStr != null && arctypeStr.equals("course_section")){
            id = data.getId();
        }
        tvTitle.setText(data.getTitle());
        String strType = "";

        // Good lists use the row's own creation time; myBAD uses the answer date, and only when
        // the content has an answer.
        if (mType != null && (mType.equals("myGood")||mType.equals("hisGood"))) {
            strType = data.getCreate_at();
        } else if (mType != null && mType.equals("myBAD") && data.getContent().getAnswer()!= null){
            strType = data.getContent().getAnswer().getDate();
        }

        //创建时间：今年与往年使用不同格式
        try {
            Calendar c = Calendar.getInstance();
            int thisYear = c.get(Calendar.YEAR);
            int y = Integer.parseInt(NormalUtils.getFormatDateTime("yyyy", strType));
            // A difference above zero means an earlier year, e.g. a year one below the current
            // gives 1 and selects the activity pattern.
            if (thisYear - y > 0) {
                strType = NormalUtils.getFormatDateTime(getContext().getString(R.string.activity_time_pattern), strType);
            } else {
                strType = NormalUtils.getFormatDateTime(getContext().getString(R.string.trends_time_pattern), strType);
            }
        } catch (Exception e) {
            // If the year cannot be read, the current-year pattern is used instead.
            strType = NormalUtils.getFormatDateTime(getContext().getString(R.string.trends_time_pattern), strType);
        }

        //动态内容类型展示
        if (mType != null && (mType.equals("myGood")||mType.equals("hisGood"))) {
            // The suffix is appended straight after the formatted date with no separator.
            strType += "发布文章 · " + NormalUtils.getStringNumber(data.getContent().getGood_amount()) + " " + getContext().getString(R.string.thumbs);
        }else if (mType != null &&mType.equals("myBAD")) {
            strType += "回答 · " + NormalUtils.getStringNumber(data.getContent().getBad_amount()) + " " + getContext().getString(R.string.thumbedDown);
        }

        tvTime.setText(strType);

    }
}
