package com.lib.jiabao.util;

import android.content.Context;
import android.util.Log;

/** Tracking points ("buried points"): records that the user reached a named spot of the app. */
public class BuryingUtil {
    public static void addLog(Context context, String event) {
        Log.i("BuryingUtil", event);
    }
}
