/*
 * Pairs a header with a body and serializes both into one JSON object under "headerInfos" and
 * "content". Subclasses set the header method in their constructors and add body entries through
 * putParam; toJsonString reads the current state, so it should run after those calls.
 */
package app.request.params;

import org.json.JSONException;
import org.json.JSONObject;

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

    public String toJsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("headerInfos", getHeader().toJsonObject());
        jsonObject.put("content", getBody().toJsonObject());
        return jsonObject.toString();
    }
}
