/*
 * Holds a tree of plain values. An outer envelope carries a status code, a message, md5 and sid
 * strings and one DataBean. The DataBean carries a total and a list of rows, and each row holds
 * its own label strings plus seven lists of differently shaped items, some of which nest owner,
 * guest or expert records and classification entries. Every class here is a public static nested
 * class with private fields and one getter and one setter per field, and with no other logic:
 * values go in only through setters and come out only through getters, with no validation,
 * conversion or copying. Callers walk the tree from the top, for example
 * getData().getRows().get(i).getLive(), and must check each level for null, because a reference
 * field that was never set stays null.
 */
package com.obtetix.mindcherish.bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one. A fresh instance has code
 * 0 and null data, msg, md5 and sid until the setters run. Nothing ties the five fields together:
 * calling setData leaves md5 and sid as they were, so any agreement between them depends entirely
 * on whatever code fills the bean.
 */
public class BatchRecommendListBean {

    /**
     * A primitive int, so a bean whose code was never set reads 0, exactly like one explicitly set
     * to 0. A caller cannot tell those two cases apart from this field alone.
     */
    private int code;
    /**
     * The only path from the envelope down to the rows. It stays null until setData is called, so
     * getData().getRows() on a fresh bean throws NullPointerException at the first dereference.
     */
    private DataBean data;
    /**
     * Kept as given and never read by any other member of this class; nothing here builds or
     * changes it based on code.
     */
    private String msg;
    /**
     * Stored as plain text. No member computes it or checks it against the contents of data, so
     * replacing data after setMd5 leaves the two out of step without any error.
     */
    private String md5;
    /**
     * An opaque string that its getter and setter pass through unchanged; nothing else in the
     * class reads it.
     */
    private String sid;

    /**
     * Returns the raw int with no mapping to success or failure. Deciding what a given value means
     * is left to the caller, since this class defines no constants or checks for it.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the same DataBean instance that was stored, not a copy. Setters called on the
     * returned object therefore change what every later getData call sees.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Returns null when setMsg was never called, so any string operation on the result needs a
     * null check first.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Returns whatever setMd5 last stored. The value is not recomputed from data, so it reflects
     * only the last explicit set.
     */
    public String getMd5() {
        return md5;
    }

    public String getSid() {
        return sid;
    }

    /**
     * Accepts any int, including negative values, because there is no range check.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Replaces the whole DataBean reference. Passing null is accepted because there is no check,
     * and later getData calls then return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Overwrites the previous value. The class keeps no history, so the earlier md5 is gone once
     * this runs.
     */
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Being a static nested class, it can be created with new BatchRecommendListBean.DataBean()
     * without an outer instance. Its two fields are independent of each other.
     */
    public static class DataBean {
        /**
         * Kept separately from rows. With total set to 25 and a rows list of 10 entries, getTotal
         * returns 25 and getRows().size() returns 10, and no code reconciles them. When never set,
         * it reads 0.
         */
        private int total;
        /**
         * Null until setRows runs. An empty list and a null list are different states here, and
         * only the empty list can be iterated safely.
         */
        private List<RowsBean> rows;

        /**
         * Returns the stored number as is, not rows.size(). Code that pages or counts rows must
         * decide which of the two it trusts.
         */
        public int getTotal() {
            return total;
        }

        /**
         * Hands back the stored list itself. Adding or removing entries through the result changes
         * this DataBean's rows as well, and the result is null if setRows was never called.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Accepts any int, including values smaller than the current rows count, since nothing
         * compares the two.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Stores the caller's list reference without copying. Later edits the caller makes to that
         * list also show up here.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One entry of rows. Besides its own id, name, type, status and timestamp strings, it
         * carries seven lists, each of a different item class. The class never reads type to
         * decide which list is filled, so any list may be null or empty regardless of the others,
         * and a reader checks each list it uses.
         */
        public static class RowsBean {

            /**
             * A String identifier, unlike the int ids in the classification classes. Comparing it
             * with one of those needs an explicit conversion first.
             */
            private String id;
            private String name;
            private String type;
            private String status;
            /**
             * A timestamp held as plain text and never parsed here. String.compareTo orders by
             * characters, so "9" sorts after "10" unless every value has the same width.
             */
            private String create_at;
            private List<CircleBean> circle;
            private List<CollectionBean> collection;
            private List<ActivityBean> activity;
            private List<LiveBean> live;
            private List<CourseBean> course;
            private List<TopicBean> topic;
            private List<UserBean> user;
            /**
             * Stored as a String. Code that needs it as a number must parse it, and
             * Integer.parseInt throws NumberFormatException for null or for text that is not an
             * integer.
             */
            private String fixed_index;
            private String fixed_position;
            /**
             * Stored as a single String apart from id. Nothing here splits, parses or compares the
             * two.
             */
            private String ids;

            /**
             * Returns the text exactly as stored, with no trimming or conversion, and null if it
             * was never set.
             */
            public String getFixed_index() {
                return fixed_index;
            }

            public String getFixed_position() {
                return fixed_position;
            }

            public String getIds() {
                return ids;
            }

            /**
             * A direct field store, so any text, including null, is kept as given and no position
             * check happens.
             */
            public void setFixed_index(String fixed_index) {
                this.fixed_index = fixed_index;
            }

            public void setFixed_position(String fixed_position) {
                this.fixed_position = fixed_position;
            }

            /**
             * Overwrites ids without touching id; the two fields can be changed independently.
             */
            public void setIds(String ids) {
                this.ids = ids;
            }

            /**
             * Returns null for a row whose id was never set, so using the result as a map key or
             * in equals calls needs a null check.
             */
            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns the stored type text only. Nothing in this class links the value to which of
             * the seven lists is populated.
             */
            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            public String getCreate_at() {
                return create_at;
            }

            /**
             * Returns the stored list reference or null. Which of the seven lists hold data is not
             * decided here, so every list getter in this class needs its own null check.
             */
            public List<CircleBean> getCircle() {
                return circle;
            }

            /**
             * Like the other list getters, gives direct access to the stored list, so sorting the
             * result in place reorders this row's data.
             */
            public List<CollectionBean> getCollection() {
                return collection;
            }

            public List<ActivityBean> getActivity() {
                return activity;
            }

            public List<LiveBean> getLive() {
                return live;
            }

            public List<CourseBean> getCourse() {
                return course;
            }

            public List<TopicBean> getTopic() {
                return topic;
            }

            /**
             * Returns UserBean entries whose person fields match the owner classes but whose type
             * is separate, so they cannot be mixed into those lists.
             */
            public List<UserBean> getUser() {
                return user;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            /**
             * Like every list setter in RowsBean, keeps the passed reference. Two rows given the
             * same list object share it, and edits made through one show up in the other.
             */
            public void setCircle(List<CircleBean> circle) {
                this.circle = circle;
            }

            public void setCollection(List<CollectionBean> collection) {
                this.collection = collection;
            }

            public void setActivity(List<ActivityBean> activity) {
                this.activity = activity;
            }

            public void setLive(List<LiveBean> live) {
                this.live = live;
            }

            /**
             * Stores the list as is. Passing an empty list leaves a non-null but empty value,
             * which callers can iterate without a null check.
             */
            public void setCourse(List<CourseBean> course) {
                this.course = course;
            }

            public void setTopic(List<TopicBean> topic) {
                this.topic = topic;
            }

            public void setUser(List<UserBean> user) {
                this.user = user;
            }

            /**
             * The largest item class: a flat record of mostly String fields, plus one nested owner
             * and a typed classifys list. Counts are split between int fields (dynamic_amount,
             * follower_amount) and String fields (auditee_amount, question_amount, answer_amount).
             * For example, dynamic_amount 3 plus Integer.parseInt of a question_amount of "4"
             * gives 7, but only after the parse succeeds.
             */
            public static class CircleBean {

                private String id;
                private String archive_id;
                private String owner_userid;
                /**
                 * The is_* flags here are Strings, not booleans, and the class gives no meaning to
                 * any value. Comparing with equals called on a constant makes an unset null flag
                 * yield false instead of throwing.
                 */
                private String is_official;
                private String is_free;
                private String is_audit;
                private String is_public;
                /**
                 * Fee fields in this class are text apart from question_fee. Parsing one with
                 * Double.parseDouble gives the nearest binary double, so a value like 0.1 is not
                 * held exactly.
                 */
                private String min_original_fee;
                private String min_ticket_fee;
                private String min_ticket_unit;
                private String create_at;
                private String active_at;
                private String deadline_at;
                private String summary;
                private String cover;
                private String image;
                private String status;
                /**
                 * One of the few int counts here. It reads 0 when never set, the same as an
                 * explicit zero.
                 */
                private int dynamic_amount;
                private String share_ratio;
                private String multi_tickets;
                private String expire_at;
                private String update_at;
                private String auditee_amount;
                private String extra;
                private int follower_amount;
                private String risk_level;
                private String self_ratio;
                private String renew_ratio;
                private String settlement_mode;
                private String allow_speaker;
                /**
                 * A double, unlike the String fee fields above, so arithmetic is binary floating
                 * point. Adding 0.1 and 0.2 gives 0.30000000000000004, which matters when fees are
                 * summed or compared with ==.
                 */
                private double question_fee;
                private String question_mode;
                private String allow_dynamic;
                private String question_amount;
                private String parters;
                private String managers;
                private String dynamic_at;
                private String answer_amount;
                private String flag;
                private String is_commented;
                private String is_searched;
                /**
                 * An int flag, while is_free above is a String. The two are read with different
                 * comparisons, and neither is derived from the other here.
                 */
                private int need_pay;
                /**
                 * A single nested owner record that is null until setOwner runs. Its id is not
                 * checked against owner_userid, so the two can disagree.
                 */
                private OwnerBeanXX owner;
                private String service_mode;
                private String service_cycle;
                /**
                 * Typed as List<ClassifysBeanXX>, so each element exposes an int id and a name
                 * without a cast, unlike the List<?> fields elsewhere in this file.
                 */
                private List<ClassifysBeanXX> classifys;
                /**
                 * An int that defaults to 0, so an unset membership value cannot be told apart
                 * from an explicit 0.
                 */
                private int is_member;
                private String role;
                private String frozen_profit;
                private String owner_sort;
                private String pre_upgrade;
                private String name;
                /**
                 * Held as text and passed through unchanged. Nothing in this class relates it to
                 * id.
                 */
                private String recommend_id;

                public String getPre_upgrade() {
                    return pre_upgrade;
                }

                public void setPre_upgrade(String pre_upgrade) {
                    this.pre_upgrade = pre_upgrade;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getRecommend_id() {
                    return recommend_id;
                }

                public void setRecommend_id(String recommend_id) {
                    this.recommend_id = recommend_id;
                }

                /**
                 * Returns the circle's own id. owner_userid and owner.getId() are separate values
                 * reached through separate getters.
                 */
                public String getId() {
                    return id;
                }

                public String getArchive_id() {
                    return archive_id;
                }

                public String getOwner_userid() {
                    return owner_userid;
                }

                public String getIs_official() {
                    return is_official;
                }

                public String getIs_free() {
                    return is_free;
                }

                public String getIs_audit() {
                    return is_audit;
                }

                public String getIs_public() {
                    return is_public;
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

                public String getCreate_at() {
                    return create_at;
                }

                public String getActive_at() {
                    return active_at;
                }

                public String getDeadline_at() {
                    return deadline_at;
                }

                public String getSummary() {
                    return summary;
                }

                public String getCover() {
                    return cover;
                }

                public String getImage() {
                    return image;
                }

                public String getStatus() {
                    return status;
                }

                /**
                 * Returns the primitive directly, so there is no null case; an unset count comes
                 * back as 0.
                 */
                public int getDynamic_amount() {
                    return dynamic_amount;
                }

                public String getShare_ratio() {
                    return share_ratio;
                }

                public String getMulti_tickets() {
                    return multi_tickets;
                }

                public String getExpire_at() {
                    return expire_at;
                }

                public String getUpdate_at() {
                    return update_at;
                }

                public String getAuditee_amount() {
                    return auditee_amount;
                }

                public String getExtra() {
                    return extra;
                }

                public int getFollower_amount() {
                    return follower_amount;
                }

                public String getRisk_level() {
                    return risk_level;
                }

                public String getSelf_ratio() {
                    return self_ratio;
                }

                public String getRenew_ratio() {
                    return renew_ratio;
                }

                public String getSettlement_mode() {
                    return settlement_mode;
                }

                public String getAllow_speaker() {
                    return allow_speaker;
                }

                /**
                 * Returns the primitive, so an unset fee reads 0.0 rather than null and looks the
                 * same as a real zero fee.
                 */
                public double getQuestion_fee() {
                    return question_fee;
                }

                public String getQuestion_mode() {
                    return question_mode;
                }

                public String getAllow_dynamic() {
                    return allow_dynamic;
                }

                /**
                 * Returns text rather than a number. Arithmetic with it needs Integer.parseInt,
                 * which throws NumberFormatException on null.
                 */
                public String getQuestion_amount() {
                    return question_amount;
                }

                public String getParters() {
                    return parters;
                }

                public String getManagers() {
                    return managers;
                }

                public String getDynamic_at() {
                    return dynamic_at;
                }

                public String getAnswer_amount() {
                    return answer_amount;
                }

                public String getFlag() {
                    return flag;
                }

                public String getIs_commented() {
                    return is_commented;
                }

                public String getIs_searched() {
                    return is_searched;
                }

                public int getNeed_pay() {
                    return need_pay;
                }

                /**
                 * Returns null when no owner was set. getOwner().getNickname() would then throw,
                 * so check the owner first.
                 */
                public OwnerBeanXX getOwner() {
                    return owner;
                }

                public String getService_mode() {
                    return service_mode;
                }

                public String getService_cycle() {
                    return service_cycle;
                }

                /**
                 * Returns the stored list or null. Elements are ClassifysBeanXX, which is a
                 * separate type from ClassifysBean and ClassifysBeanX even though their fields
                 * match.
                 */
                public List<ClassifysBeanXX> getClassifys() {
                    return classifys;
                }

                /**
                 * Returns 0 both for an explicit 0 and for a value that was never set.
                 */
                public int getIs_member() {
                    return is_member;
                }

                public String getRole() {
                    return role;
                }

                public String getFrozen_profit() {
                    return frozen_profit;
                }

                public String getOwner_sort() {
                    return owner_sort;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setArchive_id(String archive_id) {
                    this.archive_id = archive_id;
                }

                public void setOwner_userid(String owner_userid) {
                    this.owner_userid = owner_userid;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public void setIs_free(String is_free) {
                    this.is_free = is_free;
                }

                public void setIs_audit(String is_audit) {
                    this.is_audit = is_audit;
                }

                public void setIs_public(String is_public) {
                    this.is_public = is_public;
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

                public void setCreate_at(String create_at) {
                    this.create_at = create_at;
                }

                public void setActive_at(String active_at) {
                    this.active_at = active_at;
                }

                public void setDeadline_at(String deadline_at) {
                    this.deadline_at = deadline_at;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                /**
                 * Stores any int, including negative numbers, because there is no range check.
                 */
                public void setDynamic_amount(int dynamic_amount) {
                    this.dynamic_amount = dynamic_amount;
                }

                public void setShare_ratio(String share_ratio) {
                    this.share_ratio = share_ratio;
                }

                public void setMulti_tickets(String multi_tickets) {
                    this.multi_tickets = multi_tickets;
                }

                public void setExpire_at(String expire_at) {
                    this.expire_at = expire_at;
                }

                public void setUpdate_at(String update_at) {
                    this.update_at = update_at;
                }

                public void setAuditee_amount(String auditee_amount) {
                    this.auditee_amount = auditee_amount;
                }

                public void setExtra(String extra) {
                    this.extra = extra;
                }

                public void setFollower_amount(int follower_amount) {
                    this.follower_amount = follower_amount;
                }

                public void setRisk_level(String risk_level) {
                    this.risk_level = risk_level;
                }

                public void setSelf_ratio(String self_ratio) {
                    this.self_ratio = self_ratio;
                }

                public void setRenew_ratio(String renew_ratio) {
                    this.renew_ratio = renew_ratio;
                }

                public void setSettlement_mode(String settlement_mode) {
                    this.settlement_mode = settlement_mode;
                }

                public void setAllow_speaker(String allow_speaker) {
                    this.allow_speaker = allow_speaker;
                }

                /**
                 * Accepts any double, including negative values, NaN and infinity, since there is
                 * no range check. A stored NaN compares unequal even to itself, so equality checks
                 * on it always fail.
                 */
                public void setQuestion_fee(double question_fee) {
                    this.question_fee = question_fee;
                }

                public void setQuestion_mode(String question_mode) {
                    this.question_mode = question_mode;
                }

                public void setAllow_dynamic(String allow_dynamic) {
                    this.allow_dynamic = allow_dynamic;
                }

                public void setQuestion_amount(String question_amount) {
                    this.question_amount = question_amount;
                }

                public void setParters(String parters) {
                    this.parters = parters;
                }

                public void setManagers(String managers) {
                    this.managers = managers;
                }

                public void setDynamic_at(String dynamic_at) {
                    this.dynamic_at = dynamic_at;
                }

                public void setAnswer_amount(String answer_amount) {
                    this.answer_amount = answer_amount;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setIs_commented(String is_commented) {
                    this.is_commented = is_commented;
                }

                public void setIs_searched(String is_searched) {
                    this.is_searched = is_searched;
                }

                public void setNeed_pay(int need_pay) {
                    this.need_pay = need_pay;
                }

                /**
                 * Keeps the reference. Changes made later to the same OwnerBeanXX object through
                 * another holder appear here as well.
                 */
                public void setOwner(OwnerBeanXX owner) {
                    this.owner = owner;
                }

                public void setService_mode(String service_mode) {
                    this.service_mode = service_mode;
                }

                public void setService_cycle(String service_cycle) {
                    this.service_cycle = service_cycle;
                }

                /**
                 * Stores the caller's list without a copy, so the caller and this circle share one
                 * list object.
                 */
                public void setClassifys(List<ClassifysBeanXX> classifys) {
                    this.classifys = classifys;
                }

                public void setIs_member(int is_member) {
                    this.is_member = is_member;
                }

                public void setRole(String role) {
                    this.role = role;
                }

                public void setFrozen_profit(String frozen_profit) {
                    this.frozen_profit = frozen_profit;
                }

                public void setOwner_sort(String owner_sort) {
                    this.owner_sort = owner_sort;
                }


                /**
                 * A person record with the same seventeen fields as CourseOwnersBean, GuestsBean,
                 * OwnerBean, OwnerBeanX and ExpertListsBean. They are still distinct types whose
                 * only common parent is Object, so an instance of one cannot be passed where
                 * another is expected, and moving data between them means copying each field by
                 * hand.
                 */
                public static class OwnerBeanXX {

                    /**
                     * A String id, while the classification ids in this file are ints.
                     */
                    private String id;
                    private String nickname;
                    private String username;
                    private String face;
                    private String accid;
                    private String is_expert;
                    private String company;
                    private String position;
                    /**
                     * A double fee, so the same binary rounding applies here as to CircleBean's
                     * question_fee. 0.1 is stored only approximately.
                     */
                    private double question_fee;
                    private String honor_medal;
                    /**
                     * The allow_* values are ints rather than booleans, so any integer is
                     * accepted, and each reads 0 when never set.
                     */
                    private int allow_question;
                    private int allow_asked;
                    private int allow_trial;
                    private int allow_hided;
                    private String expert_level_name;
                    private String is_official;
                    /**
                     * The only camelCase field among the person fields. Its accessors are
                     * getHasAttention and setHasAttention, not an underscore form.
                     */
                    private int hasAttention;

                    public String getId() {
                        return id;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public String getFace() {
                        return face;
                    }

                    public String getAccid() {
                        return accid;
                    }

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public String getCompany() {
                        return company;
                    }

                    public String getPosition() {
                        return position;
                    }

                    /**
                     * Returns 0.0 for an owner whose fee was never set, the same as an explicit
                     * zero fee.
                     */
                    public double getQuestion_fee() {
                        return question_fee;
                    }

                    public String getHonor_medal() {
                        return honor_medal;
                    }

                    /**
                     * Returns the raw int. No value is mapped to true or false in this class.
                     */
                    public int getAllow_question() {
                        return allow_question;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public int getAllow_trial() {
                        return allow_trial;
                    }

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public String getExpert_level_name() {
                        return expert_level_name;
                    }

                    public String getIs_official() {
                        return is_official;
                    }

                    /**
                     * Returns 0 when never set. The class does not distinguish that from an
                     * explicit 0.
                     */
                    public int getHasAttention() {
                        return hasAttention;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }

                    public void setFace(String face) {
                        this.face = face;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public void setCompany(String company) {
                        this.company = company;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    /**
                     * Stores the given double without rounding, so 19.999 stays 19.999.
                     */
                    public void setQuestion_fee(double question_fee) {
                        this.question_fee = question_fee;
                    }

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
                    }

                    public void setAllow_question(int allow_question) {
                        this.allow_question = allow_question;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }

                    public void setAllow_trial(int allow_trial) {
                        this.allow_trial = allow_trial;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public void setExpert_level_name(String expert_level_name) {
                        this.expert_level_name = expert_level_name;
                    }

                    public void setIs_official(String is_official) {
                        this.is_official = is_official;
                    }

                    /**
                     * Takes any int, not only 0 or 1, because nothing restricts the value.
                     */
                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }
                }

                /**
                 * Here id is an int, while most other ids in this file are Strings. An unset id
                 * reads 0, and matching it against a String id requires converting one side first.
                 */
                public static class ClassifysBeanXX {

                    private int id;
                    private String name;

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    /**
                     * Accepts 0 and negative ids as readily as positive ones, since nothing checks
                     * the value.
                     */
                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }

            /**
             * Unlike CircleBean and CourseBean, its classifys is a List<?>, and its owners come as
             * a list of CourseOwnersBean rather than a single owner object. A course_owner String
             * sits alongside that list, and nothing keeps the two consistent.
             */
            public static class CollectionBean {

                private String id;
                private String archive_id;
                /**
                 * A single String held separately from course_owners. Neither is derived from the
                 * other here.
                 */
                private String course_owner;
                private String contype;
                private String name;
                private String status;
                private String content_at;
                private String thumb;
                private String cover;
                private String update_at;
                /**
                 * Counts in this class are ints and read 0 when unset, whereas course_amount below
                 * is text.
                 */
                private int comment_amount;
                private String read_at;
                private int access_amount;
                private int payer_amount;
                private String recommend_id;
                private int need_pay;
                /**
                 * A double here, while LiveBean and CourseBean store price as an int. Code that
                 * handles all three must convert between the types.
                 */
                private double price;
                private String flag;
                private String share_ratio;
                private String summary;
                private String split_method;
                private String split_extra;
                private String comment_type;
                /**
                 * A String count, so totals need parsing, and Integer.parseInt fails on null.
                 */
                private String course_amount;
                private String course_type;
                private String pay_mode;
                private String create_at;
                /**
                 * A wildcard element type: elements can be read only as Object, and nothing but
                 * null can be added through this reference. The element shape is not declared
                 * anywhere in this class.
                 */
                private List<?> classifys;
                /**
                 * Typed list of owner records. It is null until set, and an empty list means no
                 * owners without needing a null check.
                 */
                private List<CourseOwnersBean> course_owners;

                /**
                 * Returns the stored text without interpreting it. contype is a separate String
                 * reached through its own getter.
                 */
                public String getCourse_type() {
                    return course_type;
                }

                public void setCourse_type(String course_type) {
                    this.course_type = course_type;
                }

                public String getId() {
                    return id;
                }

                public String getArchive_id() {
                    return archive_id;
                }

                public String getCourse_owner() {
                    return course_owner;
                }

                public String getContype() {
                    return contype;
                }

                public String getName() {
                    return name;
                }

                public String getStatus() {
                    return status;
                }

                public String getContent_at() {
                    return content_at;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getCover() {
                    return cover;
                }

                public String getUpdate_at() {
                    return update_at;
                }

                public int getComment_amount() {
                    return comment_amount;
                }

                public String getRead_at() {
                    return read_at;
                }

                public int getAccess_amount() {
                    return access_amount;
                }

                public int getPayer_amount() {
                    return payer_amount;
                }

                public String getRecommend_id() {
                    return recommend_id;
                }

                public int getNeed_pay() {
                    return need_pay;
                }

                /**
                 * Returns the stored double. For example, a price stored as 9.9 stays 9.9 here,
                 * but passing it to LiveBean.setPrice would need a cast that truncates it to 9.
                 */
                public double getPrice() {
                    return price;
                }

                public String getFlag() {
                    return flag;
                }

                public String getShare_ratio() {
                    return share_ratio;
                }

                public String getSummary() {
                    return summary;
                }

                public String getSplit_method() {
                    return split_method;
                }

                public String getSplit_extra() {
                    return split_extra;
                }

                public String getComment_type() {
                    return comment_type;
                }

                public String getCourse_amount() {
                    return course_amount;
                }

                public String getPay_mode() {
                    return pay_mode;
                }

                public String getCreate_at() {
                    return create_at;
                }

                /**
                 * Returns List<?>, so callers cast each element themselves. A wrong cast fails
                 * with ClassCastException where the element is used, not when the list was stored.
                 */
                public List<?> getClassifys() {
                    return classifys;
                }

                /**
                 * Returns the stored list reference, so removing an owner through it changes this
                 * collection as well.
                 */
                public List<CourseOwnersBean> getCourse_owners() {
                    return course_owners;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setArchive_id(String archive_id) {
                    this.archive_id = archive_id;
                }

                public void setCourse_owner(String course_owner) {
                    this.course_owner = course_owner;
                }

                public void setContype(String contype) {
                    this.contype = contype;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setContent_at(String content_at) {
                    this.content_at = content_at;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setUpdate_at(String update_at) {
                    this.update_at = update_at;
                }

                public void setComment_amount(int comment_amount) {
                    this.comment_amount = comment_amount;
                }

                public void setRead_at(String read_at) {
                    this.read_at = read_at;
                }

                public void setAccess_amount(int access_amount) {
                    this.access_amount = access_amount;
                }

                public void setPayer_amount(int payer_amount) {
                    this.payer_amount = payer_amount;
                }

                public void setRecommend_id(String recommend_id) {
                    this.recommend_id = recommend_id;
                }

                public void setNeed_pay(int need_pay) {
                    this.need_pay = need_pay;
                }

                /**
                 * Accepts any double, including negative values, with no rounding to cents.
                 */
                public void setPrice(double price) {
                    this.price = price;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setShare_ratio(String share_ratio) {
                    this.share_ratio = share_ratio;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setSplit_method(String split_method) {
                    this.split_method = split_method;
                }

                public void setSplit_extra(String split_extra) {
                    this.split_extra = split_extra;
                }

                public void setComment_type(String comment_type) {
                    this.comment_type = comment_type;
                }

                public void setCourse_amount(String course_amount) {
                    this.course_amount = course_amount;
                }

                public void setPay_mode(String pay_mode) {
                    this.pay_mode = pay_mode;
                }

                public void setCreate_at(String create_at) {
                    this.create_at = create_at;
                }

                /**
                 * Accepts a list of any element type, for example a List<String> or a
                 * List<Integer>, because List<?> matches both.
                 */
                public void setClassifys(List<?> classifys) {
                    this.classifys = classifys;
                }

                /**
                 * Keeps the passed reference, so the list is shared with the caller rather than
                 * copied.
                 */
                public void setCourse_owners(List<CourseOwnersBean> course_owners) {
                    this.course_owners = course_owners;
                }

                /**
                 * The owner record type used only by CollectionBean. Its fields match OwnerBean
                 * and the other person classes, but it is a separate type.
                 */
                public static class CourseOwnersBean {

                    private String id;
                    private String nickname;
                    private String username;
                    private String face;
                    private String accid;
                    private String is_expert;
                    private String company;
                    private String position;
                    private double question_fee;
                    private String honor_medal;
                    private int allow_question;
                    private int allow_asked;
                    private int allow_trial;
                    private int allow_hided;
                    private String expert_level_name;
                    private String is_official;
                    private int hasAttention;

                    public String getId() {
                        return id;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public String getFace() {
                        return face;
                    }

                    public String getAccid() {
                        return accid;
                    }

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public String getCompany() {
                        return company;
                    }

                    public String getPosition() {
                        return position;
                    }

                    /**
                     * Returns 0.0 when unset, as in the other person classes.
                     */
                    public double getQuestion_fee() {
                        return question_fee;
                    }

                    public String getHonor_medal() {
                        return honor_medal;
                    }

                    public int getAllow_question() {
                        return allow_question;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public int getAllow_trial() {
                        return allow_trial;
                    }

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public String getExpert_level_name() {
                        return expert_level_name;
                    }

                    public String getIs_official() {
                        return is_official;
                    }

                    public int getHasAttention() {
                        return hasAttention;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }

                    public void setFace(String face) {
                        this.face = face;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public void setCompany(String company) {
                        this.company = company;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    /**
                     * Stores the double as given, including NaN.
                     */
                    public void setQuestion_fee(double question_fee) {
                        this.question_fee = question_fee;
                    }

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
                    }

                    public void setAllow_question(int allow_question) {
                        this.allow_question = allow_question;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }

                    public void setAllow_trial(int allow_trial) {
                        this.allow_trial = allow_trial;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public void setExpert_level_name(String expert_level_name) {
                        this.expert_level_name = expert_level_name;
                    }

                    public void setIs_official(String is_official) {
                        this.is_official = is_official;
                    }

                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }
                }
            }

            /**
             * Holds its time window as four separate strings (activity_start_time,
             * activity_end_time, entry_start_time, entry_end_time) plus activity_time. None of
             * them are parsed or compared here, so an end that comes before its start is stored
             * without complaint.
             */
            public static class ActivityBean {

                private String id;
                private String archive_id;
                private String title;
                private String arctype;
                private String type;
                private String status;
                private String activity_time;
                private String activity_site;
                private String entry_mode;
                /**
                 * favorite_amount, good_amount, bad_amount, access_amount and comment_amount are
                 * ints and read 0 when unset. A ratio such as good over good plus bad is 0 divided
                 * by 0 on a fresh bean, which throws ArithmeticException in int arithmetic.
                 */
                private int favorite_amount;
                private int good_amount;
                private int bad_amount;
                private int access_amount;
                private int comment_amount;
                private String summary;
                private String banner;
                /**
                 * Typed as MainGuestBean, which declares no fields, so this reference alone
                 * carries no guest values.
                 */
                private MainGuestBean main_guest;
                private String main_sponsor;
                /**
                 * Held separately from guests. The class does not derive one from the other, so a
                 * guest id can appear in one and not in the other.
                 */
                private String guest_userids;
                private String linkman_doc;
                private String activity_start_time;
                private String activity_end_time;
                private String entry_start_time;
                private String entry_end_time;
                private String teaching_mode;
                private String message_content;
                private int need_pay;
                /**
                 * A String, so comparing it with payer_amount, which is an int, needs a parse
                 * first.
                 */
                private String number_limit;
                private int payer_amount;
                private String flag;
                /**
                 * Typed as LinkmanBean, which declares no fields, while linkman_doc and is_linkman
                 * are separate Strings.
                 */
                private LinkmanBean linkman;
                private String address;
                private String forms;
                private String share_ratio;
                private int score_amount;
                /**
                 * is_form is an int while is_linkman is a String, so the two flags are read with
                 * different comparisons.
                 */
                private int is_form;
                /**
                 * Text, while score_amount beside it is an int. Combining them needs a parse of
                 * my_score.
                 */
                private String my_score;
                private String is_linkman;
                /**
                 * Typed with ClassifysBean elements, so no cast is needed when reading id and
                 * name.
                 */
                private List<ClassifysBean> classifys;
                private List<GuestsBean> guests;

                public String getId() {
                    return id;
                }

                public String getArchive_id() {
                    return archive_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getArctype() {
                    return arctype;
                }

                public String getType() {
                    return type;
                }

                public String getStatus() {
                    return status;
                }

                public String getActivity_time() {
                    return activity_time;
                }

                public String getActivity_site() {
                    return activity_site;
                }

                public String getEntry_mode() {
                    return entry_mode;
                }

                public int getFavorite_amount() {
                    return favorite_amount;
                }

                public int getGood_amount() {
                    return good_amount;
                }

                public int getBad_amount() {
                    return bad_amount;
                }

                public int getAccess_amount() {
                    return access_amount;
                }

                public int getComment_amount() {
                    return comment_amount;
                }

                public String getSummary() {
                    return summary;
                }

                public String getBanner() {
                    return banner;
                }

                /**
                 * Even a non-null result exposes no data beyond its identity, because
                 * MainGuestBean declares no members.
                 */
                public MainGuestBean getMain_guest() {
                    return main_guest;
                }

                public String getMain_sponsor() {
                    return main_sponsor;
                }

                public String getGuest_userids() {
                    return guest_userids;
                }

                public String getLinkman_doc() {
                    return linkman_doc;
                }

                public String getActivity_start_time() {
                    return activity_start_time;
                }

                public String getActivity_end_time() {
                    return activity_end_time;
                }

                public String getEntry_start_time() {
                    return entry_start_time;
                }

                public String getEntry_end_time() {
                    return entry_end_time;
                }

                public String getTeaching_mode() {
                    return teaching_mode;
                }

                public String getMessage_content() {
                    return message_content;
                }

                public int getNeed_pay() {
                    return need_pay;
                }

                public String getNumber_limit() {
                    return number_limit;
                }

                /**
                 * Returns an int that is not checked against number_limit. The class never
                 * enforces a cap.
                 */
                public int getPayer_amount() {
                    return payer_amount;
                }

                public String getFlag() {
                    return flag;
                }

                /**
                 * Returns the stored LinkmanBean or null. Either way, no linkman field values are
                 * reachable through it.
                 */
                public LinkmanBean getLinkman() {
                    return linkman;
                }

                public String getAddress() {
                    return address;
                }

                public String getForms() {
                    return forms;
                }

                public String getShare_ratio() {
                    return share_ratio;
                }

                public int getScore_amount() {
                    return score_amount;
                }

                public int getIs_form() {
                    return is_form;
                }

                public String getMy_score() {
                    return my_score;
                }

                public String getIs_linkman() {
                    return is_linkman;
                }

                public List<ClassifysBean> getClassifys() {
                    return classifys;
                }

                /**
                 * Returns the stored list of guest records, or null when unset.
                 */
                public List<GuestsBean> getGuests() {
                    return guests;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setArchive_id(String archive_id) {
                    this.archive_id = archive_id;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setArctype(String arctype) {
                    this.arctype = arctype;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setActivity_time(String activity_time) {
                    this.activity_time = activity_time;
                }

                public void setActivity_site(String activity_site) {
                    this.activity_site = activity_site;
                }

                public void setEntry_mode(String entry_mode) {
                    this.entry_mode = entry_mode;
                }

                public void setFavorite_amount(int favorite_amount) {
                    this.favorite_amount = favorite_amount;
                }

                public void setGood_amount(int good_amount) {
                    this.good_amount = good_amount;
                }

                public void setBad_amount(int bad_amount) {
                    this.bad_amount = bad_amount;
                }

                public void setAccess_amount(int access_amount) {
                    this.access_amount = access_amount;
                }

                public void setComment_amount(int comment_amount) {
                    this.comment_amount = comment_amount;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setBanner(String banner) {
                    this.banner = banner;
                }

                /**
                 * Stores the reference as is, including null.
                 */
                public void setMain_guest(MainGuestBean main_guest) {
                    this.main_guest = main_guest;
                }

                public void setMain_sponsor(String main_sponsor) {
                    this.main_sponsor = main_sponsor;
                }

                public void setGuest_userids(String guest_userids) {
                    this.guest_userids = guest_userids;
                }

                public void setLinkman_doc(String linkman_doc) {
                    this.linkman_doc = linkman_doc;
                }

                public void setActivity_start_time(String activity_start_time) {
                    this.activity_start_time = activity_start_time;
                }

                public void setActivity_end_time(String activity_end_time) {
                    this.activity_end_time = activity_end_time;
                }

                public void setEntry_start_time(String entry_start_time) {
                    this.entry_start_time = entry_start_time;
                }

                public void setEntry_end_time(String entry_end_time) {
                    this.entry_end_time = entry_end_time;
                }

                public void setTeaching_mode(String teaching_mode) {
                    this.teaching_mode = teaching_mode;
                }

                public void setMessage_content(String message_content) {
                    this.message_content = message_content;
                }

                public void setNeed_pay(int need_pay) {
                    this.need_pay = need_pay;
                }

                public void setNumber_limit(String number_limit) {
                    this.number_limit = number_limit;
                }

                /**
                 * Any int is accepted, even one above number_limit, because nothing compares the
                 * two.
                 */
                public void setPayer_amount(int payer_amount) {
                    this.payer_amount = payer_amount;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setLinkman(LinkmanBean linkman) {
                    this.linkman = linkman;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setForms(String forms) {
                    this.forms = forms;
                }

                public void setShare_ratio(String share_ratio) {
                    this.share_ratio = share_ratio;
                }

                public void setScore_amount(int score_amount) {
                    this.score_amount = score_amount;
                }

                public void setIs_form(int is_form) {
                    this.is_form = is_form;
                }

                public void setMy_score(String my_score) {
                    this.my_score = my_score;
                }

                public void setIs_linkman(String is_linkman) {
                    this.is_linkman = is_linkman;
                }

                public void setClassifys(List<ClassifysBean> classifys) {
                    this.classifys = classifys;
                }

                /**
                 * Keeps the caller's list, so edits to it are shared rather than isolated.
                 */
                public void setGuests(List<GuestsBean> guests) {
                    this.guests = guests;
                }

                /**
                 * Declares no members, so an instance carries only what Object provides.
                 */
                public static class MainGuestBean {
                }

                /**
                 * Declares no members either, so it holds no values of its own.
                 */
                public static class LinkmanBean {
                }

                /**
                 * Same two fields as ClassifysBeanX and ClassifysBeanXX, but a separate type, so
                 * lists of one cannot be assigned to fields of another.
                 */
                public static class ClassifysBean {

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
                 * A guest record with the seventeen person fields. It is not interchangeable with
                 * OwnerBean or the other owner types.
                 */
                public static class GuestsBean {

                    private String id;
                    private String nickname;
                    private String username;
                    private String face;
                    private String accid;
                    private String is_expert;
                    private String company;
                    private String position;
                    private double question_fee;
                    private String honor_medal;
                    private int allow_question;
                    private int allow_asked;
                    private int allow_trial;
                    private int allow_hided;
                    private String expert_level_name;
                    private String is_official;
                    private int hasAttention;

                    public String getId() {
                        return id;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public String getFace() {
                        return face;
                    }

                    public String getAccid() {
                        return accid;
                    }

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public String getCompany() {
                        return company;
                    }

                    public String getPosition() {
                        return position;
                    }

                    /**
                     * Returns 0.0 when unset, the same as an explicit zero fee.
                     */
                    public double getQuestion_fee() {
                        return question_fee;
                    }

                    public String getHonor_medal() {
                        return honor_medal;
                    }

                    public int getAllow_question() {
                        return allow_question;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public int getAllow_trial() {
                        return allow_trial;
                    }

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public String getExpert_level_name() {
                        return expert_level_name;
                    }

                    public String getIs_official() {
                        return is_official;
                    }

                    /**
                     * Returns the raw int. The class attaches no meaning to any particular value.
                     */
                    public int getHasAttention() {
                        return hasAttention;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }

                    public void setFace(String face) {
                        this.face = face;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public void setCompany(String company) {
                        this.company = company;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public void setQuestion_fee(double question_fee) {
                        this.question_fee = question_fee;
                    }

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
                    }

                    public void setAllow_question(int allow_question) {
                        this.allow_question = allow_question;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }

                    public void setAllow_trial(int allow_trial) {
                        this.allow_trial = allow_trial;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public void setExpert_level_name(String expert_level_name) {
                        this.expert_level_name = expert_level_name;
                    }

                    public void setIs_official(String is_official) {
                        this.is_official = is_official;
                    }

                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }
                }
            }

            /**
             * price is an int here, whereas CollectionBean stores price as a double. (int) 9.9
             * truncates to 9, while an int 9 widens to 9.0 without loss.
             */
            public static class LiveBean {

                private String id;
                private String archive_id;
                private String owner_userid;
                /**
                 * A single String, not a list. Nothing here splits it into individual ids or
                 * compares it with owner_userid.
                 */
                private String helper_userids;
                private String room_id;
                private String creator_accid;
                private String channel_id;
                private String cover;
                private String thumb;
                private String name;
                private String summary;
                private String doc_file;
                private String announcement;
                private String status;
                /**
                 * begin_at, close_at and record_at are unparsed text, so their order is not
                 * checked and close_at may hold any value relative to begin_at.
                 */
                private String begin_at;
                private String close_at;
                private String record_at;
                private String wechat_group;
                private String is_auth;
                /**
                 * access_amount, payer_amount and comment_amount are ints that read 0 when unset.
                 * Nothing keeps payer_amount at or below access_amount.
                 */
                private int access_amount;
                private int payer_amount;
                private int comment_amount;
                private String recommend_id;
                /**
                 * A whole-number price. Fractions cannot be stored without rounding or truncation
                 * first.
                 */
                private int price;
                private int need_pay;
                private String flag;
                private String share_ratio;
                private String need_record;
                private String update_at;
                private String create_at;
                private String is_public;
                private String comment_type;
                /**
                 * A single owner of type OwnerBean, which is distinct from the CourseBean and
                 * CircleBean owner types even though the fields match.
                 */
                private OwnerBean owner;
                private String pay_mode;
                /**
                 * Another List<?>, so elements come out as Object and need a cast before use.
                 */
                private List<?> classifys;

                public String getId() {
                    return id;
                }

                public String getArchive_id() {
                    return archive_id;
                }

                public String getOwner_userid() {
                    return owner_userid;
                }

                public String getHelper_userids() {
                    return helper_userids;
                }

                public String getRoom_id() {
                    return room_id;
                }

                public String getCreator_accid() {
                    return creator_accid;
                }

                public String getChannel_id() {
                    return channel_id;
                }

                public String getCover() {
                    return cover;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getName() {
                    return name;
                }

                public String getSummary() {
                    return summary;
                }

                public String getDoc_file() {
                    return doc_file;
                }

                public String getAnnouncement() {
                    return announcement;
                }

                public String getStatus() {
                    return status;
                }

                public String getBegin_at() {
                    return begin_at;
                }

                public String getClose_at() {
                    return close_at;
                }

                public String getRecord_at() {
                    return record_at;
                }

                public String getWechat_group() {
                    return wechat_group;
                }

                public String getIs_auth() {
                    return is_auth;
                }

                public int getAccess_amount() {
                    return access_amount;
                }

                public int getPayer_amount() {
                    return payer_amount;
                }

                public int getComment_amount() {
                    return comment_amount;
                }

                public String getRecommend_id() {
                    return recommend_id;
                }

                /**
                 * Returns the int as stored. Dividing it by another int truncates, so 9 / 2 gives
                 * 4.
                 */
                public int getPrice() {
                    return price;
                }

                public int getNeed_pay() {
                    return need_pay;
                }

                public String getFlag() {
                    return flag;
                }

                public String getShare_ratio() {
                    return share_ratio;
                }

                public String getNeed_record() {
                    return need_record;
                }

                public String getUpdate_at() {
                    return update_at;
                }

                public String getCreate_at() {
                    return create_at;
                }

                public String getIs_public() {
                    return is_public;
                }

                public String getComment_type() {
                    return comment_type;
                }

                /**
                 * Returns null when no owner was set, so chained calls need a check first.
                 */
                public OwnerBean getOwner() {
                    return owner;
                }

                public String getPay_mode() {
                    return pay_mode;
                }

                /**
                 * Callers must cast each element themselves, and a wrong cast fails with
                 * ClassCastException at the point of use.
                 */
                public List<?> getClassifys() {
                    return classifys;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setArchive_id(String archive_id) {
                    this.archive_id = archive_id;
                }

                public void setOwner_userid(String owner_userid) {
                    this.owner_userid = owner_userid;
                }

                public void setHelper_userids(String helper_userids) {
                    this.helper_userids = helper_userids;
                }

                public void setRoom_id(String room_id) {
                    this.room_id = room_id;
                }

                public void setCreator_accid(String creator_accid) {
                    this.creator_accid = creator_accid;
                }

                public void setChannel_id(String channel_id) {
                    this.channel_id = channel_id;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setDoc_file(String doc_file) {
                    this.doc_file = doc_file;
                }

                public void setAnnouncement(String announcement) {
                    this.announcement = announcement;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setBegin_at(String begin_at) {
                    this.begin_at = begin_at;
                }

                public void setClose_at(String close_at) {
                    this.close_at = close_at;
                }

                public void setRecord_at(String record_at) {
                    this.record_at = record_at;
                }

                public void setWechat_group(String wechat_group) {
                    this.wechat_group = wechat_group;
                }

                public void setIs_auth(String is_auth) {
                    this.is_auth = is_auth;
                }

                public void setAccess_amount(int access_amount) {
                    this.access_amount = access_amount;
                }

                public void setPayer_amount(int payer_amount) {
                    this.payer_amount = payer_amount;
                }

                public void setComment_amount(int comment_amount) {
                    this.comment_amount = comment_amount;
                }

                public void setRecommend_id(String recommend_id) {
                    this.recommend_id = recommend_id;
                }

                /**
                 * Takes an int, so a fractional amount must be cast or rounded before the call.
                 * (int) Math.round(9.5) gives 10, while (int) 9.5 gives 9.
                 */
                public void setPrice(int price) {
                    this.price = price;
                }

                public void setNeed_pay(int need_pay) {
                    this.need_pay = need_pay;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setShare_ratio(String share_ratio) {
                    this.share_ratio = share_ratio;
                }

                public void setNeed_record(String need_record) {
                    this.need_record = need_record;
                }

                public void setUpdate_at(String update_at) {
                    this.update_at = update_at;
                }

                public void setCreate_at(String create_at) {
                    this.create_at = create_at;
                }

                public void setIs_public(String is_public) {
                    this.is_public = is_public;
                }

                public void setComment_type(String comment_type) {
                    this.comment_type = comment_type;
                }

                /**
                 * Keeps the reference, so the owner object is shared with whoever passed it in.
                 */
                public void setOwner(OwnerBean owner) {
                    this.owner = owner;
                }

                public void setPay_mode(String pay_mode) {
                    this.pay_mode = pay_mode;
                }

                /**
                 * Accepts any list, since List<?> matches every element type.
                 */
                public void setClassifys(List<?> classifys) {
                    this.classifys = classifys;
                }

                /**
                 * The owner record used only by LiveBean. It repeats the person fields but does
                 * not share a type with the other owner classes.
                 */
                public static class OwnerBean {

                    private String id;
                    private String nickname;
                    private String username;
                    private String face;
                    private String accid;
                    private String is_expert;
                    private String company;
                    private String position;
                    private double question_fee;
                    private String honor_medal;
                    private int allow_question;
                    private int allow_asked;
                    private int allow_trial;
                    private int allow_hided;
                    private String expert_level_name;
                    private String is_official;
                    private int hasAttention;

                    public String getId() {
                        return id;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public String getFace() {
                        return face;
                    }

                    public String getAccid() {
                        return accid;
                    }

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public String getCompany() {
                        return company;
                    }

                    public String getPosition() {
                        return position;
                    }

                    /**
                     * Returns 0.0 when unset.
                     */
                    public double getQuestion_fee() {
                        return question_fee;
                    }

                    public String getHonor_medal() {
                        return honor_medal;
                    }

                    public int getAllow_question() {
                        return allow_question;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public int getAllow_trial() {
                        return allow_trial;
                    }

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public String getExpert_level_name() {
                        return expert_level_name;
                    }

                    public String getIs_official() {
                        return is_official;
                    }

                    public int getHasAttention() {
                        return hasAttention;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }

                    public void setFace(String face) {
                        this.face = face;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public void setCompany(String company) {
                        this.company = company;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public void setQuestion_fee(double question_fee) {
                        this.question_fee = question_fee;
                    }

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
                    }

                    public void setAllow_question(int allow_question) {
                        this.allow_question = allow_question;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }

                    public void setAllow_trial(int allow_trial) {
                        this.allow_trial = allow_trial;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public void setExpert_level_name(String expert_level_name) {
                        this.expert_level_name = expert_level_name;
                    }

                    public void setIs_official(String is_official) {
                        this.is_official = is_official;
                    }

                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }
                }
            }

            /**
             * Carries a single OwnerBeanX owner alongside owner_userid, and the two are stored
             * independently, so owner_userid need not equal owner.getId(). need_join and need_pay
             * are both int flags, while is_public is a String.
             */
            public static class CourseBean {

                private String id;
                private String archive_id;
                private String owner_userid;
                private String doc_file;
                private String cover;
                private String thumb;
                private String name;
                private String summary;
                private String status;
                private int access_amount;
                private int need_pay;
                private String create_at;
                private String update_at;
                private int payer_amount;
                private String recommend_id;
                /**
                 * An int, like LiveBean's price and unlike CollectionBean's double price.
                 */
                private int price;
                /**
                 * An int flag that reads 0 when unset. It is stored separately from need_pay, and
                 * no code relates the two.
                 */
                private int need_join;
                private String share_ratio;
                private String flag;
                private String is_public;
                private int comment_amount;
                /**
                 * section_length, section_type and section_amount are all text. Counting or
                 * totaling sections needs parsing, which fails on null.
                 */
                private String section_length;
                private String section_type;
                private String section_amount;
                private String read_at;
                private String comment_type;
                private String section_at;
                /**
                 * Typed as OwnerBeanX, distinct from OwnerBean and OwnerBeanXX despite identical
                 * fields.
                 */
                private OwnerBeanX owner;
                private String pay_mode;
                private String split_method;
                private String split_extra;
                /**
                 * A typed list of ClassifysBeanX, so reading id and name needs no cast.
                 */
                private List<ClassifysBeanX> classifys;

                public String getId() {
                    return id;
                }

                public String getArchive_id() {
                    return archive_id;
                }

                public String getOwner_userid() {
                    return owner_userid;
                }

                public String getDoc_file() {
                    return doc_file;
                }

                public String getCover() {
                    return cover;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getName() {
                    return name;
                }

                public String getSummary() {
                    return summary;
                }

                public String getStatus() {
                    return status;
                }

                public int getAccess_amount() {
                    return access_amount;
                }

                public int getNeed_pay() {
                    return need_pay;
                }

                public String getCreate_at() {
                    return create_at;
                }

                public String getUpdate_at() {
                    return update_at;
                }

                /**
                 * Returns an int that is not tied to access_amount. Each count is set on its own.
                 */
                public int getPayer_amount() {
                    return payer_amount;
                }

                public String getRecommend_id() {
                    return recommend_id;
                }

                public int getPrice() {
                    return price;
                }

                /**
                 * Returns 0 for a course where the value was never set.
                 */
                public int getNeed_join() {
                    return need_join;
                }

                public String getShare_ratio() {
                    return share_ratio;
                }

                public String getFlag() {
                    return flag;
                }

                public String getIs_public() {
                    return is_public;
                }

                public int getComment_amount() {
                    return comment_amount;
                }

                public String getSection_length() {
                    return section_length;
                }

                public String getSection_type() {
                    return section_type;
                }

                /**
                 * Returns text. Integer.parseInt on it throws NumberFormatException for null or
                 * non-numeric content.
                 */
                public String getSection_amount() {
                    return section_amount;
                }

                public String getRead_at() {
                    return read_at;
                }

                public String getComment_type() {
                    return comment_type;
                }

                public String getSection_at() {
                    return section_at;
                }

                public OwnerBeanX getOwner() {
                    return owner;
                }

                public String getPay_mode() {
                    return pay_mode;
                }

                public String getSplit_method() {
                    return split_method;
                }

                public String getSplit_extra() {
                    return split_extra;
                }

                public List<ClassifysBeanX> getClassifys() {
                    return classifys;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setArchive_id(String archive_id) {
                    this.archive_id = archive_id;
                }

                public void setOwner_userid(String owner_userid) {
                    this.owner_userid = owner_userid;
                }

                public void setDoc_file(String doc_file) {
                    this.doc_file = doc_file;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setAccess_amount(int access_amount) {
                    this.access_amount = access_amount;
                }

                public void setNeed_pay(int need_pay) {
                    this.need_pay = need_pay;
                }

                public void setCreate_at(String create_at) {
                    this.create_at = create_at;
                }

                public void setUpdate_at(String update_at) {
                    this.update_at = update_at;
                }

                public void setPayer_amount(int payer_amount) {
                    this.payer_amount = payer_amount;
                }

                public void setRecommend_id(String recommend_id) {
                    this.recommend_id = recommend_id;
                }

                /**
                 * Takes an int. A fractional value must be converted by the caller before the
                 * call.
                 */
                public void setPrice(int price) {
                    this.price = price;
                }

                public void setNeed_join(int need_join) {
                    this.need_join = need_join;
                }

                public void setShare_ratio(String share_ratio) {
                    this.share_ratio = share_ratio;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setIs_public(String is_public) {
                    this.is_public = is_public;
                }

                public void setComment_amount(int comment_amount) {
                    this.comment_amount = comment_amount;
                }

                public void setSection_length(String section_length) {
                    this.section_length = section_length;
                }

                public void setSection_type(String section_type) {
                    this.section_type = section_type;
                }

                public void setSection_amount(String section_amount) {
                    this.section_amount = section_amount;
                }

                public void setRead_at(String read_at) {
                    this.read_at = read_at;
                }

                public void setComment_type(String comment_type) {
                    this.comment_type = comment_type;
                }

                public void setSection_at(String section_at) {
                    this.section_at = section_at;
                }

                /**
                 * Stores the reference, so the owner object is shared rather than copied.
                 */
                public void setOwner(OwnerBeanX owner) {
                    this.owner = owner;
                }

                public void setPay_mode(String pay_mode) {
                    this.pay_mode = pay_mode;
                }

                public void setSplit_method(String split_method) {
                    this.split_method = split_method;
                }

                public void setSplit_extra(String split_extra) {
                    this.split_extra = split_extra;
                }

                /**
                 * Keeps the caller's list, so later edits to that list appear in this course too.
                 */
                public void setClassifys(List<ClassifysBeanX> classifys) {
                    this.classifys = classifys;
                }

                /**
                 * The owner record used only by CourseBean. Copying values from another owner
                 * class means setting each of the seventeen fields one by one.
                 */
                public static class OwnerBeanX {

                    private String id;
                    private String nickname;
                    private String username;
                    private String face;
                    private String accid;
                    private String is_expert;
                    private String company;
                    private String position;
                    private double question_fee;
                    private String honor_medal;
                    private int allow_question;
                    private int allow_asked;
                    private int allow_trial;
                    private int allow_hided;
                    private String expert_level_name;
                    private String is_official;
                    private int hasAttention;

                    public String getId() {
                        return id;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public String getFace() {
                        return face;
                    }

                    public String getAccid() {
                        return accid;
                    }

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public String getCompany() {
                        return company;
                    }

                    public String getPosition() {
                        return position;
                    }

                    /**
                     * Returns 0.0 when unset.
                     */
                    public double getQuestion_fee() {
                        return question_fee;
                    }

                    public String getHonor_medal() {
                        return honor_medal;
                    }

                    public int getAllow_question() {
                        return allow_question;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public int getAllow_trial() {
                        return allow_trial;
                    }

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public String getExpert_level_name() {
                        return expert_level_name;
                    }

                    public String getIs_official() {
                        return is_official;
                    }

                    public int getHasAttention() {
                        return hasAttention;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }

                    public void setFace(String face) {
                        this.face = face;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public void setCompany(String company) {
                        this.company = company;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public void setQuestion_fee(double question_fee) {
                        this.question_fee = question_fee;
                    }

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
                    }

                    public void setAllow_question(int allow_question) {
                        this.allow_question = allow_question;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }

                    public void setAllow_trial(int allow_trial) {
                        this.allow_trial = allow_trial;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public void setExpert_level_name(String expert_level_name) {
                        this.expert_level_name = expert_level_name;
                    }

                    public void setIs_official(String is_official) {
                        this.is_official = is_official;
                    }

                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }
                }

                /**
                 * Two-field classification entry with an int id that reads 0 when unset.
                 */
                public static class ClassifysBeanX {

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
            }

            /**
             * The counts here (archive_amount, attention_amount, user_amount) are Strings, while
             * hasAttention is an int. experts is a single String held next to the typed
             * expert_lists, and no code keeps the two in step.
             */
            public static class TopicBean {

                private String id;
                private String name;
                private String title;
                private String cover;
                private String status;
                private String create_at;
                private String update_at;
                private String type;
                private String flag;
                /**
                 * Text rather than an int. Summing it with other counts needs a parse.
                 */
                private String archive_amount;
                private String attention_amount;
                /**
                 * A String reference to some other id, passed through unchanged. No code here
                 * looks it up or checks it.
                 */
                private String related_id;
                private String description;
                private String vote_id;
                private String thumb;
                private String experts;
                private String user_amount;
                /**
                 * An int on the topic itself, separate from the hasAttention of each expert in
                 * expert_lists.
                 */
                private int hasAttention;
                /**
                 * Typed list of expert records. It is null until set and independent of the
                 * experts String.
                 */
                private List<ExpertListsBean> expert_lists;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getTitle() {
                    return title;
                }

                public String getCover() {
                    return cover;
                }

                public String getStatus() {
                    return status;
                }

                public String getCreate_at() {
                    return create_at;
                }

                public String getUpdate_at() {
                    return update_at;
                }

                public String getType() {
                    return type;
                }

                public String getFlag() {
                    return flag;
                }

                public String getArchive_amount() {
                    return archive_amount;
                }

                public String getAttention_amount() {
                    return attention_amount;
                }

                public String getRelated_id() {
                    return related_id;
                }

                public String getDescription() {
                    return description;
                }

                public String getVote_id() {
                    return vote_id;
                }

                public String getThumb() {
                    return thumb;
                }

                /**
                 * Returns the raw String. It is not built from expert_lists, so the two may
                 * disagree.
                 */
                public String getExperts() {
                    return experts;
                }

                public String getUser_amount() {
                    return user_amount;
                }

                public int getHasAttention() {
                    return hasAttention;
                }

                /**
                 * Returns the stored list reference, so changes through it affect this topic.
                 */
                public List<ExpertListsBean> getExpert_lists() {
                    return expert_lists;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setCreate_at(String create_at) {
                    this.create_at = create_at;
                }

                public void setUpdate_at(String update_at) {
                    this.update_at = update_at;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setArchive_amount(String archive_amount) {
                    this.archive_amount = archive_amount;
                }

                public void setAttention_amount(String attention_amount) {
                    this.attention_amount = attention_amount;
                }

                public void setRelated_id(String related_id) {
                    this.related_id = related_id;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setVote_id(String vote_id) {
                    this.vote_id = vote_id;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setExperts(String experts) {
                    this.experts = experts;
                }

                public void setUser_amount(String user_amount) {
                    this.user_amount = user_amount;
                }

                /**
                 * Takes any int, since there is no check.
                 */
                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }

                /**
                 * Keeps the caller's list without copying.
                 */
                public void setExpert_lists(List<ExpertListsBean> expert_lists) {
                    this.expert_lists = expert_lists;
                }

                /**
                 * Expert record with the seventeen person fields. It is a separate type from the
                 * owner and guest classes.
                 */
                public static class ExpertListsBean {

                    private String id;
                    private String nickname;
                    private String username;
                    private String face;
                    private String accid;
                    private String is_expert;
                    private String company;
                    private String position;
                    private double question_fee;
                    private String honor_medal;
                    private int allow_question;
                    private int allow_asked;
                    private int allow_trial;
                    private int allow_hided;
                    private String expert_level_name;
                    private String is_official;
                    private int hasAttention;

                    public String getId() {
                        return id;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public String getFace() {
                        return face;
                    }

                    public String getAccid() {
                        return accid;
                    }

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public String getCompany() {
                        return company;
                    }

                    public String getPosition() {
                        return position;
                    }

                    /**
                     * Returns 0.0 when unset.
                     */
                    public double getQuestion_fee() {
                        return question_fee;
                    }

                    public String getHonor_medal() {
                        return honor_medal;
                    }

                    public int getAllow_question() {
                        return allow_question;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public int getAllow_trial() {
                        return allow_trial;
                    }

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public String getExpert_level_name() {
                        return expert_level_name;
                    }

                    public String getIs_official() {
                        return is_official;
                    }

                    public int getHasAttention() {
                        return hasAttention;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }

                    public void setFace(String face) {
                        this.face = face;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public void setCompany(String company) {
                        this.company = company;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public void setQuestion_fee(double question_fee) {
                        this.question_fee = question_fee;
                    }

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
                    }

                    public void setAllow_question(int allow_question) {
                        this.allow_question = allow_question;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }

                    public void setAllow_trial(int allow_trial) {
                        this.allow_trial = allow_trial;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public void setExpert_level_name(String expert_level_name) {
                        this.expert_level_name = expert_level_name;
                    }

                    public void setIs_official(String is_official) {
                        this.is_official = is_official;
                    }

                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }
                }
            }

            /**
             * Repeats the seventeen person fields of the owner classes and adds answer_amount,
             * fans_amount and geted_amount as Strings. It is not a subclass of any of them, so
             * code written for OwnerBean cannot accept a UserBean.
             */
            public static class UserBean {

                private String id;
                private String nickname;
                private String username;
                private String face;
                private String accid;
                private String is_expert;
                private String company;
                private String position;
                /**
                 * A double, so 0.1 is held only approximately, the same as in the owner classes.
                 */
                private double question_fee;
                private String honor_medal;
                private int allow_question;
                private int allow_asked;
                private int allow_trial;
                private int allow_hided;
                private String expert_level_name;
                private String is_official;
                /**
                 * An int that reads 0 when unset, the same as the owner classes' field of that
                 * name.
                 */
                private int hasAttention;
                /**
                 * answer_amount, fans_amount and geted_amount are Strings, unlike the int allow_*
                 * fields above. Arithmetic on them needs a parse, which throws
                 * NumberFormatException on null.
                 */
                private String answer_amount;
                private String fans_amount;
                private String geted_amount;

                public String getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getUsername() {
                    return username;
                }

                public String getFace() {
                    return face;
                }

                public String getAccid() {
                    return accid;
                }

                public String getIs_expert() {
                    return is_expert;
                }

                public String getCompany() {
                    return company;
                }

                public String getPosition() {
                    return position;
                }

                /**
                 * Returns 0.0 for a user whose fee was never set.
                 */
                public double getQuestion_fee() {
                    return question_fee;
                }

                public String getHonor_medal() {
                    return honor_medal;
                }

                public int getAllow_question() {
                    return allow_question;
                }

                public int getAllow_asked() {
                    return allow_asked;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public int getAllow_hided() {
                    return allow_hided;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public String getIs_official() {
                    return is_official;
                }

                public int getHasAttention() {
                    return hasAttention;
                }

                /**
                 * Returns text. Comparing two users by this count with String.compareTo would put
                 * "9" after "10".
                 */
                public String getAnswer_amount() {
                    return answer_amount;
                }

                /**
                 * Returns the stored String as is, or null if it was never set.
                 */
                public String getFans_amount() {
                    return fans_amount;
                }

                public String getGeted_amount() {
                    return geted_amount;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setFace(String face) {
                    this.face = face;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public void setQuestion_fee(double question_fee) {
                    this.question_fee = question_fee;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
                }

                public void setAllow_asked(int allow_asked) {
                    this.allow_asked = allow_asked;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public void setAllow_hided(int allow_hided) {
                    this.allow_hided = allow_hided;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }

                /**
                 * Stores the text without checking that it holds digits.
                 */
                public void setAnswer_amount(String answer_amount) {
                    this.answer_amount = answer_amount;
                }

                public void setFans_amount(String fans_amount) {
                    this.fans_amount = fans_amount;
                }

                /**
                 * Overwrites geted_amount only. No other count is updated alongside it.
                 */
                public void setGeted_amount(String geted_amount) {
                    this.geted_amount = geted_amount;
                }
            }
        }
    }
}
