/*
 * Describes the user's profile and its statistics counters as beans that the xUtils database layer
 * maps to local tables: MyInfoData to the table MyInfoData, and the nested UserStatusBean to
 * userstat. xUtils maps only fields carrying @Column. Twelve profile fields, including birthday,
 * sex and department, have no annotation, so they are neither written nor read back and live only
 * in memory. Both classes key their rows on an id the caller supplies, since autoGen is false. The
 * accessors are plain pass-throughs with no validation.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.entity.TagEntity;

import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The table name is given explicitly, so renaming the class leaves the stored table unchanged,
 * while editing this string points the mapper at a different table.
 */
@Table(name = "MyInfoData")
public class MyInfoData{

    private String birthday;
    private String regtime;
    /**
     * Stored as a float, so a fee such as 0.1 is held only approximately; compare with a tolerance
     * rather than ==.
     */
    @Column(name = "question_fee")
    private float question_fee;
    @Column(name = "company")
    private String company;
    @Column(name = "nickname")
    private String nickname;
    /**
     * A list mapped as a single column; this class defines no conversion, so storing it depends on
     * how the database layer handles List<TagEntity>.
     */
    @Column(name = "expert_classify")
    private List<TagEntity> expert_classify;
    @Column(name = "wx_openid")
    private String wx_openid;
    @Column(name = "flag")
    private String flag;
    private int allow_hided;
    @Column(name = "tel")
    private String tel;
    @Column(name = "area_code")
    private String area_code;
    /**
     * Unlike allow_question, which is an unmapped String, this flag is an int stored in the table.
     */
    @Column(name = "allow_asked")
    private int allow_asked;
    @Column(name = "guidestep")
    private String guidestep;
    /**
     * Column names follow the string in the annotation, so this one keeps its camelCase while its
     * neighbours are snake_case.
     */
    @Column(name = "hasAttentionMe")
    private String hasAttentionMe;
    /**
     * Flags such as is_expert, is_columnist and is_identity are Strings rather than booleans, so
     * callers compare text; this class defines no accepted values.
     */
    @Column(name = "is_expert")
    private String is_expert;
    @Column(name = "is_columnist")
    private String is_columnist;
    @Column(name = "email")
    private String email;
    @Column(name = "description")
    private String description;
    @Column(name = "is_identity")
    private String is_identity;
    @Column(name = "hasAttention")
    private String hasAttention;
    /**
     * The primary key has autoGen false, so xUtils won't generate it: id must be set before
     * saving, and two objects with the same id refer to the same row.
     */
    @Column(autoGen = false, isId = true, name = "id")
    private String id;
    @Column(name = "face")
    private String face;
    @Column(name = "enterprise_id")
    private String enterprise_id;
    @Column(name = "position")
    private String position;
    /**
     * Stored as a column of this table; UserStatusBean also declares its own userstat table, and
     * this class declares no link between the two.
     */
    @Column(name = "userstat")
    private UserStatusBean userstat;
    @Column(name = "blog_id")
    private String blog_id;
    @Column(name = "username")
    private String username;
    private String area;
    private String institution;
    private String organization_id;
    private String allow_question;
    private String sex;
    private String department;
    private String expert_level_name;
    private String attentionstep;
    private List<TagEntity> classifys;


    public int getAllow_asked() {
        return allow_asked;
    }

    public int getAllow_hided() {
        return allow_hided;
    }

    public String getAllow_question() {
        return allow_question;
    }

    public String getArea() {
        return area;
    }

    public String getArea_code() {
        return area_code;
    }

    public String getAttentionstep() {
        return attentionstep;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBlog_id() {
        return blog_id;
    }

    public List<TagEntity> getClassifys() {
        return classifys;
    }

    public String getCompany() {
        return company;
    }

    public String getDepartment() {
        return department;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getEnterprise_id() {
        return enterprise_id;
    }

    public List<TagEntity> getExpert_classify() {
        return expert_classify;
    }

    public String getExpert_level_name() {
        return expert_level_name;
    }

    public String getFace() {
        return face;
    }

    public String getFlag() {
        return flag;
    }

    public String getGuidestep() {
        return guidestep;
    }

    public String getHasAttention() {
        return hasAttention;
    }

    public String getHasAttentionMe() {
        return hasAttentionMe;
    }

    public String getId() {
        return id;
    }

    public String getInstitution() {
        return institution;
    }

    public String getIs_columnist() {
        return is_columnist;
    }

    public String getIs_expert() {
        return is_expert;
    }

    public String getIs_identity() {
        return is_identity;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public String getPosition() {
        return position;
    }

    public float getQuestion_fee() {
        return question_fee;
    }

    public String getRegtime() {
        return regtime;
    }

    public String getSex() {
        return sex;
    }

    public String getTel() {
        return tel;
    }

    public String getUsername() {
        return username;
    }

    public UserStatusBean getUserstat() {
        return userstat;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public void setAllow_asked(int allow_asked) {
        this.allow_asked = allow_asked;
    }

    public void setAllow_hided(int allow_hided) {
        this.allow_hided = allow_hided;
    }

    public void setAllow_question(String allow_question) {
        this.allow_question = allow_question;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setAttentionstep(String attentionstep) {
        this.attentionstep = attentionstep;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBlog_id(String blog_id) {
        this.blog_id = blog_id;
    }

    public void setClassifys(List<TagEntity> classifys) {
        this.classifys = classifys;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnterprise_id(String enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public void setExpert_classify(List<TagEntity> expert_classify) {
        this.expert_classify = expert_classify;
    }

    public void setExpert_level_name(String expert_level_name) {
        this.expert_level_name = expert_level_name;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGuidestep(String guidestep) {
        this.guidestep = guidestep;
    }

    public void setHasAttention(String hasAttention) {
        this.hasAttention = hasAttention;
    }

    public void setHasAttentionMe(String hasAttentionMe) {
        this.hasAttentionMe = hasAttentionMe;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public void setIs_columnist(String is_columnist) {
        this.is_columnist = is_columnist;
    }

    public void setIs_expert(String is_expert) {
        this.is_expert = is_expert;
    }

    public void setIs_identity(String is_identity) {
        this.is_identity = is_identity;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setQuestion_fee(float question_fee) {
        this.question_fee = question_fee;
    }

    public void setRegtime(String regtime) {
        this.regtime = regtime;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserstat(UserStatusBean userstat) {
        this.userstat = userstat;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    /**
     * Being static, this class can be created by the mapper through its implicit no-argument
     * constructor without an enclosing MyInfoData.
     */
    @Table(name = "userstat")
    public static class UserStatusBean {

        /**
         * Keyed by an int the caller sets, with autoGen false; it stays 0 until set, so several
         * unset beans would all target key 0.
         */
        @Column(autoGen = false, isId = true, name = "id")
        private int id;//用户id
        /**
         * Every counter is a String column, so numeric use needs parsing. Integer.parseInt throws
         * NumberFormatException for null or non-numeric text, and nothing here checks the format.
         */
        @Column(name = "activity_amount")
        private String activity_amount;
        @Column(name = "coupon_amount")
        private String coupon_amount;
        @Column(name = "article_amount")
        private String article_amount;
        /**
         * toString prints this value under the label get_amount, not under its field name.
         */
        @Column(name = "geted_amount")
        private String geted_amount;
        @Column(name = "favorite_amount")
        private String favorite_amount;//收藏数量
        /**
         * toString prints this value under the label good_amount.
         */
        @Column(name = "gooded_amount")
        private String gooded_amount;
        @Column(name = "ask_amount")
        private String ask_amount;
        @Column(name = "draft_amount")
        private String draft_amount;
        @Column(name = "invite_amount")
        private String invite_amount;
        @Column(name = "reward_answer_amount")
        private String reward_answer_amount;
        @Column(name = "visit_amount")
        private String visit_amount;
        @Column(name = "answer_amount")
        private String answer_amount;
        @Column(name = "follow_amount")
        private String follow_amount;
        @Column(name = "fans_amount")
        private String fans_amount;

        public String getActivity_amount() {
            return activity_amount;
        }

        public String getAnswer_amount() {
            return answer_amount;
        }

        public String getArticle_amount() {
            return article_amount;
        }

        public String getAsk_amount() {
            return ask_amount;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public String getDraft_amount() {
            return draft_amount;
        }

        public String getFans_amount() {
            return fans_amount;
        }

        public String getFavorite_amount() {
            return favorite_amount;
        }

        public String getFollow_amount() {
            return follow_amount;
        }

        public String getGeted_amount() {
            return geted_amount;
        }

        public String getGooded_amount() {
            return gooded_amount;
        }

        public String getInvite_amount() {
            return invite_amount;
        }

        public String getReward_answer_amount() {
            return reward_answer_amount;
        }

        public String getVisit_amount() {
            return visit_amount;
        }

        public void setActivity_amount(String activity_amount) {
            this.activity_amount = activity_amount;
        }

        public void setAnswer_amount(String answer_amount) {
            this.answer_amount = answer_amount;
        }

        public void setArticle_amount(String article_amount) {
            this.article_amount = article_amount;
        }

        public void setAsk_amount(String ask_amount) {
            this.ask_amount = ask_amount;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public void setDraft_amount(String draft_amount) {
            this.draft_amount = draft_amount;
        }

        public void setFans_amount(String fans_amount) {
            this.fans_amount = fans_amount;
        }

        public void setFavorite_amount(String favorite_amount) {
            this.favorite_amount = favorite_amount;
        }

        public void setFollow_amount(String follow_amount) {
            this.follow_amount = follow_amount;
        }

        public void setGeted_amount(String geted_amount) {
            this.geted_amount = geted_amount;
        }

        public void setGooded_amount(String gooded_amount) {
            this.gooded_amount = gooded_amount;
        }

        public void setInvite_amount(String invite_amount) {
            this.invite_amount = invite_amount;
        }

        public void setReward_answer_amount(String reward_answer_amount) {
            this.reward_answer_amount = reward_answer_amount;
        }

        public void setVisit_amount(String visit_amount) {
            this.visit_amount = visit_amount;
        }

        /**
         * Prints all fourteen counters in its own order, starting with fans and follow, and leaves
         * out id, so two beans with different ids can print the same.
         */
        @Override
        public String toString() {
            return "UserStatusBean{" +
                    "fans_amount='" + fans_amount + '\'' +
                    ", follow_amount='" + follow_amount + '\'' +
                    ", answer_amount='" + answer_amount + '\'' +
                    ", invite_amount='" + invite_amount + '\'' +
                    ", ask_amount='" + ask_amount + '\'' +
                    ", visit_amount='" + visit_amount + '\'' +
                    ", get_amount='" + geted_amount + '\'' +
                    ", good_amount='" + gooded_amount + '\'' +
                    ", coupon_amount='" + coupon_amount + '\'' +
                    ", article_amount='" + article_amount + '\'' +
                    ", favorite_amount='" + favorite_amount + '\'' +
                    ", activity_amount='" + activity_amount + '\'' +
                    ", reward_answer_amount='" + reward_answer_amount + '\'' +
                    ", draft_amount='" + draft_amount + '\'' +
                    '}';
        }
    }
}
