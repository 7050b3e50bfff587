package com.lib.jiabao.view.main.business;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatro.httplib.model.HousingBean;
import com.lib.jiabao.R;
import com.lib.jiabao.adapter.MyHousingAdapter;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.engine.ZHStringCallback;
import com.lib.jiabao.listener.HousChangeListener;
import com.lib.jiabao.listener.HousOnItemClickListener;
import com.lib.jiabao.listener.HousingOnKeyListener;
import com.lib.jiabao.view.base.BaseActivity;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen for housing blocks. Results come from the block-search endpoint, and typing, key
 * presses and the search icon trigger new queries.
 */
public class HousingActivity extends BaseActivity {
    @BindView(R.id.housing_recy)
    RecyclerView housingRecy;
    @BindView(R.id.housing_et)
    public EditText housingEt;
    @BindView(R.id.housing_cancle)
    TextView housingCancle;
    @BindView(R.id.housing_iv)
    ImageView housingIv;

    /**
     * This same list instance is handed to the adapter and refilled in place on every reply.
     */
    public List<HousingBean.DataBean.CommonListBean> housingList = new ArrayList<>();
    private MyHousingAdapter myHousingAdapter;
    public HousingBean housingBean=new HousingBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing);
        unbinder = ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The first load uses an empty keyword.
        requestHousingServer("");
        housingRecy.setLayoutManager(new LinearLayoutManager(this));
        myHousingAdapter = new MyHousingAdapter(R.layout.housing_item, housingList);
        housingRecy.setAdapter(myHousingAdapter);
        myHousingAdapter.setOnItemClickListener(new HousOnItemClickListener(this));
        housingEt.addTextChangedListener(new HousChangeListener(this));
        housingEt.setOnKeyListener(new HousingOnKeyListener(this));
    }

    /**
     * Old results stay until the reply to the latest query replaces them. Tagging with context ties
     * the request to this screen for cancelling by tag.
     */
    public void requestHousingServer(String key_word) {
        OkGo.<HousingBean>post(NetworkConfig.SERVER + "/common/address/block-search")
                .params("key_word", key_word)
                .tag(context)
                .execute(new ZHStringCallback<HousingBean>(activity) {
                    @Override
                    public void onCode0(HousingBean t) {
                        // A reply to an older query than the field's text is dropped. Otherwise it
                        // replaces the list, and that same list goes back to the adapter.
                        if (!key_word.equals(housingEt.getText().toString().trim())) return;
                        housingList.clear();
                        housingList.addAll(t.getData().getCommon_list());
                        myHousingAdapter.setNewData(housingList);
                    }

                });
    }

    /**
     * Cancel closes the screen. The icon searches with the trimmed text of the field.
     */
    @OnClick({R.id.housing_cancle, R.id.housing_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.housing_cancle:
                finish();
                break;
            case R.id.housing_iv:
                requestHousingServer(housingEt.getText().toString().trim());
                break;
        }
    }
}
