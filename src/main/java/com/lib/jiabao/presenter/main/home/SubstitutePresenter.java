/*
 * Supports SubstituteFragment in placing a large order. It uploads the chosen pictures, loads the
 * time list for a block and submits the order map. Upload results collect in a public URL list
 * created in onCreate. When the list's size equals the number of paths the fragment reports
 * selected, the presenter calls the fragment's submit. Any failed request only shows the server
 * message as a toast.
 */
package com.lib.jiabao.presenter.main.home;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatro.httplib.model.LargeOrderBean;
import com.lanlatro.httplib.model.LargeOrderTimeBean;
import com.lanlatro.httplib.model.UserAvatarBean;
import com.lanlatro.httplib.net.IResponseCallBack;
import com.lanlatro.httplib.net.OkHttpException;
import com.lib.jiabao.presenter.base.FragmentBasePresenter;
import com.lib.jiabao.view.main.home.SubstituteFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubstitutePresenter extends FragmentBasePresenter<SubstituteFragment> {
    /**
     * This list is public, so other classes can read or change it. It holds one URL per successful
     * upload, in response order, and no method here clears it.
     */
    public List<String> picUrls;

    @Override
    protected void onCreate(SubstituteFragment view, Bundle savedInstanceState) {
        super.onCreate(view, savedInstanceState);
        picUrls=new ArrayList<>();
    }

    public void uploadImage(File file){
        userRepository.uploadImage(file, new IResponseCallBack<UserAvatarBean>() {
            @Override
            public void onSuccess(UserAvatarBean response) {
                picUrls.add(response.getData().getUrl());
                // With two paths selected, the first success gives size 1 and nothing happens. The
                // second gives size 2 and calls submit.
                if(picUrls.size() == getView().getmSelectPathSize()){
                    getView().submit();
                }
            }
            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }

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
}
