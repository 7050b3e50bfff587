/*
 * Loads the large category list for AddSubstituteActivity through the shared userRepository and
 * hands the response to the view. A failed request only shows the server's error message as a
 * short toast and leaves the view unchanged.
 */
package com.lib.jiabao.presenter.main.business;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatro.httplib.model.CategroyLargeBean;
import com.lanlatro.httplib.net.IResponseCallBack;
import com.lanlatro.httplib.net.OkHttpException;
import com.lib.jiabao.presenter.base.BasePresenter;
import com.lib.jiabao.view.main.business.AddSubstituteActivity;

public class AddSubstitutePresenter extends BasePresenter<AddSubstituteActivity> {

    public void getCateGoryLargeList(){
        userRepository.getCateGoryLargeList(new IResponseCallBack<CategroyLargeBean>() {
            @Override
            public void onSuccess(CategroyLargeBean response) {
                // The whole response bean is passed on, and the view reads its contents.
                getView().updateCategoryLargeList(response);
            }

            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }


}
