/*
 * Holds one article's content and metadata as a flat mutable object, with the author, blog and tag
 * objects kept by reference. Getters and setters only store and return values, with no parsing or
 * checks, and toString renders every field on one line. Counters come in mixed types, some amounts
 * being Strings and others ints, so the same kind of value needs different handling depending on
 * the field.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.bean.entity.BlogEntity;
import com.obtetix.mindcherish.bean.entity.TagEntity;

import java.util.List;

/**
 * Extends nothing and defines no equals or hashCode, so two instances with identical fields are
 * still unequal under equals.
 */
public class ArtContData {

    private String cover;
    private String thumb;
    private String title;
    private String id;
    private String recommend_id;
    /**
     * Several amounts, this one among them, are Strings, so arithmetic needs Integer.parseInt,
     * which throws NumberFormatException on null or on text such as "abc".
     */
    private String visiter_amount;
    private String thank_amount;
    private String summary;
    private String blog_id;
    /**
     * Unlike the String amounts above, this is an int, so an unset value reads 0 rather than null.
     */
    private int comment_amount;
    private String editdate;
    private String release_platform;
    private String publishdate;
    private String favorite_amount;
    /**
     * userid and user_id are two independent fields with their own accessors; setting one leaves
     * the other unchanged.
     */
    private String userid;
    private String date;
    /**
     * int flags, 0 when never set; the stored value is returned as is, with no mapping to boolean.
     */
    private int hasThank;
    private int hasFavorite;
    /**
     * Nested objects are held by reference, so changes made through getAuthor() or getBlog() show
     * up in this bean and in anything else sharing the same instance.
     */
    private AuthorEntity author;
    private BlogEntity blog;
    private String content;
    private String archive_id;
    private String status;
    private String my_score;
    private String arcid;
    private String arctype;
    private String award_amount;
    /**
     * A float, so a fee of 0.1 prints as 0.1 in toString but is stored only approximately, and
     * summing many fees accumulates rounding error.
     */
    private float award_fee;
    /**
     * good_amount and bad_amount are stored separately as ints; no net score is derived from them.
     */
    private int good_amount;
    private int bad_amount;
    private String user_id;
    private String hot_amount;
    private String heat_addition;
    private String create_at;
    private String classify_level;
    private String flag;
    /**
     * Declared last but printed by toString right after date; null until set.
     */
    private List<TagEntity> tags;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public String getVisiter_amount() {
        return visiter_amount;
    }

    public void setVisiter_amount(String visiter_amount) {
        this.visiter_amount = visiter_amount;
    }

    public String getThank_amount() {
        return thank_amount;
    }

    public void setThank_amount(String thank_amount) {
        this.thank_amount = thank_amount;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getBlog_id() {
        return blog_id;
    }

    public void setBlog_id(String blog_id) {
        this.blog_id = blog_id;
    }

    public int getComment_amount() {
        return comment_amount;
    }

    public void setComment_amount(int comment_amount) {
        this.comment_amount = comment_amount;
    }

    public String getEditdate() {
        return editdate;
    }

    public void setEditdate(String editdate) {
        this.editdate = editdate;
    }

    public String getRelease_platform() {
        return release_platform;
    }

    public void setRelease_platform(String release_platform) {
        this.release_platform = release_platform;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public void setPublishdate(String publishdate) {
        this.publishdate = publishdate;
    }

    public String getFavorite_amount() {
        return favorite_amount;
    }

    public void setFavorite_amount(String favorite_amount) {
        this.favorite_amount = favorite_amount;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getHasThank() {
        return hasThank;
    }

    public void setHasThank(int hasThank) {
        this.hasThank = hasThank;
    }

    public int getHasFavorite() {
        return hasFavorite;
    }

    public void setHasFavorite(int hasFavorite) {
        this.hasFavorite = hasFavorite;
    }

    public AuthorEntity getAuthor() {
        return author;
    }

    public void setAuthor(AuthorEntity author) {
        this.author = author;
    }

    public BlogEntity getBlog() {
        return blog;
    }

    public void setBlog(BlogEntity blog) {
        this.blog = blog;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getArchive_id() {
        return archive_id;
    }

    public void setArchive_id(String archive_id) {
        this.archive_id = archive_id;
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

    public String getArcid() {
        return arcid;
    }

    public void setArcid(String arcid) {
        this.arcid = arcid;
    }

    public String getArctype() {
        return arctype;
    }

    public void setArctype(String arctype) {
        this.arctype = arctype;
    }

    public String getAward_amount() {
        return award_amount;
    }

    public void setAward_amount(String award_amount) {
        this.award_amount = award_amount;
    }

    public float getAward_fee() {
        return award_fee;
    }

    public void setAward_fee(float award_fee) {
        this.award_fee = award_fee;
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getHot_amount() {
        return hot_amount;
    }

    public void setHot_amount(String hot_amount) {
        this.hot_amount = hot_amount;
    }

    public String getHeat_addition() {
        return heat_addition;
    }

    public void setHeat_addition(String heat_addition) {
        this.heat_addition = heat_addition;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getClassify_level() {
        return classify_level;
    }

    public void setClassify_level(String classify_level) {
        this.classify_level = classify_level;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<TagEntity> getTags() {
        return tags;
    }

    public void setTags(List<TagEntity> tags) {
        this.tags = tags;
    }

    /**
     * Uses plain string concatenation, so a null String field prints as 'null' in quotes: a null
     * title gives title='null', which reads the same as a stored text of null.
     */
    @Override
    public String toString() {
        // Wraps comment_amount in quotes even though it is an int, so a value of 3 prints as
        // comment_amount='3' while good_amount of 3 prints as good_amount=3; author, blog and tags
        // rely on their own toString methods.
        return "ArtContData{" +
                "cover='" + cover + '\'' +
                ", thumb='" + thumb + '\'' +
                ", title='" + title + '\'' +
                ", id='" + id + '\'' +
                ", recommend_id='" + recommend_id + '\'' +
                ", visiter_amount='" + visiter_amount + '\'' +
                ", thank_amount='" + thank_amount + '\'' +
                ", summary='" + summary + '\'' +
                ", blog_id='" + blog_id + '\'' +
                ", comment_amount='" + comment_amount + '\'' +
                ", editdate='" + editdate + '\'' +
                ", release_platform='" + release_platform + '\'' +
                ", publishdate='" + publishdate + '\'' +
                ", favorite_amount='" + favorite_amount + '\'' +
                ", userid='" + userid + '\'' +
                ", date='" + date + '\'' +
                ", tags=" + tags +
                ", hasThank=" + hasThank +
                ", hasFavorite=" + hasFavorite +
                ", author=" + author +
                ", blog=" + blog +
                ", content='" + content + '\'' +
                ", archive_id='" + archive_id + '\'' +
                ", status='" + status + '\'' +
                ", my_score='" + my_score + '\'' +
                ", arcid='" + arcid + '\'' +
                ", arctype='" + arctype + '\'' +
                ", award_amount='" + award_amount + '\'' +
                ", award_fee=" + award_fee +
                ", good_amount=" + good_amount +
                ", bad_amount=" + bad_amount +
                ", user_id='" + user_id + '\'' +
                ", hot_amount='" + hot_amount + '\'' +
                ", heat_addition='" + heat_addition + '\'' +
                ", create_at='" + create_at + '\'' +
                ", classify_level='" + classify_level + '\'' +
                ", flag='" + flag + '\'' +
                '}';
    }
}
