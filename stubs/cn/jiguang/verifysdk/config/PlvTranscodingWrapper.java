// Stand-in for JVerification's internal per-request token response, under the name the given
// TokenReport uses (the SDK is not served).
package cn.jiguang.verifysdk.config;

import org.json.JSONException;
import org.json.JSONObject;

public class PlvTranscodingWrapper {
    private final int code;
    private final String message;

    public PlvTranscodingWrapper(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public JSONObject toJson(int index) {
        JSONObject json = new JSONObject();
        try {
            json.put("index", index);
            json.put("code", code);
            json.put("message", message);
        } catch (JSONException ignore) {
        }
        return json;
    }

    /**
     * 2000 token, 6000 sign-in and 7000 prelogin are the successes.
     */
    public boolean isSuccess() {
        return code == 2000 || code == 6000 || code == 7000;
    }

    public String toText() {
        return code + ":" + message + ";";
    }
}
