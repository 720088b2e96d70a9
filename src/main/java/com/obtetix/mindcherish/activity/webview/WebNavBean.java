/*
 * Holds page navigation values as plain fields with getters and setters and no logic: identifiers,
 * a score, a callback name, a favourite flag and the counts shown for comments and votes. Nothing
 * here checks or converts values; whatever a caller sets is returned unchanged.
 */
package com.obtetix.mindcherish.activity.webview;

public class WebNavBean {

    /**
     * String fields stay null until set, while the int counts and hasFavorite default to 0, so an
     * unset count cannot be told apart from a real zero.
     */
    private String id;
    private String my_score;
    private String data;
    private String callback;//用于得分的处理
    private int hasFavorite;//是否收藏
    private String archive_id;//用于收藏 取消收藏的请求
    private int comment_amount;//评论数量

    private int good_amount;//点赞数量
    private int bad_amount;//踩的数量


    public int getComment_amount() {
        return comment_amount;
    }

    public void setComment_amount(int comment_amount) {
        this.comment_amount = comment_amount;
    }

    public String getCallback() {
        return callback;
    }

    public String getArchive_id() {
        return archive_id;
    }

    public int getGood_amount() {
        return good_amount;
    }

    public int getBad_amount() {
        return bad_amount;
    }


    public int getHasFavorite() {
        return hasFavorite;
    }



    public void setArchive_id(String archive_id) {
        this.archive_id = archive_id;
    }


    public void setHasFavorite(int hasFavorite) {
        this.hasFavorite = hasFavorite;
    }



    public void setGood_amount(int good_amount) {
        this.good_amount = good_amount;
    }

    public void setBad_amount(int bad_amount) {
        this.bad_amount = bad_amount;
    }


    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getId() {
        return id;
    }

    public String getMy_score() {
        return my_score;
    }

    public String getData() {
        return data;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setMy_score(String my_score) {
        this.my_score = my_score;
    }

    public void setData(String data) {
        this.data = data;
    }



}
