// Stand-in for JVerification's RequestCallback (the SDK is not served): result of a plain request.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T content);
}
