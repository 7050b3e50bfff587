package com.lib.jiabao.view.main.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.order.AppointDetailResponse;
import com.lib.jiabao.R;

import java.util.ArrayList;

/**
 * Items of an appointment order. While the controller is on only the first three rows show.
 * Until the order is completed (status "6") weights are estimates and are marked so.
 */
public class AppointDetailAdapter<T extends AppointDetailResponse.ListBean> extends BaseQuickAdapter<T, BaseViewHolder> {
    private boolean controller;
    private String status;

    public AppointDetailAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<>());
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setController(boolean controller) {
        this.controller = controller;
    }

    @Override
    public int getItemCount() {
        int n = super.getItemCount();
        return controller ? Math.min(n, 3) : n;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_name, item.getSecondName());
        helper.setText(R.id.tv_price, String.valueOf(item.getPrice()));
        helper.setText(R.id.tv_weight, ("6".equals(status) ? "" : "约") + item.getWeight());
    }
}
