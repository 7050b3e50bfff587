package com.lanlatro.httplib;

import android.app.Application;

/** Base application: keeps the running instance so library code can reach a Context. */
public class LibApplication extends Application {
    private static LibApplication instance;

    public LibApplication() {
        instance = this;
    }

    public static LibApplication getInstance() {
        return instance;
    }
}
