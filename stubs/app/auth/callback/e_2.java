// Stand-in for the China Mobile quick-login SDK's token listener, under the short name the given
// code uses (the SDK is not served).
package app.auth.callback;

import org.json.JSONObject;

public interface e_2 {
    void onGetTokenComplete(int code, JSONObject json);
}
