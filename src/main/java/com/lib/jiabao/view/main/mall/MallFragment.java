package com.lib.jiabao.view.main.mall;

import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.modules.home.WebFragment;

/** The mall page (a web page) shown as a tab of the consumption screen. */
public class MallFragment extends WebFragment {

    public static String mallUrl() {
        return NetworkConfig.SERVER + "/h5/mall/index.html";
    }

    @Override
    protected String url() {
        return mallUrl();
    }

    /** Goes back one page when there is one; returns false when the host should close instead. */
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
