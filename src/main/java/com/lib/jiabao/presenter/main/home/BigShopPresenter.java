/*
 * Mirrors the business package's BigShopPresenter for BigShopFragment through
 * FragmentBasePresenter. It loads the visiting period list for updateBigShopList and submits a
 * bulk subscription map, reporting the result through putBigUpDateSuccess. A failure of either
 * call shows the server's error message as a toast and does not notify the fragment.
 */
package com.lib.jiabao.presenter.main.home;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatro.httplib.model.BigShopBean;
import com.lanlatro.httplib.model.BulkSubscribeBean;
import com.lanlatro.httplib.net.IResponseCallBack;
import com.lanlatro.httplib.net.OkHttpException;
import com.lib.jiabao.presenter.base.FragmentBasePresenter;
import com.lib.jiabao.view.main.home.BigShopFragment;

import java.util.Map;

public class BigShopPresenter extends FragmentBasePresenter<BigShopFragment> {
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
     * The map is handed to the repository untouched, so the fragment supplies every field.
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
