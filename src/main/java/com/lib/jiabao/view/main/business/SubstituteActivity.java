/*
 * Collects the contact, estate, address, visit time and bulky-item type for a bulky-waste pickup
 * appointment, then sends them as a form map through the presenter. onStart rebuilds the list of
 * selected items from JSON strings in the launching intent and totals their count and price. The
 * estate picker result (request 2) stores the estate id, fills the address and asks the presenter
 * for that estate's dates and time slots, which updateBigShopList stores for the time popup. The
 * type picker result (request 101) leaves category JSON, the elevator flag, the floor price and an
 * image in fields that go straight into the submit map. Every field change re-runs the same
 * six-field check that styles the submit button, either through changeColor or through the
 * AppointmentTextEvent handler.
 */
package com.lib.jiabao.view.main.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lanlatro.httplib.model.AddBigAllDataBean;
import com.lanlatro.httplib.model.AddBigShopBean;
import com.lanlatro.httplib.model.BigShopSaveBean;
import com.lanlatro.httplib.model.ItemModel;
import com.lanlatro.httplib.model.LargeOrderBean;
import com.lanlatro.httplib.model.LargeOrderTimeBean;
import com.lanlatro.httplib.model.TimeBean;
import com.lanlatro.httplib.utils.ArouterUrl;
import com.lanlatro.httplib.utils.ArouterUtil;
import com.lanlatro.httplib.utils.HAccountManager;
import com.lanlatro.httplib.utils.SpEditor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.infrastructure.ui.TitleBar;
import com.infrastructure.utils.StringHelper;
import com.infrastructure.utils.SystemUtils;
import com.jude.beam.bijection.RequiresPresenter;
import com.lib.jiabao.R;
import com.lib.jiabao.engine.MainApplication;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.event.AppointmentTextEvent;
import com.lib.jiabao.listener.AppointmentTextListener;
import com.lib.jiabao.presenter.main.business.SubstitutePresenter;
import com.lib.jiabao.util.GsonUtil;
import com.lib.jiabao.util.LogManager;
import com.lib.jiabao.util.MyMultipleText;
import com.lib.jiabao.util.ToastTools;
import com.lib.jiabao.view.base.BaseActivity;
import com.lib.jiabao.view.common.ActivityManger;
import com.lib.jiabao.view.login.view.LoginActivity;
import com.lib.jiabao.view.main.mine.MyHousingEstateActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds this screen to SubstitutePresenter; getPresenter() is used to fetch the estate's time list
 * and to place the order.
 */
@RequiresPresenter(SubstitutePresenter.class)
public class SubstituteActivity extends BaseActivity<SubstitutePresenter> implements View.OnClickListener {

    private static final String TAG = "SubstituteActivity";

    @BindView(R.id.big_titlebar)
    TitleBar bigTitlebar;
    @BindView(R.id.big_linkman)
    MyMultipleText bigLinkman;
    @BindView(R.id.big_phone)
    MyMultipleText bigPhone;
    @BindView(R.id.big_housing)
    MyMultipleText bigHousing;
    @BindView(R.id.big_address)
    MyMultipleText bigAddress;
    @BindView(R.id.big_time)
    MyMultipleText bigTime;
    @BindView(R.id.big_type)
    MyMultipleText bigType;
    @BindView(R.id.big_remark)
    MyMultipleText bigRemark;

    @BindView(R.id.big_shop_ll)
    LinearLayout bigShopLl;//item布局

    @BindView(R.id.big_updata)
    TextView bigUpData;//提交数据
    @BindView(R.id.big_shop_all_price)
    TextView bigShopAllPrice;//所选大件商品的总价格

    @BindView(R.id.txt_price)
    TextView txt_price;//所选大件类型返回的价格
    /**
     * Divider that onStart shows only when add_data holds at least one item.
     */
    @BindView(R.id.big_shop_line)
    View bigShopLine;

    private EditText bigLinkmanEt;
    private EditText bigPhoneEt;
    private EditText bigAddressEt;
    private TextView bigHousingTv;
    /**
     * Estate id and name from the estate picker; an empty id blocks the time popup, and id is sent
     * as block_id on submit.
     */
    private String id, name;
    /**
     * Request code for the type picker; onActivityResult matches it with the literal 101, so the
     * two values must stay equal.
     */
    private int GETLARGETYPECODE = 101;
    /**
     * Values filled by the type picker result and the time popup; each stays null until its picker
     * returns and is put into the order map unchanged.
     */
    private String category_info, whether_elevator, floor_price, image, subscribe_time;
    //默认上门时间集合
    public List<LargeOrderTimeBean.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Rebuilt from add_big_data on every onStart and cleared first, so returning to the screen
     * never appends duplicate records.
     */
    private ArrayList<AddBigShopBean> recordList = new ArrayList<>();
    private String add_big_data;
    private ArrayList<AddBigAllDataBean> mLargeWasteList;
    /**
     * Recomputed in onStart from add_data: allNumber sums the number fields and allPrice sums
     * number × price.
     */
    private int allNumber = 0;
    private double allPrice = 0;

    /**
     * Binding must come before initData, which reads the bound compound rows; isCookie runs last
     * and may replace this screen with the login flow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_substitute);
        unbinder = ButterKnife.bind(this);
        initData();
        initOnClick();
        isCookie();
    }

    private void initOnClick() {

        // The estate picker gets IS_NEED_BACK = true, and its result comes back under request code
        // 2.
        bigHousing.setOnclick(new MyMultipleText.OnMultipleClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubstituteActivity.this, MyHousingEstateActivity.class);
                intent.putExtra("IS_NEED_BACK", true);
                startActivityForResult(intent, 2);

            }
        });

        bigTime.setOnclick(new MyMultipleText.OnMultipleClickListener() {
            @Override
            public void onClick(View v) {
                // Dates are fetched per estate, so there is nothing to pick until an estate id has
                // arrived.
                if (id == null || id.isEmpty()) {
                    ToastTools.showToast("请先选择所在小区");
                } else {
                    setTimeChoose();
                }
            }
        });


        //大件类型选择
        bigType.setOnclick(new MyMultipleText.OnMultipleClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SubstituteActivity.this, LargeTypeActivity.class), GETLARGETYPECODE);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        try{

            recordList.clear();
            Intent intent = getIntent();
            mLargeWasteList = intent.getParcelableArrayListExtra("largeWasteList");
            add_big_data = intent.getStringExtra("add_big_data");
            String add_data = getIntent().getStringExtra("add_data");
            LogManager.getLogger().e("add_big_data:%s", add_big_data);
            LogManager.getLogger().e("add_data:%s", add_data);

            // add_big_data is a JSON array of objects with integer second_id and weight; the raw
            // string is also kept on the shared BigShopSaveBean singleton.
            if (!TextUtils.isEmpty(add_big_data)) {
                BigShopSaveBean larger = BigShopSaveBean.getInstance();
                larger.json = add_big_data;
                JSONArray objects = JSONObject.parseArray(add_big_data);
                for (int a = 0; a < objects.size(); a++) {
                    JSONObject object = objects.getJSONObject(a);
                    AddBigShopBean record = new AddBigShopBean();
                    record.setSecond_id(object.getInteger("second_id"));
                    record.setWeight(object.getInteger("weight"));
                    recordList.add(record);
                }
            }

            // add_data holds the selected items, each with type, number, price, parent_id and
            // icon; an empty array hides the divider and clears the type text, which makes the
            // submit button look inactive.
            JSONArray jsonArray = JSONArray.parseArray(add_data);
            // Cleared before either branch so rows from an earlier start never remain on screen.
            bigShopLl.removeAllViews();
            if (jsonArray.size() == 0) {
                bigShopLine.setVisibility(View.GONE);
                bigType.setRightText("");
            } else {
                bigShopLine.setVisibility(View.VISIBLE);

                // all_data lists the parent categories; a row is named after the matching parent's
                // name, a dash, and its own type.
                String all_data = getIntent().getStringExtra("all_data");
                System.out.println("========================="+all_data);
                JSONArray allDataArray = JSONArray.parseArray(all_data);
                // Reset here so that a repeated start does not add to totals from the previous
                // pass.
                allNumber = 0;
                allPrice = 0;
                for (int a = 0; a < jsonArray.size(); a++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(a);
                    String type = jsonObject.getString("type");
                    String number = jsonObject.getString("number");
                    String price = jsonObject.getString("price");
                    String parent_id = jsonObject.getString("parent_id");
                    String icon = jsonObject.getString("icon");

                    View childView = View.inflate(this, R.layout.new_big_shop_ll_item, null);
                    ImageView img_icon = childView.findViewById(R.id.img_icon);
                    TextView tv_waste_name = childView.findViewById(R.id.tv_waste_name);
                    TextView tv_waste_price = childView.findViewById(R.id.tv_waste_price);
                    TextView tv_waste_number = childView.findViewById(R.id.tv_waste_number);

                    // Linear scan of all_data for each row; if no parent id matches, the name view
                    // keeps its layout text.
                    for (int b = 0; b < allDataArray.size(); b++) {
                        JSONObject allDataObject = allDataArray.getJSONObject(b);
                        if (parent_id.equals(allDataObject.getString("id"))) {
                            tv_waste_name.setText(allDataObject.getString("name").concat("-").concat(type));
                        }
                    }







                    // icon is a relative path that is appended to NetworkConfig.SERVER to form the
                    // image URL.
                    Glide.with(context).load(NetworkConfig.SERVER + icon).into(img_icon);

                    // Example: number "2" with price "15.5" adds 31.0 to allPrice and 2 to
                    // allNumber; text that does not parse throws and goes to the catch below.
                    allPrice += Integer.valueOf(number) * Double.valueOf(price);
                    tv_waste_number.setText("×".concat(number));
                    allNumber = allNumber + Integer.valueOf(number);
                    tv_waste_price.setText(price);
                    bigShopLl.addView(childView);
                }
                bigShopAllPrice.setText(String.valueOf(allPrice));
                // Shows the item count, for example 共3件 for three items, which also makes the type
                // field non-empty for the button check.
                bigType.setRightText("共" + allNumber+"件");
                changeColor();
            }


        }catch (Exception e){
            Log.e(TAG, "onStart: 计算错误="+e.toString());
            e.printStackTrace();
        }




    }

    /**
     * 更新大件预约日期列表
     *
     * @param largeOrderTimeBean
     */
    public void updateBigShopList(LargeOrderTimeBean largeOrderTimeBean) {
        // Replaces the whole date list with the response's list; setTimeChoose reads it when the
        // time row is tapped.
        dataList.clear();
        LargeOrderTimeBean.DataBean data = largeOrderTimeBean.getData();
        List<LargeOrderTimeBean.DataBean.ListBean> list = data.getList();
        dataList.addAll(list);
    }

    /***
     * 设置默认上门时间
     */
    private void setTimeChoose() {

        // Empty when the estate has no bookable dates or when no time list has been stored yet.
        if (dataList.size() == 0) {
            ToastTools.showToast("该小区还未开通预约");
            return;
        }

        //调用工具类设置透明度
        SystemUtils.backgroundAlpha(this, 0.7);

        // The handlers below reach the popup itself through the static
        // SystemUtils.parentpopupWindow.
        View view = SystemUtils.getParentPopuwindow(this, R.layout.popu_time_choose);
        TextView txtCancel = view.findViewById(R.id.txtCancel);
        TextView txtConfirm = view.findViewById(R.id.txtConfirm);
        TextView txtChooseTitle = view.findViewById(R.id.txtChooseTitle);
        final NumberPickerView pickerDay = view.findViewById(R.id.pickerDay);
        final NumberPickerView pickerHour = view.findViewById(R.id.pickerHour);
        txtChooseTitle.setText(R.string.amend);

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.parentpopupWindow.dismiss();
            }
        });
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each wheel's value is an index into its displayed values; for example, day index
                // 1 and slot index 0 show the second date, a space, and that day's first slot.
                bigTime.setRightText(pickerDay.getDisplayedValues()[pickerDay.getValue()] + " " + pickerHour.getDisplayedValues()[pickerHour.getValue()]);

                TimeBean home_time = new TimeBean();
                home_time.setDate(pickerDay.getDisplayedValues()[pickerDay.getValue()]);
                home_time.setTime(pickerHour.getDisplayedValues()[pickerHour.getValue()]);
                // The date and slot are stored together as one TimeBean JSON string and sent as
                // subscribe_time on submit.
                subscribe_time = GsonUtil.toJson(home_time);

                changeColor();
                SystemUtils.parentpopupWindow.dismiss();
            }
        });
        String[] displayValues = new String[dataList.size()];
        for (int i = 0; i < dataList.size(); i++) {
            displayValues[i] = dataList.get(i).getAppointment();
        }
        // Day labels come from each entry's appointment text, in the same order as dataList.
        pickerDay.refreshByNewDisplayedValues(displayValues);
        // The hour wheel is first filled with the first day's slots.
        pickerHour.refreshByNewDisplayedValues(dataList.get(0).getTime_slot().toArray(new String[dataList.get(0).getTime_slot().size()]));
        // While the day wheel scrolls, the hour wheel is refilled from dataList at the new index,
        // which relies on the day labels and dataList sharing the same order.
        pickerDay.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
            @Override
            public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
                List<String> time_slot = dataList.get(newVal).getTime_slot();
                String[] strings = new String[time_slot.size()];
                for (int i = 0; i < time_slot.size(); i++) {
                    strings[i] = time_slot.get(i);
                }
                pickerHour.refreshByNewDisplayedValues(strings);
            }
        });
        //poppupWindow消失的监听
        SystemUtils.parentpopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复背景透明度
                SystemUtils.backgroundAlpha(SubstituteActivity.this, 1f);
            }
        });
    }

    /**
     * The submit button looks active only when all six values are non-empty: contact, phone and
     * address from their edit texts, and estate, time and type from their right texts. This
     * changes only the background; onClick still runs its own validation.
     */
    private void changeColor() {
        String bigName = bigLinkman.getRightEtText();
        String bigPhoneText = bigPhone.getRightEtText();
        String bigArea = bigAddress.getRightEtText();
        String bigSmallArea = bigHousing.getRightText();
        String bigSearchTime = bigTime.getRightText();
        String bigTypeText = bigType.getRightText();


        if (TextUtils.isEmpty(bigName) || TextUtils.isEmpty(bigPhoneText) || TextUtils.isEmpty(bigArea) || TextUtils.isEmpty(bigSearchTime) || TextUtils.isEmpty(bigTypeText) || TextUtils.isEmpty(bigSmallArea)) {
            bigUpData.setBackgroundResource(R.drawable.unable_check_btn_bg);
        } else {
            bigUpData.setBackgroundResource(R.drawable.updata_dark);
        }
    }

    /**
     * Runs the same six-field check as changeColor on the main thread for each
     * AppointmentTextEvent; the event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(AppointmentTextEvent message) {
        String bigName = bigLinkman.getRightEtText();
        String bigPhoneText = bigPhone.getRightEtText();
        String bigArea = bigAddress.getRightEtText();
        String bigSearchTime = bigTime.getRightText();
        String bigTypeText = bigType.getRightText();
        String bigSmallArea = bigHousing.getRightText();
        if (TextUtils.isEmpty(bigName) || TextUtils.isEmpty(bigPhoneText) || TextUtils.isEmpty(bigArea) || TextUtils.isEmpty(bigSearchTime) || TextUtils.isEmpty(bigTypeText) || TextUtils.isEmpty(bigSmallArea)) {
            bigUpData.setBackgroundResource(R.drawable.unable_check_btn_bg);
        } else {
            bigUpData.setBackgroundResource(R.drawable.updata_dark);
        }
    }


    private void initData() {
        // Keeps the inner edit and text views of the compound rows; the three edit texts get an
        // AppointmentTextListener each.
        bigLinkmanEt = bigLinkman.getRightEt();
        bigPhoneEt = bigPhone.getRightEt();
        bigHousingTv = bigHousing.getRightTv();
        bigAddressEt = bigAddress.getRightEt();
        //监听绑定
        bigLinkmanEt.addTextChangedListener(new AppointmentTextListener());
        bigPhoneEt.addTextChangedListener(new AppointmentTextListener());
        bigAddressEt.addTextChangedListener(new AppointmentTextListener());

        bigTitlebar.setTitle("大件代扔");
        bigTitlebar.setLeftText("");
        bigTitlebar.getLeftText().setVisibility(View.VISIBLE);
        bigTitlebar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Contact and phone are prefilled from the account only when StringHelper.checkString
        // accepts the stored value.
        String nickname = HAccountManager.sharedInstance().getNickname();
        if (StringHelper.checkString(nickname)) {
            bigLinkman.setRightText(nickname);
        }

        String phone = HAccountManager.sharedInstance().getPhone();
        if (StringHelper.checkString(phone)) {
            bigPhone.setRightText(phone);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Handles the estate picker (2) and the type picker (101); any other code, or a result
        // other than RESULT_OK, changes nothing.
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    id = result.getStringExtra("BLOCK_ID");
                    name = result.getStringExtra("BLOCK_NAME");
                    // BigShopSaveBean and the estate text are updated only when the name passes
                    // checkString, while the time-list request below is sent on every OK result.
                    if (StringHelper.checkString(name)) {
                        //保存小区地址
                        BigShopSaveBean larger = BigShopSaveBean.getInstance();
                        larger.id = id;
                        larger.name = name;
                        bigHousing.setRightText(name);
                        changeColor();
                    }
                    String address = result.getStringExtra("BLOCK_INFO");
                    if (StringHelper.checkString(address)) {
                        bigAddress.setRightText(address);
                    }
                    // Fetches the date and slot list for this estate, which setTimeChoose needs
                    // before it can open.
                    getPresenter().getLargeOrderTimeList(id);
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    // Each extra is read through toString, so all four must be present in the
                    // result.
                    category_info = result.getExtras().get("category_info").toString();
                    whether_elevator = result.getExtras().get("whether_elevator").toString();
                    floor_price = result.getExtras().get("floor_price").toString();
                    image = result.getExtras().get("image").toString();
                    //解析json字符串
                    Gson gson = new Gson();
                    List<ItemModel> data_list = gson.fromJson(category_info, new TypeToken<List<ItemModel>>() {
                    }.getType());
                    // Example: items sofa (num 2) and bed (num 1) give sofax2、bedx1, with no
                    // separator after the last item.
                    String typeStr = "";
                    //将大件各项名称拼接起来
                    for (int i = 0; i < data_list.size(); i++) {
                        String spot;
                        if (i == data_list.size() - 1) {
                            spot = "";
                        } else {
                            spot = "、";
                        }
                        typeStr = typeStr + data_list.get(i).getName() + "x" + data_list.get(i).getNum() + spot;
                    }
                    bigType.setRightText(typeStr);
                    // The floor price is shown as ¥, the value, then 元.
                    txt_price.setText("¥" + floor_price + "元");
                    changeColor();
                }
                break;

        }
    }

    //没有cookie时跳转登录界面
    private void isCookie() {
        // An empty stored cookie counts as logged out: the cookie is cleared, all tracked
        // activities are finished, and login starts in a new, cleared task from the application
        // context.
        String cookie = SpEditor.getInstance(this).loadStringInfo("cookie");
        if (TextUtils.isEmpty(cookie)) {
            clearCookie();//清除cookie
            ActivityManger.finishAll();
            Intent intent = new Intent(MainApplication.sharedInstance(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MainApplication.sharedInstance().startActivity(intent);
        }
    }

    /**
     * 大件下单成功
     */
    public void putSubstiuteSuccess(LargeOrderBean largeOrderBean) {
        // Packs the order serial and fixed texts into a bundle under the key bundle, opens the
        // success route with it, then finishes this screen; the url entry carries the pickup
        // detail route.
        Bundle bundle = new Bundle();
        String serial = largeOrderBean.getData().getSerial();
        bundle.putString("serial", serial);
        bundle.putString("title", "预约上门");
        bundle.putString("content", "预约成功");
        bundle.putString("contentDetail",
                "恭喜您，预约上门成功啦"
        );
        bundle.putString("url", ArouterUrl.BIGDOORDETIAL);
        ArouterUtil.navigation(ArouterUrl.BIGSHOPSUCCEED,
                "bundle", bundle);
        SubstituteActivity.this.finish();


    }

    //清楚cookies的方法
    private void clearCookie() {
        SpEditor.getInstance(this).clearCookie();
    }

    /**
     * Tied to the submit button; checks run in order and only the first failure shows a toast, so
     * each tap gives at most one message.
     */
    @OnClick({R.id.big_updata})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.big_updata) {
            if (TextUtils.isEmpty(bigLinkman.getRightEtText())) {
                SystemUtils.ToastUtils("联系人不能为空");
            } else if (TextUtils.isEmpty(bigPhone.getRightEtText())) {
                SystemUtils.ToastUtils("联系电话不能为空");
            } else if (TextUtils.isEmpty(bigHousing.getRightEtText())) {
                SystemUtils.ToastUtils("小区不能为空");
            } else if (TextUtils.isEmpty(bigAddress.getRightEtText())) {
                SystemUtils.ToastUtils("详细地址不能为空");
            } else if (TextUtils.isEmpty(bigTime.getRightText())) {
                SystemUtils.ToastUtils("上门时间不能为空");
            } else if (TextUtils.isEmpty(bigType.getRightEtText())) {
                SystemUtils.ToastUtils("大件类型不能为空");
            } else if (TextUtils.isEmpty(bigPhone.getRightText().trim())) {
                SystemUtils.ToastUtils("联系电话不能为空");
            } else if (bigPhone.getRightEtText().length() < 11) {
                SystemUtils.ToastUtils("请输入正确手机号");
            } else {
                // TreeMap keeps the keys sorted; block_id, subscribe_time and the type-picker
                // values are sent as the fields currently hold them.
                Map<String, String> map = new TreeMap<>();
                map.put("customer_id", HAccountManager.sharedInstance().getId() + "");
                map.put("receipt_name", bigLinkman.getRightEtText());
                map.put("receipt_phone", bigPhone.getRightEtText());
                map.put("block_id", id);
                map.put("address_info", bigAddress.getRightEtText());
                map.put("subscribe_time", subscribe_time);
                map.put("image", image);
                map.put("category_info", category_info);
                map.put("whether_elevator", whether_elevator);
                // remarks is left out of the map entirely when the remark field is empty.
                if (!TextUtils.equals(bigRemark.getRightEtText(), "")) {
                    map.put("remarks", bigRemark.getRightEtText());
                }

                getPresenter().addLargeOrder(map);

            }
        }

    }
}
