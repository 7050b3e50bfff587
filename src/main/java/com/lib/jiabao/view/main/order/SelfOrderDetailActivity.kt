/*
 * Shows one self-service recycling order, picked by the serial passed in the launching Intent, and
 * lets the user cancel it, call the collector or file a complaint. initView wires the list and the
 * click targets, then asks OrderViewModel for the detail. The self_detail_data observer renders
 * status text, amounts, cabinet info and the item list, and sets is_flag, phoneNumber and num,
 * which onClick later reads. Cancelling goes through a confirm dialog to cancelSelfRecycling, and
 * the cancel_data observer broadcasts a refresh and reloads the detail. Both phone actions request
 * CALL_PHONE first and end in callPhone.
 */
package com.lib.jiabao.view.main.order

import android.Manifest
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.app_le.modulebase.bus.LiveDataBus
import com.lanlatro.httplib.utils.PermissionListener
import com.lib.jiabao.R
import com.lib.jiabao.ui.CustomDialog
import com.lib.jiabao.util.ConvertRateUtils
import com.lib.jiabao.util.CustomToast
import com.lib.jiabao.util.setTextForeColorAndFont
import com.lib.jiabao.util.ToastTools
import com.lib.jiabao.util.statusbar.StatusBarUtil
import com.lib.jiabao.view.base.BaseLifeCycleActivity
import com.lib.jiabao.view.main.mine.adapter.SelfDetailAdapter
import com.lib.jiabao.view.main.mine.viewmodel.OrderViewModel
import kotlinx.android.synthetic.main.activity_self_order_detail.*

class SelfOrderDetailActivity : BaseLifeCycleActivity<OrderViewModel>() {

    private lateinit var adapter: SelfDetailAdapter
    private var dialog: CustomDialog? = null
    // True while the full item list is shown; rv_more toggles it, and a load with more than three
    // items resets it to false.
    private var is_expand = false
    // Number of items beyond the first three, shown in the fold label; it is only updated when the
    // list has more than three items.
    private var num = 0
    // When true, tv_cancel dials the complaint line instead of opening the cancel dialog; every
    // detail load recomputes it.
    private var is_flag = false
    private var serial = ""
    private var modifyStatus = ""
    // Collector number from the latest detail load; it stays empty until the first load arrives,
    // and then callPhone only shows a toast.
    private var phoneNumber = ""
    private var permissions = arrayOf<String>(
            Manifest.permission.CALL_PHONE
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_self_order_detail
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.setStatusBarColor(this, R.color.v2_bottom_bg)
    }

    override fun initView() {
        super.initView()
        // getStringExtra returns null for a missing extra, and toString on null gives the text
        // "null", so serial is never null but may be that literal.
        serial = intent.getStringExtra("serial").toString()
        modifyStatus = intent.getStringExtra("modifyStatus").toString()
        adapter = SelfDetailAdapter(R.layout.appoint_detail_item)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // rv_more is the row holding tv_more, so a tap anywhere on the row toggles the fold.
        setOnClickListeners(iv_back, tv_cancel, tv_again, rv_more)
        // The adapter must exist before this fetch's result reaches the observer, which uses the
        // lateinit field.
        initData()
    }

    private fun initData() {
        mViewModel.getSelfDetail(serial)
    }

    override fun initDataObserver() {
        mViewModel.self_detail_data.observe(this, Observer {
            // Cleared first so that only a completed, modified order turns on complaint mode;
            // statuses other than 2, 8, 5 and 6 leave the status texts as they were.
            is_flag = false
            // Statuses 2 and 8 share the pending-payment display, which has a cancel button.
            if (it.status == "2" || it.status == "8") {
                tv_status.text = "待支付"
                tv_info.text = "管家正在核算中，请耐心等待。"
                tv_cancel.visibility = View.VISIBLE
                tv_cancel.text = "取消订单"
                rv_finish.visibility = View.GONE
            } else if (it.status == "5") {
                tv_status.text = "已取消"
                tv_info.text = "本次自助回收订单已取消"
                tv_cancel.visibility = View.GONE
                tv_cancel.text = "取消订单"
                rv_finish.visibility = View.GONE
            } else if (it.status == "6") {
                tv_status.text = "已完成"
                // modifyStatus comes from the launching Intent, not from the loaded detail.
                if (modifyStatus == "1") {
                    // A modified order turns the cancel button into a complaint call
                    is_flag = true
                    tv_info.text = "您的订单已被修改，如有疑问，请联系管家或拨打客服电话投诉。"
                    tv_cancel.visibility = View.VISIBLE
                    tv_cancel.text = "去投诉"
                } else {
                    tv_info.text = "本次自助回收订单已完成"
                    tv_cancel.visibility = View.GONE
                }
                rv_finish.visibility = View.VISIBLE
            }

            phoneNumber = it.recyclingPhone
            tv_block.text = it.block
            // The span starts at the length of the converted amount and runs three characters,
            // which is exactly the suffix; for example, a converted "12.5" (length 4) colors
            // characters 4 to 7 red at size 14.
            tv_income.text = (ConvertRateUtils.execute(it.actualAmount) + "绿叶币").setTextForeColorAndFont(
                    ConvertRateUtils.execute(it.actualAmount).length, ConvertRateUtils.execute(it.actualAmount).length + 3,
                    resources.getColor(R.color.v2_font_FE4A4B), 14
            )
            tv_block_info.text = it.address
            tv_order_sn.text = it.serial
            // The cabinet row is hidden when cabinetNo is null or empty.
            if (TextUtils.isEmpty(it.cabinetNo)) {
                rv_box_info.visibility = View.GONE
            } else {
                rv_box_info.visibility = View.VISIBLE
            }
            tv_order_box_number.text = it.cabinetNo
            tv_order_user.text = it.recyclingName
            tv_order_time.text = it.createdAt
            tv_finish_time.text = it.updatedAt
            adapter.setNewData(it.orderList)
            // Only lists longer than three get the fold row; for example, 5 items give num 2, and
            // the label says two more categories remain.
            if (it.orderList.size > 3) {
                num = it.orderList.size - 3
                // A reload shows the list folded again, so the toggle and its arrow start folded.
                is_expand = false
                tv_more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_arrow_24, 0)
                // In this file, the folded state always pairs with setController(true) and the
                // unfolded state with false, both here and in the rv_more handler.
                adapter.setController(true)
                rv_more.visibility = View.VISIBLE
                tv_more.text = "还有" + num + "种回收品类"
            } else {
                adapter.setController(false)
                rv_more.visibility = View.GONE
            }
            // Forces a rebind so the controller flag also reaches rows that are already bound.
            adapter.notifyDataSetChanged()
        })

        mViewModel.cancel_data.observe(this, Observer {
            CustomToast.show("订单取消成功")
            // Screens observing the "refresh_self_order" key can reload their lists, and the
            // reload that follows shows the new status here.
            LiveDataBus.get().with("refresh_self_order").postValue(true)
            initData()
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.tv_cancel -> {
                // The last detail load set is_flag, and only for a completed, modified order.
                if (is_flag) {
                    requestRunPermission(permissions, object : PermissionListener {
                        override fun onGranted() {
                            callPhone("400-000-0000")
                        }

                        override fun onDenied(deniedPermission: MutableList<String>?) {
                            ToastTools.showToast("请在设置中打开权限，否则会影响你相关功能的使用")
                        }
                    })
                } else {
                    // The click lambdas read the dialog field, which is assigned before the dialog
                    // is shown, so dismiss reaches this instance.
                    dialog = CustomDialog.Builder(this)
                            .view(R.layout.order_cancel_dialog)
                            .style(R.style.dialog)
                            .widthdp(320)
                            .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .addViewOnclick(R.id.tv_cancel) {
                                dialog?.dismiss()
                            }
                            .addViewOnclick(R.id.iv_close) {
                                dialog?.dismiss()
                            }
                            .addViewOnclick(R.id.tv_confirm) {
                                dialog?.dismiss()
                                // The result comes back through cancel_data, whose observer
                                // reloads this screen.
                                mViewModel.cancelSelfRecycling(serial)
                            }
                            .build()
                    dialog?.show()
                }
            }

            R.id.tv_again -> {
                // Dials phoneNumber as set by the latest detail load.
                requestRunPermission(permissions, object : PermissionListener {
                    override fun onGranted() {
                        callPhone(phoneNumber)
                    }

                    override fun onDenied(deniedPermission: MutableList<String>?) {
                        ToastTools.showToast("请在设置中打开权限，否则会影响你相关功能的使用")
                    }
                })
            }

            R.id.rv_more -> {
                if (!is_expand) {
                    is_expand = true
                    adapter.setController(false)
                    adapter.notifyDataSetChanged()
                    tv_more.text = "收起"
                    // setCompoundDrawables draws with whatever bounds the drawable has, so they
                    // are set from its minimum size; the reload path gets this from the
                    // IntrinsicBounds variant instead.
                    val drawable: Drawable = resources.getDrawable(R.mipmap.up_arrow_24)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    tv_more.setCompoundDrawables(null, null, drawable, null)
                } else {
                    is_expand = false
                    adapter.setController(true)
                    adapter.notifyDataSetChanged()
                    // Restores the same label that the load built from num.
                    tv_more.text = "还有" + num + "种回收品类"
                    val drawable: Drawable = resources.getDrawable(R.mipmap.down_arrow_24)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    tv_more.setCompoundDrawables(null, null, drawable, null)
                }
            }
        }
    }

    private fun callPhone(phone: String) {
        if (!TextUtils.isEmpty(phone)) {
            // ACTION_DIAL opens the dialer with the number filled in, and the user still places
            // the call.
            startActivity(
                    Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:$phone")
                    )
            )
        } else {
            ToastTools.showToast("手机号为空")
        }
    }
}
