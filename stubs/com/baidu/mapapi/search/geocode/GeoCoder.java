/* Stand-in for the Baidu geocoder (com.baidu.mapapi.search.geocode), a service that can't be had
   here: plain. A reverse geocode answers, on the main thread, the address of the configured location
   setting (see com.baidu.location.LocationClient.currentFix), with that district as the one nearby
   place, when asked about that point; about any other point it answers no address. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.Collections;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Releases the geocoder: a result still on its way is dropped. */
    public void destroy() {
        listener = null;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        final BDLocation fix = LocationClient.currentFix();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (Math.abs(option.location.latitude - fix.getLatitude()) > 1e-6
                        || Math.abs(option.location.longitude - fix.getLongitude()) > 1e-6) {
                    listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(option.location, null, null, null, null));
                    return;
                }
                listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(option.location,
                        fix.getProvince(), fix.getCity(), fix.getDistrict(),
                        Collections.singletonList(new PoiInfo(fix.getDistrict(), fix.getCity() + fix.getDistrict(), option.location))));
            }
        });
        return true;
    }
}
