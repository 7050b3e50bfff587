/*
 * Collects a large-item pickup order. Housing, type and photo choices come back through
 * onActivityResult under the BLOCK, TYPES and PHOTO codes. Choosing a housing estate asks the
 * presenter for its appointment days, which arrive through updateBigShopList and feed the time
 * picker. check validates the fields in a fixed order, then either calls submit at once or first
 * uploads each photo through the presenter, whose picUrls submit later joins. putSubstiuteSuccess
 * opens the success screen with the new serial and finishes the host activity.
 */
package com.lib.jiabao.view.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.*;
import android.widget.*;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.beam.bijection.RequiresPresenter;
import com.lanlatro.httplib.model.*;
import com.lanlatro.httplib.utils.*;
import com.lib.jiabao.R;
import com.lib.jiabao.presenter.main.home.SubstitutePresenter;
import com.lib.jiabao.util.*;
import com.lib.jiabao.view.base.BaseFragment;
import com.lib.jiabao.view.main.business.*;
import com.lib.jiabao.view.main.mine.MyHousingEstateActivity;
import java.io.File;
import java.util.*;
import java.util.stream.Collectors;

/** Large-item order page; submit uploads the photos, then places the order. */
@RequiresPresenter(SubstitutePresenter.class)
public class SubstituteFragment extends BaseFragment<SubstitutePresenter> {
    /**
     * Request codes that let onActivityResult tell the three pickers apart.
     */
    private static final int BLOCK = 2, TYPES = 3, PHOTO = 4;
    /**
     * Bookable days for the chosen estate; an empty list means the estate has no appointments
     * open.
     */
    private final List<LargeOrderTimeBean.DataBean.ListBean> days = new ArrayList<>();
    private final ArrayList<String> mSelectPath = new ArrayList<>();
    private MyMultipleText linkman, phone, housing, address, time, type, remark;
    private RadioButton rbElevator, rbNoElevator;
    /**
     * Each stays null until chosen, and check relies on null to mean "not chosen".
     */
    private String blockId, subscribeTime, categoryInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_substitute, container, false);
        view.findViewById(R.id.big_titlebar).setVisibility(View.GONE);
        view.findViewById(R.id.ll_lift_photos).setVisibility(View.VISIBLE);
        view.findViewById(R.id.big_updata).setBackgroundResource(R.drawable.updata_dark);
        linkman = view.findViewById(R.id.big_linkman);
        phone = view.findViewById(R.id.big_phone);
        housing = view.findViewById(R.id.big_housing);
        address = view.findViewById(R.id.big_address);
        time = view.findViewById(R.id.big_time);
        type = view.findViewById(R.id.big_type);
        remark = view.findViewById(R.id.big_remark);
        rbElevator = view.findViewById(R.id.rb_elevator);
        rbNoElevator = view.findViewById(R.id.rb_no_elevator);
        linkman.setRightText(HAccountManager.sharedInstance().getNickname());
        phone.setRightText(HAccountManager.sharedInstance().getPhone());
        // IS_NEED_BACK asks the estate screen to return its choice here as a result.
        housing.setOnclick(v -> startActivityForResult(new Intent(context, MyHousingEstateActivity.class).putExtra("IS_NEED_BACK", true), BLOCK));
        time.setOnclick(v -> chooseTime());
        type.setOnclick(v -> startActivityForResult(new Intent(context, AddSubstituteActivity.class), TYPES));
        view.findViewById(R.id.tv_add_img).setOnClickListener(v -> startActivityForResult(ImagePick.intent(), PHOTO));
        view.findViewById(R.id.big_updata).setOnClickListener(v -> check());
        return view;
    }

    private void chooseTime() {
        // An estate must be chosen first, because the days are loaded per estate.
        if (blockId == null) {
            ToastTools.showToast("请先选择所在小区");
        } else if (days.isEmpty()) {
            ToastTools.showToast("该小区还未开通预约");
        } else {
            // The two method references tell the shared picker how to read a day's label and its
            // time slots. The chosen pair is stored as JSON for the request and shown as "day
            // slot" text.
            TimePick.show(context, days, LargeOrderTimeBean.DataBean.ListBean::getAppointment, LargeOrderTimeBean.DataBean.ListBean::getTime_slot, (day, slot) -> {
                        TimeBean chosen = new TimeBean();
                        chosen.setDate(day);
                        chosen.setTime(slot);
                        subscribeTime = GsonUtil.toJson(chosen);
                        time.setRightText(day + " " + slot);
                    });
        }
    }

    private void check() {
        if (TextUtils.isEmpty(linkman.getRightEtText())) {
            ToastTools.showToast("联系人不能为空");
        } else if (phone.getRightEtText().length() < 11) {
            ToastTools.showToast("请输入正确手机号");
        } else if (blockId == null) {
            ToastTools.showToast("小区不能为空");
        } else if (TextUtils.isEmpty(address.getRightEtText())) {
            ToastTools.showToast("详细地址不能为空");
        } else if (subscribeTime == null) {
            ToastTools.showToast("上门时间不能为空");
        } else if (categoryInfo == null) {
            ToastTools.showToast("大件类型不能为空");
        } else if (!rbElevator.isChecked() && !rbNoElevator.isChecked()) {
            ToastTools.showToast("请选择有无电梯");
        } else if (mSelectPath.isEmpty()) {
            // With no photos the order is placed directly, and its image field is an empty string.
            submit();
        } else {
            // picUrls is cleared first so a repeated submit does not carry URLs from an earlier
            // attempt.
            getPresenter().picUrls.clear();
            for (String path : mSelectPath) getPresenter().uploadImage(new File(path));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every field as it was.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == BLOCK) {
            blockId = data.getStringExtra("BLOCK_ID");
            housing.setRightText(data.getStringExtra("BLOCK_NAME"));
            address.setRightText(data.getStringExtra("BLOCK_INFO"));
            // The time slots belong to the old estate, so the chosen time is cleared and the new
            // estate's days are requested.
            subscribeTime = null;
            time.setRightText("");
            getPresenter().getLargeOrderTimeList(blockId);
        } else if (requestCode == TYPES) {
            List<ItemModel> items = new Gson().fromJson(data.getStringExtra("category_info"), new TypeToken<List<ItemModel>>() {
            }.getType());
            // An empty list is stored as null so check still reports that a type is missing.
            categoryInfo = items.isEmpty() ? null : data.getStringExtra("category_info");
            // Two items named A with num 2 and B with num 1 are shown as "Ax2、Bx1".
            type.setRightText(items.stream().map(i -> i.getName() + "x" + i.getNum()).collect(Collectors.joining("、")));
            ((TextView) getView().findViewById(R.id.big_shop_all_price)).setText(String.valueOf(data.getDoubleExtra("allPrice", 0)));
            ((TextView) getView().findViewById(R.id.txt_price)).setText("无电梯时 ¥" + data.getDoubleExtra("floor_service", 0) + "元");
        } else if (requestCode == PHOTO) {
            // copy may return null, in which case nothing is added; the count label is still
            // refreshed.
            String path = ImagePick.copy(context, data);
            if (path != null) mSelectPath.add(path);
            ((TextView) getView().findViewById(R.id.tv_add_img)).setText("+ 添加照片（已选" + mSelectPath.size() + "张）");
        }
    }

    /** Number of photos picked, which the uploads are counted against. */
    public int getmSelectPathSize() {
        // Compared against the number of uploaded URLs to know when every photo is in.
        return mSelectPath.size();
    }

    /** Places the order once every photo is uploaded. */
    public void submit() {
        // A TreeMap sends the fields sorted by key.
        Map<String, String> map = new TreeMap<>();
        map.put("customer_id", HAccountManager.sharedInstance().getId() + "");
        map.put("receipt_name", linkman.getRightEtText());
        map.put("receipt_phone", phone.getRightEtText());
        map.put("block_id", blockId);
        map.put("address_info", address.getRightEtText());
        map.put("subscribe_time", subscribeTime);
        // Uploaded photo URLs are joined with commas, giving "" when there were no photos.
        map.put("image", TextUtils.join(",", getPresenter().picUrls));
        map.put("category_info", categoryInfo);
        map.put("whether_elevator", rbElevator.isChecked() ? "1" : "0");
        // remarks is only sent when the user typed something.
        if (!remark.getRightEtText().isEmpty()) map.put("remarks", remark.getRightEtText());
        getPresenter().addLargeOrder(map);
    }

    public void updateBigShopList(LargeOrderTimeBean response) {
        // Replaces the previous estate's days with the new estate's.
        days.clear();
        days.addAll(response.getData().getList());
    }

    public void putSubstiuteSuccess(LargeOrderBean response) {
        // Opens the success screen with the new order's serial and the detail route, then closes
        // the host activity.
        BigShopSucceedActivity.open(response.getData().getSerial(), ArouterUrl.BIGDOORDETIAL);
        activity.finish();
    }
}
