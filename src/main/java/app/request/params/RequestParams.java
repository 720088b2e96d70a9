/*
 * Collects request body values in a map and renders them as JSON next to the attachment text.
 * BaseRequest forwards each putParam call here; because the map is a HashMap, a later put with the
 * same key replaces the earlier value.
 */
package app.request.params;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class RequestParams {
    public String attachment;
    public Map<String, Object> params;

    public RequestParams() {
        // Nothing here changes attachment, so the body carries attach "test" unless a caller
        // assigns the public field.
        this.attachment = "test";
        this.params = new HashMap<String, Object>();
    }

    /**
     * Output is {"attach": attachment, "fieldData": {...}}. Null values become "", JSONArray values go
     * in unconverted, and anything else is stored as its toString().
     */
    public JSONObject toJsonObject() throws JSONException {
        JSONObject con = new JSONObject();
        JSONObject fieldData = new JSONObject();
        Iterator<Entry<String, Object>> iterator = this.params.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, Object> entry = (Entry) iterator.next();
            String key = entry.getKey();
            Object obj = entry.getValue();
            if (obj == null) {
                obj = "";
            }
            if (obj instanceof String) {
                obj = obj.toString();
            } else if (obj instanceof List<?>) {
                // every list element is added under the same key
                List<?> list = (List) obj;
                int i = 0;
                // For a list [a, b], accumulate first stores "a", then turns the key into the
                // array ["a","b"]; a one-element list gives a plain string, an empty list adds no
                // key, and a null element throws NullPointerException.
                while (i < list.size()) {
                    fieldData.accumulate(key, list.get(i).toString());
                    i++;
                }
                // Skips the put below, which would otherwise replace the accumulated values with
                // the list's string form.
                continue;
            } else {
                if (!(obj instanceof JSONArray)) {
                    obj = obj.toString();
                }
            }
            fieldData.put(key, obj);
        }
        con.put("attach", this.attachment);
        con.put("fieldData", fieldData);
        return con;
    }

    public void put(String key, Object value) {
        this.params.put(key, value);
    }
}
