/* Stand-in for the Baidu location SDK (com.baidu.location), a device/service that can't be had here:
   plain, with only the members the project calls. The fix comes from a setting, the Java system
   properties jiabao.location.lat / .lng / .province / .city / .district (defaults below). start()
   delivers it to the registered listeners on the main thread, again every scanSpan ms (when the
   option's span is 1000 or more) until stop(). */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation fix = currentFix();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
            if (started && option.getScanSpan() >= 1000) handler.postDelayed(this, option.getScanSpan());
        }
    };

    public LocationClient(Context context) {
    }

    /** The configured fix: Java system properties jiabao.location.*, with plain defaults. */
    public static BDLocation currentFix() {
        return new BDLocation(
                Double.parseDouble(System.getProperty("jiabao.location.lat", "29.794537")),
                Double.parseDouble(System.getProperty("jiabao.location.lng", "119.692009")),
                System.getProperty("jiabao.location.province", "浙江省"),
                System.getProperty("jiabao.location.city", "杭州市"),
                System.getProperty("jiabao.location.district", "西湖区"));
    }

    public LocationClientOption getLocOption() { return option; }

    public void setLocOption(LocationClientOption option) { this.option = option; }

    public void registerLocationListener(BDAbstractLocationListener l) { listeners.add(l); }

    public void unRegisterLocationListener(BDAbstractLocationListener l) { listeners.remove(l); }

    public void start() {
        handler.removeCallbacks(deliver);
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }
}
