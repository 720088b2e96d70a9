package app.request.params;

import j.a.g_2;
import j.a.i_2;

public class BaseRequest {
    public HeaderInfo header;
    public RequestParams body;

    public BaseRequest() {
        this.header = new HeaderInfo();
        this.body = new RequestParams();
    }

    public RequestParams getBody() {
        return body;
    }

    public void putParam(String key, Object value) {
        body.put(key, value);
    }

    public HeaderInfo getHeader() {
        return header;
    }

    /**
     * Wraps the header under "headerInfos" and the body under "content". The header call also
     * fixes its timestamp.
     */
    public String toJsonString() throws g_2 {
        i_2 jsonObject = new i_2();
        jsonObject.L("headerInfos", getHeader().toJsonObject());
        jsonObject.L("content", getBody().toJsonObject());
        return jsonObject.toString();
    }
}
