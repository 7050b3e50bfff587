/*
 * Drives SubstituteActivity's order flow. It loads the time list for a block id and submits a new
 * large order built from a caller's map. Results go to updateBigShopList and putSubstiuteSuccess,
 * and any failure shows the server's message as a toast. The two requests are independent and keep
 * no state in the presenter.
 */
package com.lib.jiabao.presenter.main.business;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatro.httplib.model.LargeOrderBean;
import com.lanlatro.httplib.model.LargeOrderTimeBean;
import com.lanlatro.httplib.net.IResponseCallBack;
import com.lanlatro.httplib.net.OkHttpException;
import com.lib.jiabao.presenter.base.BasePresenter;
import com.lib.jiabao.view.main.business.SubstituteActivity;

import java.util.Map;

public class SubstitutePresenter extends BasePresenter<SubstituteActivity> {

    public void addLargeOrder(Map<String, String> body){
        userRepository.addLargeOrder(body, new IResponseCallBack<LargeOrderBean>() {
            @Override
            public void onSuccess(LargeOrderBean response) {
                getView().putSubstiuteSuccess(response);
            }

            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }

    /**
     * block_id is passed to the repository unchanged.
     */
    public void getLargeOrderTimeList(String block_id) {
        userRepository.getLargeOrderTimeList(block_id, new IResponseCallBack<LargeOrderTimeBean>() {
            @Override
            public void onSuccess(LargeOrderTimeBean response) {
                getView().updateBigShopList(response);
            }

            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }
}
