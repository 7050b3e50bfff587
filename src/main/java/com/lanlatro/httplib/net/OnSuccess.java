package com.lanlatro.httplib.net;

import com.blankj.utilcode.util.ToastUtils;

/** A callback written as a lambda for the success alone; a failure shows the server's message. */
public interface OnSuccess<T> extends IResponseCallBack<T> {
    @Override
    default void onFailed(OkHttpException e) {
        ToastUtils.showShort(e.getEmsg());
    }
}
