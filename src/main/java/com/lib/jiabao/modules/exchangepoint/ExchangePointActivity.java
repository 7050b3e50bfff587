package com.lib.jiabao.modules.exchangepoint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lib.jiabao.R;
import com.lib.jiabao.view.base.BaseActivity;

/** Exchange centre, where points are traded for goods. For now it shows its title bar only. */
public class ExchangePointActivity extends BaseActivity {
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, ExchangePointActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e1_plain);
        ((TextView) findViewById(R.id.tv_title)).setText("换购中心");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
