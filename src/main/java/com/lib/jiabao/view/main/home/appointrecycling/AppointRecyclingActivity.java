/*
 * Books a door-to-door collection. The address and photos come back through onActivityResult; the
 * periods and category checkboxes load from UserRepository when the screen opens. Each checkbox
 * carries its item id as a tag, and checkedCategories reads the ids back from the checked ones.
 * submit validates the form, then uploads each photo and calls send once the number of URLs equals
 * the number of photos. send posts the order and opens its detail screen.
 */
package com.lib.jiabao.view.main.home.appointrecycling;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.lanlatro.httplib.model.*;
import com.lanlatro.httplib.net.*;
import com.lib.jiabao.R;
import com.lib.jiabao.util.*;
import com.lib.jiabao.view.base.BaseActivity;
import com.lib.jiabao.view.main.home.appointrecycling.adapter.DetailImgAdapter;
import com.lib.jiabao.view.main.mine.address.AddressManageActivity;
import com.lib.jiabao.view.main.order.AppointDetailActivity;
import java.io.File;
import java.util.*;

/** Booking of a door-to-door collection; submitting uploads the photos, then opens the new order. */
public class AppointRecyclingActivity extends BaseActivity {
    /**
     * Request codes that let onActivityResult tell the address and photo pickers apart.
     */
    private static final int ADDRESS = 1, PHOTO = 2;
    private final UserRepository repository = new UserRepository();
    private final List<BigShopBean.DataBean> days = new ArrayList<>();
    /**
     * mSelectPath holds local file paths; urls holds uploaded URLs in the order their uploads
     * succeed.
     */
    private final ArrayList<String> mSelectPath = new ArrayList<>(), urls = new ArrayList<>();
    private final DetailImgAdapter imgAdapter = new DetailImgAdapter(R.layout.detail_img_item);
    /**
     * All three stay null until chosen, and submit treats null as "not chosen".
     */
    private String addressId, addressCode, period;
    private TextView tvAddress, tvPeriod;
    private LinearLayout llCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_recycling);
        ((TextView) findViewById(R.id.tv_title)).setText("预约回收");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        tvAddress = findViewById(R.id.tv_address);
        tvPeriod = findViewById(R.id.tv_period);
        llCategory = findViewById(R.id.ll_category);
        RecyclerView images = findViewById(R.id.rv_img);
        images.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        images.setAdapter(imgAdapter);
        // Hands the current address back to the picker, with origin "2", so it can show the
        // present choice.
        tvAddress.setOnClickListener(v -> startActivityForResult(new Intent(this, AddressManageActivity.class)
                .putExtra("origin", "2").putExtra("address_id", addressId).putExtra("address_code", addressCode), ADDRESS));
        tvPeriod.setOnClickListener(v -> TimePick.show(this, days, BigShopBean.DataBean::getDay, BigShopBean.DataBean::getPeriods, (day, p) -> {
                    // The period is sent in the same "day period" form in which it is shown.
                    period = day + " " + p;
                    tvPeriod.setText(period);
                }));
        findViewById(R.id.tv_add_img).setOnClickListener(v -> startActivityForResult(ImagePick.intent(), PHOTO));
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        // Appends the periods once when the screen opens; until they arrive the picker has no days
        // to offer.
        repository.getVisitingPeriodList((OnSuccess<BigShopBean>) bean -> days.addAll(bean.getData()));
        repository.getLeftCategoryList("0", (OnSuccess<AddBigLeftBean>) left -> {
            for (AddBigLeftBean.DataBean.ListBean category : left.getData().getList()) {
                // One request is made per left category, so the checkbox rows appear in the order
                // the replies come back, not necessarily in category order.
                repository.getRightCategoryList(category.getId(), (OnSuccess<RightBean>) right -> {
                    for (RightBean.DataBean.ListBean item : right.getData().getList()) {
                        CheckBox box = new CheckBox(this);
                        box.setText(category.getName() + "-" + item.getName() + "  参考价 " + item.getGuidance_price());
                        // The tag keeps the item id that checkedCategories later reads back.
                        box.setTag(item.getId());
                        llCategory.addView(box);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == ADDRESS) {
            addressId = data.getStringExtra("address_id");
            addressCode = data.getStringExtra("address_code");
            tvAddress.setText(data.getStringExtra("address_area"));
        } else if (requestCode == PHOTO) {
            String path = ImagePick.copy(this, data);
            if (path != null) {
                mSelectPath.add(path);
                // A copy is handed over so the adapter never holds the same list object as
                // mSelectPath.
                imgAdapter.setNewData(new ArrayList<>(mSelectPath));
            }
        }
    }

    private List<String> checkedCategories() {
        List<String> ids = new ArrayList<>();
        // Every child of llCategory is cast to CheckBox, so only checkboxes may be added to it.
        for (int i = 0; i < llCategory.getChildCount(); i++) {
            CheckBox box = (CheckBox) llCategory.getChildAt(i);
            if (box.isChecked()) ids.add(String.valueOf(box.getTag()));
        }
        return ids;
    }

    private void submit() {
        if (addressId == null) {
            ToastTools.showToast("请选择上门地址");
        } else if (period == null) {
            ToastTools.showToast("请选择上门时间");
        } else if (checkedCategories().isEmpty()) {
            ToastTools.showToast("请选择回收品类");
        } else if (mSelectPath.isEmpty()) {
            send();
        } else {
            // The URLs of an earlier attempt are dropped so the count below starts again from
            // zero.
            urls.clear();
            for (String path : mSelectPath) {
                repository.uploadImage(new File(path), (OnSuccess<UserAvatarBean>) bean -> {
                    urls.add(bean.getData().getUrl());
                    // With 3 photos, send runs only when the third successful upload brings urls
                    // to size 3; if any upload fails, the count never reaches 3 and the order is
                    // not sent.
                    if (urls.size() == mSelectPath.size()) send();
                });
            }
        }
    }

    private void send() {
        Map<String, String> body = new HashMap<>();
        body.put("address_id", addressId);
        body.put("visiting_period", period);
        // "0" is sent whenever the elevator button is not checked.
        body.put("is_elevator", ((RadioButton) findViewById(R.id.rb_elevator)).isChecked() ? "1" : "0");
        body.put("category", TextUtils.join(",", checkedCategories()));
        body.put("remarks", ((EditText) findViewById(R.id.et_remarks)).getText().toString().trim());
        body.put("image", TextUtils.join(",", urls));
        repository.addAppointOrder(body, (OnSuccess<BulkSubscribeBean>) bean -> {
            // Opens the new order by its serial and closes the booking form.
            startActivity(new Intent(this, AppointDetailActivity.class).putExtra("serial", bean.getData().getSerial()));
            finish();
        });
    }
}
