/*
 * Handles a tap on the left category list: it stores the position, rebinds the left list, resets
 * the right selection to -1, and asks the presenter for the right categories of the tapped entry's
 * id.
 */
package com.lib.jiabao.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.jiabao.view.main.business.AddBigShopActivity;

public class AddBigOnClickListener  implements BaseQuickAdapter.OnItemClickListener{

    public AddBigShopActivity activity;

    public AddBigOnClickListener(AddBigShopActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.currentPos=position;
        activity.myAddBigLeftAdapter.notifyDataSetChanged();
        activity.rightCurrentPos=-1;
        activity.getPresenter().getRightCategoryList(activity.addLeftBigList.get(position).getId());
    }
}
