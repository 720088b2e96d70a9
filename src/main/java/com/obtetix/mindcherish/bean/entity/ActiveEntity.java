/*
 * Holds one user record as a mutable bean of twenty private fields. Each field has a getter and a
 * setter that store and return the value unchanged, and toString builds a text form for logging.
 * Nothing is checked, converted or defaulted on the way in or out, so whatever a setter receives,
 * null included, is what its getter returns. Accessor names come straight from the snake-case
 * field names, so renaming a field also renames its getter and setter.
 */
package com.obtetix.mindcherish.bean.entity;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every String
 * field null, question_fee at 0.0 and both attention ints at 0 until the setters run.
 */
public class ActiveEntity {
    private String company;
    private String nickname;
    private String description;
    private String position;
    private String face;
    private String id;
    /**
     * Stored as a float, so a fee of 0.1 is held as the nearest float value and still prints as
     * 0.1 through Float's text form; the same field is a String on ActorEntity.
     */
    private float question_fee;
    private String is_expert;
    private String is_columnist;
    private String flag;
    private String tel;
    private String enterprise_id;
    private String regtime;
    private String wx_openid;
    private String blog_id;
    private String expert_level;
    /**
     * A plain int rather than a boolean, and nothing in this class gives meaning to particular
     * values; it reads 0 until set.
     */
    private int hasAttention;
    /**
     * Kept separately from hasAttention, so setting one never changes the other.
     */
    private int hasAttentionMe;
    private String organization_id;
    private String expert_level_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the primitive, so an unset fee reads as 0.0 and a caller cannot tell it apart from a
     * fee that was explicitly set to zero.
     */
    public float getQuestion_fee() {
        return question_fee;
    }

    public void setQuestion_fee(float question_fee) {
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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(String enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public String getRegtime() {
        return regtime;
    }

    public void setRegtime(String regtime) {
        this.regtime = regtime;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    public String getBlog_id() {
        return blog_id;
    }

    public void setBlog_id(String blog_id) {
        this.blog_id = blog_id;
    }

    public String getExpert_level() {
        return expert_level;
    }

    public void setExpert_level(String expert_level) {
        this.expert_level = expert_level;
    }

    /**
     * An unset value and an explicit 0 both come back as 0 here.
     */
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

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getExpert_level_name() {
        return expert_level_name;
    }

    public void setExpert_level_name(String expert_level_name) {
        this.expert_level_name = expert_level_name;
    }

    /**
     * Puts id and question_fee first and then the rest in declaration order; String values are
     * wrapped in single quotes, so a null one shows as 'null', while the float and the two ints
     * appear bare.
     */
    @Override
    public String toString() {
        // For an instance with only id set to "7", the text begins ActiveEntity{id='7',
        // question_fee=0.0, company='null' and the ints later appear as hasAttention=0.
        return "ActiveEntity{" +
                "id='" + id + '\'' +
                ", question_fee=" + question_fee +
                ", company='" + company + '\'' +
                ", nickname='" + nickname + '\'' +
                ", description='" + description + '\'' +
                ", position='" + position + '\'' +
                ", face='" + face + '\'' +
                ", is_expert='" + is_expert + '\'' +
                ", is_columnist='" + is_columnist + '\'' +
                ", flag='" + flag + '\'' +
                ", tel='" + tel + '\'' +
                ", enterprise_id='" + enterprise_id + '\'' +
                ", regtime='" + regtime + '\'' +
                ", wx_openid='" + wx_openid + '\'' +
                ", blog_id='" + blog_id + '\'' +
                ", expert_level='" + expert_level + '\'' +
                ", hasAttention=" + hasAttention +
                ", hasAttentionMe=" + hasAttentionMe +
                ", organization_id='" + organization_id + '\'' +
                ", expert_level_name='" + expert_level_name + '\'' +
                '}';
    }
}
