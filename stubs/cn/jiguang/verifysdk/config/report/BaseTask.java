// Stand-in for JVerification's internal report BaseTask (the SDK is not served): one report, made
// at a time, under a config key, as JSON.
package cn.jiguang.verifysdk.config.report;

import android.content.Context;

import org.json.JSONObject;

public abstract class BaseTask {
    protected final long time;

    public BaseTask(long time) {
        this.time = time;
    }

    public abstract String getConfigKey();

    protected boolean isEnabled(Context context) {
        return true;
    }

    protected abstract JSONObject toJson();
}
