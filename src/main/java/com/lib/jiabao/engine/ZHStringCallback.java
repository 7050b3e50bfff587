/*
 * Turns an OkGo string response into a typed bean for subclasses. onSuccess parses the body with
 * one shared Gson, first as BaseBean to read the code. Only when the code is 0 does it parse
 * again, as the type argument that beanType finds by walking up the subclass chain. Parse errors
 * and non-zero codes end in toast, which uses the given context or else the library application.
 */
package com.lib.jiabao.engine;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lanlatro.httplib.LibApplication;
import com.lanlatro.httplib.model.BaseBean;
import com.lzy.okgo.callback.StringCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * OkGo callback that reads the body as JSON: code 0 parses it into T (the type argument given by the
 * subclass) and calls onCode0; any other code shows the server's msg in a toast.
 */
public abstract class ZHStringCallback<T> extends StringCallback {
    private static final Gson GSON = new Gson();
    private final Context context;

    public ZHStringCallback() {
        this(null);
    }

    public ZHStringCallback(Context context) {
        this.context = context;
    }

    public abstract void onCode0(T t);

    @Override
    public void onSuccess(String s, Call call, Response response) {
        BaseBean base;
        T t = null;
        try {
            // The first parse reads only the envelope. A body that is not JSON throws
            // JsonParseException, and its message is toasted.
            base = GSON.fromJson(s, BaseBean.class);
            if (base != null && base.getCode() == 0) t = GSON.fromJson(s, beanType());
        } catch (JsonParseException e) {
            toast(e.getMessage());
            return;
        }
        // An empty body gives a null base, so nothing is called or shown. A code-0 body that
        // parses to null falls through to the msg toast.
        if (t != null) onCode0(t);
        else if (base != null) toast(base.getMsg());
    }

    private Type beanType() {
        // Walks up from the runtime class to the first direct parameterized use of
        // ZHStringCallback. For an anonymous new
        // ZHStringCallback<BaseResponse<List<AreaResponse>>>(...) that is the class's own generic
        // superclass, which gives BaseResponse<List<AreaResponse>>.
        for (Class<?> c = getClass(); c != ZHStringCallback.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ZHStringCallback.class)
                return ((ParameterizedType) t).getActualTypeArguments()[0];
        }
        // A subclass that extends ZHStringCallback without a type argument falls back to BaseBean.
        return BaseBean.class;
    }

    private void toast(String msg) {
        if (!TextUtils.isEmpty(msg))
            Toast.makeText(context != null ? context : LibApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
