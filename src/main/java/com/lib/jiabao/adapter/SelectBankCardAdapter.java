/*
 * Binds one saved bank card per row: the bank name, the last four digits of the card number, the
 * bank icon, and a radio button that reflects the item's selected flag.
 */
package com.lib.jiabao.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.MyBankCardBean;
import com.lib.jiabao.R;
import com.lib.jiabao.engine.MainApplication;
import com.lib.jiabao.util.MyImageLoader;

import java.util.List;

public class SelectBankCardAdapter extends BaseQuickAdapter<MyBankCardBean.DataBean.ListBean, BaseViewHolder> {
    public SelectBankCardAdapter(int layoutResId, @Nullable List<MyBankCardBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBankCardBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_bank_name, item.getBank_name());
        String bankNumber = item.getBank_number();
        // A number shorter than four characters shows nothing; otherwise only its last four
        // characters show, so "6222001234" gives "1234".
        if (bankNumber.length() < 4)
            helper.setText(R.id.tv_bank_number, "");
        else
            helper.setText(R.id.tv_bank_number, bankNumber.substring(bankNumber.length() - 4));
        RadioButton radioButton = helper.getView(R.id.rb_choiced);
        ImageView imageView = helper.getView(R.id.iv_bank);
        MyImageLoader.loadImage(MainApplication.mContext, item.getBank_icon(), imageView);
        // The radio button is set on every bind, so a recycled row follows this item's flag and
        // not the previous row's.
        if (item.isSelected()) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
    }
}
