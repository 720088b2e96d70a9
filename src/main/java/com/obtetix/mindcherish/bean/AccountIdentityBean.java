/*
 * Response shape with a code, a message and a data object holding identity_token and
 * identity_userid, all read-only.
 */
package com.obtetix.mindcherish.bean;

public class AccountIdentityBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each is null when data does not include it.
         */
        private String identity_token;
        private String identity_userid;

        public String getIdentity_token() {
            return identity_token;
        }

        public String getIdentity_userid() {
            return identity_userid;
        }
    }
}
