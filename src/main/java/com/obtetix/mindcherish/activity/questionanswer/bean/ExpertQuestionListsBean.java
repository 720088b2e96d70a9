/*
 * Holds one expert-question list response: an envelope of code, msg, md5 and sid wraps a DataBean,
 * which carries a total count and a list of RowsBean entries. Each RowsBean gathers one question's
 * details and nests small holders for the expert, the answer, the questioner, the circle, the
 * score and the classifications. It also reuses two nested types from QuestionRecommendListsBean.
 * Every class here is a plain mutable holder: getters return the stored reference and setters
 * replace it, with no validation, copying or required call order. Unset object and list fields
 * stay null and numeric fields stay zero, so readers must check before dereferencing.
 */
package com.obtetix.mindcherish.activity.questionanswer.bean;

import com.obtetix.mindcherish.bean.entity.ImageCircleEntity;
import com.obtetix.mindcherish.ui.qa.tab.recommend.QuestionRecommendListsBean;

import java.util.List;

/**
 * Description: 专家问题列表实体类
 */
public class ExpertQuestionListsBean {

    /**
     * Defaults to 0 when never set, so a zero code alone cannot tell a missing value from a real
     * one.
     */
    private int code;
    /**
     * msg, md5 and sid are stored exactly as given and stay null until set; nothing in this class
     * checks or computes any of them, md5 included.
     */
    private String msg;
    private String md5;
    private String sid;
    /**
     * Null until setData is called, so a chain like getData().getRows() needs a null check at each
     * step.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMd5() {
        return md5;
    }

    public String getSid() {
        return sid;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Assigns directly with no range check; any int, negative ones included, is accepted.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Keeps the passed reference itself, so later changes made through that DataBean are visible
     * through this bean.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of results, a count and a row list held side by side with no link enforced between
     * them.
     */
    public static class DataBean {

        /**
         * Independent of rows: nothing here checks that rows.size() equals total, and it reads 0
         * when absent.
         */
        private int total;
        /**
         * Null until set; a missing list and an empty list are different states that readers must
         * handle separately.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        /**
         * Returns the live list, not a copy, so adding or removing through it changes this bean's
         * contents.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Keeps the caller's list instance; passing null puts the rows back into the unset state.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One question entry; its scalar fields mix String and int flags, and each nested object
         * stays null when not set.
         */
        public static class RowsBean {

            /**
             * Kept as text, so a check for a particular state needs String.equals rather than a
             * numeric comparison.
             */
            private String status;
            private String answer_date;
            private String date;
            /**
             * is_refuse, refuse_reason and refuse_time are three separate Strings; nothing keeps
             * them consistent with one another.
             */
            private String is_refuse;
            private String refuse_reason;
            private String refuse_time;
            private String title;
            /**
             * Null until set; code that reads fields of getExpert() must check it first, as with
             * every nested bean in this row.
             */
            private ExpertBean expert;
            /**
             * An int flag, while is_public and is_hide are Strings, so each must be compared using
             * its own type.
             */
            private int need_pay;
            private String role;
            private AnswerBean answer;
            private String answer_id;
            private String archive_id;
            private int get_fee;
            /**
             * Uses QuestionerBean, which has the same fields as ExpertBean except that it lacks
             * allow_asked.
             */
            private QuestionerBean questioner;
            /**
             * visiter_amount, bad_amount, good_amount, favorite_amount and comment_amount all
             * default to 0 when absent.
             */
            private int visiter_amount;
            private int bad_amount;
            private String sign_text;
            private String flag;
            /**
             * Stored as text while ScoreBean holds int counts; converting it to a number is left
             * to callers, who must handle null and non-numeric text.
             */
            private String my_score;
            private String is_public;
            private int is_free;
            private int good_amount;
            /**
             * A float, unlike the int fee in WalletPayBean's detail data; binary float cannot hold
             * every decimal exactly, so a value such as 0.1 is stored only approximately.
             */
            private float fee;
            private String remind_time;
            private String arctype;
            /**
             * Typed with a class nested in QuestionRecommendListsBean, so reshaping or renaming
             * TimeQuestionInfo there also changes this class.
             */
            private QuestionRecommendListsBean.DataBean.Rows.Content.TimeQuestionInfo time_question_info;
            /**
             * A String, unlike the int count fields around it, so arithmetic on it needs parsing
             * and null handling.
             */
            private String addition_amount;
            /**
             * An int flag defaulting to 0, so an unset value reads the same as an explicit 0.
             */
            private int can_ask_again;
            private int favorite_amount;
            /**
             * Null when no circle was set, so getCircle().getName() needs a guard.
             */
            private CircleBean circle;
            private String id;
            private int comment_amount;
            /**
             * The good and bad counters inside ScoreBean are separate from good_amount and
             * bad_amount on this row; nothing keeps the two pairs in step.
             */
            private ScoreBean score;
            private String pid;
            private String is_hide;
            /**
             * The element type comes from the entity package; like the other lists here, it is
             * null when unset and shared by reference.
             */
            private List<ImageCircleEntity> images;
            /**
             * The element type is QuestionRecommendListsBean's PositiveItems, which ties this list
             * to that class's shape.
             */
            private List<QuestionRecommendListsBean.DataBean.Rows.Content.PositiveItems> positive_items;
            private List<ClassifysBean> classifys;
            /**
             * Holds plain strings; no structure is imposed on the entries.
             */
            private List<String> childs_question;

            public String getStatus() {
                return status;
            }

            public String getAnswer_date() {
                return answer_date;
            }

            public String getDate() {
                return date;
            }

            public String getIs_refuse() {
                return is_refuse;
            }

            public String getRefuse_reason() {
                return refuse_reason;
            }

            public String getRefuse_time() {
                return refuse_time;
            }

            public String getTitle() {
                return title;
            }

            public ExpertBean getExpert() {
                return expert;
            }

            public int getNeed_pay() {
                return need_pay;
            }

            public String getRole() {
                return role;
            }

            public AnswerBean getAnswer() {
                return answer;
            }

            public String getAnswer_id() {
                return answer_id;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public int getGet_fee() {
                return get_fee;
            }

            public QuestionerBean getQuestioner() {
                return questioner;
            }

            public int getVisiter_amount() {
                return visiter_amount;
            }

            public int getBad_amount() {
                return bad_amount;
            }

            public String getSign_text() {
                return sign_text;
            }

            public String getFlag() {
                return flag;
            }

            public String getMy_score() {
                return my_score;
            }

            public String getIs_public() {
                return is_public;
            }

            public int getIs_free() {
                return is_free;
            }

            public int getGood_amount() {
                return good_amount;
            }

            /**
             * Returns 0.0f when never set, which a reader cannot tell apart from an explicit zero
             * fee.
             */
            public float getFee() {
                return fee;
            }

            public String getRemind_time() {
                return remind_time;
            }

            public String getArctype() {
                return arctype;
            }

            public QuestionRecommendListsBean.DataBean.Rows.Content.TimeQuestionInfo getTime_question_info() {
                return time_question_info;
            }

            public String getAddition_amount() {
                return addition_amount;
            }

            public int getCan_ask_again() {
                return can_ask_again;
            }

            public int getFavorite_amount() {
                return favorite_amount;
            }

            public CircleBean getCircle() {
                return circle;
            }

            public String getId() {
                return id;
            }

            public int getComment_amount() {
                return comment_amount;
            }

            public ScoreBean getScore() {
                return score;
            }

            public String getPid() {
                return pid;
            }

            public String getIs_hide() {
                return is_hide;
            }

            public List<ImageCircleEntity> getImages() {
                return images;
            }

            public List<QuestionRecommendListsBean.DataBean.Rows.Content.PositiveItems> getPositive_items() {
                return positive_items;
            }

            public List<ClassifysBean> getClassifys() {
                return classifys;
            }

            public List<String> getChilds_question() {
                return childs_question;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setAnswer_date(String answer_date) {
                this.answer_date = answer_date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setIs_refuse(String is_refuse) {
                this.is_refuse = is_refuse;
            }

            public void setRefuse_reason(String refuse_reason) {
                this.refuse_reason = refuse_reason;
            }

            public void setRefuse_time(String refuse_time) {
                this.refuse_time = refuse_time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setExpert(ExpertBean expert) {
                this.expert = expert;
            }

            public void setNeed_pay(int need_pay) {
                this.need_pay = need_pay;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public void setAnswer(AnswerBean answer) {
                this.answer = answer;
            }

            public void setAnswer_id(String answer_id) {
                this.answer_id = answer_id;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public void setGet_fee(int get_fee) {
                this.get_fee = get_fee;
            }

            public void setQuestioner(QuestionerBean questioner) {
                this.questioner = questioner;
            }

            public void setVisiter_amount(int visiter_amount) {
                this.visiter_amount = visiter_amount;
            }

            public void setBad_amount(int bad_amount) {
                this.bad_amount = bad_amount;
            }

            public void setSign_text(String sign_text) {
                this.sign_text = sign_text;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setMy_score(String my_score) {
                this.my_score = my_score;
            }

            public void setIs_public(String is_public) {
                this.is_public = is_public;
            }

            public void setIs_free(int is_free) {
                this.is_free = is_free;
            }

            public void setGood_amount(int good_amount) {
                this.good_amount = good_amount;
            }

            public void setFee(float fee) {
                this.fee = fee;
            }

            public void setRemind_time(String remind_time) {
                this.remind_time = remind_time;
            }

            public void setArctype(String arctype) {
                this.arctype = arctype;
            }

            public void setTime_question_info(QuestionRecommendListsBean.DataBean.Rows.Content.TimeQuestionInfo time_question_info) {
                this.time_question_info = time_question_info;
            }

            public void setAddition_amount(String addition_amount) {
                this.addition_amount = addition_amount;
            }

            public void setCan_ask_again(int can_ask_again) {
                this.can_ask_again = can_ask_again;
            }

            public void setFavorite_amount(int favorite_amount) {
                this.favorite_amount = favorite_amount;
            }

            public void setCircle(CircleBean circle) {
                this.circle = circle;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setComment_amount(int comment_amount) {
                this.comment_amount = comment_amount;
            }

            public void setScore(ScoreBean score) {
                this.score = score;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setIs_hide(String is_hide) {
                this.is_hide = is_hide;
            }

            /**
             * Stores the given list without a defensive copy, so the caller and this bean share
             * one instance.
             */
            public void setImages(List<ImageCircleEntity> images) {
                this.images = images;
            }

            public void setPositive_items(List<QuestionRecommendListsBean.DataBean.Rows.Content.PositiveItems> positive_items) {
                this.positive_items = positive_items;
            }

            public void setClassifys(List<ClassifysBean> classifys) {
                this.classifys = classifys;
            }

            public void setChilds_question(List<String> childs_question) {
                this.childs_question = childs_question;
            }

            /**
             * Profile of the expert on a row; its fields match QuestionerBean plus allow_asked, so
             * a change meant for both classes must be made twice.
             */
            public static class ExpertBean {

                /**
                 * The only camelCase field among snake_case ones; wherever fields are bound by
                 * name, its spelling must stay as it is.
                 */
                private int hasAttention;
                private String accid;
                private String username;
                private String nickname;
                private String face;
                private String position;
                private String company;
                private String honor_medal;
                private String expert_level_name;
                /**
                 * is_expert and is_official are String flags, while hasAttention and allow_asked
                 * are ints.
                 */
                private String is_expert;
                private String id;
                /**
                 * A float like RowsBean.fee, defaulting to 0.0f when absent.
                 */
                private float question_fee;
                private String is_official;

                /**
                 * Present only on ExpertBean, so code that treats experts and questioners alike
                 * cannot read it from a questioner.
                 */
                private int allow_asked;

                public int getHasAttention() {
                    return hasAttention;
                }

                public String getAccid() {
                    return accid;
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

                public String getPosition() {
                    return position;
                }

                public String getCompany() {
                    return company;
                }

                public String getHonor_medal() {
                    return honor_medal;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public String getIs_expert() {
                    return is_expert;
                }

                public String getId() {
                    return id;
                }

                public float getQuestion_fee() {
                    return question_fee;
                }

                public String getIs_official() {
                    return is_official;
                }

                public int getAllow_asked() {
                    return allow_asked;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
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

                public void setPosition(String position) {
                    this.position = position;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setQuestion_fee(float question_fee) {
                    this.question_fee = question_fee;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public void setAllow_asked(int allow_asked) {
                    this.allow_asked = allow_asked;
                }
            }

            /**
             * Metadata about the answer: a date, flags and a length, with no field for answer
             * text.
             */
            public static class AnswerBean {

                private String date;
                private String content_flag;
                private String is_voice;
                /**
                 * Separate from RowsBean.is_hide; the two flags are stored independently and
                 * nothing syncs them.
                 */
                private String is_hide;
                /**
                 * A String, so any numeric use requires parsing and null handling.
                 */
                private String length;

                public String getDate() {
                    return date;
                }

                public String getContent_flag() {
                    return content_flag;
                }

                public String getIs_voice() {
                    return is_voice;
                }

                public String getIs_hide() {
                    return is_hide;
                }

                public String getLength() {
                    return length;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setContent_flag(String content_flag) {
                    this.content_flag = content_flag;
                }

                public void setIs_voice(String is_voice) {
                    this.is_voice = is_voice;
                }

                public void setIs_hide(String is_hide) {
                    this.is_hide = is_hide;
                }

                public void setLength(String length) {
                    this.length = length;
                }
            }

            /**
             * Same field set as ExpertBean minus allow_asked; the two classes share no superclass,
             * so their getters and setters are separate code.
             */
            public static class QuestionerBean {

                private int hasAttention;
                private String accid;
                private String username;
                private String nickname;
                private String face;
                private String position;
                private String company;
                private String honor_medal;
                private String expert_level_name;
                private String is_expert;
                private String id;
                private float question_fee;
                private String is_official;

                public int getHasAttention() {
                    return hasAttention;
                }

                public String getAccid() {
                    return accid;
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

                public String getPosition() {
                    return position;
                }

                public String getCompany() {
                    return company;
                }

                public String getHonor_medal() {
                    return honor_medal;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public String getIs_expert() {
                    return is_expert;
                }

                public String getId() {
                    return id;
                }

                public float getQuestion_fee() {
                    return question_fee;
                }

                public String getIs_official() {
                    return is_official;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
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

                public void setPosition(String position) {
                    this.position = position;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setQuestion_fee(float question_fee) {
                    this.question_fee = question_fee;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }
            }

            /**
             * An id and name pair with the same shape as ClassifysBean, but a distinct type, so
             * one cannot be passed where the other is expected.
             */
            public static class CircleBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Two int counters, each 0 until set.
             */
            public static class ScoreBean {

                private int bad;
                private int good;

                public int getBad() {
                    return bad;
                }

                public int getGood() {
                    return good;
                }

                public void setBad(int bad) {
                    this.bad = bad;
                }

                public void setGood(int good) {
                    this.good = good;
                }
            }

            /**
             * Element type of the classifys list, holding an id and a name as Strings.
             */
            public static class ClassifysBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
