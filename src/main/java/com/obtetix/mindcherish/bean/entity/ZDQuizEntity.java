/*
 * Holds one question in the expert question-and-answer flow as twenty fields, each with a getter
 * and a setter; the class does no parsing or checking of its own. Every field is a String except
 * is_free, which is an int, so an unset is_free reads as 0 while an unset string reads as null.
 * toString prints every field.
 */
package com.obtetix.mindcherish.bean.entity;

/**
 * 专业领域问答的返回实体类对象
 */

public class ZDQuizEntity {
    /**
     * Field names follow the snake_case key style, so with a name-based mapper such as Gson,
     * renaming a field changes which key fills it.
     */
    private String id;
    private String title;
    private String content;
    private String date;
    /**
     * Yes/no style values such as is_public, is_ignore and is_refuse are strings, so comparisons
     * must use equals, not ==.
     */
    private String is_public;
    private String status;
    private String expert_userid;
    /**
     * The only primitive field here; free_end_time beside it is text.
     */
    private int is_free;
    private String free_end_time;
    private String mark;
    /**
     * Times such as mark_expire_time, refuse_time and free_end_time are kept as raw text, so any
     * comparison of them needs parsing in whatever format the caller expects.
     */
    private String mark_expire_time;
    private String is_ignore;
    private String is_refuse;
    private String refuse_time;
    private String refuse_reason;
    private String questioner_userid;
    private String answer_score;
    /**
     * Fee is a String, unlike the float money fields in TrendsEntity, so sums need parsing first.
     */
    private String fee;
    private String charge_id;
    /**
     * statusTxt is set independently of status; nothing here derives one from the other, so
     * changing one leaves the other as it was.
     */
    private String statusTxt;

    public String getAnswer_score() {
        return answer_score;
    }

    public String getCharge_id() {
        return charge_id;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getExpert_userid() {
        return expert_userid;
    }

    public String getFee() {
        return fee;
    }

    public String getFree_end_time() {
        return free_end_time;
    }

    public String getId() {
        return id;
    }

    public int getIs_free() {
        return is_free;
    }

    public String getIs_ignore() {
        return is_ignore;
    }

    public String getIs_public() {
        return is_public;
    }

    public String getIs_refuse() {
        return is_refuse;
    }

    public String getMark() {
        return mark;
    }

    public String getMark_expire_time() {
        return mark_expire_time;
    }

    public String getQuestioner_userid() {
        return questioner_userid;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public String getRefuse_time() {
        return refuse_time;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public String getTitle() {
        return title;
    }

    public void setAnswer_score(String answer_score) {
        this.answer_score = answer_score;
    }

    public void setCharge_id(String charge_id) {
        this.charge_id = charge_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExpert_userid(String expert_userid) {
        this.expert_userid = expert_userid;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFree_end_time(String free_end_time) {
        this.free_end_time = free_end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setIs_ignore(String is_ignore) {
        this.is_ignore = is_ignore;
    }

    public void setIs_public(String is_public) {
        this.is_public = is_public;
    }

    public void setIs_refuse(String is_refuse) {
        this.is_refuse = is_refuse;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setMark_expire_time(String mark_expire_time) {
        this.mark_expire_time = mark_expire_time;
    }

    public void setQuestioner_userid(String questioner_userid) {
        this.questioner_userid = questioner_userid;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public void setRefuse_time(String refuse_time) {
        this.refuse_time = refuse_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // All twenty fields appear in declaration order, the strings inside single quotes and
        // is_free bare; a null string prints as null inside the quotes.
        return "ZDQuizEntity{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", date='" + date + '\'' +
                ", is_public='" + is_public + '\'' +
                ", status='" + status + '\'' +
                ", expert_userid='" + expert_userid + '\'' +
                ", is_free=" + is_free +
                ", free_end_time='" + free_end_time + '\'' +
                ", mark='" + mark + '\'' +
                ", mark_expire_time='" + mark_expire_time + '\'' +
                ", is_ignore='" + is_ignore + '\'' +
                ", is_refuse='" + is_refuse + '\'' +
                ", refuse_time='" + refuse_time + '\'' +
                ", refuse_reason='" + refuse_reason + '\'' +
                ", questioner_userid='" + questioner_userid + '\'' +
                ", answer_score='" + answer_score + '\'' +
                ", fee='" + fee + '\'' +
                ", charge_id='" + charge_id + '\'' +
                ", statusTxt='" + statusTxt + '\'' +
                '}';
    }
}
