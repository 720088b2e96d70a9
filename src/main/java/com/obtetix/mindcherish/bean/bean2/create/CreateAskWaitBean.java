/*
 * Holds a mutable tree of plain value objects. The outer class extends BaseBean and owns one
 * DataBean, which carries a string, an int count and a list of RowsBean records. Each RowsBean
 * points in turn to ExpertBean, QuestionerBean, AnswerBean, CircleBean (with its own OwnerBean),
 * ScoreBean and a list of ClassifysBean. Every method is a single assignment or return with no
 * validation, conversion or copying, so a reference passed to a setter is the same one the getter
 * later hands out. No method needs another to be called first, and a field that is never set keeps
 * its Java default: null for strings, lists and nested beans, zero for ints.
 */
package com.obtetix.mindcherish.bean.bean2.create;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Adds one nested payload to whatever BaseBean declares. A reader reaches any row as
 * getData().getRows().get(i), and each step can return null when that level was never set, so
 * callers should check each level before going deeper.
 */
public class CreateAskWaitBean extends BaseBean {

    /**
     * Starts as null and stays null until setData is called. Nothing here creates a DataBean on
     * demand, so getData on a fresh instance returns null rather than an empty holder.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so calling a setter on the result changes the DataBean
     * that this bean holds.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole holder in one step, including its sql, total and rows together. Passing
     * null is accepted and makes later getData calls return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups a list of rows with two separate values, a string and an int. Nothing links total to
     * the size of rows: a DataBean could report total 25 while rows holds 10 entries, or hold rows
     * while total stays 0.
     */
    public static class DataBean {

        /**
         * Stored and returned exactly as given; no method in this file reads or interprets it.
         */
        private String sql;
        /**
         * An int, so "never set" and "set to 0" cannot be told apart. It is not derived from rows,
         * so code that pages through results must not assume total equals getRows().size().
         */
        private int total;
        /**
         * Null until set. An empty list and a missing list are different states here, and a caller
         * iterating rows must handle the null case separately.
         */
        private List<RowsBean> rows;

        /**
         * Hands out the live list, not a copy. Adding or removing elements through the result
         * changes this DataBean's rows directly.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public String getSql() {
            return sql;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Keeps the caller's list object as it is. Later changes the caller makes to that list are
         * visible through getRows.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setSql(String sql) {
            this.sql = sql;
        }

        /**
         * Takes any int, including negative values; nothing here checks the range.
         */
        public void setTotal(int total) {
            this.total = total;
        }


        /**
         * One record in the rows list. Most scalar values are Strings, even those with fee, amount
         * or is_ in their names. A few counters and permissions are ints, and several fields are
         * nested beans or lists. Being a static nested class, it can be built with new
         * CreateAskWaitBean.DataBean.RowsBean() without any outer instance. Like the other nested
         * classes it declares no equals or hashCode, so two rows with identical field values still
         * compare unequal unless they are the same object.
         */
        public static class RowsBean {

            private String id;
            private String title;
            /**
             * Kept as text. Arithmetic needs parsing first: for example, Integer.parseInt on "12"
             * yields 12, but on a null fee it throws NumberFormatException, so callers must check
             * for null before parsing.
             */
            private String fee;
            private String get_fee;
            private String date;
            private String role;
            private String flag;
            private String status;
            private String need_pay;
            private String refuse_reason;
            /**
             * The is_ fields in this group are Strings, not booleans. Comparing them needs equals
             * on the exact text, and a null value never equals anything.
             */
            private String is_refuse;
            private String is_public;
            private String is_free;
            private String question_fee;
            private String my_score;
            /**
             * The three person-like beans below (expert, questioner, and the circle's owner)
             * declare the same seventeen fields but are distinct types. A value of one cannot be
             * assigned to another, and moving data between them means copying field by field.
             */
            private ExpertBean expert;
            private QuestionerBean questioner;
            /**
             * Points to an AnswerBean, which declares no fields, so anything stored here carries
             * no readable data beyond its own presence. answer_id and answer_date are separate
             * fields that are not tied to this reference.
             */
            private AnswerBean answer;
            private String is_hide;
            /**
             * Optional nested bean; null when not set. Reading its owner needs two null checks,
             * one for the circle and one for getOwner.
             */
            private CircleBean circle;
            private String answer_date;
            /**
             * An int here but the same-named field in ExpertBean, QuestionerBean and OwnerBean is
             * a separate int. Setting one never changes the others.
             */
            private int allow_trial;
            private String archive_id;
            private String pid;
            /**
             * good_amount and bad_amount live beside the score field, whose ScoreBean has its own
             * good and bad ints. Nothing in this class keeps the two pairs equal; a row could hold
             * good_amount 5 with score.good 3.
             */
            private int good_amount;
            private int bad_amount;
            /**
             * Null until set, so getScore().getGood() throws NullPointerException on a row whose
             * score was never assigned.
             */
            private ScoreBean score;
            /**
             * A String, unlike the int counters below it, so it needs parsing before any
             * arithmetic.
             */
            private String addition_amount;
            private String remind_time;
            /**
             * An int with default 0. A row built without calling setCan_ask_again reads as 0, the
             * same as an explicit 0.
             */
            private int can_ask_again;
            /**
             * These five counters are plain ints with no bounds. Nothing prevents negatives, and
             * incrementing past Integer.MAX_VALUE wraps to a negative number under Java int
             * arithmetic.
             */
            private int comment_amount;
            private int favorite_amount;
            private int award_amount;
            private int visiter_amount;
            private int access_amount;
            private String arctype;
            private String answer_id;
            /**
             * The only list field here with a concrete element type. Each element is a
             * ClassifysBean, whose id is an int, unlike the String ids elsewhere.
             */
            private List<ClassifysBean> classifys;
            /**
             * Declared with a wildcard, so code holding this reference can read elements only as
             * Object and can add nothing but null through it. Any concrete list type is accepted
             * by the setter.
             */
            private List<?> images;
            /**
             * Same wildcard typing as images. The element type is not fixed in this file, so
             * readers must cast or inspect each element themselves.
             */
            private List<?> childs_question;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Returns the raw text without trimming or parsing; any numeric meaning is left to the
             * caller.
             */
            public String getFee() {
                return fee;
            }

            public String getGet_fee() {
                return get_fee;
            }

            public String getDate() {
                return date;
            }

            public String getRole() {
                return role;
            }

            public String getFlag() {
                return flag;
            }

            public String getStatus() {
                return status;
            }

            public String getNeed_pay() {
                return need_pay;
            }

            public String getRefuse_reason() {
                return refuse_reason;
            }

            public String getIs_refuse() {
                return is_refuse;
            }

            public String getIs_public() {
                return is_public;
            }

            public String getIs_free() {
                return is_free;
            }

            public String getQuestion_fee() {
                return question_fee;
            }

            public String getMy_score() {
                return my_score;
            }

            public ExpertBean getExpert() {
                return expert;
            }

            public QuestionerBean getQuestioner() {
                return questioner;
            }

            public AnswerBean getAnswer() {
                return answer;
            }

            public String getIs_hide() {
                return is_hide;
            }

            public CircleBean getCircle() {
                return circle;
            }

            public String getAnswer_date() {
                return answer_date;
            }

            /**
             * Returns 0 both when the value was set to 0 and when it was never set.
             */
            public int getAllow_trial() {
                return allow_trial;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public String getPid() {
                return pid;
            }

            public int getGood_amount() {
                return good_amount;
            }

            public int getBad_amount() {
                return bad_amount;
            }

            public ScoreBean getScore() {
                return score;
            }

            public String getAddition_amount() {
                return addition_amount;
            }

            public String getRemind_time() {
                return remind_time;
            }

            public int getCan_ask_again() {
                return can_ask_again;
            }

            public int getComment_amount() {
                return comment_amount;
            }

            public int getFavorite_amount() {
                return favorite_amount;
            }

            public int getAward_amount() {
                return award_amount;
            }

            public int getVisiter_amount() {
                return visiter_amount;
            }

            public int getAccess_amount() {
                return access_amount;
            }

            public String getArctype() {
                return arctype;
            }

            public String getAnswer_id() {
                return answer_id;
            }

            /**
             * Returns the stored list or null. Iterating without a null check fails on rows that
             * never had classifys set.
             */
            public List<ClassifysBean> getClassifys() {
                return classifys;
            }

            /**
             * Elements come back typed only as Object through the wildcard.
             */
            public List<?> getImages() {
                return images;
            }

            /**
             * Returns the same list object given to setChilds_question, or null if that was never
             * called.
             */
            public List<?> getChilds_question() {
                return childs_question;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public void setGet_fee(String get_fee) {
                this.get_fee = get_fee;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setNeed_pay(String need_pay) {
                this.need_pay = need_pay;
            }

            public void setRefuse_reason(String refuse_reason) {
                this.refuse_reason = refuse_reason;
            }

            public void setIs_refuse(String is_refuse) {
                this.is_refuse = is_refuse;
            }

            public void setIs_public(String is_public) {
                this.is_public = is_public;
            }

            public void setIs_free(String is_free) {
                this.is_free = is_free;
            }

            public void setQuestion_fee(String question_fee) {
                this.question_fee = question_fee;
            }

            public void setMy_score(String my_score) {
                this.my_score = my_score;
            }

            /**
             * Stores the reference as passed. Sharing one ExpertBean between several rows means a
             * change made through one row shows up in all of them.
             */
            public void setExpert(ExpertBean expert) {
                this.expert = expert;
            }

            public void setQuestioner(QuestionerBean questioner) {
                this.questioner = questioner;
            }

            public void setAnswer(AnswerBean answer) {
                this.answer = answer;
            }

            public void setIs_hide(String is_hide) {
                this.is_hide = is_hide;
            }

            public void setCircle(CircleBean circle) {
                this.circle = circle;
            }

            public void setAnswer_date(String answer_date) {
                this.answer_date = answer_date;
            }

            /**
             * Affects only this row's value, not the one held inside expert.
             */
            public void setAllow_trial(int allow_trial) {
                this.allow_trial = allow_trial;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setGood_amount(int good_amount) {
                this.good_amount = good_amount;
            }

            public void setBad_amount(int bad_amount) {
                this.bad_amount = bad_amount;
            }

            public void setScore(ScoreBean score) {
                this.score = score;
            }

            public void setAddition_amount(String addition_amount) {
                this.addition_amount = addition_amount;
            }

            public void setRemind_time(String remind_time) {
                this.remind_time = remind_time;
            }

            public void setCan_ask_again(int can_ask_again) {
                this.can_ask_again = can_ask_again;
            }

            public void setComment_amount(int comment_amount) {
                this.comment_amount = comment_amount;
            }

            public void setFavorite_amount(int favorite_amount) {
                this.favorite_amount = favorite_amount;
            }

            public void setAward_amount(int award_amount) {
                this.award_amount = award_amount;
            }

            public void setVisiter_amount(int visiter_amount) {
                this.visiter_amount = visiter_amount;
            }

            public void setAccess_amount(int access_amount) {
                this.access_amount = access_amount;
            }

            public void setArctype(String arctype) {
                this.arctype = arctype;
            }

            public void setAnswer_id(String answer_id) {
                this.answer_id = answer_id;
            }

            /**
             * Accepts null or any list; no check is made for duplicate ids or for null elements.
             */
            public void setClassifys(List<ClassifysBean> classifys) {
                this.classifys = classifys;
            }

            /**
             * Because the parameter is List<?>, a list of any element type compiles here. A
             * mismatch surfaces only when a reader casts an element.
             */
            public void setImages(List<?> images) {
                this.images = images;
            }

            public void setChilds_question(List<?> childs_question) {
                this.childs_question = childs_question;
            }

            /**
             * Plain holder with no behavior. Its field set matches QuestionerBean and OwnerBean
             * exactly, but the three types are unrelated, so a method written for one cannot take
             * the others.
             */
            public static class ExpertBean {

                private String id;
                private String username;
                private String nickname;
                private String face;
                /**
                 * An int, so absence and zero look the same to readers.
                 */
                private int hasAttention;
                private String accid;
                private String company;
                private String position;
                private String is_expert;
                private String is_official;
                private String expert_level_name;
                private String honor_medal;
                /**
                 * Four int permission-style values stored separately. They are not combined into a
                 * mask, and setting one leaves the others untouched.
                 */
                private int allow_trial;
                private int allow_hided;
                private int allow_asked;
                private int allow_question;
                /**
                 * A String, separate from the row's own question_fee; the two can hold different
                 * values.
                 */
                private String question_fee;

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

                public int getHasAttention() {
                    return hasAttention;
                }

                public String getAccid() {
                    return accid;
                }

                public String getCompany() {
                    return company;
                }

                public String getPosition() {
                    return position;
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

                public String getHonor_medal() {
                    return honor_medal;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public int getAllow_hided() {
                    return allow_hided;
                }

                public int getAllow_asked() {
                    return allow_asked;
                }

                public int getAllow_question() {
                    return allow_question;
                }

                public String getQuestion_fee() {
                    return question_fee;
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

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public void setPosition(String position) {
                    this.position = position;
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

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public void setAllow_hided(int allow_hided) {
                    this.allow_hided = allow_hided;
                }

                public void setAllow_asked(int allow_asked) {
                    this.allow_asked = allow_asked;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
                }
            }

            /**
             * Same field names and types as ExpertBean but a separate class. Its accessors are
             * grouped in a different order, which does not change behavior.
             */
            public static class QuestionerBean {

                private String id;
                private String username;
                private String nickname;
                private String face;
                private int hasAttention;
                private String accid;
                private String company;
                private String position;
                private String is_expert;
                private String is_official;
                private String expert_level_name;
                private String honor_medal;
                private int allow_trial;
                private int allow_hided;
                private int allow_asked;
                private int allow_question;
                private String question_fee;
                /**
                 * Getters and setters for the first six fields come first; the rest follow after
                 * setAccid.
                 */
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

                public int getHasAttention() {
                    return hasAttention;
                }

                public String getAccid() {
                    return accid;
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

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }
                /**
                 * Like every getter here, this returns null when the field was never set.
                 */
                public String getCompany() {
                    return company;
                }

                public String getPosition() {
                    return position;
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

                public String getHonor_medal() {
                    return honor_medal;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public int getAllow_hided() {
                    return allow_hided;
                }

                public int getAllow_asked() {
                    return allow_asked;
                }

                public int getAllow_question() {
                    return allow_question;
                }

                public String getQuestion_fee() {
                    return question_fee;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public void setPosition(String position) {
                    this.position = position;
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

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public void setAllow_hided(int allow_hided) {
                    this.allow_hided = allow_hided;
                }

                public void setAllow_asked(int allow_asked) {
                    this.allow_asked = allow_asked;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
                }

            }

            /**
             * Declares no fields or methods. An instance holds no data, and only whether the row's
             * answer reference is null or not can be observed.
             */
            public static class AnswerBean {
            }

            /**
             * Holds a few strings, two int counters and one nested OwnerBean. All start at their
             * defaults until set.
             */
            public static class CircleBean {

                private String id;
                private String name;
                private String summary;
                private String image;
                /**
                 * Null until set. OwnerBean is nested inside CircleBean, so its full name is
                 * CreateAskWaitBean.DataBean.RowsBean.CircleBean.OwnerBean.
                 */
                private OwnerBean owner;
                /**
                 * Both counters are unchecked ints that default to 0.
                 */
                private int dynamic_amount;
                private int follower_amount;

                public String getId() {
                    return id;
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

                public OwnerBean getOwner() {
                    return owner;
                }

                public int getDynamic_amount() {
                    return dynamic_amount;
                }

                public int getFollower_amount() {
                    return follower_amount;
                }

                public void setId(String id) {
                    this.id = id;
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

                public void setOwner(OwnerBean owner) {
                    this.owner = owner;
                }

                public void setDynamic_amount(int dynamic_amount) {
                    this.dynamic_amount = dynamic_amount;
                }

                public void setFollower_amount(int follower_amount) {
                    this.follower_amount = follower_amount;
                }

                /**
                 * Third copy of the same seventeen-field shape used by ExpertBean and
                 * QuestionerBean. Changing a field in one of these types does not change the
                 * others, so all three need editing to stay aligned.
                 */
                public static class OwnerBean {

                    private String id;
                    private String username;
                    private String nickname;
                    private String face;
                    private int hasAttention;
                    private String accid;
                    private String company;
                    private String position;
                    private String is_expert;
                    private String is_official;
                    private String expert_level_name;
                    private String honor_medal;
                    private int allow_trial;
                    private int allow_hided;
                    private int allow_asked;
                    private int allow_question;
                    private String question_fee;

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

                    public int getHasAttention() {
                        return hasAttention;
                    }

                    public String getAccid() {
                        return accid;
                    }

                    public String getCompany() {
                        return company;
                    }

                    public String getPosition() {
                        return position;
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

                    public String getHonor_medal() {
                        return honor_medal;
                    }

                    public int getAllow_trial() {
                        return allow_trial;
                    }

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public int getAllow_question() {
                        return allow_question;
                    }

                    public String getQuestion_fee() {
                        return question_fee;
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

                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }
                    public void setCompany(String company) {
                        this.company = company;
                    }

                    public void setPosition(String position) {
                        this.position = position;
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

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
                    }

                    public void setAllow_trial(int allow_trial) {
                        this.allow_trial = allow_trial;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }

                    public void setAllow_question(int allow_question) {
                        this.allow_question = allow_question;
                    }

                    public void setQuestion_fee(String question_fee) {
                        this.question_fee = question_fee;
                    }


                }
            }

            /**
             * Two unchecked ints. Any total or ratio must be computed by the caller: for good 3
             * and bad 1 the sum is 4, and a ratio needs a guard for the case where both are 0.
             */
            public static class ScoreBean {

                /**
                 * Independent of the row's good_amount; the two are stored and set separately.
                 */
                private int good;
                private int bad;

                public int getGood() {
                    return good;
                }

                public int getBad() {
                    return bad;
                }

                public void setGood(int good) {
                    this.good = good;
                }

                public void setBad(int bad) {
                    this.bad = bad;
                }
            }

            /**
             * A small id and name pair used only as the element type of the classifys list.
             */
            public static class ClassifysBean {

                /**
                 * An int, unlike the String ids in the other beans. Comparing it with one of those
                 * needs a conversion first.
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
                 * Accepts any int, including 0 or a negative; duplicates across list elements are
                 * not checked.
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
