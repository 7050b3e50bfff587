/* Stand-in for the OkGo library (com.lzy.okgo), which no registry serves: a POST of form fields (multipart
   when files are added), sent through OkHttp; the callback gets the body text on the main thread. */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest<T> {
    private final String url;
    private Object tag;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> headers(String key, String value) {
        headers.set(key, value);
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        params.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        params.put(key, file);
        return this;
    }

    public void execute(final StringCallback callback) {
        RequestBody body;
        if (params.values().stream().anyMatch(v -> v instanceof File)) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() instanceof File) {
                    File f = (File) e.getValue();
                    b.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
                } else b.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
            body = b.build();
        } else {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) b.add(e.getKey(), String.valueOf(e.getValue()));
            body = b.build();
        }
        Request request = new Request.Builder().url(url).headers(headers.build()).tag(tag).post(body).build();
        OkGo.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String s;
                try {
                    s = response.body().string();
                } catch (IOException e) {
                    fail(call, response, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    fail(call, response, new IOException("HTTP " + response.code() + ": " + s));
                    return;
                }
                OkGo.mainHandler.post(() -> {
                    callback.onSuccess(s, call, response);
                    callback.onAfter(s, null);
                });
            }

            private void fail(Call call, Response response, Exception e) {
                OkGo.mainHandler.post(() -> {
                    callback.onError(call, response, e);
                    callback.onAfter(null, e);
                });
            }
        });
    }
}
