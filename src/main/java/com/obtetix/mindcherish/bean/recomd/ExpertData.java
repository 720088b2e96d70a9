/*
 * Holds one set of statistics for a user as plain strings, filled and read only through matching
 * getter and setter pairs with no logic between them; ExpertRankItem carries one instance of it as
 * its nested data.
 */
package com.obtetix.mindcherish.bean.recomd;

public class ExpertData {
    /**
     * Every field is a String, so callers must parse counts stored here before doing arithmetic on
     * them, and any field never set reads back as null rather than zero or an empty string.
     */
    private String total_num;
    private String total_no;
    private String fans_no;
    private String fans_amount;
    private String answer_no;
    private String answer_length;
    private String get_num;
    private String get_no;
    private String recommend_num;
    private String recommend_no;
    /**
     * setUserId stores the value as given with no check, so an empty or null id is kept unchanged
     * and returned as is by getUserId.
     */
    private String user_id;

    public String getAnswerLength() {
        return answer_length;
    }

    public String getAnswerNo() {
        return answer_no;
    }

    public String getFansAmount() {
        return fans_amount;
    }

    public String getFansNo() {
        return fans_no;
    }

    public String getGetNo() {
        return get_no;
    }

    public String getGetNum() {
        return get_num;
    }

    public String getRecommendNo() {
        return recommend_no;
    }

    public String getRecommendNum() {
        return recommend_num;
    }

    public String getTotalNo() {
        return total_no;
    }

    public String getTotalNum() {
        return total_num;
    }

    public String getUserId() {
        return user_id;
    }

    public void setAnswerLength(String answer_length) {
        this.answer_length = answer_length;
    }

    public void setAnswerNo(String answer_no) {
        this.answer_no = answer_no;
    }

    public void setFansAmount(String fans_amount) {
        this.fans_amount = fans_amount;
    }

    public void setFansNo(String fans_no) {
        this.fans_no = fans_no;
    }

    public void setGetNo(String get_no) {
        this.get_no = get_no;
    }

    public void setGetNum(String get_num) {
        this.get_num = get_num;
    }

    public void setRecommendNo(String recommend_no) {
        this.recommend_no = recommend_no;
    }

    public void setRecommendNum(String recommend_num) {
        this.recommend_num = recommend_num;
    }

    public void setTotalNo(String total_no) {
        this.total_no = total_no;
    }

    public void setTotalNum(String total_num) {
        this.total_num = total_num;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }
}
