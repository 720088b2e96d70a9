/*
 * Binds a blog row to a card with name, content, background picture and a line of follower and
 * article counts, and attaches a click listener to the check area.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.rows.BlogListRows;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

public class AttentionBlogHolder extends BaseViewHolder<BlogListRows> {
    private TextView name;
    private TextView attention;
    private ImageView back;
    private RelativeLayout check;
    private TextView content;
    private ImageView icon;
    public AttentionBlogHolder(ViewGroup parent) {
        super(parent,R.layout.view_blog_card);
        name = $(R.id.blogcard_name);
        attention = $(R.id.blogcard_attention);
        back = $(R.id.blogcard_back);
        check = $(R.id.blogcard_check);
        content = $(R.id.blogcard_content);
        icon = $(R.id.blogcard_icon);
    }

    @Override
    public void setData(BlogListRows rows) {
        super.setData(rows);
        name.setText(rows.getName());
        content.setText(rows.getContent());
        // Zero is detected by turning the count into a string; that branch shows a no-followers
        // text and the raw article count, while the other branch passes both counts through
        // getStringNumber.
        String attentionStirng = (rows.getAttention_amount() + "").equals("0") ? "还没有人关注" + " | " + rows.getArticle_amount() + "篇文章" :
                NormalUtils.getStringNumber(rows.getAttention_amount()) + "个人关注" + " | " + NormalUtils.getStringNumber(rows.getArticle_amount()) + "篇文章";
        attention.setText(attentionStirng);
        // The background uses the row's picture URL through ImageMethods.
        new ImageMethods().setImageView(getContext(),back,rows.getPic());
        // A new listener is attached on every bind, replacing the one from any earlier row.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
