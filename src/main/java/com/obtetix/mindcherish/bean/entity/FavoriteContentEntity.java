/*
 * Carries one content item whose fields span several kinds of entries (the field comments mention
 * courses, topics, reward questions and activities), with a getter and setter for each field. Most
 * accessors read or write a field directly; three of them convert data. The tags field is kept as
 * JSON text: either setTags overload writes it, and getTags parses it back into a new list on
 * every call. main_guest is held untyped, and getMain_guest turns it into an ActiveEntity through
 * a Gson round trip, giving null for an empty object or on any failure. No call order is required
 * between the accessors.
 */
package com.obtetix.mindcherish.bean.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtetix.mindcherish.bean.recomd.ExpertRankContent;
import com.obtetix.mindcherish.bean.rows.RewardQuestionRow;

import java.util.List;

/**
 * Every reference field starts null and every int or float field starts at 0, so a zero count
 * cannot be told apart from one never filled in; only price, a boxed Double, shows the unset case
 * as null.
 */
public class FavoriteContentEntity {
  private String id;// 动态id
  private String archive_id;// 关联到内容的id
  private String recommend_id;// 引用动态id
  private String content;
  private String date;// 动态显示的发布时间
  private int visiter_amount;
  private String title;
  /**
   * Already a typed list, unlike tags, which is stored as JSON text and parsed again on each read.
   */
  private List<TagEntity> classifys;

  public List<TagEntity> getClassifys() {
    return classifys;
  }

  public void setClassifys(List<TagEntity> classifys) {
    this.classifys = classifys;
  }

  private int thank_amount;
  private String brief;
  private String summary;
  private int comment_amount;
  /**
   * Separate from user_id and owner_userid; each has its own getter and setter, and none is filled
   * in from the others.
   */
  private String userid;// 动态创建者id
  private String cover;
  private BlogEntity blog;
  private String role;
  private String extra;
  private AuthorEntity author;
  /**
   * Raw JSON text for the tag list, not the list itself; read it through getTags, which parses it,
   * and write it through either setTags overload.
   */
  private String tags;
  private String status;
  private int good_amount;
  private String type;//信息类型分类
  private CircleInfoEntity circle_info;
  private String image;//动态关联的图片
  private String create_at;
  private String update_at;
  private ActorEntity owner;
  private String owner_userid;
  private String min_ticket_fee;//售卖的最小票价
  /**
   * Boxed, so it stays null until set, unlike the float amounts such as get_fee that start at 0.
   */
  private Double price;
  /**
   * Declared as Object so any JSON value can be held here; getMain_guest converts it on demand,
   * and the setters accept either a String or any object.
   */
  private Object main_guest;
  private ScoreEntity score;//打分功能
  private String free_end_time;//免费截至时间
  private String flag;
  private String name;
  private String begin_at;//课程开始时间
  private String begin_time;//话题开始时间
  private int follower_amount;
  private String section_amount;//课程节数
  private String section_type;
  private String activity_site;//活动地点
  private String end_time;//话题结束时间
  private float get_fee;
  private String my_score;
  private ZDAnswerEntity answer;//众答问题相关信息
  private String charge_id;
  /**
   * is_free and need_pay are plain ints, not booleans; this class never checks or interprets their
   * values, so any int passes through unchanged.
   */
  private int is_free;
  private int need_pay;
  private AuthorEntity expert;
  private AuthorEntity answer_person;//众答问题采纳人信息
  private int pay_fee;
  private int answer_amount;//我的已回复或者待回复
  private int bad_amount;
  private String teaching_mode;
  private float bonuse_amount;//悬赏金额
  private int my_answer;
  private String user_id;
  private String sale_mode;
  private String question_id;
  private RewardQuestionRow question_info;//悬赏信息
  private String pay_mode;
  private String address;
  private String entry_start_time;
  private String activity_start_time;
  private String entry_end_time;
  private String banner;//册封面图
  private String activity_end_time;
  private float payer_amount;//购买人数

  private String thumb;
  private String publishdate;


  private String dynamic_amount;


  private ExpertRankContent expertRankContent;//公共的榜单内容实体类

  public String getDynamic_amount() {
    return dynamic_amount;
  }

  public void setDynamic_amount(String dynamic_amount) {
    this.dynamic_amount = dynamic_amount;
  }


  public String getThumb() {
    return thumb;
  }

  public void setThumb(String thumb) {
    this.thumb = thumb;
  }

  public String getPublishdate() {
    return publishdate;
  }

  public void setPublishdate(String publishdate) {
    this.publishdate = publishdate;
  }

  public ExpertRankContent getExpertRankContent() {
    return expertRankContent;
  }

  public void setExpertRankContent(ExpertRankContent expertRankContent) {
    this.expertRankContent = expertRankContent;
  }

  public String getId() {
    return id;
  }

  public String getArchive_id() {
    return archive_id;
  }

  public String getRecommend_id() {
    return recommend_id;
  }

  public String getContent() {
    return content;
  }

  public String getDate() {
    return date;
  }

  public int getVisiter_amount() {
    return visiter_amount;
  }

  public String getTitle() {
    return title;
  }

  public int getThank_amount() {
    return thank_amount;
  }

  public String getBrief() {
    return brief;
  }

  public String getSummary() {
    return summary;
  }

  public int getComment_amount() {
    return comment_amount;
  }

  public String getUserid() {
    return userid;
  }

  /**
   * Reads user_id, a different field from the userid returned by getUserid.
   */
  public String getUser_id() {
    return user_id;
  }

  public String getCover() {
    return cover;
  }

  public BlogEntity getBlog() {
    return blog;
  }

  public AuthorEntity getAuthor() {
    return author;
  }

  // tags holds a JSON array of tags
  public List<TagEntity> getTags() {
    // A null or empty string yields null without calling Gson; otherwise a new list is built on
    // each call, so changes to the returned list are not written back to tags. Example: after
    // setTags with an empty list the text is [] and this returns an empty list; after setTags with
    // a null list the text is the word null, which is not empty, and Gson parses it to null. Text
    // that is not valid JSON makes Gson throw an unchecked JsonSyntaxException to the caller.
    return TextUtils.isEmpty(tags) ? null : new Gson().fromJson(tags, new TypeToken<List<TagEntity>>(){}.getType());
  }

  public String getStatus() {
    return status;
  }

  public int getGood_amount() {
    return good_amount;
  }

  public CircleInfoEntity getCircle_info() {
    return circle_info;
  }

  public String getImage() {
    return image;
  }

  public String getCreate_at() {
    return create_at;
  }

  public String getUpdate_at() {
    return update_at;
  }

  public ActorEntity getOwner() {
    return owner;
  }

  /**
   * Returns the same owner field as getOwner; there is no separate actor field.
   */
  public ActorEntity getActor() {
    return owner;
  }

  public String getOwner_userid() {
    return owner_userid;
  }

  /**
   * May return null, so unboxing the result into a double without a check throws
   * NullPointerException.
   */
  public Double getPrice() {
    return price;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setArchive_id(String archive_id) {
    this.archive_id = archive_id;
  }

  public void setRecommend_id(String recommend_id) {
    this.recommend_id = recommend_id;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setVisiter_amount(int visiter_amount) {
    this.visiter_amount = visiter_amount;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setThank_amount(int thank_amount) {
    this.thank_amount = thank_amount;
  }

  public void setBrief(String brief) {
    this.brief = brief;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public void setComment_amount(int comment_amount) {
    this.comment_amount = comment_amount;
  }

  public void setUserid(String userid) {
    this.userid = userid;
  }

  public void setUser_id(String user_id) {
    this.user_id = user_id;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public void setBlog(BlogEntity blog) {
    this.blog = blog;

  }

  public void setAuthor(AuthorEntity author) {
    this.author = author;
  }

  /**
   * Stores the text as given, with no validation; bad JSON only shows up later, when getTags
   * parses it.
   */
  public void setTags(String tags) {
    this.tags = tags;
  }

  /**
   * Stores the list as JSON text. getTags later parses that text as JSON.
   */
  public void setTags(List<TagEntity> tags) {
    // A new Gson instance is built per call; a null list is written as the text null and an empty
    // list as [].
    this.tags = new Gson().toJson(tags);
  }


  public void setStatus(String status) {
    this.status = status;
  }

  public void setGood_amount(int good_amount) {
    this.good_amount = good_amount;
  }

  public void setCircle_info(CircleInfoEntity circle_info) {
    this.circle_info = circle_info;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setCreate_at(String create_at) {
    this.create_at = create_at;
  }

  public void setUpdate_at(String update_at) {
    this.update_at = update_at;
  }

  public void setOwner(ActorEntity owner) {
    this.owner = owner;
  }

  public void setOwner_userid(String owner_userid) {
    this.owner_userid = owner_userid;
  }

  public void setPrice(Double price) {
    this.price = price;
  }

  public String getFlag() {
    return flag;
  }

  public void setFlag(String flag) {
    this.flag = flag;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }

  /**
   * begin_at and begin_time are separate fields with separate accessors; setting one leaves the
   * other unchanged.
   */
  public String getBegin_at() {
    return begin_at;
  }

  public void setBegin_at(String begin_at) {
    this.begin_at = begin_at;
  }


  public int getFollower_amount() {
    return follower_amount;
  }

  public void setFollower_amount(int follower_amount) {
    this.follower_amount = follower_amount;
  }

  /**
   * Returned as text even though it holds a count; callers parse it before doing arithmetic.
   */
  public String getSection_amount() {
    return section_amount;
  }

  public void setSection_amount(String section_amount) {
    this.section_amount = section_amount;
  }

  public String getEnd_time() {
    return end_time;
  }

  public void setEnd_time(String end_time) {
    this.end_time = end_time;
  }

  public float getGet_fee() {
    return get_fee;
  }

  public void setGet_fee(float get_fee) {
    this.get_fee = get_fee;
  }

  public String getMy_score() {
    return my_score;
  }

  public void setMy_score(String my_score) {
    this.my_score = my_score;
  }

  public ZDAnswerEntity getAnswer() {
    return answer;
  }

  public void setAnswer(ZDAnswerEntity answer) {
    this.answer = answer;
  }


  public String getCharge_id() {
    return charge_id;
  }

  public void setCharge_id(String charge_id) {
    this.charge_id = charge_id;
  }

  public int getIs_free() {
    return is_free;
  }

  public void setIs_free(int is_free) {
    this.is_free = is_free;
  }

  public int getNeed_pay() {
    return need_pay;
  }

  public void setNeed_pay(int need_pay) {
    this.need_pay = need_pay;
  }


  public AuthorEntity getAnswer_person() {
    return answer_person;
  }

  public void setAnswer_person(AuthorEntity answer_person) {
    this.answer_person = answer_person;
  }


  public int getAnswer_amount() {
    return answer_amount;
  }

  public void setAnswer_amount(int answer_amount) {
    this.answer_amount = answer_amount;
  }

  public int getBad_amount() {
    return bad_amount;

  }

  public void setBad_amount(int bad_amount) {
    this.bad_amount = bad_amount;
  }

  public String getTeaching_mode() {
    return teaching_mode;
  }

  public void setTeaching_mode(String teaching_mode) {
    this.teaching_mode = teaching_mode;
  }

  public float getBonuse_amount() {
    return bonuse_amount;
  }

  public void setBonuse_amount(float bonuse_amount) {
    this.bonuse_amount = bonuse_amount;
  }

  public int getMy_answer() {
    return my_answer;
  }

  public void setMy_answer(int my_answer) {
    this.my_answer = my_answer;
  }

  public String getSale_mode() {
    return sale_mode;
  }

  public void setSale_mode(String sale_mode) {
    this.sale_mode = sale_mode;
  }

  public int getPay_fee() {
    return pay_fee;
  }

  public void setPay_fee(int pay_fee) {
    this.pay_fee = pay_fee;
  }

  public String getQuestion_id() {
    return question_id;
  }

  public void setQuestion_id(String question_id) {
    this.question_id = question_id;
  }

  public RewardQuestionRow getQuestion_info() {
    return question_info;
  }

  public void setQuestion_info(RewardQuestionRow question_info) {
    this.question_info = question_info;
  }

  public String getPay_mode() {
    return pay_mode;
  }

  public void setPay_mode(String pay_mode) {
    this.pay_mode = pay_mode;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }


  public String getEntry_start_time() {
    return entry_start_time;
  }

  public void setEntry_start_time(String entry_start_time) {
    this.entry_start_time = entry_start_time;
  }

  public String getActivity_site() {
    return activity_site;
  }

  public void setActivity_site(String activity_site) {
    this.activity_site = activity_site;
  }

  public String getActivity_start_time() {
    return activity_start_time;
  }

  public void setActivity_start_time(String activity_start_time) {
    this.activity_start_time = activity_start_time;
  }

  public String getEntry_end_time() {
    return entry_end_time;
  }

  public void setEntry_end_time(String entry_end_time) {
    this.entry_end_time = entry_end_time;
  }

  public String getActivity_end_time() {
    return activity_end_time;
  }

  public void setActivity_end_time(String activity_end_time) {
    this.activity_end_time = activity_end_time;
  }

  public AuthorEntity getExpert() {
    return expert;
  }

  public void setExpert(AuthorEntity expert) {
    this.expert = expert;
  }

  public String getBanner() {
    return banner;
  }

  public void setBanner(String banner) {
    this.banner = banner;
  }

  public String getBegin_time() {
    return begin_time;
  }

  public void setBegin_time(String begin_time) {
    this.begin_time = begin_time;
  }

  public float getPayer_amount() {
    return payer_amount;
  }

  public void setPayer_amount(float payer_amount) {
    this.payer_amount = payer_amount;
  }

  /**
   * A fee held as text, while get_fee and pay_fee are numeric; no conversion between them happens
   * in this class.
   */
  public String getMin_ticket_fee() {
    return min_ticket_fee;
  }

  public void setMin_ticket_fee(String min_ticket_fee) {
    this.min_ticket_fee = min_ticket_fee;
  }

  public String getSection_type() {
    return section_type;
  }

  public void setSection_type(String section_type) {
    this.section_type = section_type;
  }

  // main_guest arrives as an arbitrary JSON value; an empty object means no guest
  public ActiveEntity getMain_guest() {
    // Every step sits inside the try, so any exception from serializing main_guest or from mapping
    // the JSON onto ActiveEntity ends in a null result instead of reaching the caller.
    try {
      Gson gson=new Gson();
      // main_guest is turned back into JSON text first, because an untyped field filled by Gson
      // holds a generic map, list, string or number rather than an ActiveEntity; the round trip
      // maps that value onto the typed class.
      String jsonStr=gson.toJson(main_guest);
      // Exact text match: only an object with no members counts as no guest, while an object with
      // members goes on to the parse below.
      if(jsonStr.equals("{}")){
        return null;
      }else{
        // Builds a new ActiveEntity on each call, so edits to the returned object are not stored
        // back into main_guest.
        ActiveEntity activeEntity=gson.fromJson(jsonStr,ActiveEntity.class);
        System.out.println("\n"+activeEntity.getId());
        return activeEntity;
      }
    }catch (Exception e){
      // As a result the method returns null rather than throwing for an unset main_guest or for a
      // value that does not map onto ActiveEntity.
      return null;
    }

  }

  /**
   * Stored as is; getMain_guest serializes it again, so the text is treated as a JSON string value
   * rather than parsed as an object.
   */
  public void setMain_guest(String main_guest) {
    this.main_guest = main_guest;
  }

  /**
   * Accepts a generic map or any other object; whether it maps onto ActiveEntity is decided only
   * at read time in getMain_guest.
   */
  public void setMain_guest(Object main_guest) {
    this.main_guest = main_guest;
  }

  @Override public String toString() {
    // Lists only some of the fields, for example not price, owner or circle_info, and prints tags
    // as its stored JSON text and main_guest in its raw, unconverted form.
    return "TrendsEntity{"
        + "id='"
        + id
        + '\''
        + ", archive_id='"
        + archive_id
        + '\''
        + ", recommend_id='"
        + recommend_id
        + '\''
        + ", content='"
        + content
        + '\''
        + ", date='"
        + date
        + '\''
        + ", visiter_amount="
        + visiter_amount
        + ", title='"
        + title
        + '\''
        + ", classifys="
        + classifys
        + ", thank_amount="
        + thank_amount
        + ", brief='"
        + brief
        + '\''
        + ", summary='"
        + summary
        + '\''
        + ", comment_amount="
        + comment_amount
        + ", userid='"
        + userid
        + '\''
        + ", cover='"
        + cover
        + '\''
        + ", blog="
        + blog
        + ", author="
        + author
        + ", tags='"
        + tags
        + '\''
        + ", status='"
        + status
        + '\''
        + ", free_end_time='"
        + free_end_time
        + '\''
        + ", charge_id='"
        + charge_id
        + '\''
        + ", is_free="
        + is_free
        + ", answer="
        + answer
        + ", score="
        + score
        + ", need_pay="
        + need_pay
        + ", my_score='"
        + my_score
        + '\''
        + ", expert="
        + expert
        + ", begin_time='"
        + begin_time
        + '\''
        + ", answer_amount="
        + answer_amount
        + ", end_time='"
        + end_time
        + '\''
        + ", bonuse_amount="
        + bonuse_amount
        + ", my_answer="
        + my_answer
        + ", good_amount="
        + good_amount
        + ", user_id='"
        + user_id
        + '\''
        + ", question_id='"
        + question_id
        + '\''
        + ", question_info="
        + question_info
        + ", answer_person="
        + answer_person
        + ", main_guest='"
        + main_guest
        + '\''
        + ", entry_start_time='"
        + entry_start_time
        + '\''
        + ", activity_site='"
        + activity_site
        + '\''
        + ", type='"
        + type
        + '\''
        + ", entry_end_time='"
        + entry_end_time
        + '\''
        + ", banner='"
        + banner
        + '\''
        + ", activity_start_time='"
        + activity_start_time
        + '\''
        + ", activity_end_time='"
        + activity_end_time
        + '\''
        + ", sale_mode='"
        + sale_mode
        + '\''
        + '}';
  }

  /**
   * Returned exactly as stored; this class does not parse extra.
   */
  public String getExtra() {
    return extra;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }

  public String getRole() {
    return role;
  }

  public void setRole(String role) {
    this.role = role;
  }

  public ScoreEntity getScore() {
    return score;
  }

  public void setScore(ScoreEntity score) {
    this.score = score;
  }

  /**
   * Kept as raw text; no date parsing or comparison happens in this class, so callers decide
   * whether the free period has ended.
   */
  public String getFree_end_time() {
    return free_end_time;
  }

  public void setFree_end_time(String free_end_time) {
    this.free_end_time = free_end_time;
  }


}
