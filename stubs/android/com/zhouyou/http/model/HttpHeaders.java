/* Stand-in for EasyHttp's HttpHeaders: an ordered name to value map. */
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    /**
     * Stores a null key or value, which EasyHttp's put skips.
     */
    public void put(String key, String value) {
        headersMap.put(key, value);
    }

    public void putAll(HttpHeaders headers) {
        headersMap.putAll(headers.headersMap);
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public LinkedHashMap<String, String> getHeadersMap() {
        return headersMap;
    }
}
