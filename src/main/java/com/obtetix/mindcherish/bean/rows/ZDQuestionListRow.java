/*
 * Holds one question-and-answer entry as a mutable bean, and ZDQuestionRows embeds an instance as
 * its question_info. Every accessor reads or writes exactly one private field, with no validation,
 * conversion or derived value in between. Related records sit beside flat identifiers, so an
 * expert is held both as an AuthorEntity and as an expert_userid string, and the two are set
 * independently and can disagree. Flags and counters are typed inconsistently, some as String and
 * some as int, and that type decides how callers must compare them. toString renders most fields
 * as one line of text.
 */
package com.obtetix.mindcherish.bean.rows;

import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.bean.entity.ImageCircleEntity;
import com.obtetix.mindcherish.bean.entity.ScoreEntity;
import com.obtetix.mindcherish.bean.entity.TagEntity;
import com.obtetix.mindcherish.bean.entity.ZDAnswerEntity;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with null references, 0
 * for ints and 0.0f for floats until setters run; nothing here makes any field required.
 */
public class ZDQuestionListRow {
    /**
     * Returns the stored AuthorEntity reference itself, so changes made through it show up in this
     * row; it is null until setExpert is called.
     */
    public AuthorEntity getExpert() {
        return expert;
    }

    public AuthorEntity getQuestioner() {
        return questioner;
    }

    public ZDAnswerEntity getAnswer() {
        return answer;
    }

    public ScoreEntity getScore() {
        return score;
    }

    /**
     * Hands out the held list without copying, so adding or removing tags through the result
     * changes this row's tags; it returns null, not an empty list, when the list was never set.
     */
    public List<TagEntity> getClassifys() {
        return classifys;
    }

    public String getListId() {
        return listId;
    }

    public String getExpert_userid() {
        return expert_userid;
    }

    /**
     * This flag is a String, so callers compare with "1".equals(getIs_public()) rather than == 1;
     * calling equals on the result instead throws a NullPointerException when the field is unset.
     */
    public String getIs_public() {
        return is_public;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    public String getFree_end_time() {
        return free_end_time;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public String getDate() {
        return date;
    }

    /**
     * Same String typing as is_public, so the same null-tolerant comparison applies here.
     */
    public String getIs_refuse() {
        return is_refuse;
    }

    public String getIs_ignore() {
        return is_ignore;
    }

    /**
     * The fee is a float, so amounts are held in binary floating point and only approximately; an
     * unset row reads 0.0f, which looks the same as a real zero fee.
     */
    public float getFee() {
        return fee;
    }

    public String getRefuse_time() {
        return refuse_time;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public int getVisiter_amount() {
        return visiter_amount;
    }

    public String getCharge_id() {
        return charge_id;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    /**
     * Unlike is_public and is_refuse, this flag is an int and is tested with == 1; an unset row
     * reads 0 and cannot be told apart from an explicit 0.
     */
    public int getIs_free() {
        return is_free;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestioner_userid() {
        return questioner_userid;
    }

    public String getNeed_pay() {
        return need_pay;
    }

    public String getMy_score() {
        return my_score;
    }

    public String getArchive_id() {
        return archive_id;
    }

    public String getRemind_time() {
        return remind_time;
    }

    /**
     * get_fee is stored separately from fee; nothing in this class computes one from the other, so
     * each must be set on its own.
     */
    public float getGet_fee() {
        return get_fee;
    }

    public String getIs_hide() {
        return is_hide;
    }

    public String getTop_expire_time() {
        return top_expire_time;
    }

    public String getPid() {
        return pid;
    }

    public String getAddition_amount() {
        return addition_amount;
    }

    public int getBad_score_amount() {
        return bad_score_amount;
    }

    public int getGood_score_amount() {
        return good_score_amount;
    }

    /**
     * This is an int flag defaulting to 0, so a row built without it reads as the 0 case.
     */
    public int getCan_ask_again() {
        return can_ask_again;
    }

    public String getArcid() {
        return arcid;
    }

    public String getArctype() {
        return arctype;
    }

    public int getComment_amount() {
        return comment_amount;
    }

    public String getAward_amount() {
        return award_amount;
    }

    public float getAward_fee() {
        return award_fee;
    }

    public int getFavorite_amount() {
        return favorite_amount;
    }

    public int getGood_amount() {
        return good_amount;
    }

    public int getBad_amount() {
        return bad_amount;
    }

    /**
     * Returns the held list of ID strings by reference; it is null when never set, so iterating
     * over it needs a null check first.
     */
    public List<String> getChilds_question() {
        return childs_question;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getHot_amount() {
        return hot_amount;
    }

    public String getHeat_addition() {
        return heat_addition;
    }

    public String getCreate_at() {
        return create_at;
    }

    /**
     * This is an int that defaults to 0, so a freshly built row reads as the 0 state until
     * setHasFavorite is called.
     */
    public int getHasFavorite() {
        return hasFavorite;
    }

    /**
     * The images list is left out of toString, so log output never shows it even when it is set.
     */
    public List<ImageCircleEntity> getImages() {
        return images;
    }

    public String getClassify_level() {
        return classify_level;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * Each setter below stores its argument exactly as given, with no null, trim or range check;
     * list arguments are kept by reference, so a caller that later mutates the list it passed also
     * changes this row.
     */
    public void setAddition_amount(String addition_amount) {
        this.addition_amount = addition_amount;
    }

    public void setAnswer(ZDAnswerEntity answer) {
        this.answer = answer;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public void setArchive_id(String archive_id) {
        this.archive_id = archive_id;
    }

    public void setArcid(String arcid) {
        this.arcid = arcid;
    }

    public void setArctype(String arctype) {
        this.arctype = arctype;
    }

    public void setAward_amount(String award_amount) {
        this.award_amount = award_amount;
    }

    /**
     * Accepts any float, including negative values and NaN.
     */
    public void setAward_fee(float award_fee) {
        this.award_fee = award_fee;
    }

    public void setBad_amount(int bad_amount) {
        this.bad_amount = bad_amount;
    }

    public void setBad_score_amount(int bad_score_amount) {
        this.bad_score_amount = bad_score_amount;
    }

    public void setCan_ask_again(int can_ask_again) {
        this.can_ask_again = can_ask_again;
    }

    public void setCharge_id(String charge_id) {
        this.charge_id = charge_id;
    }

    /**
     * Keeps the caller's list object itself rather than a copy.
     */
    public void setChilds_question(List<String> childs_question) {
        this.childs_question = childs_question;
    }

    public void setClassify_level(String classify_level) {
        this.classify_level = classify_level;
    }

    /**
     * Stores the list reference as passed; passing null makes getClassifys return null.
     */
    public void setClassifys(List<TagEntity> classifys) {
        this.classifys = classifys;
    }

    public void setComment_amount(int comment_amount) {
        this.comment_amount = comment_amount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Does not touch expert_userid; the entity and the ID are separate fields, and keeping them
     * consistent is up to the caller.
     */
    public void setExpert(AuthorEntity expert) {
        this.expert = expert;
    }

    public void setExpert_userid(String expert_userid) {
        this.expert_userid = expert_userid;
    }

    public void setFavorite_amount(int favorite_amount) {
        this.favorite_amount = favorite_amount;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFree_end_time(String free_end_time) {
        this.free_end_time = free_end_time;
    }

    public void setGet_fee(float get_fee) {
        this.get_fee = get_fee;
    }

    public void setGood_amount(int good_amount) {
        this.good_amount = good_amount;
    }

    public void setGood_score_amount(int good_score_amount) {
        this.good_score_amount = good_score_amount;
    }

    public void setHasFavorite(int hasFavorite) {
        this.hasFavorite = hasFavorite;
    }

    public void setHeat_addition(String heat_addition) {
        this.heat_addition = heat_addition;
    }

    public void setHot_amount(String hot_amount) {
        this.hot_amount = hot_amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The stored list is readable through getImages but is not part of the toString output.
     */
    public void setImages(List<ImageCircleEntity> images) {
        this.images = images;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setIs_hide(String is_hide) {
        this.is_hide = is_hide;
    }

    public void setIs_ignore(String is_ignore) {
        this.is_ignore = is_ignore;
    }

    public void setIs_public(String is_public) {
        this.is_public = is_public;
    }

    public void setIs_refuse(String is_refuse) {
        this.is_refuse = is_refuse;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setMy_score(String my_score) {
        this.my_score = my_score;
    }

    public void setNeed_pay(String need_pay) {
        this.need_pay = need_pay;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Leaves questioner_userid and user_id unchanged, so all three can drift apart unless the
     * caller sets each one.
     */
    public void setQuestioner(AuthorEntity questioner) {
        this.questioner = questioner;
    }

    public void setQuestioner_userid(String questioner_userid) {
        this.questioner_userid = questioner_userid;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public void setRefuse_time(String refuse_time) {
        this.refuse_time = refuse_time;
    }

    public void setRemind_time(String remind_time) {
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

    public void setTop_expire_time(String top_expire_time) {
        this.top_expire_time = top_expire_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Accepts any int, including negative values.
     */
    public void setVisiter_amount(int visiter_amount) {
        this.visiter_amount = visiter_amount;
    }

    private AuthorEntity expert;//答主

    private AuthorEntity questioner;//提问者

    private ZDAnswerEntity answer;//回答

    /**
     * score_amount is a String while avg_score beside it is an int, so the two cannot be compared
     * without parsing.
     */
    private String score_amount;
    private int avg_score;

    private ScoreEntity score;//评分内容

    /**
     * Neither payer_amount nor pay_fee has an accessor in this class.
     */
    private int payer_amount;//支付钱人数

    private int pay_fee;

    private List<TagEntity> classifys;//所有分类标签


    private String listId;//专家问答列表ID


    private String expert_userid;//答主ID


    private String is_public;//是否公开问答 1代表是 0代表否


    private String content;//回答问题内容


    private String status;//标识问答状态


    private String free_end_time;//免费时间


    private String refuse_reason;//拒绝回答原因


    private String date;//操作时间说明 已 已解答 待 待接受 等


    private String is_refuse;//是否拒绝回答 1代表是 0否


    private String is_ignore;//是否忽略


    private float fee;//实付费用


    private String refuse_time;//拒绝时间


    private String recommend_id;//推荐问答ID


    private int visiter_amount;//围观数


    private String charge_id;//计费ID


    private String answer_id;//回答ID


    private int is_free;//是否免费  1代表是 0否


    private String id;//也是问答记录Id


    private String title;//问答的title


    private String questioner_userid;//提问者ID


    private String need_pay;//问题是否已付费


    private String my_score;//我的评分


    private String archive_id;//文章ID


    private String remind_time;//提醒首次提问再次


    private float get_fee;//实得费用


    private String is_hide;//是否隐藏


    private String top_expire_time;//推荐过期时间


    private String pid;

    /**
     * addition_amount is typed as a String, unlike the int counters below it.
     */
    private String addition_amount;

    /**
     * Both score counters are ints held apart from the ScoreEntity in score; nothing here keeps
     * them in step.
     */
    private int bad_score_amount;
    private int good_score_amount;

    private int can_ask_again;// "can_ask_again": 是否可追问 1可追问 0不可省略


    private int hasFavorite;//收藏问答状态 1 收藏 0 未收藏


    private String arcid;//对应arc表id 1表示是存在的


    private String arctype;//arc对应的问题状态


    private int comment_amount;//评论次数


    /**
     * award_amount is a String while award_fee is a float, so the two are stored and set
     * independently.
     */
    private String award_amount;//赏金


    private float award_fee;//赏金金额


    private int favorite_amount;//收藏次数


    private int good_amount;//好问题次数


    private int bad_amount;//bad_amount int ##次 bad_amount是bad_flag计数


    private List<String> childs_question;//子问题ID


    private String user_id;//提问者ID


    private String hot_amount;//热度


    private String heat_addition;//heat_addition string ##热度量


    private String create_at;//发表时间


    private List<ImageCircleEntity> images;


    private String classify_level;// 分类级别 1 一级 2列表方式


    private String flag;

    /**
     * Builds the text by concatenation: String fields are wrapped in single quotes and numbers are
     * not, so title "abc" prints as title='abc' and fee 2.5f prints as fee=2.5.
     */
    @Override
    public String toString() {
        // A null String prints as 'null', the same as the text "null" would, and nested entities
        // and lists print through their own toString; the four fields without accessors come last
        // and images is not printed.
        return "ZDQuestionListRow{" +
                "expert=" + expert +
                ", questioner=" + questioner +
                ", answer=" + answer +
                ", score=" + score +
                ", classifys=" + classifys +
                ", listId='" + listId + '\'' +
                ", expert_userid='" + expert_userid + '\'' +
                ", is_public='" + is_public + '\'' +
                ", content='" + content + '\'' +
                ", status='" + status + '\'' +
                ", free_end_time='" + free_end_time + '\'' +
                ", refuse_reason='" + refuse_reason + '\'' +
                ", date='" + date + '\'' +
                ", is_refuse='" + is_refuse + '\'' +
                ", is_ignore='" + is_ignore + '\'' +
                ", fee=" + fee +
                ", refuse_time='" + refuse_time + '\'' +
                ", recommend_id='" + recommend_id + '\'' +
                ", visiter_amount=" + visiter_amount +
                ", charge_id='" + charge_id + '\'' +
                ", answer_id='" + answer_id + '\'' +
                ", is_free=" + is_free +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", questioner_userid='" + questioner_userid + '\'' +
                ", need_pay='" + need_pay + '\'' +
                ", my_score='" + my_score + '\'' +
                ", archive_id='" + archive_id + '\'' +
                ", remind_time='" + remind_time + '\'' +
                ", get_fee=" + get_fee +
                ", is_hide='" + is_hide + '\'' +
                ", top_expire_time='" + top_expire_time + '\'' +
                ", pid='" + pid + '\'' +
                ", addition_amount='" + addition_amount + '\'' +
                ", bad_score_amount=" + bad_score_amount +
                ", good_score_amount=" + good_score_amount +
                ", can_ask_again=" + can_ask_again +
                ", hasFavorite=" + hasFavorite +
                ", arcid='" + arcid + '\'' +
                ", arctype='" + arctype + '\'' +
                ", comment_amount=" + comment_amount +
                ", award_amount='" + award_amount + '\'' +
                ", award_fee=" + award_fee +
                ", favorite_amount=" + favorite_amount +
                ", good_amount=" + good_amount +
                ", bad_amount=" + bad_amount +
                ", childs_question=" + childs_question +
                ", user_id='" + user_id + '\'' +
                ", hot_amount='" + hot_amount + '\'' +
                ", heat_addition='" + heat_addition + '\'' +
                ", create_at='" + create_at + '\'' +
                ", classify_level='" + classify_level + '\'' +
                ", flag='" + flag + '\'' +
                ", payer_amount=" + payer_amount +
                ", pay_fee=" + pay_fee +
                ", score_amount='" + score_amount + '\'' +
                ", avg_score=" + avg_score +
                '}';
    }
}
