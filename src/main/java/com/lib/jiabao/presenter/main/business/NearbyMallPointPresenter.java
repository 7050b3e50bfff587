/*
 * Asks the repository for mall points near a longitude and latitude given as strings and passes
 * the response bean to NearbyMallPointActivity. A failure only shows the server message as a
 * toast.
 */
package com.lib.jiabao.presenter.main.business;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatro.httplib.model.company.NearbyCollectionPointsBean;
import com.lanlatro.httplib.net.IResponseCallBack;
import com.lanlatro.httplib.net.OkHttpException;
import com.lib.jiabao.presenter.base.BasePresenter;
import com.lib.jiabao.view.main.business.NearbyMallPointActivity;

public class NearbyMallPointPresenter extends BasePresenter<NearbyMallPointActivity> {

    public void getMallPoint(String longitude,String latitude){
        userRepository.getMallPoint(longitude,latitude, new IResponseCallBack<NearbyCollectionPointsBean>() {
            @Override
            public void onSuccess(NearbyCollectionPointsBean response) {
                // Unlike HomePresenter's recycling point call, this forwards the whole bean rather
                // than only its data.
                getView().upadteNearByMallPoint(response);
            }

            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }
}
