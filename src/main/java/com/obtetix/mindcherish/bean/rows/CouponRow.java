/*
 * Holds one coupon record together with the coupon's own terms in a nested CouponInfoEntity. Both
 * classes are plain mutable holders with getters and setters and no checks, so each field is
 * whatever was last set, with Strings starting as null and numbers as 0. Every outer field except
 * isSelected and coupon_info is a String and is never parsed here, so callers convert values
 * themselves. Unlike ClassifyRows, neither class implements Parcelable.
 */
package com.obtetix.mindcherish.bean.rows;

public class CouponRow {

    private String id;
    private String coupon_id;
    private String coupon_send_id;
    private String code;
    private String user_id;
    private String charge_id;
    private String code_status;
    private String end_time;
    private String begin_time;
    private String use_time;
    private String add_time;
    private String activate_time;
    private String tel;
    private String admin_id;
    private String is_enable;
    private String receive_media;
    /**
     * Holds the coupon's terms as a separate object that is null until set, so callers must check
     * it before reading its amounts.
     */
    private CouponInfoEntity coupon_info;
    private String coupon_version;
    /**
     * The only numeric field of the outer class; it starts at 0 and accepts any int, not only 0 or
     * 1.
     */
    private int isSelected;

    public String getActivate_time() {
        return activate_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getCharge_id() {
        return charge_id;
    }

    public String getCode() {
        return code;
    }

    public String getCode_status() {
        return code_status;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    /**
     * Returns the stored nested object itself, not a copy, so changes made through it show up in
     * this row.
     */
    public CouponInfoEntity getCoupon_info() {
        return coupon_info;
    }

    public String getCoupon_send_id() {
        return coupon_send_id;
    }

    public String getCoupon_version() {
        return coupon_version;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public String getIs_enable() {
        return is_enable;
    }

    public String getReceive_media() {
        return receive_media;
    }

    public String getTel() {
        return tel;
    }

    public String getUse_time() {
        return use_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setActivate_time(String activate_time) {
        this.activate_time = activate_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setCharge_id(String charge_id) {
        this.charge_id = charge_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCode_status(String code_status) {
        this.code_status = code_status;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    /**
     * Replaces the whole nested object; passing null clears the terms, and toString then prints
     * coupon_info=null.
     */
    public void setCoupon_info(CouponInfoEntity coupon_info) {
        this.coupon_info = coupon_info;
    }

    public void setCoupon_send_id(String coupon_send_id) {
        this.coupon_send_id = coupon_send_id;
    }

    public void setCoupon_version(String coupon_version) {
        this.coupon_version = coupon_version;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public void setIs_enable(String is_enable) {
        this.is_enable = is_enable;
    }

    public void setReceive_media(String receive_media) {
        this.receive_media = receive_media;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // Appends coupon_info through its own toString. CouponInfoEntity does not override it, so
        // that part prints Object's default class-name-and-hash form, or null, rather than the
        // coupon's terms.
        return "CouponRow{" +
                "id='" + id + '\'' +
                ", coupon_id='" + coupon_id + '\'' +
                ", coupon_send_id='" + coupon_send_id + '\'' +
                ", code='" + code + '\'' +
                ", user_id='" + user_id + '\'' +
                ", charge_id='" + charge_id + '\'' +
                ", code_status='" + code_status + '\'' +
                ", end_time='" + end_time + '\'' +
                ", begin_time='" + begin_time + '\'' +
                ", use_time='" + use_time + '\'' +
                ", add_time='" + add_time + '\'' +
                ", activate_time='" + activate_time + '\'' +
                ", tel='" + tel + '\'' +
                ", admin_id='" + admin_id + '\'' +
                ", is_enable='" + is_enable + '\'' +
                ", receive_media='" + receive_media + '\'' +
                ", coupon_info=" + coupon_info +
                ", coupon_version='" + coupon_version + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    /**
     * Static nested class, so it can be created without an outer CouponRow and holds no reference
     * to one.
     */
    public static class CouponInfoEntity {

        private String name;
        private String alias_name;
        /**
         * face_value and enough_money are the only numeric fields of the nested class and default
         * to 0.0f, while max_value and discount_value are Strings and stay null until set.
         */
        private float face_value;
        private String max_value;
        private String discount_value;
        private String use_range;
        private String use_mode;
        private String receive_mode;
        private String is_give;
        private float enough_money;

        public String getAlias_name() {
            return alias_name;
        }

        public String getDiscount_value() {
            return discount_value;
        }

        /**
         * Returns 0.0f when the value was never set, which callers cannot tell apart from an
         * explicit zero.
         */
        public float getEnough_money() {
            return enough_money;
        }

        public float getFace_value() {
            return face_value;
        }

        public String getIs_give() {
            return is_give;
        }

        public String getMax_value() {
            return max_value;
        }

        public String getName() {
            return name;
        }

        public String getReceive_mode() {
            return receive_mode;
        }

        public String getUse_mode() {
            return use_mode;
        }

        public String getUse_range() {
            return use_range;
        }

        public void setAlias_name(String alias_name) {
            this.alias_name = alias_name;
        }

        public void setDiscount_value(String discount_value) {
            this.discount_value = discount_value;
        }

        public void setEnough_money(float enough_money) {
            this.enough_money = enough_money;
        }

        public void setFace_value(float face_value) {
            this.face_value = face_value;
        }

        public void setIs_give(String is_give) {
            this.is_give = is_give;
        }

        public void setMax_value(String max_value) {
            this.max_value = max_value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReceive_mode(String receive_mode) {
            this.receive_mode = receive_mode;
        }

        public void setUse_mode(String use_mode) {
            this.use_mode = use_mode;
        }

        public void setUse_range(String use_range) {
            this.use_range = use_range;
        }
    }
}
