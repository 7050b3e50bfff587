/*
 * Fetches the village list with a parameterless POST, shows the village names in a plain
 * single-line list and, on a tap, returns the tapped village's id and name to the caller as
 * RESULT_OK before closing.
 */
package com.lib.jiabao.view.main.home.choose_address;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.httplib.model.HousingBean;
import com.lib.jiabao.R;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.engine.ZHStringCallback;
import com.lib.jiabao.util.OkGoUtil;
import com.lib.jiabao.view.base.BaseActivity;

import java.util.List;
import java.util.TreeMap;

/** Residential block picker: lists the server's villages; a tap returns BLOCK_ID and BLOCK_NAME. */
public class SetVillageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_village);
        ((TextView) findViewById(R.id.tv_title)).setText("选择小区");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        ListView list = findViewById(R.id.village_list);
        // The empty TreeMap sends no parameters; until the callback's onCode0 runs, the list has
        // no adapter and shows nothing.
        OkGoUtil.postRequest(NetworkConfig.SERVER + "/customer/homepage/village-list", this, new TreeMap<>(), new ZHStringCallback<HousingBean>(this) {
            @Override
            public void onCode0(HousingBean t) {
                List<HousingBean.DataBean.CommonListBean> villages = t.getData().getCommon_list();
                // ArrayAdapter is fed an array copy of the names; an empty village list gives an
                // empty array and so an empty list.
                String[] names = new String[villages.size()];
                for (int i = 0; i < names.length; i++) names[i] = villages.get(i).getName();
                list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
                list.setOnItemClickListener((parent, view, position, id) -> {
                    // position indexes both names and villages, which line up because names was
                    // filled from villages in the same order.
                    setResult(RESULT_OK, new Intent().putExtra("BLOCK_ID", villages.get(position).getId())
                            .putExtra("BLOCK_NAME", names[position]));
                    finish();
                });
            }
        });
    }
}
