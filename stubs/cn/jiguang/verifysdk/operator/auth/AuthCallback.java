// Stand-in for JVerification's internal AuthCallback (the SDK is not served): how an operator
// adapter reports a result to the SDK core.
package cn.jiguang.verifysdk.operator.auth;

import android.os.Bundle;

public interface AuthCallback {
    void onAuthResult(String operatorCode, String result, int status, String operator, int code, String msg, String token, String msisdn, String traceId, Bundle ext);
}
