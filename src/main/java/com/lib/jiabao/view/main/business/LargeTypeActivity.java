/*
 * Lets the user describe a large-item booking. The items come back from AddSubstituteActivity and
 * the photos from the image picker. The lift choice comes from a radio group that also refreshes
 * the stair fee. The presenter loads the floor-service fee into floorService. confirm() validates
 * the input, then either returns at once when there are no photos or starts one upload per photo,
 * after which backToSub receives the URLs.
 */
package com.lib.jiabao.view.main.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.*;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.beam.bijection.RequiresPresenter;
import com.lanlatro.httplib.model.*;
import com.lib.jiabao.R;
import com.lib.jiabao.presenter.main.business.LargeTypePresenter;
import com.lib.jiabao.util.*;
import com.lib.jiabao.view.base.BaseActivity;
import java.io.File;
import java.util.*;

/**
 * The items (picked in AddSubstituteActivity), lift and photos of a large-item booking. Confirm uploads
 * the photos and returns category_info, whether_elevator, floor_price and image (URLs, comma-joined).
 */
@RequiresPresenter(LargeTypePresenter.class)
public class LargeTypeActivity extends BaseActivity<LargeTypePresenter> {
    /**
     * Request codes for onActivityResult.
     */
    private static final int TYPES = 1, PHOTO = 2;
    /**
     * Local file paths of the picked photos, in pick order. Paths are only added, never removed.
     */
    private final ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * The raw category_info JSON from the picker. Null means nothing is chosen, and confirm
     * refuses to continue.
     */
    private String categoryInfo;
    /**
     * The fee charged when there is no lift. It is 0 until the presenter's reply arrives.
     */
    private double floorService;
    private TextView tvType, tvFloorPrice;
    private RadioButton rbElevator, rbNoElevator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_type);
        ((TextView) findViewById(R.id.tv_title)).setText("大件类型");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        tvType = findViewById(R.id.tv_type);
        tvFloorPrice = findViewById(R.id.tv_floor_price);
        rbElevator = findViewById(R.id.rb_elevator);
        rbNoElevator = findViewById(R.id.rb_no_elevator);
        tvType.setOnClickListener(v -> startActivityForResult(new Intent(this, AddSubstituteActivity.class), TYPES));
        findViewById(R.id.tv_add_img).setOnClickListener(v -> startActivityForResult(ImagePick.intent(), PHOTO));
        ((RadioGroup) findViewById(R.id.rg_elevator)).setOnCheckedChangeListener((g, id) -> showFloorPrice());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        getPresenter().getCateGoryLargeList();
    }

    private String floorPrice() {
        // The fee applies only when there is no lift; with a lift, or with no choice made, it is
        // 0. Locale.US keeps a dot as the decimal separator, so floorService 20 gives "20.00" and
        // 7.5 gives "7.50".
        return String.format(Locale.US, "%.2f", rbNoElevator.isChecked() ? floorService : 0);
    }

    private void showFloorPrice() {
        tvFloorPrice.setText("上楼费：¥" + floorPrice() + "元");
    }

    private void confirm() {
        if (categoryInfo == null) {
            ToastTools.showToast("请选择大件类型");
        } else if (!rbElevator.isChecked() && !rbNoElevator.isChecked()) {
            ToastTools.showToast("请选择有无电梯");
        } else if (mSelectPath.isEmpty()) {
            // With no photos the result is sent at once, and image is an empty string.
            backToSub(new ArrayList<>());
        } else {
            // Nothing is returned here. The result is sent later from backToSub.
            for (String path : mSelectPath) getPresenter().uploadImage(new File(path));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == TYPES) {
            // Gson parses the returned JSON list. The raw string is kept as categoryInfo only when
            // the list is not empty.
            List<ItemModel> items = new Gson().fromJson(data.getStringExtra("category_info"), new TypeToken<List<ItemModel>>() {
            }.getType());
            categoryInfo = items.isEmpty() ? null : data.getStringExtra("category_info");
            StringBuilder text = new StringBuilder();
            // Builds a label such as "Sofa x1、Bed x2": each item's name, "x" and count, joined by
            // "、".
            for (ItemModel item : items) text.append(text.length() > 0 ? "、" : "").append(item.getName()).append("x").append(item.getNum());
            // An empty selection brings back the prompt text.
            tvType.setText(text.length() > 0 ? text : "请选择大件类型");
        } else if (requestCode == PHOTO) {
            // ImagePick.copy returns a local path for the picked image, or null. A null is
            // skipped, but the counter text is still refreshed.
            String path = ImagePick.copy(this, data);
            if (path != null) mSelectPath.add(path);
            ((TextView) findViewById(R.id.tv_add_img)).setText("+ 添加照片（已选" + mSelectPath.size() + "张）");
        }
    }

    /** Number of photos picked, which the uploads are counted against. */
    public int getmSelectPathSize() {
        return mSelectPath.size();
    }

    /** Called with the uploaded photo URLs once every upload is back. */
    public void backToSub(List<String> picUrls) {
        // whether_elevator is "1" only when the lift button is checked, otherwise "0". image joins
        // the URLs with commas.
        setResult(RESULT_OK, new Intent().putExtra("category_info", categoryInfo)
                .putExtra("whether_elevator", rbElevator.isChecked() ? "1" : "0")
                .putExtra("floor_price", floorPrice()).putExtra("image", TextUtils.join(",", picUrls)));
        finish();
    }

    public void updateCategoryLargeList(CategroyLargeBean response) {
        // Refreshes the fee text, because the lift choice may have been made before the fee
        // arrived.
        floorService = response.getData().getFloor_service();
        showFloorPrice();
    }
}
