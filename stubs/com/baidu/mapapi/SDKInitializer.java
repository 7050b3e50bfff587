/* Stand-in for the Baidu map SDK (com.baidu.mapapi), a service that can't be had here: plain, with
   only the members the project calls. There is nothing to initialise. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
