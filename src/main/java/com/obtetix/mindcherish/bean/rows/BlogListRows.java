/*
 * Blog list entry of name, pic and content strings plus two counts, read only through getters.
 */
package com.obtetix.mindcherish.bean.rows;

public class BlogListRows {

    private String name;
    private String pic;
    private String content;
    /**
     * Both counts are ints, so they read 0 when absent rather than null.
     */
    private int article_amount;
    private int attention_amount;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getContent() {
        return content;
    }

    public int getArticle_amount() {
        return article_amount;
    }

    public int getAttention_amount() {
        return attention_amount;
    }
}
