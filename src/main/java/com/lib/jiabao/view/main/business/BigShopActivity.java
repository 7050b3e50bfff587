package com.lib.jiabao.view.main.business;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.infrastructure.ui.TitleBar;
import com.jude.beam.bijection.RequiresPresenter;
import com.lanlatro.httplib.model.BigShopBean;
import com.lanlatro.httplib.model.BulkSubscribeBean;
import com.lib.jiabao.R;
import com.lib.jiabao.presenter.main.business.BigShopPresenter;
import com.lib.jiabao.util.MyMultipleText;
import com.lib.jiabao.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** Booking of a large-item collection. For now it shows its form only. */
@RequiresPresenter(BigShopPresenter.class)
public class BigShopActivity extends BaseActivity<BigShopPresenter> {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_shop);
        unbinder = ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
    }

    public void updateBigShopList(BigShopBean response) {
    }

    public void putBigUpDateSuccess(BulkSubscribeBean response) {
    }
}
