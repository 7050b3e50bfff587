package com.lib.jiabao.view.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.lanlatro.httplib.utils.SpEditor;
import com.lib.jiabao.presenter.base.FragmentBasePresenter;
import com.lib.jiabao.view.login.view.LoginActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the presenter fragments: creates the presenter named by @RequiresPresenter in onCreate,
 * registers on EventBus when the fragment has @Subscribe methods, reports network changes through
 * onConnected/onDisconnected and releases the ButterKnife bindings stored in unbinder.
 */
public class BaseFragment<P extends FragmentBasePresenter> extends Fragment
        implements NetworkUtils.OnNetworkStatusChangedListener {
    protected Context context;
    protected Activity activity;
    protected Unbinder unbinder;
    /** A progress dialog a subclass shows while it waits; dismissProgress closes it. */
    protected Dialog progressDialog;
    private P presenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        activity = requireActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = BaseActivity.newPresenter(this);
        if (presenter != null) {
            presenter.create(this, savedInstanceState);
        }
        BaseActivity.registerOnBus(this);
        NetworkUtils.registerNetworkStatusChangedListener(this);
    }

    public P getPresenter() {
        return presenter;
    }

    /** True when a login cookie is stored; otherwise opens the login screen and returns false. */
    protected boolean checkLogin() {
        if (!TextUtils.isEmpty(SpEditor.getInstance(context).loadStringInfo("cookie"))) {
            return true;
        }
        startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    protected void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
