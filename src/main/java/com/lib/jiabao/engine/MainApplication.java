package com.lib.jiabao.engine;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.lanlatro.httplib.LibApplication;

/**
 * The app. It starts the utility library the presenters toast through, and keeps the last known
 * position and area for the home and location screens.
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
    }
}
