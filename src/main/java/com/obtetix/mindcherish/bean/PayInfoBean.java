/*
 * Holds a code, msg, md5, sid and a DataBean payload that groups three parts: an EnterpriseBean of
 * two ints and a float, a CouponBean with a string total and a list of CouponRow entries, and a
 * WalletListBean.WalletData value. Every level is a mutable holder with plain getters and setters
 * and no cross-field checks. DataBean, EnterpriseBean and CouponBean are static nested types,
 * while CouponRow and its CouponInfoEntity are inner classes, so each of those needs an enclosing
 * instance.
 */
package com.obtetix.mindcherish.bean;

import java.util.List;

public class PayInfoBean {

    /**
     * Unset top-level values keep Java defaults: code reads 0, and msg, data, md5 and sid read
     * null until set.
     */
    private int code;
    private String msg;
    private DataBean data;
    private String md5;
    private String sid;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public String getMd5() {
        return md5;
    }

    public String getSid() {
        return sid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Static nested, so it is created with new PayInfoBean.DataBean(); each of its three parts is
     * optional here and reads null until its setter runs.
     */
    public static class DataBean {

        /**
         * getEnterprise, getCoupon and getWallet return the stored references directly, so changes
         * made through them alter this DataBean.
         */
        private EnterpriseBean enterprise;
        private CouponBean coupon;
        /**
         * wallet reuses the WalletData type nested in WalletListBean rather than a type of its
         * own, so changes to that class change this payload too.
         */
        private WalletListBean.WalletData wallet;

        public EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public WalletListBean.WalletData getWallet() {
            return wallet;
        }

        public void setEnterprise(EnterpriseBean enterprise) {
            this.enterprise = enterprise;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public void setWallet(WalletListBean.WalletData wallet) {
            this.wallet = wallet;
        }

        /**
         * Field names are upper case and the accessors repeat them verbatim, as in
         * getIS_ENTERPRISE_USER and setENTERPRISE_BALANCE; renaming a field without its accessors
         * breaks that pairing.
         */
        public static class EnterpriseBean {

            /**
             * Stored as an int, not a boolean, so this class accepts any value; how values map to
             * yes or no is decided by callers.
             */
            private int IS_ENTERPRISE_USER;
            private int ENTERPRISE_USER_QUOTA;
            /**
             * A 32-bit float keeps about seven significant digits: 12345678.9 is stored as
             * 12345679.0, and 0.1 is only approximated, so sums of balances can drift in the last
             * digits.
             */
            private float ENTERPRISE_BALANCE;

            public int getIS_ENTERPRISE_USER() {
                return IS_ENTERPRISE_USER;
            }

            public int getENTERPRISE_USER_QUOTA() {
                return ENTERPRISE_USER_QUOTA;
            }

            public float getENTERPRISE_BALANCE() {
                return ENTERPRISE_BALANCE;
            }

            public void setIS_ENTERPRISE_USER(int IS_ENTERPRISE_USER) {
                this.IS_ENTERPRISE_USER = IS_ENTERPRISE_USER;
            }

            public void setENTERPRISE_USER_QUOTA(int ENTERPRISE_USER_QUOTA) {
                this.ENTERPRISE_USER_QUOTA = ENTERPRISE_USER_QUOTA;
            }

            public void setENTERPRISE_BALANCE(float ENTERPRISE_BALANCE) {
                this.ENTERPRISE_BALANCE = ENTERPRISE_BALANCE;
            }
        }

        /**
         * Static nested holder for a string total and a list of rows; getRows returns null until
         * setRows is called, and total is not tied to the list's size.
         */
        public static class CouponBean {

            /**
             * total is a String here, so comparing it with rows.size() needs parsing first, for
             * example Integer.parseInt("3") gives 3.
             */
            private String total;
            private List<CouponRow> rows;

            public String getTotal() {
                return total;
            }

            public List<CouponRow> getRows() {
                return rows;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public void setRows(List<CouponRow> rows) {
                this.rows = rows;
            }

            /**
             * CouponRow is a non-static inner class of CouponBean, so every instance keeps a
             * reference to an enclosing CouponBean; outside CouponBean's instance code it must be
             * created as coupon.new CouponRow().
             */
            public class CouponRow {
                private String id;
                private String coupon_version;
                private String coupon_id;
                private String user_id;
                private String tel;
                private String code_status;
                private String charge_id;
                private String is_enable;
                private String admin_id;
                /**
                 * All time fields, from add_time to end_time, are kept as raw strings; nothing
                 * here parses or orders them or checks that begin_time precedes end_time.
                 */
                private String add_time;
                private String activate_time;
                private String use_time;
                private String begin_time;
                private String end_time;
                /**
                 * code is a String here, distinct from the int code of the outer PayInfoBean, so
                 * the two getCode methods return different types.
                 */
                private String code;
                private String coupon_send_id;
                /**
                 * coupon_info is null until setCoupon_info runs; building a CouponInfoEntity needs
                 * a CouponRow instance, as in row.new CouponInfoEntity().
                 */
                private CouponInfoEntity coupon_info;
                private String receive_media;
                /**
                 * isSelected is the only int on a row and is not derived from any other field; it
                 * starts at 0 and the setter stores any int without range checks.
                 */
                private int isSelected;

                public String getId() {
                    return id;
                }

                public String getCoupon_version() {
                    return coupon_version;
                }

                public String getCoupon_id() {
                    return coupon_id;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getTel() {
                    return tel;
                }

                public String getCode_status() {
                    return code_status;
                }

                public String getCharge_id() {
                    return charge_id;
                }

                public String getIs_enable() {
                    return is_enable;
                }

                public String getAdmin_id() {
                    return admin_id;
                }

                public String getAdd_time() {
                    return add_time;
                }

                public String getActivate_time() {
                    return activate_time;
                }

                public String getUse_time() {
                    return use_time;
                }

                public String getBegin_time() {
                    return begin_time;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public String getCode() {
                    return code;
                }

                public String getCoupon_send_id() {
                    return coupon_send_id;
                }

                public CouponInfoEntity getCoupon_info() {
                    return coupon_info;
                }

                public String getReceive_media() {
                    return receive_media;
                }

                public int getIsSelected() {
                    return isSelected;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setCoupon_version(String coupon_version) {
                    this.coupon_version = coupon_version;
                }

                public void setCoupon_id(String coupon_id) {
                    this.coupon_id = coupon_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public void setTel(String tel) {
                    this.tel = tel;
                }

                public void setCode_status(String code_status) {
                    this.code_status = code_status;
                }

                public void setCharge_id(String charge_id) {
                    this.charge_id = charge_id;
                }

                public void setIs_enable(String is_enable) {
                    this.is_enable = is_enable;
                }

                public void setAdmin_id(String admin_id) {
                    this.admin_id = admin_id;
                }

                public void setAdd_time(String add_time) {
                    this.add_time = add_time;
                }

                public void setActivate_time(String activate_time) {
                    this.activate_time = activate_time;
                }

                public void setUse_time(String use_time) {
                    this.use_time = use_time;
                }

                public void setBegin_time(String begin_time) {
                    this.begin_time = begin_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setCoupon_send_id(String coupon_send_id) {
                    this.coupon_send_id = coupon_send_id;
                }

                public void setCoupon_info(CouponInfoEntity coupon_info) {
                    this.coupon_info = coupon_info;
                }

                public void setReceive_media(String receive_media) {
                    this.receive_media = receive_media;
                }

                public void setIsSelected(int isSelected) {
                    this.isSelected = isSelected;
                }

                /**
                 * Non-static inner class of CouponRow, so it holds a reference to its row and,
                 * through it, to the CouponBean; it mixes float amounts with string ones.
                 */
                public class CouponInfoEntity {

                    private String name;
                    private String is_give;
                    /**
                     * face_value and enough_money are floats and share the float limits noted for
                     * ENTERPRISE_BALANCE, for example 0.1f is stored as about 0.100000001.
                     */
                    private float face_value;
                    private float enough_money;
                    /**
                     * max_value and discount_value are Strings, unlike the two float amounts above
                     * them, so numeric use needs parsing, for example Float.parseFloat("9.5")
                     * gives 9.5.
                     */
                    private String max_value;
                    private String discount_value;
                    private String use_range;
                    private String use_mode;
                    private String alias_name;
                    private String receive_mode;

                    public String getName() {
                        return name;
                    }

                    public String getIs_give() {
                        return is_give;
                    }

                    public float getFace_value() {
                        return face_value;
                    }

                    public float getEnough_money() {
                        return enough_money;
                    }

                    public String getMax_value() {
                        return max_value;
                    }

                    public String getDiscount_value() {
                        return discount_value;
                    }

                    public String getUse_range() {
                        return use_range;
                    }

                    public String getUse_mode() {
                        return use_mode;
                    }

                    public String getAlias_name() {
                        return alias_name;
                    }

                    public String getReceive_mode() {
                        return receive_mode;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setIs_give(String is_give) {
                        this.is_give = is_give;
                    }

                    public void setFace_value(float face_value) {
                        this.face_value = face_value;
                    }

                    public void setEnough_money(float enough_money) {
                        this.enough_money = enough_money;
                    }

                    public void setMax_value(String max_value) {
                        this.max_value = max_value;
                    }

                    public void setDiscount_value(String discount_value) {
                        this.discount_value = discount_value;
                    }

                    public void setUse_range(String use_range) {
                        this.use_range = use_range;
                    }

                    public void setUse_mode(String use_mode) {
                        this.use_mode = use_mode;
                    }

                    public void setAlias_name(String alias_name) {
                        this.alias_name = alias_name;
                    }

                    public void setReceive_mode(String receive_mode) {
                        this.receive_mode = receive_mode;
                    }
                }
            }
        }
    }
}
