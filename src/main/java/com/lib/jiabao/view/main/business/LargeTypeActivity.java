package com.lib.jiabao.view.main.business;

import android.os.Bundle;
import android.widget.TextView;

import com.jude.beam.bijection.RequiresPresenter;
import com.lanlatro.httplib.model.CategroyLargeBean;
import com.lib.jiabao.R;
import com.lib.jiabao.presenter.main.business.LargeTypePresenter;
import com.lib.jiabao.view.base.BaseActivity;

import java.util.List;

/**
 * Picks the large items (with photos) of a collection booking and returns them to the booking.
 * For now it shows its title bar only.
 */
@RequiresPresenter(LargeTypePresenter.class)
public class LargeTypeActivity extends BaseActivity<LargeTypePresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e1_plain);
        ((TextView) findViewById(R.id.tv_title)).setText("大件类型");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }

    /** Number of photos picked, which the uploads are counted against. */
    public int getmSelectPathSize() {
        return 0;
    }

    /** Called with the uploaded photo URLs once every upload is back. */
    public void backToSub(List<String> picUrls) {
    }

    public void updateCategoryLargeList(CategroyLargeBean response) {
    }
}
