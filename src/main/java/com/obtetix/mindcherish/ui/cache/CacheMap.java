/*
 * Keeps one process-wide string-to-string map behind a lazily created singleton; getInstance
 * builds the instance once under a class lock, and the constructor installs a fresh HashMap. The
 * map is a static field, so setWebMap replaces it for every caller. While it is null, each
 * accessor returns null or does nothing.
 */
package com.obtetix.mindcherish.ui.cache;

import java.util.HashMap;
import java.util.Map;

public class CacheMap {

    private static CacheMap cacheMap;
    private static Map<String, String> webMap;

    private CacheMap() {
        webMap = new HashMap<>();
    }

    public static CacheMap getInstance() {
        if (cacheMap == null) {
            synchronized (CacheMap.class) {
                if (cacheMap == null) {
                    cacheMap = new CacheMap();
                }
            }
        }
        return cacheMap;
    }

    public void clearAllCache() {
        if (webMap != null) {
            webMap.clear();
        }
    }

    public Map<String, String> getWebMap() {
        if (webMap != null) {
            return webMap;
        }
        return null;
    }

    /**
     * Returns null both for an absent key and for a key stored with a null value, so callers
     * cannot tell the two apart.
     */
    public String getWebMapItem(String key) {
        if (webMap != null && webMap.containsKey(key)) {
            return webMap.get(key);
        }
        return null;
    }

    /**
     * Returns the value previously stored under the key, or null if there was none.
     */
    public String putWebMapItem(String key, String value) {
        if (webMap != null) {
            return webMap.put(key, value);
        }
        return null;
    }

    public void removeWebMapItem(String key) {
        if (webMap != null && webMap.containsKey(key)) {
            webMap.remove(key);
        }
    }

    public void setWebMap(Map<String, String> webMap) {
        CacheMap.webMap = webMap;
    }
}
