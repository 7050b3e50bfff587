/*
 * Also keeps the screen in AppManager's activity stack from onCreate to onDestroy and routes
 * clicks of registered views to the overridable onClick. It runs runtime permission requests that
 * skip permissions already held and report to one listener once.
 */
package com.lib.jiabao.view.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.lanlatro.httplib.utils.AppManager;
import com.lanlatro.httplib.utils.PermissionListener;
import com.lanlatro.httplib.utils.StateType;
import com.lanlatro.httplib.viewmodel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the view-model screens. onCreate sets the layout from getLayoutId, calls setStatusBar,
 * creates the view model named by the type argument, then runs initView and initDataObserver.
 * Failed requests (loadState ERROR or NETWORK_ERROR) are shown as a toast.
 */
public abstract class BaseLifeCycleActivity<VM extends BaseViewModel<?>> extends AppCompatActivity
        implements View.OnClickListener {
    /**
     * Marks this class's permission requests, so results with other request codes are left alone.
     */
    private static final int PERMISSION_REQUEST = 0x5e1f;
    private VM viewModel;
    /**
     * Listener of the pending permission request; a new request before the answer replaces it.
     */
    private PermissionListener permissionListener;

    protected abstract int getLayoutId();

    protected abstract void initDataObserver();

    protected void setStatusBar() {
    }

    protected void initView() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.Companion.getInstance().addActivity(this);
        // The layout is set before initView and initDataObserver run, so both can look up its
        // views.
        setContentView(getLayoutId());
        setStatusBar();
        // VM is read from the direct superclass's type argument, so a subclass must extend
        // BaseLifeCycleActivity<SomeViewModel> itself; a raw extends or a deeper subclass makes
        // these casts throw at startup.
        Class<VM> type = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // Scoped to this activity, the provider hands back the same view model after a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(type);
        viewModel.getLoadState().observe(this, state -> {
            if (state.getCode() == StateType.NETWORK_ERROR) {
                Toast.makeText(this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
            } else if (state.getCode() == StateType.ERROR && !TextUtils.isEmpty(state.getMessage())) {
                Toast.makeText(this, state.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        initView();
        initDataObserver();
    }

    public VM getMViewModel() {
        return viewModel;
    }

    /** Makes every given view report clicks to onClick. */
    public void setOnClickListeners(View first, View... rest) {
        // Taking the first view apart means at least one view is required; rest may be empty.
        first.setOnClickListener(this);
        setOnClickListeners(rest);
    }

    public void setOnClickListeners(View[] views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /** Asks for the permissions not yet held; the listener hears the outcome. */
    public void requestRunPermission(String[] permissions, PermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With everything already held, the listener runs at once and no system dialog appears.
        if (missing.isEmpty()) {
            listener.onGranted();
        } else {
            permissionListener = listener;
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST || permissionListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // The field is cleared before the call, so a request started from inside the callback
        // keeps its own listener and a repeated result stops at the null check.
        PermissionListener listener = permissionListener;
        permissionListener = null;
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }

    @Override
    protected void onDestroy() {
        AppManager.Companion.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
