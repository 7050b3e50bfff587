package com.lib.jiabao.util;

import android.content.pm.PackageManager;

import com.lib.jiabao.engine.MainApplication;

/** Tells whether an app with the given package name is installed. */
public class AppExistTool {
    public static boolean isExist(String packageName) {
        if (packageName == null || packageName.isEmpty()) return false;
        try {
            MainApplication.mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
