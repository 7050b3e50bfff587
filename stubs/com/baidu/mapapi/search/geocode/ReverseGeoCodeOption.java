/* Stand-in for the Baidu geocoder (com.baidu.mapapi.search.geocode), a service that can't be had
   here: plain. The point to reverse-geocode. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
