/*
 * A full-screen web page opened through actionStart, which puts url, title and showTitleBar into
 * the intent. onCreate sets the title, hides the title bar when showTitleBar is false, and
 * prepares the WebView with WebFragment.setUp. It then loads the url, or MallFragment.mallUrl()
 * when the url is missing. Back, from the key or from the title's back view, first steps through
 * the page history.
 */
package com.lib.jiabao.modules.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lib.jiabao.R;
import com.lib.jiabao.view.base.BaseActivity;
import com.lib.jiabao.view.main.mall.MallFragment;

/**
 * Shows the page in the "url" extra under the "title" extra. An empty url opens the mall.
 */
public class WebActivity extends BaseActivity {
    private WebView webView;

    public static void actionStart(Context context, String url, String title, boolean showTitleBar) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("url", url)
                .putExtra("title", title).putExtra("showTitleBar", showTitleBar));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e1_activity_web);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        findViewById(R.id.tv_back).setOnClickListener(v -> onBackPressed());
        // The default of true keeps the title bar when the extra is absent.
        if (!intent.getBooleanExtra("showTitleBar", true)) {
            findViewById(R.id.e1_title_bar).setVisibility(View.GONE);
        }
        String url = intent.getStringExtra("url");
        webView = WebFragment.setUp(findViewById(R.id.web_view));
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        webView.loadUrl(TextUtils.isEmpty(url) ? MallFragment.mallUrl() : url);
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity only when the WebView has no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
