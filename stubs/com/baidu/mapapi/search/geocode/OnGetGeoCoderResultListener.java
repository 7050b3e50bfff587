/* Stand-in for the Baidu geocoder (com.baidu.mapapi.search.geocode), a service that can't be had
   here: plain. Hears geocoding results. */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
