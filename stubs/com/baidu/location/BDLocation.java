/* Stand-in for the Baidu location SDK (com.baidu.location), a device/service that can't be had here:
   plain, with only the members the project calls. One location fix with its address. */
package com.baidu.location;

public class BDLocation {
    private double latitude, longitude;
    private String province, city, district;

    public BDLocation(double latitude, double longitude, String province, String city, String district) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getDistrict() { return district; }
}
