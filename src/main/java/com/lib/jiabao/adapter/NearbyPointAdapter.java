package com.lib.jiabao.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.company.NearbyCollectionPointsBean;
import com.lanlatro.httplib.net.IResponseCallBack;
import com.lanlatro.httplib.net.OkHttpException;
import com.lib.jiabao.R;

/**
 * Rows (name, address, distance) of the points near the user in the order the server sends them,
 * nearest first, in the rv_points list of an e8_points screen; tv_empty shows when there are none.
 * It takes the answer of a point request itself.
 */
public class NearbyPointAdapter extends BaseQuickAdapter<NearbyCollectionPointsBean.DataBean.ListBean, BaseViewHolder>
        implements IResponseCallBack<NearbyCollectionPointsBean> {
    private final View empty;

    public NearbyPointAdapter(View root) {
        super(R.layout.e8_point_item);
        empty = root.findViewById(R.id.tv_empty);
        RecyclerView list = root.findViewById(R.id.rv_points);
        list.setLayoutManager(new LinearLayoutManager(root.getContext()));
        list.setAdapter(this);
    }

    @Override
    public void onSuccess(NearbyCollectionPointsBean response) {
        setNewData(response.getData() == null ? null : response.getData().getList());
        empty.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailed(OkHttpException e) {
        ToastUtils.showShort(e.getEmsg());
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyCollectionPointsBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_block, item.getBlock()).setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_distance, item.getDistance());
    }
}
