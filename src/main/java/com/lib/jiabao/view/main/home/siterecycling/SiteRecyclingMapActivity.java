package com.lib.jiabao.view.main.home.siterecycling;

import android.os.Bundle;
import android.widget.TextView;

import com.lib.jiabao.R;
import com.lib.jiabao.view.base.BaseActivity;

/** Map of recycling sites. For now it shows its title bar only. */
public class SiteRecyclingMapActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e1_plain);
        ((TextView) findViewById(R.id.tv_title)).setText("回收站点");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
