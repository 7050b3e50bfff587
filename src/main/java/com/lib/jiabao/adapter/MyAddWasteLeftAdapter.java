/*
 * Binds category names for the left list of AddWasteShopActivity. Only the row whose adapter
 * position equals the activity's currentPos gets an enabled title, and every other title is
 * disabled, so the highlight comes from the view's enabled state. The activity owns currentPos, so
 * it must change that value and redraw the list for the highlight to move.
 */
package com.lib.jiabao.adapter;

import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.AddBigLeftBean;
import com.lib.jiabao.R;
import com.lib.jiabao.view.main.business.AddWasteShopActivity;

import java.util.List;

public class MyAddWasteLeftAdapter extends BaseQuickAdapter<AddBigLeftBean.DataBean.ListBean, BaseViewHolder> {

    public AddWasteShopActivity activity;

    public MyAddWasteLeftAdapter(@LayoutRes int layoutResId, @Nullable List<AddBigLeftBean.DataBean.ListBean> data, AddWasteShopActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddBigLeftBean.DataBean.ListBean item) {
        helper.setText(R.id.big_shop_left_title, item.getName());

        TextView left_tv = helper.getView(R.id.big_shop_left_title);
        if (activity.currentPos == helper.getAdapterPosition()) {
            left_tv.setEnabled(true);
        } else {
            left_tv.setEnabled(false);
        }
    }
}
