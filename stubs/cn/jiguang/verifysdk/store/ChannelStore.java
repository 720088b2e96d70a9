// Stand-in for JVerification's internal ChannelStore (the SDK is not served): the operator channels
// that failed, for verification and for sign-in, kept for the process.
package cn.jiguang.verifysdk.store;

import java.util.LinkedHashSet;
import java.util.Set;

public class ChannelStore {
    private static final Set<String> failedVerifyChannels = new LinkedHashSet<>();
    private static final Set<String> failedLoginChannels = new LinkedHashSet<>();

    public static synchronized String[] getFailedVerifyChannels(String[] a) {
        return failedVerifyChannels.toArray(a);
    }

    public static synchronized String[] getFailedLoginChannels(String[] a) {
        return failedLoginChannels.toArray(a);
    }

    public static synchronized void addFailedVerifyChannel(String channel) {
        failedVerifyChannels.add(channel);
    }

    public static synchronized void addFailedLoginChannel(String channel) {
        failedLoginChannels.add(channel);
    }

    public static synchronized void clearFailedChannels() {
        failedVerifyChannels.clear();
        failedLoginChannels.clear();
    }
}
