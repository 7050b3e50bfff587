package com.lib.jiabao.view.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jude.beam.bijection.RequiresPresenter;
import com.lanlatro.httplib.model.LargeOrderBean;
import com.lanlatro.httplib.model.LargeOrderTimeBean;
import com.lib.jiabao.presenter.main.home.SubstitutePresenter;
import com.lib.jiabao.view.base.BaseFragment;

/** Large-item order page: photos, time slot, submit. For now it is empty. */
@RequiresPresenter(SubstitutePresenter.class)
public class SubstituteFragment extends BaseFragment<SubstitutePresenter> {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Number of photos picked, which the uploads are counted against. */
    public int getmSelectPathSize() {
        return 0;
    }

    /** Places the order once every photo is uploaded. */
    public void submit() {
    }

    public void updateBigShopList(LargeOrderTimeBean response) {
    }

    public void putSubstiuteSuccess(LargeOrderBean response) {
    }
}
