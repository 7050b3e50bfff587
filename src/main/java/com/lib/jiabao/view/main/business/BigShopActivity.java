package com.lib.jiabao.view.main.business;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.infrastructure.ui.TitleBar;
import com.jude.beam.bijection.RequiresPresenter;
import com.lanlatro.httplib.model.AddBigAllDataBean;
import com.lanlatro.httplib.model.BigShopBean;
import com.lanlatro.httplib.model.BulkSubscribeBean;
import com.lanlatro.httplib.utils.ArouterUrl;
import com.lanlatro.httplib.utils.ArouterUtil;
import com.lanlatro.httplib.utils.HAccountManager;
import com.lib.jiabao.R;
import com.lib.jiabao.adapter.MyTimeOneAdapter;
import com.lib.jiabao.adapter.MyTimeTwoAdapter;
import com.lib.jiabao.presenter.main.business.BigShopPresenter;
import com.lib.jiabao.util.MyMultipleText;
import com.lib.jiabao.util.ToastTools;
import com.lib.jiabao.view.base.BaseActivity;
import com.lib.jiabao.view.main.mine.MyHousingEstateActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Booking of a bulk collection at a housing block: contact, block, address, a visiting day and period
 * (days in MyTimeOneAdapter, the day's periods in MyTimeTwoAdapter) and the items picked in
 * AddBigShopActivity; submit goes through putBulkSubscribe, then the success page.
 */
@RequiresPresenter(BigShopPresenter.class)
public class BigShopActivity extends BaseActivity<BigShopPresenter> {
    private static final int BLOCK = 2, ITEMS = 102;
    @BindView(R.id.big_titlebar)
    TitleBar bigTitlebar;
    @BindView(R.id.big_linkman)
    MyMultipleText bigLinkman;
    @BindView(R.id.big_phone)
    MyMultipleText bigPhone;
    @BindView(R.id.big_housing)
    MyMultipleText bigHousing;
    @BindView(R.id.big_address)
    MyMultipleText bigAddress;
    @BindView(R.id.big_time)
    MyMultipleText bigTime;
    @BindView(R.id.big_type)
    MyMultipleText bigType;
    @BindView(R.id.big_remark)
    MyMultipleText bigRemark;
    @BindView(R.id.big_shop_ll)
    LinearLayout bigShopLl;
    @BindView(R.id.big_updata)
    TextView bigUpData;
    @BindView(R.id.big_shop_line)
    View bigShopLine;
    @BindView(R.id.big_shop_all_price)
    TextView bigShopAllPrice;
    @BindView(R.id.tv_scrap_total_price)
    TextView tvScrapTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    /** Period list of the time picker; the day list fills it with the chosen day's periods. */
    public RecyclerView timeTwo;
    /** Bookable days with their periods. */
    public List<BigShopBean.DataBean> dataList = new ArrayList<>();
    private AlertDialog timeDialog;
    private String blockId, day, period, addBigData;
    private ArrayList<AddBigAllDataBean> largeWasteList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_shop);
        unbinder = ButterKnife.bind(this);
        bigTitlebar.setTitle("预约上门");
        bigLinkman.setRightText(HAccountManager.sharedInstance().getNickname());
        bigPhone.setRightText(HAccountManager.sharedInstance().getPhone());
        bigHousing.setOnclick(v -> startActivityForResult(new Intent(this, MyHousingEstateActivity.class).putExtra("IS_NEED_BACK", true), BLOCK));
        bigTime.setOnclick(v -> showTimes());
        bigType.setOnclick(v -> pickItems());
        bigUpData.setOnClickListener(v -> pickItems());
        getPresenter().getVisitingPeriodList();
    }

    private void pickItems() {
        Intent intent = new Intent(this, AddBigShopActivity.class);
        if (largeWasteList != null) intent.putExtra("largeWasteList", largeWasteList);
        startActivityForResult(intent, ITEMS);
    }

    private void showTimes() {
        if (dataList.isEmpty()) {
            ToastTools.showToast(R.string.network_error);
            return;
        }
        View view = View.inflate(this, R.layout.popu_big_time, null);
        RecyclerView timeOne = view.findViewById(R.id.rv_day);
        timeTwo = view.findViewById(R.id.rv_period);
        timeOne.setLayoutManager(new LinearLayoutManager(this));
        MyTimeOneAdapter days = new MyTimeOneAdapter(R.layout.itemview_select_time_date, dataList, this) {
            @Override
            protected void convert(BaseViewHolder helper, BigShopBean.DataBean item) {
                super.convert(helper, item);
                myTimeTwoAdapter.setOnItemClickListener(periodClick(helper.getLayoutPosition()));
            }
        };
        days.setOnItemClickListener((adapter, v, position) -> {
            List<String> periods = dataList.get(position).getPeriods().stream().filter(p -> !p.isEmpty()).collect(Collectors.toList());
            MyTimeTwoAdapter two = new MyTimeTwoAdapter(R.layout.itemview_select_time_date, periods, this);
            two.setOnItemClickListener(periodClick(position));
            timeTwo.setAdapter(two);
        });
        timeOne.setAdapter(days);
        timeDialog = new AlertDialog.Builder(this).setTitle(R.string.amend).setView(view).show();
    }

    private BaseQuickAdapter.OnItemClickListener periodClick(int dayIndex) {
        return (adapter, v, position) -> {
            String picked = (String) adapter.getData().get(position);
            if (picked.isEmpty()) return;
            day = dataList.get(dayIndex).getDay();
            period = picked;
            bigTime.setRightText(day + " " + period);
            timeDialog.dismiss();
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == BLOCK) {
            blockId = data.getStringExtra("BLOCK_ID");
            bigHousing.setRightText(data.getStringExtra("BLOCK_NAME"));
            bigAddress.setRightText(data.getStringExtra("BLOCK_INFO"));
        } else if (requestCode == ITEMS) {
            showItems(data);
        }
    }

    /** Lists the picked items, each as "category-item", its price and count, with the totals. */
    private void showItems(Intent data) {
        addBigData = data.getStringExtra("add_big_data");
        largeWasteList = data.getParcelableArrayListExtra("largeWasteList");
        JSONArray items = JSONArray.parseArray(data.getStringExtra("add_data"));
        JSONArray categories = JSONArray.parseArray(data.getStringExtra("all_data"));
        bigShopLl.removeAllViews();
        int number = 0;
        double price = 0;
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            View row = View.inflate(this, R.layout.item_big_shop, null);
            row.findViewById(R.id.ll_title).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            for (int j = 0; j < categories.size(); j++) {
                if (categories.getJSONObject(j).getString("id").equals(item.getString("parent_id"))) {
                    ((TextView) row.findViewById(R.id.tv_waste_name)).setText(categories.getJSONObject(j).getString("name") + "-" + item.getString("type"));
                }
            }
            ((TextView) row.findViewById(R.id.tv_waste_price)).setText(item.getString("price"));
            ((TextView) row.findViewById(R.id.tv_waste_number)).setText("×" + item.getIntValue("number"));
            number += item.getIntValue("number");
            price += item.getIntValue("number") * item.getDoubleValue("price");
            bigShopLl.addView(row);
        }
        bigShopLine.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        bigType.setRightText(items.isEmpty() ? "" : "共" + number + "件");
        bigShopAllPrice.setText(String.valueOf(price));
        tvScrapTotalPrice.setText("共" + number + "件，参考总价：" + price);
    }

    @OnClick(R.id.tv_submit)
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
            getPresenter().putBulkSubscribe(body);
        }
    }

    public void updateBigShopList(BigShopBean response) {
        dataList.clear();
        dataList.addAll(response.getData());
    }

    public void putBigUpDateSuccess(BulkSubscribeBean response) {
        Bundle bundle = new Bundle();
        bundle.putString("serial", response.getData().getSerial());
        bundle.putString("title", "预约上门");
        bundle.putString("content", "预约成功");
        bundle.putString("contentDetail", "恭喜您，预约上门成功啦");
        bundle.putString("url", ArouterUrl.LARGEORDERDETAIL);
        ArouterUtil.navigation(ArouterUrl.BIGSHOPSUCCEED, "bundle", bundle);
        finish();
    }
}
