/*
 * Binds each self-service order item's name, price and amount to a row, and can cap the visible
 * rows at three.
 */
package com.lib.jiabao.view.main.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.order.SelfDetailResponse;
import com.lib.jiabao.R;

import java.util.ArrayList;

/** Items of a self-service order. While the controller is on only the first three rows show. */
public class SelfDetailAdapter extends BaseQuickAdapter<SelfDetailResponse.ListBean, BaseViewHolder> {
    private boolean controller;

    public SelfDetailAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<>());
    }

    public void setController(boolean controller) {
        this.controller = controller;
    }

    @Override
    public int getItemCount() {
        // Capping the count hides rows past the third without removing them from the data; for
        // example, five items give 3 rows with controller on and 5 with it off.
        int n = super.getItemCount();
        return controller ? Math.min(n, 3) : n;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfDetailResponse.ListBean item) {
        helper.setText(R.id.tv_name, item.getSecondName());
        helper.setText(R.id.tv_price, item.getPrice());
        // Charge type "0" shows the weight with 公斤; any other value, null included, shows the
        // count with 件, so a count of 3 gives "3件".
        helper.setText(R.id.tv_weight, "0".equals(item.getCharge_type()) ? item.getWeight() + "公斤" : item.getNum() + "件");
    }
}
