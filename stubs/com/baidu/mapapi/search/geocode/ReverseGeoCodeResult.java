/* Stand-in for the Baidu geocoder (com.baidu.mapapi.search.geocode), a service that can't be had
   here: plain. The address of a point and the places near it. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class ReverseGeoCodeResult {
    public static class AddressComponent {
        public String province, city, district;
    }

    private final AddressComponent addressDetail = new AddressComponent();
    private final LatLng location;
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(LatLng location, String province, String city, String district, List<PoiInfo> poiList) {
        this.location = location;
        addressDetail.province = province;
        addressDetail.city = city;
        addressDetail.district = district;
        this.poiList = poiList;
    }

    public AddressComponent getAddressDetail() { return addressDetail; }

    public LatLng getLocation() { return location; }

    public List<PoiInfo> getPoiList() { return poiList; }
}
