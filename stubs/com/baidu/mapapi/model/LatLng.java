/* Stand-in for the Baidu map SDK (com.baidu.mapapi), a service that can't be had here: plain, with
   only the members the project calls. A latitude/longitude pair. */
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude, longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
