/*
 * Models a nested, mutable result tree built only from plain fields with getters and setters. A
 * FavoriteListBean2 holds an int code, three strings and a DataBean, whose rows list holds
 * RowsBean entries. Each row points to a UserInfoBean and a ContentBean, which reaches answer,
 * author, expert, circle, media, file and classification beans, two types nested in
 * QuestionRecommendListsBean, and an ActorEntity. The only getter that computes anything turns a
 * null row tag into an empty string; every setter stores its argument as given. No call order is
 * required, but object and list fields stay null until set, so readers walking the tree must check
 * each level.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.entity.ActorEntity;
import com.obtetix.mindcherish.ui.qa.tab.recommend.QuestionRecommendListsBean;

import java.util.List;

/**
 * Top-level holder of one result. No constructor is declared, so the implicit no-argument
 * constructor leaves code at 0 and data, md5, msg and sid at null until their setters run. Nothing
 * here checks code against msg or requires data to be present for any particular code value.
 */
public class FavoriteListBean2 {

    /**
     * Defaults to 0 when never set, so a stored 0 and a value that was never assigned read the
     * same through getCode.
     */
    private int code;
    /**
     * Stays null until setData runs; a chain such as getData().getRows().get(0) needs a null check
     * on data, then on rows, then a size check, because none of these getters substitutes a
     * default.
     */
    private DataBean data;
    /**
     * This and the next two string fields are stored exactly as passed and read null when unset;
     * no method in this class reads, compares or combines them.
     */
    private String md5;
    private String msg;
    private String sid;

    /**
     * Returns the int as stored; the getters of this outer class do no conversion and have no
     * fallback.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the same DataBean reference that was stored, not a copy, so changes made through it,
     * such as replacing its rows, are seen by everyone holding this object.
     */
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

    /**
     * Setters of this outer class assign without validation; any int, including negatives, is
     * accepted as the code.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the caller's DataBean reference; later edits to that object show through getData, and
     * passing null puts data back to its unset state.
     */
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
     * Static nested class, so it can be created on its own with new FavoriteListBean2.DataBean()
     * and keeps no link back to an outer instance; it pairs a count with a list of rows.
     */
    public static class DataBean {
        /**
         * Set independently of rows: nothing recomputes it from rows.size(), so a DataBean may
         * report total 25 while rows holds 10 entries, or any other pair the two setters receive.
         */
        private int total;
        /**
         * Null until setRows runs, which is different from an empty list; code that iterates rows
         * must handle both the null and the empty case.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        /**
         * Returns the live list, not a copy: adding, removing or sorting through the result
         * changes what this DataBean holds.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Stores the caller's list itself, so the caller and this DataBean share one list
         * afterwards; a later clear() on the caller's side empties rows here too.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Overwrites total only; the rows list is left untouched, so the two values can drift
         * apart.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One entry of rows, holding row-level fields plus a UserInfoBean and a ContentBean.
         * Several names here, such as id, title, status, address, banner and the activity times,
         * also exist on ContentBean as separate fields; setting one never updates the other, so
         * code must decide which object it reads.
         */
        public static class RowsBean {
            /**
             * Times in this class are kept as raw strings; no parsing or ordering check happens
             * here, so an end time earlier than the start time is stored unchanged.
             */
            private String activity_end_time;
            private String activity_start_time;
            private String address;
            private String arcid;
            private String arctype;
            private String banner;
            private String classify_ids;
            private String classify_level;
            /**
             * Counts in this class are ints and read 0 when unset; this one is independent of
             * ContentBean's own comment_amount, and no code keeps the two equal.
             */
            private int comment_amount;
            /**
             * Nested content object. ContentBean's own content field is a String, so
             * row.getContent() yields a ContentBean while row.getContent().getContent() yields
             * text.
             */
            private ContentBean content;
            private String create_at;
            private String entry_end_time;
            private String extension;
            private String flag;
            private int good_amount;
            private String heat_addition;
            /**
             * This row id is its own field; the content and user objects each carry a separate id,
             * and nothing in these classes keeps the three related.
             */
            private String id;
            private String status;
            private String teaching_mode;
            /**
             * May hold null; only the getter below replaces null on read, while the field itself
             * keeps whatever the setter gave.
             */
            private String time_tag_brows_history;
            private String title;
            private int user_amount;
            private String user_id;
            /**
             * Null until setUser_info runs. It is a UserInfoBean, a type distinct from
             * ContentBean's AuthorBean and ExpertBean even though the four user-like classes here
             * declare the same fields.
             */
            private UserInfoBean user_info;

            private String visit_at;
            /**
             * int count, 0 when unset; ContentBean has its own visiter_amount that is not linked
             * to this one.
             */
            private int visiter_amount;

            /**
             * Row getters return fields unchanged, so unset strings come back null and unset ints
             * come back 0; getTime_tag_brows_history is the single exception in the whole tree.
             */
            public String getActivity_end_time() {
                return activity_end_time;
            }

            public String getActivity_start_time() {
                return activity_start_time;
            }

            public String getAddress() {
                return address;
            }

            public String getArcid() {
                return arcid;
            }

            public String getArctype() {
                return arctype;
            }

            public String getBanner() {
                return banner;
            }

            public String getClassify_ids() {
                return classify_ids;
            }

            public String getClassify_level() {
                return classify_level;
            }

            public int getComment_amount() {
                return comment_amount;
            }

            public ContentBean getContent() {
                return content;
            }

            public String getCreate_at() {
                return create_at;
            }

            public String getEntry_end_time() {
                return entry_end_time;
            }

            public String getExtension() {
                return extension;
            }

            public String getFlag() {
                return flag;
            }

            public int getGood_amount() {
                return good_amount;
            }

            public String getHeat_addition() {
                return heat_addition;
            }

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getTeaching_mode() {
                return teaching_mode;
            }

            /**
             * Maps a null tag to the empty string so callers can use the result without a null
             * check. Traced: never set gives "", set to "abc" gives "abc", set to "" also gives
             * "", so an empty result cannot tell an unset tag from an explicitly empty one.
             */
            public String getTime_tag_brows_history() {
                // Only null is replaced; a blank or whitespace-only string goes to the else branch
                // and is returned unchanged.
                if (time_tag_brows_history==null){
                    return "";
                }else {
                    return time_tag_brows_history;
                }

            }

            public String getTitle() {
                return title;
            }

            public int getUser_amount() {
                return user_amount;
            }

            public String getUser_id() {
                return user_id;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public String getVisit_at() {
                return visit_at;
            }

            public int getVisiter_amount() {
                return visiter_amount;
            }

            /**
             * Row setters store their argument directly, with no trimming, parsing, range check or
             * null check.
             */
            public void setActivity_end_time(String activity_end_time) {
                this.activity_end_time = activity_end_time;
            }

            public void setActivity_start_time(String activity_start_time) {
                this.activity_start_time = activity_start_time;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setArcid(String arcid) {
                this.arcid = arcid;
            }

            public void setArctype(String arctype) {
                this.arctype = arctype;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public void setClassify_ids(String classify_ids) {
                this.classify_ids = classify_ids;
            }

            public void setClassify_level(String classify_level) {
                this.classify_level = classify_level;
            }

            /**
             * Accepts any int, negatives included; nothing clamps or validates counts in this
             * class.
             */
            public void setComment_amount(int comment_amount) {
                this.comment_amount = comment_amount;
            }

            /**
             * Keeps the caller's ContentBean reference, so edits made on that object afterwards
             * are visible through getContent.
             */
            public void setContent(ContentBean content) {
                this.content = content;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public void setEntry_end_time(String entry_end_time) {
                this.entry_end_time = entry_end_time;
            }

            public void setExtension(String extension) {
                this.extension = extension;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setGood_amount(int good_amount) {
                this.good_amount = good_amount;
            }

            public void setHeat_addition(String heat_addition) {
                this.heat_addition = heat_addition;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTeaching_mode(String teaching_mode) {
                this.teaching_mode = teaching_mode;
            }

            /**
             * Stores null as given; the substitution to an empty string happens on read, not here,
             * so the field itself can still hold null.
             */
            public void setTime_tag_brows_history(String time_tag_brows_history) {
                this.time_tag_brows_history = time_tag_brows_history;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUser_amount(int user_amount) {
                this.user_amount = user_amount;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            /**
             * Stores the reference as passed; passing null removes the user info for this row.
             */
            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }

            public void setVisit_at(String visit_at) {
                this.visit_at = visit_at;
            }

            public void setVisiter_amount(int visiter_amount) {
                this.visiter_amount = visiter_amount;
            }

            /**
             * Holds user fields for a row. Its 17 fields match ExpertBean, AuthorBean and
             * OwnerBean in name and type, but the four are unrelated classes, so an instance of
             * one cannot be assigned or cast to another; moving data between them means copying
             * each field by hand.
             */
            public static class UserInfoBean {

                /**
                 * These four allow_ values are ints that read 0 when unset; no method in this
                 * class interprets them.
                 */
                private int allow_asked;
                private int allow_hided;
                private int allow_question;
                private int allow_trial;
                /**
                 * String fields of this class read null until their setters run.
                 */
                private String accid;
                private String company;
                private String expert_level_name;
                private String face;
                /**
                 * Spelled in camelCase unlike its snake_case neighbours; its accessor pair is
                 * getHasAttention and setHasAttention.
                 */
                private int hasAttention;
                private String honor_medal;
                private String id;
                private String is_expert;
                private String is_official;
                private String nickname;
                private String position;
                /**
                 * Held as a float that reads 0.0f when unset, while the other values in this class
                 * are strings or ints.
                 */
                private float question_fee;
                private String username;

                /**
                 * Getters in this class return fields as stored, with no fallback for null.
                 */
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

                /**
                 * Returns the float as stored; a value never set reads 0.0f, which cannot be told
                 * apart from an explicit zero.
                 */
                public float getQuestion_fee() {
                    return question_fee;
                }

                public String getUsername() {
                    return username;
                }

                /**
                 * Setters in this class assign directly and accept null for every String field.
                 */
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

                public void setQuestion_fee(float question_fee) {
                    this.question_fee = question_fee;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }

            /**
             * Content body of a row. It mixes scalar fields, several nested bean types, two types
             * borrowed from QuestionRecommendListsBean, an ActorEntity owner and five lists. Every
             * object and list field is null until set, and every int counter reads 0.
             */
            public static class ContentBean {

                /**
                 * int counters such as this one read 0 when unset, so a zero does not prove the
                 * value was ever sent.
                 */
                private int access_amount;
                private String activity_end_time;
                private String activity_start_time;
                private String address;
                /**
                 * Null until setAnswer runs; callers reading answer fields must check it first.
                 */
                private AnswerBean answer;
                private String archive_id;
                /**
                 * author and author_userid are set separately; nothing checks that author_userid
                 * equals author.getId().
                 */
                private AuthorBean author;
                private String author_userid;
                private int award_amount;
                private int bad_amount;
                private String banner;
                private String begin_at;
                /**
                 * circle_id and circle_info are independent fields; no code keeps circle_id equal
                 * to circle_info.getId().
                 */
                private String circle_id;
                private CircleInfoBean circle_info;
                private int comment_amount;
                /**
                 * A String here, unlike RowsBean.content which holds this whole object; getContent
                 * on a ContentBean therefore returns text.
                 */
                private String content;
                private String contype;
                private int course_amount;
                private String cover;
                private String create_at;
                private String date;
                private String edit_at;
                private String entry_end_time;
                /**
                 * ExpertBean has the same fields as AuthorBean but is a separate type, so an
                 * expert cannot be stored in the author field without copying each value.
                 */
                private ExpertBean expert;
                private int favorite_amount;
                private String flag;
                private String get_fee;
                private int good_amount;
                /**
                 * int flag value, 0 when unset; no method here interprets it.
                 */
                private int hasFavorite;
                private String has_message;
                private String id;
                /**
                 * An int here, while CircleInfoBean.is_free is a String, so comparing the two
                 * needs converting one side first.
                 */
                private int is_free;
                private String is_public;
                /**
                 * Stored as a String, so any arithmetic on it needs parsing first; AnswerBean,
                 * AudiosBean and PlaySectionBean also keep length as a String.
                 */
                private String length;
                private String my_score;
                private String name;
                private int need_pay;
                /**
                 * An ActorEntity from the entity package, a different type from the OwnerBean that
                 * CircleInfoBean uses for its own owner field.
                 */
                private ActorEntity owner;
                private String pay_fee;
                private String pay_mode;
                /**
                 * int count, unlike section_amount below which is a String.
                 */
                private int payer_amount;
                private PlaySectionBean play_section;
                /**
                 * Price-like values here (price, pay_fee, get_fee) are Strings, so numeric
                 * comparison needs parsing; nothing in this class parses them.
                 */
                private String price;
                private String publish_at;
                /**
                 * A String, not an int, so it reads null rather than 0 when unset.
                 */
                private String section_amount;
                private String section_type;
                private String sign_text;
                private String status;
                private String summary;
                private String teaching_mode;
                private String thumb;
                /**
                 * Typed as a class nested deep inside QuestionRecommendListsBean; renaming or
                 * moving that nested class breaks this field, its getter and its setter together.
                 */
                private QuestionRecommendListsBean.DataBean.Rows.Content.TimeQuestionInfo time_question_info;
                private String title;
                private String type;
                private String unlock_scope;
                private String visible_only;
                private int visiter_amount;


                /**
                 * List fields start null, not empty; each getter returns the stored list and each
                 * setter keeps the caller's list.
                 */
                private List<AudiosBean> audios;
                private List<ImagesBean> images;
                /**
                 * Elements are ContentBean.ClassifysBean with a String id; circle_info's classifys
                 * list uses CircleInfoBean.ClassifysBean with an int id, so the two lists are not
                 * interchangeable.
                 */
                private List<ClassifysBean> classifys;
                private List<FileBean> files;
                /**
                 * Element type comes from QuestionRecommendListsBean, the same outer class that
                 * supplies the type of time_question_info.
                 */
                private List<QuestionRecommendListsBean.DataBean.Rows.Content.PositiveItems> positive_items;


                public int getAccess_amount() {
                    return access_amount;
                }

                public String getActivity_end_time() {
                    return activity_end_time;
                }

                public String getActivity_start_time() {
                    return activity_start_time;
                }

                public String getAddress() {
                    return address;
                }

                /**
                 * Returns the stored AnswerBean, or null when none was set.
                 */
                public AnswerBean getAnswer() {
                    return answer;
                }

                public String getArchive_id() {
                    return archive_id;
                }

                public AuthorBean getAuthor() {
                    return author;
                }

                public String getAuthor_userid() {
                    return author_userid;
                }

                public int getAward_amount() {
                    return award_amount;
                }

                public int getBad_amount() {
                    return bad_amount;
                }

                public String getBanner() {
                    return banner;
                }

                public String getBegin_at() {
                    return begin_at;
                }

                public String getCircle_id() {
                    return circle_id;
                }

                public CircleInfoBean getCircle_info() {
                    return circle_info;
                }

                public int getComment_amount() {
                    return comment_amount;
                }

                /**
                 * Returns the text field of this object; from a row it is reached as
                 * row.getContent().getContent().
                 */
                public String getContent() {
                    return content;
                }

                public String getContype() {
                    return contype;
                }

                public int getCourse_amount() {
                    return course_amount;
                }

                public String getCover() {
                    return cover;
                }

                public String getCreate_at() {
                    return create_at;
                }

                public String getDate() {
                    return date;
                }

                public String getEdit_at() {
                    return edit_at;
                }

                public String getEntry_end_time() {
                    return entry_end_time;
                }

                public ExpertBean getExpert() {
                    return expert;
                }

                public int getFavorite_amount() {
                    return favorite_amount;
                }

                public String getFlag() {
                    return flag;
                }

                public String getGet_fee() {
                    return get_fee;
                }

                public int getGood_amount() {
                    return good_amount;
                }

                public int getHasFavorite() {
                    return hasFavorite;
                }

                public String getHas_message() {
                    return has_message;
                }

                public String getId() {
                    return id;
                }

                public int getIs_free() {
                    return is_free;
                }

                public String getIs_public() {
                    return is_public;
                }

                public String getLength() {
                    return length;
                }

                public String getMy_score() {
                    return my_score;
                }

                public String getName() {
                    return name;
                }

                public int getNeed_pay() {
                    return need_pay;
                }

                /**
                 * Returns the stored ActorEntity reference as is, without copying.
                 */
                public ActorEntity getOwner() {
                    return owner;
                }

                public String getPay_fee() {
                    return pay_fee;
                }

                public String getPay_mode() {
                    return pay_mode;
                }

                public int getPayer_amount() {
                    return payer_amount;
                }

                public PlaySectionBean getPlay_section() {
                    return play_section;
                }

                public String getPrice() {
                    return price;
                }

                public String getPublish_at() {
                    return publish_at;
                }

                public String getSection_amount() {
                    return section_amount;
                }

                public String getSection_type() {
                    return section_type;
                }

                public String getSign_text() {
                    return sign_text;
                }

                public String getStatus() {
                    return status;
                }

                public String getSummary() {
                    return summary;
                }

                public String getTeaching_mode() {
                    return teaching_mode;
                }

                public String getThumb() {
                    return thumb;
                }

                /**
                 * Returns the stored object from the QuestionRecommendListsBean type tree without
                 * copying.
                 */
                public QuestionRecommendListsBean.DataBean.Rows.Content.TimeQuestionInfo getTime_question_info() {
                    return time_question_info;
                }

                public String getTitle() {
                    return title;
                }

                public String getType() {
                    return type;
                }

                public String getUnlock_scope() {
                    return unlock_scope;
                }

                public String getVisible_only() {
                    return visible_only;
                }

                public int getVisiter_amount() {
                    return visiter_amount;
                }

                /**
                 * Returns the live audios list or null; edits made through it change this object.
                 */
                public List<AudiosBean> getAudios() {
                    return audios;
                }

                public List<ImagesBean> getImages() {
                    return images;
                }

                /**
                 * Returns ContentBean.ClassifysBean elements, each with a String id, a name and a
                 * selection flag.
                 */
                public List<ClassifysBean> getClassifys() {
                    return classifys;
                }

                public List<FileBean> getFiles() {
                    return files;
                }

                /**
                 * Returns the stored list reference, or null when unset.
                 */
                public List<QuestionRecommendListsBean.DataBean.Rows.Content.PositiveItems> getPositive_items() {
                    return positive_items;
                }

                public void setAccess_amount(int access_amount) {
                    this.access_amount = access_amount;
                }

                public void setActivity_end_time(String activity_end_time) {
                    this.activity_end_time = activity_end_time;
                }

                public void setActivity_start_time(String activity_start_time) {
                    this.activity_start_time = activity_start_time;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                /**
                 * Stores the AnswerBean reference; passing null clears it.
                 */
                public void setAnswer(AnswerBean answer) {
                    this.answer = answer;
                }

                public void setArchive_id(String archive_id) {
                    this.archive_id = archive_id;
                }

                public void setAuthor(AuthorBean author) {
                    this.author = author;
                }

                public void setAuthor_userid(String author_userid) {
                    this.author_userid = author_userid;
                }

                public void setAward_amount(int award_amount) {
                    this.award_amount = award_amount;
                }

                public void setBad_amount(int bad_amount) {
                    this.bad_amount = bad_amount;
                }

                public void setBanner(String banner) {
                    this.banner = banner;
                }

                public void setBegin_at(String begin_at) {
                    this.begin_at = begin_at;
                }

                public void setCircle_id(String circle_id) {
                    this.circle_id = circle_id;
                }

                public void setCircle_info(CircleInfoBean circle_info) {
                    this.circle_info = circle_info;
                }

                /**
                 * Takes text, not a ContentBean; the row-level setContent is the one that takes
                 * the object.
                 */
                public void setContent(String content) {
                    this.content = content;
                }

                public void setContype(String contype) {
                    this.contype = contype;
                }

                public void setCourse_amount(int course_amount) {
                    this.course_amount = course_amount;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setCreate_at(String create_at) {
                    this.create_at = create_at;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setEdit_at(String edit_at) {
                    this.edit_at = edit_at;
                }

                public void setEntry_end_time(String entry_end_time) {
                    this.entry_end_time = entry_end_time;
                }

                public void setExpert(ExpertBean expert) {
                    this.expert = expert;
                }

                public void setFavorite_amount(int favorite_amount) {
                    this.favorite_amount = favorite_amount;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setGet_fee(String get_fee) {
                    this.get_fee = get_fee;
                }

                public void setGood_amount(int good_amount) {
                    this.good_amount = good_amount;
                }

                public void setHasFavorite(int hasFavorite) {
                    this.hasFavorite = hasFavorite;
                }

                public void setHas_message(String has_message) {
                    this.has_message = has_message;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIs_free(int is_free) {
                    this.is_free = is_free;
                }

                public void setIs_public(String is_public) {
                    this.is_public = is_public;
                }

                public void setLength(String length) {
                    this.length = length;
                }

                public void setMy_score(String my_score) {
                    this.my_score = my_score;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNeed_pay(int need_pay) {
                    this.need_pay = need_pay;
                }

                /**
                 * Accepts only an ActorEntity; an OwnerBean from circle_info does not fit this
                 * parameter.
                 */
                public void setOwner(ActorEntity owner) {
                    this.owner = owner;
                }

                public void setPay_fee(String pay_fee) {
                    this.pay_fee = pay_fee;
                }

                public void setPay_mode(String pay_mode) {
                    this.pay_mode = pay_mode;
                }

                public void setPayer_amount(int payer_amount) {
                    this.payer_amount = payer_amount;
                }

                public void setPlay_section(PlaySectionBean play_section) {
                    this.play_section = play_section;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setPublish_at(String publish_at) {
                    this.publish_at = publish_at;
                }

                public void setSection_amount(String section_amount) {
                    this.section_amount = section_amount;
                }

                public void setSection_type(String section_type) {
                    this.section_type = section_type;
                }

                public void setSign_text(String sign_text) {
                    this.sign_text = sign_text;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setTeaching_mode(String teaching_mode) {
                    this.teaching_mode = teaching_mode;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                /**
                 * The parameter must be the nested TimeQuestionInfo class of
                 * QuestionRecommendListsBean; the reference is stored unchanged.
                 */
                public void setTime_question_info(QuestionRecommendListsBean.DataBean.Rows.Content.TimeQuestionInfo time_question_info) {
                    this.time_question_info = time_question_info;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUnlock_scope(String unlock_scope) {
                    this.unlock_scope = unlock_scope;
                }

                public void setVisible_only(String visible_only) {
                    this.visible_only = visible_only;
                }

                public void setVisiter_amount(int visiter_amount) {
                    this.visiter_amount = visiter_amount;
                }

                /**
                 * Keeps the caller's list, so later additions on the caller's side appear here
                 * too.
                 */
                public void setAudios(List<AudiosBean> audios) {
                    this.audios = audios;
                }

                public void setImages(List<ImagesBean> images) {
                    this.images = images;
                }

                /**
                 * A List of CircleInfoBean.ClassifysBean does not compile here because the element
                 * types differ.
                 */
                public void setClassifys(List<ClassifysBean> classifys) {
                    this.classifys = classifys;
                }

                public void setFiles(List<FileBean> files) {
                    this.files = files;
                }

                /**
                 * Stores the list reference unchanged; null resets it to the unset state.
                 */
                public void setPositive_items(List<QuestionRecommendListsBean.DataBean.Rows.Content.PositiveItems> positive_items) {
                    this.positive_items = positive_items;
                }

                /**
                 * Answer details with six String fields and plain accessors. is_hide and is_voice
                 * are held as strings, so callers compare text rather than test a boolean, and
                 * length needs parsing before numeric use.
                 */
                public static class AnswerBean {

                    /**
                     * Its own text field, separate from ContentBean.content; setting one leaves
                     * the other as it was.
                     */
                    private String content;
                    private String content_flag;
                    private String date;
                    private String is_hide;
                    private String is_voice;
                    private String length;

                    /**
                     * Getters return strings as stored, null when unset.
                     */
                    public String getContent() {
                        return content;
                    }

                    public String getContent_flag() {
                        return content_flag;
                    }

                    public String getDate() {
                        return date;
                    }

                    public String getIs_hide() {
                        return is_hide;
                    }

                    public String getIs_voice() {
                        return is_voice;
                    }

                    public String getLength() {
                        return length;
                    }

                    /**
                     * Setters assign directly with no checks.
                     */
                    public void setContent(String content) {
                        this.content = content;
                    }

                    public void setContent_flag(String content_flag) {
                        this.content_flag = content_flag;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public void setIs_hide(String is_hide) {
                        this.is_hide = is_hide;
                    }

                    public void setIs_voice(String is_voice) {
                        this.is_voice = is_voice;
                    }

                    public void setLength(String length) {
                        this.length = length;
                    }
                }

                /**
                 * Same 17 fields as UserInfoBean, AuthorBean and OwnerBean, declared again as its
                 * own type; code that reads all four must handle each class separately or copy
                 * fields.
                 */
                public static class ExpertBean {

                    /**
                     * ints reading 0 when unset.
                     */
                    private int allow_asked;
                    private int allow_hided;
                    private int allow_question;
                    private int allow_trial;
                    private String accid;
                    private String company;
                    private String expert_level_name;
                    private String face;
                    private int hasAttention;
                    private String honor_medal;
                    private String id;
                    private String is_expert;
                    private String is_official;
                    private String nickname;
                    private String position;
                    /**
                     * float fee, 0.0f when unset.
                     */
                    private float question_fee;
                    private String username;

                    /**
                     * Getters return fields as stored.
                     */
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

                    public float getQuestion_fee() {
                        return question_fee;
                    }

                    public String getUsername() {
                        return username;
                    }

                    /**
                     * Setters assign directly; null is accepted for every String field.
                     */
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

                    public void setQuestion_fee(float question_fee) {
                        this.question_fee = question_fee;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }
                }

                /**
                 * Author details of the content, again with the 17-field layout shared by the
                 * other user classes but as a distinct type.
                 */
                public static class AuthorBean {

                    /**
                     * ints, 0 by default until set.
                     */
                    private int allow_asked;
                    private int allow_hided;
                    private int allow_question;
                    private int allow_trial;
                    private String accid;
                    private String company;
                    private String expert_level_name;
                    private String face;
                    private int hasAttention;
                    private String honor_medal;
                    private String id;
                    private String is_expert;
                    private String is_official;
                    private String nickname;
                    private String position;
                    /**
                     * float, 0.0f by default until set.
                     */
                    private float question_fee;
                    private String username;

                    /**
                     * Getters return the fields unchanged.
                     */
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

                    public float getQuestion_fee() {
                        return question_fee;
                    }

                    public String getUsername() {
                        return username;
                    }

                    /**
                     * Setters keep each argument as given.
                     */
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

                    public void setQuestion_fee(float question_fee) {
                        this.question_fee = question_fee;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }
                }

                /**
                 * Classification entry for ContentBean with a String id, a name and a boolean
                 * selection flag; distinct from CircleInfoBean.ClassifysBean, which has an int id
                 * and no flag.
                 */
                public static class ClassifysBean {

                    private String id;
                    /**
                     * Starts false. Because the field is named isSelect, its accessors are
                     * isSelect() and setSelect(boolean) rather than names built from the full
                     * field name.
                     */
                    private boolean isSelect;
                    private String name;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    /**
                     * Boolean getter named with is, pairing with the setSelect setter below.
                     */
                    public boolean isSelect() {
                        return isSelect;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    /**
                     * The parameter select differs from the field name isSelect, which is why the
                     * assignment needs no this prefix.
                     */
                    public void setSelect(boolean select) {
                        isSelect = select;
                    }
                }

                /**
                 * Audio entry whose eight fields are all Strings, including length and size, so
                 * numeric use needs parsing; src and path are separate fields, and no code chooses
                 * between them.
                 */
                public static class AudiosBean {
                    private String create_at;
                    private String format;
                    private String id;
                    private String length;
                    private String path;
                    private String size;
                    private String src;
                    /**
                     * Owner id of the audio entry as a String; nothing links it to
                     * ContentBean.author_userid.
                     */
                    private String user_id;

                    /**
                     * Getters return the strings as stored.
                     */
                    public String getCreate_at() {
                        return create_at;
                    }

                    public String getFormat() {
                        return format;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getLength() {
                        return length;
                    }

                    public String getPath() {
                        return path;
                    }

                    public String getSize() {
                        return size;
                    }

                    public String getSrc() {
                        return src;
                    }

                    public String getUser_id() {
                        return user_id;
                    }

                    /**
                     * Setters assign directly.
                     */
                    public void setCreate_at(String create_at) {
                        this.create_at = create_at;
                    }

                    public void setFormat(String format) {
                        this.format = format;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setLength(String length) {
                        this.length = length;
                    }

                    public void setPath(String path) {
                        this.path = path;
                    }

                    public void setSize(String size) {
                        this.size = size;
                    }

                    public void setSrc(String src) {
                        this.src = src;
                    }

                    public void setUser_id(String user_id) {
                        this.user_id = user_id;
                    }
                }

                /**
                 * Section entry held by play_section. All five fields are Strings, including
                 * section_no and length, so ordering sections by number needs parsing: compared as
                 * text, "10" sorts before "9".
                 */
                public static class PlaySectionBean {
                    private String id;
                    private String length;
                    private String section_no;
                    private String title;
                    /**
                     * String field, null until set.
                     */
                    private String voice;

                    /**
                     * Getters return values unchanged.
                     */
                    public String getId() {
                        return id;
                    }

                    public String getLength() {
                        return length;
                    }

                    public String getSection_no() {
                        return section_no;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getVoice() {
                        return voice;
                    }

                    /**
                     * Setters store arguments as given.
                     */
                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setLength(String length) {
                        this.length = length;
                    }

                    public void setSection_no(String section_no) {
                        this.section_no = section_no;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public void setVoice(String voice) {
                        this.voice = voice;
                    }
                }

                /**
                 * File entry with nine String fields; extension, mime and type are independent,
                 * and nothing checks that they agree.
                 */
                public static class FileBean {
                    private String create_at;
                    private String extension;
                    private String id;
                    private String mime;
                    private String name;
                    private String path;
                    /**
                     * size is text, so summing the sizes of several files needs parsing each entry
                     * first.
                     */
                    private String size;
                    private String type;
                    private String user_id;

                    /**
                     * Getters return the strings as stored.
                     */
                    public String getCreate_at() {
                        return create_at;
                    }

                    public String getExtension() {
                        return extension;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getMime() {
                        return mime;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getPath() {
                        return path;
                    }

                    public String getSize() {
                        return size;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getUser_id() {
                        return user_id;
                    }

                    /**
                     * Setters assign without checks.
                     */
                    public void setCreate_at(String create_at) {
                        this.create_at = create_at;
                    }

                    public void setExtension(String extension) {
                        this.extension = extension;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setMime(String mime) {
                        this.mime = mime;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setPath(String path) {
                        this.path = path;
                    }

                    public void setSize(String size) {
                        this.size = size;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public void setUser_id(String user_id) {
                        this.user_id = user_id;
                    }
                }

                /**
                 * Image entry with two strings, src and url; both may be set, either may be null,
                 * and nothing here prefers one over the other.
                 */
                public static class ImagesBean {
                    private String src;
                    private String url;

                    public String getSrc() {
                        return src;
                    }

                    public String getUrl() {
                        return url;
                    }

                    /**
                     * Setters only store their value; neither fills in the other field.
                     */
                    public void setSrc(String src) {
                        this.src = src;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }

                /**
                 * Circle details attached to content. Most fields are Strings even for counts,
                 * fees and ratios, while dynamic_amount, follower_amount, is_member and need_pay
                 * are ints and question_fee is a float. Its nested ClassifysBean shadows the
                 * enclosing ContentBean.ClassifysBean inside this body.
                 */
                public static class CircleInfoBean {
                    private String active_at;
                    private String allow_dynamic;
                    private String allow_speaker;
                    private String answer_amount;
                    private String archive_id;
                    private String auditee_amount;
                    /**
                     * Inside this class the simple name ClassifysBean resolves to the nested
                     * CircleInfoBean.ClassifysBean declared below, not to
                     * ContentBean.ClassifysBean, so elements here carry an int id.
                     */
                    private List<ClassifysBean> classifys;
                    private String cover;
                    private String create_at;
                    private String deadline_at;
                    /**
                     * int count reading 0 when unset, while answer_amount, auditee_amount and
                     * question_amount in this class are Strings reading null.
                     */
                    private int dynamic_amount;
                    private String dynamic_at;
                    private String expire_at;
                    private String extra;
                    private String flag;
                    private int follower_amount;
                    private String frozen_profit;
                    private String id;
                    private String image;
                    private String is_audit;
                    private String is_commented;
                    /**
                     * A String here but an int on ContentBean.
                     */
                    private String is_free;
                    /**
                     * int, 0 when unset.
                     */
                    private int is_member;
                    private String is_official;
                    private String is_public;
                    private String is_searched;
                    /**
                     * managers and parters are single Strings; nothing here splits them into
                     * lists.
                     */
                    private String managers;
                    /**
                     * Fee fields are Strings; only question_fee below is numeric.
                     */
                    private String min_original_fee;
                    private String min_ticket_fee;
                    private String min_ticket_unit;
                    private String multi_tickets;
                    private String name;
                    /**
                     * int, like ContentBean.need_pay, but each is set on its own and never synced.
                     */
                    private int need_pay;
                    /**
                     * OwnerBean, unlike ContentBean.owner, which is an ActorEntity.
                     */
                    private OwnerBean owner;
                    private String owner_sort;
                    private String owner_userid;
                    private String parters;
                    private String pre_upgrade;
                    private String question_amount;
                    /**
                     * float, 0.0f when unset.
                     */
                    private float question_fee;
                    private String question_mode;
                    private String recommend_id;
                    /**
                     * Ratios are kept as Strings; any arithmetic on them needs parsing first.
                     */
                    private String renew_ratio;
                    private String risk_level;
                    private String role;
                    private String self_ratio;
                    private String service_cycle;
                    private String service_mode;
                    private String settlement_mode;
                    private String share_ratio;
                    private String status;
                    private String summary;
                    private String update_at;

                    /**
                     * Getters in this class return the stored values as is.
                     */
                    public String getActive_at() {
                        return active_at;
                    }

                    public String getAllow_dynamic() {
                        return allow_dynamic;
                    }

                    public String getAllow_speaker() {
                        return allow_speaker;
                    }

                    public String getAnswer_amount() {
                        return answer_amount;
                    }

                    public String getArchive_id() {
                        return archive_id;
                    }

                    public String getAuditee_amount() {
                        return auditee_amount;
                    }

                    /**
                     * Returns CircleInfoBean.ClassifysBean elements with int ids, or null.
                     */
                    public List<ClassifysBean> getClassifys() {
                        return classifys;
                    }

                    public String getCover() {
                        return cover;
                    }

                    public String getCreate_at() {
                        return create_at;
                    }

                    public String getDeadline_at() {
                        return deadline_at;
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

                    public String getFrozen_profit() {
                        return frozen_profit;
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

                    public String getManagers() {
                        return managers;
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

                    public String getName() {
                        return name;
                    }

                    public int getNeed_pay() {
                        return need_pay;
                    }

                    /**
                     * Returns the OwnerBean reference as stored.
                     */
                    public OwnerBean getOwner() {
                        return owner;
                    }

                    public String getOwner_sort() {
                        return owner_sort;
                    }

                    public String getOwner_userid() {
                        return owner_userid;
                    }

                    public String getParters() {
                        return parters;
                    }

                    public String getPre_upgrade() {
                        return pre_upgrade;
                    }

                    public String getQuestion_amount() {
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

                    public String getSelf_ratio() {
                        return self_ratio;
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
                     * Setters assign directly, with no checks or conversion.
                     */
                    public void setActive_at(String active_at) {
                        this.active_at = active_at;
                    }

                    public void setAllow_dynamic(String allow_dynamic) {
                        this.allow_dynamic = allow_dynamic;
                    }

                    public void setAllow_speaker(String allow_speaker) {
                        this.allow_speaker = allow_speaker;
                    }

                    public void setAnswer_amount(String answer_amount) {
                        this.answer_amount = answer_amount;
                    }

                    public void setArchive_id(String archive_id) {
                        this.archive_id = archive_id;
                    }

                    public void setAuditee_amount(String auditee_amount) {
                        this.auditee_amount = auditee_amount;
                    }

                    /**
                     * Keeps the caller's list; its elements must be CircleInfoBean.ClassifysBean.
                     */
                    public void setClassifys(List<ClassifysBean> classifys) {
                        this.classifys = classifys;
                    }

                    public void setCover(String cover) {
                        this.cover = cover;
                    }

                    public void setCreate_at(String create_at) {
                        this.create_at = create_at;
                    }

                    public void setDeadline_at(String deadline_at) {
                        this.deadline_at = deadline_at;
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

                    public void setFrozen_profit(String frozen_profit) {
                        this.frozen_profit = frozen_profit;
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

                    public void setManagers(String managers) {
                        this.managers = managers;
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

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setNeed_pay(int need_pay) {
                        this.need_pay = need_pay;
                    }

                    /**
                     * Stores the OwnerBean reference; null clears it.
                     */
                    public void setOwner(OwnerBean owner) {
                        this.owner = owner;
                    }

                    public void setOwner_sort(String owner_sort) {
                        this.owner_sort = owner_sort;
                    }

                    public void setOwner_userid(String owner_userid) {
                        this.owner_userid = owner_userid;
                    }

                    public void setParters(String parters) {
                        this.parters = parters;
                    }

                    public void setPre_upgrade(String pre_upgrade) {
                        this.pre_upgrade = pre_upgrade;
                    }

                    public void setQuestion_amount(String question_amount) {
                        this.question_amount = question_amount;
                    }

                    /**
                     * Any float is accepted, including negatives.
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

                    public void setSelf_ratio(String self_ratio) {
                        this.self_ratio = self_ratio;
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
                     * Circle classification entry with an int id and a name, and no selection
                     * flag.
                     */
                    public static class ClassifysBean {
                        /**
                         * An int, so an unset id reads 0 rather than null.
                         */
                        private int id;
                        private String name;

                        public int getId() {
                            return id;
                        }

                        public String getName() {
                            return name;
                        }

                        /**
                         * Takes an int, unlike ContentBean.ClassifysBean.setId, which takes a
                         * String.
                         */
                        public void setId(int id) {
                            this.id = id;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }
                    }

                    /**
                     * Owner of the circle, the fourth class here with the same 17 fields as
                     * UserInfoBean, ExpertBean and AuthorBean.
                     */
                    public static class OwnerBean {

                        /**
                         * ints, 0 when unset.
                         */
                        private int allow_asked;
                        private int allow_hided;
                        private int allow_question;
                        private int allow_trial;
                        private String accid;
                        private String company;
                        private String expert_level_name;
                        private String face;
                        private int hasAttention;
                        private String honor_medal;
                        private String id;
                        private String is_expert;
                        private String is_official;
                        private String nickname;
                        private String position;
                        /**
                         * float, 0.0f when unset.
                         */
                        private float question_fee;
                        private String username;

                        /**
                         * Getters return fields unchanged.
                         */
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

                        public float getQuestion_fee() {
                            return question_fee;
                        }

                        public String getUsername() {
                            return username;
                        }

                        /**
                         * Setters store arguments as given.
                         */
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

                        public void setQuestion_fee(float question_fee) {
                            this.question_fee = question_fee;
                        }

                        /**
                         * Last setter of the deepest class; like the rest, it stores the reference
                         * and accepts null.
                         */
                        public void setUsername(String username) {
                            this.username = username;
                        }
                    }
                }
            }
        }
    }
}
