// Stand-in for the China Telecom account SDK's trace logger, under the short name the given code
// uses (the SDK is not served).
package cn.com.chinatelecom.account.api;

public interface f_2 {
    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg, Throwable throwable);
}
