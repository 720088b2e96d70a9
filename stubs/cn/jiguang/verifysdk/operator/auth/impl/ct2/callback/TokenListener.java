// Stand-in for JVerification's internal China Telecom TokenListener (the SDK is not served).
package cn.jiguang.verifysdk.operator.auth.impl.ct2.callback;

public interface TokenListener {
    void onResult(int code, String token, String msg, String operatorType);

    void onFail(int code, String msg);
}
