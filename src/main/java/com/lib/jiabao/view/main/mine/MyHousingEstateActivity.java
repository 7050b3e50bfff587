/*
 * Lists the housing estates returned by a block search with an empty key_word. When the caller
 * sets IS_NEED_BACK, each row becomes a choice that returns its id, name and info as RESULT_OK and
 * closes the screen.
 */
package com.lib.jiabao.view.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.recyclerview.widget.*;
import com.lanlatro.httplib.model.HousingBean;
import com.lib.jiabao.R;
import com.lib.jiabao.adapter.MyHousingAdapter;
import com.lib.jiabao.engine.*;
import com.lib.jiabao.view.base.BaseActivity;
import com.lzy.okgo.OkGo;
import java.util.ArrayList;

/** The housing estates; with IS_NEED_BACK a tapped one returns BLOCK_ID, BLOCK_NAME and BLOCK_INFO. */
public class MyHousingEstateActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_housing_estate);
        ((TextView) findViewById(R.id.tv_title)).setText("我的小区");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // The adapter starts empty and is filled only in onCode0, so every tappable row came from
        // the server response.
        MyHousingAdapter adapter = new MyHousingAdapter(R.layout.housing_item, new ArrayList<>());
        RecyclerView list = findViewById(R.id.rv_housing);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // A missing IS_NEED_BACK extra reads as false; then no item listener is set and the screen
        // only shows the list.
        if (getIntent().getBooleanExtra("IS_NEED_BACK", false)) {
            adapter.setOnItemClickListener((a, view, position) -> {
                // The row is read from the adapter's current data, so it is the entry drawn at
                // that position.
                HousingBean.DataBean.CommonListBean block = adapter.getData().get(position);
                setResult(RESULT_OK, new Intent().putExtra("BLOCK_ID", block.getId())
                        .putExtra("BLOCK_NAME", block.getName()).putExtra("BLOCK_INFO", block.getInfo()));
                finish();
            });
        }
        // This request goes through OkGo directly rather than OkGoUtil, with key_word sent empty;
        // ZHStringCallback still handles the response.
        OkGo.<HousingBean>post(NetworkConfig.SERVER + "/common/address/block-search").params("key_word", "")
                .execute(new ZHStringCallback<HousingBean>(this) {
                    @Override
                    public void onCode0(HousingBean t) {
                        adapter.setNewData(t.getData().getCommon_list());
                    }
                });
    }
}
