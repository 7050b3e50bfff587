package com.lib.jiabao.util;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Reads the query parameters of a URL. */
public class GetUrlParameter {
    /** "http://h/p?userid=5&a=b" gives {userid=5, a=b}; text without a query gives an empty map. */
    public static Map<String, String> urlSplit(String url) {
        Map<String, String> map = new HashMap<>();
        int q = url.indexOf('?');
        if (q < 0) return map;
        for (String pair : url.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), Uri.decode(pair.substring(eq + 1)));
        }
        return map;
    }
}
