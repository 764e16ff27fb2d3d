package com.teltetia.util;

import java.io.IOException;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A java.net cookie handler that keeps its cookies in the WebView cookie store
 * (android.webkit.CookieManager), so HTTP clients using the default CookieHandler and WebViews share
 * one session.
 */
public class WebkitCookieManagerProxy extends java.net.CookieManager {

    private final android.webkit.CookieManager webkitCookieManager;

    public WebkitCookieManagerProxy(CookieStore store, CookiePolicy cookiePolicy) {
        super(store, cookiePolicy);
        webkitCookieManager = android.webkit.CookieManager.getInstance();
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
        // Null arguments store nothing and do not throw, unlike get below.
        if (uri == null || responseHeaders == null) {
            return;
        }
        String url = uri.toString();
        for (Map.Entry<String, List<String>> header : responseHeaders.entrySet()) {
            String name = header.getKey();
            if (name == null || header.getValue() == null) {
                continue;
            }
            // Header names compare without case, as HTTP names are case-insensitive; every other
            // header is skipped.
            if (name.equalsIgnoreCase("Set-Cookie") || name.equalsIgnoreCase("Set-Cookie2")) {
                for (String value : header.getValue()) {
                    // Only the WebView store is written; the store passed to super is never filled
                    // or read here.
                    webkitCookieManager.setCookie(url, value);
                }
            }
        }
    }

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) throws IOException {
        if (uri == null || requestHeaders == null) {
            throw new IllegalArgumentException("Argument is null");
        }
        Map<String, List<String>> result = new HashMap<>();
        // All the URL's cookies come back as one header value, or null when there are none.
        String cookie = webkitCookieManager.getCookie(uri.toString());
        if (cookie != null) {
            // With no cookie the map stays empty and the request gets no Cookie header.
            result.put("Cookie", Collections.singletonList(cookie));
        }
        return result;
    }
}
