/*
 * Holds one record built from three linked parts: the outer object's own counts, flags and text, a
 * QuestionInfoBean reached through question_info, and an AnswerPersonBean reached through
 * answer_person. Both nested objects are null until their setters run, so callers must check them
 * before reading through them. No method computes or validates anything: int fields read 0 and
 * String fields read null until set. Of the three classes only QuestionInfoBean overrides
 * toString; the other two print Object's default class-and-hash form.
 */
package com.obtetix.mindcherish.bean.data;

public class RewardAnserData {

    /**
     * id, question_id, arcid, user_id and archive_id are Strings, so matching them against one
     * another needs equals rather than ==, and a null id is not the same as an empty one.
     */
    private String id;
    private String question_id;
    private String answer_status;
    private String arcid;
    /**
     * This user_id is stored separately from answer_person's id; no code here links the two, so
     * they can hold different values.
     */
    private String user_id;
    private String arctype;
    private String title;
    /**
     * hot_amount, hot_value and heat_addition are Strings even though neighbours such as
     * good_amount are ints, so any sum or comparison on them needs parsing and must cope with null
     * or non-numeric text.
     */
    private String hot_amount;
    private String hot_value;
    private String heat_addition;
    private String summary;
    /**
     * create_at and answer_time are plain Strings, so no time parsing or time-zone handling
     * happens here, and ordering them compares text.
     */
    private String create_at;
    /**
     * bad_amount, good_amount, comment_amount, favorite_amount, visiter_amount and award_amount
     * are plain ints. Setters accept any value, negatives included, and nothing keeps them in step
     * with one another.
     */
    private int bad_amount;
    private int good_amount;
    private int comment_amount;
    private int favorite_amount;
    /**
     * length is held as a String, not a number, so it sorts and compares as text: "10" comes
     * before "9".
     */
    private String length;
    private int visiter_amount;
    private int award_amount;
    private String answer_time;
    private String mark;
    private String content_flag;
    /**
     * is_hide and is_good are Strings rather than booleans, so they are tested by comparing their
     * text, and a null value matches nothing.
     */
    private String is_hide;
    private String is_good;
    /**
     * award_fee and award_amount are separate ints, and neither is computed from the other.
     */
    private int award_fee;
    private String my_score;
    private String bonuse_by;
    private String bonuse_at;
    /**
     * bonuse_base_amount, bonuse_activity_amount and bonuse_amount are stored separately, and no
     * code here adds the first two. For example, a base of 5 and an activity amount of 3 leave
     * bonuse_amount at 0 if it was never set.
     */
    private int bonuse_base_amount;
    private int bonuse_activity_amount;
    private int bonuse_amount;
    private String archive_id;
    /**
     * content holds text exactly as given, with no trimming or length limit in this class.
     */
    private String content;
    /**
     * question_info and answer_person each hold one nested object. Their getters return the stored
     * instance itself, so changes made through a returned object are seen by every holder of this
     * record.
     */
    private QuestionInfoBean question_info;

    private AnswerPersonBean answer_person;
    /**
     * hasVisit is an int flag that reads 0 until set; its position apart from the other fields has
     * no effect on behaviour.
     */
    private int hasVisit;

    public AnswerPersonBean getAnswer_person() {
        return answer_person;
    }

    /**
     * Replaces the reference to the person object; passing null clears it.
     */
    public void setAnswer_person(AnswerPersonBean answer_person) {
        this.answer_person = answer_person;
    }

    /**
     * Returns hasVisit as stored, so a 0 cannot tell an unset value from an explicit 0.
     */
    public int getHasVisit() {
        return hasVisit;
    }

    public void setHasVisit(int hasVisit) {
        this.hasVisit = hasVisit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getAnswer_status() {
        return answer_status;
    }

    public void setAnswer_status(String answer_status) {
        this.answer_status = answer_status;
    }

    public String getArcid() {
        return arcid;
    }

    public void setArcid(String arcid) {
        this.arcid = arcid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getArctype() {
        return arctype;
    }

    public void setArctype(String arctype) {
        this.arctype = arctype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHot_amount() {
        return hot_amount;
    }

    public void setHot_amount(String hot_amount) {
        this.hot_amount = hot_amount;
    }

    public String getHot_value() {
        return hot_value;
    }

    public void setHot_value(String hot_value) {
        this.hot_value = hot_value;
    }

    public String getHeat_addition() {
        return heat_addition;
    }

    public void setHeat_addition(String heat_addition) {
        this.heat_addition = heat_addition;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public int getBad_amount() {
        return bad_amount;
    }

    public void setBad_amount(int bad_amount) {
        this.bad_amount = bad_amount;
    }

    public int getGood_amount() {
        return good_amount;
    }

    public void setGood_amount(int good_amount) {
        this.good_amount = good_amount;
    }

    public int getComment_amount() {
        return comment_amount;
    }

    public void setComment_amount(int comment_amount) {
        this.comment_amount = comment_amount;
    }

    public int getFavorite_amount() {
        return favorite_amount;
    }

    public void setFavorite_amount(int favorite_amount) {
        this.favorite_amount = favorite_amount;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public int getVisiter_amount() {
        return visiter_amount;
    }

    public void setVisiter_amount(int visiter_amount) {
        this.visiter_amount = visiter_amount;
    }

    public int getAward_amount() {
        return award_amount;
    }

    public void setAward_amount(int award_amount) {
        this.award_amount = award_amount;
    }

    public String getAnswer_time() {
        return answer_time;
    }

    public void setAnswer_time(String answer_time) {
        this.answer_time = answer_time;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getContent_flag() {
        return content_flag;
    }

    public void setContent_flag(String content_flag) {
        this.content_flag = content_flag;
    }

    public String getIs_hide() {
        return is_hide;
    }

    public void setIs_hide(String is_hide) {
        this.is_hide = is_hide;
    }

    public String getIs_good() {
        return is_good;
    }

    public void setIs_good(String is_good) {
        this.is_good = is_good;
    }

    public int getAward_fee() {
        return award_fee;
    }

    public void setAward_fee(int award_fee) {
        this.award_fee = award_fee;
    }

    public String getMy_score() {
        return my_score;
    }

    public void setMy_score(String my_score) {
        this.my_score = my_score;
    }

    public String getBonuse_by() {
        return bonuse_by;
    }

    public void setBonuse_by(String bonuse_by) {
        this.bonuse_by = bonuse_by;
    }

    public String getBonuse_at() {
        return bonuse_at;
    }

    public void setBonuse_at(String bonuse_at) {
        this.bonuse_at = bonuse_at;
    }

    public int getBonuse_base_amount() {
        return bonuse_base_amount;
    }

    public void setBonuse_base_amount(int bonuse_base_amount) {
        this.bonuse_base_amount = bonuse_base_amount;
    }

    public int getBonuse_activity_amount() {
        return bonuse_activity_amount;
    }

    public void setBonuse_activity_amount(int bonuse_activity_amount) {
        this.bonuse_activity_amount = bonuse_activity_amount;
    }

    public int getBonuse_amount() {
        return bonuse_amount;
    }

    public void setBonuse_amount(int bonuse_amount) {
        this.bonuse_amount = bonuse_amount;
    }

    public String getArchive_id() {
        return archive_id;
    }

    public void setArchive_id(String archive_id) {
        this.archive_id = archive_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the nested question object as stored, or null if setQuestion_info was never called.
     */
    public QuestionInfoBean getQuestion_info() {
        return question_info;
    }

    public void setQuestion_info(QuestionInfoBean question_info) {
        this.question_info = question_info;
    }

    /**
     * Static nested class, so it needs no outer RewardAnserData instance and can be filled on its
     * own before being passed to setQuestion_info.
     */
    public static class QuestionInfoBean {

        private String id;
        private String title;
        private String content;
        private String add_time;
        private String begin_time;
        /**
         * begin_time, end_time and top_expire_time are plain Strings, and nothing here checks that
         * begin_time comes before end_time.
         */
        private String end_time;
        private String archive_id;
        private int payer_amount;
        /**
         * This bonuse_amount is a separate field from the outer class's bonuse_amount. Setting one
         * leaves the other unchanged, so the two can disagree.
         */
        private int bonuse_amount;
        /**
         * need_pay is an int, not a boolean, so callers test it by number; it is 0 until set.
         */
        private int need_pay;
        private String top_expire_time;
        /**
         * base_amount, jackpot_amount and activity_amount are kept apart and never summed here, in
         * the same way as the bonus fields of the outer class.
         */
        private int base_amount;
        private int jackpot_amount;
        private String admin_id;
        private String reward_rule;
        private int activity_amount;
        private String addition_content;
        /**
         * reward_status and reward_rule are Strings whose content is never checked; setters store
         * whatever text they get.
         */
        private String reward_status;
        private int answer_amount;
        private String recommend_id;
        /**
         * my_answer and get_fee are ints that read 0 until set, which callers cannot tell apart
         * from an explicit 0.
         */
        private int my_answer;
        private int get_fee;

        public int getGet_fee() {
            return get_fee;
        }

        public void setGet_fee(int get_fee) {
            this.get_fee = get_fee;
        }

        public int getNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(int need_pay) {
            this.need_pay = need_pay;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getArchive_id() {
            return archive_id;
        }

        public void setArchive_id(String archive_id) {
            this.archive_id = archive_id;
        }

        public int getPayer_amount() {
            return payer_amount;
        }

        public void setPayer_amount(int payer_amount) {
            this.payer_amount = payer_amount;
        }

        public int getBonuse_amount() {
            return bonuse_amount;
        }

        public void setBonuse_amount(int bonuse_amount) {
            this.bonuse_amount = bonuse_amount;
        }

        public String getTop_expire_time() {
            return top_expire_time;
        }

        public void setTop_expire_time(String top_expire_time) {
            this.top_expire_time = top_expire_time;
        }

        public int getBase_amount() {
            return base_amount;
        }

        public void setBase_amount(int base_amount) {
            this.base_amount = base_amount;
        }

        public int getJackpot_amount() {
            return jackpot_amount;
        }

        public void setJackpot_amount(int jackpot_amount) {
            this.jackpot_amount = jackpot_amount;
        }

        public String getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
        }

        public String getReward_rule() {
            return reward_rule;
        }

        public void setReward_rule(String reward_rule) {
            this.reward_rule = reward_rule;
        }

        public int getActivity_amount() {
            return activity_amount;
        }

        public void setActivity_amount(int activity_amount) {
            this.activity_amount = activity_amount;
        }

        public String getAddition_content() {
            return addition_content;
        }

        public void setAddition_content(String addition_content) {
            this.addition_content = addition_content;
        }

        public String getReward_status() {
            return reward_status;
        }

        public void setReward_status(String reward_status) {
            this.reward_status = reward_status;
        }

        public int getAnswer_amount() {
            return answer_amount;
        }

        public void setAnswer_amount(int answer_amount) {
            this.answer_amount = answer_amount;
        }

        public String getRecommend_id() {
            return recommend_id;
        }

        public void setRecommend_id(String recommend_id) {
            this.recommend_id = recommend_id;
        }

        /**
         * Returns my_answer unchanged as an int, so callers compare it as a number rather than as
         * a boolean.
         */
        public int isMy_answer() {
            return my_answer;
        }

        public void setMy_answer(int my_answer) {
            this.my_answer = my_answer;
        }

        @Override
        public String toString() {
            // Prints all 22 declared fields once each, in an order that differs from their
            // declaration. String values are wrapped in single quotes and numbers are not, so a
            // null title prints as title='null' while a zero need_pay prints as need_pay=0.
            return "QuestionInfoBean{" +
                    "payer_amount=" + payer_amount +
                    ", begin_time='" + begin_time + '\'' +
                    ", base_amount=" + base_amount +
                    ", addition_content='" + addition_content + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", admin_id='" + admin_id + '\'' +
                    ", get_fee=" + get_fee +
                    ", content='" + content + '\'' +
                    ", add_time='" + add_time + '\'' +
                    ", answer_amount=" + answer_amount +
                    ", jackpot_amount=" + jackpot_amount +
                    ", id='" + id + '\'' +
                    ", activity_amount=" + activity_amount +
                    ", archive_id='" + archive_id + '\'' +
                    ", title='" + title + '\'' +
                    ", reward_rule='" + reward_rule + '\'' +
                    ", top_expire_time='" + top_expire_time + '\'' +
                    ", reward_status='" + reward_status + '\'' +
                    ", recommend_id='" + recommend_id + '\'' +
                    ", bonuse_amount=" + bonuse_amount +
                    ", need_pay=" + need_pay +
                    ", my_answer=" + my_answer +
                    '}';
        }
    }

    /**
     * Static nested holder for the person linked through answer_person. Like QuestionInfoBean it
     * can be built without an outer instance, and it keeps no reference back to the record that
     * points to it.
     */
    public static class AnswerPersonBean {

        private String username;
        private String nickname;
        private String face;
        private String id;
        private String position;
        private String flag;

        /**
         * Returns question_fee as the float it was set to, or 0.0 if it was never set.
         */
        public float getQuestion_fee() {
            return question_fee;
        }

        public void setQuestion_fee(float question_fee) {
            this.question_fee = question_fee;
        }

        /**
         * Declared below its accessors; Java makes fields visible across the whole class body, so
         * this ordering changes nothing.
         */
        private float question_fee;
        /**
         * hasAttention and hasAttentionMe are separate ints that read 0 until set. Nothing here
         * derives one from the other, so each must be set on its own.
         */
        private int hasAttention;
        private int hasAttentionMe;
        /**
         * is_expert and is_columnist are Strings, compared by their text rather than used as
         * booleans.
         */
        private String is_expert;
        private String is_columnist;
        private String attentionstep;
        private String description;
        private String company;
        private String regtime;
        private String wx_openid;
        private String enterprise_id;
        private String blog_id;
        private String expert_level_name;

        /**
         * getTel and setTel sit ahead of the tel field they use, which is legal because the
         * field's scope is the whole class.
         */
        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        private String tel;
        /**
         * area_code is held separately from tel, so a full number exists only where a caller joins
         * the two.
         */
        private String area_code;

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        /**
         * flag and position are stored and returned as plain text, with no check on their content.
         */
        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getHasAttention() {
            return hasAttention;
        }

        public void setHasAttention(int hasAttention) {
            this.hasAttention = hasAttention;
        }

        public int getHasAttentionMe() {
            return hasAttentionMe;
        }

        public void setHasAttentionMe(int hasAttentionMe) {
            this.hasAttentionMe = hasAttentionMe;
        }

        public String getIs_expert() {
            return is_expert;
        }

        public void setIs_expert(String is_expert) {
            this.is_expert = is_expert;
        }

        public String getIs_columnist() {
            return is_columnist;
        }

        public void setIs_columnist(String is_columnist) {
            this.is_columnist = is_columnist;
        }

        public String getAttentionstep() {
            return attentionstep;
        }

        public void setAttentionstep(String attentionstep) {
            this.attentionstep = attentionstep;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getRegtime() {
            return regtime;
        }

        public void setRegtime(String regtime) {
            this.regtime = regtime;
        }

        public String getWx_openid() {
            return wx_openid;
        }

        public void setWx_openid(String wx_openid) {
            this.wx_openid = wx_openid;
        }

        public String getEnterprise_id() {
            return enterprise_id;
        }

        public void setEnterprise_id(String enterprise_id) {
            this.enterprise_id = enterprise_id;
        }

        public String getBlog_id() {
            return blog_id;
        }

        public void setBlog_id(String blog_id) {
            this.blog_id = blog_id;
        }

        public String getExpert_level_name() {
            return expert_level_name;
        }

        public void setExpert_level_name(String expert_level_name) {
            this.expert_level_name = expert_level_name;
        }
    }
}
