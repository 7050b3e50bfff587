/*
 * Confirms a finished booking. open() packs the serial, a fixed title and texts, and the detail
 * route into a Bundle, then navigates here through ArouterUtil under the "bundle" key. onCreate
 * shows the texts. Either button then leaves the page, going back to MainActivity or on to the
 * detail route with the same bundle.
 */
package com.lib.jiabao.view.main.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.infrastructure.ui.TitleBar;
import com.lanlatro.httplib.utils.ArouterUrl;
import com.lanlatro.httplib.utils.ArouterUtil;
import com.lib.jiabao.R;
import com.lib.jiabao.view.base.BaseActivity;
import com.lib.jiabao.view.main.MainActivity;

/** Shown after a booking: the "bundle" extra gives the texts, the serial and the detail route ("url"). */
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
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_shop_succeed);
        unbinder = ButterKnife.bind(this);
        // Requires the bundle extra, and open() always puts it there.
        bundle = getIntent().getBundleExtra("bundle");
        bigShopTb.setTitle(bundle.getString("title"));
        txtContent.setText(bundle.getString("content"));
        txtContentDetail.setText(bundle.getString("contentDetail"));
    }

    @OnClick({R.id.success_return_homepage, R.id.success_check_order})
    public void onClick(View view) {
        if (view.getId() == R.id.success_return_homepage) {
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and removes
            // the screens above it, instead of starting a second copy.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else {
            // The whole bundle is forwarded, so the detail route receives serial under the same
            // key.
            ArouterUtil.navigation(bundle.getString("url"), "bundle", bundle);
        }
        // Runs after either button, so this page does not stay on the back stack.
        finish();
    }

    /** Opens this page for the new order of that serial, whose detail page is the route url. */
    public static void open(String serial, String url) {
        // The title and texts are fixed here, so every caller of open() gets the same wording.
        Bundle bundle = new Bundle();
        bundle.putString("serial", serial);
        bundle.putString("title", "预约上门");
        bundle.putString("content", "预约成功");
        bundle.putString("contentDetail", "恭喜您，预约上门成功啦");
        bundle.putString("url", url);
        ArouterUtil.navigation(ArouterUrl.BIGSHOPSUCCEED, "bundle", bundle);
    }
}
