package com.lib.jiabao.presenter.base;

import android.app.Activity;
import android.os.Bundle;

import com.lanlatro.httplib.net.UserRepository;

/**
 * Base of the activity presenters. BaseActivity creates the presenter named by @RequiresPresenter
 * and calls create, which keeps the view and runs onCreate.
 */
public class BasePresenter<V extends Activity> {
    protected final UserRepository userRepository = new UserRepository();
    private V view;

    public final void create(V view, Bundle savedInstanceState) {
        this.view = view;
        onCreate(view, savedInstanceState);
    }

    protected void onCreate(V view, Bundle savedInstanceState) {
    }

    public V getView() {
        return view;
    }
}
