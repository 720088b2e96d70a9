/*
 * Holds one classification record as plain mutable fields and lets it cross Android component
 * boundaries as a Parcelable. Writing goes through writeToParcel, and reading goes through the
 * protected Parcel constructor, which CREATOR calls. The two must walk the fields in the same
 * order because a Parcel carries no field names. Eighteen fields make that trip. dataList, type,
 * isChoosed and the isAttentionStepSelect flag are not written, so an instance rebuilt from a
 * Parcel has them null or false. Each instance can also hold a list of further ClassifyRows, so
 * records can be nested inside one another.
 */
package com.obtetix.mindcherish.bean.rows;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClassifyRows implements Parcelable {

    private String id;
    private String name;
    private String title_image;
    private String banner_image;
    private String content;
    private String pid;
    private String sort;
    private String status;
    private String createtime;
    /**
     * expert_amount and answer_amount are ints, so an instance built with the no-argument
     * constructor reports 0 for them, while String counters such as article_amount start as null.
     */
    private int expert_amount;
    private int answer_amount;
    private String recommend_id;
    private String level_depth;
    private String level_path;
    private String add_content;
    private String article_amount;
    /**
     * hasAttention is an int rather than a boolean and goes through writeInt/readInt, so any int
     * value survives a Parcel round trip unchanged, not only 0 or 1.
     */
    private int hasAttention ;

    /**
     * This flag is neither parceled nor shown in toString, so it exists only on the instance it
     * was set on and is false on a copy made from a Parcel.
     */
    private boolean isAttentionStepSelect;

    public boolean isAttentionStepSelect() {
        return isAttentionStepSelect;
    }

    public void setAttentionStepSelect(boolean attentionStepSelect) {
        isAttentionStepSelect = attentionStepSelect;
    }

    private String type ;
    private String isChoosed;
    /**
     * Holds child records of the same type and is left out of the Parcel, so it comes back null
     * after unparceling even when the source had a list.
     */
    private List<ClassifyRows> dataList;

    public List<ClassifyRows> getDataList() {
        return dataList;
    }

    public void setDataList(List<ClassifyRows> dataList) {
        this.dataList = dataList;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * isSelect is the last value written and read, after hasAttention, and unlike isChoosed it is
     * carried through a Parcel.
     */
    private String isSelect ;

    public int getHasAttention() {
        return hasAttention;
    }

    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }

    /**
     * Leaves every String field null and every int 0; declaring the Parcel constructor removes
     * Java's implicit no-argument one, so this is the only way to build an empty instance.
     */
    public ClassifyRows() {
    }

    public String getAdd_content() {
        return add_content;
    }

    public void setAdd_content(String add_content) {
        this.add_content = add_content;
    }

    public int getAnswer_amount() {
        return answer_amount;
    }

    public void setAnswer_amount(int answer_amount) {
        this.answer_amount = answer_amount;
    }

    public String getArticle_amount() {
        return article_amount;
    }

    public void setArticle_amount(String article_amount) {
        this.article_amount = article_amount;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getExpert_amount() {
        return expert_amount;
    }

    public void setExpert_amount(int expert_amount) {
        this.expert_amount = expert_amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel_depth() {
        return level_depth;
    }

    public void setLevel_depth(String level_depth) {
        this.level_depth = level_depth;
    }

    public String getLevel_path() {
        return level_path;
    }

    public void setLevel_path(String level_path) {
        this.level_path = level_path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle_image() {
        return title_image;
    }

    public void setTitle_image(String title_image) {
        this.title_image = title_image;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getIsChoosed() {
        return isChoosed;
    }

    public void setIsChoosed(String isChoosed) {
        this.isChoosed = isChoosed;
    }

    @Override
    public String toString() {
        // Prints the seventeen fields up to hasAttention and wraps the two int counters in quotes
        // like the Strings, so expert_amount 3 appears as expert_amount='3'; isSelect, type,
        // isChoosed, dataList and the selection flag are not printed.
        return "ClassifyRows{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", title_image='" + title_image + '\'' +
                ", banner_image='" + banner_image + '\'' +
                ", content='" + content + '\'' +
                ", pid='" + pid + '\'' +
                ", sort='" + sort + '\'' +
                ", status='" + status + '\'' +
                ", createtime='" + createtime + '\'' +
                ", expert_amount='" + expert_amount + '\'' +
                ", answer_amount='" + answer_amount + '\'' +
                ", recommend_id='" + recommend_id + '\'' +
                ", level_depth='" + level_depth + '\'' +
                ", level_path='" + level_path + '\'' +
                ", add_content='" + add_content + '\'' +
                ", article_amount='" + article_amount + '\'' +
                ", hasAttention=" + hasAttention +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 tells the platform the parceled data holds no file descriptors, which matches the
        // Strings and ints written below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is a contract with the Parcel constructor. Moving, adding or
        // removing a line without the same change there shifts every later read onto the wrong
        // value. For example, swapping expert_amount and answer_amount here alone would silently
        // swap the two counts.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.title_image);
        dest.writeString(this.banner_image);
        dest.writeString(this.content);
        dest.writeString(this.pid);
        dest.writeString(this.sort);
        dest.writeString(this.status);
        dest.writeString(this.createtime);
        dest.writeInt(this.expert_amount);
        dest.writeInt(this.answer_amount);
        dest.writeString(this.recommend_id);
        dest.writeString(this.level_depth);
        dest.writeString(this.level_path);
        dest.writeString(this.add_content);
        dest.writeString(this.article_amount);
        dest.writeInt(this.hasAttention);
        dest.writeString(this.isSelect);
    }

    protected ClassifyRows(Parcel in) {
        // Reads in exactly the order writeToParcel writes: nine Strings, two ints, five Strings,
        // one int and one String. A mismatch in type or position corrupts every field after it.
        this.id = in.readString();
        this.name = in.readString();
        this.title_image = in.readString();
        this.banner_image = in.readString();
        this.content = in.readString();
        this.pid = in.readString();
        this.sort = in.readString();
        this.status = in.readString();
        this.createtime = in.readString();
        this.expert_amount = in.readInt();
        this.answer_amount = in.readInt();
        this.recommend_id = in.readString();
        this.level_depth = in.readString();
        this.level_path = in.readString();
        this.add_content = in.readString();
        this.article_amount = in.readString();
        this.hasAttention = in.readInt();
        this.isSelect = in.readString();
    }

    /**
     * The platform looks up this static field by name to rebuild instances, so it must stay
     * public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<ClassifyRows> CREATOR = new Parcelable.Creator<ClassifyRows>() {
        @Override
        public ClassifyRows createFromParcel(Parcel source) {
            return new ClassifyRows(source);
        }

        @Override
        public ClassifyRows[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform fills when
            // unparceling arrays of this type.
            return new ClassifyRows[size];
        }
    };
}
