/*
 * Holds the result of creating or listing circles as a plain object tree with no logic of its own:
 * CreateCircleBean adds a data payload to BaseBean, DataBean pairs a total with a list of RowsBean
 * entries, and each RowsBean holds one OwnerBean and a list of ClassifysBean. Values only pass in
 * and out through getters and setters that assign or return a field directly, without checks or
 * copies. Reference fields start as null and int fields as 0, so callers must null-check each
 * level before they descend. Many fee, ratio and time values are Strings, so any numeric or date
 * handling needs parsing by the caller.
 */
package com.obtetix.mindcherish.bean.bean2.create;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * BaseBean's members are inherited as they are; this class adds only the data field and its
 * accessors.
 */
public class CreateCircleBean extends BaseBean {

    /**
     * Null until setData runs, so getData() on a fresh instance returns null rather than an empty
     * DataBean.
     */
    private DataBean data;

    /**
     * Returns the stored object itself; edits through it change this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an enclosing CreateCircleBean instance.
     */
    public static class DataBean {

        /**
         * Independent of rows.size(): the code allows total 40 with rows holding 20 entries, so
         * loops must use the list's own size.
         */
        private int total;
        /**
         * Null when never set, which is not the same as an empty list.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Hands back the live list, so additions or removals through it affect this bean.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Stores the reference as given, null included, without copying the list.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One circle entry. It mixes String and int fields, holds a nested OwnerBean and a typed
         * list of ClassifysBean, and has no reference back to DataBean.
         */
        public static class RowsBean {

            /**
             * A String, so ids compare with equals; ClassifysBean.id, by contrast, is an int.
             */
            private String id;
            private String archive_id;
            private String name;
            private String managers;
            private String image;
            private String cover;
            private String summary;
            /**
             * deadline_at and the other *_at fields are Strings that are never parsed here, so
             * comparing two times needs parsing by the caller.
             */
            private String deadline_at;
            private String extra;
            private String status;
            private String dynamic_at;
            private String owner_userid;
            private String service_mode;
            private String service_cycle;
            private int dynamic_amount;
            private String expire_at;
            /**
             * is_audit, is_public and is_free are Strings that read as null when unset, while
             * is_member and need_pay are ints that read as 0, so each needs a different kind of
             * check.
             */
            private String is_audit;
            private String is_public;
            private String is_free;
            /**
             * Fee, ratio and unit values are Strings. A caller doing arithmetic with
             * min_ticket_fee or share_ratio must parse them first, for example with
             * Double.parseDouble, and handle null or non-numeric text.
             */
            private String min_ticket_fee;
            private String parters;
            private String multi_tickets;
            private String share_ratio;
            private String min_original_fee;
            private String min_ticket_unit;
            private String self_ratio;
            private String renew_ratio;
            private String settlement_mode;
            private String risk_level;
            private String question_fee;
            private String recommend_id;
            private String create_at;
            private String update_at;
            private String flag;
            private int follower_amount;
            private int answer_amount;
            private String active_at;
            /**
             * An int that reads as 0 when unset, so an unset value cannot be told apart from an
             * explicit 0.
             */
            private int is_member;
            private int question_amount;
            /**
             * Spelled lastest_ as declared; its getter and setter use the same spelling, so a
             * rename must change all three.
             */
            private int lastest_dynamic_amount;
            private int auditee_amount;
            private String role;
            private String question_mode;
            private String allow_dynamic;
            private String allow_speaker;
            private String is_searched;
            private String pre_upgrade;
            private String is_commented;
            private String frozen_profit;
            private String is_official;
            /**
             * An int rather than boolean, compared by value; unset reads as 0.
             */
            private int need_pay;
            /**
             * Null until setOwner is called, so getOwner().getNickname() can throw on an entry
             * without an owner.
             */
            private OwnerBean owner;
            /**
             * Declared after the other fields, with its accessors placed ahead of the classifys
             * field; where a member sits in the class body does not change how it behaves.
             */
            private String owner_sort;

            public String getOwner_sort() {
                return owner_sort;
            }

            public void setOwner_sort(String owner_sort) {
                this.owner_sort = owner_sort;
            }

            /**
             * Typed as List<ClassifysBean>, so elements expose getId and getName without casts,
             * unlike the List<?> in CreateArticleBean.
             */
            private List<ClassifysBean> classifys;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getManagers() {
                return managers;
            }

            public void setManagers(String managers) {
                this.managers = managers;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getDeadline_at() {
                return deadline_at;
            }

            public void setDeadline_at(String deadline_at) {
                this.deadline_at = deadline_at;
            }

            public String getExtra() {
                return extra;
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDynamic_at() {
                return dynamic_at;
            }

            public void setDynamic_at(String dynamic_at) {
                this.dynamic_at = dynamic_at;
            }

            public String getOwner_userid() {
                return owner_userid;
            }

            public void setOwner_userid(String owner_userid) {
                this.owner_userid = owner_userid;
            }

            public String getService_mode() {
                return service_mode;
            }

            public void setService_mode(String service_mode) {
                this.service_mode = service_mode;
            }

            public String getService_cycle() {
                return service_cycle;
            }

            public void setService_cycle(String service_cycle) {
                this.service_cycle = service_cycle;
            }

            /**
             * A plain int counter. The setter stores any value, negative ones included, and an int
             * caps at 2147483647.
             */
            public int getDynamic_amount() {
                return dynamic_amount;
            }

            public void setDynamic_amount(int dynamic_amount) {
                this.dynamic_amount = dynamic_amount;
            }

            public String getExpire_at() {
                return expire_at;
            }

            public void setExpire_at(String expire_at) {
                this.expire_at = expire_at;
            }

            public String getIs_audit() {
                return is_audit;
            }

            public void setIs_audit(String is_audit) {
                this.is_audit = is_audit;
            }

            public String getIs_public() {
                return is_public;
            }

            public void setIs_public(String is_public) {
                this.is_public = is_public;
            }

            public String getIs_free() {
                return is_free;
            }

            public void setIs_free(String is_free) {
                this.is_free = is_free;
            }

            public String getMin_ticket_fee() {
                return min_ticket_fee;
            }

            public void setMin_ticket_fee(String min_ticket_fee) {
                this.min_ticket_fee = min_ticket_fee;
            }

            public String getParters() {
                return parters;
            }

            public void setParters(String parters) {
                this.parters = parters;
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

            public String getMin_original_fee() {
                return min_original_fee;
            }

            public void setMin_original_fee(String min_original_fee) {
                this.min_original_fee = min_original_fee;
            }

            public String getMin_ticket_unit() {
                return min_ticket_unit;
            }

            public void setMin_ticket_unit(String min_ticket_unit) {
                this.min_ticket_unit = min_ticket_unit;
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

            public String getSettlement_mode() {
                return settlement_mode;
            }

            public void setSettlement_mode(String settlement_mode) {
                this.settlement_mode = settlement_mode;
            }

            public String getRisk_level() {
                return risk_level;
            }

            public void setRisk_level(String risk_level) {
                this.risk_level = risk_level;
            }

            public String getQuestion_fee() {
                return question_fee;
            }

            public void setQuestion_fee(String question_fee) {
                this.question_fee = question_fee;
            }

            public String getRecommend_id() {
                return recommend_id;
            }

            public void setRecommend_id(String recommend_id) {
                this.recommend_id = recommend_id;
            }

            public String getCreate_at() {
                return create_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public String getUpdate_at() {
                return update_at;
            }

            public void setUpdate_at(String update_at) {
                this.update_at = update_at;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            /**
             * Stores any int as given; nothing checks that follower_amount is non-negative.
             */
            public int getFollower_amount() {
                return follower_amount;
            }

            public void setFollower_amount(int follower_amount) {
                this.follower_amount = follower_amount;
            }

            public int getAnswer_amount() {
                return answer_amount;
            }

            public void setAnswer_amount(int answer_amount) {
                this.answer_amount = answer_amount;
            }

            public String getActive_at() {
                return active_at;
            }

            public void setActive_at(String active_at) {
                this.active_at = active_at;
            }

            public int getIs_member() {
                return is_member;
            }

            public void setIs_member(int is_member) {
                this.is_member = is_member;
            }

            public int getQuestion_amount() {
                return question_amount;
            }

            public void setQuestion_amount(int question_amount) {
                this.question_amount = question_amount;
            }

            public int getLastest_dynamic_amount() {
                return lastest_dynamic_amount;
            }

            public void setLastest_dynamic_amount(int lastest_dynamic_amount) {
                this.lastest_dynamic_amount = lastest_dynamic_amount;
            }

            public int getAuditee_amount() {
                return auditee_amount;
            }

            public void setAuditee_amount(int auditee_amount) {
                this.auditee_amount = auditee_amount;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getQuestion_mode() {
                return question_mode;
            }

            public void setQuestion_mode(String question_mode) {
                this.question_mode = question_mode;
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

            public String getIs_searched() {
                return is_searched;
            }

            public void setIs_searched(String is_searched) {
                this.is_searched = is_searched;
            }

            public String getPre_upgrade() {
                return pre_upgrade;
            }

            public void setPre_upgrade(String pre_upgrade) {
                this.pre_upgrade = pre_upgrade;
            }

            public String getIs_commented() {
                return is_commented;
            }

            public void setIs_commented(String is_commented) {
                this.is_commented = is_commented;
            }

            public String getFrozen_profit() {
                return frozen_profit;
            }

            public void setFrozen_profit(String frozen_profit) {
                this.frozen_profit = frozen_profit;
            }

            public String getIs_official() {
                return is_official;
            }

            public void setIs_official(String is_official) {
                this.is_official = is_official;
            }

            /**
             * Returns 0 for an entry whose need_pay was never set.
             */
            public int getNeed_pay() {
                return need_pay;
            }

            public void setNeed_pay(int need_pay) {
                this.need_pay = need_pay;
            }

            /**
             * Returns the stored OwnerBean itself, or null.
             */
            public OwnerBean getOwner() {
                return owner;
            }

            public void setOwner(OwnerBean owner) {
                this.owner = owner;
            }

            /**
             * Returns the live list, so changes made through it reach this entry; it is null if
             * never set.
             */
            public List<ClassifysBean> getClassifys() {
                return classifys;
            }

            public void setClassifys(List<ClassifysBean> classifys) {
                this.classifys = classifys;
            }

            /**
             * Pairs an int id with a String name. Because this id is an int, unset reads as 0,
             * unlike the String ids elsewhere, which read as null.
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
             * Has the same field names and types as AuthorBean in CreateArticleBean but is a
             * separate class, and no code here converts between the two.
             */
            public static class OwnerBean {

                private String id;
                private String username;
                private String nickname;
                private String face;
                private String is_expert;
                private String is_official;
                private String honor_medal;
                private String expert_level_name;
                private String accid;
                private String question_fee;
                /**
                 * The allow_* values, hasAttention and allow_trial are ints that read as 0 when
                 * unset, while is_expert and is_official here are Strings that read as null.
                 */
                private int allow_question;
                private int allow_asked;
                private int allow_hided;
                private int hasAttention;
                private int allow_trial;
                private String company;
                private String position;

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

                public String getIs_expert() {
                    return is_expert;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public String getIs_official() {
                    return is_official;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public String getHonor_medal() {
                    return honor_medal;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public String getQuestion_fee() {
                    return question_fee;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
                }

                public int getAllow_question() {
                    return allow_question;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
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

                /**
                 * An int flag compared by value, not a boolean.
                 */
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

                public String getCompany() {
                    return company;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public String getPosition() {
                    return position;
                }

                /**
                 * Plain assignment that keeps null as given; nothing replaces an empty position
                 * with a default.
                 */
                public void setPosition(String position) {
                    this.position = position;
                }
            }
        }
    }
}
