/*
 * Sets up a vertical list backed by RecordAdapter with an empty-state view, then posts a
 * parameterless request and hands the returned message list to the adapter.
 */
package com.lib.jiabao.view.main.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanlatro.httplib.model.MessageListBean;
import com.lib.jiabao.R;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.engine.ZHStringCallback;
import com.lib.jiabao.ui.RecyclerViewForEmpty;
import com.lib.jiabao.util.OkGoUtil;
import com.lib.jiabao.view.base.BaseActivity;
import com.lib.jiabao.view.main.home.RecordAdapter;

import java.util.TreeMap;

/** Message centre: the signed-in user's messages from the server. */
public class MessageCenterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i4_activity_list);
        ((TextView) findViewById(R.id.tv_title)).setText("消息中心");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        RecyclerViewForEmpty list = findViewById(R.id.rv_list);
        RecordAdapter adapter = new RecordAdapter();
        // Rows can only be laid out once a layout manager is set; a linear one gives one message
        // per row, top to bottom.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // tv_empty is handed to the list as its empty view; until the response arrives, the
        // adapter has no rows.
        list.setEmptyView(findViewById(R.id.tv_empty));
        OkGoUtil.postRequest(NetworkConfig.SERVER + "/customer/message/list", this, new TreeMap<String, String>(),
                new ZHStringCallback<MessageListBean>(this) {
                    @Override
                    public void onCode0(MessageListBean t) {
                        // setNewData replaces whatever rows the adapter held with the returned
                        // list.
                        adapter.setNewData(t.getData().getList());
                    }
                });
    }
}
