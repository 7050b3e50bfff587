/*
 * Shows the user's saved addresses with the address text, a contact line, a default tag, and
 * modify, delete and whole-row click targets. Clicks on those three ids are registered through
 * addOnClickListener and handled by the adapter's child-click listener. Rows use the inner
 * MyViewHolder, which finds its views once when it is created.
 */
package com.lib.jiabao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.MyRecyleAddressBean;
import com.lib.jiabao.R;

import java.util.List;

public class MyAddressManageAdapter extends BaseQuickAdapter<MyRecyleAddressBean.DataBean.ListBean, MyAddressManageAdapter.MyViewHolder> {



    /**
     * This is the getDefaults value that marks the default address. It is compared with
     * TextUtils.equals, so a null never matches.
     */
    private static String mIsDefaultAddress = "1";

    public MyAddressManageAdapter(@LayoutRes int layoutResId, @Nullable List<MyRecyleAddressBean.DataBean.ListBean> data ) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, MyRecyleAddressBean.DataBean.ListBean item) {
        helper.tvVillageAddress.setText(item.getAddress());
        // The contact line is built only when a name is present, and shows just the name's first
        // character. A missing gender is stored back as "1" and a missing phone as empty, so later
        // binds see them filled. Gender "1" picks 先生 and any other value picks 女士; for example
        // name "Ab", gender null and phone "123" show "A先生    123".
        if (item.getName() != null && !item.getName().equals("")) {
            String name = item.getName().substring(0, 1);
            if (item.getGender() == null) {
                item.setGender("1");
            }
            if (item.getPhone() == null) {
                item.setPhone("");
            }

            helper.tvAddressInformation.setText(name + (item.getGender().equals("1") ? "先生    " : "女士   ")
                    + item.getPhone());
        }
        if (TextUtils.equals(item.getDefaults(), mIsDefaultAddress)) {
            helper.tvNormal.setVisibility(View.VISIBLE);
        } else {
            helper.tvNormal.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.tv_modify);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.ll_out);

        // The last row hides its divider line; every other row shows it.
        if (helper.getPosition() == mData.size() - 1) {
            helper.viewLine.setVisibility(View.GONE);
        } else {
            helper.viewLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the row's views so convert can set them without looking them up again on each bind.
     */
    class MyViewHolder extends BaseViewHolder {

        TextView tvNormal, tvVillageAddress, tvAddressInformation, tvModify, tvDelete;
        View viewLine;
        LinearLayout ll_out;

        public MyViewHolder(View view) {
            super(view);
            tvVillageAddress = view.findViewById(R.id.tv_village_address);
            tvNormal = view.findViewById(R.id.tv_normal);
            tvAddressInformation = view.findViewById(R.id.tv_addressee_information);
            tvModify = view.findViewById(R.id.tv_modify);
            tvDelete = view.findViewById(R.id.tv_delete);
            viewLine = view.findViewById(R.id.view_line);
            ll_out = view.findViewById(R.id.ll_out);
        }
    }

}
