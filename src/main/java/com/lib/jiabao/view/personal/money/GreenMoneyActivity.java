/*
 * Sets up a titled screen with a back button and a record button, then posts an empty form to the
 * balance endpoint and fills two text views from the reply.
 */
package com.lib.jiabao.view.personal.money;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lanlatro.httplib.model.BalanceBean;
import com.lib.jiabao.R;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.engine.ZHStringCallback;
import com.lib.jiabao.util.OkGoUtil;
import com.lib.jiabao.view.base.BaseActivity;
import com.lib.jiabao.view.main.home.ExchangeRecordActivity;

import java.util.TreeMap;

/** The user's green-coin balance and carbon credits, with a way to the exchange records. */
public class GreenMoneyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e1_activity_green_money);
        ((TextView) findViewById(R.id.tv_title)).setText("绿色币");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_record).setOnClickListener(
                v -> startActivity(new Intent(this, ExchangeRecordActivity.class)));
        TextView balance = findViewById(R.id.tv_balance);
        TextView carbon = findViewById(R.id.tv_carbon);
        // No parameters are sent, and the request gets this activity as its second argument.
        // onCode0 writes the balance as a bare number and the carbon credits after a label, which
        // needs t.getData() to be non-null.
        OkGoUtil.postRequest(NetworkConfig.SERVER + "/customer/user/balance", this, new TreeMap<String, String>(),
                new ZHStringCallback<BalanceBean>(this) {
                    @Override
                    public void onCode0(BalanceBean t) {
                        balance.setText(String.valueOf(t.getData().getBalance()));
                        carbon.setText("碳积分：" + t.getData().getCarbon_credits());
                    }
                });
    }
}
