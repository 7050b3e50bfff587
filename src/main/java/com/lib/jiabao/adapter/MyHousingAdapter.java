/*
 * Lists housing search results through BaseQuickAdapter, which inflates the caller's layout for
 * each row and calls convert. That layout must contain a housing_item_tv view, which convert fills
 * with the item's name.
 */
package com.lib.jiabao.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.HousingBean;
import com.lib.jiabao.R;

import java.util.List;

/** Housing search results: one name per row. */
public class MyHousingAdapter extends BaseQuickAdapter<HousingBean.DataBean.CommonListBean, BaseViewHolder> {
    public MyHousingAdapter(int layoutResId, @Nullable List<HousingBean.DataBean.CommonListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HousingBean.DataBean.CommonListBean item) {
        helper.setText(R.id.housing_item_tv, item.getName());
    }
}
