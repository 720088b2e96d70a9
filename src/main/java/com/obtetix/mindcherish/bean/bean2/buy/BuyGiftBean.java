/*
 * Holds a nested tree of mutable value holders: the top object keeps one DataBean, which pairs an
 * int count with a list of RowsBean records. Each record carries flat string fields plus three
 * nested objects, for the archive, the owner and the payer. The archive object nests a content
 * object and a user object, and the content object nests its own owner and a list of id/name
 * entries. No method computes or checks anything: every getter returns the stored reference and
 * every setter overwrites it, so objects can be filled in any order and read back exactly as set.
 * Nothing is initialised, so every object, list and String field starts as null and every int
 * field starts at 0 until its setter runs.
 */
package com.obtetix.mindcherish.bean.bean2.buy;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * 购买礼品回调用于接收实体
 */
public class BuyGiftBean extends BaseBean{

    /**
     * The only field this class adds to BaseBean. It stays null until setData runs, so a chain
     * like getData().getRows() must check for null at each step.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through the returned object
     * are seen by every later caller of getData.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload reference. Null is accepted, and later getData calls then return
     * null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs a count with a list of rows. Because it is a static nested class, it can be created
     * with new BuyGiftBean.DataBean() without an enclosing BuyGiftBean, using the implicit
     * no-argument constructor.
     */
    public static class DataBean {

        /**
         * Kept independently of rows, and nothing ties it to rows.size(). A total of 25 with a
         * list of 10 rows is stored as given, and an unset total reads as 0, the same as a real
         * count of zero.
         */
        private int total;
        /**
         * Null until setRows runs, with no empty-list default, so iterating over getRows() without
         * a null check throws NullPointerException when no rows were set.
         */
        private List<RowsBean> rows;

        /**
         * Returns 0 when setTotal was never called, because that is the int default.
         */
        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Hands back the live list, so adding to or removing from the returned list changes this
         * bean directly.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Keeps the caller's list object rather than copying it, so later changes the caller makes
         * to that list show up here too.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One record of the result. Its scalar fields are all String, including the ones ending in
         * _at and _id, so no date or number parsing happens here and callers must convert the text
         * and handle null or malformed values themselves.
         */
        public static class RowsBean {

            /**
             * Stored as text, so comparing two records' ids needs equals rather than ==, since two
             * String instances with the same characters need not be the same object.
             */
            private String id;
            /**
             * This field and the other _at fields keep the raw text exactly as set. Sorting
             * records by them compares strings, which matches time order only when every value
             * uses the same fixed-width format.
             */
            private String own_at;
            private String use_at;
            private String expire_at;
            /**
             * Free text with no allowed set of values in this class; setState accepts anything,
             * including null.
             */
            private String state;
            /**
             * Separate from state and never checked against it, so the two may disagree, and code
             * reading one should not infer the other.
             */
            private String exchange_status;
            /**
             * Plain id text, not linked to the payer object below. Setting one does not update the
             * other, so payer_userid and payer.getId() can differ.
             */
            private String payer_userid;
            /**
             * Like payer_userid, not derived from owner, so owner_userid and owner.getId() stay in
             * step only if whoever fills the record makes them match.
             */
            private String owner_userid;
            /**
             * Also repeated as ArchiveInfoBean.id and ContentBean.archive_id further down; none of
             * the three is kept in sync by this code.
             */
            private String archive_id;
            private String charge_id;
            /**
             * Kept verbatim with no trimming or case change, so a code set as " AB12 " reads back
             * with its spaces.
             */
            private String exchange_code;
            private String create_at;
            /**
             * Like exchange_code, held exactly as set; this class neither generates nor validates
             * it.
             */
            private String exchange_token;
            /**
             * Each of the three nested objects is null until its own setter runs, regardless of
             * whether the matching flat id fields above are filled.
             */
            private ArchiveInfoBean archive_info;
            private OwnerBean owner;
            private PayerBean payer;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOwn_at() {
                return own_at;
            }

            public void setOwn_at(String own_at) {
                this.own_at = own_at;
            }

            public String getUse_at() {
                return use_at;
            }

            public void setUse_at(String use_at) {
                this.use_at = use_at;
            }

            public String getExpire_at() {
                return expire_at;
            }

            public void setExpire_at(String expire_at) {
                this.expire_at = expire_at;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getExchange_status() {
                return exchange_status;
            }

            public void setExchange_status(String exchange_status) {
                this.exchange_status = exchange_status;
            }

            public String getPayer_userid() {
                return payer_userid;
            }

            public void setPayer_userid(String payer_userid) {
                this.payer_userid = payer_userid;
            }

            public String getOwner_userid() {
                return owner_userid;
            }

            public void setOwner_userid(String owner_userid) {
                this.owner_userid = owner_userid;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public String getCharge_id() {
                return charge_id;
            }

            public void setCharge_id(String charge_id) {
                this.charge_id = charge_id;
            }

            public String getExchange_code() {
                return exchange_code;
            }

            public void setExchange_code(String exchange_code) {
                this.exchange_code = exchange_code;
            }

            public String getCreate_at() {
                return create_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public String getExchange_token() {
                return exchange_token;
            }

            public void setExchange_token(String exchange_token) {
                this.exchange_token = exchange_token;
            }

            /**
             * Returns the stored nested object. A chain such as
             * getArchive_info().getContent().getOwner() throws NullPointerException at the first
             * level left unset.
             */
            public ArchiveInfoBean getArchive_info() {
                return archive_info;
            }

            public void setArchive_info(ArchiveInfoBean archive_info) {
                this.archive_info = archive_info;
            }

            /**
             * Returns a RowsBean.OwnerBean, a different type from ContentBean.OwnerBeanX even
             * though both declare the same fields, so one cannot be assigned to the other without
             * copying field by field.
             */
            public OwnerBean getOwner() {
                return owner;
            }

            public void setOwner(OwnerBean owner) {
                this.owner = owner;
            }

            public PayerBean getPayer() {
                return payer;
            }

            public void setPayer(PayerBean payer) {
                this.payer = payer;
            }

            /**
             * Describes the item a record refers to. It holds a title and comment_type at this
             * level and a ContentBean with its own title and comment_type, so the same kind of
             * information can appear twice with different values.
             */
            public static class ArchiveInfoBean {

                private String id;
                private String title;
                /**
                 * Held as a String with no check on its value. Comparing it needs equals, and
                 * turning it into a number is left to the caller.
                 */
                private String arctype;
                private String comment_type;
                /**
                 * Starts null. When set, it carries the detailed fields plus its own owner and
                 * list of entries.
                 */
                private ContentBean content;
                /**
                 * A separate person object whose fields match OwnerBean and PayerBean but which
                 * shares no type with them.
                 */
                private UserInfoBean user_info;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getArctype() {
                    return arctype;
                }

                public void setArctype(String arctype) {
                    this.arctype = arctype;
                }

                public String getComment_type() {
                    return comment_type;
                }

                public void setComment_type(String comment_type) {
                    this.comment_type = comment_type;
                }

                public ContentBean getContent() {
                    return content;
                }

                public void setContent(ContentBean content) {
                    this.content = content;
                }

                public UserInfoBean getUser_info() {
                    return user_info;
                }

                public void setUser_info(UserInfoBean user_info) {
                    this.user_info = user_info;
                }

                /**
                 * The largest object in the tree, mixing int and String fields. Counters such as
                 * access_amount, comment_amount and payer_amount are int, while section_amount,
                 * price and share_ratio are String, so the String ones need parsing before
                 * arithmetic and the int ones cannot tell a missing value from zero.
                 */
                public static class ContentBean {

                    private String id;
                    private String name;
                    private String thumb;
                    /**
                     * Defaults to 0, so a content object whose counter was never set reads back 0,
                     * indistinguishable from a real zero.
                     */
                    private int access_amount;
                    private int comment_amount;
                    /**
                     * Unlike the int counters next to it, this one is a String. Adding it to
                     * comment_amount needs Integer.parseInt first, which throws
                     * NumberFormatException for null or non-digit text.
                     */
                    private String section_amount;
                    private String summary;
                    private String cover;
                    /**
                     * Like the other _at fields in this tree, kept as raw text; this one and
                     * read_at and update_at are not compared or ordered by the bean.
                     */
                    private String create_at;
                    private String read_at;
                    private String owner_userid;
                    /**
                     * An int flag with no range limit, so any int is stored, and an unset value
                     * reads as 0.
                     */
                    private int need_pay;
                    private String section_type;
                    /**
                     * Kept as text, so no floating-point rounding happens inside the bean:
                     * setPrice("9.90") reads back as "9.90", whereas a double cannot hold 9.90
                     * exactly.
                     */
                    private String price;
                    private int payer_amount;
                    /**
                     * Also text. Converting it with new BigDecimal("0.30") keeps the digits
                     * exactly, while Double.parseDouble gives the nearest binary value.
                     */
                    private String share_ratio;
                    private String split_method;
                    private String split_extra;
                    /**
                     * An int flag like need_pay; nothing limits it to 0 or 1, and an unset value
                     * reads as 0.
                     */
                    private int need_join;
                    /**
                     * Repeats an id also held by RowsBean.archive_id and ArchiveInfoBean.id; the
                     * bean neither compares nor copies between them.
                     */
                    private String archive_id;
                    /**
                     * A second title alongside ArchiveInfoBean.title; callers choosing which one
                     * to show must pick one explicitly, since no method here prefers either.
                     */
                    private String title;
                    private String pay_mode;
                    private String recommend_id;
                    private String section_length;
                    private String section_at;
                    private String doc_file;
                    /**
                     * A String, not a boolean. Testing it needs equals against the exact text the
                     * data uses, and null is possible when it was never set.
                     */
                    private String is_public;
                    private String comment_type;
                    private String flag;
                    /**
                     * Free text like RowsBean.state, with no link to it or to flag.
                     */
                    private String status;
                    private String update_at;
                    /**
                     * Typed as OwnerBeanX, a class nested in ContentBean, so it is a different
                     * type from RowsBean.OwnerBean even though the field lists match.
                     */
                    private OwnerBeanX owner;
                    /**
                     * Null until set and stored by reference like rows. Its entries are
                     * ClassifysBean objects whose id is an int, unlike every other id in this
                     * tree, which is a String.
                     */
                    private List<ClassifysBean> classifys;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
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

                    public int getAccess_amount() {
                        return access_amount;
                    }

                    public void setAccess_amount(int access_amount) {
                        this.access_amount = access_amount;
                    }

                    public int getComment_amount() {
                        return comment_amount;
                    }

                    public void setComment_amount(int comment_amount) {
                        this.comment_amount = comment_amount;
                    }

                    public String getSection_amount() {
                        return section_amount;
                    }

                    public void setSection_amount(String section_amount) {
                        this.section_amount = section_amount;
                    }

                    public String getSummary() {
                        return summary;
                    }

                    public void setSummary(String summary) {
                        this.summary = summary;
                    }

                    public String getCover() {
                        return cover;
                    }

                    public void setCover(String cover) {
                        this.cover = cover;
                    }

                    public String getCreate_at() {
                        return create_at;
                    }

                    public void setCreate_at(String create_at) {
                        this.create_at = create_at;
                    }

                    public String getRead_at() {
                        return read_at;
                    }

                    public void setRead_at(String read_at) {
                        this.read_at = read_at;
                    }

                    public String getOwner_userid() {
                        return owner_userid;
                    }

                    public void setOwner_userid(String owner_userid) {
                        this.owner_userid = owner_userid;
                    }

                    public int getNeed_pay() {
                        return need_pay;
                    }

                    public void setNeed_pay(int need_pay) {
                        this.need_pay = need_pay;
                    }

                    public String getSection_type() {
                        return section_type;
                    }

                    public void setSection_type(String section_type) {
                        this.section_type = section_type;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public int getPayer_amount() {
                        return payer_amount;
                    }

                    public void setPayer_amount(int payer_amount) {
                        this.payer_amount = payer_amount;
                    }

                    public String getShare_ratio() {
                        return share_ratio;
                    }

                    public void setShare_ratio(String share_ratio) {
                        this.share_ratio = share_ratio;
                    }

                    public String getSplit_method() {
                        return split_method;
                    }

                    public void setSplit_method(String split_method) {
                        this.split_method = split_method;
                    }

                    public String getSplit_extra() {
                        return split_extra;
                    }

                    public void setSplit_extra(String split_extra) {
                        this.split_extra = split_extra;
                    }

                    public int getNeed_join() {
                        return need_join;
                    }

                    public void setNeed_join(int need_join) {
                        this.need_join = need_join;
                    }

                    public String getArchive_id() {
                        return archive_id;
                    }

                    public void setArchive_id(String archive_id) {
                        this.archive_id = archive_id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getPay_mode() {
                        return pay_mode;
                    }

                    public void setPay_mode(String pay_mode) {
                        this.pay_mode = pay_mode;
                    }

                    public String getRecommend_id() {
                        return recommend_id;
                    }

                    public void setRecommend_id(String recommend_id) {
                        this.recommend_id = recommend_id;
                    }

                    public String getSection_length() {
                        return section_length;
                    }

                    public void setSection_length(String section_length) {
                        this.section_length = section_length;
                    }

                    public String getSection_at() {
                        return section_at;
                    }

                    public void setSection_at(String section_at) {
                        this.section_at = section_at;
                    }

                    public String getDoc_file() {
                        return doc_file;
                    }

                    public void setDoc_file(String doc_file) {
                        this.doc_file = doc_file;
                    }

                    public String getIs_public() {
                        return is_public;
                    }

                    public void setIs_public(String is_public) {
                        this.is_public = is_public;
                    }

                    public String getComment_type() {
                        return comment_type;
                    }

                    public void setComment_type(String comment_type) {
                        this.comment_type = comment_type;
                    }

                    public String getFlag() {
                        return flag;
                    }

                    public void setFlag(String flag) {
                        this.flag = flag;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }

                    public String getUpdate_at() {
                        return update_at;
                    }

                    public void setUpdate_at(String update_at) {
                        this.update_at = update_at;
                    }

                    public OwnerBeanX getOwner() {
                        return owner;
                    }

                    public void setOwner(OwnerBeanX owner) {
                        this.owner = owner;
                    }

                    /**
                     * Returns the live list, so edits to it change this content object in place.
                     */
                    public List<ClassifysBean> getClassifys() {
                        return classifys;
                    }

                    /**
                     * Stores the given list object itself; passing null clears it back to the
                     * unset state.
                     */
                    public void setClassifys(List<ClassifysBean> classifys) {
                        this.classifys = classifys;
                    }

                    /**
                     * Person fields repeated from OwnerBean, PayerBean and UserInfoBean. The
                     * allow_ flags and hasAttention are int and default to 0, while is_expert and
                     * is_official are String and default to null, so an unset flag reads
                     * differently depending on its kind.
                     */
                    public static class OwnerBeanX {

                        private String id;
                        private String username;
                        private String nickname;
                        private String face;
                        /**
                         * A String, even though several counts in this tree are int. Code that
                         * compares fees must parse it and handle null or non-numeric text.
                         */
                        private String question_fee;
                        private String accid;
                        private String position;
                        private String company;
                        /**
                         * This and the other allow_ fields are plain ints; the class stores any
                         * value, not just 0 or 1.
                         */
                        private int allow_trial;
                        private int allow_hided;
                        private int allow_asked;
                        /**
                         * Text rather than a boolean; an unset value is null, not false.
                         */
                        private String is_expert;
                        private String expert_level_name;
                        private String is_official;
                        private String honor_medal;
                        private int allow_question;
                        /**
                         * Named in camelCase while its neighbours use underscores, so code that
                         * looks fields or accessors up by name must use this exact spelling.
                         */
                        private int hasAttention;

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

                        public String getQuestion_fee() {
                            return question_fee;
                        }

                        public void setQuestion_fee(String question_fee) {
                            this.question_fee = question_fee;
                        }

                        public String getAccid() {
                            return accid;
                        }

                        public void setAccid(String accid) {
                            this.accid = accid;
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

                        public int getAllow_trial() {
                            return allow_trial;
                        }

                        public void setAllow_trial(int allow_trial) {
                            this.allow_trial = allow_trial;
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

                        public int getAllow_question() {
                            return allow_question;
                        }

                        public void setAllow_question(int allow_question) {
                            this.allow_question = allow_question;
                        }

                        public int getHasAttention() {
                            return hasAttention;
                        }

                        public void setHasAttention(int hasAttention) {
                            this.hasAttention = hasAttention;
                        }
                    }

                    /**
                     * A small id/name pair, used in this class only as the element type of
                     * ContentBean.classifys. Its id is an int, so an unset id reads as 0 and
                     * cannot be told apart from a real id of 0.
                     */
                    public static class ClassifysBean {

                        private int id;
                        private String name;

                        public int getId() {
                            return id;
                        }

                        /**
                         * Accepts any int, including negatives; no uniqueness across the list is
                         * enforced, so two entries may carry the same id.
                         */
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

                /**
                 * Same fields as OwnerBean and PayerBean in a slightly different order, which has
                 * no effect on the accessors. None of these classes overrides equals, so two
                 * instances holding identical values are still unequal under equals.
                 */
                public static class UserInfoBean {

                    private String id;
                    private String username;
                    private String nickname;
                    private String face;
                    private String question_fee;
                    private String accid;
                    private String position;
                    private String company;
                    /**
                     * An int like the other allow_ fields, defaulting to 0 when unset.
                     */
                    private int allow_question;
                    private int allow_trial;
                    private int allow_hided;
                    private int allow_asked;
                    private String is_expert;
                    private String expert_level_name;
                    private String honor_medal;
                    /**
                     * Text, defaulting to null, unlike the int flags above it.
                     */
                    private String is_official;
                    /**
                     * Same camelCase field as in the other person classes; it defaults to 0.
                     */
                    private int hasAttention;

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

                    public String getQuestion_fee() {
                        return question_fee;
                    }

                    public void setQuestion_fee(String question_fee) {
                        this.question_fee = question_fee;
                    }

                    public String getAccid() {
                        return accid;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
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

                    public int getHasAttention() {
                        return hasAttention;
                    }

                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }
                }
            }

            /**
             * Person attached to a record through RowsBean.owner. It holds no link back to the
             * record, and nothing checks that its id matches RowsBean.owner_userid.
             */
            public static class OwnerBean {

                /**
                 * Text id, compared with equals; not checked against the record's owner_userid.
                 */
                private String id;
                private String username;
                private String nickname;
                private String face;
                private String question_fee;
                private String accid;
                private String position;
                private String company;
                /**
                 * The four allow_ ints default to 0 and accept any value, so readers should not
                 * assume only 0 and 1 appear.
                 */
                private int allow_question;
                private int allow_trial;
                private int allow_hided;
                private int allow_asked;
                private String is_expert;
                private String expert_level_name;
                private String is_official;
                private String honor_medal;
                /**
                 * Defaults to 0 when never set.
                 */
                private int hasAttention;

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

                public String getQuestion_fee() {
                    return question_fee;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
                }

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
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

                public int getHasAttention() {
                    return hasAttention;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }
            }

            /**
             * Same field set as OwnerBean but a separate class, so a method written to take an
             * OwnerBean cannot be handed a PayerBean; sharing logic between them needs the values
             * copied across.
             */
            public static class PayerBean {

                /**
                 * Text id, not checked against RowsBean.payer_userid, so the two can differ.
                 */
                private String id;
                private String username;
                private String nickname;
                private String face;
                /**
                 * Kept as text with no parsing, as in the other person classes.
                 */
                private String question_fee;
                private String accid;
                private String position;
                private String company;
                /**
                 * Defaults to 0 when unset, like the other int flags below it.
                 */
                private int allow_question;
                private int allow_trial;
                private int allow_hided;
                private int allow_asked;
                private String is_expert;
                private String expert_level_name;
                private String is_official;
                private String honor_medal;
                /**
                 * The last field in the tree; like its copies in the other person classes, it is
                 * an int that defaults to 0.
                 */
                private int hasAttention;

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

                public String getQuestion_fee() {
                    return question_fee;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
                }

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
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

                public int getHasAttention() {
                    return hasAttention;
                }

                /**
                 * Accepts any int; nothing limits it to 0 or 1, so readers testing it should not
                 * assume only those two values appear.
                 */
                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }
            }
        }
    }
}
