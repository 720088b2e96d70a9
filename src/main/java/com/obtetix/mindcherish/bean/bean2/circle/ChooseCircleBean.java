/*
 * Holds one paged listing response for selectable entries as plain data, with the same shape as a
 * nested tree. A ChooseCircleBean wraps one DataBean, which carries a total and a list of RowsBean
 * records, and each record can hold one OwnerBean and a list of ClassifysBean tags. Each getter
 * returns the stored field and each setter stores its argument, with no validation, copying or
 * derived values. The inner types are static, so each one can be built and filled on its own.
 * Anything BaseBean declares is inherited next to the data field.
 */
package com.obtetix.mindcherish.bean.bean2.circle;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Its only own state is the data reference, which is null until setData is called; readers going
 * down to rows must check every level.
 */
public class ChooseCircleBean extends BaseBean {

    private DataBean data;

    /**
     * Returns the same DataBean instance that was stored, so changes made through it are seen by
     * every holder of this object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null and replaces any earlier DataBean outright, with no merge.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its own type, separate from the DataBean in BuyLiveBean even though the fields match, so an
     * instance of one cannot be passed where the other is expected.
     */
    public static class DataBean {

        /**
         * Kept apart from rows and never recomputed: with total 40 and 20 rows, a caller working
         * out whether more pages exist must compare total against the rows already loaded.
         */
        private int total;
        /**
         * Stays null until setRows is called; callers have to separate null, empty and filled
         * lists themselves.
         */
        private List<RowsBean> rows;

        /**
         * Exposes the stored list itself, so sorting or filtering it in place changes this
         * DataBean.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Keeps the caller's list by reference, with no defensive copy.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One selectable entry. dynamic_amount, follower_amount, is_member and need_pay are ints
         * that default to 0; the other scalar fields are Strings that default to null and keep
         * their text as given.
         */
        public static class RowsBean {

            /**
             * The time values active_at, create_at, deadline_at, dynamic_at, expire_at and
             * update_at are unparsed Strings. Any check such as "has this expired" must parse
             * them, and the setters do not reject values that cannot be parsed.
             */
            private String active_at;
            private String allow_dynamic;
            private String allow_speaker;
            /**
             * A count kept as text, unlike dynamic_amount and follower_amount, so adding it to
             * those ints needs a parse that can fail on null or non-numeric text.
             */
            private String answer_amount;
            private String archive_id;
            private String auditee_amount;
            private String cover;
            private String create_at;
            private String deadline_at;
            private int dynamic_amount;
            private String dynamic_at;
            private String expire_at;
            /**
             * A free-form String; nothing here gives it any structure, so callers that expect a
             * format must parse and check it themselves.
             */
            private String extra;
            private String flag;
            private int follower_amount;
            private String frozen_profit;
            private String id;
            private String image;
            private String is_audit;
            private String is_commented;
            private String is_free;
            /**
             * is_member is an int while is_official, is_public and is_free are Strings, so flag
             * tests use == for this field and equals for the others.
             */
            private int is_member;
            private String is_official;
            private String is_public;
            private String is_searched;
            /**
             * managers and parters are each a single String, not a collection; if they hold
             * several entries, splitting them is left to the callers.
             */
            private String managers;
            /**
             * Fees are text. Comparing two fee Strings with compareTo orders them by character, so
             * "9.9" sorts after "10" because '9' comes after '1'. Numeric ordering needs parsing
             * first.
             */
            private String min_original_fee;
            private String min_ticket_fee;
            private String min_ticket_unit;
            private String multi_tickets;
            private String name;
            private int need_pay;
            /**
             * Stays null until setOwner is called; owner_userid is set independently, and nothing
             * checks that it matches owner.getId().
             */
            private OwnerBean owner;
            private String owner_sort;
            private String owner_userid;
            private String parters;
            private String pre_upgrade;
            private String question_amount;
            /**
             * A String on the record, whereas this file's OwnerBean keeps question_fee as a
             * double, so copying a fee between them means converting in both directions.
             */
            private String question_fee;
            private String question_mode;
            private String recommend_id;
            /**
             * The ratios renew_ratio, self_ratio and share_ratio are stored as text, and none is
             * checked against a range or against the others.
             */
            private String renew_ratio;
            private String risk_level;
            private String role;
            private String self_ratio;
            private String service_cycle;
            private String service_mode;
            private String settlement_mode;
            private String share_ratio;
            private String status;
            private String summary;
            private String update_at;
            /**
             * Declared here, but its accessors sit after the nested OwnerBean; it is null until
             * setClassifys is called.
             */
            private List<ClassifysBean> classifys;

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

            public String getCover() {
                return cover;
            }

            public String getCreate_at() {
                return create_at;
            }

            public String getDeadline_at() {
                return deadline_at;
            }

            /**
             * Returns the primitive value, which is 0 both when unset and when the count really is
             * zero.
             */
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

            public String getFrozen_profit() {
                return frozen_profit;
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

            /**
             * Reads 0 when never set, which looks the same as an explicit 0.
             */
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

            public String getManagers() {
                return managers;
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

            public String getMulti_tickets() {
                return multi_tickets;
            }

            public String getName() {
                return name;
            }

            public int getNeed_pay() {
                return need_pay;
            }

            /**
             * Returns the shared OwnerBean instance, not a copy; changing it changes this entry's
             * owner.
             */
            public OwnerBean getOwner() {
                return owner;
            }

            public String getOwner_sort() {
                return owner_sort;
            }

            public String getOwner_userid() {
                return owner_userid;
            }

            public String getParters() {
                return parters;
            }

            public String getPre_upgrade() {
                return pre_upgrade;
            }

            public String getQuestion_amount() {
                return question_amount;
            }

            public String getQuestion_fee() {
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

            public String getSelf_ratio() {
                return self_ratio;
            }

            public String getService_cycle() {
                return service_cycle;
            }

            public String getService_mode() {
                return service_mode;
            }

            public String getSettlement_mode() {
                return settlement_mode;
            }

            public String getShare_ratio() {
                return share_ratio;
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

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public void setDeadline_at(String deadline_at) {
                this.deadline_at = deadline_at;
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

            public void setFrozen_profit(String frozen_profit) {
                this.frozen_profit = frozen_profit;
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

            public void setManagers(String managers) {
                this.managers = managers;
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

            public void setMulti_tickets(String multi_tickets) {
                this.multi_tickets = multi_tickets;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Stores any int with no range check, so values other than 0 and 1 are kept as given.
             */
            public void setNeed_pay(int need_pay) {
                this.need_pay = need_pay;
            }

            /**
             * Stores the reference given; one OwnerBean set on several rows is shared by all of
             * them.
             */
            public void setOwner(OwnerBean owner) {
                this.owner = owner;
            }

            public void setOwner_sort(String owner_sort) {
                this.owner_sort = owner_sort;
            }

            public void setOwner_userid(String owner_userid) {
                this.owner_userid = owner_userid;
            }

            public void setParters(String parters) {
                this.parters = parters;
            }

            public void setPre_upgrade(String pre_upgrade) {
                this.pre_upgrade = pre_upgrade;
            }

            public void setQuestion_amount(String question_amount) {
                this.question_amount = question_amount;
            }

            public void setQuestion_fee(String question_fee) {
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

            public void setSelf_ratio(String self_ratio) {
                this.self_ratio = self_ratio;
            }

            public void setService_cycle(String service_cycle) {
                this.service_cycle = service_cycle;
            }

            public void setService_mode(String service_mode) {
                this.service_mode = service_mode;
            }

            public void setSettlement_mode(String settlement_mode) {
                this.settlement_mode = settlement_mode;
            }

            public void setShare_ratio(String share_ratio) {
                this.share_ratio = share_ratio;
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
             * Owner profile with the same field names as the OwnerBean in BuyLiveBean, except that
             * question_fee here is a double, so the two types are separate and cannot stand in for
             * each other.
             */
            public static class OwnerBean {

                private String accid;
                private int allow_asked;
                private int allow_hided;
                private int allow_question;
                private int allow_trial;
                private String company;
                private String expert_level_name;
                private String face;
                private int hasAttention;
                private String honor_medal;
                private String id;
                private String is_expert;
                private String is_official;
                private String nickname;
                private String position;
                /**
                 * A double that defaults to 0.0, so a free owner and an owner whose fee was never
                 * set look the same. Binary floating point also drifts when values are summed: 0.1
                 * + 0.2 gives 0.30000000000000004, so exact equality checks on fee totals can
                 * fail.
                 */
                private double question_fee;
                private String username;

                public String getAccid() {
                    return accid;
                }

                public int getAllow_asked() {
                    return allow_asked;
                }

                public int getAllow_hided() {
                    return allow_hided;
                }

                public int getAllow_question() {
                    return allow_question;
                }

                public int getAllow_trial() {
                    return allow_trial;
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

                /**
                 * Returns the primitive value; 0.0 can mean either unset or zero.
                 */
                public double getQuestion_fee() {
                    return question_fee;
                }

                public String getUsername() {
                    return username;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public void setAllow_asked(int allow_asked) {
                    this.allow_asked = allow_asked;
                }

                public void setAllow_hided(int allow_hided) {
                    this.allow_hided = allow_hided;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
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

                /**
                 * Accepts any double, including negative values and NaN, with no check.
                 */
                public void setQuestion_fee(double question_fee) {
                    this.question_fee = question_fee;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }

            /**
             * Returns the stored list reference, so edits through it change this entry's tags.
             */
            public List<ClassifysBean> getClassifys() {
                return classifys;
            }

            public void setClassifys(List<ClassifysBean> classifys) {
                this.classifys = classifys;
            }

            /**
             * Tag entry whose id is a String here, unlike the int id in BuyLiveBean's
             * ClassifysBean. Ids compare with equals, and "7" and "07" count as different ids.
             */
            public static class ClassifysBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Stores the text as given, including null and empty strings, with no trimming or
                 * format check.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
