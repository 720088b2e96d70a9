// Stand-in for JVerification's internal VerifyManager (the SDK is not served): holds the channel
// configs from the JVerification server, which is never reached here, so there are none.
package cn.jiguang.verifysdk.config;

public class VerifyManager {
    private static final VerifyManager instance = new VerifyManager();
    private Configs configs;

    public static VerifyManager getInstance() {
        return instance;
    }

    public boolean hasConfigs() {
        return configs != null;
    }

    public Configs getConfigs() {
        return configs;
    }
}
