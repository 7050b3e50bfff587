package com.lib.jiabao.view.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import com.jude.beam.bijection.RequiresPresenter;
import com.lanlatro.httplib.utils.AppManager;
import com.lib.jiabao.presenter.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the presenter screens. It creates the presenter named by @RequiresPresenter, keeps the
 * activity in AppManager's stack, registers on EventBus when the screen has @Subscribe methods, and
 * releases the ButterKnife bindings the subclass stored in unbinder.
 */
public class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected Activity activity;
    protected Context context;
    protected Unbinder unbinder;
    private P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        AppManager.Companion.getInstance().addActivity(this);
        presenter = newPresenter(this);
        if (presenter != null) {
            presenter.create(this, savedInstanceState);
        }
        registerOnBus(this);
    }

    /** The presenter that the screen's @RequiresPresenter names, or null without one. */
    @SuppressWarnings("unchecked")
    static <T> T newPresenter(Object screen) {
        RequiresPresenter requires = screen.getClass().getAnnotation(RequiresPresenter.class);
        if (requires == null) {
            return null;
        }
        try {
            return (T) requires.value().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + requires.value(), e);
        }
    }

    static void registerOnBus(Object screen) {
        try {
            EventBus.getDefault().register(screen);
        } catch (EventBusException noSubscriberMethods) {
            // screens without @Subscribe methods stay off the bus
        }
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        AppManager.Companion.getInstance().removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
