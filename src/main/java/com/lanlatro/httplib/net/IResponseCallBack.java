package com.lanlatro.httplib.net;

/** Result of one request: the parsed bean on success, or the failure with its code and message. */
public interface IResponseCallBack<T> {
    void onSuccess(T response);

    void onFailed(OkHttpException e);
}
