package com.lib.jiabao.view.main.order.bigdoor;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lib.jiabao.R;
import com.lib.jiabao.view.base.BaseActivity;

/** Bulky-item door pick-up order details; views are bound by BigDoorDetailsActivity_ViewBinding. */
public class BigDoorDetailsActivity extends BaseActivity {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_door_details);
        unbinder = ButterKnife.bind(this);
    }

    public void OnCLickView(View view) {
    }
}
