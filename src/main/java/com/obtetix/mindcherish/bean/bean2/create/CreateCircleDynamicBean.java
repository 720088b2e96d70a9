/*
 * Holds a mutable tree of plain values. The outer object carries one DataBean, which holds a total
 * and a list of RowsBean entries. Each row holds an author, circle details (with their own owner
 * and category list), and lists of image, file and audio entries. Each nested class is static and
 * has only the implicit no-argument constructor, so any level can be built on its own and filled
 * through its setters in any order. No method computes, checks or copies anything, so unset int
 * fields read 0 and unset String, object and List fields read null.
 */
package com.obtetix.mindcherish.bean.bean2.create;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Root of the tree. It adds only the data field to whatever BaseBean declares. Callers walking
 * down must null-check each step, for example getData(), then getRows(), then a row's getAuthor(),
 * because any of them can be null until its setter has run.
 */
public class CreateCircleDynamicBean extends BaseBean {

    /**
     * Starts as null, so a freshly constructed root holds no payload until setData is called.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean reference itself rather than a copy. Changes made through the
     * returned object are seen by every other holder of this root.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as is and accepts null, which puts the root back into its empty
     * state. Anything that earlier read getData() keeps its old object and does not see the
     * replacement.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs a count with a list of rows. Being static, it can be created directly as new
     * CreateCircleDynamicBean.DataBean() without an outer instance, and it keeps no link back to
     * the root that holds it.
     */
    public static class DataBean {

        /**
         * An int, so it reads 0 when never set. It is stored apart from rows and no method keeps
         * the two in step: total may read 40 while rows holds 10 entries, or 0 while rows is
         * non-empty. Code that needs the list length should call rows.size() rather than rely on
         * this value.
         */
        private int total;
        /**
         * Null until setRows is called; an empty list and a null list are different states here,
         * and callers must handle both.
         */
        private List<RowsBean> rows;

        /**
         * Hands out the same List object that setRows received. Adding or removing entries through
         * it changes this bean's contents directly.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Keeps the caller's list by reference, so later edits the caller makes to that list also
         * show up through getRows(). Passing null clears the rows.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One entry of the rows list, mixing text fields, counters, flags, an author, circle
         * details and three attachment lists. All of these are set independently, so any
         * combination of null and filled members is possible. For example, a row can have images
         * filled while author is still null.
         */
        public static class RowsBean {

            /**
             * Kept as a String, so comparing two rows' ids needs equals() rather than ==.
             */
            private String id;
            private String type;
            private String summary;
            /**
             * Timestamps in this class, edit_at and create_at, are held as unparsed Strings.
             * Nothing here converts or orders them, so any date logic has to parse them itself and
             * cope with null.
             */
            private String edit_at;
            private String status;
            private String flag;
            private String content;
            /**
             * An int here, while CircleInfoBean declares a field of the same name as a String.
             * Code comparing a row with its circle must convert one side before the two can be
             * matched.
             */
            private int need_pay;
            /**
             * Stored as a String, so any arithmetic on the fee needs an explicit parse that can
             * fail on null or non-numeric text.
             */
            private String pay_fee;
            private String my_score;
            private String archive_id;
            private String has_message;
            /**
             * Set independently of circle_info. Nothing here checks that circle_id equals
             * circle_info.getId(), so the two can disagree if they are filled from different
             * places.
             */
            private String circle_id;
            /**
             * The counters from here to comment_amount are ints that default to 0. A row whose
             * counters were never set therefore cannot be told apart from one whose counts really
             * are zero.
             */
            private int access_amount;
            private int award_amount;
            private int payer_amount;
            private int favorite_amount;
            private int bad_amount;
            private int good_amount;
            private int comment_amount;
            /**
             * Held apart from the author object. No method keeps author_userid equal to
             * author.getId(), and either may be null while the other is set.
             */
            private String author_userid;
            /**
             * A String here, while the neighbouring is_free is an int, so the two flags need
             * different comparisons.
             */
            private String is_public;
            /**
             * An int in this class but a String of the same name in CircleInfoBean. A check
             * written against one of the two classes cannot be reused on the other unchanged.
             */
            private int is_free;
            private String title;
            private String text_summary;
            private String unlock_scope;
            private String visible_only;
            private String create_at;
            /**
             * Kept as a String, so any numeric use needs parsing. AudiosBean has a length field of
             * its own, and nothing links the two.
             */
            private String length;
            /**
             * Named in camelCase unlike most fields here, and the accessors follow that spelling:
             * getHasFavorite and setHasFavorite. Renaming the field means renaming both accessors
             * to match.
             */
            private int hasFavorite;
            /**
             * Null until setAuthor is called. Reading nickname or face through it without a null
             * check throws NullPointerException on rows that lack an author.
             */
            private AuthorBean author;
            /**
             * Null until setCircle_info is called. This nested object carries its own owner and
             * classifys list, each of which can be null as well.
             */
            private CircleInfoBean circle_info;
            /**
             * The three attachment lists below are separate and each may be null or empty on its
             * own. Code showing attachments must check each list rather than assume one being
             * filled implies the others are.
             */
            private List<ImageBean> images;
            private List<FileBean> files;
            private List<AudiosBean> audios;


            /**
             * Getters from here to getAudios return each field exactly as stored, with no
             * defaulting. Object and String getters can return null, and the int getters return 0
             * when unset.
             */
            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getSummary() {
                return summary;
            }

            public String getEdit_at() {
                return edit_at;
            }

            public String getStatus() {
                return status;
            }

            public String getFlag() {
                return flag;
            }

            public String getContent() {
                return content;
            }

            /**
             * Returns the raw int, 0 when unset. Since no value range is enforced by the setter,
             * any int, including a negative one, can come back.
             */
            public int getNeed_pay() {
                return need_pay;
            }

            public String getPay_fee() {
                return pay_fee;
            }

            public String getMy_score() {
                return my_score;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public String getHas_message() {
                return has_message;
            }

            public String getCircle_id() {
                return circle_id;
            }

            public int getAccess_amount() {
                return access_amount;
            }

            public int getAward_amount() {
                return award_amount;
            }

            public int getPayer_amount() {
                return payer_amount;
            }

            public int getFavorite_amount() {
                return favorite_amount;
            }

            public int getBad_amount() {
                return bad_amount;
            }

            public int getGood_amount() {
                return good_amount;
            }

            public int getComment_amount() {
                return comment_amount;
            }

            public String getAuthor_userid() {
                return author_userid;
            }

            public String getIs_public() {
                return is_public;
            }

            /**
             * Returns the raw int flag. Here 0 also results from a row that was never filled, so
             * it is not proof that the value came from a source.
             */
            public int getIs_free() {
                return is_free;
            }

            public String getTitle() {
                return title;
            }

            public String getText_summary() {
                return text_summary;
            }

            public String getUnlock_scope() {
                return unlock_scope;
            }

            public String getVisible_only() {
                return visible_only;
            }

            public String getCreate_at() {
                return create_at;
            }

            public String getLength() {
                return length;
            }

            public int getHasFavorite() {
                return hasFavorite;
            }

            /**
             * Returns the stored AuthorBean reference or null, never a placeholder object.
             */
            public AuthorBean getAuthor() {
                return author;
            }

            /**
             * Returns the stored CircleInfoBean reference itself, so edits through it change this
             * row.
             */
            public CircleInfoBean getCircle_info() {
                return circle_info;
            }

            /**
             * Returns the live list. Modifying it alters this row's images for every holder of the
             * row.
             */
            public List<ImageBean> getImages() {
                return images;
            }

            public List<FileBean> getFiles() {
                return files;
            }

            public List<AudiosBean> getAudios() {
                return audios;
            }

            /**
             * Setters from here to setAudios store the argument unchanged, with no validation,
             * trimming or copying. Each accepts null for object types and any int value for the
             * counters.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setEdit_at(String edit_at) {
                this.edit_at = edit_at;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Accepts any int, so values outside whatever range readers expect are stored as
             * given.
             */
            public void setNeed_pay(int need_pay) {
                this.need_pay = need_pay;
            }

            public void setPay_fee(String pay_fee) {
                this.pay_fee = pay_fee;
            }

            public void setMy_score(String my_score) {
                this.my_score = my_score;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public void setHas_message(String has_message) {
                this.has_message = has_message;
            }

            public void setCircle_id(String circle_id) {
                this.circle_id = circle_id;
            }

            /**
             * The counter setters below store the given int without bounds checks and without
             * touching any other counter. Setting good_amount leaves bad_amount, comment_amount
             * and the rest as they were.
             */
            public void setAccess_amount(int access_amount) {
                this.access_amount = access_amount;
            }

            public void setAward_amount(int award_amount) {
                this.award_amount = award_amount;
            }

            public void setPayer_amount(int payer_amount) {
                this.payer_amount = payer_amount;
            }

            public void setFavorite_amount(int favorite_amount) {
                this.favorite_amount = favorite_amount;
            }

            public void setBad_amount(int bad_amount) {
                this.bad_amount = bad_amount;
            }

            public void setGood_amount(int good_amount) {
                this.good_amount = good_amount;
            }

            public void setComment_amount(int comment_amount) {
                this.comment_amount = comment_amount;
            }

            /**
             * Changing this does not touch the author object, and setAuthor does not touch this
             * field. Callers that need both to agree must set both.
             */
            public void setAuthor_userid(String author_userid) {
                this.author_userid = author_userid;
            }

            public void setIs_public(String is_public) {
                this.is_public = is_public;
            }

            public void setIs_free(int is_free) {
                this.is_free = is_free;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setText_summary(String text_summary) {
                this.text_summary = text_summary;
            }

            public void setUnlock_scope(String unlock_scope) {
                this.unlock_scope = unlock_scope;
            }

            public void setVisible_only(String visible_only) {
                this.visible_only = visible_only;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public void setHasFavorite(int hasFavorite) {
                this.hasFavorite = hasFavorite;
            }

            /**
             * Replaces the author reference. The previous AuthorBean is simply dropped from this
             * row and is not modified.
             */
            public void setAuthor(AuthorBean author) {
                this.author = author;
            }

            /**
             * Replaces the whole circle details object in one step. There is no merging with the
             * fields of the previous one.
             */
            public void setCircle_info(CircleInfoBean circle_info) {
                this.circle_info = circle_info;
            }

            /**
             * Keeps the given list by reference, so later changes to the caller's list appear in
             * this row.
             */
            public void setImages(List<ImageBean> images) {
                this.images = images;
            }

            public void setFiles(List<FileBean> files) {
                this.files = files;
            }

            public void setAudios(List<AudiosBean> audios) {
                this.audios = audios;
            }

            /**
             * Details of a row's author. The same field names appear in OwnerBean but in a
             * separate class with a different question_fee type, so an AuthorBean cannot be passed
             * where an OwnerBean is expected without copying its fields.
             */
            public static class AuthorBean {

                private String id;
                private String nickname;
                private String face;
                private String accid;
                private String expert_level_name;
                /**
                 * A String here, while OwnerBean stores question_fee as a double. Code reading
                 * both must convert one of them before comparing.
                 */
                private String question_fee;
                /**
                 * hasAttention and the allow_ fields below are ints defaulting to 0, whereas
                 * is_expert and is_official further down are Strings. Tests on these flags
                 * therefore differ by field: numeric comparison for the ints, equals() for the
                 * Strings.
                 */
                private int hasAttention;
                private int allow_trial;
                private int allow_question;
                private int allow_asked;
                private int allow_hided;
                private String is_expert;
                private String is_official;
                private String honor_medal;
                private String position;
                private String company;
                private String username;

                /**
                 * Getters here return each field as stored. The String ones can be null and the
                 * int ones are 0 when unset.
                 */
                public String getId() {
                    return id;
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

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                /**
                 * Returns the fee text exactly as stored. Numeric use needs a parse that must
                 * handle null and non-numeric input.
                 */
                public String getQuestion_fee() {
                    return question_fee;
                }

                public int getHasAttention() {
                    return hasAttention;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public int getAllow_question() {
                    return allow_question;
                }

                public int getAllow_asked() {
                    return allow_asked;
                }

                public int getAllow_hided() {
                    return allow_hided;
                }

                public String getIs_expert() {
                    return is_expert;
                }

                public String getIs_official() {
                    return is_official;
                }

                public String getHonor_medal() {
                    return honor_medal;
                }

                public String getPosition() {
                    return position;
                }

                public String getCompany() {
                    return company;
                }

                public String getUsername() {
                    return username;
                }

                /**
                 * Setters here store their argument directly, with no checks.
                 */
                public void setId(String id) {
                    this.id = id;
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

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
                }

                public void setAllow_asked(int allow_asked) {
                    this.allow_asked = allow_asked;
                }

                public void setAllow_hided(int allow_hided) {
                    this.allow_hided = allow_hided;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }

            /**
             * Detailed state of the circle a row belongs to. Most of its values, including
             * amounts, fees, ratios and timestamps, are held as Strings, and only follower_amount,
             * dynamic_amount and is_member are ints. Arithmetic on the String values needs
             * explicit parsing.
             */
            public static class CircleInfoBean {

                private String id;
                private String name;
                private String summary;
                /**
                 * need_pay and is_free are Strings here, though RowsBean declares need_pay and
                 * is_free as ints.
                 */
                private String need_pay;
                private String is_free;
                /**
                 * The fee fields min_original_fee and min_ticket_fee are kept as text. Comparing
                 * them numerically needs parsing, since String comparison orders "10" before "9".
                 */
                private String min_original_fee;
                private String min_ticket_fee;
                private String min_ticket_unit;
                private String multi_tickets;
                private String is_public;
                private String is_official;
                /**
                 * managers is a single String rather than a list. Nothing here splits or
                 * interprets it.
                 */
                private String managers;
                private String cover;
                private String image;
                private String archive_id;
                private String extra;
                /**
                 * Stored apart from the owner object. No method keeps owner_userid equal to
                 * owner.getId().
                 */
                private String owner_userid;
                private String owner_sort;
                /**
                 * Null until setOwner is called, so reading owner details requires a null check on
                 * getOwner() first.
                 */
                private OwnerBean owner;
                private String recommend_id;
                /**
                 * The ratio fields share_ratio, self_ratio and renew_ratio are Strings, so any
                 * calculation with them needs parsing first.
                 */
                private String share_ratio;
                private String self_ratio;
                private String renew_ratio;
                private String pre_upgrade;
                private String auditee_amount;
                private String role;
                private String status;
                private String flag;
                private String create_at;
                private String parters;
                private String question_amount;
                private String question_fee;
                private String question_mode;
                private String answer_amount;
                /**
                 * follower_amount and dynamic_amount are ints defaulting to 0, unlike
                 * question_amount and answer_amount just above, which are Strings.
                 */
                private int follower_amount;
                private int dynamic_amount;
                private String frozen_profit;
                private String active_at;
                private String expire_at;
                private String update_at;
                private String deadline_at;
                private String allow_speaker;
                private String service_cycle;
                private String service_mode;
                private String settlement_mode;

                /**
                 * Null until setClassifys is called. Each element is a ClassifysBean pairing an
                 * int id with a name.
                 */
                private List<ClassifysBean> classifys;
                /**
                 * An int defaulting to 0, so an unset value reads the same as an explicit 0.
                 */
                private int is_member;
                private String risk_level;

                private String is_audit;
                private String is_searched;
                private String allow_dynamic;
                private String dynamic_at;
                private String is_commented;


                /**
                 * Getters here return fields unchanged. None of them parse, default or copy.
                 */
                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getSummary() {
                    return summary;
                }

                public String getNeed_pay() {
                    return need_pay;
                }

                public String getIs_free() {
                    return is_free;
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

                public String getIs_public() {
                    return is_public;
                }

                public String getIs_official() {
                    return is_official;
                }

                public String getManagers() {
                    return managers;
                }

                public String getCover() {
                    return cover;
                }

                public String getImage() {
                    return image;
                }

                public String getArchive_id() {
                    return archive_id;
                }

                public String getExtra() {
                    return extra;
                }

                public String getOwner_userid() {
                    return owner_userid;
                }

                public String getOwner_sort() {
                    return owner_sort;
                }

                /**
                 * Returns the stored OwnerBean or null.
                 */
                public OwnerBean getOwner() {
                    return owner;
                }

                public String getRecommend_id() {
                    return recommend_id;
                }

                public String getShare_ratio() {
                    return share_ratio;
                }

                public String getSelf_ratio() {
                    return self_ratio;
                }

                public String getRenew_ratio() {
                    return renew_ratio;
                }

                public String getPre_upgrade() {
                    return pre_upgrade;
                }

                public String getAuditee_amount() {
                    return auditee_amount;
                }


                public String getRole() {
                    return role;
                }

                public String getStatus() {
                    return status;
                }

                public String getFlag() {
                    return flag;
                }

                public String getCreate_at() {
                    return create_at;
                }

                public String getParters() {
                    return parters;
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

                public String getAnswer_amount() {
                    return answer_amount;
                }

                public int getFollower_amount() {
                    return follower_amount;
                }

                public int getDynamic_amount() {
                    return dynamic_amount;
                }

                public String getFrozen_profit() {
                    return frozen_profit;
                }

                public String getActive_at() {
                    return active_at;
                }

                public String getExpire_at() {
                    return expire_at;
                }

                public String getUpdate_at() {
                    return update_at;
                }

                public String getDeadline_at() {
                    return deadline_at;
                }

                public String getAllow_speaker() {
                    return allow_speaker;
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

                /**
                 * Returns the live list, so edits through it change this circle's categories
                 * directly.
                 */
                public List<ClassifysBean> getClassifys() {
                    return classifys;
                }

                public int getIs_member() {
                    return is_member;
                }


                public String getRisk_level() {
                    return risk_level;
                }

                public String getIs_audit() {
                    return is_audit;
                }

                public String getIs_searched() {
                    return is_searched;
                }

                public String getAllow_dynamic() {
                    return allow_dynamic;
                }

                public String getDynamic_at() {
                    return dynamic_at;
                }

                public String getIs_commented() {
                    return is_commented;
                }

                /**
                 * Setters here store their argument unchanged and never touch any other field. For
                 * example, setOwner_userid leaves owner as it was.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setNeed_pay(String need_pay) {
                    this.need_pay = need_pay;
                }

                public void setIs_free(String is_free) {
                    this.is_free = is_free;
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

                public void setIs_public(String is_public) {
                    this.is_public = is_public;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public void setManagers(String managers) {
                    this.managers = managers;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setArchive_id(String archive_id) {
                    this.archive_id = archive_id;
                }

                public void setExtra(String extra) {
                    this.extra = extra;
                }

                public void setOwner_userid(String owner_userid) {
                    this.owner_userid = owner_userid;
                }

                public void setOwner_sort(String owner_sort) {
                    this.owner_sort = owner_sort;
                }

                /**
                 * Replaces the owner reference and does not update owner_userid.
                 */
                public void setOwner(OwnerBean owner) {
                    this.owner = owner;
                }

                public void setRecommend_id(String recommend_id) {
                    this.recommend_id = recommend_id;
                }

                public void setShare_ratio(String share_ratio) {
                    this.share_ratio = share_ratio;
                }

                public void setSelf_ratio(String self_ratio) {
                    this.self_ratio = self_ratio;
                }

                public void setRenew_ratio(String renew_ratio) {
                    this.renew_ratio = renew_ratio;
                }

                public void setPre_upgrade(String pre_upgrade) {
                    this.pre_upgrade = pre_upgrade;
                }

                public void setAuditee_amount(String auditee_amount) {
                    this.auditee_amount = auditee_amount;
                }



                public void setRole(String role) {
                    this.role = role;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setCreate_at(String create_at) {
                    this.create_at = create_at;
                }

                public void setParters(String parters) {
                    this.parters = parters;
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

                public void setAnswer_amount(String answer_amount) {
                    this.answer_amount = answer_amount;
                }

                public void setFollower_amount(int follower_amount) {
                    this.follower_amount = follower_amount;
                }

                public void setDynamic_amount(int dynamic_amount) {
                    this.dynamic_amount = dynamic_amount;
                }

                public void setFrozen_profit(String frozen_profit) {
                    this.frozen_profit = frozen_profit;
                }

                public void setActive_at(String active_at) {
                    this.active_at = active_at;
                }

                public void setExpire_at(String expire_at) {
                    this.expire_at = expire_at;
                }

                public void setUpdate_at(String update_at) {
                    this.update_at = update_at;
                }

                public void setDeadline_at(String deadline_at) {
                    this.deadline_at = deadline_at;
                }

                public void setAllow_speaker(String allow_speaker) {
                    this.allow_speaker = allow_speaker;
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


                /**
                 * Keeps the given list by reference, so the caller's later changes to it show
                 * here.
                 */
                public void setClassifys(List<ClassifysBean> classifys) {
                    this.classifys = classifys;
                }

                public void setIs_member(int is_member) {
                    this.is_member = is_member;
                }


                public void setRisk_level(String risk_level) {
                    this.risk_level = risk_level;
                }

                public void setIs_audit(String is_audit) {
                    this.is_audit = is_audit;
                }

                public void setIs_searched(String is_searched) {
                    this.is_searched = is_searched;
                }

                public void setAllow_dynamic(String allow_dynamic) {
                    this.allow_dynamic = allow_dynamic;
                }

                public void setDynamic_at(String dynamic_at) {
                    this.dynamic_at = dynamic_at;
                }

                public void setIs_commented(String is_commented) {
                    this.is_commented = is_commented;
                }


                /**
                 * The circle owner's details. It mirrors AuthorBean's field names, but as a
                 * separate class with question_fee as a double.
                 */
                public static class OwnerBean {

                    private String id;
                    private String nickname;
                    private String face;
                    private String accid;
                    private String expert_level_name;
                    /**
                     * A double that defaults to 0.0. An unset fee therefore reads the same as a
                     * fee of zero, and as a double it cannot be null, unlike AuthorBean's String
                     * question_fee.
                     */
                    private double question_fee;
                    private int hasAttention;
                    private int allow_trial;
                    private int allow_question;
                    private int allow_asked;
                    private int allow_hided;
                    private String is_expert;
                    private String is_official;
                    private String honor_medal;
                    private String username;
                    private String position;
                    private String company;

                    /**
                     * Getters here return fields as stored.
                     */
                    public String getId() {
                        return id;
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

                    public String getExpert_level_name() {
                        return expert_level_name;
                    }

                    /**
                     * Returns 0.0 when never set. Since it is a double, sums or comparisons on it
                     * are subject to the usual binary floating-point rounding.
                     */
                    public double getQuestion_fee() {
                        return question_fee;
                    }

                    public int getHasAttention() {
                        return hasAttention;
                    }

                    public int getAllow_trial() {
                        return allow_trial;
                    }

                    public int getAllow_question() {
                        return allow_question;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public String getIs_official() {
                        return is_official;
                    }

                    public String getHonor_medal() {
                        return honor_medal;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public String getPosition() {
                        return position;
                    }

                    public String getCompany() {
                        return company;
                    }

                    /**
                     * Setters here store the argument directly.
                     */
                    public void setId(String id) {
                        this.id = id;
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

                    public void setExpert_level_name(String expert_level_name) {
                        this.expert_level_name = expert_level_name;
                    }

                    /**
                     * Accepts any double, including negative values and NaN, without checks.
                     */
                    public void setQuestion_fee(double question_fee) {
                        this.question_fee = question_fee;
                    }

                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }

                    public void setAllow_trial(int allow_trial) {
                        this.allow_trial = allow_trial;
                    }

                    public void setAllow_question(int allow_question) {
                        this.allow_question = allow_question;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public void setIs_official(String is_official) {
                        this.is_official = is_official;
                    }

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public void setCompany(String company) {
                        this.company = company;
                    }
                }

                /**
                 * One category entry. Its id is an int defaulting to 0, so an unset id is
                 * indistinguishable from an id of 0 when matching categories.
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
            }
            /**
             * One image entry of a row, holding src and url as separate Strings; nothing here ties
             * one to the other, so either can be null independently.
             */
            public static class ImageBean {

                private String src;
                private String url;
                /**
                 * An int that reads 0 unless the field is filled.
                 */
                private int is_long;

                public String getSrc() {
                    return src;
                }

                public String getUrl() {
                    return url;
                }

                /**
                 * Returns the stored int, 0 when it was never filled.
                 */
                public int getIs_long() {
                    return is_long;
                }

                public void setSrc(String src) {
                    this.src = src;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
            /**
             * One audio entry. Its size and length fields are Strings, so numeric use such as
             * summing durations needs parsing that handles null and non-numeric text.
             */
            public static class AudiosBean {

                private String id;
                private String path;
                private String src;
                private String size;
                private String length;
                private String user_id;
                private String create_at;
                private String format;

                /**
                 * Getters here return fields exactly as stored.
                 */
                public String getId() {
                    return id;
                }

                public String getPath() {
                    return path;
                }

                public String getSrc() {
                    return src;
                }

                public String getSize() {
                    return size;
                }

                public String getLength() {
                    return length;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getCreate_at() {
                    return create_at;
                }

                public String getFormat() {
                    return format;
                }

                /**
                 * Setters here store the argument without checks.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public void setSrc(String src) {
                    this.src = src;
                }

                public void setSize(String size) {
                    this.size = size;
                }

                public void setLength(String length) {
                    this.length = length;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public void setCreate_at(String create_at) {
                    this.create_at = create_at;
                }

                public void setFormat(String format) {
                    this.format = format;
                }
            }


            /**
             * One attached file entry. Its extension, name, type and mime are stored separately
             * and never derived from one another, so a name ending in one extension can sit beside
             * a different extension value.
             */
            public static class FileBean {

                private String id;
                private String path;
                private String extension;
                private String name;
                private String type;
                private String mime;
                /**
                 * Kept as a String, so comparing or adding sizes needs parsing first.
                 */
                private String size;
                private String user_id;
                private String create_at;

                /**
                 * Getters here return each field as stored, null when unset.
                 */
                public String getId() {
                    return id;
                }

                public String getPath() {
                    return path;
                }

                public String getExtension() {
                    return extension;
                }

                public String getName() {
                    return name;
                }

                public String getType() {
                    return type;
                }

                public String getMime() {
                    return mime;
                }

                public String getSize() {
                    return size;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getCreate_at() {
                    return create_at;
                }

                /**
                 * Setters here store each argument unchanged and never update related fields. For
                 * example, setName does not change extension.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public void setExtension(String extension) {
                    this.extension = extension;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setMime(String mime) {
                    this.mime = mime;
                }

                public void setSize(String size) {
                    this.size = size;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public void setCreate_at(String create_at) {
                    this.create_at = create_at;
                }
            }
        }
    }
}
