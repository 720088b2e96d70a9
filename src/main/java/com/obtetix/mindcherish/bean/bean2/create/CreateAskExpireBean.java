/*
 * Holds a nested result: CreateAskExpireBean extends BaseBean and adds one DataBean, which carries
 * a total, a sql string and a list of RowsBean records. Each RowsBean keeps one record's flat
 * values plus nested ExpertBean, QuestionerBean, AnswerBean and ScoreBean objects and a list of
 * ClassifysBean entries. Every class here is a mutable holder with Java's implicit public
 * no-argument constructor and plain get/set pairs, so values enter only through setters or direct
 * field filling and leave through getters. No method validates, converts or copies anything, no
 * field is derived from another, and no call order is required.
 */
package com.obtetix.mindcherish.bean.bean2.create;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Adds a single data field on top of whatever BaseBean declares; that field stays null until
 * setData runs, so a reader must null-check getData() before walking down to getRows().
 */
public class CreateAskExpireBean extends BaseBean {

    private DataBean data;

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through the returned object
     * show up in this bean as well.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference outright; passing null is accepted and simply clears the nested data.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and filled without any CreateAskExpireBean instance and
     * attached later with setData.
     */
    public static class DataBean {

        /**
         * Defaults to 0 and is never computed from rows; a value of 25 next to a rows list of 10
         * entries is kept exactly as set, so any paging or count logic must read this field rather
         * than rows.size().
         */
        private int total;
        /**
         * Only stored and returned; nothing in these classes runs, parses or checks this text.
         */
        private String sql;
        /**
         * Null until setRows is called, so an empty result and an unset one look different to
         * callers: one gives an empty list, the other null.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getSql() {
            return sql;
        }

        public void setSql(String sql) {
            this.sql = sql;
        }

        /**
         * Hands back the same list object that was stored, so adding or removing entries through
         * it alters this bean's contents.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Keeps the caller's list reference rather than a copy; later edits the caller makes to
         * that list remain visible here.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Nearly every value in a record is held as String, including ones that read like counts
         * or money; only allow_trial and can_ask_again are int, and five fields hold nested
         * objects or lists.
         */
        public static class RowsBean {

            private String id;
            private String is_free;
            private String need_pay;
            /**
             * Kept as text, so arithmetic needs parsing first; Integer.parseInt("12") gives 12,
             * while a null or non-numeric value such as "12.5" throws NumberFormatException.
             */
            private String fee;
            private String access_amount;
            private String status;
            private String date;
            private String answer_date;
            /**
             * These three nested objects start as null and are only filled by their setters, so
             * each needs its own null check before its fields are read.
             */
            private ExpertBean expert;
            private QuestionerBean questioner;
            private AnswerBean answer;
            private String refuse_time;
            private String refuse_reason;
            private String title;
            private String addition_amount;
            /**
             * An int, so an unset value and an explicit 0 both read as 0; it is independent of
             * ExpertBean's own allow_trial, and nothing keeps the two in step.
             */
            private int allow_trial;
            private String award_amount;
            private String pid;
            private String is_hide;
            private String arctype;
            private String archive_id;
            /**
             * Counts such as good_amount and bad_amount are strings with no link to ScoreBean's
             * good and bad fields; setting one never updates the other.
             */
            private String good_amount;
            private String bad_amount;
            private String get_fee;
            private String role;
            private String visiter_amount;
            private String flag;
            private String is_refuse;
            private String answer_id;
            private String comment_amount;
            private String favorite_amount;
            private String is_public;
            /**
             * The score object and the my_score string below are separate fields; neither is
             * derived from the other.
             */
            private ScoreBean score;
            private String my_score;
            /**
             * Defaults to 0 like allow_trial, so a caller cannot tell a missing value from a
             * stored 0.
             */
            private int can_ask_again;
            private String remind_time;
            /**
             * The wildcard element type means items come back as Object and need a cast, and
             * nothing but null can be added through this reference.
             */
            private List<?> images;
            /**
             * The only list here with a concrete element type, so its entries can be read as
             * ClassifysBean without casting.
             */
            private List<ClassifysBean> classifys;
            /**
             * Same wildcard handling as images: reads yield Object, and adding is limited to null.
             */
            private List<?> childs_question;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIs_free() {
                return is_free;
            }

            public void setIs_free(String is_free) {
                this.is_free = is_free;
            }

            public String getNeed_pay() {
                return need_pay;
            }

            public void setNeed_pay(String need_pay) {
                this.need_pay = need_pay;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getAccess_amount() {
                return access_amount;
            }

            public void setAccess_amount(String access_amount) {
                this.access_amount = access_amount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getAnswer_date() {
                return answer_date;
            }

            public void setAnswer_date(String answer_date) {
                this.answer_date = answer_date;
            }

            public ExpertBean getExpert() {
                return expert;
            }

            public void setExpert(ExpertBean expert) {
                this.expert = expert;
            }

            public QuestionerBean getQuestioner() {
                return questioner;
            }

            public void setQuestioner(QuestionerBean questioner) {
                this.questioner = questioner;
            }

            public AnswerBean getAnswer() {
                return answer;
            }

            public void setAnswer(AnswerBean answer) {
                this.answer = answer;
            }

            public String getRefuse_time() {
                return refuse_time;
            }

            public void setRefuse_time(String refuse_time) {
                this.refuse_time = refuse_time;
            }

            public String getRefuse_reason() {
                return refuse_reason;
            }

            public void setRefuse_reason(String refuse_reason) {
                this.refuse_reason = refuse_reason;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAddition_amount() {
                return addition_amount;
            }

            public void setAddition_amount(String addition_amount) {
                this.addition_amount = addition_amount;
            }

            /**
             * Returns the primitive directly, never null, unlike the String getters around it.
             */
            public int getAllow_trial() {
                return allow_trial;
            }

            public void setAllow_trial(int allow_trial) {
                this.allow_trial = allow_trial;
            }

            public String getAward_amount() {
                return award_amount;
            }

            public void setAward_amount(String award_amount) {
                this.award_amount = award_amount;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getIs_hide() {
                return is_hide;
            }

            public void setIs_hide(String is_hide) {
                this.is_hide = is_hide;
            }

            public String getArctype() {
                return arctype;
            }

            public void setArctype(String arctype) {
                this.arctype = arctype;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public String getGood_amount() {
                return good_amount;
            }

            public void setGood_amount(String good_amount) {
                this.good_amount = good_amount;
            }

            public String getBad_amount() {
                return bad_amount;
            }

            public void setBad_amount(String bad_amount) {
                this.bad_amount = bad_amount;
            }

            public String getGet_fee() {
                return get_fee;
            }

            public void setGet_fee(String get_fee) {
                this.get_fee = get_fee;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getVisiter_amount() {
                return visiter_amount;
            }

            public void setVisiter_amount(String visiter_amount) {
                this.visiter_amount = visiter_amount;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getIs_refuse() {
                return is_refuse;
            }

            public void setIs_refuse(String is_refuse) {
                this.is_refuse = is_refuse;
            }

            public String getAnswer_id() {
                return answer_id;
            }

            public void setAnswer_id(String answer_id) {
                this.answer_id = answer_id;
            }

            public String getComment_amount() {
                return comment_amount;
            }

            public void setComment_amount(String comment_amount) {
                this.comment_amount = comment_amount;
            }

            public String getFavorite_amount() {
                return favorite_amount;
            }

            public void setFavorite_amount(String favorite_amount) {
                this.favorite_amount = favorite_amount;
            }

            public String getIs_public() {
                return is_public;
            }

            public void setIs_public(String is_public) {
                this.is_public = is_public;
            }

            public ScoreBean getScore() {
                return score;
            }

            public void setScore(ScoreBean score) {
                this.score = score;
            }

            public String getMy_score() {
                return my_score;
            }

            public void setMy_score(String my_score) {
                this.my_score = my_score;
            }

            public int getCan_ask_again() {
                return can_ask_again;
            }

            public void setCan_ask_again(int can_ask_again) {
                this.can_ask_again = can_ask_again;
            }

            public String getRemind_time() {
                return remind_time;
            }

            public void setRemind_time(String remind_time) {
                this.remind_time = remind_time;
            }

            /**
             * Returns the stored wildcard list unchanged; callers that expect a particular element
             * type must check or cast each item themselves.
             */
            public List<?> getImages() {
                return images;
            }

            public void setImages(List<?> images) {
                this.images = images;
            }

            public List<ClassifysBean> getClassifys() {
                return classifys;
            }

            public void setClassifys(List<ClassifysBean> classifys) {
                this.classifys = classifys;
            }

            /**
             * Also the stored reference, so clearing the returned list empties this record's child
             * list too.
             */
            public List<?> getChilds_question() {
                return childs_question;
            }

            public void setChilds_question(List<?> childs_question) {
                this.childs_question = childs_question;
            }

            /**
             * Static nested holder for one person's profile values on the record; it shares no
             * type with QuestionerBean even though both declare the same fields.
             */
            public static class ExpertBean {

                private String id;
                private String username;
                private String nickname;
                private String face;
                private String company;
                private String position;
                private String honor_medal;
                /**
                 * These four allow_* flags are int and default to 0; the other flag-like fields,
                 * such as is_expert and is_official, are Strings that default to null.
                 */
                private int allow_trial;
                private int allow_asked;
                private int allow_hided;
                private int allow_question;
                private String accid;
                private String is_expert;
                private String is_official;
                private String expert_level_name;
                /**
                 * Stored as text like the record's fee, with the same parsing caveats before use
                 * in arithmetic.
                 */
                private String question_fee;
                /**
                 * The only camelCase field in this class; its accessors follow that spelling, so a
                 * rename must change the field and both methods together.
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

                public String getCompany() {
                    return company;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public String getPosition() {
                    return position;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public String getHonor_medal() {
                    return honor_medal;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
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

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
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

                public int getHasAttention() {
                    return hasAttention;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }
            }

            /**
             * Declares the same seventeen fields as ExpertBean but is a distinct class with no
             * common supertype besides Object, so one cannot be passed where the other is
             * expected, and editing one class leaves the other unchanged.
             */
            public static class QuestionerBean {

                private String id;
                private String username;
                private String nickname;
                private String face;
                private String company;
                private String position;
                private String honor_medal;
                /**
                 * Defaults match ExpertBean's: the four int flags start at 0 and the String fields
                 * start at null.
                 */
                private int allow_trial;
                private int allow_asked;
                private int allow_hided;
                private int allow_question;
                private String accid;
                private String is_expert;
                private String is_official;
                private String expert_level_name;
                private String question_fee;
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

                public String getCompany() {
                    return company;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public String getPosition() {
                    return position;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public String getHonor_medal() {
                    return honor_medal;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public int getAllow_asked() {
                    return allow_asked;
                }

                public void setAllow_asked(int allow_asked) {
                    this.allow_asked = allow_asked;
                }

                /**
                 * Accessors here follow a different order from the fields and from ExpertBean,
                 * which has no effect on behaviour; match by name, not position, when comparing
                 * the two classes.
                 */
                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public String getIs_expert() {
                    return is_expert;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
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

                public String getIs_official() {
                    return is_official;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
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

                /**
                 * Returns 0 when never set, the same as an explicit 0.
                 */
                public int getHasAttention() {
                    return hasAttention;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }
            }

            /**
             * Holds its two counts as Strings, so no sum or comparison can be done here without
             * parsing them first.
             */
            public static class ScoreBean {
                /**
                 * good : 0
                 * bad : 0
                 */

                private String good;
                private String bad;

                /**
                 * Returns null if setGood was never called, so callers parsing this value should
                 * check for null first.
                 */
                public String getGood() {
                    return good;
                }

                public void setGood(String good) {
                    this.good = good;
                }

                public String getBad() {
                    return bad;
                }

                public void setBad(String bad) {
                    this.bad = bad;
                }
            }

            /**
             * Declares no fields or methods, so an instance carries no values; whatever the answer
             * side holds cannot be read through this type, only tested for null via getAnswer.
             */
            public static class AnswerBean {
            }

            /**
             * A plain id and name pair; both start as null, and list entries are stored and
             * returned in the order setClassifys received them.
             */
            public static class ClassifysBean {

                private String id;
                private String name;

                /**
                 * Returns the raw string, with no trimming or format check.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * May be null for an entry whose name was never set, so display code should guard
                 * against it.
                 */
                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }

}
