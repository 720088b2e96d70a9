package com.obtetix.mindcherish.bean.bean2.create;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Response holder whose only own state is the data field. The getter returns null until setData is
 * called, so callers must check it before reading rows.
 */
public class CreateAnswerRefuseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page of rows plus a count. Nothing here checks that total equals rows.size(), so the two may
     * differ.
     */
    public static class DataBean {

        private int total;
        private String sql;
        /**
         * Stays null until set. An empty list and a missing list are different states, and readers
         * must handle both.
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
         * Returns the stored list itself, not a copy, so changes made through it are seen by every
         * holder of this DataBean.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One row. Numeric-looking values such as fee, addition_amount and the is_ flags are kept
         * as String, so any arithmetic or comparison must parse them first and handle null or
         * non-numeric text.
         */
        public static class RowsBean {

            private String id;
            private String pid;
            private String status;
            private String is_public;
            private String answer_id;
            private String is_hide;
            private String flag;
            private String addition_amount;
            /**
             * The int counters default to 0 when never set, so a missing value cannot be told
             * apart from a real zero.
             */
            private int visiter_amount;
            private int access_amount;
            private int comment_amount;
            private int good_amount;
            private int bad_amount;
            private int favorite_amount;
            private int award_amount;
            private String answer_date;
            private String is_refuse;
            private String can_ask_again;
            private String is_free;
            private String refuse_reason;
            private String refuse_time;
            /**
             * Held as int here but also declared separately in QuestionerBean and ExpertBean.
             * Nothing in this class keeps the three in step.
             */
            private int allow_trial;
            private String archive_id;
            private String title;
            private String arctype;
            private String fee;
            private String get_fee;
            private String date;
            private String need_pay;
            private String my_score;
            private String remind_time;
            /**
             * The nested beans stay null until set, so chained calls such as
             * getExpert().getNickname() need a null check on the first step.
             */
            private QuestionerBean questioner;
            private AnswerBean answer;
            private ExpertBean expert;
            /**
             * Nothing here ties ScoreBean.good and bad to good_amount and bad_amount. Each pair is
             * set and read on its own.
             */
            private ScoreBean score;
            private String role;
            /**
             * Both lists are stored and returned by reference, without copying, and stay null when
             * never set.
             */
            private List<ImagesBean> images;
            private List<ClassifysBean> classifys;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getIs_public() {
                return is_public;
            }

            public void setIs_public(String is_public) {
                this.is_public = is_public;
            }

            public String getAnswer_id() {
                return answer_id;
            }

            public void setAnswer_id(String answer_id) {
                this.answer_id = answer_id;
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

            public String getAddition_amount() {
                return addition_amount;
            }

            public void setAddition_amount(String addition_amount) {
                this.addition_amount = addition_amount;
            }

            public int getVisiter_amount() {
                return visiter_amount;
            }

            public void setVisiter_amount(int visiter_amount) {
                this.visiter_amount = visiter_amount;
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

            public int getFavorite_amount() {
                return favorite_amount;
            }

            public void setFavorite_amount(int favorite_amount) {
                this.favorite_amount = favorite_amount;
            }

            public int getAward_amount() {
                return award_amount;
            }

            public void setAward_amount(int award_amount) {
                this.award_amount = award_amount;
            }

            public String getAnswer_date() {
                return answer_date;
            }

            public void setAnswer_date(String answer_date) {
                this.answer_date = answer_date;
            }

            public String getIs_refuse() {
                return is_refuse;
            }

            public void setIs_refuse(String is_refuse) {
                this.is_refuse = is_refuse;
            }

            public String getCan_ask_again() {
                return can_ask_again;
            }

            public void setCan_ask_again(String can_ask_again) {
                this.can_ask_again = can_ask_again;
            }

            public String getIs_free() {
                return is_free;
            }

            public void setIs_free(String is_free) {
                this.is_free = is_free;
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

            public int getAllow_trial() {
                return allow_trial;
            }

            public void setAllow_trial(int allow_trial) {
                this.allow_trial = allow_trial;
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

            public String getArctype() {
                return arctype;
            }

            public void setArctype(String arctype) {
                this.arctype = arctype;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getGet_fee() {
                return get_fee;
            }

            public void setGet_fee(String get_fee) {
                this.get_fee = get_fee;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getNeed_pay() {
                return need_pay;
            }

            public void setNeed_pay(String need_pay) {
                this.need_pay = need_pay;
            }

            public String getMy_score() {
                return my_score;
            }

            public void setMy_score(String my_score) {
                this.my_score = my_score;
            }

            public String getRemind_time() {
                return remind_time;
            }

            public void setRemind_time(String remind_time) {
                this.remind_time = remind_time;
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

            public ExpertBean getExpert() {
                return expert;
            }

            public void setExpert(ExpertBean expert) {
                this.expert = expert;
            }

            public ScoreBean getScore() {
                return score;
            }

            public void setScore(ScoreBean score) {
                this.score = score;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            /**
             * Returns the stored list itself, so changes made through it are shared with this row.
             */
            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            /**
             * Returns the stored list itself, so changes made through it are shared with this row.
             */
            public List<ClassifysBean> getClassifys() {
                return classifys;
            }

            public void setClassifys(List<ClassifysBean> classifys) {
                this.classifys = classifys;
            }

            /**
             * Has exactly the same fields as ExpertBean but is a separate type, so a value of one
             * cannot be passed where the other is expected. A field added to one must be added to
             * the other by hand if the two are to stay matched.
             */
            public static class QuestionerBean {

                private String id;
                private String username;
                private String nickname;
                private String face;
                private String is_expert;
                private int allow_question;
                private int allow_asked;
                private int allow_hided;
                private String accid;
                private String honor_medal;
                private String company;
                private String position;
                private int allow_trial;
                private String is_official;
                private String expert_level_name;
                private String question_fee;
                /**
                 * The only camelCase field in this bean. Its accessors follow that spelling while
                 * the rest keep underscores, so renaming either style changes the accessor names
                 * callers use.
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

                public String getIs_expert() {
                    return is_expert;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public int getAllow_question() {
                    return allow_question;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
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

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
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

                public int getAllow_trial() {
                    return allow_trial;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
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
             * Declares no fields or accessors, so an instance carries no data and code can only
             * test it for null.
             */
            public static class AnswerBean {
            }

            /**
             * Mirrors QuestionerBean field for field. Keep the two in step when either changes.
             */
            public static class ExpertBean {

                private String id;
                private String username;
                private String nickname;
                private String face;
                private String is_expert;
                private int allow_question;
                private int allow_asked;
                private int allow_hided;
                private String accid;
                private String honor_medal;
                private String company;
                private String position;
                private int allow_trial;
                private String is_official;
                private String expert_level_name;
                private String question_fee;
                /**
                 * The only camelCase field in this bean. Its accessors follow that spelling,
                 * unlike the underscore names around it.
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

                public String getIs_expert() {
                    return is_expert;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public int getAllow_question() {
                    return allow_question;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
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

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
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

                public int getAllow_trial() {
                    return allow_trial;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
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
             * Two plain counters that default to 0 and have no bounds or sign check, so negative
             * values are stored as given.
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
             * Both src and url are plain strings with no format check, and either may be null.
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
             * The id here is an int, while the row, questioner and expert ids are Strings.
             * Comparing them across types needs an explicit conversion.
             */
            public static class ClassifysBean {

                /**
                 * Defaults to 0 when never set, so a missing id reads the same as an id of 0.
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
