/*
 * Request whose constructor names the header method "getAccessCodeDailySdk"; each setter stores
 * its value in the body under a fixed key, so set values before BaseRequest.toJsonString
 * serializes them.
 */
package app.request.params;

public class AccessCodeDailySdkRequest extends BaseRequest {

    public AccessCodeDailySdkRequest() {
        getHeader().setMethod("getAccessCodeDailySdk");
    }

    public void setDeviceId(String value) {
        putParam("deviceId", value);
    }

    public void setAndroidId(String value) {
        putParam("androidId", value);
    }

    public void setRequestUrl(String value) {
        putParam("requestUrl", value);
    }

    public void setErrorDesc(String value) {
        putParam("errorDesc", value);
    }

}
