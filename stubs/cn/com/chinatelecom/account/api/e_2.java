// Stand-in for the China Telecom account SDK's result listener, under the short name the given code
// uses (the SDK is not served).
package cn.com.chinatelecom.account.api;

public interface e_2 {
    void onResult(String result);
}
