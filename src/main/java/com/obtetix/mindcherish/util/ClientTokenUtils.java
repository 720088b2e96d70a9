/*
 * Returns one fixed token string, the same one on every call.
 */
package com.obtetix.mindcherish.util;

/**
 * Client token sent with the client key (X-Client-Token header, client_token cookie and query).
 */
public class ClientTokenUtils {

    /**
     * TokenStringKey---APP key的token
     */
    public static String getCientToken() {
        return "YOUR_CLIENT_TOKEN";
    }
}
