/*
 * Lets the user pick bulky-waste categories and carries the picks to SortingSubscribeActivity. The
 * left list holds top-level categories, loaded from the bulk-list endpoint with parent_id 0. The
 * right list holds the children of the chosen category, with weights already picked filled in.
 * Picks passed in through the "largeWasteList" extra seed selectedList, addBigShopList and
 * addBigAllDataList. Save turns these lists into JSON extras, starts the next screen and finishes.
 * The adapters and the left click listener get this activity, and the selection state is kept in
 * its public fields.
 */
package com.lib.jiabao.view.main.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatro.httplib.model.AddBigAllDataBean;
import com.lanlatro.httplib.model.AddBigLeftBean;
import com.lanlatro.httplib.model.AddBigShopBean;
import com.lanlatro.httplib.model.RightBean;
import com.google.gson.Gson;
import com.infrastructure.ui.TitleBar;
import com.lib.jiabao.R;
import com.lib.jiabao.adapter.MyAddWasteLeftAdapter;
import com.lib.jiabao.adapter.MyAddWasteRightAdapter;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.engine.ZHStringCallback;
import com.lib.jiabao.listener.AddWasteOnClickListener;
import com.lib.jiabao.util.LogManager;
import com.lib.jiabao.view.base.BaseActivity;
import com.lib.jiabao.view.company.SortingSubscribeActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class AddWasteShopActivity extends BaseActivity {
    private static final String TAG = "AddBigShopActivity";
    @BindView(R.id.add_big_tb)
    TitleBar addBigTb;
    @BindView(R.id.add_big_recy_left)
    RecyclerView addBigRecyLeft;
    @BindView(R.id.add_big_recy_right)
    RecyclerView addBigRecyRight;
    public MyAddWasteLeftAdapter myAddBigLeftAdapter;
    private MyAddWasteRightAdapter myAddBigRightAdapter;
    public List<AddBigLeftBean.DataBean.ListBean> addLeftBigList = new ArrayList<>();
    public List<RightBean.DataBean.ListBean> addRightBigList = new ArrayList<>();

    /**
     * Maps a second-level category id to its chosen weight; onCode0 of the right request reads it
     * to fill saved weights back into fresh server items.
     */
    public SparseArrayCompat<Float> selectedList = new SparseArrayCompat<>();
    /**
     * Index into addLeftBigList of the category whose children should show; right replies for any
     * other id are dropped, so it must point at the requested category.
     */
    public int currentPos = 0;
    public ArrayList<AddBigShopBean> addBigShopList = new ArrayList<>();
    public ArrayList<AddBigAllDataBean> addBigAllDataList = new ArrayList<>();
    public int rightCurrentPos = -1;
    @BindView(R.id.et_request_focus)
    EditText mEtRequestFocus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_big_shop);
        unbinder = ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        ArrayList<AddBigAllDataBean> allDataBeanList = getIntent().getParcelableArrayListExtra("largeWasteList");
        if (allDataBeanList != null) {

            for (AddBigAllDataBean dataBean : allDataBeanList) {

                // A repeated id overwrites its weight here but is still appended again to both
                // lists below.
                selectedList.put(dataBean.getId(), dataBean.getWeight());
                /* {"second_id":,"weight":} */
                AddBigShopBean datas = new AddBigShopBean();
                datas.setSecond_id(dataBean.getId());
                datas.setWeight(dataBean.getWeight());
                addBigShopList.add(datas);
                addBigAllDataList.add(dataBean);
            }
        }

        // The reply comes back asynchronously, so the adapters assigned below already exist when
        // onCode0 uses them.
        requestAddBigShopServer(0);
        addBigRecyLeft.setLayoutManager(new LinearLayoutManager(this));
        myAddBigLeftAdapter = new MyAddWasteLeftAdapter(R.layout.recycle_left_item, addLeftBigList, this);
        addBigRecyLeft.setAdapter(myAddBigLeftAdapter);
        myAddBigLeftAdapter.setOnItemClickListener(new AddWasteOnClickListener(this));
        //右
        addBigRecyRight.setLayoutManager(new LinearLayoutManager(this));
        myAddBigRightAdapter = new MyAddWasteRightAdapter(R.layout.waste_right_item, addRightBigList, this);
        addBigRecyRight.setAdapter(myAddBigRightAdapter);

        addBigTb.setTitle("添加大件");
        addBigTb.setRightText("保存");
        TextView rightText = addBigTb.getRightText();
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focus moves to this field so any weight input in the right list loses focus
                // before the lists are serialized.
                mEtRequestFocus.requestFocus();
                //点击保存时
                Intent intent = new Intent(AddWasteShopActivity.this, SortingSubscribeActivity.class);

                /*{ "second_id": 二级分类ID,"weight": xx.xx}*/
                intent.putExtra("add_big_data", new Gson().toJson(addBigShopList));

                // add_data and largeWasteList carry the same picked list, one as JSON and one as
                // Parcelables; all_data sends the current left categories.
                intent.putExtra("add_data", new Gson().toJson(addBigAllDataList));
                intent.putExtra("all_data", new Gson().toJson(addLeftBigList));
                intent.putParcelableArrayListExtra("largeWasteList", addBigAllDataList);
                startActivity(intent);
                addBigAllDataList.clear();
                finish();
            }
        });

        TextView leftText = addBigTb.getLeftText();
        leftText.setVisibility(View.VISIBLE);
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }





    /* 左边的服务器请求 */
    public void requestAddBigShopServer(int parent_id) {
        // The list is emptied at once, but the adapter only sees this when onCode0 calls
        // setNewData.
        addLeftBigList.clear();
        ((PostRequest) OkGo.post(NetworkConfig.SERVER + "/common/category/bulk-list")
                .tag(context)
                .params("parent_id", parent_id))
                .execute(new ZHStringCallback<AddBigLeftBean>(activity) {
                    @Override
                    public void onCode0(AddBigLeftBean t) {
                        addLeftBigList.addAll(t.getData().getList());
                        // Passing the same list object back keeps the adapter and addLeftBigList
                        // in step for later requests.
                        myAddBigLeftAdapter.setNewData(addLeftBigList);
                        //选中第一个加载右边
                        if (addLeftBigList.size() != 0) {
                            // The first category's children load automatically; if the reply is
                            // empty, the right list is left as it was.
                            requestRightAddBigShopServer(addLeftBigList.get(0).getId());
                        }
                    }
                });
    }

    /* 右边的服务器请求 */
    public void requestRightAddBigShopServer(String parent_id) {
        // Logs the current picks at error level on every right request.
        LogManager.getLogger().e("Right,selectedList:%s", selectedList);
        ((PostRequest) OkGo.post(NetworkConfig.SERVER + "/common/category/bulk-list")
                .tag(context)
                .params("parent_id", parent_id))
                .execute(new ZHStringCallback<RightBean>(activity) {
                    @Override
                    public void onCode0(RightBean t) {
                        // Only the reply for the category now selected replaces the list.
                        if (!parent_id.equals(addLeftBigList.get(currentPos).getId())) return;
                        // Example: the user taps category A and then B, and A's reply arrives
                        // late; currentPos now points at B, so A's reply returns before this clear
                        // runs.
                        addRightBigList.clear();
                        List<RightBean.DataBean.ListBean> list = t.getData().getList();
                        for (int i = 0; i < list.size(); i++) {
                            // Nested scan over reply items and saved picks. With selectedList {12:
                            // 3.5}, the item with id 12 gets weight 3.5, and every other item
                            // keeps its weight from the server.
                            for (int j = 0; j < selectedList.size(); j++) {
                                if (selectedList.keyAt(j) == list.get(i).getId()) {
                                    RightBean.DataBean.ListBean bean = list.get(i);
                                    bean.setWeight(selectedList.get(selectedList.keyAt(j)));
                                    LogManager.getLogger().e("id:%s,, weight:%s", bean.getId(), bean.getWeight());
                                }
                            }
                        }
                        // Items are added after their weights are patched, so the adapter receives
                        // them with restored values.
                        addRightBigList.addAll(list);
                        myAddBigRightAdapter.setNewData(addRightBigList);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
