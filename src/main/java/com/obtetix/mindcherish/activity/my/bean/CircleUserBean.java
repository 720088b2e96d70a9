/*
 * Holds a paged list of rows that each pair circle and user identifiers with a nested circle
 * description, built as plain data holders: the envelope carries code, msg, md5 and sid beside a
 * DataBean, the DataBean holds total and a list of RowsBean, each RowsBean holds a CircleInfoBean,
 * and that in turn holds an OwnerBean and a list of ClassifysBean. Every accessor reads or writes
 * its field directly with no checks or copies. Unset objects stay null and unset numbers stay 0,
 * so readers walk the tree top down with a null check at each object level.
 */
package com.obtetix.mindcherish.activity.my.bean;

import java.util.List;

/**
 * Envelope with the same shape as the article list envelope in this package, but its DataBean is a
 * separate nested type, so one cannot be passed where the other is expected.
 */
public class CircleUserBean {

    /**
     * code is a primitive int; an unset value reads as 0 and cannot be told apart from an explicit
     * 0.
     */
    private int code;
    private String msg;
    private DataBean data;
    private String md5;
    private String sid;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the held DataBean reference, not a copy; callers have to check it for null before
     * calling getRows.
     */
    public DataBean getData() {
        return data;
    }

    public String getMd5() {
        return md5;
    }

    public String getSid() {
        return sid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * total and rows are set separately, and nothing here ties total to rows.size().
     */
    public static class DataBean {

        private int total;
        /**
         * rows is null until setRows runs, which differs from an empty list for any caller that
         * loops over it.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list instance itself, so edits made through it change this bean.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Keeps the caller's list by reference, so later edits to that list show through getRows.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One row: its own id, the circle_id and user_id it links, is_top and top_at kept as
         * strings, and the nested circle_info object.
         */
        public static class RowsBean {

            private String id;
            /**
             * circle_id is stored apart from circle_info.getId(); the setters do not keep the two
             * in step, so setting one leaves the other unchanged.
             */
            private String circle_id;
            /**
             * is_top is a String, so any check on it compares text rather than numbers, and top_at
             * is kept as raw text with no parsing.
             */
            private String is_top;
            private String top_at;
            private String user_id;
            /**
             * circle_info stays null until setCircle_info is called, so reading circle details
             * needs a null check on getCircle_info first.
             */
            private CircleInfoBean circle_info;

            public String getId() {
                return id;
            }

            public String getCircle_id() {
                return circle_id;
            }

            public String getIs_top() {
                return is_top;
            }

            public String getTop_at() {
                return top_at;
            }

            public String getUser_id() {
                return user_id;
            }

            /**
             * Returns the nested object reference itself; changes made on it are visible through
             * this row.
             */
            public CircleInfoBean getCircle_info() {
                return circle_info;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCircle_id(String circle_id) {
                this.circle_id = circle_id;
            }

            public void setIs_top(String is_top) {
                this.is_top = is_top;
            }

            public void setTop_at(String top_at) {
                this.top_at = top_at;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            /**
             * Stores the caller's CircleInfoBean by reference, with no copy.
             */
            public void setCircle_info(CircleInfoBean circle_info) {
                this.circle_info = circle_info;
            }

            /**
             * Describes one circle and mixes strings and numbers: ticket fees, ratios and the
             * question, answer and auditee amounts are strings that callers must parse before any
             * arithmetic, while dynamic_amount, follower_amount, need_pay, is_member and
             * lastest_dynamic_amount are ints that default to 0.
             */
            public static class CircleInfoBean {

                private String id;
                private String archive_id;
                private String is_free;
                private String is_official;
                private String status;
                /**
                 * is_free, is_official, is_public and the other is_ fields in this class are
                 * strings, so checks on them compare text; is_member is the one is_ field held as
                 * an int.
                 */
                private String is_public;
                private String service_mode;
                private String question_mode;
                /**
                 * min_ticket_unit, min_ticket_fee, renew_ratio and share_ratio are plain text;
                 * Integer.parseInt or Float.parseFloat on a null or empty value throws, so a
                 * caller converting them has to guard that case.
                 */
                private String min_ticket_unit;
                private String min_ticket_fee;
                private String renew_ratio;
                private String share_ratio;
                private String name;
                private String summary;
                private String image;
                private String cover;
                /**
                 * question_amount and answer_amount are Strings while dynamic_amount and
                 * follower_amount just below are ints, so the first pair has to be converted
                 * before the two pairs can be compared or summed.
                 */
                private String question_amount;
                private String answer_amount;
                private int dynamic_amount;
                private int follower_amount;
                private String is_audit;
                private String is_commented;
                private String allow_dynamic;
                private String allow_speaker;
                /**
                 * create_at through dynamic_at are five timestamps held as raw strings; this class
                 * enforces no format and parses none of them.
                 */
                private String create_at;
                private String update_at;
                private String expire_at;
                private String active_at;
                private String dynamic_at;
                private String risk_level;
                private String recommend_id;
                private String owner_userid;
                /**
                 * managers is a single String, not a list; this class does not split or check its
                 * contents.
                 */
                private String managers;
                private String is_searched;
                private String extra;
                private String flag;
                private String min_original_fee;
                /**
                 * need_pay and is_member are ints, so an absent value reads as 0, the same as an
                 * explicit 0.
                 */
                private int need_pay;
                private int is_member;
                /**
                 * owner stays null until setOwner runs; owner_userid above is a separate string
                 * that setOwner does not update.
                 */
                private OwnerBean owner;
                private String auditee_amount;
                private String role;
                /**
                 * lastest_dynamic_amount is a separate int from dynamic_amount, and neither setter
                 * changes the other.
                 */
                private int lastest_dynamic_amount;
                /**
                 * question_fee is a float and follows binary floating-point rounding, so decimal
                 * amounts are held only approximately; the owner carries its own question_fee,
                 * which is not linked to this one.
                 */
                private float question_fee;
                /**
                 * classifys is typed as List<ClassifysBean>, unlike the wildcard list of the same
                 * name on article rows, so elements read back through getId and getName with no
                 * casts.
                 */
                private List<ClassifysBean> classifys;

                public String getId() {
                    return id;
                }

                public String getArchive_id() {
                    return archive_id;
                }

                public String getIs_free() {
                    return is_free;
                }

                public String getIs_official() {
                    return is_official;
                }

                public String getStatus() {
                    return status;
                }

                public String getIs_public() {
                    return is_public;
                }

                public String getService_mode() {
                    return service_mode;
                }

                public String getQuestion_mode() {
                    return question_mode;
                }

                public String getMin_ticket_unit() {
                    return min_ticket_unit;
                }

                public String getMin_ticket_fee() {
                    return min_ticket_fee;
                }

                public String getRenew_ratio() {
                    return renew_ratio;
                }

                public String getShare_ratio() {
                    return share_ratio;
                }

                public String getName() {
                    return name;
                }

                public String getSummary() {
                    return summary;
                }

                public String getImage() {
                    return image;
                }

                public String getCover() {
                    return cover;
                }

                public String getQuestion_amount() {
                    return question_amount;
                }

                public String getAnswer_amount() {
                    return answer_amount;
                }

                public int getDynamic_amount() {
                    return dynamic_amount;
                }

                public int getFollower_amount() {
                    return follower_amount;
                }

                public String getIs_audit() {
                    return is_audit;
                }

                public String getIs_commented() {
                    return is_commented;
                }

                public String getAllow_dynamic() {
                    return allow_dynamic;
                }

                public String getAllow_speaker() {
                    return allow_speaker;
                }

                public String getCreate_at() {
                    return create_at;
                }

                public String getUpdate_at() {
                    return update_at;
                }

                public String getExpire_at() {
                    return expire_at;
                }

                public String getActive_at() {
                    return active_at;
                }

                public String getDynamic_at() {
                    return dynamic_at;
                }

                public String getRisk_level() {
                    return risk_level;
                }

                public String getRecommend_id() {
                    return recommend_id;
                }

                public String getOwner_userid() {
                    return owner_userid;
                }

                public String getManagers() {
                    return managers;
                }

                public String getIs_searched() {
                    return is_searched;
                }

                public String getExtra() {
                    return extra;
                }

                public String getFlag() {
                    return flag;
                }

                public String getMin_original_fee() {
                    return min_original_fee;
                }

                public int getNeed_pay() {
                    return need_pay;
                }

                public int getIs_member() {
                    return is_member;
                }

                /**
                 * Returns the held OwnerBean directly, or null if setOwner was never called.
                 */
                public OwnerBean getOwner() {
                    return owner;
                }

                public String getAuditee_amount() {
                    return auditee_amount;
                }

                public String getRole() {
                    return role;
                }

                public int getLastest_dynamic_amount() {
                    return lastest_dynamic_amount;
                }

                public float getQuestion_fee() {
                    return question_fee;
                }

                /**
                 * Returns the stored list itself, which is null when setClassifys was never
                 * called.
                 */
                public List<ClassifysBean> getClassifys() {
                    return classifys;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setArchive_id(String archive_id) {
                    this.archive_id = archive_id;
                }

                public void setIs_free(String is_free) {
                    this.is_free = is_free;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setIs_public(String is_public) {
                    this.is_public = is_public;
                }

                public void setService_mode(String service_mode) {
                    this.service_mode = service_mode;
                }

                public void setQuestion_mode(String question_mode) {
                    this.question_mode = question_mode;
                }

                public void setMin_ticket_unit(String min_ticket_unit) {
                    this.min_ticket_unit = min_ticket_unit;
                }

                public void setMin_ticket_fee(String min_ticket_fee) {
                    this.min_ticket_fee = min_ticket_fee;
                }

                public void setRenew_ratio(String renew_ratio) {
                    this.renew_ratio = renew_ratio;
                }

                public void setShare_ratio(String share_ratio) {
                    this.share_ratio = share_ratio;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setQuestion_amount(String question_amount) {
                    this.question_amount = question_amount;
                }

                public void setAnswer_amount(String answer_amount) {
                    this.answer_amount = answer_amount;
                }

                public void setDynamic_amount(int dynamic_amount) {
                    this.dynamic_amount = dynamic_amount;
                }

                public void setFollower_amount(int follower_amount) {
                    this.follower_amount = follower_amount;
                }

                public void setIs_audit(String is_audit) {
                    this.is_audit = is_audit;
                }

                public void setIs_commented(String is_commented) {
                    this.is_commented = is_commented;
                }

                public void setAllow_dynamic(String allow_dynamic) {
                    this.allow_dynamic = allow_dynamic;
                }

                public void setAllow_speaker(String allow_speaker) {
                    this.allow_speaker = allow_speaker;
                }

                public void setCreate_at(String create_at) {
                    this.create_at = create_at;
                }

                public void setUpdate_at(String update_at) {
                    this.update_at = update_at;
                }

                public void setExpire_at(String expire_at) {
                    this.expire_at = expire_at;
                }

                public void setActive_at(String active_at) {
                    this.active_at = active_at;
                }

                public void setDynamic_at(String dynamic_at) {
                    this.dynamic_at = dynamic_at;
                }

                public void setRisk_level(String risk_level) {
                    this.risk_level = risk_level;
                }

                public void setRecommend_id(String recommend_id) {
                    this.recommend_id = recommend_id;
                }

                public void setOwner_userid(String owner_userid) {
                    this.owner_userid = owner_userid;
                }

                public void setManagers(String managers) {
                    this.managers = managers;
                }

                public void setIs_searched(String is_searched) {
                    this.is_searched = is_searched;
                }

                public void setExtra(String extra) {
                    this.extra = extra;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setMin_original_fee(String min_original_fee) {
                    this.min_original_fee = min_original_fee;
                }

                public void setNeed_pay(int need_pay) {
                    this.need_pay = need_pay;
                }

                public void setIs_member(int is_member) {
                    this.is_member = is_member;
                }

                public void setOwner(OwnerBean owner) {
                    this.owner = owner;
                }

                public void setAuditee_amount(String auditee_amount) {
                    this.auditee_amount = auditee_amount;
                }

                public void setRole(String role) {
                    this.role = role;
                }

                public void setLastest_dynamic_amount(int lastest_dynamic_amount) {
                    this.lastest_dynamic_amount = lastest_dynamic_amount;
                }

                public void setQuestion_fee(float question_fee) {
                    this.question_fee = question_fee;
                }

                public void setClassifys(List<ClassifysBean> classifys) {
                    this.classifys = classifys;
                }

                /**
                 * Owner of a circle with the same field names and types as the article AuthorBean,
                 * but declared as its own type, so an AuthorBean cannot be assigned where an
                 * OwnerBean is expected.
                 */
                public static class OwnerBean {

                    private String id;
                    private String username;
                    private String nickname;
                    private String face;
                    private String accid;
                    private String position;
                    private String company;
                    private String is_expert;
                    private String expert_level_name;
                    private String honor_medal;
                    /**
                     * hasAttention is an int that defaults to 0, while is_official just below is a
                     * String, so checks on these two flags differ in kind.
                     */
                    private int hasAttention;
                    private String is_official;
                    private float question_fee;

                    public String getId() {
                        return id;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public String getFace() {
                        return face;
                    }

                    public String getAccid() {
                        return accid;
                    }

                    public String getPosition() {
                        return position;
                    }

                    public String getCompany() {
                        return company;
                    }

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public String getExpert_level_name() {
                        return expert_level_name;
                    }

                    public String getHonor_medal() {
                        return honor_medal;
                    }

                    public int getHasAttention() {
                        return hasAttention;
                    }


                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                    public void setFace(String face) {
                        this.face = face;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public void setCompany(String company) {
                        this.company = company;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public void setExpert_level_name(String expert_level_name) {
                        this.expert_level_name = expert_level_name;
                    }

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
                    }

                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }

                    /**
                     * The is_official and question_fee accessors sit after the others but work the
                     * same way, reading and writing their fields directly.
                     */
                    public String getIs_official() {
                        return is_official;
                    }

                    public void setIs_official(String is_official) {
                        this.is_official = is_official;
                    }

                    public float getQuestion_fee() {
                        return question_fee;
                    }

                    public void setQuestion_fee(float question_fee) {
                        this.question_fee = question_fee;
                    }
                }

                /**
                 * One classification entry; its id is an int, unlike the String ids used elsewhere
                 * in these beans, so matching it against a string id needs a conversion first.
                 */
                public static class ClassifysBean {

                    /**
                     * An unset id reads as 0, so a zero id cannot be told apart from a missing
                     * one, while an unset name reads as null.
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
            }
        }
    }
}
