/*
 * Holds request header fields and turns them into JSON by reflection: toJsonObject walks each
 * declared field, calls its getter and writes every non-null result as a string under the field
 * name. The timestamp is filled on first use, in either getTimestamp or toJsonObject, and then
 * kept, so one header reports the same time on every later call. BaseRequest creates one per
 * request, and the request subclasses call only setMethod.
 */
package app.request.params;

import android.text.TextUtils;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HeaderInfo {
    public String sdkVersion;
    public String method;
    public String clientType;
    public String appId;
    public String secretKey;
    public String timestamp;
    public String token;
    public String extra;

    /**
     * token and method start null, so both are left out of the JSON until set; extra starts as an
     * empty string and is written as one.
     */
    public HeaderInfo() {
        this.token = null;
        this.clientType = null;
        this.appId = "YOUR_APP_ID";
        this.secretKey = "YOUR_SECRET_KEY";
        this.extra = "";
        this.clientType = "20002";
        this.sdkVersion = "#7.8.0#";
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public String getMethod() {
        return this.method;
    }

    public String getClientType() {
        return this.clientType;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getSecretKey() {
        return this.secretKey;
    }

    public String getTimestamp() {
        // Fills timestamp once with the current local time as 14 digits in yyyyMMddHHmmss order;
        // later calls return that same string.
        if (TextUtils.isEmpty(this.timestamp)) {
            this.timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        }
        return this.timestamp;
    }

    public String getToken() {
        return this.token;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    // Each field is read through its getter ("get" + capitalized field name).
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        if (TextUtils.isEmpty(this.timestamp)) {
            this.timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        }
        // getDeclaredFields lists only this class's own fields, and each needs a public
        // no-argument getter, or getMethod throws NoSuchMethodException and ends the loop early.
        Field[] fields = HeaderInfo.class.getDeclaredFields();
        try {
            for (Field field : fields) {
                // For field "sdkVersion" this builds "SdkVersion", so the method looked up is
                // getSdkVersion.
                Object value = String.valueOf(field.getName().substring(0, 1).toUpperCase()) + field.getName().substring(1);
                value = HeaderInfo.class.getMethod("get" + value, new Class[0]).invoke(this, new Object[0]);
                // Null results, such as token by default, are skipped rather than written as JSON
                // null.
                if (value != null) {
                    jsonObject.put(field.getName(), value.toString());
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached after any caught exception, so the object may hold only the fields handled
        // before the failure.
        return jsonObject;
    }
}
