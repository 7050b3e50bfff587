/*
 * Feeds HomeFragment with six independent home screen requests: balance, recycling points near a
 * position, the tab bar's unread message count, small waste categories, banners and an activity
 * image. Each success goes to one fragment method, sometimes after the presenter picks out part of
 * the response. Each failure shows the server's error message as a toast. The activity image
 * request is the exception: a failure with error code 1 is dropped without a message. No state is
 * shared between the calls.
 */
package com.lib.jiabao.presenter.main.home;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatro.httplib.model.BalanceBean;
import com.lanlatro.httplib.model.BannerBean;
import com.lanlatro.httplib.model.SplashBean;
import com.lanlatro.httplib.model.UnReadMsgNumberBean;
import com.lanlatro.httplib.model.WasteSmallListBean;
import com.lanlatro.httplib.model.company.NearbyCollectionPointsBean;
import com.lanlatro.httplib.net.IResponseCallBack;
import com.lanlatro.httplib.net.OkHttpException;
import com.lib.jiabao.presenter.base.FragmentBasePresenter;
import com.lib.jiabao.view.main.home.HomeFragment;

public class HomePresenter extends FragmentBasePresenter<HomeFragment> {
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

    /**
     * Longitude and latitude are strings passed on unchanged.
     */
    public void getRecyclingPoint(String longitude,String latitude){
        userRepository.getRecyclingPoint(longitude,latitude, new IResponseCallBack<NearbyCollectionPointsBean>() {
            @Override
            public void onSuccess(NearbyCollectionPointsBean response) {
                // Only the data part of the response is passed, so updateLocation receives the
                // inner data rather than the whole bean.
                getView().updateLocation(response.getData());
            }

            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }

    public void getTabBar() {
        userRepository.getTabBar(new IResponseCallBack<UnReadMsgNumberBean>() {
            @Override
            public void onSuccess(UnReadMsgNumberBean response) {
                // The tab bar response is reduced to its unread message count, and no other field
                // is used here.
                getView().updateInformationNum(response.getData().getMessage_unread());
            }

            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }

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

    //获取图片
    public void getActivityInfo(){
        userRepository.getActivityInfo(new IResponseCallBack<SplashBean>() {
            @Override
            public void onSuccess(SplashBean response) {
                getView().getActivityImg(response);
            }

            @Override
            public void onFailed(OkHttpException e) {
                // Error code 1 is skipped without a message, while any other code, for example 2,
                // shows its message.
                if(e.getEcode() != 1){
                    ToastUtils.showShort(e.getEmsg());
                }
            }
        });
    }
}
