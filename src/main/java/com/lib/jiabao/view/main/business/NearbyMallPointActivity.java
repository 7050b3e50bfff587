/*
 * Shows points-exchange shops near the user. LocationUtil's position goes to the presenter's
 * getMallPoint, and the presenter's reply comes back through upadteNearByMallPoint into the
 * NearbyPointAdapter.
 */
package com.lib.jiabao.view.main.business;

import android.os.Bundle;
import android.widget.TextView;

import com.jude.beam.bijection.RequiresPresenter;
import com.lanlatro.httplib.model.company.NearbyCollectionPointsBean;
import com.lib.jiabao.R;
import com.lib.jiabao.adapter.NearbyPointAdapter;
import com.lib.jiabao.presenter.main.business.NearbyMallPointPresenter;
import com.lib.jiabao.util.LocationUtil;
import com.lib.jiabao.view.base.BaseActivity;

/** Nearby shops where points can be exchanged, nearest first. */
@RequiresPresenter(NearbyMallPointPresenter.class)
public class NearbyMallPointActivity extends BaseActivity<NearbyMallPointPresenter> {
    private NearbyPointAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e8_points);
        ((TextView) findViewById(R.id.tv_title)).setText("附近兑换点");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // The adapter is given the window's root view, which holds the e8_points layout set just
        // above.
        adapter = new NearbyPointAdapter(getWindow().getDecorView());
        // getMallPoint is handed to LocationUtil as the callback, so the presenter issues the
        // request, not this screen.
        LocationUtil.locate(this, getPresenter()::getMallPoint);
    }

    public void upadteNearByMallPoint(NearbyCollectionPointsBean response) {
        // The adapter fills the list from the reply.
        adapter.onSuccess(response);
    }
}
