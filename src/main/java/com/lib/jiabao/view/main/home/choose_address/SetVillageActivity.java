package com.lib.jiabao.view.main.home.choose_address;

import android.os.Bundle;
import android.widget.TextView;

import com.lib.jiabao.R;
import com.lib.jiabao.view.base.BaseActivity;

/** Residential block picker. For now it shows its title bar only. */
public class SetVillageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e1_plain);
        ((TextView) findViewById(R.id.tv_title)).setText("选择小区");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
