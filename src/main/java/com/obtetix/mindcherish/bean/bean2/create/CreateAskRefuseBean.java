/*
 * Holds a response payload of question records that carry refusal details, as plain mutable
 * objects: the outer bean extends BaseBean and carries one DataBean, which carries a total count
 * and a list of RowsBean records. Each record nests score, expert, questioner, answer and category
 * objects. No method computes or checks anything: every getter returns its stored field and every
 * setter overwrites it, so values are read back exactly as they were set. Field names keep the
 * snake_case keys of the sample comments, so renaming a field breaks that match. Unset object
 * fields stay null and unset int fields stay 0.
 */
package com.obtetix.mindcherish.bean.bean2.create;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Adds only the data field to whatever BaseBean declares, so callers reading this payload go
 * through getData() before reaching the count or the rows.
 */
public class CreateAskRefuseBean extends BaseBean {

    /**
     * Stays null until setData runs, so any chain such as getData().getRows() needs a null check
     * first or it throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference; nothing is merged with a previously stored instance.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs a query string and a total with the page of rows; the three fields are independent, so
     * none of them is derived from another here.
     */
    public static class DataBean {
        /**
         * sql : select i.id,i.pid,i.status,i.remind_time,i.is_public,i.title,i.flag,i.fee,i.award_amount,i.date,i.archive_id,i.arctype,i.allow_question,i.my_score,i.role,i.is_free,i.is_hide,i.images from dh_ask_interlocution as i where i.archive_id=0 and i.status in (3) and i.flag='question'  ORDER BY `i`.`date` desc
         * total : 17
         */

        private String sql;
        /**
         * A primitive int, so an absent value reads as 0 rather than null; it is never recomputed
         * from rows, so it can differ from getRows().size() (the sample shows 17).
         */
        private int total;
        /**
         * Null when never set, which is distinct from an empty list; callers iterating rows must
         * handle both cases.
         */
        private List<RowsBean> rows;

        public String getSql() {
            return sql;
        }

        public void setSql(String sql) {
            this.sql = sql;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing elements through the
         * result changes this bean's contents.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Stores the caller's list reference directly; later changes the caller makes to that list
         * show up through getRows().
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One question record; most scalar fields are Strings even where the sample values are
         * numbers or flags (for example fee "20.00", is_refuse "1"), so comparisons must use
         * string equality or explicit parsing, and parsing can fail on null or empty values such
         * as remind_time.
         */
        public static class RowsBean {
            /**
             * allow_trial : 0
             * comment_amount : 1
             * title : 大数据分析师
             * arctype : question
             * answer : {}
             * get_fee : 80元
             * need_pay : 0
             * status : 1
             * remind_time :
             * favorite_amount : 17
             * score : {"good":"0","bad":"0"}
             * answer_id : 0
             * date : 2018-05-04
             * access_amount : 0
             * bad_amount : 0
             * is_refuse : 1
             * images : []
             * flag : question
             * id : 3892
             * archive_id : 0
             * can_ask_again : 1
             * visiter_amount : 0
             * refuse_time : 2018-05-04 15:07
             * award_amount : 0
             * addition_amount : 0.00
             * fee : 20.00
             * pid : 0
             * answer_date :
             * is_public : 1
             * is_free : 0
             * my_score : 0
             * refuse_reason : 我最近比较忙，就不接受了
             * role : 1
             * good_amount : 0
             * childs_question : []
             * classifys : [{"name":"产品运营","id":"42"}]
             */

            private int allow_trial;
            /**
             * Kept as String although the sample value is a count; Integer.parseInt on it throws
             * NumberFormatException for null, empty or non-numeric text.
             */
            private String comment_amount;
            private String title;
            private String arctype;
            /**
             * AnswerBean declares no fields, so this reference only tells whether an answer object
             * was present; its contents are not kept.
             */
            private AnswerBean answer;
            /**
             * Unlike fee, the sample value carries a unit suffix after the digits ("80元"), so
             * direct numeric parsing of this string fails; strip the suffix before converting.
             */
            private String get_fee;
            private String need_pay;
            /**
             * A String, not an int, so a check such as status.equals("1") is needed; comparing
             * with == on strings tests identity and is unreliable.
             */
            private String status;
            private String remind_time;
            private String favorite_amount;
            /**
             * Null until set; ScoreBean itself keeps good and bad as Strings, so tallies need
             * parsing before arithmetic.
             */
            private ScoreBean score;
            /**
             * Not listed in the sample comment above, so it may be null on records where it was
             * never set; ExpertBean has the same fields as QuestionerBean but is a separate type.
             */
            private ExpertBean expert;
            private String answer_id;
            /**
             * Also absent from the sample comment; QuestionerBean is a distinct class from
             * ExpertBean even though their fields match one for one, so neither can be assigned to
             * the other.
             */
            private QuestionerBean questioner;
            private String date;
            private String access_amount;
            private String bad_amount;
            /**
             * A String flag; the sample shows "1", and the related refuse_time and refuse_reason
             * are separate fields that this bean never checks against it.
             */
            private String is_refuse;
            private String is_hide;
            private String flag;
            private String id;
            private String archive_id;
            private String visiter_amount;
            private String refuse_time;
            private String award_amount;
            private String addition_amount;
            /**
             * Sample "20.00" is a decimal string; converting with new BigDecimal(fee) keeps the
             * two places exactly, while Double.parseDouble may introduce rounding.
             */
            private String fee;
            private String pid;
            private String answer_date;
            private String is_public;
            private String is_free;
            private String my_score;
            private String refuse_reason;
            private String role;
            private String good_amount;
            /**
             * Element type is unknown (List<?>), so items can only be read as Object; the sample
             * shows an empty array, and nothing here fixes what elements look like.
             */
            private List<?> images;
            /**
             * Same wildcard typing as images: callers cannot add typed elements and must cast when
             * reading, which fails at runtime if the guessed type is wrong.
             */
            private List<?> childs_question;
            /**
             * Each element is a ClassifysBean holding a name and id pair as Strings; the list may
             * be null when never set.
             */
            private List<ClassifysBean> classifys;

            /**
             * Reads can_ask_again, which is declared after this accessor; Java field order does
             * not affect access, and as an int it returns 0 when never set.
             */
            public int getCan_ask_again() {
                return can_ask_again;
            }

            public void setCan_ask_again(int can_ask_again) {
                this.can_ask_again = can_ask_again;
            }

            /**
             * Declared between the accessors rather than with the other fields; it remains an
             * ordinary int field of RowsBean, so moving it up changes nothing.
             */
            private int can_ask_again;

            /**
             * One of the few int flags in RowsBean, so an unset value reads as 0 and cannot be
             * told apart from an explicit 0.
             */
            public int getAllow_trial() {
                return allow_trial;
            }

            public void setAllow_trial(int allow_trial) {
                this.allow_trial = allow_trial;
            }

            public String getComment_amount() {
                return comment_amount;
            }

            public void setComment_amount(String comment_amount) {
                this.comment_amount = comment_amount;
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

            /**
             * May return null, or an empty AnswerBean; with no fields to inspect, null versus
             * non-null is the only distinction callers can draw.
             */
            public AnswerBean getAnswer() {
                return answer;
            }

            public void setAnswer(AnswerBean answer) {
                this.answer = answer;
            }

            public String getGet_fee() {
                return get_fee;
            }

            public void setGet_fee(String get_fee) {
                this.get_fee = get_fee;
            }

            public String getNeed_pay() {
                return need_pay;
            }

            public void setNeed_pay(String need_pay) {
                this.need_pay = need_pay;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getRemind_time() {
                return remind_time;
            }

            public void setRemind_time(String remind_time) {
                this.remind_time = remind_time;
            }

            public String getFavorite_amount() {
                return favorite_amount;
            }

            public void setFavorite_amount(String favorite_amount) {
                this.favorite_amount = favorite_amount;
            }

            /**
             * Returns the stored ScoreBean reference, so setting good or bad on the result changes
             * this record.
             */
            public ScoreBean getScore() {
                return score;
            }

            public void setScore(ScoreBean score) {
                this.score = score;
            }

            public ExpertBean getExpert() {
                return expert;
            }

            public void setExpert(ExpertBean expert) {
                this.expert = expert;
            }

            public String getAnswer_id() {
                return answer_id;
            }

            public void setAnswer_id(String answer_id) {
                this.answer_id = answer_id;
            }

            public QuestionerBean getQuestioner() {
                return questioner;
            }

            public void setQuestioner(QuestionerBean questioner) {
                this.questioner = questioner;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getAccess_amount() {
                return access_amount;
            }

            public void setAccess_amount(String access_amount) {
                this.access_amount = access_amount;
            }

            public String getBad_amount() {
                return bad_amount;
            }

            public void setBad_amount(String bad_amount) {
                this.bad_amount = bad_amount;
            }

            public String getIs_refuse() {
                return is_refuse;
            }

            public void setIs_refuse(String is_refuse) {
                this.is_refuse = is_refuse;
            }

            public String getIs_hide() {
                return is_hide;
            }

            public void setIs_hide(String is_hide) {
                this.is_hide = is_hide;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public String getVisiter_amount() {
                return visiter_amount;
            }

            public void setVisiter_amount(String visiter_amount) {
                this.visiter_amount = visiter_amount;
            }

            public String getRefuse_time() {
                return refuse_time;
            }

            public void setRefuse_time(String refuse_time) {
                this.refuse_time = refuse_time;
            }

            public String getAward_amount() {
                return award_amount;
            }

            public void setAward_amount(String award_amount) {
                this.award_amount = award_amount;
            }

            public String getAddition_amount() {
                return addition_amount;
            }

            public void setAddition_amount(String addition_amount) {
                this.addition_amount = addition_amount;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getAnswer_date() {
                return answer_date;
            }

            public void setAnswer_date(String answer_date) {
                this.answer_date = answer_date;
            }

            public String getIs_public() {
                return is_public;
            }

            public void setIs_public(String is_public) {
                this.is_public = is_public;
            }

            public String getIs_free() {
                return is_free;
            }

            public void setIs_free(String is_free) {
                this.is_free = is_free;
            }

            public String getMy_score() {
                return my_score;
            }

            public void setMy_score(String my_score) {
                this.my_score = my_score;
            }

            public String getRefuse_reason() {
                return refuse_reason;
            }

            public void setRefuse_reason(String refuse_reason) {
                this.refuse_reason = refuse_reason;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getGood_amount() {
                return good_amount;
            }

            public void setGood_amount(String good_amount) {
                this.good_amount = good_amount;
            }

            /**
             * Returns the stored wildcard list as is; a null result means images was never set,
             * not that there are none.
             */
            public List<?> getImages() {
                return images;
            }

            public void setImages(List<?> images) {
                this.images = images;
            }

            public List<?> getChilds_question() {
                return childs_question;
            }

            public void setChilds_question(List<?> childs_question) {
                this.childs_question = childs_question;
            }

            /**
             * Returns the stored list without copying; iterate defensively, since the value is
             * null when classifys was never set.
             */
            public List<ClassifysBean> getClassifys() {
                return classifys;
            }

            public void setClassifys(List<ClassifysBean> classifys) {
                this.classifys = classifys;
            }

            /**
             * Has no members, so any content of the answer object beyond its presence is not
             * retained by this class.
             */
            public static class AnswerBean {
            }

            /**
             * Holds two tallies as Strings (sample "0" each); summing them requires parsing both,
             * and string concatenation would yield "00" instead of 0.
             */
            public static class ScoreBean {
                /**
                 * good : 0
                 * bad : 0
                 */

                private String good;
                /**
                 * Independent of good; neither setter checks or adjusts the other.
                 */
                private String bad;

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
             * Profile of the person on the expert side of a record; mixes String flags such as
             * is_official with int flags such as allow_question, so each flag must be tested in
             * its own type.
             */
            public static class ExpertBean {
                /**
                 * honor_medal :
                 * hasAttention : 0
                 * is_official : 1
                 * allow_question : 1
                 * is_expert : 1
                 * question_fee : 1.00
                 * position : 教授
                 * allow_hided : 1
                 * allow_asked : 1
                 * allow_trial : 0
                 * expert_level_name : 资深导师
                 */

                private String face;
                private String honor_medal;
                /**
                 * The only camelCase field among snake_case names; renaming it to match the others
                 * would break the match with the hasAttention key shown in the sample comment.
                 */
                private int hasAttention;
                private String accid;
                private String nickname;
                private String username;
                private String is_official;
                /**
                 * An int flag (sample 1) while is_expert beside it is a String, so code cannot
                 * treat the two alike without converting one.
                 */
                private int allow_question;
                private String is_expert;
                /**
                 * A decimal amount kept as a String (sample "1.00"); parse it with care, since
                 * null or empty input makes numeric conversion throw.
                 */
                private String question_fee;
                private String position;
                private String company;
                /**
                 * allow_hided, allow_asked and allow_trial are ints defaulting to 0; the expert
                 * sample shows allow_asked 1 while the questioner sample shows 0, so each must be
                 * read from its own bean.
                 */
                private int allow_hided;
                private int allow_asked;
                private int allow_trial;
                private String id;
                private String expert_level_name;

                public String getFace() {
                    return face;
                }

                public void setFace(String face) {
                    this.face = face;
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

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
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

                public String getIs_expert() {
                    return is_expert;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public String getQuestion_fee() {
                    return question_fee;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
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

                public int getAllow_trial() {
                    return allow_trial;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }
            }

            /**
             * Mirrors ExpertBean field for field, including the mixed int and String flags, but as
             * a separate class any shared handling must be written twice or done through copying.
             */
            public static class QuestionerBean {
                /**
                 * honor_medal :
                 * hasAttention : 0
                 * is_official : 1
                 * allow_question : 1
                 * is_expert : 1
                 * question_fee : 1.00
                 * position : 教授
                 * allow_hided : 1
                 * allow_asked : 0
                 * allow_trial : 0
                 * expert_level_name : 资深导师
                 */

                private String face;
                private String honor_medal;
                /**
                 * Same camelCase exception as in ExpertBean; keep the name unchanged so it still
                 * matches the hasAttention key.
                 */
                private int hasAttention;
                private String accid;
                private String nickname;
                private String username;
                private String is_official;
                /**
                 * An int defaulting to 0, so an unset value reads the same as a disallowed one.
                 */
                private int allow_question;
                private String is_expert;
                private String question_fee;
                private String position;
                private String company;
                /**
                 * Like the expert's flags, these three ints read 0 when never set.
                 */
                private int allow_hided;
                private int allow_asked;
                private int allow_trial;
                private String id;
                private String expert_level_name;

                public String getFace() {
                    return face;
                }

                public void setFace(String face) {
                    this.face = face;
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

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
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

                public String getIs_expert() {
                    return is_expert;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public String getQuestion_fee() {
                    return question_fee;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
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

                public int getAllow_trial() {
                    return allow_trial;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }
            }

            /**
             * A category tag attached to a record; both parts are Strings, and a record may list
             * several in classifys.
             */
            public static class ClassifysBean {
                /**
                 * name : 产品运营
                 * id : 42
                 */

                private String name;
                /**
                 * Kept as a String even though the sample value is numeric ("42"), so matching ids
                 * means comparing strings, where "42" and "042" differ.
                 */
                private String id;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Returns the id exactly as stored, with no trimming or numeric normalisation, so
                 * lookups keyed by number must parse it first.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }
}
