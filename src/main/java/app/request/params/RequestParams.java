package app.request.params;

import j.a.f_2;
import j.a.g_2;
import j.a.i_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class RequestParams {
    public String attachment;
    public Map<String, Object> params;

    public RequestParams() {
        this.attachment = "test";
        this.params = new HashMap<String, Object>();
    }

    /**
     * Output is {"attach": attachment, "fieldData": {...}}. Null values become "", f_2 values go
     * in unconverted, and anything else is stored as its toString().
     */
    public i_2 toJsonObject() throws g_2 {
        i_2 con = new i_2();
        i_2 fieldData = new i_2();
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
                while (i < list.size()) {
                    // A null element throws NullPointerException here, because toString() is
                    // called on it.
                    fieldData.L(key, list.get(i).toString());
                    i++;
                }
                // Skips the single put below, so an empty list adds no entry for its key.
                continue;
            } else {
                if (!(obj instanceof f_2)) {
                    obj = obj.toString();
                }
            }
            fieldData.L(key, obj);
        }
        con.L("attach", this.attachment);
        con.L("fieldData", fieldData);
        return con;
    }

    public void put(String key, Object value) {
        this.params.put(key, value);
    }
}
