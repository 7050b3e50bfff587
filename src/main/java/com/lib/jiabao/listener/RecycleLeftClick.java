/*
 * On a tap in the left list, it stores the position in the activity, requests the right-side
 * prices for that position, and rebinds the left adapter so its rows see the new position.
 */
package com.lib.jiabao.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.jiabao.view.main.business.RecyclePriceActivity;

public class RecycleLeftClick implements BaseQuickAdapter.OnItemClickListener {
      public RecyclePriceActivity activity;
      public RecycleLeftClick(RecyclePriceActivity activity){
          this.activity=activity;
      }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.setCurrentPos(position);
        activity.requestRightRecycle(position);
        activity.getMyRecycleLeftAdapter().notifyDataSetChanged();
    }

}
