/*
 * Shows one recycling appointment, loaded by the serial passed in the intent, and lets the user
 * cancel it, book again, rate it or call the collector. initView sets up a vertical list of
 * recycling categories and a horizontal photo strip, then calls initData, which asks
 * OrderViewModel for the order detail and the list of cancel reasons. The observers fill the views
 * and copy recycling_id, is_comment, phoneNumber and reason_list into fields that onClick reads
 * later. Cancelling opens a bottom dialog over reason_list and sends the chosen reason to
 * appointCancel. A "refresh_appoint_order" bus event repeats both requests.
 */
package com.lib.jiabao.view.main.order

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app_le.modulebase.bus.LiveDataBus
import com.lanlatro.httplib.model.ReasonItemResponse
import com.lanlatro.httplib.model.order.AppointDetailResponse
import com.lanlatro.httplib.utils.PermissionListener
import com.lib.jiabao.R
import com.lib.jiabao.ui.CustomDialog
import com.lib.jiabao.util.DensityUtil
import com.lib.jiabao.util.GlideEngine
import com.lib.jiabao.util.ToastTools
import com.lib.jiabao.util.setTextForeColor
import com.lib.jiabao.util.setTextForeColorAndFont
import com.lib.jiabao.util.statusbar.StatusBarUtil
import com.lib.jiabao.view.base.BaseLifeCycleActivity
import com.lib.jiabao.view.main.home.appointrecycling.AppointRecyclingActivity
import com.lib.jiabao.view.main.home.appointrecycling.adapter.DetailImgAdapter
import com.lib.jiabao.view.main.mine.adapter.AppointDetailAdapter
import com.lib.jiabao.view.main.mine.viewmodel.OrderViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.noober.background.drawable.DrawableCreator
import kotlinx.android.synthetic.main.activity_appoint_detail.*

class AppointDetailActivity : BaseLifeCycleActivity<OrderViewModel>() {
    private lateinit var adapter: AppointDetailAdapter<AppointDetailResponse.ListBean>
    private lateinit var imgAdapter: DetailImgAdapter
    // Set from recycling_phone on each detail update and read by callPhone.
    private var phoneNumber: String? = ""
    // recycling_id and is_comment are copied from the latest detail so the rating screen can be
    // opened with them.
    private var recycling_id = ""
    private var is_comment = ""
    // Order serial from the intent extra; every ViewModel request and the rating screen use it.
    private var serial = ""
    // Number of categories hidden behind the "more" row (list size minus 3), kept so the collapsed
    // label can be rebuilt when the list folds again.
    private var num = 0
    // Whether the category list is unfolded. Only the rv_more click toggles it.
    private var is_expand = false
    private var dialog: CustomDialog? = null
    // The dialog's list and adapter are created each time the cancel dialog opens. The confirm
    // handler reads the selection back through reason_adapter.
    private var reason_recyclerView: RecyclerView? = null
    private var reason_adapter: ReasonListAdapter? = null
    // Preview copies of the order photos. The photo strip's click handler opens PictureSelector on
    // this list at the tapped position, so it must stay in the same order as the images given to
    // imgAdapter.
    var picture: MutableList<LocalMedia> = mutableListOf()
    // Filled by the cancel-reason observer. If it is empty when tv_cancel is tapped, a toast is
    // shown instead of the dialog.
    private var reason_list: MutableList<ReasonItemResponse> = mutableListOf()
    override fun getLayoutId(): Int = R.layout.activity_appoint_detail

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.setStatusBarColor(this, R.color.v2_main_grade_color)
    }

    override fun initView() {
        super.initView()
        // All later requests depend on this serial, so it is read before initData runs.
        serial = intent.getStringExtra("serial").toString()
        adapter = AppointDetailAdapter(R.layout.appoint_detail_item)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        imgAdapter = DetailImgAdapter(R.layout.detail_img_item)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        img_recyclerView.layoutManager = linearLayoutManager
        img_recyclerView.adapter = imgAdapter
        setOnClickListeners(arrayOf(iv_back, tv_cancel, tv_again, tv_contact, rv_more, tv_assess))
        initData()
        // Tapping a photo opens a full-screen preview of the picture list, starting at the tapped
        // index.
        imgAdapter.setOnItemClickListener { _, _, position ->
            PictureSelector.create(this@AppointDetailActivity)
                    .themeStyle(R.style.picture_default_style)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, picture)
        }
    }

    // Fetches the detail and the cancel reasons together. The bus observer calls this again to
    // refresh both.
    private fun initData() {
        mViewModel.appointDetail(serial)
        mViewModel.cancelReasonList()
    }

    override fun initDataObserver() {
        // Each detail emission rewrites the whole screen from the new data, so every view touched
        // here is set on every update.
        mViewModel.getAppoint_detail_Data().observe(this, Observer {
            is_comment = it.is_comment
            recycling_id = it.recycling_id
            tv_score.text = "${it.recycling_score}分"
            // Reset before the status switch because only status "6" changes this label. Without
            // the reset, a view reused after a completed order would keep the old wording.
            income_text.text = "预计收益："
            // Status codes handled: "1" awaiting acceptance, "2" awaiting the visit, "6"
            // completed, "5" cancelled. Any other code matches no branch, which leaves tv_status
            // and the row visibilities as they were.
            when (it.status) {
                "1" -> {
                    tv_status.text = "待接单"
                    if (it.is_overtime == "1") {
                        val text_str =
                                "原定" + it.visiting_period + "的订单已超时，系统将在24小时内取消订单。给您带来不便，请见谅！"
                        // Colours just the visiting period. The prefix "原定" is 2 characters, so
                        // the span runs from 2 to period length + 2. For a period "10:00-12:00"
                        // (11 chars) that is characters 2 to 13.
                        tv_info.text = setTextForeColor(text_str, 2, it.visiting_period.length + 2, resources.getColor(R.color.v2_font_FE4A4B))
                    } else {
                        tv_info.text = "请耐心等候哦，我们的回收人员正在陆续接单中啦~"
                    }
                    // Before acceptance no collector is assigned, so the user-info, receive-time,
                    // pay-time and cancel-time rows are hidden, and only cancelling is offered.
                    tv_cancel.visibility = View.VISIBLE
                    tv_assess.visibility = View.GONE
                    rv_user_info.visibility = View.GONE
                    rv_receive_time.visibility = View.GONE
                    rv_pay_time.visibility = View.GONE
                    rv_cancel_time.visibility = View.GONE
                }
                "2" -> {
                    tv_status.text = "待上门"
                    if (it.is_overtime == "1") {
                        tv_info.text = "已超时，回收管家正在快马加鞭赶来，请耐心等待。"
                    } else {
                        tv_info.text = "请耐心等候哦，我们的回收人员正在赶来的路上哦~"
                    }
                    tv_cancel.visibility = View.VISIBLE
                    tv_assess.visibility = View.GONE
                    // Once accepted, the collector's info and receive time appear, and the order
                    // can still be cancelled.
                    rv_user_info.visibility = View.VISIBLE
                    rv_receive_time.visibility = View.VISIBLE
                    rv_pay_time.visibility = View.GONE
                    rv_cancel_time.visibility = View.GONE
                }
                "6" -> {
                    income_text.text = "收益："
                    tv_status.text = "已完成"
                    tv_info.text = "本次预约上门回收已经完成啦～"
                    tv_cancel.visibility = View.GONE
                    // Only completed orders show the rating button and the pay-time row.
                    // Cancelling is no longer offered.
                    tv_assess.visibility = View.VISIBLE
                    rv_user_info.visibility = View.VISIBLE
                    rv_receive_time.visibility = View.VISIBLE
                    rv_pay_time.visibility = View.VISIBLE
                    rv_cancel_time.visibility = View.GONE
                }
                "5" -> {
                    tv_status.text = "已取消"
                    // A cancelled order may never have had a collector, so the user-info row shows
                    // only when a collector phone exists.
                    if (TextUtils.isEmpty(it.recycling_phone)) {
                        rv_user_info.visibility = View.GONE
                    } else {
                        rv_user_info.visibility = View.VISIBLE
                    }
                    tv_info.text = "取消原因：" + it.cancel_reason
                    tv_cancel.visibility = View.GONE
                    tv_assess.visibility = View.GONE
                    rv_receive_time.visibility = View.GONE
                    rv_pay_time.visibility = View.GONE
                    rv_cancel_time.visibility = View.VISIBLE
                }
            }
            // is_comment "0" means not yet rated: the button reads "待评价" with a main-colour
            // outline. Any other value shows "查看评价" with a grey line-colour outline. Both outlines
            // use a 0.5dp stroke and 6dp corners.
            if (it.is_comment == "0") {
                tv_assess.text = "待评价"
                tv_assess.setTextColor(resources.getColor(R.color.v2_main_color))
                val drawable = DrawableCreator.Builder()
                        .setStrokeColor(resources.getColor(R.color.v2_main_color))
                        .setStrokeWidth(DensityUtil.dip2px(0.5f).toFloat())
                        .setCornersRadius(DensityUtil.dip2px(6f).toFloat())
                        .build()
                tv_assess.background = drawable
            } else {
                tv_assess.text = "查看评价"
                tv_assess.setTextColor(resources.getColor(R.color.v2_font_color))
                val drawable = DrawableCreator.Builder()
                        .setStrokeColor(resources.getColor(R.color.v2_line_color))
                        .setStrokeWidth(DensityUtil.dip2px(0.5f).toFloat())
                        .setCornersRadius(DensityUtil.dip2px(6f).toFloat())
                        .build()
                tv_assess.background = drawable
            }
            phoneNumber = it.recycling_phone
            tv_name.text = it.recycling_name
            tv_time.text = it.time
            tv_appoint_address.text = it.address
            tv_user_info.text = it.contact + " " + it.telephone
            // The span starts at income.length and is 4 characters long, covering the space plus
            // the 3-character unit. For income "12.5" it covers characters 4 to 8, with 14 passed
            // as the font argument.
            tv_income.text = setTextForeColorAndFont(it.income + " 绿叶币", it.income.length, it.income.length + 4, resources.getColor(R.color.v2_font_FE4A4B), 14)
            // An empty remark shows "未填写" in a lighter colour instead of blank text.
            if (!TextUtils.isEmpty(it.remarks)) {
                tv_remarks.text = it.remarks
                tv_remarks.setTextColor(resources.getColor(R.color.color_333333))
            } else {
                tv_remarks.text = "未填写"
                tv_remarks.setTextColor(resources.getColor(R.color.v2_font_7C7E80))
            }
            tv_serial.text = it.serial
            tv_order_time.text = it.created_at
            tv_recycler_time.text = it.receive_time
            tv_pay_time.text = it.pay_time
            // For cancelled orders, updated_at is shown as the cancel time.
            tv_cancel_time.text = it.updated_at
            // Only "0" means no elevator. Any other value, including empty, displays "有电梯".
            if (it.is_elevator == "0") {
                tv_floor.text = "无电梯"
            } else {
                tv_floor.text = "有电梯"
            }
            // The status is passed to the adapter before the data so rows are bound with the
            // current status.
            adapter.setStatus(it.status)
            adapter.setNewData(it.list)
            // More than 3 categories starts the list collapsed with a "more" row. For example, 5
            // categories gives num = 2 and the label "还有2种回收品类". Three or fewer hides the row.
            if (it.list != null && it.list.size > 3) {
                num = it.list.size - 3
                adapter.setController(true)
                rv_more.visibility = View.VISIBLE
                tv_more.text = "还有" + num + "种回收品类"
            } else {
                adapter.setController(false)
                rv_more.visibility = View.GONE
            }
            adapter.notifyDataSetChanged()
            // With no images, only the empty placeholder is shown. Otherwise picture is rebuilt
            // with both path and compressPath set to each image URL, so the preview list matches
            // the strip.
            if (it.image.isEmpty()) {
                tv_empty_picture.visibility = View.VISIBLE
            } else {
                picture.clear()
                for (listBean in it.image) {
                    val media = LocalMedia()
                    media.path = listBean
                    media.compressPath = listBean
                    picture.add(media)
                }
                tv_empty_picture.visibility = View.GONE
                imgAdapter.setNewData(it.image)
                imgAdapter.notifyDataSetChanged()
            }
        })
        // Replaces the contents of reason_list in place rather than swapping the list object.
        mViewModel.getCancel_reason_data().observe(this, Observer {
            reason_list.clear()
            reason_list.addAll(it)
        })
        mViewModel.getCancel_data().observe(this, Observer { })
        // Any post on this bus key reloads the detail and the reasons while this screen is
        // observing.
        LiveDataBus.get().with("refresh_appoint_order")
                .observe(this, Observer<Any?> { initData() })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_contact -> {
                // CALL_PHONE is requested first. callPhone runs only if it is granted; otherwise a
                // toast asks the user to enable it in settings.
                requestRunPermission(permissions, object : PermissionListener {
                    override fun onGranted() {
                        callPhone()
                    }

                    override fun onDenied(deniedPermission: MutableList<String>?) {
                        ToastTools.showToast("请在设置中打开权限，否则会影响你相关功能的使用")
                    }

                })
            }
            R.id.tv_again -> {
                val intent = Intent(this, AppointRecyclingActivity::class.java)
                // origin 0 is the value this screen passes when starting a new booking.
                intent.putExtra("origin", 0)
                startActivity(intent)
            }
            R.id.rv_more -> {
                // Expanding passes false to setController and shows the "收起" label with an up
                // arrow. Collapsing passes true and restores the "still N categories" label from
                // num with a down arrow. setBounds is needed because setCompoundDrawables draws
                // nothing without bounds.
                if (!is_expand) {
                    is_expand = true
                    adapter.setController(false)
                    adapter.notifyDataSetChanged()
                    tv_more.text = "收起"
                    val drawable = resources.getDrawable(R.mipmap.up_arrow_24)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    tv_more.setCompoundDrawables(null, null, drawable, null)
                } else {
                    is_expand = false
                    adapter.setController(true)
                    adapter.notifyDataSetChanged()
                    tv_more.text = "还有" + num + "种回收品类"
                    val drawable = resources.getDrawable(R.mipmap.down_arrow_24)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    tv_more.setCompoundDrawables(null, null, drawable, null)
                }
            }
            R.id.tv_cancel -> {
                // The dialog is built only when reasons have loaded. Closing it just dismisses it
                // and sends no request.
                if (reason_list.isNotEmpty()) {
                    dialog = CustomDialog.Builder(this)
                            .view(R.layout.dialog_cancel_reason)
                            .style(R.style.dialog)
                            .gravity(Gravity.BOTTOM)
                            .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                            .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .addViewOnclick(R.id.iv_close, object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    dialog?.dismiss()
                                }
                            })
                            .addViewOnclick(R.id.tv_confirm, object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    var cancel_id = ""
                                    var cancel_text = ""
                                    var flag = false
                                    // Scans all reasons. If more than one is selected, the last
                                    // selected one supplies the id. cancel_text is always the
                                    // adapter's free-text field, whichever reason is chosen.
                                    for (i in reason_adapter!!.data.indices) {
                                        // the last reason needs its own text
                                        if (reason_adapter!!.data[i].isSelect && i == reason_adapter!!.data.size - 1) {
                                            // When the last reason is selected, its text field
                                            // must be filled. Otherwise flag stops the scan and a
                                            // toast asks for the detailed reason.
                                            if (TextUtils.isEmpty("${reason_adapter?.other_reason_text}")) {
                                                flag = true
                                                break;
                                            }
                                        }
                                        if (reason_adapter!!.data[i].isSelect) {
                                            cancel_id = reason_adapter!!.data[i].id
                                            cancel_text = "${reason_adapter?.other_reason_text}"
                                        }
                                    }
                                    if (flag) {
                                        ToastTools.showToast("请填写具体取消原因")
                                        return
                                    }
                                    // An empty id means nothing was selected, so no request is
                                    // sent.
                                    if (cancel_id.isEmpty()) {
                                        ToastTools.showToast("请选择取消原因")
                                        return
                                    }
                                    // The dialog closes before the request. The result goes to
                                    // getCancel_data, whose observer does nothing here.
                                    dialog?.dismiss()
                                    mViewModel.appointCancel(serial, cancel_id, cancel_text)
                                }
                            })
                            .build()
                    dialog?.show()
                    // The confirm button and the list are looked up from the dialog after show().
                    // The confirm button is handed to the callback so its background can follow
                    // the selection.
                    val tvConfirm: TextView? = dialog?.findViewById(R.id.tv_confirm)
                    reason_recyclerView = dialog?.findViewById(R.id.reason_recyclerView)
                    reason_recyclerView?.layoutManager = LinearLayoutManager(this)
                    reason_adapter = ReasonListAdapter(R.layout.dialog_cancel_item, ReasonClickCallBack(tvConfirm))
                    reason_recyclerView?.adapter = reason_adapter
                    reason_adapter?.setNewData(reason_list)
                    reason_adapter?.notifyDataSetChanged()
                } else {
                    ToastTools.showToast("暂无取消原因可选")
                }
            }
            R.id.tv_assess -> {
                val intent = Intent(this, OrderRatingBarActivity::class.java)
                intent.putExtra("is_comment", is_comment)
                intent.putExtra("serial", serial)
                intent.putExtra("recycling_id", recycling_id)
                // Opens the rating screen with type "0" and the fields copied from the latest
                // detail.
                intent.putExtra("type", "0")
                startActivity(intent)
            }
        }
    }

    // Called with the selection state from the reason list. A selected reason gives the confirm
    // button the green oval background; no selection gives it the grey oval.
    class ReasonClickCallBack(var textView: TextView?) : ClickCallBack {
        override fun click_callback(isSelect: Boolean) {
            if (isSelect) {
                textView?.setBackgroundResource(R.drawable.shape_319988_ovel)
            } else {
                textView?.setBackgroundResource(R.drawable.shape_e8e8e8_ovel)
            }
        }

    }

    // This property is initialised when the activity is constructed, so it is ready before any
    // click reaches onClick.
    private val permissions = arrayOf(
            Manifest.permission.CALL_PHONE,
    )

    // Opens the dialer with the collector's number already filled in, without placing the call. An
    // empty or null number shows "手机号为空" instead.
    private fun callPhone() {
        if (!TextUtils.isEmpty(phoneNumber)) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(("tel:$phoneNumber"))))
        } else {
            ToastTools.showToast("手机号为空")
        }
    }


}
