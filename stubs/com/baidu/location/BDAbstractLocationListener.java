/* Stand-in for the Baidu location SDK (com.baidu.location), a device/service that can't be had here:
   plain, with only the members the project calls. Receives the fixes a LocationClient delivers. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
