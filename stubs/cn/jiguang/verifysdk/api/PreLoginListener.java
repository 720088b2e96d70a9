// Stand-in for JVerification's PreLoginListener (the SDK is not served): prelogin result.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
