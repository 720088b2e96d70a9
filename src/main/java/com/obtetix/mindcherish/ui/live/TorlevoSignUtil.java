/*
 * Builds upper-cased MD5 signatures from a string parameter map in two formats. Both first drop
 * entries with null or empty values and any key named sign or sign_type, then sort the remaining
 * keys in natural String order, where uppercase letters come before lowercase. sign joins
 * key=value pairs with & and appends the secret. generateSign joins keys and values with no
 * separators and puts the secret on both sides.
 */
package com.obtetix.mindcherish.ui.live;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.MD5;

public class TorlevoSignUtil {
    /**
     * With {b=2, a=1} this returns "a=1&b=2". No & follows the last pair, and an empty map yields
     * an empty string.
     */
    private static String concatParameter(Map<String, String> params){
        StringBuilder queryBuilder;
        List<String> keys = new ArrayList<String>(params.keySet());
        Collections.sort(keys);
        queryBuilder = new StringBuilder();
        String value;
        String key ;
        for (int i = 0; i < keys.size(); i++) {
            key = keys.get(i);
            value = params.get(key);
            queryBuilder.append(key).append("=").append(value);
            if (i != keys.size() - 1) {
                queryBuilder.append("&");
            }
        }
        return  queryBuilder.toString();
    }

    private static String concatParams(Map<String, String> params){
        StringBuilder queryBuilder;
        List<String> keys = new ArrayList<String>(params.keySet());
        Collections.sort(keys);
        queryBuilder = new StringBuilder();
        String key ;
        String value;
        for (int i = 0; i < keys.size(); i++) {
            key = keys.get(i);
            value = params.get(key);
            queryBuilder.append(key).append(value);
        }
        return queryBuilder.toString();
    }

    /**
     * The secret wraps the separator-free string on both sides. With secret S and {b=2, a=1} the
     * hashed text is "Sa1b2S", and the MD5.md5 result is upper-cased.
     */
    public static String generateSign(Map<String, String> parameter,String secretkey){
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append(secretkey).append(concatParams(paraFilter(parameter)))
                .append(secretkey);

        return MD5.md5(queryBuilder.toString()).toUpperCase();
    }

    /**
     * A null or empty input gives a new empty map, so the signers then hash only the secret text.
     * The key check ignores case, so SIGN or Sign_Type are removed too. The result is an unordered
     * HashMap, which is why both concatenators sort the keys.
     */
    private static Map<String, String> paraFilter(Map<String, String> sArray) {
        Map<String, String> result = new HashMap<String, String>();
        if ((sArray == null) || (sArray.size() <= 0)) {
            return result;
        }
        for (String key : sArray.keySet()) {
            String value = sArray.get(key);
            if ((value == null) || (value.equals("")) || (key.equalsIgnoreCase("sign")) || (key.equalsIgnoreCase("sign_type"))) {
                continue;
            }
            result.put(key, value);
        }
        return result;
    }



    public static String sign(Map<String, String> parameters,String secretkey) {
        // Unlike generateSign, the secret is appended only at the end: secret S with {b=2, a=1}
        // hashes "a=1&b=2S".
        String queryString = concatParameter(paraFilter(parameters)) + secretkey;

        return MD5.md5(queryString).toUpperCase();
    }
}
