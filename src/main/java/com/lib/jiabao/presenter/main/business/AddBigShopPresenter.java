package com.lib.jiabao.presenter.main.business;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatro.httplib.model.AddBigLeftBean;
import com.lanlatro.httplib.model.RightBean;
import com.lanlatro.httplib.net.IResponseCallBack;
import com.lanlatro.httplib.net.OkHttpException;
import com.lib.jiabao.presenter.base.BasePresenter;
import com.lib.jiabao.view.main.business.AddBigShopActivity;

/**
 * Presenter for AddBigShopActivity. It fetches the left and right category lists by parent id and
 * hands each result to the view; a failure of either shows the server message as a toast.
 */
public class AddBigShopPresenter extends BasePresenter<AddBigShopActivity> {
    public void getCategoryBulkList(String parent_id) {
        // The bulk list is the left-hand category list, and the whole response goes to
        // updateBigCategory. On failure the server message is shown as a toast.
        userRepository.getLeftCategoryList(parent_id, new IResponseCallBack<AddBigLeftBean>() {
            @Override
            public void onSuccess(AddBigLeftBean response) {
                getView().updateBigCategory(response);
            }

            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }

    public void getRightCategoryList(String parent_id){
        userRepository.getRightCategoryList(parent_id, new IResponseCallBack<RightBean>() {
            @Override
            public void onSuccess(RightBean response) {
                getView().updateChildCategory(response);
            }

            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }

}
