/*
 * Binds one image URL per row, loading it with Glide into the row's iv_img view.
 */
package com.lib.jiabao.view.main.home.appointrecycling.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.jiabao.R;

/** Thumbnails of an order's photos, one image URL per row. */
public class DetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DetailImgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.iv_img);
        // Glide.with(image) ties the load to the lifecycle of the view's host.
        Glide.with(image).load(item).into(image);
    }
}
