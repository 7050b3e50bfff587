package com.lanlatro.httplib.utils;

import com.lib.jiabao.engine.NetworkConfig;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Starts the builder every outgoing request is rebuilt from (RetrofitFactory adds its headers to
 * it). The URL's path and query are kept and put on NetworkConfig.SERVER, the one server setting,
 * whatever base URL Retrofit was built with.
 */
public class EncryptionUtil {
    public static Request.Builder newRequestBuilder(Request request) {
        HttpUrl url = request.url();
        String query = url.encodedQuery();
        return request.newBuilder().url(NetworkConfig.SERVER + url.encodedPath() + (query == null ? "" : "?" + query));
    }
}
