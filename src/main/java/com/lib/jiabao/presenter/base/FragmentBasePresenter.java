package com.lib.jiabao.presenter.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanlatro.httplib.net.UserRepository;

/**
 * Base of the fragment presenters. BaseFragment creates the presenter named by @RequiresPresenter
 * in its onCreate and calls create, which keeps the view and runs onCreate.
 */
public class FragmentBasePresenter<V extends Fragment> {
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
