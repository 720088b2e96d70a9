// Stand-in for the China Telecom account SDK's request settings (timeouts in ms), under the short
// name the given code uses (the SDK is not served).
package cn.com.chinatelecom.account.api;

public class d_2 {
    public final int connTimeout;
    public final int readTimeout;
    public final int totalTimeout;

    public d_2(int connTimeout, int readTimeout, int totalTimeout) {
        this.connTimeout = connTimeout;
        this.readTimeout = readTimeout;
        this.totalTimeout = totalTimeout;
    }
}
