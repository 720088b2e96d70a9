/*
 * Holds a nested result as plain mutable data: the outer object wraps one DataBean, which carries
 * an int total and a list of RowsBean entries. Each RowsBean in turn holds one OwnerBean and a
 * list of ClassifysBean items. No method computes or checks anything: every getter returns the
 * field as last set, and every setter overwrites it. Code that reads this walks down getData, then
 * getRows, then getOwner or getClassifys on each row, and must expect null at every level, because
 * none of these references is set up here.
 */
package com.obtetix.mindcherish.bean.bean2.circle;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * The data reference starts null and stays null until setData is called; the members declared here
 * do not touch anything inherited from BaseBean.
 */
public class RecommendsCircleBean extends BaseBean {

    /**
     * This is the only field declared at the top level; all content sits below it, so a null here
     * means there is nothing to read further down.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean reference itself, so changes made through it show up in this
     * object; callers must check for null before reading total or rows.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean. Passing null clears it, and the previous DataBean can no longer
     * be reached through this object.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created and filled on its own without an outer instance,
     * using the implicit no-argument constructor.
     */
    public static class DataBean {
        /**
         * Defaults to 0, and nothing here ties it to rows. For example, setTotal(25) with a list
         * of 10 rows gives getTotal() 25 and getRows().size() 10, and neither call reports a
         * mismatch.
         */
        private int total;
        /**
         * Starts null rather than empty, so an empty list and a missing list are two different
         * states a caller may see.
         */
        private List<RowsBean> rows;

        /**
         * Returns 0 both when no total was ever set and when 0 was set explicitly; the two cases
         * cannot be told apart.
         */
        public int getTotal() {
            return total;
        }

        /**
         * Accepts any int, including negative values; no range is enforced.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Hands out the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean's rows.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Keeps the given reference as it is, so later changes the caller makes to that list also
         * appear here.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One entry of the rows list. Fields keep their snake_case names exactly, and their Java
         * types are mixed: counts such as dynamic_amount and follower_amount are ints, while
         * question_amount, answer_amount and auditee_amount are Strings.
         */
        public static class RowsBean {

            /**
             * The row id is a String, while ClassifysBean uses an int id, so the two cannot be
             * compared directly without a conversion.
             */
            private String id;
            private String recommend_id;
            private String archive_id;
            private String name;
            private String summary;
            /**
             * Because this is an int field, an unset value reads as 0, which cannot be told apart
             * from a real zero count.
             */
            private int dynamic_amount;
            /**
             * Held as text, so a caller that needs arithmetic has to parse it first;
             * Integer.parseInt throws NumberFormatException on null or on text that is not digits.
             */
            private String question_amount;
            /**
             * String flags such as is_audit, is_official and is_free must be compared with equals,
             * because == on Strings compares references. The int flags need_pay and is_member
             * compare as numbers instead.
             */
            private String is_audit;
            /**
             * Defaults to 0 when never set.
             */
            private int need_pay;
            private String is_official;
            private String is_free;
            /**
             * Time values such as expire_at, active_at, dynamic_at, deadline_at, update_at and
             * create_at are kept as unparsed Strings; this class fixes no format and checks no
             * dates.
             */
            private String expire_at;
            private String extra;
            /**
             * Fee and unit values stay as Strings, so ordering or summing them needs a conversion
             * first. Compared as text, "10" sorts before "9".
             */
            private String min_original_fee;
            private String min_ticket_fee;
            private String min_ticket_unit;
            /**
             * cover and image are two independent Strings; setting one never fills or changes the
             * other.
             */
            private String cover;
            private String image;
            private String active_at;
            private String dynamic_at;
            private String owner_sort;
            /**
             * An int like dynamic_amount, so a large count that exceeds Integer.MAX_VALUE cannot
             * be held here.
             */
            private int follower_amount;
            private String answer_amount;
            private String coupons;
            private String auditee_amount;
            private String frozen_profit;
            private String status;
            private String flag;
            private String role;
            private String is_public;
            private String owner_userid;
            private String service_cycle;
            private String is_commented;
            private String is_searched;
            private String allow_dynamic;
            private String allow_speaker;
            private String question_mode;
            private String risk_level;
            private String service_mode;
            private String settlement_mode;
            private String multi_tickets;
            /**
             * The ratios share_ratio, self_ratio and renew_ratio are also text, and no range is
             * checked on them here.
             */
            private String share_ratio;
            private String self_ratio;
            private String renew_ratio;
            /**
             * parters and managers are each a single String, not a list, so any splitting into
             * several entries is left to the reader.
             */
            private String parters;
            private String managers;
            /**
             * An int, unlike the String flags around it; reads 0 when unset.
             */
            private int is_member;
            private String deadline_at;
            private String update_at;
            private String create_at;
            /**
             * RowsBean stores question_fee as an int, while OwnerBean stores its own question_fee
             * as a String, so code that moves the value between them needs a conversion in one
             * direction or the other.
             */
            private int question_fee;
            private String pre_upgrade;
            /**
             * Starts null, so a row built without an owner returns null from getOwner.
             */
            private OwnerBean owner;
            /**
             * Null until set, like rows in DataBean; an empty list and no list are distinct.
             */
            private List<ClassifysBean> classifys;

            public String getId() {
                return id;
            }

            /**
             * Stores the reference without trimming or validating it; null and empty text are both
             * kept as given.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getRecommend_id() {
                return recommend_id;
            }

            public void setRecommend_id(String recommend_id) {
                this.recommend_id = recommend_id;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            /**
             * Getters for int fields never return null, unlike the String getters in this class.
             */
            public int getDynamic_amount() {
                return dynamic_amount;
            }

            public void setDynamic_amount(int dynamic_amount) {
                this.dynamic_amount = dynamic_amount;
            }

            public String getQuestion_amount() {
                return question_amount;
            }

            public void setQuestion_amount(String question_amount) {
                this.question_amount = question_amount;
            }

            public String getIs_audit() {
                return is_audit;
            }

            public void setIs_audit(String is_audit) {
                this.is_audit = is_audit;
            }

            public int getNeed_pay() {
                return need_pay;
            }

            public void setNeed_pay(int need_pay) {
                this.need_pay = need_pay;
            }

            public String getIs_official() {
                return is_official;
            }

            public void setIs_official(String is_official) {
                this.is_official = is_official;
            }

            public String getIs_free() {
                return is_free;
            }

            public void setIs_free(String is_free) {
                this.is_free = is_free;
            }

            public String getExpire_at() {
                return expire_at;
            }

            public void setExpire_at(String expire_at) {
                this.expire_at = expire_at;
            }

            public String getExtra() {
                return extra;
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }

            public String getMin_original_fee() {
                return min_original_fee;
            }

            public void setMin_original_fee(String min_original_fee) {
                this.min_original_fee = min_original_fee;
            }

            public String getMin_ticket_fee() {
                return min_ticket_fee;
            }

            public void setMin_ticket_fee(String min_ticket_fee) {
                this.min_ticket_fee = min_ticket_fee;
            }

            public String getMin_ticket_unit() {
                return min_ticket_unit;
            }

            public void setMin_ticket_unit(String min_ticket_unit) {
                this.min_ticket_unit = min_ticket_unit;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getActive_at() {
                return active_at;
            }

            public void setActive_at(String active_at) {
                this.active_at = active_at;
            }

            public String getDynamic_at() {
                return dynamic_at;
            }

            public void setDynamic_at(String dynamic_at) {
                this.dynamic_at = dynamic_at;
            }

            public String getOwner_sort() {
                return owner_sort;
            }

            public void setOwner_sort(String owner_sort) {
                this.owner_sort = owner_sort;
            }

            public int getFollower_amount() {
                return follower_amount;
            }

            public void setFollower_amount(int follower_amount) {
                this.follower_amount = follower_amount;
            }

            public String getAnswer_amount() {
                return answer_amount;
            }

            public void setAnswer_amount(String answer_amount) {
                this.answer_amount = answer_amount;
            }

            public String getCoupons() {
                return coupons;
            }

            public void setCoupons(String coupons) {
                this.coupons = coupons;
            }

            public String getAuditee_amount() {
                return auditee_amount;
            }

            public void setAuditee_amount(String auditee_amount) {
                this.auditee_amount = auditee_amount;
            }

            public String getFrozen_profit() {
                return frozen_profit;
            }

            public void setFrozen_profit(String frozen_profit) {
                this.frozen_profit = frozen_profit;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getIs_public() {
                return is_public;
            }

            public void setIs_public(String is_public) {
                this.is_public = is_public;
            }

            public String getOwner_userid() {
                return owner_userid;
            }

            public void setOwner_userid(String owner_userid) {
                this.owner_userid = owner_userid;
            }

            public String getService_cycle() {
                return service_cycle;
            }

            public void setService_cycle(String service_cycle) {
                this.service_cycle = service_cycle;
            }

            public String getIs_commented() {
                return is_commented;
            }

            public void setIs_commented(String is_commented) {
                this.is_commented = is_commented;
            }

            public String getIs_searched() {
                return is_searched;
            }

            public void setIs_searched(String is_searched) {
                this.is_searched = is_searched;
            }

            public String getAllow_dynamic() {
                return allow_dynamic;
            }

            public void setAllow_dynamic(String allow_dynamic) {
                this.allow_dynamic = allow_dynamic;
            }

            public String getAllow_speaker() {
                return allow_speaker;
            }

            public void setAllow_speaker(String allow_speaker) {
                this.allow_speaker = allow_speaker;
            }

            public String getQuestion_mode() {
                return question_mode;
            }

            public void setQuestion_mode(String question_mode) {
                this.question_mode = question_mode;
            }

            public String getRisk_level() {
                return risk_level;
            }

            public void setRisk_level(String risk_level) {
                this.risk_level = risk_level;
            }

            public String getService_mode() {
                return service_mode;
            }

            public void setService_mode(String service_mode) {
                this.service_mode = service_mode;
            }

            public String getSettlement_mode() {
                return settlement_mode;
            }

            public void setSettlement_mode(String settlement_mode) {
                this.settlement_mode = settlement_mode;
            }

            public String getMulti_tickets() {
                return multi_tickets;
            }

            public void setMulti_tickets(String multi_tickets) {
                this.multi_tickets = multi_tickets;
            }

            public String getShare_ratio() {
                return share_ratio;
            }

            public void setShare_ratio(String share_ratio) {
                this.share_ratio = share_ratio;
            }

            public String getSelf_ratio() {
                return self_ratio;
            }

            public void setSelf_ratio(String self_ratio) {
                this.self_ratio = self_ratio;
            }

            public String getRenew_ratio() {
                return renew_ratio;
            }

            public void setRenew_ratio(String renew_ratio) {
                this.renew_ratio = renew_ratio;
            }

            public String getParters() {
                return parters;
            }

            public void setParters(String parters) {
                this.parters = parters;
            }

            public String getManagers() {
                return managers;
            }

            public void setManagers(String managers) {
                this.managers = managers;
            }

            public int getIs_member() {
                return is_member;
            }

            public void setIs_member(int is_member) {
                this.is_member = is_member;
            }

            public String getDeadline_at() {
                return deadline_at;
            }

            public void setDeadline_at(String deadline_at) {
                this.deadline_at = deadline_at;
            }

            public String getUpdate_at() {
                return update_at;
            }

            public void setUpdate_at(String update_at) {
                this.update_at = update_at;
            }

            public String getCreate_at() {
                return create_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public int getQuestion_fee() {
                return question_fee;
            }

            public void setQuestion_fee(int question_fee) {
                this.question_fee = question_fee;
            }

            public String getPre_upgrade() {
                return pre_upgrade;
            }

            public void setPre_upgrade(String pre_upgrade) {
                this.pre_upgrade = pre_upgrade;
            }

            /**
             * Returns the stored OwnerBean itself, so setters called on the result change this
             * row's owner data.
             */
            public OwnerBean getOwner() {
                return owner;
            }

            public void setOwner(OwnerBean owner) {
                this.owner = owner;
            }

            /**
             * Returns the list reference as stored, without copying it, so edits to the result
             * change this row.
             */
            public List<ClassifysBean> getClassifys() {
                return classifys;
            }

            public void setClassifys(List<ClassifysBean> classifys) {
                this.classifys = classifys;
            }

            /**
             * A static nested class, so it can be used without a RowsBean. It has its own id and
             * is_official, which are separate from the row fields with the same names; setting one
             * never affects the other.
             */
            public static class OwnerBean {

                private String id;
                private String username;
                private String nickname;
                private String face;
                private String honor_medal;
                private String accid;
                private String is_official;
                /**
                 * allow_question, allow_hided, allow_asked, hasAttention and allow_trial are ints
                 * that default to 0, while is_official and is_expert in the same class are
                 * Strings.
                 */
                private int allow_question;
                /**
                 * Text here, but an int in RowsBean.
                 */
                private String question_fee;
                private int allow_hided;
                private int allow_asked;
                private String is_expert;
                private String expert_level_name;
                private String position;
                private String company;
                /**
                 * The only field in this class written in camelCase; its accessors are
                 * getHasAttention and setHasAttention, matching the field name as written.
                 */
                private int hasAttention;
                private int allow_trial;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getFace() {
                    return face;
                }

                public void setFace(String face) {
                    this.face = face;
                }

                public String getHonor_medal() {
                    return honor_medal;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public String getIs_official() {
                    return is_official;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public int getAllow_question() {
                    return allow_question;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
                }

                public String getQuestion_fee() {
                    return question_fee;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
                }

                public int getAllow_hided() {
                    return allow_hided;
                }

                public void setAllow_hided(int allow_hided) {
                    this.allow_hided = allow_hided;
                }

                public int getAllow_asked() {
                    return allow_asked;
                }

                public void setAllow_asked(int allow_asked) {
                    this.allow_asked = allow_asked;
                }

                public String getIs_expert() {
                    return is_expert;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public String getPosition() {
                    return position;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public String getCompany() {
                    return company;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public int getHasAttention() {
                    return hasAttention;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }
            }

            /**
             * Pairs an int id with a name. A row may hold any number of these, including repeated
             * ids, since nothing checks for them.
             */
            public static class ClassifysBean {

                /**
                 * An int, so an unset id reads as 0 while an unset name reads as null.
                 */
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
        }
    }
}
