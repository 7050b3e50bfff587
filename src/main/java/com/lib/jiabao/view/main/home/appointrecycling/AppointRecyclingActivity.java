package com.lib.jiabao.view.main.home.appointrecycling;

import android.os.Bundle;
import android.widget.TextView;

import com.lib.jiabao.R;
import com.lib.jiabao.view.base.BaseActivity;

/** Booking of a door-to-door collection ("origin" extra tells where it was opened from). For now it shows its title bar only. */
public class AppointRecyclingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e1_plain);
        ((TextView) findViewById(R.id.tv_title)).setText("预约回收");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
