/*
 * Holds one item of the user's activity feed as a flat set of optional fields covering posts,
 * questions, answers, events and circles; most members are plain getter and setter pairs, and only
 * a few carry logic. The tags field keeps a JSON array as text: setTags(List) writes it with Gson,
 * setTags(String) stores text as given, and getTags parses it again on every call. The main_guest
 * field keeps whatever value was put in, and getMain_guest converts it to an ActiveEntity on each
 * call by a Gson round trip, returning null for an empty object or for any failure. getActor and
 * getOwner both return the same owner field.
 */
package com.obtetix.mindcherish.bean.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtetix.mindcherish.bean.recomd.ExpertRankContent;
import com.obtetix.mindcherish.bean.rows.PKCircleListRows;
import com.obtetix.mindcherish.bean.rows.RewardQuestionRow;

import java.util.List;

/**
 * 我的动态列表返回的对象
 */

public class TrendsEntity {
	private String id;
	private String archive_id;
	private String recommend_id;
	private String content;
	private String date;
	private String publishdate;
	/**
	 * Counts like this one are primitives, so an item that never had the value set reads as 0, not
	 * null, and a missing count cannot be told apart from a real zero.
	 */
	private int visiter_amount;
	private String title;
	/**
	 * Typed tag list held as objects, unlike the tags field below, which stays JSON text until
	 * getTags parses it.
	 */
	private List<TagEntity> classifys;
	private int thank_amount;
	private String brief;
	private String summary;
	private int comment_amount;
	private String userid;
	private String cover;
	private BlogEntity blog;
	private AuthorEntity author;

	// JSON 字符串形式的标签列表
	private String tags;
	private String status;
	private String free_end_time;
	private String charge_id;
	/**
	 * is_free and need_pay are ints while status, flag and type are strings, so a check against a
	 * literal has to use the matching type.
	 */
	private int is_free;
	/**
	 * Stays null until set, so callers check it before reading the nested answer's fields.
	 */
	private ZDAnswerEntity answer;

	/**
	 *动态的计数
	 */
	private String dynamic_amount;
	/**
	 * 用户角色
	 */
	private String role;
	/**
	 * 学分
	 */
	private ScoreEntity score;
	/**
	 * 是否需要支付
	 */
	private int need_pay;
	/**
	 * 我的得分
	 */
	private String my_score;
	/**
	 * 专家
	 */
	private AuthorEntity expert;
	/**
	 * 开始时间
	 */
	private String begin_time;
	/**
	 * 回答数量
	 */
	private int answer_amount;
	/**
	 * 结束时间
	 */
	private String end_time;
	/**
	 * 红包金额
	 */
	private float bonuse_amount;
	private int my_answer;
	/**
	 * 好评数量
	 */
	private int good_amount;

	/**
	 * Kept apart from userid above and owner_userid below; each has its own getter and setter, and
	 * nothing in this class copies one into another.
	 */
	private String user_id;
    /**
     * 问答 id
     */
	private String question_id;
	/**
	 * 悬赏的问题
	 */
	private RewardQuestionRow question_info;
	/**
	 * 接答人
	 */
	private AuthorEntity answer_person;
	/**
	 * Declared as Object so any JSON shape can be stored; Gson fills such a field with a map for
	 * an object, a list for an array, or a String or Double for a scalar, and getMain_guest turns
	 * it into an ActiveEntity only when asked.
	 */
	private Object main_guest;
	private String owner_userid;

	/**
	 * A single circle object, separate from the circle list declared further down; the two are set
	 * independently.
	 */
	private CircleInfoEntity circle_info;
	//开始时间
	private String begin_at;
	//价格
	private String price;
	/**
	 * 报名开始时间
	 */
	private String entry_start_time;
	//活动举办地点
	private String activity_site;
	//类型
	private String type;
	//报名结束时间
	private String entry_end_time;
	private String flag;
	//活动开始时间
	private String activity_start_time;
	//活动结束时间
	private String activity_end_time;
	/**
	 * Money values are of mixed types: get_fee, bonuse_amount and payer_amount are floats with
	 * float rounding, while price and min_ticket_fee are strings that need parsing before any
	 * arithmetic.
	 */
	private float get_fee;
	//发起人
	private ActorEntity owner;
	private String extra;
	//创建时间
	private String create_at;
	//更新时间
	private String update_at;
	private String teaching_mode;
	/**
	 * A count held as a String, unlike the int counts above, so it must be parsed before comparing
	 * or adding.
	 */
	private String section_amount;
	private String section_type;
	private String thumb;
	private List<PKCircleListRows> circle;
	/**
	 * A single image string alongside the images list below; setting one does not change the
	 * other.
	 */
	private String image;
	private List<ImageCircleEntity> images;
	private List<FilesCircleEntity> files;

	/**
	 * Unlike its snake_case neighbours this name is camelCase, so a mapper that binds fields by
	 * name, as Gson does by default, looks for the key expertRankContent exactly as written.
	 */
	private ExpertRankContent expertRankContent;

	/**
	 * 售卖方式
	 */
	private String sale_mode;

	private float payer_amount;
	private int follower_amount;
	private String min_ticket_fee;


	public String getActivity_end_time() {
		return activity_end_time;
	}

	public String getActivity_site() {
		return activity_site;
	}

	public String getActivity_start_time() {
		return activity_start_time;
	}

	/**
	 * Returns owner, the same object getOwner returns, so setOwner changes what both getters give.
	 */
	public ActorEntity getActor() {
		return owner;
	}

	public String getAddress() {
		return address;
	}

	private String address;

	public ZDAnswerEntity getAnswer() {
		return answer;
	}

	public int getAnswer_amount() {
		return answer_amount;
	}

	public AuthorEntity getAnswer_person() {
		return answer_person;
	}

	public String getArchive_id() {
		return archive_id;
	}

	public AuthorEntity getAuthor() {
		return author;
	}

	public int getBad_amount() {
		return bad_amount;
	}

	public String getBanner() {
		return banner;
	}

	/**
	 * Fields declared between the methods, like banner, bad_amount, address and name, belong to
	 * the class exactly as the ones at the top do; their position has no effect.
	 */
	private String banner;
    private int bad_amount;
	public String getBegin_at() {
		return begin_at;
	}

	public String getBegin_time() {
		return begin_time;
	}

	public BlogEntity getBlog() {
		return blog;
	}

	public float getBonuse_amount() {
		return bonuse_amount;
	}

	public String getBrief() {
		return brief;
	}

	public String getCharge_id() {
		return charge_id;
	}

	public List<PKCircleListRows> getCircle() {
		return circle;
	}

	public CircleInfoEntity getCircle_info() {
		return circle_info;
	}

	public List<TagEntity> getClassifys() {
		return classifys;
	}

	public int getComment_amount() {
		return comment_amount;
	}

	public String getContent() {
		return content;
	}

	public String getCover() {
		return cover;
	}

	public String getCreate_at() {
		return create_at;
	}

	public String getDate() {
		return date;
	}

	public String getDynamic_amount() {
		return dynamic_amount;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getEntry_end_time() {
		return entry_end_time;
	}

	public String getEntry_start_time() {
		return entry_start_time;
	}

	public AuthorEntity getExpert() {
		return expert;
	}

	public ExpertRankContent getExpertRankContent() {
		return expertRankContent;
	}

	public String getExtra() {
		return extra;
	}

	public List<FilesCircleEntity> getFiles() {
		return files;
	}

	public String getFlag() {
		return flag;
	}

	public int getFollower_amount() {
		return follower_amount;
	}

	public String getFree_end_time() {
		return free_end_time;
	}

	public float getGet_fee() {
		return get_fee;
	}

	public int getGood_amount() {
		return good_amount;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public List<ImageCircleEntity> getImages() {
		return images;
	}

	public int getIs_free() {
		return is_free;
	}

	// main_guest 可能是任意 JSON 结构，空对象时返回 null
	public ActiveEntity getMain_guest() {
		// Every step that can fail is inside the try, so any exception ends in the null at the
		// bottom instead of reaching the caller.
		try {
			// A new Gson is built on each call and nothing is cached, so each call converts again
			// and returns a fresh ActiveEntity; edits to that object are not written back to
			// main_guest.
			Gson gson = new Gson();
			// Serializing first turns whatever main_guest holds back into JSON text: a map from an
			// object gives {...}, a string gives a quoted JSON string, and null gives the text
			// null.
			java.lang.String string = gson.toJson(main_guest);
			// Only the exact text {} counts as empty; the text null and any non-empty value go on
			// to parsing.
			if (!string.equals("{}")){
				// Example: a guest held as a map with key id and value "7" is written as
				// {"id":"7"} and read into an ActiveEntity by matching keys, while a quoted string
				// fails here because ActiveEntity needs a JSON object, and the catch then returns
				// null.
				ActiveEntity entity = gson.fromJson(string , ActiveEntity.class);
				// Prints the parsed id to standard output on every successful conversion; when
				// main_guest was null, the text null parses to a null entity, this call throws
				// NullPointerException, and the catch turns that into a null return.
				System.out.println("\n" + entity.getId());
				return entity;
			}
		} catch (Exception e){

		}
		// Reached both for an empty object and for every caught exception, so a null result does
		// not tell the caller which of the two happened.
		return null;
	}

	public String getMin_ticket_fee() {
		return min_ticket_fee;
	}

	public int getMy_answer() {
		return my_answer;
	}

	public String getMy_score() {
		return my_score;
	}

	public String getName() {
		return name;
	}

	public int getNeed_pay() {
		return need_pay;
	}

	public ActorEntity getOwner() {
		return owner;
	}

	public String getOwner_userid() {
		return owner_userid;
	}

	public float getPayer_amount() {
		return payer_amount;
	}

	public String getPrice() {
		return price;
	}

	public String getPublishdate() {
		return publishdate;
	}

	public String getQuestion_id() {
		return question_id;
	}

	public RewardQuestionRow getQuestion_info() {
		return question_info;
	}

	public String getRecommend_id() {
		return recommend_id;
	}

	public String getRole() {
		return role;
	}

	public String getSale_mode() {
		return sale_mode;
	}

	public ScoreEntity getScore() {
		return score;
	}

	public String getSection_amount() {
		return section_amount;
	}

	public String getSection_type() {
		return section_type;
	}

	public String getStatus() {
		return status;
	}

	public String getSummary() {
		return summary;
	}


	public List<TagEntity> getTags() {
		// Null and empty text both give null rather than an empty list, while the stored text []
		// parses to an empty list, so callers check for null before iterating.
		if (TextUtils.isEmpty(tags)){
			return null;
		}
		// Parses on every call without caching, so each call returns a new list and edits to it
		// leave tags unchanged; malformed text makes Gson throw here because this method catches
		// nothing.
		Gson gson= new Gson();
		// The anonymous TypeToken subclass keeps the List<TagEntity> element type that a plain
		// List.class would lose, so elements come back as TagEntity objects rather than maps.
		return gson.fromJson(tags, new TypeToken<List<TagEntity>>(){}.getType());
	}

	public String getTeaching_mode() {
		return teaching_mode;
	}

	public int getThank_amount() {
		return thank_amount;
	}

	public String getThumb() {
		return thumb;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUpdate_at() {
		return update_at;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUserid() {
		return userid;
	}

	public int getVisiter_amount() {
		return visiter_amount;
	}

	public void setActivity_end_time(String activity_end_time) {
		this.activity_end_time = activity_end_time;
	}

	public void setActivity_site(String activity_site) {
		this.activity_site = activity_site;
	}

	public void setActivity_start_time(String activity_start_time) {
		this.activity_start_time = activity_start_time;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAnswer(ZDAnswerEntity answer) {
		this.answer = answer;
	}

	public void setAnswer_amount(int answer_amount) {
		this.answer_amount = answer_amount;
	}

	public void setAnswer_person(AuthorEntity answer_person) {
		this.answer_person = answer_person;
	}

	public void setArchive_id(String archive_id) {
		this.archive_id = archive_id;
	}

	public void setAuthor(AuthorEntity author) {
		this.author = author;
	}

	public void setBad_amount(int bad_amount) {
		this.bad_amount = bad_amount;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public void setBegin_at(String begin_at) {
		this.begin_at = begin_at;
	}

	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}

	public void setBlog(BlogEntity blog) {
		this.blog = blog;
	}

	public void setBonuse_amount(float bonuse_amount) {
		this.bonuse_amount = bonuse_amount;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setCharge_id(String charge_id) {
		this.charge_id = charge_id;
	}

	public void setCircle(List<PKCircleListRows> circle) {
		this.circle = circle;
	}

	public void setCircle_info(CircleInfoEntity circle_info) {
		this.circle_info = circle_info;
	}

	public void setClassifys(List<TagEntity> classifys) {
		this.classifys = classifys;
	}

	public void setComment_amount(int comment_amount) {
		this.comment_amount = comment_amount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setCreate_at(String create_at) {
		this.create_at = create_at;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDynamic_amount(String dynamic_amount) {
		this.dynamic_amount = dynamic_amount;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setEntry_end_time(String entry_end_time) {
		this.entry_end_time = entry_end_time;
	}

	public void setEntry_start_time(String entry_start_time) {
		this.entry_start_time = entry_start_time;
	}

	public void setExpert(AuthorEntity expert) {
		this.expert = expert;
	}

	public void setExpertRankContent(ExpertRankContent expertRankContent) {
		this.expertRankContent = expertRankContent;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setFiles(List<FilesCircleEntity> files) {
		this.files = files;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setFollower_amount(int follower_amount) {
		this.follower_amount = follower_amount;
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

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setImages(List<ImageCircleEntity> images) {
		this.images = images;
	}

	public void setIs_free(int is_free) {
		this.is_free = is_free;
	}

	/**
	 * A bare null argument picks this overload, because String is more specific than Object. Any
	 * string stored here is later serialized by getMain_guest as a quoted JSON string, even when
	 * its text looks like an object, so that getter returns null for it.
	 */
	public void setMain_guest(String main_guest) {
		this.main_guest = main_guest;
	}

	public void setMin_ticket_fee(String min_ticket_fee) {
		this.min_ticket_fee = min_ticket_fee;
	}

	public void setMy_answer(int my_answer) {
		this.my_answer = my_answer;
	}

	public void setMy_score(String my_score) {
		this.my_score = my_score;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNeed_pay(int need_pay) {
		this.need_pay = need_pay;
	}

	public void setOwner(ActorEntity owner) {
		this.owner = owner;
	}

	public void setOwner_userid(String owner_userid) {
		this.owner_userid = owner_userid;
	}

	public void setPayer_amount(float payer_amount) {
		this.payer_amount = payer_amount;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPublishdate(String publishdate) {
		this.publishdate = publishdate;
	}

	public void setQuestion_id(String question_id) {
		this.question_id = question_id;
	}

	public void setQuestion_info(RewardQuestionRow question_info) {
		this.question_info = question_info;
	}

	public void setRecommend_id(String recommend_id) {
		this.recommend_id = recommend_id;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setSale_mode(String sale_mode) {
		this.sale_mode = sale_mode;
	}

	public void setScore(ScoreEntity score) {
		this.score = score;
	}

	public void setSection_amount(String section_amount) {
		this.section_amount = section_amount;
	}

	public void setSection_type(String section_type) {
		this.section_type = section_type;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTags(List<TagEntity> tags) {
		// This stores the list as JSON text so getTags can parse it back. A null list stores null.
		this.tags = tags == null ? null : new Gson().toJson(tags);
	}

	public void setTeaching_mode(String teaching_mode) {
		this.teaching_mode = teaching_mode;
	}

	public void setThank_amount(int thank_amount) {
		this.thank_amount = thank_amount;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdate_at(String update_at) {
		this.update_at = update_at;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setVisiter_amount(int visiter_amount) {
		this.visiter_amount = visiter_amount;
	}

	/**
	 * Backs getName and setName; being declared last makes no difference to how it is stored or
	 * read.
	 */
	private String name;

	@Override
	public String toString() {
		// Lists only part of the fields; tags shows as the stored JSON text rather than the parsed
		// list, and main_guest shows through its own toString inside quotes.
		return "TrendsEntity{" +
				"id='" + id + '\'' +
				", archive_id='" + archive_id + '\'' +
				", recommend_id='" + recommend_id + '\'' +
				", content='" + content + '\'' +
				", date='" + date + '\'' +
				", visiter_amount=" + visiter_amount +
				", title='" + title + '\'' +
				", classifys=" + classifys +
				", thank_amount=" + thank_amount +
				", brief='" + brief + '\'' +
				", summary='" + summary + '\'' +
				", comment_amount=" + comment_amount +
				", userid='" + userid + '\'' +
				", cover='" + cover + '\'' +
				", blog=" + blog +
				", author=" + author +
				", tags='" + tags + '\'' +
				", status='" + status + '\'' +
				", free_end_time='" + free_end_time + '\'' +
				", charge_id='" + charge_id + '\'' +
				", is_free=" + is_free +
				", answer=" + answer +
				", score=" + score +
				", need_pay=" + need_pay +
				", my_score='" + my_score + '\'' +
				", expert=" + expert +
				", begin_time='" + begin_time + '\'' +
				", answer_amount=" + answer_amount +
				", end_time='" + end_time + '\'' +
				", bonuse_amount=" + bonuse_amount +
				", my_answer=" + my_answer +
				", good_amount=" + good_amount +
				", user_id='" + user_id + '\'' +
				", question_id='" + question_id + '\'' +
				", question_info=" + question_info +
				", answer_person=" + answer_person +
				", main_guest='" + main_guest + '\'' +
				", entry_start_time='" + entry_start_time + '\'' +
				", activity_site='" + activity_site + '\'' +
				", type='" + type + '\'' +
				", entry_end_time='" + entry_end_time + '\'' +
				", banner='" + banner + '\'' +
				", activity_start_time='" + activity_start_time + '\'' +
				", activity_end_time='" + activity_end_time + '\'' +
				", sale_mode='" + sale_mode + '\'' +
				'}';
	}

	/**
	 * Whatever is stored here is read back through getMain_guest's JSON round trip: an
	 * ActiveEntity or a map with matching keys converts, while a value that serializes to {} or to
	 * a non-object gives null.
	 */
	public void setMain_guest(Object main_guest) {
		this.main_guest = main_guest;
	}

	/**
	 * Stores the text unchanged and unchecked, so malformed JSON shows up only when getTags parses
	 * it. Because the List overload also exists, a bare null argument does not compile, and a cast
	 * chooses the overload.
	 */
	public void setTags(String tags) {
		this.tags = tags;
	}
}
