/*
 * Carries only data.token. There is no code or msg to check, only whether data and token are null.
 */
package com.obtetix.mindcherish.bean;

public class UpLoadTokenBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
