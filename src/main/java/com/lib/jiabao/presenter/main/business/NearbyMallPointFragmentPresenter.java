/*
 * Supplies NearbyMallPointFragment with two independent results from the repository: mall points
 * near a given position and the user's balance. Each success goes to its own view update method. A
 * failure shows the server's error message as a toast and leaves the view unchanged. The two calls
 * share no state and can be made in any order.
 */
package com.lib.jiabao.presenter.main.business;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatro.httplib.model.BalanceBean;
import com.lanlatro.httplib.model.company.NearbyCollectionPointsBean;
import com.lanlatro.httplib.net.IResponseCallBack;
import com.lanlatro.httplib.net.OkHttpException;
import com.lib.jiabao.presenter.base.FragmentBasePresenter;
import com.lib.jiabao.view.main.business.NearbyMallPointFragment;

public class NearbyMallPointFragmentPresenter extends FragmentBasePresenter<NearbyMallPointFragment> {
    /**
     * The coordinates arrive as strings and are passed on unchanged, with no parsing or range
     * check here.
     */
    public void getMallPoint(String longitude, String latitude) {
        userRepository.getMallPoint(longitude, latitude, new IResponseCallBack<NearbyCollectionPointsBean>() {
            @Override
            public void onSuccess(NearbyCollectionPointsBean response) {
                getView().upadteNearByMallPoint(response);
            }

            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }

    public void getMyBalance(){
        userRepository.getMyBalance(new IResponseCallBack<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean response) {
                getView().updateBalanceData(response);
            }

            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }
}
