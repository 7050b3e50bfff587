/* Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), which no registry serves. request()
   emits true at once when the app already holds every permission asked for; otherwise a headless fragment
   asks the system for them and request() emits, once the user has answered, whether all were granted. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean held = true;
        for (String p : permissions) held &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        if (held) return Observable.just(true);
        Asker asker = new Asker();
        asker.permissions = permissions;
        activity.getSupportFragmentManager().beginTransaction().add(asker, null).commitNow();
        return asker.result;
    }

    public static class Asker extends Fragment {
        final AsyncSubject<Boolean> result = AsyncSubject.create();
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] grants) {
            boolean all = grants.length > 0;
            for (int g : grants) all &= g == PackageManager.PERMISSION_GRANTED;
            result.onNext(all);
            result.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
