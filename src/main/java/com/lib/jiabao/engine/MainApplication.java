package com.lib.jiabao.engine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.app_le.modulebase.bus.LiveDataBus;
import com.blankj.utilcode.util.Utils;
import com.lanlatro.httplib.LibApplication;
import com.lanlatro.httplib.utils.HAccountManager;
import com.lanlatro.httplib.utils.SpEditor;
import com.lib.jiabao.view.login.view.LoginActivity;

/**
 * The app. It starts the utility library the presenters toast through, and keeps the last known
 * position and area for the home and location screens. When the server says the login is no longer
 * valid ("login_out" on LiveDataBus), it forgets the stored login and opens LoginActivity.
 */
public class MainApplication extends LibApplication {
    public static Context mContext;
    private static MainApplication instance;

    public double mLatitude;
    public double mLongitude;
    public String province;
    public String city;
    public String district;

    public static MainApplication sharedInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        mContext = this;
        super.onCreate();
        Utils.init(this);
        LiveDataBus.get().with("login_out").observeForever(event -> logOut());
    }

    private static void logOut() {
        SpEditor sp = SpEditor.getInstance(instance);
        if (TextUtils.isEmpty(sp.loadStringInfo("cookie"))) return;
        sp.clearCookie();
        HAccountManager.sharedInstance().clear();
        instance.startActivity(new Intent(instance, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
