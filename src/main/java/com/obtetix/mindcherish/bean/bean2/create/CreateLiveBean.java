/*
 * Carries a paged result in the same outer shape as the collection listing: a wrapper holding a
 * DataBean with an independent total and a list of RowsBean entries. Each row mixes counters, text
 * attributes, one nested OwnerBean and a list of ClassifysBean entries, all reached only through
 * plain getters and setters with no validation or conversion. Callers build a tree by creating
 * rows, owners and classify entries separately and attaching them with the setters. Reading walks
 * back down the same path and must check for null at each level, since no field is given an
 * initial value.
 */
package com.obtetix.mindcherish.bean.bean2.create;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Adds only the data field to BaseBean; it is a separate type from CreateCollectionBean even
 * though both wrap a total and rows, so neither can stand in for the other.
 */
public class CreateLiveBean extends BaseBean {

    /**
     * Null until setData runs; getData never creates one.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the held DataBean outright; the previous one is not merged.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so it can be built without an enclosing CreateLiveBean and holds no link
     * back to one.
     */
    public static class DataBean {
        /**
         * Defaults to 0 and is not derived from rows, so the two can disagree, for example total
         * 20 with a rows list of 10 entries; code paging through results must use each as given.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, so a null check is needed before iterating.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Stores the reference passed in; later edits to that list appear through getRows, and
         * null stays null rather than becoming an empty list.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One entry of rows. Unlike the collection row, classifys is typed and the owner is a
         * single object rather than a list, so code moving data between the two kinds of row must
         * map those fields by hand.
         */
        public static class RowsBean {
            /**
             * A String here, whereas ClassifysBean.id is an int, so comparing ids across the two
             * needs an explicit conversion.
             */
            private String id;
            private int access_amount;
            private String announcement;
            /**
             * Text rather than int, unlike access_amount and payer_amount, so summing it with
             * those counters needs parsing and a rule for null.
             */
            private String auditee_amount;
            private String begin_at;
            private String create_at;
            private String flag;
            private String is_audit;
            /**
             * An int, while is_audit, is_auth and is_public are Strings; nothing here keeps these
             * related fields consistent with each other.
             */
            private int is_auditing;
            private String is_auth;
            private String is_public;
            private String name;
            private String need_pay;
            private String need_record;
            private String owner_userid;
            private String pay_mode;
            /**
             * Held as text like pay_mode and share_ratio and never parsed in this class.
             */
            private String price;
            private String recommend_id;
            private String update_at;
            private String wechat_group;
            private String cover;
            private String thumb;
            private String summary;
            private String status;
            private String share_ratio;
            private int payer_amount;
            private int comment_amount;
            private String comment_type;
            /**
             * Stored independently of owner_userid and the owner's accid; nothing here checks that
             * they agree.
             */
            private String creator_accid;
            private String channel_id;
            /**
             * Kept as text next to channel_id; nothing here requires either to be set.
             */
            private String room_id;
            /**
             * form_key and form_link are separate strings; nothing here derives one from the
             * other.
             */
            private String form_key;
            private String form_link;
            private String record_at;
            /**
             * Like begin_at, create_at, record_at and update_at, this is plain text; nothing here
             * parses or orders these times, so comparing them needs conversion first.
             */
            private String close_at;
            private String archive_id;
            private String doc_file;
            /**
             * A single nested object that stays null when unset, so a call such as
             * getOwner().getNickname() throws NullPointerException on a row whose owner was never
             * set.
             */
            private OwnerBean owner;
            /**
             * Kept as a single String; nothing here splits it into parts.
             */
            private String helper_userids;
            /**
             * Typed list of classify entries; null until set, and its order is that of the list
             * given to the setter.
             */
            private List<ClassifysBean> classifys;


            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Defaults to 0; like payer_amount and comment_amount it is an int counter with no
             * lower bound, so a negative value set here is kept.
             */
            public int getAccess_amount() {
                return access_amount;
            }

            public void setAccess_amount(int access_amount) {
                this.access_amount = access_amount;
            }

            public String getAnnouncement() {
                return announcement;
            }

            public void setAnnouncement(String announcement) {
                this.announcement = announcement;
            }

            public String getAuditee_amount() {
                return auditee_amount;
            }

            public void setAuditee_amount(String auditee_amount) {
                this.auditee_amount = auditee_amount;
            }

            public String getBegin_at() {
                return begin_at;
            }

            public void setBegin_at(String begin_at) {
                this.begin_at = begin_at;
            }

            public String getCreate_at() {
                return create_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getIs_audit() {
                return is_audit;
            }

            public void setIs_audit(String is_audit) {
                this.is_audit = is_audit;
            }

            public int getIs_auditing() {
                return is_auditing;
            }

            public void setIs_auditing(int is_auditing) {
                this.is_auditing = is_auditing;
            }

            public String getIs_auth() {
                return is_auth;
            }

            public void setIs_auth(String is_auth) {
                this.is_auth = is_auth;
            }

            public String getIs_public() {
                return is_public;
            }

            public void setIs_public(String is_public) {
                this.is_public = is_public;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNeed_pay() {
                return need_pay;
            }

            public void setNeed_pay(String need_pay) {
                this.need_pay = need_pay;
            }

            public String getNeed_record() {
                return need_record;
            }

            public void setNeed_record(String need_record) {
                this.need_record = need_record;
            }

            public String getOwner_userid() {
                return owner_userid;
            }

            public void setOwner_userid(String owner_userid) {
                this.owner_userid = owner_userid;
            }

            public String getPay_mode() {
                return pay_mode;
            }

            public void setPay_mode(String pay_mode) {
                this.pay_mode = pay_mode;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getRecommend_id() {
                return recommend_id;
            }

            public void setRecommend_id(String recommend_id) {
                this.recommend_id = recommend_id;
            }

            public String getUpdate_at() {
                return update_at;
            }

            public void setUpdate_at(String update_at) {
                this.update_at = update_at;
            }

            public String getWechat_group() {
                return wechat_group;
            }

            public void setWechat_group(String wechat_group) {
                this.wechat_group = wechat_group;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getShare_ratio() {
                return share_ratio;
            }

            public void setShare_ratio(String share_ratio) {
                this.share_ratio = share_ratio;
            }

            public int getPayer_amount() {
                return payer_amount;
            }

            public void setPayer_amount(int payer_amount) {
                this.payer_amount = payer_amount;
            }

            public int getComment_amount() {
                return comment_amount;
            }

            public void setComment_amount(int comment_amount) {
                this.comment_amount = comment_amount;
            }

            public String getComment_type() {
                return comment_type;
            }

            public void setComment_type(String comment_type) {
                this.comment_type = comment_type;
            }

            public String getCreator_accid() {
                return creator_accid;
            }

            public void setCreator_accid(String creator_accid) {
                this.creator_accid = creator_accid;
            }

            public String getChannel_id() {
                return channel_id;
            }

            public void setChannel_id(String channel_id) {
                this.channel_id = channel_id;
            }

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public String getForm_key() {
                return form_key;
            }

            public void setForm_key(String form_key) {
                this.form_key = form_key;
            }

            public String getForm_link() {
                return form_link;
            }

            public void setForm_link(String form_link) {
                this.form_link = form_link;
            }

            public String getRecord_at() {
                return record_at;
            }

            public void setRecord_at(String record_at) {
                this.record_at = record_at;
            }

            public String getClose_at() {
                return close_at;
            }

            public void setClose_at(String close_at) {
                this.close_at = close_at;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public String getDoc_file() {
                return doc_file;
            }

            public void setDoc_file(String doc_file) {
                this.doc_file = doc_file;
            }

            /**
             * Returns the stored owner itself, so changing its fields changes this row.
             */
            public OwnerBean getOwner() {
                return owner;
            }

            /**
             * Replaces the owner reference; passing null detaches it, after which getOwner returns
             * null.
             */
            public void setOwner(OwnerBean owner) {
                this.owner = owner;
            }

            public String getHelper_userids() {
                return helper_userids;
            }

            public void setHelper_userids(String helper_userids) {
                this.helper_userids = helper_userids;
            }

            /**
             * Returns the live list; adding to it adds to this row.
             */
            public List<ClassifysBean> getClassifys() {
                return classifys;
            }

            /**
             * Stores the given list reference; an empty list and null both hold no entries, but
             * only null makes a direct iteration throw.
             */
            public void setClassifys(List<ClassifysBean> classifys) {
                this.classifys = classifys;
            }

            /**
             * Same fields as CourseOwnersBean in CreateCollectionBean but a distinct type, so an
             * instance of one cannot be assigned or cast to the other.
             */
            public static class OwnerBean {
                private String accid;
                /**
                 * These allow_ flags and hasAttention are plain ints; any value set is kept
                 * unchanged, and an unset one reads 0.
                 */
                private int allow_asked;
                private int allow_hided;
                private int allow_question;
                private int allow_trial;
                private String company;
                private String expert_level_name;
                private String face;
                private int hasAttention;
                private String honor_medal;
                /**
                 * A String id, separate from accid; no rule here links the two.
                 */
                private String id;
                private String is_expert;
                private String is_official;
                private String nickname;
                private String position;
                private String question_fee;
                private String username;

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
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

                public int getAllow_question() {
                    return allow_question;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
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

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public String getFace() {
                    return face;
                }

                public void setFace(String face) {
                    this.face = face;
                }

                public int getHasAttention() {
                    return hasAttention;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }

                public String getHonor_medal() {
                    return honor_medal;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getPosition() {
                    return position;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public String getQuestion_fee() {
                    return question_fee;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
                }

                /**
                 * Last owner accessor; each setter here overwrites its field without checks, so
                 * passing null clears the previous value.
                 */
                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }

            /**
             * A small id and name pair; its id is an int, so an unset one reads 0, which cannot be
             * told apart from a real id of 0.
             */
            public static class ClassifysBean {
                private int id;
                private String name;

                /**
                 * Returns 0 when setId was never called.
                 */
                public int getId() {
                    return id;
                }

                /**
                 * Takes an int, so any text id must be converted before calling.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Stores the name as given, with null allowed.
                 */
                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
