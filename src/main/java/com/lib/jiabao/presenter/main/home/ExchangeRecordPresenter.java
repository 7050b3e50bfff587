/*
 * Fetches the records for one month through the repository's green exchange call and gives the
 * resulting message list to ExchangeRecordActivity. A failed request only shows the server message
 * as a toast.
 */
package com.lib.jiabao.presenter.main.home;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatro.httplib.model.MessageListBean;
import com.lanlatro.httplib.net.IResponseCallBack;
import com.lanlatro.httplib.net.OkHttpException;
import com.lib.jiabao.presenter.base.BasePresenter;
import com.lib.jiabao.view.main.home.ExchangeRecordActivity;

public class ExchangeRecordPresenter extends BasePresenter<ExchangeRecordActivity> {

    /**
     * The month string is passed through without a format check.
     */
    public void getAccountRecord(String month){
        userRepository.getGreenExchange(month, new IResponseCallBack<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean response) {
                getView().updateRecord(response);
            }

            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }
}
