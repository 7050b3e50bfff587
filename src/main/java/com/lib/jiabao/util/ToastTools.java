package com.lib.jiabao.util;

import android.util.Log;
import android.widget.Toast;

import com.lib.jiabao.engine.MainApplication;

/** Short toasts from anywhere. */
public class ToastTools {
    public static void showToast(String msg) {
        Toast.makeText(MainApplication.mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(MainApplication.mContext, resId, Toast.LENGTH_SHORT).show();
    }

    /** Tells the user that something failed (with a code to report) and logs the cause. */
    public static void showToastError(int code, Exception e) {
        Log.e("ToastTools", "error " + code, e);
        showToast("出错了，错误码：" + code);
    }
}
