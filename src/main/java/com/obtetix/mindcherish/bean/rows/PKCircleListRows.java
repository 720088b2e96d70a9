/*
 * Holds one row of circle list data as plain fields, each with a getter and a setter and no logic
 * of its own. A value read back is exactly the last one set, or the Java default when none was:
 * strings start as null, and the int fields follower_amount, lastest_dynamic_amount and need_pay
 * start at 0. The setter stores the owner reference as given, so changes made to that AuthorEntity
 * through another reference show up here too.
 */
package com.obtetix.mindcherish.bean.rows;

import com.obtetix.mindcherish.bean.entity.AuthorEntity;

public class PKCircleListRows {

    /**
     * Builds a debug string field by field. owner, min_ticket_unit and lastest_dynamic_amount are
     * not part of it, so two rows that differ only in those fields print the same. Null strings
     * print as the word null inside the quotes, for example image='null'.
     */
    @Override
    public String toString() {
        return "PKCircleListRows{" +
                "image='" + image + '\'' +
                ", min_ticket_fee=" + min_ticket_fee +
                ", id='" + id + '\'' +
                ", archive_id='" + archive_id + '\'' +
                ", owner_userid='" + owner_userid + '\'' +
                ", name='" + name + '\'' +
                ", summary='" + summary + '\'' +
                ", follower_amount='" + follower_amount + '\'' +
                ", status='" + status + '\'' +
                ", extra='" + extra + '\'' +
                ", create_at='" + create_at + '\'' +
                ", update_at='" + update_at + '\'' +
                ", flag='" + flag + '\'' +
                ", dynamic_amount='" + dynamic_amount + '\'' +
                ", role='" + role + '\'' +
                ", need_pay=" + need_pay +
                '}';
    }

    public String getArchive_id() {
        return archive_id;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getDynamic_amount() {
        return dynamic_amount;
    }

    public String getExtra() {
        return extra;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * follower_amount is kept as an int while dynamic_amount is a String, so a caller comparing
     * the two counts has to parse dynamic_amount first.
     */
    public int getFollower_amount() {
        return follower_amount;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * This int and the String dynamic_amount are set and read independently, and nothing in the
     * class keeps them in step.
     */
    public int getLastest_dynamic_amount() {
        return lastest_dynamic_amount;
    }

    public String getMin_ticket_fee() {
        return min_ticket_fee;
    }

    public String getMin_ticket_unit() {
        return min_ticket_unit;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns 0 until setNeed_pay is called; the class stores any int as given and gives no
     * meaning to particular values.
     */
    public int getNeed_pay() {
        return need_pay;
    }

    public AuthorEntity getOwner() {
        return owner;
    }

    public String getOwner_userid() {
        return owner_userid;
    }

    public String getRole() {
        return role;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setArchive_id(String archive_id) {
        this.archive_id = archive_id;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setDynamic_amount(String dynamic_amount) {
        this.dynamic_amount = dynamic_amount;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFollower_amount(int follower_amount) {
        this.follower_amount = follower_amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLastest_dynamic_amount(int lastest_dynamic_amount) {
        this.lastest_dynamic_amount = lastest_dynamic_amount;
    }

    public void setMin_ticket_fee(String min_ticket_fee) {
        this.min_ticket_fee = min_ticket_fee;
    }

    public void setMin_ticket_unit(String min_ticket_unit) {
        this.min_ticket_unit = min_ticket_unit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeed_pay(int need_pay) {
        this.need_pay = need_pay;
    }

    public void setOwner(AuthorEntity owner) {
        this.owner = owner;
    }

    public void setOwner_userid(String owner_userid) {
        this.owner_userid = owner_userid;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    /**
     * The fields sit below the methods; their order here has no effect on toString, which lists
     * them in its own order starting with image.
     */
    private String archive_id;
    private String owner_userid;
    private String name;
    private String summary;
    private int follower_amount;
    private String status;
    private String extra;
    private String create_at;
    private String update_at;
    private String flag;
    private String dynamic_amount;
    private String role;
    /**
     * min_ticket_fee is text, not a number, and min_ticket_unit is stored beside it in a separate
     * field with no link between the two.
     */
    private String  min_ticket_fee;
    private String id;
    private String image;
    private int lastest_dynamic_amount;
    private String min_ticket_unit;
    private AuthorEntity owner;
    private int need_pay;
}
