/*
 * Builds a bulk-item pickup booking. The user picks an address and a list of items in two child
 * activities, and a visiting day and period in a popup; the fragment then sends them through its
 * presenter in one request. onCreateView asks the presenter for visiting periods, which arrive
 * through updateBigShopList into dataList and feed the time popup. Results of the two child
 * activities reach onActivityResult, keyed by REQUESTCODE and REQUESTCODE2, and fill address_data,
 * add_big_data and the item rows with their totals. changeState keeps submit disabled until an
 * address and a time are set, and putBigUpDateSuccess clears the shared BigShopSaveBean before
 * opening the success page.
 */
package com.lib.jiabao.view.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanlatro.httplib.model.AddBigAllDataBean;
import com.lanlatro.httplib.model.AddBigShopBean;
import com.lanlatro.httplib.model.BigShopBean;
import com.lanlatro.httplib.model.BigShopSaveBean;
import com.lanlatro.httplib.model.BulkSubscribeBean;
import com.lanlatro.httplib.model.MyRecyleAddressBean;
import com.lanlatro.httplib.utils.ArouterUrl;
import com.lanlatro.httplib.utils.ArouterUtil;
import com.lanlatro.httplib.utils.HAccountManager;
import com.infrastructure.utils.SystemUtils;
import com.jude.beam.bijection.RequiresPresenter;
import com.lib.jiabao.R;
import com.lib.jiabao.presenter.main.home.BigShopPresenter;
import com.lib.jiabao.util.LogManager;
import com.lib.jiabao.util.ToastTools;
import com.lib.jiabao.view.base.BaseFragment;
import com.lib.jiabao.view.main.business.AddBigShopActivity;
import com.lib.jiabao.view.main.mine.address.AddressManageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 大件上门回收预约>>>生成订单的地方
 */
@RequiresPresenter(BigShopPresenter.class)
public class BigShopFragment extends BaseFragment<BigShopPresenter> {

    @BindView(R.id.tv_village_address)
    TextView tvVillageAddress;
    /**
     * changeState reads this text and treats the exact value 添加上门地址 as no address chosen.
     */
    @BindView(R.id.tv_addressee_information)
    TextView tvAddressInformation;
    @BindView(R.id.tv_big_type)
    TextView tvBigType;
    @BindView(R.id.tv_scrap_total_price)
    TextView tvScrapTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Holds the day and the period joined by one space; requestBigShopUpdataServer splits it back
     * on spaces.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.big_shop_line)
    View bigShopLine;
    /**
     * Rebuilt with one item_big_shop row per chosen item each time the item picker returns.
     */
    @BindView(R.id.big_shop_ll)
    LinearLayout bigShopLl;

    private Intent intent;
    /**
     * Address picked in AddressManageActivity; its id is sent as address_id, so it must be set
     * before submitting.
     */
    private MyRecyleAddressBean.DataBean.ListBean address_data;
    /**
     * These values must match the literal cases 101 and 102 in onActivityResult; changing one
     * means changing its case too.
     */
    private static int REQUESTCODE = 101;
    private static int REQUESTCODE2 = 102;
    /**
     * JSON array string of objects with second_id and weight, sent unchanged as the category
     * field.
     */
    private String add_big_data;
    /**
     * Visiting days with their periods; index i of the day picker maps to dataList.get(i).
     */
    public List<BigShopBean.DataBean> dataList = new ArrayList<>();
    /**
     * Parsed copy of add_big_data, rebuilt from scratch on each item-picker result.
     */
    private ArrayList<AddBigShopBean> recordList = new ArrayList<>();
    /**
     * Last selection from AddBigShopActivity, handed back to it on the next open; null until the
     * first result.
     */
    private ArrayList<AddBigAllDataBean> mLargeWasteList;
    /**
     * Totals reset to zero on every item-picker result, then summed row by row and shown by
     * appenText.
     */
    private int allNumber = 0;
    private double allPrice = 0.00;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bigshop, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        // Starts loading periods at once; until updateBigShopList fills dataList, setTimeChoose
        // only shows a network error.
        getPresenter().getVisitingPeriodList();
        return view;
    }

    @OnClick({R.id.ll_choice_address, R.id.tv_submit, R.id.ll_choice_type, R.id.ll_choice_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choice_address:
                //添加回收地址列表
                intent = new Intent(context, AddressManageActivity.class);
                intent.putExtra("origin", "2");
                // The chosen address comes back in onActivityResult under request code 101.
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.ll_choice_type:
                intent = new Intent(context, AddBigShopActivity.class);
                // The earlier selection is passed back only when one exists.
                if (mLargeWasteList != null)
                    intent.putExtra("largeWasteList", mLargeWasteList);
                startActivityForResult(intent, REQUESTCODE2);
                break;
            case R.id.ll_choice_time:
                setTimeChoose();//设置具体的时间日期
                break;
            case R.id.tv_submit:
                requestBigShopUpdataServer();//提交数据到服务器
                break;
        }
    }

    /**
     * 修改状态
     */
    private void changeState() {
        // Submit is enabled only when an address and a time are both set; the item list is not
        // checked here.
        String tvAddress = tvAddressInformation.getText().toString();
        String time = tvTime.getText().toString();
        if (tvAddress.equals("添加上门地址") || time.isEmpty()) {
            tvSubmit.setEnabled(false);
        } else {
            tvSubmit.setEnabled(true);
        }
    }

    /**
     * @description 更新上门预约数据
     */
    public void updateBigShopList(BigShopBean resultContent) {
        // Replaces rather than appends, so a reload never duplicates days.
        dataList.clear();
        dataList.addAll(resultContent.getData());
    }

    /**
     * @description 设置时间
     */
    private void setTimeChoose() {
        // With no days the pickers would have no values, so the popup is not shown.
        if (dataList.size() == 0) {
            ToastTools.showToast(R.string.network_error);
            return;
        }
        // Dims the window; the dismiss listener set at the end restores alpha 1.0 however the
        // popup closes.
        SystemUtils.backgroundAlpha(getActivity(), 0.7);//设置窗口后背景灰色
        View view = SystemUtils.getParentPopuwindow(getActivity(), R.layout.popu_time_choose);

        TextView txtCancel = view.findViewById(R.id.txtCancel);
        final TextView txtConfirm = view.findViewById(R.id.txtConfirm);
        TextView txtChooseTitle = view.findViewById(R.id.txtChooseTitle);
        final NumberPickerView pickerDay = view.findViewById(R.id.pickerDay);
        final NumberPickerView pickerHour = view.findViewById(R.id.pickerHour);
        txtChooseTitle.setText(R.string.amend);

        txtCancel.setOnClickListener((v) -> SystemUtils.parentpopupWindow.dismiss());

        txtConfirm.setOnClickListener((v) -> {
            // Joins the shown day and period with one space, the form that
            // requestBigShopUpdataServer splits.
            tvTime.setText(pickerDay.getDisplayedValues()[pickerDay.getValue()].concat(" ").concat(pickerHour.getDisplayedValues()[pickerHour.getValue()]));//设置给控件
            SystemUtils.parentpopupWindow.dismiss();//关闭
            changeState();//改变状态
        });

        String[] dateArray = new String[dataList.size()];
        for (int i = 0; i < dataList.size(); i++)
            dateArray[i] = dataList.get(i).getDay();
        // The day picker lists every day in dataList order, and the period picker starts with the
        // first day's periods.
        pickerDay.refreshByNewDisplayedValues(dateArray);
        List<String> firstDayPeriods = dataList.get(0).getPeriods();
        String[] periodArray = firstDayPeriods.toArray(new String[firstDayPeriods.size()]);
        pickerHour.refreshByNewDisplayedValues(periodArray);
        // On each day change, the period picker is refilled with that day's periods, so the chosen
        // period always belongs to the shown day.
        pickerDay.setOnValueChangeListenerInScrolling((picker, oldVal, newVal) -> {
            List<String> data = dataList.get(newVal).getPeriods();
            String[] newPeriodArray = data.toArray(new String[data.size()]);
            pickerHour.refreshByNewDisplayedValues(newPeriodArray);
        });

        SystemUtils.parentpopupWindow.setOnDismissListener(() -> SystemUtils.backgroundAlpha(getActivity(), 1.0));//点击消失就恢复不能点击的灰色。
    }

    /**
     * Builds the booking body from the chosen items, account id, address id, split time and
     * remark, and passes it to the presenter. Any exception while building it, for example with no
     * address chosen yet, is logged and nothing is sent.
     */
    private void requestBigShopUpdataServer() {
        BigShopSaveBean.getInstance();
        String timeText = tvTime.getText().toString();
        // times[0] is taken as the day and times[1] as the period; a day text containing a space
        // would shift both.
        String[] times = timeText.split(" ");
        try {
            Map body = new HashMap<>();
            body.put("category", add_big_data);//"[{\"second_id\": 102,\"weight\": 1}]"
            // Prefixing an empty string turns the id into a String whatever its type.
            body.put("customer_id", "" + HAccountManager.sharedInstance().getId());
            body.put("address_id", address_data.getId());//地址ID
            body.put("visiting_day", times[0]);
            body.put("visiting_period", times[1]); //预约上门的时间段
            body.put("comment", etRemark.getText().toString());//用户的备注
            getPresenter().putBulkSubscribe(body);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("wwwwww", e.getMessage());
        }
    }

    public void putBigUpDateSuccess(BulkSubscribeBean resultContent) {
        // Clears the saved item selection in the shared singleton so the next booking starts
        // empty.
        BigShopSaveBean bigShopSaveBean = BigShopSaveBean.getInstance();
        bigShopSaveBean.json = null;
        bigShopSaveBean.id = "";
        bigShopSaveBean.name = null;
        Bundle bundle = new Bundle();
        bundle.putString("serial", resultContent.getData().getSerial());
        bundle.putString("title", "预约上门");
        bundle.putString("content", "预约成功");
        bundle.putString("contentDetail", "恭喜您，预约上门成功啦");
        // The success page receives the order serial and the detail route inside a Bundle under
        // the key bundle.
        bundle.putString("url", ArouterUrl.LARGEORDERDETAIL);
        ArouterUtil.navigation(ArouterUrl.BIGSHOPSUCCEED, "bundle", bundle);
        // Closes the host activity so going back does not return to the submitted form.
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves all earlier choices as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    /**address地址数据*/
                    MyRecyleAddressBean.DataBean.ListBean listBean = (MyRecyleAddressBean.DataBean.ListBean) data.getExtras().getSerializable("address_data");
                    address_data = listBean;
                    tvVillageAddress.setText(listBean.getAddress());//设置数据给地址
                    // Shows only the first character of the name, then a title chosen by gender (1
                    // gives 先生, any other value 女士), then the phone.
                    String lastName = address_data.getName().substring(0, 1);
                    String sex = address_data.getGender().equals("1") ? "先生    " : "女士   ";
                    tvAddressInformation.setText(lastName + sex + address_data.getPhone());
                    tvVillageAddress.setVisibility(View.VISIBLE);
                    changeState();//传入地址和时间的信息改变按钮的状态
                    break;

                case 102:
                    try {
                        // recordList is rebuilt from the new add_big_data.
                        recordList.clear();
                        mLargeWasteList = data.getParcelableArrayListExtra("largeWasteList");
                        add_big_data = data.getStringExtra("add_big_data");//要提交给服务器的数据
                        String add_big_showData = data.getStringExtra("add_data");//>>>>显示在界面上的
                        data.getBooleanExtra("isCome", false);
                        LogManager.getLogger().e("add_big_data:%s", add_big_data);
                        LogManager.getLogger().e("add_data:%s", add_big_showData);
                        // Stores the submit JSON in the shared BigShopSaveBean; an empty result
                        // leaves the earlier stored json in place.
                        if (!TextUtils.isEmpty(add_big_data)) {
                            BigShopSaveBean instance = BigShopSaveBean.getInstance();
                            instance.json = add_big_data;// json 为 string
                        }
                        if (!TextUtils.isEmpty(add_big_data)) {
                            /**要提交给服务器的数据*/
                            JSONArray jsonTitleArray = JSONObject.parseArray(add_big_data);
                            // Each element must hold integer second_id and weight; for example
                            // [{second_id:102, weight:1}] gives one record.
                            for (int i = 0; i < jsonTitleArray.size(); i++) {//大件回收>>>二级字段
                                JSONObject jsonObject = jsonTitleArray.getJSONObject(i);
                                AddBigShopBean addBigShopBean = new AddBigShopBean();
                                addBigShopBean.setSecond_id(jsonObject.getInteger("second_id"));
                                addBigShopBean.setWeight(jsonObject.getInteger("weight"));
                                recordList.add(addBigShopBean);
                            }
                        }

                        JSONArray array = JSONArray.parseArray(add_big_showData);
                        // Old rows are cleared first, so picking again replaces the list instead
                        // of adding to it.
                        bigShopLl.removeAllViews();//避免重复加载

                        // An empty display list hides the divider and clears both summary texts.
                        if (array.size() != 0) {
                            bigShopLine.setVisibility(View.VISIBLE);
                            /**第三级*/
                            String m_data = data.getStringExtra("all_data");
                            System.out.println("=========================" + m_data);
                            // all_data holds parent entries whose id and name label each row.
                            JSONArray manageArray = JSONArray.parseArray(m_data);
                            allNumber = 0;
                            allPrice = 0.00;
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                String type = jsonObject.getString("type");
                                String number = jsonObject.getString("number");
                                String price = jsonObject.getString("price");
                                String parent_id = jsonObject.getString("parent_id");
                                View show_view = View.inflate(context, R.layout.item_big_shop, null);
                                LinearLayout llTitle = show_view.findViewById(R.id.ll_title);
                                TextView tvName = show_view.findViewById(R.id.tv_waste_name);
                                TextView tvPrice = show_view.findViewById(R.id.tv_waste_price);
                                TextView tvNumber = show_view.findViewById(R.id.tv_waste_number);

                                // Only the first row shows its title block, which makes it a
                                // header for the list.
                                if (i == 0) {
                                    llTitle.setVisibility(View.VISIBLE);
                                }

                                // The name becomes parent name, a dash, then type. With no
                                // matching id the row keeps its layout's default name, and with
                                // several matches the last one wins.
                                for (int j = 0; j < manageArray.size(); j++) {
                                    JSONObject manageObject = manageArray.getJSONObject(j);
                                    if (parent_id.equals(manageObject.getString("id"))) {
                                        tvName.setText(manageObject.getString("name").concat("-").concat(type));
                                    }
                                }
                                // Example: rows (number 2, price 15.5) and (1, 30) give allPrice
                                // 2×15.5 + 1×30 = 61.0 and allNumber 3. number must parse as int
                                // and price as double, or the catch below ends the loop.
                                allPrice = allPrice + (Integer.valueOf(number) * Double.valueOf(price));
                                tvNumber.setText("×".concat(number));
                                allNumber = allNumber + Integer.valueOf(number);
                                tvPrice.setText(price + "绿叶币");
                                bigShopLl.addView(show_view);
                            }
                            // The type line shows only the count, for example 共3件.
                            appenText();
                            tvBigType.setText("共" + allNumber + "件");
                            changeState();//传入地址和时间的信息改变按钮的状态
                        } else {
                            bigShopLine.setVisibility(View.GONE);
                            tvBigType.setText("");
                            tvScrapTotalPrice.setText("");
                        }
                    } catch (Exception e) {
                        // Any parse or lookup failure is logged; rows added before it stay on
                        // screen.
                        Log.e("BigShopFragment", "onStart: 计算错误=" + e.toString());
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }

    /**
     * Builds 共{count}件，参考总价：{price}绿叶币 with count and price colored by TextClick spans. The price
     * uses Double's string form, so 61 shows as 61.0.
     */
    private void appenText() {
        tvScrapTotalPrice.setText("共");
        SpannableStringBuilder builder = new SpannableStringBuilder("" + allNumber);
        ClickableSpan clickableSpan = new TextClick();
        // The span covers exactly the count's digits, the same string the builder holds.
        builder.setSpan(clickableSpan, 0, String.valueOf(allNumber).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvScrapTotalPrice.append(builder);
        tvScrapTotalPrice.append("件，参考总价：");

        SpannableStringBuilder priceBuilder = new SpannableStringBuilder("" + allPrice);
        ClickableSpan priceClickableSpan = new TextClick();
        priceBuilder.setSpan(priceClickableSpan, 0, String.valueOf(allPrice).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvScrapTotalPrice.append(priceBuilder);
        tvScrapTotalPrice.append("绿叶币");
    }

    /**
     * Used only for coloring: updateDrawState sets the primary color without calling super, so no
     * link underline is drawn, and onClick does nothing.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.primary_color));
        }

        @Override
        public void onClick(View widget) {

        }
    }
}
