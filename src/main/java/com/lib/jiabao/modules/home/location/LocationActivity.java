/*
 * Area list screen. onCreate builds an inline adapter that shows each AreaResponse's name in a
 * one-line row. A tap posts that area on the "selectLocation" LiveDataBus channel and finishes. It
 * then sends an empty form to the area list endpoint. ZHStringCallback parses the reply into
 * BaseResponse<List<AreaResponse>>, and its data replaces the rows; a non-zero code becomes a
 * toast instead.
 */
package com.lib.jiabao.modules.home.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app_le.modulebase.bus.LiveDataBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.AreaResponse;
import com.lanlatro.httplib.model.BaseResponse;
import com.lib.jiabao.R;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.engine.ZHStringCallback;
import com.lib.jiabao.util.OkGoUtil;
import com.lib.jiabao.view.base.BaseActivity;

import java.util.List;
import java.util.TreeMap;

/** Area picker for the home page: the served areas; choosing one posts it on "selectLocation" and closes. */
public class LocationActivity extends BaseActivity {
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, LocationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // i4_activity_list has to hold the tv_title, tv_back and rv_list views looked up below.
        setContentView(R.layout.i4_activity_list);
        ((TextView) findViewById(R.id.tv_title)).setText("选择地区");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // android.R.layout.simple_list_item_1 is a single TextView with id text1, which convert
        // fills.
        BaseQuickAdapter<AreaResponse, BaseViewHolder> adapter =
                new BaseQuickAdapter<AreaResponse, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                    @Override
                    protected void convert(BaseViewHolder helper, AreaResponse item) {
                        helper.setText(android.R.id.text1, item.getName());
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> {
            // postValue hands the value to the main thread. Observers of the channel receive the
            // AreaResponse object itself, and the screen closes right after posting.
            LiveDataBus.get().with("selectLocation").postValue(adapter.getData().get(position));
            finish();
        });
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // An empty TreeMap sends no parameters. The callback gets this activity as its context, so
        // its toasts use it.
        OkGoUtil.postRequest(NetworkConfig.SERVER + "/common/area/list", this, new TreeMap<String, String>(),
                new ZHStringCallback<BaseResponse<List<AreaResponse>>>(this) {
                    @Override
                    public void onCode0(BaseResponse<List<AreaResponse>> t) {
                        // setNewData replaces all rows, and a null data list leaves the adapter
                        // empty.
                        adapter.setNewData(t.getData());
                    }
                });
    }
}
