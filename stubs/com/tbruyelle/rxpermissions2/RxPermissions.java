/* Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), which no registry serves. It does not
   show the system prompt (that needs a helper fragment): request() emits whether the app already holds every
   permission asked for. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        for (String p : permissions)
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) return Observable.just(false);
        return Observable.just(true);
    }
}
