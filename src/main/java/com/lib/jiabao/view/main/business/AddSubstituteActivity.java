/*
 * Shows one list of bulky items with per-item counts and returns the picks with their totals. The
 * presenter's response goes to updateCategoryLargeList, which restores saved counts and fills the
 * adapter. calculateWasteTotalPrice rebuilds the pick from items whose count is above zero. Submit
 * returns that pick as JSON together with the totals and floor_service.
 */
package com.lib.jiabao.view.main.business;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatro.httplib.model.CategroyLargeBean;
import com.lanlatro.httplib.model.ItemModel;
import com.google.gson.Gson;
import com.infrastructure.ui.TitleBar;
import com.jude.beam.bijection.RequiresPresenter;
import com.lib.jiabao.R;
import com.lib.jiabao.adapter.AddSubstituteAdapter;
import com.lib.jiabao.presenter.main.business.AddSubstitutePresenter;
import com.lib.jiabao.util.ArithUtil;
import com.lib.jiabao.util.ToastTools;
import com.lib.jiabao.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(AddSubstitutePresenter.class)
public class AddSubstituteActivity extends BaseActivity<AddSubstitutePresenter> {

    @BindView(R.id.add_big_tb)
    TitleBar addBigTb;
    @BindView(R.id.recycle_data)
    RecyclerView recycleData;
    @BindView(R.id.tv_scrap_total_price)
    TextView tvScrapTotalPrice;
    @BindView(R.id.tv_scrap_total_num)
    TextView tvScrapTotalNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private AddSubstituteAdapter adapter;

    public int rightCurrentPos = -1;//大件详情商品中 选中的
    public List<ItemModel> addRightBigList = new ArrayList<>();
    /**
     * Rebuilt from scratch on each calculateWasteTotalPrice, holding the same item objects as the
     * shown list.
     */
    public ArrayList<ItemModel> addBigAllDataList = new ArrayList<>();
    /**
     * Maps item id to a saved count, which is applied when the list loads.
     */
    public SparseIntArray selectedList = new SparseIntArray();
    /**
     * Taken from the response and returned unchanged on submit.
     */
    private double floor_service;
    int allNumber;

    double allPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_substitute);

        unbinder = ButterKnife.bind(this);

        recycleData.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddSubstituteAdapter(R.layout.big_right_item, addRightBigList, this);
        recycleData.setAdapter(adapter);

        getPresenter().getCateGoryLargeList();

        final TextView leftText = addBigTb.getLeftText();
        leftText.setVisibility(View.VISIBLE);
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void updateCategoryLargeList(CategroyLargeBean resultBean) {
        floor_service = resultBean.getData().getFloor_service();
        addRightBigList.clear();
        List<ItemModel> list = resultBean.getData().getList();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < selectedList.size(); j++) {
                // The item id is parsed with Integer.valueOf, so a non-numeric id throws
                // NumberFormatException.
                if (selectedList.keyAt(j) == Integer.valueOf(list.get(i).getId())) {
                    list.get(i).setNum(selectedList.get(selectedList.keyAt(j)));
                }
            }
        }
        addRightBigList.addAll(list);
        adapter.setNewData(addRightBigList);
    }

    /**
     * Collects items with a count above zero and sums price times count, rounding to two decimals
     * after each addition. Example: "12.5"×2 and "3"×1 give 25.0, then 28.0, and the count becomes
     * 3 units.
     */
    public void calculateWasteTotalPrice() {
        allPrice = 0;
        allNumber = 0;
        addBigAllDataList.clear();
        for (int i = 0; i < addRightBigList.size(); i++) {
            if (addRightBigList.get(i).getNum() > 0) {
                // Copies the id into category_id as text before the item is serialized.
                addRightBigList.get(i).setCategory_id(addRightBigList.get(i).getId() + "");
                addBigAllDataList.add(addRightBigList.get(i));
                allPrice = ArithUtil.round(allPrice + (Double.parseDouble(addRightBigList.get(i).getPrice()) * addRightBigList.get(i).getNum()), 2);
                allNumber = allNumber + addRightBigList.get(i).getNum();
            }
        }
        tvScrapTotalPrice.setText(allPrice + "");
        tvScrapTotalNum.setText(allNumber + "");
        if (allNumber > 0) {
            tvSubmit.setEnabled(true);
        }
    }

    @OnClick(R.id.tv_submit)
    public void OnClickView(View view) {
        switch (view.getId()) {

            case R.id.tv_submit:
                // Tests the loaded list, not the pick, so an empty pick returns "[]".
                if (addRightBigList.isEmpty()) {
                    ToastTools.showToast("没有获取到大件信息");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("category_info", new Gson().toJson(addBigAllDataList));
                    // The totals are the values from the last calculateWasteTotalPrice.
                    intent.putExtra("allPrice", allPrice);
                    intent.putExtra("allNumber", allNumber);
                    intent.putExtra("floor_service", floor_service);

                    addBigAllDataList.clear();
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

}
