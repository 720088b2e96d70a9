/*
 * Holds a nested, mutable record tree with no logic of its own. BuyCourseBean wraps one DataBean,
 * which carries an int total and a list of RowsBean records. Each row can point to one OwnerBean,
 * one PlaySectionBean and a list of ClassifysBean. Every getter returns its field as stored and
 * every setter overwrites it, so the tree is built top-down and read back along the same path. No
 * class declares a constructor, so each has the implicit public no-argument one, and every nested
 * class is static, so each can be created without an enclosing instance.
 */
package com.obtetix.mindcherish.bean.bean2.buy;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Adds only the data field to whatever BaseBean supplies, so callers reach the rows through
 * getData().getRows(). Either step can return null until set.
 */
public class BuyCourseBean extends BaseBean {

    /**
     * Stays null until setData is called, so callers must check it before going deeper into the
     * tree.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean reference itself, not a copy, so changes made through it show up
     * in this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference without any check, so passing null clears the data.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs a count with a list of rows. Nothing in the class keeps the two consistent.
     */
    public static class DataBean {
        /**
         * Kept apart from rows, so it can differ from rows.size(). For example, a total of 25 can
         * come with a list of 10 rows. It reads 0 if never set.
         */
        private int total;
        /**
         * May be null, which is not the same as an empty list. Code that iterates it must handle
         * both cases.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the same list object that was set, so adding or removing entries through it
         * changes this bean's contents.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Stores the caller's list by reference with no copy. Later changes the caller makes to
         * that list are visible here.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Describes one record. It mixes int fields, which default to 0, with String fields, which
         * default to null. Nested OwnerBean, PlaySectionBean and ClassifysBean values hang off it,
         * and any of them may be absent.
         */
        public static class RowsBean {

            /**
             * A nested object that stays null until set. owner_userid below is a separate String
             * field, and nothing here links the two.
             */
            private OwnerBean owner;
            /**
             * Stored as a plain int, so an unset value and an explicit 0 look the same to callers.
             */
            private int payer_amount;
            /**
             * An int flag with no range check. The class leaves the meaning of each value to the
             * code that reads it.
             */
            private int need_pay;
            private int need_join;
            private String doc_file;
            private String read_at;
            private String flag;
            private String archive_id;
            /**
             * The row identifier is a String here, while ClassifysBean uses an int id. Comparing
             * across the two needs a conversion.
             */
            private String id;
            private String section_at;
            private String name;
            private String thumb;
            private String status;
            /**
             * Numeric-looking values such as this one, section_length, price, share_ratio and, in
             * OwnerBean, question_fee are kept as Strings. Callers must parse them and handle null
             * or non-numeric text themselves.
             */
            private String section_amount;
            private String pay_mode;
            /**
             * One of the four int fields on the row, along with payer_amount, need_pay, need_join
             * and comment_amount.
             */
            private int access_amount;
            /**
             * Kept as text, so no rounding or currency handling happens in this class. Any
             * arithmetic is up to the caller after parsing.
             */
            private String price;
            private String cover;
            private String section_length;
            private String section_type;
            private String section_notice;
            private int comment_amount;
            private String comment_type;
            private String owner_userid;
            private String split_method;
            /**
             * At most one PlaySectionBean per row. It stays null if never set.
             */
            private PlaySectionBean play_section;
            private String split_extra;
            /**
             * Timestamps such as create_at, update_at, read_at and section_at are plain Strings.
             * No format is parsed or enforced here.
             */
            private String create_at;
            /**
             * A String, unlike the int flags above, so tests on it must compare text rather than
             * numbers.
             */
            private String is_public;
            private String update_at;
            private String summary;
            private String share_ratio;
            /**
             * A list of category entries that may be null, empty or hold duplicates. The class
             * does not check any of these.
             */
            private List<ClassifysBean> classifys;
            /**
             * Declared with the other fields, but its accessors come after the nested classes at
             * the end of RowsBean.
             */
            private String recommend_id;

            /**
             * Returns the nested owner reference as stored, so edits made through it change this
             * row.
             */
            public OwnerBean getOwner() {
                return owner;
            }

            public void setOwner(OwnerBean owner) {
                this.owner = owner;
            }

            /**
             * With the underscore in the field name, the JavaBean property name is payer_amount.
             * Renaming the field or accessor changes the name that reflection-based tools see.
             */
            public int getPayer_amount() {
                return payer_amount;
            }

            public void setPayer_amount(int payer_amount) {
                this.payer_amount = payer_amount;
            }

            public int getNeed_pay() {
                return need_pay;
            }

            public void setNeed_pay(int need_pay) {
                this.need_pay = need_pay;
            }

            public int getNeed_join() {
                return need_join;
            }

            public void setNeed_join(int need_join) {
                this.need_join = need_join;
            }

            public String getDoc_file() {
                return doc_file;
            }

            public void setDoc_file(String doc_file) {
                this.doc_file = doc_file;
            }

            public String getRead_at() {
                return read_at;
            }

            public void setRead_at(String read_at) {
                this.read_at = read_at;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSection_at() {
                return section_at;
            }

            public void setSection_at(String section_at) {
                this.section_at = section_at;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Returns the raw string. A caller wanting a number must parse it and cope with null.
             */
            public String getSection_amount() {
                return section_amount;
            }

            public void setSection_amount(String section_amount) {
                this.section_amount = section_amount;
            }

            public String getPay_mode() {
                return pay_mode;
            }

            public void setPay_mode(String pay_mode) {
                this.pay_mode = pay_mode;
            }

            public int getAccess_amount() {
                return access_amount;
            }

            public void setAccess_amount(int access_amount) {
                this.access_amount = access_amount;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getSection_length() {
                return section_length;
            }

            public void setSection_length(String section_length) {
                this.section_length = section_length;
            }

            public String getSection_type() {
                return section_type;
            }

            public void setSection_type(String section_type) {
                this.section_type = section_type;
            }

            public String getSection_notice() {
                return section_notice;
            }

            public void setSection_notice(String section_notice) {
                this.section_notice = section_notice;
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

            public String getOwner_userid() {
                return owner_userid;
            }

            public void setOwner_userid(String owner_userid) {
                this.owner_userid = owner_userid;
            }

            public String getSplit_method() {
                return split_method;
            }

            public void setSplit_method(String split_method) {
                this.split_method = split_method;
            }

            /**
             * May return null, so check it before reading voice, title or other section fields.
             */
            public PlaySectionBean getPlay_section() {
                return play_section;
            }

            public void setPlay_section(PlaySectionBean play_section) {
                this.play_section = play_section;
            }

            public String getSplit_extra() {
                return split_extra;
            }

            public void setSplit_extra(String split_extra) {
                this.split_extra = split_extra;
            }

            public String getCreate_at() {
                return create_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public String getIs_public() {
                return is_public;
            }

            public void setIs_public(String is_public) {
                this.is_public = is_public;
            }

            public String getUpdate_at() {
                return update_at;
            }

            public void setUpdate_at(String update_at) {
                this.update_at = update_at;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getShare_ratio() {
                return share_ratio;
            }

            public void setShare_ratio(String share_ratio) {
                this.share_ratio = share_ratio;
            }

            /**
             * Returns the stored list reference, so callers share it with this row.
             */
            public List<ClassifysBean> getClassifys() {
                return classifys;
            }

            /**
             * Keeps the given list as is. Passing null leaves the row with no categories.
             */
            public void setClassifys(List<ClassifysBean> classifys) {
                this.classifys = classifys;
            }

            /**
             * The owner's profile as strings and int flags. allow_question, allow_hided,
             * allow_asked, allow_trial and hasAttention are ints defaulting to 0. is_expert and
             * is_official are Strings defaulting to null.
             */
            public static class OwnerBean {

                private String accid;
                /**
                 * A String id stored alongside accid. The class does not relate or validate the
                 * two.
                 */
                private String id;
                private String username;
                private String nickname;
                private String is_expert;
                private String face;
                private String position;
                private String company;
                private String honor_medal;
                private String is_official;
                /**
                 * One of five int flags in this class. No range is enforced, so any int is
                 * accepted.
                 */
                private int allow_question;
                private int allow_hided;
                private int allow_asked;
                private String expert_level_name;
                private String question_fee;
                private int allow_trial;
                /**
                 * Uses camelCase while its neighbours use underscores. The property name tools see
                 * is therefore hasAttention, not an underscored form.
                 */
                private int hasAttention;

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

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

                public String getIs_expert() {
                    return is_expert;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public String getFace() {
                    return face;
                }

                public void setFace(String face) {
                    this.face = face;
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

                public String getHonor_medal() {
                    return honor_medal;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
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

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public String getQuestion_fee() {
                    return question_fee;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public int getHasAttention() {
                    return hasAttention;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }
            }

            /**
             * Details of one section: all five fields are Strings, and each stays null until set.
             */
            public static class PlaySectionBean {

                private String voice;
                private String id;
                /**
                 * Kept as text, so sorting sections by this value compares strings. For example,
                 * "10" sorts before "9" unless the caller parses it first.
                 */
                private String section_no;
                /**
                 * A String with no unit or format enforced here. Callers must parse it before
                 * doing any arithmetic.
                 */
                private String length;
                private String title;

                public String getVoice() {
                    return voice;
                }

                public void setVoice(String voice) {
                    this.voice = voice;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSection_no() {
                    return section_no;
                }

                public void setSection_no(String section_no) {
                    this.section_no = section_no;
                }

                public String getLength() {
                    return length;
                }

                public void setLength(String length) {
                    this.length = length;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * One category entry made of an int id and a String name.
             */
            public static class ClassifysBean {

                /**
                 * An int, so an id that was never set reads 0 instead of null.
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

            /**
             * The accessors for recommend_id sit after the nested classes but belong to RowsBean,
             * like the getters above.
             */
            public String getRecommend_id() {
                return recommend_id;
            }

            /**
             * Overwrites the stored value with no check. Null is accepted.
             */
            public void setRecommend_id(String recommend_id) {
                this.recommend_id = recommend_id;
            }
        }
    }

}
