package com.lib.jiabao.util;

import android.content.Context;

import com.lanlatro.httplib.utils.Constant;
import com.lanlatro.httplib.utils.SpEditor;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Map;

/** POST helpers that send the stored login token ("cookie") as the "token" header. */
public class OkGoUtil {
    /** Sends the entries as form fields. */
    public static void postRequest(String url, Object tag, Map<String, ?> params, StringCallback callback) {
        PostRequest<String> request = newRequest(url, tag);
        for (Map.Entry<String, ?> e : params.entrySet()) request.params(e.getKey(), String.valueOf(e.getValue()));
        request.execute(callback);
    }

    /** Sends the files as a multipart form, each under its key. */
    public static void postRequestFile(String url, Object tag, Map<String, File> files, StringCallback callback) {
        PostRequest<String> request = newRequest(url, tag);
        for (Map.Entry<String, File> e : files.entrySet()) request.params(e.getKey(), e.getValue());
        request.execute(callback);
    }

    /** The tag (usually the calling activity) serves as the context; SpEditor falls back to the application. */
    private static PostRequest<String> newRequest(String url, Object tag) {
        String token = SpEditor.getInstance(tag instanceof Context ? (Context) tag : null).loadStringInfo("cookie");
        return OkGo.<String>post(url).tag(tag).headers(Constant.TOKEN, token == null ? "" : token);
    }
}
