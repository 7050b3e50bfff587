/*
 * Shows the right-hand items of AddWasteShopActivity, each with a weight field the user types
 * into. While typing, a watcher only switches the field background between an empty style and a
 * filled style. The weight is written to the bean and, through modify, to the activity's
 * selectedList, addBigAllDataList and addBigShopList only when the field loses focus. A weight of
 * -1 means no weight: it shows as an empty field and removes the item from selectedList and
 * addBigAllDataList, while addBigShopList still gets an entry carrying -1. The row last committed
 * becomes the activity's rightCurrentPos, and that row's title is shown enabled.
 */
package com.lib.jiabao.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.lib.jiabao.util.LogManager;
import com.lib.jiabao.util.TextWatcherAdapter;
import com.lib.jiabao.view.main.business.AddWasteShopActivity;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class MyAddWasteRightAdapter extends BaseQuickAdapter<RightBean.DataBean.ListBean, BaseViewHolder> {

    public AddWasteShopActivity activity;
    public BitmapUtils bitmapUtils;

    public MyAddWasteRightAdapter(@LayoutRes int layoutResId, @Nullable List<RightBean.DataBean.ListBean> data, AddWasteShopActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
        bitmapUtils = new BitmapUtils(activity);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RightBean.DataBean.ListBean rightBean) {
        final TextView big_shop_right_title = helper.getView(R.id.big_shop_right_title);
        final EditText et_weight = helper.getView(R.id.et_weight);
        // A rebound row drops the watcher of its earlier bind, so each field keeps one.
        et_weight.removeTextChangedListener((TextWatcherAdapter) et_weight.getTag());
        TextWatcherAdapter watcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                LogManager.getLogger().e("afterTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text picks the grey background; any text, even "0" or ".", picks the
                // filled one.
                if (TextUtils.isEmpty(s)) {
                    et_weight.setBackgroundResource(R.drawable.shape_rectangle_white_grey_br_2);
                } else {
                    et_weight.setBackgroundResource(R.drawable.shape_rectangle_white_greeny_br_2);
                }
            }
        };
        et_weight.addTextChangedListener(watcher);
        // The tag holds the watcher so the next bind of this view can find and remove it.
        et_weight.setTag(watcher);
        // A view keeps one focus listener, so this replaces the one from the previous bind and
        // always writes to the bean of the current bind.
        et_weight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogManager.getLogger().e("onFocusChange");
                // The weight is committed only when the field loses focus. Empty input, text that
                // is not a number and zero all become -1, meaning no weight. For example "0" gives
                // 0f, which is stored as -1.
                if (!hasFocus) {
                    String value = et_weight.getText().toString().trim();
                    value = TextUtils.isEmpty(value) ? "-1" : value;
                    float newWeight;
                    try {
                        newWeight = Float.parseFloat(value);
                    } catch (NumberFormatException e) {
                        // Such as a lone ".".
                        newWeight = -1;
                    }
                    if (newWeight == 0f) {
                        newWeight = -1;
                    }
                    rightBean.setWeight(newWeight);
                    // modify runs after the bean's weight is set, so it reads the new value.
                    modify(helper, rightBean);
                }
            }
        });
        // setText here also fires the watcher added above. The weight is shown with float
        // formatting, so 2 displays as "2.0", and a stored -1 clears the field instead.
        float weight = rightBean.getWeight();
        if (weight != -1) {
            et_weight.setText(weight + "");
            et_weight.setBackgroundResource(R.drawable.shape_rectangle_white_greeny_br_2);
        } else {
            et_weight.setText("");
            et_weight.setBackgroundResource(R.drawable.shape_rectangle_white_grey_br_2);
        }


        // Only the row at the activity's rightCurrentPos gets an enabled title.
        if (activity.rightCurrentPos == helper.getLayoutPosition()) {
            ChangeColor(big_shop_right_title, true);
        } else {
            ChangeColor(big_shop_right_title, false);
        }
        helper.setText(R.id.big_shop_right_title, rightBean.getName());
        // The price sits between a fixed label prefix and suffix. String.concat throws on null, so
        // getGuidance_price must return a value.
        helper.setText(R.id.big_shop_right_price, "参考价：".concat(rightBean.getGuidance_price()).concat("绿叶币"));
        ImageView iv = helper.getView(R.id.big_shop_iv);
        bitmapUtils.display(iv, NetworkConfig.SERVER.concat(rightBean.getIcon()));
    }

    /**
     * The highlight is nothing more than the view's enabled state.
     */
    private void ChangeColor(TextView textView, boolean isChange) {
        textView.setEnabled(isChange);
    }


    /**
     * Rebuilds the item's entries in the activity collections from the bean. For example, a weight
     * of 2.5 stores 2.5 under the id in selectedList and leaves one fresh entry in each list. A
     * weight of -1 deletes the id from selectedList and drops the addBigAllDataList entry.
     */
    private void modify(BaseViewHolder viewHolder, RightBean.DataBean.ListBean currentBean) {
        activity.rightCurrentPos = viewHolder.getLayoutPosition();
        AddBigAllDataBean addBigAllDataBean = new AddBigAllDataBean();
        addBigAllDataBean.setId(currentBean.getId());
        addBigAllDataBean.setPrice(currentBean.getGuidance_price());
        addBigAllDataBean.setType(currentBean.getName());
        addBigAllDataBean.setParent_id(currentBean.getParent_id());
        // The weight is left unset at -1; in that case the entry is not added back anyway.
        if (!(currentBean.getWeight() == -1)) {
            addBigAllDataBean.setWeight(currentBean.getWeight());
        }
        for (int i = 0; i < activity.addBigAllDataList.size(); i++) {
            if (activity.addBigAllDataList.get(i).getId() == currentBean.getId()) {
                activity.addBigAllDataList.remove(i);
                break;
            }
        }

        AddBigShopBean addWasteShopBean = new AddBigShopBean();
        // Stored even when it is -1, so a cleared weight still leaves an entry in addBigShopList.
        addWasteShopBean.setWeight(currentBean.getWeight());
        addWasteShopBean.setSecond_id(currentBean.getId());

        // Replace any existing entry for this item
        if (activity.addBigShopList.size() >= 1) {
            for (int i = 0; i < activity.addBigShopList.size(); i++) {
                if (activity.addBigShopList.get(i).getSecond_id() == currentBean.getId()) {
                    activity.addBigShopList.remove(i);
                    break;
                }
            }
        }
        activity.addBigShopList.add(addWasteShopBean);

        if (currentBean.getWeight() == -1) {
            //删除
            activity.selectedList.delete(currentBean.getId());
        } else {
            activity.selectedList.append(currentBean.getId(), currentBean.getWeight());
            activity.addBigAllDataList.add(addBigAllDataBean);
        }
        // Logs the whole selection after each commit.
        LogManager.getLogger().e("selectedList:%s", activity.selectedList);

    }
}
