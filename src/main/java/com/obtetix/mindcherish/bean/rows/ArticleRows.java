/*
 * Carries one article row: text, cover and images, author and blog objects, counters, fees, status
 * flags and category tags. Apart from toString, every method is a getter or setter that stores or
 * returns one field unchanged. A row can hold another ArticleRows in article_info, so rows nest as
 * deep as the data they are given. toString builds a one-line text of most fields.
 */
package com.obtetix.mindcherish.bean.rows;

import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.bean.entity.BlogEntity;
import com.obtetix.mindcherish.bean.entity.ImageCircleEntity;
import com.obtetix.mindcherish.bean.entity.TagEntity;

import java.util.List;

public class ArticleRows  {
    private String id;
    private String title;
    /**
     * publish, publishdate, editdate and date are all kept as text, so any ordering by time needs
     * parsing first.
     */
    private String publish;
    /**
     * recommend_id, archive_id, blog_id and articleid are Strings; articleid is a field separate
     * from id, so the two can hold different values.
     */
    private String recommend_id;
    private int thank_amount;
    private String summary;
    private int comment_amount;
    /**
     * userid here and user_id below are separate fields with separate accessors, so setting one
     * leaves the other unchanged.
     */
    private String userid;
    /**
     * visited, date and is_show have no accessors; of these, only visited and date appear in
     * toString.
     */
    private int visited;
    private String cover;
    private String editdate;
    private String date;
    private String hasRecommend;
    /**
     * isMy, hasThank and hasFavorite are ints while hasRecommend is a String, so the checks on
     * them differ in type.
     */
    private int isMy;
    private int hasThank;
    private int hasFavorite;
    private AuthorEntity author;
    private BlogEntity blog;
    /**
     * tags is typed Object, so it can hold any shape it is given, and a caller must check its
     * runtime type before casting.
     */
    private Object tags;
    private String archive_id;
    private String thumb;
    private String release_platform;
    private String blog_id;
    private String publishdate;
    private int visiter_amount;
    private String status;
    private String my_score;
    private String user_id;
    private String arctype;
    /**
     * pay_fee and award_fee are floats, so decimal amounts such as 0.1 are held only
     * approximately.
     */
    private float pay_fee;
    private String score_amount;
    private float award_fee;
    /**
     * good_amount and the other counters are ints, so an unset counter reads 0, the same as a real
     * zero.
     */
    private int  good_amount;
    private String classify_level;
    private String  flag;
    private  List<TagEntity> classifys;  //分类Tag
    private List<ImageCircleEntity> images; //图片

    private String articleid;

    private String is_show;
    /**
     * A row may carry another row here, which may carry yet another; the field is null when not
     * set, and toString does not print it, so printing a row never walks the chain.
     */
    private ArticleRows article_info;

    /**
     * Declared ahead of its field, which Java allows because fields are resolved at class level;
     * the value is 0 until setAccess_amount runs.
     */
    public int getAccess_amount() {
        return access_amount;
    }

    private int access_amount;

    public String getArchive_id() {
        return archive_id;
    }

    public String getArctype() {
        return arctype;
    }

    public ArticleRows getArticle_info() {
        return article_info;
    }

    public String getArticleid() {
        return articleid;
    }

    public AuthorEntity getAuthor() {
        return author;
    }

    public float getAward_fee() {
        return award_fee;
    }

    public BlogEntity getBlog() {
        return blog;
    }

    public String getBlog_id() {
        return blog_id;
    }

    public String getClassify_level() {
        return classify_level;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this row; it is null until
     * setClassifys is called.
     */
    public List<TagEntity> getClassifys() {
        return classifys;
    }

    public int getComment_amount() {
        return comment_amount;
    }

    public String getCover() {
        return cover;
    }

    public String getEditdate() {
        return editdate;
    }

    public String getFlag() {
        return flag;
    }

    public int getGood_amount() {
        return good_amount;
    }

    public int getHasFavorite() {
        return hasFavorite;
    }

    public String getHasRecommend() {
        return hasRecommend;
    }

    public int getHasThank() {
        return hasThank;
    }

    public String getId() {
        return id;
    }

    public List<ImageCircleEntity> getImages() {
        return images;
    }

    public int getIsMy() {
        return isMy;
    }

    public String getMy_score() {
        return my_score;
    }

    public float getPay_fee() {
        return pay_fee;
    }

    public String getPublish() {
        return publish;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public String getRelease_platform() {
        return release_platform;
    }

    public String getScore_amount() {
        return score_amount;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public Object getTags() {
        return tags;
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

    public String getUser_id() {
        return user_id;
    }

    public String getUserid() {
        return userid;
    }

    public int getVisiter_amount() {
        return visiter_amount;
    }

    public void setAccess_amount(int access_amount) {
        this.access_amount = access_amount;
    }

    public void setArchive_id(String archive_id) {
        this.archive_id = archive_id;
    }

    public void setArctype(String arctype) {
        this.arctype = arctype;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public void setAuthor(AuthorEntity author) {
        this.author = author;
    }

    public void setAward_fee(float award_fee) {
        this.award_fee = award_fee;
    }

    public void setBlog(BlogEntity blog) {
        this.blog = blog;
    }

    public void setBlog_id(String blog_id) {
        this.blog_id = blog_id;
    }

    public void setClassify_level(String classify_level) {
        this.classify_level = classify_level;
    }

    public void setClassifys(List<TagEntity> classifys) {
        this.classifys = classifys;
    }

    public void setComment_amount(int comment_amount) {
        this.comment_amount = comment_amount;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEditdate(String editdate) {
        this.editdate = editdate;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGood_amount(int good_amount) {
        this.good_amount = good_amount;
    }

    public void setHasFavorite(int hasFavorite) {
        this.hasFavorite = hasFavorite;
    }

    public void setHasRecommend(String hasRecommend) {
        this.hasRecommend = hasRecommend;
    }

    public void setHasThank(int hasThank) {
        this.hasThank = hasThank;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Keeps the given list by reference, so later changes to that list show up in getImages.
     */
    public void setImages(List<ImageCircleEntity> images) {
        this.images = images;
    }

    public void setIsMy(int isMy) {
        this.isMy = isMy;
    }

    public void setMy_score(String my_score) {
        this.my_score = my_score;
    }

    public void setPay_fee(float pay_fee) {
        this.pay_fee = pay_fee;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public void setPublishdate(String publishdate) {
        this.publishdate = publishdate;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public void setRelease_platform(String release_platform) {
        this.release_platform = release_platform;
    }

    public void setScore_amount(String score_amount) {
        this.score_amount = score_amount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Accepts any object, such as a List or a Map, and keeps it as given with no conversion.
     */
    public void setTags(Object tags) {
        this.tags = tags;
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
     * Builds the text from fields in declaration order, but leaves out images, articleid, is_show,
     * article_info and access_amount.
     */
    @Override
    public String toString() {
        // Null strings become the text null inside quotes, so a missing title prints as
        // title='null'. Some ints are quoted too: thank_amount=3 prints thank_amount='3', while
        // isMy=1 prints isMy=1. author, blog, tags and classifys print through their own toString.
        return "ArticleRows{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", publish='" + publish + '\'' +
                ", recommend_id='" + recommend_id + '\'' +
                ", thank_amount='" + thank_amount + '\'' +
                ", summary='" + summary + '\'' +
                ", comment_amount='" + comment_amount + '\'' +
                ", userid='" + userid + '\'' +
                ", visited='" + visited + '\'' +
                ", cover='" + cover + '\'' +
                ", editdate='" + editdate + '\'' +
                ", date='" + date + '\'' +
                ", hasRecommend='" + hasRecommend + '\'' +
                ", isMy=" + isMy +
                ", hasThank=" + hasThank +
                ", hasFavorite=" + hasFavorite +
                ", author=" + author +
                ", blog=" + blog +
                ", tags=" + tags +
                ", archive_id='" + archive_id + '\'' +
                ", thumb='" + thumb + '\'' +
                ", release_platform='" + release_platform + '\'' +
                ", blog_id='" + blog_id + '\'' +
                ", publishdate='" + publishdate + '\'' +
                ", visiter_amount=" + visiter_amount +
                ", status='" + status + '\'' +
                ", my_score='" + my_score + '\'' +
                ", user_id='" + user_id + '\'' +
                ", arctype='" + arctype + '\'' +
                ", pay_fee=" + pay_fee +
                ", score_amount='" + score_amount + '\'' +
                ", award_fee=" + award_fee +
                ", good_amount=" + good_amount +
                ", classify_level='" + classify_level + '\'' +
                ", flag='" + flag + '\'' +
                ", classifys=" + classifys +
                '}';
    }
}
