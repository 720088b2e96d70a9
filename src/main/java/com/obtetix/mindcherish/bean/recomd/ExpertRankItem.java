/*
 * Describes one entry of an expert ranking: profile text, status flags, question price and follow
 * state, plus a nested ExpertData with the entry's statistics. Values pass in and out only through
 * plain accessors that store or return the field with no validation. The class has no public
 * modifier, so only code in the same package can name it.
 */
package com.obtetix.mindcherish.bean.recomd;

class ExpertRankItem {
    private String id;
    private String username;
    private String nickname;
    private String description;
    private String company;
    private String position;
    private String face;
    /**
     * Like ban, flag and the is_ fields below, these are Strings, so tests on them compare text
     * with equals rather than numbers.
     */
    private String attentionstep;
    private String guidestep;
    private String is_identity;
    private String ban;
    private String flag;
    private String enterpriseId;
    private String is_expert;
    private String top_expire_time;
    /**
     * free_expire_time is an int while top_expire_time above is a String, so the two expiry values
     * cannot be compared without converting one of them.
     */
    private int free_expire_time;
    /**
     * question_fee is a float, so a fee such as 0.1 is held only approximately, and summing many
     * fees can drift in the last digits.
     */
    private float question_fee;

    /**
     * These four ints start at 0 explicitly, which matches Java's default, so an item built
     * without calling their setters reports 0 for each.
     */
    private int allow_question=0;
    private int allow_asked=0;
   private  int hasattention=0;
    private int hasattentionme=0;

    private String expert_level_name;
    /**
     * The nested statistics object stays null until setExpertData is called, so callers of
     * getExpertData must check for null before reading from it.
     */
    private ExpertData datas;

    private String is_columnist;

    public int getAllowAsked() {
        return allow_asked;
    }

    public int getAllowQuestion() {
        return allow_question;
    }

    public String getAttentionstep() {
        return attentionstep;
    }

    public String getBan() {
        return ban;
    }

    public String getCompany() {
        return company;
    }

    public String getDescription() {
        return description;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    /**
     * Returns the datas field under a different accessor name; it hands back the stored reference
     * itself, so changes made through it show up in this item.
     */
    public ExpertData getExpertData() {
        return datas;
    }

    public String getExpertLevelName() {
        return expert_level_name;
    }

    public String getFace() {
        return face;
    }

    public String getFlag() {
        return flag;
    }

    public int getFreeExpireTime() {
        return free_expire_time;
    }

    public String getGuidestep() {
        return guidestep;
    }

    public int getHasattention() {
        return hasattention;
    }

    public int getHasattentionme() {
        return hasattentionme;
    }

    public String getId() {
        return id;
    }

    public String getIsColumnist() {
        return is_columnist;
    }

    public String getIsExpert() {
        return is_expert;
    }

    public String getIsIdentity() {
        return is_identity;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPosition() {
        return position;
    }

    public float getQuestionFee() {
        return question_fee;
    }

    public String getTopExpireTime() {
        return top_expire_time;
    }

    public String getUsername() {
        return username;
    }

    public void setAllowAsked(int allow_asked) {
        this.allow_asked = allow_asked;
    }

    public void setAllowQuestion(int allow_question) {
        this.allow_question = allow_question;
    }

    public void setAttentionstep(String attentionstep) {
        this.attentionstep = attentionstep;
    }

    public void setBan(String ban) {
        this.ban = ban;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setExpertData(ExpertData datas) {
        this.datas = datas;
    }

    public void setExpertLevelName(String expert_level_name) {
        this.expert_level_name = expert_level_name;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFreeExpireTime(int free_expire_time) {
        this.free_expire_time = free_expire_time;
    }

    public void setGuidestep(String guidestep) {
        this.guidestep = guidestep;
    }

    public void setHasattention(int hasattention) {
        this.hasattention = hasattention;
    }

    public void setHasattentionme(int hasattentionme) {
        this.hasattentionme = hasattentionme;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsColumnist(String is_columnist) {
        this.is_columnist = is_columnist;
    }

    public void setIsExpert(String is_expert) {
        this.is_expert = is_expert;
    }

    public void setIsIdentity(String is_identity) {
        this.is_identity = is_identity;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setQuestionFee(float question_fee) {
        this.question_fee = question_fee;
    }

    public void setTopExpireTime(String top_expire_time) {
        this.top_expire_time = top_expire_time;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
