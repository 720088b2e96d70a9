/*
 * Holds one record linking a user_id to a circle_id, with the embedded PKCircleListRows object in
 * circle_info. Every other field, such as role, join_at or is_top, is a String that is never
 * parsed here, so callers must convert values before using them as numbers or flags. The class has
 * no toString override, so logging an instance shows Object's default class-name-and-hash text.
 */
package com.obtetix.mindcherish.bean.rows;

public class PKCircleListMyRows {

    private String id;
    private String circle_id;
    private String role;
    private String has_remind;
    private String user_id;
    private String read_at;
    private String join_at;
    private String top_at;
    /**
     * months and refund_amount are Strings, so arithmetic on them needs a parse, which fails on
     * null or non-numeric text.
     */
    private String months;
    private String refund_amount;
    private String is_refund;
    private String expire;
    private String is_message;
    private String is_top;
    /**
     * circle_info is null until set, and nothing here keeps circle_id in step with it.
     */
    private PKCircleListRows circle_info;

    public String getCircle_id() {
        return circle_id;
    }

    /**
     * Returns the stored object itself, so changes made through it affect this record.
     */
    public PKCircleListRows getCircle_info() {
        return circle_info;
    }

    public String getExpire() {
        return expire;
    }

    public String getHas_remind() {
        return has_remind;
    }

    public String getId() {
        return id;
    }

    public String getIs_message() {
        return is_message;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getJoin_at() {
        return join_at;
    }

    public String getMonths() {
        return months;
    }

    public String getRead_at() {
        return read_at;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public String getRole() {
        return role;
    }

    public String getTop_at() {
        return top_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public void setCircle_info(PKCircleListRows circle_info) {
        this.circle_info = circle_info;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setHas_remind(String has_remind) {
        this.has_remind = has_remind;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_message(String is_message) {
        this.is_message = is_message;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public void setJoin_at(String join_at) {
        this.join_at = join_at;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    public void setRead_at(String read_at) {
        this.read_at = read_at;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setTop_at(String top_at) {
        this.top_at = top_at;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


}
