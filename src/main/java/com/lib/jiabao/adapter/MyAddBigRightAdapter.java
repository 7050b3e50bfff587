/*
 * Shows the right-hand list of items, each with a quantity that the minus and plus buttons change.
 * The adapter keeps three collections on the owning AddBigShopActivity in step with that quantity:
 * selectedList keyed by item id, addBigAllDataList with display details, and addBigShopList with
 * id and weight. add and remove read the current count from the row's text rather than from the
 * bean, then write the new count to the bean, the text and the activity collections. Each click
 * also marks its row as the activity's rightCurrentPos, and every bind asks the activity to
 * recompute its total price.
 */
package com.lib.jiabao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.AddBigAllDataBean;
import com.lanlatro.httplib.model.AddBigShopBean;
import com.lanlatro.httplib.model.RightBean;
import com.lib.jiabao.R;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.view.main.business.AddBigShopActivity;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class MyAddBigRightAdapter extends BaseQuickAdapter<RightBean.DataBean.ListBean, BaseViewHolder> {

    public AddBigShopActivity activity;
    public BitmapUtils bitmapUtils;

    public MyAddBigRightAdapter(@LayoutRes int layoutResId, @Nullable List<RightBean.DataBean.ListBean> data, AddBigShopActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
        bitmapUtils = new BitmapUtils(activity);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RightBean.DataBean.ListBean rightBean) {
        // Captured so the click handlers read and write this row's own count text.
        TextView big_right_tv = helper.getView(R.id.big_right_tv);
        helper.setText(R.id.big_shop_right_title, rightBean.getName()).
                setText(R.id.big_right_tv, rightBean.getNumber() + "");
        helper.setText(R.id.big_shop_right_price, rightBean.getGuidance_price());
        helper.setOnClickListener(R.id.big_right_minus_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(helper, big_right_tv, rightBean);
            }
        });
        helper.setOnClickListener(R.id.big_right_add_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add(helper, big_right_tv, rightBean);
            }
        });
        ImageView iv = helper.getView(R.id.big_shop_iv);
        // Icon paths are relative and are joined onto NetworkConfig.SERVER.
        bitmapUtils.display(iv,NetworkConfig.SERVER.concat(rightBean.getIcon()));

        // Runs on every bind, so the total is recomputed each time a row is drawn, including after
        // the notifyDataSetChanged calls in add and remove.
        activity.calculateWasteTotalPrice();
    }


    /**
     * The new count is the shown text plus one, so "2" gives 3. Integer.valueOf throws if the text
     * is not a whole number.
     */
    private void add(BaseViewHolder viewHolder, TextView numberText, RightBean.DataBean.ListBean currentBean) {
        activity.rightCurrentPos = viewHolder.getLayoutPosition();
        int num = Integer.valueOf(numberText.getText().toString().trim()) + 1;
        // Records the new count under the item id in the activity's selectedList.
        activity.selectedList.append(currentBean.getId(), num);
        currentBean.setNumber(num);
        AddBigAllDataBean addBigAllDataBean = new AddBigAllDataBean();
        addBigAllDataBean.setId(currentBean.getId());
        addBigAllDataBean.setNumber(num);
        addBigAllDataBean.setIcon(currentBean.getIcon());
        addBigAllDataBean.setPrice(currentBean.getGuidance_price());
        addBigAllDataBean.setType(currentBean.getName());
        addBigAllDataBean.setParent_id(currentBean.getParent_id());
        // Any earlier entry with the same id is removed before the fresh one is added. This leaves
        // a single current entry for the item, now at the end of the list.
        if (activity.addBigAllDataList.size() >= 1) {
            for (int i = 0; i < activity.addBigAllDataList.size(); i++) {
                if (activity.addBigAllDataList.get(i).getId() == addBigAllDataBean.getId()) {
                    activity.addBigAllDataList.remove(i);
                    break;
                }
            }
        }
        activity.addBigAllDataList.add(addBigAllDataBean);

        numberText.setText(String.valueOf(num));

        AddBigShopBean addBigShopBean = new AddBigShopBean();
        addBigShopBean.setWeight(num);
        addBigShopBean.setSecond_id(currentBean.getId());
        // The same replace-by-id step applies to addBigShopList, where the count is stored as the
        // weight.
        if (activity.addBigShopList.size() >= 1) {
            for (int j = 0; j < activity.addBigShopList.size(); j++) {
                if (activity.addBigShopList.get(j).getSecond_id() == currentBean.getId()) {
                    activity.addBigShopList.remove(j);
                    break;
                }
            }
        }
        activity.addBigShopList.add(addBigShopBean);


        notifyDataSetChanged();
    }

    /**
     * Reads the count from the row text. Going from 1 to 0 deletes the id from selectedList and
     * drops its entries. Going from 3 to 2 keeps the entries in place with the new count. At zero
     * nothing is removed.
     */
    private void remove(BaseViewHolder viewHolder, TextView numberText, RightBean.DataBean.ListBean currentBean) {
        activity.rightCurrentPos = viewHolder.getLayoutPosition();
        int num = Integer.valueOf(numberText.getText().toString().trim());

        if (num > 0) {
            num--;


            if (num == 0) {
                activity.selectedList.delete(currentBean.getId());
            } else {
                activity.selectedList.append(currentBean.getId(), num);
            }
            currentBean.setNumber(num);
            for (int i = 0; i < activity.addBigAllDataList.size(); i++) {
                if (activity.addBigAllDataList.get(i).getId() == currentBean.getId()) {
                    if (num == 0) {
                        activity.addBigAllDataList.remove(i);
                        break;
                    }
                    // A non-zero count updates the existing entry in place, and the loop keeps
                    // scanning, so every entry with this id gets the new count.
                    activity.addBigAllDataList.get(i).setNumber(num);
                }
            }
            // At zero the item's addBigShopList entry is dropped, otherwise its weight follows the count.
            for (int m = 0; m < activity.addBigShopList.size(); m++) {
                if (activity.addBigShopList.get(m).getSecond_id() == currentBean.getId()) {
                    if (num == 0) activity.addBigShopList.remove(m); else activity.addBigShopList.get(m).setWeight(num);
                }
            }


        } else {
            // The count is already 0 here; it is written back unchanged.
            currentBean.setNumber(num);
        }
        // The redraw rebinds the rows, and convert then triggers the price recount.
        notifyDataSetChanged();
    }
}
