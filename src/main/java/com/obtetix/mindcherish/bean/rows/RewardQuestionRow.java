/*
 * Holds one reward question row as plain fields. The amount and fee fields (base_amount,
 * bonuse_amount, jackpot_amount, activity_amount, get_fee) are floats, the counts and flags are
 * ints, and every time is a String. Each getter returns its field exactly as the matching setter
 * left it, with no checks or conversion. Unset strings therefore read null, unset numbers read 0,
 * and best_answer_person is null until set.
 */
package com.obtetix.mindcherish.bean.rows;

import com.obtetix.mindcherish.bean.entity.AuthorEntity;

public class RewardQuestionRow {
    /**
     * Declared on its own above the methods, apart from the other fields at the bottom; where it
     * is declared does not change how it behaves.
     */
    private float activity_amount;

    /**
     * A float keeps about seven significant digits, so a value such as 16777217 is stored as
     * 16777216, and sums of these amounts can drift in the last digits.
     */
    public float getActivity_amount() {
        return activity_amount;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getAddition_content() {
        return addition_content;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    /**
     * answer_amount and payer_amount are ints here, unlike the String counts in QuizRows, so they
     * default to 0 rather than null.
     */
    public int getAnswer_amount() {
        return answer_amount;
    }

    public float getBase_amount() {
        return base_amount;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public AuthorEntity getBest_answer_person() {
        return best_answer_person;
    }

    public float getBonuse_amount() {
        return bonuse_amount;
    }

    public String getContent() {
        return content;
    }

    public String getEnd_time() {
        return end_time;
    }

    public float getGet_fee() {
        return get_fee;
    }

    public String getId() {
        return id;
    }

    /**
     * isHead is a String, not an int or boolean, so it reads null until set; toString leaves it
     * out.
     */
    public String getIsHead() {
        return isHead;
    }

    public float getJackpot_amount() {
        return jackpot_amount;
    }

    /**
     * my_answer and need_pay are ints with no range check, and any int stored is returned
     * unchanged.
     */
    public int getMy_answer() {
        return my_answer;
    }

    public int getNeed_pay() {
        return need_pay;
    }

    public int getPayer_amount() {
        return payer_amount;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public String getReward_rule() {
        return reward_rule;
    }

    public String getReward_status() {
        return reward_status;
    }

    public String getTitle() {
        return title;
    }

    public String getTop_expire_time() {
        return top_expire_time;
    }

    public void setActivity_amount(float activity_amount) {
        this.activity_amount = activity_amount;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAddition_content(String addition_content) {
        this.addition_content = addition_content;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public void setAnswer_amount(int answer_amount) {
        this.answer_amount = answer_amount;
    }

    public void setBase_amount(float base_amount) {
        this.base_amount = base_amount;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setBest_answer_person(AuthorEntity best_answer_person) {
        this.best_answer_person = best_answer_person;
    }

    public void setBonuse_amount(float bonuse_amount) {
        this.bonuse_amount = bonuse_amount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGet_fee(float get_fee) {
        this.get_fee = get_fee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsHead(String isHead) {
        this.isHead = isHead;
    }

    public void setJackpot_amount(float jackpot_amount) {
        this.jackpot_amount = jackpot_amount;
    }

    public void setMy_answer(int my_answer) {
        this.my_answer = my_answer;
    }

    public void setNeed_pay(int need_pay) {
        this.need_pay = need_pay;
    }

    public void setPayer_amount(int payer_amount) {
        this.payer_amount = payer_amount;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public void setReward_rule(String reward_rule) {
        this.reward_rule = reward_rule;
    }

    public void setReward_status(String reward_status) {
        this.reward_status = reward_status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop_expire_time(String top_expire_time) {
        this.top_expire_time = top_expire_time;
    }

    /**
     * Floats print through Float.toString, so 12.5f shows as 12.5 and 10000000f as 1.0E7.
     * best_answer_person prints through AuthorEntity's toString, or as null. isHead is not
     * included.
     */
    @Override
    public String toString() {
        return "RewardQuestionRow{" +
                "title='" + title + '\'' +
                ", id='" + id + '\'' +
                ", addition_content='" + addition_content + '\'' +
                ", begin_time='" + begin_time + '\'' +
                ", recommend_id='" + recommend_id + '\'' +
                ", answer_amount=" + answer_amount +
                ", end_time='" + end_time + '\'' +
                ", get_fee=" + get_fee +
                ", jackpot_amount=" + jackpot_amount +
                ", activity_amount=" + activity_amount +
                ", content='" + content + '\'' +
                ", payer_amount=" + payer_amount +
                ", admin_id='" + admin_id + '\'' +
                ", add_time='" + add_time + '\'' +
                ", reward_rule='" + reward_rule + '\'' +
                ", base_amount=" + base_amount +
                ", reward_status='" + reward_status + '\'' +
                ", top_expire_time='" + top_expire_time + '\'' +
                ", bonuse_amount=" + bonuse_amount +
                ", need_pay=" + need_pay +
                ", best_answer_person=" + best_answer_person +
                ", my_answer=" + my_answer +
                '}';
    }

    private String title;
    private String id;
    private String addition_content;
    private String begin_time;
    private String recommend_id;
    private int answer_amount;
    private String end_time;
    private float get_fee;
    private float jackpot_amount;
    private String content;
    private int payer_amount;
    private String admin_id;
    private String add_time;
    private String reward_rule;
    private float base_amount;
    private String reward_status;
    private String top_expire_time;
    private float bonuse_amount;
    private int need_pay;
    /**
     * The setter stores the reference it is passed, so edits made to that AuthorEntity elsewhere
     * show here too.
     */
    private AuthorEntity best_answer_person;

    private int my_answer;
    /**
     * Placed after the other fields; it is read only by its own getter in this class.
     */
    private String isHead;

}
