/*
 * Holds one quiz row as plain fields, with tags kept as a single string that is turned into a list
 * of TagEntity only when getTags is called. Every other getter returns its field as set, so
 * strings start null and the int flags isMy, hasAttention and hasViewpoint start at 0. Because
 * tags is stored as text, setTags and getTags convert in opposite directions. The list a caller
 * gets back is rebuilt on each call rather than shared with the row.
 */
package com.obtetix.mindcherish.bean.rows;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.bean.entity.TagEntity;

import java.util.List;

public class QuizRows {

    private String id;
    private String title;
    private String recommend_amount;
    private String recommend;
    private String content;
    private String userid;
    private String visited;
    private String editdate;
    private String date;
    private int isMy;
    private AuthorEntity author;
    /**
     * Raw tag text; only getTags and setTags touch it, and toString prints it unparsed.
     */
    private String tags;
    private String tid;
    private String attention_amount;
    private String answer_amount;
    private String answer_date;
    private String hasRecommend;
    private int hasAttention;
    private int hasViewpoint;

    /**
     * Prints every field, with tags shown as the stored text and author shown through
     * AuthorEntity's own toString.
     */
    @Override
    public String toString() {
        return "QuizRows{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", recommend_amount='" + recommend_amount + '\'' +
                ", recommend='" + recommend + '\'' +
                ", content='" + content + '\'' +
                ", userid='" + userid + '\'' +
                ", visited='" + visited + '\'' +
                ", editdate='" + editdate + '\'' +
                ", date='" + date + '\'' +
                ", isMy=" + isMy +
                ", author=" + author +
                ", tags=" + tags +
                ", tid='" + tid + '\'' +
                ", attention_amount='" + attention_amount + '\'' +
                ", answer_amount='" + answer_amount + '\'' +
                ", answer_date='" + answer_date + '\'' +
                ", hasRecommend='" + hasRecommend + '\'' +
                ", hasAttention=" + hasAttention +
                ", hasViewpoint=" + hasViewpoint +
                '}';
    }

    public String getAnswer_amount() {
        return answer_amount;
    }

    public String getAnswer_date() {
        return answer_date;
    }

    public String getAttention_amount() {
        return attention_amount;
    }

    public AuthorEntity getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getEditdate() {
        return editdate;
    }

    public int getHasAttention() {
        return hasAttention;
    }

    public String getHasRecommend() {
        return hasRecommend;
    }

    public int getHasViewpoint() {
        return hasViewpoint;
    }

    public String getId() {
        return id;
    }

    public int getIsMy() {
        return isMy;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getRecommend_amount() {
        return recommend_amount;
    }

    /**
     * Parses the stored text on every call, so each call returns a new list, and changing that
     * list does not change the row. Null or empty text returns null rather than an empty list, so
     * callers must check for null. For the text [] Gson yields an empty list, and text Gson cannot
     * parse makes fromJson throw JsonSyntaxException.
     */
    public List<TagEntity> getTags() {
        if (TextUtils.isEmpty(tags))
            return null;
        // A new Gson is created on each call, so no state carries over between calls.
        Gson json = new Gson();
        // The anonymous TypeToken subclass keeps the generic type List<TagEntity> at run time, so
        // Gson builds TagEntity elements rather than generic maps.
        List< TagEntity > tagEntityList = json.fromJson(tags, new TypeToken< List< TagEntity > >() {
        }.getType());
        return tagEntityList;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getUserid() {
        return userid;
    }

    public String getVisited() {
        return visited;
    }

    public void setAnswer_amount(String answer_amount) {
        this.answer_amount = answer_amount;
    }

    public void setAnswer_date(String answer_date) {
        this.answer_date = answer_date;
    }

    public void setAttention_amount(String attention_amount) {
        this.attention_amount = attention_amount;
    }

    public void setAuthor(AuthorEntity author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEditdate(String editdate) {
        this.editdate = editdate;
    }

    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }

    public void setHasRecommend(String hasRecommend) {
        this.hasRecommend = hasRecommend;
    }

    public void setHasViewpoint(int hasViewpoint) {
        this.hasViewpoint = hasViewpoint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsMy(int isMy) {
        this.isMy = isMy;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setRecommend_amount(String recommend_amount) {
        this.recommend_amount = recommend_amount;
    }

    /**
     * Stores the list's toString text, which is what getTags later parses. A null list throws
     * NullPointerException here, and an empty ArrayList stores [].
     */
    public void setTags(List<TagEntity> tags) {
        this.tags = tags.toString();
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVisited(String visited) {
        this.visited = visited;
    }
}
