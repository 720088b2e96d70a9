/*
 * Holds one article search result as plain fields, each with a getter and a setter. The counts
 * comment_amount, visiter_amount and good_amount are ints that start at 0, while the id fields,
 * title and date are strings that start null.
 */
package com.obtetix.mindcherish.bean.rows;

public class SearchArticleRows {

    private String id;
    private int comment_amount;
    private int visiter_amount;
    private String title;
    private String archive_id;
    /**
     * arcid and archive_id are separate strings with separate accessors, and nothing in the class
     * keeps them equal.
     */
    private String arcid;
    private String arctype;
    private int good_amount;
    private String date;

    /**
     * Prints comment_amount and visiter_amount inside quotes although they are ints, so a count of
     * 3 shows as comment_amount='3' while good_amount=3 has no quotes. date is not included.
     */
    @Override
    public String toString() {
        return "SearchArticleRows{" +
                "id='" + id + '\'' +
                ", comment_amount='" + comment_amount + '\'' +
                ", visiter_amount='" + visiter_amount + '\'' +
                ", title='" + title + '\'' +
                ", archive_id='" + archive_id + '\'' +
                ", arcid='" + arcid + '\'' +
                ", arctype='" + arctype + '\'' +
                ", good_amount=" + good_amount +
                '}';
    }

    public String getArchive_id() {
        return archive_id;
    }

    public String getArcid() {
        return arcid;
    }

    public String getArctype() {
        return arctype;
    }

    public int getComment_amount() {
        return comment_amount;
    }

    public String getDate() {
        return date;
    }

    public int getGood_amount() {
        return good_amount;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getVisiter_amount() {
        return visiter_amount;
    }

    public void setArchive_id(String archive_id) {
        this.archive_id = archive_id;
    }

    public void setArcid(String arcid) {
        this.arcid = arcid;
    }

    public void setArctype(String arctype) {
        this.arctype = arctype;
    }

    public void setComment_amount(int comment_amount) {
        this.comment_amount = comment_amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGood_amount(int good_amount) {
        this.good_amount = good_amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisiter_amount(int visiter_amount) {
        this.visiter_amount = visiter_amount;
    }
}
