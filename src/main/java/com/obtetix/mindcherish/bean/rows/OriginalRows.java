/*
 * Holds a record with a name, images, content, status and a creation time kept as Strings, plus
 * three int counters. It shares part of ClassifyRows' field set, but its time field is create_time
 * rather than createtime. It has no Parcelable support, child list or selection state, and only
 * stores values and builds a debug string.
 */
package com.obtetix.mindcherish.bean.rows;

public class OriginalRows {
    private String id;
    private String name;
    private String title_image;
    private String banner_image;
    private String content;
    private String status;
    private String create_time;
    /**
     * expert_amount, answer_amount and hasAttention are ints and read 0 when never set.
     */
    private int expert_amount;
    private int answer_amount;
    private String recommend_id;
    /**
     * Any int is kept as given, and nothing here limits hasAttention to 0 or 1.
     */
    private int hasAttention;

    public int getAnswer_amount() {
        return answer_amount;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getExpert_amount() {
        return expert_amount;
    }

    public int getHasAttention() {
        return hasAttention;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle_image() {
        return title_image;
    }

    public void setAnswer_amount(int answer_amount) {
        this.answer_amount = answer_amount;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setExpert_amount(int expert_amount) {
        this.expert_amount = expert_amount;
    }

    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle_image(String title_image) {
        this.title_image = title_image;
    }

    @Override
    public String toString() {
        // Prints all eleven fields. The two counters are quoted like Strings, so answer_amount 5
        // appears as answer_amount='5', while hasAttention is printed bare.
        return "OriginalRows{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", title_image='" + title_image + '\'' +
                ", banner_image='" + banner_image + '\'' +
                ", content='" + content + '\'' +
                ", status='" + status + '\'' +
                ", create_time='" + create_time + '\'' +
                ", expert_amount='" + expert_amount + '\'' +
                ", answer_amount='" + answer_amount + '\'' +
                ", recommend_id='" + recommend_id + '\'' +
                ", hasAttention=" + hasAttention +
                '}';
    }
}
