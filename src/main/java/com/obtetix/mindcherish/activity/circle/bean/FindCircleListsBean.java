/*
 * Holds one response for a list of circles as a three-level tree: the top object carries code,
 * msg, md5, sid and a DataBean; DataBean holds a total count and the RowsBean list; each RowsBean
 * describes one circle and embeds an OwnerBean. Every class is plain mutable state with one getter
 * and one setter per field and no checks, so each value is exactly what was last set. The RowsBean
 * lists held here are what FindCircleHotRecomdContract passes from the Model callback to the View.
 */
package com.obtetix.mindcherish.activity.circle.bean;

import java.util.List;

/**
 * Top-level response wrapper; nothing here validates code or checks that data is present, so
 * callers have to inspect code and null-check data themselves before walking rows.
 */
public class FindCircleListsBean {
    /**
     * Reads 0 until set, because int fields default to zero, so a reader cannot tell a missing
     * value from an explicit 0.
     */
    private int code;
    /**
     * Null until set; getData then returns null, and a call such as getData().getRows() throws
     * NullPointerException on a response without data.
     */
    private DataBean data;
    /**
     * md5, msg and sid are kept as raw strings; this class never parses, compares or checks them.
     */
    private String md5;
    private String msg;
    private String sid;

    public int getCode() {
        return code;
    }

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

    public void setCode(int code) {
        this.code = code;
    }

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
     * Page holder in which total is a separate count that nothing ties to rows.size(), so the two
     * can differ, e.g. total 40 alongside a rows list of 10.
     */
    public static class DataBean {
        private int total;
        /**
         * Null until set; setRows stores the caller's list and getRows returns that same
         * reference, so a change made through either side shows in the bean.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One circle entry. Many flag-like fields (is_audit, is_free, is_public and others) are
         * Strings while is_member and need_pay are ints, so checks must match the type: equals on
         * the String fields and == on the int ones.
         */
        public static class RowsBean {
            /**
             * Time fields such as active_at, create_at, dynamic_at, expire_at and update_at are
             * unparsed Strings, so any date arithmetic has to parse them first.
             */
            private String active_at;
            private String allow_dynamic;
            private String allow_speaker;
            /**
             * Count fields (answer_amount, auditee_amount, dynamic_amount, follower_amount,
             * question_amount) are ints that read 0 when unset.
             */
            private int answer_amount;
            private String archive_id;
            private int auditee_amount;
            private String cover;
            private String create_at;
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
            private int is_member;
            private String is_official;
            private String is_public;
            private String is_searched;
            /**
             * The capital T in layout_Type carries into its accessors, getLayout_Type and
             * setLayout_Type.
             */
            private String layout_Type;
            /**
             * min_original_fee, min_ticket_fee, renew_ratio and share_ratio are Strings, unlike
             * the float question_fee, so arithmetic on them needs a parse that fails on
             * non-numeric text.
             */
            private String min_original_fee;
            private String min_ticket_fee;
            private String min_ticket_unit;
            private String name;
            private int need_pay;
            /**
             * Null until set. Nothing links owner_userid to owner.getId(), so the two values can
             * disagree.
             */
            private OwnerBean owner;
            private String owner_userid;
            private int question_amount;
            /**
             * A float, so fractions keep only float precision (0.1f is not exactly one tenth).
             * OwnerBean has its own question_fee, and nothing keeps the two in sync.
             */
            private float question_fee;
            private String question_mode;
            private String recommend_id;
            private String renew_ratio;
            private String risk_level;
            private String role;
            private String service_mode;
            private String share_ratio;
            private String status;
            private String summary;
            private String update_at;
            /**
             * Wildcard element type: elements read from the list are typed as Object and need a
             * cast, and setClassifys accepts a list of any element type.
             */
            private List<?> classifys;
            /**
             * Stored as one String rather than a list; any splitting is left to the caller.
             */
            private String managers;

            public String getActive_at() {
                return active_at;
            }

            public String getAllow_dynamic() {
                return allow_dynamic;
            }

            public String getAllow_speaker() {
                return allow_speaker;
            }

            public int getAnswer_amount() {
                return answer_amount;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public int getAuditee_amount() {
                return auditee_amount;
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

            public String getLayout_Type() {
                return layout_Type;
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

            public String getName() {
                return name;
            }

            public int getNeed_pay() {
                return need_pay;
            }

            /**
             * Returns null when no owner was set, so check it before calling OwnerBean getters.
             */
            public OwnerBean getOwner() {
                return owner;
            }

            public String getOwner_userid() {
                return owner_userid;
            }

            public int getQuestion_amount() {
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
             * Returns the stored list itself, not a copy, so a caller that modifies it changes
             * this bean.
             */
            public List<?> getClassifys() {
                return classifys;
            }

            public String getManagers() {
                return managers;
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

            public void setAnswer_amount(int answer_amount) {
                this.answer_amount = answer_amount;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public void setAuditee_amount(int auditee_amount) {
                this.auditee_amount = auditee_amount;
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

            public void setLayout_Type(String layout_Type) {
                this.layout_Type = layout_Type;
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

            public void setQuestion_amount(int question_amount) {
                this.question_amount = question_amount;
            }

            /**
             * Stores the float as given, with no range or sign check.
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
             * Keeps the caller's list reference as is, so later changes by the caller stay visible
             * through getClassifys.
             */
            public void setClassifys(List<?> classifys) {
                this.classifys = classifys;
            }

            public void setManagers(String managers) {
                this.managers = managers;
            }

            /**
             * Owner profile embedded in a row. Its id, is_official and question_fee share names
             * with RowsBean fields, but they are separate fields holding separate values.
             */
            public static class OwnerBean {
                private String accid;
                private String company;
                private String expert_level_name;
                private String face;
                /**
                 * Unlike the snake_case String fields around it, hasAttention is camelCase and an
                 * int; it reads 0 when unset.
                 */
                private int hasAttention;
                private String honor_medal;
                private String id;
                private String is_expert;
                private String is_official;
                private String nickname;
                private String position;
                /**
                 * A float like RowsBean.question_fee, with the same precision limits and a default
                 * of 0.0f when unset.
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

                /**
                 * Like every setter in this tree, stores the value with no null or format check.
                 */
                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }
    }
}
