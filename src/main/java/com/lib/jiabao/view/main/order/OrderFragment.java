/*
 * Shows one order list at a time, chosen by the kind index, which picks the request's kind value,
 * the title, the status wording and the detail screen from three parallel arrays. Tapping a title
 * sets kind, clears the rows and reloads; onResume reloads too. Each response is dropped unless
 * kind still matches the one it was requested for. While logged out, the list is emptied and no
 * request is sent.
 */
package com.lib.jiabao.view.main.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.OrderListBean;
import com.lib.jiabao.R;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.engine.ZHStringCallback;
import com.lib.jiabao.util.ExtUtilKt;
import com.lib.jiabao.util.OkGoUtil;
import com.lib.jiabao.view.base.BaseFragment;
import com.lib.jiabao.view.main.order.bigdoor.BigDoorDetailsActivity;

import java.util.Collections;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The user's orders: the indicator picks the kind, the list shows that kind's orders from the
 * server (reloaded on every resume) and a row opens the kind's detail screen with its serial.
 */
public class OrderFragment extends BaseFragment {
    /**
     * KINDS, TITLES and DETAILS are indexed by the same kind value, so they must keep the same
     * length and order; adding a kind means adding to all three.
     */
    private static final String[] KINDS = {"appoint", "self", "large"};
    private static final String[] TITLES = {"预约回收", "自助回收", "大件回收"};
    private static final Class<?>[] DETAILS = {AppointDetailActivity.class, SelfOrderDetailActivity.class, BigDoorDetailsActivity.class};
    MagicIndicator mIndicator;
    /**
     * Index into the three arrays; it starts at 0, the appointment kind, and is read by convert,
     * load and the row tap.
     */
    private int kind;
    private final BaseQuickAdapter<OrderListBean.Item, BaseViewHolder> adapter =
            new BaseQuickAdapter<OrderListBean.Item, BaseViewHolder>(R.layout.item_order) {
                @Override
                protected void convert(BaseViewHolder helper, OrderListBean.Item item) {
                    // convert reads the current kind, so rows are drawn with the status wording of
                    // the kind selected when they are bound.
                    helper.setText(R.id.tv_serial, "订单编号：" + item.serial).setText(R.id.tv_status, statusText(kind, item.status))
                            .setText(R.id.tv_time, item.time).setText(R.id.tv_address, item.address);
                }
            };

    /** Self-service orders wait for payment in status 2 and 8; the others wait for a collector. */
    static String statusText(int kind, String status) {
        switch (status) {
            case "1":
                return "待接单";
            case "2":
                // Status "2" depends on kind: kind 1, self-service, gives 待支付, while kinds 0 and 2
                // give 待上门; statuses not listed show an empty string.
                return kind == 1 ? "待支付" : "待上门";
            case "8":
                return "待支付";
            case "5":
                return "已取消";
            case "6":
                return "已完成";
            default:
                return "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        RecyclerView list = view.findViewById(R.id.order_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            OrderListBean.Item item = adapter.getData().get(position);
            // DETAILS[kind] picks the detail screen for the current kind, which is also the kind
            // of the shown rows, because select clears the rows and load drops responses for other
            // kinds.
            startActivity(new Intent(context, DETAILS[kind]).putExtra("serial", item.serial)
                    .putExtra("modifyStatus", item.modifyStatus));
        });
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title per entry of KINDS, so three.
                return KINDS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setText(TITLES[index]);
                title.setNormalColor(getResources().getColor(R.color.v2_font_7C7E80));
                title.setSelectedColor(getResources().getColor(R.color.v2_main_color));
                // Title taps drive selection directly, since the navigator has no ViewPager to
                // follow.
                title.setOnClickListener(v -> select(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.v2_main_color));
                return indicator;
            }
        });
        mIndicator.setNavigator(navigator);
        return view;
    }

    private void select(int index) {
        kind = index;
        // With no pager attached, the indicator moves only when told, so onPageSelected is called
        // here by hand.
        mIndicator.onPageSelected(index);
        // The previous kind's rows are cleared at once, so they are never shown under the new
        // title or opened with the new kind's detail screen.
        adapter.setNewData(null);
        load();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows orders changed on a detail screen once the user comes
        // back.
        load();
    }

    private void load() {
        // isLogin is checked at each load, so logging out empties the list on the next resume.
        if (!ExtUtilKt.isLogin(context)) {
            adapter.setNewData(null);
            return;
        }
        // asked keeps the kind this request was sent for. If the user switches before the response
        // returns, say asked is 0 and kind is now 1, the appointment orders are dropped instead of
        // replacing the self-service list.
        final int asked = kind;
        // The only parameter is the kind string from KINDS, for example "self" for index 1.
        OkGoUtil.postRequest(NetworkConfig.SERVER + "/customer/order/list", this, Collections.singletonMap("kind", KINDS[asked]),
                new ZHStringCallback<OrderListBean>(context) {
                    @Override
                    public void onCode0(OrderListBean t) {
                        if (asked == kind) adapter.setNewData(t.data);
                    }
                });
    }
}
