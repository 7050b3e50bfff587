package com.lib.jiabao.view.main.business;

import android.os.Bundle;
import android.widget.TextView;

import com.lib.jiabao.R;
import com.lib.jiabao.view.base.BaseActivity;

/** Waste sorting guide. For now it shows its title bar only. */
public class TreasureActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e1_plain);
        ((TextView) findViewById(R.id.tv_title)).setText("分类回收宝");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
