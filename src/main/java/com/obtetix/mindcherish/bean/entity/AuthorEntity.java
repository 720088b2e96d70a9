/*
 * Holds one author profile as a mutable bean, with three nested types for data hung off it: an
 * AuthorDate of count strings, a list of ClassifysBean id and name pairs, and a UserstatBean of
 * amount strings. Accessors pass values through unchanged, except getNickname, which turns a null
 * nickname into an empty string. The select boolean starts false. For logging, toString writes the
 * outer scalar fields and appends userstat through that object's own string form.
 */
package com.obtetix.mindcherish.bean.entity;

import java.util.List;

public class AuthorEntity {
    private String id;
    /**
     * A float, so an unset fee reads 0.0, the same as an explicit zero.
     */
    private float question_fee;
    private String company;
    private String nickname;
    private String description;
    private String position;
    private String face;
    private String is_expert;
    private String is_columnist;
    private String flag;
    private String enterprise_id;
    private int hasAttention;
    private int hasAttentionMe;
    /**
     * Set to false here, which is also Java's default for a boolean field, so a new instance stays
     * unselected until setSelect(true) is called.
     */
    private boolean select = false;
    /**
     * The allow_asked, allow_hided and allow_question flags are Strings, not booleans; no method
     * here reads their values, so any comparison must use equals rather than ==.
     */
    private String allow_asked;
    private String allow_hided;
    private String allow_question;
    private String expert_level_name;
    /**
     * Holds an instance of the non-static inner class AuthorDate; it is null until setDatas is
     * called.
     */
    private AuthorDate datas;
    /**
     * Null until setClassifys runs; nothing replaces it with an empty list, so code that loops
     * over getClassifys() must handle null.
     */
    private List<ClassifysBean> classifys;
    private UserstatBean userstat;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getQuestion_fee() {
        return question_fee;
    }

    public void setQuestion_fee(float question_fee) {
        this.question_fee = question_fee;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Returns "" in place of null, so callers can call length() or concatenate without a null
     * check; a nickname set to null therefore reads back as "", while toString still prints the
     * raw field as 'null'.
     */
    public String getNickname() {
        if (nickname == null)
            return "";
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getIs_expert() {
        return is_expert;
    }

    public void setIs_expert(String is_expert) {
        this.is_expert = is_expert;
    }

    public String getIs_columnist() {
        return is_columnist;
    }

    public void setIs_columnist(String is_columnist) {
        this.is_columnist = is_columnist;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(String enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public int getHasAttention() {
        return hasAttention;
    }

    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }

    public int getHasAttentionMe() {
        return hasAttentionMe;
    }

    public void setHasAttentionMe(int hasAttentionMe) {
        this.hasAttentionMe = hasAttentionMe;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getAllow_asked() {
        return allow_asked;
    }

    public void setAllow_asked(String allow_asked) {
        this.allow_asked = allow_asked;
    }

    public String getAllow_hided() {
        return allow_hided;
    }

    public void setAllow_hided(String allow_hided) {
        this.allow_hided = allow_hided;
    }

    public String getAllow_question() {
        return allow_question;
    }

    public void setAllow_question(String allow_question) {
        this.allow_question = allow_question;
    }

    public String getExpert_level_name() {
        return expert_level_name;
    }

    public void setExpert_level_name(String expert_level_name) {
        this.expert_level_name = expert_level_name;
    }

    public AuthorDate getDatas() {
        return datas;
    }

    public void setDatas(AuthorDate datas) {
        this.datas = datas;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to the returned list
     * show up in this entity.
     */
    public List<ClassifysBean> getClassifys() {
        return classifys;
    }

    public void setClassifys(List<ClassifysBean> classifys) {
        this.classifys = classifys;
    }

    public UserstatBean getUserstat() {
        return userstat;
    }

    public void setUserstat(UserstatBean userstat) {
        this.userstat = userstat;
    }

    /**
     * Declared without static, so each AuthorDate holds a reference to an enclosing AuthorEntity
     * and outside code can only create one through an existing instance, as author.new
     * AuthorDate().
     */
    public class AuthorDate {
        private String user_id;
        private String answer_no;
        private String fans_no;
        private String get_no;
        private String recommend_no;
        /**
         * Every count here is a String and none is derived from another; total_no and total_num
         * are stored exactly as given, not summed from the other fields.
         */
        private String total_no;
        private String answer_length;
        private String fans_amount;
        private String get_num;
        private String recommend_num;
        private String total_num;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAnswer_no() {
            return answer_no;
        }

        public void setAnswer_no(String answer_no) {
            this.answer_no = answer_no;
        }

        public String getFans_no() {
            return fans_no;
        }

        public void setFans_no(String fans_no) {
            this.fans_no = fans_no;
        }

        public String getGet_no() {
            return get_no;
        }

        public void setGet_no(String get_no) {
            this.get_no = get_no;
        }

        public String getRecommend_no() {
            return recommend_no;
        }

        public void setRecommend_no(String recommend_no) {
            this.recommend_no = recommend_no;
        }

        public String getTotal_no() {
            return total_no;
        }

        public void setTotal_no(String total_no) {
            this.total_no = total_no;
        }

        public String getAnswer_length() {
            return answer_length;
        }

        public void setAnswer_length(String answer_length) {
            this.answer_length = answer_length;
        }

        public String getFans_amount() {
            return fans_amount;
        }

        public void setFans_amount(String fans_amount) {
            this.fans_amount = fans_amount;
        }

        public String getGet_num() {
            return get_num;
        }

        public void setGet_num(String get_num) {
            this.get_num = get_num;
        }

        public String getRecommend_num() {
            return recommend_num;
        }

        public void setRecommend_num(String recommend_num) {
            this.recommend_num = recommend_num;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }
    }

    /**
     * A static nested type with a String id; CircleInfoEntity has its own ClassifysBean with an
     * int id, so the two share a simple name but are unrelated types and must be qualified when
     * both are used.
     */
    public static class ClassifysBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A static nested type holding four String amounts; it does not override toString, so the
     * userstat part of AuthorEntity.toString prints Object's default class-name-and-hash text, or
     * null when unset.
     */
    public static class UserstatBean {
        private String answer_amount;
        /**
         * Separate from AuthorDate's fans_amount; setting one never updates the other.
         */
        private String fans_amount;
        private String geted_amount;
        private String gooded_amount;

        public String getAnswer_amount() {
            return answer_amount;
        }

        public void setAnswer_amount(String answer_amount) {
            this.answer_amount = answer_amount;
        }

        public String getFans_amount() {
            return fans_amount;
        }

        public void setFans_amount(String fans_amount) {
            this.fans_amount = fans_amount;
        }

        public String getGeted_amount() {
            return geted_amount;
        }

        public void setGeted_amount(String geted_amount) {
            this.geted_amount = geted_amount;
        }

        public String getGooded_amount() {
            return gooded_amount;
        }

        public void setGooded_amount(String gooded_amount) {
            this.gooded_amount = gooded_amount;
        }
    }

    /**
     * Writes String fields in single quotes, the float fee and the ints bare, select as true or
     * false, and userstat through string concatenation, which calls its toString or writes null.
     */
    @Override
    public String toString() {
        // For a new AuthorEntity with nothing set, the text begins AuthorEntity{id='null',
        // question_fee=0.0 and later contains hasAttention=0, select=false and userstat=null.
        return "AuthorEntity{" +
                "id='" + id + '\'' +
                ", question_fee=" + question_fee +
                ", company='" + company + '\'' +
                ", nickname='" + nickname + '\'' +
                ", description='" + description + '\'' +
                ", position='" + position + '\'' +
                ", face='" + face + '\'' +
                ", is_expert='" + is_expert + '\'' +
                ", is_columnist='" + is_columnist + '\'' +
                ", flag='" + flag + '\'' +
                ", enterprise_id='" + enterprise_id + '\'' +
                ", hasAttention=" + hasAttention +
                ", hasAttentionMe=" + hasAttentionMe +
                ", select=" + select +
                ", allow_asked='" + allow_asked + '\'' +
                ", allow_question='" + allow_question + '\'' +
                ", userstat=" + userstat +
                '}';
    }
}
