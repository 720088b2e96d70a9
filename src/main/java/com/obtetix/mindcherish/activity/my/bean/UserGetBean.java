/*
 * Models a user lookup reply as plain mutable fields: a top-level code, msg, md5 and sid wrap a
 * DataBean holding one user's profile. That profile nests a UserstatBean of counters, a
 * ProfitFeeBean income total and two lists of id/name pairs. Every getter and setter only reads or
 * writes its own field, with no checks or conversion, so unset objects and lists stay null,
 * numbers stay 0, and the string flags are never parsed here.
 */
package com.obtetix.mindcherish.activity.my.bean;

import java.util.List;

public class UserGetBean {

    /**
     * code is a plain int, so a reply that never sets it reads as 0, and nothing in this class
     * ties a code value to whether data is present.
     */
    private int code;
    /**
     * msg is free text kept beside code; nothing here derives one from the other.
     */
    private String msg;
    /**
     * md5 and sid are held as opaque strings; this class neither computes nor checks a hash.
     */
    private String md5;
    /**
     * data stays null until setData is called, so a caller chaining getData().getId() must handle
     * the null case first.
     */
    private DataBean data;
    private String sid;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMd5() {
        return md5;
    }

    public DataBean getData() {
        return data;
    }

    public String getSid() {
        return sid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Replacing data swaps the whole nested profile object; no fields are merged in from the
     * previous DataBean.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * DataBean holds one user's profile. Its flags ban, is_expert, is_identity, is_columnist,
     * is_tester and is_official are Strings, while allow_asked, allow_question, hasAttention and
     * hasAttentionMe are ints. Any test must match the type: string equality for the first group
     * and numeric checks for the second.
     */
    public static class DataBean {

        /**
         * id is a String, so user ids are compared with equals; "07" and "7" are different values
         * here even though they are numerically equal.
         */
        private String id;
        private String username;
        /**
         * question_fee is a float, so money values are rounded to float precision when stored; for
         * example 0.1f is held as roughly 0.100000001.
         */
        private float question_fee;
        private String nickname;
        private String face;
        /**
         * email and tel are held as plain strings with no validation, so empty or malformed values
         * pass through unchanged.
         */
        private String email;
        private String tel;
        private String ban;
        private String is_expert;
        private String is_identity;
        private String company;
        private String position;
        private String honor_medal;
        private String accid;
        /**
         * regtime is kept as text; no date parsing or format check happens in this class.
         */
        private String regtime;
        private int allow_asked;
        /**
         * This fans_amount is separate from UserstatBean.fans_amount; setting one does not change
         * the other, so the two can disagree.
         */
        private String fans_amount;
        /**
         * free_expire_time is an int while top_expire_time is a String, so the two expiry values
         * cannot be compared directly without parsing the string first.
         */
        private int free_expire_time;
        private String top_expire_time;
        private String guidestep;
        /**
         * userstat and profit_fee are nested objects that stay null unless set, so reading a
         * counter through getUserstat() needs a null check first.
         */
        private UserstatBean userstat;
        private String description;
        private String wx_openid;
        private String wx_unionid;
        /**
         * area_code is text, so a leading plus sign or leading zeros stay intact, which an int
         * field would lose.
         */
        private String area_code;
        private ProfitFeeBean profit_fee;
        private int allow_question;
        private String attentionstep;
        private String flag;
        private int hasAttentionMe;
        private String expert_level_name;
        private String is_columnist;
        private String is_tester;
        private String enterprise_id;
        private String is_official;

        /**
         * classifys and expert_classify are lists of two distinct classes with the same id/name
         * shape. The setters store the passed list reference, so later changes to that list are
         * visible through the getters.
         */
        private List<ClassifysBean> classifys;
        /**
         * hasAttention and hasAttentionMe default to 0 when never set, which reads the same as an
         * explicit 0.
         */
        private int hasAttention;
        private List<ExpertClassifyBean> expert_classify;

        public List<ExpertClassifyBean> getExpert_classify() {
            return expert_classify;
        }

        public void setExpert_classify(List<ExpertClassifyBean> expert_classify) {
            this.expert_classify = expert_classify;
        }

        /**
         * Passing null clears the list, while passing an empty list keeps an empty but non-null
         * value.
         */
        public void setClassifys(List<ClassifysBean> classifys) {
            this.classifys = classifys;
        }

        public void setHasAttention(int hasAttention) {
            this.hasAttention = hasAttention;
        }

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public float getQuestion_fee() {
            return question_fee;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFace() {
            return face;
        }

        public String getEmail() {
            return email;
        }

        public String getTel() {
            return tel;
        }

        public String getBan() {
            return ban;
        }

        public String getIs_expert() {
            return is_expert;
        }

        public String getIs_identity() {
            return is_identity;
        }

        public String getCompany() {
            return company;
        }

        public String getPosition() {
            return position;
        }

        public String getHonor_medal() {
            return honor_medal;
        }

        public String getAccid() {
            return accid;
        }

        public String getRegtime() {
            return regtime;
        }

        public int getAllow_asked() {
            return allow_asked;
        }

        public String getFans_amount() {
            return fans_amount;
        }

        public int getFree_expire_time() {
            return free_expire_time;
        }

        public String getTop_expire_time() {
            return top_expire_time;
        }

        public String getGuidestep() {
            return guidestep;
        }

        public UserstatBean getUserstat() {
            return userstat;
        }

        public String getDescription() {
            return description;
        }

        public String getWx_openid() {
            return wx_openid;
        }

        public String getWx_unionid() {
            return wx_unionid;
        }

        public String getArea_code() {
            return area_code;
        }

        public ProfitFeeBean getProfit_fee() {
            return profit_fee;
        }

        public int getAllow_question() {
            return allow_question;
        }

        public String getAttentionstep() {
            return attentionstep;
        }

        public String getFlag() {
            return flag;
        }

        public int getHasAttentionMe() {
            return hasAttentionMe;
        }

        public String getExpert_level_name() {
            return expert_level_name;
        }

        public String getIs_columnist() {
            return is_columnist;
        }

        public String getIs_tester() {
            return is_tester;
        }

        public String getEnterprise_id() {
            return enterprise_id;
        }

        public String getIs_official() {
            return is_official;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Stores the float unchanged; negative values or NaN are accepted because no range check
         * is made.
         */
        public void setQuestion_fee(float question_fee) {
            this.question_fee = question_fee;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setBan(String ban) {
            this.ban = ban;
        }

        public void setIs_expert(String is_expert) {
            this.is_expert = is_expert;
        }

        public void setIs_identity(String is_identity) {
            this.is_identity = is_identity;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setHonor_medal(String honor_medal) {
            this.honor_medal = honor_medal;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public void setRegtime(String regtime) {
            this.regtime = regtime;
        }

        /**
         * Any int is accepted; the class does not restrict these values to 0 and 1.
         */
        public void setAllow_asked(int allow_asked) {
            this.allow_asked = allow_asked;
        }

        public void setFans_amount(String fans_amount) {
            this.fans_amount = fans_amount;
        }

        public void setFree_expire_time(int free_expire_time) {
            this.free_expire_time = free_expire_time;
        }

        public void setTop_expire_time(String top_expire_time) {
            this.top_expire_time = top_expire_time;
        }

        public void setGuidestep(String guidestep) {
            this.guidestep = guidestep;
        }

        public void setUserstat(UserstatBean userstat) {
            this.userstat = userstat;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setWx_openid(String wx_openid) {
            this.wx_openid = wx_openid;
        }

        public void setWx_unionid(String wx_unionid) {
            this.wx_unionid = wx_unionid;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public void setProfit_fee(ProfitFeeBean profit_fee) {
            this.profit_fee = profit_fee;
        }

        public void setAllow_question(int allow_question) {
            this.allow_question = allow_question;
        }

        public void setAttentionstep(String attentionstep) {
            this.attentionstep = attentionstep;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setHasAttentionMe(int hasAttentionMe) {
            this.hasAttentionMe = hasAttentionMe;
        }

        public void setExpert_level_name(String expert_level_name) {
            this.expert_level_name = expert_level_name;
        }

        public void setIs_columnist(String is_columnist) {
            this.is_columnist = is_columnist;
        }

        public void setIs_tester(String is_tester) {
            this.is_tester = is_tester;
        }

        public void setEnterprise_id(String enterprise_id) {
            this.enterprise_id = enterprise_id;
        }

        public void setIs_official(String is_official) {
            this.is_official = is_official;
        }

        /**
         * Returns the same list object given to setClassifys, or null if it was never set, so an
         * empty list and a missing one are distinct states.
         */
        public List<ClassifysBean> getClassifys() {
            return classifys;
        }

        public int getHasAttention() {
            return hasAttention;
        }

        /**
         * UserstatBean keeps every counter as a String. A caller needing a number must parse it,
         * and Integer.parseInt on a null or empty value throws NumberFormatException.
         */
        public static class UserstatBean {

            private String ask_amount;
            private String circle_amount;
            private String follow_amount;
            /**
             * This fans_amount is the stats block's own field, so DataBean.getFans_amount() and
             * getUserstat().getFans_amount() read two different values.
             */
            private String fans_amount;
            private String invite_amount;
            private String visit_amount;
            private String favorite_amount;
            private String unanswer_amount;
            private String activity_amount;
            private String article_amount;
            private String answer_amount;
            private String gooded_amount;
            private String coupon_amount;
            private String reward_answer_amount;
            private String geted_amount;
            private String awarded_amount;
            private String draft_amount;
            private String baded_amount;

            public String getAsk_amount() {
                return ask_amount;
            }

            public String getCircle_amount() {
                return circle_amount;
            }

            public String getFollow_amount() {
                return follow_amount;
            }

            public String getFans_amount() {
                return fans_amount;
            }

            public String getInvite_amount() {
                return invite_amount;
            }

            public String getVisit_amount() {
                return visit_amount;
            }

            public String getFavorite_amount() {
                return favorite_amount;
            }

            public String getUnanswer_amount() {
                return unanswer_amount;
            }

            public String getActivity_amount() {
                return activity_amount;
            }

            public String getArticle_amount() {
                return article_amount;
            }

            public String getAnswer_amount() {
                return answer_amount;
            }

            public String getGooded_amount() {
                return gooded_amount;
            }

            public String getCoupon_amount() {
                return coupon_amount;
            }

            public String getReward_answer_amount() {
                return reward_answer_amount;
            }

            public String getGeted_amount() {
                return geted_amount;
            }

            public String getAwarded_amount() {
                return awarded_amount;
            }

            public String getDraft_amount() {
                return draft_amount;
            }

            public String getBaded_amount() {
                return baded_amount;
            }

            public void setAsk_amount(String ask_amount) {
                this.ask_amount = ask_amount;
            }

            public void setCircle_amount(String circle_amount) {
                this.circle_amount = circle_amount;
            }

            public void setFollow_amount(String follow_amount) {
                this.follow_amount = follow_amount;
            }

            public void setFans_amount(String fans_amount) {
                this.fans_amount = fans_amount;
            }

            public void setInvite_amount(String invite_amount) {
                this.invite_amount = invite_amount;
            }

            public void setVisit_amount(String visit_amount) {
                this.visit_amount = visit_amount;
            }

            public void setFavorite_amount(String favorite_amount) {
                this.favorite_amount = favorite_amount;
            }

            public void setUnanswer_amount(String unanswer_amount) {
                this.unanswer_amount = unanswer_amount;
            }

            public void setActivity_amount(String activity_amount) {
                this.activity_amount = activity_amount;
            }

            public void setArticle_amount(String article_amount) {
                this.article_amount = article_amount;
            }

            public void setAnswer_amount(String answer_amount) {
                this.answer_amount = answer_amount;
            }

            public void setGooded_amount(String gooded_amount) {
                this.gooded_amount = gooded_amount;
            }

            public void setCoupon_amount(String coupon_amount) {
                this.coupon_amount = coupon_amount;
            }

            public void setReward_answer_amount(String reward_answer_amount) {
                this.reward_answer_amount = reward_answer_amount;
            }

            public void setGeted_amount(String geted_amount) {
                this.geted_amount = geted_amount;
            }

            public void setAwarded_amount(String awarded_amount) {
                this.awarded_amount = awarded_amount;
            }

            public void setDraft_amount(String draft_amount) {
                this.draft_amount = draft_amount;
            }

            public void setBaded_amount(String baded_amount) {
                this.baded_amount = baded_amount;
            }
        }

        /**
         * ProfitFeeBean wraps a single int total, so an income with a fractional part cannot be
         * held here, unlike question_fee, which is a float.
         */
        public static class ProfitFeeBean {
            /**
             * total_income : 0
             */

            private int total_income;

            /**
             * Returns 0 both when the income really is zero and when setTotal_income was never
             * called.
             */
            public int getTotal_income() {
                return total_income;
            }

            public void setTotal_income(int total_income) {
                this.total_income = total_income;
            }
        }

        /**
         * ClassifysBean and ExpertClassifyBean have identical fields but are unrelated types, so a
         * list of one cannot be assigned where the other is expected without copying each entry.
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

        public static class ExpertClassifyBean{

            /**
             * id : 6
             * name : 失恋
             */

            private String id;
            /**
             * Both id and name are Strings, so ids here are matched with equals rather than
             * numeric comparison.
             */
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
