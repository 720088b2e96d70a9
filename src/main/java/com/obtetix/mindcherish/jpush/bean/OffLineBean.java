/*
 * Carries the client_key and token of a push message's extras; the fields have getters only.
 */
package com.obtetix.mindcherish.jpush.bean;

public class OffLineBean {

    public static class ExtrasBean {

        private String client_key;
        private String token;

        public String getClient_key() {
            return client_key;
        }

        public String getToken() {
            return token;
        }
    }
}
