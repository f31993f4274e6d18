/*
 * Stand-in for the EasyHttp library (com.zhouyou.http), which no registry serves: the members the app
 * calls, doing real HTTP with HttpURLConnection against the base URL the app sets.
 */
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.PostRequest;

public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private String baseUrl = "";

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    /** Starts the client afresh, as at a process start: no common headers yet. */
    public static void init(Application app) {
        INSTANCE.commonHeaders.getHeadersMap().clear();
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Adds the headers to those every later request carries; a header of the same name is replaced. */
    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.putAll(headers);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }
}
