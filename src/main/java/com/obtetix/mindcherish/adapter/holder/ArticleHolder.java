/*
 * Binds an article row to a list card with title, author and date line, access count and cover,
 * and opens the article's web detail on tap; for the "classifyid" type the row first unwraps its
 * nested article.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.rows.ArticleRows;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

public class ArticleHolder extends BaseViewHolder<ArticleRows> {
    private LinearLayout ll_parent;
    private TextView tv_access_amount;
    private ImageView iv_icon;
    private TextView tv_name;
    private TextView tv_content;
    private View view_line;
    /**
     * The article actually shown, which may be the nested one rather than the row passed to
     * setData.
     */
    private ArticleRows rows;//当前的文章
    /**
     * Only the value "classifyid" changes behavior, by unwrapping article_info.
     */
    private  String typeString = "" ;
    public ArticleHolder(ViewGroup itemView, String type) {
        super(itemView, R.layout.item_create_article);
        /**
         * 文章列表数据装换使用的
         * */
        typeString = type;
        ll_parent = $(R.id.ll_parent);
        tv_access_amount = $(R.id.tv_access_amount);
        iv_icon = $(R.id.iv_icon);
        tv_name = $(R.id.tv_name);
        tv_content = $(R.id.tv_content);

    }

    /**
     * Captures id and title at bind time so a tap opens the article currently shown.
     */
    private void initListener(final String id,final String title) {
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipArticleWebDetail(getContext(), id, title);
            }
        });
    }

    @Override
    public void setData(ArticleRows data) {
        super.setData(data);
        // super.setData still receives the wrapper row; only the fields shown come from the nested
        // article.
        if(!TextUtils.isEmpty(typeString) && typeString.equals("classifyid")){
            data  =  data.getArticle_info() ;
        }
        this.rows = data;
        String authorName = "";//作者名
        String id = "";//文章ID
        String title = "";//标题
        String time = "";//发表时间
        String summary = "";//摘要
        String coverUrl = "";//封面
        int access_amount = 0;//点击量
        // Each text field falls back to an empty string when missing, so setText and formatting
        // never get null.
        if(data.getAuthor() != null && data.getAuthor().getNickname() != null){
            authorName = data.getAuthor().getNickname();
        }
        if(data.getId() != null){
            id = data.getId();
        }
        if(data.getTitle() != null){
            title = data.getTitle();
        }
        if(data.getPublishdate() != null){
            time = data.getPublishdate();
        }
        if(data.getSummary() != null){
            summary = data.getSummary();
        }
        if(data.getCover() != null){
            coverUrl = data.getCover();
        }

        // Read without a null check because it is a primitive int.
        access_amount = data.getAccess_amount();

        tv_name.setText(title);
        // Author and time are joined by two spaces; with no author the line starts with those
        // spaces.
        tv_content.setText(authorName + "  " + NormalUtils.getFormatDateTime(getContext().getResources().getString(R.string.trends_time_pattern), time));
        CreateHelper.setArticleAccessAmount(getContext(), access_amount, tv_access_amount);
        new ImageMethods().setImageView2(getContext(), iv_icon, coverUrl);
        // Set on every bind so a reused holder's listener is replaced with the current article's
        // id and title.
        initListener(id, title);
    }
}
