/*
 * Collects a bulk-collection booking. The contact and phone come from the logged-in account. The
 * housing block comes from MyHousingEstateActivity and the items from AddBigShopActivity, both
 * returned through onActivityResult. The visit day and period come from a two-list dialog that the
 * presenter's period list fills. Submit turns the rows into a request map with bulkBody and hands
 * it to BigShopPresenter. The chosen block, day, period and item data stay in fields until submit,
 * and putBigUpDateSuccess opens the success page and closes this one.
 */
package com.lib.jiabao.view.main.business;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.*;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.alibaba.fastjson.*;
import com.chad.library.adapter.base.*;
import com.infrastructure.ui.TitleBar;
import com.jude.beam.bijection.RequiresPresenter;
import com.lanlatro.httplib.model.*;
import com.lanlatro.httplib.utils.*;
import com.lib.jiabao.R;
import com.lib.jiabao.adapter.*;
import com.lib.jiabao.presenter.main.business.BigShopPresenter;
import com.lib.jiabao.util.*;
import com.lib.jiabao.view.base.BaseActivity;
import com.lib.jiabao.view.main.mine.MyHousingEstateActivity;
import java.util.*;
import java.util.stream.Collectors;

/**
 * Bulk collection at a housing block: a day and period (MyTimeOneAdapter, MyTimeTwoAdapter) and the
 * items picked in AddBigShopActivity; views are bound by BigShopActivity_ViewBinding.
 */
@RequiresPresenter(BigShopPresenter.class)
public class BigShopActivity extends BaseActivity<BigShopPresenter> {
    /**
     * Request codes for onActivityResult: BLOCK for the housing-block picker, ITEMS for the item
     * picker.
     */
    private static final int BLOCK = 2, ITEMS = 102;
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
    View bigShopLine;
    TextView bigShopAllPrice;
    TextView tvScrapTotalPrice;
    TextView tvSubmit;
    TextView tvNotice;

    /** Period list of the time picker; the day list fills it with the chosen day's periods. */
    public RecyclerView timeTwo;
    /** Bookable days with their periods. */
    public List<BigShopBean.DataBean> dataList = new ArrayList<>();
    private AlertDialog timeDialog;
    /**
     * Each is null until chosen, and bulkBody refuses to submit while blockId or period is still
     * null. addBigData is the raw item data the picker returns, and it is sent as category.
     */
    private String blockId, day, period, addBigData;
    /**
     * Passed back to AddBigShopActivity on the next pick. Null until the first selection returns.
     */
    private ArrayList<AddBigAllDataBean> largeWasteList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_shop);
        unbinder = ButterKnife.bind(this);
        bigTitlebar.setTitle("预约上门");
        bigLinkman.setRightText(HAccountManager.sharedInstance().getNickname());
        bigPhone.setRightText(HAccountManager.sharedInstance().getPhone());
        // Opened for a result under BLOCK. onActivityResult then reads BLOCK_ID, BLOCK_NAME and
        // BLOCK_INFO from the reply.
        bigHousing.setOnclick(v -> startActivityForResult(new Intent(this, MyHousingEstateActivity.class).putExtra("IS_NEED_BACK", true), BLOCK));
        bigTime.setOnclick(v -> showTimes());
        bigType.setOnclick(v -> pickItems());
        bigUpData.setOnClickListener(v -> pickItems());
        // Loads the bookable days, which arrive in updateBigShopList. Until then showTimes only
        // shows a network-error toast.
        getPresenter().getVisitingPeriodList();
    }

    private void pickItems() {
        Intent intent = new Intent(this, AddBigShopActivity.class);
        if (largeWasteList != null) intent.putExtra("largeWasteList", largeWasteList);
        startActivityForResult(intent, ITEMS);
    }

    private void showTimes() {
        // An empty list means no days have loaded, so the dialog is not shown.
        if (dataList.isEmpty()) {
            ToastTools.showToast(R.string.network_error);
            return;
        }
        View view = View.inflate(this, R.layout.popu_big_time, null);
        RecyclerView timeOne = view.findViewById(R.id.rv_day);
        // Stored in a field because the day list's click handler replaces this list's adapter each
        // time a day is tapped.
        timeTwo = view.findViewById(R.id.rv_period);
        timeOne.setLayoutManager(new LinearLayoutManager(this));
        MyTimeOneAdapter days = new MyTimeOneAdapter(R.layout.itemview_select_time_date, dataList, this) {
            @Override
            protected void convert(BaseViewHolder helper, BigShopBean.DataBean item) {
                super.convert(helper, item);
                myTimeTwoAdapter.setOnItemClickListener(periodClick(0));
            }
        };
        days.setOnItemClickListener((adapter, v, position) -> {
            // Empty period strings are dropped before display. For example, periods ["9:00-12:00",
            // "", "14:00-17:00"] show two rows.
            List<String> periods = dataList.get(position).getPeriods().stream().filter(p -> !p.isEmpty()).collect(Collectors.toList());
            MyTimeTwoAdapter two = new MyTimeTwoAdapter(R.layout.itemview_select_time_date, periods, this);
            // The handler captures the tapped day's index, so the stored day matches the list the
            // period came from.
            two.setOnItemClickListener(periodClick(position));
            timeTwo.setAdapter(two);
        });
        timeOne.setAdapter(days);
        timeDialog = new AlertDialog.Builder(this).setTitle(R.string.amend).setView(view).show();
    }

    private BaseQuickAdapter.OnItemClickListener periodClick(int dayIndex) {
        return (adapter, v, position) -> {
            String picked = (String) adapter.getData().get(position);
            // Empty entries are ignored, and the dialog stays open.
            if (picked.isEmpty()) return;
            day = dataList.get(dayIndex).getDay();
            period = picked;
            // Only this text changes on screen; the booking itself reads the day and period
            // fields.
            bigTime.setRightText(day + " " + period);
            timeDialog.dismiss();
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns anything but RESULT_OK keeps the previous choice. The data intent
        // is read only after this check.
        if (resultCode != RESULT_OK) return;
        if (requestCode == BLOCK) {
            blockId = data.getStringExtra("BLOCK_ID");
            bigHousing.setRightText(data.getStringExtra("BLOCK_NAME"));
            bigAddress.setRightText(data.getStringExtra("BLOCK_INFO"));
        } else if (requestCode == ITEMS) {
            showItems(data);
        }
    }

    private void showItems(Intent data) {
        addBigData = data.getStringExtra("add_big_data");
        largeWasteList = data.getParcelableArrayListExtra("largeWasteList");
        JSONArray items = JSONArray.parseArray(data.getStringExtra("add_data"));
        JSONArray categories = JSONArray.parseArray(data.getStringExtra("all_data"));
        // The item list is rebuilt from scratch, so each new result replaces the previous one
        // instead of adding to it.
        bigShopLl.removeAllViews();
        int number = 0;
        double price = 0;
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            View row = View.inflate(this, R.layout.item_big_shop, null);
            // Only the first row shows the column header.
            row.findViewById(R.id.ll_title).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            // Names the item by its category: the category whose id equals the item's parent_id
            // supplies the prefix, then "-" and the item's type. If several match, the last one
            // wins; if none match, the row keeps its layout text.
            for (int j = 0; j < categories.size(); j++) {
                if (categories.getJSONObject(j).getString("id").equals(item.getString("parent_id"))) {
                    ((TextView) row.findViewById(R.id.tv_waste_name)).setText(categories.getJSONObject(j).getString("name") + "-" + item.getString("type"));
                }
            }
            ((TextView) row.findViewById(R.id.tv_waste_price)).setText(item.getString("price"));
            ((TextView) row.findViewById(R.id.tv_waste_number)).setText("×" + item.getIntValue("number"));
            number += item.getIntValue("number");
            // The reference total is the sum of number × price. For example, 2 items at 15.5 and 1
            // item at 30 give number 3 and price 61.0, shown as "61.0".
            price += item.getIntValue("number") * item.getDoubleValue("price");
            bigShopLl.addView(row);
        }
        bigShopLine.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        // An empty selection clears the items row's text. That text is what bulkBody tests before
        // it refuses a submit.
        bigType.setRightText(items.isEmpty() ? "" : "共" + number + "件");
        bigShopAllPrice.setText(String.valueOf(price));
        tvScrapTotalPrice.setText("共" + number + "件，参考总价：" + price);
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        // Row order matters: bulkBody reads index 0 as contact, 1 as phone, 2 as address, 3 as
        // items and 4 as remark.
        Map<String, String> body = bulkBody(new MyMultipleText[]{bigLinkman, bigPhone, bigAddress, bigType, bigRemark}, blockId, day, period, addBigData);
        if (body != null) getPresenter().putBulkSubscribe(body);
    }

    /**
     * The bulk booking's request from the rows contact, phone, address, items and remark, or null
     * after saying what is missing.
     */
    public static Map<String, String> bulkBody(MyMultipleText[] rows, String blockId, String day, String period, String category) {
        // The checks stop at the first failure. The phone test only requires at least 11
        // characters, so a 7-character number is refused but any 11-character text passes. The
        // items row is read with getRightText; the others use getRightEtText.
        String refusal = TextUtils.isEmpty(rows[0].getRightEtText()) ? "联系人不能为空"
                : rows[1].getRightEtText().length() < 11 ? "请输入正确手机号"
                : blockId == null ? "小区不能为空"
                : TextUtils.isEmpty(rows[2].getRightEtText()) ? "详细地址不能为空"
                : period == null ? "上门时间不能为空"
                : TextUtils.isEmpty(rows[3].getRightText()) ? "请选择回收物品" : null;
        if (refusal != null) {
            ToastTools.showToast(refusal);
            return null;
        }
        // customer_id comes from the logged-in account, not from the form. The comment may be
        // empty.
        Map<String, String> body = new TreeMap<>();
        body.put("category", category);
        body.put("customer_id", "" + HAccountManager.sharedInstance().getId());
        body.put("receipt_name", rows[0].getRightEtText());
        body.put("receipt_phone", rows[1].getRightEtText());
        body.put("block_id", blockId);
        body.put("address_info", rows[2].getRightEtText());
        body.put("visiting_day", day);
        body.put("visiting_period", period);
        body.put("comment", rows[4].getRightEtText());
        return body;
    }

    public void updateBigShopList(BigShopBean response) {
        // Replaces rather than appends, so a repeated load leaves no duplicate days.
        dataList.clear();
        dataList.addAll(response.getData());
    }

    public void putBigUpDateSuccess(BulkSubscribeBean response) {
        // The success page's check-order button then opens ArouterUrl.LARGEORDERDETAIL with a
        // bundle that carries the new order's serial.
        BigShopSucceedActivity.open(response.getData().getSerial(), ArouterUrl.LARGEORDERDETAIL);
        finish();
    }
}
