package com.lib.jiabao.view.main.business;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.infrastructure.ui.TitleBar;
import com.lib.jiabao.R;
import com.lib.jiabao.view.base.BaseActivity;

/** Shown after a large-item booking went through. For now it shows its layout only. */
public class BigShopSucceedActivity extends BaseActivity {
    @BindView(R.id.big_shop_tb)
    TitleBar bigShopTb;
    @BindView(R.id.success_return_homepage)
    TextView successReturnHomepage;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.txt_content_detail)
    TextView txtContentDetail;
    @BindView(R.id.success_check_order)
    TextView successCheckOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_shop_succeed);
        unbinder = ButterKnife.bind(this);
    }

    @OnClick({R.id.success_return_homepage, R.id.success_check_order})
    public void onClick(View view) {
    }
}
