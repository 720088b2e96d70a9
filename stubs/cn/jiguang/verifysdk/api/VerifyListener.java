// Stand-in for JVerification's VerifyListener (the SDK is not served): token and sign-in result.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
