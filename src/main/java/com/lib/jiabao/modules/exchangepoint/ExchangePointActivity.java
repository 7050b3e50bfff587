/*
 * Lists exchange centres around the user. It shows the shared e8_points layout and lets
 * NearbyPointAdapter attach itself to that layout's list. It then asks LocationUtil for a position
 * and requests the centres near it, with the adapter taking the answer.
 */
package com.lib.jiabao.modules.exchangepoint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lanlatro.httplib.net.UserRepository;
import com.lib.jiabao.R;
import com.lib.jiabao.adapter.NearbyPointAdapter;
import com.lib.jiabao.util.LocationUtil;
import com.lib.jiabao.view.base.BaseActivity;

/** Exchange centres, where points are traded for goods, nearest first. */
public class ExchangePointActivity extends BaseActivity {
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, ExchangePointActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e8_points);
        ((TextView) findViewById(R.id.tv_title)).setText("换购中心");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // The decor view is the root in which the adapter finds rv_points and tv_empty. Those come
        // from the content set above, so this has to run after setContentView.
        NearbyPointAdapter adapter = new NearbyPointAdapter(getWindow().getDecorView());
        LocationUtil.locate(this, (longitude, latitude) -> new UserRepository().getExchangePoint(longitude, latitude, adapter));
    }
}
