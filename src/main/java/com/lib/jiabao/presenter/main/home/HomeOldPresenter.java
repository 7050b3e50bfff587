/*
 * Loads four independent parts of the older home screen for HomeOldFragment: user balance, small
 * waste categories, knowledge articles and banners. Each public method makes one repository
 * request and, on success, passes the whole response bean to the matching fragment update method.
 * Every failure ends the same way: the server's error message appears as a short toast and the
 * fragment stays as it was. No state is kept, so the calls can run in any order or be repeated to
 * refresh.
 */
package com.lib.jiabao.presenter.main.home;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatro.httplib.model.BalanceBean;
import com.lanlatro.httplib.model.BannerBean;
import com.lanlatro.httplib.model.KnowledgeBean;
import com.lanlatro.httplib.model.WasteSmallListBean;
import com.lanlatro.httplib.net.IResponseCallBack;
import com.lanlatro.httplib.net.OkHttpException;
import com.lib.jiabao.presenter.base.FragmentBasePresenter;
import com.lib.jiabao.view.main.home.HomeOldFragment;

public class HomeOldPresenter extends FragmentBasePresenter<HomeOldFragment> {

    //用户余额
    public void getMyBalance(){
        userRepository.getMyBalance(new IResponseCallBack<BalanceBean>(){
            @Override
            public void onSuccess(BalanceBean response) {
                getView().updateMyBalance(response);
            }
            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }

    /**
     * The small waste list feeds the fragment's recycle type section through updateRecycleType.
     */
    public void getWasteSmallList(){
        userRepository.getWasteSmallList(new IResponseCallBack<WasteSmallListBean>() {
            @Override
            public void onSuccess(WasteSmallListBean response) {
                getView().updateRecycleType(response);
            }

            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }

    public void getKnowLedgeList(){
        userRepository.getKnowLedgeList(new IResponseCallBack<KnowledgeBean>() {
            @Override
            public void onSuccess(KnowledgeBean response) {
                getView().updateKnowLedgeList(response);
            }

            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }

    /**
     * Banners are passed as the whole bean, and the fragment picks out what it shows.
     */
    public void getBannerList(){
        userRepository.getBannerList(new IResponseCallBack<BannerBean>() {
            @Override
            public void onSuccess(BannerBean response) {
                getView().updateBannerList(response);
            }

            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }
}
