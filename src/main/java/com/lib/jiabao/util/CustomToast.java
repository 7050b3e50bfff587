package com.lib.jiabao.util;

import android.view.Gravity;
import android.widget.Toast;

import com.lib.jiabao.engine.MainApplication;

/** A short toast in the middle of the screen. */
public class CustomToast {
    public static void show(String msg) {
        Toast toast = Toast.makeText(MainApplication.mContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
