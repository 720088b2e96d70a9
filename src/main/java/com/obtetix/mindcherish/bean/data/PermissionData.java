/*
 * Maps one row of the local PermissionData table, read and written through the xUtils database
 * layer, holding per-user flag and sort settings keyed by userid. The annotations tie each field
 * to a column name. Renaming a Java field leaves its column unchanged, while changing a name
 * argument changes the stored schema. Accessors only read and replace fields, with no checks.
 */
package com.obtetix.mindcherish.bean.data;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "PermissionData")
public class PermissionData {

    /**
     * Every column, the flags included, is typed String, so flag values are stored and compared as
     * text.
     */
    @Column(name = "allow_hided")
    private String allow_hided;
    @Column(name = "allow_question")
    private String allow_question;
    @Column(name = "allow_asked")
    private String allow_asked;
    @Column(name = "allow_trial")
    private String allow_trial;
    @Column(name = "hide_question")
    private String hide_question;
    @Column(name = "hide_answer")
    private String hide_answer;
    @Column(name = "index_column_sort")
    private String index_column_sort;
    /**
     * userid is the primary key with autoGen false, so xUtils does not assign it and the caller
     * must set it before the object is saved.
     */
    @Column(name = "userid", isId = true, autoGen = false)
    private String userid;

    public String getAllow_asked() {
        return allow_asked;
    }

    public String getAllow_hided() {
        return allow_hided;
    }

    public String getAllow_question() {
        return allow_question;
    }

    public String getAllow_trial() {
        return allow_trial;
    }

    public String getHide_answer() {
        return hide_answer;
    }

    public String getHide_question() {
        return hide_question;
    }

    public String getIndex_column_sort() {
        return index_column_sort;
    }

    public String getUserid() {
        return userid;
    }

    public void setAllow_asked(String allow_asked) {
        this.allow_asked = allow_asked;
    }

    public void setAllow_hided(String allow_hided) {
        this.allow_hided = allow_hided;
    }

    public void setAllow_question(String allow_question) {
        this.allow_question = allow_question;
    }

    public void setAllow_trial(String allow_trial) {
        this.allow_trial = allow_trial;
    }

    public void setHide_answer(String hide_answer) {
        this.hide_answer = hide_answer;
    }

    public void setHide_question(String hide_question) {
        this.hide_question = hide_question;
    }

    public void setIndex_column_sort(String index_column_sort) {
        this.index_column_sort = index_column_sort;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
