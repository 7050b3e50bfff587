/*
 * Lists collection points near the user: the device location is looked up first, then passed to
 * the repository, which delivers the points to an adapter built on this window's views.
 */
package com.lib.jiabao.view.collection;

import android.os.Bundle;
import android.widget.TextView;

import com.lanlatro.httplib.net.UserRepository;
import com.lib.jiabao.R;
import com.lib.jiabao.adapter.NearbyPointAdapter;
import com.lib.jiabao.util.LocationUtil;
import com.lib.jiabao.view.base.BaseActivity;

/** Collection points near the user, nearest first. */
public class CollectionPointActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e8_points);
        ((TextView) findViewById(R.id.tv_title)).setText("回收点");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        NearbyPointAdapter adapter = new NearbyPointAdapter(getWindow().getDecorView());
        // Longitude comes before latitude in both the callback and getCollectionPoint, and no
        // request starts until a location arrives.
        LocationUtil.locate(this, (longitude, latitude) -> new UserRepository().getCollectionPoint(longitude, latitude, adapter));
    }
}
