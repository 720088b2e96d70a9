/*
 * Request naming header method "authLoginUrl"; its setters store values under the lowercase keys
 * "syscode" and "aeskey".
 */
package app.request.params;

public class AuthLoginRequest extends BaseRequest {

    public AuthLoginRequest() {
        getHeader().setMethod("authLoginUrl");
    }

    public void setSysCode(String value) {
        putParam("syscode", value);
    }

    public void setAesKey(String value) {
        putParam("aeskey", value);
    }

}
