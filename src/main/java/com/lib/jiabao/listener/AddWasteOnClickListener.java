/*
 * Handles a tap on the left list: it records the position, rebinds the left adapter, resets
 * rightCurrentPos to -1, then requests the right-side data for the tapped entry's id through the
 * activity.
 */
package com.lib.jiabao.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.jiabao.view.main.business.AddWasteShopActivity;

public class AddWasteOnClickListener implements BaseQuickAdapter.OnItemClickListener{
    public AddWasteShopActivity activity;

    public AddWasteOnClickListener(AddWasteShopActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.currentPos=position;
       activity.myAddBigLeftAdapter.notifyDataSetChanged();
       activity.rightCurrentPos=-1;
        activity.requestRightAddBigShopServer(activity.addLeftBigList.get(position).getId());
    }
}
