/*
 * Flattens HTTP response headers into a map from header name to one string. It handles two
 * sources: an OkHttp Headers object, and a name-to-list map such as an HttpURLConnection header
 * map. Both walk every header name and join that name's values. The OkHttp form drops duplicate
 * values and joins with spaces; the map form keeps every value and joins with commas.
 */
package com.obtetix.mindcherish.webviewcache.utils;

import android.support.v4.util.ArraySet;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;

public class HeaderUtils {
    /**
     * okHttp响应头：<br/>
     * protocol：http/1.1<br/>
     * Cache-Control：public；max-age=31536000<br/>
     * Server：aa/1.0.0<br/>
     * Date：Fri, 15 Jul 2016 14:55:54 GMT<br/>
     * Content-Type：image/jpeg<br/>
     * code：200<br/>
     * Content-Length：26726<br/>
     * Accept-Ranges：bytes<br/>
     * Last-Modified：Fri, 17 Jun 2016 06:46:44 GMT<br/>
     * message：OK<br/>
     */
    public static Map<String, String> generateHeadersMap(Headers headers) {
        Map<String, String> headersMap = new HashMap<>();
        Set<String> names = headers.names();
        for (String name : names) {
            StringBuilder sb = new StringBuilder();
            List<String> values = headers.values(name);
            // Duplicates collapse here, so values [no-cache, no-cache, private] become two
            // entries, and the joined order follows the set's iteration rather than the header
            // order.
            Set<String> strings = listToSet(values);
            for (String value : strings) {
                // The space goes in only after something has been appended, so an empty first
                // value adds no leading separator; trim then removes any edge spaces.
                if (!TextUtils.isEmpty(sb)) {
                    sb.append(" ");
                }
                sb.append(value);
            }
            headersMap.put(name, sb.toString().trim());
        }
        return headersMap;
    }

    private static Set<String> listToSet(List<String> values) {
        Set<String> set = new ArraySet<>(values.size());
        set.addAll(values);
        return set;
    }

    /**
     * urlConnection响应头：<br/>
     * Server：aa/1.0.0<br/>
     * Accept-Ranges：bytes null：HTTP/1.1 200 OK<br/>
     * Cache-Control：public；max-age=31536000<br/>
     * Connection：close<br/>
     * Content-Length：26726<br/>
     * Content-Type：image/jpeg<br/>
     * Date：Fri, 15 Jul 2016 15:07:53 GMT<br/>
     * Last-Modified：Fri, 17 Jun 2016 06:46:44 GMT<br/>
     */
    public static Map<String, String> generateHeadersMap(Map<String, List<String>> headersMap) {
        Map<String, String> headers = new HashMap<>();
        // Every key is copied, including a null key when the source map has one, since HashMap
        // accepts it.
        Set<String> names = headersMap.keySet();
        for (String name : names) {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            List<String> values = headersMap.get(name);
            for (String value : values) {
                // i counts values already written, so a comma precedes all but the first: [gzip,
                // br] gives "gzip,br". Duplicates and empty values are kept and nothing is
                // trimmed.
                if (i++ > 0) {
                    sb.append(",");
                }
                sb.append(value);
            }
            headers.put(name, sb.toString());
        }
        return headers;
    }
}
