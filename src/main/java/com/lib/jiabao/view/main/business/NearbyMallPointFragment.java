package com.lib.jiabao.view.main.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jude.beam.bijection.RequiresPresenter;
import com.lanlatro.httplib.model.BalanceBean;
import com.lanlatro.httplib.model.company.NearbyCollectionPointsBean;
import com.lib.jiabao.presenter.main.business.NearbyMallPointFragmentPresenter;
import com.lib.jiabao.view.base.BaseFragment;

/** Nearby-points page of the consumption screen, with the user's balance. For now it is empty. */
@RequiresPresenter(NearbyMallPointFragmentPresenter.class)
public class NearbyMallPointFragment extends BaseFragment<NearbyMallPointFragmentPresenter> {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void upadteNearByMallPoint(NearbyCollectionPointsBean response) {
    }

    public void updateBalanceData(BalanceBean response) {
    }
}
