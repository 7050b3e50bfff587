package com.lib.jiabao.view.main.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.lib.jiabao.R;
import com.lib.jiabao.view.base.BaseActivity;

/**
 * Weighing for the scanned user (extras "id" and "nickname"): shows the user and the scale's
 * weight. The Bluetooth scale is a device that can't be had here, so the weight stays unread.
 */
public class BlueToothWeightActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_tooth_weight);
        ((TextView) findViewById(R.id.tv_title)).setText("称重");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_user)).setText(getIntent().getStringExtra("nickname") + "（ID：" + getIntent().getStringExtra("id") + "）");
    }
}
