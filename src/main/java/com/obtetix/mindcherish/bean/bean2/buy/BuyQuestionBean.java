/*
 * Holds a nested tree of mutable value objects with no logic of its own. The top-level bean
 * carries one DataBean, which holds a total count and a list of RowsBean records. Each row links
 * to one QuestionInfoBean and one VisiterInfoBean, and QuestionInfoBean owns score, questioner,
 * expert, circle, answer, image and classifys sub-objects. Callers reach data by walking down the
 * links, for example getData().getRows().get(0).getQuestion_info().getExpert(), and any link on
 * that path may be null, so each step needs a check. There is no required call order and no state
 * shared between instances: int fields start at 0, and every other field starts at null until its
 * setter runs.
 */
package com.obtetix.mindcherish.bean.bean2.buy;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Adds a single DataBean payload on top of whatever BaseBean declares. Nothing here creates that
 * payload, so a freshly constructed instance returns null from getData until setData is called.
 */
public class BuyQuestionBean extends BaseBean {

    /**
     * Held by reference, so the DataBean passed to setData is shared with the caller. Later edits
     * made through either reference show up through the other.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, not a copy. A null result means either no payload was
     * ever set or null was set on purpose; the two cases cannot be told apart here.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null without complaint and replaces any earlier payload outright. Rows from a
     * previous DataBean are dropped with it, never merged.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs a count with a list of rows, and the two are set independently. total is not derived
     * from rows and need not equal rows.size(): after setTotal(25) and setRows with 10 entries,
     * both values stand as given. Code that shows a count and code that iterates must not assume
     * they agree.
     */
    public static class DataBean {

        /**
         * Primitive, so an unset total reads as 0 and cannot be told apart from an explicit zero.
         */
        private int total;
        /**
         * May be null as well as empty, so check for null before iterating. Nothing filters what
         * setRows receives, so the list may also hold null entries or the same RowsBean more than
         * once.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Hands out the live list, so adding or removing entries through the returned reference
         * changes this DataBean directly.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Stores the caller's list as is, without a defensive copy. Any later change the caller
         * makes to that list is seen here as well.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One entry of rows: a few String identifiers plus two nested objects. question_id here
         * and question_info.id are separate fields, and no code keeps them equal, so a caller must
         * check whichever one it actually keys on.
         */
        public static class RowsBean {

            /**
             * Every scalar field in this record is a String, including fee and date, so no number
             * or date parsing happens here. A caller that needs a number must parse fee itself and
             * cope with bad input: Double.parseDouble(null) throws NullPointerException, and text
             * such as "abc" throws NumberFormatException.
             */
            private String question_id;
            private String date;
            private String user_id;
            private String charge_id;
            /**
             * id, question_id, user_id and charge_id are four independent Strings; none is
             * computed from another.
             */
            private String id;
            private String fee;
            /**
             * Nested question detail, null until set. While it is null, a chain such as
             * getQuestion_info().getTitle() throws NullPointerException, so guard it first.
             */
            private QuestionInfoBean question_info;
            /**
             * Separate from question_info.questioner and question_info.expert, which use other
             * types. Profile values must be read from whichever of these objects the caller means,
             * since nothing copies between them.
             */
            private VisiterInfoBean visiter_info;

            public String getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(String question_id) {
                this.question_id = question_id;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getCharge_id() {
                return charge_id;
            }

            public void setCharge_id(String charge_id) {
                this.charge_id = charge_id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public QuestionInfoBean getQuestion_info() {
                return question_info;
            }

            public void setQuestion_info(QuestionInfoBean question_info) {
                this.question_info = question_info;
            }

            public VisiterInfoBean getVisiter_info() {
                return visiter_info;
            }

            public void setVisiter_info(VisiterInfoBean visiter_info) {
                this.visiter_info = visiter_info;
            }

            /**
             * The largest record, made of String attributes, int counters and six nested types.
             * Flag-like fields are split by type: is_hide, is_public, is_free and is_refuse are
             * Strings, while need_pay, allow_trial and can_ask_again are ints. Compare the String
             * ones with equals, putting the literal first so a null field yields false instead of
             * throwing, and compare the int ones with ==.
             */
            public static class QuestionInfoBean {

                /**
                 * id, date and fee at this level are distinct from the RowsBean fields of the same
                 * names. Both levels can carry values, and nothing copies one into the other.
                 */
                private String id;
                private String arctype;
                private String pid;
                private String role;
                private String title;
                private String date;
                private String fee;
                private String status;
                /**
                 * my_score is a plain String and has no link in code to the ScoreBean held in
                 * score; neither is derived from the other.
                 */
                private String my_score;
                private String is_hide;
                private String flag;
                /**
                 * The seven int counters from visiter_amount through award_amount each read 0 when
                 * never set. None of them are summed or checked against one another here. A caller
                 * adding them in int arithmetic wraps around past 2147483647, so widening to long
                 * first keeps a large total correct.
                 */
                private int visiter_amount;
                private int favorite_amount;
                private int comment_amount;
                private int access_amount;
                private int good_amount;
                private int bad_amount;
                private int award_amount;
                private int need_pay;
                /**
                 * ScoreBean has its own good and bad ints, separate from good_amount and
                 * bad_amount above. The code links none of these four values.
                 */
                private ScoreBean score;
                /**
                 * questioner and expert use two different classes whose fields are identical in
                 * name and type. Because the classes are unrelated, one cannot be assigned to the
                 * other. Code that treats both alike must copy field by field or handle each type
                 * separately.
                 */
                private QuestionerBean questioner;
                private ExpertBean expert;
                private CircleBean circle;
                /**
                 * Independent of the allow_trial fields inside QuestionerBean and ExpertBean. Each
                 * of the three holds its own int, defaulting to 0.
                 */
                private int allow_trial;
                /**
                 * Same list rules as rows: it may be null or empty, it is returned live, and
                 * setImages stores it without a copy.
                 */
                private List<ImageBean> images;
                private List<ClassifysBean> classifys;
                /**
                 * get_fee sits beside fee as a second String; no code derives one from the other.
                 */
                private String get_fee;
                /**
                 * answer_id and the answer object are set separately. answer can be null while
                 * answer_id holds text, and the reverse can also happen.
                 */
                private String answer_id;
                private String is_public;
                private String is_free;
                private AnswerBean answer;
                private String is_refuse;
                /**
                 * remind_time and refuse_time are Strings, so comparing or ordering them as times
                 * requires the caller to parse them first.
                 */
                private String remind_time;
                private String refuse_reason;
                private String refuse_time;
                /**
                 * Primitive, so a record that never received this value reads 0.
                 */
                private int can_ask_again;
                private String answer_date;
                private String archive_id;
                /**
                 * Unlike the int counters above, addition_amount is a String, so it needs parsing
                 * before any arithmetic and may be null.
                 */
                private String addition_amount;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getArctype() {
                    return arctype;
                }

                public void setArctype(String arctype) {
                    this.arctype = arctype;
                }

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getRole() {
                    return role;
                }

                public void setRole(String role) {
                    this.role = role;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getFee() {
                    return fee;
                }

                public void setFee(String fee) {
                    this.fee = fee;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getMy_score() {
                    return my_score;
                }

                public void setMy_score(String my_score) {
                    this.my_score = my_score;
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

                public int getVisiter_amount() {
                    return visiter_amount;
                }

                public void setVisiter_amount(int visiter_amount) {
                    this.visiter_amount = visiter_amount;
                }

                public int getFavorite_amount() {
                    return favorite_amount;
                }

                public void setFavorite_amount(int favorite_amount) {
                    this.favorite_amount = favorite_amount;
                }

                public int getComment_amount() {
                    return comment_amount;
                }

                public void setComment_amount(int comment_amount) {
                    this.comment_amount = comment_amount;
                }

                public int getAccess_amount() {
                    return access_amount;
                }

                public void setAccess_amount(int access_amount) {
                    this.access_amount = access_amount;
                }

                public int getGood_amount() {
                    return good_amount;
                }

                public void setGood_amount(int good_amount) {
                    this.good_amount = good_amount;
                }

                public int getBad_amount() {
                    return bad_amount;
                }

                public void setBad_amount(int bad_amount) {
                    this.bad_amount = bad_amount;
                }

                public int getAward_amount() {
                    return award_amount;
                }

                public void setAward_amount(int award_amount) {
                    this.award_amount = award_amount;
                }

                public int getNeed_pay() {
                    return need_pay;
                }

                public void setNeed_pay(int need_pay) {
                    this.need_pay = need_pay;
                }

                /**
                 * Returns null when no score was set; getScore().getGood() then throws instead of
                 * yielding 0.
                 */
                public ScoreBean getScore() {
                    return score;
                }

                public void setScore(ScoreBean score) {
                    this.score = score;
                }

                /**
                 * Returns the stored QuestionerBean by reference, so changes through it alter this
                 * record too.
                 */
                public QuestionerBean getQuestioner() {
                    return questioner;
                }

                public void setQuestioner(QuestionerBean questioner) {
                    this.questioner = questioner;
                }

                public ExpertBean getExpert() {
                    return expert;
                }

                public void setExpert(ExpertBean expert) {
                    this.expert = expert;
                }

                public CircleBean getCircle() {
                    return circle;
                }

                public void setCircle(CircleBean circle) {
                    this.circle = circle;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                /**
                 * Returns the live list, so changing it changes this QuestionInfoBean's images.
                 */
                public List<ImageBean> getImages() {
                    return images;
                }

                public void setImages(List<ImageBean> images) {
                    this.images = images;
                }

                /**
                 * Returns the live list, or null if none was set; callers should check before
                 * calling size() or iterating.
                 */
                public List<ClassifysBean> getClassifys() {
                    return classifys;
                }

                public void setClassifys(List<ClassifysBean> classifys) {
                    this.classifys = classifys;
                }

                public String getGet_fee() {
                    return get_fee;
                }

                public void setGet_fee(String get_fee) {
                    this.get_fee = get_fee;
                }

                public String getAnswer_id() {
                    return answer_id;
                }

                public void setAnswer_id(String answer_id) {
                    this.answer_id = answer_id;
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

                /**
                 * May return null independently of getAnswer_id, so check it directly rather than
                 * inferring presence from answer_id.
                 */
                public AnswerBean getAnswer() {
                    return answer;
                }

                public void setAnswer(AnswerBean answer) {
                    this.answer = answer;
                }

                public String getIs_refuse() {
                    return is_refuse;
                }

                public void setIs_refuse(String is_refuse) {
                    this.is_refuse = is_refuse;
                }

                public String getRemind_time() {
                    return remind_time;
                }

                public void setRemind_time(String remind_time) {
                    this.remind_time = remind_time;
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

                public int getCan_ask_again() {
                    return can_ask_again;
                }

                public void setCan_ask_again(int can_ask_again) {
                    this.can_ask_again = can_ask_again;
                }

                public String getAnswer_date() {
                    return answer_date;
                }

                public void setAnswer_date(String answer_date) {
                    this.answer_date = answer_date;
                }

                public String getArchive_id() {
                    return archive_id;
                }

                public void setArchive_id(String archive_id) {
                    this.archive_id = archive_id;
                }

                public String getAddition_amount() {
                    return addition_amount;
                }

                public void setAddition_amount(String addition_amount) {
                    this.addition_amount = addition_amount;
                }

                /**
                 * Two plain int tallies. Both default to 0, so an absent score and a score of zero
                 * look the same through these getters.
                 */
                public static class ScoreBean {

                    private int good;
                    private int bad;

                    public int getGood() {
                        return good;
                    }

                    public void setGood(int good) {
                        this.good = good;
                    }

                    public int getBad() {
                        return bad;
                    }

                    public void setBad(int bad) {
                        this.bad = bad;
                    }
                }

                /**
                 * Seventeen fields mixing Strings and ints: hasAttention and the four allow_
                 * fields are ints, and the rest are Strings, including question_fee. The field set
                 * matches ExpertBean exactly, but the classes are unrelated types, so changing one
                 * does not change the other.
                 */
                public static class QuestionerBean {

                    private String id;
                    private String nickname;
                    private String username;
                    private String face;
                    /**
                     * hasAttention is an int, so an unset value reads 0.
                     */
                    private int hasAttention;
                    private String is_expert;
                    private int allow_trial;
                    private String expert_level_name;
                    private String is_official;
                    private String honor_medal;
                    private String company;
                    private String position;
                    private int allow_question;
                    /**
                     * question_fee is stored as a String, so any arithmetic on it needs parsing
                     * and a null check first.
                     */
                    private String question_fee;
                    private int allow_hided;
                    private String accid;
                    private int allow_asked;


                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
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

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public int getAllow_trial() {
                        return allow_trial;
                    }

                    public void setAllow_trial(int allow_trial) {
                        this.allow_trial = allow_trial;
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

                    public int getAllow_question() {
                        return allow_question;
                    }

                    public void setAllow_question(int allow_question) {
                        this.allow_question = allow_question;
                    }

                    public String getQuestion_fee() {
                        return question_fee;
                    }

                    public void setQuestion_fee(String question_fee) {
                        this.question_fee = question_fee;
                    }

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public String getAccid() {
                        return accid;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }


                }

                /**
                 * Same seventeen fields and types as QuestionerBean, kept as a separate class. A
                 * field added to one must be added to the other by hand if both are meant to stay
                 * alike.
                 */
                public static class ExpertBean {

                    private String id;
                    private String nickname;
                    private String username;
                    private String face;
                    private int hasAttention;
                    private String is_expert;
                    private int allow_trial;
                    private String expert_level_name;
                    private String is_official;
                    private String honor_medal;
                    private String company;
                    private String position;
                    private int allow_question;
                    private String question_fee;
                    private int allow_hided;
                    private String accid;
                    private int allow_asked;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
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

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public int getAllow_trial() {
                        return allow_trial;
                    }

                    public void setAllow_trial(int allow_trial) {
                        this.allow_trial = allow_trial;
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

                    public int getAllow_question() {
                        return allow_question;
                    }

                    public void setAllow_question(int allow_question) {
                        this.allow_question = allow_question;
                    }

                    public String getQuestion_fee() {
                        return question_fee;
                    }

                    public void setQuestion_fee(String question_fee) {
                        this.question_fee = question_fee;
                    }

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public String getAccid() {
                        return accid;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }
                }

                /**
                 * id and name are both Strings, and either may be null.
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
                 * src and url are two independent Strings. Nothing here falls back from one to the
                 * other, so a caller choosing between them must handle each being null.
                 */
                public static class ImageBean{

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
                 * id here is an int, whereas CircleBean and most other ids are Strings. Matching
                 * across types needs a conversion, for example String.valueOf(3) yields "3" for
                 * comparison with a String id.
                 */
                public static class ClassifysBean {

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
                 * Every field is a String, length included, so numeric use requires parsing. date
                 * here is separate from QuestionInfoBean's answer_date and date fields, and
                 * nothing keeps them equal.
                 */
                public static class AnswerBean{

                    private String is_hide;
                    private String is_voice;
                    private String length;
                    private String date;
                    private String content_flag;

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

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public String getContent_flag() {
                        return content_flag;
                    }

                    public void setContent_flag(String content_flag) {
                        this.content_flag = content_flag;
                    }
                }

            }

            /**
             * Thirty-four fields. All seventeen fields of QuestionerBean appear here with the same
             * types, yet this class neither extends nor shares a supertype with it, so values
             * cannot be passed between the two without copying. The int fields are the four allow_
             * values, free_expire_time, hasAttention and hasAttentionMe; every other field is a
             * String.
             */
            public static class VisiterInfoBean {
                private String id;
                private String username;
                private String nickname;
                private String face;
                private String accid;
                private String tel;
                private String company;
                private String position;
                private String honor_medal;
                private String description;
                /**
                 * The four allow_ fields are ints and read 0 when unset, matching the same-named
                 * fields in QuestionerBean and ExpertBean by type.
                 */
                private int allow_question;
                private int allow_trial;
                private int allow_hided;
                private int allow_asked;
                /**
                 * is_identity, is_tester and is_expert are Strings, so compare them with equals
                 * rather than ==.
                 */
                private String is_identity;
                private String is_tester;
                private String is_expert;
                private String regtime;
                private String guidestep;
                private String attentionstep;
                private String area_code;
                private String is_official;
                private String flag;
                private String wx_openid;
                private String wx_unionid;
                private String is_columnist;
                private String ban;
                private String enterprise_id;
                /**
                 * top_expire_time is a String while free_expire_time is an int, so the two cannot
                 * be compared directly; one must be converted first.
                 */
                private String top_expire_time;
                private int free_expire_time;
                private String question_fee;
                private int hasAttention;
                /**
                 * hasAttentionMe is a separate int from hasAttention. Setting one never changes
                 * the other.
                 */
                private int hasAttentionMe;
                private String expert_level_name;

                /**
                 * Declared ahead of the other accessors, but declaration order has no effect; it
                 * reads and writes expert_level_name like any other field.
                 */
                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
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

                public String getFace() {
                    return face;
                }

                public void setFace(String face) {
                    this.face = face;
                }

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public String getTel() {
                    return tel;
                }

                public void setTel(String tel) {
                    this.tel = tel;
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

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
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

                public String getIs_identity() {
                    return is_identity;
                }

                public void setIs_identity(String is_identity) {
                    this.is_identity = is_identity;
                }

                public String getIs_tester() {
                    return is_tester;
                }

                public void setIs_tester(String is_tester) {
                    this.is_tester = is_tester;
                }

                public String getIs_expert() {
                    return is_expert;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public String getRegtime() {
                    return regtime;
                }

                public void setRegtime(String regtime) {
                    this.regtime = regtime;
                }

                public String getGuidestep() {
                    return guidestep;
                }

                public void setGuidestep(String guidestep) {
                    this.guidestep = guidestep;
                }

                public String getAttentionstep() {
                    return attentionstep;
                }

                public void setAttentionstep(String attentionstep) {
                    this.attentionstep = attentionstep;
                }

                public String getArea_code() {
                    return area_code;
                }

                public void setArea_code(String area_code) {
                    this.area_code = area_code;
                }

                public String getIs_official() {
                    return is_official;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public String getWx_openid() {
                    return wx_openid;
                }

                public void setWx_openid(String wx_openid) {
                    this.wx_openid = wx_openid;
                }

                public String getWx_unionid() {
                    return wx_unionid;
                }

                public void setWx_unionid(String wx_unionid) {
                    this.wx_unionid = wx_unionid;
                }

                public String getIs_columnist() {
                    return is_columnist;
                }

                public void setIs_columnist(String is_columnist) {
                    this.is_columnist = is_columnist;
                }

                public String getBan() {
                    return ban;
                }

                public void setBan(String ban) {
                    this.ban = ban;
                }

                public String getEnterprise_id() {
                    return enterprise_id;
                }

                public void setEnterprise_id(String enterprise_id) {
                    this.enterprise_id = enterprise_id;
                }

                public String getTop_expire_time() {
                    return top_expire_time;
                }

                public void setTop_expire_time(String top_expire_time) {
                    this.top_expire_time = top_expire_time;
                }

                /**
                 * Primitive, so an unset value reads 0 and cannot be told apart from an explicit
                 * zero.
                 */
                public int getFree_expire_time() {
                    return free_expire_time;
                }

                public void setFree_expire_time(int free_expire_time) {
                    this.free_expire_time = free_expire_time;
                }

                /**
                 * question_fee is a String here too, matching QuestionerBean and ExpertBean, so it
                 * needs parsing before arithmetic.
                 */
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

                /**
                 * Independent of getHasAttention; each returns its own stored int.
                 */
                public int getHasAttentionMe() {
                    return hasAttentionMe;
                }

                public void setHasAttentionMe(int hasAttentionMe) {
                    this.hasAttentionMe = hasAttentionMe;
                }
            }
        }
    }
}
