/*
 * Contact name and phone come from the account, the block from HousingActivity's result, and the
 * visit time from a two-step picker over periods loaded at start. Items arrive as extras, also
 * through onNewIntent. Submitting builds the body with BigShopActivity.bulkBody; a null body sends
 * nothing, and success opens the order-success screen and closes this one.
 */
package com.lib.jiabao.view.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.*;
import butterknife.ButterKnife;
import com.alibaba.fastjson.*;
import com.infrastructure.ui.TitleBar;
import com.lanlatro.httplib.model.*;
import com.lanlatro.httplib.net.*;
import com.lanlatro.httplib.utils.*;
import com.lib.jiabao.R;
import com.lib.jiabao.util.*;
import com.lib.jiabao.view.base.BaseActivity;
import com.lib.jiabao.view.main.business.*;
import java.util.*;

/**
 * Sorting pick-up booking form (bound by SortingSubscribeActivity_ViewBinding): the block from
 * HousingActivity, the weighed items from AddWasteShopActivity, which starts this single-task screen again.
 */
public class SortingSubscribeActivity extends BaseActivity {
    /**
     * Request code for the block picker, matched in onActivityResult.
     */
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
    /**
     * Filled asynchronously by getVisitingPeriodList; until it arrives the time picker's first
     * dialog has no days.
     */
    private final List<BigShopBean.DataBean> days = new ArrayList<>();
    /**
     * Choices kept for submitting; each stays null until its picker or the item screen supplies
     * it.
     */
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
        bigTime.setOnclick(v -> TimePick.show(this, days, BigShopBean.DataBean::getDay, BigShopBean.DataBean::getPeriods, (d, p) -> {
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
        // Later getIntent calls, such as the one that builds the item-screen start, then read the
        // newest extras.
        setIntent(intent);
        showItems(intent);
    }

    private void showItems(Intent intent) {
        // An intent without add_data, such as a first start, leaves the shown list as it is.
        if (intent.getStringExtra("add_data") == null) return;
        addBigData = intent.getStringExtra("add_big_data");
        JSONArray items = JSONArray.parseArray(intent.getStringExtra("add_data"));
        // Old rows are removed first, so the new list replaces the shown one instead of adding to
        // it.
        bigShopLl.removeAllViews();
        double total = 0;
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            View row = View.inflate(this, R.layout.item_big_shop, null);
            ((TextView) row.findViewById(R.id.tv_waste_name)).setText(item.getString("type"));
            ((TextView) row.findViewById(R.id.tv_waste_price)).setText(item.getString("price"));
            ((TextView) row.findViewById(R.id.tv_waste_number)).setText("×" + item.getFloatValue("weight") + "公斤");
            // Each row adds weight times unit price, e.g. 2.5 kg at 1.2 adds 3.0; the sum is shown
            // with two decimals.
            total += item.getFloatValue("weight") * item.getDoubleValue("price");
            bigShopLl.addView(row);
        }
        bigShopLine.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        // An empty list hides the divider, clears the type text and shows a total of 0.00.
        bigType.setRightText(items.isEmpty() ? "" : "共" + items.size() + "项");
        bigShopAllPrice.setText(String.format(Locale.US, "%.2f", total));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the earlier block; data is read only when the result is OK.
        if (requestCode == HOUSING && resultCode == RESULT_OK) {
            blockId = data.getStringExtra("id");
            bigHousing.setRightText(data.getStringExtra("name"));
        }
    }

    public void onClick(View view) {
        // The five fields go in this order, with block, day, period and the raw add_big_data
        // string.
        Map<String, String> body = BigShopActivity.bulkBody(new MyMultipleText[]{bigLinkman, bigPhone, bigAddress, bigType, bigRemark}, blockId, day, period, addBigData);
        if (body != null) repository.putBulkSubscribe(body, (OnSuccess<BulkSubscribeBean>) bean -> {
            BigShopSucceedActivity.open(bean.getData().getSerial(), ArouterUrl.LARGEORDERDETAIL);
            finish();
        });
    }
}
