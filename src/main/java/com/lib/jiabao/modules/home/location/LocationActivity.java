package com.lib.jiabao.modules.home.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lib.jiabao.R;
import com.lib.jiabao.view.base.BaseActivity;

/** Area picker for the home page. For now it shows its title bar only. */
public class LocationActivity extends BaseActivity {
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, LocationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e1_plain);
        ((TextView) findViewById(R.id.tv_title)).setText("选择地区");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
