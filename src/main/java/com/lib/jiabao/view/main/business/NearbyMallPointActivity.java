package com.lib.jiabao.view.main.business;

import android.os.Bundle;
import android.widget.TextView;

import com.jude.beam.bijection.RequiresPresenter;
import com.lanlatro.httplib.model.company.NearbyCollectionPointsBean;
import com.lib.jiabao.R;
import com.lib.jiabao.presenter.main.business.NearbyMallPointPresenter;
import com.lib.jiabao.view.base.BaseActivity;

/** Nearby shops where points can be exchanged. For now it shows its title bar only. */
@RequiresPresenter(NearbyMallPointPresenter.class)
public class NearbyMallPointActivity extends BaseActivity<NearbyMallPointPresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e1_plain);
        ((TextView) findViewById(R.id.tv_title)).setText("附近兑换点");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }

    public void upadteNearByMallPoint(NearbyCollectionPointsBean response) {
    }
}
