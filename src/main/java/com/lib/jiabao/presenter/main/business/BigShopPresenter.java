/*
 * Serves BigShopActivity with two repository calls. One loads the visiting period list and passes
 * it to updateBigShopList. The other submits a bulk subscription built from a caller's map and
 * reports the result through putBigUpDateSuccess. Both show the server's error message as a toast
 * on failure and do not notify the view.
 */
package com.lib.jiabao.presenter.main.business;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatro.httplib.model.BigShopBean;
import com.lanlatro.httplib.model.BulkSubscribeBean;
import com.lanlatro.httplib.net.IResponseCallBack;
import com.lanlatro.httplib.net.OkHttpException;
import com.lib.jiabao.presenter.base.BasePresenter;
import com.lib.jiabao.view.main.business.BigShopActivity;

import java.util.Map;

public class BigShopPresenter extends BasePresenter<BigShopActivity> {
    public void getVisitingPeriodList() {
        userRepository.getVisitingPeriodList(new IResponseCallBack<BigShopBean>() {
            @Override
            public void onSuccess(BigShopBean response) {
                getView().updateBigShopList(response);
            }

            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }

    /**
     * The map goes to the repository unchanged, and no keys are added or checked here.
     */
    public void putBulkSubscribe(Map<String, String> body) {
        userRepository.putBulkSubscribe(body, new IResponseCallBack<BulkSubscribeBean>() {
            @Override
            public void onSuccess(BulkSubscribeBean response) {
                getView().putBigUpDateSuccess(response);
            }

            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }
}
