package com.lib.jiabao.util;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.lib.jiabao.engine.MainApplication;

/** The user's position for the nearby-point screens. */
public class LocationUtil {
    public interface Located {
        void at(String longitude, String latitude);
    }

    /**
     * Gives the position the app holds (set by the home screen from a fix or a chosen area), or,
     * while it holds none (0,0), the location client's next fix.
     */
    public static void locate(Context context, Located then) {
        MainApplication app = MainApplication.sharedInstance();
        if (app.mLatitude != 0 || app.mLongitude != 0) {
            then.at(String.valueOf(app.mLongitude), String.valueOf(app.mLatitude));
            return;
        }
        LocationClient client = new LocationClient(context);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.stop();
                then.at(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
            }
        });
        client.start();
    }
}
