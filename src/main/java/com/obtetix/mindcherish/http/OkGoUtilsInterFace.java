/*
 * Callback contract for string requests made with OkGo, covering success with a flag, error,
 * start, finish and network failure.
 */
package com.obtetix.mindcherish.http;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface OkGoUtilsInterFace {

    void onSuccess(Response<String> result, int flag);

    void Error(Response<String> response);

    void onStart(Request<String, ? extends Request> request);

    void onFinsh();

    void onNetWorkError();
}
