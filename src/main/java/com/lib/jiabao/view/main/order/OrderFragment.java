package com.lib.jiabao.view.main.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lib.jiabao.R;
import com.lib.jiabao.view.base.BaseFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Orders page; the indicator is bound by OrderFragment_ViewBinding. */
public class OrderFragment extends BaseFragment {
    MagicIndicator mIndicator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
