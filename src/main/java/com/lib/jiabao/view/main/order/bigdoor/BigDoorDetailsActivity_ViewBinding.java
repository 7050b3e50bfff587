/*
 * Connects a BigDoorDetailsActivity to the views of its order details screen and later releases
 * them. The constructor fills the activity's view fields from source, throwing if any required
 * view is missing or of the wrong type. It gives five views a debouncing click listener that sends
 * each click to the activity's OnCLickView, which receives the clicked view and must branch on it.
 * Three of those five are also stored in activity fields, while ll_order and ll_payment are looked
 * up only to get a listener. Each clicked view is kept in a field here so that unbind can remove
 * its listener after nulling the activity's fields.
 */
package com.lib.jiabao.view.main.order.bigdoor;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.jiabao.R;

public class BigDoorDetailsActivity_ViewBinding implements Unbinder {
    private BigDoorDetailsActivity target;
    /**
     * Clickable views held for unbind; the last two have no field on the activity, so this object
     * is the only place that holds them.
     */
    private View view7f09071f;
    private View view7f0907b1;
    private View view7f090809;
    private View view7f090318;
    private View view7f0903d3;

    /**
     * Searches the window's decor view, so the layout must be set before this binding is made.
     */
    public BigDoorDetailsActivity_ViewBinding(BigDoorDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BigDoorDetailsActivity_ViewBinding(final BigDoorDetailsActivity target, View source) {
        this.target = target;

        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tvStatusTitle'", TextView.class);
        target.llOrderEvent = Utils.findRequiredViewAsType(source, R.id.ll_order_event, "field 'llOrderEvent'", LinearLayout.class);
        // Looked up as a plain View first so the same reference can be cast into the field, kept
        // for unbind and given a listener; the description names both the field and the method, so
        // a missing view is reported for both.
        View view = Utils.findRequiredView(source, R.id.tv_cancel_appointment, "field 'tvCancelAppointment' and method 'OnCLickView'");
        target.tvCancelAppointment = Utils.castView(view, R.id.tv_cancel_appointment, "field 'tvCancelAppointment'", TextView.class);
        view7f09071f = view;
        // Clicks that come while an earlier one is still pending are dropped, so a fast double tap
        // triggers OnCLickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnCLickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_modify_door_time, "field 'tvModifyDoorTime' and method 'OnCLickView'");
        target.tvModifyDoorTime = Utils.castView(view, R.id.tv_modify_door_time, "field 'tvModifyDoorTime'", TextView.class);
        view7f0907b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnCLickView(p0);
            }
        });
        target.llWaiting = Utils.findRequiredViewAsType(source, R.id.ll_waiting, "field 'llWaiting'", LinearLayout.class);
        target.tvWaitingDoorTime = Utils.findRequiredViewAsType(source, R.id.tv_waiting_door_time, "field 'tvWaitingDoorTime'", TextView.class);
        // The field is llRecovety while the id is ll_recovery; the lookup goes by the id, and the
        // field name appears only in the error text.
        target.llRecovety = Utils.findRequiredViewAsType(source, R.id.ll_recovery, "field 'llRecovety'", LinearLayout.class);
        target.tvRecoveryName = Utils.findRequiredViewAsType(source, R.id.tv_recovery_name, "field 'tvRecoveryName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_recovery_phone, "field 'tvRecoveryPhone' and method 'OnCLickView'");
        target.tvRecoveryPhone = Utils.castView(view, R.id.tv_recovery_phone, "field 'tvRecoveryPhone'", TextView.class);
        view7f090809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnCLickView(p0);
            }
        });
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
        target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
        target.tvVisitAddress = Utils.findRequiredViewAsType(source, R.id.tv_visit_address, "field 'tvVisitAddress'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
        target.floor_ll = Utils.findRequiredViewAsType(source, R.id.floor_ll, "field 'floor_ll'", LinearLayout.class);
        // The radio group and both of its buttons must all be in the layout; each is a separate
        // required lookup that throws on its own.
        target.rgElevator = Utils.findRequiredViewAsType(source, R.id.rg_elevator, "field 'rgElevator'", RadioGroup.class);
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
        target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
        target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tvPayNumber'", TextView.class);
        target.tvWasteNumber = Utils.findRequiredViewAsType(source, R.id.tv_waste_number, "field 'tvWasteNumber'", TextView.class);
        // Only the listener is wanted here: the description names a method but no field, and the
        // view is stored only in this binding.
        view = Utils.findRequiredView(source, R.id.ll_order, "method 'OnCLickView'");
        view7f090318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnCLickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_payment, "method 'OnCLickView'");
        view7f0903d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnCLickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local and then cleared, so any later unbind call hits the check below.
        BigDoorDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderStatus = null;
        target.tvStatusTitle = null;
        target.llOrderEvent = null;
        target.tvCancelAppointment = null;
        target.tvModifyDoorTime = null;
        target.llWaiting = null;
        target.tvWaitingDoorTime = null;
        target.llRecovety = null;
        target.tvRecoveryName = null;
        target.tvRecoveryPhone = null;
        target.tvContactName = null;
        target.tvContactPhone = null;
        target.tvVisitAddress = null;
        target.tvOrderNumber = null;
        target.tvOrderTime = null;
        target.txt_price = null;
        target.floor_ll = null;
        target.rgElevator = null;
        target.rb1 = null;
        target.rb2 = null;
        target.etFloor = null;
        target.recyclerView = null;
        target.llPay = null;
        target.llState = null;
        target.tvPayNumber = null;
        target.tvWasteNumber = null;

        // Each anonymous listener holds the activity, so leaving these listeners in place would
        // keep it reachable through the views after unbind.
        view7f09071f.setOnClickListener(null);
        view7f09071f = null;
        view7f0907b1.setOnClickListener(null);
        view7f0907b1 = null;
        view7f090809.setOnClickListener(null);
        view7f090809 = null;
        view7f090318.setOnClickListener(null);
        view7f090318 = null;
        view7f0903d3.setOnClickListener(null);
        view7f0903d3 = null;
    }
}
