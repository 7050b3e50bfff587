/*
 * Shows recycling prices in two linked lists: one POST fills the shared categories list behind the
 * left adapter, and then requestRightRecycle puts the kinds of the category at currentPos into the
 * right adapter. Taps on the left are forwarded to RecycleLeftClick, which is built with this
 * activity; its public setCurrentPos, requestRightRecycle and getMyRecycleLeftAdapter are the
 * hooks it can call back into. Taps on the right flip a selected flag on the kind object itself.
 * myRecycleLeftAdapter must exist before setCurrentPos runs, because setCurrentPos forwards the
 * position to it.
 */
package com.lib.jiabao.view.main.business;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.BaseResponse;
import com.lanlatro.httplib.model.WasteTypeAndPriceResponse;
import com.lib.jiabao.R;
import com.lib.jiabao.adapter.MyRecycleLeftAdapter;
import com.lib.jiabao.adapter.MyRecycleRightAdapter;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.engine.ZHStringCallback;
import com.lib.jiabao.listener.LeftCategoryListener;
import com.lib.jiabao.listener.RecycleLeftClick;
import com.lib.jiabao.util.OkGoUtil;
import com.lib.jiabao.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Recycling price list: categories on the left ("currentPos" extra picks the one shown first), the
 * chosen category's kinds with their prices on the right; tapping a kind marks or unmarks it.
 */
public class RecyclePriceActivity extends BaseActivity {
    /**
     * Index into categories of the category whose kinds fill the right list. It starts from the
     * "currentPos" extra, defaulting to 0, and is only used to fill the right list once the
     * response arrives.
     */
    private int currentPos;
    private MyRecycleLeftAdapter<WasteTypeAndPriceResponse.ListBean> myRecycleLeftAdapter;
    private MyRecycleRightAdapter myRecycleRightAdapter;
    /**
     * The left adapter is given this very list instance, so refilling it in place and calling
     * notifyDataSetChanged refreshes the left list without handing the adapter a new list.
     */
    private final List<WasteTypeAndPriceResponse.ListBean> categories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e5_two_lists);
        ((TextView) findViewById(R.id.tv_title)).setText("回收价格");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        RecycleLeftClick leftClick = new RecycleLeftClick(this);
        myRecycleLeftAdapter = new MyRecycleLeftAdapter<>(R.layout.recycle_left_item, categories,
                new LeftCategoryListener<WasteTypeAndPriceResponse.ListBean>() {
                    @Override
                    public void onConvert(BaseViewHolder holder, WasteTypeAndPriceResponse.ListBean item) {
                        holder.setText(R.id.big_shop_left_title, item.getName());
                    }

                    @Override
                    public void onLeftCLick(int position) {
                        // Passes the adapter and the tapped position to RecycleLeftClick, with
                        // null where a clicked view would go.
                        leftClick.onItemClick(myRecycleLeftAdapter, null, position);
                    }
                });
        // This has to come after the adapter is assigned above; otherwise setCurrentPos would call
        // into a null myRecycleLeftAdapter.
        setCurrentPos(getIntent().getIntExtra("currentPos", 0));
        RecyclerView left = findViewById(R.id.rv_left);
        left.setLayoutManager(new LinearLayoutManager(this));
        left.setAdapter(myRecycleLeftAdapter);

        // Starts with no data; requestRightRecycle supplies each category's kinds later.
        myRecycleRightAdapter = new MyRecycleRightAdapter(R.layout.recycle_right_item, null);
        myRecycleRightAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped kind is the same object held in its category's children, so flipping the
            // flag here marks it there too.
            WasteTypeAndPriceResponse.ListBean.ChildrenBean kind = myRecycleRightAdapter.getData().get(position);
            kind.setSelected(!kind.isSelected());
            // Redraws only the tapped row, which is enough for its marked state to show.
            adapter.notifyItemChanged(position);
        });
        RecyclerView right = findViewById(R.id.rv_right);
        right.setLayoutManager(new LinearLayoutManager(this));
        right.setAdapter(myRecycleRightAdapter);

        // No request parameters are sent; a code-0 reply replaces every category and then shows
        // the chosen one.
        OkGoUtil.postRequest(NetworkConfig.SERVER + "/common/category/price-list", this, new TreeMap<String, String>(),
                new ZHStringCallback<BaseResponse<WasteTypeAndPriceResponse>>(this) {
                    @Override
                    public void onCode0(BaseResponse<WasteTypeAndPriceResponse> t) {
                        categories.clear();
                        categories.addAll(t.getData().getList());
                        myRecycleLeftAdapter.notifyDataSetChanged();
                        // Uses the position that setCurrentPos stored before the request, so the
                        // extra's category is the first one shown on the right.
                        requestRightRecycle(currentPos);
                    }
                });
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        myRecycleLeftAdapter.setCurrentPos(currentPos);
    }

    /** Shows the kinds of the category at position; the categories keep each kind's mark. */
    public void requestRightRecycle(int position) {
        // Out-of-range positions are ignored rather than thrown: with 3 categories, position 2
        // shows the third category's kinds, while position 3 leaves the right list as it was.
        if (position < categories.size()) myRecycleRightAdapter.setNewData(categories.get(position).getChildren());
    }

    public MyRecycleLeftAdapter<?> getMyRecycleLeftAdapter() {
        return myRecycleLeftAdapter;
    }
}
