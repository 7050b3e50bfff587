/*
 * Binds each ItemModel row to a name, count, price and icon, with minus and plus buttons that
 * change the item's count in place. After each change the adapter redraws every row and asks the
 * owning AddSubstituteActivity to recompute its total. The activity therefore works from the
 * counts held in the shared item objects.
 */
package com.lib.jiabao.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.ItemModel;
import com.lib.jiabao.R;
import com.lib.jiabao.util.MyImageLoader;
import com.lib.jiabao.view.main.business.AddSubstituteActivity;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class AddSubstituteAdapter extends BaseQuickAdapter<ItemModel, BaseViewHolder> {

    public AddSubstituteActivity activity;
    public BitmapUtils bitmapUtils;

    public AddSubstituteAdapter(@LayoutRes int layoutResId, @Nullable List<ItemModel> data, AddSubstituteActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
        bitmapUtils = new BitmapUtils(activity);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ItemModel rightBean) {
        // The count is turned into text by appending an empty string, so a count of 0 shows as
        // "0".
        helper.setText(R.id.big_shop_right_title, rightBean.getName()).
                setText(R.id.big_right_tv, rightBean.getNum() + "");
        helper.setText(R.id.big_shop_right_price, rightBean.getPrice());
        helper.setOnClickListener(R.id.big_right_minus_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below zero. A tap at zero does nothing, so no redraw or
                // recount happens.
                if (rightBean.getNum() > 0) {
                    rightBean.setNum(rightBean.getNum() - 1);
                    notifyDataSetChanged();
                    activity.calculateWasteTotalPrice();
                }
            }
        });
        helper.setOnClickListener(R.id.big_right_add_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example a count of 2 becomes 3, then the whole list redraws and the activity
                // total is recomputed.
                rightBean.setNum(rightBean.getNum() + 1);
                notifyDataSetChanged();
                activity.calculateWasteTotalPrice();
            }
        });
        ImageView iv = helper.getView(R.id.big_shop_iv);
        MyImageLoader.loadImage(activity,rightBean.getIcon(),iv);
    }
}
