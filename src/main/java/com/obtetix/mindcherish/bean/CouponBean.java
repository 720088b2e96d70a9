/*
 * Coupon list answer. data holds total and can_use, both as strings, plus rows of CouponRow
 * entries. The nested CouponRow adds nothing, so the list reads rows of the shared row type.
 */
package com.obtetix.mindcherish.bean;

import java.util.List;

public class CouponBean {

    private int code;
    private String msg;
    private CouponData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public CouponData getData() {
        return data;
    }

    public static class CouponData {

        /**
         * Both counts arrive as strings, so arithmetic needs a parse first, and that parse fails
         * on an empty or non-numeric value.
         */
        private String total;
        private String can_use;
        private List<CouponRow> rows;

        public String getTotal() {
            return total;
        }

        public String getCan_use() {
            return can_use;
        }

        public List<CouponRow> getRows() {
            return rows;
        }

        /**
         * The coupon row of bean.rows, under the name the coupon list callers use.
         */
        public static class CouponRow extends com.obtetix.mindcherish.bean.rows.CouponRow {
        }
    }
}
