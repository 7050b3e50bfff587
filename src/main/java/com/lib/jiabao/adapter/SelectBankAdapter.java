/*
 * Binds one bank choice per row: its name, its icon loaded through MyImageLoader with the
 * application context, and a selected or unselected mark taken from the item's flag.
 */
package com.lib.jiabao.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.BankListBean;
import com.lib.jiabao.R;
import com.lib.jiabao.engine.MainApplication;
import com.lib.jiabao.util.MyImageLoader;

import java.util.List;

public class SelectBankAdapter extends BaseQuickAdapter<BankListBean.DataBean.ListBean, BaseViewHolder> {
    public SelectBankAdapter(int layoutResId, @Nullable List<BankListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_bank_name, item.getName());
        MyImageLoader.loadImage(MainApplication.mContext, item.getIcon(), helper.getView(R.id.iv_bank));
        ImageView imageView = helper.getView(R.id.iv_bank_select);
        // Both branches set the image, so a recycled row never keeps the mark of the bank it
        // showed before.
        if (item.isSelected()) {
            imageView.setImageResource(R.mipmap.ic_selected);
        } else {
            imageView.setImageResource(R.mipmap.ic_unselected);
        }
    }
}
