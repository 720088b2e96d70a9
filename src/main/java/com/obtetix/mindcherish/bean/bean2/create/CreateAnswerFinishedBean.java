/*
 * Holds a three-level tree of plain mutable objects. The outer bean, which also inherits whatever
 * BaseBean declares, carries a DataBean. That DataBean carries a text field, a total count and a
 * list of RowsBean entries. Each row holds scalar fields plus single nested beans for the answer,
 * circle, expert, questioner and score, and lists of images and categories. Every method only
 * reads or overwrites one field, so there is no required call order beyond setting a value before
 * expecting it back; unset objects and lists read as null and unset ints as 0. Callers descend
 * through getData and getRows, checking for null at each level.
 */
package com.obtetix.mindcherish.bean.bean2.create;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one leaves data null. Nothing here
 * overrides BaseBean, whose members are inherited as they are.
 */
public class CreateAnswerFinishedBean extends BaseBean {

    /**
     * Root of this payload. It stays null until setData runs, so chained calls such as
     * getData().getTotal() on a fresh instance throw NullPointerException.
     */
    private DataBean data;

    /**
     * Returns the held DataBean by reference; changes made through it show up in this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested container that can be created and filled without an outer instance, then
     * attached with setData.
     */
    public static class DataBean {

        /**
         * Stored and returned exactly as given; nothing in this class reads or interprets it.
         */
        private String sql;
        /**
         * Not derived from rows. The class keeps no link between the two, so total 40 with 20
         * rows, or total 0 with a non-empty list, are both states it will hold.
         */
        private int total;

        /**
         * Null until setRows runs, which callers must tell apart from an empty list before
         * iterating.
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
         * Returns the list object itself, so edits through the result change this DataBean.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Keeps the caller's reference with no copy or check; passing null clears the field.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One entry of the rows list. Several amounts are ints defaulting to 0, but
         * addition_amount, fee, get_fee, need_pay and the is_* flags are Strings defaulting to
         * null. Each field needs the comparison that matches its declared type.
         */
        public static class RowsBean {
            private int access_amount;
            /**
             * A String, unlike the int access, award, bad, comment, favorite, good and visiter
             * amounts beside it, so numeric use requires parsing and a guard for null.
             */
            private String addition_amount;
            /**
             * Row-level int. ExpertBean and QuestionerBean each hold their own allow_trial, and
             * nothing ties those values to this one.
             */
            private int allow_trial;

            /**
             * Single nested AnswerBean, null until setAnswer runs. It has its own date and is_hide
             * fields, separate from the row's.
             */
            private AnswerBean answer;
            /**
             * The row carries date, answer_date and refuse_time, remind_time as separate Strings,
             * and AnswerBean carries yet another date. None is derived from another, and none is
             * parsed here.
             */
            private String answer_date;
            private String answer_id;
            private String archive_id;
            private String arctype;
            private int award_amount;
            private int bad_amount;
            /**
             * A String flag, so checks on it use equals and must allow for null.
             */
            private String can_ask_again;

            /**
             * Single CircleBean, null until set; its id is a String, unlike the int id in
             * ClassifysBean.
             */
            private CircleBean circle;
            private int comment_amount;
            private String date;

            /**
             * Held as ExpertBean, while questioner below is held as QuestionerBean. The two
             * classes declare the same fields with the same types, but they are distinct types, so
             * one cannot be assigned to the other without copying each field.
             */
            private ExpertBean expert;
            private int favorite_amount;
            /**
             * fee and get_fee are both Strings with no link or computation between them in this
             * class.
             */
            private String fee;
            private String flag;
            private String get_fee;
            private int good_amount;
            private String id;
            /**
             * is_free, is_hide, is_public and is_refuse are Strings, not booleans. A null from an
             * unset field is a third state a caller has to handle alongside whatever text values
             * arrive.
             */
            private String is_free;
            private String is_hide;
            private String is_public;
            private String is_refuse;
            private String my_score;
            /**
             * A String here, whereas the row in CreateActivityBean declares need_pay as an int, so
             * code handling rows from both beans cannot share one comparison for this field.
             */
            private String need_pay;
            private String pid;

            /**
             * Null until setQuestioner runs; see the expert field for why the two person types are
             * not interchangeable.
             */
            private QuestionerBean questioner;
            private String refuse_reason;
            private String refuse_time;
            private String remind_time;
            private String role;

            /**
             * Holds its own good and bad ints. Nothing keeps them equal to the row-level
             * good_amount and bad_amount, so a row can report, for example, good_amount 5 while
             * score.getGood() returns 0.
             */
            private ScoreBean score;
            private String status;
            private String title;
            /**
             * An int that defaults to 0, kept separate from access_amount; neither is computed
             * from the other.
             */
            private int visiter_amount;
            /**
             * Null until setImages runs. Each ImagesBean carries both src and url, and nothing
             * here chooses between them.
             */
            private List<ImagesBean> images;
            /**
             * List of this file's own ClassifysBean type, distinct from the type of the same name
             * in CreateActivityBean.
             */
            private List<ClassifysBean> classifys;

            public int getAccess_amount() {
                return access_amount;
            }

            public void setAccess_amount(int access_amount) {
                this.access_amount = access_amount;
            }

            public String getAddition_amount() {
                return addition_amount;
            }

            public void setAddition_amount(String addition_amount) {
                this.addition_amount = addition_amount;
            }

            public int getAllow_trial() {
                return allow_trial;
            }

            public void setAllow_trial(int allow_trial) {
                this.allow_trial = allow_trial;
            }

            /**
             * May return null, so reading answer details such as getAnswer().getLength() needs a
             * guard first.
             */
            public AnswerBean getAnswer() {
                return answer;
            }

            public void setAnswer(AnswerBean answer) {
                this.answer = answer;
            }

            public String getAnswer_date() {
                return answer_date;
            }

            public void setAnswer_date(String answer_date) {
                this.answer_date = answer_date;
            }

            public String getAnswer_id() {
                return answer_id;
            }

            public void setAnswer_id(String answer_id) {
                this.answer_id = answer_id;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public String getArctype() {
                return arctype;
            }

            public void setArctype(String arctype) {
                this.arctype = arctype;
            }

            public int getAward_amount() {
                return award_amount;
            }

            public void setAward_amount(int award_amount) {
                this.award_amount = award_amount;
            }

            public int getBad_amount() {
                return bad_amount;
            }

            public void setBad_amount(int bad_amount) {
                this.bad_amount = bad_amount;
            }

            public String getCan_ask_again() {
                return can_ask_again;
            }

            public void setCan_ask_again(String can_ask_again) {
                this.can_ask_again = can_ask_again;
            }

            public CircleBean getCircle() {
                return circle;
            }

            public void setCircle(CircleBean circle) {
                this.circle = circle;
            }

            public int getComment_amount() {
                return comment_amount;
            }

            public void setComment_amount(int comment_amount) {
                this.comment_amount = comment_amount;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public ExpertBean getExpert() {
                return expert;
            }

            public void setExpert(ExpertBean expert) {
                this.expert = expert;
            }

            public int getFavorite_amount() {
                return favorite_amount;
            }

            public void setFavorite_amount(int favorite_amount) {
                this.favorite_amount = favorite_amount;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getGet_fee() {
                return get_fee;
            }

            public void setGet_fee(String get_fee) {
                this.get_fee = get_fee;
            }

            public int getGood_amount() {
                return good_amount;
            }

            public void setGood_amount(int good_amount) {
                this.good_amount = good_amount;
            }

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

            public String getIs_hide() {
                return is_hide;
            }

            public void setIs_hide(String is_hide) {
                this.is_hide = is_hide;
            }

            public String getIs_public() {
                return is_public;
            }

            public void setIs_public(String is_public) {
                this.is_public = is_public;
            }

            public String getIs_refuse() {
                return is_refuse;
            }

            public void setIs_refuse(String is_refuse) {
                this.is_refuse = is_refuse;
            }

            public String getMy_score() {
                return my_score;
            }

            public void setMy_score(String my_score) {
                this.my_score = my_score;
            }

            /**
             * Returns a String, null if never set; a caller must use equals or parse it rather
             * than compare it as a number.
             */
            public String getNeed_pay() {
                return need_pay;
            }

            public void setNeed_pay(String need_pay) {
                this.need_pay = need_pay;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public QuestionerBean getQuestioner() {
                return questioner;
            }

            public void setQuestioner(QuestionerBean questioner) {
                this.questioner = questioner;
            }

            public String getRefuse_reason() {
                return refuse_reason;
            }

            public void setRefuse_reason(String refuse_reason) {
                this.refuse_reason = refuse_reason;
            }

            public String getRefuse_time() {
                return refuse_time;
            }

            public void setRefuse_time(String refuse_time) {
                this.refuse_time = refuse_time;
            }

            public String getRemind_time() {
                return remind_time;
            }

            public void setRemind_time(String remind_time) {
                this.remind_time = remind_time;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            /**
             * May return null when no score was set; the row's int good_amount and bad_amount
             * remain readable either way.
             */
            public ScoreBean getScore() {
                return score;
            }

            public void setScore(ScoreBean score) {
                this.score = score;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getVisiter_amount() {
                return visiter_amount;
            }

            public void setVisiter_amount(int visiter_amount) {
                this.visiter_amount = visiter_amount;
            }

            /**
             * Returns the stored list by reference; null when unset, and edits through it change
             * this row.
             */
            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public List<ClassifysBean> getClassifys() {
                return classifys;
            }

            public void setClassifys(List<ClassifysBean> classifys) {
                this.classifys = classifys;
            }

            /**
             * Every field is a String, including length and is_voice, so any numeric or yes/no
             * reading of them is left to the caller, who must handle null and unexpected text.
             */
            public static class AnswerBean {
                private String content_flag;
                private String date;
                private String is_hide;
                private String is_voice;
                private String length;

                public String getContent_flag() {
                    return content_flag;
                }

                public void setContent_flag(String content_flag) {
                    this.content_flag = content_flag;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getIs_hide() {
                    return is_hide;
                }

                public void setIs_hide(String is_hide) {
                    this.is_hide = is_hide;
                }

                public String getIs_voice() {
                    return is_voice;
                }

                public void setIs_voice(String is_voice) {
                    this.is_voice = is_voice;
                }

                public String getLength() {
                    return length;
                }

                public void setLength(String length) {
                    this.length = length;
                }
            }

            /**
             * Pairs a String id with a name; both read null until their setters run.
             */
            public static class CircleBean {
                private String id;
                private String name;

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
            }

            /**
             * Same fields, types and accessors as QuestionerBean and as GuestsBean in
             * CreateActivityBean, but each is its own class, so helper code written for one type
             * does not accept the others.
             */
            public static class ExpertBean {
                private int allow_asked;
                private String accid;
                private int allow_hided;
                private int allow_trial;
                private int allow_question;
                private String company;
                private String face;
                /**
                 * camelCase unlike the surrounding snake_case names, with accessors
                 * getHasAttention and setHasAttention; it is an int defaulting to 0.
                 */
                private int hasAttention;
                private String expert_level_name;
                private String honor_medal;
                private String id;
                private String is_expert;
                private String is_official;
                private String nickname;
                private String position;
                /**
                 * A String, so fee arithmetic needs parsing and a guard against null.
                 */
                private String question_fee;
                private String username;

                public int getAllow_asked() {
                    return allow_asked;
                }

                public void setAllow_asked(int allow_asked) {
                    this.allow_asked = allow_asked;
                }

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public int getAllow_hided() {
                    return allow_hided;
                }

                public void setAllow_hided(int allow_hided) {
                    this.allow_hided = allow_hided;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public int getAllow_question() {
                    return allow_question;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
                }

                public String getCompany() {
                    return company;
                }

                public void setCompany(String company) {
                    this.company = company;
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

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }

            /**
             * Person record for the row's questioner, built with the same fields as ExpertBean.
             * Filling one does not fill the other, and no method here copies between them.
             */
            public static class QuestionerBean {
                private int allow_asked;
                private String accid;
                private int allow_hided;
                private int allow_trial;
                private int allow_question;
                private String company;
                private String face;
                private int hasAttention;
                private String expert_level_name;
                private String honor_medal;
                private String id;
                private String is_expert;
                private String is_official;
                private String nickname;
                private String position;
                private String question_fee;
                private String username;

                public int getAllow_asked() {
                    return allow_asked;
                }

                public void setAllow_asked(int allow_asked) {
                    this.allow_asked = allow_asked;
                }

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public int getAllow_hided() {
                    return allow_hided;
                }

                public void setAllow_hided(int allow_hided) {
                    this.allow_hided = allow_hided;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public int getAllow_question() {
                    return allow_question;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
                }

                public String getCompany() {
                    return company;
                }

                public void setCompany(String company) {
                    this.company = company;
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

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }

            /**
             * Two independent int counters that start at 0. Nothing relates them to each other or
             * to the row's good_amount and bad_amount.
             */
            public static class ScoreBean {
                private int bad;
                private int good;

                public int getBad() {
                    return bad;
                }

                public void setBad(int bad) {
                    this.bad = bad;
                }

                public int getGood() {
                    return good;
                }

                public void setGood(int good) {
                    this.good = good;
                }
            }

            /**
             * Holds two Strings for one image, src and url, with no logic choosing or deriving
             * either; both are null until set.
             */
            public static class ImagesBean {

                private String src;
                private String url;

                public String getSrc() {
                    return src;
                }

                public void setSrc(String src) {
                    this.src = src;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * int id plus a String name. The class is separate from the ClassifysBean in
             * CreateActivityBean even though the fields match, so lists of one cannot be assigned
             * to fields typed with the other.
             */
            public static class ClassifysBean {

                /**
                 * Defaults to 0, the same value an unset id and a real id of 0 both produce.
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
        }
    }
}
