/*
 * Holds one response of users as a two-level tree: the outer bean carries a DataBean, the DataBean
 * carries a total count and a list of RowsBean entries, and each RowsBean is one user record with
 * profile and permission fields plus a local selection flag. Every member is a plain field with a
 * getter and setter. These store and return the same reference with no validation, copying or
 * derived values. Reading a user means calling getData(), then getRows(), then indexing the list,
 * and each step can yield null when nothing was set.
 */
package com.obtetix.mindcherish.bean.bean2.home;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class HomeAttentionNewUserBean extends BaseBean {

    /**
     * Null until setData is called, so callers must check it before reaching getRows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing bean and can be created on its
     * own.
     */
    public static class DataBean {

        /**
         * Kept apart from rows and never checked against rows.size(). A total of 40 beside a list
         * of 10 rows is stored as given, so paging code should read total rather than count the
         * list.
         */
        private int total;
        /**
         * Null when never set. The setter keeps the caller's list, so later changes to that list
         * show through getRows.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One user entry. Its fields mix int and String even for yes/no style values, so any check
         * must match the declared type of the field it reads.
         */
        public static class RowsBean {

            private String accid;
            /**
             * The four allow_ fields are int and default to 0 when unset, while the is_ fields
             * below are String and default to null. An absent value therefore reads as 0 here and
             * as null there.
             */
            private int allow_asked;
            private int allow_hided;
            private int allow_question;
            private int allow_trial;
            /**
             * attentionstep and guidestep are Strings with no allowed values enforced, so any text
             * is stored as given.
             */
            private String attentionstep;
            private String ban;
            private String company;
            private String description;
            private String enterprise_id;
            private String expert_level_name;
            private String face;
            private String flag;
            /**
             * An int, so an unset value reads as 0. top_expire_time below is a String and reads as
             * null instead.
             */
            private int free_expire_time;
            private String guidestep;
            /**
             * A String here, while the expert entries in HomeFastNewsBean hold hasAttention as an
             * int. Code shared between the two must convert before comparing.
             */
            private String hasAttention;
            private String hasAttentionMe;
            private String honor_medal;
            private String id;
            private String is_columnist;
            private String is_expert;
            private String is_identity;
            private String is_official;
            private String is_tester;
            private String nickname;
            private String position;
            /**
             * Held as a String, so arithmetic needs a parse first. Integer.parseInt on a null or
             * non-numeric value throws NumberFormatException.
             */
            private String question_fee;
            private String top_expire_time;
            private String username;
            /**
             * Named with an is prefix, so its accessors are isSelect() and setSelect(). It starts
             * as false and changes only through setSelect.
             */
            private boolean isSelect;

            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public int getAllow_asked() {
                return allow_asked;
            }

            public void setAllow_asked(int allow_asked) {
                this.allow_asked = allow_asked;
            }

            public int getAllow_hided() {
                return allow_hided;
            }

            public void setAllow_hided(int allow_hided) {
                this.allow_hided = allow_hided;
            }

            public int getAllow_question() {
                return allow_question;
            }

            public void setAllow_question(int allow_question) {
                this.allow_question = allow_question;
            }

            public int getAllow_trial() {
                return allow_trial;
            }

            public void setAllow_trial(int allow_trial) {
                this.allow_trial = allow_trial;
            }

            public String getAttentionstep() {
                return attentionstep;
            }

            public void setAttentionstep(String attentionstep) {
                this.attentionstep = attentionstep;
            }

            public String getBan() {
                return ban;
            }

            public void setBan(String ban) {
                this.ban = ban;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getEnterprise_id() {
                return enterprise_id;
            }

            public void setEnterprise_id(String enterprise_id) {
                this.enterprise_id = enterprise_id;
            }

            public String getExpert_level_name() {
                return expert_level_name;
            }

            public void setExpert_level_name(String expert_level_name) {
                this.expert_level_name = expert_level_name;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public int getFree_expire_time() {
                return free_expire_time;
            }

            public void setFree_expire_time(int free_expire_time) {
                this.free_expire_time = free_expire_time;
            }

            public String getGuidestep() {
                return guidestep;
            }

            public void setGuidestep(String guidestep) {
                this.guidestep = guidestep;
            }

            public String getHasAttention() {
                return hasAttention;
            }

            public void setHasAttention(String hasAttention) {
                this.hasAttention = hasAttention;
            }

            public String getHasAttentionMe() {
                return hasAttentionMe;
            }

            public void setHasAttentionMe(String hasAttentionMe) {
                this.hasAttentionMe = hasAttentionMe;
            }

            public String getHonor_medal() {
                return honor_medal;
            }

            public void setHonor_medal(String honor_medal) {
                this.honor_medal = honor_medal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIs_columnist() {
                return is_columnist;
            }

            public void setIs_columnist(String is_columnist) {
                this.is_columnist = is_columnist;
            }

            public String getIs_expert() {
                return is_expert;
            }

            public void setIs_expert(String is_expert) {
                this.is_expert = is_expert;
            }

            public String getIs_identity() {
                return is_identity;
            }

            public void setIs_identity(String is_identity) {
                this.is_identity = is_identity;
            }

            public String getIs_official() {
                return is_official;
            }

            public void setIs_official(String is_official) {
                this.is_official = is_official;
            }

            public String getIs_tester() {
                return is_tester;
            }

            public void setIs_tester(String is_tester) {
                this.is_tester = is_tester;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getQuestion_fee() {
                return question_fee;
            }

            public void setQuestion_fee(String question_fee) {
                this.question_fee = question_fee;
            }

            public String getTop_expire_time() {
                return top_expire_time;
            }

            public void setTop_expire_time(String top_expire_time) {
                this.top_expire_time = top_expire_time;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
