/*
 * Holds only a private isConnect flag, initialised to false, and an empty constructor.
 */
package com.obtetix.mindcherish.activity.api;

public class RequestServiceApi {
    private boolean isConnect = false;

    public RequestServiceApi() {

    }
}
