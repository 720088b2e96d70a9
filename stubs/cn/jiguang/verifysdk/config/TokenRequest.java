// Stand-in for JVerification's internal TokenRequest (the SDK is not served): the kinds of operator
// request.
package cn.jiguang.verifysdk.config;

public class TokenRequest {
    public enum RequestType {
        GetToken,
        LoginAuth,
        PreLogin
    }
}
