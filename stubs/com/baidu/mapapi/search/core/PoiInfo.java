/* Stand-in for the Baidu map SDK (com.baidu.mapapi), a service that can't be had here: plain. A place
   near a reverse-geocoded point. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name, address;
    public LatLng location;

    public PoiInfo(String name, String address, LatLng location) {
        this.name = name;
        this.address = address;
        this.location = location;
    }
}
