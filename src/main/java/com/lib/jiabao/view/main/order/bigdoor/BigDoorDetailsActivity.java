/*
 * Loads one bulky-item order by the "serial" intent extra and fills the screen from it. The loaded
 * order is kept in a field that the click handler and the time change both read. Cancelling or
 * moving the visit time calls the repository and then reloads, so the screen is redrawn from the
 * server's new state. Moving the time first fetches a day list for the order's block_id and lets
 * the user pick a day and slot in TimePick.
 */
package com.lib.jiabao.view.main.order.bigdoor;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.*;
import butterknife.ButterKnife;
import com.chad.library.adapter.base.*;
import com.lanlatro.httplib.model.*;
import com.lanlatro.httplib.net.*;
import com.lib.jiabao.R;
import com.lib.jiabao.util.*;
import com.lib.jiabao.view.base.BaseActivity;
import java.util.List;

/**
 * Bulky-item door pick-up order details ("serial" extra), bound by BigDoorDetailsActivity_ViewBinding;
 * an open order can be cancelled or moved to another time.
 */
public class BigDoorDetailsActivity extends BaseActivity {
    /**
     * These fields are set in onCreate by ButterKnife.bind, so nothing may touch them before that
     * call.
     */
    TextView tvOrderStatus;
    TextView tvStatusTitle;
    LinearLayout llOrderEvent;
    TextView tvCancelAppointment;
    TextView tvModifyDoorTime;
    LinearLayout llWaiting;
    TextView tvWaitingDoorTime;
    LinearLayout llRecovety;
    TextView tvRecoveryName;
    TextView tvRecoveryPhone;
    TextView tvContactName;
    TextView tvContactPhone;
    TextView tvVisitAddress;
    TextView tvOrderNumber;
    TextView tvOrderTime;
    TextView txt_price;
    LinearLayout floor_ll;
    RadioGroup rgElevator;
    RadioButton rb1;
    RadioButton rb2;
    EditText etFloor;
    RecyclerView recyclerView;
    LinearLayout llPay;
    LinearLayout llState;
    TextView tvPayNumber;
    TextView tvWasteNumber;

    private final UserRepository repository = new UserRepository();
    /**
     * Each item row shows the name, the price after a yuan sign and the quantity after a times
     * sign, taken straight from its ItemBean.
     */
    private final BaseQuickAdapter<LargeOrderDetailBean.ItemBean, BaseViewHolder> items =
            new BaseQuickAdapter<LargeOrderDetailBean.ItemBean, BaseViewHolder>(R.layout.new_big_shop_ll_item) {
                @Override
                protected void convert(BaseViewHolder helper, LargeOrderDetailBean.ItemBean item) {
                    helper.setText(R.id.tv_waste_name, item.name).setText(R.id.tv_waste_price, "¥" + item.price)
                            .setText(R.id.tv_waste_number, "×" + item.num);
                }
            };
    /**
     * This stays null until the first response arrives, and OnCLickView ignores clicks until then.
     */
    private LargeOrderDetailBean.DataBean order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_door_details);
        unbinder = ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(items);
        // The elevator choice and the floor are shown read-only; show only changes which button is
        // checked.
        rb1.setEnabled(false);
        rb2.setEnabled(false);
        etFloor.setEnabled(false);
        load();
    }

    private void load() {
        repository.getLargeOrderDetail(getIntent().getStringExtra("serial"), (OnSuccess<LargeOrderDetailBean>) bean -> show(bean.getData()));
    }

    private void show(LargeOrderDetailBean.DataBean o) {
        order = o;
        // Only status "1" and "2" show the action row and the waiting time. Status "5" gets the
        // cancelled labels, and any other value, null included, falls through to the finished
        // labels. For example, "3" shows 已完成.
        boolean open = "1".equals(o.status) || "2".equals(o.status);
        tvOrderStatus.setText("1".equals(o.status) ? "待接单" : "2".equals(o.status) ? "待上门" : "5".equals(o.status) ? "已取消" : "已完成");
        tvStatusTitle.setText("1".equals(o.status) ? "等待回收员接单" : "2".equals(o.status) ? "回收员将按时上门" : "5".equals(o.status) ? "订单已取消" : "感谢您的支持");
        llOrderEvent.setVisibility(open ? View.VISIBLE : View.GONE);
        llWaiting.setVisibility(open ? View.VISIBLE : View.GONE);
        tvWaitingDoorTime.setText(o.appointment + " " + o.time_slot);
        // The collector block hides when recycling_name is null or empty, but the name and phone
        // are set either way.
        llRecovety.setVisibility(o.recycling_name == null || o.recycling_name.isEmpty() ? View.GONE : View.VISIBLE);
        tvRecoveryName.setText(o.recycling_name);
        tvRecoveryPhone.setText(o.recycling_phone);
        tvContactName.setText(o.receipt_name);
        tvContactPhone.setText(o.receipt_phone);
        tvVisitAddress.setText(o.address);
        tvOrderNumber.setText(o.serial);
        tvOrderTime.setText(o.created_at);
        // Exactly one button ends up checked: "1" checks rb1, and any other value, null included,
        // checks rb2.
        rb1.setChecked("1".equals(o.whether_elevator));
        rb2.setChecked(!"1".equals(o.whether_elevator));
        txt_price.setText("¥" + o.floor_price + "元");
        items.setNewData(o.list);
        // This counts units rather than rows: items with num 2 and 3 show 共5件. The loop needs
        // o.list to be non-null.
        int count = 0;
        for (LargeOrderDetailBean.ItemBean item : o.list) count += item.num;
        tvWasteNumber.setText("共" + count + "件");
        tvPayNumber.setText("¥" + o.total_price);
    }

    public void OnCLickView(View view) {
        // Clicks that come before the order has loaded are dropped, because every branch reads
        // order.
        if (order == null) return;
        switch (view.getId()) {
            case R.id.tv_cancel_appointment:
                new AlertDialog.Builder(this).setMessage("确定取消预约吗？").setNegativeButton("再想想", null)
                        .setPositiveButton("取消预约", (d, w) -> repository.cancelLargeOrder(order.serial, (OnSuccess<BaseBean>) bean -> {
                            ToastTools.showToast("预约已取消");
                            // The reload redraws from the server's answer; if it then reports
                            // status "5", both action rows hide and the cancelled labels show.
                            load();
                        })).show();
                break;
            case R.id.tv_modify_door_time:
                // Days are requested for the loaded order's block_id, and the reply's list goes to
                // changeTime.
                repository.getLargeOrderTimeList(order.block_id, (OnSuccess<LargeOrderTimeBean>) bean -> changeTime(bean.getData().getList()));
                break;
            case R.id.tv_recovery_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call
                // and needs no call permission.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.recycling_phone)));
                break;
        }
    }

    private void changeTime(List<LargeOrderTimeBean.DataBean.ListBean> days) {
        // With an empty list no picker opens; the toast says appointments are not yet open for
        // this community.
        if (days.isEmpty()) {
            ToastTools.showToast("该小区还未开通预约");
            return;
        }
        // The two method references give TimePick the day and slot of each ListBean, and the
        // lambda receives the pair the user picked.
        TimePick.show(this, days, LargeOrderTimeBean.DataBean.ListBean::getAppointment, LargeOrderTimeBean.DataBean.ListBean::getTime_slot, (day, slot) -> {
                    TimeBean time = new TimeBean();
                    time.setDate(day);
                    time.setTime(slot);
                    // The new time is sent as the JSON of a TimeBean holding date and time, keyed
                    // by the order serial, and the screen reloads on success.
                    repository.changeLargeOrderTime(order.serial, GsonUtil.toJson(time), (OnSuccess<BaseBean>) bean -> {
                        ToastTools.showToast("上门时间已修改");
                        load();
                    });
                });
    }
}
