/*
 * Lets the user pick bulky items from a two-level category list and hands the picks back to the
 * calling screen. initData seeds the selection from the "largeWasteList" extra, builds both
 * RecyclerViews and asks the presenter for categories. updateBigCategory fills the left list and
 * loads the first category's children. A left click loads another category's children, and
 * updateChildCategory copies saved counts onto them by id. Submit serializes the shared lists into
 * the result intent and finishes with RESULT_OK.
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

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.AddBigAllDataBean;
import com.lanlatro.httplib.model.AddBigLeftBean;
import com.lanlatro.httplib.model.AddBigShopBean;
import com.lanlatro.httplib.model.RightBean;
import com.google.gson.Gson;
import com.infrastructure.ui.TitleBar;
import com.jude.beam.bijection.RequiresPresenter;
import com.lib.jiabao.R;
import com.lib.jiabao.adapter.MyAddBigRightAdapter;
import com.lib.jiabao.adapter.MyRecycleLeftAdapter;
import com.lib.jiabao.listener.LeftCategoryListener;
import com.lib.jiabao.presenter.main.business.AddBigShopPresenter;
import com.lib.jiabao.util.ToastTools;
import com.lib.jiabao.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(AddBigShopPresenter.class)
public class AddBigShopActivity extends BaseActivity<AddBigShopPresenter> {

    private static final String TAG = "AddBigShopActivity";
    @BindView(R.id.add_big_tb)
    TitleBar addBigTb;
    @BindView(R.id.add_big_recy_left)
    RecyclerView addBigRecyLeft;
    @BindView(R.id.add_big_recy_right)
    RecyclerView addBigRecyRight;
    @BindView(R.id.tv_scrap_total_price)
    TextView tvScrapTotalPrice;
    @BindView(R.id.tv_scrap_total_num)
    TextView tvScrapTotalNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    public MyRecycleLeftAdapter myAddBigLeftAdapter;
    private MyAddBigRightAdapter myAddBigRightAdapter;
    /**
     * Filled in place by updateBigCategory; the same list instance is handed to the left adapter.
     */
    public List<AddBigLeftBean.DataBean.ListBean> addLeftBigList = new ArrayList<>();
    public List<RightBean.DataBean.ListBean> addRightBigList = new ArrayList<>();
    /**
     * Maps item id to the chosen count; updateChildCategory reads it to restore counts on freshly
     * loaded children.
     */
    public SparseIntArray selectedList = new SparseIntArray();
    public int currentPos = 0;
    /**
     * Pairs of second_id and weight, returned as JSON under "add_big_data".
     */
    public ArrayList<AddBigShopBean> addBigShopList = new ArrayList<>();
    /**
     * Full records of the picked items; it drives the totals and the "add_data" and
     * "largeWasteList" extras.
     */
    public ArrayList<AddBigAllDataBean> addBigAllDataList = new ArrayList<>();
    /**
     * -1 means no right-side item is marked; each left click resets it.
     */
    public int rightCurrentPos = -1;
    double allPrice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_big_shop);
        unbinder = ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The extra is absent on a first visit, so null just skips the seeding.
        ArrayList<AddBigAllDataBean> largeWasteList = getIntent().getParcelableArrayListExtra("largeWasteList");
        if (largeWasteList != null) {

            for (AddBigAllDataBean addBigAllDataBean : largeWasteList) {
                // put overwrites a repeated id, so the map keeps the last count while both lists
                // still get an entry for each record.
                selectedList.put(addBigAllDataBean.getId(), addBigAllDataBean.getNumber());

                AddBigShopBean addBigShopBean = new AddBigShopBean();
                addBigShopBean.setSecond_id(addBigAllDataBean.getId());
                addBigShopBean.setWeight(addBigAllDataBean.getNumber());

                addBigShopList.add(addBigShopBean);
                addBigAllDataList.add(addBigAllDataBean);

            }
        }
        // Passes "0" to the presenter's bulk-category request; the adapters below are created
        // within this same call.
        getPresenter().getCategoryBulkList("0");
        //大商品左侧列表
        addBigRecyLeft.setLayoutManager(new LinearLayoutManager(this));
        myAddBigLeftAdapter = new MyRecycleLeftAdapter<AddBigLeftBean.DataBean.ListBean>(R.layout.recycle_left_item, addLeftBigList, new LeftCategoryListener<AddBigLeftBean.DataBean.ListBean>() {
            @Override
            public void onConvert(BaseViewHolder holder, AddBigLeftBean.DataBean.ListBean item) {
                holder.setText(R.id.recycle_big_left_item_tv, item.getName());
            }

            @Override
            public void onLeftCLick(int position) {

                // Stores the clicked index and redraws the whole left list, then clears the
                // right-side mark and loads the children of the clicked category by its id.
                currentPos = position;

                myAddBigLeftAdapter.notifyDataSetChanged();
                rightCurrentPos = -1;
                getPresenter().getRightCategoryList(addLeftBigList.get(position).getId());

            }
        });
        addBigRecyLeft.setAdapter(myAddBigLeftAdapter);


        addBigRecyRight.setLayoutManager(new LinearLayoutManager(this));
        // The right adapter gets this activity along with the shared list.
        myAddBigRightAdapter = new MyAddBigRightAdapter(R.layout.big_right_item, addRightBigList, this);
        addBigRecyRight.setAdapter(myAddBigRightAdapter);


        addBigTb.getRightText();
        final TextView leftText = addBigTb.getLeftText();
        leftText.setVisibility(View.VISIBLE);
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED, so the picks are
                // dropped.
                finish();
            }
        });

    }


    /**
     * Sums number times price over the picked records and shows the sum and the number of records.
     * For example, (2, "15.5") and (1, "30") give 31 + 30 = 61.0 and a count of "2". A price that
     * does not parse throws NumberFormatException.
     */
    public void calculateWasteTotalPrice() {

        if (addBigAllDataList.size() != 0) {

            allPrice = 0;


            for (int i = 0; i < addBigAllDataList.size(); i++) {
                int add_big_weight;
                String add_big_price;
                add_big_weight = addBigAllDataList.get(i).getNumber();
                add_big_price = addBigAllDataList.get(i).getPrice();

                allPrice += (add_big_weight * Double.valueOf(add_big_price));
                tvScrapTotalPrice.setText(String.valueOf(allPrice));
                tvScrapTotalNum.setText(addBigAllDataList.size() + "");
            }

            tvSubmit.setEnabled(true);
        } else {

            // With nothing selected, the count and price reset to zero and submit is disabled.
            allPrice = 0;
            tvSubmit.setEnabled(false);
            tvScrapTotalPrice.setText("0");
            tvScrapTotalNum.setText("0");
        }
    }


    /**
     * Replaces the left list with the response. If it is non-empty, it requests the first
     * category's children; otherwise the right list keeps its old contents.
     */
    public void updateBigCategory(AddBigLeftBean resutBean) {

        addLeftBigList.clear();

        addLeftBigList.addAll(resutBean.getData().getList());
        myAddBigLeftAdapter.setNewData(addLeftBigList);
        if (addLeftBigList.size() != 0) {
            getPresenter().getRightCategoryList(addLeftBigList.get(0).getId());
        }

    }


    /**
     * Fills the right list with the response after copying saved counts onto it. Example: if
     * selectedList holds {7→3}, the child with id 7 gets number 3, and children with no entry keep
     * the number the response gave them.
     */
    public void updateChildCategory(RightBean resultBean) {
        addRightBigList.clear();


        List<RightBean.DataBean.ListBean> list = resultBean.getData().getList();

        for (int i = 0; i < list.size(); i++) {

            for (int j = 0; j < selectedList.size(); j++) {
                if (selectedList.keyAt(j) == list.get(i).getId()) {
                    list.get(i).setNumber(selectedList.get(selectedList.keyAt(j)));
                }
            }
        }


        addRightBigList.addAll(list);
        myAddBigRightAdapter.setNewData(addRightBigList);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.tv_submit)
    public void OnClickView(View view) {
        switch (view.getId()) {

            case R.id.tv_submit:

                // Only checks that the categories loaded, so an empty pick still returns empty
                // JSON arrays.
                if (addLeftBigList.isEmpty()) {
                    ToastTools.showToast("没有获取到大件信息");
                } else {
                    Intent intent = new Intent();
                    // Gson turns each list into a JSON string under its own key.
                    intent.putExtra("add_big_data", new Gson().toJson(addBigShopList));
                    intent.putExtra("add_data", new Gson().toJson(addBigAllDataList));
                    intent.putExtra("all_data", new Gson().toJson(addLeftBigList));
                    // pass a copy, the list is cleared before the result is delivered
                    intent.putParcelableArrayListExtra("largeWasteList", new ArrayList<>(addBigAllDataList));

                    // Runs after the lists have been written into the intent.
                    addBigAllDataList.clear();

                    setResult(RESULT_OK, intent);


                    finish();
                }

                break;
        }
    }


}
