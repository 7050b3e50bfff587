package com.lib.jiabao.view.common;

import com.lanlatro.httplib.utils.AppManager;

/** Closes every open activity (the stack kept by AppManager). */
public class ActivityManger {
    public static void finishAll() {
        AppManager.Companion.getInstance().finishAllActivity();
    }
}
