/*
 * Holds one record as a mutable bean of twenty private fields, each with a getter and setter that
 * pass the value through unchanged, plus a toString for logging. Every field except hasAttention
 * and hasAttentionMe is a String, including question_fee, so a caller that needs the fee as a
 * number has to parse it. No value is checked or converted on the way in or out.
 */
package com.obtetix.mindcherish.bean.entity;

/**
 * Only the implicit no-argument constructor exists; a fresh instance has null for every String and
 * 0 for both ints.
 */
public class ActorEntity {
    private String id;
    /**
     * A String here, unlike the float question_fee on ActiveEntity and AuthorEntity, so a value
     * like "9.90" keeps its trailing zero and an unset fee reads as null rather than 0.0.
     */
    private String question_fee;
    private String company;
    private String nickname;
    private String description;
    private String position;
    private String face;
    private String is_expert;
    private String is_columnist;
    private String flag;
    private String enterprise_id;
    /**
     * An int that reads 0 until set; it and hasAttentionMe are stored independently.
     */
    private int hasAttention;
    private int hasAttentionMe;
    private String name;
    private String title_image;
    private String pid;
    private String username;
    /**
     * Stored as text; nothing here parses level_depth or level_path or keeps them consistent with
     * pid, so any numeric or path handling is up to the caller.
     */
    private String level_depth;
    private String level_path;
    /**
     * Written in camel case, unlike the snake-case expert_level_name on ActiveEntity and
     * AuthorEntity, so its accessors are getExpertLevelName and setExpertLevelName.
     */
    private String expertLevelName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the raw text; null means the fee was never set.
     */
    public String getQuestion_fee() {
        return question_fee;
    }

    public void setQuestion_fee(String question_fee) {
        this.question_fee = question_fee;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getIs_expert() {
        return is_expert;
    }

    public void setIs_expert(String is_expert) {
        this.is_expert = is_expert;
    }

    public String getIs_columnist() {
        return is_columnist;
    }

    public void setIs_columnist(String is_columnist) {
        this.is_columnist = is_columnist;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(String enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public int getHasAttention() {
        return hasAttention;
    }

    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }

    public int getHasAttentionMe() {
        return hasAttentionMe;
    }

    public void setHasAttentionMe(int hasAttentionMe) {
        this.hasAttentionMe = hasAttentionMe;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle_image() {
        return title_image;
    }

    public void setTitle_image(String title_image) {
        this.title_image = title_image;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getExpertLevelName() {
        return expertLevelName;
    }

    public void setExpertLevelName(String expertLevelName) {
        this.expertLevelName = expertLevelName;
    }

    /**
     * Lists name=value pairs starting with id; question_fee is quoted like the other Strings
     * because it is a String here, while hasAttention and hasAttentionMe appear bare.
     */
    @Override
    public String toString() {
        // With only id set to "3", the text begins ActorEntity{id='3', question_fee='null',
        // company='null'.
        return "ActorEntity{" +
                "id='" + id + '\'' +
                ", question_fee='" + question_fee + '\'' +
                ", company='" + company + '\'' +
                ", nickname='" + nickname + '\'' +
                ", description='" + description + '\'' +
                ", position='" + position + '\'' +
                ", face='" + face + '\'' +
                ", is_expert='" + is_expert + '\'' +
                ", is_columnist='" + is_columnist + '\'' +
                ", flag='" + flag + '\'' +
                ", enterprise_id='" + enterprise_id + '\'' +
                ", hasAttention=" + hasAttention +
                ", hasAttentionMe=" + hasAttentionMe +
                ", name='" + name + '\'' +
                ", title_image='" + title_image + '\'' +
                ", pid='" + pid + '\'' +
                ", level_depth='" + level_depth + '\'' +
                ", level_path='" + level_path + '\'' +
                '}';
    }
}
