package com.lib.jiabao.view.main.business;

import android.os.Bundle;
import android.widget.TextView;

import com.lib.jiabao.R;
import com.lib.jiabao.adapter.MyRecycleLeftAdapter;
import com.lib.jiabao.view.base.BaseActivity;

/**
 * Recycling price list: categories on the left, their prices on the right ("currentPos" extra
 * picks the first category). For now it shows its title bar only.
 */
public class RecyclePriceActivity extends BaseActivity {
    private int currentPos;
    private MyRecycleLeftAdapter<?> myRecycleLeftAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e1_plain);
        ((TextView) findViewById(R.id.tv_title)).setText("回收价格");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    /** Loads the price list of the category at position. */
    public void requestRightRecycle(int position) {
    }

    public MyRecycleLeftAdapter<?> getMyRecycleLeftAdapter() {
        return myRecycleLeftAdapter;
    }
}
