/*
 * Holds one row as plain fields, each read and written through a getter and a setter with no
 * checks, so a getter returns exactly what the matching setter last stored. The counts are split
 * between int fields (expert_amount, answer_amount, hasAttention, geted_amount), which start at 0,
 * and String fields (article_amount, attention_amount), which start null. Two time fields,
 * createtime and create_at, sit side by side with separate accessors, and nothing keeps them in
 * step.
 */
package com.obtetix.mindcherish.bean.rows;

public class ZDChoiceRows {
    private String id;
    private String name;
    private String image;
    private String content;
    private String createtime;
    private int expert_amount;
    private int answer_amount;
    private String recommend_id;
    private String status;
    private String title_image;
    private String pid;
    /**
     * level_depth and level_path are strings, so any depth comparison must parse level_depth
     * first; the class does no parsing of its own.
     */
    private String level_depth;
    private String level_path;
    private String add_content;
    /**
     * sort is text, so ordering rows by it compares strings, and "10" comes before "9" unless the
     * values are parsed to numbers.
     */
    private String sort;
    private String article_amount;
    private String attention_amount;
    private String flag;
    /**
     * hasAttention is an int; the class stores any value, and it is 0 when never set.
     */
    private int hasAttention;
    private String archive_id;
    private String introduction;

    /**
     * geted_amount has a getter and a setter but is not part of toString.
     */
    private int geted_amount;

    /**
     * Prints 21 of the 23 fields. geted_amount and create_at are left out, so two rows that differ
     * only in those fields print the same.
     */
    @Override
    public String toString() {
        return "ZDChoiceRows{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", content='" + content + '\'' +
                ", createtime='" + createtime + '\'' +
                ", expert_amount=" + expert_amount +
                ", answer_amount=" + answer_amount +
                ", recommend_id='" + recommend_id + '\'' +
                ", status='" + status + '\'' +
                ", title_image='" + title_image + '\'' +
                ", pid='" + pid + '\'' +
                ", level_depth='" + level_depth + '\'' +
                ", level_path='" + level_path + '\'' +
                ", add_content='" + add_content + '\'' +
                ", sort='" + sort + '\'' +
                ", article_amount='" + article_amount + '\'' +
                ", attention_amount='" + attention_amount + '\'' +
                ", flag='" + flag + '\'' +
                ", hasAttention=" + hasAttention +
                ", archive_id='" + archive_id + '\'' +
                ", introduction='" + introduction + '\'' +
                '}';
    }

    public String getAdd_content() {
        return add_content;
    }

    public int getAnswer_amount() {
        return answer_amount;
    }

    public String getArchive_id() {
        return archive_id;
    }

    public String getArticle_amount() {
        return article_amount;
    }

    /**
     * attention_amount is a String while answer_amount and expert_amount are ints, so these counts
     * have different defaults: null versus 0.
     */
    public String getAttention_amount() {
        return attention_amount;
    }
    public String getContent() {
        return content;
    }

    /**
     * Reads create_at, a field separate from createtime. Setting one leaves the other untouched,
     * so a row may have either, both or neither.
     */
    public String getCreate_at() { return create_at; }

    /**
     * createtime is the time field that toString prints; create_at is not printed.
     */
    public String getCreatetime() {
        return createtime;
    }

    public int getExpert_amount() {
        return expert_amount;
    }
    public String getFlag() {return flag;}

    public int getGeted_amount() {
        return geted_amount;
    }

    public int getHasAttention() {return hasAttention;}

    public String getId() {
        return id;
    }
    public String getImage() {
        return image;
    }

    public String getIntroduction() {return introduction;}

    public String getLevel_depth() {
        return level_depth;
    }

    public String getLevel_path() {
        return level_path;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getRecommend_id() { return recommend_id; }

    public String getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle_image() {
        return title_image;
    }

    public void setAdd_content(String add_content) {
        this.add_content = add_content;
    }

    public void setAnswer_amount(int answer_amount) {
        this.answer_amount = answer_amount;
    }

    public void setArchive_id(String archive_id) {
        this.archive_id = archive_id;
    }

    public void setArticle_amount(String article_amount) {
        this.article_amount = article_amount;
    }

    public void setAttention_amount(String attention_amount) {
        this.attention_amount = attention_amount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setExpert_amount(int expert_amount) {
        this.expert_amount = expert_amount;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGeted_amount(int geted_amount) {
        this.geted_amount = geted_amount;
    }

    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLevel_depth(String level_depth) {
        this.level_depth = level_depth;
    }

    public void setLevel_path(String level_path) {
        this.level_path = level_path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle_image(String title_image) {
        this.title_image = title_image;
    }

    /**
     * Declared last, after all the methods; it starts null, and only setCreate_at changes it.
     */
    private String create_at;
}
