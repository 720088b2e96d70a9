// Stand-in for JVerification's internal NetworkState (the SDK is not served): the operator channels
// the current network supports; there is no operator network here.
package cn.jiguang.verifysdk.network;

import java.util.Collections;
import java.util.Set;

public class NetworkState {
    public static Set<String> getSupportedChannels() {
        return Collections.emptySet();
    }
}
