/*
 * Implements every xUtils CommonCallback method as a no-op, so a request callback only overrides
 * the events it needs.
 */
package com.obtetix.mindcherish.util.XUtils;

import org.xutils.common.Callback;

/**
 * xUtils请求回调，按需重写
 */
public class MyCallBack<T> implements Callback.CommonCallback<T> {

    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
