/* Stand-in for the Baidu location SDK (com.baidu.location), a device/service that can't be had here:
   plain, with only the members the project calls. Only the scan span changes what the stand-in does. */
package com.baidu.location;

public class LocationClientOption {
    private int scanSpan;

    public void setOpenGps(boolean open) { }

    public void setCoorType(String type) { }

    public void setScanSpan(int ms) { scanSpan = ms; }

    public int getScanSpan() { return scanSpan; }

    public void setIsNeedAddress(boolean need) { }

    public void setIsNeedLocationDescribe(boolean need) { }

    public void setNeedDeviceDirect(boolean need) { }

    public void setIsNeedLocationPoiList(boolean need) { }
}
