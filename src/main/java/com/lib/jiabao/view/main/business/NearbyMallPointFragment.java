/*
 * Reuses the nearby-points layout inside a fragment, with the title bar hidden and the balance
 * line shown. On creation it starts two independent loads: the location-driven point list and the
 * balance. Their replies arrive through upadteNearByMallPoint and updateBalanceData.
 */
package com.lib.jiabao.view.main.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.beam.bijection.RequiresPresenter;
import com.lanlatro.httplib.model.BalanceBean;
import com.lanlatro.httplib.model.company.NearbyCollectionPointsBean;
import com.lib.jiabao.R;
import com.lib.jiabao.adapter.NearbyPointAdapter;
import com.lib.jiabao.presenter.main.business.NearbyMallPointFragmentPresenter;
import com.lib.jiabao.util.ConvertRateUtils;
import com.lib.jiabao.util.LocationUtil;
import com.lib.jiabao.view.base.BaseFragment;

/** Nearby-points page of the consumption screen: the user's balance over the points, nearest first. */
@RequiresPresenter(NearbyMallPointFragmentPresenter.class)
public class NearbyMallPointFragment extends BaseFragment<NearbyMallPointFragmentPresenter> {
    private NearbyPointAdapter adapter;
    private TextView tvBalance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.e8_points, container, false);
        // Hidden because this page sits inside another screen; the activity version keeps its bar.
        view.findViewById(R.id.e1_title_bar).setVisibility(View.GONE);
        tvBalance = view.findViewById(R.id.tv_balance);
        tvBalance.setVisibility(View.VISIBLE);
        adapter = new NearbyPointAdapter(view);
        // context comes from BaseFragment. The point list and the balance are requested
        // independently, and either reply may arrive first.
        LocationUtil.locate(context, getPresenter()::getMallPoint);
        getPresenter().getMyBalance();
        return view;
    }

    public void upadteNearByMallPoint(NearbyCollectionPointsBean response) {
        adapter.onSuccess(response);
    }

    /** An empty balance shows "--". */
    public void updateBalanceData(BalanceBean response) {
        // A reply with no data counts as empty, as does an empty balance string. Any other value
        // is formatted by ConvertRateUtils.
        String balance = response.getData() == null ? null : response.getData().getBalance();
        tvBalance.setText("绿叶币余额：" + (TextUtils.isEmpty(balance) ? "--" : ConvertRateUtils.execute(balance)));
    }
}
