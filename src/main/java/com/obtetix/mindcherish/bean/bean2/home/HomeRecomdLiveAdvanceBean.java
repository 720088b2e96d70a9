/*
 * Holds nested plain data with no behaviour beyond field access. The outer bean wraps a DataBean,
 * which keeps a total count beside a list of RowsBean entries, and each RowsBean may carry an
 * OwnerBean and a list of HelperUsersBean. Data goes in only through the setters and comes out
 * through the getters, and no method checks, copies or converts anything. Until a setter runs,
 * every object and String field reads as null and every int field reads as 0. Readers must
 * therefore null-check each level before going deeper, for example getData(), then getRows(), then
 * getOwner().
 */
package com.obtetix.mindcherish.bean.bean2.home;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Adds a single data payload to what BaseBean supplies; setData assigns only this class's own
 * field.
 */
public class HomeRecomdLiveAdvanceBean extends BaseBean {

    /**
     * Null until setData is called; after that the same DataBean instance is handed back, so edits
     * made through the returned object are seen by every later reader.
     */
    private DataBean data;

    /**
     * Returns the stored reference, or null before any setData, so call chains such as
     * getData().getRows() are safe only after that check.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null with no check, which puts the bean back in its unset state.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs a count with a list of rows. Nothing in the class ties total to rows.size(): after
     * setRows with a three-item list, total still reads 0 unless setTotal is also called. Code
     * that shows or pages counts must set both.
     */
    public static class DataBean {

        /**
         * Primitive int, so an unset total and a real total of zero both read as 0 and cannot be
         * told apart here.
         */
        private int total;
        private List<RowsBean> rows;

        /**
         * Returns the stored list itself, not a copy, and may return null; adding or removing
         * items through the result changes this bean's contents.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Stores the caller's list reference, so the caller and this bean share one list and later
         * changes on either side are visible to both.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Overwrites the count without looking at rows, so a negative or stale value is stored as
         * given.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Flat record for one row. Its fields mix types for values of similar shape: some counts
         * and flags are int (access_amount, need_pay, is_auditing) while others are String
         * (auditee_amount, need_record, is_audit). Compare each one according to its declared type
         * rather than assuming a common form.
         */
        public static class RowsBean {

            /**
             * Field names keep their underscore spelling and each getter and setter mirrors it, so
             * any code that binds these fields by name depends on the exact spelling; renaming a
             * field changes that binding.
             */
            private String archive_id;
            private String user_role;
            private String id;
            private String name;
            private String is_public;
            private String status;
            /**
             * Counts held as int default to 0 when unset, so a missing value reads the same as a
             * real zero, and the int type caps them at 2147483647.
             */
            private int access_amount;
            private String torlevo_id;
            private String creator_accid;
            private int need_pay;
            private String thumb;
            private String owner_userid;
            private String channel_id;
            /**
             * Times are kept as raw strings with no parsing or ordering check, so nothing here
             * guarantees begin_at comes before close_at; compare them only after converting to a
             * time type.
             */
            private String begin_at;
            private String close_at;
            private String cover;
            private String doc_file;
            private String is_audit;
            private String announcement;
            private String summary;
            private String update_at;
            private String create_at;
            private String room_id;
            private String form_key;
            /**
             * Kept alongside the helper_users list; the two are set by separate setters, and
             * nothing keeps the id string and the list of objects consistent with each other.
             */
            private String helper_userids;
            private String guest_userids;
            private String flag;
            private String is_auth;
            private String wechat_group;
            private String share_ratio;
            /**
             * Amount-like values are stored as String, so arithmetic needs an explicit parse, and
             * a call such as Double.parseDouble throws on null or non-numeric text.
             */
            private String price;
            private String pay_mode;
            private int payer_amount;
            private int comment_amount;
            private String recommend_id;
            private String need_record;
            private String record_at;
            private String comment_type;
            /**
             * Nested object that stays null when unset, so read its fields only after a null check
             * on getOwner().
             */
            private OwnerBean owner;
            private int favorite_amount;
            /**
             * Unlike the other amount fields this one is a String, so it cannot be added to
             * payer_amount or comment_amount without parsing first.
             */
            private String auditee_amount;
            private int is_auditing;
            private List<HelperUsersBean> helper_users;
            /**
             * Element type is left open with a wildcard: reading needs a cast, and the wildcard
             * stops the compiler from allowing any non-null element to be added through the
             * returned list.
             */
            private List<?> guest_users;
            private List<?> classifys;

            /**
             * Every getter in this class returns the field as stored; list and object getters hand
             * out the live reference rather than a copy.
             */
            public String getArchive_id() {
                return archive_id;
            }

            public String getUser_role() {
                return user_role;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIs_public() {
                return is_public;
            }

            public String getStatus() {
                return status;
            }

            public int getAccess_amount() {
                return access_amount;
            }

            public String getTorlevo_id() {
                return torlevo_id;
            }

            public String getCreator_accid() {
                return creator_accid;
            }

            /**
             * need_pay comes back as an int while need_record comes back as a String, so the two
             * flags need different tests, for example comparing with an int literal for one and
             * calling equals on a string for the other.
             */
            public int getNeed_pay() {
                return need_pay;
            }

            public String getThumb() {
                return thumb;
            }

            public String getOwner_userid() {
                return owner_userid;
            }

            public String getChannel_id() {
                return channel_id;
            }

            public String getBegin_at() {
                return begin_at;
            }

            public String getClose_at() {
                return close_at;
            }

            public String getCover() {
                return cover;
            }

            public String getDoc_file() {
                return doc_file;
            }

            public String getIs_audit() {
                return is_audit;
            }

            public String getAnnouncement() {
                return announcement;
            }

            public String getSummary() {
                return summary;
            }

            public String getUpdate_at() {
                return update_at;
            }

            public String getCreate_at() {
                return create_at;
            }

            public String getRoom_id() {
                return room_id;
            }

            public String getForm_key() {
                return form_key;
            }

            public String getHelper_userids() {
                return helper_userids;
            }

            public String getGuest_userids() {
                return guest_userids;
            }

            public String getFlag() {
                return flag;
            }

            public String getIs_auth() {
                return is_auth;
            }

            public String getWechat_group() {
                return wechat_group;
            }

            public String getShare_ratio() {
                return share_ratio;
            }

            public String getPrice() {
                return price;
            }

            public String getPay_mode() {
                return pay_mode;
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

            public String getNeed_record() {
                return need_record;
            }

            public String getRecord_at() {
                return record_at;
            }

            public String getComment_type() {
                return comment_type;
            }

            /**
             * Returns the same OwnerBean instance that was set, so changing it through this
             * reference also changes what the row holds.
             */
            public OwnerBean getOwner() {
                return owner;
            }

            public int getFavorite_amount() {
                return favorite_amount;
            }

            public String getAuditee_amount() {
                return auditee_amount;
            }

            /**
             * is_auditing is an int while getIs_audit returns a String, so these similarly named
             * values are read and compared differently.
             */
            public int getIs_auditing() {
                return is_auditing;
            }

            /**
             * Live list that may be null; its size need not match the number of ids held in
             * helper_userids.
             */
            public List<HelperUsersBean> getHelper_users() {
                return helper_users;
            }

            /**
             * Elements come back typed as Object, so callers must cast each one, and a wrong cast
             * fails at runtime with ClassCastException.
             */
            public List<?> getGuest_users() {
                return guest_users;
            }

            public List<?> getClassifys() {
                return classifys;
            }

            /**
             * No setter in this class validates its argument: null, empty strings and negative
             * ints are all stored as given.
             */
            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public void setUser_role(String user_role) {
                this.user_role = user_role;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIs_public(String is_public) {
                this.is_public = is_public;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setAccess_amount(int access_amount) {
                this.access_amount = access_amount;
            }

            public void setTorlevo_id(String torlevo_id) {
                this.torlevo_id = torlevo_id;
            }

            public void setCreator_accid(String creator_accid) {
                this.creator_accid = creator_accid;
            }

            /**
             * Any int is accepted and no range is enforced, so code that treats this value as a
             * flag must decide how to read values other than the ones it expects.
             */
            public void setNeed_pay(int need_pay) {
                this.need_pay = need_pay;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setOwner_userid(String owner_userid) {
                this.owner_userid = owner_userid;
            }

            public void setChannel_id(String channel_id) {
                this.channel_id = channel_id;
            }

            public void setBegin_at(String begin_at) {
                this.begin_at = begin_at;
            }

            public void setClose_at(String close_at) {
                this.close_at = close_at;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDoc_file(String doc_file) {
                this.doc_file = doc_file;
            }

            public void setIs_audit(String is_audit) {
                this.is_audit = is_audit;
            }

            public void setAnnouncement(String announcement) {
                this.announcement = announcement;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setUpdate_at(String update_at) {
                this.update_at = update_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public void setForm_key(String form_key) {
                this.form_key = form_key;
            }

            public void setHelper_userids(String helper_userids) {
                this.helper_userids = helper_userids;
            }

            public void setGuest_userids(String guest_userids) {
                this.guest_userids = guest_userids;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setIs_auth(String is_auth) {
                this.is_auth = is_auth;
            }

            public void setWechat_group(String wechat_group) {
                this.wechat_group = wechat_group;
            }

            public void setShare_ratio(String share_ratio) {
                this.share_ratio = share_ratio;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPay_mode(String pay_mode) {
                this.pay_mode = pay_mode;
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

            public void setNeed_record(String need_record) {
                this.need_record = need_record;
            }

            public void setRecord_at(String record_at) {
                this.record_at = record_at;
            }

            public void setComment_type(String comment_type) {
                this.comment_type = comment_type;
            }

            /**
             * Stores the reference as given; passing null clears the owner, and nothing stops one
             * OwnerBean from being shared by several rows.
             */
            public void setOwner(OwnerBean owner) {
                this.owner = owner;
            }

            public void setFavorite_amount(int favorite_amount) {
                this.favorite_amount = favorite_amount;
            }

            public void setAuditee_amount(String auditee_amount) {
                this.auditee_amount = auditee_amount;
            }

            public void setIs_auditing(int is_auditing) {
                this.is_auditing = is_auditing;
            }

            /**
             * Shares the caller's list rather than copying it and does not touch helper_userids,
             * so update both when the helpers change.
             */
            public void setHelper_users(List<HelperUsersBean> helper_users) {
                this.helper_users = helper_users;
            }

            public void setGuest_users(List<?> guest_users) {
                this.guest_users = guest_users;
            }

            public void setClassifys(List<?> classifys) {
                this.classifys = classifys;
            }

            /**
             * Holds a person attached to the row. It has the same field set as HelperUsersBean,
             * but the two are declared without a shared supertype, so one cannot be passed where
             * the other is expected. Converting between them means copying each field by hand.
             */
            public static class OwnerBean {

                private String id;
                private String username;
                private String accid;
                private String nickname;
                private String face;
                private String honor_medal;
                private String is_expert;
                private String is_official;
                private String expert_level_name;
                /**
                 * These permission-style values are int while is_expert and is_official are
                 * String, so they need different comparisons, and none of them is limited to a
                 * range here.
                 */
                private int allow_question;
                private int allow_hided;
                private int allow_asked;
                private String position;
                private String company;
                private int allow_trial;
                /**
                 * A fee kept as a String; parse it before any arithmetic, and expect the parse to
                 * throw on null or non-numeric text.
                 */
                private String question_fee;
                /**
                 * Camel-cased unlike every other field in the class, so its accessors are
                 * getHasAttention and setHasAttention rather than an underscore form, and any
                 * binding by name must use this spelling.
                 */
                private int hasAttention;

                public String getId() {
                    return id;
                }

                public String getUsername() {
                    return username;
                }

                public String getAccid() {
                    return accid;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getFace() {
                    return face;
                }

                public String getHonor_medal() {
                    return honor_medal;
                }

                /**
                 * Returned as a String, so test it with equals rather than ==, which compares
                 * references.
                 */
                public String getIs_expert() {
                    return is_expert;
                }

                public String getIs_official() {
                    return is_official;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public int getAllow_question() {
                    return allow_question;
                }

                public int getAllow_hided() {
                    return allow_hided;
                }

                public int getAllow_asked() {
                    return allow_asked;
                }

                public String getPosition() {
                    return position;
                }

                public String getCompany() {
                    return company;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public String getQuestion_fee() {
                    return question_fee;
                }

                /**
                 * Returns 0 both when never set and when explicitly set to 0.
                 */
                public int getHasAttention() {
                    return hasAttention;
                }

                /**
                 * Setters store values unchecked, so a null id is accepted and later lookups by id
                 * must allow for it.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setFace(String face) {
                    this.face = face;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
                }

                public void setAllow_hided(int allow_hided) {
                    this.allow_hided = allow_hided;
                }

                public void setAllow_asked(int allow_asked) {
                    this.allow_asked = allow_asked;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }
            }

            /**
             * Element type of helper_users. A field added to or changed here, or in OwnerBean,
             * must be changed in both classes by hand, since nothing in the code links their
             * definitions.
             */
            public static class HelperUsersBean {

                private String id;
                private String username;
                private String accid;
                private String nickname;
                private String face;
                private String honor_medal;
                private String is_expert;
                private String is_official;
                private String expert_level_name;
                private int allow_question;
                private int allow_hided;
                private int allow_asked;
                private String position;
                private String company;
                private int allow_trial;
                private String question_fee;
                /**
                 * Same camel-cased name as in OwnerBean; keeping the spelling identical in both
                 * classes lets code copy values between them field by field.
                 */
                private int hasAttention;

                public String getId() {
                    return id;
                }

                public String getUsername() {
                    return username;
                }

                public String getAccid() {
                    return accid;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getFace() {
                    return face;
                }

                public String getHonor_medal() {
                    return honor_medal;
                }

                public String getIs_expert() {
                    return is_expert;
                }

                public String getIs_official() {
                    return is_official;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public int getAllow_question() {
                    return allow_question;
                }

                public int getAllow_hided() {
                    return allow_hided;
                }

                public int getAllow_asked() {
                    return allow_asked;
                }

                public String getPosition() {
                    return position;
                }

                public String getCompany() {
                    return company;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public String getQuestion_fee() {
                    return question_fee;
                }

                /**
                 * Like every int getter here, this cannot tell an unset value from an explicit 0.
                 */
                public int getHasAttention() {
                    return hasAttention;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setFace(String face) {
                    this.face = face;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
                }

                public void setAllow_hided(int allow_hided) {
                    this.allow_hided = allow_hided;
                }

                public void setAllow_asked(int allow_asked) {
                    this.allow_asked = allow_asked;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
                }

                /**
                 * Assigns without validation, so the value read back is exactly the one passed in.
                 */
                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }
            }
        }
    }
}
