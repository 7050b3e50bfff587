/*
 * A fragment base whose subclasses supply only a layout id and three optional hooks. The inflated
 * root is kept in a field for getFragmentView. checkLoginBlock gates an action on a "cookie"
 * string that SpEditor loads for the fragment's context.
 */
package com.app_le.modulebase.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.infrastructure.utils.ActivityJumpHelper;
import com.lanlatro.httplib.utils.SpEditor;
import com.lib.jiabao.view.login.view.OneKeyLoginActivity;

/**
 * Base of the view-model fragments: inflates getLayoutID, then runs initView, initData and
 * onViewClick once the view exists.
 */
public abstract class BaseCommonFragment extends Fragment {
    /**
     * Null until onCreateView runs, so getFragmentView returns null before then.
     */
    private View fragmentView;

    protected abstract int getLayoutID();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void onViewClick() {
    }

    public View getFragmentView() {
        return fragmentView;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        fragmentView = inflater.inflate(getLayoutID(), container, false);
        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so that initData and onViewClick can use views it looked up. All
        // three run on every view creation, including again when the view is destroyed and later
        // recreated from the back stack.
        initView();
        initData();
        onViewClick();
    }

    /** Runs block when a login cookie is stored; otherwise opens the login screen. */
    public void checkLoginBlock(Runnable block) {
        // A missing or empty "cookie" entry counts as logged out, because TextUtils.isEmpty is
        // true for both null and zero-length text.
        if (TextUtils.isEmpty(SpEditor.getInstance(requireContext()).loadStringInfo("cookie"))) {
            ActivityJumpHelper.startActivity(requireActivity(), OneKeyLoginActivity.class);
        } else {
            block.run();
        }
    }
}
