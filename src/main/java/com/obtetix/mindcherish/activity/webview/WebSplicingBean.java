/*
 * A flat, mutable set of eleven String fields, each with a plain getter and setter and no checks.
 * Values that look numeric, such as score and commentAmount, are kept as text, so callers parse
 * them and must handle null and non-numeric values.
 */
package com.obtetix.mindcherish.activity.webview;

public class WebSplicingBean {

    /**
     * This id and the pid and tid below are separate fields. No code here relates one to another.
     */
    private String id;
    private String pid;
    private String tid;
    private String type;
    private String channel;
    /**
     * Kept as text like the ids and null until set.
     */
    private String charge_id;
    /**
     * A String, not a number, so any arithmetic on it needs parsing and a fallback for null.
     */
    private String score;
    private String content;
    /**
     * Holds one String, not a nested object. Any structure inside it is for the reader to parse.
     */
    private String data;
    /**
     * Text as well, so "0", an empty string and null are all distinct values here.
     */
    private String commentAmount;
    /**
     * Held as a single String, separate from commentAmount. Nothing here keeps the two consistent.
     */
    private String commentData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCharge_id() {
        return charge_id;
    }

    public void setCharge_id(String charge_id) {
        this.charge_id = charge_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCommentAmount() {
        return commentAmount;
    }

    public void setCommentAmount(String commentAmount) {
        this.commentAmount = commentAmount;
    }

    public String getCommentData() {
        return commentData;
    }

    public void setCommentData(String commentData) {
        this.commentData = commentData;
    }
}
