/*
 * Response model for a user's counts. data holds fans_amount as a String, and the follow, geted
 * and gooded amounts as ints.
 */
package com.obtetix.mindcherish.bean.bean2.my;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

public class UserGetAmountBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * fans_amount alone is a String, so unlike its int neighbours it needs parsing before any
         * arithmetic.
         */
        private String fans_amount;
        private int follow_amount;
        private int geted_amount;
        private int gooded_amount;

        public String getFans_amount() {
            return fans_amount;
        }

        public int getFollow_amount() {
            return follow_amount;
        }

        public int getGeted_amount() {
            return geted_amount;
        }

        public int getGooded_amount() {
            return gooded_amount;
        }
    }
}
