package com.lib.jiabao.view.main.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.lib.jiabao.R;
import com.lib.jiabao.view.base.BaseActivity;

/** Message centre screen: shows its title bar only. */
public class MessageCenterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e2_plain);
        ((TextView) findViewById(R.id.tv_title)).setText("消息中心");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
