package com.lib.jiabao.view.main.mine.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.address.AddressResponse;
import com.lib.jiabao.R;

import java.util.ArrayList;

/**
 * Address rows; the box is ticked on the default address. In pick mode (origin "2") the address
 * marked selected is tinted. Row, box, edit
 * and delete taps go to the item-child click listener.
 */
public class AddressManagerAdapter extends BaseQuickAdapter<AddressResponse.ListBean, BaseViewHolder> {
    private String origin;

    public AddressManagerAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<>());
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressResponse.ListBean item) {
        helper.setText(R.id.tv_name, item.getContact() + " " + item.getTelephone());
        helper.setText(R.id.tv_address, item.getDistrict() + " " + item.getAddress());
        helper.getView(R.id.cl_main_body).setBackgroundColor("2".equals(origin) && item.is_selected() ? 0xFFDDF2EC : Color.WHITE);
        helper.setImageResource(R.id.iv_box, "1".equals(item.is_default()) ? R.mipmap.ic_selected : R.mipmap.ic_unselected);
        helper.addOnClickListener(R.id.cl_main_body);
        helper.addOnClickListener(R.id.iv_box);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
