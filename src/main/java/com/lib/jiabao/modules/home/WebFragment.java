package com.lib.jiabao.modules.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.view.base.BaseFragment;

/**
 * A tab holding one web page (the "aside" page of the main screen). Links open inside it, and the
 * back key walks back through its history.
 */
public class WebFragment extends BaseFragment {
    protected WebView webView;

    protected String url() {
        return NetworkConfig.SERVER + "/h5/aside/index.html";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = setUp(new WebView(inflater.getContext()));
        webView.loadUrl(url());
        return webView;
    }

    /**
     * Back on the shown tab goes back a page while there is one; otherwise the host's own back
     * handling runs (the main screen asks whether to quit).
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if (webView != null && getUserVisibleHint() && webView.canGoBack()) {
            webView.goBack();
        } else {
            requireActivity().onBackPressed();
        }
        return true;
    }

    /** Turns on scripts and storage and keeps link navigation in the given view. */
    static WebView setUp(WebView view) {
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setDomStorageEnabled(true);
        view.setWebViewClient(new WebViewClient());
        return view;
    }
}
