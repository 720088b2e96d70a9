/*
 * Answer listing users. Each DataBean has an id, nickname and regtime, all strings, plus a
 * payment_stat list of name and total pairs.
 */
package com.obtetix.mindcherish.bean.bean2;

import java.util.List;

public class UserMinfoBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String nickname;
        private String regtime;
        private List<Payment_statBean> payment_stat;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRegtime() {
            return regtime;
        }

        public List<Payment_statBean> getPayment_stat() {
            return payment_stat;
        }

        /**
         * One payment_stat entry. total is a string, so it must be parsed before it can be summed,
         * and it is null when absent.
         */
        public static class Payment_statBean {

            private String name;
            private String total;

            public String getName() {
                return name;
            }

            public String getTotal() {
                return total;
            }
        }
    }
}
