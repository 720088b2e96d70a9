/*
 * Holds one paged listing response as plain data. A BuyLiveBean wraps one DataBean, which carries
 * a total count and a list of RowsBean records, and each record can point to one OwnerBean and a
 * list of ClassifysBean tags. No method computes anything: each getter returns the stored field,
 * and each setter stores its argument with no check, copy or null handling. All the inner types
 * are static, so each one can be created and filled on its own, and the tree can be built by
 * calling setters in any order. Anything BaseBean declares is inherited next to the data field.
 */
package com.obtetix.mindcherish.bean.bean2.buy;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Top-level holder whose only own state is the data reference, which stays null until setData is
 * called, so a chain like getData().getRows() needs a null check at each level.
 */
public class BuyLiveBean extends BaseBean {

    private DataBean data;

    /**
     * Returns the stored DataBean instance itself, not a copy, so changes made through the result
     * are seen by anyone else holding this BuyLiveBean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference outright; null is accepted, and later getData calls then return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page wrapper in which total and rows are stored separately, so total is not rows.size(). For
     * example, an instance can hold total 25 with only 10 rows, and nothing here keeps the two in
     * step.
     */
    public static class DataBean {

        /**
         * A primitive int reads 0 both when it was never set and when it was set to zero, so those
         * two cases look the same here.
         */
        private int total;
        /**
         * Null until setRows is called; a null list and an empty list are different states, and
         * callers have to handle each one.
         */
        private List<RowsBean> rows;

        /**
         * Hands out the stored list itself, so adding or removing elements through the result
         * changes this DataBean's contents.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Keeps the caller's list by reference, so later changes the caller makes to that list
         * also show up here.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One record. Some counters are ints that default to 0 (access_amount, comment_amount,
         * payer_amount), while others such as auditee_amount are Strings that default to null, so
         * numeric work on the String ones needs a parse first.
         */
        public static class RowsBean {

            private int access_amount;
            private String announcement;
            private String archive_id;
            /**
             * Text, unlike access_amount above it; summing or comparing it numerically needs a
             * parse that fails on text that is not a number, and on null.
             */
            private String auditee_amount;
            /**
             * The time values begin_at, close_at, create_at, record_at and update_at are plain
             * Strings with no format enforced. Sorting them as strings matches time order only
             * when every value uses one fixed-width layout.
             */
            private String begin_at;
            private String channel_id;
            private String close_at;
            private int comment_amount;
            private String comment_type;
            private String cover;
            private String create_at;
            private String creator_accid;
            private String doc_file;
            private String flag;
            private String form_key;
            private String form_link;
            /**
             * A single String, not a list; if it holds several ids, splitting them is left to the
             * callers.
             */
            private String helper_userids;
            private String id;
            private String is_audit;
            /**
             * An int, while the nearby flags is_audit, is_auth and is_public are Strings, so tests
             * compare this one with == and the String flags with equals.
             */
            private int is_auditing;
            private String is_auth;
            private String is_public;
            private String name;
            /**
             * An int that defaults to 0, so a record whose setter was never called reads the same
             * as one explicitly set to 0.
             */
            private int need_pay;
            private String need_record;
            /**
             * Nested object that stays null until setOwner is called; owner_userid below is a
             * separate String, and nothing keeps it equal to owner.getId().
             */
            private OwnerBean owner;
            private String owner_userid;
            private String pay_mode;
            private int payer_amount;
            /**
             * Text, not a number. Arithmetic such as price times payer_amount must parse price
             * first and handle null or malformed text, since the setter stores whatever it is
             * given.
             */
            private String price;
            private String recommend_id;
            private String record_at;
            private String room_id;
            /**
             * A ratio kept as text; numeric use needs parsing, just as price does.
             */
            private String share_ratio;
            private String status;
            private String summary;
            private String thumb;
            private String update_at;
            private String wechat_group;
            /**
             * Declared here, but its getter and setter come after the nested OwnerBean; its
             * reference behaves the same as rows in DataBean.
             */
            private List<ClassifysBean> classifys;

            public int getAccess_amount() {
                return access_amount;
            }

            public String getAnnouncement() {
                return announcement;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public String getAuditee_amount() {
                return auditee_amount;
            }

            public String getBegin_at() {
                return begin_at;
            }

            public String getChannel_id() {
                return channel_id;
            }

            public String getClose_at() {
                return close_at;
            }

            public int getComment_amount() {
                return comment_amount;
            }

            public String getComment_type() {
                return comment_type;
            }

            public String getCover() {
                return cover;
            }

            public String getCreate_at() {
                return create_at;
            }

            public String getCreator_accid() {
                return creator_accid;
            }

            public String getDoc_file() {
                return doc_file;
            }

            public String getFlag() {
                return flag;
            }

            public String getForm_key() {
                return form_key;
            }

            public String getForm_link() {
                return form_link;
            }

            public String getHelper_userids() {
                return helper_userids;
            }

            public String getId() {
                return id;
            }

            public String getIs_audit() {
                return is_audit;
            }

            public int getIs_auditing() {
                return is_auditing;
            }

            public String getIs_auth() {
                return is_auth;
            }

            public String getIs_public() {
                return is_public;
            }

            public String getName() {
                return name;
            }

            public int getNeed_pay() {
                return need_pay;
            }

            public String getNeed_record() {
                return need_record;
            }

            /**
             * Returns the shared OwnerBean instance, so setting fields on the result changes this
             * record's owner directly.
             */
            public OwnerBean getOwner() {
                return owner;
            }

            public String getOwner_userid() {
                return owner_userid;
            }

            public String getPay_mode() {
                return pay_mode;
            }

            public int getPayer_amount() {
                return payer_amount;
            }

            public String getPrice() {
                return price;
            }

            public String getRecommend_id() {
                return recommend_id;
            }

            public String getRecord_at() {
                return record_at;
            }

            public String getRoom_id() {
                return room_id;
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

            public String getThumb() {
                return thumb;
            }

            public String getUpdate_at() {
                return update_at;
            }

            public String getWechat_group() {
                return wechat_group;
            }

            public void setAccess_amount(int access_amount) {
                this.access_amount = access_amount;
            }

            public void setAnnouncement(String announcement) {
                this.announcement = announcement;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public void setAuditee_amount(String auditee_amount) {
                this.auditee_amount = auditee_amount;
            }

            public void setBegin_at(String begin_at) {
                this.begin_at = begin_at;
            }

            public void setChannel_id(String channel_id) {
                this.channel_id = channel_id;
            }

            public void setClose_at(String close_at) {
                this.close_at = close_at;
            }

            public void setComment_amount(int comment_amount) {
                this.comment_amount = comment_amount;
            }

            public void setComment_type(String comment_type) {
                this.comment_type = comment_type;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public void setCreator_accid(String creator_accid) {
                this.creator_accid = creator_accid;
            }

            public void setDoc_file(String doc_file) {
                this.doc_file = doc_file;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setForm_key(String form_key) {
                this.form_key = form_key;
            }

            public void setForm_link(String form_link) {
                this.form_link = form_link;
            }

            public void setHelper_userids(String helper_userids) {
                this.helper_userids = helper_userids;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_audit(String is_audit) {
                this.is_audit = is_audit;
            }

            public void setIs_auditing(int is_auditing) {
                this.is_auditing = is_auditing;
            }

            public void setIs_auth(String is_auth) {
                this.is_auth = is_auth;
            }

            public void setIs_public(String is_public) {
                this.is_public = is_public;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNeed_pay(int need_pay) {
                this.need_pay = need_pay;
            }

            public void setNeed_record(String need_record) {
                this.need_record = need_record;
            }

            /**
             * Stores the reference given, with no copy; one OwnerBean passed to several records is
             * shared by all of them.
             */
            public void setOwner(OwnerBean owner) {
                this.owner = owner;
            }

            public void setOwner_userid(String owner_userid) {
                this.owner_userid = owner_userid;
            }

            public void setPay_mode(String pay_mode) {
                this.pay_mode = pay_mode;
            }

            public void setPayer_amount(int payer_amount) {
                this.payer_amount = payer_amount;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setRecommend_id(String recommend_id) {
                this.recommend_id = recommend_id;
            }

            public void setRecord_at(String record_at) {
                this.record_at = record_at;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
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

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setUpdate_at(String update_at) {
                this.update_at = update_at;
            }

            public void setWechat_group(String wechat_group) {
                this.wechat_group = wechat_group;
            }

            /**
             * Profile of a record's owner. The allow_* fields and hasAttention are ints that
             * default to 0, while is_expert and is_official are Strings that default to null, so
             * an unfilled owner reads 0 on the first group and null on the second.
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
                /**
                 * Spelled in camelCase, unlike the other fields; its accessors follow that
                 * spelling as getHasAttention and setHasAttention.
                 */
                private int hasAttention;
                private String honor_medal;
                private String id;
                private String is_expert;
                private String is_official;
                private String nickname;
                private String position;
                /**
                 * A String here, whereas the OwnerBean in ChooseCircleBean stores question_fee as
                 * a double, so code that handles both owners cannot share one fee type.
                 */
                private String question_fee;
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

                public String getQuestion_fee() {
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

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }

            /**
             * Returns the stored list reference, so edits through it change the record; the result
             * is null if setClassifys was never called.
             */
            public List<ClassifysBean> getClassifys() {
                return classifys;
            }

            public void setClassifys(List<ClassifysBean> classifys) {
                this.classifys = classifys;
            }

            /**
             * Tag entry with an int id that reads 0 when unset and a String name. ChooseCircleBean
             * has its own ClassifysBean with a String id, so the two types cannot be swapped even
             * though they share a simple name.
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

                /**
                 * Takes any int with no range check, so 0, negative values and duplicates across a
                 * tag list are all stored as given.
                 */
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
