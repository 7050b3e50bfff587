/*
 * Binds one recyclable waste child item per row: its name rendered from HTML, a price or price
 * range, a unit label picked by charge type, a rounded icon loaded with Glide, and a check box
 * that mirrors the item's selected flag. Every value comes from the item, so each bind overwrites
 * whatever a recycled row showed before.
 */
package com.lib.jiabao.adapter;

import android.text.Html;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.WasteTypeAndPriceResponse;
import com.lib.jiabao.R;
import com.lib.jiabao.util.ConvertRateUtils;
import com.lib.jiabao.util.DensityUtil;

import java.util.List;

public class MyRecycleRightAdapter
     extends BaseQuickAdapter<WasteTypeAndPriceResponse.ListBean.ChildrenBean, BaseViewHolder> {
    public MyRecycleRightAdapter(int layoutResId, @Nullable List<WasteTypeAndPriceResponse.ListBean.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WasteTypeAndPriceResponse.ListBean.ChildrenBean item) {
        ImageView imageView = baseViewHolder.getView(R.id.recycle_iv);
        baseViewHolder.setText(R.id.recycle_right_title, Html.fromHtml(item.getName()));
        // Price type 0 shows the single guidance price; any other value shows "min-max", with each
        // end passed through ConvertRateUtils.execute.
        if (item.getPrice_type() == 0){
            baseViewHolder.setText(R.id.recycle_right_price,ConvertRateUtils.execute(item.getGuidance_price()));
        }else{
            baseViewHolder.setText(R.id.recycle_right_price, ConvertRateUtils.execute(item.getMin_price())+"-"+ ConvertRateUtils.execute(item.getMax_price()));
        }


        // Charge type "0" labels the price per kilogram; any other value labels it per piece.
        if (item.getCharge_type().equals("0")){
            baseViewHolder.setText(R.id.recycle_right_unit, "绿叶币/公斤");
        }else {
            baseViewHolder.setText(R.id.recycle_right_unit, "绿叶币/件");
        }
        // A plain color shows while the icon loads or if loading fails, and the corners are
        // rounded by 8 dp converted to pixels.
        Glide.with(mContext).load(item.getIcon())
                .placeholder(R.color.v2_main_grade_color)
                .error(R.color.v2_main_grade_color )
                .apply( new RequestOptions().transform(new RoundedCorners(DensityUtil.dip2px(8))))
                .into(imageView);
        CheckBox checkBox = baseViewHolder.getView(R.id.checkBox);
        checkBox.setChecked(item.isSelected());
    }

}
