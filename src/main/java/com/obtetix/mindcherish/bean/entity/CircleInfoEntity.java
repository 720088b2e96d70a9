/*
 * Holds one circle record as a mutable bean, with the getters grouped first and the setters after,
 * plus two static nested types: ClassifysBean for id and name pairs and OwnerBean for the owner's
 * profile. Every accessor passes its value through unchanged, with no checks or defaults. Counts
 * and flags are split between int and String fields, so each caller must use the type its getter
 * returns. Without a toString override, printing an instance gives only Object's default
 * class-name-and-hash text.
 */
package com.obtetix.mindcherish.bean.entity;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a fresh instance has null for every String,
 * for classifys and for owner, 0 for every int and 0.0 for question_fee.
 */
public class CircleInfoEntity {
    private String question_mode;
    private String create_at;
    private String id;
    /**
     * answer_amount and question_amount are Strings, while dynamic_amount, lastest_dynamic_amount
     * and follower_amount are ints, so a missing String amount reads as null but a missing int
     * amount reads as 0.
     */
    private String answer_amount;
    /**
     * Null until setClassifys runs; its entries are the int-id ClassifysBean declared in this
     * class, not AuthorEntity.ClassifysBean.
     */
    private List<ClassifysBean> classifys;
    private String service_mode;
    private String update_at;
    /**
     * The flags is_audit, is_free, is_public, is_searched, is_commented and is_official are
     * Strings, but need_pay and is_member are ints; the Strings need equals for comparison, since
     * == compares references, while the ints compare with ==.
     */
    private String is_audit;
    /**
     * share_ratio, renew_ratio and the min fee and ticket fields are stored as text; nothing here
     * parses them, so a value such as "0.3" has to be converted by the caller before any
     * arithmetic.
     */
    private String share_ratio;
    private String is_free;
    private String min_original_fee;
    private String renew_ratio;
    private String expire_at;
    /**
     * A single nested owner, null until setOwner; OwnerBean has its own id, while owner_userid is
     * a separate String on this class, and nothing here keeps the two equal.
     */
    private OwnerBean owner;
    private int dynamic_amount;
    /**
     * A single String, not a list; this class never splits or parses it.
     */
    private String managers;
    private String role;
    private String is_public;
    private String archive_id;
    private String summary;
    private int need_pay;
    private String min_ticket_fee;
    private String question_amount;
    private String is_searched;
    private String image;
    private String owner_userid;
    private String status;
    private String name;
    private String is_commented;
    private String extra;
    private int is_member;
    private String cover;
    private String auditee_amount;
    private String recommend_id;
    private String is_official;
    /**
     * An int stored apart from dynamic_amount; neither value is computed from the other.
     */
    private int lastest_dynamic_amount;
    private String min_ticket_unit;
    private int follower_amount;
    private String dynamic_at;
    private String allow_speaker;
    /**
     * A float, unlike the String question_fee on ActorEntity; an unset fee reads 0.0.
     */
    private float question_fee;
    private String flag;

    /**
     * The getters run in field declaration order and the setters follow in the same order, so a
     * new field needs an entry in both blocks.
     */
    public String getQuestion_mode() {
        return question_mode;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getId() {
        return id;
    }

    public String getAnswer_amount() {
        return answer_amount;
    }

    /**
     * Returns the stored list reference, not a copy, so edits through it change this entity.
     */
    public List<ClassifysBean> getClassifys() {
        return classifys;
    }

    public String getService_mode() {
        return service_mode;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public String getIs_audit() {
        return is_audit;
    }

    public String getShare_ratio() {
        return share_ratio;
    }

    public String getIs_free() {
        return is_free;
    }

    public String getMin_original_fee() {
        return min_original_fee;
    }

    public String getRenew_ratio() {
        return renew_ratio;
    }

    public String getExpire_at() {
        return expire_at;
    }

    /**
     * Returns the stored owner reference, so calling OwnerBean setters on the result changes the
     * owner seen by this entity.
     */
    public OwnerBean getOwner() {
        return owner;
    }

    public int getDynamic_amount() {
        return dynamic_amount;
    }

    public String getManagers() {
        return managers;
    }

    public String getRole() {
        return role;
    }

    public String getIs_public() {
        return is_public;
    }

    public String getArchive_id() {
        return archive_id;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Returns the primitive, so a caller cannot tell an unset value from an explicit 0.
     */
    public int getNeed_pay() {
        return need_pay;
    }

    public String getMin_ticket_fee() {
        return min_ticket_fee;
    }

    public String getQuestion_amount() {
        return question_amount;
    }

    public String getIs_searched() {
        return is_searched;
    }

    public String getImage() {
        return image;
    }

    public String getOwner_userid() {
        return owner_userid;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getIs_commented() {
        return is_commented;
    }

    public String getExtra() {
        return extra;
    }

    public int getIs_member() {
        return is_member;
    }

    public String getCover() {
        return cover;
    }

    public String getAuditee_amount() {
        return auditee_amount;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public String getIs_official() {
        return is_official;
    }

    public int getLastest_dynamic_amount() {
        return lastest_dynamic_amount;
    }

    public String getMin_ticket_unit() {
        return min_ticket_unit;
    }

    public int getFollower_amount() {
        return follower_amount;
    }

    public String getDynamic_at() {
        return dynamic_at;
    }

    public String getAllow_speaker() {
        return allow_speaker;
    }

    public float getQuestion_fee() {
        return question_fee;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * Setters start here and follow the same field order as the getters above.
     */
    public void setQuestion_mode(String question_mode) {
        this.question_mode = question_mode;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAnswer_amount(String answer_amount) {
        this.answer_amount = answer_amount;
    }

    public void setClassifys(List<ClassifysBean> classifys) {
        this.classifys = classifys;
    }

    public void setService_mode(String service_mode) {
        this.service_mode = service_mode;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public void setIs_audit(String is_audit) {
        this.is_audit = is_audit;
    }

    public void setShare_ratio(String share_ratio) {
        this.share_ratio = share_ratio;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public void setMin_original_fee(String min_original_fee) {
        this.min_original_fee = min_original_fee;
    }

    public void setRenew_ratio(String renew_ratio) {
        this.renew_ratio = renew_ratio;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public void setOwner(OwnerBean owner) {
        this.owner = owner;
    }

    public void setDynamic_amount(int dynamic_amount) {
        this.dynamic_amount = dynamic_amount;
    }

    public void setManagers(String managers) {
        this.managers = managers;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setIs_public(String is_public) {
        this.is_public = is_public;
    }

    public void setArchive_id(String archive_id) {
        this.archive_id = archive_id;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setNeed_pay(int need_pay) {
        this.need_pay = need_pay;
    }

    public void setMin_ticket_fee(String min_ticket_fee) {
        this.min_ticket_fee = min_ticket_fee;
    }

    public void setQuestion_amount(String question_amount) {
        this.question_amount = question_amount;
    }

    public void setIs_searched(String is_searched) {
        this.is_searched = is_searched;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOwner_userid(String owner_userid) {
        this.owner_userid = owner_userid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIs_commented(String is_commented) {
        this.is_commented = is_commented;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setAuditee_amount(String auditee_amount) {
        this.auditee_amount = auditee_amount;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public void setIs_official(String is_official) {
        this.is_official = is_official;
    }

    public void setLastest_dynamic_amount(int lastest_dynamic_amount) {
        this.lastest_dynamic_amount = lastest_dynamic_amount;
    }

    public void setMin_ticket_unit(String min_ticket_unit) {
        this.min_ticket_unit = min_ticket_unit;
    }

    public void setFollower_amount(int follower_amount) {
        this.follower_amount = follower_amount;
    }

    public void setDynamic_at(String dynamic_at) {
        this.dynamic_at = dynamic_at;
    }

    public void setAllow_speaker(String allow_speaker) {
        this.allow_speaker = allow_speaker;
    }

    public void setQuestion_fee(float question_fee) {
        this.question_fee = question_fee;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Unlike AuthorEntity.ClassifysBean, id is an int, so an unset id reads 0 rather than null and
     * the field cannot hold non-numeric text.
     */
    public static class ClassifysBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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
     * Static, so it can be created without a CircleInfoEntity instance; like the outer class it
     * lists all getters before all setters, and it keeps question_fee as a float and hasAttention
     * as an int.
     */
    public static class OwnerBean {
        private String honor_medal;
        private String expert_level_name;
        private String is_official;
        private String accid;
        /**
         * A float; an unset fee reads 0.0, just as an explicit zero does.
         */
        private float question_fee;
        private String is_expert;
        private String username;
        private String company;
        private String nickname;
        /**
         * An int that reads 0 until set; OwnerBean has no hasAttentionMe field, unlike the other
         * profile types.
         */
        private int hasAttention;
        private String id;
        private String position;
        private String face;

        public String getHonor_medal() {
            return honor_medal;
        }

        public String getExpert_level_name() {
            return expert_level_name;
        }

        public String getIs_official() {
            return is_official;
        }

        public String getAccid() {
            return accid;
        }

        /**
         * Returns the primitive float, so callers get 0.0 rather than null when the owner's fee
         * was never set.
         */
        public float getQuestion_fee() {
            return question_fee;
        }

        public String getIs_expert() {
            return is_expert;
        }

        public String getUsername() {
            return username;
        }

        public String getCompany() {
            return company;
        }

        public String getNickname() {
            return nickname;
        }

        public int getHasAttention() {
            return hasAttention;
        }

        public String getId() {
            return id;
        }

        public String getPosition() {
            return position;
        }

        public String getFace() {
            return face;
        }

        /**
         * Setters follow in the same order as the getters above; each stores its argument as
         * given, null included.
         */
        public void setHonor_medal(String honor_medal) {
            this.honor_medal = honor_medal;
        }

        public void setExpert_level_name(String expert_level_name) {
            this.expert_level_name = expert_level_name;
        }

        public void setIs_official(String is_official) {
            this.is_official = is_official;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public void setQuestion_fee(float question_fee) {
            this.question_fee = question_fee;
        }

        public void setIs_expert(String is_expert) {
            this.is_expert = is_expert;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHasAttention(int hasAttention) {
            this.hasAttention = hasAttention;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setFace(String face) {
            this.face = face;
        }
    }
}
