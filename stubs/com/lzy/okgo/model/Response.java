/*
 * Stands for OkGo's com.lzy.okgo.model.Response (not served by any registry): the body of one
 * request and its raw okhttp response.
 */
package com.lzy.okgo.model;

public final class Response<T> {

    private T body;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawResponse = rawResponse;
        return response;
    }

    /**
     * Unlike OkGo's error, this takes and keeps no Throwable of the failure.
     */
    public static <T> Response<T> error(okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.rawResponse = rawResponse;
        return response;
    }

    public T body() {
        return body;
    }

    /** The HTTP status message, null when no response came. */
    public String message() {
        if (rawResponse == null) {
            return null;
        }
        return rawResponse.message();
    }
}
