// Stand-in for JVerification's AuthPageEventListener (the SDK is not served): events of the
// sign-in page.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
