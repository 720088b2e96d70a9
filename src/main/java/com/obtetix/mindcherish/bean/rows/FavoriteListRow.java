/*
 * Holds one list record with text, timing and count fields, a FavoriteContentEntity body and a
 * list of images in the inner ImageCircleBean type. Most fields are Strings stored and returned
 * unchanged, and the four counters are ints that start at 0. getTime_tag_brows_history is the only
 * getter that alters its result: it turns a missing value into an empty String. The image type is
 * a non-static inner class, so each image instance is tied to an enclosing FavoriteListRow.
 */
package com.obtetix.mindcherish.bean.rows;

import com.obtetix.mindcherish.bean.entity.FavoriteContentEntity;

import java.util.List;

public class FavoriteListRow {

    private String id;
    private String title;
    private String arcid;
    private String arctype;
    private String flag;
    private String extension;
    private String classify_ids;
    private String classify_level;
    private String teaching_mode;
    private String activity_start_time;
    private String activity_end_time;
    private String entry_end_time;
    private String visit_at;
    /**
     * visiter_amount, comment_amount and good_amount are ints, so a record whose counts were never
     * set reports 0 rather than null.
     */
    private int visiter_amount;
    private int comment_amount;
    private int good_amount;
    private String address;
    private String banner;
    private String create_at;
    private String user_id;
    private String status;
    private String time_tag_brows_history;
    private String heat_addition;
    /**
     * user_amount follows the same rule as the other counters: it is an int that defaults to 0.
     */
    private int user_amount;
    private FavoriteContentEntity content;
    /**
     * The list is null until set. getImages hands back the stored list itself, so adding to or
     * clearing it changes this record, and callers should check for null before iterating.
     */
    private List<ImageCircleBean> images;

    public String getActivity_end_time() {
        return activity_end_time;
    }

    public String getActivity_start_time() {
        return activity_start_time;
    }

    public String getAddress() {
        return address;
    }

    public String getArcid() {
        return arcid;
    }

    public String getArctype() {
        return arctype;
    }

    public String getBanner() {
        return banner;
    }

    public String getClassify_ids() {
        return classify_ids;
    }

    public String getClassify_level() {
        return classify_level;
    }

    public int getComment_amount() {
        return comment_amount;
    }

    public FavoriteContentEntity getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getEntry_end_time() {
        return entry_end_time;
    }

    public String getExtension() {
        return extension;
    }

    public String getFlag() {
        return flag;
    }

    public int getGood_amount() {
        return good_amount;
    }

    public String getHeat_addition() {
        return heat_addition;
    }

    public String getId() {
        return id;
    }

    public List<ImageCircleBean> getImages() {
        return images;
    }

    public String getStatus() {
        return status;
    }

    public String getTeaching_mode() {
        return teaching_mode;
    }

    public String getTime_tag_brows_history() {
        // Turns null into "" and returns any non-null value, including an empty one, as stored.
        // For example, a record whose tag was never set returns "", so
        // getTime_tag_brows_history().isEmpty() is true instead of throwing.
        if (time_tag_brows_history == null) {
            return "";
        }
        return time_tag_brows_history;
    }

    public String getTitle() {
        return title;
    }

    public int getUser_amount() {
        return user_amount;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVisit_at() {
        return visit_at;
    }

    public int getVisiter_amount() {
        return visiter_amount;
    }

    public void setActivity_end_time(String activity_end_time) {
        this.activity_end_time = activity_end_time;
    }

    public void setActivity_start_time(String activity_start_time) {
        this.activity_start_time = activity_start_time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArcid(String arcid) {
        this.arcid = arcid;
    }

    public void setArctype(String arctype) {
        this.arctype = arctype;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setClassify_ids(String classify_ids) {
        this.classify_ids = classify_ids;
    }

    public void setClassify_level(String classify_level) {
        this.classify_level = classify_level;
    }

    public void setComment_amount(int comment_amount) {
        this.comment_amount = comment_amount;
    }

    public void setContent(FavoriteContentEntity content) {
        this.content = content;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setEntry_end_time(String entry_end_time) {
        this.entry_end_time = entry_end_time;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGood_amount(int good_amount) {
        this.good_amount = good_amount;
    }

    public void setHeat_addition(String heat_addition) {
        this.heat_addition = heat_addition;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<ImageCircleBean> images) {
        this.images = images;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeaching_mode(String teaching_mode) {
        this.teaching_mode = teaching_mode;
    }

    public void setTime_tag_brows_history(String time_tag_brows_history) {
        // Storing null here is allowed; the getter above still returns "".
        this.time_tag_brows_history = time_tag_brows_history;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_amount(int user_amount) {
        this.user_amount = user_amount;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVisit_at(String visit_at) {
        this.visit_at = visit_at;
    }

    public void setVisiter_amount(int visiter_amount) {
        this.visiter_amount = visiter_amount;
    }

    /**
     * Not static, so each ImageCircleBean holds a hidden reference to a FavoriteListRow and must
     * be created through one, as row.new ImageCircleBean(). Its implicit constructor takes the
     * outer row as a hidden parameter, so it has no true no-argument constructor.
     */
    public class ImageCircleBean {

        /**
         * url and src are two separate Strings with no rule linking them, and either may be null.
         */
        private String url;
        private String src;

        public String getSrc() {
            return src;
        }

        public String getUrl() {
            return url;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
