/*
 * Stands for OkGo's com.lzy.okgo.request.base.Request (not served by any registry): the request
 * handed to a callback's onStart. The app uses it as a type only.
 */
package com.lzy.okgo.request.base;

/**
 * Empty here, unlike OkGo's Request, which holds the params and headers and runs the call.
 */
public class Request<T, R extends Request> {
}
