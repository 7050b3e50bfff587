package com.lib.jiabao.view.main.order;

import android.os.Bundle;
import android.widget.TextView;

import com.lib.jiabao.R;
import com.lib.jiabao.view.base.BaseActivity;

/** Rating of an appointment order: shows its title bar only. */
public class OrderRatingBarActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e2_plain);
        ((TextView) findViewById(R.id.tv_title)).setText("评价");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
