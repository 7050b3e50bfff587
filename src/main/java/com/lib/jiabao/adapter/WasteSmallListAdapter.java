/*
 * Binds each waste entry to one e2_waste_small_item row, showing its name and price as text. The
 * rows come from whatever list the caller sets on the adapter, which starts out empty.
 */
package com.lib.jiabao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.WasteSmallListBean;
import com.lib.jiabao.R;

import java.util.ArrayList;

/** Home price list: waste name and its recycling price. */
public class WasteSmallListAdapter extends BaseQuickAdapter<WasteSmallListBean.DataBean.ListBean, BaseViewHolder> {
    public WasteSmallListAdapter() {
        // Starting with an empty list lets callers add or replace data before any response
        // arrives.
        super(R.layout.e2_waste_small_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WasteSmallListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The price goes through String.valueOf, so setText gets text rather than a number.
        helper.setText(R.id.tv_price, String.valueOf(item.getPrice()));
    }
}
