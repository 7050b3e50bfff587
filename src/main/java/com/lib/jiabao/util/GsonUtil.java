/*
 * Serializes objects to JSON with one Gson instance shared by every call.
 */
package com.lib.jiabao.util;

import com.google.gson.Gson;

/** JSON through Gson. */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
