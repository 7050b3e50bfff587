package com.lib.jiabao.view.main.home;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.infrastructure.ui.TitleBar;
import com.jude.beam.bijection.RequiresPresenter;
import com.lanlatro.httplib.model.MessageListBean;
import com.lib.jiabao.R;
import com.lib.jiabao.presenter.main.home.ExchangeRecordPresenter;
import com.lib.jiabao.ui.RecyclerViewForEmpty;
import com.lib.jiabao.view.base.BaseActivity;

/** Green-coin exchange records of one month. For now it shows its layout only. */
@RequiresPresenter(ExchangeRecordPresenter.class)
public class ExchangeRecordActivity extends BaseActivity<ExchangeRecordPresenter> {
    @BindView(R.id.recyclerview)
    RecyclerViewForEmpty mRecyclerview;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_month)
    TextView mTvMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_record);
        unbinder = ButterKnife.bind(this);
    }

    public void updateRecord(MessageListBean response) {
    }
}
