/*
 * Holds one structured record as plain mutable objects: an outer envelope with a status code, two
 * text fields and a nested payload, and the payload's own nested member, owner, category and
 * ticket objects. Every class here only stores values. Each getter returns its field as is, and
 * each setter overwrites it, with no checks, copies, defaults or derived values. Data enters only
 * through the setters (or anything that writes the fields by reflection) and leaves through the
 * getters. Nothing ties one field to another, so any rule linking amounts, fees or flags must be
 * kept by the code that fills or reads these objects.
 */
package com.obtetix.mindcherish.activity.questionanswer.bean;

import java.util.List;

/**
 * Mutable envelope with no constructor logic and no overrides of equals, hashCode or toString. Two
 * instances with identical contents compare unequal under equals, so compare fields explicitly
 * when deduplicating responses. It has no synchronization either, so an instance shared between
 * threads needs outside locking around writes.
 */
public class AskQuestionCircleBean {

    /**
     * A primitive int, so it reads 0 until setCode is called. A caller cannot tell an explicit 0
     * from a code that was never set.
     */
    private int code;
    /**
     * Null until setData runs. Chained calls such as getData().getOwner() throw
     * NullPointerException on an envelope whose payload was never filled, so check each level.
     */
    private DataBean data;
    /**
     * Kept as the exact text it was given; nothing in this class computes, compares or verifies it
     * against the other fields.
     */
    private String md5;
    private String msg;
    private String sid;

    /**
     * Returns the stored int unchanged, or 0 when setCode was never called.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the same DataBean reference that was stored, not a copy, so changes made through it
     * are visible to every holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public String getMd5() {
        return md5;
    }

    public String getMsg() {
        return msg;
    }

    public String getSid() {
        return sid;
    }

    /**
     * Overwrites the code with no range check; negative and zero values are stored as given.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the reference passed in. A later setData(null) clears the payload, and getData then
     * returns null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Static nested class, so it can be created without an envelope, for example new
     * AskQuestionCircleBean.DataBean(). It mixes text, int, float, nested-object and list fields.
     * Only the int and float fields have non-null defaults (0 and 0.0f); every String, bean and
     * list field starts null.
     */
    public static class DataBean {

        private String active_at;
        private String allow_dynamic;
        private String allow_speaker;
        /**
         * Count-like value held as a String, as are auditee_amount and question_amount. Callers
         * that need a number must parse it, and Integer.parseInt throws NumberFormatException on
         * null, on an empty string or on text such as "12.0".
         */
        private String answer_amount;
        private String archive_id;
        private String auditee_amount;
        private String content;
        private String cover;
        private String create_at;
        /**
         * Unlike answer_amount, this count is a primitive int, so it reads 0 when unset rather
         * than null, and numeric comparisons need no parsing.
         */
        private int dynamic_amount;
        private String dynamic_at;
        private String expire_at;
        private String extra;
        private String flag;
        private int follower_amount;
        private String id;
        private String image;
        private String is_audit;
        private String is_commented;
        private String is_free;
        /**
         * The only is_ field of this class stored as an int; the other is_ fields are Strings.
         * Code that tests these flags must compare numbers here and text elsewhere, and an unset
         * value reads 0.
         */
        private int is_member;
        private String is_official;
        private String is_public;
        private String is_searched;
        /**
         * Named exactly as written here, and its accessors follow that spelling, so searches for
         * other spellings will not find it.
         */
        private int lastest_dynamic_amount;
        private String min_original_fee;
        private String min_ticket_fee;
        private String min_ticket_unit;
        /**
         * Nested per-user record, null until setMy_info is called, so any read of its fields needs
         * a null check first.
         */
        private MyInfoBean my_info;
        private String name;
        /**
         * Primitive int with a default of 0, so an unset value and an explicit 0 look the same to
         * callers.
         */
        private int need_pay;
        private OwnerBean owner;
        private String owner_userid;
        private String question_amount;
        /**
         * Held as a float. Values such as 0.1 cannot be stored exactly, so 0.1f widened to double
         * reads about 0.10000000149. Comparing fees with == or adding many of them can therefore
         * drift. OwnerBean has its own question_fee field, and nothing keeps the two equal.
         */
        private float question_fee;
        private String question_mode;
        private String recommend_id;
        private String renew_ratio;
        private String risk_level;
        private String role;
        private String service_mode;
        private String share_ratio;
        private String split_ratio;
        private String status;
        private String summary;
        private String update_at;
        /**
         * Declared with a wildcard, so elements come back only as Object and nothing but null can
         * be added through this reference. Callers must cast the elements to whatever concrete
         * type was stored.
         */
        private List<?> baners;
        /**
         * Typed list of ClassifysBean. It is null, not empty, until setClassifys runs, so iterate
         * only after a null check.
         */
        private List<ClassifysBean> classifys;
        /**
         * Same wildcard typing as baners: readable as Object only, and it cannot be extended
         * through this declared type.
         */
        private List<?> managers;
        /**
         * Typed list of TicketBean. As with the other lists, an unset list reads null, and the
         * getter hands out the stored list itself.
         */
        private List<TicketBean> ticket;

        public String getActive_at() {
            return active_at;
        }

        public String getAllow_dynamic() {
            return allow_dynamic;
        }

        public String getAllow_speaker() {
            return allow_speaker;
        }

        public String getAnswer_amount() {
            return answer_amount;
        }

        public String getArchive_id() {
            return archive_id;
        }

        public String getAuditee_amount() {
            return auditee_amount;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public String getCreate_at() {
            return create_at;
        }

        public int getDynamic_amount() {
            return dynamic_amount;
        }

        public String getDynamic_at() {
            return dynamic_at;
        }

        public String getExpire_at() {
            return expire_at;
        }

        public String getExtra() {
            return extra;
        }

        public String getFlag() {
            return flag;
        }

        public int getFollower_amount() {
            return follower_amount;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIs_audit() {
            return is_audit;
        }

        public String getIs_commented() {
            return is_commented;
        }

        public String getIs_free() {
            return is_free;
        }

        public int getIs_member() {
            return is_member;
        }

        public String getIs_official() {
            return is_official;
        }

        public String getIs_public() {
            return is_public;
        }

        public String getIs_searched() {
            return is_searched;
        }

        public int getLastest_dynamic_amount() {
            return lastest_dynamic_amount;
        }

        public String getMin_original_fee() {
            return min_original_fee;
        }

        public String getMin_ticket_fee() {
            return min_ticket_fee;
        }

        public String getMin_ticket_unit() {
            return min_ticket_unit;
        }

        public MyInfoBean getMy_info() {
            return my_info;
        }

        public String getName() {
            return name;
        }

        public int getNeed_pay() {
            return need_pay;
        }

        public OwnerBean getOwner() {
            return owner;
        }

        public String getOwner_userid() {
            return owner_userid;
        }

        public String getQuestion_amount() {
            return question_amount;
        }

        public float getQuestion_fee() {
            return question_fee;
        }

        public String getQuestion_mode() {
            return question_mode;
        }

        public String getRecommend_id() {
            return recommend_id;
        }

        public String getRenew_ratio() {
            return renew_ratio;
        }

        public String getRisk_level() {
            return risk_level;
        }

        public String getRole() {
            return role;
        }

        public String getService_mode() {
            return service_mode;
        }

        public String getShare_ratio() {
            return share_ratio;
        }

        public String getSplit_ratio() {
            return split_ratio;
        }

        public String getStatus() {
            return status;
        }

        public String getSummary() {
            return summary;
        }

        public String getUpdate_at() {
            return update_at;
        }

        /**
         * Returns the stored list reference, not a copy. Anything a caller does to the list
         * through another reference shows up here as well.
         */
        public List<?> getBaners() {
            return baners;
        }

        public List<ClassifysBean> getClassifys() {
            return classifys;
        }

        public List<?> getManagers() {
            return managers;
        }

        /**
         * Returns the stored list directly. Sorting or removing entries on the result changes what
         * every other reader of this DataBean sees.
         */
        public List<TicketBean> getTicket() {
            return ticket;
        }

        public void setActive_at(String active_at) {
            this.active_at = active_at;
        }

        public void setAllow_dynamic(String allow_dynamic) {
            this.allow_dynamic = allow_dynamic;
        }

        public void setAllow_speaker(String allow_speaker) {
            this.allow_speaker = allow_speaker;
        }

        public void setAnswer_amount(String answer_amount) {
            this.answer_amount = answer_amount;
        }

        public void setArchive_id(String archive_id) {
            this.archive_id = archive_id;
        }

        public void setAuditee_amount(String auditee_amount) {
            this.auditee_amount = auditee_amount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public void setDynamic_amount(int dynamic_amount) {
            this.dynamic_amount = dynamic_amount;
        }

        public void setDynamic_at(String dynamic_at) {
            this.dynamic_at = dynamic_at;
        }

        public void setExpire_at(String expire_at) {
            this.expire_at = expire_at;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setFollower_amount(int follower_amount) {
            this.follower_amount = follower_amount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_audit(String is_audit) {
            this.is_audit = is_audit;
        }

        public void setIs_commented(String is_commented) {
            this.is_commented = is_commented;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public void setIs_member(int is_member) {
            this.is_member = is_member;
        }

        public void setIs_official(String is_official) {
            this.is_official = is_official;
        }

        public void setIs_public(String is_public) {
            this.is_public = is_public;
        }

        public void setIs_searched(String is_searched) {
            this.is_searched = is_searched;
        }

        public void setLastest_dynamic_amount(int lastest_dynamic_amount) {
            this.lastest_dynamic_amount = lastest_dynamic_amount;
        }

        public void setMin_original_fee(String min_original_fee) {
            this.min_original_fee = min_original_fee;
        }

        public void setMin_ticket_fee(String min_ticket_fee) {
            this.min_ticket_fee = min_ticket_fee;
        }

        public void setMin_ticket_unit(String min_ticket_unit) {
            this.min_ticket_unit = min_ticket_unit;
        }

        /**
         * Stores the given MyInfoBean reference with no copy. Later changes to that object through
         * any other reference are therefore reflected here.
         */
        public void setMy_info(MyInfoBean my_info) {
            this.my_info = my_info;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeed_pay(int need_pay) {
            this.need_pay = need_pay;
        }

        public void setOwner(OwnerBean owner) {
            this.owner = owner;
        }

        public void setOwner_userid(String owner_userid) {
            this.owner_userid = owner_userid;
        }

        public void setQuestion_amount(String question_amount) {
            this.question_amount = question_amount;
        }

        /**
         * Stores the float exactly as passed. Negative values and NaN are accepted, since there is
         * no range check.
         */
        public void setQuestion_fee(float question_fee) {
            this.question_fee = question_fee;
        }

        public void setQuestion_mode(String question_mode) {
            this.question_mode = question_mode;
        }

        public void setRecommend_id(String recommend_id) {
            this.recommend_id = recommend_id;
        }

        public void setRenew_ratio(String renew_ratio) {
            this.renew_ratio = renew_ratio;
        }

        public void setRisk_level(String risk_level) {
            this.risk_level = risk_level;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setService_mode(String service_mode) {
            this.service_mode = service_mode;
        }

        public void setShare_ratio(String share_ratio) {
            this.share_ratio = share_ratio;
        }

        public void setSplit_ratio(String split_ratio) {
            this.split_ratio = split_ratio;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setUpdate_at(String update_at) {
            this.update_at = update_at;
        }

        /**
         * Accepts a list of any element type because of the wildcard. The list is kept by
         * reference, so later changes to it by the caller stay visible here.
         */
        public void setBaners(List<?> baners) {
            this.baners = baners;
        }

        /**
         * Replaces the whole category list reference. Passing null makes getClassifys return null
         * again, and a caller that then iterates the result throws NullPointerException.
         */
        public void setClassifys(List<ClassifysBean> classifys) {
            this.classifys = classifys;
        }

        public void setManagers(List<?> managers) {
            this.managers = managers;
        }

        /**
         * Replaces the ticket list reference without copying it or checking its entries, so null
         * elements are kept and will come back to any code that iterates the list.
         */
        public void setTicket(List<TicketBean> ticket) {
            this.ticket = ticket;
        }

        /**
         * Static nested holder of per-user values, created and filled separately and attached with
         * DataBean.setMy_info. It has no link back to its parent. Its circle_id is therefore not
         * checked against the parent's id, and its expire_at is independent of DataBean's field of
         * the same name.
         */
        public static class MyInfoBean {

            private String circle_id;
            private String expire;
            private String expire_at;
            private String has_remind;
            private String id;
            private String is_message;
            private String is_refund;
            private String join_at;
            private String months;
            /**
             * An int, unlike the String flags next to it, so an unset value reads 0. Code that
             * branches on it can compare numbers directly.
             */
            private int need_renew;
            /**
             * Primitive int, so 0 is returned when no rank was set. Callers cannot tell this apart
             * from a real rank of 0.
             */
            private int rank_no;
            /**
             * A String field independent of DataBean.role; setting one does not change the other.
             */
            private String role;
            private String user_id;

            public String getCircle_id() {
                return circle_id;
            }

            public String getExpire() {
                return expire;
            }

            public String getExpire_at() {
                return expire_at;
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

            public String getJoin_at() {
                return join_at;
            }

            public String getMonths() {
                return months;
            }

            public int getNeed_renew() {
                return need_renew;
            }

            public int getRank_no() {
                return rank_no;
            }

            public String getRole() {
                return role;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setCircle_id(String circle_id) {
                this.circle_id = circle_id;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

            public void setExpire_at(String expire_at) {
                this.expire_at = expire_at;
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

            public void setJoin_at(String join_at) {
                this.join_at = join_at;
            }

            public void setMonths(String months) {
                this.months = months;
            }

            public void setNeed_renew(int need_renew) {
                this.need_renew = need_renew;
            }

            public void setRank_no(int rank_no) {
                this.rank_no = rank_no;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * Static nested holder attached through DataBean.setOwner. DataBean also carries
         * owner_userid as a separate String, and nothing here keeps it equal to this object's id.
         */
        public static class OwnerBean {

            private String accid;
            private String company;
            private String expert_level_name;
            private String face;
            /**
             * Camel-cased, unlike the underscore names around it, and its accessors are
             * getHasAttention and setHasAttention to match. As an int it reads 0 when unset.
             */
            private int hasAttention;
            private String honor_medal;
            private String id;
            private String is_expert;
            private String is_official;
            private String nickname;
            private String position;
            /**
             * Separate from DataBean.question_fee. The two are set independently and may differ;
             * read the one the calling code actually needs.
             */
            private float question_fee;
            private String username;

            public String getAccid() {
                return accid;
            }

            public String getCompany() {
                return company;
            }

            public String getExpert_level_name() {
                return expert_level_name;
            }

            public String getFace() {
                return face;
            }

            public int getHasAttention() {
                return hasAttention;
            }

            public String getHonor_medal() {
                return honor_medal;
            }

            public String getId() {
                return id;
            }

            public String getIs_expert() {
                return is_expert;
            }

            public String getIs_official() {
                return is_official;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPosition() {
                return position;
            }

            public float getQuestion_fee() {
                return question_fee;
            }

            public String getUsername() {
                return username;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setExpert_level_name(String expert_level_name) {
                this.expert_level_name = expert_level_name;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public void setHasAttention(int hasAttention) {
                this.hasAttention = hasAttention;
            }

            public void setHonor_medal(String honor_medal) {
                this.honor_medal = honor_medal;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_expert(String is_expert) {
                this.is_expert = is_expert;
            }

            public void setIs_official(String is_official) {
                this.is_official = is_official;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setQuestion_fee(float question_fee) {
                this.question_fee = question_fee;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * Static nested pair of an id and a name, filled into DataBean.classifys.
         */
        public static class ClassifysBean {

            /**
             * The id here is an int, while most other id fields in this file are Strings, so
             * matching a category id against those means converting one side.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Static nested holder for one entry of DataBean.ticket. Its fee fields are ints and its
         * limits and dates are Strings. No method relates fee, discount_fee and original_fee, so
         * any arithmetic among them is done by callers.
         */
        public static class TicketBean {

            private String allow_offline;
            private String archive_id;
            /**
             * Stored as an int separate from fee and original_fee. Nothing derives one from the
             * others, so all three must be set if a caller relies on each.
             */
            private int discount_fee;
            private int fee;
            private String id;
            private String is_default;
            private String limit_multi;
            private String name;
            private String off_at;
            /**
             * Primitive int with a default of 0. If a caller derives a difference such as
             * original_fee minus fee on a ticket where only fee = 30 was set, the result is -30,
             * so check that both were set.
             */
            private int original_fee;
            /**
             * An int that can hold any value, negatives included. Nothing stops it from going
             * below zero when callers change it.
             */
            private int remaining_amount;
            private String sold_at;
            private String unit;
            private String use_memo;
            /**
             * Kept as text even though other counts in this class are ints. Reading it as a number
             * needs parsing, which throws NumberFormatException for null or non-digit text.
             */
            private String validity_month;

            public String getAllow_offline() {
                return allow_offline;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public int getDiscount_fee() {
                return discount_fee;
            }

            public int getFee() {
                return fee;
            }

            public String getId() {
                return id;
            }

            public String getIs_default() {
                return is_default;
            }

            public String getLimit_multi() {
                return limit_multi;
            }

            public String getName() {
                return name;
            }

            public String getOff_at() {
                return off_at;
            }

            public int getOriginal_fee() {
                return original_fee;
            }

            public int getRemaining_amount() {
                return remaining_amount;
            }

            public String getSold_at() {
                return sold_at;
            }

            public String getUnit() {
                return unit;
            }

            public String getUse_memo() {
                return use_memo;
            }

            public String getValidity_month() {
                return validity_month;
            }

            public void setAllow_offline(String allow_offline) {
                this.allow_offline = allow_offline;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public void setDiscount_fee(int discount_fee) {
                this.discount_fee = discount_fee;
            }

            /**
             * Overwrites the fee with no check, so zero and negative amounts are stored unchanged.
             */
            public void setFee(int fee) {
                this.fee = fee;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_default(String is_default) {
                this.is_default = is_default;
            }

            public void setLimit_multi(String limit_multi) {
                this.limit_multi = limit_multi;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOff_at(String off_at) {
                this.off_at = off_at;
            }

            public void setOriginal_fee(int original_fee) {
                this.original_fee = original_fee;
            }

            /**
             * Sets the count directly. Any decrement logic lives with the caller, which must read,
             * change and write back the value itself.
             */
            public void setRemaining_amount(int remaining_amount) {
                this.remaining_amount = remaining_amount;
            }

            public void setSold_at(String sold_at) {
                this.sold_at = sold_at;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setUse_memo(String use_memo) {
                this.use_memo = use_memo;
            }

            public void setValidity_month(String validity_month) {
                this.validity_month = validity_month;
            }
        }
    }
}
