/*
 * Backs LargeTypeActivity by loading the large category list and by uploading selected pictures
 * one file per call. Each successful upload appends its returned URL to a list kept across calls.
 * Once the list holds as many entries as the view reports selected paths, the whole list goes back
 * to the view. onCreate must run before any upload, because it creates that list.
 */
package com.lib.jiabao.presenter.main.business;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatro.httplib.model.CategroyLargeBean;
import com.lanlatro.httplib.model.UserAvatarBean;
import com.lanlatro.httplib.net.IResponseCallBack;
import com.lanlatro.httplib.net.OkHttpException;
import com.lib.jiabao.presenter.base.BasePresenter;
import com.lib.jiabao.view.main.business.LargeTypeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LargeTypePresenter extends BasePresenter<LargeTypeActivity> {

    /**
     * Holds the URLs from successful uploads, in the order their responses arrive.
     */
    private List<String> picUrls;
    @Override
    protected void onCreate(LargeTypeActivity view, Bundle savedInstanceState) {
        super.onCreate(view, savedInstanceState);
        picUrls=new ArrayList<>();
    }

    public void uploadImage(File file){
        userRepository.uploadImage(file, new IResponseCallBack<UserAvatarBean>() {
            @Override
            public void onSuccess(UserAvatarBean response) {
                picUrls.add(response.getData().getUrl());
                // With three paths selected, the third success makes the size 3 and calls
                // backToSub. A failed upload adds nothing, so the size stays short of the
                // selection.
                if(picUrls.size() == getView().getmSelectPathSize()){
                    getView().backToSub(picUrls);
                }
            }
            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }

    public void getCateGoryLargeList(){
        userRepository.getCateGoryLargeList(new IResponseCallBack<CategroyLargeBean>() {
            @Override
            public void onSuccess(CategroyLargeBean response) {
                getView().updateCategoryLargeList(response);
            }

            @Override
            public void onFailed(OkHttpException e) {
                ToastUtils.showShort(e.getEmsg());
            }
        });
    }
}
