/*
 * Binds one article row into a related-article list item: a cover thumbnail, the title, the thank
 * count, and a line that joins the comment count to the publish date. The date pattern is chosen
 * by comparing the publish year with the current year, and the trends pattern is used whenever
 * that comparison fails.
 */
package com.obtetix.mindcherish.adapter.holder.recomd;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.rows.ArticleRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.Calendar;

/**
 * @desc 观点文章
 */
public class RecommendArticleHolder extends BaseViewHolder<ArticleRows> {
    private ImageView ivCover;
    private TextView tvTitle;
    private TextView tvThumbUp;
    private TextView tvComment;

    public RecommendArticleHolder(ViewGroup parent) {
        super(parent, R.layout.view_related_article);
        ivCover = $(R.id.related_article_image);
        tvTitle = $(R.id.related_article_title);
        tvThumbUp = $(R.id.related_article_thumb_up_amount);
        tvComment = $(R.id.related_article_comment_amount);
    }

    @Override
    public void setData(ArticleRows data) {
        super.setData(data);
        String path = Url.getFaceurl(data.getCover());
        // The query appended to the cover URL asks the image host for a 90x60 thumbnail rather
        // than the full picture.
        new ImageMethods().setImageView(getContext(), ivCover, path + "?imageMogr2/thumbnail/90x60!");

        tvTitle.setText(data.getTitle());
        tvThumbUp.setText(data.getThank_amount());
        // This is only a first value; the block below overwrites it on every path that completes,
        // with the same count-and-date layout.
        tvComment.setText(data.getComment_amount() + "    " + NormalUtils.getFormatDateTime(getContext().getString(R.string.trends_time_pattern), data.getPublishdate()));
        String time = data.getPublishdate();
        try {
            Calendar calendar = Calendar.getInstance();
            int nowE = calendar.get(Calendar.YEAR);
            // The publish date is reduced to its year and subtracted from the current year. A
            // publish year one below the current year gives 1 and picks the activity pattern,
            // while the same year gives 0. A year that is not numeric throws and falls to the
            // catch.
            int yearDiff = nowE - Integer.parseInt(NormalUtils.getFormatDateTime("yyyy", time));
            if (yearDiff > 0) {
                tvComment.setText(data.getComment_amount() + "    " + NormalUtils.getFormatDateTime(getContext().getString(R.string.activity_time_pattern), time));
            } else {
                tvComment.setText(data.getComment_amount() + "    " + NormalUtils.getFormatDateTime(getContext().getString(R.string.trends_time_pattern), time));
            }
        } catch (Exception e) {
            // Any failure above, including a parse error, shows the date in the trends pattern.
            tvComment.setText(data.getComment_amount() + "    " + NormalUtils.getFormatDateTime(getContext().getString(R.string.trends_time_pattern), time));
        }
    }
}
