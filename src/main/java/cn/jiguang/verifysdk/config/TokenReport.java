/*
 * Collects the timing and outcome of one token, login or prelogin request and turns it into a
 * report through BaseTask. The caller brackets the request with markRequestStart and
 * markRequestEnd, and the config read with markConfigStart and markConfigEnd; each end call fills
 * its duration. Per-attempt results are added to tokenResponses, which toJson writes as an indexed
 * array. getConfigKey and isEnabled map the request type to a config key and to its switch in
 * Configs.ReportConfig.
 */
package cn.jiguang.verifysdk.config;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.jiguang.verifysdk.config.report.BaseTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 上报请求结果
 */
public class TokenReport extends BaseTask {

    private TokenRequest.RequestType requestType;
    private long requestStartTime;
    private int lastsMillis;
    public String tid = "";
    private int configLasts;
    /**
     * Static, so shared by all instances: between a markConfigStart and its markConfigEnd on any
     * report, updateConfigLasts on every report takes fallbackTime instead of a measured value.
     */
    private static boolean timingEnabled = true;   //是否需要计时

    private long configStartTime;  //config读取开始时间

    public int code;
    private int authStart;
    public String message;

    /**
     * 记录每一次请求的token结果
     */
    public List<PlvTranscodingWrapper> tokenResponses = new CopyOnWriteArrayList<>();

    public String token;

    private long fallbackTime;

    /**
     * start becomes auth_start for login reports, time goes to BaseTask, and configTime is the
     * config duration used while timing is off.
     */
    public TokenReport(TokenRequest.RequestType type, int start, long time, long configTime) {
        super(time);
        authStart = start;
        requestType = type;
        fallbackTime = configTime;
    }

    /**
     * 更新config读取时间
     */
    private void updateConfigLasts() {
        // Measured only once, because after configLasts becomes nonzero this branch skips it.
        // Example: a read started at 1000 ms elapsed and checked at 1250 gives 250.
        if (configStartTime > 0 && configLasts == 0) {
            configLasts = (int) Math.abs(SystemClock.elapsedRealtime() - configStartTime);
        }

        // This fallback overwrites any measured value while timing is off.
        if (!timingEnabled) {
            configLasts = (int) fallbackTime;
        }
    }

    @Override
    public String getConfigKey() {
        String key = "";
        // Any other request type gives an empty key.
        switch (requestType) {
            case GetToken:
                key = "verify_info";
                break;
            case LoginAuth:
                key = "logintoken_info";
                break;
            case PreLogin:
                key = "prelogin_info";
                break;
        }
        return key;
    }

    public void setAuthStart(int start) {
        authStart = start;
    }

    @Override
    protected boolean isEnabled(Context context) {

        // Reporting stays on when no configs are loaded, reportInfo is null or the type has no
        // switch. Otherwise the type's flag must be exactly 1, so a 0 from a missing key in the
        // report section turns it off.
        if (VerifyManager.getInstance().hasConfigs()) {
            Configs.ReportConfig reportInfo = VerifyManager.getInstance().getConfigs().reportInfo;
            boolean flag = false;

            if (reportInfo != null) {
                switch (requestType) {
                    case GetToken:
                        return reportInfo.verifyFlag == 1;

                    case LoginAuth:
                        return reportInfo.loginFlag == 1;

                    case PreLogin:
                        return reportInfo.preloginFlag == 1;

                    default:
                        flag = true;
                        break;
                }
            } else {
                flag = true;
            }

            return flag;
        }

        return true;
    }

    @Override
    protected JSONObject toJson() {
        JSONObject out = new JSONObject();

        try {
            out.put("code", code);
            out.put("lasts", lastsMillis);

            // Only token and login reports carry tid; prelogin leaves it out.
            if (requestType == TokenRequest.RequestType.GetToken || requestType == TokenRequest.RequestType.LoginAuth) {
                out.put("tid", tid);
            }

            // A zero config_lasts, meaning no config timing, is left out.
            if (configLasts > 0) {
                out.put("config_lasts", configLasts);
            }

            if (!TextUtils.isEmpty(message)) {
                out.put("message", message);
            }

            if (requestType == TokenRequest.RequestType.LoginAuth) {
                out.put("auth_start", authStart);
            }

            JSONArray bodyArray = new JSONArray();
            // The index passed to toJson is the position in the whole list, so a null entry leaves
            // a gap in the numbering.
            for (int i = 0; i < tokenResponses.size(); i++) {
                PlvTranscodingWrapper output = tokenResponses.get(i);
                if (output == null) {
                    continue;
                }
                bodyArray.put(output.toJson(i));
            }
            out.put("token_response", bodyArray);
        } catch (JSONException ignore) {
        }

        // If a put throws JSONException, the fields added before it are still returned.
        return out;


    }

    //返回最后一次结果
    public boolean lastResponseOk() {
        // Only the newest result counts; an empty list or a null last entry gives false.
        if (tokenResponses.size() > 0) {
            PlvTranscodingWrapper tmp = tokenResponses.get(tokenResponses.size() - 1);
            if (tmp != null) {
                return tmp.isSuccess();
            }
        }
        return false;
    }

    //将所有通过发过来的结果放到一个字符串里
    public String joinTokenResponses() {
        // Results are joined with no separator, and null entries are skipped.
        StringBuilder builder = new StringBuilder();
        for (PlvTranscodingWrapper result : tokenResponses) {
            if (result == null) {
                continue;
            }
            builder.append(result.toText());
        }
        return builder.toString();
    }

    //请求开始时间
    public void markRequestStart() {
        // elapsedRealtime is monotonic, so wall-clock changes during the request do not skew
        // lasts.
        requestStartTime = SystemClock.elapsedRealtime();
    }

    //请求结束
    public void markRequestEnd() {
        // Without a prior markRequestStart, lasts stays 0.
        if (requestStartTime > 0) {
            lastsMillis = (int) Math.abs(SystemClock.elapsedRealtime() - requestStartTime);
        }

        updateConfigLasts();
    }

    //config读取开始时间
    public void markConfigStart() {
        // Turns timing off for every report until markConfigEnd runs.
        timingEnabled = false;
        configStartTime = SystemClock.elapsedRealtime();
    }

    //config读取结束时间
    public void markConfigEnd() {
        timingEnabled = true;
        // Timing must be turned back on first, or updateConfigLasts would replace the measurement
        // with fallbackTime.
        updateConfigLasts();
    }
}
