/*
 * Shows the waste sorting guide as two linked lists filled by one POST to the category tree. The
 * response refills the categories list that the left adapter shares, then shows the first
 * category's children on the right. A tap on the left replaces the right list with the tapped
 * category's children, looked up by position in that same list.
 */
package com.lib.jiabao.view.main.business;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.CateGoryBean;
import com.lib.jiabao.R;
import com.lib.jiabao.adapter.MyRecycleLeftAdapter;
import com.lib.jiabao.adapter.TreasureRightAdapter;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.engine.ZHStringCallback;
import com.lib.jiabao.listener.LeftCategoryListener;
import com.lib.jiabao.util.OkGoUtil;
import com.lib.jiabao.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** Waste sorting guide: kinds of waste on the left, the chosen kind's groups and their items on the right. */
public class TreasureActivity extends BaseActivity {
    /**
     * Shared by reference with the left adapter, so tap positions index it directly.
     */
    private final List<CateGoryBean.DataBean.ListBean> categories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e5_two_lists);
        ((TextView) findViewById(R.id.tv_title)).setText("分类回收宝");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // Starts empty and receives this activity as its third argument; the children of one
        // category at a time are set into it.
        TreasureRightAdapter rightAdapter = new TreasureRightAdapter(R.layout.treasure_right_item, null, this);
        MyRecycleLeftAdapter<CateGoryBean.DataBean.ListBean> leftAdapter = new MyRecycleLeftAdapter<>(R.layout.recycle_left_item,
                categories, new LeftCategoryListener<CateGoryBean.DataBean.ListBean>() {
                    @Override
                    public void onConvert(BaseViewHolder holder, CateGoryBean.DataBean.ListBean item) {
                        holder.setText(R.id.big_shop_left_title, item.getName());
                    }

                    @Override
                    public void onLeftCLick(int position) {
                        // The position comes from the left adapter, whose data is this list, so it
                        // indexes the same category that was tapped.
                        rightAdapter.setNewData(categories.get(position).getChild());
                    }
                });
        RecyclerView left = findViewById(R.id.rv_left);
        left.setLayoutManager(new LinearLayoutManager(this));
        left.setAdapter(leftAdapter);
        RecyclerView right = findViewById(R.id.rv_right);
        right.setLayoutManager(new LinearLayoutManager(this));
        right.setAdapter(rightAdapter);

        OkGoUtil.postRequest(NetworkConfig.SERVER + "/common/category/tree", this, new TreeMap<String, String>(),
                new ZHStringCallback<CateGoryBean>(this) {
                    @Override
                    public void onCode0(CateGoryBean t) {
                        categories.clear();
                        categories.addAll(t.getData().getList());
                        leftAdapter.notifyDataSetChanged();
                        // The guard keeps an empty tree from throwing; in that case the right list
                        // stays empty.
                        if (!categories.isEmpty()) rightAdapter.setNewData(categories.get(0).getChild());
                    }
                });
    }
}
