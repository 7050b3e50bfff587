package com.lib.jiabao.adapter;

import android.util.Log;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.jiabao.R;
import com.lib.jiabao.view.main.business.BigShopActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Time-period list. It pads a copy, so the list passed in stays as it is.
 */
public class MyTimeTwoAdapter extends BaseQuickAdapter<String, BaseViewHolder>  {
    public BigShopActivity activity;
    public MyTimeTwoAdapter( int layoutResId,  @Nullable List<String> data,BigShopActivity activity) {
        super(layoutResId, data);
        // Adds two empty entries at the front and two at the end of a copy of the list. A failure
        // is only logged.
        try {
            data = new ArrayList<>(data);
            data.add(0,"");
            data.add(1,"");
            data.add("");
            data.add("");
            mData = data;
        }catch (Exception e){
            Log.e(TAG, "MyTimeTwoAdapter: 错误2="+e.toString() );
            e.printStackTrace();
        }
        this.activity=activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_time, item);
    }

}
