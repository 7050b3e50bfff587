package com.lib.jiabao.view.company;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.infrastructure.ui.TitleBar;
import com.lib.jiabao.R;
import com.lib.jiabao.util.MyMultipleText;
import com.lib.jiabao.view.base.BaseActivity;

/** Sorting pick-up booking form; views are bound by SortingSubscribeActivity_ViewBinding. */
public class SortingSubscribeActivity extends BaseActivity {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sorting_subscribe);
        unbinder = ButterKnife.bind(this);
        bigTitlebar.setTitle("分类预约");
        bigTitlebar.getLeftText().setOnClickListener(v -> finish());
    }

    public void onClick(View view) {
    }
}
