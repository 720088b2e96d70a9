/*
 * Holds one question together with its answer, asker, expert, score and category tags, plus
 * counters, refusal details and payment values for it. Each field is read and written through a
 * plain getter and setter that copy nothing. The expert field is an exception: it is also a public
 * field, so it can be written without going through the setter.
 */
package com.obtetix.mindcherish.bean.recomd;

import com.obtetix.mindcherish.bean.entity.ScoreEntity;
import com.obtetix.mindcherish.bean.entity.TagEntity;
import com.obtetix.mindcherish.bean.entity.ZDAnswerEntity;
import com.obtetix.mindcherish.ui.qa.tab.recommend.QuestionRecommendListsBean.DataBean.Rows.Content.Expert;

import java.util.List;

/**
 * The Expert type comes from a class nested in the UI layer's recommend-list bean, so moving or
 * renaming that nested class breaks this bean's compile.
 */
public class QuestionNAnswerContent {
    private String id;
    private String status;
    /**
     * Counters here are ints, so an unset counter reads 0 and cannot be told apart from a real
     * zero.
     */
    private int visiter_amount;
    private int good_amount;
    private int bad_amount;
    private int comment_amount;
    private int favorite_amount;
    /**
     * is_public, is_hide and the other text flags are Strings, while is_free, need_pay and
     * can_ask_again are ints, so callers must check each flag with the matching type.
     */
    private String is_public;
    private String pid;
    private String is_hide;
    private String title;
    private String content;
    private String flag;
    private int is_free;
    private String date;
    private String remind_time;
    private String is_refuse;
    private String refuse_reason;
    private String refuse_time;
    private String archive_id;
    private int free_end_time;
    private String arctype;
    /**
     * The nested answer stays null until setAnswer is called; answer_id is a separate field, so
     * setting one does not update the other.
     */
    private ZDAnswerEntity answer;
    private String answer_id;
    private int get_fee;
    /**
     * addition_amount is a String while fee and get_fee are ints, so combining them needs a parse
     * that throws NumberFormatException on non-numeric text.
     */
    private String addition_amount;
    private int fee;
    private Questioner questioner;
    private int need_pay;
    private String my_score;
    private int can_ask_again;
    /**
     * score holds a ScoreEntity object while my_score above is a String; the two are stored and
     * set independently.
     */
    private ScoreEntity score;

    public String getAdditionAmount() {
        return addition_amount;
    }

    public ZDAnswerEntity getAnswer() {
        return answer;
    }

    public String getAnswerId() {
        return answer_id;
    }

    public String getArchiveId() {
        return archive_id;
    }

    public String getArctype() {
        return arctype;
    }

    public int getBadAmount() {
        return bad_amount;
    }

    public int getCanAskAgain() {
        return can_ask_again;
    }

    /**
     * Returns the stored list itself, so adding or removing tags through the result changes this
     * object; it is null until setClassifys is called.
     */
    public List<TagEntity> getClassifys() {
        return classifys;
    }

    public int getCommentAmount() {
        return comment_amount;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public Expert getExpert() {
        return expert;
    }

    public int getFavoriteAmount() {
        return favorite_amount;
    }

    public int getFee() {
        return fee;
    }

    public String getFlag() {
        return flag;
    }

    public int getFreeEndTime() {
        return free_end_time;
    }

    public int getGetFee() {
        return get_fee;
    }

    public int getGoodAmount() {
        return good_amount;
    }

    public String getId() {
        return id;
    }

    public int getIsFree() {
        return is_free;
    }

    public String getIsHide() {
        return is_hide;
    }

    public String getIsPublic() {
        return is_public;
    }

    public String getIsRefuse() {
        return is_refuse;
    }

    public String getMyScore() {
        return my_score;
    }

    public int getNeedPay() {
        return need_pay;
    }

    public String getPid() {
        return pid;
    }

    public Questioner getQuestioner() {
        return questioner;
    }

    public String getRefuseReason() {
        return refuse_reason;
    }

    public String getRefuseTime() {
        return refuse_time;
    }

    public String getRemindTime() {
        return remind_time;
    }

    public ScoreEntity getScore() {
        return score;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getVisiterAmount() {
        return visiter_amount;
    }

    public void setAdditionAmount(String addition_amount) {
        this.addition_amount = addition_amount;
    }

    public void setAnswer(ZDAnswerEntity answer) {
        this.answer = answer;
    }

    public void setAnswerId(String answer_id) {
        this.answer_id = answer_id;
    }

    public void setArchiveId(String archive_id) {
        this.archive_id = archive_id;
    }

    public void setArctype(String arctype) {
        this.arctype = arctype;
    }

    public void setBadAmount(int bad_amount) {
        this.bad_amount = bad_amount;
    }

    public void setCanAskAgain(int can_ask_again) {
        this.can_ask_again = can_ask_again;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list also
     * appear here.
     */
    public void setClassifys(List<TagEntity> classifys) {
        this.classifys = classifys;
    }

    public void setCommentAmount(int comment_amount) {
        this.comment_amount = comment_amount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The setter and direct assignment to the public expert field both write the same field, so
     * either route changes what getExpert returns.
     */
    public void setExpert(Expert expert) {
        this.expert = expert;
    }

    public void setFavoriteAmount(int favorite_amount) {
        this.favorite_amount = favorite_amount;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFreeEndTime(int free_end_time) {
        this.free_end_time = free_end_time;
    }

    public void setGetFee(int get_fee) {
        this.get_fee = get_fee;
    }

    public void setGoodAmount(int good_amount) {
        this.good_amount = good_amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFree(int is_free) {
        this.is_free = is_free;
    }

    public void setIsHide(String is_hide) {
        this.is_hide = is_hide;
    }

    public void setIsPublic(String is_public) {
        this.is_public = is_public;
    }

    public void setIsRefuse(String is_refuse) {
        this.is_refuse = is_refuse;
    }

    public void setMyScore(String my_score) {
        this.my_score = my_score;
    }

    public void setNeedPay(int need_pay) {
        this.need_pay = need_pay;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setQuestioner(Questioner questioner) {
        this.questioner = questioner;
    }

    public void setRefuseReason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public void setRefuseTime(String refuse_time) {
        this.refuse_time = refuse_time;
    }

    public void setRemindTime(String remind_time) {
        this.remind_time = remind_time;
    }

    public void setScore(ScoreEntity score) {
        this.score = score;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisiterAmount(int visiter_amount) {
        this.visiter_amount = visiter_amount;
    }

    /**
     * Public, unlike every other field here, so code can read or write it without the accessors;
     * it and classifys sit after the methods, which Java allows.
     */
    public Expert expert;
    private List<TagEntity> classifys;

}
