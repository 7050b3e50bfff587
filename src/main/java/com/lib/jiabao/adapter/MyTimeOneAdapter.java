package com.lib.jiabao.adapter;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.BigShopBean;
import com.lib.jiabao.R;
import com.lib.jiabao.view.main.business.BigShopActivity;

import java.util.List;

/**
 * Day list for BigShopActivity. Binding the first day row also fills the activity's timeTwo list
 * with that day's periods, while timeTwo has none yet.
 */
public class MyTimeOneAdapter  extends BaseQuickAdapter<BigShopBean.DataBean, BaseViewHolder> {

    public BigShopActivity activity;
    public MyTimeOneAdapter(int layoutResId, @Nullable List<BigShopBean.DataBean> data,BigShopActivity activity) {
        super(layoutResId, data);
        this.activity=activity;
    }

    public MyTimeTwoAdapter myTimeTwoAdapter;
    @Override
    protected void convert(BaseViewHolder helper, BigShopBean.DataBean item) {
        helper.setText(R.id.tv_time, item.getDay());
        // Only the first day row fills an empty timeTwo, so later binds keep the periods of the
        // day shown or chosen there. Failures are only logged.
        try {
            if (helper.getLayoutPosition() != 0 || activity.timeTwo.getAdapter() != null) return;
            activity.timeTwo.setLayoutManager(new LinearLayoutManager(activity));
            myTimeTwoAdapter=new MyTimeTwoAdapter(R.layout.itemview_select_time_date,  activity.dataList.
                    get(helper.getLayoutPosition()).getPeriods(), activity);
            activity.timeTwo.setAdapter(myTimeTwoAdapter);
        }catch (Exception e){
            Log.e(TAG, "convert: 传输数据错误"+e.toString() );
            e.printStackTrace();
        }
    }
}
