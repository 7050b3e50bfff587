/*
 * Picking a housing row ends HousingActivity and returns the chosen entry as the activity's
 * result.
 */
package com.lib.jiabao.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.jiabao.view.company.SortingSubscribeActivity;
import com.lib.jiabao.view.main.business.HousingActivity;

public class HousOnItemClickListener implements  BaseQuickAdapter.OnItemClickListener{

    public HousingActivity activity;

    public HousOnItemClickListener(HousingActivity activity){
        this.activity=activity;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The result carries the tapped entry's id and name under the extras "id" and "name"; it
        // is set with RESULT_OK before finish, so the caller receives both values.
        Intent intent = new Intent(activity, SortingSubscribeActivity.class);
        intent.putExtra("id", activity.housingList.get(position).getId());
        intent.putExtra("name", activity.housingList.get(position).getName());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
