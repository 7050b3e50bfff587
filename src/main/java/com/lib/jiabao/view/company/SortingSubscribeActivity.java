package com.lib.jiabao.view.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.infrastructure.ui.TitleBar;
import com.lanlatro.httplib.model.BigShopBean;
import com.lanlatro.httplib.model.BulkSubscribeBean;
import com.lanlatro.httplib.net.OnSuccess;
import com.lanlatro.httplib.net.UserRepository;
import com.lanlatro.httplib.utils.ArouterUrl;
import com.lanlatro.httplib.utils.ArouterUtil;
import com.lanlatro.httplib.utils.HAccountManager;
import com.lib.jiabao.R;
import com.lib.jiabao.util.MyMultipleText;
import com.lib.jiabao.util.TimePick;
import com.lib.jiabao.util.ToastTools;
import com.lib.jiabao.view.base.BaseActivity;
import com.lib.jiabao.view.main.business.AddWasteShopActivity;
import com.lib.jiabao.view.main.business.HousingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Sorting pick-up booking form; views are bound by SortingSubscribeActivity_ViewBinding. The block
 * comes from HousingActivity, the items with their weights from AddWasteShopActivity, which hands
 * them back by starting this (single-task) screen again.
 */
public class SortingSubscribeActivity extends BaseActivity {
    private static final int HOUSING = 1;
    TitleBar bigTitlebar;
    MyMultipleText bigLinkman;
    MyMultipleText bigPhone;
    MyMultipleText bigHousing;
    MyMultipleText bigAddress;
    MyMultipleText bigTime;
    MyMultipleText bigType;
    MyMultipleText bigRemark;
    LinearLayout bigShopLl;
    TextView bigUpData;
    LinearLayout bigShopTitleLl;
    View bigShopLine;
    LinearLayout bigShopAllPriceLl;
    TextView bigShopAllPrice;

    private final UserRepository repository = new UserRepository();
    private final List<BigShopBean.DataBean> days = new ArrayList<>();
    private String blockId, day, period, addBigData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sorting_subscribe);
        unbinder = ButterKnife.bind(this);
        bigTitlebar.setTitle("分类预约");
        bigTitlebar.getLeftText().setOnClickListener(v -> finish());
        bigLinkman.setRightText(HAccountManager.sharedInstance().getNickname());
        bigPhone.setRightText(HAccountManager.sharedInstance().getPhone());
        bigHousing.setOnclick(v -> startActivityForResult(new Intent(this, HousingActivity.class), HOUSING));
        bigTime.setOnclick(v -> TimePick.show(this, days.stream().map(BigShopBean.DataBean::getDay).collect(Collectors.toList()),
                days.stream().map(BigShopBean.DataBean::getPeriods).collect(Collectors.toList()), (d, p) -> {
                    day = d;
                    period = p;
                    bigTime.setRightText(d + " " + p);
                }));
        bigType.setOnclick(v -> startActivity(new Intent(this, AddWasteShopActivity.class)
                .putParcelableArrayListExtra("largeWasteList", getIntent().getParcelableArrayListExtra("largeWasteList"))));
        repository.getVisitingPeriodList((OnSuccess<BigShopBean>) bean -> days.addAll(bean.getData()));
        showItems(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showItems(intent);
    }

    /** Lists the items AddWasteShopActivity handed over ("add_data"), with weights and the total. */
    private void showItems(Intent intent) {
        if (intent.getStringExtra("add_data") == null) return;
        addBigData = intent.getStringExtra("add_big_data");
        JSONArray items = JSONArray.parseArray(intent.getStringExtra("add_data"));
        bigShopLl.removeAllViews();
        double total = 0;
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            View row = View.inflate(this, R.layout.item_big_shop, null);
            ((TextView) row.findViewById(R.id.tv_waste_name)).setText(item.getString("type"));
            ((TextView) row.findViewById(R.id.tv_waste_price)).setText(item.getString("price"));
            ((TextView) row.findViewById(R.id.tv_waste_number)).setText("×" + item.getFloatValue("weight") + "公斤");
            total += item.getFloatValue("weight") * item.getDoubleValue("price");
            bigShopLl.addView(row);
        }
        bigShopLine.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        bigType.setRightText(items.isEmpty() ? "" : "共" + items.size() + "项");
        bigShopAllPrice.setText(String.format(Locale.US, "%.2f", total));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == HOUSING && resultCode == RESULT_OK) {
            blockId = data.getStringExtra("id");
            bigHousing.setRightText(data.getStringExtra("name"));
        }
    }

    public void onClick(View view) {
        String phone = bigPhone.getRightEtText();
        if (TextUtils.isEmpty(bigLinkman.getRightEtText())) {
            ToastTools.showToast("联系人不能为空");
        } else if (phone.length() < 11) {
            ToastTools.showToast("请输入正确手机号");
        } else if (blockId == null) {
            ToastTools.showToast("小区不能为空");
        } else if (TextUtils.isEmpty(bigAddress.getRightEtText())) {
            ToastTools.showToast("详细地址不能为空");
        } else if (period == null) {
            ToastTools.showToast("上门时间不能为空");
        } else if (TextUtils.isEmpty(bigType.getRightText())) {
            ToastTools.showToast("请选择回收物品");
        } else {
            Map<String, String> body = new TreeMap<>();
            body.put("category", addBigData);
            body.put("customer_id", "" + HAccountManager.sharedInstance().getId());
            body.put("receipt_name", bigLinkman.getRightEtText());
            body.put("receipt_phone", phone);
            body.put("block_id", blockId);
            body.put("address_info", bigAddress.getRightEtText());
            body.put("visiting_day", day);
            body.put("visiting_period", period);
            body.put("comment", bigRemark.getRightEtText());
            repository.putBulkSubscribe(body, (OnSuccess<BulkSubscribeBean>) bean -> {
                Bundle bundle = new Bundle();
                bundle.putString("serial", bean.getData().getSerial());
                bundle.putString("title", "分类预约");
                bundle.putString("content", "预约成功");
                bundle.putString("contentDetail", "恭喜您，分类预约成功啦");
                bundle.putString("url", ArouterUrl.LARGEORDERDETAIL);
                ArouterUtil.navigation(ArouterUrl.BIGSHOPSUCCEED, "bundle", bundle);
                finish();
            });
        }
    }
}
