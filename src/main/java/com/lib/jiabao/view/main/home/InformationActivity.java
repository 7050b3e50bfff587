package com.lib.jiabao.view.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lib.jiabao.R;
import com.lib.jiabao.view.base.BaseActivity;

/** News list. For now it shows its title bar only. */
public class InformationActivity extends BaseActivity {
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, InformationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e1_plain);
        ((TextView) findViewById(R.id.tv_title)).setText("资讯");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
